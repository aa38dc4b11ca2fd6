/*
 * Reads one read-only integer counter for a given instance, binding it to a fixed identifier in
 * _$acceptCArgs and refreshing value from the device on each m$read.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_sonetSectionCurrentSEFSsprop extends IntegerPropertyDD implements GeneratedIf
{
	public transient ShadowObject $so0;
	public int inst;

	public Property_sonetSectionCurrentSEFSsprop(ElementDD p, ElmtConstrArg a)
	{
		super(p, a);
		_descriptor = Descriptor._Object;
		_units = "Nos";
		_isReadonly = true;
	}

	public Property_sonetSectionCurrentSEFSsprop _$acceptCArgs(int _inst) throws Exception
	{
		inst = _inst;
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.39.1.2.1.1.4").inst(inst));
		_label = "sonetSectionCurrentSEFSs";
		// Kept only when no alias was supplied beforehand; a non-null alias from earlier setup
		// wins over this text.
		if (_alias == null)
			_alias = "Severely Errored Framing Seconds";
		if (_label == null)
			_label = "sonetSectionCurrentSEFSsprop";
		if (_alias == null)
			_alias = _label;
		return this;
	}

	protected void m$read() throws Exception
	{
		// intVal converts the fetched scalar to int; a call before _$acceptCArgs fails because
		// $so0 is still null.
		value = $so0.scalar().intVal();
	}

	private static final boolean ADP = false;

}
