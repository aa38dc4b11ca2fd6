/*
 * Group of seven Property_LongRWProp counters that DialogDevMonClosure184 installs inline.
 * m$construct builds them all against _thisElement on chart 0, each configured by _$acceptCArgs
 * with a name string repeated twice, a caption and 0, and registers the array with h$setElements.
 * The parent category given to the constructor is kept in parent.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

class Dialog_DevMon$185 extends com.cisco.nm.cvw.cddbase.dlg.GroupDD {


	/**
	 * DialogDevMonClosure184 calls this with itself and its _category; thisElement goes straight
	 * to GroupDD.
	 */
	Dialog_DevMon$185(DialogDevMonClosure184 myParent,
		com.cisco.nm.cvw.cddbase.dlg.ElementDD thisElement) throws java.lang.Exception 
	{
		super(thisElement);
		this.parent = myParent;
	}

	private final DialogDevMonClosure184 parent;

	@Override
	protected void m$construct() throws java.lang.Exception {
		// The first entry alone is labelled and assigned to LongRWProp within the initializer; the
		// other six have no field. The comma after the last entry adds nothing, so the array has
		// seven slots.
		h$setElements(new com.cisco.nm.cvw.cddbase.dlg.ElementDD[] {
			LongRWProp =
				new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp(_thisElement,
					new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label(
					"LongRWProp"
					).chart(0)
					)
						._$acceptCArgs(
							"cCdmaRegReqDuplicateGREKeyErrs", 
							"cCdmaRegReqDuplicateGREKeyErrs", 
							"Duplicate GRE Key", 
							0), 
			new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp(_thisElement,
					new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().chart(0)
					)
						._$acceptCArgs(
							"cCdmaRegReqSameGREKeySetupRcvdErrs", 
							"cCdmaRegReqSameGREKeySetupRcvdErrs", 
							"Same GRE Key", 
							0), 
			new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp(_thisElement,
					new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().chart(0)
					)
						._$acceptCArgs(
							"cCdmaRegReqGREKeyChngNoSetupErrs", 
							"cCdmaRegReqGREKeyChngNoSetupErrs", 
							"Changed GRE Key", 
							0), 
			new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp(_thisElement,
					new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().chart(0)
					)
						._$acceptCArgs(
							"cCdmaRegReqDeRegNoSessionErrs", 
							"cCdmaRegReqDeRegNoSessionErrs", 
							"De-Registration Requests denied", 
							0), 
			new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp(_thisElement,
					new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().chart(0)
					)
						._$acceptCArgs(
							"cCdmaRegReqReRegInDisconnectErrs", 
							"cCdmaRegReqReRegInDisconnectErrs", 
							"Re-Registration Request received", 
							0), 
			new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp(_thisElement,
					new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().chart(0)
					)
						._$acceptCArgs(
							"cCdmaRegReqMemFailErrs", 
							"cCdmaRegReqMemFailErrs", 
							"Registration Request discarded", 
							0), 
			new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp(_thisElement,
					new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().chart(0)
					)
						._$acceptCArgs(
							"cCdmaRpRegReqMaxSessionReachedErrs", 
							"cCdmaRpRegReqMaxSessionReachedErrs", 
							"Registration  Request rejected due to Maximum session", 
							0)
			, 
		});
	}


	/**
	 * Refers to the cCdmaRegReqDuplicateGREKeyErrs element once m$construct has run, and is null
	 * before that.
	 */
	public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp LongRWProp;

}
