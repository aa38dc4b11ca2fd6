/*
 * Builds a "Status" panel that shows box-to-box redundancy status, current state, master mode and
 * protocol, read from the circuits model, plus one "Force Mastership" button. The constructor gets
 * the circuits and service models, waits for both to be constructed, builds the fields and button,
 * then fills them through updateDetails. Pressing the button either rejects the request when an
 * uplink service is configured or starts a thread running DeliverForceMaster. That thread drives
 * the engine's progress display, calls forceMaster, reports any error in a dialog, and then calls
 * updateDetails again.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.B2BRedundancy;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.RedundancyStatus;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.ServiceController;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.EngineIf;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;
import com.cisco.nm.util.ProgressIf;

public class RedundancyGroup extends GroupBD {
	Device device; 

	StringFieldBD redundancy;
	StringFieldBD mastership;
	StringFieldBD redundancyState;
	StringFieldBD redundancyProtocol;

	ButtonBD[] buttons;
	CircuitsController dm;
	ServiceController sdm;

	public RedundancyGroup(Device device) {
		this.device = device;

		dm = (CircuitsController) device.getModel(CircuitsController.class);
		sdm = (ServiceController) device.getModel(ServiceController.class);

		// Both models must reach CONSTRUCTED before construct and updateDetails read from them.
		// Any exception from either wait is discarded, and construction goes on.
		try {
			sdm.waitForState(ModelState.CONSTRUCTED);
			dm.waitForState(ModelState.CONSTRUCTED);
		} catch (Exception e) {
		}

		// construct has to run first, because updateDetails writes into the fields and buttons[0]
		// that construct creates.
		construct();
		setLabel("Status");
		updateDetails();
	}

	private void construct() {
		redundancy = Util.createROStringField("Redundancy");
		redundancyState = Util.createROStringField("Redundancy State");
		mastership = Util.createROStringField("Master Mode");
		redundancyProtocol = Util.createROStringField("Redundancy Protocol");

		add(redundancy, GBCHelper.getGBC(0,0,1.0,0.0));
		add(mastership, GBCHelper.getGBC(0,1,1.0,0.0));
		add(redundancyState, GBCHelper.getGBC(0,2,1.0,0.0));
		add(redundancyProtocol, GBCHelper.getGBC(0,3,1.0,0.0));

	    // The button group sits in row 4 with vertical weight 1.0, so it takes the leftover height
	    // and is anchored to the west edge.
	    add(getButtonGrp(), 
	    		    GBCHelper.getGBC(0,4,1.0,1.0).setAnchor(AnchorType.WEST));

	}
	
	private ButtonGroupBD getButtonGrp() {
		buttons = new ButtonBD[] {
				new ButtonBD() {
					public void m$action() throws DiceException {
						// The uplink check rejects the request before any thread starts. Otherwise
						// delivery runs on a new thread, so this action returns without waiting
						// for forceMaster. The true argument requests master mode.
						if (sdm.isUplinkServiceConfigured()) {
							throw new DiceException("Master mode is not allowed when uplink service is configured.");
						} else {
							Thread t = new Thread(new DeliverForceMaster(device,true));
							t.start();
						}
					}
				},
		};
		buttons[0].setEnabled(true);
		buttons[0].setLabel("Force Mastership");

		ButtonGroupBD btnGrp = new ButtonGroupBD(Orientation.HORIZONTAL);
		btnGrp.add(buttons);
		// This first enablement checks only isBox2BoxRedundancyEnabled. The updateDetails call in
		// the constructor then replaces it with its own rule.
		if(!dm.isBox2BoxRedundancyEnabled()) {
			buttons[0].setEnabled(false);
		}
	    return btnGrp;
	}


	/**
	 * Called from the constructor and again from DeliverForceMaster.run on the worker thread. The
	 * button is enabled only when the status is not RedundancyStatus.disabled and no uplink
	 * service is configured.
	 */
	void updateDetails() {
		B2BRedundancy b2bRed = dm.getB2BRedundancy();
		redundancy.setVal(b2bRed.getRedundancyStatus().getDescr());
		redundancyState.setVal(b2bRed.getRedundancyCurrentState());

		if (b2bRed.is_masterMode()) {
			mastership.setVal("Enabled");
		} else {
			mastership.setVal("Disabled");
		}
		if (b2bRed.getRedundancyStatus().equals(RedundancyStatus.disabled)
				|| sdm.isUplinkServiceConfigured()) {
			// Button only enabled if redundancy is enabled and
			// uplink services are not configured.
			buttons[0].setEnabled(false);
		} else {
			buttons[0].setEnabled(true);
		}


		redundancyProtocol.setVal(b2bRed.getRedundancyProtocol());
		refresh();
	}

    
    
	/**
	 * The constructor runs on the thread that pressed the button, before the new thread starts. It
	 * looks up its own CircuitsController and waits for CONSTRUCTED, discarding any exception.
	 */
	class DeliverForceMaster implements Runnable {
		Device device;
		boolean _master;
		CircuitsController dm;
		DeliverForceMaster(Device device, boolean master) {
			this.device=device;
			_master = master;
			dm=(CircuitsController) device.getModel(CircuitsController.class);
			try{
				dm.waitForState(ModelState.CONSTRUCTED);
			} catch (Exception e){

			}
		}

		public void run() {
			EngineIf ei = getEngineIf();
			ProgressIf pi = null;
			// With no engine, pi stays null and forceMaster is called with a null progress object.
			// With an engine, the progress display is reset and set to 3 steps before delivery.
			if ( ei != null ) {
				ei.getProgressIf().clear();
				ei.getProgressIf().init(3);
				ei.getProgressIf().setContent("Please wait while the configuration is delivered to the switch");
				ei.getProgressIf().start(true);
				ei.getProgressIf().info("Delivering to the switch.");
				pi =  ei.getProgressIf();					
			}
			// Any failure from forceMaster is reported to the user. The progress display is still
			// closed and the details are still reread.
			try {
				dm.forceMaster(_master,pi);
			} catch (Exception e) {
				// When there is no engine, the dialog gets a null parent frame.
				UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, ei != null ? ei.getMainFrame() : null,
						"Force Mastership Error", e.getMessage());
			}
			if(ei !=null && ei.getProgressIf() != null) {
				ei.getProgressIf().exit();
			}
			// The details are reread whether forceMaster succeeded or failed, so the fields and
			// the button's enablement reflect the switch's current state.
			updateDetails();

		}

	}

}
