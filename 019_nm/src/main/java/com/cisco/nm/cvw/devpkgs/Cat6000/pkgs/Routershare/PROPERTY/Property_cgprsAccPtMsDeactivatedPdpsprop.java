/*
 * Read-only long property tied to one instance of a fixed path. The instance passed to
 * _$acceptCArgs is kept in inst and appended to the path when the shadow object is created, so
 * each object of this class reads exactly one value. m$read takes that scalar as a long. It relies
 * on _$acceptCArgs having run, and the read-only flag set in the constructor means no write is
 * offered.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsAccPtMsDeactivatedPdpsprop extends LongPropertyDD implements GeneratedIf {
    
	transient public ShadowObject $so0;

	final private static boolean isADP = false;
	public int inst;

	public Property_cgprsAccPtMsDeactivatedPdpsprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_isReadonly = true;
	}

    public Property_cgprsAccPtMsDeactivatedPdpsprop _$acceptCArgs(int inst) throws Exception {
        this.inst = inst;
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.183.1.3.1.1.5").inst(this.inst));
        _label = "cgprsAccPtMsDeactivatedPdps";
        if(_alias == null)
            _alias = "PDP context deactivation";
        if(_label == null)
            _label = "cgprsAccPtMsDeactivatedPdpsprop";
        if(_alias == null)
            _alias = _label;
        return this;
	}
    protected void m$read() throws Exception {
		value = $so0.scalar().longVal();
	}    
}
