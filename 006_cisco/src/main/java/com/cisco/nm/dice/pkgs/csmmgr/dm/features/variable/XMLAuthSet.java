/*
 * Set of XMLAuth constants kept as keys of _elemTab.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.variable;

import com.cisco.nm.util.enum_.SetBase;

public final class XMLAuthSet extends SetBase
{
  public XMLAuthSet()
  {
    // Captures the array current at construction, so constants added later by extendWith are not
    // in it.
    _all = XMLAuth.getAll();
  }
  public XMLAuthSet incl(XMLAuth elem)
  {
     _elemTab.put(elem, Boolean.TRUE);
     return this;
  }
  public XMLAuthSet excl(XMLAuth elem)
  {
     _elemTab.remove(elem);
     return this;
  }
  public boolean contains(XMLAuth elem)
  {
     return _elemTab.containsKey(elem);
  }
}
