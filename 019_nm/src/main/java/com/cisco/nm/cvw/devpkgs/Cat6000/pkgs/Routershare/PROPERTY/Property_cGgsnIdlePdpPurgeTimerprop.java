/*
 * Edits one scalar setting of a given instance; it is held as text but sent to the device as a
 * 32-bit gauge. _$acceptCArgs(inst) stores the instance and binds the shadow object to that
 * instance's path, and it must run before m$read or m$write. m$read fills value from the scalar.
 * m$write validates value and then issues an SNMP set. Unlike its neighbours, this property is not
 * marked read-only.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.lib.snmp.lib.SnmpGauge32;

public class Property_cGgsnIdlePdpPurgeTimerprop extends StringPropertyDD implements GeneratedIf{
	public transient ShadowObject $so0;
	/**
	 * Instance suffix kept for m$write, which builds the name of the set target from it.
	 */
	public int inst;
	
	
	
	
	public Property_cGgsnIdlePdpPurgeTimerprop(ElementDD $parent, ElmtConstrArg $celmt) 
	{
		super($parent,$celmt);
		_descriptor = Descriptor._Object;

	}


	private static final boolean isADP = false;

	public Property_cGgsnIdlePdpPurgeTimerprop _$acceptCArgs(int $inst) throws Exception
	{
		inst = $inst;
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.240.1.3.2").inst(inst));

		// Acceptance of constructor arguments. //
		_label =	"cGgsnIdlePdpPurgeTimer";
		if(_alias == null) _alias = "Waiting Time before Purging";
		if(_label == null) _label = "cGgsnIdlePdpPurgeTimerprop";
		if(_alias == null) _alias = _label;
			
		return this;
	}


	// should override, read value into attribute, value set here
	protected void m$read() throws Exception
	{
					 value  = $so0.scalar().stringVal();
	}


	// should override if not ro, write attribute value
	protected void m$write() throws Exception 
	{
		long x = 0L;
		
		try {
		  // A null or non-numeric value such as "abc" fails to parse here and is reported as
		  // DevApiException code 3.
		  x = Long.parseLong(value);
		} catch (Exception e) {  throw new DevApiException( "Invalid value for Waiting Time Before Purging.Please enter a number between 0 and 255", 3 ); }
		
		// Both bounds are inclusive: 0 and 255 pass, while -1 or 256 are rejected before anything
		// is sent.
		if (x < 0L || x > 255L) {
			throw new DevApiException( "Please enter value of Waiting Time Before Purging between 0 and 255", 3 );
		}

		// With inst 3 and value "42", this sets cGgsnIdlePdpPurgeTimer.3 to gauge 42.
		Snmp.snmpSet( dc(), "cGgsnIdlePdpPurgeTimer" + "." + inst, new SnmpGauge32( x ) );
	}



}
