/*
 * Stores InterfaceConfigMode constants as keys of _elemTab, with incl and excl returning this for
 * chaining. _all is the getAll() array current at construction, so constants that extendWith adds
 * afterwards are not in it.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

public final class InterfaceConfigModeSet
  extends com.cisco.nm.util.enum_.SetBase
{
  public InterfaceConfigModeSet                  (                          ) { super(); _all = InterfaceConfigMode.getAll(); }
  public InterfaceConfigModeSet /* extends */        incl     (InterfaceConfigMode v ) { _elemTab.put   (v, Boolean.TRUE); return this; }
  public InterfaceConfigModeSet /* extends */        excl     (InterfaceConfigMode v ) { _elemTab.remove(v               ); return this; }
  public        boolean   /* extends */   contains (InterfaceConfigMode v ) { return _elemTab.containsKey(v);       }
}
