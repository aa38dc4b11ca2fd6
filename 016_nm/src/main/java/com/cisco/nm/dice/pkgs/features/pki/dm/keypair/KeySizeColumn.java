/*
 * Table column of KeySize values that stores each cell as an index into KeySize.getAll() and
 * converts it back through lookupIndex; its choice labels are the constants' label names. setVal
 * and removeVal return the previous value, while appVal and addVal return the value passed in.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.keypair;

import com.cisco.nm.uid.base.EnumColumnBD;

public class KeySizeColumn extends EnumColumnBD
{
   public KeySize appVal(KeySize v)
   {
      g$appBaseVal_FromImpl(v);
      return v;
   }
   
   public KeySize addVal(int row, KeySize v)
   {
      g$addBaseVal_FromImpl(row, v);
      return v;
   }
   
   public KeySize removeVal(int row)
   {
      KeySize ov = getVal(row);
      baseRemoveVal(row);
      return ov;
   }
   
   public KeySize setVal(int row, KeySize v)
   {
      KeySize ov = getVal(row);
      g$setBaseVal_FromImpl(row, v);
      return ov;
   }
   
   public KeySize getVal(int row)
   {
      // A null or out-of-range stored index reads as null.
      return KeySize.lookupIndex((Integer)baseGetVal(row));
   }
   
   public int g$getNumberOfLabels()
   {
      return KeySize.getAll().length;
   }
   public String g$getLabel(int i)
   {
      return KeySize.getAll()[i].getLabel();
   }
   public static KeySizeColumn create(String alias)
   {
      KeySizeColumn c = new KeySizeColumn();
      c.setAlias(alias);
      return c;
   }
}
