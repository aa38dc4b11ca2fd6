/*
 * Shows a status dialog for CLI command delivery that displays the given message, for a flow with
 * two parent dialogs. On OK it closes itself, then parent2 and then parent1, and opens the STE
 * configuration refresh dialog for the same slot. Callers use one of the two create factories,
 * which build the dialog and pass it through Device.getEffDialogDD. The constructor only stores
 * the arguments, and m$construct later builds the title, category, group, status property and
 * button from those fields.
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

public class Dialog_Ste_Cli_Delivery_Dlg1 extends DialogDD implements GeneratedIf {

	private static final boolean isADP = false;

	/**
	 * Factory with an explicit device context; it returns whatever Device.getEffDialogDD gives
	 * back for the new dialog.
	 */
	public static DialogDD create(DeviceContext dc, credInfo p$loginD,
			String p$slotno,String p$messageStr, DialogDD p$parent1, DialogDD p$parent2) throws Exception {
		return Device.getEffDialogDD(new Dialog_Ste_Cli_Delivery_Dlg1(dc,
				p$loginD, p$slotno,p$messageStr, p$parent1,p$parent2));
	}

	/**
	 * Same as the other factory, but the constructor receives a null device context.
	 */
	public static DialogDD create(credInfo p$loginD, String p$slotno,String p$messageStr,
			DialogDD p$parent1, DialogDD p$parent2) throws Exception {
		return Device.getEffDialogDD(new Dialog_Ste_Cli_Delivery_Dlg1(null,
				p$loginD, p$slotno,p$messageStr, p$parent1,p$parent2));
	}

	public credInfo loginD;
	public String slotno;
	public String messageStr;
	public DialogDD parent1;
	public DialogDD parent2;

	/**
	 * Only records the arguments; both parent fields are read later by the OK action, so they must
	 * refer to dialogs that getDialog can resolve when OK is pressed.
	 */
	public Dialog_Ste_Cli_Delivery_Dlg1(DeviceContext dc, credInfo p$loginD,
			String p$slotno,String p$messageStr, DialogDD p$parent1,DialogDD p$parent2) throws Exception {
		super(dc);
		this.loginD = p$loginD;
		this.slotno = p$slotno;
		this.messageStr = p$messageStr;
		parent1 = p$parent1;
		parent2 = p$parent2;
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

								// Closes in a fixed order: the dialog from getDialog() with no
								// argument, then parent2, then parent1. The refresh dialog opens
								// only if all three closes return without throwing.
								com.cisco.nm.cvw.devapi.Device.getDialog().close();
								com.cisco.nm.cvw.devapi.Device.getDialog(parent2).close();
								com.cisco.nm.cvw.devapi.Device.getDialog(parent1).close();
								//Launches the STE configuration refresh dialog for the slot
								com.cisco.nm.cvw.devapi.Device.openDialog(
										Dialog_steCfgLaunchRefresh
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
