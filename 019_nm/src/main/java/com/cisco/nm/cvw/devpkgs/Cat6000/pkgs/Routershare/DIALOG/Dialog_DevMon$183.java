/*
 * Eight Property_LongRWProp counters make up the inline group of DialogDevMonClosure182, set in a
 * single h$setElements call from m$construct. Each one shares _thisElement as parent and chart 0,
 * and its _$acceptCArgs call takes a name string twice, a display text and 0, in that order. The
 * first element doubles as the public LongRWProp field; the parent field holds the category passed
 * to the constructor.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

class Dialog_DevMon$183 extends com.cisco.nm.cvw.cddbase.dlg.GroupDD {


	Dialog_DevMon$183(DialogDevMonClosure182 myParent,
		com.cisco.nm.cvw.cddbase.dlg.ElementDD thisElement) throws java.lang.Exception 
	{
		// GroupDD gets thisElement as-is; the parent reference is set after the super call, as
		// Java requires the super call first.
		super(thisElement);
		this.parent = myParent;
	}

	private final DialogDevMonClosure182 parent;

	@Override
	protected void m$construct() throws java.lang.Exception {
		// Because the field assignment is an expression inside the initializer, the array slot and
		// LongRWProp get the same value from one evaluation; the seven later elements pass only
		// chart(0), no label. The trailing comma is legal and leaves the count at eight.
		h$setElements(new com.cisco.nm.cvw.cddbase.dlg.ElementDD[] {
			LongRWProp =
				new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp(_thisElement,
					new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label(
					"LongRWProp"
					).chart(0)
					)
						._$acceptCArgs(
							"cCdmaRegReqMismatchSPIErrs", 
							"cCdmaRegReqMismatchSPIErrs", 
							"SPI Mismatch", 
							0), 
			new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp(_thisElement,
					new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().chart(0)
					)
						._$acceptCArgs(
							"cCdmaRegReqMissingSSEErrs", 
							"cCdmaRegReqMissingSSEErrs", 
							"Session Extension Missing", 
							0), 
			new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp(_thisElement,
					new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().chart(0)
					)
						._$acceptCArgs(
							"cCdmaRegReqMissingMHAEErrs", 
							"cCdmaRegReqMissingMHAEErrs", 
							"Authentication extension missing", 
							0), 
			new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp(_thisElement,
					new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().chart(0)
					)
						._$acceptCArgs(
							"cCdmaRegReqDupAppTypeInVSEErrs", 
							"cCdmaRegReqDupAppTypeInVSEErrs", 
							"Duplicate Application type", 
							0), 
			new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp(_thisElement,
					new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().chart(0)
					)
						._$acceptCArgs(
							"cCdmaRegReqDupCVSEErrs", 
							"cCdmaRegReqDupCVSEErrs", 
							"Duplicate Critical Vendor", 
							0), 
			new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp(_thisElement,
					new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().chart(0)
					)
						._$acceptCArgs(
							"cCdmaRegReqAcctUnknwnAttrErrs", 
							"cCdmaRegReqAcctUnknwnAttrErrs", 
							"Unknown Accounting attribute", 
							0), 
			new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp(_thisElement,
					new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().chart(0)
					)
						._$acceptCArgs(
							"cCdmaRegReqAcctDupAttrErrs", 
							"cCdmaRegReqAcctDupAttrErrs", 
							"Duplicate accounting attribute", 
							0), 
			new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp(_thisElement,
					new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().chart(0)
					)
						._$acceptCArgs(
							"cCdmaRegReqAcctRecRetransErrs", 
							"cCdmaRegReqAcctRecRetransErrs", 
							"Sequence number & record type Same", 
							0)
			, 
		});
	}


	/**
	 * Element 0, the cCdmaRegReqMismatchSPIErrs counter; stays null if m$construct has not run.
	 */
	public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp LongRWProp;

}
