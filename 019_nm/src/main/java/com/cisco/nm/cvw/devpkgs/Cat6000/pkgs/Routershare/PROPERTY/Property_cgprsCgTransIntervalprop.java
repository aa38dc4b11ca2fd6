/*
 * Big-integer property for one scalar addressed by name: m$read fetches it with an SNMP get on
 * "cgprsCgTransInterval.<inst>" and parses the string form into a BigInteger. m$write range-checks
 * value and sends it as a Gauge32. No shadow object is involved, so the only setup needed before
 * either call is _$acceptCArgs setting inst.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.BigIntPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.lib.snmp.lib.SnmpGauge32;

import java.math.BigInteger;

public class Property_cgprsCgTransIntervalprop extends BigIntPropertyDD implements GeneratedIf
{

	// Member variables
	public 	int			inst;

	// Constant variables
	private	static	final	boolean		isADP	=	false;

	// Constructor
	public			Property_cgprsCgTransIntervalprop(ElementDD parent,ElmtConstrArg elmtConstrArg)
	{
		super(parent,elmtConstrArg);
		_descriptor	=	Descriptor._Object;
	}

	public			Property_cgprsCgTransIntervalprop _$acceptCArgs(int inst)	throws Exception
	{

		this.inst			=	inst;
		_label				=	"cgprsCgTransInterval";
		if(_alias==null)		_alias	= "Charging data interval";
		if(_label==null)		_label	= "cgprsCgTransIntervalprop";
		if(_alias==null)		_alias	= _label;

		return this;
	}

	protected	void			m$read()					throws Exception
	{

		(Snmp.snmpGet(dc(), "cgprsCgTransInterval" + "." + inst)).longVal();
		// BigInteger throws NumberFormatException if the returned text is not a plain decimal
		// integer.
		String temp = (Snmp.snmpGet(dc(), "cgprsCgTransInterval" + "." + inst)).stringVal();
		BigInteger y = new BigInteger(temp);
		value = y;
	}

	protected	void			m$write()				 	throws Exception
	{
		// a + b gives 4294967295, the largest unsigned 32-bit number, so the accepted range is 1
		// to 4294967295.
		long a = 4294967296L;
		long b= -1;
		long x= a + b;

		// value must be non-null, or longValue throws NullPointerException. Zero, negative numbers
		// and 4294967296 raise DevApiException, and snmpSet is not called.
		if((this.value.longValue() >= 1)
			&&(this.value.longValue() <= x))
		Snmp.snmpSet	(dc(), "cgprsCgTransInterval" + "." + inst,	new SnmpGauge32(value.longValue()));
		else
		throw new DevApiException("cgprsCgTransInterval out of range", 3, (byte)2);
	}

}
