package com.cisco.nm.dice.pkgs.cssmgr.dm.system;

import com.cisco.nm.uid.base.EnumColumnBD;

/**
 * This is the column class extension for WeekOfMonthEnum.
 */
public class WeekOfMonthColumn extends EnumColumnBD {
  
  /**
   *    Appends teh specified value to the table  
   *    
   *    @param e The enum value to be appended
   *    @return The added table element. 
   */  
  public WeekOfMonth appVal(WeekOfMonth e) {
    // Returns the argument itself so the call can be chained or the value reused; the column keeps
    // its own stored form.
    g$appBaseVal_FromImpl(e);
    return e;
  }
  
  /**
   *    Adds teh specified value to the table  
   *    
   *    @param obj The row index
   *    @param e The enum value of the WeekOfMonth to be added
   *    @return The added table element. 
   */  
  public WeekOfMonth addVal(int obj,WeekOfMonth e){
    g$addBaseVal_FromImpl(obj,e);
    return e;
  }
  
  /**
   *    Removes the value at the given row. 
   *    
   *  	@param id The table index.
   *    @return The value be removed.   
   */
  public WeekOfMonth removeVal(int id){
    // Read before removing, because afterwards the row no longer exists to be read.
    WeekOfMonth ret = getVal(id);
    baseRemoveVal(id);
    return ret;
  }
  
  /**
   *    Sets the value at the given row.
   *    
   *  @param id The row number.
   *  @param val The value to be set.
   *    @return  The original value at the given row
   */ 
  public WeekOfMonth setVal(int id,WeekOfMonth val){
    // Captured before the write so the caller gets the value being replaced.
    WeekOfMonth origval = getVal(id);
    g$setBaseVal_FromImpl(id,val);
    return origval;
  }
  
  /**
   *    Returns the value for the given id.
   *    
   *  @param id The row id.
   *    @return    The value at the given row. 
   */
  
  public WeekOfMonth getVal(int id){
    // The stored base value must be an Integer enum index; lookupIndex maps it back to the
    // WeekOfMonth.
    return WeekOfMonth.lookupIndex((Integer)baseGetVal(id));
  }

  /**
   * @return The number of labals
   */
  public int g$getNumberOfLabels() {
    return WeekOfMonth.getAll().length;
  }
  
  /**
   * @param id
   * @return The label for the enum definition with index id.
   */
  public String g$getLabel(int id) {
    // Column labels come from getLabel, while WeekOfMonthField uses getDescr. id must lie between
    // 0 and getAll().length - 1.
    return WeekOfMonth.getAll()[id].getLabel();
  }
  
  /**
   * @param colAlias
   * @return A new WeekOfMonthColumn instance with this alias. Typically used with Table.getField()
   */
  public static WeekOfMonthColumn create(String colAlias) {
    WeekOfMonthColumn c = new WeekOfMonthColumn();
    c.setAlias(colAlias);
    return c;
  }
  
}
