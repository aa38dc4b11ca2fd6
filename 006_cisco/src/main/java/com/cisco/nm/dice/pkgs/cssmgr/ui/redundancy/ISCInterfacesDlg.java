/*
 * Dialog with two read-only selector fields for the first and second interswitch communication
 * port. Each field is edited through a "..." menu holding a select item and a Clear item. list
 * tracks the interfaces currently taken and is passed to every InterfaceSelectionDlg opened here.
 * It is seeded in the constructor from the stored ports and updated whenever a field changes. On
 * OK, save validates the pair, clears both ISC flags on every L2 interface, then flags and stores
 * the chosen ports; getPort1Str and getPort2Str return the names recorded there.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.InterfacesList;
import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.InterfaceController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.L2Interface;
import com.cisco.nm.dice.pkgs.cssmgr.ui.interfaces.InterfaceSelectionDlg;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.MenuItemBD;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.dapi.UIDException;

/**
 * Summary::Dialog for selecting the interfaces this switch uses for interswitch communication.
 */

public class ISCInterfacesDlg extends DialogBD {

	Device device;
	CircuitsController dm;
	InterfaceController idm;
	SelectorFieldBD port1,port2;
	String port1Name,port2Name;
	/**
	 * Names of the interfaces currently chosen for either port.
	 */
	InterfacesList list=new InterfacesList();

	public ISCInterfacesDlg(Device deviceInfo){
		device=deviceInfo;
		setSize(245,150);
		_buttons=new ButtonBD[] {new StdButtonBD(ButtonType.OK),new StdButtonBD(ButtonType.CANCEL)};
		_title="Interswitch Communication Ports";
		// Each controller class is resolved once into its static cache, then the device is asked
		// for that model.
		idm= (InterfaceController)device.getModel(interfaceControllerClass==null?(interfaceControllerClass=loadClass("com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.InterfaceController")):interfaceControllerClass);
		dm= (CircuitsController)device.getModel(circuitsControllerClass==null?(circuitsControllerClass=loadClass("com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController")):circuitsControllerClass);
		try {
			idm.waitForState(ModelState.CONSTRUCTED);
			dm.waitForState(ModelState.CONSTRUCTED);
		}catch (Exception  te) {
			// ignored; the models are used in whatever state they are in
		}
		 // construct must run before updateDetails, which writes into the fields construct
		 // creates.
		 construct();
		 updateDetails();
		// Seeds list from the stored ports, the same values updateDetails has just put into the
		// fields.
		list.add(idm.getIfTable().getISCPort1());
		list.add(idm.getIfTable().getISCPort2());
	}

	void construct() {
		GroupBD grp=new GroupBD();
		port1=new SelectorFieldBD();
		port1.setAlias("Port One");
		// The field is marked UNEDITABLE; the menu items below are how this code changes its
		// value.
		port1._options.incl(FieldOption.UNEDITABLE);
		port1._menuBtn= new MenuButtonBD();
		port1._menuBtn._menu = new MenuBD();
    	port1._menuBtn._menu._items = new MenuItemBD[2];
    	
    	ActionMenuItemBD  _addISC1 = new ActionMenuItemBD() {
    		public void m$action() {
    			InterfaceSelectionDlg dlg=new InterfaceSelectionDlg(device,list,new int[]{1});
    			dlg.open();
    			// On action 0 the old name leaves list before the new one joins, so switching
    			// port1 from A to B leaves B in list and drops A.
    			if(dlg.getAction()==0) {
    				if(port1.getVal()!=null) list.remove(port1.getVal());
    				port1.setVal(dlg.getSelectedInterface());
    				list.add(port1.getVal());
    			}
    			
    		}
    	};
    	ActionMenuItemBD  _removeISC1 = new ActionMenuItemBD() {
    		public void m$action() {
    			// Clearing an empty field does nothing; otherwise the name is released from list
    			// so the other port may take it.
    			if(port1.getVal()!=null) {
    				list.remove(port1.getVal());
    				port1.setVal(null);
    			}
    		}
    		
    	};
    	port1._menuBtn._menu._items[0] = _addISC1;
    	port1._menuBtn._menu._items[0]._alias = "Select Interface";
    	port1._menuBtn._menu._items[1] = _removeISC1;
    	port1._menuBtn._menu._items[1]._alias = "Clear";
    	port1._menuBtn._label = "...";
		
		port2=new SelectorFieldBD();
		port2.setAlias("Port Two");
		port2._options.incl(FieldOption.UNEDITABLE);
		port2._menuBtn= new MenuButtonBD();
		port2._menuBtn._menu = new MenuBD();
		port2._menuBtn._menu._items = new MenuItemBD[2];
    	
    	// Mirrors the port1 items, acting on port2's field and the same shared list.
    	ActionMenuItemBD  _addISC2 = new ActionMenuItemBD() {
    		public void m$action() {
    			InterfaceSelectionDlg dlg=new InterfaceSelectionDlg(device,list,new int[]{1});
    			dlg.open();
    			if(dlg.getAction()==0) {
    				if(port2.getVal()!=null) list.remove(port2.getVal());
    				port2.setVal(dlg.getSelectedInterface());
    				list.add(port2.getVal());
    			}
    			
    		}
    	};
    	ActionMenuItemBD  _removeISC2 = new ActionMenuItemBD() {
    		public void m$action() {
    			if(port2.getVal()!=null) {
    				list.remove(port2.getVal());
    				port2.setVal(null);
    			}
    		}
    		
    	};
    	port2._menuBtn._menu._items[0] = _addISC2;
    	port2._menuBtn._menu._items[0]._alias = "Select an Interface";
    	port2._menuBtn._menu._items[1] = _removeISC2;
    	port2._menuBtn._menu._items[1]._alias = "Clear";
    	port2._menuBtn._label = "...";
    		
		grp.add(port1);
		grp.add(port2);
		add(grp);
	}
	public void updateDetails() {
		port1.setVal(idm.getIfTable().getISCPort1());
		port2.setVal(idm.getIfTable().getISCPort2());
	}

	public void save() throws UIDException {
		L2Interface[] interfaces=idm.getIfTable().getAllL2Interface();
		try {
			// A non-null value whose text is empty counts as no port and becomes null; otherwise
			// the field value is passed as is, including null.
			String isc1=(port1.getVal()!=null && port1.getStringVal().length()==0)?null:port1.getVal();
			String isc2=(port2.getVal()!=null && port2.getStringVal().length()==0)?null:port2.getVal();
			// Ports are validated before any flag is cleared or port stored; a DiceException is
			// rethrown as a UIDException with the dialog's title.
			idm.validateISCPorts(isc1,isc2);
			// Every L2 interface loses both flags before the chosen ones are set, so moving a port
			// from A to B leaves only B flagged.
			for(int i=0;i<interfaces.length;i++) {
				L2Interface ifInterface=interfaces[i];
				ifInterface.setISCPort1Set(false);
				ifInterface.setISCPort2Set(false);
			}
			
			// The flag and port1Name are set only for a non-empty choice; otherwise port1Name
			// keeps whatever it held before.
			if(port1.getVal()!=null && port1.getStringVal().length()!=0) {
				idm.getIfTable().getL2Interface(port1.getVal()).setISCPort1Set(true);
				port1Name=port1.getVal();
			}
			// Runs whether or not a port was chosen, passing null when none was.
			idm.getIfTable().setISCPort1(isc1);
			if(port2.getVal()!=null && port2.getStringVal().length()!=0) {
				idm.getIfTable().getL2Interface(port2.getVal()).setISCPort2Set(true);
				port2Name=port2.getVal();
			}
			idm.getIfTable().setISCPort2(isc2);
		}catch(DiceException de) {
			throw new UIDException("Interswitch Communication Ports",de);
		}
	}
	/**
	 * Returns the name recorded by save, or null if no port one was ever saved from this dialog.
	 */
	public String getPort1Str() {
		return port1Name;
	}
	public String getPort2Str() {
		return port2Name;
	}
	/**
	 * Lazily filled class caches for getModel, shared by all instances.
	 */
	static Class interfaceControllerClass;
	static Class circuitsControllerClass;

	/**
	 * Wraps Class.forName, turning a ClassNotFoundException into a NoClassDefFoundError that
	 * carries it as the cause.
	 */
	static Class loadClass(String string) {
	    try {
	        return Class.forName(string);
	    } catch( ClassNotFoundException e ) {
	        throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
	    } 
	}
}
