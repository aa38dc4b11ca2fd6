/*
 * Reads a read-only integer counter for one instance: the constructor fixes units and read-only
 * state, _$acceptCArgs builds the shadow object for the instance, and m$read copies its scalar
 * into value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_sonetSectionCurrentCVsprop extends IntegerPropertyDD implements GeneratedIf
{
	public transient ShadowObject $so0;
	public int inst;

	public Property_sonetSectionCurrentCVsprop(ElementDD p, ElmtConstrArg a)
	{
		super(p, a);
		_descriptor = Descriptor._Object;
		// Every counter property here uses the same units text; only the identifier and labels
		// differ between them.
		_units = "Nos";
		_isReadonly = true;
	}

	public Property_sonetSectionCurrentCVsprop _$acceptCArgs(int _inst) throws Exception
	{
		inst = _inst;
		// Single key only: the instance suffix alone addresses the current value, unlike the
		// interval properties that also chain an index.
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.39.1.2.1.1.5").inst(inst));
		_label = "sonetSectionCurrentCVs";
		if (_alias == null)
			_alias = "Code Violation";
		if (_label == null)
			_label = "sonetSectionCurrentCVsprop";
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
