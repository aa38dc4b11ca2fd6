/*
 * Read-only string property that, for an instance number passed to _$acceptCArgs, reads the
 * time-since-boot text behind one fixed dotted identifier through the shadow object $so0. Callers
 * construct it, then call _$acceptCArgs, which binds $so0 and fills label and alias, before m$read
 * can run.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.MsmConfig;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
*   ccmHistoryStartupLastChangedProp.
*/
public class Property_ccmHistoryStartupLastChangedProp extends
		StringPropertyDD implements GeneratedIf {
	private static final boolean isADP = false;

	public Property_ccmHistoryStartupLastChangedProp(ElementDD parent,
			ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_isReadonly = true;
	}

	public Property_ccmHistoryStartupLastChangedProp _$acceptCArgs(int p$inst)
			throws Exception {
		inst = p$inst;
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.43.1.1.3").inst(inst));
		_label = "ccmHistoryStartupLastChanged";
		if (_alias == null) _alias = "Startup Last Changed";
		if (_label == null) _label = "ccmHistoryStartupLastChangedProp";
		if (_alias == null) _alias = _label;
		return this;
	}

	protected void m$read() throws Exception {
		value = $so0.scalar().timeStampSinceBootInStr();
	}

	/**
	 * $so0 is transient, so Java serialization drops it, and a deserialized copy holds null until
	 * _$acceptCArgs binds it again.
	 */
	public transient ShadowObject $so0;
	public int inst;
}
