/*
 * Reads an integer for each table row from the device and shows it as one of three read-only
 * authentication choices. _$acceptCArgs must run before any read. It stores the descriptor text,
 * alias and index, builds two shadow objects, and settles the label and alias. One shadow object
 * covers the whole walk and the other only the rows under sIndex. m$read(i) then picks a shadow
 * object by whether sIndex is null and folds the raw number into a label position.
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

public class Property_OSPFAuthenticationTypeProp extends ChoicePropertyDD implements GeneratedIf
{
	private final static boolean isADP = false;

	public Property_OSPFAuthenticationTypeProp(ElementDD _parent, ElmtConstrArg _args)
	{
		super(_parent, _args);
		_descriptor = Descriptor._Object;
		_labels = new String[] { "none", "simplePassword", "locallyAssigned" };
		_isReadonly = true;
	}

	public transient ShadowObject $so0;
	public transient ShadowObject $so1;
	public String sDescrip;
	public String sAlias;
	public String sIndex;

	public Property_OSPFAuthenticationTypeProp _$acceptCArgs(String p$sDescrip, String p$sAlias,
			String p$sIndex) throws Exception
	{
		sDescrip = p$sDescrip;
		sAlias = p$sAlias;
		sIndex = p$sIndex;
		// The unfiltered walk, used by m$read only when sIndex is null; the string concatenation
		// turns a null sDescrip into the text "null" rather than passing null.
		$so0 = _dc.createSO(Dsg.walk("" + sDescrip, Descriptor._Object));
		$so1 = _dc.createSO(Dsg.walk("" + sDescrip, Descriptor._Object).inst(sIndex)
				.start("").stop(new SnmpWalkStopper()
		{
			@Override
			public boolean stop() throws Exception
			{
				// Appending "." to both sides compares whole index components: with sIndex "3",
				// index ".3.7" becomes ".3.7." and the walk continues, while ".4.1" stops it.
				return !(stringIndex() + ".").startsWith("." + sIndex + ".");
			}
		}));

		_label = sDescrip;

		// sAlias only fills an alias that is not already set; the later fallback copies the label,
		// which by then can no longer be null.
		if (_alias == null)
		{
			_alias = sAlias;
		}

		if (_label == null)
		{
			_label = "OSPFAuthenticationTypeProp";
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
		int tmp;
		if (sIndex == null)
		{
			tmp = $so0.row(i).intVal();
		} else
		{
			tmp = $so1.row(i).intVal();
		}

		// Any value above simplePassword is shown as locally assigned.
		if (tmp > 1)
		{
			// Raw 5 becomes 2, "locallyAssigned"; raw 0 and 1 keep their own positions, "none" and
			// "simplePassword".
			value = 2;
		} else
		{
			value = tmp;
		}
	}
}
