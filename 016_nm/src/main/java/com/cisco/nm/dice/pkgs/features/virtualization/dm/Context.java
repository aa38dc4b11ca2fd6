/*
 * Represents one named context with its VLAN set, description and resource class. The constructor
 * checks and trims the name. equals compares the name, description, resource class and VLAN set,
 * and ignores _contextId and _contextConfigCount.
 */
package com.cisco.nm.dice.pkgs.features.virtualization.dm;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.util.IntSet;

import java.io.Serializable;

public class Context implements Serializable {
  public String _contextName;
  public IntSet _vlans = new IntSet();
  public String _descr;
  public String _resourceClass = "default";
  /**
   * Both counters start at -1 and take no part in equals.
   */
  public int _contextId = -1;
  public int _contextConfigCount = -1;

  /**
   * Two nulls count as equal for each string field, and the VLAN sets are compared with
   * IntSet.equals.
   */
  public boolean equals(Object c) {
    if (c == null) {
      return false;
    }
    if (!(c instanceof Context)) {
      return false;
    }
    Context cc = (Context)c;
    if (!compareString(_contextName, cc._contextName)) {
      return false;
    }
    if (!compareString(_descr, cc._descr)) {
      return false;
    }
    if (!compareString(_resourceClass, cc._resourceClass)) {
      return false;
    }
    if(_vlans.equals(cc._vlans)) {
      return true;
    }
    return false;
  }

  /**
   * String equality that accepts nulls: two nulls match, but a single null never matches.
   */
  private boolean compareString(String a, String b) {
    if (a == null) {
      if (b == null) {
        return true;
      } else {
        return false;
      }
    }
    if (b == null) {
      return false;
    }
    return a.equals(b);
  }

  /**
   * Names that are null or only whitespace are rejected, and the trimmed name is stored. A trimmed
   * length of 64 or more throws: 63 characters pass and 64 fail, and a name such as "  ab  " is
   * stored as "ab".
   */
  public Context(String cName) throws DiceException{
    if ((cName == null) || (cName.trim().length() == 0)) {
      throw new DiceException ("You have not specified a name for the context.");
    }
    _contextName = cName.trim();
    if (_contextName.length() >= 64)
      throw new DiceException("The Virtual Context name cannot be longer than 64 characters.");
  }

  public String getContextName() {
    return _contextName;
  }

  public String getContextResourceClass() {
    return _resourceClass;
  }

  public String getContextDescription() {
    return _descr;
  }

  public String getContextVlanString() {
    return _vlans.toString();
  }

  public int[] getContextVlans() {
    return _vlans.toArray();
  }
}
