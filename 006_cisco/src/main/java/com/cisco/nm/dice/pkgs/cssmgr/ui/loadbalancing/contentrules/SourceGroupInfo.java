/*
 * Shows, read-only, the source group that serves a content rule's VIP. The constructor gets the
 * device's source-group and owner-rules models and waits for both to reach CONSTRUCTED before it
 * builds the fields. updateDetails then finds the content rule from the owner and rule names and
 * maps the rule's VIP to a source group name. It fills the fields and the embedded
 * ContentServicesGroup from that group. clearDetails runs first, so nothing from a previously
 * shown rule stays on screen when the VIP has no group.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.ContentRule;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.OwnerRulesController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.sourcegroups.SourceGroup;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.sourcegroups.SourceGroupController;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.StringFieldBD;

class SourceGroupInfo extends GroupBD {

    Device device;

    StringFieldBD name;
    LabelBD status;
    StringFieldBD vipAddress;
    StringFieldBD range;
    StringFieldBD flowTimeout;
    StringFieldBD rIndex;

    ContentServicesGroup cntSvcGroup;

    SourceGroupController sgDm;
    OwnerRulesController oDm;

    /**
     * Both models must reach CONSTRUCTED before updateDetails can query them, so the waits come
     * before construct().
     */
    public SourceGroupInfo(Device deviceInstance) {
        device = deviceInstance;
        try {
            sgDm = (SourceGroupController) device.getModel(SourceGroupController.class);
            oDm = (OwnerRulesController) device.getModel(OwnerRulesController.class);
            sgDm.waitForState(ModelState.CONSTRUCTED);
            oDm.waitForState(ModelState.CONSTRUCTED);
        } catch (Exception e) {
        }
        construct();
    }

    /**
     * Builds a grid with label/value pairs in columns 0 and 2 on rows 0 to 2. The services table
     * sits on row 3, spans four columns and has weighty 1.0, so it takes any extra height.
     */
    void construct() {
        setLabel("Source Group");

        name = Util.createROStringField("Name");
        status = new LabelBD();
        GroupBD statusGrp = new GroupBD();
        statusGrp.add(status);
        vipAddress = Util.createROStringField("VIP");
        range = Util.createROStringField("VIP Range");
        flowTimeout = Util.createROStringField("Flow Timeout Multiplier");
        rIndex = Util.createROStringField("Redundancy Index");
        cntSvcGroup = new ContentServicesGroup(device, true);

        GroupBD mainGroup = new GroupBD();
        mainGroup.add(name, GBCHelper.getGBC(0, 0, 1.0, 0.0));
        mainGroup.add(status, GBCHelper.getGBC(2, 0, 1.0, 0.0));
        mainGroup.add(vipAddress, GBCHelper.getGBC(0, 1, 1.0, 0.0));
        mainGroup.add(range, GBCHelper.getGBC(2, 1, 1.0, 0.0));
        mainGroup.add(flowTimeout, GBCHelper.getGBC(0, 2, 1.0, 0.0));
        mainGroup.add(rIndex, GBCHelper.getGBC(2, 2, 1.0, 0.0));
        mainGroup.add(cntSvcGroup, GBCHelper.getGBC(0, 3, 1.0, 1.0, FillType.BOTH).setGridwidth(4));
        add(mainGroup, GBCHelper.getGBC(0, 0, 1.0, 1.0, FillType.BOTH).setInsets(5, 5, 0, 0));
    }

    /**
     * The rule's VIP is the lookup key. When getSourceGroupOfVIP returns null, no source group
     * covers that VIP, and the fields just cleared are redrawn through refresh().
     */
    public void updateDetails(String ownerName, String ruleName) {
        clearDetails();
        ContentRule rule = oDm.getContentRule(ownerName, ruleName);
        String vip = rule.getVIPAddress();
        String svcGroup = sgDm.getSourceGroupOfVIP(vip);
        if (svcGroup != null) {
            SourceGroup sGrp = sgDm.getSourceGroup(svcGroup);
            name.setVal(svcGroup);
            // Concatenating with "" gives the value's string form, e.g. a range of 5 is shown as
            // "5".
            range.setVal(sGrp.getVIPRange() + "");
            flowTimeout.setVal(sGrp.getFlowTimeOut() + "");

            rIndex.setVal(sGrp.getRedundantIndex());

            if (sGrp.isActive())
                status.setText("Active");
            else
                status.setText("Suspended");
            vipAddress.setVal(vip);
            String dSvcs[] = sGrp.getDestServicesStr();
            String sSvcs[] = sGrp.getSrcServicesStr();
            // Source services are passed first and destination services second, the reverse of the
            // order in which they are fetched above.
            cntSvcGroup.updateDetails(sSvcs, dSvcs);
        } else {
            refresh();
        }
    }

    /**
     * Empties every field and the services table; updateDetails calls it first, so a rule whose
     * VIP has no source group leaves a blank panel.
     */
    public void clearDetails() {
        status.setText("");
        name.setVal("");
        vipAddress.setVal("");
        flowTimeout.setVal("");
        rIndex.setVal("");
        range.setVal("");
        cntSvcGroup.clearTable();
    }
}
