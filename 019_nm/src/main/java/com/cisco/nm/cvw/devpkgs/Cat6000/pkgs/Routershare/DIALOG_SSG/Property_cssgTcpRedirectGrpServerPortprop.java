package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SSG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Class definition of cddgen Integer port : cssgTcpRedirectGrpServerPortprop.
 */
public class Property_cssgTcpRedirectGrpServerPortprop extends IntegerPropertyDD implements GeneratedIf{
    /** Dependency space */
    public transient ShadowObject $so0;

    private final static boolean isADP = false;

    /** Constructor */
    public Property_cssgTcpRedirectGrpServerPortprop(ElementDD inParent, ElmtConstrArg inCArgs) {
        super(inParent, inCArgs);
        _descriptor = Descriptor._Object;
        _isReadonly = true;
    }

    /** Constructor part 2 */
    public Property_cssgTcpRedirectGrpServerPortprop _$acceptCArgs()
        throws Exception {

        // Initialize the dependency space
        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.260.1.6.1.1.5"));

        _label        = "cssgTcpRedirectGrpServerPort".intern();

        if(_alias == null)
           _alias = "Redirection port";

        if(_label == null)
            _label = "cssgTcpRedirectGrpServerPortprop".intern();

	// Finish off link inits
        if(_alias == null)
            _alias = _label;

        return this;
    }

    /** Row read: the port is taken from the row's index */
    protected void m$read(int row) throws Exception {
        // Index layout: the length at [0], then the type at len+1, the address length at len+2
        // and the address entries from len+3.
        int [] Indices = $so0.row(row).intIndex();
        int len = Indices[0];
        // The port comes right after the address entries.
        value  = Indices[len + 3 + Indices[len + 2]];
    }
}
