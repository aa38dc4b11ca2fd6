/*
 * Shows and edits the ACL that a BGP address family's distribute list uses in one direction, with
 * a table listing that ACL's rule entries as CLI text. The constructor builds the widgets and then
 * calls populate, which reads the current distribute list through the router, the address family
 * and its global settings. In edit mode the ACL comes from a selector whose menu either opens a
 * chooser dialog or clears the choice, and each change refills the table and refreshes the group.
 * Otherwise the name sits in a read-only field. save writes the selector's ACL name back as a new
 * distribute list for the same direction.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.ui.bgp;

import com.cisco.nm.dice.pkgs.features.acl.dm.ip.ACLBase;
import com.cisco.nm.dice.pkgs.features.acl.dm.ip.IPACLCollection;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.AFIGlobal;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.AddressFamily;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.BGPModel;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.BGPRouter;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.Direction;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common.DistributeList;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TableBD;

public class DistributeListGrp extends GroupBD {
    BGPModel bgpModel;
    IPACLCollection aclCol;
    BGPRouter bgpRouter;
    AddressFamily addressFamily;
    DistributeList distributeList;
    AFIGlobal afiGlobal;
    GroupBD filterGrp;
    GroupBD hGrp, vGrp;
    GroupBD grp;
    ACLSelector aclSelectorField;
    StringFieldBD filterNameRO;
    StringFieldBD filterType;
    TableBD filterTbl;
    StringColumnBD aclEntryCol;
    boolean isEdit;
    Direction direction;
    MenuBD aclMenu;
    MenuButtonBD aclSelector;
    ActionMenuItemBD selectACL;
    ActionMenuItemBD clear;
    
    String aclName; // access List name
    /**
     * isEdit decides which header group construct builds, and the group's label is the direction's
     * description.
     */
    public DistributeListGrp(BGPModel bgpModel, AddressFamily addressFamily, Direction direction, boolean isEdit){

        this.addressFamily = addressFamily;
        this.bgpModel = bgpModel;
        this.aclCol = this.bgpModel.getACLCol();
        this.direction = direction;
        this.isEdit= isEdit;
        this.direction = direction;
        this.setLabel(direction.getDescr());
        // construct must run before populate, because populate writes into the fields that
        // construct creates.
        construct();
        populate();
    }

    public void construct(){

        filterGrp = new GroupBD();

        // Edit mode stacks the selector over the filter type; view mode puts a read-only name
        // beside the filter type in one horizontal row.
        if (isEdit)
            grp = constructVGrp();
        else
            grp = constructHGrp();

        filterTbl = new TableBD();
        aclEntryCol = new StringColumnBD();
        aclEntryCol.setLabel("Rule Entry");

        filterTbl.add(aclEntryCol);

        // Both children sit in column 0, and their weighty values of 0.1 and 0.9 split any extra
        // height. For example, 100 spare pixels give 10 to the header and 90 to the table.
        filterGrp.add(grp, new LayoutConstraints().setGridx(0).
                       setGridy(0).setWeightx(1.0).setWeighty(0.1).
                       setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH));
        filterGrp.add(filterTbl, new LayoutConstraints().setGridx(0).
                       setGridy(1).setGridwidth(2).setWeightx(1.0).setWeighty(0.9).
                       setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH));

        this.add(filterGrp);
    }


    public GroupBD constructVGrp(){
        
        aclSelectorField = new ACLSelector();
        
        filterType = new StringFieldBD();
        filterType.setAlias("Filter Type");
        filterType.setLabel("Filter Type");
        filterType.setVal("ACL");
        filterType._options.incl(FieldOption.READONLY);

        GroupBD grp = new GroupBD();
        
        grp.add(aclSelectorField); 
        grp.add(filterType);

        return grp;
    }


    /**
     * Builds the view-mode header, where the ACL name is shown but cannot be changed.
     */
    public GroupBD constructHGrp(){
        filterNameRO = new StringFieldBD();
        filterNameRO.setAlias("DistributeList");
        filterNameRO._options.incl(FieldOption.READONLY);
        filterNameRO.setWidth("aaaaa");


        filterType = new StringFieldBD();
        filterType.setAlias("Filter Type");
        filterType.setLabel("Filter Type");
        filterType.setVal("ACL");
        filterType._options.incl(FieldOption.READONLY);

        GroupBD grp = new GroupBD();
        grp._layoutMode = Orientation.HORIZONTAL;
        grp.add(filterNameRO); 
        grp.add(filterType);

        return grp;
    }

    public void populate(){

        bgpRouter= bgpModel.getBGPRouter();
        // afiGlobal is stored before the null check below, so save can still set a list for a
        // direction that had none.
        afiGlobal = (bgpRouter.getAFI(addressFamily)).getAFIGlobal();
        distributeList = afiGlobal.getDistributeList(direction);
        // With no distribute list yet, the fields stay empty and the table has no rows.
        if(distributeList==null) return;

        if(isEdit)
            this.aclSelectorField.setVal(distributeList.getACL());
        else
            this.filterNameRO.setVal(distributeList.getACL());
        populateACLTbl(distributeList.getACL());


    }


    /**
     * Clears the table first, so a new name replaces the old rows instead of adding to them, and
     * an unknown name leaves the table empty. Each ACE becomes one row of its CLI text, in index
     * order: an ACL with 3 entries gives rows for indexes 0, 1 and 2.
     */
    public void populateACLTbl(String aclName){
        filterTbl.clearRows();

        ACLBase acl = aclCol.getACL(aclName);
        if(acl==null) return;
        for(int i=0; i<acl.getNumberofACEs();i++){
            aclEntryCol.appVal(acl.getACE(i).toCLI());
        }
    }

    /**
     * Relies on populate having set afiGlobal, and reads the selector, which only constructVGrp
     * creates. A cleared selector passes null as the ACL name to DistributeList.create.
     */
    public void save(){
        distributeList = DistributeList.create(this.aclSelectorField.getVal(),direction);
        afiGlobal.setDistributeList(distributeList,direction);
    }
    
    /**
     * As an inner class, it fills the outer group's menu fields and calls the group's
     * populateACLTbl and refresh.
     */
    class ACLSelector extends SelectorFieldBD {
		
		public ACLSelector(){
			setLabel("DistributeList");
			setAlias("DistributeList");
			construct();
		}
		
		public void construct(){
			try {
				aclMenu = new MenuBD();
				aclSelector = new MenuButtonBD();
				aclSelector.setLabel("...");
				selectACL = new ActionMenuItemBD() {
					public void m$action() throws Exception {
						ACLSelectorDlg selectorDlg = new ACLSelectorDlg(aclCol);
						selectorDlg.open();
						int status = selectorDlg.getAction();
						// The field and table change only when getAction returns 0; any other
						// result leaves them as they were.
						if (status == 0) {
							ACLSelector.this.setVal(selectorDlg.getACLName());
							populateACLTbl(ACLSelector.this.getVal());
							DistributeListGrp.this.refresh();
						}
					}
				};
				selectACL._alias = "Select ACL...";
		
				clear = new ActionMenuItemBD() {
					public void m$action() throws Exception {
						ACLSelector.this.setVal(null);
						filterTbl.clearRows();
						DistributeListGrp.this.refresh();
					}
				};
				clear._alias = "Clear";
		
				aclMenu._items = new ActionMenuItemBD[] { 
						selectACL,
						clear
					};
				
				aclSelector._menu = aclMenu;
				this._menuBtn = aclSelector;
			} catch (Throwable ex) {
				// Passes any failure raised while building the menu on unchanged.
				throw rethrow(ex);
			}
		}
		
		public String getVal() {
			return super.getStringVal();
		}

		// Rethrows any throwable without wrapping it
		@SuppressWarnings("unchecked")
		private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
			// The cast is erased at runtime, so the original throwable leaves as it is, checked or
			// not. The RuntimeException return type only lets the caller write throw rethrow(ex).
			throw (T) thrown;
		}
	}
    
}
