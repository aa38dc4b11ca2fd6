/*
 * An extensible enumeration of service types. It has thirteen fixed constants with values 0 to 12,
 * which are looked up by value in _ValueMap, listed in order in _All, and found by label through
 * _LabelMap, which is built lazily from _All. extendWith appends entries at run time. The lookup
 * methods resolve an entry by value, by label or by position in _All.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class SvcDeviceType extends DescrBase {
  static final long serialVersionUID = -4763238605719389509L;

  /**
   * Must be initialized before the constants below, because static fields initialize in textual
   * order and each constant's constructor passes this map to the base class.
   */
  private static Map _ValueMap = new HashMap();
  private static Map _LabelMap = null;

  private SvcDeviceType() {
  }

  private SvcDeviceType(int value, String label, String descr) {
    super(_ValueMap, value, label, descr);
  }

  /**
   * Appends one entry per label. values[i] is used while it exists; after that, the value counts
   * up from the previous one, starting from the current last entry. For example, values {20} with
   * labels {a, b} gives a the value 20 and b the value 21. A value already held under the same
   * label is skipped silently. A value held under another label, or a label already in use,
   * throws. Only the descrs[i] that exist are set.
   */
  public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception {
    if (_LabelMap == null)
      _LabelMap = constructLabelMap(_All);
    SvcDeviceType[] tmp = new SvcDeviceType[_All.length + labels.length];
    System.arraycopy(_All, 0, tmp, 0, _All.length);
    int dst = _All.length;
    int value = _All[_All.length - 1]._value;
    for (int i = 0; i < labels.length; i++) {
      String label = labels[i];
      if (i < values.length)
        value = values[i];
      else
        value++;
      SvcDeviceType e = new SvcDeviceType();
      e._value = value;
      e._label = label;
      // The index is the number of values registered so far.
      e._index = _ValueMap.size();
      if (i < descrs.length)
        e._descr = descrs[i];
      Object o = _ValueMap.get(new Integer(value));
      if (o != null) {
        if (!((SvcDeviceType)o)._label.equals(label))
          throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
      }
      else {
        if (_LabelMap.get(label) != null)
          throw new Exception("label of enumeration " + e.toAsn1String() + " already defined");
        _LabelMap.put(label, e);
        _ValueMap.put(new Integer(value), e);
        tmp[dst++] = e;
      }
    }
    // _All is replaced by a copy trimmed to the entries actually added, so skipped labels leave no
    // null slots.
    _All = new SvcDeviceType[dst];
    System.arraycopy(tmp, 0, _All, 0, dst);
  }

  protected Base lookup(int value) {
    return (Base)_ValueMap.get(new Integer(value));
  }

  protected Base lookup(String label) {
    return lookupEnum(label);
  }

  public static SvcDeviceType lookupEnum(String label) {
    if (_LabelMap == null)
      _LabelMap = constructLabelMap(_All);
    return (SvcDeviceType)_LabelMap.get(label);
  }

  public static SvcDeviceType lookupEnum(int value) {
    return (SvcDeviceType)_ValueMap.get(new Integer(value));
  }

  public static String lookupLabel(int value) {
    Object o = _ValueMap.get(new Integer(value));
    // An unknown value gives a placeholder such as SvcDeviceType(99) instead of null.
    return (o == null) ? "SvcDeviceType(" + value + ")" : ((SvcDeviceType)o)._label;
  }

  /**
   * Looks up by position in _All, not by value. After one extension with value 20, lookupIndex(13)
   * returns that entry while lookupEnum(13) returns null. Null or out-of-range input gives null.
   */
  public static SvcDeviceType lookupIndex(Integer index) {
    if (index != null) {
      int i = index.intValue();
      if (0 <= i && i < _All.length)
        return _All[i];
    }
    return null;
  }

  /**
   * Returns the array itself. extendWith swaps in a new array, so a reference taken earlier does
   * not show later entries.
   */
  public static SvcDeviceType[] getAll() {
    return _All;
  }

  public static String toAsn1Syntax() {
    return Base.toAsn1Syntax(_All);
  }

  public static final SvcDeviceType local = new SvcDeviceType(0, "local", "local");
  public static final SvcDeviceType nciDirectReturn = new SvcDeviceType(1, "nciDirectReturn", "nci-direct-return");
  public static final SvcDeviceType nciInfoOnly = new SvcDeviceType(2, "nciInfoOnly", "nci-info-only");
  public static final SvcDeviceType proxyCache = new SvcDeviceType(3, "proxyCache", "proxy-cache");
  public static final SvcDeviceType redirect = new SvcDeviceType(4, "redirect", "redirect");
  public static final SvcDeviceType redundancyUp = new SvcDeviceType(5, "redundancyUp", "redundancy-up");
  public static final SvcDeviceType repCacheRedir = new SvcDeviceType(6, "repCacheRedir", "rep-cache-redir");
  public static final SvcDeviceType repStore = new SvcDeviceType(7, "repStore", "rep-store");
  public static final SvcDeviceType repStoreRedir = new SvcDeviceType(8, "repStoreRedir", "rep-store-redir");
  public static final SvcDeviceType sslAccel = new SvcDeviceType(9, "sslAccel", "ssl-accel");
  public static final SvcDeviceType sslAccelBackend = new SvcDeviceType(10, "sslAccelBackend", "ssl-accel-backend");
  public static final SvcDeviceType sslInit = new SvcDeviceType(11, "sslInit", "ssl-init");
  public static final SvcDeviceType transparentCache = new SvcDeviceType(12, "transparentCache", "transparent-cache");

  /**
   * Declared after the constants so that, in textual initialization order, it holds them rather
   * than nulls.
   */
  private static SvcDeviceType[] _All = new SvcDeviceType[] {
    local,
    nciDirectReturn,
    nciInfoOnly,
    proxyCache,
    redirect,
    redundancyUp,
    repCacheRedir,
    repStore,
    repStoreRedir,
    sslAccel,
    sslAccelBackend,
    sslInit,
    transparentCache
  };

  /**
   * Plain int copies of the constants' values, usable where a compile-time constant is needed,
   * such as switch labels.
   */
  public static final int local_Val = 0;
  public static final int nciDirectReturn_Val = 1;
  public static final int nciInfoOnly_Val = 2;
  public static final int proxyCache_Val = 3;
  public static final int redirect_Val = 4;
  public static final int redundancyUp_Val = 5;
  public static final int repCacheRedir_Val = 6;
  public static final int repStore_Val = 7;
  public static final int repStoreRedir_Val = 8;
  public static final int sslAccel_Val = 9;
  public static final int sslAccelBackend_Val = 10;
  public static final int sslInit_Val = 11;
  public static final int transparentCache_Val = 12;
}
