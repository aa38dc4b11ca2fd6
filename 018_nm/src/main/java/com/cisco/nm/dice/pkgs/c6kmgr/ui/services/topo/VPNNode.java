package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KVPN;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.Util;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.vpn.CryptoConnectDlg;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.vpn.VLANGroup;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L2Trunk;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.ColumnGroupBD;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.engine.topo.GraphUtil;
import com.cisco.nm.util.Log;

/**
 * Topology node for the VPN service module in one slot. It shows the module's VLANs, and it offers
 * crypto-connect and device-manager actions only while the module is up.
 */
public class VPNNode extends ServiceModuleNode
{
	C6KVPN _vpnModule;
	
    public VPNNode(int slotNumber, Device dev)
    {
    	_slotNumber = slotNumber;
    	_device = dev;
    	
    	//get module object
    	Services servicesModel = (Services) _device.lookupModel(Services.class);
    	// The cast assumes the blade for this slot under ServiceType.VPN is a C6KVPN. It is used
    	// on the next line, so a slot with no such blade fails here.
    	_vpnModule = (C6KVPN)servicesModel.getSvcBlade(slotNumber, ServiceType.VPN);
    	
    	if(_vpnModule.isUp())
    	{
    		setImage(GraphUtil.loadImageFromFile("/com/cisco/nm/dice/pkgs/c6kmgr/images/module/vpn32x21.gif"));
			// Only a module that is up gets a popup menu. A down module gets the down icon and no
			// menu.
			setMenu();
    	}
    	else
    	{
    		setImage(GraphUtil.loadImageFromFile("/com/cisco/nm/dice/pkgs/c6kmgr/images/module/vpn32x21down.gif"));
    	}
		//Add Text to the node.
		setLabel(getName());
		//Set Tooltip
		setToolTip("VPN Service Module");
    }
    
	public Blade getModule()
	{
		return _vpnModule;
	}
	
	private void setMenu()
	{
		//Add Menu
		MenuBD menu = new MenuBD();
		//Add menu items
		ActionMenuItemBD mis[] = new ActionMenuItemBD[2];
		
		//Configure crypto connection item
		ActionMenuItemBD vlanMi = new ActionMenuItemBD(){
			public void m$action()
			{
				// The dialog is built anew on each click from the device's current interface
				// model.
				CryptoConnectDlg cryptoConnectDlg = new CryptoConnectDlg(_device, (InterfaceModel)_device.lookupModel(InterfaceModel.class), _vpnModule);
  			 	cryptoConnectDlg.open();
			}
		};
		//Set the alias name
		vlanMi.setAlias("Configure Crypto Connection...");
		//Set the display name
		vlanMi.setLabel("Configure Crypto Connection...");
		mis[0] = vlanMi;
		
		//Add Launch DevMan item
		ActionMenuItemBD vpnMi = new ActionMenuItemBD(){
			public void m$action()
			{
				if (Descr.debugTopo)
			    	Log.println("Invoking VPN MANAGER");

				try{
					// A launch failure is shown in an error dialog and does not leave the menu
					// action.
					Util.launchDeviceManager(_vpnModule);
				}catch(DiceException de){
					UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, "Launch VPN Device Manager Error", de.getMessage());
				}	
			}
		};
		//Set the alias name
		vpnMi.setAlias("Launch CVDM-VPNSM...");
		//Set the display name
		vpnMi.setLabel("Launch CVDM-VPNSM...");
		mis[1] = vpnMi;

		menu._items = mis;
		setPopUpMenu(menu);
	}
	
	/**
	 * Returns a name that is unique to the node
	 */
	 public String getName()
	 {
	 	// For example, slot 3 gives "VPNSM: Slot 3". This text is also the node label, the group
	 	// alias and the panel label.
	 	return "VPNSM: Slot "+Integer.toString(_slotNumber);
	 }
	 
	/**
	 * Returns the Service Module type
	 */
	public String getType()
	{
		return "VPNSM";
	}
	 	
	//GroupBD with the current module/port association
	 public GroupBD getDetails()
	 {
		 // If building the VLANGroup throws, only the message is logged and null is returned.
		 VLANGroup vlanGroup = null;
		 //Display a group with the details 
		 try{
		 	vlanGroup = new VLANGroup(_device, _slotNumber, "VLANs on "+getName());
		 }catch(Exception e)
		 {
		 	Log.println(e.getMessage());
		 }
		 return vlanGroup;
	 }
	 
	 public int[] getVLANs()
	 {
	 	return _vpnModule.getAssignedVlans();
	 }

  	//Dialog with the current module/port association
	 public DialogBD getDetailsDlg()
	 {
		 //Display a dialog with the details 
		 DialogBD vlanDlg = new VPNDetailDlg(_slotNumber, _device);
		 return vlanDlg;
	 }

	/**
	 * Builds a Port and a Type column from commVLANs. A null array gives a group with both columns
	 * and no rows.
	 */
	public ColumnGroupBD getVLANDetails(int[] commVLANs)
	{
		//Display a group with details of the vlans that connect vpm-port and vpn module
		ColumnGroupBD vlanGroup = new ColumnGroupBD();
		//Set the name of the group
		vlanGroup.setAlias(getName());
		
		StringColumnBD cols = new StringColumnBD();
		//Set the name of the column
		cols.setLabel("Port");
		//Add column
		vlanGroup.add(cols);
		
		StringColumnBD wans = new StringColumnBD();
		//Set the name of the column
		wans.setLabel("Type");
		//Add column
		vlanGroup.add(wans);
		
		L2Trunk ifname = null;
		
		//for each VLAN, get the port name
		if(commVLANs != null)
		{
			for(int i=0; i<commVLANs.length; i++)
			{
				ifname = _vpnModule.getInterface(commVLANs[i]);
				// Port gets the interface name, or an empty value for a VLAN with no interface, so
				// that Port and Type get one row for every VLAN.
				if(ifname != null)
					cols.appVal(ifname._name);
				else
					cols.appVal("");
				
				if(_vpnModule.isInside(commVLANs[i]))
				{
					wans.appVal("Interface (inside) VLAN");
				}else{
					wans.appVal("Port (outside) VLAN");
				}
			}
		}
			
		return vlanGroup;
	 }	   	 
	 
	//Returns the VPN interface configuration panel
	public ModuleConfigPanel getConfigPanel()
	{
		return new VPNIfPanel(_vpnModule);
	}
		
	public ModuleConfigPanel getHorizDetailsPanel()
	{
		// Keeps the vertical weight at 0 so this panel does not stretch vertically in the details
		// view.
		VPNIfPanel pnl = new VPNIfPanel(_vpnModule){
         public void adjustConstraints()
		{
			_layoutConstraints = _layoutConstraints.setWeighty(0.0);
		}
		};
		pnl.setArrangement(2);
		pnl.setLabel(getName());
		pnl.constructUI();
		return pnl;
	}
}
