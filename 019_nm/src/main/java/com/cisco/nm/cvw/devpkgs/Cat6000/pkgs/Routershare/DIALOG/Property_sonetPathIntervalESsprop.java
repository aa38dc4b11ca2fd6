/*
 * Reads a read-only integer counter keyed by instance and index: _$acceptCArgs stores both keys
 * and builds a single-cell shadow object, and m$read copies its scalar into value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_sonetPathIntervalESsprop extends IntegerPropertyDD implements GeneratedIf
{
	public transient ShadowObject $so0;
	public int inst;
	public int index;

	public Property_sonetPathIntervalESsprop(ElementDD p, ElmtConstrArg a)
	{
		super(p, a);
		_descriptor = Descriptor._Object;
		_units = "Nos";
		_isReadonly = true;
	}

	public Property_sonetPathIntervalESsprop _$acceptCArgs(int _inst, int _index) throws Exception
	{
		inst = _inst;
		index = _index;
		// This column is also the one Property_sonetPathIntervalNumberprop walks; here one fixed
		// cell is read instead of walking every row.
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.39.2.1.2.1.2").inst(inst).inst(index));
		_label = "sonetPathIntervalESs";
		if (_alias == null)
			_alias = "Errored Seconds";
		if (_label == null)
			_label = "sonetPathIntervalESsprop";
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
