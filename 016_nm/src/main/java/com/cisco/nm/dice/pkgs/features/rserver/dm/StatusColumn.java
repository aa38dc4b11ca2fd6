package com.cisco.nm.dice.pkgs.features.rserver.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

/**
 * @docroot UIDGenerated
 */
public class StatusColumn
extends EnumColumnBD
{
    
  //
  // appending BaseValue creating EnumValue append
  //
  

  
  public Status appVal(Status v)
  {
    g$appBaseVal_FromImpl(v);
    return v;
  }
  
  //
  // adding BaseValue creating EnumValue add, index as Integer
  //
  
    
  public Status addVal(int row, Status v)
  {
    g$addBaseVal_FromImpl(row, v);
    return v;
  }
  
  //
  // deleting BaseValue creating EnumValue delete, index as Integer
  //
  
    
  public Status removeVal(int row)
  {
    // The old value is read first because the row no longer exists after the removal.
    Status ov = getVal(row);
    baseRemoveVal(row);
    return ov;
  }
  
  //
  // setting BaseValue creating EnumValue set, index as Integer
  //
  
    
  public Status setVal(int row, Status v)
  {
    Status ov = getVal(row);
    g$setBaseVal_FromImpl(row, v);
    return ov;
  } 
  
  //
  // returning enumeration BaseValue creating EnumValue get
  //
  
    
  /**
   * Returns the Status object being stored at the specified index, null
   * if there is none.
   * @param row the index of the Status object
   * @return the Status object or null
   */
  public Status getVal(int row)
  {
    // Cells hold an index into Status.getAll(), not the enum value; empty or out-of-range cells
    // read as null.
    return Status.lookupIndex((Integer)baseGetVal(row));
  }
  
  //
  // getting static enumeration informations
  //

    
  public int g$getNumberOfLabels()
  {
    return Status.getAll().length;
  }
  
  
  public java.lang.String g$getLabel(int i)
  {
    // Column choices show the short label, while StatusField shows the description.
    return Status.getAll()[i].getLabel();
  }
    
  
  //
  // constructors building the field and initiating the layout
  //
  
  
  public static StatusColumn create(String alias)
  {
    StatusColumn c = new StatusColumn();
    c.setAlias(alias);
    return c;
  }
 }
