/*
 * Shows a status dialog for CLI command delivery that displays the given message. On OK it closes
 * itself and its parent dialog, then opens the SVI configuration refresh dialog for the same slot.
 * Callers use one of the two create factories, which build the dialog and pass it through
 * Device.getEffDialogDD. The constructor only stores the arguments, and m$construct later builds
 * the title, category, group, status property and button from those fields.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.LabelDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.credInfo;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_Svi_Cli_Delivery_Dlg extends DialogDD implements GeneratedIf {

	private static final boolean isADP = false;

	/**
	 * Factory with an explicit device context; it returns whatever Device.getEffDialogDD gives
	 * back for the new dialog.
	 */
	public static DialogDD create(DeviceContext dc, credInfo p$loginD,
			String p$slotno,String p$messageStr, DialogDD p$parent) throws Exception {
		return Device.getEffDialogDD(new Dialog_Svi_Cli_Delivery_Dlg(dc,
				p$loginD, p$slotno,p$messageStr, p$parent));
	}

	/**
	 * Same as the other factory, but the constructor receives a null device context.
	 */
	public static DialogDD create(credInfo p$loginD, String p$slotno,String p$messageStr,
			DialogDD p$parent) throws Exception {
		return Device.getEffDialogDD(new Dialog_Svi_Cli_Delivery_Dlg(null,
				p$loginD, p$slotno,p$messageStr, p$parent));
	}

	public credInfo loginD;
	public String slotno;
	public String messageStr;
	public DialogDD parent;

	/**
	 * Only records the arguments in public fields; no elements exist until m$construct runs, and
	 * the OK action reads parent and slotno from here.
	 */
	public Dialog_Svi_Cli_Delivery_Dlg(DeviceContext dc, credInfo p$loginD,
			String p$slotno,String p$messageStr, DialogDD p$parent) throws Exception {
		super(dc);
		this.loginD = p$loginD;
		this.slotno = p$slotno;
		this.messageStr = p$messageStr;
		parent = p$parent;
	}

	/**
	 * Sets the descriptor, this object as the dialog and the title, then one category whose inline
	 * group holds a spacer label, the status property and an OK button.
	 */
	protected DialogDD m$construct() throws Exception {
		_descriptor = Descriptor._Object;
		_dialog = this;
		_title = "CLI Command(s) Delivery Status";
		h$setCategories(new CategoryDD[] { new CategoryDD(_dialog, "",
				": CLI Command(s) Delivery Status", "") {
			protected void m$construct() throws Exception {
				h$setInlineGroup(new GroupDD(_category) {
					public Property_cliDelivStatusProp cliDelivStatusProp;

					protected void m$construct() throws Exception {
						// The label alias is only spaces and a line break, which gives a blank row
						// above the status property; the property receives messageStr through
						// _$acceptCArgs.
						h$setElements(new ElementDD[] {
								new LabelDD(
										_thisElement,
										new ElmtConstrArg()
										.alias("                                                                    \n")),
										cliDelivStatusProp = new Property_cliDelivStatusProp(
												_thisElement,
												new ElmtConstrArg()
												.label("cliDelivStatusProp"))
												._$acceptCArgs(messageStr) });
						h$setButtons(new ButtonDD[] { new ButtonDD(_thisElement,
								new ElmtConstrArg().alias("OK")) {
							protected void m$action() throws Exception {

								// Closes the dialog returned by getDialog() with no argument, then
								// the one looked up for parent; the SVI refresh dialog opens only
								// if both closes return without throwing.
								com.cisco.nm.cvw.devapi.Device.getDialog().close();
								com.cisco.nm.cvw.devapi.Device.getDialog(parent).close();

								//Launches the SVI configuration refresh dialog for the slot
								com.cisco.nm.cvw.devapi.Device.openDialog(
										Dialog_sviCfgLaunchRefresh
										.create(dc(), slotno), false); 
								
							}
						}
						});
					}
				});
			}
		} });
		// Returns this, now populated with its category, group and button.
		return this;
	}
}
