/*
 * Defines a fixed set of module reset reasons as singleton objects, each with an integer code, a
 * label and a description, and lets callers add more codes at run time. Static fields initialize
 * in textual order: the value map first, then the twenty-four constants built against it, and
 * finally the _All array that collects them. Lookups by code use _ValueMap, lookups by label use
 * _LabelMap (built from _All on first use), and lookups by position use _All. extendWith grows
 * both maps and replaces _All, so every later lookup sees the added entries.
 */
package com.cisco.nm.xms.xdi.ags.containment;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class ModuleResetReasonType extends DescrBase
{
  static final long serialVersionUID = -4763238605719389509L;

  /**
   * Map from code to instance, read by every lookup by value. It is created here, before the
   * constants, because each constant's constructor passes it to DescrBase.
   */
  private static Map _ValueMap = new HashMap();
  /**
   * Map from label to instance. It stays null until lookupEnum(String) or extendWith first needs
   * it, and is then built from the current _All.
   */
  private static Map _LabelMap = null;

  /**
   * The predefined codes run 0 through 23 with no gaps, and their positions in _All match, so
   * lookupIndex(5) and lookupEnum(5) both give manualReset.
   */
  public static final int unknown_Val = 0;
  public static final int other_Val = 1;
  public static final int powerUp_Val = 2;
  public static final int parityError_Val = 3;
  public static final int clearConfigReset_Val = 4;
  public static final int manualReset_Val = 5;
  public static final int watchDogTimeoutReset_Val = 6;
  public static final int resourceOverflowReset_Val = 7;
  public static final int missingTaskReset_Val = 8;
  public static final int lowVoltageReset_Val = 9;
  public static final int controllerReset_Val = 10;
  public static final int systemReset_Val = 11;
  public static final int switchoverReset_Val = 12;
  public static final int upgradeReset_Val = 13;
  public static final int downgradeReset_Val = 14;
  public static final int cacheErrorReset_Val = 15;
  public static final int deviceDriverReset_Val = 16;
  public static final int softwareExceptionReset_Val = 17;
  public static final int restoreConfigReset_Val = 18;
  public static final int abortRevReset_Val = 19;
  public static final int burnBootReset_Val = 20;
  public static final int standbyCdHealthierReset_Val = 21;
  public static final int nonNativeConfigClearReset_Val = 22;
  public static final int memoryProtectionErrorReset_Val = 23;

  /**
   * Bare constructor, called only by extendWith, which then sets _value, _label, _index and _descr
   * itself.
   */
  private ModuleResetReasonType()
  {
  }

  private ModuleResetReasonType(int value, String label, String descr)
  {
    super(ModuleResetReasonType._ValueMap, value, label, descr);
  }

  // Appends entries; labels without an explicit value continue from the previous value.
  public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception
  {
    // The duplicate-label check in the loop needs the label map, so it is built from _All here if
    // no label lookup has done so yet.
    if (ModuleResetReasonType._LabelMap == null) {
      ModuleResetReasonType._LabelMap = Base.constructLabelMap(ModuleResetReasonType._All);
    }
    // Sized for the case where every new label is kept. Slots left unused by skipped repeats are
    // dropped by the final copy.
    ModuleResetReasonType[] tmp = new ModuleResetReasonType[ModuleResetReasonType._All.length + labels.length];
    System.arraycopy(ModuleResetReasonType._All, 0, tmp, 0, ModuleResetReasonType._All.length);
    int dst = _All.length;

    // Seeds the running code with the last element's code, which is 23 until an extension appends
    // more. With an empty values array, labels {"a","b"} become codes 24 and 25.
    int value = ModuleResetReasonType._All[ModuleResetReasonType._All.length - 1]._value;
    for (int i = 0; i < labels.length; i++) {
      String label = labels[i];
      // An explicit value at the same position wins and also resets the counter, so values {30}
      // with labels {"a","b"} give a=30 and b=31. Values past labels.length are ignored.
      if (i < values.length)
        value = values[i];
      else {
        value++;
      }
      ModuleResetReasonType e = new ModuleResetReasonType();
      e._value = value;
      e._label = label;
      // The index is the map size before insertion. It equals the entry's slot in _All as long as
      // the value map holds one entry per _All element.
      e._index = ModuleResetReasonType._ValueMap.size();
      if (i < descrs.length) {
        e._descr = descrs[i];
      }
      Object o = ModuleResetReasonType._ValueMap.get(new Integer(value));
      // A code that is already present with the same label counts as a repeat and is skipped
      // without adding it to tmp, so repeating the same extension adds nothing. The same code with
      // a different label throws.
      if (o != null) {
        if (!(((ModuleResetReasonType)o)._label.equals(label))) {
          throw new Exception("inconsistent enumeration extension " + 
            e.toAsn1String());
        }
      }
      else {
        // A new code whose label another code already uses throws, which keeps labels unique.
        if (ModuleResetReasonType._LabelMap.containsKey(label)) {
          throw new Exception("label of enumeration " + 
            e.toAsn1String() + " already defined");
        }
        ModuleResetReasonType._LabelMap.put(label, e);
        ModuleResetReasonType._ValueMap.put(new Integer(value), e);
        tmp[(dst++)] = e;
      }
    }
    // Trims to the entries actually kept and installs a new array, so arrays that getAll returned
    // earlier keep their old contents.
    ModuleResetReasonType._All = new ModuleResetReasonType[dst];
    System.arraycopy(tmp, 0, ModuleResetReasonType._All, 0, dst);
  }

  protected Base lookup(int value) {
    return (Base)ModuleResetReasonType._ValueMap.get(new Integer(value)); } 
  protected Base lookup(String label) { return lookupEnum(label); } 
  public static ModuleResetReasonType lookupEnum(String label) {
    if (ModuleResetReasonType._LabelMap == null)
      ModuleResetReasonType._LabelMap = Base.constructLabelMap(ModuleResetReasonType._All);
    return (ModuleResetReasonType)ModuleResetReasonType._LabelMap.get(label);
  }

  public static ModuleResetReasonType lookupEnum(int value) {
    return (ModuleResetReasonType)ModuleResetReasonType._ValueMap.get(new Integer(value)); } 
  /**
   * Never returns null. An unknown code such as 99 yields the text "ModuleResetReasonType(99)".
   */
  public static String lookupLabel(int value) {
    Object o = ModuleResetReasonType._ValueMap.get(new Integer(value));
    return (o == null) ? 
      "ModuleResetReasonType(" + value + ")" : 
      ((ModuleResetReasonType)o)._label;
  }

  /**
   * A null argument, a negative index, or an index at or past the current length returns null. For
   * example, 24 gives null until an extension adds an entry.
   */
  public static ModuleResetReasonType lookupIndex(Integer index) {
    if (index != null) {
      int i = index.intValue();
      if ((0 <= i) && (i < ModuleResetReasonType._All.length)) {
        return ModuleResetReasonType._All[i];
      }
    }
    return null;
  }

  /**
   * Returns the live array rather than a copy, so writes into it change what lookupIndex and
   * toAsn1Syntax see.
   */
  public static ModuleResetReasonType[] getAll() {
    return ModuleResetReasonType._All; } 
  public static String toAsn1Syntax() { return Base.toAsn1Syntax(ModuleResetReasonType._All);
  }

  public static final ModuleResetReasonType unknown = new ModuleResetReasonType(unknown_Val, "unknown", "source of the reset is not identified.");
  public static final ModuleResetReasonType other = new ModuleResetReasonType(other_Val, "other", "not in the identified reset reasons.");
  public static final ModuleResetReasonType powerUp = new ModuleResetReasonType(powerUp_Val, "powerUp", "system power up operation."), parityError = new ModuleResetReasonType(parityError_Val, "parityError", "parity error during system bring up operation."), clearConfigReset = new ModuleResetReasonType(clearConfigReset_Val, "clearConfigReset", "reset due to clear configuration operation"), manualReset = new ModuleResetReasonType(manualReset_Val, "manualReset", "reset due to administrative request"), watchDogTimeoutReset = new ModuleResetReasonType(watchDogTimeoutReset_Val, "watchDogTimeoutReset", "reset due to watchdog timeout"), resourceOverflowReset = new ModuleResetReasonType(resourceOverflowReset_Val, "resourceOverflowReset", "reset due to resource overflow"), missingTaskReset = new ModuleResetReasonType(missingTaskReset_Val, "missingTaskReset", "reset due to missing task"), lowVoltageReset = new ModuleResetReasonType(lowVoltageReset_Val, "lowVoltageReset", "reset due to low voltage"), controllerReset = new ModuleResetReasonType(controllerReset_Val, "controllerReset", "reset by controller"), systemReset = new ModuleResetReasonType(systemReset_Val, "systemReset", "system reset"), switchoverReset = new ModuleResetReasonType(switchoverReset_Val, "switchoverReset", "reset due to user initiated graceful switchover"), upgradeReset = new ModuleResetReasonType(upgradeReset_Val, "upgradeReset", "reset due to upgrade"), downgradeReset = new ModuleResetReasonType(downgradeReset_Val, "downgradeReset", "reset due to downgrade"), cacheErrorReset = new ModuleResetReasonType(cacheErrorReset_Val, "cacheErrorReset", "reset due to cache error"), deviceDriverReset = new ModuleResetReasonType(deviceDriverReset_Val, "deviceDriverReset", "reset due to device driver error"), softwareExceptionReset = new ModuleResetReasonType(softwareExceptionReset_Val, "softwareExceptionReset", "reset due to software exception"), restoreConfigReset = new ModuleResetReasonType(restoreConfigReset_Val, "restoreConfigReset", "reset due to configuration restoration"), abortRevReset = new ModuleResetReasonType(abortRevReset_Val, "abortRevReset", "reset due to revision change abort"), burnBootReset = new ModuleResetReasonType(burnBootReset_Val, "burnBootReset", "reset due to boot image change"), standbyCdHealthierReset = new ModuleResetReasonType(standbyCdHealthierReset_Val, "standbyCdHealthierReset", "reset to switch to healthier standby card"), nonNativeConfigClearReset = new ModuleResetReasonType(nonNativeConfigClearReset_Val, "nonNativeConfigClearReset", "reset due clearing of non-native configuration"), memoryProtectionErrorReset = new ModuleResetReasonType(memoryProtectionErrorReset_Val, "memoryProtectionErrorReset", "reset due to memory protection violation");

  /**
   * Must stay after the constants: placed earlier, it would be initialized while they are still
   * null. Its order sets the indices used by lookupIndex and the starting code for extendWith.
   */
  private static ModuleResetReasonType[] _All = { unknown, 
    other, 
    powerUp, 
    parityError, 
    clearConfigReset, 
    manualReset, 
    watchDogTimeoutReset, 
    resourceOverflowReset, 
    missingTaskReset, 
    lowVoltageReset, 
    controllerReset, 
    systemReset, 
    switchoverReset, 
    upgradeReset, 
    downgradeReset, 
    cacheErrorReset, 
    deviceDriverReset, 
    softwareExceptionReset, 
    restoreConfigReset, 
    abortRevReset, 
    burnBootReset, 
    standbyCdHealthierReset, 
    nonNativeConfigClearReset, 
    memoryProtectionErrorReset };
}
