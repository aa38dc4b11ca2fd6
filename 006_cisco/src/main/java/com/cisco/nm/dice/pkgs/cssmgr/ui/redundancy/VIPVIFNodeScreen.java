/*
 * Builds the top-level VIP-VIF redundancy screen: a setup wizard button above a tabbed pane that
 * holds the VIP group and the IP interface group. A RedundancyChangeListenerIf registered with the
 * CircuitsController under VIP_VIF_GUI reloads both groups and re-evaluates all buttons against
 * dm.isBox2BoxRedundancyEnabled(). construct() creates the child groups before dm is assigned, and
 * the constructor then sets the initial button states directly, in the same way the listener does.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.RedundancyChangeListenerIf;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy.wizards.RedundancyWizard;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.base.VariantType;
import com.cisco.nm.uid.library.ButtonGroupBD;

public class VIPVIFNodeScreen extends GroupBD {
	Device	       device;
	GroupBD        mainGroup;
	ButtonBD[]     buttons;
	CircuitsController dm;
	VIPRedundancyGroup vipGroup;
	IPIntRedundancyGroup intGroup;
	public VariantBD   redundancyTypes;
	RedundancyChangeListenerIf _listener;
	public VIPVIFNodeScreen(Device deviceInstance) {
		device = deviceInstance;
		construct();
		dm   = (CircuitsController)device.getModel(CircuitsController.class);
		try {
			dm.waitForState(ModelState.CONSTRUCTED);
		} catch (Exception e) {}
		//Help
		setHelpTag("VIP-VIF_redundancy_main");
		//Listener
		_listener = new RedundancyChangeListenerIf() {
			
			public void refreshUI() {
				vipGroup.updateDetails();
				intGroup.updateDetails();
				// The wizard button and both groups' edit buttons follow the box-to-box flag, so
				// editing is blocked while it is enabled.
				updateWizardButton(dm.isBox2BoxRedundancyEnabled());
				vipGroup.updateButtons(dm.isBox2BoxRedundancyEnabled());
				intGroup.updateButtons(dm.isBox2BoxRedundancyEnabled());
			}
		};
		dm.addListener(_listener, CircuitsController.VIP_VIF_GUI);

		//Update Wizard Button
		updateWizardButton(dm.isBox2BoxRedundancyEnabled());
		//Update buttons
		vipGroup.updateButtons(dm.isBox2BoxRedundancyEnabled());
		intGroup.updateButtons(dm.isBox2BoxRedundancyEnabled());
	}

	void construct() {
		//Button group
		ButtonGroupBD buttonGroup = getButtonGrp();
		
		//Group
		GroupBD group = new GroupBD();
		vipGroup = new VIPRedundancyGroup(device);
		intGroup = new IPIntRedundancyGroup(device);
		redundancyTypes = new VariantBD();
		redundancyTypes._type = VariantType.TAB;
		// Tab order is VIP redundancy first, then IP interface redundancy.
		redundancyTypes._groups = new GroupBD[] {vipGroup, intGroup};
		//Main group
		mainGroup = new GroupBD();
		mainGroup.setLabel("VIP-VIF Redundancy");
		mainGroup.add(buttonGroup, GBCHelper.getGBC(0, 0, 1, 0, FillType.HORIZONTAL).setAnchor(AnchorType.EAST));
		mainGroup.add(redundancyTypes, GBCHelper.getGBC(0, 1, 1, 1, FillType.BOTH).setGridwidth(3));
		//main
		add(mainGroup,GBCHelper.getGBC(0, 0, 1, 1, FillType.BOTH).setInsets(0, 4, 0, 0));
	}


	private ButtonGroupBD getButtonGrp() {
		buttons = new ButtonBD[] {
			new ButtonBD() {
				public void m$action() throws Exception {
					RedundancyWizard wizard = new RedundancyWizard(device);
					wizard.open();
					// An action of 0 means the wizard was confirmed; only then are ALL_GUI and
					// B2B_GUI listeners notified.
					if(wizard.getAction() == 0) {
						//fire change events
						dm.notifyChange(CircuitsController.ALL_GUI);
						dm.notifyChange(CircuitsController.B2B_GUI);
					}
				}
			},
		};
		buttons[0].setLabel("VIP-VIF Redundancy Setup");
		ButtonGroupBD btnGrp = new ButtonGroupBD(Orientation.HORIZONTAL);
		btnGrp.add(buttons);
		return btnGrp;
	}
	
	void updateWizardButton(boolean b2bEnabled) {
		// The wizard button is enabled only while box-to-box redundancy is off.
		buttons[0].setEnabled(!b2bEnabled);
	}
}
