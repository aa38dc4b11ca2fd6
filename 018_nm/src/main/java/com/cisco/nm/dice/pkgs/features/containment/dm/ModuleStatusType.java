/*
 * Enumerates module status with eight predefined values numbered 0 to 7, looked up by label (as
 * parse does with the show module status column), by value or by position. A value map is filled
 * as the constants are built, and a label map is built lazily from the full list. extendWith can
 * append further values at run time, checking each new value and label against those already
 * present.
 */
package com.cisco.nm.dice.pkgs.features.containment.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class ModuleStatusType extends DescrBase {

   static final long serialVersionUID = -4763238605719389509L;

   /**
    * The constructor hands this map to DescrBase, so it must be initialised before the constants
    * below; Java's textual static-initialiser order ensures that here.
    */
   private static Map _ValueMap = new HashMap();
   /**
    * Built from _All on first label lookup or extension, since _All is assigned only after the
    * constants.
    */
   private static Map _LabelMap = null;

   public static void extendWith (int[] values, String[] labels, String[] descrs)
   throws Exception {
      if (_LabelMap == null)
         _LabelMap = constructLabelMap(_All);

      ModuleStatusType[] tmp = new ModuleStatusType[_All.length + labels.length];
      System.arraycopy(_All, 0, tmp, 0, _All.length);
      int dst = _All.length;

      // Counting starts from the last entry's value, Unknown (7) unless already extended. Labels
      // beyond the values array count up from the previous value: values {10} with labels {A, B}
      // give A=10 and B=11, and an empty values array gives 8 and 9.
      int value = _All[_All.length-1]._value;

      for (int i = 0; i < labels.length; i++) {
         String label = labels[i];
         if (i < values.length)
            value = values[i];
         else
            value++;

         ModuleStatusType e = new ModuleStatusType();
         e._value = value;
         e._label = label;
         e._index = _ValueMap.size();
         if (i < descrs.length)
            e._descr = descrs[i];

         // A value already present with the same label is skipped; a present value with another
         // label, or a new value whose label is taken, throws.
         Object previous = _ValueMap.get(new Integer(value));
         if (previous != null) {
            if (!(((ModuleStatusType)previous)._label).equals(label))
               throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
         } else {
            if (_LabelMap.get(label) != null)
               throw new Exception("label of enumeration " + e.toAsn1String() + " already defined");
            _ValueMap.put(new Integer(value), e);
            _LabelMap.put(label, e);
            tmp[dst++] = e;
         }
      }

      // Trimmed to the entries actually added, since skipped duplicates leave the end of tmp
      // empty.
      _All = new ModuleStatusType[dst];
      System.arraycopy(tmp, 0, _All, 0, dst);
   }

   private ModuleStatusType () {
      // for extension only
   }

   private ModuleStatusType (int value, String label, String mnemo)  {

      super(_ValueMap, value, label, mnemo);
   }


   protected Base lookup (int value) {

      return (Base)_ValueMap.get(new Integer(value));
   }

   protected Base lookup (String label) {

      return lookupEnum(label);
   }

   /**
    * Returns null for an unknown label.
    */
   public static ModuleStatusType lookupEnum (String label) {

      if (_LabelMap == null)
         _LabelMap = constructLabelMap(_All);

      return (ModuleStatusType)_LabelMap.get(label);
   }

   public static ModuleStatusType lookupEnum (int value) {

      return (ModuleStatusType)_ValueMap.get(new Integer(value));
   }


   /**
    * An unknown value yields a placeholder such as ModuleStatusType(9) rather than null.
    */
   public static String lookupLabel (int value) {

      Object found = _ValueMap.get(new Integer(value));
      return (found == null) ? "ModuleStatusType(" + value + ")" : ((ModuleStatusType)found)._label;
   }


   /**
    * Returns null for a null or out-of-range index; the index is the position in _All.
    */
   public static ModuleStatusType lookupIndex (Integer index) {

      if (index != null) {
         int i = index.intValue();
         if (0 <= i && i < _All.length)
            return _All[i];
      }
      return null;
   }


   /**
    * Returns the live array, not a copy; extendWith assigns a new array, so callers holding an
    * earlier result keep the old one.
    */
   public static ModuleStatusType[] getAll () {

     return _All;
   }


   public static String toAsn1Syntax () {

      return Base.toAsn1Syntax(_All);
   }


   public static final ModuleStatusType Ok       = new ModuleStatusType (ModuleStatusType.Ok_Val, "Ok", "Ok");
   public static final ModuleStatusType Up       = new ModuleStatusType (ModuleStatusType.Up_Val, "Up", "Up");
   public static final ModuleStatusType PwrDown  = new ModuleStatusType (ModuleStatusType.PwrDown_Val, "PwrDown", "PwrDown");
   public static final ModuleStatusType ShutDown = new ModuleStatusType (ModuleStatusType.ShutDown_Val, "ShutDown", "ShutDown");
   public static final ModuleStatusType Other    = new ModuleStatusType (ModuleStatusType.Other_Val, "Other", "Other");
   public static final ModuleStatusType Down     = new ModuleStatusType (ModuleStatusType.Down_Val, "Down", "Down");
   public static final ModuleStatusType PwrDeny  = new ModuleStatusType (ModuleStatusType.PwrDeny_Val, "PwrDeny", "PwrDeny");
   public static final ModuleStatusType Unknown  = new ModuleStatusType (ModuleStatusType.Unknown_Val, "Unknown", "Unknown");


   /**
    * These are compile-time constants, so the constructors above read them correctly even though
    * they are declared later.
    */
   public static final int Ok_Val = 0;
   public static final int Up_Val = 1;
   public static final int PwrDown_Val = 2;
   public static final int ShutDown_Val = 3;
   public static final int Other_Val = 4;
   public static final int Down_Val = 5;
   public static final int PwrDeny_Val = 6;
   public static final int Unknown_Val = 7;

   /**
    * Declaration order fixes each constant's position for lookupIndex and getAll.
    */
   private static ModuleStatusType _All[] = {
         Ok,
         Up,
         PwrDown,
         ShutDown,
         Other,
         Down,
         PwrDeny,
         Unknown,
      };
}
