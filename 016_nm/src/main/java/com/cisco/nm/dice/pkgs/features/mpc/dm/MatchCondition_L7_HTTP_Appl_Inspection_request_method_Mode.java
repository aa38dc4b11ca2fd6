/*
 * Defines an extensible set of request-method modes, starting with rfc and ext, as single shared
 * objects that each carry a value, a label and a description. Entries are found by value through
 * _ValueMap, by label through _LabelMap, which is built from _All on first use, or by position in
 * _All. extendWith adds entries at run time, updating both maps and replacing _All, so later
 * lookups see the new entries.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import java.util.HashMap;
import java.util.Map;

public final class MatchCondition_L7_HTTP_Appl_Inspection_request_method_Mode
   extends com.cisco.nm.util.enum_.DescrBase
{
   static final long serialVersionUID = -4763238605719389509L;
   /**
    * This field is initialized in its declaration, which runs before the static rfc and ext fields
    * below. The map therefore exists when their constructors pass it to the superclass.
    */
   private static Map _ValueMap = new HashMap<>();
   // built lazily from _All on first label lookup
   private static Map _LabelMap = null;
   private MatchCondition_L7_HTTP_Appl_Inspection_request_method_Mode() {}
   private MatchCondition_L7_HTTP_Appl_Inspection_request_method_Mode(int value, String label, String descr) {
      super(MatchCondition_L7_HTTP_Appl_Inspection_request_method_Mode._ValueMap,value, label, descr);
   }

      public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception
      {
         // The label map must exist before the loop, because each new label is checked against it
         // and then added to it.
         if (_LabelMap == null) _LabelMap = constructLabelMap(_All);
         MatchCondition_L7_HTTP_Appl_Inspection_request_method_Mode[] tmp = new MatchCondition_L7_HTTP_Appl_Inspection_request_method_Mode[_All.length + labels.length];
         System.arraycopy(_All, 0, tmp, 0, _All.length);
         int dst = _All.length;
         // Numbering continues from the last existing value. With _All {rfc 0, ext 1}, values {5}
         // and labels {"a","b"}, a gets 5 and b gets 6; with an empty values array they get 2 and
         // 3.
         int value = _All[_All.length - 1]._value;
         for (int i = 0; i < labels.length; i++) {
            String label = labels[i];
            if (i < values.length) value = values[i]; else value += 1;
            MatchCondition_L7_HTTP_Appl_Inspection_request_method_Mode e = new MatchCondition_L7_HTTP_Appl_Inspection_request_method_Mode();
            e._value = value;
            e._label = label;
            e._index = _ValueMap.size();
            if (i < descrs.length) e._descr = descrs[i];
            Object o = _ValueMap.get(new Integer(value));
            // A value that is already present with the same label is skipped silently and is not
            // copied into tmp. With a different label, the call throws.
            if (o != null) {
               if (!((MatchCondition_L7_HTTP_Appl_Inspection_request_method_Mode)o)._label.equals(label)) {
                  throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
               }
            }
            else {
               o = _LabelMap.get(label);
               if (o != null) {
                  throw new Exception("label of enumeration " + e.toAsn1String() + " already defined");
               }
               _LabelMap.put(label, e);
               _ValueMap.put(new Integer(value), e);
               tmp[dst++] = e;
            }
         }
         // tmp was sized for every label, so skipped duplicates leave unused slots at the end;
         // copying only dst entries trims them.
         _All = new MatchCondition_L7_HTTP_Appl_Inspection_request_method_Mode[dst];
         System.arraycopy(tmp, 0, _All, 0, dst);
      }

      protected com.cisco.nm.util.enum_.Base lookup(int value) { return (com.cisco.nm.util.enum_.Base)_ValueMap.get(new Integer(value)); }

      protected com.cisco.nm.util.enum_.Base lookup(String label) { return lookupEnum(label); }

      public static MatchCondition_L7_HTTP_Appl_Inspection_request_method_Mode lookupEnum(String label)
   {
     if(_LabelMap == null) _LabelMap = constructLabelMap(_All);
     return (MatchCondition_L7_HTTP_Appl_Inspection_request_method_Mode)_LabelMap.get(label);
   }

      public static MatchCondition_L7_HTTP_Appl_Inspection_request_method_Mode lookupEnum(int value) { return (MatchCondition_L7_HTTP_Appl_Inspection_request_method_Mode)_ValueMap.get(new Integer(value)); }

      public static String lookupLabel(int value) {
         Object o = _ValueMap.get(new Integer(value));
         // An unknown value gets a placeholder such as
         // MatchCondition_L7_HTTP_Appl_Inspection_request_method_Mode(7) instead of null.
         return (o == null) ? "MatchCondition_L7_HTTP_Appl_Inspection_request_method_Mode(" + value + ")" : ((MatchCondition_L7_HTTP_Appl_Inspection_request_method_Mode)o)._label;
      }

      public static MatchCondition_L7_HTTP_Appl_Inspection_request_method_Mode lookupIndex(Integer index) {
        if (index != null) {
          int i = index.intValue();
          // The argument is a position in _All, not a _value: lookupIndex(1) returns ext, while
          // null, negative or too-large positions give null.
          if ((0 <= i) && (i < _All.length))
            return _All[i];
        }
        return null;
      }
      public static MatchCondition_L7_HTTP_Appl_Inspection_request_method_Mode[] getAll() { return _All; }

      public static String toAsn1Syntax() { return com.cisco.nm.util.enum_.Base.toAsn1Syntax(_All); }
      public static final int rfc_Val = 0;
      public static final int ext_Val = 1;

      public static final MatchCondition_L7_HTTP_Appl_Inspection_request_method_Mode rfc = new MatchCondition_L7_HTTP_Appl_Inspection_request_method_Mode(rfc_Val, "rfc", "rfc");
      public static final MatchCondition_L7_HTTP_Appl_Inspection_request_method_Mode ext = new MatchCondition_L7_HTTP_Appl_Inspection_request_method_Mode(ext_Val, "ext", "ext");
      /**
       * Declared after rfc and ext because static fields are initialized in text order; if it came
       * earlier, the array would hold nulls.
       */
      private static MatchCondition_L7_HTTP_Appl_Inspection_request_method_Mode[] _All = {
      rfc,
      ext};
}
