/*
 * Exposes one read-only collision counter for an interface instance as a delta-monitored integer
 * property with "collisions" as its unit. Construction sets the fixed metadata. _$acceptCArgs then
 * binds the instance to a shadow object and names the property. m$read fetches the current integer
 * from that object each time it is called, which requires _$acceptCArgs to have been called
 * beforehand.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_locIfCollisionsprop extends IntegerPropertyDD implements GeneratedIf
{
	public Property_locIfCollisionsprop(ElementDD puplet, ElmtConstrArg caArgs)
	{ super(puplet,caArgs);
		_descriptor=Descriptor._Object;
		_isDeltaMonitoring=true;
		_units="collisions";
		_isReadonly=true;
	}

/* C$ Input args */
	public int inst;

	private static final boolean isADP=false;

	public Property_locIfCollisionsprop _$acceptCArgs(int inst)
		throws Exception
	{
		this.inst=inst;

		// The dotted identifier gets the instance number appended as its only index part.
		$so0=_dc.createSO(Dsg.get(".1.3.6.1.4.1.9.2.2.1.1.25").inst(this.inst));
		_label="locIfCollisions";
		// A previously assigned alias wins; only a null alias gets the default text.
		if (this._alias==null) _alias="Out Collisions";
		if (_label==null)_label="locIfCollisionsprop";
		if (_alias==null)_alias=_label;
		return this;
	}
	/**
	 * Transient, so it is lost on Java serialization and must be rebuilt through _$acceptCArgs.
	 */
	public transient ShadowObject $so0;

	protected void m$read()
		throws Exception
	{
		// Any exception from reading the shadow object propagates to the caller, and value is left
		// as it was.
		value=$so0.scalar().intVal();
	}
}
