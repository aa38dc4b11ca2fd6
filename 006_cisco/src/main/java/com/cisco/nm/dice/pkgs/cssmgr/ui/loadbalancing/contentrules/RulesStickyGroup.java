/*
 * Sticky tab for one content rule: an advance-balance field, a swappable middle section and
 * location-cookie details below. updateDetails looks the rule up and fills the method field. It
 * then wraps either the AP cookie group or the sticky-parameter group in a fresh group, swaps that
 * in for the previous wrapper, updates the chosen group and the location details, and redraws.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.ContentRule;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.OwnerRulesController;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.StringFieldBD;

class RulesStickyGroup extends GroupBD {

    public static final String CNT_STICKY_LBL = "Sticky";

    Device device;
    RuleStickyParameters stickyParamGroup;
    LocationCookieRODetails lCDetailsGroup;
    StringFieldBD advanceBalance;
    APCookieRODetailsGroup apDetails;
    OwnerRulesController dm;
    /**
     * It starts as an empty placeholder so the first replace in updateDetails has a component to
     * swap out.
     */
    GroupBD stickyGroup = new GroupBD();

    public RulesStickyGroup(Device deviceInstance) {
        device = deviceInstance;
        construct();
        dm = (OwnerRulesController) device.
                getModel(OwnerRulesController.class);
        try {
            dm.waitForState(ModelState.CONSTRUCTED);
        } catch (Exception e) {
            //ignore
        }
    }

    void construct() {

        setLabel(CNT_STICKY_LBL);
        advanceBalance = Util.createROStringField("Advance Balance");
        apDetails = new APCookieRODetailsGroup(device);
        stickyParamGroup = new RuleStickyParameters(device);
        // apDetails and stickyParamGroup are created here but placed inside stickyGroup only by
        // updateDetails.
        lCDetailsGroup = new LocationCookieRODetails(device);

        add(advanceBalance, GBCHelper.getGBC(0,0,1.0,0.0,FillType.HORIZONTAL).setInsets(3,0,0,0));
        add(stickyGroup, GBCHelper.getGBC(0,1,1.0,0.0,FillType.HORIZONTAL).setGridwidth(4));
        add(lCDetailsGroup, GBCHelper.getGBC(0,2,1.0,1.0,FillType.BOTH).setGridwidth(4));

    }

    public void updateDetails(String ownerName, String ruleName) {

        //Get Content Rule Object
        ContentRule rule = dm.getContentRule(ownerName, ruleName);

        //Advance Balance Method field
        if(rule!=null) {
            // For an unknown rule the method returns early, leaving every field and group as the
            // previous call set them.
            advanceBalance.setVal(rule.geAdvanceLoadBalance().getAdvanceBalanceMethod());
        } else {
            // nothing to show for an unknown rule
            return;
        }

        // The old wrapper is kept so replace can find and remove it after stickyGroup points at
        // the new one.
        GroupBD tmpGrp = stickyGroup;
        //Cookie
        if(rule.geAdvanceLoadBalance().getAdvanceBalanceMethodStr()== 2) {
            stickyGroup = new GroupBD();
            stickyGroup.add(apDetails, GBCHelper.getGBC(0,0,1.0,1.0,FillType.HORIZONTAL));
            apDetails.updateDetails(rule);
        }
            //Advance Sticky
        else {
            stickyGroup = new GroupBD();
            stickyGroup.add(stickyParamGroup, GBCHelper.getGBC(0,0,1.0,1.0,FillType.BOTH));
            stickyParamGroup.updateDetails(ownerName, ruleName);

        }

        //update cookie locations cookies
        this.replace(tmpGrp, stickyGroup);
        // Location-cookie details are updated on every call, whichever middle group was chosen.
        lCDetailsGroup.updateDetails(ownerName, ruleName);
        this.refresh();

    }

}
