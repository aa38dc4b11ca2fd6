/*
 * Dialog for editing the bridge's general parameters: it loads the current values into input
 * fields, lets the bridge-status toggle enable or disable the group of the other fields, and on
 * save applies the entries to the object returned by cloneModel and passes it to
 * bridge.setBridgeParams. construct runs before populate in the constructor since populate fills
 * the fields construct creates. The range hints in the field aliases are only text here; save
 * passes values on unchecked.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.interfaces;

import com.cisco.nm.dice.pkgs.cssmgr.dm.bridge.Bridge;
import com.cisco.nm.dice.pkgs.cssmgr.dm.bridge.BridgeController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.bridge.BridgeParams;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

public class BridgeGenParamEditDlg extends DialogBD {
    BridgeController bridgeController;
    Bridge bridge;
    BridgeParams bridgeParams;
    /**
     * Name of the interface to edit
     */
    String ifName;


    /**
     * Bridge status
     */
    VariantBD bridgeEnabled;

    /**
     * Group to hold the bridge info
     */
    GroupBD bridgeGrp;

    /**
     * Aging Time
     */
    IntegerFieldBD agingTime;
    /**
     * BPDU Guard
     */
    BooleanFieldBD bpduGuard;
    /**
     * Forward Time
     */
    IntegerFieldBD fwdTime;
    /**
     * Hello Time
     */
    IntegerFieldBD helloTime;
    /**
     * Max Age
     */
    IntegerFieldBD maxAge;
    /**
     * Priority
     */
    IntegerFieldBD priority;


    public BridgeGenParamEditDlg(BridgeController bridgeController) {
        _title = "Edit General Bridge Parameters";
        this.bridgeController = bridgeController;
        bridge = bridgeController.getBridge();
        bridgeParams = bridge.getBridgeParams();
        construct();
        setSize(300, 300);
        populate();
    }

    public void construct() {
        agingTime = new IntegerFieldBD();
        agingTime.setAlias("Aging Time (10-1000000) (secs)");
        bpduGuard = new BooleanFieldBD();
        bpduGuard.setAlias("BPDU Guard");
        fwdTime = new IntegerFieldBD();
        fwdTime.setAlias("Forward Time (4-30) (secs)");
        helloTime = new IntegerFieldBD();
        helloTime.setAlias("Hello Time (1-10) (secs)");
        maxAge = new IntegerFieldBD();
        maxAge.setAlias("Max Age (6-40) (secs)");
        priority = new IntegerFieldBD();
        priority.setAlias("Priority (0-65535)");

        // Both hooks tie bridgeGrp's enabled state to the toggle, on each change and when shown,
        // so the timing and guard fields are disabled while the bridge is off.
        bridgeEnabled = new VariantBD() {
            public void g$onChange() {
                if (getVal())
                    BridgeGenParamEditDlg.this.bridgeGrp.setEnabled(true);
                else
                    BridgeGenParamEditDlg.this.bridgeGrp.setEnabled(false);
            }

            public void g$onDisplay() {
                if (getVal())
                    BridgeGenParamEditDlg.this.bridgeGrp.setEnabled(true);
                else
                    BridgeGenParamEditDlg.this.bridgeGrp.setEnabled(false);

            }
        };
        bridgeEnabled.setAlias("Bridge Status");

        bridgeGrp = new GroupBD();
        bridgeGrp.add(fwdTime);
        bridgeGrp.add(helloTime);
        bridgeGrp.add(maxAge);
        bridgeGrp.add(priority);
        bridgeGrp.add(agingTime);
        bridgeGrp.add(bpduGuard);


        GroupBD[] grpArr = new GroupBD[1];
        grpArr[0] = bridgeGrp;
        // Attaches bridgeGrp to the toggle as its only group.
        bridgeEnabled.setGroups(grpArr);

        add(bridgeEnabled);

        // Buttons are addressed by position: index 2 is Help, which gets the help tag below.
        _buttons = new ButtonBD[]{
            new StdButtonBD(ButtonType.OK),
            new StdButtonBD(ButtonType.CANCEL),
            new StdButtonBD(ButtonType.HELP, "")
        };
        _buttons[2].setHelpTag("edit_bridge_details");
    }

    public void populate() {
        // Re-reads the parameters so save clones the latest model rather than the one seen by the
        // constructor.
        bridgeParams = bridge.getBridgeParams();
        bridgeEnabled.setVal(bridgeParams.isEnabled());
        fwdTime.setVal(bridgeParams.getFwdTime());
        helloTime.setVal(bridgeParams.getHelloTime());
        maxAge.setVal(bridgeParams.getMaxAge());
        priority.setVal(bridgeParams.getPriority());
        agingTime.setVal(bridgeParams.getAgingTime());
        bpduGuard.setVal(bridgeParams.isBPDUGuard());

    }

    /**
     * Sets the group's state from the stored parameters, not from the toggle's current value.
     */
    public void g$onDisplay() throws Exception {
        if (bridgeParams.isEnabled())
            bridgeGrp.setEnabled(true);
        else
            bridgeGrp.setEnabled(false);
    }

    public void save() throws Exception {
        try {
            BridgeParams bridgeParamsCloned = bridgeParams.cloneModel();
            // When the bridge is switched off only the enabled flag is set on the copy; the other
            // values stay as cloneModel returned them, so edits typed into the disabled fields are
            // dropped.
            if (bridgeEnabled.getVal()) {
                bridgeParamsCloned.setEnabled(bridgeEnabled.getVal());
                bridgeParamsCloned.setFwdTime(fwdTime.getVal());
                bridgeParamsCloned.setHelloTime(helloTime.getVal());
                bridgeParamsCloned.setMaxAge(maxAge.getVal());
                bridgeParamsCloned.setPriority(priority.getVal());
                bridgeParamsCloned.setAgingTime(agingTime.getVal());
                bridgeParamsCloned.setBPDUGuard(bpduGuard.getVal());
            } else
                bridgeParamsCloned.setEnabled(bridgeEnabled.getVal());

            bridge.setBridgeParams(bridgeParamsCloned);
        } catch (Exception ex) {
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, _title, ex.getMessage());
            throw new NullException();
        }
    }


}
