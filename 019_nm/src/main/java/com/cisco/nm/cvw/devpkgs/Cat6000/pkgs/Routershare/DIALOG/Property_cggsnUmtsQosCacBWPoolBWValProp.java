/*
 * Shows and edits a pool's total bandwidth as a string. _$acceptCArgs creates two shadow objects
 * over the same walked column. m$read takes each row's value from $so0, and m$write takes the
 * row's string index from $so1 to name the SNMP set. The typed text must parse as a long from 1 to
 * 4294967295, the largest unsigned 32-bit value, and is sent as a Gauge32.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;

public class Property_cggsnUmtsQosCacBWPoolBWValProp extends com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD implements com.cisco.nm.cvw.cddbase.GeneratedIf
{
	private static final boolean isADP=false;
	 public transient com.cisco.nm.xms.xdi.transport.shadob.ShadowObject $so0;
 	 public transient com.cisco.nm.xms.xdi.transport.shadob.ShadowObject $so1;


	public Property_cggsnUmtsQosCacBWPoolBWValProp(com.cisco.nm.cvw.cddbase.dlg.ElementDD parent, ElmtConstrArg elmtConstrArg)
	{
		super(parent, elmtConstrArg);
		_descriptor = com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor._Object;
	}


	public  Property_cggsnUmtsQosCacBWPoolBWValProp _$acceptCArgs() throws Exception
	{
		// Bind to SnmpObjects
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.241.1.3.4.5.1.3") );
		// $so1 walks the same column as $so0 and is used only for its row index in m$write.
		$so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.241.1.3.4.5.1.3") );
		_label = "cggsnUmtsQosCacBWPoolBWVal";
		if (_alias == null)
			_alias = "Total Bandwidth";
		if (_label == null)
			_label = "cggsnUmtsQosCacBWPoolBWValProp";
		if (_alias == null)
			_alias = _label;
		return	this;
	}

	protected void m$read(int index) throws Exception
	{
		value = ($so0.row(index).stringVal());
	}

	protected void m$write(int index) throws Exception
	{
		 long val;
		 try
		{
			// Parsing as a long lets values above Integer.MAX_VALUE, up to 4294967295, get
			// through. "-5" parses but then fails the range test.
			val= Long.parseLong(value);
		}
		catch (Exception e)
		{
			throw new com.cisco.nm.cvw.devapi.DevApiException("Invalid number.Please enter a number between 1 and 4294967295",3);
		}
		if(val>=(long)1 && val<=4294967295l)
		{
			String ins = ($so1.row(index).stringIndex());
	// The object name is "cggsnUmtsQosCacBWPoolBWVal" followed directly by the string from
	// stringIndex; no separator is added here.
	com.cisco.nm.cvw.devapi.SnmpResult sresult =com.cisco.nm.cvw.devapi.Snmp.snmpSet(dc(),"cggsnUmtsQosCacBWPoolBWVal"+ins,new com.cisco.nm.lib.snmp.lib.SnmpGauge32(val));
			// A nonzero error status from the agent becomes an exception whose message says the
			// new total can't drop below the bandwidth in use.
			if(sresult.errStatus()!=(byte)0)
				throw new com.cisco.nm.cvw.devapi.DevApiException("Modification failed.New bandwidth shouldn't be less than used bandwidth",3,(byte)2);
		}
		else
			throw new com.cisco.nm.cvw.devapi.DevApiException("cggsnUmtsQosCacBWPoolBWVal out of range.Not between 1 and 4294967295",3,(byte)2);
	}

};
