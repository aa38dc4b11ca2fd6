/*
 * Shows the virtual IP addresses of one owner in a four-column table, with the content rules of
 * the selected address and the Setup, Edit and Delete buttons below it. updateVipDetails sets the
 * current owner, fills the table from the OwnerRulesController model and selects the first row.
 * Selecting a row loads that address's rules into the rules group. The wizards and dialogs opened
 * from the buttons change the model. updateVIPTable then rebuilds the counts while keeping the
 * same address selected, and the owner tree in the parent screen is kept in step.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.ContentRule;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.OperationStatus;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.OwnerRulesController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.VIP;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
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
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.base.TreeBD;
import com.cisco.nm.uid.base.TreeNodeBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;

public class OwnerNodeVipsScreen extends GroupBD{
     Device device;
     GroupBD mainGroup;
     TableBD vipTable;
     StringColumnBD vipAddress;
     StringColumnBD totalNoOfRules;
     StringColumnBD totalNoOfRulesAct;
     StringColumnBD totalNoOfRulesSuspended;

     ContentRulesTableGroup cntTblGroup;
     ServiceListTableGroup svcTbleGroup;
     GroupBD VipDetailsGroup;

     OwnerRulesController dm;

     /**
      * Holds the Setup menu button, then Edit, then Delete; every handler reaches them by index 1
      * and 2, so this order must not change.
      */
     ButtonBD[] buttons;
     /**
      * The owner whose VIPs are shown; it is set by updateVipDetails and read by every button
      * handler, so it must be set before any button is used.
      */
     String ownName;
     /**
      * Index 1 is the tree where the wizards reselect the owner and where the delete handler
      * removes rule and VIP nodes.
      */
     TreeBD[] ruleTrees;
     int currentGrouping;
     ContentRulesScreen mainScreen;

     /**
      * The widgets are built before the model reference is taken; the listeners created in
      * construct only use dm when they fire later. The constructor then waits until the controller
      * reports CONSTRUCTED.
      */
     public OwnerNodeVipsScreen(Device d, TreeBD[] ruleTrees, ContentRulesScreen mainScreen){
	  device = d;
	  this.ruleTrees = ruleTrees;
	  this.mainScreen = mainScreen;
	  construct();
	  dm = (OwnerRulesController) (device.getModel(OwnerRulesController.class));
	  try{
	       dm.waitForState(ModelState.CONSTRUCTED);
	  }catch(Exception e){
	  }
	  setHelpTag("owner_values_grouped_by_VIP");
     }


     void construct(){

	  // Each column uses the same text for alias and label. Rows are appended one column at a time
	  // through appVal, so all four columns must be appended in step to keep rows aligned.
	  vipAddress  = new StringColumnBD();
	  vipAddress.setAlias("VIP");
	  vipAddress.setLabel("VIP");
	  totalNoOfRules  = new StringColumnBD();
	  totalNoOfRules.setAlias("Total Content Rules");
	  totalNoOfRules.setLabel("Total Content Rules");
	  totalNoOfRulesAct = new StringColumnBD();
	  totalNoOfRulesAct.setAlias("Content Rules Active");
	  totalNoOfRulesAct.setLabel("Content Rules Active");
	  totalNoOfRulesSuspended = new StringColumnBD();
	  totalNoOfRulesSuspended.setAlias("Content Rules Suspended");
	  totalNoOfRulesSuspended.setLabel("Content Rules Suspended");

	  vipTable = new TableBD(){
		    // Takes the VIP from the first cell of the selected row. With no selection, that read
		    // throws or yields null, and the handler returns without touching the rules group or
		    // the buttons.
		    public void g$onSelect(){
			 OwnerNodeVipsScreen.this.vipTable.getSelectedRow();
			 String vip = null;
			 try{
			      vip = OwnerNodeVipsScreen.this.vipTable.getSelectedRowValue()[0].toString();
			 }catch(RuntimeException e){}
			 if (vip == null){
			      return;
			 }
			 updateCntRulesTable(ownName, vip);
			 buttons[1].setEnabled(true);
			 buttons[2].setEnabled(true);
		    }
	       };
	  vipTable.add(vipAddress);
	  vipTable.add(totalNoOfRules);
	  vipTable.add(totalNoOfRulesAct);
	  vipTable.add(totalNoOfRulesSuspended);

	  GroupBD vipGroup = new GroupBD();
	  vipGroup.add(vipTable, GBCHelper.getGBC(0, 0, 1.0, 1.0, FillType.BOTH));

	  svcTbleGroup = new ServiceListTableGroup(device);
	  svcTbleGroup.setLabel("Associated Services");
	  // The button group must be built first because it creates the buttons array that the rules
	  // table group receives.
	  ButtonGroupBD btnGrp = getButtonGrp();
	  cntTblGroup = new ContentRulesTableGroup(device, buttons);
	  cntTblGroup.updateSvcListGroup(svcTbleGroup);

	  VipDetailsGroup = new GroupBD();
	  VipDetailsGroup.setLabel("");
	  VipDetailsGroup.setBorderDepressed(true);
	  VipDetailsGroup.add(cntTblGroup, GBCHelper.getGBC(0, 0, 1.0, 1.0, FillType.BOTH));
	  VipDetailsGroup.add(btnGrp, GBCHelper.getGBC(0, 1, 1.0, 0.0, FillType.HORIZONTAL).setAnchor(AnchorType.EAST).setGridwidth(2));

	  mainGroup = new GroupBD();
	  mainGroup.setLabel("");
	  // With these weights, the VIP table gets 30 percent of the spare height and the details
	  // group gets 70 percent.
	  mainGroup.add(vipGroup, GBCHelper.getGBC(0, 0, 1.0, 0.3, FillType.BOTH));
	  mainGroup.add(VipDetailsGroup, GBCHelper.getGBC(0, 1, 1.0, 0.7, FillType.BOTH));

	  this.add(mainGroup, GBCHelper.getGBC(0, 0, 1.0, 1.0, FillType.BOTH));
     }

     private ButtonGroupBD getButtonGrp(){
	  MenuButtonBD cntSetupBtn = new MenuButtonBD();
	  cntSetupBtn.setLabel("Setup ");
	  ActionMenuItemBD[] menuItems = new ActionMenuItemBD[2];
	  menuItems[0] = new ActionMenuItemBD(){
		    public void m$action() throws Exception
		    {
			 BasicRuleWizard wiz = new BasicRuleWizard(device, ownName, null);
			 wiz.open();
			 // The view changes only if the wizard was finished. The new rule is added to the
			 // rules table and to the parent tree, the owner is reselected in ruleTrees[1], and
			 // the VIP counts are rebuilt.
			 if (wiz.finishClicked){
			      cntTblGroup.addRow(ownName, wiz.contentRule.getName());
			      mainScreen.addRuleNode(ownName, wiz.contentRule.getName());
			      mainScreen.setSelectedOwnerNode(ownName, ruleTrees[1]);
			      updateVIPTable(ownName);
			      buttons[1].setEnabled(true);
			      buttons[2].setEnabled(true);
			 }

		    }
	       };
	  menuItems[0].setLabel("Basic Content Rule Setup ");
	  menuItems[0].setAlias("Basic Content Rule Setup ");
	  menuItems[1] = new ActionMenuItemBD(){
		    public void m$action() throws Exception
		    {
			 AdvancedRuleWizard wiz = new AdvancedRuleWizard(device, ownName, null);
			 wiz.open();
			 // Same follow-up as the basic wizard: update the rules table, the tree and the
			 // counts, then enable Edit and Delete.
			 if (wiz.finishClicked){
			      cntTblGroup.addRow(ownName, wiz.contentRule.getName());
			      mainScreen.addRuleNode(ownName, wiz.contentRule.getName());
			      mainScreen.setSelectedOwnerNode(ownName, ruleTrees[1]);
			      updateVIPTable(ownName);
			      buttons[1].setEnabled(true);
			      buttons[2].setEnabled(true);
			 }
		    }
	       };
	  menuItems[1].setLabel("Advanced Content Rule Setup");
	  menuItems[1].setAlias("Advanced Content Rule Setup");
	  MenuBD menu = new MenuBD();
	  menu._items = menuItems;
	  cntSetupBtn._menu=menu;
	  buttons = new ButtonBD[] {
	      cntSetupBtn,
	      new StdButtonBD(ButtonType.EDIT){
		   public void m$action() throws Exception
		   {
			boolean suspendAndModify=false;
			String ruleName = OwnerNodeVipsScreen.this.cntTblGroup.getSelectedRule();
			ContentRule rule = dm.getContentRule(ownName,ruleName);
			suspendAndModify = rule.isSuspendAndModifyEnabled();
			// An active rule without suspend-and-modify makes the user choose whether to suspend.
			// Yes passes true to the edit dialog; any other answer keeps the rule's own flag,
			// which is false here.
			if(!(rule.isSuspendAndModifyEnabled()) && (rule.getStatus()==OperationStatus.active)) {
			     int action = UIDMessageDialog.showErrorDialog(
				  UIDMessageDialog.QUESTION,
				  getEngineIf().getMainFrame(),
				  "Content Rule Edit Error",
				  "The parameters(port, protocol, load balancing method, dnsbalance, header field rule, and url) cannot be changed " +
				  "for an active content rule. If you need to make modifications, you must first suspend it. Do you want to suspend the rule and continue modification of the rule ?");
			     if (action == UIDMessageDialog.YES_CLICKED) {
				  suspendAndModify=true;
			     }
			}

			ContentRuleEditDlg dlg = new ContentRuleEditDlg(device, ownName,OwnerNodeVipsScreen.this.cntTblGroup.getSelectedRule(), suspendAndModify);
			dlg.open();
			// Only action code 0 from the dialog refreshes the counts and the edited row.
			if(dlg.getAction() == 0){
			     updateVIPTable(ownName);
			     cntTblGroup.updateRow(ownName, ruleName);
			}
		   }
	      },
	      new StdButtonBD(ButtonType.DELETE){
		   public void m$action() throws Exception{

			// The count is read before deleting; if it was 1, the last rule is now gone, and Edit
			// and Delete are disabled at the end.
			int rowCount =  OwnerNodeVipsScreen.this.cntTblGroup.getRuleCount();

			String rule  = OwnerNodeVipsScreen.this.cntTblGroup.getSelectedRule();
			String vipAddress = OwnerNodeVipsScreen.this.cntTblGroup.getSelectedVIPAddress();
			if(rule == null){
			     return;
			}
			int action = UIDMessageDialog.showErrorDialog(
			    UIDMessageDialog.QUESTION,
			    getEngineIf().getMainFrame(), "Content Rule Wizard Error",
			    "Are you sure whether you want to delete this content rule "+rule);
			// Only an explicit No cancels; any other dialog result goes on to delete.
			if (action == UIDMessageDialog.NO_CLICKED)
			{
			     return;
			}

			// The rule is removed from the model before the table and counts are updated, so
			// updateVIPTable reads the new numbers.
			dm.getOwner(ownName).removeContentRule(rule, dm);
			try{
			     cntTblGroup.deleteSelectedRow();
			     updateVIPTable(ownName);
			}catch(Exception d){
			}

			TreeBD tree = ruleTrees[1];
			ruleTrees[0] = null;
			tree = ruleTrees[1];
			TreeNodeBD rNode = tree._root;
			TreeNodeBD ownerNode =rNode.getNode(ownName);
			TreeNodeBD[] childs = ownerNode.getAllChildren();
			TreeNodeBD vipNode=null;
			if(childs != null){
			     for(int i=0;i<childs.length;i++){
				  // Matches the alias that OwnerRuleNode builds for a VIP node, "VIP:" followed by
				  // the address, so the address is taken from the selected row of the rules table.
				  if(childs[i]._alias.equals("VIP:"+vipAddress)){
				       vipNode = childs[i];
				       break;
				  }
			     }
			}
			// If the VIP node is not under the owner, the tree is left unchanged and the buttons
			// are not touched.
			if(vipNode == null){
			     return;
			}
			TreeNodeBD ruleNode = vipNode.getNode(rule);
			vipNode.removeChild(ruleNode);

			// A VIP node left with no rules is removed from the owner, so the tree shows no empty
			// VIP entries.
			if((vipNode.getAllChildren() == null)||(vipNode.getAllChildren().length == 0)){
			     ownerNode.removeChild(vipNode);
			}

			vipNode.refresh(tree);
			tree.setSelectedNode(ownerNode);
			if(rowCount == 1){
			     buttons[1].setEnabled(false);
			     buttons[2].setEnabled(false);
			}
		   }
	      }
	 };
	  ButtonGroupBD btnGrp = new ButtonGroupBD(Orientation.HORIZONTAL);

	  btnGrp.add(buttons);
	  return btnGrp;
     }


     /**
      * The entry point when an owner is chosen. It stores the owner for the button handlers before
      * filling the table.
      */
     public void updateVipDetails(String ownerName){
	  ownName = ownerName;
	  updateVIPGroup(ownerName);
     }

     private void updateVIPGroup(String ownerName){
	  clearValues();
	  this.mainGroup.setLabel("Virtual IP addresses of owner "+ownerName);
	  String[] vips = dm.getVipsList(ownerName);
	  // If the owner has no VIPs, the rules group is loaded with a null VIP and Edit and Delete
	  // are disabled. A null list becomes empty so that the loop and the length check below can
	  // run.
	  if((vips == null)||(vips.length==0)){
	       updateCntRulesTable(ownerName, null);
	       buttons[1].setEnabled(false);
	       buttons[2].setEnabled(false);
	       if(vips == null){
		    vips = new String[0];
	       }
	  }
	  for(int i=0;i<vips.length;i++){
	       VIP vipObj = dm.getVIP(ownerName, vips[i]);
	       vipAddress.appVal(vipObj.getVIPAddress());
	       totalNoOfRules.appVal(vipObj.noOfRules()+"");
	       totalNoOfRulesAct.appVal(vipObj.getActiveContentRules()+"");
	       totalNoOfRulesSuspended.appVal(vipObj.getSuspendedContentRules()+"");
	  }
	  vipTable.refresh();
	  // Highlights the first VIP after a reload, but only if there is one.
	  if(vips.length > 0){
	       vipTable.setSelectedRow(0);
	  }
	  refresh();
     }

     /**
      * Saves the selected address first, refills the columns from the model, then finds the
      * address's new row index. If nothing is selected, it returns before clearing and leaves the
      * table as it was. An index of -1 means the address is gone, and no row is selected.
      */
     private void updateVIPTable(String ownerName){
	  String selectedVIP=null;
	  try{
	       selectedVIP = this.vipTable.getSelectedRowValue()[0].toString();
	  }catch(Exception e){
	       return;
	  }
	  clearValues();
	  String[] vips = dm.getVipsList(ownerName);
	  for(int i=0;i<vips.length;i++){
	       VIP vipObj = dm.getVIP(ownerName, vips[i]);
	       vipAddress.appVal(vipObj.getVIPAddress());
	       totalNoOfRules.appVal(vipObj.noOfRules()+"");
	       totalNoOfRulesAct.appVal(vipObj.getActiveContentRules()+"");
	       totalNoOfRulesSuspended.appVal(vipObj.getSuspendedContentRules()+"");
	  }
	  int index = -1;
	  index = vipAddress.getRowIndex(selectedVIP);
	  refresh();
	  if(index != -1){
	       this.vipTable.setSelectedRow(index);
	  }
     }

     /**
      * Empties all four columns together so their rows stay aligned, and blanks both group labels;
      * callers set the labels again when needed.
      */
     private void clearValues(){
	  this.mainGroup.setLabel("");
	  VipDetailsGroup.setLabel("");
	  vipAddress.clear();
	  totalNoOfRules.clear();
	  totalNoOfRulesAct.clear();
	  totalNoOfRulesSuspended.clear();
     }

     /**
      * vip may be null, as when updateVIPGroup finds the owner has no VIPs.
      */
     private void updateCntRulesTable(String ownerName, String vip){
	  VipDetailsGroup.setLabel("Details of Owner "+ownerName);
	  cntTblGroup.updateDetailsForVip(ownerName, vip);
     }
     public void enableEditButton(){
	  buttons[2].setEnabled(true);
     }



     public void setGrouping(int grouping){
	  currentGrouping = grouping;
     }

}
