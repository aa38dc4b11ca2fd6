/*
 * Represents one firewall service module as a node in the service-module topology graph for a
 * device. The constructor finds the services model, takes the firewall blade in the given slot,
 * and sets the node's label, image and tooltip from the blade's up state and mode. It builds the
 * popup menu only when the blade is up. The details methods build fresh screens or dialogs from
 * the same blade on each call. They replace any screen or table kept from the previous call and,
 * for virtualized modules, depend on at least one context existing. getVLANDetails turns a list of
 * shared VLANs into rows describing the firewall interface on each one.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KFWSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FWSMMode;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwInterface;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.Util;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.firewall.FwVlanTable;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.firewall.VlanGroupDlg;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.firewall.wizards.FirewallSetup_Wizard;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.firewall.wizards.MultiMode_FirewallSetup_Wizard;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.ColumnGroupBD;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.engine.topo.GraphUtil;
import com.cisco.nm.util.Log;

public class FwNode extends ServiceModuleNode {

    public static final int GRAPH_WIDTH = 400;
    public static final int GRAPH_HEIGHT = 400;
    public static final int BASE_NODES = 10;

    /**
     * The slot must hold a firewall blade: the result of getSvcBlade is cast to C6KFWSM, so a
     * blade of another type fails with ClassCastException, and a null blade fails at the isUp
     * call.
     */
    public FwNode(int slotNumber, Device device) {
        _slotNumber = slotNumber;
        _device = device;

        // The Services class object is loaded on first use and cached in the static servicesClass,
        // so later nodes reuse it; if it cannot be found, loadClass throws without a checked
        // exception.
        Services services = (Services)
               _device.lookupModel(servicesClass == null ?
                    (servicesClass = loadClass("com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services")) :
                    servicesClass);
                
        _fwModule = (C6KFWSM)
               services.getSvcBlade(slotNumber, ServiceType.FWSM);

        setLabel(getName());
        // A blade that is down gets the "down" image and no popup menu. An up blade gets an image
        // only in ROUTER or TRANSPARENT mode, so other modes keep whatever image the base node
        // has.
        if (_fwModule.isUp()) {
            if (_fwModule.getMode() == FWSMMode.ROUTER)
                setImage(GraphUtil.loadImageFromFile("/com/cisco/nm/dice/pkgs/c6kmgr/images/module/firewall32x21.gif"));
            else if (_fwModule.getMode() == FWSMMode.TRANSPARENT)
                setImage(GraphUtil.loadImageFromFile("/com/cisco/nm/dice/pkgs/c6kmgr/images/module/transparent_firewall32x21.gif"));
            setMenu();
        } else {
            setImage(GraphUtil.loadImageFromFile("/com/cisco/nm/dice/pkgs/c6kmgr/images/module/firewall32x21down.gif"));
        }
        // The tooltip depends only on the mode, not on the up state, so a down module still gets
        // one; other modes get no tooltip.
        if (_fwModule.getMode() == FWSMMode.ROUTER)
           setToolTip("Firewall Service Module");
        else if (_fwModule.getMode() == FWSMMode.TRANSPARENT)
           setToolTip("Transparent Firewall Service Module");

    }

    public String getType() {
        return "Firewall";
    }

    public Blade getModule() {
       return _fwModule;
    }

    public String getName() {
        StringBuffer result = new StringBuffer("Firewall: Slot ");
        result.append(Integer.toString(_slotNumber));
        return result.toString();
    }

    /**
     * The menu order comes from the array index, not creation order: the setup item is built last
     * but placed at index 0, ahead of Assign VLANs at 1 and the launcher at 2.
     */
    private void setMenu() {
        MenuBD menu = new MenuBD();
        ActionMenuItemBD[] menuItems = new ActionMenuItemBD[3];
        ActionMenuItemBD item;

        item = new ActionMenuItemBD() {
            public void m$action() {

                VlanGroupDlg assignVlanDlg =
                  new VlanGroupDlg(_device, _fwModule);
                assignVlanDlg.setSize(590, 310);
                assignVlanDlg.open();
               
            }
        };
        item.setAlias("Assign VLANs...");
        item.setLabel("Assign VLANs...");
        menuItems[1] = item;

        item = new ActionMenuItemBD() {
            public void m$action() {

		 if (Descr.debugTopo) {
                     Log.println("Launch PDM handler called.");
                 }

                 // Only a DiceException from the launch is caught and shown as an error dialog
                 // with no parent frame; any other exception propagates out of the menu action.
                 try {
                    Util.launchDeviceManager(_fwModule);
                 } catch (DiceException dex) {
                    UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,null,"Launch Pix Device Manager Error",dex.getMessage());
                 }

            }
        };
        item.setAlias("Launch PDM...");
        item.setLabel("Launch PDM...");
        menuItems[2] = item;

        item = new ActionMenuItemBD() {
	    public void m$action() {

		if (Descr.debugTopo) {
		     Log.println("Launch setup menu handler called.");
		}

                /*
                 * Pick the apt wizard. If virtualization supported
                 * then use MultiMode firewall setup wizard else
                 * the firewall setup wizard.
                 */

                FirewallSetup_Wizard fsw;
                // A module that supports virtualization gets the multi-mode wizard, which is
                // assigned to the same FirewallSetup_Wizard variable, so both kinds are driven
                // through construct and then open.
                if (_fwModule.isVirtualizationSupported())
                    fsw = new MultiMode_FirewallSetup_Wizard(_device, _fwModule);
                else
                    fsw = new FirewallSetup_Wizard(_device, _fwModule);
                fsw.construct();
                fsw.open();
            }
        };
        item.setAlias("Launch Initial Setup...");
        item.setLabel("Launch Initial Setup...");
	// The setup item stays in the menu but is disabled if the module is not accessible, not
	// supported, or not up; the other two items are never disabled here.
	if (!_fwModule.isAccessible() ||
            !_fwModule.isSupported() ||
            !_fwModule.isUp()) {
            item.setEnabled(false);
	}
	menuItems[0] = item;
        menu._items = menuItems;
        setPopUpMenu(menu);
    }
    
    /**
     * Each call builds a new screen. The previous virtual-firewall screen is destructed, and the
     * previous VLAN table is removed as a change listener from the module so it stops receiving
     * that module's change events.
     */
    public GroupBD getDetails() {
        // For a virtualized module, return the virtual firewalls screen.
        if (_fwModule.isVirtualizationSupported()) {

	    // Remove a previous instance of virtual firewall details
	    // screen.
	    if (_vfwDetails != null) {
		Log.println("Destructing _vfwDetails " + _vfwDetails);
		_vfwDetails.destruct();
	    }

	    _vfwDetails = new VirtualFwDetails (_fwModule);
	    return (GroupBD)_vfwDetails;
        }

        // For non-virtualized module return the interfaces table.
        if (fwInt != null) {
            _fwModule.removeChangeListener(fwInt);
        }
        fwInt = new FwVlanTable(_fwModule, _device);
        GroupBD firewallTable = fwInt.construct(false);
        fwInt.setTableTitle("VLANs on " + getName());
        return firewallTable;
    }

    public int[] getVLANs() {
        return _fwModule.getAssignedVlans();
    }

    /**
     * Returns null instead of a dialog when a virtualized module has no contexts; the warning is
     * shown only if _dummy is set, so callers must handle null.
     */
    public DialogBD getDetailsDlg() {
        // For virtual firewalls, check if at least one context has been 
        // defined.
        if (_fwModule.isVirtualizationSupported()) {
            String[] contextList = VirtualFwScreen.getContexts(_fwModule);
            if (contextList == null || contextList.length == 0) {
                if (_dummy != null)
                    UIDMessageDialog.showErrorDialog(
                           UIDMessageDialog.INFORMATION,
                           _dummy.getEngineIf().getMainFrame(),
                           "Warning",
                           "Cannot find firewall contexts.\n"+
                           "You may go to Services > Firewall to create contexts.");
                return null;
            }
        }

        DialogBD detailsDlg = new FwDetailDlg(_slotNumber, _device);
        return detailsDlg;
    }

    public boolean isAhead(ServiceModuleNode otherNode) {
        int[] commonVLANs =
                 VLANConnGraphBuilder.getCommonVLANs(this, otherNode);

        if (commonVLANs != null && commonVLANs.length > 0) {
            int count = 0;
            if (count < commonVLANs.length)
                return false;
        }
        return false;
    }
   
    /**
     * Builds a column group with one row per VLAN in commVLANs. The columns are Interface, IP
     * Address/Mask if the module allows addresses on interfaces, and Security Level. A null list
     * gives the headers with no rows.
     */
    public ColumnGroupBD getVLANDetails(int commVLANs[]) {

        ColumnGroupBD fwGroup = new ColumnGroupBD();
        fwGroup.setAlias(getName());

        StringColumnBD ifCol = new StringColumnBD();
        ifCol.setLabel("Interface");
        fwGroup.add(ifCol);

        StringColumnBD networkCol = new StringColumnBD();
        // networkCol is always created but added to the group only under this check; the same
        // check guards every appVal on it below, so its row count matches the other columns only
        // when it is shown.
        if (_fwModule.isIPAddressAllowedOnInt()) {
           networkCol.setLabel("IP Address/Mask");
           fwGroup.add(networkCol);
        }

        StringColumnBD secLevelCol = new StringColumnBD();
        secLevelCol.setLabel("Security Level");
        fwGroup.add(secLevelCol);

	if (commVLANs != null) {
            FwInterface fwInterface;

            for (int count = 0; count < commVLANs.length; count++) {
                fwInterface = _fwModule.getFwInterface(commVLANs[count]);
                if (fwInterface != null) {
                    ifCol.appVal(fwInterface.getName());
                    if (_fwModule.isIPAddressAllowedOnInt()) {
                    String ipAddr = fwInterface.getIPAddress();
                    int    mask   = fwInterface.getintIPMask();
                    if ((ipAddr==null) || (ipAddr.length() == 0) || (mask == 0)) {
                    	         networkCol.appVal("");
                    } else {
                    StringBuffer network = new StringBuffer();
                    network.append(ipAddr);
                    network.append("/");
                    network.append(mask);
                    networkCol.appVal(network.toString());
                    }
                    }
                    secLevelCol.appVal(Integer.toString(
                                       fwInterface.getSecLevel()));
                } else {
                    // A VLAN with no firewall interface still gets one blank cell in each visible
                    // column, so the rows stay lined up across columns.
                    ifCol.appVal(" ");
                    if (_fwModule.isIPAddressAllowedOnInt()) 
                        networkCol.appVal(" ");
                    secLevelCol.appVal(" ");
                }
            }
	}
        return fwGroup;
    }

    /**
     * fwInt and _vfwDetails hold the table or screen from the latest getDetails call, so the next
     * call can detach or destruct it before building a new one.
     */
    FwVlanTable fwInt;
    C6KFWSM _fwModule;
    VirtualFwDetails _vfwDetails;


    // ModuleConfigPanel for this service module node
    public ModuleConfigPanel getConfigPanel() {
        return new FwIfPanel(_fwModule);
    }

    /**
     * Returns a read-only interface panel with the node name as its label; overriding
     * adjustConstraints to set weighty 0 keeps the panel from taking extra vertical space.
     */
    public ModuleConfigPanel getHorizDetailsPanel() {
        FwIfPanel panel = new FwIfPanel(_fwModule) {

            // Override adjustConstraints so that we don't expand vertically
            public void adjustConstraints() {
                _layoutConstraints = _layoutConstraints.setWeighty(0);
            }
        };
        panel.setLabel(getName());
        panel.setArrangement(2);
        panel.constructUI();
        panel.makeFieldsRO();
        return panel;
    }

    static Class servicesClass;

    /**
     * A ClassNotFoundException is wrapped in a NoClassDefFoundError with the original as cause;
     * whatever is thrown is then passed to rethrow, so callers need no throws clause.
     */
    static Class loadClass(String className) {
	try {
	    try {
		return Class.forName(className);
	    } catch (ClassNotFoundException e) {
		throw new NoClassDefFoundError().initCause(e);
	    }
	} catch (Throwable t) {
	    throw rethrow(t);
	}
    }
    /**
     * The unchecked cast to the type parameter T lets any Throwable, checked or not, leave without
     * being declared. The method never returns normally; its RuntimeException return type only
     * lets callers write "throw rethrow(t)".
     */
    private static <T extends Throwable> RuntimeException rethrow(
                   final Throwable t) throws T {
	throw (T) t;
    }
}
