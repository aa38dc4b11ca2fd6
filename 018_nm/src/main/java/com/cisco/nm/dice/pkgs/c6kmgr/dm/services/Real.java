/*
 * Represents one real server, known by a validated IP address and an in-service flag, and writes
 * itself into a ConfigValues tree as a "real" command with a nested "inservice" sub-command.
 * Identity is the address alone, so equals ignores the service state.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

public class Real
    implements Serializable
{
    IPAddress _ipAddr;
    boolean _inService;

    public static final String KEY_REAL = "real";
    public static final String KEY_REAL_IP = "IPADDR";
    public static final String KEY_REAL_INSERVICE = "inservice";
    public Real(String ipAddr)
        throws DiceException
    {
        // ValidationUtils parses and checks the address; a string it rejects surfaces as
        // DiceException and no object is built.
        IPAddress ip =
            ValidationUtils.strToIPAddrForReal(ipAddr);
        _ipAddr = ip;                
        // New reals start in service, so the delivery carries a plain inservice unless
        // setInService(false) is called first.
        _inService = true;
    }

    void generateDelivery(ConfigValues values)
    {
        CmdValues cmd = new CmdValues(KEY_REAL);
        cmd.addValue(KEY_REAL_IP, _ipAddr.toString());
        
        ConfigValues subValues = new ConfigValues();
        // The sub-mode list is attached before it is filled; it is the same object, so the
        // sub-command added later still appears under the command.
        cmd.setModeCmdsValues(subValues);
        CmdValues subcmd = new CmdValues(KEY_REAL_INSERVICE);        
        if (!_inService)
        {
            // negate the "inservice" sub-command
            subcmd.setAction(2);
        }
        
        subValues.addCmdValues(subcmd);        
        values.addCmdValues(cmd);        
    }
    
    public boolean equals(Object obj)
    {
        if (obj instanceof Real)
        {
            Real r = (Real) obj;
            if (_ipAddr.equals(r._ipAddr))
            {
                return true;
            }
        }
        return false;
    }

    public int hashCode()
    {
        return _ipAddr.toString().hashCode();
    }
    public String getIPAddress()
    {
        return _ipAddr.toString();
        
    }
    public boolean getInService()
    {
        return _inService;
    }
    public void setInService(boolean inService)
    {
        _inService = inService;
    }
    public void toPrint() {
        Log.println("_ipAddr:"+_ipAddr+";_inService:"+_inService);
    }
      
}
