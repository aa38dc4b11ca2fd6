/*
 * Reads a read-only integer counter for one instance and index, built in _$acceptCArgs as a
 * single-cell shadow object and copied into value by m$read.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_sonetPathIntervalSESsprop extends IntegerPropertyDD implements GeneratedIf
{
	public transient ShadowObject $so0;
	public int inst;
	public int index;

	public Property_sonetPathIntervalSESsprop(ElementDD p, ElmtConstrArg a)
	{
		super(p, a);
		_descriptor = Descriptor._Object;
		_units = "Nos";
		_isReadonly = true;
	}

	public Property_sonetPathIntervalSESsprop _$acceptCArgs(int _inst, int _index) throws Exception
	{
		inst = _inst;
		index = _index;
		// Both keys are needed: chaining only inst would address a different, shorter identifier
		// than the cell keyed by inst and index.
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.39.2.1.2.1.3").inst(inst).inst(index));
		_label = "sonetPathIntervalSESs";
		if (_alias == null)
			_alias = "Severely Errored Seconds";
		if (_label == null)
			_label = "sonetPathIntervalSESsprop";
		if (_alias == null)
			_alias = _label;
		return this;
	}

	/**
	 * Each call reads the scalar afresh through $so0, so value reflects the latest fetch, not the
	 * one at setup.
	 */
	protected void m$read() throws Exception
	{
		value = $so0.scalar().intVal();
	}

	private static final boolean ADP = false;

}
