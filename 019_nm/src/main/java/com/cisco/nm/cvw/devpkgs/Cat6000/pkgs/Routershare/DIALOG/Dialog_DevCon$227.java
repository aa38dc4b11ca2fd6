/*
 * Builds a dialog group holding one unlabelled Dialog_DevCon$228 table with two property
 * descriptors, faSupportedCOAprop and then faCOAStatusprop. The construction hook creates each
 * property against _thisElement, labels it with its field name and passes it through
 * _$acceptCArgs. It stores each property in a public field in the same expression that places it
 * in the table.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_faCOAStatusprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_faSupportedCOAprop;

class Dialog_DevCon$227
		extends GroupDD
{
	
	Dialog_DevCon$227(final DialogDevConClosure226 _owner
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
		h$setElements(new ElementDD[]
		{
			(new Dialog_DevCon$228(this, _thisElement, new ElmtConstrArg())).h$set(new PropertyDD[]
			{
				faSupportedCOAprop = (new Property_faSupportedCOAprop(_thisElement, new ElmtConstrArg().label("faSupportedCOAprop")))._$acceptCArgs(),
				faCOAStatusprop = (new Property_faCOAStatusprop(_thisElement, new ElmtConstrArg().label("faCOAStatusprop")))._$acceptCArgs()
			})
		});
	}
	private final DialogDevConClosure226 owner;
	/**
	 * Both property fields stay null until m$construct runs, and each then refers to the same
	 * object that sits in the table.
	 */
	public Property_faSupportedCOAprop faSupportedCOAprop;
	public Property_faCOAStatusprop faCOAStatusprop;
}
