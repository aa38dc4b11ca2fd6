/*
 * Maps a per-instance two-state setting to a choice property that can be both read and written.
 * _$acceptCArgs(instance) must bind the shadow objects before m$read or m$write runs. Reading
 * shifts the device code down by one to a label index, and writing shifts the chosen index back
 * up, so the two methods are exact inverses of each other.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cGtpDynamicEchoTimerEnableprop extends ChoicePropertyDD implements GeneratedIf {

	private static final boolean isADP = false;

	public transient ShadowObject       $so0;

   public transient ShadowObject       $so1;

   public int                          inst;

	public Property_cGtpDynamicEchoTimerEnableprop( ElementDD parent,
		ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);

		_descriptor = Descriptor._Object;
		// Index 0 is "true" and index 1 is "false", which match device codes 1 and 2 once m$read
		// has shifted them.
		_labels = new String[] {"true","false"};

	}

	public Property_cGtpDynamicEchoTimerEnableprop _$acceptCArgs(int instance)
		throws Exception {

		inst = instance;
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.188.1.1.12").inst(inst));

		$so1 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.188.1.1.12").inst(inst));

		_label = "cGtpDynamicEchoTimerEnable";
		if( _alias == null)
		_alias = "Availability of Echo Timer";
		if( _label == null)
		_label = "cGtpDynamicEchoTimerEnableprop";
		if( _alias == null)
			_alias = _label;
		return this;
	}

	protected void m$read() throws Exception {
		int tmp = $so0.scalar().intVal();
		// Device code 1 becomes index 0 ("true"), and code 2 becomes index 1 ("false").
		value=tmp-1;    
	}



	protected void m$write() throws Exception {
		
		// Adding one restores the device code, so index 1 ("false") is stored as 2. This must stay
		// the inverse of m$read, or reading back after a write would show the other label.
		$so1.scalar()
			.set(value+1);
	}									
}
