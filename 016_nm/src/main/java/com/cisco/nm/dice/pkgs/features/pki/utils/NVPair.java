/*
 * Parses one text line into a name and an optional value, and can own a nested NVRecord of child
 * pairs so that pairs form a tree. The sub-pair lookups delegate to that NVRecord and return null
 * while no child record exists, and toString prints the tree indented one space per level.
 */
package com.cisco.nm.dice.pkgs.features.pki.utils;

import com.cisco.nm.util.Log;

import java.util.StringTokenizer;

public class NVPair {
  public String    name;
  public String    value;
  public String    delimiter = "";
  public NVRecord  subNVPairs;

  public NVPair() {
  }

  public NVPair(String line, String delimiter) {
    this(line, delimiter, false);
  }

  /**
   * With no delimiter the whole line becomes the name; it is lowercased and trimmed unless
   * preserveCase is set, in which case it is kept as given.
   */
  public NVPair(String line, String delimiter, boolean preserveCase) {
    if(delimiter == null) {
      name = (preserveCase ? line : line.toLowerCase().trim());
    } else {
      init(line, delimiter, preserveCase);
    }
  }

  void init(String line, String delimiter) {
    init(line, delimiter, false);
  }

  void init(String line, String delimiter, boolean preserveCase) {
    this.delimiter = delimiter;

    try {
      // Delimiter characters act as a set and only the first two tokens are kept, so "Mode: a: b"
      // with ":" gives name "mode" and value "a".
      StringTokenizer st = new StringTokenizer(line.trim(), delimiter);

      String token = st.nextToken();
      name = (preserveCase ? token.trim() : token.toLowerCase().trim());

      if (st.hasMoreTokens()) {
        value = st.nextToken().trim();
      }
    }
    catch(Exception ex) {
      Log.printStackTrace(ex);
    }
  }

  public int getIntValue() throws Exception {
    return Integer.parseInt(value);
  }

  public NVRecord getSubNVPairs() {
    // Created on first request so leaf pairs carry no record.
    if(subNVPairs == null) {
      subNVPairs = new NVRecord();
    }

    return subNVPairs;
  }

  public NVPair getSubNVPair(String name) {
    return getSubNVPair(name, false);
  }

  public NVPair getSubNVPair(String name, boolean exactMatch, boolean searchSubRecords) {
    if(subNVPairs == null) {
      return null;
    }

    return subNVPairs.getNVPair(name, exactMatch, searchSubRecords);
  }

  public NVPair getSubNVPair(String name, boolean exactMatch) {
    if(subNVPairs == null) {
      return null;
    }

    return subNVPairs.getNVPair(name, exactMatch);
  }

  public String getSubNVValue(String name) {
    return getSubNVValue(name, false);
  }

  public String getSubNVValue(String name, boolean exactMatch) {
    NVPair subNVPair = getSubNVPair(name, exactMatch);

    if (subNVPair != null) {
      return subNVPair.value;
    }

    return null;
  }

  public NVPair getSubNVPair(String[] path) {
    return getSubNVPair(path, false);
  }

  public NVPair getSubNVPair(String[] path, boolean exactMatch) {
    if(subNVPairs == null) {
      return null;
    }

    return subNVPairs.getNVPair(path, exactMatch);
  }

  public String toString() {
      return toString("");
  }

  public String toString(String indent) {
    StringBuffer sb = new StringBuffer();

    sb = sb.append(indent + name +
        (value != null ? delimiter + value : "")).append("\n");

    if(subNVPairs != null) {
      sb.append(subNVPairs.toString(indent + " "));
    }
    return sb.toString();
  }
}
