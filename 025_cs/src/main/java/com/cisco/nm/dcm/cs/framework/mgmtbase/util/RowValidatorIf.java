package com.cisco.nm.dcm.cs.framework.mgmtbase.util;

import com.cisco.nm.dcm.cs.framework.metadata.MDMObject;
import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.cs.platform.util.DataSet;

public interface RowValidatorIf
{
  /**
   * One time processing for a row validator class.
   */
  public void setup(String [] tableName, MDMObject mdo);
  
  /**
   * Validate data declared in the ConfigTableEntry.
   * @throws ValidateException when validation failed
   */
  public void validate(ConfigTableEntry config, MDMObject mdo, 
      DataSet newDs, DataSet curDs) throws ValidateException;
}
