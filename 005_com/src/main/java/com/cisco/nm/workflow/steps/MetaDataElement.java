/*
 * Holds one metadata key and value together with the location path it belongs to; the fields are
 * set only by the constructor, and MetaDataCollection groups elements by that path.
 */
package com.cisco.nm.workflow.steps;

/** Represents a metadata key/value pair */
public class MetaDataElement {
  private String locationPath;
  private String key;
  private String value;

  public String getLocationPath() {
    return locationPath;
  }

  public String getKey() {
    return key;
  }

  public String getValue() {
    return value;
  }

  public MetaDataElement(String locationPath, String key, String value) {
    this.locationPath = locationPath;
    this.key = key;
    this.value = value;
  }
}
