/*
 * Major-command implementation whose only behaviour is reporting itself as major; every
 * translation method does nothing and returns false or null. It can be loaded by reflection
 * wherever a major command needs an implementation.
 */
package com.cisco.nm.dice.pkgs.features.model;

import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

public class MajorCommandJavaImpl extends Command {
    public boolean enterCommandMode(CmdValues parserCmd) {
	return false;
    }

    public boolean isMajor() {
	return true;
    }

    public Object peek(CmdValues parserCmd) {
	return null;
    }

    public boolean populateDataModelFromCLI(Object dataModel, CmdValues parserCmd) {
	return false;
    }

    public CmdValues generateCLIForCreation(ConfigValues cv, Object dataModel) {
	return null;
    }

    public void generateCLIForDeletion(ConfigValues cv, Object dataModel) {
    } 

    public CmdValues generateCLIForModification(ConfigValues cv, ModifiedObject modifiedObject) {
	return null;
    }
}
