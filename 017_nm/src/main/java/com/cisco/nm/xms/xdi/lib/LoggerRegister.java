/*
 * Keeps one Logger per thread, and threads created later start with their parent's logger.
 */
package com.cisco.nm.xms.xdi.lib;

import com.cisco.nm.xms.xdi.dapi.Logger;

public class LoggerRegister {
    private static InheritableThreadLocal currentLogger = new InheritableThreadLocal();

    public static void setLogger(Logger l) {
        if (currentLogger == null) {
            currentLogger = new InheritableThreadLocal();
        }
        currentLogger.set(l);
    }

    public static Logger getLogger() {
        return getLogger(true);
    }

    public static Logger getLogger(boolean defaultInstance) {
        if (currentLogger == null) {
            currentLogger = new InheritableThreadLocal();
        }
        // With no logger set, each call prints the error again. When defaultInstance is true it
        // returns a new ConsoleLogger that is not stored; when it is false it returns null.
        Logger l =  (Logger)currentLogger.get();
        if (l == null) {
            System.out.println("Error - No current logger set");
            if (defaultInstance) {
                System.out.println("Returning default Console logger implementation");
                l = new ConsoleLogger();
            } else {
                l = null;
            }
        }
        return l;
    }
}
