/*
 * Read-only counter property for a single instance. _$acceptCArgs stores the instance number and
 * binds one shadow object to the fixed path plus that instance, and m$read later fetches that
 * scalar as a long. The constructor marks the property read-only and no write method is defined
 * here, so the value only flows from the device to the property. Calling m$read before
 * _$acceptCArgs would dereference a null shadow object.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsAccPtMsActivatedDynPdpsprop extends LongPropertyDD implements GeneratedIf {
    
	transient public ShadowObject $so0;

	final private static boolean isADP = false;
	public int inst;

	public Property_cgprsAccPtMsActivatedDynPdpsprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_isReadonly = true;
	}

    public Property_cgprsAccPtMsActivatedDynPdpsprop _$acceptCArgs(int inst) throws Exception {
        this.inst = inst;
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.183.1.3.1.1.3").inst(this.inst));
        _label = "cgprsAccPtMsActivatedDynPdps";
        if(_alias == null)
            _alias = "dynamic PDP context";
        if(_label == null)
            _label = "cgprsAccPtMsActivatedDynPdpsprop";
        if(_alias == null)
            _alias = _label;
        return this;
	}
    protected void m$read() throws Exception {
		value = $so0.scalar().longVal();
	}    
}
