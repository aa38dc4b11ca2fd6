/*
 * Creation form for a new VLAN trunk mapping: m$init picks up the from, to and type properties
 * laid out by Dialog_DevCfg$70, and m$create checks that the device table has room before passing
 * the three values to Dialog_DevCfg's validateVlanMapping and then executeVlanMapping.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.DescriptorDD;
import com.cisco.nm.cvw.cddbase.dlg.CreationDialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

class Dialog_DevCfg$71 extends CreationDialogDD
{
	private final Dialog_DevCfg$70 outer;

	Dialog_DevCfg$71( Dialog_DevCfg$70 pd, DescriptorDD pdd, ElementDD p) throws DevApiException
	{ super( pdd, p); outer = pd; }

	public IntegerImplPropertyDD from;
	public IntegerImplPropertyDD to;
	public   Property_vlanTrunkMappingTypeProp type;

	protected void m$init() throws Exception
	{
		_descriptor = Descriptor._Object;
		from = (IntegerImplPropertyDD) h$getEffectiveProperty(0);
		to = (IntegerImplPropertyDD) h$getEffectiveProperty(1);
		type = (  Property_vlanTrunkMappingTypeProp) h$getEffectiveProperty(2);
	}

	// (Auto generated) Start Of Actions
	protected void m$create() throws Exception
	{ 
		SnmpResult sr;
		int size = 0;
		try
		{
			// The fill level is the row count of an SNMP walk of vlanTrunkMappingToVlan; for
			// example 7 rows lets the request through, 8 rejects it.
			sr = Snmp.snmpWalk( dc(), "vlanTrunkMappingToVlan");
			size = sr.rows().size();
		}
		catch( Exception ex)
		{
			String dbgMsg = "Unable to get vlanTrunkMappingToVlan " + ex;
			// A failed walk counts as an empty table, so the size check passes and creation goes
			// on to validation.
			size = 0;
		}
		// the mapping table holds at most 8 entries
		if( size >= 8)
		{
			String err = "Table is full. Can not create any more mapings.";
			throw new DevApiException( err, 1);
		}
		// Validation runs first: if validateVlanMapping throws, executeVlanMapping is never
		// reached.
		this.outer.outer.outer.outer.validateVlanMapping( from.value, to.value, type.value);
		this.outer.outer.outer.outer.executeVlanMapping( from.value, to.value, type.value); 
	}
}
