/*
 * Shows one Content Switch Module blade as a topology node and builds its views. The constructor
 * fetches the blade for the slot from the device's Services model, then sets the label, image and
 * tooltip. A blade that is up gets the up image and a one-item popup menu that launches its device
 * manager. A down blade gets the down image and no menu. The other methods build fresh views from
 * that same blade on each call.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KCSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.CSMVlan;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.CSMVlanType;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.Util;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.csm.CSMPage;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.ColumnGroupBD;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.engine.topo.GraphUtil;
import com.cisco.nm.util.Log;

public class CSMNode extends ServiceModuleNode {

    C6KCSM _csmModule;

    public CSMNode(int slotNumber, Device device) {
        // _slotNumber and _device are not declared in this class, so they are the superclass's
        // fields; getDetailsDlg reads both later.
        _slotNumber = slotNumber;
        _device = device;
        Services services = (Services) _device.lookupModel(Services.class);
        // The slot must hold a CSM blade, because the result is cast to C6KCSM and then used below
        // without a check.
        _csmModule = (C6KCSM) services.getSvcBlade(slotNumber, ServiceType.CSM);

        // getName reads the blade name, so this step must follow the lookup above.
        setLabel(getName());

        if(_csmModule.isUp()) {
            String uri = "/com/cisco/nm/dice/pkgs/c6kmgr/images/module/csm32x21.gif";
            setImage(GraphUtil.loadImageFromFile(uri));
            setMenu();
        }
        else {
            String uri = "/com/cisco/nm/dice/pkgs/c6kmgr/images/module/csm32x21down.gif";
            setImage(GraphUtil.loadImageFromFile(uri));
        }
        setToolTip("Content Switch Module");
    }

    /**
     * Builds a menu with one action. Clicking it passes this node's blade to
     * Util.launchDeviceManager. A DiceException is shown in an error dialog with its message
     * instead of being thrown on.
     */
    private void setMenu() {
        MenuBD menu = new MenuBD();

        ActionMenuItemBD launchCSM;
        ActionMenuItemBD[] _menu;

        _menu = new ActionMenuItemBD[1];

        launchCSM = new ActionMenuItemBD() {
                public void m$action() {
                    if(Descr.debugTopo) {
                        Log.println("Invoking CSM MANAGER");
                    }
                    try {
                        Util.launchDeviceManager(_csmModule);
                    } catch (DiceException ex) {
                        UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, "Launch CSM Device Manager Error",
                                                         ex.getMessage());
                    }
                }
            };

        launchCSM.setAlias("Launch CVDM-CSM...");
        launchCSM.setLabel("Launch CVDM-CSM...");

        _menu[0] = launchCSM;
        menu._items = _menu;
        setPopUpMenu(menu);
    }

    public Blade getModule() {
        return _csmModule;
    }

    public String getType() {
        return "CSM";
    }

    public String getName() {
        return _csmModule.getBladeName();
    }

    public DialogBD getDetailsDlg() {
        DialogBD detailsDlg = new CSMDetailDlg(_slotNumber, _device);
        return detailsDlg;
    }

    /**
     * Returns null when building the table throws, and only the exception message is logged. The
     * title is set on the page after the table has been built.
     */
    public GroupBD getDetails() {
        CSMPage csmPage = new CSMPage(_device, _csmModule);
        GroupBD details = null;
        try {
            details = csmPage.constructVlanTable(false);
            csmPage.setTableTitle("VLANs on " + getName());
        }
        catch(Exception ex) {
            Log.println(ex.getMessage());
        }

        return details;
    }

    public int[] getVLANs() {
        return _csmModule.getAssignedVlans();
    }

    /**
     * Returns a column group named after the blade, with one row for each id in commVLANs that the
     * blade knows. Ids for which getCSMVlan returns null add no row, so the columns can be shorter
     * than the array. A null array gives two empty columns.
     */
    public ColumnGroupBD getVLANDetails(int[] commVLANs) {
        ColumnGroupBD csmGroup = new ColumnGroupBD();
        csmGroup.setAlias(getName());

        StringColumnBD networkCol = new StringColumnBD();
        networkCol.setLabel("IP Address/Mask");
        csmGroup.add(networkCol);

        StringColumnBD typeCol = new StringColumnBD();
        typeCol.setLabel("Type");
        csmGroup.add(typeCol);

        if(commVLANs != null) {
            StringBuffer network;
            CSMVlan csmVlan;
            for(int count = 0;count < commVLANs.length;count++) {
                csmVlan = _csmModule.getCSMVlan(commVLANs[count]);
                if(csmVlan != null) {
                    network = new StringBuffer();
                    network.append(csmVlan.getIPAddress());
                    network.append("/");
                    network.append(csmVlan.getintIPMask());
                    String ipAddr = csmVlan.getIPAddress();
                    int mask = csmVlan.getintIPMask();
                    if(ipAddr != null && mask != 0)
                        networkCol.appVal(network.toString());
                    else
                        networkCol.appVal("");
                    // Only CLIENT and SERVER VLANs show a Type value; other types get an empty cell.
                    if(csmVlan.getVlanType() == CSMVlanType.CLIENT)
                        typeCol.appVal("Client");
                    else if(csmVlan.getVlanType() == CSMVlanType.SERVER)
                        typeCol.appVal("Server");
                    else
                        typeCol.appVal("");
                }
            }
        }
        return csmGroup;
    }

    /**
     * Returns the panel as built, without the constructUI and makeFieldsRO calls that
     * getHorizDetailsPanel makes.
     */
    public ModuleConfigPanel getConfigPanel() {
        return new CSMIfPanel(_csmModule);
    }

    public ModuleConfigPanel getHorizDetailsPanel() {
        // The anonymous subclass overrides adjustConstraints to set the y weight of its layout
        // constraints to 0.0.
        CSMIfPanel panel = new CSMIfPanel(_csmModule) {
            public void adjustConstraints() {
                _layoutConstraints =  _layoutConstraints.
                                                         setWeighty(0.0);
            }
        };
        // Label and arrangement are set before constructUI, and the fields are made read-only only
        // after the UI exists.
        panel.setLabel(getName());
        panel.setArrangement(2);
        panel.constructUI();
        panel.makeFieldsRO();
        return panel;
    }
}
