/*
 * Models a Layer 3 routed port on top of L3Interface, built either from an existing Interface or
 * by parsing a CLI interface command with populate. When it replaces an L2 access or trunk
 * configuration, it puts a switchport command with action 2 and a default ip address command ahead
 * of the shared L3 commands. The MTU range runs from MIN_ETHERNET_MTU to 9216.
 */
package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.util.AddressMask;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.StringVector;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

public class RoutedPort extends L3Interface
{
    /**
     * Sub-interface names; getSubInterfaces exposes this vector itself, so callers share it, and
     * getTotalNumberOfSubIntfs counts it.
     */
    StringVector _subIntfs  = new StringVector();
//--------------------
// Constructor section
//--------------------
    public RoutedPort (Interface intf)
    {
        super(intf);
    }
    public RoutedPort (String intfName, CmdValues cv, InterfaceModel im)
    {
        super(intfName, im);

        if (Env.verbose && Descr.tracePortsDM)
            Log.println("creating Routed PORT");

        populate(cv);
    }

//------------------------------
// business method section
//------------------------------
    public static boolean areEqual(RoutedPort intf1, RoutedPort intf2)
    {
        return L3Interface.areEqual(intf1, intf2);
    }

    protected void generateModifyCmds(Interface oldIntf, ConfigValues cfgVals)
    {
        // These two commands go into cfgVals before super adds its own, so they come first in the
        // generated list.
        if (oldIntf instanceof L2Access || oldIntf instanceof L2Trunk)
        {
            CmdValues cmd = new CmdValues("switchport");
            cmd.setAction(2);
            cfgVals.addCmdValues(cmd);
            cmd = new CmdValues("default");
            cmd.addValue("ip", "ip");
            cmd.addValue("address", "address");
            cmd.setAction(1);
            cfgVals.addCmdValues(cmd);
        }

        super.generateModifyCmds(oldIntf, cfgVals);
    }
    public void validateSetPrimIpAddrAndMask(AddressMask addrMask) throws DiceException
    {
        super.validateSetPrimIpAddrAndMask(addrMask);
    }
    public static int getMinMTUAllowed()
    {
	return MIN_ETHERNET_MTU;
    }
    public static int getMaxMTUAllowed()
    {
	return 9216;
    }

    public void clearCfgToDefault()
    {
        super.clearCfgToDefault();
        // After the shared reset, the secondary address is cleared as well.
        _ifIp._secondaryIpAddr = null;
    }

    public StringVector getSubInterfaces()
    {
        return _subIntfs;
    }
    public int getTotalNumberOfSubIntfs()
     {
         return _subIntfs.size();
    }

}
