/*
 * Builds a group of four long-valued, read-write properties for DialogDevMonClosure166. They cover
 * CHAP, PAP and MSCHAP authentication timeouts and skipped PPP authentication. The elements are
 * created only when m$construct runs, and the first one is also kept in the public LongRWProp
 * field.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp;

class Dialog_DevMon$167 extends GroupDD {

	/**
	 * Holds the CHAP timeout element and stays null until m$construct has run.
	 */
	public Property_LongRWProp LongRWProp ; 
	private final DialogDevMonClosure166 parent;
	
	// constructors
	Dialog_DevMon$167( DialogDevMonClosure166 _parent, ElementDD _el ) throws Exception {
		super(_el);
		parent = _parent;
	}
	
	protected void m$construct() throws Exception {
		// Only the first entry gets the LongRWProp label; every entry passes chart(0), its key
		// twice, a description and 0.
		h$setElements(new ElementDD[] {
				LongRWProp = new Property_LongRWProp(	_thisElement, new ElmtConstrArg().label("LongRWProp").chart(0))._$acceptCArgs("cCdmaPppAuthChapTimeouts", "cCdmaPppAuthChapTimeouts", "CHAP Authentication Timeout", 0),
				new Property_LongRWProp(	_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cCdmaPppAuthPapTimeouts", "cCdmaPppAuthPapTimeouts", "PAP Authentication Timeout", 0),
				new Property_LongRWProp(	_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cCdmaPppAuthMschapTimeouts", "cCdmaPppAuthMschapTimeouts", "MSCHAP Authentication Timeout", 0),
				new Property_LongRWProp(	_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cCdmaPppAuthSkips", "cCdmaPppAuthSkips", "PPP Authentication Skipped", 0),

			});
	}
	
}
