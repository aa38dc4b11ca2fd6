/*
 * Reads one integer instance from the device and shows it as one of eight read-only state labels,
 * from "down" to "full". _$acceptCArgs must precede m$read(). It stores the descriptor, alias and
 * index, builds a shadow object for the instance named by sIndex, and fixes the label and alias
 * with fallbacks.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_RelationshipReadonlyScalarProp extends
		ChoicePropertyDD implements GeneratedIf
{
	private final static boolean isADP = false;

	public Property_RelationshipReadonlyScalarProp(ElementDD _parent,
			ElmtConstrArg _args)
	{
		super(_parent, _args);
		_descriptor = Descriptor._Object;
		// Label positions count from 0, so m$read shifts the raw value down by one to index this
		// array.
		_labels = new String[] { "down", "attempt", "init", "twoWay",
				"exchangeStart", "exchange", "loading", "full" };
		_isReadonly = true;
	}

	public transient ShadowObject $so0;
	public String sDescrip;
	public String sAlias;
	public String sIndex;

	public Property_RelationshipReadonlyScalarProp _$acceptCArgs(
			String p$sDescrip, String p$sAlias, String p$sIndex)
			throws Exception
	{
		sDescrip = p$sDescrip;
		sAlias = p$sAlias;
		sIndex = p$sIndex;
		$so0 = _dc.createSO(Dsg.get("" + sDescrip, Descriptor._Object).inst(
				sIndex));

		_label = sDescrip;

		if (_alias == null)
		{
			_alias = sAlias;
		}

		if (_label == null)
		{
			_label = "RelationshipReadonlyScalarProp";
		}

		if (_alias == null)
		{
			// Runs after the label default, so the alias is non-null on return.
			_alias = _label;
		}

		return this;
	}

	@Override
	protected void m$read() throws Exception
	{
		// Raw values start at 1: raw 1 gives 0, "down", and raw 8 gives 7, "full".
		value = ($so0.scalar().intVal()) - 1;
	}
}
