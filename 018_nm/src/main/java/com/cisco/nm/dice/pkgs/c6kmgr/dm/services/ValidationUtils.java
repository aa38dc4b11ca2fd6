/*
 * Converts address and mask strings into IPAddress and Netmask objects, and turns a
 * NumberFormatException from parsing into a DiceException whose message names where the value was
 * used (CSM VLAN, route, alias, real or virtual server, HTTP rule, firewall interface or
 * management). Most converters follow one pattern: build the object, sometimes check it with
 * isValidHost or Netmask.isLegalNetmask, and catch the parse failure. The pair checkers call one
 * address converter and one mask converter, then test the address against the mask with
 * isValidHost(mask). They return true or throw. isValidCSMIPAddAndMask turns the CSM pair check
 * into a plain boolean, and isHostWithinSubnet and isThereCollision compare an address or a
 * network with another network. The class keeps no state, and every method is static.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Netmask;

/**
 * Utils for static validation.
 */
public class ValidationUtils {

    /**
     * Parses a route IP and also requires isValidHost, so an unparsable string and a parsable
     * non-host address give the same message and the caller cannot tell them apart.
     */
    public static IPAddress strToCSMNHIPAddr(String ip) throws DiceException {
        try {
            IPAddress ipAdd = new IPAddress(ip);
            if (!ipAdd.isValidHost()) {
                throw new DiceException("Invalid route IP address {0}. ", ip);
            }
            return ipAdd;
        } catch (NumberFormatException nfex) {
            throw new DiceException("Invalid route IP address {0}. ", ip);
        }
    }

    /**
     * Same checks as strToCSMNHIPAddr; the VLAN id only fills the {1} slot of the message, boxed
     * as an Integer because the message arguments are objects.
     */
    public static IPAddress strToCSMGatewayAddr(String ip, int vlan)
            throws DiceException {
        try {
            IPAddress ipAdd = new IPAddress(ip);
            if (!ipAdd.isValidHost()) {
                throw new DiceException(
                        "Invalid gateway IP address {0} specified for the CSM VLAN with the ID {1}.",
                        ip, new Integer(vlan));
            }
            return ipAdd;
        } catch (NumberFormatException nfex) {
            throw new DiceException(
                    "Invalid gateway IP address {0} specified for the CSM VLAN with the ID {1}.",
                    ip, new Integer(vlan));
        }
    }

    /**
     * Checks syntax only, with no host test; isValidCSMVlanAddress does the host test later,
     * against the mask.
     */
    public static IPAddress strToCSMVlanIPAddr(String ipAddress, int vlan)
            throws DiceException {
        try {
            IPAddress ipAdd = new IPAddress(ipAddress);
            return ipAdd;
        } catch (NumberFormatException nfex) {
            throw new DiceException(
                    "Invalid IP address {0} specified for the CSM VLAN with the ID {1}.",
                    ipAddress, new Integer(vlan));
        }
    }

    /**
     * Besides parsing, the mask must pass Netmask.isLegalNetmask; a mask that fails either step
     * gets the same CSM VLAN message.
     */
    public static Netmask strToCSMVlanIPMask(String ipMask, int vlan)
            throws DiceException {
        try {
            Netmask ipM = new Netmask(ipMask);
            if (!Netmask.isLegalNetmask(ipM)) {
                throw new DiceException(
                        "Invalid IP mask {0} specified for the CSM VLAN with the ID {1}.",
                        ipMask, new Integer(vlan));
            }
            return ipM;
        } catch (NumberFormatException nfex) {
            throw new DiceException(
                    "Invalid IP mask {0} specified for the CSM VLAN with the ID {1}.",
                    ipMask, new Integer(vlan));
        }
    }

    /**
     * A general parser with a context-free message; isHostWithinSubnet and isThereCollision use it
     * for every address they take.
     */
    public static IPAddress strToIPAddr(String ipAddress) throws DiceException {
        try {
            IPAddress ipAdd = new IPAddress(ipAddress);
            return ipAdd;
        } catch (NumberFormatException nfex) {
            throw new DiceException("Invalid IP address {0}.", ipAddress);
        }
    }

    /**
     * Checks alias address syntax only; the alias mask is checked separately by
     * strToIPMaskForAlias.
     */
    public static IPAddress strToIPAddrForAlias(String ipAddress)
            throws DiceException {
        try {
            IPAddress ipAdd = new IPAddress(ipAddress);
            return ipAdd;
        } catch (NumberFormatException nfex) {
            throw new DiceException(
                    "Invalid IP address {0} specified for alias.", ipAddress);
        }
    }

    public static Netmask strToIPMaskForAlias(String ipMask)
            throws DiceException {
        try {
            Netmask ipM = new Netmask(ipMask);
            if (!Netmask.isLegalNetmask(ipM)) {
                throw new DiceException(
                        "Invalid subnet mask {0} specified for alias.", ipMask);
            }
            return ipM;
        } catch (NumberFormatException nfex) {
            throw new DiceException(
                    "Invalid subnet mask {0} specified for alias.", ipMask);
        }
    }

    /**
     * A null, empty or all-whitespace string is rejected before parsing. For example "  " trims to
     * length 0 and gets the "not specified" message instead of a parse error.
     */
    public static IPAddress strToIPAddrForReal(String ipAddress)
            throws DiceException {
        try {
            if (ipAddress == null || ipAddress.trim().length() == 0) {
                throw new DiceException(
                        "You have not specified a real server IP address..",
                        ipAddress);
            }
            
            // Untrimmed input goes to the parser, so surrounding spaces are left for IPAddress to
            // accept or reject.
            IPAddress ipAdd = new IPAddress(ipAddress);
            if (!ipAdd.isValidHost()) {
                throw new DiceException(
                        "Invalid IP address {0} specified for the real server.",
                        ipAdd);
            }
            return ipAdd;
        } catch (NumberFormatException nfex) {
            throw new DiceException(
                    "Invalid IP address {0} specified for the real server.",
                    ipAddress);
        }
    }

    /**
     * VServer.setIPAddress calls this before its own duplicate checks; the name only fills the
     * messages. A blank string fails first with a message naming the server, and the parsed
     * address must then pass isValidHost.
     */
    public static IPAddress strToIPAddrForVirtual(String ipAddress, String name)
            throws DiceException {
        try {
            if (ipAddress == null || ipAddress.trim().length() == 0) {
                throw new DiceException(
                        "You have not specified an IP address for the virtual server with the name {0}.",
                        name);
            }
            
            IPAddress ipAdd = new IPAddress(ipAddress);
            if (!ipAdd.isValidHost()) {
                throw new DiceException(
                        "Invalid IP address {0} specified for the virtual server {1}.",
                        ipAddress, name);
            }
            return ipAdd;
        } catch (NumberFormatException nfex) {
            throw new DiceException(
                    "Invalid IP address {0} specified for the virtual server {1}.",
                    ipAddress, name);
        }
    }

    /**
     * The generic mask parser used by isHostWithinSubnet and isThereCollision; a mask must parse
     * and pass Netmask.isLegalNetmask.
     */
    public static Netmask strToIPMask(String ipMask) throws DiceException {
        try {
            Netmask ipM = new Netmask(ipMask);
            if (!Netmask.isLegalNetmask(ipM)) {
                throw new DiceException("Invalid IP mask {0}.", ipMask);
            }
            return ipM;
        } catch (NumberFormatException nfex) {
            throw new DiceException("Invalid IP mask {0}.", ipMask);
        }
    }

    public static IPAddress strToHttpIPAddr(String ipAddress, String name)
            throws DiceException {
        try {
            IPAddress ipAdd = new IPAddress(ipAddress);
            return ipAdd;
        } catch (NumberFormatException nfex) {
            throw new DiceException(
                    "Invalid destination IP address {0} specified for the HTTP ACL on the Firewall interface {1}.",
                    ipAddress, name);
        }
    }

    /**
     * Parses the destination mask of an HTTP rule on a firewall interface; a mask that passes
     * Netmask.isLegalNetmask is returned at once, and the interface name only fills the messages.
     */
    public static Netmask strToHttpIPMask(String ipMask, String name)
            throws DiceException {
        try {
            Netmask ipM = new Netmask(ipMask);
            if (Netmask.isLegalNetmask(ipM)) {
                return ipM;
            } else {
                if (!ipM.equals("0.0.0.0")) {
                    throw new DiceException(
                            "Invalid network mask {0} specified for the HTTP rule on the Firewall interface {1}.",
                            ipMask, name);
                } else {
                    return ipM;
                }
            }
        } catch (NumberFormatException nfex) {
            throw new DiceException(
                    "Invalid network mask {0} specified for the HTTP rule on the Firewall interface {1}.",
                    ipMask, name);
        }
    }

    /**
     * Destination address of a CSM VLAN route; checks syntax only, with no host test.
     */
    public static IPAddress strToCSMDestIPAddr(String ipAddress)
            throws DiceException {
        try {
            IPAddress ipAdd = new IPAddress(ipAddress);
            return ipAdd;
        } catch (NumberFormatException nfex) {
            throw new DiceException(
                    "Invalid destination IP address {0} specified for the CSM VLAN route.",
                    ipAddress);
        }
    }

    /**
     * Destination mask of a CSM VLAN route; a mask that passes Netmask.isLegalNetmask is returned
     * at once.
     */
    public static Netmask strToCSMDestIPMask(String ipMask)
            throws DiceException {
        try {
            Netmask ipM = new Netmask(ipMask);
            if (Netmask.isLegalNetmask(ipM)) {
                return ipM;
            } else {
                if (!ipM.equals("0.0.0.0")) {
                    throw new DiceException(
                            "Invalid network mask {0} specified for the CSM VLAN route.",
                            ipMask);
                } else {
                    return ipM;
                }
            }
        } catch (NumberFormatException nfex) {
            throw new DiceException(
                    "Invalid network mask {0} specified for the CSM VLAN route.",
                    ipMask);
        }
    }

    /**
     * Next hop of a firewall interface route; checks syntax only, with the interface name only in
     * the message.
     */
    public static IPAddress strToNHIP(String ipAddress, String name)
            throws DiceException {
        try {
            IPAddress ipAdd = new IPAddress(ipAddress);
            return ipAdd;
        } catch (NumberFormatException nfex) {
            throw new DiceException(
                    "Invalid next hop IP address {0} specified for the route on the Firewall interface {1}.",
                    ipAddress, name);
        }
    }

    /**
     * Destination address of a firewall interface route; checks syntax only.
     */
    public static IPAddress strToDestIPAddr(String ipAddress, String name)
            throws DiceException {
        try {
            IPAddress ipAdd = new IPAddress(ipAddress);
            return ipAdd;
        } catch (NumberFormatException nfex) {
            throw new DiceException(
                    "Invalid destination IP address {0} specified for the route on the Firewall interface {1}.",
                    ipAddress, name);
        }
    }

    /**
     * Destination mask of a firewall interface route; a legal netmask is returned at once.
     */
    public static Netmask strToDestIPMask(String ipMask, String name)
            throws DiceException {
        try {
            Netmask ipM = new Netmask(ipMask);
            if (Netmask.isLegalNetmask(ipM)) {
                return ipM;
            } else {
                if (!ipM.equals("0.0.0.0")) {
                    throw new DiceException(
                            "Invalid network mask {0} specified for the route on the Firewall interface {1}.",
                            ipMask, name);
                } else {
                    return ipM;
                }
            }
        } catch (NumberFormatException nfex) {
            throw new DiceException(
                    "Invalid network mask {0} specified for the route on the Firewall interface {1}.",
                    ipMask, name);
        }
    }

    /**
     * An overload of strToIPAddr whose message names the firewall interface; it is used by
     * isValidFwIntAddress.
     */
    public static IPAddress strToIPAddr(String ipAddress, String name)
            throws DiceException {
        try {
            IPAddress ipAdd = new IPAddress(ipAddress);
            return ipAdd;
        } catch (NumberFormatException nfex) {
            throw new DiceException(
                    "Invalid IP address {0} for the interface {1}.", ipAddress,
                    name);
        }
    }

    /**
     * An overload of strToIPMask for a firewall interface mask; the mask must parse and pass
     * Netmask.isLegalNetmask.
     */
    public static Netmask strToIPMask(String ipMask, String name)
            throws DiceException {
        try {
            Netmask ipM = new Netmask(ipMask);
            if (!Netmask.isLegalNetmask(ipM)) {
                throw new DiceException(
                        "Invalid IP mask {0} for the interface {1}.", ipMask,
                        name);
            }
            return ipM;
        } catch (NumberFormatException nfex) {
            throw new DiceException("Invalid IP mask {0}.", ipMask, name);
        }
    }

    /**
     * Parses the host first, then the base address, then the mask, so a bad host is reported
     * before a bad base. A parse failure throws; false is returned only when all three parse and
     * IPAddress.verifyHostAddress rejects the host.
     */
    public static boolean isHostWithinSubnet(String baseIP, String baseMask,
            String hostIP) throws DiceException {
        IPAddress hIPAdd = strToIPAddr(hostIP);
        IPAddress bIPAdd = strToIPAddr(baseIP);
        Netmask bIPMask = strToIPMask(baseMask);
        if (IPAddress.verifyHostAddress(bIPAdd, bIPMask, hIPAdd)) {
            return true;
        }
        return false;
    }

    /**
     * A boolean form of the CSM VLAN pair check: a blank address or blank mask gives false without
     * any parsing, and any exception from the checks also gives false.
     */
    public static boolean isValidCSMIPAddAndMask(String ipAddr, String ipMask) {

        if (ipAddr == null || ipAddr.trim().length() == 0) {
            return false;
        }
        if (ipMask == null || ipMask.trim().length() == 0) {
            return false;
        }

        try {
            // VLAN id 0 only fills the message slots, and those messages are dropped by the catch
            // below. isValidCSMVlanAddress returns true or throws, so the body of this if runs
            // whenever that call succeeds.
            if (ValidationUtils.isValidCSMVlanAddress(ipAddr, ipMask, 0)) {
                ValidationUtils.strToCSMVlanIPAddr(ipAddr, 0);
                ValidationUtils.strToCSMVlanIPMask(ipMask, 0);
            }
        } catch (Exception ex) {
            return false;
        }
        return true;
    }

    /**
     * Parses the address without a host test and the mask with a legality test, then requires
     * isValidHost(mask) for the pair. It never returns false: a bad pair throws with the address,
     * mask and VLAN id.
     */
    public static boolean isValidCSMVlanAddress(String ip, String mask,
            int vlan) throws DiceException {
        IPAddress ipAdd = strToCSMVlanIPAddr(ip, vlan);
        Netmask ipMask = strToCSMVlanIPMask(mask, vlan);
        if (!ipAdd.isValidHost(ipMask)) {
            throw new DiceException(
                    "IP address {0} and subnet mask {1} do not form a valid pair for the CSM VLAN with the ID {2}.",
                    ip, mask, new Integer(vlan));
        }
        return true;
    }

    /**
     * The same pair check for the firewall management address, using the management converters so
     * that each message names the management address.
     */
    public static boolean isValidFwMgmtAddress(String ip, String mask)
            throws DiceException {
        IPAddress ipAdd = strToFwMgmtIPAddr(ip);
        Netmask ipMask = strToFwMgmtIPMask(mask);
        if (!ipAdd.isValidHost(ipMask)) {
            throw new DiceException(
                    "IP address {0} and subnet mask {1} do not form a valid Firewall Management IP Address pair.",
                    ip, mask);
        }
        return true;
    }

    public static IPAddress strToFwMgmtIPAddr(String ipAddress)
            throws DiceException {
        try {
            IPAddress ipAdd = new IPAddress(ipAddress);
            return ipAdd;
        } catch (NumberFormatException nfex) {
            throw new DiceException(
                    "Invalid Firewall Management IP address {0}.", ipAddress);
        }
    }

    public static Netmask strToFwMgmtIPMask(String ipMask) throws DiceException {
        try {
            Netmask ipM = new Netmask(ipMask);
            if (!Netmask.isLegalNetmask(ipM)) {
                throw new DiceException(
                        "Invalid Firewall Management IP mask {0}.", ipMask);
            }
            return ipM;
        } catch (NumberFormatException nfex) {
            throw new DiceException("Invalid Firewall Management IP mask {0}.",
                    ipMask);
        }
    }

    /**
     * The same pair check for a firewall interface; the name reaches both converters and the pair
     * message.
     */
    public static boolean isValidFwIntAddress(String ip, String mask,
            String name) throws DiceException {
        IPAddress ipAdd = strToIPAddr(ip, name);
        Netmask ipMask = strToIPMask(mask, name);
        if (!ipAdd.isValidHost(ipMask)) {
            throw new DiceException(
                    "IP address {0} and subnet mask {1} do not form a valid pair for the Firewall interface with the name {2}.",
                    ip, mask, name);
        }
        return true;
    }

    /**
     * Validate if two subnets collide.
     */
    public static boolean isThereCollision(String ip1, String mask1,
            String ip2, String mask2, String fname, String sname)
            throws DiceException {

        // A blank first or second address returns true at once, before either mask is parsed, so a
        // mask paired with a blank address is never checked.
        if (ip1 == null || ip1.trim().length() == 0) {
            return true;
        }
        if (ip2 == null || ip2.trim().length() == 0) {
            return true;
        }

        IPAddress ipAdd1 = strToIPAddr(ip1);
        Netmask ipMask1 = strToIPMask(mask1);

        IPAddress ipAdd2 = strToIPAddr(ip2);
        Netmask ipMask2 = strToIPMask(mask2);

        // When IPAddress.verifyNetwork reports the two networks as colliding, the method throws.
        // As a result, a true return covers both a blank address and no collision.
        if (IPAddress.verifyNetwork(ipAdd1, ipMask1, ipAdd2, ipMask2)) {

            // setArgs returns a value that is cast back to DiceException. The six arguments fill
            // {0} to {5} in order: the first interface name, the first address and mask, the
            // second address and mask, then the second interface name.
            DiceException
                    de = (DiceException)new DiceException(
                            "Network defined for interface {0} by IP address {1} and netmask {2} collides with the network defined by IP address {3} and netmask {4} for interface {5}.")
                            .setArgs(new Object[] { fname, ip1, mask1, ip2,
                                    mask2, sname });
            
            throw de;
        }

        return true;

    }
}
