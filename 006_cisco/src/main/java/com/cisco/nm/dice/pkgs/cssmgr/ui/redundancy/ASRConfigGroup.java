/*
 * Group with two stacked parts: an Interswitch Communication panel that shows two read-only port
 * fields and an Edit button, and a tab area holding three session redundancy table groups. The
 * constructor waits for the interface controller, builds the layout, sets the label and fills the
 * port fields from the controller's interface table. A listener registered with the controller
 * calls updateDetails, so the port fields reload whenever the controller calls it back. The Edit
 * button opens an ISC interfaces dialog and, when it ends with action 0, writes the dialog's port
 * strings straight into the fields.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.RedundancyChangeListenerIf;
import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.InterfaceController;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.base.VariantType;
import com.cisco.nm.uid.library.ButtonGroupBD;

/**
 * The class represents the UI group under the CSS Redundancy/Adaptive session redundancy main tab
 * It has two panes, one for the ISC interfaces and other pane for adaptive session redundancy tabs
 */

class ASRConfigGroup extends GroupBD {
    Device device;
    ButtonBD buttons[];
    StringFieldBD iscPortOne;
    StringFieldBD iscPortTwo;
    GroupBD iscGroup;
    SessionRedundantSGTableGroup sGroup;
    SessionRedundantSvcsTableGroup svcGroup;
    SessionRedundantCntRuleTableGroup cntGroup;
    InterfaceController ifCntrl;
    /**
     * Kept in a field after it is passed to addISCListener in construct.
     */
    RedundancyChangeListenerIf _listener;

    public ASRConfigGroup(Device device) {
        this.device = device;
        ifCntrl = (InterfaceController) device.getModel(InterfaceController.class);
        try {
            // Any failure while waiting is ignored, and construction goes on with the controller
            // as it stands.
            ifCntrl.waitForState(ModelState.CONSTRUCTED);
        } catch (Exception e) {
        }
        // Must come before updateDetails, because construct creates the port fields that
        // updateDetails writes to.
        construct();
        setLabel("Adaptive Session Redundancy");
        updateDetails();
    }

    void construct() {
        iscPortOne = Util.createROStringField("Port One");
        iscPortTwo = Util.createROStringField("Port Two");
        iscGroup = new GroupBD();
        iscGroup.setLabel("Interswitch Communication");
        iscGroup.add(iscPortOne, GBCHelper.getGBC(0, 0, 1.0, 0.0));
        iscGroup.add(iscPortTwo, GBCHelper.getGBC(0, 1, 1.0, 0.0));
        // The Edit button group spans two grid columns and is anchored to the east edge of the
        // panel.
        iscGroup.add(getButtonGrp(), GBCHelper.getGBC(2, 1, 1.0, 0.0).setAnchor(AnchorType.EAST).setGridwidth(2));
        sGroup = new SessionRedundantSGTableGroup(device);
        svcGroup = new SessionRedundantSvcsTableGroup(device);
        cntGroup = new SessionRedundantCntRuleTableGroup(device);
        VariantBD redGroups = new VariantBD();
        redGroups._type = VariantType.TAB;
        // This array order gives the tab order: source groups, then services, then content rules.
        redGroups._groups = new GroupBD[]{sGroup, svcGroup, cntGroup};
        add(iscGroup, GBCHelper.getGBC(0, 0, 1.0, 0.0, FillType.HORIZONTAL));
        // The tab area fills both directions, while the ISC panel above it fills only
        // horizontally.
        add(redGroups, GBCHelper.getGBC(0, 1, 1.0, 1.0, FillType.BOTH));
        // The callback runs updateDetails, which rereads both ports from the interface table and
        // refreshes the whole group.
        _listener = new RedundancyChangeListenerIf() {
            public void refreshUI() {
                updateDetails();
            }
        };
        ifCntrl.addISCListener(_listener);
    }

    private ButtonGroupBD getButtonGrp() {
        buttons = new ButtonBD[]
                {
                        new StdButtonBD(ButtonType.EDIT) {
                            public void m$action() throws Exception {
                                ISCInterfacesDlg dlg = new ISCInterfacesDlg(device);
                                dlg.open();
                                // Only the ISC panel is refreshed here, and the fields take the
                                // dialog's strings, not a fresh read from the interface table.
                                if (dlg.getAction() == 0) {
                                    iscPortOne.setVal(dlg.getPort1Str());
                                    iscPortTwo.setVal(dlg.getPort2Str());
                                    iscGroup.refresh();
                                }
                            }
                        },
                };
        ButtonGroupBD btnGrp = new ButtonGroupBD(Orientation.HORIZONTAL);
        btnGrp.add(buttons);
        return btnGrp;
    }

    /**
     * Each call reads both ports from the controller's interface table before refreshing, so the
     * fields match the table at the time of the call.
     */
    public void updateDetails() {
        iscPortOne.setVal(ifCntrl.getIfTable().getISCPort1());
        iscPortTwo.setVal(ifCntrl.getIfTable().getISCPort2());
        refresh();
    }

}
