package com.cisco.nm.dice.pkgs.cssmgr.dm.globalconfig;

import com.cisco.nm.dice.pkgs.cssmgr.dm.ConfirmHandler;
import com.cisco.nm.dice.transport.ExtendedCmdValues;
import com.cisco.nm.util.Cloner;
import com.cisco.nm.xms.cliparser.CmdValues;

import java.io.Serializable;
import java.util.Vector;

/**
 * Passive boot settings. The diff methods emit CLI commands that take this object to the values
 * held in current.
 */
@SuppressWarnings("serial")
public class PassiveBoot extends Boot implements Serializable
{
    /**
     * Creates an instance of PassiveBoot
     */
    public PassiveBoot()
    {
        super("passive");
    }

    /**
     * Returns a deep clone of PassiveBoot object.
     * 
     * @return A PassiveBoot, or null if cloning fails
     */
    public PassiveBoot clonePassiveBoot()
    {
        // Any cloning failure is swallowed here; callers must handle null.
        PassiveBoot clonedBoot = null;
        try
        {
            clonedBoot = (PassiveBoot) Cloner.deepClone(this);
        }
        catch (java.lang.Exception e)
        {
            clonedBoot = null;
        }

        return clonedBoot;
    }

    /**
     * Compares the PassiveBoot to the given PassiveBoot object and generates commands for the
     * differences.
     * 
     * @param current - PassiveBoot to compare the differences against.
     * @return A list of commands if differences are found, null otherwise.
     */
    public Vector generateModifyCmds(PassiveBoot current)
    {
        // List order is gateway, IP address, primary output (both boot infos and sync), then
        // secondary. Returns null, not an empty list, when nothing differs.
        Vector cmds = new Vector();
        
        if (!_gatewayIP.equals(current._gatewayIP))
        {
            CmdValues gatewayCmd = new CmdValues ("passive");
            gatewayCmd.addValue("gateway", "gateway");
            gatewayCmd.addValue("address", "address");
            if (!current._gatewayIP.equals("0.0.0.0"))
            {
                gatewayCmd.addValue("passiveGatewayAddress", current._gatewayIP.toString());
                gatewayCmd.setAction(3);                
            }
            else
            {
                gatewayCmd.setAction(2);
            }
            cmds.addElement(gatewayCmd);
        }
        
        if (!_ipAddress.equals(current._ipAddress))
        {
            CmdValues ipAddressCmd = new CmdValues ("passive");
            ipAddressCmd.addValue("ip", "ip");
            ipAddressCmd.addValue("address", "address");
            if (!current._ipAddress.equals("0.0.0.0"))
            {
                ipAddressCmd.addValue("passiveIpAddress", current._ipAddress.toString());
                ipAddressCmd.setAction(3);                
            }
            else
            {
                ipAddressCmd.setAction(2);
            }
            cmds.addElement(ipAddressCmd);
        }
        
        Vector bootInfo = generateCmdsForPrimary(current);
        
        if (bootInfo != null)
        {
            for (int i = 0; i < bootInfo.size(); i++)
                cmds.addElement(bootInfo.elementAt(i));              
        }        
        
        // Secondary always returns an empty list, so this adds nothing.
        bootInfo = generateCmdsForSecondary(current);
        
        if (bootInfo != null)
        {
            for (int i = 0; i < bootInfo.size(); i++)
                cmds.addElement(bootInfo.elementAt(i));              
        } 
        
        if (cmds.size() > 0)
            return cmds;
        
        return null;
    }
    
    /**
     * Generates a list of commands which modify each simple variable
     * of this object, if differences are found compare to the given
     * PassiveBoot object.
     * 
     * @param current - a PassiveBoot to compare the differences against.
     * @return  A set of commands if any differences are found, null otherwise.
     */    
    private Vector generateCmdsForPrimary(PassiveBoot current)
    {
        Vector cmds = new Vector();
        
        // Besides the primary boot info, this also gathers secondary boot-info commands and the
        // sync command.
        Vector primaryBootInfo = _primary.generateBootInfoCmds(current.getPrimaryBootInfo(), false); 
        if (primaryBootInfo != null)
        {
            for (int i = 0; i < primaryBootInfo.size(); i++)
                cmds.addElement(primaryBootInfo.elementAt(i));
        }
        Vector secBootInfo = _secondary.generateBootInfoCmds(current.getSecondaryBootInfo(), false); 
        if (secBootInfo != null)
        {
            for (int i = 0; i < secBootInfo.size(); i++)
                cmds.addElement(secBootInfo.elementAt(i));
        }
        
        if (!_sync.equals(current._sync))
        {
            // Sync uses an extended command with its own confirm handler and a long value, unlike
            // the plain commands above.
            ExtendedCmdValues synCmd = new ExtendedCmdValues("passive", 
                                        new ConfirmHandler(false), 360000L);
            synCmd.addValue("sync", "sync");
            // Returning to DEFAULT_SYNC sends only the keyword, with no value and no action set.
            if (!current._sync.equals(Boot.DEFAULT_SYNC))        
            {
                synCmd.addValue("passiveSync", current.lookupSync());
                synCmd.setAction(3);                
            }                
            cmds.addElement(synCmd);
        }        
        
        if (cmds.size() > 0)
            return cmds;
        
        return null;
        
    }
    
    /**
     * Generates the commands for the secondary settings compared to the
     * given PassiveBoot. Currently none are generated.
     * 
     * @param current - a PassiveBoot to compare the differences against.
     * @return  An empty list of commands.
     */    
    private Vector generateCmdsForSecondary(PassiveBoot current)
    {
        // Returns an empty list, never null.
        Vector cmds = new Vector();
        return cmds;        
    }    
}
