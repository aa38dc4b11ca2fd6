/*
 * Maps the icmp-guard CLI command to and from the _isIcmpGuardEnable flag of a VlanInterface.
 * Parsing sets the flag true for the plain command and false for its "no" form. Creation emits a
 * command only when the flag is false. Modification emits one only when the flag differs between
 * the backup and current objects. Generated commands use action 1 when enabling and action 2
 * otherwise, and deletion produces nothing.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli;

import com.cisco.nm.dice.pkgs.features.model.Command;
import com.cisco.nm.dice.pkgs.features.model.ModifiedObject;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.VlanInterface;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

public class IcmpGuardEnableCmd extends Command {
    
    //  icmp-guard data model information obtained from CLI
    public boolean populateDataModelFromCLI(Object dataModel, 
                                            CmdValues cmd) {
        if (dataModel == null || cmd == null) {
            return false;
        }
        // Models that are not a VlanInterface are rejected with false and left untouched.
        if (!(dataModel instanceof VlanInterface)) {
            return false;
        }
        VlanInterface vlan = (VlanInterface) dataModel;
        String cmdName = cmd.getCmdName();
        
        if (cmdName == null) {
            return false;
        }
              
        if (cmdName.equals("icmp-guard")) {  // "no icmp-guard" is handled here too.
            // For example "no icmp-guard" clears the flag, while plain "icmp-guard" sets it.
            if (cmd.isNoCmd()){
                vlan._isIcmpGuardEnable = false;
            }else{
                vlan._isIcmpGuardEnable = true;
            }
            return true;
        }
        // Any other command name returns false without changing the model.
        return false;
    }

    public boolean isMajor(){
        return false; 
    }
    
    /*
     * This is a generic method to generate icmp-guard CLI
     */
    private CmdValues generateCLI(boolean enable, int CLDPType) {
        // Only the enable argument shapes the result: true gives action 1, false gives action 2,
        // and the command name is always "icmp-guard".
        CmdValues cmd = new CmdValues("icmp-guard");
        if (enable) {
            cmd.setAction(1);
        } else {
            cmd.setAction(2);
        }
        return cmd;
    }
    
    public CmdValues generateCLIForCreation(ConfigValues cv,
                                            Object dataModel) {
        if (cv == null || dataModel == null) {
            return null;
        }
        if (!(dataModel instanceof VlanInterface)) {
            return null;
        }
        /*
         * An enabled icmp-guard needs no command at creation; only the
         * disabled state is generated.
         */
        VlanInterface v = (VlanInterface)dataModel;
        if (v._isIcmpGuardEnable == true) {
            return null;
        }
        // The flag is known to be false here, so this always yields the action-2 command.
        return generateCLI(v._isIcmpGuardEnable, 1);
    }
    
    public void generateCLIForDeletion(ConfigValues cv,
                                       Object dataModel) {
        return ;
    }

    /*
     * Modify methods
     */
    public CmdValues generateCLIForModification(ConfigValues cv,
                                                ModifiedObject mo) {
        if (cv == null) {
            return null;
        }
        // Both snapshots must be VlanInterface; otherwise null is returned and no command is
        // produced.
        if ((mo._current instanceof VlanInterface) &&
            (mo._backup instanceof VlanInterface)) {
            VlanInterface current = (VlanInterface) mo._current;
            VlanInterface backup = (VlanInterface) mo._backup;
            // For example backup false and current true gives an action-1 command, the reverse
            // gives action 2, and equal flags fall through to null.
            if ((current._isIcmpGuardEnable == true) && 
                (backup._isIcmpGuardEnable == false)) {
                return generateCLI(true, 1);
            }
            if ((current._isIcmpGuardEnable == false) && 
                (backup._isIcmpGuardEnable == true)) {
                return generateCLI(false, 1);
            }
            // the other combination is not be able to cause modification!!
            return null;
        }
        return null;   // error
    }


} /* end class */
