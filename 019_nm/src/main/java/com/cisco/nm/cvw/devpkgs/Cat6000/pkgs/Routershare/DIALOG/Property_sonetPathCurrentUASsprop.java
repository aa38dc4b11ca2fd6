/*
 * Binds a read-only integer property to one instance's cell of a fixed object identifier in
 * _$acceptCArgs, then fills value from that cell's scalar on each m$read call.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_sonetPathCurrentUASsprop extends IntegerPropertyDD implements GeneratedIf
{
	public transient ShadowObject $so0;
	public int inst;

	public Property_sonetPathCurrentUASsprop(ElementDD p, ElmtConstrArg a)
	{
		super(p, a);
		_descriptor = Descriptor._Object;
		_units = "Nos";
		_isReadonly = true;
	}

	public Property_sonetPathCurrentUASsprop _$acceptCArgs(int _inst) throws Exception
	{
		inst = _inst;
		// The instance number is chained onto the fixed identifier, so each inst addresses its own
		// cell of the same column; inst is also kept in its field.
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.39.2.1.1.1.6").inst(inst));
		_label = "sonetPathCurrentUASs";
		// An alias set before this call is kept; only a null alias takes this default text.
		if (_alias == null)
			_alias = "Unavailable Seconds";
		if (_label == null)
			_label = "sonetPathCurrentUASsprop";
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
