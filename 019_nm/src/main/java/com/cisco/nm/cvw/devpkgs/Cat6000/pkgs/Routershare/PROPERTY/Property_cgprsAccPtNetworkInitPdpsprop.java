/*
 * Read-only long property for one instance of a fixed path. _$acceptCArgs saves the instance,
 * builds the single shadow object from path and instance, and fills in the label and alias. m$read
 * then loads the scalar as a long. Nothing here writes back, matching the read-only flag set in
 * the constructor, and m$read depends on _$acceptCArgs having assigned $so0 first.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsAccPtNetworkInitPdpsprop extends LongPropertyDD implements GeneratedIf {
    
	transient public ShadowObject $so0;

	final private static boolean isADP = false;
	public int inst;

	public Property_cgprsAccPtNetworkInitPdpsprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_isReadonly = true;
	}

    public Property_cgprsAccPtNetworkInitPdpsprop _$acceptCArgs(int inst) throws Exception {
        this.inst = inst;
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.183.1.3.1.1.7").inst(this.inst));
        _label = "cgprsAccPtNetworkInitPdps";
        if(_alias == null)
            _alias = "Network initiated PDP context activation";
        if(_label == null)
            _label = "cgprsAccPtNetworkInitPdpsprop";
        if(_alias == null)
            _alias = _label;
        return this;
	}
    protected void m$read() throws Exception {
		value = $so0.scalar().longVal();
	}    
}
