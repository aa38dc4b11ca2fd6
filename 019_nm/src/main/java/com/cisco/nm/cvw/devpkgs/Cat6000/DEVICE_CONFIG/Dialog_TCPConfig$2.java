/*
 * Inline group for the TCP scalar settings. It holds three generic properties bound to MIB-II TCP
 * objects and a separately defined maximum-connections property, all placed in a fixed four-slot
 * element array.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;

class Dialog_TCPConfig$2 extends GroupDD
{
	private final Dialog_TCPConfig$1 outerGroup;

	public ChoiceImplPropertyDD tcpRtoAlgorithm;
	public IntegerImplPropertyDD tcpRtoMin;
	public IntegerImplPropertyDD tcpRtoMax;
	public Property_tcpMaxConnProp tcpMaxConnProp;

	Dialog_TCPConfig$2(Dialog_TCPConfig$1 parentElement, ElementDD parent)
	throws Exception
	{
		super(parent);
		this.outerGroup = parentElement;
	}
	
	protected void m$construct() throws Exception
	{
		ElementDD[] __elements__ = new ElementDD[4];
		
		// Each generic property pairs a label with a Dsg.get binding for its object identifier at
		// inst(0). The array index fixes the element order: algorithm, then minimum timeout, then
		// maximum timeout.
		tcpRtoAlgorithm = new ChoiceImplPropertyDD(this._thisElement,new ElmtConstrArg().label("tcpRtoAlgorithm"),Dsg.get(".1.3.6.1.2.1.6.1").inst(0));
		__elements__[0] = tcpRtoAlgorithm;
		tcpRtoMin = new IntegerImplPropertyDD(this._thisElement,new ElmtConstrArg().label("tcpRtoMin"),Dsg.get(".1.3.6.1.2.1.6.2").inst(0));
		__elements__[1] = tcpRtoMin;
		tcpRtoMax = new IntegerImplPropertyDD(this._thisElement,new ElmtConstrArg().label("tcpRtoMax"),Dsg.get(".1.3.6.1.2.1.6.3").inst(0));
		__elements__[2] = tcpRtoMax;
		// Unlike the three properties above, this one gets the alias "Max Conn" and passes through
		// _$acceptCArgs(0x00) before it is stored.
		tcpMaxConnProp = (new Property_tcpMaxConnProp(this._thisElement,(new ElmtConstrArg()).label("tcpMaxConnProp").alias("Max Conn")))._$acceptCArgs(0x00);
		__elements__[3] = tcpMaxConnProp;
		h$setElements(__elements__);
	}
}
