/*
 * Maps an interface's normalization flag to a single normalization CLI command and back. Parsing
 * clears the flag for a no form and sets it otherwise. Creation emits a command only when the flag
 * is off. Modification emits one only when the flag differs between current and backup. The
 * command carries no values; its meaning lies entirely in its action, 1 for enabled and 2 for
 * disabled.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli;

import com.cisco.nm.dice.pkgs.features.model.Command;
import com.cisco.nm.dice.pkgs.features.model.ModifiedObject;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.Interface;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.VlanInterface;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

/* NormalizationCmd Command class
 *
 * N New                         - 1
 * D Delete                      - 2
 */

public class NormalizationCmd extends Command {

    public boolean isMajor(){
        return false;
    }

    // Populates dataModel from cmd.
    public boolean populateDataModelFromCLI(Object dataModel, CmdValues cmd) {
        if (dataModel == null || cmd == null)
            return false;

        if (!(dataModel instanceof Interface)) {
            return false;
        }

        VlanInterface vlan = (VlanInterface)dataModel;

        String cmdName = cmd.getCmdName();
        if (cmdName == null) {
            return false;
        }

        if (cmdName.equals("normalization")) {
            // A "no normalization" line clears the flag; the bare line sets it.
            if (cmd.isNoCmd()) {
                vlan._isNormalization = false;
            }
            else {
                vlan._isNormalization = true;
            }
            return true;
        }

        return false;
    }

    // Generates a normalization CmdValues; the action follows the normalization flag
    private CmdValues generateCLI(ConfigValues cvs, boolean normalization, int action) {
        CmdValues cmd = new CmdValues("normalization");
        if (normalization)
            cmd.setAction(1);
        else
            cmd.setAction(2);
        
        return cmd;
    }

    public CmdValues generateCLIForCreation(ConfigValues cv, Object dataModel) {
        if (cv == null || dataModel == null)
            return null;

        if (!(dataModel instanceof Interface))
            return null;

        VlanInterface v = (VlanInterface)dataModel;

        // An enabled flag needs no command at creation, so only a disabled interface produces
        // output, with action 2.
        if (v._isNormalization)
            return null;

        return generateCLI(cv, false, 2);
    }

    public void generateCLIForDeletion(ConfigValues cv, Object dataModel) {
    }

    public CmdValues generateCLIForModification(ConfigValues cv, ModifiedObject mo) {
        if (cv == null)
            return null;

        if ( !(mo._current instanceof Interface) || !(mo._backup instanceof Interface))
            return null;

        VlanInterface current = (VlanInterface)mo._current;
        VlanInterface backup = (VlanInterface)mo._backup;

        // Only a flip produces a command. Turning on from off gives action 1, and turning off from
        // on gives action 2 through the false flag. Equal flags give null.
        if (current._isNormalization && !backup._isNormalization)
            return generateCLI(cv, true, 1);
        else if (!current._isNormalization && backup._isNormalization)
            return generateCLI(cv, false, 1);
        else
            return null;
    }
}
