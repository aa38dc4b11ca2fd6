/*
 * Defines an extensible enumeration of serverfarm modes, serverfarm (0), drop (1) and forward (2),
 * on top of DescrBase, where each constant has an int value, a label and a description. A value
 * map, a lazily built label map and the ordered array _All support lookup by value, label or
 * position. extendWith appends entries at run time and replaces _All with a new array. Static
 * fields initialise in textual order, so the value map exists before the constants are built, and
 * _All is filled after them.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class Action_L7_Server_Load_Balancing_serverfarmMode extends DescrBase 
{
    static final long serialVersionUID = -4763238605719389509L;

   /**
    * Handed to the base constructor, so it must be initialised above the constants.
    */
   private static Map _ValueMap = new HashMap();
   /**
    * Built from _All on first use by extendWith or lookupEnum(String).
    */
   private static Map _LabelMap = null;

   private Action_L7_Server_Load_Balancing_serverfarmMode () {
   }

   private Action_L7_Server_Load_Balancing_serverfarmMode (int value, String label, String descr) {
      super(_ValueMap, value, label, descr);
   }

   /**
    * Appends entries. values[i] sets the value where present; otherwise the value counts up from
    * the previous one. For example, with the three built-ins, labels {"x","y"} and no values give
    * x=3 and y=4. A value already present with the same label is skipped. The same value with
    * another label, or a new value reusing a label, throws.
    */
   public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception {
      if (_LabelMap == null)
         _LabelMap = constructLabelMap(_All);
      Action_L7_Server_Load_Balancing_serverfarmMode[] tmp = new Action_L7_Server_Load_Balancing_serverfarmMode[_All.length+labels.length];
      System.arraycopy(_All, 0, tmp, 0, _All.length);
      int dst = _All.length;
      int value = _All[_All.length-1]._value;
      for (int i=0; i< labels.length; i++) {
         String label = labels[i];
         if (i < values.length)
            value = values[i];
         else
            value++;
         Action_L7_Server_Load_Balancing_serverfarmMode e = new Action_L7_Server_Load_Balancing_serverfarmMode();
         e._value = value;
         e._label = label;
         // Taken from the map's size before insertion, so it matches the slot in _All only while
         // the map holds exactly _All's entries.
         e._index = _ValueMap.size();
         if (i < descrs.length)
            e._descr = descrs[i];
         Object o = _ValueMap.get(new Integer(value));
         if (o != null) {
            if (!((Action_L7_Server_Load_Balancing_serverfarmMode)o)._label.equals(label))
               throw new Exception("inconsistent enumeration extension "+e.toAsn1String());
         } else {
            if (_LabelMap.get(label) != null)
               throw new Exception("label of enumeration "+e.toAsn1String()+" already defined");
            _LabelMap.put(label, e);
            _ValueMap.put(new Integer(value), e);
            tmp[dst++] = e;
         }
      }
      // Trims the working array, since skipped duplicates leave unused tail slots.
      _All = new Action_L7_Server_Load_Balancing_serverfarmMode[dst];
      System.arraycopy(tmp, 0, _All, 0, dst);
   }

   protected Base lookup(int value) {
      return (Base)_ValueMap.get(new Integer(value));
   }

   protected Base lookup(String label) {
      return lookupEnum(label);
   }

   public static Action_L7_Server_Load_Balancing_serverfarmMode lookupEnum(String label) {
      if (_LabelMap == null)
         _LabelMap = constructLabelMap(_All);
      return (Action_L7_Server_Load_Balancing_serverfarmMode)_LabelMap.get(label);
   }

   public static Action_L7_Server_Load_Balancing_serverfarmMode lookupEnum(int value) {
      return (Action_L7_Server_Load_Balancing_serverfarmMode)_ValueMap.get(new Integer(value));
   }

   public static String lookupLabel(int value) {
      Object o = _ValueMap.get(new Integer(value));
      // Unknown values still yield text; for example, 9 gives
      // "Action_L7_Server_Load_Balancing_serverfarmMode(9)".
      return (o == null) ? "Action_L7_Server_Load_Balancing_serverfarmMode("+value+")" : ((Action_L7_Server_Load_Balancing_serverfarmMode)o)._label;
   }

   /**
    * Returns null for a null or out-of-range position, such as 3 when only the three built-ins
    * exist.
    */
   public static Action_L7_Server_Load_Balancing_serverfarmMode lookupIndex(Integer index) {
      if (index != null) {
         int i = index.intValue();
         if (0 <= i && i < _All.length)
            return _All[i];
      }
      return null;
   }

   public static Action_L7_Server_Load_Balancing_serverfarmMode[] getAll() {
      return _All;
   }

   public static String toAsn1Syntax() {
      return Base.toAsn1Syntax(_All);
   }

   public static final int serverfarm_Val = 0;
   public static final Action_L7_Server_Load_Balancing_serverfarmMode serverfarm = new Action_L7_Server_Load_Balancing_serverfarmMode(serverfarm_Val, "serverfarm", "serverfarm");
   public static final int drop_Val = 1;
   public static final Action_L7_Server_Load_Balancing_serverfarmMode drop = new Action_L7_Server_Load_Balancing_serverfarmMode(drop_Val, "drop", "drop");
   public static final int forward_Val = 2;
   public static final Action_L7_Server_Load_Balancing_serverfarmMode forward = new Action_L7_Server_Load_Balancing_serverfarmMode(forward_Val, "forward", "forward");
   /**
    * The array order defines each constant's position for lookupIndex.
    */
   private static Action_L7_Server_Load_Balancing_serverfarmMode[] _All = { serverfarm , drop , forward  , };

}
