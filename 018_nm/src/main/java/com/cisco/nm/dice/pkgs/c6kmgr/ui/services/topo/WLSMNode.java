/*
 * Represents a wireless LAN service module blade as a node in a services topology view, labelled
 * by its slot. The constructor finds the WLSM blade for the slot in the device's Services model.
 * It then sets the label, an up or down image, a tooltip and a one-item popup menu, and every
 * later call reads the blade through _wlsm. The detail, dialog and config-panel getters build a
 * new view on each call, and getVLANDetails turns a list of VLAN IDs into two table columns whose
 * rows line up.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KWLSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.WLSMVlan;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.Util;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.ColumnGroupBD;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.engine.topo.GraphUtil;
import com.cisco.nm.util.Log;

public class WLSMNode extends ServiceModuleNode {

	/**
	 * Blade for this node's slot, fixed at construction; the menu action, VLAN lookups and detail
	 * views all read it.
	 */
	C6KWLSM   _wlsm;

	public WLSMNode(int slotNumber, Device dv) {
		_slotNumber = slotNumber;
		_device = dv;

		Services services = (Services)_device.lookupModel(Services.class);

		// The cast assumes the blade in this slot is a C6KWLSM; _wlsm has to be set before the
		// image choice below and before any menu action runs.
		_wlsm = (C6KWLSM)services.getSvcBlade(slotNumber, ServiceType.WLSM);
    setLabel(getName());

    // The image is picked once, from the blade state at construction; a later state change does
    // not swap it here.
    if (_wlsm.isUp())	
      setImage(GraphUtil.loadImageFromFile(
               "/com/cisco/nm/dice/pkgs/c6kmgr/images/module/wireless32.gif"));
    else
      setImage(GraphUtil.loadImageFromFile(
               "/com/cisco/nm/dice/pkgs/c6kmgr/images/module/wireless32down.gif"));

    setToolTip("Wireless LAN Service Module");
    setMenu();
	}

	public Blade getModule() {
	  return _wlsm;
	}
	
	public String getName() {
		return "Wireless: Slot " + Integer.toString(_slotNumber);
	}

	public String getType() {
		return "Wireless";
	}


  /**
   * The popup holds a single action item, an inner class that reads this node's _wlsm when it is
   * clicked.
   */
  private void setMenu() {
    // add the popup menu for the Service Module Configuration
    MenuBD menu = new MenuBD();

    ActionMenuItemBD item;
    ActionMenuItemBD[] menuItems = new ActionMenuItemBD[1];
    
    item = new ActionMenuItemBD(){
      public void m$action() {
        if(Descr.debugTopo) {
          Log.println("Invoking WLSE");
        }
        try {
          Util.launchDeviceManager(_wlsm);
        }catch(DiceException de) {
          // A launch failure shows an error dialog with the exception message instead of leaving
          // the menu action.
          UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, "Launch WLSE Error", de.getMessage());
        }
      }
    };
    item.setAlias("Launch WLSE...");
    item.setLabel("Launch WLSE...");
    menuItems[0] = item;

    menu._items = menuItems;
    setPopUpMenu(menu);
  }


	public GroupBD getDetails() {
		WLSMNetworkTable nwTable = new WLSMNetworkTable(_wlsm, true);
		return nwTable;
	}

	public DialogBD getDetailsDlg() {
	  WLSMDetailDlg dlg = new WLSMDetailDlg(_slotNumber, _device);
	  return dlg;
	}
	
	 public GroupBD getLinkDetails(int [] vlan) {
	   return null;
	 }

	 public int[] getVLANs() {
	    	return _wlsm.getAssignedVlans();
	 }
   
   public boolean isAhead(ServiceModuleNode otherModule) {
    return false;
  }
   
   /**
    * Builds a group titled with the node name and appends exactly one value to each column per
    * input VLAN, so rows stay in step with the vlans array. For vlans {10, 20}, where 10 is known
    * with address A, mask 24 and admin set, and 20 is unknown, the rows are "A/24","yes" and then
    * " "," ". A null array yields the headers with no rows.
    */
   public ColumnGroupBD getVLANDetails(int[] vlans) {
     ColumnGroupBD wlsmGroup = new ColumnGroupBD();
     wlsmGroup.setAlias(getName());
     
     StringColumnBD networkCol = new StringColumnBD();
     networkCol.setLabel( "IP Address/Mask" );
     wlsmGroup.add(networkCol);

     StringColumnBD adminVlan = new StringColumnBD();
     adminVlan.setLabel("Admin VLAN");
     wlsmGroup.add(adminVlan);
     
     // now for each common VLAN get the IP /mask 
     if(vlans != null) {
       for(int i=0; i < vlans.length; i++) {
         WLSMVlan vlan = _wlsm.getWLSMVlan(vlans[i]);
         
         if(vlan != null)
         {
           StringBuffer subnet = new StringBuffer();
           subnet.append(vlan.getIPAddress());
           subnet.append("/");
           subnet.append(vlan.getintIPMask());
           
           String ipAddr = new String();
           int mask = 0;
           if(vlan.getIPAddress() != null) {
             ipAddr = vlan.getIPAddress().toString();
             mask = vlan.getintIPMask();
           }
           // A known VLAN with no address or a zero mask gets an empty cell instead of the built
           // address/mask text.
           if(ipAddr == null || mask == 0){
             networkCol.appVal("");
           }
           else
           {
             networkCol.appVal(subnet.toString());
           }
           
           if(vlan.isAdmin()){
             adminVlan.appVal("yes");
           }
           else{
             adminVlan.appVal("no");
           }
         }
         else{
           // An unknown VLAN still takes a row in both columns, so the rows after it do not shift.
           networkCol.appVal(" ");
           adminVlan.appVal(" ");
         }
       }
     }
     return wlsmGroup;
   }

	 public ModuleConfigPanel getConfigPanel() {
	   return new WLSMIfPanel(_wlsm, _device);
	 }
	 
	 public ModuleConfigPanel getHorizDetailsPanel() {
	   return null;
	 }
}
