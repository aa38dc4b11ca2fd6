/*
 * Exposes one read-only rate for an interface instance, in bits per second, as an integer
 * property. Unlike the counter properties in this package, its constructor does not set
 * _isDeltaMonitoring. _$acceptCArgs binds the instance to a shadow object and sets the label and
 * alias. m$read copies the current integer from that object and requires _$acceptCArgs to have
 * created it.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_locIfInBitsSecprop extends IntegerPropertyDD implements GeneratedIf
{
	public Property_locIfInBitsSecprop(ElementDD puplet, ElmtConstrArg caArgs)
	{ super(puplet,caArgs);
		_descriptor=Descriptor._Object;
		_units="bps";
		_isReadonly=true;
	}

/* C$ Input args */
	public int inst;

	private static final boolean isADP=false;

	public Property_locIfInBitsSecprop _$acceptCArgs(int inst)
		throws Exception
	{
		this.inst=inst;

		// The single instance number is appended to the dotted identifier.
		$so0=_dc.createSO(Dsg.get(".1.3.6.1.4.1.9.2.2.1.1.6").inst(this.inst));
		_label="locIfInBitsSec";
		// An alias given before this call is kept; only a null alias takes the default text.
		if (this._alias==null) _alias="Input (Last 5min)";
		if (_label==null)_label="locIfInBitsSecprop";
		if (_alias==null)_alias=_label;
		return this;
	}
	public transient ShadowObject $so0;

	protected void m$read()
		throws Exception
	{
		// The scalar's integer form goes straight into value, with no unit conversion applied.
		value=$so0.scalar().intVal();
	}
}
