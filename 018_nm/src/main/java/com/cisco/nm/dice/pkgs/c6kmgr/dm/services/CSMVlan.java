/*
 * Models one VLAN of a C6KCSM: its number, client or server type, an optional IP address and mask,
 * and lists of alias addresses, gateways and routes. parse fills the fields from parsed CLI
 * command values, and generateDelivery compares the VLAN with a backup copy to emit a vlan command
 * whose nested subcommands add or remove only what differs. The validate/add methods check a new
 * address, alias, gateway or route against this VLAN's own entries, the owning C6KCSM's virtual
 * servers and VLANs, and the bridged VLAN, and throw DiceException before any list changes. The
 * owner reference is transient, so after deserialization setCSMContext must run before any check
 * that reaches the owner.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.util.Cloner;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Netmask;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

public class CSMVlan implements Serializable
{

    /**
     * VLAN number, written as VLAN-NUMBER in generated commands and used as the argument in every
     * error message.
     */
    int _vlanId;
    /**
     * Null until parse or a setter assigns it; the code treats the VLAN as having no address
     * whenever either this or _ipMask is null.
     */
    IPAddress _ipAddress;
    Netmask _ipMask;
    /**
     * Compared with the backup's type in generateDelivery; a difference makes the whole VLAN be
     * removed and sent again.
     */
    CSMVlanType _csmVType;
    /**
     * Raw Vector of AliasIP; lookups through contains depend on AliasIP.equals.
     */
    Vector _alias;
    /**
     * Raw Vector of IPAddress; checkForGatewayIPRules refuses an eighth entry.
     */
    Vector _gateway;
    /**
     * Raw Vector of CSMRoute; contains and remove depend on CSMRoute.equals.
     */
    Vector _routes;

    /**
     * Transient, so Java serialization leaves it out; it stays null on a deserialized object until
     * setCSMContext or cloneCSMVlan sets it.
     */
    private transient C6KCSM _csm;

    /**
     * Key names shared by generateDelivery, which writes commands, and parse, which reads them, so
     * a change to one key changes both directions.
     */
    public final static String KEY_VLAN = "vlan";
    public final static String KEY_VLAN_NUMBER = "VLAN-NUMBER";
    public final static String KEY_VLAN_TYPE = "MODE";
    public final static String KEY_VLAN_TYPE_CLIENT = "client";
    public final static String KEY_VLAN_TYPE_SERVER = "server";
    public final static String KEY_ROUTE = "route";
    public final static String KEY_NEXTHOP = "NEXTHOP";
    public final static String KEY_ALIAS = "alias";
    public final static String KEY_IP = "ip";
    public final static String KEY_GATEWAY = "gateway";
    public final static String KEY_ADDRESS = "address";
    public final static String KEY_ADD_VALUE = "IPADDR";
    public final static String KEY_MASK_VALUE = "IPMASK";

    /**
     * Starts with empty alias, gateway and route lists and no address or mask.
     */
    public CSMVlan(int vlanId,
		  CSMVlanType csmVType,
		  C6KCSM csm)
    {
        _vlanId = vlanId;
        _csmVType = csmVType;
        _alias = new Vector();
        _gateway = new Vector();
        _routes = new Vector();
        _csm = csm;
    }

    /**
     * Appends to values the commands that turn bk into this VLAN. With a null bk, everything here
     * is sent as new. Otherwise each list is diffed both ways: backup entries missing here are
     * emitted with action 2, and entries here missing from the backup are emitted as plain adds.
     * Returns true when anything was appended.
     */
    boolean generateDelivery(ConfigValues values, CSMVlan bk)
    {

	boolean change = false;
	boolean realchange = false;
	boolean nobk = false;

	// No backup means every field is treated as new, so the vlan command is always emitted, even
	// without subcommands.
	if (bk == null)
	    nobk = true;

	if (bk != null)
	{
	    // On a type change the existing VLAN is sent with action 2, the action this method also
	    // uses for entries that disappeared. Setting nobk then makes the rest of the method
	    // rebuild the VLAN in full, as if no backup existed.
	    if (!_csmVType.equals(bk._csmVType))
	    {
		CmdValues subcmd = new CmdValues(KEY_VLAN);
		subcmd.addValue(KEY_VLAN_NUMBER, String.valueOf(_vlanId));
		subcmd.setAction(2);
		values.addCmdValues(subcmd);
		nobk = true;
		change = true;
	    }
	}
	// The outer vlan command carries the number and mode; nested subcommands go into subValues,
	// and cmd reaches values only at the end, if realchange is set.
	CmdValues cmd = new CmdValues(KEY_VLAN);
	cmd.addValue(KEY_VLAN_NUMBER, String.valueOf(_vlanId));
	if (_csmVType.equals(CSMVlanType.CLIENT))
	    cmd.addValue(KEY_VLAN_TYPE, KEY_VLAN_TYPE_CLIENT);
	else
	    cmd.addValue(KEY_VLAN_TYPE, KEY_VLAN_TYPE_SERVER);
	ConfigValues subValues = new ConfigValues();
	cmd.setModeCmdsValues(subValues);

	// Backup had no complete address: only emit an ip add when this VLAN now has both parts.
	// Handling this case first keeps the else branch from calling equals on a null backup field.
	if (!nobk &&
	    (bk._ipAddress == null || bk._ipMask == null)) {
	    if ((_ipAddress != null) &&
		(_ipMask != null))
	    {
		CmdValues subcmd = new CmdValues(KEY_IP);
		subcmd.addValue(KEY_ADDRESS, KEY_ADDRESS);
		subcmd.addValue(KEY_ADD_VALUE, _ipAddress.toString());
		subcmd.addValue(KEY_MASK_VALUE, _ipMask.toString());
		subValues.addCmdValues(subcmd);
		realchange = true;
	    }
	}
	else if (nobk ||
		 !bk._ipAddress.equals(_ipAddress) ||
		 !bk._ipMask.equals(_ipMask))
	{
	    // New or changed address: send the current one as an add.
	    if ((_ipAddress != null) &&
		(_ipMask != null))
	    {
		CmdValues subcmd = new CmdValues(KEY_IP);
		subcmd.addValue(KEY_ADDRESS, KEY_ADDRESS);
		subcmd.addValue(KEY_ADD_VALUE, _ipAddress.toString());
		subcmd.addValue(KEY_MASK_VALUE, _ipMask.toString());
		subValues.addCmdValues(subcmd);
		realchange = true;
	    }
	    else if (nobk)
		realchange = true;
	    else if ((bk._ipAddress != null) &&
		     (bk._ipMask != null))
	    {
		CmdValues subcmd = new CmdValues(KEY_IP);
		subcmd.addValue(KEY_ADDRESS, KEY_ADDRESS);
		subcmd.addValue(KEY_ADD_VALUE, bk._ipAddress.toString());
		subcmd.addValue(KEY_MASK_VALUE, bk._ipMask.toString());
		subcmd.setAction(2);
		subValues.addCmdValues(subcmd);
		realchange = true;
	    }
	}

	if (!nobk) {
	    Enumeration gw = bk._gateway.elements();
	    while (gw.hasMoreElements()) {
		IPAddress tmp = (IPAddress)gw.nextElement();
		if (!_gateway.contains(tmp)) {
		    CmdValues subcmd = new CmdValues(KEY_GATEWAY);
		    subcmd.addValue(KEY_ADD_VALUE, tmp.toString());
		    subcmd.setAction(2);
		    subValues.addCmdValues(subcmd);
		    realchange = true;
		}
	    }
	}

	// Adds every current gateway when there is no backup, otherwise only those the backup lacks.
	Enumeration gw = _gateway.elements();
	while (gw.hasMoreElements()) {
	    IPAddress tmp = (IPAddress)gw.nextElement();
	    if ((nobk) || (!bk._gateway.contains(tmp))) {
		CmdValues subcmd = new CmdValues(KEY_GATEWAY);
		subcmd.addValue(KEY_ADD_VALUE, tmp.toString());
		subValues.addCmdValues(subcmd);
		realchange = true;
	    }
	}


	// Aliases are diffed the same way, sending both address and mask for each entry.
	if (!nobk) {
	    Enumeration al = bk._alias.elements();
	    while (al.hasMoreElements()) {
		AliasIP tmp = (AliasIP)al.nextElement();
		if (!_alias.contains(tmp)) {
		    CmdValues subcmd = new CmdValues(KEY_ALIAS);
		    subcmd.addValue(KEY_ADD_VALUE, tmp._ipAddress.toString());
		    subcmd.addValue(KEY_MASK_VALUE, tmp._ipMask.toString());
		    subcmd.setAction(2);
		    subValues.addCmdValues(subcmd);
		    realchange = true;
		}
	    }
	}

	Enumeration al = _alias.elements();
	while (al.hasMoreElements()) {
	    AliasIP tmp = (AliasIP)al.nextElement();
	    if ((nobk) || (!bk._alias.contains(tmp))) {
		CmdValues subcmd = new CmdValues(KEY_ALIAS);
		subcmd.addValue(KEY_ADD_VALUE, tmp._ipAddress.toString());
		subcmd.addValue(KEY_MASK_VALUE, tmp._ipMask.toString());
		subValues.addCmdValues(subcmd);
		realchange = true;
	    }
	}

	// Route subcommands include a "gateway" key whose value is its own name; parse requires that
	// key, so both sides must keep it.
	if (!nobk) {
	    Enumeration ro = bk._routes.elements();
	    while (ro.hasMoreElements()) {
		CSMRoute tmp = (CSMRoute)ro.nextElement();
		if (!_routes.contains(tmp)) {
		    CmdValues subcmd = new CmdValues(KEY_ROUTE);
		    subcmd.addValue(KEY_ADD_VALUE,
				    tmp._destIPAddr.toString());
		    subcmd.addValue(KEY_MASK_VALUE,
				    tmp._destIPMask.toString());
		    subcmd.addValue("gateway", "gateway");
		    subcmd.addValue(KEY_NEXTHOP, tmp._nextHopIP.toString());
		    subcmd.setAction(2);
		    subValues.addCmdValues(subcmd);
		    realchange = true;
		}
	    }
	}

	// Adds every current route when there is no backup, otherwise only routes the backup lacks.
	Enumeration ro = _routes.elements();
	while (ro.hasMoreElements()) {
	    CSMRoute tmp = (CSMRoute)ro.nextElement();
	    if ((nobk) || (!bk._routes.contains(tmp))) {
		CmdValues subcmd = new CmdValues(KEY_ROUTE);
		subcmd.addValue(KEY_ADD_VALUE, tmp._destIPAddr.toString());
		subcmd.addValue(KEY_MASK_VALUE, tmp._destIPMask.toString());
		subcmd.addValue("gateway", "gateway");
		subcmd.addValue(KEY_NEXTHOP, tmp._nextHopIP.toString());
		subValues.addCmdValues(subcmd);
		realchange = true;
	    }
	}

	// A type change always sets realchange through the nobk path, so in that case the removal and
	// the re-creation are both appended.
	if (realchange )
	    values.addCmdValues(cmd);

	return change || realchange;
    }


    /**
     * Re-attaches the owning C6KCSM; needed after deserialization because _csm is transient.
     */
    public void setCSMContext(C6KCSM csm)
    {
        _csm = csm;
    }

    /**
     * Reads the nested mode commands of one vlan command into this object. Entries are appended,
     * not replaced, so parsing twice duplicates list entries. Subcommands that lack any required
     * key are skipped silently; parse errors from the address constructors propagate.
     */
    void parse(CmdValues cv)
	throws Exception
    {
	ConfigValues cfgVals = cv.getModeCmdsValues();
	// A vlan command with no mode block leaves the VLAN with no address and empty lists.
	if (cfgVals == null)
	    return;

	for (int i=0; i < cfgVals.numCmds(); i++) {
	    CmdValues subcv = cfgVals.getCmdValues(i);
	    // The ip subcommand must also carry the literal address key, matching how generateDelivery
	    // writes it.
	    if (subcv.getCmdName().equals(KEY_IP) &&
		subcv.containsKey(KEY_ADDRESS) &&
		subcv.containsKey(KEY_ADD_VALUE) &&
		subcv.containsKey(KEY_MASK_VALUE))
	    {
		_ipAddress = new IPAddress(subcv.getValue(KEY_ADD_VALUE));
		_ipMask = new Netmask(subcv.getValue(KEY_MASK_VALUE));
	    } else if (subcv.getCmdName().equals(KEY_ALIAS) &&
		       subcv.containsKey(KEY_ADD_VALUE) &&
		       subcv.containsKey(KEY_MASK_VALUE)) {
		AliasIP aIP = new AliasIP();
		aIP._ipAddress = new IPAddress(subcv.getValue(KEY_ADD_VALUE));
		aIP._ipMask = new Netmask(subcv.getValue(KEY_MASK_VALUE));
		_alias.add(aIP);
	    } else if (subcv.getCmdName().equals(KEY_GATEWAY) &&
		       subcv.containsKey(KEY_ADD_VALUE)) {
		// Gateways are added without the seven-entry limit or any other check that addGateway
		// applies.
		_gateway.add(new IPAddress(subcv.getValue(KEY_ADD_VALUE)));
	    } else if (subcv.getCmdName().equals(KEY_ROUTE) &&
		       subcv.containsKey(KEY_ADD_VALUE) &&
		       subcv.containsKey(KEY_MASK_VALUE) &&
		       subcv.containsKey("gateway") &&
		       subcv.containsKey(KEY_NEXTHOP))
	    {
		// The "gateway" key is only tested for presence; only destination, mask and next hop go
		// into the CSMRoute.
		_routes.add(new CSMRoute(subcv.getValue(KEY_ADD_VALUE),
					 subcv.getValue(KEY_MASK_VALUE),
					 subcv.getValue(KEY_NEXTHOP)));
	    }
	}
    }

    /**
     * Rejects a virtual server address equal to this VLAN's address, any alias, any gateway or any
     * route next hop. The first match throws, so the check order decides which message appears. It
     * never returns false.
     */
    public boolean checkForVIPRules(IPAddress ip)
        throws DiceException
    {
        if ((_ipAddress != null) && (_ipAddress.equals(ip)))
            throw new DiceException("The specified virtual server IP address {0} matches " +
                                    "the IP address of the CSM VLAN {1}. Please specify another IP address.",
                                    ip, new Integer(_vlanId));

        for (int i = 0; i < _alias.size(); i++)
            if (((AliasIP)_alias.elementAt(i))._ipAddress.equals(ip))
                throw new DiceException("The specified virtual server IP address {0} matches " +
                                        "the alias IP address of the CSM VLAN {1}. Please specify another IP address.",
                                        ip, String.valueOf(_vlanId));

        for (int i = 0; i < _gateway.size(); i++)
            if (((IPAddress)_gateway.elementAt(i)).equals(ip))
                throw new DiceException("The specified virtual server IP address {0} matches " +
                                        "the gateway IP address for the CSM VLAN {1}. " +
                                        "Please specify another IP address.",
                                        ip, String.valueOf(_vlanId));

        for (int i = 0; i < _routes.size(); i++)
            if (((CSMRoute)_routes.elementAt(i))._nextHopIP.equals(ip))
                throw new DiceException("The specified virtual server IP address {0} matches " +
                                        "the next hop IP address for the CSM VLAN {1} in one of " +
                                        "its routes. Please specify another IP address.",
                                        ip, String.valueOf(_vlanId));

        return true;
    }


    /**
     * Real server addresses are only checked against the VLAN address and its aliases; gateways
     * and route next hops are allowed.
     */
    public boolean checkForRealIPRules(IPAddress ip)
        throws DiceException
    {
        if ((_ipAddress != null) && (_ipAddress.equals(ip)))
            throw new DiceException("The specified real server IP address {0} matches " +
                                    "the IP address of the CSM VLAN {1}. Please specify another IP address.",
                                    ip, new Integer(_vlanId));

        for (int i = 0; i < _alias.size(); i++)
            if (((AliasIP)_alias.elementAt(i))._ipAddress.equals(ip))
                throw new DiceException("The specified real server IP address {0} matches " +
                                        "the alias IP address for the CSM VLAN {1}. Please specify another IP address.",
                                        ip, String.valueOf(_vlanId));

        return true;
    }

    public int getVlanId()
    {
        return _vlanId;
    }

    /**
     * Null when no address is set.
     */
    public String getIPAddress()
    {
        if (_ipAddress == null)
            return null;
        return _ipAddress.toString();
    }

    /**
     * The C6KCSM reference is set on the clone by hand, so original and clone share the same
     * owner. On any cloning failure the stack trace is logged and null is returned, so callers
     * must handle null.
     */
    public CSMVlan cloneCSMVlan()
    {
        CSMVlan clonedCSMVlan;
        try
        {
            clonedCSMVlan = (CSMVlan)Cloner.deepClone(this);
            clonedCSMVlan._csm = _csm;
        }
        catch (Exception ex)
        {
            Log.printStackTrace(ex);
            clonedCSMVlan = null;
        }
        return clonedCSMVlan;
    }

    /**
     * Same blank-input checks and parsing as setIPAddAndMask, but skips the conflict checks
     * against aliases, gateways, routes and the owner. When isValidCSMVlanAddress returns false,
     * nothing is assigned and this method itself throws nothing.
     */
    public void setIPAddAndMaskNoCheck(String ipAddr, String ipMask)
        throws DiceException
    {

        if ((ipAddr == null) || (ipAddr.trim().length() == 0))
            throw new DiceException("You have not specified an IP address for the CSM VLAN with the ID {0}.", new Integer(_vlanId));

        if ((ipMask == null) || (ipMask.trim().length() == 0))
            throw new DiceException("You have not specified a network mask for the CSM VLAN with the ID {0}.", new Integer(_vlanId));

        if (ValidationUtils.isValidCSMVlanAddress(ipAddr, ipMask, _vlanId))
        {
            IPAddress ip = ValidationUtils.strToCSMVlanIPAddr(ipAddr, _vlanId);

            Netmask mask = ValidationUtils.strToCSMVlanIPMask(ipMask, _vlanId);

            _ipAddress = ip;
            _ipMask = mask;
        }
    }

    /**
     * Assigns only after the local checks and the owner's checks both pass, so a rejected call
     * leaves the previous address and mask in place.
     */
    public void setIPAddAndMask(String ipAddr, String ipMask)
        throws DiceException
    {
        if ((ipAddr == null) || (ipAddr.trim().length() == 0))
            throw new DiceException("You have not specified an IP address for the CSM VLAN with the ID {0}.", new Integer(_vlanId));

        if ((ipMask == null) || (ipMask.trim().length() == 0))
            throw new DiceException("You have not specified a network mask for the CSM VLAN with the ID {0}.", new Integer(_vlanId));

        if (ValidationUtils.isValidCSMVlanAddress(ipAddr, ipMask, _vlanId))
        {
            IPAddress ip = ValidationUtils.strToCSMVlanIPAddr(ipAddr, _vlanId);

            Netmask mask = ValidationUtils.strToCSMVlanIPMask(ipMask, _vlanId);

            // Existing aliases, gateways and route next hops must still fit the new network, so
            // changing the address cannot strand them.
            checkForCSMIPRules(ip, mask);

            // The owner gets the VLAN number and type to compare the new network against its other
            // VLANs.
            _csm.checkForCSMIPRules(ip, mask, _vlanId, _csmVType);

            _ipAddress = ip;
            _ipMask = mask;
        }
    }

    /**
     * Throws only on an exact address match; different addresses in overlapping subnets pass.
     * Returns silently if either side lacks an address or mask.
     */
    public void checkForNetOverlapDiffCSM(IPAddress ip,
                                          Netmask mask,
                                          int vlan,
                                          String bName) throws DiceException
    {
        if ((_ipAddress == null) ||
            (_ipMask == null) ||
            (ip == null) ||
            (mask == null))
            return;
        if (_ipAddress.equals(ip))
        {
            // Argument slots follow the placeholders: the message uses {1} (this VLAN's address),
            // {5} (the vlan argument) and {6} (bName).
            Object obj[] = new Object[7];
            obj[0] = new Integer(_vlanId);
            obj[1] = _ipAddress;
            obj[2] = _ipMask;
            obj[3] = ip;
            obj[4] = mask;
            obj[5] = new Integer(vlan);
            obj[6] = bName;

            DiceException de = (DiceException)(
                new DiceException(
                    "IP address {1} is already used by CSM VLAN {5} on other {6}. Please use some other IP address.")
                    .setArgs(obj));
            throw de;
        }
    }

    /**
     * Throws when IPAddress.verifyNetwork reports that the given network and this VLAN's network
     * collide. Returns silently when either side is incomplete.
     */
    public void checkForNetOverlap(IPAddress ip, Netmask mask, int vlan) throws DiceException
    {
        if ((_ipAddress == null) ||
            (_ipMask == null) ||
            (ip == null) ||
            (mask == null))
            return;
        if (IPAddress.verifyNetwork(ip, mask, _ipAddress, _ipMask))
        {
            // Slots 0 to 5 match placeholders {0} to {5}: this VLAN's number, address and mask,
            // then the other network's address, mask and VLAN number.
            Object obj[] = new Object[6];
            obj[0] = new Integer(_vlanId);
            obj[1] = _ipAddress;
            obj[2] = _ipMask;
            obj[3] = ip;
            obj[4] = mask;
            obj[5] = new Integer(vlan);
            DiceException de = (DiceException)
                (
                new DiceException("Network defined by CSM VLAN {0} with " +
                                  "IP address {1} and netmask {2} " +
                                  "collides with the network defined by " +
                                  "IP address {3} and netmask {4} for " +
                                  "CSM VLAN {5}.")
                    .setArgs(obj));
            throw de;
        }
    }

    public String getIPMask()
    {
        if (_ipMask == null)
            return null;
        return _ipMask.toString();
    }

    public String getIPAddMask()
    {
        if (_ipAddress == null)
            return "";

        return new StringBuffer().append(_ipAddress).append("/").append(
            getintIPMask()).toString();
    }

    /**
     * 0 when no mask is set.
     */
    public int getintIPMask()
    {
        if (_ipMask == null)
            return 0;
        return _ipMask.getMaskLength();
    }

    public CSMVlanType getVlanType()
    {
        return _csmVType;
    }

    /**
     * No validation; a changed type makes the next generateDelivery remove and re-create the VLAN.
     */
    public void setVlanType(CSMVlanType csmType)
    {
        _csmVType = csmType;
    }

    /**
     * Checks a candidate address and mask against the existing entries. No alias, gateway or route
     * next hop may equal the address, and each must lie on the network, per
     * IPAddress.verifyHostAddress. Within each list the equality test runs before the network
     * test.
     */
    public void checkForCSMIPRules(IPAddress ip, Netmask mask)
        throws DiceException
    {
        for (int i = 0; i < _alias.size(); i++)
        {
            AliasIP aIP = (AliasIP) _alias.elementAt(i);
            if (aIP._ipAddress.equals(ip))
                throw new DiceException("The specified CSM VLAN IP address {0} matches " +
                                        "the IP address of an alias on CSM VLAN {1}. " +
                                        "Please specify another IP address.",
                                        ip.toString(),
                                        new Integer(_vlanId));
            if (!IPAddress.verifyHostAddress(ip, mask, aIP._ipAddress))
                throw new DiceException("Alias IP address {0} does not belong " +
                                        "to the network defined by the CSM VLAN with the ID {1}. " +
                                        "Please specify some other IP address.",
                                        aIP._ipAddress.toString(),
                                        new Integer(_vlanId));
        }

        for (int i = 0; i < _gateway.size(); i++)
        {
            IPAddress gw = (IPAddress) _gateway.elementAt(i);
            if (gw.equals(ip))
                throw new DiceException("The specified CSM VLAN IP address {0} matches " +
                                        "the IP address of a gateway on the CSM VLAN {1}. " +
                                        "Please specify another IP address.",
                                        ip.toString(),
                                        new Integer(_vlanId));

            if (!IPAddress.verifyHostAddress(ip, mask, gw))
                throw new DiceException("The IP address {0} does not match with " +
                                        "the gateway IP address {1} for this CSM VLAN with the ID {2}.",
                                        ip.toString(),
                                        gw.toString(),
                                        new Integer(_vlanId));
        }

        for (int i = 0; i < _routes.size(); i++)
        {
            CSMRoute ro = (CSMRoute) _routes.elementAt(i);
            if (ro._nextHopIP.equals(ip))
                throw new DiceException("The specified CSM VLAN IP address {0} matches " +
                                        "the IP address of a route on the CSM VLAN {1}. " +
                                        "Please specify another IP address.",
                                        ip,
                                        String.valueOf(_vlanId));

            if (!IPAddress.verifyHostAddress(ip, mask, ro._nextHopIP))
                throw new DiceException("The CSM VLAN IP address {0} does not match with " +
                                        "next hop IP address {1} for CSM VLAN with the ID {2}.",
                                        ip.toString(),
                                        ro._nextHopIP,
                                        new Integer(_vlanId));
        }
    }

    /**
     * Run on the bridged VLAN for an alias being added elsewhere. Only equality against its
     * aliases, gateways and route next hops is tested; its own address and network are not
     * consulted.
     */
    public void checkForBridgedAliasIPRules(IPAddress ip)
        throws DiceException
    {
        for (int i = 0; i < _alias.size(); i++)
            if (((AliasIP)_alias.elementAt(i))._ipAddress.equals(ip))
                throw new DiceException("Alias IP address {0} already exists on " +
                                        "the CSM VLAN {1}.", ip, new Integer(_vlanId));

        for (int i = 0; i < _gateway.size(); i++)
            if (((IPAddress)_gateway.elementAt(i)).equals(ip))
                throw new DiceException("Alias IP address {0} matches the IP address " +
                                        "for the gateway for the CSM VLAN with the ID {1}. " +
                                        "Please specify some other IP address.",
                                        ip,
                                        new Integer(_vlanId));

        for (int i = 0; i < _routes.size(); i++)
            if (((CSMRoute)_routes.elementAt(i))._nextHopIP.equals(ip))
                throw new DiceException("Alias IP address {0} matches the IP address " +
                                        "for one of the routes for the CSM VLAN with " +
                                        "the ID {1}. Please specify some other IP address.",
				        ip,
                                        String.valueOf(_vlanId));
    }

    /**
     * Checks, in order: this VLAN has an address; the alias differs from it and lies on its
     * network; the alias is not already present, not a gateway and not a route next hop; every
     * virtual server of the owner accepts it; and the bridged VLAN raises no conflict. Needs _csm
     * to be set.
     */
    public void checkForAliasIPRules(AliasIP alias)
        throws DiceException
    {
        if (_ipAddress == null || _ipMask == null)
            throw new DiceException("The CSM VLAN {0} does not have an IP address defined. " +
				    "Please configure an IP address before adding aliases to " +
                                    "the CSM VLAN.",
                                    new Integer(_vlanId));

        if (_ipAddress.equals(alias._ipAddress))
            throw new DiceException("Alias IP address {0} matches the IP address " +
                                    "for the CSM VLAN with the ID {1}. Please specify some other IP address.",
                                    alias._ipAddress.toString(),
                                    new Integer(_vlanId));

	if (!IPAddress.verifyHostAddress(_ipAddress, _ipMask, alias._ipAddress))
	    throw new DiceException("Alias IP address {0} does not belong " +
                                    "to the network defined by the CSM VLAN with the ID {1}. " +
                                    "Please specify some other IP address.",
				    alias._ipAddress.toString(),
				    new Integer(_vlanId));

        for (int i = 0; i < _alias.size(); i++)
            if (((AliasIP)_alias.elementAt(i))._ipAddress.equals(alias._ipAddress))
                throw new DiceException("Alias IP address {0} already exists on the CSM VLAN {1}.",
                                        alias._ipAddress.toString(),
                                        new Integer(_vlanId));

        for (int i = 0; i < _gateway.size(); i++)
            if (((IPAddress)_gateway.elementAt(i)).equals(alias._ipAddress))
                throw new DiceException("Alias IP address {0} matches the IP address " +
                                        "for the gateway for the CSM VLAN with the ID {1}. " +
                                        "Please specify some other IP address.",
                                        alias._ipAddress.toString(),
                                        new Integer(_vlanId));

        for (int i = 0; i < _routes.size(); i++)
            if (((CSMRoute)_routes.elementAt(i))._nextHopIP.equals(alias._ipAddress))
                throw new DiceException("Alias IP address {0} matches the IP address " +
                                        "for one of the routes for the CSM VLAN with " +
                                        "the ID {1}. Please specify some other IP address.",
                                        alias._ipAddress,
                                        String.valueOf(_vlanId));

        // Every virtual server in the owner's table runs its own alias check; an empty table skips
        // the walk.
        for (int i=0;i < _csm._vServer.size(); i++) {
	    Enumeration keys;
	    keys = _csm._vServer.keys();
	    if(keys != null) {
		while (keys.hasMoreElements()) {
		    String key = (String)keys.nextElement();
		    VServer value = (VServer)_csm._vServer.get(key);
		    value.checkForAliasIPRules(alias);
		}
	    }
	}

	// getBridgedVlan returns null when no VLAN is bridged with this one, and the bridged check is
	// then skipped.
	CSMVlan bVlan = _csm.getBridgedVlan(this);
	if (bVlan != null)
	    bVlan.checkForBridgedAliasIPRules(alias._ipAddress);
    }

    /**
     * Runs the alias checks without storing anything, so a caller can validate before committing.
     */
    public void validateaddAlias(AliasIP alias)
        throws DiceException
    {
        checkForAliasIPRules(alias);
    }

    /**
     * The alias is appended only if validation throws nothing.
     */
    public void addAlias(AliasIP alias)
        throws DiceException
    {
        validateaddAlias(alias);
        _alias.add(alias);
    }

    /**
     * Matches by address only, so an alias given with a different mask still removes the stored
     * entry. Throws when no stored alias has that address.
     */
    public void deleteAlias(AliasIP alias)
        throws DiceException
    {
        boolean found = false;
        for(int i = 0; i < _alias.size(); i++)
        {
            AliasIP aip = (AliasIP)_alias.elementAt(i);
            if(aip._ipAddress.equals(alias._ipAddress))
            {
                _alias.remove(i);
                found = true;
            }
        }
        if(found == false)
            throw new DiceException("The alias IP address {0} is not configured on " +
                                    "the CSM VLAN with the ID {1}.",
                                    alias._ipAddress.toString(),
                                    new Integer(_vlanId));
    }

    /**
     * Run on the bridged VLAN for a next hop chosen elsewhere; equality only, against aliases,
     * gateways and existing next hops.
     */
    public void checkForBridgedRouteIPRules(IPAddress ip)
        throws DiceException
    {
        for (int i = 0; i < _alias.size(); i++)
            if (((AliasIP)_alias.elementAt(i))._ipAddress.equals(ip))
                throw new DiceException("The next hop IP address {0} matches " +
                                        "the alias IP address of the CSM VLAN with the ID {1}. " +
                                        "Please select some other IP address.",
                                        ip,
                                        new Integer(_vlanId));

        for (int i = 0; i < _gateway.size(); i++)
            if (((IPAddress)_gateway.elementAt(i)).equals(ip))
                throw new DiceException("The next hop IP address {0} matches " +
                                        "the gateway IP address CSM VLAN with the ID {1}.",
                                        ip,
                                        new Integer(_vlanId));

        for (int i = 0; i < _routes.size(); i++)
            if (((CSMRoute)_routes.elementAt(i))._nextHopIP.equals(ip))
                throw new DiceException("The next hop IP address {0} matches " +
                                        "the next hop IP address of a CSM route in CSM VLAN with the ID {1}.",
                                        ip,
                                        String.valueOf(_vlanId));
    }

    /**
     * Checks, in order: the route is not a duplicate (CSMRoute.equals); the next hop lies on this
     * VLAN's network and is neither its address nor an alias, nor any virtual server's address;
     * the destination network collides with no owner VLAN; and the bridged VLAN accepts the next
     * hop. Needs _csm to be set.
     */
    public void checkForRouteIPRules(CSMRoute route)
        throws DiceException
    {

        if (_routes.contains(route))
            throw new DiceException("The specified route already exists on VLAN {0}.",
                                    new Integer(_vlanId));

	if (!IPAddress.verifyHostAddress(_ipAddress, _ipMask, route._nextHopIP))
	    throw new DiceException("The next hop IP address {0} does not lie on the " +
                                    "network defined for the CSM VLAN with the ID {1}.",
				    route._nextHopIP,
				    new Integer(_vlanId));

	if (_ipAddress.equals(route._nextHopIP))
            throw new DiceException("The next hop IP address {0} matches the IP address " +
                                    "of the CSM VLAN with the ID {1}.",
                                    route._nextHopIP,
                                    new Integer(_vlanId));

        for (int i = 0; i < _alias.size(); i++)
            if (((AliasIP)_alias.elementAt(i))._ipAddress.equals(route._nextHopIP))
                throw new DiceException("The next hop IP address {0} matches " +
                                        "the alias IP address of the CSM VLAN with the ID {1}. " +
                                        "Please select some other IP address.",
                                        route._nextHopIP,
                                        new Integer(_vlanId));

        for (int i=0; i < _csm._vServer.size(); i++) {
	    Enumeration keys;
	    keys = _csm._vServer.keys();
	    if(keys != null) {
		while (keys.hasMoreElements()) {
		    String key = (String)keys.nextElement();
		    VServer v = (VServer)_csm._vServer.get(key);
		    if (v._vIPAddress.equals(route._nextHopIP))
			throw new DiceException("The next hop IP address {0} matches " +
						"the virtual IP address for the virtual " +
						"server with the name {1}. " +
						"Please select some other IP address.",
						route._nextHopIP.toString(),
						v._name);
		} // while (keys.hasMoreElements()) {
	    } // if(keys != null) {
	} // for (int i=0; i < _csm._vServer.size(); i++) {

	// IPAddress.containsNetwork decides whether the route destination network collides with this
	// VLAN's network.
	if ((_ipAddress != null) && (_ipMask != null) &&
	    (IPAddress.containsNetwork(_ipAddress, _ipMask, 
				       route._destIPAddr, route._destIPMask))) 
	    throw new DiceException("Route destination IP address {0} overlaps with the IP " +
                                    "address of CSM VLAN with the ID {1}.",
				    route._destIPAddr,
				    String.valueOf(_vlanId));

	// The same destination test is repeated for every VLAN of the owner that has both address and
	// mask; the error names the VLAN that collided.
	CSMVlan[] cVlan = _csm.getCSMVlans();
	if (cVlan != null) {
	    for (int i=0; i < cVlan.length; i++) {
		if ((cVlan[i]._ipAddress != null) && 
		    (cVlan[i]._ipMask != null))
		    if (IPAddress.containsNetwork(cVlan[i]._ipAddress, 
						  cVlan[i]._ipMask, 
						  route._destIPAddr, 
						  route._destIPMask))
			throw new DiceException("Route destination IP address {0} overlaps with the IP " +
                                                "address of CSM VLAN with the ID {1}.", 
						route._destIPAddr,
						String.valueOf(cVlan[i]._vlanId));
	    } // for (int i=0; i < cVlan.length; i++)
	} // if (cVlan != null)

	CSMVlan bVlan = _csm.getBridgedVlan(this);
	if (bVlan != null)
	    bVlan.checkForBridgedRouteIPRules(route._nextHopIP);
    }

    /**
     * Runs the route checks without storing anything.
     */
    public void validateaddRoute(CSMRoute route)
        throws DiceException
    {
        checkForRouteIPRules(route);
    }

    /**
     * The route is appended only after every check passes.
     */
    public void addRoute(CSMRoute route)
        throws DiceException
    {
        validateaddRoute(route);
        _routes.add(route);
    }

    /**
     * Run on the bridged VLAN for a gateway added elsewhere: rejects a gateway already listed
     * there, or equal to one of its aliases or next hops.
     */
    public void checkForBridgedGWIPRules(IPAddress ip)
        throws DiceException
    {
        if (_gateway.contains(ip))
            throw new DiceException("Gateway {0} already exists on the CSM VLAN {1}.",
                                    ip,
                                    new Integer(_vlanId));

        for (int i = 0; i < _alias.size(); i++)
            if (((AliasIP)_alias.elementAt(i))._ipAddress.equals(ip))
                throw new DiceException("The gateway IP address {0} matches " +
                                        "the alias IP address of the CSM VLAN with the ID {1}. " +
                                        "Please select some other IP address.",
                                        ip.toString(),
                                        new Integer(_vlanId));
        for (int i = 0; i < _routes.size(); i++)
            if (((CSMRoute)_routes.elementAt(i))._nextHopIP.equals(ip))
                throw new DiceException("The gateway IP address {0} matches " +
                                        "the next hop IP address of a CSM route in CSM VLAN with the ID {1}. " +
                                        "Please select some other IP address.",
                                        ip,
                                        String.valueOf(_vlanId));
    }

    /**
     * Checks, in order: this VLAN has an address; the gateway is new, lies on the network, and is
     * neither the VLAN address nor an alias; it matches no virtual server address; the limit is
     * not reached; the bridged VLAN accepts it. Needs _csm to be set.
     */
    public void checkForGatewayIPRules(IPAddress ip)
        throws DiceException
    {
        if ((_ipAddress == null) || (_ipMask == null))
            throw new DiceException("You must configure an address for VLAN {0} " +
                                    "before adding a gateway.", new Integer(_vlanId));
        if (_gateway.contains(ip))
            throw new DiceException("Gateway {0} already exists on the CSM VLAN {1}.",
                                    ip,
                                    new Integer(_vlanId));

	if (!IPAddress.verifyHostAddress(_ipAddress, _ipMask, ip))
            throw new DiceException("The gateway IP address {0} does not lie on the " +
                                    "network defined for the CSM VLAN with the ID {1}.",
				    ip.toString(),
				    new Integer(_vlanId));

        if (_ipAddress.equals(ip))
            throw new DiceException("The gateway IP address {0} matches the IP address " +
                                    "of the CSM VLAN with the ID {1}. " +
                                    "Please select some other IP address.",
                                    ip.toString(),
                                    new Integer(_vlanId));

        for (int i = 0; i < _alias.size(); i++)
            if (((AliasIP)_alias.elementAt(i))._ipAddress.equals(ip))
                throw new DiceException("The gateway IP address {0} matches " +
                                        "the alias IP address of the CSM VLAN with the ID {1}. " +
                                        "Please select some other IP address.",
                                        ip.toString(),
                                        new Integer(_vlanId));

        for (int i=0;i < _csm._vServer.size(); i++) {
	    Enumeration keys;
	    keys = _csm._vServer.keys();
	    if(keys != null) {
		while (keys.hasMoreElements()) {
		    String key = (String)keys.nextElement();
		    VServer v = (VServer)_csm._vServer.get(key);
		    if (v._vIPAddress.equals(ip))
			throw new DiceException("The gateway IP address {0} matches " +
						"the airtual IP address for the virtual " +
						"server with the name {1}. " +
						"Please select some other IP address.",
						ip.toString(),
						v._name);
		}
	    }
	}

	// Rejects when exactly seven gateways exist; with six the check passes and the seventh can be
	// added.
	if (_gateway.size() == 7)
	    throw new DiceException("Cannot add the gateway IP address {0}, " +
				    "because there cannot be more than seven gateways " +
				    "defined for each VLAN.",
				    ip.toString());

	CSMVlan bVlan = _csm.getBridgedVlan(this);
	if (bVlan != null)
	    bVlan.checkForBridgedGWIPRules(ip);
    }

    /**
     * Converts the string through ValidationUtils, which raises DiceException for a bad address,
     * then runs the gateway checks.
     */
    public void validateaddGateway(String gateway)
        throws DiceException
    {
        IPAddress ip = ValidationUtils.strToCSMGatewayAddr(gateway, _vlanId);
        checkForGatewayIPRules(ip);
    }

    /**
     * The string is parsed twice, once inside validation and once to get the value to store; the
     * gateway is appended only if validation passes.
     */
    public void addGateway(String gateway)
        throws DiceException
    {
        validateaddGateway(gateway);
        IPAddress ip = ValidationUtils.strToCSMGatewayAddr(gateway, _vlanId);
        _gateway.add(ip);
    }

    public boolean doesGatewayExist(String gateway)
        throws DiceException
    {
        // validates the address; throws if it is malformed
        ValidationUtils.strToCSMGatewayAddr(gateway, _vlanId);
        // Builds a fresh IPAddress from the string for each comparison; equality follows
        // IPAddress.equals.
        for (int i = 0; i < _gateway.size(); i++)
            if (((IPAddress)_gateway.elementAt(i)).equals(new IPAddress(gateway)))
                return true;
        return false;
    }

    /**
     * Throws when the gateway is absent; otherwise removes matching entries by IPAddress equality.
     */
    public void deleteGateway(String gateway)
        throws DiceException
    {
        if (!_gateway.contains(new IPAddress(gateway)))
            throw new DiceException("The gateway IP address {0} does not exist " +
                                    "on the CSM VLAN with the ID {1}.",
                                    gateway,
                                    new Integer(_vlanId));
        for (int i = 0; i < _gateway.size(); i++)
            if (((IPAddress)_gateway.elementAt(i)).equals(new IPAddress(gateway)))
                _gateway.remove(i);
    }

    public String getAliasesAsStr()
    {
        if (_alias == null || _alias.size() == 0)
            return null;
        String aIP = "";
        for (int i = 0; i < _alias.size(); i++)
        {
            aIP = (new StringBuffer()).append(aIP).append(((AliasIP)_alias.elementAt(i)).
		getIPAddress()).append(",").toString();
        }

        if (aIP == null || aIP.length() == 0)
        {
            return null;
        }
        aIP = aIP.substring(0, aIP.length() - 1);
        return aIP;
    }

    /**
     * Same comma-joined format for gateways; null when the list is empty.
     */
    public String getGatewaysAsStr()
    {
        if (_gateway == null || _gateway.size() == 0)
            return null;
        String gate = "";
        for (int i = 0; i < _gateway.size(); i++)
        {
            gate = (new StringBuffer()).append(gate).append(((IPAddress) _gateway.elementAt(i)).
                toString()).append(",").toString();
        }
        if (gate == null || gate.length() == 0)
        {
            return null;
        }
        gate = gate.substring(0, gate.length() - 1);
        return gate;
    }

    /**
     * Vector.toArray returns a new array, but its elements are the stored AliasIP objects, so
     * changing one changes this VLAN.
     */
    public AliasIP[] getAliases()
    {
        return (AliasIP[])_alias.toArray(new AliasIP[0]);
    }

    public IPAddress[] getGateways()
    {
        return (IPAddress[])_gateway.toArray(new IPAddress[0]);
    }

    public void printAliases()
    {
        if (_alias == null)
            return;
        for (int i = 0; i < _alias.size(); i++)
            ((AliasIP)_alias.elementAt(i)).toPrint();
    }

    /**
     * One indented log line per gateway, only while Descr.service is set.
     */
    public void printGateways()
    {
        if (_gateway == null)
            return;
        for (int i = 0; i < _gateway.size(); i++)
            if (Descr.service)
                Log.println((new StringBuffer()).append("              ").
                            append((IPAddress)_gateway.elementAt(i)).toString());
    }

    public CSMRoute[] getRoutes()
    {
        return (CSMRoute[])_routes.toArray(new CSMRoute[0]);
    }

    /**
     * Matches with CSMRoute.equals and removes one occurrence; throws when the route is not
     * present.
     */
    public void deleteRoute(CSMRoute route)
        throws DiceException
    {
        boolean found = false;
        if (_routes.contains(route)) {
            _routes.remove(route);
	    found = true;
	}
        if (found == false)
            throw new DiceException("Route for the destination IP address {0} " +
                                    "is not present on the CSM VLAN with the ID {1}.",
                                    route._destIPAddr.toString(),
                                    new Integer(_vlanId));
    }

    public void printRoutes()
    {
        if (_routes == null)
            return;
        for (int i = 0; i < _routes.size(); i++)
            ((CSMRoute)_routes.elementAt(i)).toPrint();
    }

    /**
     * Dumps the fields to the log only while Descr.service is set. The address and mask lines are
     * skipped when unset, and aliases and routes print through their own toPrint.
     */
    public void toPrint()
    {
        if (Descr.service)
            Log.println((new StringBuffer()).append("_vlanId     ").append(_vlanId).toString());
        if (Descr.service)
            Log.println((new StringBuffer()).append("_csmVType   ").append(_csmVType).toString());
        if (_ipAddress != null && Descr.service)
            Log.println((new StringBuffer()).append("_ipAddress    ").append(_ipAddress).toString());
        if (_ipMask != null && Descr.service)
            Log.println((new StringBuffer()).append("_ipMask       ").append(_ipMask).toString());
        if (Descr.service)
            Log.println("_alias");
        printAliases();
        if (Descr.service)
            Log.println("_gateway");
        printGateways();
        if (Descr.service)
            Log.println("_route");
        printRoutes();
    }

}
