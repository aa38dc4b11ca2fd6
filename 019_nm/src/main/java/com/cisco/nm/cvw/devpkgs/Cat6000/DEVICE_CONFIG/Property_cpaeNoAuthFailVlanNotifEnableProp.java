/*
 * Exposes one per-instance device flag as a two-way choice. The device integer is shifted down by
 * one to index _labels, and shifted back up on write. _$acceptCArgs records the instance and
 * creates two shadow objects on the same OID and instance. $so0 serves m$read and $so1 serves
 * m$write. Both are null until that call.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cpaeNoAuthFailVlanNotifEnableProp
   extends ChoicePropertyDD
   implements GeneratedIf
{
	private static final boolean isADP  = false;

	public Property_cpaeNoAuthFailVlanNotifEnableProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
	{
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
			
		// Choice index 0 shows as True and index 1 as False. The order must match the minus-one
		// mapping in m$read.
		_labels = new String[] {
			"True",
			"False",
		};
	}

	/**
	 * The caller-supplied instance is kept in inst and also used to build both shadow objects.
	 */
	public Property_cpaeNoAuthFailVlanNotifEnableProp _$acceptCArgs(int instance) throws Exception
	{
		inst = instance;
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.220.1.7.2").inst(inst));
		// Same OID and instance as $so0, but a separate shadow object that m$write uses.
		$so1 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.220.1.7.2").inst(inst));

		_label = "cpaeNoAuthFailVlanNotifEnable";
		if (_label == null) _label = "cpaeNoAuthFailVlanNotifEnableProp"; 
		if (_alias == null) _alias = _label;
		return this;
	}


	// --- attributes ---------------------------------------------------------
	public transient ShadowObject $so0;
	public transient ShadowObject $so1;
	public int inst;


	// --- abstract interface -------------------------------------------------
	protected void m$read() throws Exception
	{
		// Converts the device value to a label index. For example, a device value of 1 gives index
		// 0 (True), and 2 gives index 1 (False).
		value = $so0.scalar().intVal() - 1;
	}

	// --- interface ----------------------------------------------------------
	protected void m$write() throws Exception
	{
		// Reverses the read mapping before writing through $so1. Index 1 (False) is written as 2.
		// No range check is made here.
		$so1.scalar().set(value+1);
	}
}
