/*
 * Single-value field for KeySize that stores an index into KeySize.getAll(); unlike KeySizeColumn
 * it shows each choice's description, such as "1024", rather than its label name. setVal returns
 * the previous value.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.keypair;

import com.cisco.nm.uid.base.EnumFieldBD;

public class KeySizeField extends EnumFieldBD
{
   public final KeySize setVal(KeySize v)
   {
      KeySize ov = getVal();
      g$setBaseVal_FromImpl(v);
      return ov;
   }
   
   public final KeySize getVal()
   {
      return KeySize.lookupIndex(g$getIndex());
   }
   public final String getStringVal()
   {
      KeySize v = getVal();
      return (v == null)
         ? null
         : v.toString();
   }
   
   public final int g$getNumberOfLabels()
   {
      return KeySize.getAll().length;
   }
   public final String g$getLabel(int i)
   {
      return KeySize.getAll()[i].getDescr();
   }
   
   public static KeySizeField create(String alias, KeySize value)
   {
      KeySizeField f = new KeySizeField();
      f.setAlias(alias);
      f.setVal(value);
      return f;
   }
}
