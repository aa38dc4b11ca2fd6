package com.cisco.nm.dcm.cs.framework.mgmtbase.util;

import com.cisco.nm.dcm.cs.platform.util.DataTable;

public interface TableValidatorIf
{
  /**
   *
   * @param columns syntax should be something like: <tt>col1+col2; col3</tt>
   */
  public void setup(String [] tableName, String columns);
  
  /**
   * Validate the data in the table
   * @param curTable the table prior to the new (modified rows) is applied
   * @param newTable the new table content, where modified rows have status set
   * @throws ValidateException with the first row exception message
   */
  public void validate(String tableName, DataTable newTable, DataTable curTable) throws ValidateException; 
}
