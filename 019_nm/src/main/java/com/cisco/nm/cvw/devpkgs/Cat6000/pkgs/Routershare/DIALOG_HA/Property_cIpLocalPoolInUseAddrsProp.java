/*
 * Exposes one read-only counter, in units of "Nos", for a single entry instance. _$acceptCArgs
 * stores the instance suffix in inst, binds $so0 to the identifier extended by it, and sets the
 * label and alias. m$read then reads the bound value as a scalar long. Binding must come first,
 * because $so0 is null before it.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cIpLocalPoolInUseAddrsProp extends LongPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;
    public transient ShadowObject $so0;
    public String inst ;

    public Property_cIpLocalPoolInUseAddrsProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;;
        _units = "Nos";
        _isReadonly = true;
    }

    public Property_cIpLocalPoolInUseAddrsProp _$acceptCArgs(String cInstance) throws Exception {
	inst = cInstance;
    	$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.326.1.1.2.1.6").inst(inst));
        _label = "cIpLocalPoolInUseAddrs";
        if (_alias == null) _alias = "Used IP Address";
        if (_label == null) _label = "cIpLocalPoolInUseAddrsProp";
        if (_alias == null) _alias = _label;
		return this;
    }

    protected void m$read() throws Exception {
			// scalar() is used rather than row(), matching the single-instance binding made with
			// Dsg.get(...).inst(...).
			value = $so0.scalar().longVal();
    }
}
