/*
 * Enumeration of match-condition kinds with eight fixed constants. Each constant has an int value,
 * a label and a description. Lookups go by value through _ValueMap, by label through the lazily
 * built _LabelMap, and by position through _All. extendWith adds new entries at run time and
 * rebuilds _All. The _Val ints give the same values as plain constants.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import java.util.HashMap;
import java.util.Map;

public final class AvsMatchConditionType extends com.cisco.nm.util.enum_.DescrBase
{
   static final long serialVersionUID = -4763238605719389509L;

   /**
    * Created before the constants below, because static initializers run in textual order and each
    * constant passes this map to the base constructor.
    */
   private static Map _ValueMap = new HashMap();
   /**
    * Built on first use from _All by constructLabelMap. It is not built eagerly, because _All is
    * assigned only after the constants.
    */
   private static Map _LabelMap = null;

   /**
    * Plain int copies of the values given to the constants below, for example regex_Val equals
    * regex's value, 7.
    */
   public static final int parameter_Val = 0;
   public static final int parameter_absent_Val = 1;
   public static final int parameter_present_Val = 2;
   public static final int cookie_absent_Val = 3;
   public static final int cookie_present_Val = 4;
   public static final int header_absent_Val = 5;
   public static final int header_present_Val = 6;
   public static final int regex_Val = 7;

   private AvsMatchConditionType () {
   }

   /**
    * The constructor is used when the values and labels are constant
    * and known at compile time.
    */
   private AvsMatchConditionType (int value, String label, String descr) {
      super(_ValueMap, value, label, descr);
   }

   /**
    * Appends one entry per label. Each value is taken from values[i] when there is one; otherwise
    * it is the previous value plus one. For example, with labels {"x","y"}, no values and descrs
    * {"dx"}, x gets 8 with descr dx and y gets 9 with no descr. The values, labels and descrs
    * arrays must be non-null.
    */
   public static void extendWith (int[] values, String[] labels, String[] descrs)
   throws Exception {
      if (_LabelMap == null)
         _LabelMap = constructLabelMap(_All);

      AvsMatchConditionType[] tmp = new AvsMatchConditionType [_All.length + labels.length];
      System.arraycopy(_All, 0, tmp, 0, _All.length);
      int dst = _All.length;
      // The count starts from the last entry's value, so values that are not given carry on from
      // it and not from the array length.
      int value = _All[_All.length-1]._value;
      for (int i = 0; i < labels.length; i++) {
         String label = labels[i];
         if (i < values.length)
            value = values[i];
         else
            value++;
         AvsMatchConditionType e = new AvsMatchConditionType();
         e._value = value;
         e._label = label;
         // Set to the map's size before this entry is added, so successive new entries get
         // consecutive indices.
         e._index = _ValueMap.size();
         if (i < descrs.length) {
            e._descr = descrs[i];
         }

         Object o;
         // A value that already exists with the same label is skipped without being copied into
         // tmp. The same value with a different label throws, and so does a new value whose label
         // is already taken.
         if ((o = _ValueMap.get(new Integer(value))) != null) {

            if (!((AvsMatchConditionType) o)._label.equals(label))
               throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
         }
         else if (_LabelMap.get(label) != null)
            throw new Exception("label of enumeration " + e.toAsn1String() +
                                " already defined");
         else {
            _LabelMap.put(label, e);
            _ValueMap.put(new Integer(value), e);
            tmp[dst++] = e;
         }
      }
      // Trims tmp to the entries actually added. Skipped duplicates leave unused slots at the end
      // of tmp.
      _All = new AvsMatchConditionType[dst];
      System.arraycopy(tmp, 0, _All, 0, dst);
   }

   protected com.cisco.nm.util.enum_.Base lookup(int value) {
      return (com.cisco.nm.util.enum_.Base) _ValueMap.get(new Integer(value));
   }

   protected com.cisco.nm.util.enum_.Base lookup(String label) {
      return lookupEnum(label);
   }

   /**
    * Builds the label map on the first call, after the static setup has filled _All. Returns null
    * for an unknown label.
    */
   public static AvsMatchConditionType lookupEnum(String label) {
      if (_LabelMap == null)
         _LabelMap = constructLabelMap(_All);
      return (AvsMatchConditionType) _LabelMap.get(label);
   }

   public static AvsMatchConditionType lookupEnum(int value) {
      return (AvsMatchConditionType) _ValueMap.get(new Integer(value));
   }

   /**
    * Falls back to a made-up name for unknown values, for example "AvsMatchConditionType(9)",
    * instead of returning null.
    */
   public static String lookupLabel(int value) {
      Object o = _ValueMap.get(new Integer(value));
      if (o == null)
         return "AvsMatchConditionType(" + value + ")";
      else
         return ((AvsMatchConditionType) o)._label;
   }

   /**
    * Returns null when the index is null or lies outside 0 to _All.length-1, so callers such as
    * column and field getters get null for an unset or out-of-range slot.
    */
   public static AvsMatchConditionType lookupIndex(Integer index) {
      AvsMatchConditionType r=null;

      if (index!=null) {
         if (0<=index.intValue()&&index.intValue()<_All.length) {
            r=_All[index.intValue()];
         }
      }

      return r;
   }

   /**
    * Return an array of enumerated values, one for each element defined.
    */
   public static AvsMatchConditionType[] getAll() { return _All; }
   public static String toAsn1Syntax() { return com.cisco.nm.util.enum_.Base.toAsn1Syntax(_All); }

   public static final AvsMatchConditionType parameter =
         new AvsMatchConditionType(0, "parameter", "parameter");

   public static final AvsMatchConditionType parameter_absent =
         new AvsMatchConditionType(1, "parameter_absent", "parameter_absent");

   public static final AvsMatchConditionType parameter_present =
         new AvsMatchConditionType(2, "parameter_present", "parameter_present");

   public static final AvsMatchConditionType cookie_absent =
         new AvsMatchConditionType(3, "cookie_absent", "cookie_absent");

   public static final AvsMatchConditionType cookie_present =
         new AvsMatchConditionType(4, "cookie_present", "cookie_present");

   public static final AvsMatchConditionType header_absent =
         new AvsMatchConditionType(5, "header_absent", "header_absent");

   public static final AvsMatchConditionType header_present =
         new AvsMatchConditionType(6, "header_present", "header_present");

   public static final AvsMatchConditionType regex =
         new AvsMatchConditionType(7, "regex", "regex");

   /**
    * Assigned last, after every constant exists. Its order sets each constant's position for
    * lookupIndex and getAll.
    */
   private static AvsMatchConditionType[] _All = new AvsMatchConditionType[] {
         parameter,
         parameter_absent,
         parameter_present,
         cookie_absent,
         cookie_present,
         header_absent,
         header_present,
         regex,
   };
}
