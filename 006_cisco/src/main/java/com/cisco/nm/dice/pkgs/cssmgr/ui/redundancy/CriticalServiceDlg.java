package com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.VirtualRouter;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules.ServiceSelectorDlg;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.Helper;

/**
 * Dialog used to add a new critical service to either an existing or new
 * virtual router.
 */
public class CriticalServiceDlg extends DialogBD {

    Device device;
    CircuitsController dm;

    SelectorFieldBD ipInterface;
    SelectorFieldBD vrid;
    SelectorFieldBD service;

    String selectedIPInterface;
    String selectedVRID;
    String selectedSvc;
    VirtualRouter newVR;
    
    
    /**
     * Creates a new dialog for adding a new critical service. The dialog is
     * constructed with an IP Address[Interface] selection, a virtual
     * router id and a service selection.
     * @param deviceInfo device providing context for this dialog
     */
    public CriticalServiceDlg(Device deviceInfo) {
        // construct() runs before dm is set. That works because the menu actions read dm only when
        // clicked, after the constructor has finished.
        device = deviceInfo;
        construct();
	setSize(250,180);
	_buttons = new ButtonBD[] {new StdButtonBD(ButtonType.OK),
				   new StdButtonBD(ButtonType.CANCEL),
				   new StdButtonBD(ButtonType.HELP)};
        _buttons[2].setHelpTag("add_critical_services");
	_title = "Add Critical Service";
        dm = (CircuitsController)device.getModel(CircuitsController.class);
        try {
	    dm.waitForState(ModelState.CONSTRUCTED);
	}catch(Exception e) {
	}
    }

    /**
     * Creates a new dialog for adding a new critical service. Builds the
     * same dialog as the single-argument constructor; type and
     * ipInterface are not used.
     * @param deviceInfo device providing context for this dialog
     * @param type unused
     * @param ipInterface unused
     */
    public CriticalServiceDlg(Device deviceInfo, int type, String ipInterface) {
        // Builds exactly the same dialog as the one-argument constructor.
        device = deviceInfo;
        construct();
	setSize(250,180);
	_buttons = new ButtonBD[] {new StdButtonBD(ButtonType.OK),
				   new StdButtonBD(ButtonType.CANCEL),
				   new StdButtonBD(ButtonType.HELP)};
        _buttons[2].setHelpTag("add_critical_services");
	_title = "Add Critical Service";
        dm = (CircuitsController)device.getModel(CircuitsController.class);
        try {
	    dm.waitForState(ModelState.CONSTRUCTED);
	}catch(Exception e) {
	}
    }
    
    void construct() {

	//-- IP Address Selection
	MenuButtonBD ipInterfaceMenu = new MenuButtonBD() {
	    public void m$action() {
		IPInterfaceSelectionDlg dlg = new IPInterfaceSelectionDlg(device);
		dlg.open();
                // An action of 0 is taken as confirmation; any other result leaves the field as it
                // was.
                if(dlg.getAction() == 0) {
		    String prevIPInterface = ipInterface.getVal();
                    ipInterface.setVal(dlg.ipIntAddress);
		    // A VRID is looked up per interface, so switching to a different interface clears the
		    // chosen VRID. On the first choice there is no previous value, so nothing is cleared.
		    if(prevIPInterface != null) {
			if(!prevIPInterface.equals(dlg.ipIntAddress)) {
			    vrid.setVal(null);
			}
		    } 
                }
	    }
	};
	ipInterfaceMenu.setLabel("...");
	ipInterface = new SelectorFieldBD();
        ipInterface.setAlias("IP Interface");
	// The field cannot be typed into, so its value comes only from the "..." selection dialog.
	ipInterface._options.incl(FieldOption.UNEDITABLE);
	ipInterface._menuBtn = ipInterfaceMenu;
        
	//-- VRID selection

        ActionMenuItemBD[] menuItems = new ActionMenuItemBD[2];
        menuItems[0] = new ActionMenuItemBD() {
                public void m$action() throws Exception {
                    // VirtualRouterDlg is built for a specific interface, so it cannot open until
                    // one is chosen.
                    if(ipInterface.getVal() == null) {
                        UIDMessageDialog.showErrorDialog(
						 UIDMessageDialog.ERROR,
						 getEngineIf().getMainFrame(),
						 "Critical Service Error",
						 "Select an IP Interface before configuring a virtual router.");
                        return;
                    }
		    
		    VirtualRouterDlg dlg = new VirtualRouterDlg(device,
								ipInterface.getVal());
		    dlg.open();
                    if(dlg.getAction() == 0) {
			vrid.setVal(dlg.getVRID());
		    }
                }       
            };
        menuItems[0].setLabel("New Virtual Router");
        menuItems[0].setAlias("New Virtual Router");

        menuItems[1] = new ActionMenuItemBD() {
                public void m$action() throws Exception {
                    if(ipInterface.getVal() == null) {
                        UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                                                         getEngineIf().getMainFrame(),
                                                         "Critical Service Error",
                                                         "Select an IP Interface before configuring a virtual router.");
                        return;
                    }
		    VirtualRouterSelectionDlg dlg =
			new VirtualRouterSelectionDlg(device,ipInterface.getVal());
		    dlg.open();
                    if(dlg.getAction() == 0) {
			vrid.setVal(dlg.getSelectedVR());
                        
		    }
                }       
            };
        menuItems[1].setLabel("Select an existing Virtual Router");
        menuItems[1].setAlias("Select an existing Virtual Router");
        MenuBD menu = new MenuBD();
        menu._items = menuItems;
        MenuButtonBD vrMenu = new MenuButtonBD();
        vrMenu._menu = menu;

        vrMenu.setLabel("...");
        
        vrid = new SelectorFieldBD();
        vrid.setAlias("VRID");
        vrid._menuBtn = vrMenu;
	vrid._options.incl(FieldOption.UNEDITABLE);


	//-- CriticalService selection

        MenuButtonBD svcMenu = new MenuButtonBD() {
		public void m$action() {
		    String svcName = null;
                    if(ipInterface.getVal() == null) {
                        UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                                                         getEngineIf().getMainFrame(),
                                                         "Critical Service Error",
                                                         "Select an IP Interface before configuring a virtual router.");
                        return;
                    }
		    // The router is looked up by both interface and VRID, so both must be set before
		    // services can be listed.
		    if(vrid.getVal() == null) {
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
							 getEngineIf().getMainFrame(),
							 "Critical Service Error",
							 "You must select an virtual router id (VRID) before configuring a virtual router.");
			return;
		    }
		    //-- Get a list of existing services for this virtual router
		    VirtualRouter vr = dm.getVirtualRouter(ipInterface.getVal().toString(),
							   Helper.intValue(vrid.getVal()));
		    // The router's current critical services are handed to the selector dialog.
		    String[] svcList = vr.getCriticalServices();

		    
		    //-- Retrieve list of services handled by this device
		    ServiceSelectorDlg dlg = new ServiceSelectorDlg(device, svcList);
		    dlg.open();
		    if(dlg.getAction() == 0) {
			service.setVal(dlg.getSelectedService());
		    }
		}
	    };
	svcMenu.setLabel("...");
	service = new SelectorFieldBD();
	service.setAlias("Service");
	service._menuBtn = svcMenu;
	service._options.incl(FieldOption.UNEDITABLE);
        
        //-- Set up the main groups
        
        GroupBD mainGroup = new GroupBD();
        mainGroup.add(ipInterface, GBCHelper.getGBC(0, 0, 1.0, 0.00));
        mainGroup.add(vrid, GBCHelper.getGBC(0, 1, 1.0, 0.00));
        mainGroup.add(service, GBCHelper.getGBC(0, 2, 1.0, 1.00));
        
	this.add(mainGroup);
    }

    
    /**
     * Validate all field information on this dialog. This routine is called
     * by the UI framework when the user attempts to save data on this 
     * dialog.
     */
    public void validate() throws UIDException, NullException {
	//  Validate IP Interface
	if(ipInterface.getVal() == null ||
	   ipInterface.getVal().trim().length() == 0) {
	    UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
					     getEngineIf().getMainFrame(),
					     "Critical Service Error",
					     "Specify a valid IP Interface.");
	    throw new NullException();
	}

	//	 Validate Virtual Router
	if(vrid.getVal() == null ||
	   vrid.getVal().trim().length() == 0) {
	    UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
					     getEngineIf().getMainFrame(),
					     "Critical Service Error",
					     "Specify a valid VRID in the range from 1 to 255.");
	    throw new NullException();
	}
	//-- Validate Critical Service
	if(service.getVal() == null ||
	   service.getVal().trim().length() == 0) {
	    UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
					     getEngineIf().getMainFrame(),
					     "Critical Service Error",
					     "Specify a critical service.");
	    throw new NullException();
	}
	
    }

    /**
     * Saves all information on the dialog when the user selects
     * the OK button.
     * @exception UIDException UID exception. If this exception is thrown, 
     * then error processing will be handled by UID.
     */
    public void save() throws UIDException {

	// Integer.parseInt relies on the VRID holding a number; validate() has already rejected blank
	// values.
	VirtualRouter vr = dm.getVirtualRouter(ipInterface.getVal(),
					       Integer.parseInt(vrid.getVal()));
	try {
	    vr.addCriticalService(service.getVal());
	} catch (DiceException de) {
	    throw new UIDException("Critical Service Error", de);
	}
	// These fields are set only after addCriticalService succeeds. So after a cancel or a failed
	// add, the getters still return null.
	selectedIPInterface = ipInterface.getVal();
	selectedVRID = vrid.getVal();
	selectedSvc  = service.getVal();
	// Listeners of VIRTUAL_ROUTER_GUI are told only after the service has been added.
	dm.notifyChange(CircuitsController.VIRTUAL_ROUTER_GUI);
    }

    /**
     * Returns the ip intertface selected by the user. If the user
     * selects the cancel button then this method returns null, otherwise
     * it will return the selected IP interface.
     */
    public String getIpInterfacesAddrStr() {
	return selectedIPInterface;
    }

    /**
     * Returns the VRID selected by the user. If the user
     * selects the cancel button then this method returns null, otherwise
     * it will return the selected VRID.
     */
    public String getVRID() {
	return selectedVRID;
    }

    /**
     * Returns the service selected by the user. If the user
     * selects the cancel button then this method returns null, otherwise
     * it will return the selected service.
     */
    public String getService() {
	return selectedSvc;
    }
}
