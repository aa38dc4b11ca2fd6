/*
 * Reads an integer for each table row and shows it as one of eight read-only state labels, from
 * "down" to "full". _$acceptCArgs must run first. It records the descriptor, alias and index,
 * builds one unfiltered walk and one walk limited to rows under sIndex, and settles the label and
 * alias. m$read(i) chooses the walk by whether sIndex is null and shifts the raw value down by
 * one.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.xms.xdi.transport.shadob.SnmpWalkStopper;

public class Property_RelationshipReadonlyTableProp extends
		ChoicePropertyDD implements GeneratedIf
{
	private final static boolean isADP = false;

	public Property_RelationshipReadonlyTableProp(ElementDD _parent,
			ElmtConstrArg _args)
	{
		super(_parent, _args);
		_descriptor = Descriptor._Object;
		_labels = new String[] { "down", "attempt", "init", "twoWay",
				"exchangeStart", "exchange", "loading", "full" };
		_isReadonly = true;
	}

	public transient ShadowObject $so0;
	public transient ShadowObject $so1;
	public String sDescrip;
	public String sAlias;
	public String sIndex;

	public Property_RelationshipReadonlyTableProp _$acceptCArgs(
			String p$sDescrip, String p$sAlias, String p$sIndex)
			throws Exception
	{
		sDescrip = p$sDescrip;
		sAlias = p$sAlias;
		sIndex = p$sIndex;
		// Read by m$read only when sIndex is null.
		$so0 = _dc.createSO(Dsg.walk("" + sDescrip, Descriptor._Object));
		$so1 = _dc.createSO(Dsg.walk("" + sDescrip, Descriptor._Object).inst(sIndex).start("")
				.stop(new SnmpWalkStopper()
		{
			@Override
			public boolean stop() throws Exception
			{
				// Trailing dots compare whole components: with sIndex "1", index ".1.9" becomes
				// ".1.9." and continues, while ".2.3" stops the walk.
				return !(stringIndex() + ".").startsWith("." + sIndex + ".");
			}
		}));

		_label = sDescrip;

		if (_alias == null)
		{
			_alias = sAlias;
		}

		if (_label == null)
		{
			_label = "RelationshipReadonlyTableProp";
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
		if (sIndex == null)
		{
			value = ($so0.row(i).intVal()) - 1;
		}
		else
		{
			// Raw 5 in the filtered row gives 4, "exchangeStart".
			value = ($so1.row(i).intVal()) - 1;
		}
	}
}
