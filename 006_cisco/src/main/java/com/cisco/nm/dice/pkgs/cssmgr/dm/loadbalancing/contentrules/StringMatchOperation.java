/*
 * Defines an enumeration of string match operations, each with an int value, a label and a
 * dash-style description such as "hash-crc32". Entries are reachable by value through _ValueMap,
 * by label through a lazily built _LabelMap, and by position through _All. extendWith adds entries
 * at run time and updates all three. Positions in _All are the indexes that lookupIndex and the
 * column and field classes store and resolve.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final  class StringMatchOperation extends DescrBase{


   /**
    * This map must be declared above the constants. Static initializers run in text order, so
    * declaring it below them would hand null to the superclass constructor.
    */
   private static Map _ValueMap = new HashMap();
   /**
    * Built on first use from _All, because _All is assigned only after the constants it lists.
    */
   private static Map _LabelMap = null;

   public static final int match_service_cookie_Val = 0;
   public static final int hash_crc32_Val = 1;
   public static final int hash_xor_Val = 2;
   public static final int hash_a_Val = 3;


   /**
    * Used only by extendWith, which fills _value, _label, _index and _descr itself instead of
    * going through the superclass constructor.
    */
   private StringMatchOperation(){}

   private StringMatchOperation(int value,String label,String descr){
      super(_ValueMap,value,label,descr);
   }

   /**
    * An entry takes its value from values[i] if one is given; otherwise it takes one more than the
    * previous value. With no values, labels {"x","y"} become 4 and 5, following hash_a's 3.
    * Descriptions beyond descrs.length stay unset.
    */
   public static void extendWith(int[] values,String[] labels,String[] descrs)throws Exception{
      if(_LabelMap == null)
         _LabelMap = constructLabelMap(_All);
      StringMatchOperation[] tmp = new StringMatchOperation[_All.length + labels.length];
      System.arraycopy(_All,0,tmp,0,_All.length);
      int dst = _All.length;
      int value = _All[_All.length - 1]._value;
      for (int i = 0; i<labels.length ; i++) {
         String label = labels[i];
         if (i < values.length)
            value = values[i];
         else
            value++;
         StringMatchOperation e = new StringMatchOperation();
         e._value = value;
         e._label = label;
         // The index is the value map's size before this entry is put into it.
         e._index = _ValueMap.size();
         if (i < descrs.length)
            e._descr = descrs[i];
         Object o = _ValueMap.get(new Integer(value));
         // A value already present with the same label is skipped and not appended, e.g. re-adding
         // 1 with "hash_crc32" changes nothing. The same value with a different label throws.
         if (o != null) {
            if (!((StringMatchOperation)o)._label.equals(label)) {
               throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
            }
         }
         else {
            // A new value whose label is already used by another entry throws.
            if (_LabelMap.get(label) != null) {
               throw new Exception("label of enumeration " + e.toAsn1String() + " already defined");
            }
            _LabelMap.put(label,e);
            _ValueMap.put(new Integer(value),e);
            tmp[dst++] = e;
         }
      }
      // Copies only the dst filled slots, dropping the space reserved for skipped duplicates.
      _All = new StringMatchOperation[dst];
      System.arraycopy(tmp,0,_All,0,dst);
   }


   protected Base lookup(int value){
      return (Base)_ValueMap.get(new Integer(value) );
   }

   protected Base lookup(String label){
      return lookupEnum(label);
   }

   public static StringMatchOperation lookupEnum(String label){
        if(_LabelMap == null)
         _LabelMap = constructLabelMap(_All);
      return (StringMatchOperation)_LabelMap.get(label);
   }

   public static StringMatchOperation lookupEnum(int value){
      return (StringMatchOperation)_ValueMap.get(new Integer(value) );
   }

   public static String lookupLabel(int value){
      Object o = _ValueMap.get(new Integer(value));
      // An unknown value gives a placeholder such as "StringMatchOperation(9)" instead of null.
      return (o == null) ? ("StringMatchOperation(" + value + ")") : ((StringMatchOperation)o)._label;
   }

   /**
    * Returns null for a null index or one outside 0.._All.length-1.
    */
   public static StringMatchOperation lookupIndex(Integer index) {
      if (index != null) {
         int i = index.intValue();
         if (0 <= i && i < _All.length)
            return _All[i];
      }
      return null;
   }

   /**
    * Returns the internal array itself, not a copy.
    */
   public static StringMatchOperation[] getAll(){ return _All; }

   public static String toAsn1Syntax(){
      return Base.toAsn1Syntax(_All);
   }


   public static final StringMatchOperation match_service_cookie = new StringMatchOperation(
      match_service_cookie_Val,"match_service_cookie","match-service-cookie"
   );
   public static final StringMatchOperation hash_crc32 = new StringMatchOperation(
      hash_crc32_Val,"hash_crc32","hash-crc32"
   );
   public static final StringMatchOperation hash_xor = new StringMatchOperation(
      hash_xor_Val,"hash_xor","hash-xor"
   );
   public static final StringMatchOperation hash_a = new StringMatchOperation(
      hash_a_Val,"hash_a","hash-a"
   );

   /**
    * The order here fixes each constant's position, which is the index stored by the column and
    * field classes.
    */
   private static StringMatchOperation[] _All = {
      match_service_cookie,
      hash_crc32,
      hash_xor,
      hash_a
   };

   static final long serialVersionUID = -4763238605719389509L;
}
