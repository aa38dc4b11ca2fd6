/*
 * Stores a button code in a static field, so all instances share one value, and each new instance
 * resets it to Cancel.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.UTIL;

import java.io.Serializable;

public class Button_flag implements Serializable{
    
    public static int button_press;
     
    /** Creates a new instance of Button_flag */
    public Button_flag() 
    {
        button_press=Button_Press.Cancel;
    }
    
    public void setValue(int value)
    {
        button_press=value;
    }
    
    public int getValue()
    {
        return button_press;
    }
    
    
}
