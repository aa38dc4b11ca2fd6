/*
 * Shows one string value from the device as a read-only dialog property. The constructor marks it
 * read-only. _$acceptCArgs binds a shadow object to the object named by sDescrip at the string
 * instance sIndex, and m$read copies its string value into the property.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_StringValReadonlyScalarProp extends StringPropertyDD implements GeneratedIf
{
	private static final boolean isADP = false;
	public transient ShadowObject $so0;
	public String sDescrip;
	public String sAlias;
	public String sIndex;

	public Property_StringValReadonlyScalarProp(ElementDD c, ElmtConstrArg _cArgs)
	{
		super((c), _cArgs);
		_descriptor = Descriptor._Object;
		_isReadonly = true;
	}

	public Property_StringValReadonlyScalarProp _$acceptCArgs(String _sDescrip, String _sAlias, String _sIndex) throws Exception
	{
		sDescrip = _sDescrip;
		sAlias = _sAlias;
		sIndex = _sIndex;
		// sDescrip is both the name passed to Dsg.get and, below, the label.
		$so0 = _dc.createSO(Dsg.get("" + sDescrip, Descriptor._Object).inst(sIndex));
		_label = (sDescrip == null ? sDescrip : sDescrip);
		// An alias that is already set is kept; otherwise sAlias is used, and if that is null the
		// label is used, which is the built-in name when sDescrip is null.
		if (_alias == null)
		{
			_alias = sAlias;
		}
		if (_label == null)
		{
			_label = "StringValReadonlyScalarProp";
		}
		if (_alias == null)
		{
			_alias = _label;
		}
		return this;
	}

	protected void m$read() throws Exception
	{
		value = $so0.scalar().stringVal();
	}

}
