package com.cisco.nm.dcm.cs.platform.ha.manager;

import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.cs.platform.log.LoggingService;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Shared utility set.
 */
public class HaUtil {
    /**
     * This field is public and not final, so it can be reassigned.
     */
    public static String _id = "$Header$";

    public static int VSS_LOCAL_CONFIG = 0;
    public static int VSS_GLOBAL_CONFIG = 1;
    public static int VSS_LOGGING_CONFIG = 2;

    /**
     * Return a formatted version of the array.  Intended for use
     * during debugging/logging.
     */
    public static String toString(final Object[] array) {
        if (array == null) {
            return null;
        }

        StringBuffer s = new StringBuffer();
        s.append('[');

        for (int i=0; i<array.length; i++) {
            // A null element prints as "null". Nested Object arrays are formatted recursively;
            // other elements, including primitive arrays, use their own toString.
            if (array[i] instanceof Object[]) {
                s.append(HaUtil.toString((Object[])array[i]));
            }
            else {
                s.append(String.valueOf(array[i]));
            }

            if (i < array.length-1) {
                // Elements are separated by dots, so {1,2} formats as "[1.2]".
                s.append('.');
            }
        }

        s.append(']');
        return s.toString();
    }


    /**
     * Returns true if debug logging is enabled.
     */
    public static boolean debugEnabled() {
        return logger.isLogEnabled(Level.Debug);
    }


    /**
     * Log a debug message to the core logger.
     */
    public static void debug(String message) {
        logger.debug(message);
    }


    /**
     * Return the core central logger used by this class.  Intended
     * to provide method for non-public classes in this package to
     * extend the logging.
     */
    public static LoggingService getLogger() {
        return logger;
    }


    /**
     * Replace all backward slashes ('\') with forward slashes ('/')
     * only if necessary.
     */
    public static String fixSlashes(String path) {
        // Returns the same instance when there are no backslashes. A null path throws.
        if (path.indexOf('\\') < 0) {
            return path;
        }

        StringBuffer text = new StringBuffer(path);
        for (int i=0; i<path.length(); i++) {
            if (text.charAt(i) == '\\') {
                text.setCharAt(i, '/');
            }
        }

        return text.toString();
    }


    /**
     * Return a formatted version of the array.  Intended for use
     * during debugging/logging.
     */
    public static String toString(final boolean[] array) {
        if (array == null) {
            return null;
        }

        StringBuffer s = new StringBuffer();
        s.append('[');

        for (int i=0; i<array.length; i++) {
            s.append(array[i]);

            if (i < array.length-1) {
                s.append('.');
            }
        }

        s.append(']');
        return s.toString();
    }


    /**
     * Return a formatted version of the array.  Intended for use
     * during debugging/logging.
     */
    public static String toString(final int[] array) {
        if (array == null) {
            return null;
        }

        StringBuffer s = new StringBuffer();
        s.append('[');

        for (int i=0; i<array.length; i++) {
            s.append(array[i]);

            if (i < array.length-1) {
                s.append('.');
            }
        }

        s.append(']');
        return s.toString();
    }


    /**
     * Return a formatted string representing a Collection of
     * classes.  This method uses the resulting toString
     * method of each class in the collection using the
     * same style as {@link java.util.Set;}
     */
    public static String toString(final Collection collection) {
        if (collection == null) {
            return "null";
        }

        StringBuffer s = new StringBuffer();
        Iterator iter = collection.iterator();

        s.append('{');
        while (iter.hasNext()) {
            // A null element throws NullPointerException.
            s.append(iter.next().toString());
            if (iter.hasNext()) {
                s.append(',');
            }
        }
        s.append('}');

        return s.toString();
    }

    /**
     * Return a formatted string representing a Map of
     * classes.  This method uses the resulting toString
     * method of each class in the collection using the
     * same style as {@link java.util.Set;}
     */
    public static String toString(final Map map) {
        if (map == null) {
            return "null";
        }

        StringBuffer s = new StringBuffer();
        Iterator iter = map.entrySet().iterator();

        s.append('{');
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry)iter.next();

            // A null key or value prints as "null".
            s.append(entry.getKey() + "->");
            s.append(String.valueOf(entry.getValue()));
            if (iter.hasNext()) {
                s.append(',');
            }
        }
        s.append('}');

        return s.toString();
    }

    /**
     * Return true if the string is most likely a dotted IP address, or false
     * if not.  There must be four octets, each a number from 0 to 255.
     */
    public static boolean isIp(String ip) {
        // Parse dots
        int start = 0;
        int octets = 0;
        for (int i=0; i<ip.length(); i++) {
            // The last character also closes an octet, so a trailing dot is not counted as a fifth
            // octet. A trailing dot, as in "1.2.3.4.", is rejected after the loop.
            if (ip.charAt(i) == '.' || (i == ip.length()-1)) {
                octets++;
                // At a dot, the octet ends before the dot. At the end of the string, it includes
                // the last character.
                String octet = ip.substring(start, (ip.charAt(i) == '.' ? i : i+1));
                try {
                    // An empty octet, as in "1..2.3", fails to parse and returns false.
                    int n = Integer.parseInt(octet);
                    if (n < 0 || n > 255) {
                        return false;
                    }
                }
                catch (Exception ex) {
                    return false;
                }
                start = i+1;
            }
        }

        // Make sure 4 octets
        if (octets != 4 || ip.endsWith(".")) { return false; }

        return true;
    }


    /**
     * Split up a fully qualified class name into just class.
     * Designed to simplify logger readability. If a dot (.) is not found,
     * the string passed in should be returned.
     *
     * @param name fully qualified or partially qualified class name
     */
    public static String shortenClassName(String name) {
        int index = name.lastIndexOf('.');
        if (index >= 0) {
            // For example, "a.b.Foo" becomes "Foo", and a trailing dot yields an empty string.
            name = name.substring(index + 1);
        }
        return name;
    }

    /**
     * Core logger reference
     */
    private static LoggingService logger = Logger.getLogger("/sw/ha");

    /**
     * Indicate that an HA object does not have further details to report.
     */
    public static final String NO_ALARM_DETAILS = "No further details are available.";


    /**
     * Prints the list of HA classes that have main methods displaying
     * debug information.
     */
    public static void main(String[] args) {
        System.out.println("The following HA objects have main methods that display debug information:");
        System.out.println("  com.inkra.mgmt.ha.chassis.Chassis");
        System.out.println("  com.inkra.mgmt.ha.recovery.HaRecovery");
    }

}
