/*
 * Maps one scalar device timeout onto a long property that can be read and written. _$acceptCArgs
 * binds $so0 to instance 0 of the object's OID, and it must be called before m$read. m$write does
 * not go through $so0. It first checks the value against 5..65535, then issues an SNMP set by
 * name. It turns both a bad value and a failed set into a DevApiException with presentation code
 * 2.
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

public class Property_cpaeMacAuthBypassAuthFailTimeoutProp
   extends LongPropertyDD
   implements GeneratedIf
{
	private static final boolean isADP  = false;

	public Property_cpaeMacAuthBypassAuthFailTimeoutProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
	{
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
	}

	/**
	 * Fills in $so0, the label and, when none was supplied, the alias, then returns this for
	 * chaining.
	 */
	public Property_cpaeMacAuthBypassAuthFailTimeoutProp _$acceptCArgs() throws Exception
	{
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.220.1.8.5").inst(0));
		_label = "cpaeMacAuthBypassAuthFailTimeout";
		if (_label == null) _label = "cpaeMacAuthBypassAuthFailTimeoutProp"; 
		if (_alias == null) _alias = _label;
		return this; 
	}


	// --- attributes ---------------------------------------------------------
	public transient ShadowObject $so0;


	// --- abstract interface -------------------------------------------------
	protected void m$read() throws Exception
	{
		// Reads the cached scalar as a long into the inherited value field.
		value = $so0.scalar().longVal();
	}

	// --- interface ----------------------------------------------------------
	protected void m$write() throws Exception
	{
		// The lower bound is 5, so values 0 to 4 are rejected. For example, 4 throws, while 5 and
		// 65535 are sent.
		if ((value < 5) || (value > 65535))
		{
			DevApiException ex = new DevApiException("Please Enter the Authentication Fail Timeout Value in the Range(5..65535)");
			ex.setPresentation((byte)2);
			throw ex;
		}

		try
		{			
			// The set is addressed by name plus the .0 suffix, which matches the inst(0) used for
			// reading.
			Snmp.snmpSet(dc(), "cpaeMacAuthBypassAuthFailTimeout.0", new SnmpGauge32(value));
		}
		catch(Exception e)
		{
			// The original exception is not attached. Callers see only this message and
			// presentation code.
			DevApiException ex = new DevApiException("SNMP set failed on Authentication Fail Timeout Value");
			ex.setPresentation((byte)2);
			throw ex;
		}
	}
}
