/*
 * Read-only string property that, once given an instance number, binds one shadow object for a
 * fixed dotted identifier at that instance and reads it as a time-since-boot string into value.
 * The constructor runs first, then _$acceptCArgs, and only then m$read, because $so0 stays null
 * until _$acceptCArgs binds it.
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
*   ccmHistoryRunningLastSavedProp.
*/
public class Property_ccmHistoryRunningLastSavedProp extends StringPropertyDD
		implements GeneratedIf {
	private static final boolean isADP = false;

	public Property_ccmHistoryRunningLastSavedProp(ElementDD parent,
			ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_isReadonly = true;
	}

	public Property_ccmHistoryRunningLastSavedProp _$acceptCArgs(int p$inst)
			throws Exception {
		inst = p$inst;
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.43.1.1.2").inst(inst));
		_label = "ccmHistoryRunningLastSaved";
		// _label was just replaced outright, whereas _alias is filled only when still null, so an
		// alias already present when this method runs is kept.
		if (_alias == null) _alias = "Running Last Saved";
		if (_label == null) _label = "ccmHistoryRunningLastSavedProp";
		if (_alias == null) _alias = _label;
		return this;
	}

	protected void m$read() throws Exception {
		value = $so0.scalar().timeStampSinceBootInStr();
	}

	public transient ShadowObject $so0;
	public int inst;
}
