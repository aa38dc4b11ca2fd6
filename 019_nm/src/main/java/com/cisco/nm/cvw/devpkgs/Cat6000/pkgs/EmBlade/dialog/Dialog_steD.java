/*
 * Builds the SSL blade configuration dialog for one slot. m$construct reads the device address and
 * loads login credentials for it. It then runs the blade state machine's module command and, if a
 * result comes back, fills the blade, supervisor and blade-data models through Extract_Clis. The
 * result string decides which of two categories exists: an error page showing that text with an OK
 * button, or a named group built from the blade data, credentials, slot and address.
 * executeModule, MyreturnBladeDB, getSupCli and getSteCli share sInfo and return null whenever the
 * cancel flag for this address and SessID is set.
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
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.CliExtract.Extract_Clis;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.ServiceBladeFSM.Blade_FSM;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.ServiceBlade_DB.Service_Blade_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.SteDataModel.Ste_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.VlanDataModel.Sup_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.LoginData;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.SessionInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.credInfo;
import com.cisco.nm.cvw.ucl.DeviceContext;

/**
 * <p>
 * Description: The Class Dialog_steD.java of SSL Package
 * <code>Dialog_steD</code> class creates one of two categories based on the
 * returned value from CLI execution.
 * <B>overridden methods </b> m$construct
 * </p>
 * 
 */

public class Dialog_steD extends DialogDD implements GeneratedIf {

	/**
	 * Slot text used in the dialog title and handed to the configuration group; set only by the
	 * constructor.
	 */
	public String slotno;
	public String ipaddress;
	public String exe;
	/**
	 * Session id paired with the device address in every cancel-flag check.
	 */
	public int SessID;
	/**
	 * These fields are filled one after another by m$construct and stay null when it stops early
	 * on a cancelled session.
	 */
	public Blade_FSM bfsm;
	public credInfo loginD;
	public Service_Blade_DB bdb;
	public Extract_Clis ext;
	public Sup_DB supdb;
	public Ste_DB stedb;

	private static final boolean isADP = false;

	// static wrapper method
	public static DialogDD create(DeviceContext dc, String p$slotno, int p$SessID)
			throws Exception {
		return Device.getEffDialogDD(new Dialog_steD(dc, p$slotno, p$SessID));
	}

	// static wrapper method
	public static DialogDD create(String p$slotno, int p$SessID) throws Exception {
		return Device.getEffDialogDD(new Dialog_steD(null, p$slotno, p$SessID));
	}

	// constructor
	public Dialog_steD(DeviceContext dc, String p$slotno, int p$SessID) throws Exception {
		super(dc);
		slotno = p$slotno;
		SessID = p$SessID;
	}

	/**
	 * <p>
	 * <b>Function:</b> Runs the CLI execution executeModule and, based on its
	 * return value, creates either a category showing the error message or
	 * the SSL blade configuration category.
	 * </p>
	 */
	@Override
	protected DialogDD m$construct() throws Exception {
		/*
		 * ************************************************************************
		 * ** This is for the dialog title and the categories.
		 * ************************************************************************
		 * **
		 */
		{
			_descriptor = Descriptor._Object;
			_dialog = this;

			// Must be assigned before getLoginValue, which reads this field instead of taking the
			// address as a parameter.
			ipaddress = dc().ipAddress();

			bfsm = new Blade_FSM();
			loginD = getLoginValue();
			// A cancelled session makes executeModule return null; the dialog is then returned
			// without categories.
			exe = executeModule(loginD, ipaddress);
			if (exe == null) {
				return this;
			}

			bdb = MyreturnBladeDB(bfsm);
			ext = new Extract_Clis(bdb);
			supdb = getSupCli(ext);
			stedb = getSteCli(ext);

			// For slot "3" this gives "SSL Blade Configuration - Slot 3".
			_title = "SSL Blade Configuration" + " - Slot " + slotno;

			// Both entries test isFailed(exe) with opposite outcomes, so exactly one is non-null:
			// for exe "Error: no response" the error page is built, and for any text without
			// "Error" the configuration category is.
			h$setCategories(new CategoryDD[] {

					// Error message
					!isFailed(exe) ? null : new CategoryDD(_dialog,
							"",
							": SSL Blade Configuration",
							"") {
						@Override
						protected void m$construct() throws Exception {
							/*
							 * ************************************************************************
							 * ** This is for just one default Group without
							 * columns. ***
							 * ***********************************
							 * *************************************
							 */
							h$setInlineGroup(new GroupDD(_category) {
								@Override
								protected void m$construct() throws Exception {
									/*
									 * ****************************************
									 * ******************** The elements are
									 * prepared: a label with the CLI result
									 * text and an OK push button.
									 * ***********************
									 * ******************************** **
									 */
									h$setElements(new ElementDD[] {
											new LabelDD(_thisElement,
													new ElmtConstrArg()
															.alias(exe) ),
											});

									// The OK button only closes the currently open dialog; nothing
									// is sent to the device.
									h$setButtons(new ButtonDD[] { new ButtonDD(
											_thisElement,
											new ElmtConstrArg().alias("OK")) {
										@Override
										protected void m$action()
												throws Exception {

											com.cisco.nm.cvw.devapi.Device.getDialog().close();

										}
									}

									});
								}
							});

						}
					},
					/* SSL blade configuration category starts here */
					/* ******************************************* */

					isFailed(exe) ? null : new CategoryDD(_dialog,
							"",
							": SSL Blade Configuration",
							"cvcat:cat6kios_ssl_configure_vlan") {
						@Override
						protected void m$construct() throws Exception {
							// The group receives the blade data model, credentials, slot, address
							// and this dialog, so stedb must already be filled when the category
							// is constructed.
							h$setNamedGroup(new Group_steConfGrp(_thisElement,
									new ElmtConstrArg())._$acceptCArgs(stedb,
									loginD,
									slotno, ipaddress, _dialog));
						}
					} });
			return this;
		}
	}

	/**
	 * Initialised with the instance, so it exists before m$construct calls the helpers that check
	 * the cancel flag.
	 */
	public SessionInfo sInfo = new SessionInfo();

	/**
	 * Checks the cancel flag for the passed address rather than the field, then returns the state
	 * machine's result text, which m$construct tests with isFailed.
	 */
	public String executeModule(credInfo loginDB, String ipaddress)
			throws Exception {

		boolean isCancel = sInfo.checkCancelFlag(ipaddress, SessID);
		if (isCancel) {
			return null;
		}
		return (bfsm.executeSteModuleFSM(loginDB, ipaddress, dc(), SessID));

	}

	/**
	 * Returns null instead of the blade database when the session has been cancelled since the
	 * previous step.
	 */
	public Service_Blade_DB MyreturnBladeDB(Blade_FSM Bfsm) {
		boolean isCancel = sInfo.checkCancelFlag(ipaddress, SessID);
		if (isCancel) {
			return null;
		}
		else
			return (Bfsm.returnBladeDB());
	}

	public Sup_DB getSupCli(Extract_Clis cli) {
		boolean isCancel = sInfo.checkCancelFlag(ipaddress, SessID);
		if (isCancel) {
			return null;
		}
		else
			return (cli.populateNgetSupClis());
	}

	/**
	 * Unlike getSupCli, passes the device context to the extraction.
	 */
	public Ste_DB getSteCli(Extract_Clis cli) {
		boolean isCancel = sInfo.checkCancelFlag(ipaddress, SessID);
		if (isCancel) {
			return null;
		}
		else
			return (cli.populateNgetSteClis(dc()));
	}

	public credInfo getLoginValue() {
		LoginData LD = new LoginData();
		return (LD.getLoginData(ipaddress));
	}

	/**
	 * Case-sensitive substring test: "Error 5" counts as failed but "error 5" does not. A null
	 * argument throws NullPointerException, which m$construct avoids by returning before any call.
	 */
	public boolean isFailed(String errorstr) {

		if (errorstr.indexOf("Error") != -1)
			return true;
		else
			return false;
	}

	/**
	 * Never returns false: a failed string is thrown as a DevApiException carrying that same text.
	 */
	public boolean showErrorMessage(String error) throws DevApiException {

		if (isFailed(error))
			throw new DevApiException(error);
		else
			return true;
	}

	/**
	 * Reads stedb, so it is only usable after m$construct has filled it; a size of zero or less
	 * counts as no data.
	 */
	public boolean isNoData() {

		int size = stedb.getSteSize();
		if (size > 0) {
			return false;
		}
		else {
			return true;
		}
	}

}
