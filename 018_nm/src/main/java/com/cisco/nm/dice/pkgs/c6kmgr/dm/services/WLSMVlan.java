/*
 * Models one VLAN interface of a WLSM module: its ID, IP address, netmask, gateway and admin flag.
 * The fields are filled either through the validating setters or by populate, which reads a parsed
 * wlan vlan mode command. verify and setGateway check the address, mask and gateway against each
 * other, and isInSameNetwork decides whether the gateway is placed correctly. generateDelivery
 * compares this object with a backup copy and writes only the differences as command values. It
 * splits them between the mode commands list and a separate list that carries the wlan module
 * allowed-vlan command, and generateDelete writes the matching removal.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Netmask;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

/**
 * This class represents a VLAN interface of WLSM.
 */
public class WLSMVlan implements Serializable {
    private int _vlanId;
    private IPAddress _ipAddress;
    private IPAddress _gateway;
    private Netmask _ipMask;
    /**
     * Admin flag. populate sets it to true when the mode holds an admin subcommand and never
     * resets it to false.
     */
    private boolean _admin = false;

    /**
     * Keys used both to build command values and to read them back in populate. The upper-case
     * ones name argument values; the lower-case ones are command names or keywords.
     */
    static final String KEY_IPADDR = "ipaddr";
    static final String KEY_IPADDR_VALUE = "IPADDR";
    static final String KEY_IPMASK_VALUE = "IPMASK";
    static final String KEY_GATEWAY = "gateway";
    static final String KEY_ADMIN = "admin";
    static final String KEY_ROUTE = "route";
    static final String KEY_NEXTHOP_VALUE = "NEXTHOP";
    static final String KEY_WLAN = "wlan";
    static final String KEY_VLAN = "vlan";
    static final String KEY_VLAN_VALUE = "VLAN";
    static final String KEY_MODULE = "module";
    static final String KEY_MODULE_NUMBER = "MODULE-NUMBER";
    static final String KEY_ALLOWED_VLANS = "allowed-vlan";
    static final String KEY_ALLOWED_VLANS_VALUE = "ALLOWED-VLAN";

    /**
     * Only the ID is set here. Address, mask and gateway stay null and admin stays false until a
     * setter or populate fills them.
     */
    public WLSMVlan(int vlanId) {
        _vlanId = vlanId;
    }

    /**
     * Returns the ID of the VLAN.
     */
    public int getVlanId() {
        return _vlanId;
    }

    /**
     * Sets the ID of the VLAN.
     */
    public void setVlanId(int vId) {
        _vlanId = vId;
    }

    /**
     * Returns the gateway address of the VLAN.
     */
    public IPAddress getGateway() {
        return _gateway;
    }

    /**
     * Sets the gateway IP address. The condition is, the passed IP address should be in the same network of the VLAN. If
     * the gateway address is not in the same network of the VLAN, then throws the exception.
     */
    public void setGateway(IPAddress gateway) throws DiceException {
        // A null or blank gateway clears the stored gateway instead of failing.
        if (gateway == null || gateway.toString().trim().length() == 0) {
            _gateway = null;
            return;
        }
        if (IPAddress.isLegalIPAddress(gateway.toString())) {
            // The address and mask must be set first. isInSameNetwork returns false when either is
            // null, so the call then fails with the not-in-same-network error.
            if (!isInSameNetwork(gateway.toString())) {
                throw new DiceException("Gateway {0} IP address is not in the same network as VLAN {1}.", gateway,
                                        _ipAddress == null ? "" : _ipAddress.toString());
            }
            if (gateway.equals(_ipAddress.toString())) {
                throw new DiceException("Gateway {0} IP address is same as VLAN IP address.", gateway.toString());
            }
            _gateway = gateway;
        } else {
            throw new DiceException("{0} is an invalid IP address for the gateway..", gateway.toString());
        }
    }

    /**
     * Returns <code>true</code> when the passed address is in the same network as the VLAN IP address.
     */
    public boolean isInSameNetwork(String addr) {
        if (Descr.service) {
            Log.println("IP address: " + _ipAddress + " Mask: " + _ipMask + "Passed IP " + addr);
        }

        // Without both an address and a mask no network can be computed, so any address counts as
        // outside it.
        if (_ipAddress == null || _ipMask == null) {
            return false;
        }

        try {
            if (!IPAddress.isLegalIPAddress(addr)) {
                return false;
            }

            Netmask mask = new Netmask(_ipMask.toString());
            // A 31-bit mask is checked with verifyAddress, while other lengths use
            // verifyHostAddress. This matches verify, which also exempts 31-bit masks from the
            // host check.
            if (mask.getMaskLength() == 31) {
                if (IPAddress.verifyAddress(_ipAddress, mask, new IPAddress(addr))) {
                    return true;
                } else {
                    return false;
                }
            } else {
                if (IPAddress.verifyHostAddress(_ipAddress, mask, new IPAddress(addr))) {
                    return true;
                } else {
                    return false;
                }
            }
        } catch (Exception e) {
            // Any failure while parsing or comparing is logged only in service mode and is
            // reported as false.
            if (Descr.service) {
                Log.printStackTrace(e);
            }
        }
        return false;
    }

    /**
     * Returns the IP address of the VLAN.
     */
    public IPAddress getIPAddress() {
        return _ipAddress;
    }

    /**
     * Sets the IP address of the VLAN.
     */
    public void setIPAddress(IPAddress ipAdd) throws DiceException {
        // A null address is ignored and leaves any earlier address in place.
        if (ipAdd == null) {
            return;
        }
        if (IPAddress.isLegalIPAddress(ipAdd.toString())) {
            _ipAddress = ipAdd;
        } else {
            throw new DiceException("Invalid IP address {0}.", ipAdd == null ? "" : ipAdd.toString());
        }
    }

    /**
     * Verifies the VLAN.
     */
    public void verify() throws DiceException {
        // Expects address and mask to be non-null; a null gateway or an empty gateway string means
        // no gateway. The checks run in order: syntax, host validity, gateway placement, then
        // 0.0.0.0.
        if (!IPAddress.isLegalIPAddress(_ipAddress.toString())) {
            throw new DiceException("Invalid IP address {0}.", _ipAddress.toString());
        }

        if (!Netmask.isLegalNetmask(_ipMask.toString())) {
            throw new DiceException("Invalid IP mask {0}.", _ipMask.toString());
        }

        if (_gateway != null && _gateway.toString().length() != 0 && !IPAddress.isLegalIPAddress(_gateway.toString())) {
            throw new DiceException("{0} is an invalid IP address for the gateway..", _gateway.toString());
        }

        IPAddress ipAddress = new IPAddress(_ipAddress.toString());
        Netmask ipMask = new Netmask(_ipMask.toString());

        // A 31-bit mask skips the host-address check. For other lengths the address must be a
        // valid host of its network.
        if (ipMask.getMaskLength() != 31 && !ipAddress.isValidHost(ipMask)) {
            throw new DiceException("IP address {0} is not a valid host in the network with {1} netmask.", _ipAddress,
                                    _ipMask);
        }

        if (_gateway != null && _gateway.toString().length() != 0) {
            if (!isInSameNetwork(_gateway.toString())) {
                throw new DiceException("Gateway {0} IP address is not in the same network as VLAN {1}.",
                                        _gateway.toString(), _ipAddress.toString());
            }
            if (_gateway.equals(_ipAddress)) {
                throw new DiceException("Gateway {0} IP address is same as VLAN IP address.", _gateway.toString());
            }
        }
        if (_ipAddress.toString().equals(new String("0.0.0.0"))) {
            throw new DiceException("IP address 0.0.0.0 is not supported for the route.");
        }
        if (_ipMask.toString().equals(new String("0.0.0.0"))) {
            throw new DiceException("Netmask 0.0.0.0 is not supported for the route.");
        }
    }

    /**
     * Returns the IP mask of the VLAN.
     */
    public Netmask getIPMask() {
        return _ipMask;
    }

    /**
     * Sets the IP mask.
     */
    public void setIPMask(Netmask ipMask) throws DiceException {
        if (Netmask.isLegalNetmask(ipMask.toString())) {
            _ipMask = ipMask;
        } else {
            throw new DiceException("Invalid IP mask {0}.", ipMask == null ? "" : ipMask.toString());
        }
    }

    /**
     * Returns an integer value specifying IP mask.
     */
    public int getintIPMask() {
        // Gives the prefix length of the stored mask, for example 24 for 255.255.255.0. It returns
        // 0 when no mask is set or the mask cannot be parsed.
        Netmask mask = null;
        if (_ipMask != null) {
            try {
                mask = new Netmask(_ipMask.toString());
                return mask.getMaskLength();
            } catch (Exception e) {
                return 0;
            }
        } else {
            return 0;
        }
    }

    /**
     * Returns <code>true</code> if the VLAN admin is up.
     */
    public boolean isAdmin() {
        return _admin;
    }

    /**
     * Sets the VLAN admin.
     */
    public void setAdmin(boolean admin) {
        _admin = admin;
    }

    /**
     * Compares every field that generateDelivery can write, and a true result makes
     * generateDelivery emit nothing. The mask also goes through areEqual, being passed as an
     * IPAddress value.
     */
    boolean isEqual(WLSMVlan vlan) {
        return (_vlanId == vlan._vlanId && _admin == vlan._admin &&
                areEqual(_ipAddress, vlan._ipAddress) &&
                areEqual(_ipMask, vlan._ipMask) &&
                areEqual(_gateway, vlan._gateway));
    }

    /**
     * Null-tolerant equality: two nulls are equal, and a null and a non-null are not.
     */
    private boolean areEqual(IPAddress aThis, IPAddress aThat) {
        return (aThis == null ? aThat == null : aThis.equals(aThat));
    }

    /**
     * Logs every set field unconditionally, unlike the service-mode-guarded logging elsewhere in
     * this class.
     */
    public void toPrint() {
        Log.println("_vlanId     " + _vlanId);
        if (_ipAddress != null) {
            Log.println("_ipAddress    " + _ipAddress + "/" + String.valueOf(getintIPMask()));
        }
        if (_ipMask != null) {
            Log.println("_ipMask       " + _ipMask);
        }
        if (_gateway != null) {
            Log.println("_gateway      " + _gateway);
        }
        Log.println("_admin        " + _admin);
    }

    void generateDelete(ConfigValues values, ConfigValues msfcValues, int slotNumber) {
        // An administratively enabled VLAN first gets a wlan vlan mode command holding a removal
        // of admin. It is inserted at position 0, so it comes before every command already in the
        // list, including the removal appended below.
        if (_admin) {
            CmdValues proxyCmd = new CmdValues(KEY_WLAN);
            proxyCmd.addValue(KEY_VLAN, KEY_VLAN);
            proxyCmd.addValue(KEY_VLAN_VALUE, String.valueOf(_vlanId));
            ConfigValues subValues = new ConfigValues();
            proxyCmd.setModeCmdsValues(subValues);
            CmdValues cmd = new CmdValues(KEY_ADMIN);
            cmd.setAction(2);
            subValues.addCmdValues(cmd);
            values.insertCmdValues(proxyCmd, 0);
        }

        // The wlan vlan command itself is removed with action 2, the same action the admin removal
        // uses, and is appended at the end of the list.
        CmdValues cmd = new CmdValues(KEY_WLAN);
        cmd.setAction(2);
        cmd.addValue(KEY_VLAN, KEY_VLAN);
        cmd.addValue(KEY_VLAN_VALUE, String.valueOf(_vlanId));
        values.addCmdValues(cmd);

        // The allowed-vlan entry for this VLAN on module slotNumber is removed through the
        // separate msfcValues list.
        CmdValues allwVlanCmd = new CmdValues(KEY_WLAN);
        allwVlanCmd.addValue(KEY_MODULE, KEY_MODULE);
        allwVlanCmd.addValue(KEY_MODULE_NUMBER, String.valueOf(slotNumber));
        allwVlanCmd.addValue(KEY_ALLOWED_VLANS, KEY_ALLOWED_VLANS);
        allwVlanCmd.addValue(KEY_ALLOWED_VLANS_VALUE, String.valueOf(_vlanId));
        allwVlanCmd.setAction(2);
        msfcValues.addCmdValues(allwVlanCmd);
    }

    void generateDelivery(ConfigValues msfcValues, ConfigValues values, WLSMVlan backup,
                          int slotNumber) {
        boolean flagFirst = false;
        // An unchanged VLAN produces no commands at all.
        if (backup != null && isEqual(backup)) {
            return;
        }

        // Every later subcommand goes into subValues, the mode of this wlan vlan command. The mode
        // command is added to values at the end even if subValues stays empty.
        CmdValues proxyCmd = new CmdValues(KEY_WLAN);
        proxyCmd.addValue(KEY_VLAN, KEY_VLAN);
        proxyCmd.addValue(KEY_VLAN_VALUE, String.valueOf(_vlanId));
        ConfigValues subValues = new ConfigValues();
        proxyCmd.setModeCmdsValues(subValues);

        // Null fields become empty strings so that current and backup values compare as text. A
        // missing backup compares as all-empty.
        String ipAddressStr = _ipAddress == null ? "" : _ipAddress.toString();
        String back_ipAddressStr = (backup != null && backup._ipAddress != null) ? backup._ipAddress.toString() : "";
        String maskStr = _ipMask == null ? "" : _ipMask.toString();
        String back_maskStr = (backup != null && backup._ipMask != null) ? backup._ipMask.toString() : "";
        String gwStr = (_gateway == null) ? "" : _gateway.toString();
        String back_gwStr = (backup != null && backup._gateway != null) ? backup._gateway.toString() : "";

        // Address and mask are written as one command when either differs from the backup, or when
        // there is no backup and an address exists. If the address is now empty, the command is a
        // removal that carries no values.
        if (!(backup != null && ipAddressStr.equals(back_ipAddressStr) && maskStr.equals(back_maskStr))) {
            if (!(backup == null && ipAddressStr.length() == 0)) {
                CmdValues cmd = new CmdValues(WLSMVlan.KEY_IPADDR);
                if (ipAddressStr.length() == 0) {
                    cmd.setAction(2);
                } else {
                    cmd.addValue(WLSMVlan.KEY_IPADDR_VALUE, ipAddressStr);
                    cmd.addValue(WLSMVlan.KEY_IPMASK_VALUE, maskStr.toString());
                }
                subValues.addCmdValues(cmd);
            }
        }


        // A gateway removal is inserted at position 0 of the mode, ahead of any address command. A
        // new gateway is appended after it instead.
        if (!(backup != null && gwStr.equals(back_gwStr))) {
            if (!(backup == null && gwStr.length() == 0)) {
                CmdValues cmd = new CmdValues(KEY_GATEWAY);
                if (gwStr.length() == 0) {
                    cmd.setAction(2);
                    subValues.insertCmdValues(cmd, 0);
                } else {
                    cmd.addValue("IPADDR", gwStr);
                    subValues.addCmdValues(cmd);
                }
            }
        }
        CmdValues delPrevCmd = null;
        // The admin block runs when admin changed or when there is no backup. A new VLAN with
        // admin off still gets an allowed-vlan add through the else branch. Turning admin off on
        // an existing VLAN gives admin, wlan vlan and allowed-vlan removals.
        if (!(backup != null && _admin == backup._admin)) {
            if (!(backup == null && !_admin)) {
                CmdValues allwVlanCmd = new CmdValues(KEY_WLAN);
                allwVlanCmd.addValue(KEY_MODULE, KEY_MODULE);
                allwVlanCmd.addValue(KEY_MODULE_NUMBER, String.valueOf(slotNumber));
                allwVlanCmd.addValue(KEY_ALLOWED_VLANS, KEY_ALLOWED_VLANS);
                allwVlanCmd.addValue(KEY_ALLOWED_VLANS_VALUE, String.valueOf(_vlanId));
                CmdValues cmd = new CmdValues(KEY_ADMIN);
                if (!_admin) {
                    cmd.setAction(2);
                    flagFirst = true;
                    delPrevCmd = new CmdValues(KEY_WLAN);
                    delPrevCmd.addValue(KEY_VLAN, KEY_VLAN);
                    delPrevCmd.addValue(KEY_VLAN_VALUE, String.valueOf(_vlanId));
                    delPrevCmd.setAction(2);
                    allwVlanCmd.setAction(2);
                }
                subValues.addCmdValues(cmd);
                msfcValues.addCmdValues(allwVlanCmd);
            } else {
                CmdValues allwVlanCmd = new CmdValues(KEY_WLAN);
                allwVlanCmd.addValue(KEY_MODULE, KEY_MODULE);
                allwVlanCmd.addValue(KEY_MODULE_NUMBER, String.valueOf(slotNumber));
                allwVlanCmd.addValue(KEY_ALLOWED_VLANS, KEY_ALLOWED_VLANS);
                allwVlanCmd.addValue(KEY_ALLOWED_VLANS_VALUE, String.valueOf(_vlanId));
                msfcValues.addCmdValues(allwVlanCmd);
            }
        }
        // When admin was turned off, the mode command goes to position 0 of values and the wlan
        // vlan removal to position 1, ahead of commands already there. Otherwise the mode command
        // is appended.
        if (flagFirst) {
            values.insertCmdValues(proxyCmd, 0);
            if (delPrevCmd != null) {
                values.insertCmdValues(delPrevCmd, 1);
            }
        } else {
            values.addCmdValues(proxyCmd);
        }
    }

    /**
     * Reads only the mode subcommands of a parsed wlan vlan command, and the VLAN ID is not taken
     * from cmdVal. Fields whose subcommand is absent keep their current values.
     */
    public void populate(CmdValues cmdVal) {
        ConfigValues config = cmdVal.getModeCmdsValues();
        for (int i = 0; i < config.numCmds(); i++) {
            CmdValues cv;
            cv = config.getCmdValues(i);
            if (cv.getCmdName().equals(WLSMVlan.KEY_IPADDR)) {
                // One ipaddr subcommand carries both the address and the mask.
                _ipAddress = new IPAddress(cv.getValue(KEY_IPADDR_VALUE));
                _ipMask = new Netmask(cv.getValue(KEY_IPMASK_VALUE));
            } else if (cv.getCmdName().equals(KEY_GATEWAY)) {
                _gateway = new IPAddress(cv.getValue("IPADDR"));
            } else if (cv.getCmdName().equals(KEY_ADMIN)) {
                _admin = true;
            }
        }
    }

    /**
     * Returns the position of the first wlan command, or the number of commands if there is none.
     */
    public int getFirstCmdPos(ConfigValues config) {
        // Example: for commands named interface, wlan, wlan the result is 1, and for an empty list
        // it is 0.
        int cmds = config.numCmds();

        for (int i = 0; i < cmds; i++) {
            CmdValues cmd = config.getCmdValues(i);
            String cmdName = cmd.getCmdName();
            if (cmdName.equals(KEY_WLAN)) {
                return i;
            }
        }
        return cmds;
    }

}
