/*
 * Builds the first wizard step, where interfaces are chosen for membership in the circuit. It
 * follows the same lifecycle as the IP interface page. The constructor fetches the circuits model
 * and waits for CONSTRUCTED. The first load builds the widgets around a membership group tied to
 * the wizard's device and shared circuit. save calls setVlanID on that group. The page does not
 * override getNextPage, so moving to the next step is left to the base wizard page.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.circuits.wizards;

import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizardPage;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.dice.pkgs.cssmgr.ui.circuits.CircuitPortMembershipGroup;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.dapi.UIDException;

public class CircuitPortMembershipConfigPage extends DiceWizardPage {
	CircuitSetupWizard wizard;
	CircuitsController dm;
	int stepNumber;
	int maxSteps;
	LabelBD title;
	ButtonBD buttons[];

	public static final String CKT_PHY_DESCR = "You can select multiple interfaces from the available list and add them to the circuit.";
	public static final String CKT_PHY_STEP_TITLE = "Configure Interface Membership";
	public static final String CKT_PHY_STEP = "Configure interface membership.";

	GroupBD mainGroup;
	CircuitPortMembershipGroup cktScreen;

	public CircuitPortMembershipConfigPage(CircuitSetupWizard wizard, int stepNum, int maxSteps) {
		this.wizard = wizard;
		stepNumber = stepNum;
		this.maxSteps = maxSteps;
		dm = (CircuitsController) wizard.device.getModel(CircuitsController.class);
		// Exceptions from the wait are swallowed, so page creation goes on even if the model is
		// not ready.
		try {
			dm.waitForState(ModelState.CONSTRUCTED);
		} catch (Exception e) {
			
		}
		setHelpTag("circuit_setup_configure_interface_membership");
	}

	public void load() {
		// The null check keeps load from building and adding the layout more than once.
		if (mainGroup == null) {
			construct();
		}
	}

	void construct() {
		LayoutConstraints lc = null;

		title = new LabelBD();
		// For step 1 of 4 this shows "Step 1 of 4: Configure Interface Membership" in bold.
		title.setText("<html><b>Step " + stepNumber + " of " + maxSteps + ": " + CKT_PHY_STEP_TITLE + "</b></html>");
		GroupBD titleGroup = new GroupBD();
		titleGroup.add(title, GBCHelper.getGBC(0, 0, 1.0, 0, FillType.HORIZONTAL));

		LabelBD descr = new LabelBD();
		descr.setText(CKT_PHY_DESCR);

		// The group receives the wizard's device and the shared circuit, which the later pages and
		// the wizard's save also read.
		cktScreen = new CircuitPortMembershipGroup(wizard.device, wizard.circuit);

		mainGroup = new GroupBD();
		mainGroup.add(titleGroup, GBCHelper.getGBC(0, 0, 1.0, 0.0, FillType.HORIZONTAL).setGridwidth(4));
		mainGroup.add(Util.getLabelInGroup(CKT_PHY_DESCR,90), GBCHelper.getGBC(0, 1, 1.0, 0.0,
				FillType.HORIZONTAL).setGridwidth(4).setInsets(5, 0, 5, 0));
		mainGroup.add(cktScreen, GBCHelper
				.getGBC(0, 2, 1.0, 1.0, FillType.BOTH));

		_group.add(mainGroup, GBCHelper.getGBC(0, 0, 1.0, 1.0, FillType.BOTH).setInsets(5, 5, 5, 5));
	}

	public void save() throws UIDException {
		// cktScreen exists only after load has run construct, so calling save earlier throws
		// NullPointerException.
		cktScreen.setVlanID();
	}

	public void validate() throws Exception {
		
	}

	public int getStepNumber() {
		return stepNumber;
	}

	public void setStepNumber(int stepNumber) {
		this.stepNumber = stepNumber;
	}

}
