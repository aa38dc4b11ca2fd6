/*
 * Reads one integer instance from the device and shows it as one of six read-only row-status
 * labels. _$acceptCArgs must precede m$read(). It stores the descriptor, alias and index, builds a
 * shadow object for the instance named by sIndex, and settles the label and alias with fallbacks.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_RowStatusReadOnlyScalarProp extends
		ChoicePropertyDD implements GeneratedIf
{
	private final static boolean isADP = false;

	public Property_RowStatusReadOnlyScalarProp(ElementDD _parent,
			ElmtConstrArg _args)
	{
		super(_parent, _args);
		_descriptor = Descriptor._Object;
		_labels = new String[] { "active", "notInService", "notReady",
				"createAndGo", "createAndWait", "destroy" };
		_isReadonly = true;
	}

	public transient ShadowObject $so0;
	public String sDescrip;
	public String sAlias;
	public String sIndex;

	public Property_RowStatusReadOnlyScalarProp _$acceptCArgs(
			String p$sDescrip, String p$sAlias, String p$sIndex)
			throws Exception
	{
		sDescrip = p$sDescrip;
		sAlias = p$sAlias;
		sIndex = p$sIndex;
		// A get of one instance, read in m$read() through scalar().
		$so0 = _dc.createSO(Dsg.get("" + sDescrip, Descriptor._Object).inst(
				sIndex));

		_label = sDescrip;

		if (_alias == null)
		{
			_alias = sAlias;
		}

		if (_label == null)
		{
			_label = "RowStatusReadOnlyScalarProp";
		}

		// The alias falls back to the label only after the label default, so neither is null on
		// return.
		if (_alias == null)
		{
			_alias = _label;
		}

		return this;
	}

	@Override
	protected void m$read() throws Exception
	{
		// Raw values start at 1: raw 2 gives 1, "notInService".
		value = ($so0.scalar().intVal()) - 1;
	}
}
