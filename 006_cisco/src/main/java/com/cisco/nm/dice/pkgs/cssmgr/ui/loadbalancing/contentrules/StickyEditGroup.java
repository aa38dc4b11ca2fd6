/*
 * Edits a content rule's advanced load-balancing method and its location-cookie settings. A combo
 * filled from AdvanceBalance.methods chooses one of nine sub-panels in contentGrps, and a method's
 * index is also its array position: 0 is an empty group, 2 is the cookie details group, and every
 * other index is a StickyGroup. updateDetails reads a rule, selects the matching sub-panel and
 * fills it and lcDetails. updateContentRule writes the chosen index and that sub-panel's values
 * back into a rule. The two share cannotModifyAdvanceBalance, so the active-rule check in
 * updateContentRule applies only after updateDetails has run.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.AdvanceBalance;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.ContentRule;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.OperationStatus;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.OwnerRulesController;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.uid.base.ComboValue;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.base.VariantType;
import com.cisco.nm.uid.dapi.UIDException;

public class StickyEditGroup extends GroupBD{

    /**
     * Title given to each UIDException thrown here and in StickyGroup.
     */
    public final static String CONTENT_RULE_EDIT = "Content Rule Edit";

    Device device;
    String owner;
    String rule;
    ContentRule contentRule;
    GroupBD 	 				contentGrps[];
    VariantBD 				stickyVariant;
    OwnerRulesController 	dm;
    LocationCookieDetails 	lcDetails;
    /**
     * Set by updateDetails when the rule is active and suspend-and-modify is off; nothing here
     * resets it to false.
     */
    boolean 				cannotModifyAdvanceBalance;

    /**
     * Loads the rule from the model by owner and name; a null rule name leaves the panel empty.
     */
    public  StickyEditGroup(Device deviceInfo, String ownerName, String ruleName){
        device = deviceInfo;
        owner  = ownerName;
        rule = ruleName;

        dm  		= (OwnerRulesController)device.getModel(OwnerRulesController.class);
        try{
            dm.waitForState(ModelState.CONSTRUCTED);
        }catch(Exception e){
        }
        construct();
        if(ruleName!=null)
            updateDetails();
    }

    /**
     * Uses the given rule object directly instead of looking it up; a null rule leaves the panel
     * empty.
     */
    public  StickyEditGroup(Device deviceInfo, String ownerName, ContentRule cntRule){
        device = deviceInfo;
        owner  = ownerName;
            if(cntRule!=null)
                rule = cntRule.getName();
        contentRule = cntRule;

        dm  		= (OwnerRulesController)device.getModel(OwnerRulesController.class);
         try{
            dm.waitForState(ModelState.CONSTRUCTED);
        }catch(Exception e){
        }
        construct();
        if(cntRule!=null)
        	updateDetails(cntRule);
    }

    void construct(){
        ComboValue combo= new ComboValue();
        combo.add(AdvanceBalance.methods);

		stickyVariant = new VariantBD();
		stickyVariant.setAlias("Advanced Balance");
		stickyVariant._type = VariantType.COMBO;
		stickyVariant._value = combo;

		// One slot per method index, in the same order as AdvanceBalance.methods, since showIndex
		// and getSelectedIndex use the index on the combo and on this array alike.
		contentGrps = new GroupBD[9];
		contentGrps[0] = new GroupBD();
		contentGrps[1] = new StickyGroup(device);
		contentGrps[2] = new ArrowpointCookieDetails(device);
		contentGrps[3] = new StickyGroup(device);
		contentGrps[4] = new StickyGroup(device);
		contentGrps[5] = new StickyGroup(device);
		contentGrps[6] = new StickyGroup(device);
		contentGrps[7] = new StickyGroup(device);
		contentGrps[8] = new StickyGroup(device);
		stickyVariant._groups = contentGrps;

        GroupBD StickyVarGroup = new GroupBD();
        StickyVarGroup.add(stickyVariant);
        lcDetails = new LocationCookieDetails(device);

        GroupBD mainGroup = new GroupBD();
        mainGroup.add(StickyVarGroup   	 , GBCHelper.getGBC(0,  2, 1.0, 1.0, FillType.BOTH));
        mainGroup.add(lcDetails	  		 , GBCHelper.getGBC(0,  3, 1.0, 0.0, FillType.HORIZONTAL));
        add(mainGroup, GBCHelper.getGBC(0,  0, 1.0, 1.0, FillType.BOTH).setInsets(5, 5,5,5));
    }


    void updateDetails(){
        ContentRule cntRule = dm.getContentRule(owner,rule);
        updateDetails(cntRule);
    }

    void updateDetails(ContentRule cntRule)
    {
        // update stick method variant
    	AdvanceBalance adv 	= cntRule.geAdvanceLoadBalance();
        // The returned int is the method index that picks both the combo entry and the sub-panel,
        // e.g. 2 selects the cookie details group.
        int	balType        	= adv.getAdvanceBalanceMethodStr();
        stickyVariant.showIndex(balType);

        // lcDetails is filled for every method, index 0 included.
        lcDetails.updateDetails(cntRule);
        // index 2 is the arrowpoint cookie group, index 0 the empty group
        if(balType == 2)
        {
            ArrowpointCookieDetails grp = (ArrowpointCookieDetails) stickyVariant._groups[balType];
            try
            {
                grp.updateDetails(cntRule);
            }
            catch(Exception e)
            {
            }
        }
        else if(balType != 0)
        {
            StickyGroup grp = (StickyGroup) stickyVariant._groups[balType];
            try
            {
                grp.updateDetails(cntRule);
            }
            catch(Exception e)
            {
            }
        }
        // can you modify your active content rule.
        if(!cntRule.isSuspendAndModifyEnabled())
        {
        	// An active rule is locked only when suspend-and-modify is also off.
        	if(cntRule.getStatus() == OperationStatus.active)
        		cannotModifyAdvanceBalance = true;
        }
    }

    void updateContentRule(ContentRule cntRule) throws UIDException{
    	// The index chosen in the combo is compared with the rule's current method to detect a
    	// change.
    	int index= stickyVariant.getSelectedIndex();

        // A change is detected by building an AdvanceBalance from the index, e.g. index 3 on a
        // rule already at method 3 is no change and passes even when locked.
        if(!(cntRule.geAdvanceLoadBalance().equals(new AdvanceBalance(index))))
        	if(cannotModifyAdvanceBalance)
        		throw new UIDException(CONTENT_RULE_EDIT, new DiceException("You cannot change advanced load balancing method on an active rule."));

        try
        {
            // Sets the method index before the chosen sub-panel writes its own fields.
            cntRule.setAdvanceBalance(index);
            // Index 0 maps to the empty group, which has no fields to write, so only the method is
            // set.
            if(index == 0)
                cntRule.setAdvanceBalance(0);
            else if(index == 2)
                ((ArrowpointCookieDetails) contentGrps[index]).updateContentRule(cntRule);
            else
                ((StickyGroup)contentGrps[index]).updateContentRule(cntRule);
            // Location-cookie settings are written for every index, after the method-specific
            // ones.
            lcDetails.updateContentRule(cntRule);
        }catch(DiceException de){	throw new UIDException(CONTENT_RULE_EDIT,de); }
    }
}
