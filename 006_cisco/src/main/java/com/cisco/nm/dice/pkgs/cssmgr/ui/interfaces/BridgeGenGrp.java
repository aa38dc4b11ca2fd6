/*
 * Shows the bridge's general settings as read-only text fields in two columns, with an Edit button
 * that opens BridgeGenParamEditDlg. The constructor runs construct before populate because
 * populate writes into the fields construct creates. populate fetches fresh parameters from the
 * Bridge on every call, and runs again after the dialog closes with OK so the display matches the
 * saved values.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.interfaces;

import com.cisco.nm.dice.pkgs.cssmgr.dm.bridge.Bridge;
import com.cisco.nm.dice.pkgs.cssmgr.dm.bridge.BridgeController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.bridge.BridgeParams;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdGroupButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;

public class BridgeGenGrp extends GroupBD {
    BridgeController bridgeController;
    Bridge bridge;
    /**
     * Replaced from bridge on each populate call rather than kept from construction.
     */
    BridgeParams bridgeParams;


    /**
     * Bridge status
     */
    StringFieldBD bridgeEnabled;
    /**
     * Aging Time
     */
    StringFieldBD agingTime;
    /**
     * BPDU Guard
     */
    StringFieldBD bpduGuard;
    /**
     * Forward Time
     */
    StringFieldBD fwdTime;
    /**
     * Hello Time
     */
    StringFieldBD helloTime;
    /**
     * Max Age
     */
    StringFieldBD maxAge;
    /**
     * Priority
     */
    StringFieldBD priority;


    public BridgeGenGrp(BridgeController bridgeController) {
        this.bridgeController = bridgeController;
        bridge = bridgeController.getBridge();
        _label = "Bridge";
        construct();
        populate();
    }

    public void construct() {
        bridgeEnabled = Util.createROStringField("Bridge Status");
        agingTime = Util.createROStringField("Aging Time (secs)");
        bpduGuard = Util.createROStringField("BPDU Guard");
        fwdTime = Util.createROStringField("Forward Time (secs)");
        helloTime = Util.createROStringField("Hello Time (secs)");
        maxAge = Util.createROStringField("Max Age (secs)");
        priority = Util.createROStringField("Priority");

        //Group for left side properties
        GroupBD leftGrp = new GroupBD();
        leftGrp.add(bridgeEnabled);
        leftGrp.add(fwdTime);
        leftGrp.add(helloTime);
        leftGrp.add(maxAge);

        //Group for right side properties
        GroupBD rightGrp = new GroupBD();
        rightGrp.add(agingTime);
        rightGrp.add(bpduGuard);
        rightGrp.add(priority);


        // Any close other than OK, reported as action 0, leaves the displayed values untouched.
        StdGroupButtonBD edit = new StdGroupButtonBD(ButtonType.EDIT) {
            public void m$action() {
                BridgeGenParamEditDlg editDlg = new BridgeGenParamEditDlg(BridgeGenGrp.this.bridgeController);
                editDlg.open();
                int closeStatus = editDlg.getAction();
                // 0 means the dialog was closed with OK
                if (closeStatus == 0) {
                    // populate only sets the field values; refresh is called afterwards to redraw
                    // the group with them.
                    BridgeGenGrp.this.populate();
                    BridgeGenGrp.this.refresh();
                }
            }
        };

        GroupBD mainGrp = new GroupBD();
        mainGrp._layoutMode = Orientation.HORIZONTAL;
        mainGrp.add(leftGrp);
        mainGrp.add(rightGrp);
        add(mainGrp);
        // The button goes in grid row 3 under the two columns, anchored top-right without
        // stretching; its large vertical weight lets its cell absorb spare height.
        add(edit, new LayoutConstraints().setGridx(0).setGridy(3).setWeightx(1.0).setWeighty(9.0).setAnchor(AnchorType.NORTHEAST).setFill(FillType.NONE));

    }

    public void populate() {
        bridgeParams = bridge.getBridgeParams();
        // Flags are shown as the words Enabled or Disabled, and numbers by string concatenation,
        // so an aging time of 300 becomes "300".
        if (bridgeParams.isEnabled())
            bridgeEnabled.setVal("Enabled");
        else
            bridgeEnabled.setVal("Disabled");
        agingTime.setVal("" + bridgeParams.getAgingTime());
        fwdTime.setVal("" + bridgeParams.getFwdTime());
        maxAge.setVal("" + bridgeParams.getMaxAge());
        helloTime.setVal("" + bridgeParams.getHelloTime());
        if (bridgeParams.isBPDUGuard())
            bpduGuard.setVal("Enabled");
        else
            bpduGuard.setVal("Disabled");


        priority.setVal("" + bridgeParams.getPriority());

    }

}
