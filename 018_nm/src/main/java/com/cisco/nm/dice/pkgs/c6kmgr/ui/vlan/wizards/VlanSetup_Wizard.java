/*
 * Drives the VLAN setup wizard: a welcome page, three content pages (VLAN and SVI setup, access
 * ports, trunk ports) and a summary page, each built once and cached. Pages share state through
 * the public fields here, such as the cloned interface model and the VLAN number set by the VLAN
 * selection page. save walks the page chain from the first content page, commits each port wizard
 * page, then drops the clone and closes. cleanUp also drops the clone.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizard;
import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizardSummaryPage;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.ConnectionMode;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.PortMode;
import com.cisco.nm.uid.base.WizardPageBD;

import java.text.MessageFormat;

public class VlanSetup_Wizard extends DiceWizard {
	WizardPageBD[] _wizardContentPages;
	Device _device;
	DiceWizardSummaryPage _wsp;
	public Interface[] _selectedPorts;
	public String _connModeStr;
	public String _portModeStr;
	/**
	 * Set by the VLAN selection page's chooser; null before that and after save or cleanUp.
	 */
	public InterfaceModel _imCloned = null;

	/**
	 * Written by VlanSelection_Page.save.
	 */
	public int _vlanNo;

	public VlanSetup_Wizard(Device device) {
		_image = Descr
				.getInstance()
				.getResource(
						"/com/cisco/nm/dice/pkgs/c6kmgr/images/wizard/vlan_wizard.jpg");
		_title = "VLAN Setup Wizard";
		_device = device;
		setDevice(_device);
	}

	public void construct() {
		super.construct();
		setSize(688, 494);
	}

	public WizardPageBD getWelcomePage() {
		String[] steps = getWelcomeSteps();
		// Fills {0}, giving "Welcome to the VLAN Setup Wizard".
		String welcomeStr = MessageFormat.format("Welcome to the {0} Wizard",
				new Object[] { "VLAN Setup" });

		VlanWizardWelcomePage wwp = new VlanWizardWelcomePage(
				new StringBuffer().append("<html><b>").append(welcomeStr)
						.append(" </b></html>").toString(), getTitle(), steps,
				_device);
		wwp.setHelpTag("vlan_wizard");

		wwp.setWizard(this);
		return wwp;
	}

	public String getTitle() {
		String pT = new String();
		// This text goes to the welcome page as its description, not as the window title set in
		// the constructor.
		pT = "This wizard will allow you to create and configure VLANs. The wizard will walk you through Switched Virtual Interface (SVI) details, port assignments and spanning tree configuration.\n \nVLAN setup involves the following steps:";
		return pT;
	}

	public String[] getWelcomeSteps() {
		String[] wS = new String[3];
		wS[0] = "Create a VLAN and configure basic VLAN and spanning tree parameters.";

		wS[1] = "Assign access ports to the new VLAN (Optional).";

		wS[2] = "Assign trunk ports to the new VLAN (Optional).";

		return wS;
	}

	public WizardPageBD getSummaryPage() {
		// Built once; later calls return the same page.
		if (_wsp != null)
			return _wsp;
		_wsp = new WizardSummaryPage();
		_wsp.setHelpTag("vlan_wizard_4summary");
		_wsp.setWizard(this);
		return _wsp;
	}

	public WizardPageBD[] getContentPages() {
		if (_wizardContentPages != null) {
			return _wizardContentPages;
		}
		// The array order is the page order, and the step numbers 1 to 3 match it, as does
		// getNumberofSteps.
		_wizardContentPages = new WizardPageBD[3];
		VlanSelection_Page pg1 = new VlanSelection_Page(_device);
		pg1.setStepNumber(1);
		pg1.setWizard(this);
		_wizardContentPages[0] = pg1;
		PortAssignment_Page pg2 = new PortAssignment_Page(
				_device);
		pg2.setStepNumber(2);
		pg2.setWizard(this);
		_wizardContentPages[1] = pg2;
		TrunkPortAssignment_Page pg3 = new TrunkPortAssignment_Page(_device);
		pg3.setStepNumber(3);
		pg3.setWizard(this);
		_wizardContentPages[2] = pg3;

		return _wizardContentPages;
	}

	public int getNumberofSteps() {
		return 3;
	}

	public void save() throws Exception {
		WizardPageBD[] wpages = getContentPages();
		WizardPageBD wpg = wpages[0];

		// Commit every page in the chain, starting from the first content page
		while (true) {
			// Pages that are not port wizard pages, such as the summary, are skipped; commits run
			// in page order, so the VLAN page commits first.
			if ((wpg instanceof AbstractPortWizardPage)) {
				((AbstractPortWizardPage) wpg).commit();
			}

			// The chain ends when a page has no next page; if any commit throws, the loop stops
			// before the clone is released and the wizard closed.
			if (wpg.g$getNextPage() == null)
				break;
			wpg = wpg.g$getNextPage();
		}

		releaseClonedModels();
		close();
	}

	/**
	 * Matches the exact description text; null or unmatched text returns null.
	 */
	public static ConnectionMode getConnMode(String descr) {
		if (descr != null && descr.equals(ConnectionMode.switch_to_host.getDescr()))
			return ConnectionMode.switch_to_host;
		if (descr != null && descr.equals(ConnectionMode.switch_to_switch.getDescr())) {
			return ConnectionMode.switch_to_switch;
		}
		if (descr != null && descr.equals(ConnectionMode.switch_to_router.getDescr())) {
			return ConnectionMode.switch_to_router;
		}

		return null;
	}

	/**
	 * Matches the exact description text; null or unmatched text returns null.
	 */
	public static PortMode getPortMode(String descr) {
		if (descr != null && descr.equals(PortMode.access.getDescr()))
			return PortMode.access;
		if (descr != null && descr.equals(PortMode.trunk.getDescr()))
			return PortMode.trunk;
		if (descr != null && descr.equals(PortMode.routed.getDescr())) {
			return PortMode.routed;
		}
		return null;
	}

	public void cleanUp() throws Exception {
		super.cleanUp();
		releaseClonedModels();
	}

	private void releaseClonedModels() {
		_imCloned = null;
	}
}
