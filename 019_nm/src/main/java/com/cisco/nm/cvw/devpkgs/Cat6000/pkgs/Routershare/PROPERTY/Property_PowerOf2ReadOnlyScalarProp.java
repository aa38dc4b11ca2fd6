/*
 * Reads one integer instance from the device and presents it, read-only, as a power-of-two
 * expression in seconds. _$acceptCArgs must be called before m$read(). It stores the descriptor,
 * alias and index, builds a shadow object for the instance named by sIndex, and settles the label
 * and alias with fallbacks.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_PowerOf2ReadOnlyScalarProp extends StringPropertyDD
		implements GeneratedIf
{
	private final static boolean isADP = false;

	public Property_PowerOf2ReadOnlyScalarProp(ElementDD _parent, ElmtConstrArg _args)
	{
		super(_parent, _args);
		_descriptor = Descriptor._Object;
		// Unit text shown with the value; the number itself is left as an exponent, not converted.
		_units = "sec";
		_isReadonly = true;
	}

	public transient ShadowObject $so0;
	public String sDescrip;
	public String sAlias;
	public String sIndex;

	public Property_PowerOf2ReadOnlyScalarProp _$acceptCArgs(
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
			_label = "PowerOf2ReadOnlyScalarProp";
		}

		if (_alias == null)
		{
			// Placed after the label default, so a missing alias always takes a non-null label.
			_alias = _label;
		}

		return this;
	}

	@Override
	protected void m$read() throws Exception
	{
		int iTempVal;

		iTempVal = $so0.scalar().intVal();
		// The exponent is never evaluated: raw 10 is shown as the text "2 ** 10", not 1024.
		value = "2 ** " + iTempVal;
	}
}
