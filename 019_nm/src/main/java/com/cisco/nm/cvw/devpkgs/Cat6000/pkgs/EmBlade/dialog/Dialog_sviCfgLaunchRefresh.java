package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

/**
 * <p> Description: The Class Dialog_sviCfgLaunchRefresh.java of SVI
 * Package
 * <code>Dialog_sviCfgLaunchRefresh</code> class is responsible for creating
 * one progress category holding the SVI configuration launch group.
 * <B>overridden methods </b> m$construct </p>
 *  
 */

public class Dialog_sviCfgLaunchRefresh extends DialogDD implements GeneratedIf {

	public String slotNo;

	private static final boolean isADP = false;

	// static wrapper method
	public static DialogDD create(DeviceContext dc, String p$slotNo)
			throws Exception {
		return Device.getEffDialogDD(
                new Dialog_sviCfgLaunchRefresh(dc, p$slotNo));
	}

	// static wrapper method
	public static DialogDD create(String p$slotNo) throws Exception {
		return Device.getEffDialogDD(
                new Dialog_sviCfgLaunchRefresh(null, p$slotNo));
	}

	// constructor
	public
	Dialog_sviCfgLaunchRefresh(DeviceContext dc, String p$slotNo)
			throws Exception {
		super(dc);
		slotNo = p$slotNo;

	}

	/**
	 * <p> <b>Function:</b> Creates one progress category whose named group
	 * is the SVI configuration launch group for the slot. </p>
	 */
	@Override
	protected DialogDD m$construct() throws Exception

	{
		/*
		 * ************************************************************************
		 * ** This is for the dialog title and the category. *
		 * ***********************************
		 * *************************************
		 */

		{
			_descriptor = Descriptor._Object;
			_dialog = this;
			// The title carries no slot number, unlike the configuration dialogs.
			_title = "CiscoView Progress..";

			// Always a single category; no CLI is run and no failure branch exists, so the launch
			// group receives only the slot and the dialog.
			h$setCategories(new CategoryDD[] {
					/* Progress category starts here */
					/* ******************************************* */

					new CategoryDD(_dialog, "",
							"Progress...",
							"Help") {
						@Override
						protected void m$construct() throws Exception {
							// The group gets this dialog so it can act on the progress window
							// itself.
							h$setNamedGroup(new Group_sviCfgLaunch(
									_thisElement, new ElmtConstrArg())
									._$acceptCArgs(
											slotNo, _dialog));
						}
					} });
			return this;

		}
	}
}
