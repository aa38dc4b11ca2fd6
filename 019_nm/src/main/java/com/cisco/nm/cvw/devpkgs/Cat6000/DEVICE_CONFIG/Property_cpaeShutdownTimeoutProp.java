/*
 * Wraps a scalar device timeout as a long property. The shadow object created in _$acceptCArgs
 * supplies reads from instance 0 of the OID. Writes skip that object. They verify the value is
 * within 0..65535 and then issue an SNMP set by object name with a Gauge32. Both a bad value and a
 * failed set produce a DevApiException with presentation code 2, and _$acceptCArgs must be called
 * before m$read.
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

public class Property_cpaeShutdownTimeoutProp
   extends LongPropertyDD
   implements GeneratedIf
{
	private static final boolean isADP  = false;

	public Property_cpaeShutdownTimeoutProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
	{
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
	}

	/**
	 * Sets $so0, the label and a default alias, and returns this for chaining.
	 */
	public Property_cpaeShutdownTimeoutProp _$acceptCArgs() throws Exception
	{
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.220.1.3").inst(0));
		_label = "cpaeShutdownTimeout";
		if (_label == null) _label = "cpaeShutdownTimeoutProp"; 
		if (_alias == null) _alias = _label;
		return this; 
	}


	// --- attributes ---------------------------------------------------------
	public transient ShadowObject $so0;


	// --- abstract interface -------------------------------------------------
	protected void m$read() throws Exception
	{
		// Takes the long value of the instance-0 scalar held by $so0.
		value = $so0.scalar().longVal();
	}

	// --- interface ----------------------------------------------------------
	protected void m$write() throws Exception
	{
		// Zero is allowed here. Negative values and anything above 65535 are refused before the
		// SNMP set, for example 65536.
		if ((value < 0) || (value > 65535))
			{
				DevApiException ex = new DevApiException( "Please Enter the Shutdown Timeout Value in the Range(0..65535)");
				ex.setPresentation((byte)2);
				throw ex;
			}

		try
		{			
			// The object name with .0 addresses the same instance that the read side uses.
			Snmp.snmpSet(dc(), "cpaeShutdownTimeout.0", new SnmpGauge32(value));
		}
		catch(Exception e)
			{
				// The caught exception is swapped for this fixed-message one, so the cause is not
				// carried to the caller.
				DevApiException ex = new DevApiException("SNMP set failed on Shutdown Timeout Value");
				ex.setPresentation((byte)2);
				throw ex;
			}
	}
}
