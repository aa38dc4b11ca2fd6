/*
 * Enumerates RSA key sizes from 512 to 2048 and can be extended at run time. Each constant
 * registers itself in _ValueMap through the superclass constructor, _All lists the constants in
 * order for index lookups, and _LabelMap is built from _All on first use. extendWith appends new
 * entries and keeps all three in step.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.keypair;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class KeySize extends DescrBase
{
   static final long serialVersionUID = -4763238605719389509L;
   
   /**
    * Declared before the constants so it already exists when their constructors register in it.
    */
   private static Map _ValueMap = 
      new HashMap();
   private static Map _LabelMap = null;
   
   private KeySize() {}
   private KeySize(int value, String label, String descr)
   {
      super(_ValueMap, value, label, descr);
   }

   public static void extendWith(int[] values,
                                 String[] names, String[] descrs) throws Exception
   {
      if (_LabelMap == null) {
         _LabelMap = constructLabelMap(_All);
      }
      // Sized for the case where every name is new; the result is trimmed to the entries actually
      // added.
      KeySize[] tmp = new KeySize[_All.length + names.length];
      System.arraycopy(_All, 0, tmp, 0, _All.length);
      
      int dst = _All.length;
      
      // Where values runs out, each value is one more than the previous: after 2048,
      // extendWith({4096}, {"A","B"}, {}) gives A = 4096 and B = 4097.
      int value = _All[_All.length - 1]._value;
      for (int i = 0; i < names.length; ++i) {
         String label = names[i];
         if (i < values.length) {
            value = values[i];
         } else {
            value = value + 1;
         }
         KeySize e = new KeySize();
         e._value = value;
         e._label = label;
         // The new index equals the count of registered values, so it matches the entry's position
         // in _All.
         e._index = _ValueMap.size();
         if (i < descrs.length) {            
            e._descr = descrs[i];
         }
         Object o = _ValueMap.get(new Integer(value));
         // Re-adding an existing value with the same label is skipped without error; the same
         // value under another label, or a new value under a label already taken, throws.
         if (o != null) {
            if (!((KeySize)o)._label.equals(label)) {
               throw new Exception("inconsistent enumeration extension " +
                                   e.toAsn1String());
            }
         } else {
            if (_LabelMap.get(label) != null) {
               throw new Exception("label of enumeration " + e.toAsn1String() + " already defined");
            }
            _LabelMap.put(label, e);
            _ValueMap.put(new Integer(value), e);
            tmp[dst++] = e;
         }
      }

      _All = new KeySize[dst];
      System.arraycopy(tmp, 0, _All, 0, dst);
   }

   protected Base		lookup(int value)	{ return (Base)_ValueMap.get(new Integer(value)); }
   protected Base          lookup(String label) { return lookupEnum(label); }
   public static KeySize lookupEnum(String label)
   {
      // Built on first call from _All, which is assigned only after the constants.
      if (_LabelMap == null) {
       _LabelMap = constructLabelMap(_All);
      }
      return (KeySize)_LabelMap.get(label);
      
   }
   public static KeySize lookupEnum(int value)
   {		
      Object o = _ValueMap.get(new Integer(value));
      return (KeySize) o;
   }
   public static String lookupLabel(int value)
   {		
      Object o = _ValueMap.get(new Integer(value));
      // Unknown values still give a printable label of the form "KeySize(n)".
      return (o == null)
         ? ("KeySize(" + value + ")")
         : ((KeySize)o)._label;
   }
   public static KeySize lookupIndex(Integer index)
   {		
      if ((index != null)) {
         int i = index.intValue();
         // A null or out-of-range index yields null.
         if (0 <= i && i < _All.length) {
            return _All[i];
         }
      }
      return null;
   }
   public static KeySize[] getAll() {return _All;}

   public static String toAsn1Syntax()
   {
      return Base.toAsn1Syntax(_All);
   }

   public static final int SIZE_512_Val = 512;
   public static final KeySize SIZE_512 = new KeySize(512, "SIZE_512", "512");
   public static final int SIZE_768_Val = 768;
   public static final KeySize SIZE_768 = new KeySize(768, "SIZE_768", "768");
   public static final int SIZE_1024_Val = 1024;
   public static final KeySize SIZE_1024 = new KeySize(1024, "SIZE_1024", "1024");
   public static final int SIZE_1536_Val = 1536;
   public static final KeySize SIZE_1536 = new KeySize(1536, "SIZE_1536", "1536");
   public static final int SIZE_2048_Val = 2048;
   public static final KeySize SIZE_2048 = new KeySize(2048, "SIZE_2048", "2048");

   /**
    * The order here defines each size's index.
    */
   private static  KeySize[] _All = {
      KeySize.SIZE_512,
      KeySize.SIZE_768,
      KeySize.SIZE_1024,
      KeySize.SIZE_1536,
      KeySize.SIZE_2048
   };
}
