/*
 * Reads one integer cell as a read-only temperature property, with units set in the constructor
 * and display thresholds set in _acceptCArgs. _$acceptCArgs must create the shadow object before
 * the no-argument m$read dereferences it, and m$read copies the scalar into value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_ciscoEnvMonInTemperatureStatusValueprop extends IntegerPropertyDD implements GeneratedIf
{
	private static final boolean isADP = false;

	public int inst;
	public transient ShadowObject $so0;

	public Property_ciscoEnvMonInTemperatureStatusValueprop(ElementDD $parent, ElmtConstrArg $eArgs)
	{
		super($parent,$eArgs);
		_descriptor=Descriptor._Object; 			// Protected members of PropertyDD maintain a descriptor
		_units="degrees Celsius";
		_isReadonly=true;
	}

	public Property_ciscoEnvMonInTemperatureStatusValueprop _$acceptCArgs(int $instance) throws Exception
	{
		inst=$instance;
		// Dsg.get with inst(inst) addresses a single cell instead of walking a table, so m$read
		// takes no row number.
		$so0=_dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.13.1.3.1.3").inst(inst));

		_label="AirFlow Temp In";
		if (_alias==null) _alias="AirFlow Temp In";
		// The range is 10 to 60. _alert copies _max and _warning then copies _alert, so both
		// thresholds end up at 60; the order of these assignments decides what _warning receives.
		_min=10;
		_max=60;
		_alert=_max;
		_warning=_alert;
		_hasClassifier=true;
		if(_label==null) _label="ciscoEnvMonInTemperatureStatusValueprop";
		if(_alias==null) _alias=_label;

		return this;
	}

	protected void m$read() throws Exception
    {
		// The integer is stored as read; the range and thresholds set above are not applied here.
		value=$so0.scalar().intVal();
    }

}
