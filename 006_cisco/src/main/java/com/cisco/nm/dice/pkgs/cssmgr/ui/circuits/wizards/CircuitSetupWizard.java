/*
 * Drives creation of a circuit, held as a Vlan object, on a device. Every page, the summary and
 * the final save share the single circuit instance. Content pages are created once, in a fixed
 * order, numbered 1 to 4 of 4. save sets the VLAN number of each member interface from the
 * circuit's name, then registers the circuit with the circuits model and closes the wizard. Only
 * the Device constructor sets device, cdm and idm. Pages and save read those fields, so they need
 * a wizard built that way.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.circuits.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizard;
import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizardPage;
import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizardSummaryPage;
import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizardWelcomePage;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.Vlan;
import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.IfTable;
import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.InterfaceController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.L2Interface;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy.wizards.CriticalSvcReporterConfigPage;
import com.cisco.nm.uid.base.WizardPageBD;
import com.cisco.nm.uid.dapi.UIDException;

import java.util.Hashtable;

public class CircuitSetupWizard extends DiceWizard {

	// Our pages
	DiceWizardWelcomePage welcomePage;
	DiceWizardSummaryPage summaryPage;
	DiceWizardPage[] contentPages;

	public Device device;

	String owner;
	String rule;
	CircuitsController cdm;
	InterfaceController idm;

	String[] vlansForRedInt;
	String[] vlansForRedVip;

	public Hashtable vlans = new Hashtable();
	public Vlan circuit = new Vlan();

	public static final String WIZARD_ERR_TITLE = "Wizard Error";

	public CircuitSetupWizard() throws UIDException {
		super();
		// constructUI runs before super.construct(), so the welcome page already exists when the
		// base construct runs.
		constructUI();
		super.construct();
		_title = "Circuit Setup Wizard";
		_image = com.cisco.nm.dice.pkgs.cssmgr.ui.Util.getImageURL("images/wizard/CircuitSetup.jpg");
	}

	public CircuitSetupWizard(Device device) throws UIDException {
		super();
		this.device = device;
		this.setDevice(device);
		// cdm receives the finished circuit in save, and idm supplies the interface table whose
		// entries save updates.
		cdm = (CircuitsController) device.getModel(CircuitsController.class);
		idm = (InterfaceController) device.getModel(InterfaceController.class);
		try {
			cdm.waitForState(ModelState.CONSTRUCTED);
			idm.waitForState(ModelState.CONSTRUCTED);
		} catch (Exception e) {
			
		}
		constructUI();
		super.construct();
		_title = "Circuit Setup Wizard";
		_image = com.cisco.nm.dice.pkgs.cssmgr.ui.Util.getImageURL("images/wizard/CircuitSetup.jpg");

	}

	public void constructUI() {
		welcomePage = new CircuitWelcomePage();
		welcomePage.setWizard(this);
	}

	public WizardPageBD getWelcomePage() {
		return welcomePage;
	}

	public void setWelcomePage() {
		welcomePage = new CircuitWelcomePage();
		welcomePage.setWizard(this);
	}

	public WizardPageBD getSummaryPage() {
		// The summary page is created only once, but its load rebuilds the preview text from the
		// circuit each time it is called. The help tag is set again on every call.
		if (summaryPage == null) {
			summaryPage = new DiceWizardSummaryPage("Summary") {
				public void load() {
					String preview = circuit.getConfigPreiview();
					this.setSummary(preview);
				}
			};
		}
		summaryPage.setHelpTag("circuit_wizard_summary");
		return summaryPage;
	}

	public WizardPageBD[] getContentPages() {
		if (contentPages != null) {
			return contentPages;
		}
		// Order matters here: CircuitIPInterfaceConfigPage.getNextPage jumps to index 2, so
		// reordering this array changes where that page leads.
		contentPages = new DiceWizardPage[] {
				new CircuitPortMembershipConfigPage(this, 1, 4), 
				new CircuitIPInterfaceConfigPage(this, 2, 4),
				new RedundantVIFConfigPage(this, 3, 4),
				new CriticalSvcReporterConfigPage(this, 4, 4) };
		// Each page is linked back to this wizard after creation.
		for (int idx = 0; idx < contentPages.length; idx++) {
			contentPages[idx].setWizard(this);
		}
		return contentPages;

	}

	public int getNumberofSteps() {
		return 5;
	}

	public void save() throws Exception {
		String newList[] = circuit.getInterfaces();
		IfTable ifTab = idm.getIfTable();
        // newList must be non-null. Each name is looked up in the interface table and given the
        // circuit's VLAN number.
        for(int i=0; i < newList.length; i++) {
            L2Interface l2Int = ifTab.getL2Interface(newList[i]);
            String vName = circuit.getName();
            // The name from index 4 onward must parse as an int. For "VLAN7", substring(4) is "7",
            // so 7 is set. A name shorter than four characters throws
            // StringIndexOutOfBoundsException, and a non-numeric tail throws
            // NumberFormatException.
            l2Int.setVlanNumber(Integer.parseInt(vName.substring(4)));
        }
		// The circuit is added under its name only after every interface is updated, and close
		// runs only if nothing above threw.
		cdm.addVlan(circuit.getName(), circuit);
		close();
	}
}
