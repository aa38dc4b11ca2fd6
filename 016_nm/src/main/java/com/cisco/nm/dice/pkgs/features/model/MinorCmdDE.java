/*
 * Leaf command definition carrying only a name and implementation class; CommandDefinitionFile
 * instantiates each one inside a major command and registers it under its name.
 */
package com.cisco.nm.dice.pkgs.features.model;

import com.cisco.nm.util.Log;
import com.cisco.nm.util.UtilEnv;

public class MinorCmdDE extends CommandDefinitionElement {

    public MinorCmdDE() {
    }

    public MinorCmdDE(String n, String javaImpl) {
        super(n, javaImpl);
    }

    public void print() {
        if (UtilEnv.debug) {
            Log.println("--------------------------------------------------");
            Log.println("........Minor  Command Definition Element ");
            super.print();
        }

    }
}
