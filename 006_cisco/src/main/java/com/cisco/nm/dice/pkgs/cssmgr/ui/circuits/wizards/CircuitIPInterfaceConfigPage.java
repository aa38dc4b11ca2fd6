/*
 * Builds the wizard step where IP interfaces are entered for the circuit, and chooses whether the
 * redundant-interface step comes next. The constructor takes the circuits model from the wizard's
 * device and waits for it to reach CONSTRUCTED. The first call to load builds the widgets. The
 * editing group and validate both work on the wizard's shared circuit object. The "Configure
 * Redundant Interfaces" checkbox drives two methods. When it is checked, validate requires at
 * least one IP interface and getNextPage moves to the third content page. When it is unchecked,
 * the wizard skips straight to the summary page.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.circuits.wizards;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizard;
import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizardPage;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.dice.pkgs.cssmgr.ui.circuits.CircuitIPInterfaceGroup;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.WizardPageBD;
import com.cisco.nm.uid.dapi.UIDException;

public class CircuitIPInterfaceConfigPage extends DiceWizardPage {
	CircuitSetupWizard wizard;
	CircuitsController dm;
	int stepNumber;
	int maxSteps;
	LabelBD title;
	ButtonBD buttons[];
	BooleanFieldBD configureRedInt;

	public static final String CKT_IPINT_DESCR = "You can configure IP interfaces for this circuit. Enter the IP interface details and click the add button.";
	public static final String CKT_IPINT_STEP_TITLE = "Configure IP Interfaces";
	public static final String CKT_IPINT_STEP = "Configure IP interfaces.";

	GroupBD mainGroup;
	CircuitIPInterfaceGroup cktScreen;

	public CircuitIPInterfaceConfigPage(DiceWizard wizard, int stepNum, int maxSteps) {
		// The cast throws ClassCastException unless the wizard passed in is a CircuitSetupWizard,
		// because the page later reads its device, circuit and contentPages.
		this.wizard = (CircuitSetupWizard) wizard;
		stepNumber = stepNum;
		this.maxSteps = maxSteps;
		dm = (CircuitsController) this.wizard.device.getModel(CircuitsController.class);
		// Any exception from the wait is caught and ignored, so the page is built even if the
		// model never reaches CONSTRUCTED.
		try {
			dm.waitForState(ModelState.CONSTRUCTED);
		} catch (Exception e) {
			
		}
		setHelpTag("circuit_setup_configure_IP_interfaces");
	}

	public void load() {
		// Because of this guard, construct runs only on the first load, and repeat loads do not
		// add a second mainGroup to _group.
		if (mainGroup == null) {
			construct();
		}
	}

	void construct() {
		LayoutConstraints lc = null;

		title = new LabelBD();
		// With stepNumber 2 and maxSteps 4 this renders a bold "Step 2 of 4: Configure IP
		// Interfaces".
		title.setText("<html><b>Step " + stepNumber + " of " + maxSteps + ": " + CKT_IPINT_STEP_TITLE + "</b></html>");
		GroupBD titleGroup = new GroupBD();
		titleGroup.add(title, GBCHelper.getGBC(0, 0, 1.0, 0, FillType.HORIZONTAL));

		LabelBD descr = new LabelBD();
		descr.setText(CKT_IPINT_DESCR);

		// The group gets the wizard's shared circuit, which is the same object validate inspects.
		cktScreen = new CircuitIPInterfaceGroup(wizard.device, wizard.circuit);

		mainGroup = new GroupBD();
		mainGroup.add(titleGroup, GBCHelper.getGBC(0, 0, 1.0, 0.0, FillType.HORIZONTAL).setGridwidth(4));
		mainGroup.add(Util.getLabelInGroup(CKT_IPINT_DESCR,90), GBCHelper.getGBC(0, 1, 1.0, 0.0,
				FillType.HORIZONTAL).setGridwidth(4).setInsets(5, 0, 5, 0));
		mainGroup.add(cktScreen, GBCHelper
				.getGBC(0, 2, 1.0, 1.0, FillType.BOTH));
		configureRedInt = new BooleanFieldBD();
		// The box starts checked, so by default the page requires an IP interface and leads to the
		// redundant-interface step.
		configureRedInt.setVal(true);
		configureRedInt.setAlias("Configure Redundant Interfaces");

		mainGroup.add(configureRedInt, GBCHelper.getGBC(0, 3, 1.0, 0.0));
		_group.add(mainGroup, GBCHelper.getGBC(0, 0, 1.0, 1.0, FillType.BOTH).setInsets(5, 5, 5, 5));
	}

	public void save() throws UIDException {

	}

	/**
	 * Both validate and getNextPage read configureRedInt, so load must run first, or they throw
	 * NullPointerException.
	 */
	public void validate() throws UIDException {
		if (configureRedInt.getVal()) {
			// A null array and an empty array are both treated as "no IP interfaces" and block the
			// step.
			if (wizard.circuit.getIPInterfaces() == null || wizard.circuit.getIPInterfaces().length == 0)
				throw new UIDException("Circuit Wizard Error", new DiceException(
						"IP Interface not configured. To continue add IP interfaces and click Next."));
		}
	}

	public WizardPageBD getNextPage() {
		// Index 2 refers to the third entry of the array built in
		// CircuitSetupWizard.getContentPages, so it depends on that array's order and on the array
		// already existing.
		if (configureRedInt.getVal())
			return wizard.contentPages[2];
		else
			return wizard.getSummaryPage();
	}

	public int getStepNumber() {
		return stepNumber;
	}

	/**
	 * The title text is fixed when construct runs, so changing the step number afterwards does not
	 * update the heading.
	 */
	public void setStepNumber(int stepNumber) {
		this.stepNumber = stepNumber;
	}

}
