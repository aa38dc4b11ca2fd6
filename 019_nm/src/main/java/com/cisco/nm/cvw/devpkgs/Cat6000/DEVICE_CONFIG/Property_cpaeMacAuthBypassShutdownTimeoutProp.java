/*
 * Presents a scalar device shutdown timeout as an editable long property. After construction,
 * _$acceptCArgs must bind $so0 to instance 0 of the OID before m$read can use it. m$write takes
 * another route. It checks that the value lies in 30..65535 and then sends it with Snmp.snmpSet by
 * object name as a Gauge32. Out-of-range input and SNMP failures both surface as a DevApiException
 * with presentation code 2.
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

public class Property_cpaeMacAuthBypassShutdownTimeoutProp
   extends LongPropertyDD
   implements GeneratedIf
{
	private static final boolean isADP  = false;

	public Property_cpaeMacAuthBypassShutdownTimeoutProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
	{
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
	}

	/**
	 * Creates the shadow object and label, and keeps any alias that is already set. It returns
	 * this so that setup can chain off the constructor.
	 */
	public Property_cpaeMacAuthBypassShutdownTimeoutProp _$acceptCArgs() throws Exception
	{
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.220.1.8.4").inst(0));
		_label = "cpaeMacAuthBypassShutdownTimeout";
		if (_label == null) _label = "cpaeMacAuthBypassShutdownTimeoutProp"; 
		if (_alias == null) _alias = _label;
		return this; 
	}


	// --- attributes ---------------------------------------------------------
	public transient ShadowObject $so0;


	// --- abstract interface -------------------------------------------------
	protected void m$read() throws Exception
	{
		// The inherited value is refreshed from the shadow object's scalar, read as a long.
		value = $so0.scalar().longVal();
	}

	// --- interface ----------------------------------------------------------
	protected void m$write() throws Exception
	{
		// Inclusive bounds: 29 is rejected and 30 is accepted, and anything above 65535 is
		// rejected.
		if ((value < 30) || (value > 65535))
		{
			DevApiException ex = new DevApiException("Please Enter the Authentication Shutdown Timeout Value in the Range(30..65535)");
			ex.setPresentation((byte)2);
			throw ex;
		}

		try
		{			
			// The value is written to the .0 instance by name, which matches the instance 0 read
			// through $so0.
			Snmp.snmpSet(dc(), "cpaeMacAuthBypassShutdownTimeout.0", new SnmpGauge32(value));
		}
		catch(Exception e)
		{
			// Replaces whatever the set threw with a fixed message, so the underlying cause does
			// not reach the caller.
			DevApiException ex = new DevApiException("SNMP set failed on Authentication Shutdown Timeout Value");
			ex.setPresentation((byte)2);
			throw ex;
		}
	}
}
