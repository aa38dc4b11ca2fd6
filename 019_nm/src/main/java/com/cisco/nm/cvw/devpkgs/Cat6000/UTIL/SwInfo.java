/*
 * Parses a version string into major and minor integers.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.UTIL;

import java.io.Serializable;

public class SwInfo implements Serializable
{
    public int hiVer, loVer;
    /**
     * Needs a '.' before a '('. For example, "12.1(3)" gives hiVer 12 and loVer 1; other shapes
     * make substring or parseInt throw.
     */
    public SwInfo (String ver_string) {
        int i;
        
        i = ver_string.indexOf('.');
        hiVer = Integer.parseInt(ver_string.substring(0,i));
        loVer = Integer.parseInt(ver_string.substring(i+1,ver_string.indexOf('(')));        
    }
}
