/*
 * A topology link between two service-module nodes that carries one VLAN, with a popup menu to
 * edit or delete that connection. The constructor keeps whichever ends are ServiceModuleNodes and
 * builds the menu unless AggregateLink reports a link between virtual firewalls. The static checks
 * isComboRecommended and shouldEnableMenu decide which menu items are enabled. Edit and delete
 * pass virtual-firewall links with no context node to AggregateLink. Otherwise, edit opens
 * LinkEditDlg. Delete confirms with the user, validates both ends' config panels and deletes the
 * VLAN on each end not marked to be skipped.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KFWSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwContext;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.EngineIf;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.topo.LinkBD;
import com.cisco.nm.uid.base.topo.NodeBD;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.Log;

import java.awt.Frame;
import java.text.MessageFormat;

public class VLANLink extends LinkBD {
    private int _vlan;
    EngineIf _uidEngine;
    ServiceModuleNode _firstModule;
    ServiceModuleNode _secondModule;
    /**
     * deleteLink sets these flags. When one panel's validateConfig throws DelSelectedException,
     * the other end's delete is skipped.
     */
    boolean _skipFirstNodeConf;
    boolean _skipSecondNodeConf;
    /**
     * This GroupBD exists only to reach the engine interface, and destruct releases it.
     */
    GroupBD _dummy = new GroupBD();

    public VLANLink(NodeBD firstNode, NodeBD secondNode) {
        super(firstNode, secondNode);
        if (firstNode instanceof ServiceModuleNode) {
            _firstModule = (ServiceModuleNode) firstNode;
        }
        if (secondNode instanceof ServiceModuleNode) {
            _secondModule = (ServiceModuleNode) secondNode;
        }

        _uidEngine = _dummy.getEngineIf();

        if (!AggregateLink.isLinkBetnVirtualFws(_firstModule, _secondModule)) {
            setMenu();
        }
    }

    public void setVLAN(int vlan) {
        _vlan = vlan;
    }

    public int getVLAN() {
        return _vlan;
    }

    public String getVlanStr() {
        return Integer.toString(_vlan);
    }

    public void setMenu() {
        MenuBD menuBD = new MenuBD();

        // Both ends are needed by the menu actions, so if either is not a ServiceModuleNode the
        // link gets no menu.
        if ((_firstModule == null) || (_secondModule == null)) {
            return;
        }

        ActionMenuItemBD[] menuItems = new ActionMenuItemBD[2];
        ActionMenuItemBD editMenu = new ActionMenuItemBD() {
                public void m$action() {
                    launchEditDialog();
                }
            };
        editMenu.setAlias("Edit...");

        ActionMenuItemBD deleteMenu = new ActionMenuItemBD() {
                public void m$action() {
                    deleteLink();
                }
            };
        deleteMenu.setAlias("Delete...");

        // For a combination that is not recommended, only Delete stays enabled.
        if (!isComboRecommended(_firstModule, _secondModule)) {
            editMenu.setEnabled(false);
            deleteMenu.setEnabled(true);
        }

        // This check runs second, so an unusable module disables both items even when the
        // combination is recommended.
        if (!shouldEnableMenu(_firstModule, _secondModule)) {
            editMenu.setEnabled(false);
            deleteMenu.setEnabled(false);
        }

        menuItems[0] = editMenu;
        menuItems[1] = deleteMenu;
        menuBD._items = menuItems;
        setPopUpMenu(menuBD);
    }

    /**
     * Delegates to ValidationUtils. A null blade is only logged, in debug mode, and is still
     * passed on.
     */
    public static boolean isComboRecommended(ServiceModuleNode firstModule,
        ServiceModuleNode secondModule) {
        Blade blade1 = firstModule.getModule();
        Blade blade2 = secondModule.getModule();

        if ((blade1 == null) || (blade2 == null)) {
            if (Descr.debugTopo) {
                Log.println("Error in canCreateLink. One of the modules is null");
            }
        }

        return ValidationUtils.isComboRecommended(blade1, blade2);
    }

    /**
     * True only if both modules are up, then accessible per ValidationUtils, then supported. The
     * first failing check returns false.
     */
    public static boolean shouldEnableMenu(ServiceModuleNode firstModule,
        ServiceModuleNode secondModule) {
        if (firstModule.getModule().isUp() &&
                secondModule.getModule().isUp()) {
            if (ValidationUtils.isAccessible(firstModule.getModule()) &&
                    ValidationUtils.isAccessible(secondModule.getModule())) {
                if (firstModule.getModule().isSupported() &&
                        secondModule.getModule().isSupported()) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    private void launchEditDialog() {
        if (VLANConnView.isVirtualFwFound(_firstModule, _secondModule) &&
                !isContextNodeFound()) {
            // 1 = edit action
            AggregateLink.displayUIForVfLink(_firstModule, _secondModule, this,
                1);
        } else {
            // The dialog gets the first module's device along with both ends and the current VLAN.
            LinkEditDlg linkEditDlg = new LinkEditDlg(_firstModule.getDevice(),
                    _firstModule, _secondModule, _vlan);
            linkEditDlg.open();
        }
    }

    private boolean isContextNodeFound() {
        if ((_firstModule instanceof FwContextNode) ||
                (_secondModule instanceof FwContextNode)) {
            return true;
        }
        return false;
    }

    /**
     * Virtual-firewall links without a context node go to AggregateLink. Otherwise the user is
     * asked to confirm, unless both ends are contexts. Both panels are switched to DELETE and
     * validated, and each end not skipped by the other's validation deletes the VLAN.
     */
    private void deleteLink() {
        if (VLANConnView.isVirtualFwFound(_firstModule, _secondModule) &&
                !isContextNodeFound()) {
            // 2 = delete action
            AggregateLink.displayUIForVfLink(_firstModule, _secondModule, this,
                2);

            return;
        }

        Object[] errArgs = new Object[1];
        errArgs[0] = new Integer(_vlan);

        // For VLAN 100 between nodes A and B, the question starts "Are you sure you want to delete
        // VLAN 100 between" and then the two names are appended.
        String errMessage = MessageFormat.format("Are you sure you want to delete VLAN {0} between",
                errArgs);
        StringBuffer warnMessage = new StringBuffer(errMessage);
        warnMessage.append(" " + _firstModule.getName() + " " + " and " +
            _secondModule.getName() + "?");

        int returnVal = 0;

        // When both ends are firewall contexts, no dialog is shown, and returnVal keeps 0 for the
        // YES_CLICKED test below.
        if ((_firstModule instanceof FwContextNode) &&
                (_secondModule instanceof FwContextNode)) {
            returnVal = 0;
        } else {
            returnVal = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION,
                    _uidEngine.getMainFrame(), "VLAN Connection Warning",
                    warnMessage.toString());
        }

        try {
            if (returnVal == UIDMessageDialog.YES_CLICKED) {
                _skipFirstNodeConf = false;
                _skipSecondNodeConf = false;
                // Both panels must be in DELETE mode before validateConfig and delete run on them.
                ModuleConfigPanel firstPanel = _firstModule.getConfigPanel();
                ModuleConfigPanel secondPanel = _secondModule.getConfigPanel();
                // 3 = delete VLAN action
                firstPanel.setAction(ModuleConfigPanel.DELETE);
                secondPanel.setAction(ModuleConfigPanel.DELETE);

                if ((_firstModule instanceof FwContextNode) &&
                        (_secondModule instanceof FwContextNode)) {
                    //do nothing here , do the unallocate later on when user selects OK
                }else{
                    try {
                        // A DelSelectedException means this panel handles the deletion itself. The
                        // second end's delete is skipped and this panel is flagged to unallocate.
                        // The cast needs an FwIfPanel; any other panel type fails into the generic
                        // handler below.
                        firstPanel.validateConfig(_vlan);
                    } catch (DelSelectedException ex) {
                        _skipSecondNodeConf = true;

                        FwIfPanel fwPanel = (FwIfPanel) firstPanel;
                        fwPanel._unAllocateFlag = true;
                    }
                }


                //Now work on the second node
                handleMultipleContextDeletion(_firstModule, _secondModule,
                    firstPanel, secondPanel, _vlan, _uidEngine.getMainFrame());

                try {
                    secondPanel.validateConfig(_vlan);
                } catch (DelSelectedException ex) {
                    _skipFirstNodeConf = true;

                    FwIfPanel fwPanel = (FwIfPanel) secondPanel;
                    fwPanel._unAllocateFlag = true;
                }

                if (Descr.debugTopo) {
                    Log.println(
                        "Flag values are ----->" + _skipFirstNodeConf +
                        " " + _skipSecondNodeConf);
                }

                // Deletes run only after both validations, so each skip flag is final by now.
                if (!_skipFirstNodeConf) {
                    firstPanel.delete(_vlan);
                }

                if (!_skipSecondNodeConf) {
                    secondPanel.delete(_vlan);
                }
            }
        } catch (NullException ex) {
        } catch (Exception ex) {
            // Any other failure from validation, the casts or deletion is logged and shown in an
            // error dialog. A NullException ends the delete with no message.
            Log.printStackTrace(ex);
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                _uidEngine.getMainFrame(), "Delete VLAN Connection Error",
                ex.getMessage());
        }
    }

    /**
     * Acts only when both nodes are firewall contexts. It turns off the second panel's
     * multiple-context warning. If any contexts hold the VLAN, it asks once and, on Yes,
     * unallocates the VLAN from all of them through the first node's module. Any other answer
     * throws NullException so the caller stops.
     */
    public static void handleMultipleContextDeletion(ServiceModuleNode node1,
        ServiceModuleNode node2, ModuleConfigPanel panel1,
        ModuleConfigPanel panel2, int vlan, Frame frame) throws Exception {
        if ((node1 instanceof FwContextNode) &&
                (node2 instanceof FwContextNode)) //show dialog but work only on first one
         {
            if (Descr.debugTopo) {
                Log.println(
                    "Called  handleMultipleContextDeletion ----------------->");
            }

            FwIfPanel secondNodePanel = (FwIfPanel) panel2;
            secondNodePanel._multContextWarning = false; //don't show multiple allocated warning.

            C6KFWSM fwsm = ((FwContextNode) node1)._fwModule;

            if (fwsm == null) {
                return;
            }

            // A null or empty result means no unallocation and no question.
            FwContext[] contexts = fwsm.getAllocatedContexts(vlan);

            if ((contexts != null) && (contexts.length > 0)) {
                Object[] errArgs = new Object[1];
                errArgs[0] = new Integer(vlan);

                String errMessage = MessageFormat.format("Multiple firewall contexts are sharing VLAN {0}. Do you want to unallocate VLAN {0} from all contexts?",
                        errArgs);

                int returnVal = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION,
                        frame, "Delete VLAN Warning", errMessage);

                if (returnVal != UIDMessageDialog.YES_CLICKED) {
                    throw new NullException();
                }

                fwsm.unAllocateContexts(vlan);
            }
        }
    }

    /**
     * The engine and helper group are dropped after the base class cleans up.
     */
    public void destruct() {
        super.destruct();
        _dummy = null;
        _uidEngine = null;
    }
}
