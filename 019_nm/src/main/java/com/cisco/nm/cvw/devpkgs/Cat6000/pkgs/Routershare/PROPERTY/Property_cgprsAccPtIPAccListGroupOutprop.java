/*
 * Reads and writes a per-row outbound access list number. _$acceptCArgs creates three shadow
 * objects: $so0 and $so2 walk the number column, for reading and writing. $so1 walks the column
 * that Property_cgprsAccPtIPAccListOutEnableprop writes. A write is accepted only for 1 through
 * 2699, and only when that enable column reads 1 for the same row.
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

public class Property_cgprsAccPtIPAccListGroupOutprop extends IntegerPropertyDD implements GeneratedIf
{
	public transient ShadowObject $so0, $so1, $so2;
	private static final boolean isADP = false;
public Property_cgprsAccPtIPAccListGroupOutprop(ElementDD d_mascot,ElmtConstrArg args)
{
	super(d_mascot,args);
	_descriptor = Descriptor._Object;
}
public Property_cgprsAccPtIPAccListGroupOutprop _$acceptCArgs() throws Exception
 {
	$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.1.1.12"));
	$so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.3.1.2"));
	$so2 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.1.1.12"));
	_label = "cgprsAccPtIPAccListGroupOut";
	if (_alias == null)
		_alias = "Access list from MS";
	if (_label == null)
		_label = "cgprsAccPtIPAccListGroupOutprop";
	if (_alias == null)
		_alias = _label;
	return this;
}
protected void m$read(int rowIdx) throws Exception {
	value = $so0.row(rowIdx).intVal();
}
protected void m$write(int rowIdx) throws Exception {
	int x;
	// The range check comes first: 2699 passes on to the enable check, while 2700 throws error
	// code 3 without touching the device.
	if(value >=1 && value <=2699)	 
	{
		x = $so1.row(rowIdx).intVal();
	
		// If the enable column holds 2 (the choice "false"), the write is refused with error code
		// 3. The stored number stays as it was.
		if (x==1)
		{
			$so2.row(rowIdx).set(value);
		}
		else 
		{
		throw new DevApiException("AccessListOutEnable must be set to True, to set AccessListFromMS",3); 
		}
	}
	else
	{
		throw new DevApiException("Invalid value for Access List From MS.Enter values between 1 and 2699",3);
	}
}
}
