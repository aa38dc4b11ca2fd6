/*
 * Combo field labelled Mask: that lists dotted netmasks, the defaults unless given a non-null
 * array.
 */
package com.cisco.nm.uid.dapi;

import com.cisco.nm.uid.base.ComboFieldBD;

public class NetmaskComboField extends ComboFieldBD
{
  public NetmaskComboField()
  {
    this(null);
  }
  
  public NetmaskComboField(String[] initialValues)
  {
    if (initialValues != null)
      netmask=initialValues;
    this.add(netmask);
    this._alias="Mask:";
    // Width is sized from the widest default mask plus padding.
    this.setWidth("255.255.255.255    ");
  }
  
  public String[] netmask = 
                        {"0.0.0.0","255.0.0.0","255.255.0.0","255.255.255.0",
                         "255.255.255.255"}; 
}
