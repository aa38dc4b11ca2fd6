package com.cisco.nm.cvw.devpkgs.Cat6000.UTIL;

import java.io.Serializable;

/**
 * Stores a cancel flag in a static field shared by all instances; constructing any instance resets
 * it to false, even after a set.
 */
public class Cancel_flag implements Serializable{
    
    public static boolean cancel_press;
     
    /** Creates a new instance of Cancel_flag */
    public Cancel_flag() 
    {
        cancel_press=false;
    }
    
    public void setValue(boolean value)
    {
        cancel_press=value;
    }
    
    public boolean getValue()
    {
        return cancel_press;
    }
    
    
}
