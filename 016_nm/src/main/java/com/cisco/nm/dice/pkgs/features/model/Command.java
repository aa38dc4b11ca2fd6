/*
 * Abstract base for a command's Java implementation. Subclasses say whether they are major and
 * translate between parsed CLI values and a data model, for creation, deletion and modification.
 * CommandDefinitionFile builds them by reflection, so each needs a public no-argument constructor.
 */
package com.cisco.nm.dice.pkgs.features.model;

import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

public abstract class Command {
    public final static String MAJOR = "MAJOR COMMAND";
    public final static String MINOR = "MINOR COMMAND";

    // Define abstract methods ....
    public abstract boolean isMajor();

    /**
     * By default no command mode is entered and peek yields null, so only subclasses that need
     * these override them.
     */
    public boolean enterCommandMode(CmdValues parserCmd) {
        return false;
    }

    public Object peek(CmdValues parserCmd) {
        return null;
    }

    public abstract boolean populateDataModelFromCLI(Object dataModel, CmdValues parserCmd);
    public abstract CmdValues generateCLIForCreation(ConfigValues cv, Object dataModel);
    public abstract void generateCLIForDeletion(ConfigValues cv, Object dataModel);
    public abstract CmdValues generateCLIForModification(ConfigValues cv, ModifiedObject modifiedObject);
}
