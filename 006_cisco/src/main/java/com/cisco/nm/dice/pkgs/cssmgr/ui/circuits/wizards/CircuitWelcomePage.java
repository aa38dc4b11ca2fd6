/*
 * Shows the opening page of the circuit setup wizard, with a bold welcome title, a short
 * description and the list of steps passed to the base welcome page. createContentTitle overrides
 * the base layout to place the title label in its own group. That group spans four grid columns,
 * stretches horizontally, and has a 10-pixel inset at the top and left.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.circuits.wizards;

import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizardWelcomePage;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;

public class CircuitWelcomePage extends DiceWizardWelcomePage {
	public static final String CKT_STEP_TITLE = "Circuit setup involves the following steps:";
	public static final String CKT_TITLE = "<html><b>Welcome to Circuit Setup Wizard</b><html>";
	public static final String CKT_DESCR = "This wizard will guide you in setting up a circuit and configuring redundant interfaces for the circuit.";
	public static final String CKT_WIDTH = "12345678901234567890123456789012345678901234567890123456789012345678901234567890";
	/**
	 * The first two entries match the step strings of the membership and IP interface pages, so
	 * keep this list in step with the content pages if they change.
	 */
	public static final String[] CKT_STEPS = { 
		"Configure interface membership.", 
		"Configure IP interfaces.", 
		"Configure redundant interfaces.", 
		"Configure critical services and reporters." 
	};
	/**
	 * Constructor for the CircuitWelcomePage.
	 */
	public CircuitWelcomePage() {
		super(CKT_TITLE, CKT_DESCR, null, CKT_STEPS, null, null);
		setHelpTag("circuit_setup_welcome_circuit_setup_wizard");
	}

	public void createContentTitle() {
		LabelBD label = new LabelBD();
		label.setText(CKT_TITLE);
		LayoutConstraints lc = new LayoutConstraints();

		// Row 0 and the top and left insets place the title in the upper corner of the page's root
		// group.
		lc.setGridx(0).setGridy(0).setInsets(10, 10, 0, 0);
		lc.setGridwidth(4);
		lc.setWeightx(1.0).setFill(FillType.HORIZONTAL);
		GroupBD lblGroup = new GroupBD();
		lblGroup.add(label);
		_group.add(lblGroup, lc);
	}

}
