/*
 * Reads and writes a per-row access list number. The write path accepts only values from 1 to
 * 2699, and only when the row's inbound enable column holds 1. Reads go through $so0 and writes
 * through $so2, which walk the same column. $so1 walks the column used by
 * Property_cgprsAccPtIPAccListInEnableprop, where 1 is its "true". _$acceptCArgs must run before
 * either method.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsAccPtIPAccListGroupInprop extends IntegerPropertyDD implements GeneratedIf
{
	public transient ShadowObject $so0, $so1, $so2;
	private static final boolean isADP = false;
public Property_cgprsAccPtIPAccListGroupInprop(ElementDD d_mascot,ElmtConstrArg args)
{
	super(d_mascot,args);
	_descriptor = Descriptor._Object;
}
public Property_cgprsAccPtIPAccListGroupInprop _$acceptCArgs() throws Exception
 {
	$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.1.1.11"));
	$so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.3.1.1"));
	$so2 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.1.1.11"));
	_label = "cgprsAccPtIPAccListGroupIn";
	if (_alias == null)
		_alias = "Access list towards MS";
	if (_label == null)
		_label = "cgprsAccPtIPAccListGroupInprop";
	if (_alias == null)
		_alias = _label;
	return this;
}
protected void m$read(int rowIdx) throws Exception {
	value = $so0.row(rowIdx).intVal();
}
protected void m$write(int rowIdx) throws Exception {
	int x; 
	// Out-of-range input such as 0 or 2700 fails with error code 3 before the device is queried at
	// all.
	if(value >=1 && value <=2699)	 
	{
		x = $so1.row(rowIdx).intVal();
		// Any value other than 1 in the enable column blocks the write and nothing is sent. The
		// enable property has to be set to "true" first.
		if (x==1)
		{
			$so2.row(rowIdx).set(value);
		}
		else
		{ 
			throw new DevApiException("AccessListInEnable must be set to True , to set AccessListTowardsMS",3);
		}
	}
	else
	{
		throw new DevApiException("Invalid value for Access List Towards MS.Enter values between 1 and 2699",3);
	}
}
}
