package com.cisco.nm.dcm.cs.framework.mgmtbase.util.export;

/**
 * @summary
 * This class writes all configuration data to a single configuration file.
 * Nested open(String)/close() calls only add separator comments to that
 * file; the file is closed by the outermost close().
 *
 */

public class ExportWriterSingle extends ExportWriter {

  public static final String _id = "$Header$";

  /**
   * Counts nesting: only depth 0 opens the file and only a return to 0 closes it.
   */
  private int openCount = 0;

  public void open(String name) {
    if (openCount == 0) {
      FP fp = null;
      String fn = name.trim();
      if (!fn.endsWith(EXT_CFG)) {
        fn += EXT_CFG;
      }
      fp = new FP(fn);
      curBuffer = fp.exportBuffer;
      fpList.add(fp);
    } else {
      writeComment("");
      writeComment("----------------------------------------------------");
      writeComment("");
    }
    openCount++;
  }

  /**
   * Closing more often than opening leaves the count below zero and fails on an empty list.
   */
  public void close() {
    openCount--;
    if (openCount > 0) {
      writeComment("");
    } else {
      FP fp = (FP)fpList.removeLast();
      curBuffer = null;
      fp.close();
    }
  }

  /**
   * The field initializer for openCount runs after super() and resets to 0 the value set by
   * open(); fpList.size() restores it to 1.
   */
  public ExportWriterSingle(String name, String nodeId) {
    super(name, nodeId);
    // The field initializer reset the count set by open() in the super constructor
    openCount = fpList.size();
  }

  public static void main(String [] argv) {
    ExportWriter exp = new ExportWriterSingle(argv[0], argv[1]);
    exp.writeComment("This is a comment");
    exp.write("This is configuration data");
    exp.open(" next f1");
    exp.write("Should write to next_f1");
    exp.close();
    exp.open(" next f2");
    exp.write("Should write to next_f2");
    exp.close();
    exp.close();

    // Test saved data
    System.out.println("Export data = " + exp.getExportData());

  }
}
