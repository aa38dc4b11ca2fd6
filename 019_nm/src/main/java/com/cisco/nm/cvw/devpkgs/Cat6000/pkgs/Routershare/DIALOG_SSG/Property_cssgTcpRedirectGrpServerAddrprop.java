package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SSG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Class definition of cddgen IP Address port : cssgTcpRedirectGrpServerAddrprop.
 */
public class Property_cssgTcpRedirectGrpServerAddrprop extends StringPropertyDD implements GeneratedIf{
    /** Dependency space */
    public transient ShadowObject $so0;

    private final static boolean isADP = false;

    /** Constructor */
    public Property_cssgTcpRedirectGrpServerAddrprop(ElementDD inParent, ElmtConstrArg inCArgs) {
        super(inParent, inCArgs);
        _descriptor = Descriptor._Object;
        _isReadonly = true;
    }

    /** Constructor part 2 */
    public Property_cssgTcpRedirectGrpServerAddrprop _$acceptCArgs()
        throws Exception {

        // Initialize the dependency space
        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.260.1.6.1.1.5"));

        _label        = "cssgTcpRedirectGrpServerAddr".intern();

        if(_alias == null)
           _alias = "Redirect Server";

        if(_label == null)
            _label = "cssgTcpRedirectGrpServerAddrprop".intern();

	// Finish off link inits
        if(_alias == null)
            _alias = _label;

        return this;
    }

    /** Row read: the dotted address is built from the row's index */
    protected void m$read(int row) throws Exception {

        // Indices[0] is a length prefix; the type code is at len+1, the address length at len+2
        // and the address bytes follow it.
        int [] Indices = $so0.row(row).intIndex();
        int len = Indices[0];
        value = Property_cssgRadiusClientAddrprop.addressText(Indices, len+1);
    }
}
