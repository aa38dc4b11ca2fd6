package com.cisco.nm.dcm.cs.framework.mgmtbase.util.export;

import com.cisco.nm.dcm.cs.platform.util.DataSet;

import java.util.LinkedList;

/**
 * @summary
 * This class is used for writing configuration data. A configuration file
 * may be partitioned to multiple source files by calling open(String) and
 * close() methods. The configuration data are written with write() method,
 * which in turn can be used with config/exit pairs. Raw data may be written
 * by calling openRaw()/closeRaw() pairs. It is not necessary to keep
 * the same pairings as long as open()/close() pairs don't overlap the
 * write methods. Raw parts are named with the export name as prefix.
 *
 */

public abstract class ExportWriter extends Object {

  public static final String _id = "$Header$";

  /**
   * A null file name becomes "", so the single writer's file is named ".cfg".
   */
  public static ExportWriter newInstance(String fileName, String id) {
    return new ExportWriterSingle(fileName==null?"":fileName, id);
  }


  public static ExportWriter newSearchWriter(String id, String searchKey) {
    return new ExportWriterSearch(id, searchKey);
  }

  public DataSet getExportData() {
    return(exportData);
  }

  public String getExportName() {
    return(exportName);
  }

  /**
   * Raw part names are the export name, an underscore and name; all later writes go to the new
   * part until closeRaw.
   */
  public void openRaw(String name) {
    FP fp = new FP(exportName + "_" + name);
    curBuffer = fp.exportBuffer;
    fpList.add(fp);
  } 

  /**
   * Throws if no outer part remains, because getLast runs after the removal; every openRaw needs
   * an earlier open.
   */
  public void closeRaw() {
    FP fp = (FP) fpList.removeLast();
    fp.close();
    fp = (FP) fpList.getLast();
    curBuffer = fp.exportBuffer;
  }
  public abstract void open(String name);
  public abstract void close();

  /**
   * Base writers ignore objId; the search writer overrides this to track the object id.
   */
  public void open(String name, String objId) {
    open(name);
  }
  public void searchOpen(String objId) {}
  public void searchClose() {}

  public void write(String data) {
    if (data == null) {
      curBuffer.append(NEWLINE);
    } else {
      curBuffer.append(data+NEWLINE);
    }
  }

  public void writeComment(String comment) {
    if (comment == null) {
      curBuffer.append(NEWLINE);
    } else {
      curBuffer.append(COMMENT+comment+NEWLINE);
    }
  }

  public void writeError(String comment) {
    if (comment == null) {
      curBuffer.append(NEWLINE);
    } else {
      curBuffer.append(COMMENT+" ### "+comment+NEWLINE);
    }
  }

  /**
   * Calls the subclass open() before subclass field initializers have run, so subclasses must not
   * rely on their own fields inside open() here, and any field value open() sets may be reset
   * afterwards.
   */
  protected ExportWriter(String name, String nodeId) {
    exportName=name;
    open(name);
    writeComment("");
  }

  /**
   * Registers its name in the export data as soon as it is created and stores the text only on
   * close, so a part left open keeps a null value.
   */
  protected class FP {
    public String exportName = null;
    public StringBuffer exportBuffer = null;
    public FP(String name) {
      exportName = name;
      exportBuffer = new StringBuffer(10000);
      exportData.put(name, null);
    }
    public void close() {
      exportData.put(exportName, exportBuffer.toString());
      exportBuffer = null;
    }
  }

  protected StringBuffer curBuffer = null;
  protected LinkedList fpList = new LinkedList();
  private DataSet exportData = new DataSet();
  private String exportName = null;

  public static String COMMENT = "! ";
  public static String NEWLINE = "\n";
  public static String EXT_CFG = ".cfg";

}
