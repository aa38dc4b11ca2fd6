/*
 * Reads one read-only integer counter addressed by two keys, an instance and an index, both given
 * to _$acceptCArgs, which builds the shadow object that m$read later turns into value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_sonetPathIntervalCVsprop extends IntegerPropertyDD implements GeneratedIf
{
	public transient ShadowObject $so0;
	public int inst;
	public int index;

	public Property_sonetPathIntervalCVsprop(ElementDD p, ElmtConstrArg a)
	{
		super(p, a);
		_descriptor = Descriptor._Object;
		_units = "Nos";
		_isReadonly = true;
	}

	public Property_sonetPathIntervalCVsprop _$acceptCArgs(int _inst, int _index) throws Exception
	{
		inst = _inst;
		index = _index;
		// inst is chained first and index second, so the cell is addressed by both values in that
		// order: inst 5 with index 3 reads the cell keyed 5 then 3.
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.39.2.1.2.1.4").inst(inst).inst(index));
		_label = "sonetPathIntervalCVs";
		if (_alias == null)
			_alias = "Code Violation";
		if (_label == null)
			_label = "sonetPathIntervalCVsprop";
		if (_alias == null)
			_alias = _label;
		return this;
	}

	protected void m$read() throws Exception
	{
		// intVal reduces the scalar to an int stored in the inherited value field; nothing is
		// written back, matching _isReadonly.
		value = $so0.scalar().intVal();
	}

	private static final boolean ADP = false;

}
