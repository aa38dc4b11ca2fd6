/*
 * Integer codes for dialog buttons, from Cancel 0 to Rollback 3.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.UTIL;

import java.io.Serializable;

public 
class Button_Press implements Serializable 
{
  public static final int Cancel=0;
  public static final int Ok=1;
  public static final int Commit=2;
  public static final int Rollback=3;
  
    
  }
