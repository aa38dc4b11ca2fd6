/*
 * Reads a read-only integer counter keyed by instance and index: _$acceptCArgs stores both keys
 * and builds the shadow object for that cell, and m$read copies the cell's scalar into value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_sonetSectionIntervalCVsprop extends IntegerPropertyDD implements GeneratedIf
{
	public transient ShadowObject $so0;
	public int inst;
	public int index;

	public Property_sonetSectionIntervalCVsprop(ElementDD p, ElmtConstrArg a)
	{
		super(p, a);
		_descriptor = Descriptor._Object;
		_units = "Nos";
		_isReadonly = true;
	}

	public Property_sonetSectionIntervalCVsprop _$acceptCArgs(int _inst, int _index) throws Exception
	{
		inst = _inst;
		index = _index;
		// Order matters: inst is chained before index, so inst 2 with index 7 reads the cell keyed
		// 2 then 7, not 7 then 2.
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.39.1.2.2.1.5").inst(inst).inst(index));
		_label = "sonetSectionIntervalCVs";
		if (_alias == null)
			_alias = "Code Violation";
		if (_label == null)
			_label = "sonetSectionIntervalCVsprop";
		if (_alias == null)
			_alias = _label;
		return this;
	}

	protected void m$read() throws Exception
	{
		// The scalar read assumes the cell exists; with no matching cell the failure surfaces from
		// the shadow object as an exception.
		value = $so0.scalar().intVal();
	}

	private static final boolean ADP = false;

}
