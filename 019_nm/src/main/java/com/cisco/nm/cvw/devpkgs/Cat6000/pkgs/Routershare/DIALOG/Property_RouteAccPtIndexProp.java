/*
 * Exposes, as a read-only integer property, the first integer component of a table row's index.
 * _$acceptCArgs must run before any read, because it builds the walk shadow object and fixes the
 * label and alias. m$read then fetches the row by position and takes its index.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_RouteAccPtIndexProp extends IntegerPropertyDD implements GeneratedIf
{
	private static final boolean isADP        = false;

	public transient ShadowObject $so0;

	public Property_RouteAccPtIndexProp(ElementDD parent, ElmtConstrArg p_ec)
	{
		super(parent,p_ec);

		_descriptor = Descriptor._Object;



		_isReadonly = true;
	}

	public Property_RouteAccPtIndexProp _$acceptCArgs()throws Exception
	{

		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.7.1.1.1"));

        // Set without a null check, so the fallback label "RouteAccPtIndexProp" below is never
        // used.
        _label = "cgprsAccPtIndex";

		if (_alias == null)
			_alias = "Access Point Identifier";

		if (_label == null)
			_label = "RouteAccPtIndexProp";
		if (_alias == null)
			_alias = _label;

		return this;
	}

    /* read and write methods */

	protected void m$read(int index1) throws Exception
	{
		// Element 0 of the row's integer index becomes the value, so a row whose index has no
		// components throws here.
		int[] foo = $so0.row(index1).intIndex();

		value = foo[0];
	}

}//class Property_RouteAccPtIndexProp
