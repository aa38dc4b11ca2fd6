/*
 * Shows a per-instance integer setting as an integer property. The calls run in order: the
 * constructor, then _$acceptCArgs(instance) to bind $so0 to that entry and set the label and
 * alias, then m$read to copy the device integer into value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cGtpDynamicEchoTimerMinTimeProp extends IntegerPropertyDD implements GeneratedIf {

	private static final boolean isADP = false;

	public transient ShadowObject       $so0;

	public int                          inst;

	public Property_cGtpDynamicEchoTimerMinTimeProp( ElementDD parent,
		ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);

		_descriptor = Descriptor._Object;

	}

	public Property_cGtpDynamicEchoTimerMinTimeProp _$acceptCArgs(int instance)
		throws Exception {

		inst = instance;
		// The instance is appended to the base identifier, so each object of this class reads only
		// its own entry.
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.188.1.1.13").inst(inst));

		_label = "cGtpDynamicEchoTimerMinTime";
		if( _alias == null)
		_alias = "Minimum Echo Time";
		if( _label == null)
		_label = "cGtpDynamicEchoTimerMinTimeProp";
		if( _alias == null)
			_alias = _label;
		return this;
	}

	protected void m$read() throws Exception {
		// The value is taken as it is, with no offset, unlike the choice properties that subtract
		// one.
		int tmp = $so0.scalar().intVal();
		value = tmp;
																	
	}

	
	protected void m$write() throws Exception {
		int stat = 1;
		
		
	}

																												
}
