/*
 * Lists eight Property_LongRWProp counters for one dialog category: DialogDevMonClosure176 creates
 * this group with itself as parent and installs it inline. Each property is parented to
 * _thisElement, charted on chart 0 and configured through _$acceptCArgs with the same name string
 * passed twice, a display text and 0. Only the first one is also kept in a field.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

class Dialog_DevMon$177 extends com.cisco.nm.cvw.cddbase.dlg.GroupDD {


	Dialog_DevMon$177(DialogDevMonClosure176 myParent,
		com.cisco.nm.cvw.cddbase.dlg.ElementDD thisElement) throws java.lang.Exception 
	{
		super(thisElement);
		this.parent = myParent;
	}

	private final DialogDevMonClosure176 parent;

	@Override
	protected void m$construct() throws java.lang.Exception {
		// Element 0 gets the label "LongRWProp" and is captured by the assignment inside the
		// initializer; elements 1 to 7 carry only chart(0) and exist only in this array. The comma
		// after the last element is allowed by Java and adds no slot, so exactly eight elements
		// are set.
		h$setElements(new com.cisco.nm.cvw.cddbase.dlg.ElementDD[] {
			LongRWProp =
				new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp(_thisElement,
					new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label(
					"LongRWProp"
					).chart(0)
					)
						._$acceptCArgs(
							"cCdmaRegReqInvPakLenErrs", 
							"cCdmaRegReqInvPakLenErrs", 
							"Invalid Packet Length", 
							0), 
			new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp(_thisElement,
					new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().chart(0)
					)
						._$acceptCArgs(
							"cCdmaRegReqInvProtocolErrs", 
							"cCdmaRegReqInvProtocolErrs", 
							"Invalid Protocol value", 
							0), 
			new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp(_thisElement,
					new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().chart(0)
					)
						._$acceptCArgs(
							"cCdmaRegReqInvFlagsErrs", 
							"cCdmaRegReqInvFlagsErrs", 
							"Invalid Flags value", 
							0), 
			new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp(_thisElement,
					new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().chart(0)
					)
						._$acceptCArgs(
							"cCdmaRegReqInvMHAEKeyErrs", 
							"cCdmaRegReqInvMHAEKeyErrs", 
							"Invalid Authentication key", 
							0), 
			new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp(_thisElement,
					new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().chart(0)
					)
						._$acceptCArgs(
							"cCdmaRegReqInvSPIErrs", 
							"cCdmaRegReqInvSPIErrs", 
							"Invalid SPI", 
							0), 
			new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp(_thisElement,
					new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().chart(0)
					)
						._$acceptCArgs(
							"cCdmaRegReqInvConnectionIDErrs", 
							"cCdmaRegReqInvConnectionIDErrs", 
							"Invalid Connection ID", 
							0), 
			new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp(_thisElement,
					new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().chart(0)
					)
						._$acceptCArgs(
							"cCdmaRegReqInvMNIDErrs", 
							"cCdmaRegReqInvMNIDErrs", 
							"Invalid MN ID", 
							0), 
			new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp(_thisElement,
					new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().chart(0)
					)
						._$acceptCArgs(
							"cCdmaRegReqInvMNIDTypeErrs", 
							"cCdmaRegReqInvMNIDTypeErrs", 
							"Invalid MN ID type", 
							0)
			, 
		});
	}


	/**
	 * Null until m$construct has run, then the same object as array element 0, the one named
	 * cCdmaRegReqInvPakLenErrs.
	 */
	public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp LongRWProp;

}
