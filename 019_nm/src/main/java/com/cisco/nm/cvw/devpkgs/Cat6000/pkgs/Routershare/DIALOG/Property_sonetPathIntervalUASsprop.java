/*
 * Reads a read-only integer counter keyed by instance and index: _$acceptCArgs records both keys,
 * sets label and alias, and builds the shadow object whose scalar m$read stores in value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_sonetPathIntervalUASsprop extends IntegerPropertyDD implements GeneratedIf
{
	public transient ShadowObject $so0;
	public int inst;
	public int index;

	public Property_sonetPathIntervalUASsprop(ElementDD p, ElmtConstrArg a)
	{
		super(p, a);
		_descriptor = Descriptor._Object;
		_units = "Nos";
		_isReadonly = true;
	}

	public Property_sonetPathIntervalUASsprop _$acceptCArgs(int _inst, int _index) throws Exception
	{
		inst = _inst;
		index = _index;
		// Differs from the sibling interval counters only in the final column number of the
		// identifier; the inst and index suffix is built the same way.
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.39.2.1.2.1.5").inst(inst).inst(index));
		_label = "sonetPathIntervalUASs";
		if (_alias == null)
			_alias = "Unavailable Seconds";
		if (_label == null)
			_label = "sonetPathIntervalUASsprop";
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
