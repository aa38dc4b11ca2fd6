/*
 * Reads an integer for each table row and shows it as one of six row-status labels, marked
 * read-only. _$acceptCArgs must run before m$read(i). It records the descriptor, alias and index,
 * and builds a single walk that starts at sIndex and stops once a row index leaves the sIndex
 * prefix. It then sets the label and alias with fallbacks, and each read shifts the raw row value
 * down by one into a label position.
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

public class Property_RowStatusReadCreateTableProp extends ChoicePropertyDD implements GeneratedIf
{
	private final static boolean isADP = false;

	public Property_RowStatusReadCreateTableProp(ElementDD _parent, ElmtConstrArg _args)
	{
		super(_parent, _args);
		_descriptor = Descriptor._Object;
		_labels = new String[] { "active", "notInService", "notReady", "createAndGo", "createAndWait", "destroy" };

		_isReadonly = true;
	}

	public transient ShadowObject $so0;
	public String sDescrip;
	public String sAlias;
	public String sIndex;

	public Property_RowStatusReadCreateTableProp _$acceptCArgs(String p$sDescrip, String p$sAlias, String p$sIndex)
			throws Exception
	{
		sDescrip = p$sDescrip;
		sAlias = p$sAlias;
		sIndex = p$sIndex;
		// There is no unfiltered walk here, so sIndex serves as both start and prefix in every
		// case; for a null sIndex the stop prefix is the text ".null".
		$so0 = _dc.createSO(Dsg.walk("" + sDescrip, Descriptor._Object).start(sIndex).stop(new SnmpWalkStopper()
		{
			@Override
			public boolean stop() throws Exception
			{
				// With sIndex "4", index ".4.2" keeps walking and ".6.1" stops it.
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
			_label = "RowStatusReadCreateTableProp";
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
		// Raw 1 gives 0, "active"; raw 6 gives 5, "destroy".
		value = ($so0.row(i).intVal()) - 1;
	}
}
