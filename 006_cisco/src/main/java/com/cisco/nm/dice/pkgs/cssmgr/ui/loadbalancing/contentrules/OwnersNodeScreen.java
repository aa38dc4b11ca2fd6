/*
 * Shows an owners table with Add, Edit and Delete buttons above a tabbed details area that lists
 * the selected owner's content rules and services. The constructor builds the widgets, gets the
 * OwnerRulesController from the device, waits until it reaches CONSTRUCTED, and then fills the
 * table from it. Selecting a row enables Edit and Delete and reloads both detail tabs for that
 * owner. Add and Delete also change the "Owners" node of whichever rule tree
 * mainScreen.currentGrouping selects. Each table row is stored column by column across five
 * StringColumnBD fields, so those columns must always be appended and cleared together.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.Owner;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.OwnerRulesController;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.base.TreeBD;
import com.cisco.nm.uid.base.TreeNodeBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.base.VariantType;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;

/**************************************
* Class OwnersNodeScreen
**************************************/
public class OwnersNodeScreen extends GroupBD {

	/**************************************
	* Declarations
	**************************************/
    Device device;
    GroupBD ownersTblGroup;
    TableBD ownTable;
    StringColumnBD name;
    StringColumnBD billingInfo;
    StringColumnBD address;
    StringColumnBD email;
    StringColumnBD caseMatch;
    ContentRulesTableGroup cntRulesGroup;
  	ServiceListTableGroup svcGroup;
    GroupBD ownerDetailsGroup;
    ContentRulesScreen mainScreen;
    /**
     * Holds Add, Edit and Delete at indexes 0, 1 and 2; the select and delete handlers enable or
     * disable indexes 1 and 2 by position.
     */
    ButtonBD buttons[];
    OwnerRulesController dm;
    /**
     * Shared array from the caller: slot 0 is used when mainScreen.currentGrouping is 0 and slot 1
     * otherwise, and the Add and Delete handlers set the other slot to null.
     */
    TreeBD ruleTrees[];
	int currentGrouping = 0;


	/**************************************
	* Constructor
	**************************************/
    public OwnersNodeScreen(
        Device deviceInstance,
        TreeBD trees[],
        ContentRulesScreen mainScreen)
        throws Exception
    {
       	device = deviceInstance;
       	this.ruleTrees = trees;
   		this.mainScreen = mainScreen;

       	// Widgets must exist before the table is filled at the end of the constructor, because
       	// filling appends straight into the column objects.
       	construct();

       	dm = (OwnerRulesController)device.getModel(OwnerRulesController.class);

       	// We don't proceed until this model is at CONSTRUCTED stage
        dm.waitForState(ModelState.CONSTRUCTED);
		// Runs only after the model is CONSTRUCTED, so getOwnersList reads a built model.
		updateOwnTabSetRowSelection();
        this.setHelpTag("viewing_content_rules_main");
    }


    /**************************************
    * construct()
    **************************************/
    private void construct()
    {
	    // Owners Table Group
    	{
	        name = new StringColumnBD();
	        name.setAlias("Name");
	        name.setLabel("Name");
	        name._options.incl(ColumnOption.SORTABLE);

	        billingInfo = new StringColumnBD();
	        billingInfo.setAlias("Billing Info");
	        billingInfo.setLabel("Billing Info");

	        address = new StringColumnBD();
	        address.setAlias("Address");
	        address.setLabel("Address");

	        email = new StringColumnBD();
	        email.setAlias("Email Address");
	        email.setLabel("Email Address");

	        caseMatch = new StringColumnBD();
	        caseMatch.setAlias("Case Sentivity");
	        caseMatch.setLabel("Case Sentivity");

	        ownTable = new TableBD()
	        {
	           	public void g$onSelect() throws Exception
	           	{
	           		String  selOwner = null;
	           		try {
	   					// Column 0 is the name column; if reading the selected row throws, for
	   					// example with no selection, the handler returns without touching the
	   					// buttons or the tabs.
	   					selOwner = ownTable.getSelectedRowValue()[0].toString();
	           		}  catch (Exception e) {
	           			return;
	           		}

					buttons[2].setEnabled(true);
					buttons[1].setEnabled(true);

					// The name is trimmed before it goes to both detail tabs, so the padding
					// around a table value does not reach the lookups.
					updateOwnerCntRules(selOwner.trim());
					svcGroup.updateTree(selOwner.trim());
	           	}
		    };

			// Add order sets column positions; the handlers depend on name staying at index 0.
			ownTable.add(name);
	        ownTable.add(billingInfo);
	        ownTable.add(address);
	        ownTable.add(email);
	        ownTable.add(caseMatch);

	        ownersTblGroup = new GroupBD();
	        ownersTblGroup.add(ownTable, GBCHelper.getGBC(0,0,1.0,1.0,FillType.BOTH));
	        ownersTblGroup.add(getButtonGrp());
    	}


    	svcGroup = new ServiceListTableGroup(device);
    	cntRulesGroup = new ContentRulesTableGroup(device);
    	cntRulesGroup.setLabel("Content Rules");
    	svcGroup.setLabel("Services");

		GroupBD ownersGroup = new GroupBD();
	    ownersGroup.setLabel("Owners");
	    ownerDetailsGroup = new GroupBD();
	    ownerDetailsGroup.setLabel("Details");
	    ownerDetailsGroup.setBorderDepressed(true);

	    // Owner Details (variant type group starts here)
	    {
	        VariantBD varGroups = new VariantBD();
	        varGroups._type = VariantType.TAB;
	        // Tab order is Content Rules first, then Services.
	        varGroups._groups = new GroupBD[] {
	        	cntRulesGroup,
			    svcGroup
			};
			ownerDetailsGroup.add(varGroups,GBCHelper.getGBC(0,0,1.0,0.5,FillType.BOTH));
	    }
	    // The table sits in grid row 0 and the details in row 1, and each gets half of the
	    // vertical weight.
	    ownersGroup.add(ownersTblGroup, GBCHelper.getGBC(0,0,1.0,0.5,FillType.BOTH));
	    ownersGroup.add(ownerDetailsGroup, GBCHelper.getGBC(0,1,1.0,0.5,FillType.BOTH));
	    this.add(ownersGroup, GBCHelper.getGBC(0,0,1.0,1.0,FillType.BOTH));

    }

    private ButtonGroupBD getButtonGrp() {
    	buttons = new ButtonBD[] {
            new StdButtonBD(ButtonType.ADD) {
                public void m$action() throws Exception {
	    	 		Owner owner;
		   			OwnerEditDlg dlg = new OwnerEditDlg(device);
                    dlg.open();
					// Only an action code of 0 continues; any other code leaves the model, table
					// and tree untouched.
					if (dlg.getAction() != 0)
						return;

					// The new row is built from the model's copy of the owner, looked up by the
					// string the dialog returns.
					owner = dm.getOwner(dlg.getOwnerStr());
					addRow(owner);
     				ownTable.refresh();
     				// After the refresh, the new owner's row is found by its value in the name
     				// column and then selected.
     				int index = name.getRowIndex(dlg.getOwnerStr());
     				ownTable.setSelectedRow(index);
     				{
     					   // Updating tree here
     					   OwnerRuleNode ownerNode = mainScreen.getOwnerNode(dlg.getOwnerStr());
     					   TreeBD tree;
     					   // With grouping 0, tree 0 gets the node; otherwise tree 1 does.
     					   if(mainScreen.currentGrouping == 0)  {
     					   	   tree = ruleTrees[0];
     					   	   ruleTrees[1] = null;
     					   } else {
         					   tree = ruleTrees[1];
     					   	   ruleTrees[0] = null;
     					   }
     				       // Any exception while inserting into the tree, for example when there
     				       // is no "Owners" node, is ignored, so the table change still stands.
     				       try {
	     				       TreeNodeBD rNode = tree._root;
			 			       TreeNodeBD ownersNode = rNode.getNode("Owners");
				 		       ownersNode.addChild(ownerNode);
				 			   ownersNode.refresh(tree);
							   tree.setSelectedNode(ownersNode);
				          } catch (Exception e) { }
     		        }
                }
            },
            new StdButtonBD(ButtonType.EDIT) {
                public void m$action() throws Exception {
		    		int index;
		   			String owner = ownTable.getSelectedRowValue()[0].toString();
                	OwnerEditDlg dlg = new OwnerEditDlg(device,owner);
                    dlg.open();
					if (dlg.getAction() != 0)
						return;
	 				// The whole table is rebuilt from the model because the owner's name may have
	 				// changed; the row is then reselected by the name the dialog returns.
	 				updateOwnersTable();
     				index = name.getRowIndex(dlg.getOwnerStr());
     				ownTable.setSelectedRow(index);
                }
            },
            new StdButtonBD(ButtonType.DELETE) {
                public void m$action() throws Exception {
                	int action;
		   			String owner = ownTable.getSelectedRowValue()[0].toString();
					if (owner == null)
						return;
					action = UIDMessageDialog.showErrorDialog(
								UIDMessageDialog.QUESTION,
								getEngineIf().getMainFrame(),
								"Content Rule Wizard Error",
								"Are you sure whether you want to delete this owner "+ owner);

					// Only NO_CLICKED cancels; any other dialog result goes on to delete.
					if (action == UIDMessageDialog.NO_CLICKED)
						return;
					// The owner is removed from the model before the table row, so a failure in
					// the row update does not undo the model change.
					dm.removeOwner(owner);
				    try {
						int rowsCount = ownTable.getRowCount();
						int row = ownTable.getSelectedRow();
						ownTable.removeRow(row);
						// Deleting row 0 of 3 selects the new row 0, and deleting row 2 of 3
						// selects row 1; if only one row existed, nothing is selected.
						if(row == 0 && rowsCount > 1) {
							ownTable.setSelectedRow(row);
						} else if(rowsCount > 1) {
							ownTable.setSelectedRow(row - 1);
						}
						ownTable.refresh();
		    			buttons[2].setEnabled(false);
		    			buttons[1].setEnabled(false);
	                } catch (Exception e) {}

	  		        // Updating tree here
	     		    TreeBD tree;
					if(mainScreen.currentGrouping == 0)  {
				 		 tree = ruleTrees[0];
				 		 ruleTrees[1] = null;
				    } else {
				 		 tree = ruleTrees[1];
				 		 ruleTrees[0] = null;
	 				}
					TreeNodeBD rNode =  tree._root;
					TreeNodeBD ownersNode = rNode.getNode("Owners");
		 			// The owner node is searched for by name from the tree root, not only under
		 			// "Owners".
		 			TreeNodeBD ownerNode = rNode.getNode(owner);
		 			ownersNode.removeChild(ownerNode);
		 			ownersNode.refresh(tree);
					tree.setSelectedNode(ownersNode);
	 			}
            }
        };
        buttons[1].setEnabled(false);
        buttons[2].setEnabled(false);

        ButtonGroupBD btnGrp = new ButtonGroupBD(Orientation.HORIZONTAL);
        btnGrp.add(buttons);
        return btnGrp;
    }


	/**
	 * Clearing all five columns empties every row, and the table shows this on its next refresh.
	 */
	public void clearOwnerTable() {
        name.clear();
        billingInfo.clear();
        address.clear();
        email.clear();
        caseMatch.clear();
	}


	public void updateOwnTabSetRowSelection() {
        updateOwnersTable();
	}


	/**
	 * Rebuilds the table from the model's owner list and selects row 0 when there is at least one
	 * owner; an empty list leaves no selection, so Edit and Delete are not enabled by a selection.
	 */
	public void updateOwnersTable()
	{
		Owner ownInstance = null;

		clearOwnerTable();
		String[]  owners = dm.getOwnersList();
		int size = owners.length;

		for(int i = 0; i < size; i++) {
			ownInstance = dm.getOwner(owners[i]);
			addRow(ownInstance);
		}
		ownTable.refresh();
		if (size > 0)
			ownTable.setSelectedRow(0);
	}


	/**
	 * Appends one value to each column; all five calls are needed to keep the columns the same
	 * length so that the row lines up.
	 */
	public void addRow(Owner owner)
	{
		this.name.appVal(owner.getName());
		this.billingInfo.appVal(owner.getbillingInfo());
		this.address.appVal(owner.getaddress());
		this.email.appVal(owner.getemail());
		this.caseMatch.appVal(owner.getCaseSensitivity());
	}


    public void clearOwnerCntRulesTable(){
        name.clear();
        billingInfo.clear();
        address.clear();
        email.clear();
        caseMatch.clear();
	}


    public void clearServiceListTable(){
        name.clear();
        billingInfo.clear();
        address.clear();
        email.clear();
        caseMatch.clear();
	}

	/**
	 * Updates only the Details label and the content rules tab; the services tab is reloaded
	 * separately by the row-select handler.
	 */
	public void updateOwnerCntRules(String ownerName){
		ownerDetailsGroup.setLabel("Details of Owner "+ ownerName);
		ownerDetailsGroup.refresh();
		cntRulesGroup.updateRuleTable(ownerName);
	}


   	/***********************************
	 * Method addTreeNode
	 ***********************************/
   	void addTreeNode(String ownerName,TreeBD tree) {
   		// A null tree is ignored; the new node is added directly under the root, not under
   		// "Owners", and the root is refreshed so it appears.
   		if(tree == null)
   			return;
 		OwnerRuleNode node = new OwnerRuleNode(ownerName,"",1);
		tree._root.addChild(node);
		tree._root.refresh(tree);
	}

}
