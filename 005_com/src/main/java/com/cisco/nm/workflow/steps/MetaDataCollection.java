/*
 * Groups metadata key/value elements by location path in a map from path to list.
 * MetaDataProperties gives a per-path view for reading typed values and for writing only values
 * that differ from their defaults. Written entries reach the collection only when they are passed
 * to addMetaDataProperties, which files each element under its own path. Booleans are stored as
 * "yes"/"no" and ints as decimal text. Getters fall back to the default when a key is absent, so
 * default values round-trip without being stored.
 */
package com.cisco.nm.workflow.steps;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/** A collection of metadata */
public class MetaDataCollection {
  /**
   * Each path maps to its elements in insertion order; duplicate keys are allowed.
   */
  private Map<String, List<MetaDataElement>> map;

  public static class MetaDataProperties {
    private List<MetaDataElement> contents;
	private String locationPath;

    public MetaDataProperties(String locationPath) {
      contents = new ArrayList<MetaDataElement>();
	  this.locationPath = locationPath;
    }

    /**
     * Wraps an existing list directly, which is null when the path has no metadata; getters then
     * return null or the default.
     */
    private MetaDataProperties(String locationPath, List<MetaDataElement> contents) {
      this.contents = contents;
	  this.locationPath = locationPath;
    }

    /**
     * Matching keys are returned sorted by key. A repeated key keeps its last value, and null is
     * returned instead of an empty map when nothing matches.
     */
    public Map<String, String> getStringValues(String prefix) {
      if (contents == null) {
        return null;
      }
      Map<String, String> result = new TreeMap<String, String>();
      for (MetaDataElement element : contents) {
        if (element.getKey().startsWith(prefix)) {
          result.put(element.getKey(), element.getValue());
        }
      }
      if (result.isEmpty()) {
        return null;
      }
      return result;
    }

    public void setStringValues(Map<String, String> result) {
	  if (result == null || result.isEmpty()) {
        return;
      }
      for (Map.Entry<String, String> entry : result.entrySet()) {
		contents.add(new MetaDataElement(locationPath, entry.getKey(), entry.getValue()));
      }
    }

    /**
     * With duplicate keys, the first stored element wins.
     */
    public String getStringValue(String key, String defaultValue) {
      if (contents == null) {
        return defaultValue;
      }
      for (MetaDataElement element : contents) {
        if (element.getKey().equals(key)) {
          return element.getValue();
        }
      }
      return defaultValue;
    }

    public void setStringValue(String key, String value, String defaultValue) {
      if (value == null || value.equals(defaultValue)) {
        return;
      }
      contents.add(new MetaDataElement(locationPath, key, value));
    }

    public int getIntValue(String key, int defaultValue) {
      String strValue = getStringValue(key, null);
      if (strValue == null) {
        return defaultValue;
      }
      // Stored text that is not an integer makes parseInt throw NumberFormatException to the
      // caller.
      return Integer.parseInt(strValue);
    }

    public void setIntValue(String key, int value, int defaultValue) {
      if (value == defaultValue) {
        return;
      }
      contents.add(new MetaDataElement(locationPath, key, ""+value));
    }

    public boolean getBoolValue(String key, boolean defaultValue) {
      String strValue = getStringValue(key, null);
      if (strValue == null) {
        return defaultValue;
      }
      // Any stored text other than exactly "yes" reads as false.
      return strValue.equals("yes");
    }

    public void setBoolValue(String key, boolean value, boolean defaultValue) {
      if (value == defaultValue) {
        return;
      }
      contents.add(new MetaDataElement(locationPath, key, value ? "yes" : "no"));
    }
  }

  public MetaDataCollection() {
    map = new HashMap<String, List<MetaDataElement>>();
  }

  public void addMetaDataElement(MetaDataElement element) {
    String path = element.getLocationPath();
    // The list is taken out and put back under the same path, and a new list is created for the
    // first element of a path.
    List<MetaDataElement> contents = map.remove(path);
    if (contents == null) {
      contents = new LinkedList<MetaDataElement>();
    }
    contents.add(element);
    map.put(path, contents);
  }

  public List<MetaDataElement> getMetaData(String path) {
    return map.get(path);
  }

  public void addMetaDataProperties(MetaDataProperties properties) {
    if (properties.contents == null || properties.contents.isEmpty()) {
      return;
    }
    // Iterating over a copy matters when the properties wrap the list already held in the map:
    // adding to that list during iteration would otherwise throw ConcurrentModificationException.
    for (MetaDataElement element : new ArrayList<MetaDataElement>(properties.contents)) {
      addMetaDataElement(element);
    }
  }

  public MetaDataProperties getMetaDataProperties(String path) {
    List<MetaDataElement> elements = getMetaData(path);
	MetaDataProperties properties = new MetaDataProperties(path, elements);
    return properties;
  }

  /**
   * Get all the locations that have metadata
   *
   * @return the set of all the location path strings.
   */
  public Set<String> getLocationPaths() {
    // HashMap.keySet is a live view backed by the map, in no particular order.
    return map.keySet();
  }
}
