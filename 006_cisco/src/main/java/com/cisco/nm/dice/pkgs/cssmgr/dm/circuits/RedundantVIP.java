package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.dice.pkgs.cssmgr.dm.Util;
import com.cisco.nm.xms.cliparser.CmdValues;

import java.io.Serializable;

/**
 *  This Class defines the Redundant VIP
 */
public class RedundantVIP extends RedundantAddress implements Serializable
{
    public RedundantVIP()
    {
    }
   
    public RedundantVIP(String ipAddress, int vrid)
    {
        super(ipAddress, vrid);
    }

    /** Sets the flag indicating that the VIP was configured using the wizard.
    */
    public void configuredFromWizard(boolean isYes)
    {
        // When set, this class's generateVIPCfg returns null and the controller's
        // generateVIPCfg(RedundantVIP) emits the command instead, so each VIP is produced by
        // exactly one path.
        _configuredFromWizard = isYes;
    }

    /**
     * With no initial VIP the full command is built. A range of 1 is left out, and shared appears
     * only when true.
     */
    protected CmdValues generateVIPCfg(RedundantVIP initRedVIP)
    {
        if (_configuredFromWizard)
            return null;

        CmdValues cmd = null;
        CmdValues subCmd = new CmdValues("ip");
        subCmd.addValue("redundant-vip", "redundant-vip");

        subCmd.addValue("vrid", _vrid+""); 
        subCmd.addValue("vipAddr", _redundantAddress.toString()); 
        if (initRedVIP == null)
        {
            if (_range != 1) 
            {
                subCmd.addValue("range", "range"); 
                subCmd.addValue("vipRange", _range+""); 
            }
            if (_shared) 
            {
                subCmd.addValue("shared", "shared"); 
            }
            return subCmd;
        }

        // here we will figure out if any change has been made to
        //the VIP. If so need to return the modified config,
        // otherwise just return null

        if (initRedVIP._range != _range && _range != 1) 
        {
            subCmd.addValue("range", "range");
            subCmd.addValue("vipRange", _range+"");
        }
        if (_shared)
            subCmd.addValue("shared", "shared");

        // Below is the case that there is nothing changed in the vip
        if ((initRedVIP._range == _range) && (initRedVIP._shared == _shared))
        {
           return cmd;
        }
        return subCmd;
    }

    /**
     * With no initial VIP this builds the "no" form of the full command.
     */
    protected CmdValues generateVIPDeleteCfg(RedundantVIP initRedVIP)
    {
        CmdValues cmd = null;
        CmdValues subCmd = new CmdValues("ip");
        subCmd.addValue("redundant-vip", "redundant-vip");

        subCmd.addValue("vrid", _vrid+""); 
        subCmd.addValue("vipAddr", _redundantAddress.toString()); 
        if (initRedVIP == null)
        {
            if (_range != 1) 
            {
                subCmd.addValue("range", "range"); 
                subCmd.addValue("vipRange", _range+""); 
            }
            if (_shared) 
                subCmd.addValue("shared", "shared"); 

            subCmd.setNoCmd(true);
            return subCmd;
        }
        // here we will figure out if any change has been made to
        //the VIP. If so need to return the modified config,
        // otherwise just return null

        // below we deal with the case that no change is made to the VIP
        if ((initRedVIP._range == _range)&&( _shared == initRedVIP._shared))
            return cmd;

        if (_range != 1) 
        {
            subCmd.addValue("range", "range");
            subCmd.addValue("vipRange", _range+"");
        }
        if (_shared)
            subCmd.addValue("shared", "shared");

        return subCmd;
    }

    protected void generateConfigPreview(StringBuffer sb)
    {
        Util.getStrFormated(sb, "Redundant VIP:",
                    _redundantAddress.toString(), false);
        // The range line is shown only when it is not 1.
        if (_range != 1)
            Util.getStrFormated(sb,"VIP Range:",_range+"", true);
        Util.getStrFormated(sb,"Virtual Router ID:",_vrid+"", true);
        if (_shared)
            Util.getStrFormated(sb,"Shared","", true);
    }

    /**
     * This is package-private so RedundantVIPController can read it directly.
     */
    boolean _configuredFromWizard;
}
