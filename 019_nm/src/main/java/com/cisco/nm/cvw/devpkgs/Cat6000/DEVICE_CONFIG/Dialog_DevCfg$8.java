/*
 * Inline group for the ipNetToMedia table: m$construct builds one DialogDevCfgClosure9 table
 * element and fills it with four columns, interface index, network address, physical address and
 * type, each bound by Dsg.walk to its OID and stored in a public field as it is created.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.IpAddressImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.OctetsImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.xms.xdi.transport.shadob.ShadobException;
import com.cisco.nm.lib.snmp.lib.SnmpException;

class Dialog_DevCfg$8 extends GroupDD
{
	private final DialogDevCfgClosure7 outer;

	Dialog_DevCfg$8( DialogDevCfgClosure7 outer, ElementDD parent) throws SnmpException, ShadobException, DevApiException
	{ super( parent); this.outer = outer; }

	// Start Of Inline Group
	public IntegerImplPropertyDD ipNetToMediaIfIndex;
	/**
	 * The array, not the OID suffix order, sets each column's position in h$set: the network
	 * address (walk ending .3) is second and the physical address (walk ending .2) third.
	 */
	public IpAddressImplPropertyDD ipNetToMediaNetAddress;
	public OctetsImplPropertyDD ipNetToMediaPhysAddress;
	public ChoiceImplPropertyDD ipNetToMediaType;

	protected void m$construct() throws Exception
	{
		// DialogDevCfgClosure9 gets this group as its outer and _thisElement as parent; the fields
		// assigned inside the initializer stay null until m$construct runs.
		h$setElements( new ElementDD[] {
			new   DialogDevCfgClosure9( this, _thisElement, new ElmtConstrArg()).h$set(
				new PropertyDD[] {
					ipNetToMediaIfIndex = new IntegerImplPropertyDD( _thisElement, new ElmtConstrArg().label( "ipNetToMediaIfIndex"), Dsg.walk( ".1.3.6.1.2.1.4.22.1.1")),
					ipNetToMediaNetAddress = new IpAddressImplPropertyDD( _thisElement, new ElmtConstrArg().label( "ipNetToMediaNetAddress"), Dsg.walk( ".1.3.6.1.2.1.4.22.1.3")),
					ipNetToMediaPhysAddress = new OctetsImplPropertyDD( _thisElement, new ElmtConstrArg().label( "ipNetToMediaPhysAddress"), Dsg.walk( ".1.3.6.1.2.1.4.22.1.2")),
					ipNetToMediaType = new ChoiceImplPropertyDD( _thisElement, new ElmtConstrArg().label( "ipNetToMediaType"), Dsg.walk( ".1.3.6.1.2.1.4.22.1.4"))
				})
		});
	}
}
