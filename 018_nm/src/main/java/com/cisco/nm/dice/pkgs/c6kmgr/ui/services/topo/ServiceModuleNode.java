/*
 * Defines the shared behaviour of a topology-graph node that stands for one module in a switch
 * slot, with each subclass supplying the module, name, VLAN list and detail views. getNodeInfo and
 * showDetailedView both run checkForDetailedInfo first, so details are produced only for a module
 * that is up, accessible and supported. On failure, getNodeInfo throws the exception to its
 * caller, while showDetailedView shows the message in a dialog and returns. Two nodes are equal
 * when they are of the same concrete class and report the same name, and hashCode follows the same
 * name. destruct drops the engine references after the base class cleans up.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ColumnGroupBD;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.EngineIf;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.topo.LinkBD;
import com.cisco.nm.uid.base.topo.NodeBD;
import com.cisco.nm.uid.base.topo.SelectionListener;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

import java.text.MessageFormat;

/**
 * Abstract class representing a node in the topology graph.
 * Each node in the graph is a module inserted in the switch
 */
abstract public class ServiceModuleNode extends NodeBD implements SelectionListener {

    /**
     * Slot holding this module, returned as is by getSlotNumber.
     */
    protected int _slotNumber;

    protected Device _device;

    protected int _zone;

    /**
     * Dialog from the most recent showDetailedView call; stays null while getDetailsDlg returns
     * null.
     */
    private DialogBD _detailedView = null;

    /**
     * Empty group kept only to reach the UI engine, whose main frame parents the error dialog in
     * showDetailedView.
     */
    GroupBD _dummy = new GroupBD();

    EngineIf _uidEngine;

    public abstract GroupBD getDetails();

    public abstract String getName();

    public abstract ModuleConfigPanel getConfigPanel();

    public abstract Blade getModule();

    public abstract int[] getVLANs();

    public abstract String getType();

    public abstract ColumnGroupBD getVLANDetails(int[] vlans);

    /**
	 * @exception DiceException
	 */
    public GroupBD getNodeInfo() throws DiceException {
        // Throws before any subclass detail building runs if the module is down, inaccessible or
        // unsupported.
        checkForDetailedInfo();
        return getDetails();
    }

    public ModuleConfigPanel getHorizDetailsPanel() {
        return null;
    }

    public void showDetailedView() {
        try {
            checkForDetailedInfo();
        } catch (DiceException ex) {
            // The engine is looked up only on failure, so _uidEngine stays null until the first
            // failed check.
            _uidEngine = _dummy.getEngineIf();
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.INFORMATION, _uidEngine.getMainFrame(), "", ex.getMessage());
            return;
        }
        // The base getDetailsDlg returns null, so a dialog opens only when a subclass overrides
        // it.
        _detailedView = getDetailsDlg();
        if (_detailedView != null) _detailedView.open(false);
    }

    /**
     * Checks run in a fixed order and the first failing one decides the message: a module that is
     * both down and inaccessible reports only that it is down.
     */
    private void checkForDetailedInfo() throws DiceException {
        if (!getModule().isUp()) {
            Object[] errArgs = { getName() };
            String errMessage = MessageFormat.format("{0} is down.", errArgs);
            throw new DiceException(errMessage);
        }
        if (!ValidationUtils.isAccessible(getModule())) {
            Object[] errArgs = { getName() };
            String errMessage = MessageFormat.format("Cannot access {0}. Enter Credentials.", errArgs);
            throw new CredException(errMessage);
        }
        if (!getModule().isSupported()) {
            // The unsupported reason comes from the module and is placed on a second line of the
            // message.
            Object[] errArgs = { getName(), getModule().getUnSupportedReason() };
            String errMessage = MessageFormat.format("No information is available because {0} cannot be managed by CVDM. \n{1}", errArgs);
            throw new DiceException(errMessage);
        }
    }

    private void constructDialogButtons() {
        _detailedView._buttons = new ButtonBD[] { new StdButtonBD(ButtonType.CANCEL), new StdButtonBD(ButtonType.HELP) };
    }

    /**
     * Linear scan of getVLANs; a null or empty list gives false. For VLANs {10, 20}, hasVLAN(20)
     * returns true on the second element, and hasVLAN(30) returns false.
     */
    public boolean hasVLAN(int vlan) {
        int[] vlans = getVLANs();
        if (vlans == null || vlans.length <= 0) {
            return false;
        } else {
            for (int count = 0; count < vlans.length; count++) {
                if (vlan == vlans[count]) {
                    return true;
                }
            }
        }
        return false;
    }

    public Device getDevice() {
        return _device;
    }

    public int getSlotNumber() {
        return _slotNumber;
    }

    public DialogBD getDetailsDlg() {
        return null;
    }

    /* (non-Javadoc)
	 * @see com.cisco.nm.uid.base.topo.SelectionListener#nodeSelected(com.cisco.nm.uid.base.topo.NodeBD)
	 */
    public void nodeSelected(NodeBD node) {
    }

    /* (non-Javadoc)
	 * @see com.cisco.nm.uid.base.topo.SelectionListener#linkSelected(com.cisco.nm.uid.base.topo.LinkBD)
	 */
    public void linkSelected(LinkBD link) {
    }

    /* (non-Javadoc)
	 * @see com.cisco.nm.uid.base.topo.SelectionListener#nodeDoubleClicked(com.cisco.nm.uid.base.topo.NodeBD)
	 */
    public void nodeDoubleClicked(NodeBD node) {
    }

    /**
	    * Method to indicate how node objects compare to one another
	    * @param obj the object with which to compare
	    */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The comparison uses getClass, not instanceof, so nodes of different subclasses are never
        // equal even when their names match.
        if ((obj == null) || (getClass() != obj.getClass())) {
            return false;
        } else {
            ServiceModuleNode otherNode = (ServiceModuleNode) obj;
            if (otherNode.getName().equals(getName())) return true;
        }
        return false;
    }

    /**
     * Uses the same name as equals, so equal nodes hash alike; a null name hashes to 0.
     */
    public int hashCode() {
        String name = getName();
        return (name == null) ? 0 : name.hashCode();
    }

    /**
     * Base cleanup runs first; the engine references are cleared afterwards, so a later failed
     * showDetailedView looks up the engine through a null group.
     */
    public void destruct() {
        super.destruct();
        _dummy = null;
        _uidEngine = null;
    }
}
