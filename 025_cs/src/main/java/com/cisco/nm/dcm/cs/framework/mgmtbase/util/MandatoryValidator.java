/*
 * Checks that each column the metadata marks mandatory is set in a config table row. setup must
 * run first: it asks the metadata for the table's attribute names, builds each attribute's path by
 * appending its name to the table path, and records the mandatory ones. A metadata failure is
 * stored rather than thrown. validate then reports that stored failure as a ValidateException, or
 * throws on the first mandatory column whose value is empty.
 */
package com.cisco.nm.dcm.cs.framework.mgmtbase.util;

import com.cisco.nm.dcm.cs.framework.base.SysNodeBase;
import com.cisco.nm.dcm.cs.framework.metadata.MDMObject;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntryUtil;
import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;
import com.cisco.nm.dcm.cs.sysapi.metadata.MDException;

import java.util.Vector;

/**
 * Validates that the mandatory columns of a config table row are set.
 */
public class MandatoryValidator implements RowValidatorIf
{
  String [] tableName = null;
  MDMObject mdo = null;
  Vector<String> mandatoryFields = null;
  /**
   * Holds a setup failure so validate can report it; each setup call resets it to null.
   */
  private MDException setupError = null;

  protected static SysNodeBase sys = new SysNodeBase(MandatoryValidator.class.getName());
  static { sys.initCircularBuffer("rmoutil", 200); }

  public void setup(String[] tabName, MDMObject mdo)
  {
    tableName = tabName;
    this.mdo = mdo;
    
    mandatoryFields = new Vector<String>();
    setupError = null;
    //check mandatory fields
    try{
      String [] attrs = mdo.getAttributeNames(tableName);
      String [] array = new String[tableName.length+1];
      // The last slot takes each attribute name in turn, so table path {t} becomes {t, a} for
      // attribute a.
      System.arraycopy(tableName, 0, array, 0, tableName.length);
      for(int i=0; i<attrs.length; i++) {
        array[tableName.length] = attrs[i];
        if( mdo.isMandatory(array) ) {
          mandatoryFields.add(attrs[i]);
        }
      }//for
      sys.logActivity("MandatoryValidator: mandatory fields="+mandatoryFields);
    } catch(MDException ex) { setupError = ex; ex.printStackTrace(); }
  }
    
  
  @Override
  public void validate(ConfigTableEntry entry, MDMObject mdo, 
      DataSet newDs, DataSet curDs) throws ValidateException
  {
    //check for mandatory fields
    if( setupError != null ) {
      throw new ValidateException("The mandatory fields could not be determined: "+
          setupError.getMessage());
    }
    // Stops at the first unset column, in metadata order; newDs, curDs and the mdo argument are
    // not read.
    for(String col : mandatoryFields) {
      if( StringUtil.isEmptyString((String)ConfigEntryUtil.getColumnValue(entry, col)) ) {        
        sys.logActivity("The manadatory column is not set: "+col+" for "+entry.toString());
        throw new ValidateException("The manadatory column is not set: "+col+" for "+
            ConfigEntryUtil.getTableRow(entry.getTableRowIndex()));
      }
    }//for
  }
}
