package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MONITOR;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**  This class is used to display the Property_pagpInErrorsProp property.
It extends LongPropertyDD class and attains the necessary methods to fetch 
the Snmp data .		
*/
public class Property_pagpInErrorsProp extends LongPropertyDD
implements GeneratedIf
{	
	private static final boolean isADP = false;

	/*stores the ifIndex*/
	public int ifIdx;
	
	/** handle to shadow object */
	public transient ShadowObject $so0;
	
	/** ShadowObject copy */
	public transient ShadowObject $so1;
	
	public Property_pagpInErrorsProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
	{
		
		// Properties are set after super so that these values replace whatever the base
		// constructor left in place.
		super(parent, elmtConstrArg);
		
		
		_descriptor = Descriptor._Object;
		// The counter only grows, so it is shown as a per-interval delta in packets rather than as
		// a running total.
		_isDeltaMonitoring=true;	
		_units = "Packets/interval";
		_isReadonly=true;
		
		
		
	}
	
	/**
	 * Binds this property to one interface: ifIdx becomes the instance suffix of the column OID.
	 * Returns this so the call can be chained.
	 */
	public Property_pagpInErrorsProp _$acceptCArgs(int ifIdx)throws Exception
	{
		/*The OID is .1.3.6.1.4.1.9.9.98.1.2.2.1.8*/
		this.ifIdx=ifIdx;
		$so0= _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.98.1.2.2.1.8").inst(ifIdx));
		$so1 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.98.1.2.2.1.8").inst(ifIdx));
		
		_label = "pagpInErrors";
		// An alias that is already set is kept; the built-in text applies only when none was
		// given.
		if(_alias==null)
			_alias = "In Errors";
		
		if(_label == null)
			_label = "pagpInErrorsProp";
		
		if(_alias == null)
			_alias = _label;
		
		return this;
	}
	
	/**
	 * Stores the raw counter from $so0 as a long. The per-interval difference comes from the delta
	 * monitoring flag.
	 */
	protected void m$read() throws Exception
	{
		
		
		value = $so0.scalar().longVal();
		
	}
}
