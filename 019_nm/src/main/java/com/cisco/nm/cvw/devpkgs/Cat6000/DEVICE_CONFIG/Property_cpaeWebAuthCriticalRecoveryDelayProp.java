/*
 * Treats one scalar device delay as an editable long property. _$acceptCArgs creates a shadow
 * object for instance 0 of the OID plus the label and alias, and m$read depends on it having run.
 * m$write first rejects values outside 0..10000. It then sends the value as a Gauge32 through an
 * SNMP set by object name. Any failure comes back as a DevApiException with presentation code 2.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.lib.snmp.lib.SnmpGauge32;

public class Property_cpaeWebAuthCriticalRecoveryDelayProp
   extends LongPropertyDD
   implements GeneratedIf
{
	private static final boolean isADP  = false;

	public Property_cpaeWebAuthCriticalRecoveryDelayProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
	{
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
	}

	/**
	 * $so0 is null until this call, so it must follow construction. It returns this for chaining.
	 */
	public Property_cpaeWebAuthCriticalRecoveryDelayProp _$acceptCArgs() throws Exception
	{
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.220.1.9.9").inst(0));
		_label = "cpaeWebAuthCriticalRecoveryDelay";
		if (_label == null) _label = "cpaeWebAuthCriticalRecoveryDelayProp"; 
		if (_alias == null) _alias = _label;
		return this; 
	}


	// --- attributes ---------------------------------------------------------
	public transient ShadowObject $so0;


	// --- abstract interface -------------------------------------------------
	protected void m$read() throws Exception
	{
		// The inherited value field is loaded from the shadow object's scalar as a long.
		value = $so0.scalar().longVal();
	}

	// --- interface ----------------------------------------------------------
	protected void m$write() throws Exception
	{
		// The limits are inclusive: 10000 is sent and 10001 throws, so nothing reaches the device.
		if ((value < 0) || (value > 10000))
		{
			DevApiException ex = new DevApiException("Please Enter the Auth Critical Recovery Value in the Range(0..10000)");
			ex.setPresentation((byte)2);
			throw ex;
		}

		try
		{			
			// The value goes to the named .0 instance, which matches the inst(0) shadow object
			// used for reading.
			Snmp.snmpSet(dc(), "cpaeWebAuthCriticalRecoveryDelay.0", new SnmpGauge32(value));
		}
		catch(Exception e)
		{
			// Hides the original exception behind a fixed message and the same presentation code
			// as the range error.
			DevApiException ex = new DevApiException("SNMP set failed on Auth Critical Recovery Value");
			ex.setPresentation((byte)2);
			throw ex;
		}
	}
}
