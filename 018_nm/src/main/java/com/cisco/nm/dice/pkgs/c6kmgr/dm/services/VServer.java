package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

/**
 * Class to manage virtual servers. Virtual servers represent the IP address
 * visible to the external world. They are mapped to server farms that house the
 * real life servers.
 * 
 */
public class VServer implements Serializable {

    /**
     * Stored trimmed and upper-cased, which is the same form used for the duplicate check against
     * the CSM's _vServerNames.
     */
    String _name;

    /**
     * Zero means no VLAN, and generateDelivery then emits no vlan mode command.
     */
    int _vlanId;

    /**
     * Virtual IP Address. This is the IP address visible to the external
     * world.
     */
    IPAddress _vIPAddress;

    /**
     * Protocol over which the services are provided.
     */
    int _l4Protocol;

    /**
     * Stays -1 until setPort is called, and is sent only when the protocol is TCP or UDP.
     */
    int _port;

    /**
     * Defaults to true. When false, the inservice mode command is still emitted, but with action
     * 2.
     */
    boolean _inService;

    /**
     * The server farm that stores the real servers. These real servers run the
     * services.
     */
    ServerFarm _sFarm;

    /**
     * Transient, so it is null after deserialization until setCSMContext sets it again;
     * setIPAddress dereferences it.
     */
    private transient C6KCSM _csm;

    public static final int TCP = 6;

    public static final int UDP = 17;

    // Any IP protocol; no port is sent for it.
    public static final int ANY = -2;

    /**
     * Keys of the CSM vserver config command and its mode commands.
     */
    public static final String KEY_VSERVER = "vserver";

    public static final String KEY_VS_NAME = "VSNAME";

    public static final String KEY_VS_INSERVICE = "inservice";

    public static final String KEY_VS_VIP = "virtual";

    public static final String KEY_VS_IPADDR = "IPADDR";

    public static final String KEY_VS_PROTO = "PROTO";

    public static final String KEY_VS_PROTO_TCP = "tcp";

    public static final String KEY_VS_PROTO_UDP = "udp";

    public static final String KEY_VS_PROTO_ANY = "any";

    public static final String KEY_VS_PORT = "PORT";

    public static final String KEY_VLAN = "vlan";

    public static final String KEY_VLAN_VALUE = "VLAN";

    public static final String KEY_SERVERFARM = "serverfarm";

    public static final String KEY_SERVERFARM_VALUE = "SFNAME";

    /**
     * Virtual Server constructor. Provided the virtual server name, the
     * constructor creates an empty virtual server object with defaults loaded.
     */
    public VServer(String name, C6KCSM csm) throws DiceException {
        // Every check uses the trimmed name, so leading and trailing blanks neither count toward
        // the 15-character limit nor get stored.
        if (name == null || name.trim().length() == 0) {
            throw new DiceException(
                    "You have not specified a name for the virtual server.");
        } else if (name.trim().length() > 15) {
            throw new DiceException(
                    "Virtual server name {0} has more than 15 characters in it. Please specify some other name.",
                    name.trim());
        } else if (name.trim().indexOf("?") >= 0) {
            throw new DiceException(
                    "Virtual server name cannot have a \"?\" in it. Please specify some other name.");
        } else if (name.trim().indexOf(" ") > 0) {
            throw new DiceException(
                    "Virtual server name cannot have a space in it. Please specify some other name.");
        } else if (csm._vServerNames.contains(name.trim().toUpperCase())) {
            throw new DiceException(
                    "Virtual server with the name {0} already exists.", name);
        }

        // Upper-casing makes names clash regardless of case, so "web1" and "WEB1" collide in the
        // duplicate check above.
        _name = name.trim().toUpperCase();
        _inService = true;
        _vlanId = 0;
        // -1 is outside what setL4Protocol accepts, so it marks the protocol as not yet chosen.
        _l4Protocol = -1; // not set.
        _port = -1; // not set.
        _csm = csm;
    }

    /**
     * Setter for the CSM context.
     * 
     * @param csm
     *            The C6KCSM object this vserver is associated with.
     */
    void setCSMContext(C6KCSM csm) {
        _csm = csm;
    }

    /**
     * Appends one vserver command, with its mode commands, to values. _vIPAddress is dereferenced
     * without a null check, so setIPAddress must have succeeded first.
     */
    void generateDelivery(ConfigValues values) {

        // vserver
        CmdValues cmd = new CmdValues(VServer.KEY_VSERVER);
        cmd.addValue(VServer.KEY_VS_NAME, _name);

        // Mode commands.
        ConfigValues subValues = new ConfigValues();
        cmd.setModeCmdsValues(subValues);

        // virtual
        CmdValues subcmd = new CmdValues(VServer.KEY_VS_VIP);
        subcmd.addValue(VServer.KEY_VS_IPADDR, _vIPAddress.toString());
        // Only TCP and UDP carry a port. ANY sends "any" as both key and value, and any other
        // protocol is sent as its number without a port.
        if (_l4Protocol == VServer.TCP) {
            subcmd.addValue(VServer.KEY_VS_PROTO, VServer.KEY_VS_PROTO_TCP);
            subcmd.addValue(VServer.KEY_VS_PORT, String.valueOf(_port));
        } else if (_l4Protocol == VServer.UDP) {
            subcmd.addValue(VServer.KEY_VS_PROTO, VServer.KEY_VS_PROTO_UDP);
            subcmd.addValue(VServer.KEY_VS_PORT, String.valueOf(_port));
        } else if (_l4Protocol == VServer.ANY) {
            subcmd.addValue(VServer.KEY_VS_PROTO_ANY, VServer.KEY_VS_PROTO_ANY);
        } else {
            subcmd.addValue(VServer.KEY_VS_PROTO, String.valueOf(_l4Protocol));
        }
        subValues.addCmdValues(subcmd);

        if (_vlanId != 0) { // VLAN id zero means no VLAN.
            // vlan
            subcmd = new CmdValues(VServer.KEY_VLAN);
            subcmd.addValue(VServer.KEY_VLAN_VALUE, String.valueOf(_vlanId));
            subValues.addCmdValues(subcmd);
        }

        // The serverfarm command is left out while no farm is assigned.
        if (_sFarm != null) {
            // serverfarm
            subcmd = new CmdValues(VServer.KEY_SERVERFARM);
            subcmd.addValue(VServer.KEY_SERVERFARM_VALUE, _sFarm._name);
            subValues.addCmdValues(subcmd);
        }

        // inservice
        subcmd = new CmdValues(VServer.KEY_VS_INSERVICE);
        // The inservice command is always emitted; only when out of service does it get action 2.
        if (!_inService) {
            subcmd.setAction(2);
        }
        subValues.addCmdValues(subcmd);

        // Adding the virtual server config to total config
        values.addCmdValues(cmd);
    }

    public String getName() {
        return _name;
    }

    public int getPort() {
        return _port;
    }

    /**
     * Method to set the port number.
     */
    public void setPort(int port) throws DiceException {
        // Accepts 0 through 65535 inclusive, so the -1 "not set" value cannot be restored through
        // this setter.
        if (!(port >= 0 && port <= 65535)) {
            throw new DiceException(
                    "You have specified an invalid port number for the virtual server {0}. Please specify a number between 0 and 65535.",
                    _name);
        }
        _port = port;
    }

    public int getL4Protocol() {
        return _l4Protocol;
    }

    /**
     * Method to set L4 protocol. The value must be in the range 1..255 or
     * ANY.
     */
    public void setL4Protocol(int l4Protocol) throws DiceException {
        // -2 is ANY. Both 0 and the -1 "not set" value are rejected.
        if (!((l4Protocol >= 1 && l4Protocol <= 255) || l4Protocol == -2)) {
            throw new DiceException(
                    "You have specified an invalid protocol number for the virtual server {0}. Please specify a number between 1 and 255.",
                    _name);
        }
        _l4Protocol = l4Protocol;
    }

    public boolean getInService() {
        return _inService;
    }

    public void setInService(boolean inService) {
        _inService = inService;
    }

    public int getVlanId() {
        return _vlanId;
    }

    public void setVlanId(int vId) throws DiceException {
        // No range check here; 0 clears the VLAN as far as generateDelivery is concerned.
        _vlanId = vId;
    }

    public String getIPAddress() {
        // Throws NullPointerException until setIPAddress has succeeded.
        return _vIPAddress.toString();
    }

    /**
     * Method to set IP address of the virtual server.
     */
    public void setIPAddress(String ipAdd) throws DiceException {

        // Rejects blank, unparsable or non-host addresses before any cross-check.
        IPAddress ip = ValidationUtils.strToIPAddrForVirtual(ipAdd, _name);

        // Check to see if this matches with an already defined IP.
        _csm.checkForVIPRules(ip);
        // The address must pass both the CSM-wide check and the assigned farm's check. _vIPAddress
        // is assigned only after both pass, so a rejected address leaves the previous one in
        // place.
        if (_sFarm != null) {
            _sFarm.checkForVIPRules(ip);
        }

        _vIPAddress = ip;
    }

    /**
     * Checks that a CSM VLAN IP address does not match this virtual server or
     * its server farm.
     */
    public void checkForCSMIPRules(IPAddress ip) throws DiceException {
        // The null guard covers a vserver whose IP has not been set yet.
        if (_vIPAddress != null && _vIPAddress.equals(ip)) {
            throw new DiceException(
                    "The specified CSM VLAN IP address {0} matches the virtual IP address of the virtual server with the name {1}. Please specify another IP address.",
                    ip.toString(), _name);
        }
        if (_sFarm != null) {
            _sFarm.checkForCSMIPRules(ip);
        }
    }

    /**
     * Checks that an alias IP address does not match this virtual server or
     * its server farm.
     */
    public void checkForAliasIPRules(AliasIP aliasIP) throws DiceException {
        if (_vIPAddress != null && _vIPAddress.equals(aliasIP._ipAddress)) {
            throw new DiceException(
                    "Alias IP address {0} matches the virtual IP address for the virtual server {1}. Please specify some other IP address.",
                    aliasIP._ipAddress.toString(), _name);
        }

        if (_sFarm != null) {
            _sFarm.checkForAliasIPRules(aliasIP);
        }
    }

    public ServerFarm getSF() {
        return _sFarm;
    }

    public void setSF(ServerFarm sFarm) throws DiceException {
        // Refuses a farm with no real servers. sFarm must be non-null, because its _reals is read
        // directly.
        if (sFarm._reals.size() == 0) {
            throw new DiceException(
                    "You have not added any real servers to the server farm with the name {0}. Please add real servers to the server farm.",
                    sFarm._name);
        }
        _sFarm = sFarm;
    }

    public void toPrint() {
        // Each field line prints only when Descr.service is set, but the farm's own toPrint below
        // runs whenever a farm is assigned.
        if (Descr.service)
            Log.println("_name       " + _name);
        if (Descr.service)
            Log.println("_vIPAddress " + _vIPAddress);
        if (Descr.service)
            Log.println("_vlanId     " + _vlanId);
        if (Descr.service)
            Log.println("_l4Protocol " + _l4Protocol);
        if (Descr.service)
            Log.println("_port       " + _port);
        if (Descr.service)
            Log.println("_inService  " + _inService);
        if (Descr.service)
            Log.println("_sFarm      ");
        if (_sFarm != null)
            _sFarm.toPrint();
    }
}
