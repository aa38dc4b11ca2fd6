/*
 * Keeps a static registry from context names to CliPollerBase implementation classes, filled by
 * addCliPoller, and builds a new poller instance by reflection on each getCliPoller call.
 */
package com.cisco.nm.dcm.cs.ems.erl.poller.cli;

import java.lang.reflect.Constructor;
import java.util.HashMap;

public class CliPollerFactory {
    static HashMap<String, Class> cliPollers = new HashMap<String, Class> ();

    public static CliPollerBase getCliPoller(String contextName) {
        Class c = null ;
        // "Admin" matches in any letter case; every other name, null included, uses the class
        // registered under "virtual-context".
        if (contextName != null && contextName.equalsIgnoreCase("Admin")) {
            c = cliPollers.get("Admin");
        }
        else
            c = cliPollers.get("virtual-context");
        try {
            // Needs a public no-argument constructor. A missing registration or a failing
            // constructor is printed and rethrown as a RuntimeException.
            Constructor <CliPollerBase> ctor = c.getConstructor();
            return ctor.newInstance();
        } catch (Exception ex) {
             ex.printStackTrace();
             throw new RuntimeException("Can't get Cli Poller: " + ex, ex);
        }
    }

    public static void addCliPoller(String contextName, Class cliPollerClass) {
        cliPollers.put(contextName, cliPollerClass);
    }

}
