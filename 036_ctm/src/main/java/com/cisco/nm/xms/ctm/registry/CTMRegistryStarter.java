/*
 * Command-line entry point that starts the registry server in this JVM and logs whether it came
 * up. A failure is logged, not rethrown, so main always returns normally.
 */
package com.cisco.nm.xms.ctm.registry;

import org.apache.log4j.Category;

public class CTMRegistryStarter {

    static Category  cat               = Category.getInstance("CTM.Registry");

    //Starts the registry server
    public static void main( String[] arg )  {
        try {
            CTMRegistryServer.startRegistryServer();
            cat.info("Registry Server started successfully");
        } catch(Exception e)  {
            cat.fatal("FATAL ERROR !!! Can't start Registry Server, Pl. restart" + e.getMessage());
        }
    }
}
