/*
 * Holds the interface model of one device. init queues show interface, show phy and show
 * running-config requests, each with a handler given this controller, and waits for all three
 * before marking the model constructed. validateISCPorts checks a proposed pair of ISC ports
 * against VLAN, slot, reporter, box-to-box and redundant-VIP rules. generateDelivery turns the
 * differences between _ifTable and the _backup controller's table into CLI commands. Listeners
 * added with addISCListener are told to refresh when notifyISCChange runs. The other controllers
 * and _ifTable are read here but never assigned.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.bridge.BridgeController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.RedundancyChangeListenerIf;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.RedundancyListeners;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.ReportersController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.containment.ContainmentController;
import com.cisco.nm.dice.transport.CliRequest;
import com.cisco.nm.dice.transport.ExtendedCmdValues;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.dice.transport.RequestPriority;
import com.cisco.nm.dice.transport.ShowRunRequest;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

public class InterfaceController extends ModelController implements Serializable {

    /**
     * Holds the state before editing; generateDelivery and updateBackup read its _ifTable.
     */
    public transient InterfaceController _backup;
    public transient ContainmentController _containmentController;
    public transient BridgeController _bridgeController;
    public transient CircuitsController cktCtrl;
    public transient ReportersController _repCntrl;
    /**
     * Set at the start of each generateDelivery call from the device's delivery context, before
     * any command is added.
     */
    private transient ConfigValues _cli;
    public static String SHOW_INTERFACE = "show interface";
    public static String SHOW_PHY = "show phy";
    public static String SHOW_RUNNING_CFG = "show running-config";
    /**
     * Being transient, this field is not restored by deserialization.
     */
    transient RedundancyListeners ISCListener = new RedundancyListeners();
    //parsed data
    IfTable _ifTable;

    protected int nofInitialRequests() {
        return 1;
    }

    //use the requests framework to parse data
    public void init() throws Exception {
        try {
            Request showIfReq = null, showPhyReq = null, showRunReq = null;
            ShowRun showRunHandler = null;
            // Blocks until the version and containment models are constructed, so no request is
            // queued before they exist.
            _device.getModel(m_versionControllerClass()).waitForState(ModelState.CONSTRUCTED);
            _device.getModel(m_containmentControllerClass()).waitForState(ModelState.CONSTRUCTED);
            // All three requests carry construction priority; the show phy and show running-config
            // handlers are both given showIfReq.
            showIfReq = _device._dc.enqRequest(
                    new CliRequest(this, SHOW_INTERFACE, RequestPriority.CONSTRUCTION).setHandler(new ShowInterface(this)));

            showPhyReq = _device._dc.enqRequest(
                    new CliRequest(this, SHOW_PHY, RequestPriority.CONSTRUCTION).setHandler(new ShowPhy(this, showIfReq)));

            showRunHandler = new ShowRun(this, showIfReq);
            showRunReq = _device._dc.enqRequest(new ShowRunRequest(showRunHandler,300,showRunHandler));

            // Waits for all three requests before changeState. Any exception, including one from
            // these waits, is only printed, and the state change is skipped.
            showIfReq.waitForCompletion();
            showPhyReq.waitForCompletion();
            showRunReq.waitForCompletion();
            changeState(ModelState.CONSTRUCTED);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
    //Method used for an ISC port

    /**
     * Checks whether the given ports can be configured as ISC ports.
     */
    public void validateISCPorts(String port1, String port2) throws DiceException {
        String message = null;
        //ISC ports must be in the same VLAN.
        if (port1 != null && port2 != null) {
            Interface ifInt1 = _ifTable.getInterface(port1);
            Interface ifInt2 = _ifTable.getInterface(port2);
            // Both names must exist in _ifTable, or getInterface returns null here.
            if (ifInt1._vlanNumber != ifInt2._vlanNumber) {
                message = "Cannot configure Interswitch Communication ports. Interswitch Communication port one "
                        + " and Interswitch communication port two should be in same VLAN.";
                throw new DiceException(message);
            }
        }
        //ISC ports must be on the same slot.
        if (port1 != null && port2 != null) {
            // The slot is the text before the first "/": "2/1" and "2/4" both give "2". Only port1
            // is tested for a slash, so port2 must contain one as well, or substring is called
            // with -1 and throws.
            if (port1.indexOf("/") != -1) {
                String slotOfPort1 = port1.substring(0, port1.indexOf("/"));
                String slotOfPort2 = port2.substring(0, port2.indexOf("/"));
                if (!slotOfPort1.equals(slotOfPort2)) {
                    message = "Cannot configure Interswitch Communication ports. Interswitch Communication port one "
                            + " and Interswitch Communication port two should be in same slot.";
                    throw new DiceException(message);
                }
            }
        }
        //A port can't be in use by the reporter.
        if (port1 != null && _repCntrl.getUsedInterfaces().contains(port1)) {
            message = "You cannot configure Interswitch Communication port one on an interface used by a reporter.";
            throw new DiceException(message);
        }
        if (port2 != null && _repCntrl.getUsedInterfaces().contains(port2)) {
            message = "You cannot configure Interswitch Communication port two on an interface used by a reporter.";
            throw new DiceException(message);
        }
        //No ISC ports while box-to-box redundancy is enabled.
        if (port1 != null || port2 != null) {
            if (_bridgeController._cktModel.isBox2BoxRedundancyEnabled()) {
                message = "Cannot configure Interswitch Communication ports when box-to-box redundancy is enabled.";
                throw new DiceException(message);
            }
        }
        //The port's VLAN must not have redundant VIPs.
        if (port1 != null) {
            // Tests the VLAN of each given port; the VLAN number also fills the {0} placeholder in
            // the message.
            if (cktCtrl.hasRedundantVips(_ifTable.getInterface(port1).getVlanNumber())) {
                message = "Cannot configure Interswitch Communication port one on this interface as redundant VIPs are active in "
                        + "this VLAN{0}.";
                throw new DiceException(message, _ifTable.getInterface(port1).getVlanNumber() + "");
            }
        }
        if (port2 != null) {
            if (cktCtrl.hasRedundantVips(_ifTable.getInterface(port2).getVlanNumber())) {
                message = "Cannot configure Interswitch Communication port two on this interface as redundant VIPs are active in "
                        + "this VLAN{0}.";
                throw new DiceException(message, _ifTable.getInterface(port2).getVlanNumber() + "");
            }
        }
    }

    public void generateDelivery() {
        // Box-to-box redundancy commands, computed against the backup's settings, are added before
        // the interface commands, so they come first in the delivery. Any exception silently stops
        // the rest, and commands already added stay in _cli.
        _cli = _device._dc.getConfTCliContext().getDelivery();
        ExtendedCmdValues b2bcmd = null;
        try {
            if (cktCtrl.getB2BRedundancy() != null) {
                b2bcmd = cktCtrl.getB2BRedundancy().generatedeliveryCfg(cktCtrl._backup.getB2BRedundancy());
            }
            if (b2bcmd != null) {
                _cli.addCmdValues(b2bcmd);
            }
            _ifTable.generateModifyCmds(_cli, _backup._ifTable);
        } catch (java.lang.Exception ex) {
        }
    }

    public IfTable getIfTable() {
        return _ifTable;
    }

    /**
     * Returns true if the given VlanName is used in some trunk port's trunk
     * parameter's allowed vlans list
     */
    public boolean checkForTrunkInterfaces(String vlanName) {
        // Matches names of the form "VLAN" plus a number: with allowed VLANs {10, 20}, "VLAN20"
        // returns true, while "vlan20" or "VLAN 20" return false. Ports whose allowed list is null
        // are skipped.
        Interface[] interfaces = _ifTable.getTrunkPorts();
        int size = interfaces.length;
        for (int i = 0; i < size; i++) {
            Interface ifInt = interfaces[i];
            int[] allowedVlans = ifInt.getTrunkParam().getAllowedVLANs();
            if (allowedVlans != null) {
                int vlist = allowedVlans.length;
                for (int j = 0; j < vlist; j++) {
                    if (vlanName.equals("VLAN" + allowedVlans[j])) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    //To get the Bridge Reference
    public BridgeController getBridgeController() {
        return _bridgeController;
    }

    public void updateBackup(Interface ifInterface) {
        try {
            // Puts the new object into the live table, then copies only its admin status onto the
            // interface of the same name in the backup. An exception is swallowed after replace
            // has already run.
            _ifTable.replace(ifInterface);
            Interface backupIfInterface = _backup._ifTable.getInterface(ifInterface.getName());
            backupIfInterface.setAdminStatus(ifInterface.getAdminStatus());
        } catch (java.lang.Exception e) {
        }
    }

    public String toString() {
        return _ifTable.toString();
    }

    /**
     * Method call to add the ISCListener.
     *
     */
    public void addISCListener(RedundancyChangeListenerIf listener) {
        ISCListener.add(listener);
    }

    public void removeListeners() {
        ISCListener.clear();
    }

    /**
     * Method call to notify the ISC listeners of changes.
     *
     */
    public void notifyISCChange() {
        RedundancyChangeListenerIf[] listeners = ISCListener.toArray();
        // A null array is treated as no listeners.
        if (listeners == null) {
            return;
        } else {
            for (int i = 0; i < listeners.length; i++) {
                listeners[i].refreshUI();
            }
        }
    }

    /**
     * Loads and caches the ContainmentController class.
     */
    static Class m_containmentControllerClass() {
        // The class is loaded by name once and cached in a static field; if it is missing, the
        // result is a NoClassDefFoundError with the lookup failure as its cause.
        if (InterfaceController.containmentControllerClass == null) {
            try {
                InterfaceController.containmentControllerClass = Class.forName("com.cisco.nm.dice.pkgs.cssmgr.dm.containment.ContainmentController");
            } catch (java.lang.ClassNotFoundException e) {
                {
                    Error f = new java.lang.NoClassDefFoundError();
                    f.initCause(e);
                    throw f;
                }
            }
        }
        return containmentControllerClass;
    }

    static Class containmentControllerClass;

    /**
     * Loads and caches the VersionController class.
     */
    static Class m_versionControllerClass() {
        // Same lazy load-and-cache as m_containmentControllerClass.
        if (InterfaceController.versionControllerClass == null) {
            try {
                InterfaceController.versionControllerClass = Class.forName("com.cisco.nm.dice.pkgs.cssmgr.dm.version.VersionController");
            } catch (java.lang.ClassNotFoundException e) {
                {
                    Error f = new java.lang.NoClassDefFoundError();
                    f.initCause(e);
                    throw f;
                }
            }
        }
        return versionControllerClass;
    }

    static Class versionControllerClass;
}
