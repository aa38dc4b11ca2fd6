package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.ospf;

import com.cisco.nm.uid.base.EnumFieldBD;

/*** BEGIN EnumField Section ***************************************/

public class AdminStatusField extends EnumFieldBD
{

/** Set an enumerated value of this field */
   public final AdminStatus setVal(AdminStatus v)    
   {
      // set implementation
      AdminStatus ov = getVal();
      // The previous value is read first so it can be returned.
      g$setBaseVal_FromImpl(v);
      return ov;
   }

/** Get the enumerated value of this field */
   public final AdminStatus getVal()    
   {
      // get implementation
      return AdminStatus.lookupIndex(g$getIndex());
   }

/** Get the string value of this field */
   public final String getStringVal()    
   {
      // get implementation
      AdminStatus v = getVal();
      // Null when the stored index is null or outside getAll().
      return (v == null) ? null : v.toString();
   }

   public final int g$getNumberOfLabels()    
   {
      // g$getNumberOfLabels implementation
      return AdminStatus.getAll().length;
   }

   /**
    * The field shows descriptions such as "Enabled", while the column shows labels.
    */
   public final String  g$getLabel(int i)    
   {
      // g$getLabel implementation
      return AdminStatus.getAll()[i].getDescr();
   }

 // simplified creation of static AdminStatus fields
   public static AdminStatusField create(String alias, AdminStatus value) 
   {
     AdminStatusField f = new AdminStatusField();
     f.setAlias(alias);
     // Stored through setVal; the old value it returns is dropped here.
     f.setVal(value);
     return f;
   }  
         

}
/*** END EnumField Section *****************************************/
