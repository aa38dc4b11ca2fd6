/*
 * Inline group showing the UDP local address and port table: m$construct builds one
 * Dialog_DevCfg$74 table holding the two columns, each bound by Dsg.walk to its OID and kept in a
 * public field.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.IpAddressImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.xms.xdi.transport.shadob.ShadobException;
import com.cisco.nm.lib.snmp.lib.SnmpException;

class Dialog_DevCfg$73 extends GroupDD
{
	private final DialogDevCfgClosure72 outer;

	Dialog_DevCfg$73( DialogDevCfgClosure72 outer, ElementDD parent) throws SnmpException, ShadobException
	{ super( parent); this.outer = outer; }

	// Start Of Inline Group
	public IpAddressImplPropertyDD udpLocalAddress;
	public IntegerImplPropertyDD udpLocalPort;

	protected void m$construct() throws Exception
	{
		// The fields are assigned inside the array initializer, so they remain null until
		// m$construct has run.
		h$setElements( new ElementDD[] {
			new   Dialog_DevCfg$74( this, _thisElement, new ElmtConstrArg()).h$set(
				new PropertyDD[] {
					udpLocalAddress = new IpAddressImplPropertyDD( _thisElement, new ElmtConstrArg().label( "udpLocalAddress"), Dsg.walk( ".1.3.6.1.2.1.7.5.1.1")),
					udpLocalPort = new IntegerImplPropertyDD( _thisElement, new ElmtConstrArg().label( "udpLocalPort"), Dsg.walk( ".1.3.6.1.2.1.7.5.1.2"))
				})
		});
	}
}
