/*
 * Shows a tabbed dialog for creating or editing a content rule, with general, services, sticky and
 * content qualifier tabs. The constructor deep-clones the rule held by the OwnerRulesController so
 * that most tabs edit a copy. save writes each tab into that copy, then puts it into the owner in
 * place of the stored rule.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.ContentRule;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.Owner;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.OwnerRulesController;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.base.VariantType;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.util.Cloner;

/**
 * Tab dialog to create or edit a Content Rule.
 */
public class ContentRuleEditDlg extends DialogBD {
    public static final String EDIT_CONTENT_RULE="Edit Content Rule - ";
    public static final String NEW_CONTENT_RULE="New Content Rule - ";
    public static final String CONTENT_QUALIFIERS="Content Qualifiers";
    public static final String STICKY="Sticky";
    public static final String CONTENT_SERVICES="Content Services";
    public static final String GENERAL="General";
    Device device;

    ButtonBD btns[];
  
    String owner;
    String rule;
    OwnerRulesController dm;
    ContentRule cntRule;
  
    CntRuleConfigGroup genGroup;
    CntSvcsGroup svcGroup;
    StickyEditGroup stickyGroup;
    CntQualifierEditGroup qualifiersGroup;

    VariantBD ruleGroupsTab;
    
    int prevIndex=0;
    
    public ContentRuleEditDlg(Device di, String ow, String rl, boolean suspendAndModify) {
	    device=di;
	    owner=ow;
	    rule=rl;
	    dm=(OwnerRulesController) device.getModel(OwnerRulesController.class);
	    try {
	        dm.waitForState(ModelState.CONSTRUCTED);
        } catch (Exception simpleE) {
            
        } 
        cntRule=dm.getContentRule(ow,rule);
        // If deepClone throws, cntRule stays the model's own object. Exceptions from the wait, the
        // clone and suspendAndModify are all ignored.
        try {
        	cntRule=(ContentRule) Cloner.deepClone(cntRule);
            cntRule.suspendAndModify(suspendAndModify);
        }catch (Exception ex) {
        }
        // construct must run after cntRule is set, since three of the tabs receive it.
        construct();
        _buttons=new ButtonBD[] {new StdButtonBD(ButtonType.OK),
                                new StdButtonBD(ButtonType.CANCEL),
                                new StdButtonBD(ButtonType.HELP)};
        _buttons[2].setHelpTag("edit_content_rule1");
        // A null rule name selects the New title; otherwise the rule name is appended to the Edit
        // title.
        if(rl==null)
            this._title=new StringBuffer().append(NEW_CONTENT_RULE).toString();
        else 
            this._title=new StringBuffer().append(EDIT_CONTENT_RULE).append(rl).toString();
        this.setSize(600,530);
    }

    void construct() {

        ruleGroupsTab=new VariantBD() {
            public void g$onChange() throws UIDException {
            }			
        };
        ruleGroupsTab._type=VariantType.TAB;

	    genGroup=new CntRuleConfigGroup(device, owner, cntRule); 
	    genGroup.setLabel(GENERAL);
	    // Unlike the other tabs, the services tab gets only the owner and rule names and loads the
	    // stored rule itself rather than the clone.
	    svcGroup=new CntSvcsGroup(device,owner,rule);
	    svcGroup.setLabel(CONTENT_SERVICES);
        stickyGroup=new StickyEditGroup(device, owner, cntRule);
        stickyGroup.setLabel(STICKY);
        qualifiersGroup=new CntQualifierEditGroup(device,owner,cntRule);
	    qualifiersGroup.setLabel(CONTENT_QUALIFIERS);
	   
    	ruleGroupsTab._groups=new GroupBD[] {genGroup, svcGroup, stickyGroup, qualifiersGroup};
	    add(ruleGroupsTab);
    }
    
    /**
     * Each tab is first applied with any exception ignored, then applied again with exceptions
     * passed to the caller. The exception is a NullException from the general tab's second call,
     * which is ignored. genGroup gets false on the first call and true on the second, and
     * stickyGroup is applied only once. The rule under the original name is removed from the owner
     * and the edited copy added only after every later call succeeds.
     */
    public void save() throws UIDException, NullException {
        try {
 	    	svcGroup.updateContentRule(cntRule);
        }catch (Exception ex) {}
        try {	
            genGroup.updateContentRule(cntRule,false);
        }catch (Exception ex) {}
        try {   	
            qualifiersGroup.updateContentRule(cntRule);
        }catch (Exception ex) {}
        svcGroup.updateContentRule(cntRule);
        try {	
            genGroup.updateContentRule(cntRule,true);
        } catch (NullException ne) {
        }
        stickyGroup.updateContentRule(cntRule);
        qualifiersGroup.updateContentRule(cntRule);
        Owner ow=dm.getOwner(owner);
     	ow.removeContentRule(rule,dm);
     	ow.addContentRule(cntRule,dm);
            
    } 
        
}
