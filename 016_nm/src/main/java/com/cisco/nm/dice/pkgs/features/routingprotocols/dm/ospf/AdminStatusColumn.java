package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.ospf;

import com.cisco.nm.uid.base.EnumColumnBD;

/*** BEGIN EnumColumn Section **************************************/

public class AdminStatusColumn extends EnumColumnBD
{

/** Append an enumerated value */
   public AdminStatus appVal(AdminStatus v)   
   {
      // append implementation
      g$appBaseVal_FromImpl(v);
      return v;
   }

/** Add an enumerated value to an index */
   public AdminStatus addVal(int index, AdminStatus v)   
   {
      // add implementation
      g$addBaseVal_FromImpl(index,v);
      return v;
   }

/** Remove a value from an index */
   public AdminStatus removeVal(int index)   
   {
      // remove implementation
      AdminStatus ov = getVal(index);
      // The old value is read first so it can still be returned after removal.
      baseRemoveVal(index);
      return ov;
   }

/** Set an enumerated value to an index */
   public AdminStatus setVal(int index, AdminStatus v)   
   {
      // set implementation
      AdminStatus ov = getVal(index);
      // The previous value is read before overwriting so it can be returned.
      g$setBaseVal_FromImpl(index,v);
      return ov;
   }

/** Get enumerated value at index */
   public AdminStatus getVal(int index)   
   {
      // get implementation
      return AdminStatus.lookupIndex((Integer)baseGetVal(index));
   }

   /**
    * Counted from the current getAll(), so it includes entries added by extendWith.
    */
   public int g$getNumberOfLabels()   
   {
      // g$getNumberOfLabels implementation
      return AdminStatus.getAll().length;
   }

   /**
    * i must be from 0 to g$getNumberOfLabels()-1; the column shows labels such as "enabled", while
    * AdminStatusField shows descriptions.
    */
   public String  g$getLabel(int i)   
   {
      // g$getLabel implementation
      return AdminStatus.getAll()[i].getLabel();
   }

/** Creates a column with the given alias */
   public static  AdminStatusColumn create (String alias) 
{
  AdminStatusColumn c = new AdminStatusColumn();
  c.setAlias(alias);
  return c;
}
}
/*** END EnumColumn Section ****************************************/
