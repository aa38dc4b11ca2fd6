/*
 * Pairs a string key with an int value; the second constructor takes them in reverse order and
 * delegates.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FWSM;

public class PortMapEntry {
  public String key;
  public int value;

  public PortMapEntry(String pn, int pnum) {
    key = pn;
    value = pnum;
  }

  public PortMapEntry(int pnum, String pn) {
    this (pn, pnum);
  }

  public String getKey() {
    return key;
  }

  public int getValue() {
    return value;
  }
}
