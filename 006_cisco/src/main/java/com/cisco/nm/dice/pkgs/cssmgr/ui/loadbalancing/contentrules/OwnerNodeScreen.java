/*
 * Shows one owner's read-only details and rule counters, a table of its content rules with Setup,
 * Edit and Delete buttons, and a services panel for the selected rule. updateOwnDetails is the
 * entry point: it stores the owner name that every button action later reads, fills the fields
 * from the OwnerRulesController and reloads the rule table. Rule changes made through the wizards,
 * the edit dialog or delete are pushed to the table, the services group, the main screen's tree
 * and the buttons' enabled state. The shared buttons array holds the setup menu button at index 0,
 * edit at 1 and delete at 2. setGrouping decides which of the two rule trees the delete action
 * edits.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.ContentRule;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.OperationStatus;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.Owner;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.OwnerRulesController;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules.wizards.AdvancedRuleWizard;
import com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules.wizards.BasicRuleWizard;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TreeBD;
import com.cisco.nm.uid.base.TreeNodeBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;

/**
GroupBD for Owner Details. It holds the Owner Details/Summary fields.
Also acts as parent component for ContentRulesTableGroup and ContentServicesGroup.
*/
public class OwnerNodeScreen extends GroupBD{

	// device instance
	Device device;

	//main group 
	GroupBD mainGroup;

        //field definitionas
        StringFieldBD name;
        StringFieldBD billingInfo;
        StringFieldBD address;
        StringFieldBD email;
        StringFieldBD caseMatch;
        StringFieldBD totRules;
	StringFieldBD totRulesActive;
	StringFieldBD totRulesDown;
	StringFieldBD totRulesSuspended;

	//instances of related group definitions
	ContentRulesTableGroup cntTblGroup;
	/**
	 * Service list shown for the rule table; the table group is linked to it during construct.
	 */
	ServiceListTableGroup svcTbleGroup;
	ContentServicesGroup cntSvcsGroup;
	/**
	 * Holds the rule table and the button row, placed above the services panel in mainGroup.
	 */
	GroupBD ownerDetailsGroup;
	
	//owner rules controller 
	OwnerRulesController dm;

	//action buttons
	ButtonBD[] buttons	;

	//selected owner name
	String ownName;

	//associated tree 
	TreeBD[] ruleTrees;

	//grouping
	int currentGrouping;
	
	//ContentRulesScreen instance
	ContentRulesScreen mainScreen;

    /**
     * Constructor
     * @param deviceInstance
     * @param trees
     * @param mainScreen
     */
	public OwnerNodeScreen(Device deviceInstance, TreeBD[] trees, ContentRulesScreen mainScreen){
		super();

		device = deviceInstance;
		this.mainScreen = mainScreen;
		ruleTrees = trees;

		// The widgets are built before dm is looked up; construct does not use dm, which is only
		// read later by button actions and updates.
		construct();

		// Blocks until the model reaches CONSTRUCTED; any exception from the wait is swallowed and
		// the screen is used as is.
		dm = (OwnerRulesController) device.getModel(OwnerRulesController.class);
                try{
                        dm.waitForState(ModelState.CONSTRUCTED);
                }catch(Exception e){}

		setHelpTag("viewing_owner_details");		
	
	}
	
    /**
     * Constructs the screen group
     */
	void construct(){

		//string fields to display owner data
		name = Util.createROStringField("Name");
		billingInfo = Util.createROStringField("Billing Info");
		address = Util.createROStringField("Address");
		address._options.incl(FieldOption.READONLY);

		LabelBD lbl = new LabelBD();
		lbl.setText("Address:");
		lbl.setWidth("Case Sensitivity:");
		
		GroupBD addrGroup = new GroupBD();
		addrGroup.add(address, GBCHelper.getGBC(1, 0, 1.0, 1.0));

		email = Util.createROStringField("Email Address");
		caseMatch = Util.createROStringField("Case Sentivity");
		totRules = Util.createROStringField("Total Content Rules");
		totRulesActive = Util.createROStringField("Content Rules Active");
		totRulesDown = Util.createROStringField("Content Rules Down");
		totRulesSuspended = Util.createROStringField("Content Rules Suspended");
		
		//sub group in main group
		GroupBD ownerGroup = new GroupBD();
		ownerGroup.setLabel("General");
		ownerGroup.add(name, GBCHelper.getGBC(0, 0, 1.0, 0.0));
		ownerGroup.add(billingInfo, GBCHelper.getGBC(0, 1, 1.0, 0.0));
		ownerGroup.add(address, GBCHelper.getGBC(0, 2, 1.0, 0.0));
		ownerGroup.add(email, GBCHelper.getGBC(0, 3, 1.0, 0.0));
		ownerGroup.add(caseMatch, GBCHelper.getGBC(0, 4, 1.0, 1.0, FillType.BOTH));

		//counter group in main group
		GroupBD counters = new GroupBD();
		counters.setLabel("Counters");
		counters.add(totRules, GBCHelper.getGBC(0, 0, 1.0, 0.0));
		counters.add(totRulesActive, GBCHelper.getGBC(0, 1, 1.0, 0.0));
		counters.add(totRulesDown, GBCHelper.getGBC(0, 2, 1.0, 0.0));
		counters.add(totRulesSuspended, GBCHelper.getGBC(0, 3, 1.0, 1.0));
		
		GroupBD topGroup = new GroupBD();
		topGroup.add(ownerGroup, GBCHelper.getGBC(0,0,1.0,1.0,FillType.BOTH));
		topGroup.add(counters, GBCHelper.getGBC(1,0,1.0,1.0,FillType.BOTH));

		//button declaration
		ButtonGroupBD buttonGroup = getButtonGrp();

		//instantiate service table group
		svcTbleGroup = new ServiceListTableGroup(device);

		svcTbleGroup.setLabel("Associated Services");
		
		//instantiate content rule table group
		cntTblGroup  = new ContentRulesTableGroup(device, buttons){
			public void setCntSvcs(String owName, String cntName){
				cntSvcsGroup.updateDetails(owName, cntName);
			}
		};
		// Links the service list group to the rule table group.
		cntTblGroup.updateSvcListGroup(svcTbleGroup);
		
		ownerDetailsGroup = new GroupBD();
		ownerDetailsGroup.add(cntTblGroup, GBCHelper.getGBC(0, 0, 1.0, 1.0, FillType.BOTH));
		// The button row sits below the table, spans two grid columns and is pinned to the east
		// edge.
		ownerDetailsGroup.add(buttonGroup, GBCHelper.getGBC(0, 1, 1.0, 0.0, FillType.HORIZONTAL)
							.setAnchor(AnchorType.EAST)
							.setGridwidth(2));

		cntSvcsGroup = new ContentServicesGroup(device);
		cntSvcsGroup.setBorderDepressed(true);
		cntSvcsGroup.setLabel("Associated Services");

		mainGroup = new GroupBD();
		mainGroup.setLabel("");
		mainGroup.add(ownerDetailsGroup, GBCHelper.getGBC(0, 0, 1.0, 1.0, FillType.BOTH));
		mainGroup.add(cntSvcsGroup, GBCHelper.getGBC(0, 1, 1.0, 1.0, FillType.BOTH));

		add(mainGroup, GBCHelper.getGBC(0, 0, 1.0, 1.0, FillType.BOTH));

	}

    /**
     * generates the button group
     * @return  ButtonGroupBD
     */
	private ButtonGroupBD getButtonGrp(){
	
                //button declaration
                final MenuButtonBD cntSetupBtn = new MenuButtonBD();
                cntSetupBtn.setLabel("Setup ");

                        //menu items
                        ActionMenuItemBD[] menuItems = new ActionMenuItemBD[]{
                                        new ActionMenuItemBD(){
                                                public void m$action() throws Exception{
							// Opens the basic wizard for the current owner; only when Finish was
							// clicked is the new rule added to the table and the tree, the owner
							// node reselected in the first tree, and Edit and Delete enabled
							// because a rule now exists.
							BasicRuleWizard wiz = new BasicRuleWizard(device, ownName, null);
	                                                wiz.open();

							if(wiz.finishClicked){
								cntTblGroup.addRow(ownName, wiz.contentRule.getName());
								mainScreen.addRuleNode(ownName, wiz.contentRule.getName());
								mainScreen.setSelectedOwnerNode(ownName, ruleTrees[0]);
								buttons[1].setEnabled(true);
								buttons[2].setEnabled(true);
							}
						}
                                        },
                                        new ActionMenuItemBD(){
                                                public void m$action() throws Exception{
							// Same flow as the basic setup item, using the advanced wizard
							// instead.
							AdvancedRuleWizard wiz = new AdvancedRuleWizard(device, ownName, null);
							wiz.open();
							if(wiz.finishClicked){
								cntTblGroup.addRow(ownName, wiz.contentRule.getName());
								mainScreen.addRuleNode(ownName, wiz.contentRule.getName());
								mainScreen.setSelectedOwnerNode(ownName, ruleTrees[0]);
								buttons[1].setEnabled(true);
								buttons[2].setEnabled(true);
							}

						}
                                        }
                        };

                        //set menu item labels
                        menuItems[0].setLabel("Basic Content Rule Setup ");
                        menuItems[0].setAlias("Basic Content Rule Setup ");

                        menuItems[1].setLabel("Advanced Content Rule Setup");
                        menuItems[1].setAlias("Advanced Content Rule Setup");

                        //instantiate menu
                        MenuBD menu = new MenuBD();
                        // The two items become the drop-down menu of the Setup button at index 0.
                        menu._items = menuItems;

                        cntSetupBtn._menu = menu;

        //buttons declaration
        buttons = new ButtonBD[] {
                cntSetupBtn,
                //edit button
                new StdButtonBD(ButtonType.EDIT){
                        public void m$action() throws Exception{

				// Edit flow: read the selected rule, decide whether it may be suspended for
				// editing, open the edit dialog, then refresh on OK.
				String ruleName = cntTblGroup.getSelectedRule();
				ContentRule rule = dm.getContentRule(ownName, ruleName);
				boolean suspendAndModify = rule.isSuspendAndModifyEnabled();
				// Only an active rule that does not already allow suspend-and-modify triggers the
				// question; answering Yes sets the flag passed to the dialog, and any other answer
				// leaves it false.
				if(!rule.isSuspendAndModifyEnabled()){
					if(rule.getStatus() == OperationStatus.active){
						int action = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION, getEngineIf().getMainFrame(),
								"Content Rule Edit Error", "The parameters(port, protocol, load balancing method, dnsbalance, header field rule, and url) cannot be changed for an active content rule. If you need to make modifications, you must first suspend it. Do you want to suspend the rule and continue modification of the rule ?");
						if(action == UIDMessageDialog.YES_CLICKED)
							suspendAndModify = true;

					}
				}
                                ContentRuleEditDlg dlg = new ContentRuleEditDlg(device, ownName, cntTblGroup.getSelectedRule(), suspendAndModify);
                                dlg.open();

				// A dialog action of 0 is treated as OK, so the table row and the services panel
				// are reloaded for the edited rule.
				if(dlg.getAction() == 0){ //action == UIDMessageDialog.YES_CLICKED => ok pressed
					cntTblGroup.updateRow(ownName, ruleName);
					cntSvcsGroup.updateDetails(ownName, ruleName);
				}
                        }

                },
                //delete button
                new StdButtonBD(ButtonType.DELETE){
                        public void m$action() throws Exception{

				// Count taken before the row is deleted, so a value of 1 means the last rule is
				// being removed.
				int rowCount = cntTblGroup.getRuleCount();

				String rule = cntTblGroup.getSelectedRule();
				// With no selected row there is nothing to delete.
				if(rule == null){
					return;	
				}
				int action = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION, getEngineIf().getMainFrame(),
                                        "Content Rule Wizard Error", "Are you sure whether you want to delete this content rule " + rule);
                                // Only an explicit No cancels; any other dialog result goes on
                                // with the delete.
                                if(action == UIDMessageDialog.NO_CLICKED){
                                        return;
				}

				// The rule is removed from the model first, then from the table; a failure while
				// removing the table row is ignored.
				dm.getOwner(ownName).removeContentRule(rule, dm);
				try{
					cntTblGroup.deleteSelectedRow();
				}catch(Exception e){}
	
				TreeBD tree;
				// Grouping 0 edits the first tree; any other value edits the second.
				if(currentGrouping  == 0){
					tree = ruleTrees[0];
					ruleTrees[1] = null;
				}else{
					tree = ruleTrees[1];
					ruleTrees[0] = null;
				}

				// Looks up the owner node under the root by owner name and the rule node under it
				// by rule name, removes the rule node, refreshes the owner node and selects it.
				TreeNodeBD rNode = tree._root;
				TreeNodeBD ownerNode = rNode.getNode(ownName);
				ownerNode.getAllChildren();
				TreeNodeBD ruleNode = ownerNode.getNode(rule);
				ownerNode.removeChild(ruleNode);
				ownerNode.refresh(tree);
				tree.setSelectedNode(ownerNode);

				// Example: with 1 rule before the delete, the table is now empty, so Edit and
				// Delete are disabled.
				if(rowCount == 1){
					buttons[1].setEnabled(false);
					buttons[2].setEnabled(false);
				}

                        }
                }
        };

	// Edit and Delete start disabled; the setup actions enable them after a rule is added.
	buttons[1].setEnabled(false);
	buttons[2].setEnabled(false);
        //btn grp def 
        ButtonGroupBD btnGrp = new ButtonGroupBD(Orientation.HORIZONTAL);
        btnGrp.add(buttons);

	return btnGrp;

	}

    /**
     * Updates the owner details
     * @param ownerName
     */
	public void updateOwnDetails(String ownerName){

		// Stored before the refresh so that later wizard, edit and delete actions act on this
		// owner.
		ownName = ownerName;
		updateOwnGroup(ownerName);
		updateCntRulesTable(ownerName);

	}

    /**
     * updates the owner related details 
     * @param ownerName
     */
	private void updateOwnGroup(String ownerName){

		// Blanks every field first so values from the previously shown owner are cleared before
		// the new ones are set.
		clearValues();

		// The main group label names the owner whose rules are listed.
		mainGroup.setLabel("Content Rules of " + ownerName);

		Owner owner = dm.getOwner(ownerName);
		name.setVal(owner.getName());
                billingInfo.setVal(owner.getbillingInfo());
                address.setVal(owner.getaddress());
                email.setVal(owner.getemail());
                caseMatch.setVal(owner.getCaseSensitivity());
                // Counts are turned into strings by appending an empty string, since the fields
                // take text.
                totRules.setVal(owner.getNumofRules() + "");
		totRulesActive.setVal(owner.getNumOfActRules() + "");
		// The down counter is set to a fixed "0" rather than read from the owner.
		totRulesDown.setVal("0");
		totRulesSuspended.setVal(owner.getNumOfSuspRules() + "");

		refresh();

	}

	/**
	 * Resets the main group label and all nine fields to empty strings.
	 */
	private void clearValues(){
                mainGroup.setLabel("");
                name.setVal("");
                billingInfo.setVal("");
                address.setVal("");
                email.setVal("");
                caseMatch.setVal("");
                totRules.setVal("");
                totRulesActive.setVal("");
                totRulesDown.setVal("");
                totRulesSuspended.setVal("");
	}

    /**
     * updates the rules table
     * @param ownerName
     */
	private void updateCntRulesTable(String ownerName){

		// The table is emptied and then refilled for the given owner.
		cntTblGroup.clearRuleTable();
		cntTblGroup.updateRuleTable(ownerName);

		// When the owner has no rules (a null or empty list), no rule can be selected to update
		// the services panel, so its table is cleared and redrawn here.
		if(dm.getContentRulesList(ownerName) == null || dm.getContentRulesList(ownerName).length == 0){
			cntSvcsGroup.clearTable();
			cntSvcsGroup.svcTab.refresh();
		}
	}

    /**
     * Setter function to set the grouping type
     * @param grouping
     */
	public void setGrouping(int grouping){
		// Read by the delete action: 0 selects ruleTrees[0], any other value selects ruleTrees[1].
		currentGrouping = grouping;
	}

}
