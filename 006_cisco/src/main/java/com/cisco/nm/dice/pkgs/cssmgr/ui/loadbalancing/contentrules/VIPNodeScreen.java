/*
 * Shows one virtual IP address under an owner: three read-only counts of its content rules, a rule
 * table linked to an associated-services table, and a Setup/Edit/Delete button row. The parent
 * screen calls updateVipDetails to choose the owner and address. That call stores both in fields
 * that the button actions read later, refills the counts from the OwnerRulesController model and
 * reloads the rule table. Adding or deleting a rule updates the table and the parent screen's rule
 * tree. It also toggles the Edit and Delete buttons, which stay disabled while the table holds no
 * rules.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.ContentRule;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.OperationStatus;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.OwnerRulesController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.VIP;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules.wizards.AdvancedRuleWizard;
import com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules.wizards.BasicRuleWizard;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.base.TreeBD;
import com.cisco.nm.uid.base.TreeNodeBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;

public class VIPNodeScreen extends GroupBD
{

    Device device;
    GroupBD mainGroup;
    TableBD vipTable;
    StringFieldBD totalNoOfRules;
    StringFieldBD totalNoOfRulesAct;
    StringFieldBD totalNoOfRulesSuspended;
    ContentRulesTableGroup cntTblGroup;
    GroupBD vipGroup;
    ServiceListTableGroup svcTbleGroup;
    GroupBD VipDetailsGroup;
    OwnerRulesController dm;
    /**
     * Filled by getButtonGrp: index 0 is the Setup menu button, then Edit and Delete; the same
     * array is handed to the rules table group.
     */
    ButtonBD buttons[];
    /**
     * ownName and vipAddress are set only by updateVipDetails and are null until then; the wizard
     * and Edit/Delete actions read them.
     */
    String ownName;
    String vipAddress;
    /**
     * Index 1 is the tree that the delete action edits and that the wizards pass to
     * setSelectedVIPNode.
     */
    TreeBD ruleTrees[];
    int currentGrouping;
    ContentRulesScreen mainScreen;

    public VIPNodeScreen(Device deviceInstance, TreeBD trees[], ContentRulesScreen mainScreen)
    {

	device = deviceInstance;
	ruleTrees = trees;
	this.mainScreen = mainScreen;
	// construct does not touch dm, so it can run before the model is fetched; dm is read only
	// later by updateVIPGroup and the button actions.
	construct();
	dm = (OwnerRulesController)device.getModel(OwnerRulesController.class);
	try
	{
	    // Waits for the model to reach CONSTRUCTED; any exception from the wait is swallowed, so
	    // the constructor completes either way.
	    dm.waitForState(ModelState.CONSTRUCTED);
	}
	catch(Exception exp)
	{
	}
	setHelpTag("virtual_IP_grouped_by_VIP");
    }

    public void g$onDisplay()
	throws Exception
    {
	// When the table shows no rules, Edit and Delete are disabled because there is nothing to
	// select.
	if(cntTblGroup.getRuleCount() <= 0)
	{
	    buttons[1].setEnabled(false);
	    buttons[2].setEnabled(false);
	}
    }

    void construct()
    {
	totalNoOfRules = Util.createROStringField("Total Content Rules");
	totalNoOfRulesAct = Util.createROStringField("Content Rules Active");
	totalNoOfRulesSuspended = Util.createROStringField("Content Rules Suspended");
	vipGroup = new GroupBD();
	vipGroup.add(totalNoOfRules, GBCHelper.getGBC(0, 0, 1.0D, 0.0D, FillType.NONE));
	vipGroup.add(totalNoOfRulesAct, GBCHelper.getGBC(0, 1, 1.0D, 0.0D, FillType.NONE));
	vipGroup.add(totalNoOfRulesSuspended, GBCHelper.getGBC(0, 2, 1.0D, 1.0D, FillType.NONE));
	svcTbleGroup = new ServiceListTableGroup(device);
	svcTbleGroup.setLabel("Associated Services");
	// Must run before the ContentRulesTableGroup is built, because it is what fills the buttons
	// array passed on the next line.
	ButtonGroupBD btnGroup = getButtonGrp();
	cntTblGroup = new ContentRulesTableGroup(device, buttons);
	// Links the services table to the rules table so the rules group can update it.
	cntTblGroup.updateSvcListGroup(svcTbleGroup);
	VipDetailsGroup = new GroupBD();
	VipDetailsGroup.setLabel("");
	VipDetailsGroup.setBorderDepressed(true);
	VipDetailsGroup.add(cntTblGroup, GBCHelper.getGBC(0, 0, 1.0D, 1.0D, FillType.BOTH));
	VipDetailsGroup.add(btnGroup, GBCHelper.getGBC(0, 1, 1.0D, 0.0D, FillType.HORIZONTAL).setAnchor(AnchorType.EAST).setGridwidth(2));
	mainGroup = new GroupBD();
	mainGroup.setLabel("");
	mainGroup.add(vipGroup, GBCHelper.getGBC(0, 0, 1.0D, 0.0D));
	mainGroup.add(VipDetailsGroup, GBCHelper.getGBC(0, 1, 1.0D, 1.0D, FillType.BOTH));
	add(mainGroup, GBCHelper.getGBC(0, 0, 1.0D, 1.0D, FillType.BOTH));
    }

    private ButtonGroupBD getButtonGrp()
    {
	try
	{
	    MenuButtonBD cntSetupBtn = new MenuButtonBD();
	    cntSetupBtn.setLabel("Setup ");
	    ActionMenuItemBD menuItems[] = new ActionMenuItemBD[2];
	    menuItems[0] = new ActionMenuItemBD() {

		public void m$action()
		    throws Exception
		{
		    BasicRuleWizard wiz = new BasicRuleWizard(device, ownName, null, vipAddress);
		    wiz.open();
		    // Only a wizard ended with Finish adds the rule. The new rule is added both to this
		    // table and to the parent tree, and the VIP node is reselected. Edit and Delete are
		    // then enabled since the table now has at least one row.
		    if(wiz.finishClicked)
		    {
			cntTblGroup.addRow(ownName, wiz.contentRule.getName());
			mainScreen.addRuleNode(ownName, wiz.contentRule.getName());
			mainScreen.setSelectedVIPNode(ownName, cntTblGroup.getSelectedVIPAddress(), ruleTrees[1]);
			buttons[1].setEnabled(true);
			buttons[2].setEnabled(true);
		    }
		}

	    };
	    menuItems[0].setLabel("Basic Content Rule Setup ");
	    menuItems[0].setAlias("Basic Content Rule Setup ");
	    menuItems[1] = new ActionMenuItemBD() {

		public void m$action()
		    throws Exception
		{
		    AdvancedRuleWizard wiz = new AdvancedRuleWizard(device, ownName, null, vipAddress);
		    wiz.open();
		    if(wiz.finishClicked)
		    {
			cntTblGroup.addRow(ownName, wiz.contentRule.getName());
			mainScreen.addRuleNode(ownName, wiz.contentRule.getName());
			mainScreen.setSelectedVIPNode(ownName, cntTblGroup.getSelectedVIPAddress(), ruleTrees[1]);
			buttons[1].setEnabled(true);
			buttons[2].setEnabled(true);
		    }
		}

	    };
	    menuItems[1].setLabel("Advanced Content Rule Setup");
	    menuItems[1].setAlias("Advanced Content Rule Setup");
	    MenuBD menu = new MenuBD();
	    // The menu items and the menu are attached by assigning the public fields directly.
	    menu._items = menuItems;
	    cntSetupBtn._menu = menu;
	    buttons = (new ButtonBD[] {
		cntSetupBtn, new StdButtonBD(ButtonType.EDIT) {

		    public void m$action()
			throws Exception
		    {
			String ruleName = cntTblGroup.getSelectedRule();
			if(ruleName == null)
			    return;
			ContentRule rule = dm.getContentRule(ownName, ruleName);
			// Starts from the rule's own flag; only when that flag is off and the rule is active
			// is the user asked. Yes turns it on, and any other answer leaves it off but still
			// opens the edit dialog.
			boolean suspendAndModify = rule.isSuspendAndModifyEnabled();
			if(!rule.isSuspendAndModifyEnabled() && rule.getStatus() == OperationStatus.active)
			{
			    int action = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION, getEngineIf().getMainFrame(), "Content Rule Edit Error", "The parameters(port, protocol, load balancing method, dnsbalance, header field rule, and url) cannot be changed for an active content rule. If you need to make modifications, you must first suspend it. Do you want to suspend the rule and continue modification of the rule ?");
			    if(action == UIDMessageDialog.YES_CLICKED)
				suspendAndModify = true;
			}
			ContentRuleEditDlg dlg = new ContentRuleEditDlg(device, ownName, cntTblGroup.getSelectedRule(), suspendAndModify);
			dlg.open();
			// Only a dialog action of 0 refreshes the edited row; other results leave the table as
			// it was.
			if(dlg.getAction() == 0)
			    cntTblGroup.updateRow(ownName, ruleName);
		    }

		}, new StdButtonBD(ButtonType.DELETE) {

		    public void m$action()
			throws Exception
		    {
			// Read before the row is removed, so a count of 1 here means the table is empty after
			// this delete, which is checked at the end.
			int rowCount = cntTblGroup.getRuleCount();
			String rule = cntTblGroup.getSelectedRule();
			String vipAddress = cntTblGroup.getSelectedVIPAddress();
			if(rule == null)
			    return;
			int action = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION, getEngineIf().getMainFrame(), "Content Rule Wizard Error", (new StringBuilder()).append("Are you sure whether you want to delete this content rule ").append(rule).toString());
			if(action == UIDMessageDialog.NO_CLICKED)
			    return;
			// The rule is removed from the model first. An exception from removing the table row
			// is ignored, so the tree is still updated.
			VIPNodeScreen.this.dm.getOwner(ownName).removeContentRule(rule, VIPNodeScreen.this.dm);
			try
			{
			    cntTblGroup.deleteSelectedRow();
			}
			catch(Exception exp) { }
			TreeBD tree = ruleTrees[1];
			ruleTrees[0] = null;
			tree = ruleTrees[1];
			TreeNodeBD rNode = tree._root;
			TreeNodeBD ownerNode = rNode.getNode(ownName);
			TreeNodeBD childs[] = ownerNode.getAllChildren();
			TreeNodeBD vipNode = null;
			if(childs != null)
			{
			    for(int i = 0; i < childs.length; i++)
				if(childs[i]._alias.equals((new StringBuilder()).append("VIP:").append(vipAddress).toString()))
				{
				    vipNode = childs[i];
				    break;
				}

			}
			// The rule node is removed under its VIP node, the VIP node is redrawn, and the VIP
			// node becomes the selection in place of the deleted rule.
			TreeNodeBD ruleNode = vipNode.getNode(rule);
			vipNode.removeChild(ruleNode);
			vipNode.refresh(tree);
			tree.setSelectedNode(vipNode);
			if(rowCount == 1)
			{
			    buttons[1].setEnabled(false);
			    buttons[2].setEnabled(false);
			}
		    }

		}
	    });
	    ButtonGroupBD btnGrp = new ButtonGroupBD(Orientation.HORIZONTAL);
	    btnGrp.add(buttons);
	    return btnGrp;
	}
	catch(Throwable thrown)
	{
	    // rethrowUnchecked always throws the original throwable; the throw keyword only lets this
	    // method end without a return.
	    throw rethrowUnchecked(thrown);
	}
    }

    public void updateVipDetails(String ownerName, String vipAddress)
    {
	ownName = ownerName;
	this.vipAddress = vipAddress;
	// Order matters: updateVIPGroup clears every label, including the details label, which
	// updateCntRulesTable then sets; swapping the calls would leave that label blank.
	updateVIPGroup(ownerName, vipAddress);
	updateCntRulesTable(ownerName, vipAddress);
    }

    private void updateVIPGroup(String ownerName, String vipAddress)
    {
	clearValues();
	mainGroup.setLabel((new StringBuilder()).append("Virtual IPAddress - ").append(vipAddress).toString());
	VIP vipObj = dm.getVIP(ownerName, vipAddress);
	// For an unknown address the counts stay cleared, while the main label still shows the
	// address.
	if(vipObj == null)
	{
	    return;
	} else
	{
	    // Appending an empty string turns each count into text, e.g. 3 becomes "3".
	    totalNoOfRules.setVal((new StringBuilder()).append(vipObj.noOfRules()).append("").toString());
	    totalNoOfRulesAct.setVal((new StringBuilder()).append(vipObj.getActiveContentRules()).append("").toString());
	    totalNoOfRulesSuspended.setVal((new StringBuilder()).append(vipObj.getSuspendedContentRules()).append("").toString());
	    vipGroup.refresh();
	    return;
	}
    }

    private void clearValues()
    {
	mainGroup.setLabel("");
	VipDetailsGroup.setLabel("");
	totalNoOfRules.setVal("");
	totalNoOfRulesAct.setVal("");
	totalNoOfRulesSuspended.setVal("");
    }

    private void updateCntRulesTable(String ownerName, String vip)
    {
	VipDetailsGroup.setLabel((new StringBuilder()).append("Details of Virtual IPAddress - ").append(vip).toString());
	cntTblGroup.updateDetailsForVip(ownerName, vip);
    }

    public void enableEditButton()
    {
	// Indexes follow getButtonGrp: 1 is the Edit button, 2 is the Delete button.
	buttons[1].setEnabled(true);
	buttons[2].setEnabled(true);
    }

    public void setGrouping(int grouping)
    {
	currentGrouping = grouping;
    }

    // Rethrows any throwable, checked or not, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown)
	throws T
    {
	// The cast to T is unchecked, so the throwable leaves unchanged; callers get T inferred as an
	// unchecked type, and the RuntimeException return type lets them write throw before the call.
	throw (T) thrown;
    }

}
