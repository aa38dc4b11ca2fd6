/*
 * Builds a dialog group that holds one unlabelled table of nine property descriptors. When the
 * construction hook runs, it creates a Dialog_DevCon$225 table, fills it through h$set with the
 * properties, and passes that one-element array to h$setElements. Each property is created against
 * _thisElement and labelled with the same text as the field that keeps it. Each is also passed
 * through _$acceptCArgs before being stored.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_maAdvAddressprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_maAdvMaxAdvLifetimeprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_maAdvMaxIntervalprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_maAdvMaxRegLifetimeprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_maAdvMinIntervalprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_maAdvPrefixLengthInclusionprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_maAdvResponseSolicitationOnlyprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_maAdvStatusprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_maInterfaceAddressprop;

class Dialog_DevCon$224
		extends GroupDD
{
	
	/**
	 * Only stores the owner; the elements are built later in m$construct, so the public property
	 * fields stay null until that hook has run.
	 */
	Dialog_DevCon$224(final DialogDevConClosure223 _owner
			, final ElementDD _elmt)
					throws Exception {
		super(_elmt);
		owner = _owner;
	}
	
	// +------------------------------------------------------------- +
	// | Constructor                                                  |
	// +------------------------------------------------------------- +
	
	protected void m$construct()
			throws Exception {
		// Each property is assigned to its field inside the array initializer, so the field and
		// the table entry are the same object. h$set receives the properties in the order written
		// here. The table itself is not kept in a field, so nothing outside this method can reach
		// it, unlike haServiceTable in Dialog_DevCon$230.
		h$setElements(new ElementDD[]
		{
			(new Dialog_DevCon$225(this, _thisElement, new ElmtConstrArg())).h$set(new PropertyDD[]
			{
				maInterfaceAddressprop = (new Property_maInterfaceAddressprop(_thisElement, new ElmtConstrArg().label("maInterfaceAddressprop")))._$acceptCArgs(),
				maAdvMaxRegLifetimeprop = (new Property_maAdvMaxRegLifetimeprop(_thisElement, new ElmtConstrArg().label("maAdvMaxRegLifetimeprop")))._$acceptCArgs(),
				maAdvPrefixLengthInclusionprop = (new Property_maAdvPrefixLengthInclusionprop(_thisElement, new ElmtConstrArg().label("maAdvPrefixLengthInclusionprop")))._$acceptCArgs(),
				maAdvAddressprop = (new Property_maAdvAddressprop(_thisElement, new ElmtConstrArg().label("maAdvAddressprop")))._$acceptCArgs(),
				maAdvMaxIntervalprop = (new Property_maAdvMaxIntervalprop(_thisElement, new ElmtConstrArg().label("maAdvMaxIntervalprop")))._$acceptCArgs(),
				maAdvMinIntervalprop = (new Property_maAdvMinIntervalprop(_thisElement, new ElmtConstrArg().label("maAdvMinIntervalprop")))._$acceptCArgs(),
				maAdvMaxAdvLifetimeprop = (new Property_maAdvMaxAdvLifetimeprop(_thisElement, new ElmtConstrArg().label("maAdvMaxAdvLifetimeprop")))._$acceptCArgs(),
				maAdvResponseSolicitationOnlyprop = (new Property_maAdvResponseSolicitationOnlyprop(_thisElement, new ElmtConstrArg().label("maAdvResponseSolicitationOnlyprop")))._$acceptCArgs(),
				maAdvStatusprop = (new Property_maAdvStatusprop(_thisElement, new ElmtConstrArg().label("maAdvStatusprop")))._$acceptCArgs()
			})
		});
	}
	/**
	 * Creating category; set once by the constructor and never reassigned.
	 */
	private final DialogDevConClosure223 owner;
	/**
	 * Public handles to the nine properties placed in the table; each is null until m$construct
	 * assigns it.
	 */
	public Property_maInterfaceAddressprop maInterfaceAddressprop;
	public Property_maAdvMaxRegLifetimeprop maAdvMaxRegLifetimeprop;
	public Property_maAdvPrefixLengthInclusionprop maAdvPrefixLengthInclusionprop;
	public Property_maAdvAddressprop maAdvAddressprop;
	public Property_maAdvMaxIntervalprop maAdvMaxIntervalprop;
	public Property_maAdvMinIntervalprop maAdvMinIntervalprop;
	public Property_maAdvMaxAdvLifetimeprop maAdvMaxAdvLifetimeprop;
	public Property_maAdvResponseSolicitationOnlyprop maAdvResponseSolicitationOnlyprop;
	public Property_maAdvStatusprop maAdvStatusprop;
}
