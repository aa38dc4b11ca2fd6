/*
 * Builds a group for DialogDevMonClosure164 that holds one long-valued, read-write property, bound
 * to the renegotiated-PPP-connections counter key.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp;

class Dialog_DevMon$165 extends GroupDD {

	/**
	 * It is assigned only inside m$construct and stays null before that; it is the group's sole
	 * element.
	 */
	public Property_LongRWProp LongRWProp ; 
	private final DialogDevMonClosure164 parent;
	
	// constructors
	Dialog_DevMon$165( DialogDevMonClosure164 _parent, ElementDD _el ) throws Exception {
		super(_el);
		parent = _parent;
	}
	
	protected void m$construct() throws Exception {
		h$setElements(new ElementDD[] {
				LongRWProp = new Property_LongRWProp(	_thisElement, new ElmtConstrArg().label("LongRWProp").chart(0))._$acceptCArgs("cCdmaPppRenegAnidChanges", "cCdmaPppRenegAnidChanges", "PPP connections renegotiated", 0),

			});
	}
	
}
