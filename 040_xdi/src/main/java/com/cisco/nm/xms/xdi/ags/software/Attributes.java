/*
 * Stores string attribute values keyed by ImageConstant in a Hashtable. A missing key reads back
 * as null, and because Hashtable rejects nulls, setting a null name or value throws.
 */
package com.cisco.nm.xms.xdi.ags.software;

import com.cisco.nm.xms.xdi.ags.imageparser.ImageConstant;

import java.util.Enumeration;
import java.util.Hashtable;

public class Attributes {
  private Hashtable _attributes = new Hashtable();

  public String getAttributeValue(ImageConstant attributeName) {
    return (String)_attributes.get(attributeName);
  }

  public void setAttributeValue(ImageConstant attributeName, String attributeValue) {
    _attributes.put(attributeName, attributeValue);
  }

  /**
   * Sizes the array from the current entry count and fills it from the key enumeration, so the
   * order follows the Hashtable rather than insertion.
   */
  public ImageConstant[] getKeys() {
    int size = _attributes.size();
    ImageConstant[] keys = new ImageConstant[size];
    int i = 0;

    Enumeration attrKeys = _attributes.keys();
    while (attrKeys.hasMoreElements()) {
      keys[i++] = (ImageConstant)attrKeys.nextElement();
    }
    return keys;
  }

  public String removeAttribute(ImageConstant attributeName) {
    return ((String)_attributes.remove(attributeName));
  }
}
