/*
 * Reports the engine generation by searching the version name, cached once at class load, for "5."
 * or "6.".
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.UTIL;

import com.cisco.nm.cvw.Version;

import java.io.Serializable;

public class EngineVersion implements Serializable
{
    private static final String EV = Version.name();
    
    /**
     * The match can fall anywhere in the name, so a name like "6.5.1" makes both checks true.
     */
    public static boolean isfiveEngine() {
        if (EngineVersion.EV.indexOf("5.")!= -1 )
            return true;
        else return false;
    }
    public static boolean isSixEngine() {
        if (EngineVersion.EV.indexOf("6.")!= -1)
            return true;
        else return false;
    }
}
