/*
 * Shows a read-only panel with the details of one content rule, plus an Edit button. The
 * constructor first lays out the fields and tab groups, then gets the OwnerRulesController from
 * the device and waits for it to reach CONSTRUCTED. updateRuleDetails clears every field, reads
 * the rule from the controller and fills the fields. It then passes the owner and rule names to
 * each sub-group so each one loads its own data. The Edit action reads the rule again using the
 * owner field's value and the stored ruleName, so updateRuleDetails must run before the button is
 * used.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.ContentRule;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.OperationStatus;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.OwnerRulesController;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.base.VariantType;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;

/**
 * Screen showing the details of a content rule.
 */
public class ContentRuleNodeScreen extends GroupBD {
	/**
	 * Passed to every sub-group and to the edit dialog, so they all work against the same device.
	 */
	Device device ;

	StringFieldBD owner ;
	StringFieldBD status ;
	StringFieldBD vip, vipRange, protocol, port ;
	StringFieldBD flowTimeOutMultiplier ;
	StringFieldBD applicationType, balancingMethod, failoverType ;
	StringFieldBD rulePersistance, bypassPersistance ;
	StringFieldBD url, urlPath, eqlName, urqlName, redirectString, httpHeaderField ;

	RedundancyGroup 	redGroup ;
	RuleStickyParameters stickyParamGroup ;
	StringMatchCriteriaGroup stringMatchGroup ;
	ContentServicesGroup svcTableGroup ;
	SourceGroupInfo		sourceGroup ;
	RulesStickyGroup	stickyGroup ;

	/**
	 * Source of every ContentRule shown or edited here. It is assigned after construct(), which
	 * works only because the button action reads it later, at click time.
	 */
	OwnerRulesController dm ;
	/**
	 * Name of the rule currently on screen, set by updateRuleDetails. It stays null until the
	 * first update and, together with the owner field, tells the Edit action which rule to fetch.
	 */
	String ruleName ;

	public ContentRuleNodeScreen(Device device) {
		this.device = device ;
		construct() ;
		dm = (OwnerRulesController)device.getModel(
		OwnerRulesController.class) ;
		try {
			// Waiting for CONSTRUCTED lets later getContentRule calls run against a built model.
			dm.waitForState(ModelState.CONSTRUCTED) ;
		} catch (Exception e) {}
		setHelpTag("viewing_rule_details") ;
	}

	/**
	 * Every cell is placed with GBCHelper.getGBC(x, y, weightx, weighty[, fill]). Inside the
	 * general group, values go in columns 0 and 2. The main layout is: general info spanning two
	 * columns, load balancing and persistence side by side, qualifiers, tabs, then buttons.
	 */
	void construct() 
	{
		GroupBD mainGroup ;

		GroupBD genGroup = new GroupBD() ;
		setLabel("Rule") ;

		// -- General Info
		owner =  Util.createROStringField("Owner Name") ;
		status = Util.createROStringField("Status") ;
		
		// -- VIP Entries
		new GroupBD() ;
		
		vip =	 		Util.createROStringField("VIP") ;
		vipRange = 		Util.createROStringField("VIP Range") ;
		protocol = 		Util.createROStringField("Protocol/Port") ;
		port = 			Util.createROStringField("Port") ;
		flowTimeOutMultiplier = Util.createROStringField("Flow Timeout Multiplier") ;

		// -- Adding different entries to the General Group 
		genGroup = new GroupBD() ;
		genGroup.add(owner, GBCHelper.getGBC(0,0,1.0,0.0)) ;
		genGroup.add(status, GBCHelper.getGBC(2,0,1.0,0.0)) ;
		genGroup.add(vip,GBCHelper.getGBC(0,1,1.0,0.0)) ;
		genGroup.add(vipRange, GBCHelper.getGBC(2,1,1.0,0.0)) ;
		genGroup.add(protocol, GBCHelper.getGBC(0,2,1.0,0.0)) ;
		genGroup.add(flowTimeOutMultiplier, GBCHelper.getGBC(2,2,1.0,1.0, FillType.BOTH)) ;

		// -- Defining LB Params
		applicationType = Util.createROStringField("Application Type") ;
		balancingMethod = Util.createROStringField("Load Balancing Method") ;
		failoverType = 	  Util.createROStringField("Failover Type") ;
		
		GroupBD lbGroup= new GroupBD() ;
		lbGroup.setLabel("Load Balancing") ;
		lbGroup.add(applicationType, GBCHelper.getGBC(0,0,1.0,0.0)) ;
		lbGroup.add(balancingMethod, GBCHelper.getGBC(0,1,1.0,0.0)) ;
		lbGroup.add(failoverType, GBCHelper.getGBC(0,2,1.0,0.0)) ;

		// -- Defining Persistance Param 
		rulePersistance = Util.createROStringField("Content Rule Persistance") ;
		bypassPersistance = Util.createROStringField("Bypass Persistance") ;
		
		GroupBD persistanceGroup = new GroupBD() ;
		persistanceGroup.setLabel("Persistance") ;
		persistanceGroup.add(rulePersistance, GBCHelper.getGBC(0,0,1.0,0.0)) ;
		persistanceGroup.add(bypassPersistance, GBCHelper.getGBC(0,1,1.0,1.0)) ;

		// -- Defining Qualifier Details 
		url = Util.createROStringField("URL") ;
		urlPath = Util.createROStringField("URL Path") ;
		eqlName= Util.createROStringField("EQL Name") ;
		urqlName= Util.createROStringField("URQL Name") ;
		redirectString= Util.createROStringField("Redirect String") ;
		httpHeaderField= Util.createROStringField("HTTP Header Field Group") ;
		
		GroupBD qualifierGroup = new GroupBD() ;
		qualifierGroup.setLabel("Content Qualifiers") ;
		qualifierGroup.add(url, GBCHelper.getGBC(0,0,1.0,0.0)) ;
		qualifierGroup.add(eqlName, GBCHelper.getGBC(2,0,1.0,1.0)) ;
		qualifierGroup.add(redirectString, GBCHelper.getGBC(0,1,1.0,0.0)) ;
		qualifierGroup.add(httpHeaderField, GBCHelper.getGBC(0,2,1.0,1.0)) ;
		
		 // -- Creation of the Tabs Panel
		VariantBD ruleDetailsVar = new VariantBD() ;
		// A TAB variant shows each group of _groups as its own tab.
		ruleDetailsVar._type = VariantType.TAB ;
		
		//--- Defining various sub-screens that will appear as Tabs
		redGroup = new RedundancyGroup(device) ;
		stickyParamGroup = new RuleStickyParameters(device) ;
		stringMatchGroup = new StringMatchCriteriaGroup(device) ;
		svcTableGroup = new ContentServicesGroup(device) ;
		svcTableGroup.setLabel("Content Services") ;
		sourceGroup = new SourceGroupInfo(device) ;
		stickyGroup = new RulesStickyGroup(device) ;

		// The tab order follows this array: services, sticky, string match, source group, then
		// redundancy.
		ruleDetailsVar._groups = new GroupBD[] 
			{svcTableGroup, stickyGroup, stringMatchGroup, 
			sourceGroup, redGroup} ;

		mainGroup = new GroupBD() ;
		// A grid width of 2 lets this row span both columns that lbGroup and persistanceGroup
		// occupy in row 1.
		mainGroup.add(genGroup, GBCHelper.getGBC(0, 0, 1.0, 0.0, 
				FillType.HORIZONTAL).setGridwidth(2)) ;
		mainGroup.add(lbGroup, GBCHelper.getGBC(0, 1, 1.0, 0.0, 
				FillType.HORIZONTAL)) ;
		mainGroup.add(persistanceGroup, GBCHelper.getGBC(1, 1, 1.0, 0.0,
				FillType.BOTH)) ;
		mainGroup.add(qualifierGroup, GBCHelper.getGBC(0, 2, 1.0, 0.0, 
				FillType.HORIZONTAL).setGridwidth(2)) ;
		// Only the tab panel has a vertical weight of 1.0, so any extra height goes to the tabs.
		mainGroup.add(ruleDetailsVar, GBCHelper.getGBC(0, 3, 1.0, 1.0, 
				FillType.BOTH).setGridwidth(2)) ;
		mainGroup.add(getButtonGrp(), GBCHelper.getGBC(0, 4, 1.0, 0.0,
				FillType.HORIZONTAL).setGridwidth(2)) ;
		this.add(mainGroup, GBCHelper.getGBC(0, 0, 1.0, 1.0, 
				FillType.BOTH)) ;
	}

	private ButtonGroupBD getButtonGrp()
	{
		ButtonGroupBD btnGrp ;
		ButtonBD[] buttons = new ButtonBD[1] ;
		buttons[0] = new StdButtonBD(ButtonType.EDIT) 
		{
			// The dialog's enable flag starts as the rule's suspend-and-modify setting. For an
			// active rule with that setting off, the user is asked about suspending first: YES
			// passes true, while any other answer keeps false and the dialog still opens.
			public void m$action() throws Exception 
			{
				ContentRule cRule ;
				cRule = dm.getContentRule(
					owner.getVal(), ruleName) ;
				boolean en = cRule.isSuspendAndModifyEnabled() ;
				if(!cRule.isSuspendAndModifyEnabled() &&
				   cRule.getStatus() == OperationStatus.active) {
					int action = 
					UIDMessageDialog.showErrorDialog
					(UIDMessageDialog.QUESTION,
					getEngineIf().getMainFrame(), 
					"Content Rule Edit Error",
					"The parameters(port, protocol, load balancing"
					+" method, dnsbalance, header field rule, and url)"
					+" cannot be changed for an active content rule."
					+" If you need to make modifications, you must"
					+" first suspend it. Do you want to suspend the"
					+" rule and continue modification of the rule ?") ;
					if(action == UIDMessageDialog.YES_CLICKED) {
						en = true ;
					}  
				}
				ContentRuleEditDlg dlg = new ContentRuleEditDlg
					(device, owner.getVal(), ruleName, en) ;
				dlg.open() ;
				// An action of 0 makes the screen reload the rule, so fields and tabs show the
				// values as edited.
				if(dlg.getAction()==0) {
						updateRuleDetails(owner.getVal(), ruleName) ;
				}
			}
		};
		btnGrp = new ButtonGroupBD(Orientation.HORIZONTAL) ;
		btnGrp.add(buttons) ;
		return btnGrp ;
	}

	/**
	 * Runs at the start of every update so that fields the new rule leaves unset do not keep the
	 * previous rule's values.
	 */
	private void clearDetails(){
		setLabel("") ;
		owner.setVal(""); 
		status.setVal(""); 
		vip.setVal(""); vipRange.setVal(""); protocol.setVal(""); 
		port.setVal(""); 
		flowTimeOutMultiplier.setVal("") ;
		applicationType.setVal(""); 
		balancingMethod.setVal(""); failoverType.setVal(""); 
		rulePersistance.setVal(""); bypassPersistance.setVal("");
		url.setVal("") ; urlPath.setVal("") ;
		eqlName.setVal(""); urqlName.setVal(""); 
		redirectString.setVal(""); httpHeaderField.setVal("") ;
	}

	/**
	 * Sets the values of the different fields from the content rule
	 * obtained from the OwnerRulesController, then updates all tabs.
	 */

	public void updateRuleDetails(String ownerName, String ruleName) {
		clearDetails() ;
		this.ruleName = ruleName ;
		ContentRule rule = 
			dm.getContentRule(ownerName, ruleName) ;
		setLabel("Details of Content Rule "+ruleName) ;
		owner.setVal(ownerName) ;
		status.setVal("") ;
		vip.setVal(rule.getVIPAddress()) ;
		vipRange.setVal(rule.getVipRange()) ;
		// Protocol and port share one field, so a protocol description D with port 80 shows as "D
		// : 80".
		protocol.setVal(rule.getProtocol().getDescr()+" : "+
				rule.getPort()) ;
		flowTimeOutMultiplier.setVal(
			(rule.getFlowTimeoutMultpiler())+"") ;
		applicationType.setVal(rule.getApplicationType().getDescr()) ;
		balancingMethod.setVal(rule.getLoadBalanceMethod()) ;
		failoverType.setVal(rule.getFailoverType()) ;
		if(rule.isByPassParam()) {
			bypassPersistance.setVal("Enabled");
		} else {
			bypassPersistance.setVal("Disabled");
		}
		if(rule.isPersistence()) {
			rulePersistance.setVal("Enabled");
		} else {
			rulePersistance.setVal("Disabled") ;
		}
		status.setVal(rule.getStatusStr()) ;
		// The EQL field is hidden and emptied on every update and shown again only when the rule
		// has a non-blank EQL.
		eqlName.setVisible(false) ;
		eqlName.setVal("") ;
		// The url field's content and alias are chosen in order. A non-blank EQL shows the URL
		// path; otherwise a non-blank URQL shows the URQL; otherwise the plain URL. For example,
		// eql "  " with urql "q1" counts as blank EQL, so the field shows "q1" under "URQL Name".
		if(rule.geteql()==null || rule.geteql().trim().
				equals("")==true) {
			if(rule.getURQL()==null || rule.getURQL().trim().
					equals("")==true) {
				url.setVal(rule.getURL()) ;
				url.setAlias("URL") ;
			} else {	
				url.setVal(rule.getURQL()) ;
				url.setAlias("URQL Name") ;
			}
		} else {
			eqlName.setLabel("EQL Name") ;
			eqlName.setVal(rule.geteql()) ;
			eqlName.setVisible(true) ;
			url.setAlias("URL Path");
			url.setVal(rule.getURLPath());
		}
		redirectString.setVal(rule.getRedirectURL()) ;
		httpHeaderField.setVal(rule.getHeaderFieldGroup()) ;
		
		// --- Now set the details to all the tabs
		stickyParamGroup.updateDetails(ownerName, ruleName) ;
		stringMatchGroup.updateDetails(ownerName, ruleName) ;	
		svcTableGroup.updateDetails(ownerName, ruleName) ;
		sourceGroup.updateDetails(ownerName, ruleName) ;
		stickyGroup.updateDetails(ownerName, ruleName) ;
		redGroup.updateDetails(ownerName, ruleName) ;	

		refresh() ;
	}//end updateRuleDetails();

}
