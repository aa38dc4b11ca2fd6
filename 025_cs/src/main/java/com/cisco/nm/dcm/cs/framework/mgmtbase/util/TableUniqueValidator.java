package com.cisco.nm.dcm.cs.framework.mgmtbase.util;

import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;
import com.cisco.nm.dcm.cs.platform.util.Utils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;

/**
 * Verifies that the given column combinations (within the same table)
 * are adhering to the 'uniqueness' constraint
 */
public class TableUniqueValidator implements TableValidatorIf
{
  Vector<String[]> uniqueColumns = null;
    
  public void setup(String [] tableName, String columns)
  {
    // An empty or null constraint spec is a syntax error and is rejected at setup.
    if( columns==null || columns.length()==0 )
      throw new RuntimeException("The unique constraint for "+java.util.Arrays.toString(tableName)+
          " has wrong syntax: "+columns); 

    //the syntax supported is: "col1+col2+col3...; col_x+col_y...; ..."
    uniqueColumns = new Vector<String[]>();
    // For example, "a+b; c" gives two constraints: {a, b} and {c}.
    String [] strs = Utils.splitStr(columns, ';');
    for(String str : strs) {
      String [] cols = Utils.splitStr(str.trim(), '+');
      uniqueColumns.add(cols);
    }
  }

  public void validate(String tableName, DataTable newTable, DataTable curTable) 
    throws ValidateException
  { 
    // With no constraints, for example when setup was never called, validation passes.
    if( uniqueColumns==null || uniqueColumns.size()==0 )
      return;
      
    for( String [] cols : uniqueColumns )
    {
      checkUnique(tableName, cols, newTable, curTable);
    }
    
    return;
  }
  
  private void checkUnique(String tableName, String [] cols, DataTable newTable, DataTable curTable) 
    throws ValidateException
  {
    HashMap<String,String []> rowCols = new HashMap<String,String[]>();   //each element <row_id,value_of_cols>

    //first copy over the cols values from the current(unmodified) rows,
    //skipping rows deleted in the new table
    if( curTable!=null && curTable.size() > 0 ) {
      Iterator curItr = curTable.getRowIndexes().iterator();
      while(curItr.hasNext())
      {
        String rowId = (String)curItr.next();
        // Assumes newTable is never null. Rows with status 1 are deleted and take no part in
        // uniqueness.
        if( newTable.getRowStatus(rowId) == 1 )
          continue;
        
        String [] vals = new String[cols.length];
        for(int i=0; i<cols.length; i++)
          vals[i] = (String)curTable.getRowColumn(rowId, cols[i]);
        rowCols.put(rowId, vals);
      }//while
    }

    //Now copy over from the new rows, the cols values, overwriting over those from
    //the current (unmodified)rows.
    Iterator newItr = newTable.getRowIndexes().iterator();
    while( newItr.hasNext() )
    {
      String rowId = (String)newItr.next();
      if( newTable.getRowStatus(rowId) == 1 )
        continue;
      
      //find the row vals (if this row not seen yet, create a new entry)
      String [] vals = rowCols.get(rowId);
      if( vals==null ) {
        vals=new String[cols.length];
        rowCols.put(rowId, vals);
      }
      
      for(int i=0; i<cols.length; i++) {
        String val=(String)newTable.getRowColumn(rowId, cols[i]);
        // A null new value keeps the current value, so partly updated rows are checked as they
        // will finally be.
        if( val!=null )
          vals[i] = val;
      }
    }
    
    //Now we should have all the entries of the table including both the 
    //existing rows(unmodified) and new/modified rows.
    HashSet<String> uniqValues=new HashSet<String>();
    for( String [] vals : rowCols.values() )
    {
      // Empty values still add a separator, so positions stay distinct: for example, (x, "") gives
      // <#>x<#><#>, while ("", x) gives <#><#>x<#>.
      String uniqString = SEP;
      boolean isEmpty = true;
      for(String s : vals ) {
        if( StringUtil.isEmptyString(s) )
          uniqString += SEP;
        else {
          uniqString += s + SEP;
          isEmpty = false;
        }
      }
      
      //if all values in vals are empty strings, skip the uniqueness check
      //must do this as all rows may have same empty string values which means the
      //field(s) is not used by the user
      if( isEmpty )   
        continue;
        
      // The first duplicate found throws; which row is reported depends on HashMap order.
      if( uniqValues.contains(uniqString) ) {
        throw new ValidateException("Table "+tableName+
          " failed uniqueness check with the value(s): "+makeString(cols, vals));
      }
      else
        uniqValues.add(uniqString);
    }
    
    return;
  }
  
  private String makeString(String [] cols, String [] vals)
  {
    String str = "";
    for(int i=0; i<cols.length; i++) {
      if( i>0 ) str+= "; ";
      str += cols[i]+'=';
      if( StringUtil.isEmptyString(vals[i]) ) str+="<n/a>";
      else str+=vals[i];
    }
    return str;
  }
  
  static String SEP = "<#>";
}
