/*
 * Mirrors StringMatchOperation with the same values and labels but with display descriptions such
 * as "HASH CRC32". StringMatchCriteria's preview finds an entry here by an operation's label to
 * show its description. Entries are indexed by value in _ValueMap, by label in a _LabelMap built
 * on first use, and by position in _All. extendWith adds new entries to all three at run time.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final  class StringMatchOperationDescr extends DescrBase{


   /**
    * Declared before the constants so it is already set when their constructors run during static
    * initialization.
    */
   private static Map _ValueMap = new HashMap();
   /**
    * Stays null until the first label lookup or extension builds it from _All.
    */
   private static Map _LabelMap = null;

   public static final int match_service_cookie_Val = 0;
   public static final int hash_crc32_Val = 1;
   public static final int hash_xor_Val = 2;
   public static final int hash_a_Val = 3;


   private StringMatchOperationDescr(){}

   private StringMatchOperationDescr(int value,String label,String descr){
      super(_ValueMap,value,label,descr);
   }

   /**
    * Missing values continue from the last entry: with no values, labels {"p"} get value 4.
    * Entries after the last description have no description.
    */
   public static void extendWith(int[] values,String[] labels,String[] descrs)throws Exception{
      if(_LabelMap == null)
         _LabelMap = constructLabelMap(_All);
      StringMatchOperationDescr[] tmp = new StringMatchOperationDescr[_All.length + labels.length];
      System.arraycopy(_All,0,tmp,0,_All.length);
      int dst = _All.length;
      int value = _All[_All.length - 1]._value;
      for (int i = 0; i<labels.length ; i++) {
         String label = labels[i];
         if (i < values.length)
            value = values[i];
         else
            value++;
         StringMatchOperationDescr e = new StringMatchOperationDescr();
         e._value = value;
         e._label = label;
         // The index equals the number of entries in the value map at this point.
         e._index = _ValueMap.size();
         if (i < descrs.length)
            e._descr = descrs[i];
         Object o = _ValueMap.get(new Integer(value));
         // A repeated value is accepted only with the same label and is then not appended again. A
         // clash of either value or label throws.
         if (o != null) {
            if (!((StringMatchOperationDescr)o)._label.equals(label)) {
               throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
            }
         }
         else {
            if (_LabelMap.get(label) != null) {
               throw new Exception("label of enumeration " + e.toAsn1String() + " already defined");
            }
            _LabelMap.put(label,e);
            _ValueMap.put(new Integer(value),e);
            tmp[dst++] = e;
         }
      }
      // Shrinks the array to the entries actually added.
      _All = new StringMatchOperationDescr[dst];
      System.arraycopy(tmp,0,_All,0,dst);
   }


   protected Base lookup(int value){
      return (Base)_ValueMap.get(new Integer(value) );
   }

   protected Base lookup(String label){
      return lookupEnum(label);
   }

   /**
    * Returns null for a label that is not defined, e.g. one added to StringMatchOperation but not
    * here.
    */
   public static StringMatchOperationDescr lookupEnum(String label){
        if(_LabelMap == null)
         _LabelMap = constructLabelMap(_All);
      return (StringMatchOperationDescr)_LabelMap.get(label);
   }

   public static StringMatchOperationDescr lookupEnum(int value){
      return (StringMatchOperationDescr)_ValueMap.get(new Integer(value) );
   }

   public static String lookupLabel(int value){
      Object o = _ValueMap.get(new Integer(value));
      // Unknown values yield text like "StringMatchOperationDescr(7)".
      return (o == null) ? ("StringMatchOperationDescr(" + value + ")") : ((StringMatchOperationDescr)o)._label;
   }

   /**
    * Translates a stored position back into an entry, giving null when the index is null or out of
    * range.
    */
   public static StringMatchOperationDescr lookupIndex(Integer index) {
      if (index != null) {
         int i = index.intValue();
         if (0 <= i && i < _All.length)
            return _All[i];
      }
      return null;
   }

   /**
    * Hands out the internal array, so callers see every replacement made by extendWith.
    */
   public static StringMatchOperationDescr[] getAll(){ return _All; }

   public static String toAsn1Syntax(){
      return Base.toAsn1Syntax(_All);
   }


   public static final StringMatchOperationDescr match_service_cookie = new StringMatchOperationDescr(
      match_service_cookie_Val,"match_service_cookie","Match Service Cookie"
   );
   public static final StringMatchOperationDescr hash_crc32 = new StringMatchOperationDescr(
      hash_crc32_Val,"hash_crc32","HASH CRC32"
   );
   public static final StringMatchOperationDescr hash_xor = new StringMatchOperationDescr(
      hash_xor_Val,"hash_xor","HASH XOR"
   );
   public static final StringMatchOperationDescr hash_a = new StringMatchOperationDescr(
      hash_a_Val,"hash_a","HAS A"
   );

   /**
    * Declaration order fixes the positions that lookupIndex resolves.
    */
   private static StringMatchOperationDescr[] _All = {
      match_service_cookie,
      hash_crc32,
      hash_xor,
      hash_a
   };

   static final long serialVersionUID = -4763238605719389509L;
}
