/*
 * Builds the inline group for DialogDevMonClosure178 as nine Property_LongRWProp elements, handed
 * to GroupDD in one h$setElements call. Every element is created against _thisElement with chart
 * 0, and _$acceptCArgs supplies its name string twice, a caption such as "Invalid MSID length",
 * and a trailing 0. The group keeps the parent category reference and a single typed field for its
 * first element.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

class Dialog_DevMon$179 extends com.cisco.nm.cvw.cddbase.dlg.GroupDD {


	/**
	 * thisElement goes to GroupDD unchanged; myParent is the category that creates this group and
	 * is stored as parent.
	 */
	Dialog_DevMon$179(DialogDevMonClosure178 myParent,
		com.cisco.nm.cvw.cddbase.dlg.ElementDD thisElement) throws java.lang.Exception 
	{
		super(thisElement);
		this.parent = myParent;
	}

	private final DialogDevMonClosure178 parent;

	@Override
	protected void m$construct() throws java.lang.Exception {
		// The assignment inside the initializer runs before the second element is constructed,
		// because array initializers evaluate left to right, so LongRWProp is already set while
		// the rest are built. Only element 0 is labelled; a new counter can be appended in the
		// same shape, and the trailing comma adds no extra slot, leaving nine entries.
		h$setElements(new com.cisco.nm.cvw.cddbase.dlg.ElementDD[] {
			LongRWProp =
				new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp(_thisElement,
					new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label(
					"LongRWProp"
					).chart(0)
					)
						._$acceptCArgs(
							"cCdmaRegReqInvMSIDLenErrs", 
							"cCdmaRegReqInvMSIDLenErrs", 
							"Invalid MSID length", 
							0), 
			new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp(_thisElement,
					new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().chart(0)
					)
						._$acceptCArgs(
							"cCdmaRegReqInvOrderErrs", 
							"cCdmaRegReqInvOrderErrs", 
							"Invalid Order of Extension", 
							0), 
			new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp(_thisElement,
					new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().chart(0)
					)
						._$acceptCArgs(
							"cCdmaRegReqInvVSEErrs", 
							"cCdmaRegReqInvVSEErrs", 
							"Invalid Vendor Specific", 
							0), 
			new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp(_thisElement,
					new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().chart(0)
					)
						._$acceptCArgs(
							"cCdmaRegReqInvAppTypeInVSEErrs", 
							"cCdmaRegReqInvAppTypeInVSEErrs", 
							"Invalid Application Type", 
							0), 
			new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp(_thisElement,
					new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().chart(0)
					)
						._$acceptCArgs(
							"cCdmaRegReqInvAppSubTypeInVSEErrs", 
							"cCdmaRegReqInvAppSubTypeInVSEErrs", 
							"Invalid Sub Application type", 
							0), 
			new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp(_thisElement,
					new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().chart(0)
					)
						._$acceptCArgs(
							"cCdmaRegReqInvVendorIDInVSEErrs", 
							"cCdmaRegReqInvVendorIDInVSEErrs", 
							"Invalid Vendor ID", 
							0), 
			new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp(_thisElement,
					new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().chart(0)
					)
						._$acceptCArgs(
							"cCdmaRegReqAcctInvLenAttrErrs", 
							"cCdmaRegReqAcctInvLenAttrErrs", 
							"Invalid accounting attribute length", 
							0), 
			new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp(_thisElement,
					new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().chart(0)
					)
						._$acceptCArgs(
							"cCdmaRegReqAcctInvSeqNumErrs", 
							"cCdmaRegReqAcctInvSeqNumErrs", 
							"Invalid sequence number", 
							0), 
			new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp(_thisElement,
					new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().chart(0)
					)
						._$acceptCArgs(
							"cCdmaRegReqInvAirlinkRecErrs", 
							"cCdmaRegReqInvAirlinkRecErrs", 
							"Invalid Accounting Airlink", 
							0)
			, 
		});
	}


	/**
	 * Typed handle on element 0 (cCdmaRegReqInvMSIDLenErrs); the other eight are reachable only
	 * through the group's element array.
	 */
	public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp LongRWProp;

}
