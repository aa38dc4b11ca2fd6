/*
 * Reads a single integer instance from the device and shows it as one of three read-only
 * authentication choices. _$acceptCArgs must run first. It records the descriptor text, alias and
 * instance index, builds one shadow object for the instance named by sIndex, and settles the label
 * and alias. m$read() then takes the scalar and folds it into a label position.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_OSPFAuthenticationTypeScalarProp extends
		ChoicePropertyDD implements GeneratedIf
{
	private final static boolean isADP = false;

	public Property_OSPFAuthenticationTypeScalarProp(ElementDD _parent,
			ElmtConstrArg _args)
	{
		super(_parent, _args);
		_descriptor = Descriptor._Object;
		_labels = new String[] { "none", "simplePassword", "locallyAssigned" };
		_isReadonly = true;
	}

	public transient ShadowObject $so0;
	public String sDescrip;
	public String sAlias;
	public String sIndex;

	public Property_OSPFAuthenticationTypeScalarProp _$acceptCArgs(
			String p$sDescrip, String p$sAlias, String p$sIndex)
			throws Exception
	{
		sDescrip = p$sDescrip;
		sAlias = p$sAlias;
		sIndex = p$sIndex;
		// This is a get of one instance rather than a walk, so m$read uses scalar() instead of
		// row(i).
		$so0 = _dc.createSO(Dsg.get("" + sDescrip, Descriptor._Object).inst(
				sIndex));

		_label = sDescrip;

		if (_alias == null)
		{
			_alias = sAlias;
		}

		if (_label == null)
		{
			_label = "OSPFAuthenticationTypeScalarProp";
		}

		// Runs after the label default, so the alias cannot be null once this method returns.
		if (_alias == null)
		{
			_alias = _label;
		}

		return this;
	}

	@Override
	protected void m$read() throws Exception
	{
		// Raw 3 becomes 2, "locallyAssigned"; raw 1 stays 1, "simplePassword".
		int tmp = $so0.scalar().intVal();

		// Any value above simplePassword is shown as locally assigned.
		if (tmp > 1)
		{
			value = 2;
		} else
		{
			value = tmp;
		}
	}
}
