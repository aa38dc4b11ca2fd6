/*
 * Defines a fixed but extendable set of management-state constants, each pairing an integer value
 * with a label and a description. Each built-in constant is created during static initialization
 * by the private three-argument constructor, which hands the shared _ValueMap to DescrBase. The
 * constants are then listed in _All, whose order gives each constant's index. Lookups go by value
 * through _ValueMap, by label through _LabelMap (built lazily from _All), or by position in _All.
 * extendWith adds constants at run time, updating both maps and replacing _All.
 */
package com.cisco.nm.xms.xdi.ags.portInterface;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class ManagementState extends DescrBase {

  static final long serialVersionUID = -4763238605719389509L;

  /**
   * Must be declared before the constants below, because static fields initialize in source order
   * and the constructors would otherwise receive null; keys are Integer values.
   */
  private static Map _ValueMap  = new HashMap();
  /**
   * Stays null until the first label lookup or extension builds it from the current _All; after
   * that, extendWith adds each new label to it.
   */
  private static Map _LabelMap = null;

  public static final int Unknown_Val = 0;
  public static final int Other_Val = 1;
  public static final int OK_Val = 2;
  public static final int Degraded_Val = 3;
  public static final int Stressed_Val = 4;
  public static final int PredictiveFailure_Val = 5;
  public static final int Error_Val = 6;
  public static final int NonRecoverableError_Val = 7;
  public static final int Starting_Val = 8;
  public static final int Stopping_Val = 9;
  public static final int StoppedOrSuspended_Val = 10;
  public static final int InService_Val = 11;
  public static final int NoContact_Val = 12;
  public static final int LostCommunication_Val = 13;
  public static final int Aborted_Val = 14;
  public static final int Dormant_Val = 15;
  public static final int SupportingEntityInError_Val = 16;
  /**
   * Value 17 is not assigned, so from here on a built-in constant's value is one more than its
   * position in _All.
   */
  public static final int SupportingEntityMissing_Val = 18;
  public static final int PendingOrDiscoveryInProgress_Val = 19;
  public static final int SyncInProgress_Val = 20;
  public static final int SelfTest_Val = 21;
  public static final int EnvironmentalProblem_Val = 22;
  public static final int HardwareMismatch_Val = 23;
  public static final int ConfigurationMismatch_Val = 24;


  /**
   * Only extendWith uses this constructor, filling the value, label, index and description fields
   * directly.
   */
  private ManagementState() {
  }

  private ManagementState(int value, String label, String descr) {
    super(_ValueMap, value, label, descr);
  }

  /**
   * Takes parallel arrays, and the length of labels decides how many constants are tried; where
   * values has no entry, the value is one past the previous one, starting from the last constant
   * in _All. With labels {"A","B"} and values {}, the new values are 25 and 26; with values {30},
   * they are 30 and 31. A value already present with the same label is skipped, while a different
   * label or a reused label throws.
   */
  public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception {

    if (_LabelMap == null)
      _LabelMap = constructLabelMap(_All);
    // Sized for the case where every label is new; unused slots are dropped when _All is rebuilt.
    ManagementState[] tmp = new ManagementState[_All.length + labels.length];
    System.arraycopy(_All, 0, tmp, 0, _All.length);
    int dst = _All.length;;
    int value = _All[_All.length - 1]._value;
    for (int i = 0; i < labels.length; i++) {
      String label = labels[i];
      if (i < values.length) value = values[i]; else ++value;
      ManagementState e = new ManagementState();
      e._value = value;
      e._label = label;
      // Takes the count of _ValueMap entries before the put below changes it.
      e._index = _ValueMap.size();
      // When descrs is shorter than labels, the description keeps whatever the no-argument
      // constructor left.
      if (i < descrs.length) e._descr = descrs[i];
      // put returns any constant already mapped to this value, which chooses between the repeat
      // and new-value branches.
      Object o = _ValueMap.put(new Integer(value), e);
      if (o != null) {
        // Puts the earlier constant back so a repeated value never replaces it; with an equal
        // label the repeat adds nothing to _All.
        _ValueMap.put(new Integer(value), o);
        if (!((ManagementState) o)._label.equals(label))
          throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
      }
      else {
        if (_LabelMap.containsKey(label)) {
          // Undoes the put above before throwing, so the clashing value is not left mapped.
          _ValueMap.remove(new Integer(value));
          throw new Exception("label of enumeration " + e.toAsn1String() + " already defined");
        }
        _LabelMap.put(label, e);
        tmp[dst++] = e;
      }
    }
    // Trims the array to the constants actually kept.
    _All = new ManagementState[dst];
    System.arraycopy(tmp, 0, _All, 0, dst);
  }

  protected Base lookup(int value) {
    return (Base) _ValueMap.get(new Integer(value));
  }

  /**
   * Goes through lookupEnum so the label map is built on first use.
   */
  protected Base lookup(String label) {
    return lookupEnum(label);
  }

  public static ManagementState lookupEnum(String label) {
    if (_LabelMap == null)
      _LabelMap = constructLabelMap(_All);
    return (ManagementState) _LabelMap.get(label);
  }

  public static ManagementState lookupEnum(int value) {
    return (ManagementState) _ValueMap.get(new Integer(value));
  }

  /**
   * Never returns null: an unmapped value such as 99 yields "ManagementState(99)".
   */
  public static String lookupLabel(int value) {
    Object o = _ValueMap.get(new Integer(value));
    return (o == null)
           ? ("ManagementState" + "(" + value + ")")
           : ((ManagementState) o)._label;
  }

  /**
   * Works by position in _All, not by value, so index 17 gives SupportingEntityMissing, whose
   * value is 18; a null or out-of-range index returns null.
   */
  public static ManagementState lookupIndex(Integer index) {
    if (index != null) {
      int i = index.intValue();
      if (0 <= i && i < _All.length) return _All[i];
    }
    return null;
  }

   /**
    * Returns the internal array itself, not a copy, so a caller's writes reach _All; extendWith
    * swaps in a new array rather than growing this one.
    */
   public static ManagementState[] getAll() {
     return _All;
   }

  /**
   * Reads the current _All, so extension constants are included.
   */
  public static String toAsn1Syntax() {
    return toAsn1Syntax(_All);
  }

  /**
   * Each constant uses its name as both label and description.
   */
  public static final ManagementState Unknown = new ManagementState(Unknown_Val, "Unknown", "Unknown"  );
  public static final ManagementState Other = new ManagementState(Other_Val, "Other", "Other"  );
  public static final ManagementState OK = new ManagementState(OK_Val, "OK", "OK"  );
  public static final ManagementState Degraded = new ManagementState(Degraded_Val, "Degraded", "Degraded"  );
  public static final ManagementState Stressed = new ManagementState(Stressed_Val, "Stressed", "Stressed"  );
  public static final ManagementState PredictiveFailure = new ManagementState(PredictiveFailure_Val, "PredictiveFailure", "PredictiveFailure"  );
  public static final ManagementState Error = new ManagementState(Error_Val, "Error", "Error"  );
  public static final ManagementState NonRecoverableError = new ManagementState(NonRecoverableError_Val, "NonRecoverableError", "NonRecoverableError"  );
  public static final ManagementState Starting = new ManagementState(Starting_Val, "Starting", "Starting"  );
  public static final ManagementState Stopping = new ManagementState(Stopping_Val, "Stopping", "Stopping"  );
  public static final ManagementState StoppedOrSuspended = new ManagementState(StoppedOrSuspended_Val, "StoppedOrSuspended", "StoppedOrSuspended"  );
  public static final ManagementState InService = new ManagementState(InService_Val, "InService", "InService"  );
  public static final ManagementState NoContact = new ManagementState(NoContact_Val, "NoContact", "NoContact"  );
  public static final ManagementState LostCommunication = new ManagementState(LostCommunication_Val, "LostCommunication", "LostCommunication"  );
  public static final ManagementState Aborted = new ManagementState(Aborted_Val, "Aborted", "Aborted"  );
  public static final ManagementState Dormant = new ManagementState(Dormant_Val, "Dormant", "Dormant"  );
  public static final ManagementState SupportingEntityInError = new ManagementState(SupportingEntityInError_Val, "SupportingEntityInError", "SupportingEntityInError"  );
  public static final ManagementState SupportingEntityMissing = new ManagementState(SupportingEntityMissing_Val, "SupportingEntityMissing", "SupportingEntityMissing"  );
  public static final ManagementState PendingOrDiscoveryInProgress = new ManagementState(PendingOrDiscoveryInProgress_Val, "PendingOrDiscoveryInProgress", "PendingOrDiscoveryInProgress"  );
  public static final ManagementState SyncInProgress = new ManagementState(SyncInProgress_Val, "SyncInProgress", "SyncInProgress"  );
  public static final ManagementState SelfTest = new ManagementState(SelfTest_Val, "SelfTest", "SelfTest"  );
  public static final ManagementState EnvironmentalProblem = new ManagementState(EnvironmentalProblem_Val, "EnvironmentalProblem", "EnvironmentalProblem"  );
  public static final ManagementState HardwareMismatch = new ManagementState(HardwareMismatch_Val, "HardwareMismatch", "HardwareMismatch"  );
  public static final ManagementState ConfigurationMismatch = new ManagementState(ConfigurationMismatch_Val, "ConfigurationMismatch", "ConfigurationMismatch"  );

   // The array of all enum values.
   private static ManagementState[] _All = {
         Unknown,
         Other,
         OK,
         Degraded,
         Stressed,
         PredictiveFailure,
         Error,
         NonRecoverableError,
         Starting,
         Stopping,
         StoppedOrSuspended,
         InService,
         NoContact,
         LostCommunication,
         Aborted,
         Dormant,
         SupportingEntityInError,
         SupportingEntityMissing,
         PendingOrDiscoveryInProgress,
         SyncInProgress,
         SelfTest,
         EnvironmentalProblem,
         HardwareMismatch,
         ConfigurationMismatch
    };

}
