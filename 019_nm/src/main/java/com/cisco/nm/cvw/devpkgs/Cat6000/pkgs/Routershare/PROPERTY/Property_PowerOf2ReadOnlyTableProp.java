/*
 * Reads an integer for each table row from the device and shows each, read-only, as a power-of-two
 * expression. _$acceptCArgs must run first. It records the descriptor, alias and index and builds
 * one walk that starts at sIndex and ends once a row index leaves the sIndex prefix. It then sets
 * the label and alias with fallbacks, and m$read(i) formats row i.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.xms.xdi.transport.shadob.SnmpWalkStopper;

public class Property_PowerOf2ReadOnlyTableProp extends StringPropertyDD
		implements GeneratedIf
{
	private final static boolean isADP = false;

	public Property_PowerOf2ReadOnlyTableProp(ElementDD _parent, ElmtConstrArg _args)
	{
		super(_parent, _args);
		_descriptor = Descriptor._Object;
		_isReadonly = true;
	}

	public transient ShadowObject $so0;
	public String sDescrip;
	public String sAlias;
	public String sIndex;

	public Property_PowerOf2ReadOnlyTableProp _$acceptCArgs(
			String p$sDescrip, String p$sAlias, String p$sIndex)
			throws Exception
	{
		sDescrip = p$sDescrip;
		sAlias = p$sAlias;
		sIndex = p$sIndex;
		$so0 = _dc.createSO(Dsg.walk("" + sDescrip, Descriptor._Object)
				.start(sIndex).stop(new SnmpWalkStopper()
		{
			@Override
			public boolean stop() throws Exception
			{
				// Stops at the first row whose index does not begin with "." plus sIndex: with
				// sIndex "2", index ".2.4" continues the walk and ".5.1" ends it.
				return !stringIndex().startsWith("." + sIndex);
			}
		}));

		_label = sDescrip;

		if (_alias == null)
		{
			_alias = sAlias;
		}

		if (_label == null)
		{
			_label = "PowerOf2ReadOnlyTableProp";
		}

		if (_alias == null)
		{
			_alias = _label;
		}

		return this;
	}

	@Override
	protected void m$read(int i) throws Exception
	{
		int iTempVal;

		iTempVal = $so0.row(i).intVal();
		// Raw 7 in row i becomes the text "2 ** 7"; this class sets no units, unlike the scalar
		// variant.
		value = "2 ** " + iTempVal;
	}
}
