/*
 * Backs a scalar device timeout with a long property. _$acceptCArgs attaches a shadow object for
 * instance 0 and sets the label and alias, and it must precede any read. m$read copies the scalar
 * out of that shadow object. m$write rejects anything outside 300..65535 and then pushes the value
 * as a Gauge32 through an SNMP set by object name, so reads and writes take separate paths to the
 * device.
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

public class Property_cpaeMacAuthBypassReAuthTimeoutProp
   extends LongPropertyDD
   implements GeneratedIf
{
	private static final boolean isADP  = false;

	public Property_cpaeMacAuthBypassReAuthTimeoutProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
	{
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
	}

	/**
	 * Must be called after the constructor, since $so0 stays null until this runs. It returns this
	 * for chaining.
	 */
	public Property_cpaeMacAuthBypassReAuthTimeoutProp _$acceptCArgs() throws Exception
	{
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.220.1.8.1").inst(0));
		_label = "cpaeMacAuthBypassReAuthTimeout";
		if (_label == null) _label = "cpaeMacAuthBypassReAuthTimeoutProp"; 
		if (_alias == null) _alias = _label;
		return this; 
	}


	// --- attributes ---------------------------------------------------------
	public transient ShadowObject $so0;


	// --- abstract interface -------------------------------------------------
	protected void m$read() throws Exception
	{
		// Unlike the sibling long properties, this one reads the scalar through intVal.
		value = $so0.scalar().intVal();
	}

	// --- interface ----------------------------------------------------------
	protected void m$write() throws Exception
	{
		// The minimum is 300: a value of 299 throws here, while 300 and 65535 are written.
		if ((value < 300) || (value > 65535))
		{
			DevApiException ex = new DevApiException("Please Enter the Reauthentication Timeout Value in the Range(300..65535)");
			ex.setPresentation((byte)2);
			throw ex;
		}

		try
		{			
			// The named .0 instance matches the inst(0) shadow object used on the read side.
			Snmp.snmpSet(dc(), "cpaeMacAuthBypassReAuthTimeout.0", new SnmpGauge32(value));
		}
		catch(Exception e)
		{
			// Any exception from the set becomes this fixed-message error, with the same
			// presentation code as the range check.
			DevApiException ex = new DevApiException("SNMP set failed on Reauthentication Timeout Value");
			ex.setPresentation((byte)2);
			throw ex;
		}
	}
}
