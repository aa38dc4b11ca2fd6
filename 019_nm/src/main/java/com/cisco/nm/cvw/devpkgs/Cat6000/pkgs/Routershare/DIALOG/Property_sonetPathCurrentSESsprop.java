/*
 * Reads one read-only integer counter from the device for a given instance: the constructor fixes
 * descriptor, units and read-only state, _$acceptCArgs binds the instance to a shadow object for
 * one fixed object identifier, and m$read copies that object's scalar into value, so _$acceptCArgs
 * must run before any read.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_sonetPathCurrentSESsprop extends IntegerPropertyDD implements GeneratedIf
{
	/**
	 * Null until _$acceptCArgs assigns it, so an earlier m$read throws NullPointerException; being
	 * transient, Java serialization skips it and it comes back null.
	 */
	public transient ShadowObject $so0;
	public int inst;

	public Property_sonetPathCurrentSESsprop(ElementDD p, ElmtConstrArg a)
	{
		super(p, a);
		_descriptor = Descriptor._Object;
		_units = "Nos";
		_isReadonly = true;
	}

	public Property_sonetPathCurrentSESsprop _$acceptCArgs(int _inst) throws Exception
	{
		inst = _inst;
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.39.2.1.1.1.4").inst(inst));
		_label = "sonetPathCurrentSESs";
		if (_alias == null)
			_alias = "Severely Errored Seconds";
		if (_label == null)
			_label = "sonetPathCurrentSESsprop";
		if (_alias == null)
			_alias = _label;
		return this;
	}

	protected void m$read() throws Exception
	{
		value = $so0.scalar().intVal();
	}

	private static final boolean ADP = false;

}
