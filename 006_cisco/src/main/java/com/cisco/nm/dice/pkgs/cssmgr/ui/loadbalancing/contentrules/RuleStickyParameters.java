/*
 * Read-only panel showing the sticky settings of one content rule. The constructor lays out five
 * read-only string fields, then fetches the device's OwnerRulesController and waits for it to
 * reach CONSTRUCTED. Each updateDetails call blanks every field, looks the rule up by owner and
 * rule name, and copies values from the rule's advance-balance object. The last field is
 * relabelled, filled or hidden according to the no-cookie-found action.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.AdvanceBalance;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.ContentRule;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.NoCookieFoundAction;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.OwnerRulesController;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.StringFieldBD;

class RuleStickyParameters extends GroupBD {

    Device device;
    StringFieldBD stickyMask;
    StringFieldBD stickyInActTO;
    StringFieldBD noCookieFoundAction;
    StringFieldBD serverDownFailover;
    StringFieldBD urlOrService;
    OwnerRulesController dm;

    public RuleStickyParameters(Device deviceInstance) {
        device = deviceInstance;
        construct();
        // construct() runs first and never touches dm, so the widgets exist before the model is
        // fetched.
        dm = (OwnerRulesController) device.
                getModel(OwnerRulesController.class);
        try {
            // Any exception from the wait is swallowed, so the constructor still returns normally
            // if the model never reports CONSTRUCTED.
            dm.waitForState(ModelState.CONSTRUCTED);
        } catch (Exception e) {
            //ignore
        }
    }

    void construct() {

        setLabel("Sticky Parameters");

        stickyMask = Util.createROStringField("Sticky Mask");
        stickyInActTO =
                Util.createROStringField("Sticky Inactive Tmeout");
        noCookieFoundAction =
                Util.createROStringField("No Cookie Found Action");
        serverDownFailover =
                Util.createROStringField("Server Down Failover");
        urlOrService =
                Util.createROStringField("Redirect URL");

        float wx = 1;
        float wy = 0;
        GroupBD mainGroup = new GroupBD();
        // The fields sit in columns 0 and 2 of rows 0 and 1. The redirect/service field takes row
        // 2, the only row given vertical weight, and fills horizontally.
        mainGroup.add(stickyMask, GBCHelper.getGBC(0,0,1.0,0.0));
        mainGroup.add(stickyInActTO, GBCHelper.getGBC(2,0,1.0,0.0));
        mainGroup.add(noCookieFoundAction, GBCHelper.getGBC(0,1,1.0,0.0));
        mainGroup.add(serverDownFailover, GBCHelper.getGBC(2,1,1.0,0.0));
        mainGroup.add(urlOrService, GBCHelper.getGBC(0,2,1.0,1.0,FillType.HORIZONTAL));
        // The inner group stretches horizontally but gets no vertical weight, so extra height is
        // not handed to it.
        add(mainGroup, GBCHelper.getGBC(0,0,wx,wy,FillType.HORIZONTAL).setInsets(0,5,0,0));

    }

    private void clearDetails(){
        stickyMask.setVal("");
        stickyInActTO.setVal("");
        noCookieFoundAction.setVal("");
        serverDownFailover.setVal("");
        urlOrService.setVal("");
    }

    public void updateDetails(String ownerName, String ruleName) {
        // Clearing first means that if a lookup below throws, no values from the previously shown
        // rule remain mixed with the new ones.
        clearDetails();

        // The rule is dereferenced directly, so the owner/rule pair must name an existing rule.
        // RulesStickyGroup calls this only after its own null check.
        ContentRule rule = dm.getContentRule(ownerName, ruleName);
        //Advance ballance fileds
        AdvanceBalance advbalance = rule.geAdvanceLoadBalance();
        stickyMask.setVal(advbalance.getStickyMask().toString());
        // Concatenating with an empty string turns the timeout into text, e.g. 300 becomes "300".
        stickyInActTO.setVal(advbalance.getStickyInactTimeout()+"");
        noCookieFoundAction.setVal(advbalance.getStickyNoCookieFoundAction().getDescr());
        serverDownFailover.setVal(advbalance.getSvcDwnFailoverMethod().getOperation());
        //display redirect url or service
        if(advbalance.getStickyNoCookieFoundAction()== NoCookieFoundAction.redirect) {
            urlOrService.setAlias("Redirect URL");
            urlOrService.setVal(advbalance.getRedirectString());
            urlOrService.setVisible(true);
        }else if(advbalance.getStickyNoCookieFoundAction()== NoCookieFoundAction.service) {
            urlOrService.setAlias("Service");
            urlOrService.setVal(advbalance.getLoadBalanceSvc());
            urlOrService.setVisible(true);
        }else {
            urlOrService.setVal("");
            urlOrService.setVisible(false);
        }

    }

}
