/*
 * Binds one device flag, at an instance chosen by the caller, to a True/False choice property.
 * _$acceptCArgs stores the instance and builds two shadow objects for the same OID and instance,
 * one for reading and one for writing. It must run before either m$read or m$write. Values are
 * offset by one between the device and the label index in both directions, so the two methods must
 * change together.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cpaeNoGuestVlanNotifEnableProp
   extends ChoicePropertyDD
   implements GeneratedIf
{
	private static final boolean isADP  = false;

	public Property_cpaeNoGuestVlanNotifEnableProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
	{
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
			
		// Labels are indexed from 0. m$read maps a device value of 1 to True and 2 to False.
		_labels = new String[] {
			"True",
			"False",
		};
	}

	/**
	 * Returns this so the call can chain off construction. The instance argument picks the table
	 * row for both shadow objects.
	 */
	public Property_cpaeNoGuestVlanNotifEnableProp _$acceptCArgs(int instance) throws Exception
	{
		inst = instance;
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.220.1.7.1").inst(inst));
		// $so1 is a second handle on the same OID instance, and writes go through it rather than
		// through $so0.
		$so1 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.220.1.7.1").inst(inst));

		_label = "cpaeNoGuestVlanNotifEnable";
		if (_label == null) _label = "cpaeNoGuestVlanNotifEnableProp"; 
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
		// Subtracts one so that the device's 1-based value lines up with the 0-based _labels
		// array.
		value = $so0.scalar().intVal() - 1;
	}


	// --- interface ----------------------------------------------------------
	protected void m$write() throws Exception
	{
		// Adds the one back. For example, selecting False (index 1) sends 2 through $so1, and no
		// bounds check is applied.
		$so1.scalar().set(value+1);
	}
}
