/*
 * Supplies a read-only choice property with a single label, ipv4, and no device access. m$read
 * sets value to 0, the position of that sole label, on every call.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

public class Property_Addresstypeprop
extends ChoicePropertyDD
implements GeneratedIf
{
	private static final boolean isADP = false;

	protected void m$read()
	throws Exception
	{
		value = 0;
	}

	public	Property_Addresstypeprop
	(
			ElementDD		parent,
			ElmtConstrArg	elmtConstrArg
	)
	{
		super( parent, elmtConstrArg );
		_descriptor = Descriptor._Object;	// default descriptor
		_labels = new String[] { "ipv4" };	// default labels
		_isReadonly = true;
	}

	public	Property_Addresstypeprop
	_$acceptCArgs()
	throws Exception
	{
		// Only the fallback label and alias are set here; with no preset alias, both become the
		// class name text.
		if ( _label == null ) {
			_label = "Addresstypeprop";
		}
		if ( _alias == null ) {
			_alias = _label;
		}
		return this;
	}
}
