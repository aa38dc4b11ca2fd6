/*
 * Builds and writes exported configuration. extractConfig takes the result of
 * DataSetUtil.diffDataSet on the current and default datasets and prunes it to keys that are
 * attribute or table names of the metadata object, dropping any that are UI-readable or have
 * application scope "none". exportConfig renders a dataset as CLI text and writes it between
 * "config" and "exit" lines. searchConfig does the same inside a searchOpen/searchClose pair so
 * that a search writer files the matches. formatSearchResult joins the entries such a writer
 * collects.
 */
package com.cisco.nm.dcm.cs.framework.mgmtbase.util.export;

import com.cisco.nm.dcm.cs.framework.metadata.MDMObject;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtException;
import com.cisco.nm.dcm.cs.framework.util.model.DataSetCliUtil;
import com.cisco.nm.dcm.cs.framework.util.model.DataSetUtil;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.sysapi.metadata.MDException;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

public class ExportUtil {

  public ExportUtil() {
    super();
  }

  public static DataSet extractConfig(DataSet curDs, DataSet defDs, MDMObject mdo) throws MgmtException{
    DataSet ds = null;
    try{
      // Diff the datasets to find modified attributes
      ds = DataSetUtil.diffDataSet(curDs, defDs);

      // Take the difference
      // Skip attributes, which are UI-readable, have no application scope or are not part of this object
      HashSet attrSet = new HashSet(Arrays.asList(mdo.getAttributeNames()));

      // Add tables
      attrSet.addAll(Arrays.asList(mdo.getTableNames()));

      // One array is reused for every key because uiRead and getApplicationScope take the
      // attribute name as an array.
      String [] attrName = new String[1];
      for(Iterator itr = ds.entrySet().iterator(); itr.hasNext();) {
        Map.Entry entry = (Map.Entry)itr.next();
        String key = (String)entry.getKey();
        if (!attrSet.contains(key)) {
          itr.remove();
        } else {
          attrName[0] = key;
          if (mdo.uiRead(attrName) || "none".equals(mdo.getApplicationScope(attrName))) {
            itr.remove();
          }
        }
      }

    }catch (MDException ex){
      // Metadata lookup failures surface as a command execution error that carries the original
      // message.
      throw  new MgmtException.CmdExecException("Error in extracting configuration: "+ ex.getMessage());
    }
    return ds;
  }

  public static void exportConfig(DataSet ds, ExportWriter exp, MDMObject mdo) {
    String configString = DataSetCliUtil.dataSetToCli(ds, mdo);

    // Output that is only whitespace produces a single comment instead of an empty config/exit
    // block.
    if (configString.trim().length() == 0) {
      exp.writeComment("Empty configuration.");
      return;
    }

    // Surround by config/exit
    exp.write("config");
    exp.write(configString);
    exp.write("exit");

  }
  
  public static void searchConfig(DataSet ds, ExportWriter exp) {
    String configString = DataSetCliUtil.dataSetToCli(ds);

    // Unlike exportConfig, empty output writes nothing at all.
    if (configString.trim().length() == 0) {
      return;
    }

    // Surround by config/exit
    exp.write("config");
    // "config" is written before the open, so it goes to the enclosing id. With a search writer,
    // this pushes a null id, so matches in the body are stored under a null key.
    exp.searchOpen(null);
    exp.write(configString);
    exp.write("exit");
    exp.searchClose();
    
  }

  public static String formatSearchResult(DataSet ds) {
    StringBuffer buf = new StringBuffer();
    for(Iterator itr = ds.entrySet().iterator(); itr.hasNext();) {
      Map.Entry e = (Map.Entry)itr.next();
      String id = (String)e.getKey();
      // A null key holds lines matched outside any named object, and its value is appended without
      // a header or trailing newline. For example, id "/node/vss1/graph" with value "  x" becomes
      // "/node/vss1/graph\n  x\n".
      if (id == null) {
        buf.append((String)e.getValue());
      } else {
        buf.append(id).append("\n");
        buf.append((String)e.getValue()).append("\n");
      }
    }
    return (buf.toString());
  }

  public static void main(String argv[]) {


  }
}
