/*
 * Topology link between two service module nodes that carries the VLANs they share and a pop-up
 * menu to edit or delete the connection. The constructor casts both ends to ServiceModuleNode and
 * installs the menu unless the link joins virtual firewalls in different slots. Each menu action
 * takes one of two routes: when a virtual firewall is involved and neither end is a context node,
 * displayUIForVfLink opens a VirtualLinkDetails dialog; otherwise a MultiLinkDlg opens with the
 * common VLAN list. Action code 1 means edit and 2 means delete on both routes.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KFWSM;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.topo.LinkBD;
import com.cisco.nm.uid.base.topo.NodeBD;
import com.cisco.nm.util.Log;

public class AggregateLink extends LinkBD {
    ServiceModuleNode _firstModule;

    ServiceModuleNode _secondModule;

    int[] _commonVLANS;

    public AggregateLink(NodeBD firstNode, NodeBD secondNode) {
        super(firstNode, secondNode);

        // Both ends must be ServiceModuleNode instances; any other node type makes these casts
        // throw ClassCastException.
        _firstModule = (ServiceModuleNode) firstNode;
        _secondModule = (ServiceModuleNode) secondNode;

        if (isLinkBetnVirtualFws(_firstModule, _secondModule)) {
            // Links between virtual firewalls in different slots get no
            // menu here.
            return;
        }

        setMenu();
    }

    /**
     * Returns true only when both ends are virtual and their modules sit in different slots; a
     * pair of FwContextNode ends gives false before the slots are compared.
     */
    public static boolean isLinkBetnVirtualFws(ServiceModuleNode firstModule,
            ServiceModuleNode secondModule) {
        if ((firstModule instanceof FwContextNode)
                && (secondModule instanceof FwContextNode)) {
            return false;
        }

        if (VirtualLinkDetails.isVirtual(firstModule)
                && VirtualLinkDetails.isVirtual(secondModule)
                && (firstModule.getModule().getSlotNumber() != secondModule
                        .getModule().getSlotNumber())) {
            return true;
        }
        return false;
    }

    public void setCommonVLANs(int[] commonVLANS) {
        // Copies element by element, so later changes to the caller's array do not reach this
        // link.
        _commonVLANS = new int[commonVLANS.length];
        for (int count = 0; count < commonVLANS.length; count++) {
            _commonVLANS[count] = commonVLANS[count];
        }

    }

    public int[] getCommonVLANs() {
        return _commonVLANS;
    }

    /**
     * @return the common VLANs as a comma separated list
     */
    public String getCommonVLANStr() {
        // Example: VLANs {10, 20, 30} give "10,20,30"; an empty array gives an empty string.
        StringBuffer retval = new StringBuffer();
        for (int count = 0; count < _commonVLANS.length; count++) {
            retval.append(Integer.toString(_commonVLANS[count]));
            if (count != _commonVLANS.length - 1) {
                retval.append(",");
            }
        }

        return retval.toString();
    }

    public void setMenu() {

        if (Descr.debugTopo)
            Log.println("Menu for link called ---->");

        MenuBD menuBD = new MenuBD();

        ActionMenuItemBD[] menuItems = new ActionMenuItemBD[2];

        ActionMenuItemBD editMenu = new ActionMenuItemBD() {

            public void m$action() {
                launchEditDialog();
            }
        };

        editMenu.setAlias("Edit...");

        ActionMenuItemBD deleteMenu = new ActionMenuItemBD() {

            public void m$action() {
                launchDeleteDialog();
            }

        };

        deleteMenu.setAlias("Delete...");

        // The two checks run in this order so that a false shouldEnableMenu overrides the first
        // rule and disables both items; when only the combination is not recommended, delete stays
        // enabled but edit is off.
        if (!VLANLink.isComboRecommended(_firstModule, _secondModule)) {
            editMenu.setEnabled(false);
            deleteMenu.setEnabled(true);
        }

        if (VLANLink.shouldEnableMenu(_firstModule, _secondModule) == false) {
            editMenu.setEnabled(false);
            deleteMenu.setEnabled(false);
        }

        menuItems[0] = editMenu;
        menuItems[1] = deleteMenu;

        menuBD._items = menuItems;

        setPopUpMenu(menuBD);
    }

    private void launchEditDialog() {
        if (VLANConnView.isVirtualFwFound(_firstModule, _secondModule)
                && (!isContextNodeFound())) {
            // A virtual firewall is involved and no context node is
            // selected, so show the virtual link details.
            displayUIForVfLink(_firstModule, _secondModule, this, 1);
        } else {
            // MultiLinkDlg receives the device of the first end along with both ends and the
            // stored common VLANs.
            MultiLinkDlg multiLnkDlg = new MultiLinkDlg(
                    _firstModule.getDevice(), _firstModule, _secondModule,
                    _commonVLANS, 1);
            multiLnkDlg.open();
        }
    }

    private void launchDeleteDialog() {
        if (VLANConnView.isVirtualFwFound(_firstModule, _secondModule)
                && (!isContextNodeFound())) {
            // A virtual firewall is involved and no context node is
            // selected, so show the virtual link details.
            displayUIForVfLink(_firstModule, _secondModule, this, 2);
        } else {
            MultiLinkDlg multiLnkDlg = new MultiLinkDlg(
                    _firstModule.getDevice(), _firstModule, _secondModule,
                    _commonVLANS, 2);

            multiLnkDlg.open();
        }
    }

    /**
     * Works out which end is the firewall before building the dialog. With two firewall modules it
     * takes the first one that supports virtualization, or the first end if neither does. With one
     * firewall module the ends are assigned only if it supports virtualization, so otherwise
     * fwModule and otherModule stay null.
     */
    public static void displayUIForVfLink(ServiceModuleNode firstNode,
            ServiceModuleNode secondNode, LinkBD link, int action) {
        Blade firstBlade = firstNode.getModule();
        Blade secondBlade = secondNode.getModule();

        C6KFWSM firewall = null;

        ServiceModuleNode fwModule = null;
        ServiceModuleNode otherModule = null;

        // Check whether both modules are FWModules.
        if ((firstBlade instanceof C6KFWSM) && (secondBlade instanceof C6KFWSM)) {
            C6KFWSM firewall1 = (C6KFWSM) firstBlade;
            C6KFWSM firewall2 = (C6KFWSM) secondBlade;

            if (firewall1.isVirtualizationSupported()) {
                firewall = firewall1;
                fwModule = firstNode;
                otherModule = secondNode;
            } else if (firewall2.isVirtualizationSupported()) {
                firewall = firewall2;
                otherModule = firstNode;
                fwModule = secondNode;
            } else {
                firewall = firewall1;
                fwModule = firstNode;
                otherModule = secondNode;
            }
        }
        // Check whether first module is FWModule.
        else if (firstBlade instanceof C6KFWSM) {
            firewall = (C6KFWSM) firstBlade;
            if (firewall.isVirtualizationSupported()) {
                fwModule = firstNode;
                otherModule = secondNode;
            }
        }
        // Check whether second module is FWModule.
        else if ((secondBlade instanceof C6KFWSM)) {
            firewall = (C6KFWSM) secondBlade;
            if (firewall.isVirtualizationSupported()) {
                otherModule = firstNode;
                fwModule = secondNode;
            }
        }

        if ((firewall == null) || (otherModule == null)) {
            if (Descr.debugTopo)
                Log.println("Error: This points to error in Logic.");
        }

        // The dialog is fixed at 600 by 300 and titled by action; a code other than 1 or 2 leaves
        // the title unset.
        DialogBD dialog = new DialogBD();
        dialog.setSize(600, 300);

        // action 1 edits, action 2 deletes
        if (action == 1) {
            dialog._title = "Edit VLAN Connection";
        } else if (action == 2) {
            dialog._title = "Delete VLAN Connection";
        }

        VirtualLinkDetails detailsPanel = new VirtualLinkDetails(firewall,
                fwModule, otherModule, link, dialog, action);

        dialog.add(detailsPanel);
        dialog.open();
    }

    /**
     * True when either end is a context node, which steers both menu actions to MultiLinkDlg.
     */
    private boolean isContextNodeFound() {
        if (!((_firstModule instanceof FwContextNode) || (_secondModule instanceof FwContextNode))) {
            return false;
        } else {
            return true;
        }
    }
}
