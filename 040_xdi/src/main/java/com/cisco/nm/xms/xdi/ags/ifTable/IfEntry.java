/*
 * Serializable record for one interface row; every field starts null until a caller sets it.
 */
package com.cisco.nm.xms.xdi.ags.ifTable;

import java.io.Serializable;

public class IfEntry implements Serializable {
  public Integer index = null; 
  public IfType type= null; 
  public String descr= null; 
  public IfStatus adminStatus= null; 
  public IfStatus operStatus= null; 
}
