/*
 * Exposes one scalar device setting as an editable long property. Reads come from a shadow object
 * bound to instance 0 of a fixed OID. Writes are range-checked and then sent as an SNMP set
 * addressed by object name. The constructor only prepares the base class and descriptor, so
 * _$acceptCArgs must run before m$read, or $so0 is still null.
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

public class Property_cpaeMabCriticalRecoveryDelayProp
   extends LongPropertyDD
   implements GeneratedIf
{
	private static final boolean isADP  = false;

	public Property_cpaeMabCriticalRecoveryDelayProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
	{
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
	}

	/**
	 * Returns this so that construction and setup can be chained. An alias the caller already gave
	 * is kept; otherwise the alias copies the label.
	 */
	public Property_cpaeMabCriticalRecoveryDelayProp _$acceptCArgs() throws Exception
	{
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.220.1.8.8").inst(0));
		_label = "cpaeMabCriticalRecoveryDelay";
		if (_label == null) _label = "cpaeMabCriticalRecoveryDelayProp"; 
		if (_alias == null) _alias = _label;
		return this; 
	}


	// --- attributes ---------------------------------------------------------
	public transient ShadowObject $so0;


	// --- abstract interface -------------------------------------------------
	protected void m$read() throws Exception
	{
		// The current value comes through the shadow object, not through a direct SNMP get.
		value = $so0.scalar().longVal();
	}

	// --- interface ----------------------------------------------------------
	protected void m$write() throws Exception
	{
		// Both bounds are inclusive: 0 and 10000 pass, while -1 or 10001 throws before any SNMP
		// traffic is sent.
		if ((value < 0) || (value > 10000))
		{
			DevApiException ex = new DevApiException("Please Enter the Mab Critical Recovery Value in the Range(0..10000)");
			ex.setPresentation((byte)2);
			throw ex;
		}

		try
		{			
			// The value is sent as a Gauge32 to instance .0, the same instance that $so0 reads.
			Snmp.snmpSet(dc(), "cpaeMabCriticalRecoveryDelay.0", new SnmpGauge32(value));
		}
		catch(Exception e)
		{
			// Any failure of the set is replaced by this fixed-message exception, which uses the
			// same presentation code as the range error.
			DevApiException ex = new DevApiException("SNMP set failed on Mab Critical Recovery Value");
			ex.setPresentation((byte)2);
			throw ex;
		}
	}
}
