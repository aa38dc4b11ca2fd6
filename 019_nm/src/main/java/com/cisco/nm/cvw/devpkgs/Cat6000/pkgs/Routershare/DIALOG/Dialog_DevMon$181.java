/*
 * Supplies the seven counters shown by the category DialogDevMonClosure180: each is a
 * Property_LongRWProp charted on chart 0 and configured by _$acceptCArgs with the same name string
 * twice, a display text and 0. The constructor stores the parent category and passes thisElement
 * to GroupDD; m$construct then fills the group in array order.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

class Dialog_DevMon$181 extends com.cisco.nm.cvw.cddbase.dlg.GroupDD {


	Dialog_DevMon$181(DialogDevMonClosure180 myParent,
		com.cisco.nm.cvw.cddbase.dlg.ElementDD thisElement) throws java.lang.Exception 
	{
		super(thisElement);
		this.parent = myParent;
	}

	/**
	 * The creating category, as passed to the constructor.
	 */
	private final DialogDevMonClosure180 parent;

	@Override
	protected void m$construct() throws java.lang.Exception {
		// Of the seven entries only the first is labelled "LongRWProp" and captured in the field;
		// the rest are anonymous and reachable through the array alone. A comma after the final
		// entry is valid in a Java array initializer and does not create an eighth slot.
		h$setElements(new com.cisco.nm.cvw.cddbase.dlg.ElementDD[] {
			LongRWProp =
				new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp(_thisElement,
					new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label(
					"LongRWProp"
					).chart(0)
					)
						._$acceptCArgs(
							"cCdmaRegReqInitNoSetupErrs", 
							"cCdmaRegReqInitNoSetupErrs", 
							"Airlink Setup record not received", 
							0), 
			new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp(_thisElement,
					new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().chart(0)
					)
						._$acceptCArgs(
							"cCdmaRegReqStartBeforeSetupErrs", 
							"cCdmaRegReqStartBeforeSetupErrs", 
							"Airlink Start record received", 
							0), 
			new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp(_thisElement,
					new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().chart(0)
					)
						._$acceptCArgs(
							"cCdmaRegReqStartOnCloseErrs", 
							"cCdmaRegReqStartOnCloseErrs", 
							"Airlink Start Record for De-Registration Request ", 
							0), 
			new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp(_thisElement,
					new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().chart(0)
					)
						._$acceptCArgs(
							"cCdmaRegReqStartOnActiveErrs", 
							"cCdmaRegReqStartOnActiveErrs", 
							"Airlink Start record received for active session", 
							0), 
			new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp(_thisElement,
					new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().chart(0)
					)
						._$acceptCArgs(
							"cCdmaRegReqStopOnDormantErrs", 
							"cCdmaRegReqStopOnDormantErrs", 
							"Airlink Stop record  for Dormant Session  ", 
							0), 
			new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp(_thisElement,
					new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().chart(0)
					)
						._$acceptCArgs(
							"cCdmaRegReqInitRcvdStopErrs", 
							"cCdmaRegReqInitRcvdStopErrs", 
							"Airlink Stop record for Initial Registration", 
							0), 
			new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp(_thisElement,
					new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().chart(0)
					)
						._$acceptCArgs(
							"cCdmaRegReqInitRcvdSDBErrs", 
							"cCdmaRegReqInitRcvdSDBErrs", 
							"Airlink SDB received", 
							0)
			, 
		});
	}


	/**
	 * Holds whatever _$acceptCArgs returned for element 0, whose declared type must be assignable
	 * to this field; null before m$construct.
	 */
	public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp LongRWProp;

}
