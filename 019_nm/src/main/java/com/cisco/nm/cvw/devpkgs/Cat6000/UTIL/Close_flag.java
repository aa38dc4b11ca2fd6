package com.cisco.nm.cvw.devpkgs.Cat6000.UTIL;

import java.io.Serializable;

/**
 * Stores a close flag in a static field shared by all instances; each new instance resets it to
 * false.
 */
public class Close_flag implements Serializable{
    
    public static boolean closeFlag;

    /** Creates a new instance of Close_flag */
    public Close_flag() 
    {
        closeFlag=false;
    }
    
    public void setValue(boolean value)
    {
        closeFlag=value;
    }
    
    public boolean getValue()
    {
        return closeFlag;
    }
}
