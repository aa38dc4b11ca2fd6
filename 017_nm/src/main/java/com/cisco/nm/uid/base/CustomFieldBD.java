/*
 * A field that holds raw custom visual bytes; getStringVal always returns "CustomField".
 */
package com.cisco.nm.uid.base;

// CustomField
public class CustomFieldBD extends FieldBD  {
  public byte[] _customVisualBytes = null;

  public String getStringVal() { return "CustomField"; }
}
