/*
 * Runs a three-step redundancy wizard for a device: a welcome page, content pages for redundant
 * VIPs, redundant interfaces and a critical service reporter, then a summary. The pages share the
 * wizard's tables. vlans maps circuit names to working Vlan copies, while vlansForVIFRed and
 * vlansForVIPRed record the names each page selected. The summary renders a configuration preview
 * from vlans. save writes each copy back through the circuits model and closes the wizard.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizard;
import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizardPage;
import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizardSummaryPage;
import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizardWelcomePage;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.Vlan;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.uid.base.WizardPageBD;
import com.cisco.nm.uid.dapi.UIDException;

import java.util.Hashtable;

public class RedundancyWizard extends DiceWizard {
	DiceWizardWelcomePage welcomePage;
	DiceWizardSummaryPage summaryPage;
	DiceWizardPage[] contentPages;

	Device device;
	String owner;
	String rule;
	CircuitsController dm;
	String[] vlansForRedInt;
	String[] vlansForRedVip;
	/**
	 * Name-to-name tables recording which circuits the interface page and the VIP page have
	 * selected.
	 */
	Hashtable vlansForVIFRed = new Hashtable();
	Hashtable vlansForVIPRed = new Hashtable();
	/**
	 * Circuit name to edited Vlan copy; only these entries are previewed and saved.
	 */
	Hashtable vlans = new Hashtable();

	/**
	 * Without a device this constructor leaves device and dm null.
	 */
	public RedundancyWizard() throws UIDException {

		constructUI();
		super.construct();
		_title = "Redudancy Wizard";
		_image = Util.getImageURL("images/wizard/VIF_VIPSetup.jpg");
	}

	/** New wizard object * */
	public RedundancyWizard(Device dev) throws UIDException {
		device = dev;
		// set the wizard and device
		constructUI();
		setDevice(device);
		super.construct();

		dm = (CircuitsController) device
				.getModel(circuitsControllerClass == null ? (circuitsControllerClass = classForName("com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController"))
						: circuitsControllerClass);
		// Exceptions while waiting for the model are ignored and construction continues.
		try {
			dm.waitForState(ModelState.CONSTRUCTED);
		} catch (Exception e) {
		}

		_title = "Redudancy Wizard";
		_image = Util.getImageURL("images/wizard/VIF_VIPSetup.jpg");
	}

	/** Constructs all the UI components * */
	public void constructUI() {

		welcomePage = new VIPVIFWelcomePage();
		welcomePage.setWizard(this);
	}

	public WizardPageBD getWelcomePage() {

		return welcomePage;
	}

	public void setWelcomePage() {
		welcomePage = new VIPVIFWelcomePage();
		welcomePage.setWizard(this);

	}

	// summary page showing the configuration preview of the edited vlans
	public WizardPageBD getSummaryPage() {
		if (summaryPage == null) {
			// Built once; load copies the Vlan values of vlans into an array, in Hashtable order,
			// and shows the preview text dm generates for them.
			summaryPage = new DiceWizardSummaryPage("Summary") {
				public void load() {
					Object[] obj = vlans.values().toArray();
					Vlan[] vlanArray = null;
					if (obj != null) {
						vlanArray = new Vlan[obj.length];
						for (int i = 0; i < obj.length; i++) {
							vlanArray[i] = (Vlan)obj[i];
						}
					} 

					String s = dm.generateConfigPreview(vlanArray);
					setSummary(s);
				}
			};
		}
		summaryPage.setHelpTag("welcome_to_VIP_VIF_redundancy_setup_summary");
		return summaryPage;
	}

	public WizardPageBD[] getContentPages() {
		// Pages are created once and cached, each told its step number out of 3.
		if (contentPages != null) {
			return contentPages;
		}
		contentPages = new DiceWizardPage[] {
				new RedundantVipConfigPage(this, 1, 3),
				new RedundantIntConfigPage(this, 2, 3),
				new CriticalSvcReporterConfigPage(this, 3, 3) };

		for (int i = 0; i < contentPages.length; i++) {
			contentPages[i].setWizard(this);
		}
		return contentPages;
	}

	/**
	 * Matches the three content pages.
	 */
	public int getNumberofSteps() {
		return 3;
	}

	// override to handle the save process
	public void save() throws Exception {
		// apply the settings
		Object[] arr = vlans.keySet().toArray();
		if (arr == null)
			return;

		// Each key is a circuit name whose edited copy replaces the model's circuit; an exception
		// from replaceVlan leaves save before close is reached.
		for (int i = 0; i < arr.length; i++) {
			dm.replaceVlan(arr[i].toString(), (Vlan) vlans.get(arr[i]));
		}
		close();

	}
	// cached class used to look up the circuits model
	static Class circuitsControllerClass;

	/**
	 * Same helper as the panel's: a missing class becomes a NoClassDefFoundError with the cause
	 * attached.
	 */
	static Class classForName(String x0) {
		try {
			return Class.forName(x0);
		} catch (ClassNotFoundException x1) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(x1);
		}
	}
}
