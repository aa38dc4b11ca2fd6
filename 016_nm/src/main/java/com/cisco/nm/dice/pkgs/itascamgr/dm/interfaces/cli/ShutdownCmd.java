/*
 * Maps an interface's admin status to the shutdown CLI command and back. A "no shutdown" line sets
 * the status up, and a bare "shutdown" sets it down. generateCLI turns its boolean into the
 * command's action: 1 for shutdown, 2 for no shutdown. Creation emits a command only for an
 * interface that is not down. Modification emits one only when the status differs from the backup.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli;

import com.cisco.nm.dice.pkgs.features.interfaces.dm.AdminStatus;
import com.cisco.nm.dice.pkgs.features.model.Command;
import com.cisco.nm.dice.pkgs.features.model.ModelUtil;
import com.cisco.nm.dice.pkgs.features.model.ModifiedObject;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.Interface;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

/* ShutdownCmd Command class
 *
 * N New                         - 1
 * D Delete                      - 2
 */

public class ShutdownCmd extends Command {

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

        Interface vlan = (Interface)dataModel;

        String cmdName = cmd.getCmdName();
        if (cmdName == null) {
            return false;
        }

        if (cmdName.equals("shutdown")) {
            if (cmd.isNoCmd()) {
                vlan._adminStatus = AdminStatus.up;
            }
            else {
                vlan._adminStatus = AdminStatus.down;
            }
            return true;
        }

        return false;
    }

    // Generates a shutdown CmdValues; the action follows the shutdown flag
    private CmdValues generateCLI(ConfigValues cvs, boolean shutdown, int action) {
        CmdValues cmd = new CmdValues("shutdown");
        if (shutdown)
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

        Interface v = (Interface)dataModel;

        // _adminStatus must be non-null here. Any status other than down, e.g. up, produces a "no
        // shutdown" command with action 2.
        if (v._adminStatus.equals(AdminStatus.down))
            return null;
        else
            return generateCLI(cv, false, 2);
    }

    public void generateCLIForDeletion(ConfigValues cv, Object dataModel) {
    }

    public CmdValues generateCLIForModification(ConfigValues cv, ModifiedObject mo) {
        if (cv == null)
            return null;

        if ( !(mo._current instanceof Interface) || !(mo._backup instanceof Interface))
            return null;

        Interface current = (Interface)mo._current;
        Interface backup = (Interface)mo._backup;

        // Only a change in admin status produces a command; equal statuses return null.
        if (!ModelUtil.objectEqual(current._adminStatus, backup._adminStatus)) {
            if (current._adminStatus != null) {
                boolean shutdown = false;
                // A current status of down gives shutdown with action 1; any other value gives "no
                // shutdown" with action 2.
                if (current._adminStatus.equals(AdminStatus.down))
                    shutdown = true;
                else
                    shutdown = false;

                return generateCLI(cv, shutdown, 1);
            }
            else {
                // With no current status, the command is derived from the backup in reverse. A
                // backup of down yields action 2, and any other backup status yields action 1; a
                // null backup status here throws NullPointerException.
                boolean shutdown = false;
                if (backup._adminStatus.equals(AdminStatus.down))
                    shutdown = false;
                else
                    shutdown = true;

                return generateCLI(cv, shutdown, 1);
            }
        }
        else
            return null;
    }
}
