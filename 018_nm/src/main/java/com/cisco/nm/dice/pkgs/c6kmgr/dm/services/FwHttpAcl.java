package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.transport.ExtendedCmdValues;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Netmask;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

/**
 * The class containing detail about http access
 */
public class FwHttpAcl implements Serializable
{
    /**
     * All three fields are set once, in the constructor, and are never null after it returns.
     */
    String _intName;
    IPAddress _allowedIPAddr;
    Netmask _allowedIPMask;

    static final String KEY_HTTP      = "http";
    static final String KEY_INTERFACE = "INT-NAME";
    static final String KEY_IP        = "IP-ADDRESS";
    static final String KEY_MASK      = "IP-MASK";

    /** 
     * Constructor.
     * @param intName Interface name.
     * @param ipAddr IP address.
     * @param ipMask IP mask.
     * @exception DiceException Exception when adding HTTP access rule.
     */
    public FwHttpAcl(String intName, String ipAddr, String ipMask)
        throws DiceException
    {
        // Null, empty or whitespace-only values are rejected before any conversion is attempted.
        if (intName == null || intName.trim().length() == 0) {
            throw new DiceException("You have not specified the name of the Firewall interface in the HTTP rule.");
        }
        if (ipAddr == null || ipAddr.trim().length() == 0) {
            throw new DiceException("You have not specified an IP address for the HTTP rule.");
        }
        if (ipMask == null || ipMask.trim().length() == 0) {
            throw new DiceException("You have not specified an IP mask for the HTTP rule.");
        }

        // Conversion can still throw DiceException for malformed values; the interface name is
        // passed along to both helpers.
        IPAddress dIP = ValidationUtils.strToHttpIPAddr(ipAddr, intName);
        Netmask dMask = ValidationUtils.strToHttpIPMask(ipMask, intName);
        
        if (!dIP.equals(dIP.getBeginningAddress(dMask))) {
            throw new DiceException("The network mask {0} does not match the IP address {1} for the HTTP rule on Firewall interface {2}.", ipMask, ipAddr, intName);
        }

        // use lower case interface names for HTTP access rules
        _intName = intName.trim().toLowerCase();
        
        _allowedIPAddr = dIP;
        _allowedIPMask = dMask;
    }

    /**
     * Generate extended configuration segment removing this HTTP access rule.
     * @param bladeValues Configuration segment for route delta.
     * @param fwsm Firewall blade.
     */
    void generateExtendedNoRouteDelta(ConfigValues bladeValues, C6KFWSM fwsm)
    {
        // Same values as generateNoRouteDelta, plus an HttpPromptHandler bound to the blade for
        // the device dialogue.
        ExtendedCmdValues cmd = new ExtendedCmdValues(KEY_HTTP, new HttpPromptHandler(fwsm, ACLCMD.CMD));
        cmd.addValue(KEY_IP, _allowedIPAddr.toString());
        cmd.addValue(KEY_MASK, _allowedIPMask.toString());
        cmd.addValue(KEY_INTERFACE, _intName);
        // negated ("no") form of the command
        cmd.setAction(2);
        bladeValues.addCmdValues(cmd);
    }

    /**
     * Generate configuration segment removing this HTTP access rule.
     * @param bladeValues Configuration segment for route delta.
     */
    void generateNoRouteDelta(ConfigValues bladeValues)
    {
        CmdValues cmd = new CmdValues(KEY_HTTP);
        cmd.addValue(KEY_IP, _allowedIPAddr.toString());
        cmd.addValue(KEY_MASK, _allowedIPMask.toString());
        cmd.addValue(KEY_INTERFACE, _intName);
        // negated ("no") form of the command
        cmd.setAction(2);
        bladeValues.addCmdValues(cmd);
    }

    /**
     * Generate extended configuration segment for route delta.
     * @param bladeValues Configuration segment for route delta.
     * @param fwsm Firewall blade.
     */
    void generateExtendedRouteDelta(ConfigValues bladeValues, C6KFWSM fwsm)
    {
        // Same values as generateRouteDelta, plus an HttpPromptHandler bound to the blade.
        ExtendedCmdValues cmd = new ExtendedCmdValues(KEY_HTTP, new HttpPromptHandler(fwsm, ACLCMD.CMD));
        cmd.addValue(KEY_IP, _allowedIPAddr.toString());
        cmd.addValue(KEY_MASK, _allowedIPMask.toString());
        cmd.addValue(KEY_INTERFACE, _intName);
        bladeValues.addCmdValues(cmd);        
    }

    /**
     * Generate configuration segment for route delta.
     * @param bladeValues Configuration segment for route delta.
     */
    void generateRouteDelta(ConfigValues bladeValues)
    {
        CmdValues cmd = new CmdValues(KEY_HTTP);
        cmd.addValue(KEY_IP, _allowedIPAddr.toString());
        cmd.addValue(KEY_MASK, _allowedIPMask.toString());
        cmd.addValue(KEY_INTERFACE, _intName);
        bladeValues.addCmdValues(cmd);        
    }

    /**
     * Is the specified object equal to this HTTP access rule?
     * @param http Specified HTTP access rule.
     * @return True if equal; false if not.
     */
    public boolean equals(Object http)
    {
        // The cast throws ClassCastException for other types and NullPointerException for null.
        // Names are compared ignoring case, although they are stored in lower case.
        FwHttpAcl httpAcl = (FwHttpAcl)http;
        return _intName.equalsIgnoreCase(httpAcl._intName) &&
            _allowedIPAddr.equals(httpAcl._allowedIPAddr) &&
            _allowedIPMask.equals(httpAcl._allowedIPMask);
    }

    /**
     * Get interface name.
     * @return Interface name.
     */
    public String getIntName()
    {
        return _intName;
    }

    /**
     * Get allowed IP address.
     * @return Allowed IP address.
     */
    public String getAllowedIPAddr()
    {
        return _allowedIPAddr.toString();
    }

    /**
     * Get allowed IP mask.
     * @return Allowed IP mask.
     */
    public String getAllowedIPMask()
    {
        return _allowedIPMask.toString();
    }

    /**
     * Print out debug message.
     */
    public void toPrint()
    {
      // Each field is logged only while the Descr.service flag is set.
      if (Descr.service)
      {
        Log.println("_intName         " + _intName);
      }
      if (Descr.service)
      {
        Log.println("_allowedIPAddr   " + _allowedIPAddr);
      }
      if (Descr.service)
      {
        Log.println("_allowedIPMask   " + _allowedIPMask);
      }
    }
        
}
