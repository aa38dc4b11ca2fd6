package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.ospf;

import com.cisco.nm.uid.base.EnumColumnBD;

/*** BEGIN EnumColumn Section **************************************/

public class AreaTypeColumn extends EnumColumnBD
{

/** Append an enumerated value */
   public AreaType appVal(AreaType v)   
   {
      // append implementation
      g$appBaseVal_FromImpl(v);
      return v;
   }

/** Add an enumerated value to an index */
   public AreaType addVal(int index, AreaType v)   
   {
      // add implementation
      g$addBaseVal_FromImpl(index,v);
      return v;
   }

/** Remove a value from an index */
   public AreaType removeVal(int index)   
   {
      // remove implementation
      AreaType ov = getVal(index);
      // The old value is read first so it can still be returned after removal.
      baseRemoveVal(index);
      return ov;
   }

/** Set an enumerated value to an index */
   public AreaType setVal(int index, AreaType v)   
   {
      // set implementation
      AreaType ov = getVal(index);
      // The previous value is read before overwriting so it can be returned.
      g$setBaseVal_FromImpl(index,v);
      return ov;
   }

/** Get enumerated value at index */
   public AreaType getVal(int index)   
   {
      // get implementation
      return AreaType.lookupIndex((Integer)baseGetVal(index));
   }

   /**
    * Counted from the current getAll(), so it includes entries added by extendWith.
    */
   public int g$getNumberOfLabels()   
   {
      // g$getNumberOfLabels implementation
      return AreaType.getAll().length;
   }

   /**
    * i must be from 0 to g$getNumberOfLabels()-1; the column shows labels such as
    * "totally_stubby", while AreaTypeField shows descriptions.
    */
   public String  g$getLabel(int i)   
   {
      // g$getLabel implementation
      return AreaType.getAll()[i].getLabel();
   }

/** Creates a column with the given alias */
   public static  AreaTypeColumn create (String alias) 
{
  AreaTypeColumn c = new AreaTypeColumn();
  c.setAlias(alias);
  return c;
}
}
/*** END EnumColumn Section ****************************************/
