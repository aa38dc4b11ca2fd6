package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.ospf;

import com.cisco.nm.uid.base.EnumFieldBD;

/*** BEGIN EnumField Section ***************************************/

public class AreaTypeField extends EnumFieldBD
{

/** Set an enumerated value of this field */
   public final AreaType setVal(AreaType v)    
   {
      // set implementation
      AreaType ov = getVal();
      // The previous value is read first so it can be returned.
      g$setBaseVal_FromImpl(v);
      return ov;
   }

/** Get the enumerated value of this field */
   public final AreaType getVal()    
   {
      // get implementation
      return AreaType.lookupIndex(g$getIndex());
   }

/** Get the string value of this field */
   public final String getStringVal()    
   {
      // get implementation
      AreaType v = getVal();
      // Null when the stored index is null or outside getAll().
      return (v == null) ? null : v.toString();
   }

   public final int g$getNumberOfLabels()    
   {
      // g$getNumberOfLabels implementation
      return AreaType.getAll().length;
   }

   /**
    * The field shows descriptions such as "Totally Stub", while the column shows labels.
    */
   public final String  g$getLabel(int i)    
   {
      // g$getLabel implementation
      return AreaType.getAll()[i].getDescr();
   }

 // simplified creation of static AreaType fields
   public static AreaTypeField create(String alias, AreaType value) 
   {
     AreaTypeField f = new AreaTypeField();
     f.setAlias(alias);
     // Stored through setVal; the old value it returns is dropped here.
     f.setVal(value);
     return f;
   }  
         

}
/*** END EnumField Section *****************************************/
