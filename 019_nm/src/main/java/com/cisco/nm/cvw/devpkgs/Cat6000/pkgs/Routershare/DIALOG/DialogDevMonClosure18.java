/*
 * Builds a fixed two-property group and exposes each property through a public field, so code
 * holding this group can reach either one by name instead of by array index.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

/**
 * Group under DialogDevMonClosure17 holding two single-value properties, each labelled with its own
 * field name and charted on chart 0.
 */
class DialogDevMonClosure18 extends com.cisco.nm.cvw.cddbase.dlg.GroupDD {


	DialogDevMonClosure18(DialogDevMonClosure17 myParent,
		com.cisco.nm.cvw.cddbase.dlg.ElementDD thisElement) throws java.lang.Exception 
	{
		super(thisElement);
		this.parent = myParent;
	}

	private final DialogDevMonClosure17 parent;

	@Override
	protected void m$construct() throws java.lang.Exception {
		// The fields are assigned inside the array initializer, which is evaluated left to right,
		// so each field and its array slot hold the same _$acceptCArgs result; the first property
		// is given the argument 0, the second none.
		h$setElements(new com.cisco.nm.cvw.cddbase.dlg.ElementDD[] {
			cgprsGtpTotalNumAllocIpAddrprop =
				new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsGtpTotalNumAllocIpAddrprop(_thisElement,
					new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label(
					"cgprsGtpTotalNumAllocIpAddrprop"
					).chart(0)
					)
						._$acceptCArgs(
							0), 
			cgprsGtpChargingMsgCntprop =
				new Property_cgprsGtpChargingMsgCntprop(_thisElement,
					new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label(
					"cgprsGtpChargingMsgCntprop"
					).chart(0)
					)
						._$acceptCArgs(
				
	)
			, 
		});
	}


	public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsGtpTotalNumAllocIpAddrprop cgprsGtpTotalNumAllocIpAddrprop;
	public Property_cgprsGtpChargingMsgCntprop cgprsGtpChargingMsgCntprop;

}
