/*
 * Reports, as read-only text, the address-type code found in each row index of a table walked from
 * one OID. The constructor sets the descriptor and read-only flag, then _$acceptCArgs creates the
 * shadow object and labels; it must run before m$read, which reads the row index through that
 * shadow object and maps the code to a name.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SSG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Class definition of cddgen String port : cssgTcpRedirectGrpServerAddrTypeprop
 */
public class Property_cssgTcpRedirectGrpServerAddrTypeprop extends StringPropertyDD implements GeneratedIf{
    /** Dependency space */
    public transient ShadowObject $so0;

    private final static boolean isADP = false;

    /** Constructor */
    public Property_cssgTcpRedirectGrpServerAddrTypeprop(ElementDD inParent, ElmtConstrArg inCArgs) {
        super(inParent, inCArgs);
        _descriptor = Descriptor._Object;
        _isReadonly = true;
    }

    /** Constructor part 2 */
    public Property_cssgTcpRedirectGrpServerAddrTypeprop _$acceptCArgs()
        throws Exception {

        // Initialize the dependency space
        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.260.1.6.1.1.5"));

        _label        = "cssgTcpRedirectGrpServerAddrType".intern();

        // Fills the alias only when the construction arguments gave none.
        if(_alias == null)
           _alias = "Redirect Server Type";

        if(_label == null)
            _label = "cssgTcpRedirectGrpServerAddrTypeprop".intern();

	// Finish off link inits
        if(_alias == null)
            _alias = _label;

        return this;
    }

    /** Row read: the address type is taken from the row's index */
    protected void m$read(int row) throws Exception {

        // Indices[0] is a length count, so the code sits at len+1; for {2, a, b, 1} len is 2 and
        // Indices[3] is 1, giving ipv4.
        int [] Indices = $so0.row(row).intIndex();
        int len = Indices[0];
        // Codes other than 0, 1, 2 and 16 match no branch, so value keeps whatever it held before
        // the call.
        if(Indices[len+1] == 0)
        {
            value="unknown";
        }
        else if(Indices[len+1] == 1)
        {
            value="ipv4";
        }
        else if(Indices[len+1] == 2)
        {
            value="ipv6";
        }
        else if(Indices[len+1] == 16)
        {
            value="dns";
        }
    }
}
