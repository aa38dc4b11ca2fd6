/*
 * Reads and writes a per-row integer whose write path accepts only 0 to 168 inclusive. Reading
 * copies the row's value through $so0. Writing range-checks value and then sends it through $so1,
 * which walks the same column. _$acceptCArgs must be called first to create both shadow objects.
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

public class Property_cgprsAccPtIdlePdpPurgeTimerprop extends IntegerPropertyDD implements GeneratedIf
{
	public transient ShadowObject $so0, $so1;
	private static final boolean isADP = false;
public Property_cgprsAccPtIdlePdpPurgeTimerprop(ElementDD d_mascot,ElmtConstrArg args)
{
	super(d_mascot,args);
	_descriptor = Descriptor._Object;
}
public Property_cgprsAccPtIdlePdpPurgeTimerprop _$acceptCArgs() throws Exception
 {
	$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.1.1.20"));
	$so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.1.1.20"));
	_label = "cgprsAccPtIdlePdpPurgeTimer";
	if (_alias == null)
		_alias = "Max Idle Time";
	if (_label == null)
		_label = "cgprsAccPtIdlePdpPurgeTimerprop";
	if (_alias == null)
		_alias = _label;
	return this;
}
protected void m$read(int rowIdx) throws Exception {
	value = $so0.row(rowIdx).intVal();
}
protected void m$write(int rowIdx) throws Exception {
	// Both ends are allowed: 0 and 168 are written. A value of -1 or 169 raises error code 3 and
	// leaves the device untouched.
	if(value >= 0 && value <= 168)
	{
		$so1.row(rowIdx).set(value);	
	}
	else
	{
		// Reads are not range-checked, so a device value above 168 still shows up in value. It
		// would then be rejected if written back unchanged.
		throw new DevApiException("Invalid value for Max Idle Time. Enter values between 0 and 168",3);
	}		
}
}
