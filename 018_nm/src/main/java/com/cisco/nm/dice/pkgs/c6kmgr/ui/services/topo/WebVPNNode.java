/*
 * Shows one WebVPN service module as a node in the topology view and supplies its details. The
 * constructor looks up the module for the slot in the device's Services model. It sets the image,
 * tooltip and label from that module and builds the popup menu only while the module is up. Later
 * calls read the same module for the name, the assigned VLANs, a per-VLAN address column and the
 * config panels.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KWebVPN;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.WebVPNVlan;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.Util;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.webvpn.ServiceEditDlg;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.webvpn.WebVPNPage;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.ColumnGroupBD;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.engine.topo.GraphUtil;
import com.cisco.nm.util.Log;

/*
 * Class created for Topology page for WebVPN Service Module
 */
public class WebVPNNode extends ServiceModuleNode {
    C6KWebVPN _webvpnModule;

    public WebVPNNode(int slot, Device device) {
        _slotNumber = slot;
        _device = device;

        // Requires the device to have a Services model and the blade at this slot to be a
        // C6KWebVPN; otherwise the lookup or the cast fails with an exception.
        Services services = (Services) _device.
                lookupModel(Services.class);
        _webvpnModule = (C6KWebVPN) services.getSvcBlade(slot,
                ServiceType.WEBVPN);

        // A module that is down gets the down image and no popup menu.
        if (_webvpnModule.isUp()) {
            setImage(GraphUtil.loadImageFromFile("/com/cisco/nm/dice/pkgs/c6kmgr/images/module/webVPN32x21.gif"));
            setMenu();
        } else {
            setImage(GraphUtil.loadImageFromFile("/com/cisco/nm/dice/pkgs/c6kmgr/images/module/webVPN32x21down.gif"));
        }

        setToolTip("WebVPN Service Module");
        setLabel(getName());
    }

    public Blade getModule() {
        return _webvpnModule;
    }

    private void setMenu() {
        MenuBD menu = new MenuBD();
        // Index 0 opens the VLAN assignment dialog and index 1 launches the device manager.
        ActionMenuItemBD[] items = new ActionMenuItemBD[2];

        ActionMenuItemBD addItem = new ActionMenuItemBD() {
            @Override
            public void m$action() {
                VlanModel vm = (VlanModel) _device.lookupModel(VlanModel.class);
                // A new dialog is built with the device's VlanModel on every click.
                ServiceEditDlg assVlanDlg = new ServiceEditDlg(_webvpnModule, vm, "Assign VLANs", false);
                assVlanDlg.open();
            }
        };
        addItem.setAlias("Assign VLANs...");
        addItem.setLabel("Assign VLANs...");
        // setMenu is only reached when the module is up, so in practice this disables the item for
        // an unsupported module.
        if (!_webvpnModule.isSupported() || !_webvpnModule.isUp()) {
            addItem.setEnabled(false);
        }

        ActionMenuItemBD item = new ActionMenuItemBD() {
            @Override
            public void m$action() {
                if (Descr.debugTopo) {
                    Log.println("Invoking WebVPN MANAGER");
                }
                try {
                    Util.launchDeviceManager(_webvpnModule);
                } catch (DiceException diceExc) {
                    // Launch failures are shown in an error dialog with no parent frame instead of
                    // being passed on.
                    UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                            null,
                            "Launch WebVPN Device Manager Error",
                            diceExc.getMessage());
                }
            }
        };
        item.setAlias("Launch CVDM-WebVPN...");
        item.setLabel("Launch CVDM-WebVPN...");

        items[0] = addItem;
        items[1] = item;

        menu._items = items;
        super.setPopUpMenu(menu);
    }

    public String getType() {
        return "WebVPN";
    }

    public String getName() {
        return _webvpnModule.getBladeName();
    }

    public DialogBD getDetailsDlg() {
        DialogBD detailsDlg = new WebVPNDetailDlg(_slotNumber, _device);
        return detailsDlg;
    }

    public GroupBD getDetails() {
        GroupBD details = null;
        WebVPNPage webvpnScreen = new WebVPNPage(_device);

        // If the table cannot be built the error is logged and null is returned, so callers must
        // handle a missing details group.
        try {
            details = webvpnScreen.constructVlanTable(_slotNumber,
                    ("VLANs on " + getName()));
        } catch (Exception ex) {
            Log.println(ex.getMessage());
        }

        return details;
    }

    public int[] getVLANs() {
        return _webvpnModule.getAssignedVlans();
    }

    /**
     * Returns false whatever node is passed.
     */
    public boolean isAhead(ServiceModuleNode smn) {
        return false;

    }

    public ColumnGroupBD getVLANDetails(int vlans[]) {
        ColumnGroupBD webvpnGroup = new ColumnGroupBD();
        webvpnGroup.setAlias(getName());

        StringColumnBD network = new StringColumnBD();
        network.setLabel("IP Address/Mask");

        webvpnGroup.add(network);
        //Array of vlans coming to the column group ,they are common to firewall and Module
        if (vlans != null) {
            // One value is appended per input VLAN, configured or not, so rows line up with the
            // array; a null array leaves the column empty.
            for (int i = 0; i < vlans.length; i++) {
                WebVPNVlan vlan = _webvpnModule.getWebVPNVlan(vlans[i]);

                if (vlan != null) {
                    StringBuffer str = new StringBuffer();
                    str.append(vlan.getIPAddress());
                    str.append("/");
                    str.append(vlan.getintIPMask());
                    //if the vlan is not null,get the value of Address/mask
                    String strIP = vlan.getIPAddress();
                    int intMask = vlan.getintIPMask();
                    // The text is the address, a slash and the getintIPMask value. It is shown
                    // only when the address is non-null and that value is non-zero; otherwise an
                    // empty string is used.
                    if ((strIP != null) && (intMask != 0)) {
                        network.appVal(str.toString());
                    } else {
                        network.appVal("");
                    }
                } else {//If the Vlan is null, a blank entry is displayed
                    // Unconfigured VLANs get a single space, unlike the empty string used for
                    // incomplete entries.
                    network.appVal(" ");

                }
            }
        }
        return webvpnGroup;

    }

    public ModuleConfigPanel getConfigPanel() {
        return new WebVPNIfPanel(_webvpnModule);
    }

    public ModuleConfigPanel getHorizDetailsPanel() {
        WebVPNIfPanel panel = new WebVPNIfPanel(_webvpnModule) {
            @Override
            public void adjustConstraints() {
                // Zero vertical weight keeps this row from taking extra height.
                _layoutConstraints = _layoutConstraints.setWeighty(0.0);
            }
        };
        // 2 = horizontal layout
        panel.setArrangement(2);
        panel.setLabel(getName());
        // setArrangement must come before this, because the layout is chosen from it, and
        // makeFieldsRO after, because the fields exist only once this has run.
        panel.constructUI();
        panel.makeFieldsRO();

        return panel;
    }
}
