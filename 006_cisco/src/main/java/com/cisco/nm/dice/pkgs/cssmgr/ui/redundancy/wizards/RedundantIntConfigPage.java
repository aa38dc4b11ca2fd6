/*
 * Second wizard step, where the user picks circuits and adds redundant interfaces to their IP
 * interfaces. load builds the widgets on first use, embedding a RedundantIntGroup that reads the
 * wizard's vlansForVIFRed as its current selection. Its setVlans writes the new selection back and
 * keeps wizard.vlans holding copies only for circuits chosen here or on the VIP page. save and
 * validate do nothing, so edits reach the device only through the wizard's own save.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizardPage;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.Vlan;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.util.Cloner;

import java.util.Enumeration;
import java.util.Hashtable;

public class RedundantIntConfigPage extends DiceWizardPage {

	public static final String DESCR = "Select circuits to configure redundant interfaces. Select an IP Interface in the tree and \nclick Add to configure redundant interface.";
	public static final String STEP_TITLE = "Configure Redundant Interfaces";
	public static final String STEP = "Configure redundant interfaces.";

	RedundancyWizard wizard;
	int stepNumber, maxSteps;
	LabelBD title;
	ButtonBD[] buttons;
	Device device;
	GroupBD mainGroup;

	/**
	 * Passed to the embedded group when the page is built.
	 */
	boolean disableVlanSelection = false;
	RedundantIntGroup intScreen;

	public RedundantIntConfigPage(RedundancyWizard wiz, int s, int m) {
		super();
		wizard = wiz;
		stepNumber = s;
		maxSteps = m;

		device = wizard.device;
		setHelpTag("configure_redundant_interface");
	}

	public void load() {
		// The null check makes construct run only once, so revisiting the step keeps the existing
		// widgets and selection.
		if (mainGroup == null)
			construct();

	}

	public void g$onDisplay() throws Exception {
	}

	void construct() {
		LayoutConstraints lc = null;

		// title label
		title = new LabelBD();
		title.setText("<html><b>Step " + stepNumber + " of " + maxSteps + ": "
				+ STEP_TITLE + "</b></html>");
		GroupBD titleGroup = new GroupBD();
		titleGroup.add(title, GBCHelper.getGBC(0, 0, 1.0, 0.0,
				FillType.HORIZONTAL));

		LabelBD descr = new LabelBD();
		descr.setText(DESCR);
		// The wizard's shared table of edited circuits, handed to the group; stays null without a
		// wizard.
		Hashtable usedVlans = null;
		if (wizard != null)
			usedVlans = wizard.vlans;

		intScreen = new RedundantIntGroup(device, usedVlans,
				disableVlanSelection) {

			public Hashtable getSelectedVlans() {

				Hashtable sVlans = null;
				if (wizard != null)
					sVlans = wizard.vlansForVIFRed;
				return sVlans;

			}

			// The interface-page selection is cleared first, so each call replaces the previous
			// selection instead of adding to it.
			public void setVlans(String[] selectedvlans) {
				wizard.vlansForVIFRed.clear();
				// With nothing selected, every circuit the VIP page has not chosen is dropped;
				// e.g. vlans holds A and B, the VIP page holds B, so A's copy is removed.
				if (selectedvlans == null) {
					// No selection: vlans that are not part of vipred
					// can be removed from the list.
					Enumeration arr = wizard.vlans.keys();
					while (arr.hasMoreElements()) {
						String vName = arr.nextElement().toString();
						if (wizard.vlansForVIFRed.get(vName) == null
								&& wizard.vlansForVIPRed.get(vName) == null) {
							// remove it
							try {
								wizard.vlans.remove(vName);
							} catch (Exception e) {

							}
						}
					}
					return;
				}

				for (int i = 0; i < selectedvlans.length; i++) {
					// selected vlans are stored
					wizard.vlansForVIFRed.put(selectedvlans[i],
							selectedvlans[i]);

					// A circuit without a working copy gets a deep clone of the model's Vlan, so
					// edits stay off the model until the wizard saves; a failed clone is ignored,
					// leaving the name selected but with no copy.
					if (wizard.vlans.get(selectedvlans[i]) == null) {
						Vlan ckt = dm.getVLAN(selectedvlans[i]);
						try {
							wizard.vlans.put(selectedvlans[i], Cloner
									.deepClone(ckt));
							wizard.vlansForVIFRed.put(selectedvlans[i],
									selectedvlans[i]);
						} catch (Exception e) {
						}
					} else {
						// check to see VIP has something for this vlan, if not
						// remove
						if (wizard.vlansForVIPRed.get(selectedvlans[i]) == null
								&& wizard.vlansForVIFRed
										.get(selectedvlans[i]) == null) {
							// remove it
							wizard.vlans.remove(selectedvlans[i]);
						}
					}
				}

				// we don't want vlans which are not there in vlansForVip and
				// vlansForVIF
				Enumeration arr = wizard.vlans.keys();
				// Circuits deselected here and not chosen on the VIP page lose their copies, along
				// with any edits made to them.
				while (arr.hasMoreElements()) {
					String vName = arr.nextElement().toString();
					if (wizard.vlansForVIFRed.get(vName) == null
							&& wizard.vlansForVIPRed.get(vName) == null) {
						// remove it
						try {
							wizard.vlans.remove(vName);
						} catch (Exception e) {

						}
					}
				}

			}
		};
		mainGroup = new GroupBD();
		mainGroup.add(titleGroup, GBCHelper.getGBC(0, 0, 1.0, 0.0,
				FillType.HORIZONTAL).setGridwidth(4));
		mainGroup
				.add(
						Util
								.getLabelInGroup(DESCR, 90),
						GBCHelper.getGBC(0, 1, 1.0, 0.0,
								FillType.HORIZONTAL).setGridwidth(4).setInsets(
								5, 5, 5, 0));

		// The interface group fills row 2 and takes all spare space.
		mainGroup.add(intScreen, GBCHelper.getGBC(0, 2, 1.0, 1.0, FillType.BOTH));

		_group.add(mainGroup, GBCHelper.getGBC(0, 0, 1.0, 1.0, FillType.BOTH)
				.setInsets(5, 5, 5, 5));
	}

	public void save() throws UIDException {
	}

	public void validate() throws Exception {

	}

	public int getStepNumber() {
		return stepNumber;
	}

	public void setStepNumber(int s) {
		stepNumber = s;
	}

}
