package com.cisco.nm.dice.pkgs.features.rserver.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

/**
 * @docroot UIDGenerated
 */
public class StatusField
extends EnumFieldBD
{
  //
  // setting field BaseValue creating EnumValue set
  //
  
  
  public final Status setVal(Status v)
  {
    Status ov = getVal();
    g$setBaseVal_FromImpl(v);
    return ov;
  }


  //
  // getting field BaseValue creating EnumValue get
  //
  
    
  public final Status getVal()
  {
    // The stored index maps into Status.getAll(); an unset or out-of-range index gives null.
    return Status.lookupIndex(g$getIndex());
  }
  
  //
  // getting field BaseValue creating EnumValue getString
  //
  
    
  public final java.lang.String getStringVal()
  {
    Status v = getVal();
    return ( v == null ? null : v.toString() );
  }
  
  //
  // getting static enumeration informations
  //
  
    
  public final int g$getNumberOfLabels()
  {
    return Status.getAll().length;
  }
  
    
  public final java.lang.String g$getLabel(int i)
  {
    // Choices show the description, such as "Out of Service", rather than the label "OOS".
    return Status.getAll()[i].getDescr();
  }
      
    
  //
  // constructors building the field and setting the default
  //
  
  
    
  public static StatusField create(String alias, Status value)
  {
    StatusField f = new StatusField();
    f.setAlias(alias);
    f.setVal(value);
    return f;
  }
}
