/*
 * Combo column whose choices are a list of dotted netmasks, replaceable through the constructor;
 * each appended value carries the whole list plus either a chosen index or an ad hoc entry.
 */
package com.cisco.nm.uid.dapi;

import com.cisco.nm.uid.base.ComboColumnBD;
import com.cisco.nm.uid.base.ComboValue;

public class NetmaskComboColumn extends ComboColumnBD
{
  public NetmaskComboColumn()
  {
    // Null keeps the default five masks.
    this(null);
  }
  
  public NetmaskComboColumn(String[] initialValues)
  {
    if (initialValues != null)
      netmask=initialValues;
  }
  
  public void appVal(int index) {
    ComboValue c= new ComboValue();
    c.add(netmask);
    c._index=index;
    appVal(c);
  }
  public void appVal(String adhocValue) {
    ComboValue c= new ComboValue();
    c.add(netmask);
    c.add(adhocValue);
    c.setAdhocVal(adhocValue);
    appVal(c);
  }
  public String[] netmask =
                       {"0.0.0.0","255.0.0.0","255.255.0.0","255.255.255.0",
                        "255.255.255.255"}; 
}
