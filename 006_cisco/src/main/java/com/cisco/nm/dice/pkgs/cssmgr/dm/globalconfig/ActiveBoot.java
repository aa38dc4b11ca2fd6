/*
 * A Boot with type "active" that turns the differences between two such objects into CLI command
 * values. generateModifyCmds runs on the baseline copy and takes the edited copy as its argument.
 * Each changed field yields one CmdValues carrying the argument's value, added in order: gateway,
 * address, mask, then the primary and then the secondary BootInfo commands.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.globalconfig;

import com.cisco.nm.util.Cloner;
import com.cisco.nm.xms.cliparser.CmdValues;

import java.io.Serializable;
import java.util.Vector;

public class ActiveBoot extends Boot implements Serializable
{


	public ActiveBoot()
	{
		super("active");
		
	}
	
    /**
     * Returns null instead of throwing if Cloner.deepClone fails.
     */
    public ActiveBoot cloneActiveBoot()
    {
    	ActiveBoot clonedBoot = null;   	
    	
    	try
		{
    		clonedBoot  = (ActiveBoot)Cloner.deepClone(this);
		}
		catch (Exception e)
		{
			clonedBoot = null;
		}
    	
    	return clonedBoot;
    }
	
	public Vector generateModifyCmds(ActiveBoot current)
	{
        Vector cmds = new Vector();
        CmdValues cv;
        
        
        // Generate configuration commands for the gateway ip address
        if (!_gatewayIP.equals(current._gatewayIP))
        {
            cv = new CmdValues("gateway");
            cv.addValue("address", "address");
            if (!current._gatewayIP.equals(Boot.DEFAULT_BOOT_IP))
            {
                cv.addValue("bootGetewayIp", current._gatewayIP.toString());
                cv.setAction(3);
            }
            else
                cv.setAction(2);
            cmds.addElement(cv);
        }
        
        // Generate configuration commands for the boot ip address
        if (!_ipAddress.equals(current._ipAddress))
        {
            // Unlike the gateway, the address and mask always carry the new value with action 3,
            // even when that value is a default.
            cv = new CmdValues("ip");
            cv.addValue("address","address");
            cv.addValue("bootIpHost",current._ipAddress.toString());
            cv.setAction(3);
            cmds.addElement(cv);
        }
        
        // Generate configuration commands for the subnet mask
        if (!_subnetMask.equals(current._subnetMask))
        {
            cv = new CmdValues("subnet");
            cv.addValue("mask","mask");
            cv.addValue("subnetMask",current._subnetMask.toString());
            cv.setAction(3);
            cmds.addElement(cv);
        }
                

        // Generate configuration commands for the Active primary boot info
        Vector primaryBootInfo = _primary.generateBootInfoCmds(current.getPrimaryBootInfo(),true);
        if (primaryBootInfo != null)
        {
            for (int i=0;i<primaryBootInfo.size(); i++)
            {
                cmds.addElement(primaryBootInfo.elementAt(i));
            }
        }
        // Generate configuration commands for the Active secondary boot info
        Vector secBootInfo = _secondary.generateBootInfoCmds(current.getSecondaryBootInfo(),true);
        if (secBootInfo != null)
        {
            for (int i=0;i<secBootInfo.size();i++)
            {
                cmds.addElement(secBootInfo.elementAt(i));
            }
        }
   
        // No differences give null, not an empty Vector; BootController checks for null before
        // using the result.
        if (cmds.size()>0)
        {             
            return cmds;
        }
        else
        {
            return null;
        }
    }	
	
	
	
}
