/*
 * Group of three read-write properties placed directly in the element array, with no table around
 * them, each configured through _$acceptCArgs. cGtpGSNServiceprop takes a single 0. GaugeRWProp
 * and TruthValRWProp each get an object name passed twice, a display caption and trailing numbers.
 * The public fields hold the same objects that the group receives.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_GaugeRWProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_TruthValRWProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGtpGSNServiceprop;

class Dialog_DevCon$112 extends GroupDD {

	public Property_cGtpGSNServiceprop cGtpGSNServiceprop;

	public Property_GaugeRWProp GaugeRWProp;
	public Property_TruthValRWProp TruthValRWProp;

	private final DialogDevConClosure111 owner;

	Dialog_DevCon$112(DialogDevConClosure111 owner, ElementDD parent) throws Exception {
		super(parent);
		this.owner = owner;
	}

	protected void m$construct() throws Exception {
		h$setElements(new ElementDD[] {

		cGtpGSNServiceprop = new Property_cGtpGSNServiceprop(
				_thisElement, new ElmtConstrArg().label("cGtpGSNServiceprop"))
				._$acceptCArgs(0),
				GaugeRWProp = new Property_GaugeRWProp(
						_thisElement, new ElmtConstrArg().label("GaugeRWProp"))
						._$acceptCArgs(
								"cgdCreatePdpRequestInfoSaveTimer",
								"cgdCreatePdpRequestInfoSaveTimer",
								"Retry same GGSN Timer", 0,
								1, 65535),
				TruthValRWProp = new Property_TruthValRWProp(
						_thisElement, new ElmtConstrArg().label("TruthValRWProp"))
						._$acceptCArgs("cgdNotifEnable", "cgdNotifEnable",
								"Send GTP Director Notifications",
								0) });
	}
}
