/*
 * Inline group for TCP connections. It builds one table element, Dialog_TCPConfig$5, and fills it
 * through h$set with five column properties: four read with Dsg.walk over MIB-II connection-table
 * columns, plus a separately defined state property. The group's element array holds only that
 * table.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.IpAddressImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;

class Dialog_TCPConfig$4 extends GroupDD
{
	private final Dialog_TCPConfig$3 outerGroup;

	public IpAddressImplPropertyDD tcpConnLocalAddress;
	public IpAddressImplPropertyDD tcpConnRemAddress;
	public IntegerImplPropertyDD tcpConnLocalPort;
	public IntegerImplPropertyDD tcpConnRemPort;
	public Property_tcpConnStateProp tcpConnStateProp;

	Dialog_TCPConfig$4(Dialog_TCPConfig$3 parentElement, ElementDD parent)
	throws Exception
	{
		super(parent);
		this.outerGroup = parentElement;
	}
	
	protected void m$construct() throws Exception
	{
		ElementDD[] __elements__ = new ElementDD[1];
		// The public fields are set as a side effect of the assignments inside the array
		// initializer. The array order is local address, local port, remote address, remote port,
		// then state. This differs from the field declaration order, and it is the order h$set
		// receives.
		ElementDD tcpConnectionsTbl = (new Dialog_TCPConfig$5(this,this._thisElement,(new ElmtConstrArg()))).h$set(
			new PropertyDD[]{ 
				tcpConnLocalAddress = (new IpAddressImplPropertyDD(this._thisElement,(new ElmtConstrArg()).label("tcpConnLocalAddress"),Dsg.walk(".1.3.6.1.2.1.6.13.1.2"))),
				tcpConnLocalPort = (new IntegerImplPropertyDD(this._thisElement,(new ElmtConstrArg()).label("tcpConnLocalPort"),Dsg.walk(".1.3.6.1.2.1.6.13.1.3"))),
				tcpConnRemAddress = (new IpAddressImplPropertyDD(this._thisElement,(new ElmtConstrArg()).label("tcpConnRemAddress"),Dsg.walk(".1.3.6.1.2.1.6.13.1.4"))),
				tcpConnRemPort = (new IntegerImplPropertyDD(this._thisElement,(new ElmtConstrArg()).label("tcpConnRemPort"),Dsg.walk(".1.3.6.1.2.1.6.13.1.5"))),
				tcpConnStateProp = (new Property_tcpConnStateProp(this._thisElement,(new ElmtConstrArg()).label("tcpConnStateProp")))._$acceptCArgs(),
			 });
		__elements__[0] = tcpConnectionsTbl;
		h$setElements(__elements__);
	}
}
