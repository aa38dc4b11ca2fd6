/*
 * Defines a radio property with three choices, NTP, BGP4 and OSPF, that does no device access,
 * because both read and write are empty. Picking a choice therefore sends nothing to the device,
 * and a read fetches nothing. The constructor sets the choices, and _$acceptCArgs supplies a
 * default label and alias when none are set.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.RadioPropertyDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

public class Property_SelectProtocol extends RadioPropertyDD implements GeneratedIf
{

	private static final boolean isADP        = false;

	public Property_SelectProtocol(ElementDD parent, ElmtConstrArg p_ec)
	{
		super(parent,p_ec);

		_descriptor = Descriptor._Object;



		_labels = new String[] {"NTP", "BGP4", "OSPF"};
	}

	public Property_SelectProtocol _$acceptCArgs()throws Exception
	{

		if (_label == null)
			_label = "SelectProtocol";

		if (_alias == null)
			_alias = _label;

		return this;
	}

    /* read and write methods */



	protected void m$read()throws Exception {}

	protected void m$write()throws Exception {}


}
