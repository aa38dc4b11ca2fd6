package com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.IPInterface;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.RedundantInterface;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.RedundantVIP;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.VirtualRouter;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.Vlan;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.OwnerRulesController;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Netmask;

/**
 * This class is the dialog for adding a Redundant VIP or a Redundant
 * Interface, either directly or from the VIP-VIF and circuit wizards.
 *
 * Dependencies: VirtualRouter, RedundantVIP, RedundantInterface,
 * AddRedundantVipGroup, AddRedundantIntGroup.
 */
public class RedundantAddressDlg extends DialogBD {

    /**
     * device is passed to both groups and used to fetch the circuit and owner-rules controllers.
     */
    Device device; 			// device object
    AddRedundantVipGroup vipGroup;  // group class for the AddRedundant Vip dlg
    AddRedundantIntGroup intGroup;  // group class for AddRedundant interface dlg
    String eqlName;
    /**
     * Holds VIP, INTERFACE, VIP_WIZ, INTERFACE_WIZ or CKT_WIZ. It chooses which group is built,
     * which checks save runs, which error title is used, and whether the result is attached.
     */
    int type; 			// stores the type (redundant VIP or interface)
    CircuitsController dm;		//stores the dm
    OwnerRulesController rulesCntrl;
    Vlan circuit; 		//stores the circuit for which the VIP/Interface is created
    /**
     * Assigned only by save in VIP or VIP_WIZ mode, so it stays null until then.
     */
    RedundantVIP newRedundantVip; 	// stores the value of the Redundant VIP created
    /**
     * Assigned only by save in INTERFACE, INTERFACE_WIZ or CKT_WIZ mode, so it stays null until
     * then.
     */
    RedundantInterface newRedundantInterface; 	// stores the value of the redundant interface.
    String ipInterfaceAddr;
    //define static type
    public static final int VIP = 0;

    public static final int INTERFACE = 1;

    /**
     * In VIP_WIZ, INTERFACE_WIZ and CKT_WIZ, save only validates. The caller reads the result
     * through the getters and attaches it itself.
     */
    public static final int VIP_WIZ = 2;

    public static final int INTERFACE_WIZ = 3;

    public static final int CKT_WIZ = 4;

    /**
     * Builds the dialog with no preselected IP interface. Every type other than VIP and VIP_WIZ
     * gets the interface group here, CKT_WIZ included.
     */
    public RedundantAddressDlg(Device deviceInfo, int type) {
        this.device = deviceInfo;
        this.type = type;
        //instantiate the buttons
        _buttons = new ButtonBD[]{new StdButtonBD(ButtonType.OK), new StdButtonBD(ButtonType.CANCEL),
            new StdButtonBD(ButtonType.HELP)};

        //check for the type of dlg to open
        if ((type == VIP) || (type == VIP_WIZ)) {
            vipGroup = new AddRedundantVipGroup(device, type);
            add(vipGroup);
            // The VIP layout is 80 pixels taller than the interface layout (280 against 200).
            setSize(330, 280);
            _title = "Add Redundant VIP";
            // Index 2 is the HELP button, so this index must follow the order of the _buttons
            // array above.
            _buttons[2].setHelpTag("add_redundant_VIP");
        } else {
            intGroup = new AddRedundantIntGroup(device, type);
            add(intGroup);
            setSize(330, 200);
            _title = "Add Redundant Interface";
            _buttons[2].setHelpTag("add_redundant_interface");

        }
        //get the dm and wait for contructed
        dm = (CircuitsController) device.getModel(CircuitsController.class);
        rulesCntrl = (OwnerRulesController) device.getModel(OwnerRulesController.class);
        // Both controllers are awaited until CONSTRUCTED because save looks up IP interfaces and
        // existing redundant addresses in them.
        try {
            dm.waitForState(ModelState.CONSTRUCTED);
            rulesCntrl.waitForState(ModelState.CONSTRUCTED);
        } catch (Exception e) {
        }
    }//constructor

    /**
     * Convenience form with no circuit. Only the CKT_WIZ branch passes a circuit on to its group.
     */
    public RedundantAddressDlg(Device deviceInfo, int type, String ipInterface) {
        this(deviceInfo, type, ipInterface, null);
    }

    /**
     * ipInterface preselects the IP interface in the group. circuit is kept because CKT_WIZ looks
     * the IP interface up in it rather than in the controller.
     */
    public RedundantAddressDlg(Device deviceInfo, int type, String ipInterface, Vlan circuit) {
        this.device = deviceInfo;
        this.type = type;
        this.circuit = circuit;
        //instantiate the buttons
        _buttons = new ButtonBD[]{new StdButtonBD(ButtonType.OK), new StdButtonBD(ButtonType.CANCEL),
            new StdButtonBD(ButtonType.HELP)};

        //check for the type of dlg to open
        if ((type == VIP) || (type == VIP_WIZ)) {
            vipGroup = new AddRedundantVipGroup(device, type, ipInterface);
            add(vipGroup);
            setSize(330, 280);
            _buttons[2].setHelpTag("add_redundant_VIP");
            _title = "Add Redundant VIP";
        } else if (type == CKT_WIZ) {
            // Only this mode hands the circuit to the interface group.
            intGroup = new AddRedundantIntGroup(device, type, ipInterface, circuit);
            add(intGroup);
            setSize(330, 200);
            _buttons[2].setHelpTag("add_redundant_interface");
            _title = "Add Redundant Interface";
        } else {
            intGroup = new AddRedundantIntGroup(device, type, ipInterface);
            add(intGroup);
            setSize(330, 200);
            _buttons[2].setHelpTag("add_redundant_interface");
            _title = "Add Redundant Interface";
        }

        //get the dm and wait for contructed
        dm = (CircuitsController) device.getModel(CircuitsController.class);
        rulesCntrl = (OwnerRulesController) device.getModel(OwnerRulesController.class);
        try {
            dm.waitForState(ModelState.CONSTRUCTED);
            rulesCntrl.waitForState(ModelState.CONSTRUCTED);
        } catch (Exception e) {
        }
    }//constructor

    /**
     * this recieves the user inputs and create the corresponding objects
     *
     */
    public void save() throws UIDException {
        try {
            // Every branch runs the same two checks in this order. First, the address must fall
            // inside the subnet of the chosen IP interface. Second, it must not already be used by
            // the other kind of redundant address: a VIP may not match a redundant interface, and
            // an interface may not match a VIP.
            if (type == VIP) {
                //get the ip interface string
                ipInterfaceAddr = vipGroup.getIPInterfaceStr();
                //get the ip interface
                IPInterface ipInt = dm.getIPInterface(ipInterfaceAddr);
                //get the values from the dlg : selected redundant vip object
                newRedundantVip = vipGroup.getRedundantVIP();
                // Check the validity of address
                if (!IPAddress.verifyAddress(new IPAddress(ipInt.getIPAddress()),
                        new Netmask(ipInt.getSubnetMask()), newRedundantVip.getRedundantAddress())) {
                    throw new UIDException("Redundant VIP Error", new DiceException(
                            "Invalid redundant VIP address for IP Interface " + ipInt.getIPAddress() + "(" + ipInt.getSubnetMask() + "). Specify a valid VIP address."));
                }
                // Existing redundant interfaces are looked up by the address's string form.
                if (dm.getRedInterface(newRedundantVip.getRedundantAddress().toString()) != null) {
                    throw new UIDException("Redundant VIP Error", new DiceException(
                            "Invalid redundant VIP address for IP Interface " + ipInt.getIPAddress() + "(" + ipInt.getSubnetMask() + ")" + ". The IP address is allready in use as Redundant Interface."));
                }
                // add the new redundant vip to the selected ip int
                
                ipInt.addRedundantVIP(newRedundantVip,dm);
                
                  
                

            } else if (type == VIP_WIZ) {
                //get the ip interface string
                ipInterfaceAddr = vipGroup.getIPInterfaceStr();
                //get the ip interface
                IPInterface ipInt = dm.getIPInterface(ipInterfaceAddr);
                //get the values from the dlg : selected redundant vip object
                newRedundantVip = vipGroup.getRedundantVIP();
                // Check the validity of address
                if (!IPAddress.verifyAddress(new IPAddress(ipInt.getIPAddress()),
                        new Netmask(ipInt.getSubnetMask()), newRedundantVip.getRedundantAddress())) {
                    throw new UIDException("VIP-VIF Wizard Error", new DiceException(
                            "Invalid redundant VIP address for IP Interface " + ipInt.getIPAddress() + "(" + ipInt.getSubnetMask() + "). Specify a valid VIP address."));
                }
                if (dm.getRedInterface(newRedundantVip.getRedundantAddress().toString()) != null) {
                    throw new UIDException("VIP-VIF Wizard Error", new DiceException(
                            "Invalid redundant VIP address for IP Interface " + ipInt.getIPAddress() + "(" + ipInt.getSubnetMask() + ")" + ". The IP address is allready in use as Redundant Interface."));
                }


            } else if (type == INTERFACE) {
                //get the ip interface string
                ipInterfaceAddr = intGroup.getIPInterfaceStr();
                //get the ip interface
                IPInterface ipInt = dm.getIPInterface(ipInterfaceAddr);
                //get the values from the dlg : selected redundant interface object
                newRedundantInterface = intGroup.getRedundantInterface();

                // check the validity of address
                if (!IPAddress.verifyAddress(new IPAddress(ipInt.getIPAddress()),
                        new Netmask(ipInt.getSubnetMask()), newRedundantInterface.getRedundantAddress())) {
                    throw new UIDException("Redundant Interface Error", new DiceException(
                            "Invalid redundant interface address for IP Interface " + ipInt.getIPAddress() + "(" + ipInt.getSubnetMask() + "). Specify a valid redundant interface address."));
                }
                // Existing redundant VIPs are looked up by the address's string form.
                if (dm.getRedVip(newRedundantInterface.getRedundantAddress().toString()) != null) {
                    throw new UIDException("Redundant Interface Error", new DiceException(
                            "Invalid redundant VIP address for IP Interface " + ipInt.getIPAddress() + "(" + ipInt.getSubnetMask() + ")" + ". The IP address is allready in use as Redundant VIP."));
                }
                // add the new redundant interface to the selected ip interface
                ipInt.addRedundantInterface(newRedundantInterface);

            } else if (type == INTERFACE_WIZ) {
                //get the ip interface string
                ipInterfaceAddr = intGroup.getIPInterfaceStr();
                //get the ip interface
                IPInterface ipInt = dm.getIPInterface(ipInterfaceAddr);
                //get the values from the dlg : selected redundant interface object
                newRedundantInterface = intGroup.getRedundantInterface();

                // check the validity of address
                if (!IPAddress.verifyAddress(new IPAddress(ipInt.getIPAddress()),
                        new Netmask(ipInt.getSubnetMask()), newRedundantInterface.getRedundantAddress())) {
                    throw new UIDException("VIP-VIF Wizard Error", new DiceException(
                            "Invalid redundant interface address for IP Interface " + ipInt.getIPAddress() + "(" + ipInt.getSubnetMask() + "). Specify a valid redundant interface address."));
                }
                if (dm.getRedVip(newRedundantInterface.getRedundantAddress().toString()) != null) {
                    throw new UIDException("VIP-VIF Wizard Error", new DiceException(
                            "Invalid redundant VIP address for IP Interface " + ipInt.getIPAddress() + "(" + ipInt.getSubnetMask() + ")" + ". The IP address is allready in use as Redundant VIP."));
                }
            } else if (type == CKT_WIZ) {
                //get the ip interface string
                ipInterfaceAddr = intGroup.getIPInterfaceStr();
                //get the ip interface from the circuit, or from the dm when no circuit was given
                IPInterface ipInt = (circuit != null) ? circuit.getIPInterface(ipInterfaceAddr)
                        : dm.getIPInterface(ipInterfaceAddr);
                //get the values from the dlg : selected redundant interface object
                newRedundantInterface = intGroup.getRedundantInterface();

                // check the validity of address
                if (!IPAddress.verifyAddress(new IPAddress(ipInt.getIPAddress()),
                        new Netmask(ipInt.getSubnetMask()), newRedundantInterface.getRedundantAddress())) {
                    throw new UIDException("Circuit Wizard Error", new DiceException(
                            "Invalid redundant interface address for IP Interface " + ipInt.getIPAddress() + "(" + ipInt.getSubnetMask() + "). Specify a valid redundant interface address."));
                }
                if (dm.getRedVip(newRedundantInterface.getRedundantAddress().toString()) != null) {
                    throw new UIDException("Circuit Wizard Error", new DiceException(
                            "Invalid redundant VIP address for IP Interface " + ipInt.getIPAddress() + "(" + ipInt.getSubnetMask() + ")" + ". The IP address is allready in use as Redundant VIP."));
                }
            }
        } catch (com.cisco.nm.dice.DiceException de) {
            // A DiceException from the lookups or the add is rethrown under this single title
            // rather than the per-mode titles used above.
            throw new UIDException("VIP-VIF Redundancy Error", de);
        }


    }//save

    /**
     * this method returns the redundant vip object selected by the user
     */
    public RedundantVIP getRedundantVip() {
        // Null until save has run in VIP or VIP_WIZ mode.
        return newRedundantVip;
    }//getRedundantVip

    /**
     * this method returns the redundant interface object selected by the user
     */
    public RedundantInterface getRedundantInterface() {
        // Null until save has run in INTERFACE, INTERFACE_WIZ or CKT_WIZ mode.
        return newRedundantInterface;
    }//getRedundantInterface

    /**
     * returns ip interface addr selected by the user
     */
    public String getIpInterfacesAddrStr() {
        // Null until save has run. It is set before validation, so it holds the selection even
        // when save throws.
        return ipInterfaceAddr;
    }//getIpInterfacesAddrStr

    /**
     * get the virtual router for redundant wizards
     */
    public VirtualRouter getVirtualRouter() {
        // Only the two redundancy wizards offer a virtual router. VIP, INTERFACE and CKT_WIZ
        // return null.
        if (type == VIP_WIZ) {
            return vipGroup.getVirtualRouter();
        } else if (type == INTERFACE_WIZ) {
            return intGroup.getVirtualRouter();
        } else {
            return null;
        }
    }//getVirtualRouter
}
