/*
 * Holds a chainable set of EnableARPMode constants as keys of _elemTab. The constructor keeps the
 * getAll() array current at that moment, so entries that extendWith adds later are absent from an
 * existing set's _all.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

public final class EnableARPModeSet
  extends com.cisco.nm.util.enum_.SetBase
{
  public EnableARPModeSet                  (                          ) { super(); _all = EnableARPMode.getAll(); }
  public EnableARPModeSet /* extends */        incl     (EnableARPMode v ) { _elemTab.put   (v, Boolean.TRUE); return this; }
  public EnableARPModeSet /* extends */        excl     (EnableARPMode v ) { _elemTab.remove(v               ); return this; }
  public        boolean   /* extends */   contains (EnableARPMode v ) { return _elemTab.containsKey(v);       }
}
