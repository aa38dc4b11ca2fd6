/*
 * Holds a read-only long counter for one instance of a fixed path. _$acceptCArgs records inst,
 * builds the shadow object from the path with that instance appended, and sets the display names.
 * m$read then copies the scalar's long value into value. Because $so0 is only assigned in
 * _$acceptCArgs, that call has to come first, and the constructor's read-only flag leaves no write
 * path.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsAccPtMsActivatedPdpsprop extends LongPropertyDD implements GeneratedIf {
    
	transient public ShadowObject $so0;

	final private static boolean isADP = false;
	public int inst;

	public Property_cgprsAccPtMsActivatedPdpsprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_isReadonly = true;
	}

    public Property_cgprsAccPtMsActivatedPdpsprop _$acceptCArgs(int inst) throws Exception {
        this.inst = inst;
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.183.1.3.1.1.1").inst(this.inst));
        _label = "cgprsAccPtMsActivatedPdps";
        if(_alias == null)
            _alias = "total PDP Context";
        if(_label == null)
            _label = "cgprsAccPtMsActivatedPdpsprop";
        if(_alias == null)
            _alias = _label;
        return this;
	}
    protected void m$read() throws Exception {
		value = $so0.scalar().longVal();
	}    
}
