package com.cisco.nm.dcm.cs.framework.mgmtbase.util.export;

/**
 * @summary
 * This class is used for writing configuration data. A configuration file
 * may be partitioned to multiple source files by calling open(String) and
 * close() methods. The configuration data are written with write() method,
 * which in turn can be used with config/exit pairs. Raw data may be written
 * by calling openRaw()/closeRaw() pairs. It is not necessary to keep
 * the same pairings as long as open()/close() pairs don't overlap the
 * write methods. Each nested source file is invoked with an exec line
 * from the file that opened it.
 *
 */

public class ExportWriterMultiple extends ExportWriter {

  public static final String _id = "$Header$";

  /**
   * The first open makes the top-level file, adding ".cfg" if missing; each later open writes an
   * exec line into the current file and starts a file named from its prefix, e.g. "a.cfg" and "
   * next f1" give "a_next_f1.cfg".
   */
  public void open(String name) {
    FP fp = null;
    if (fpList == null || fpList.size() == 0) {
      String fn = name.trim();
      if (!fn.endsWith(EXT_CFG)) {
        fn += EXT_CFG;
      }
      fp = new FP(fn);
    } else {
      FP last = (FP)fpList.getLast();
      // A name in fpList may lack ".cfg" (e.g. a raw part), then the whole name is the prefix.
      int p = last.exportName.indexOf(EXT_CFG);
      String prefix = (p < 0) ? last.exportName : last.exportName.substring(0, p);
      String fn = prefix + "_" + name.trim().replace(' ', '_') + EXT_CFG;
      writeComment("");
      writeComment("Executing " + fn);
      write("exec " + fn);
      fp = new FP(fn);
    }

    curBuffer = fp.exportBuffer;
    fpList.add(fp);

  }

  /**
   * Extra closes do nothing; only the outermost close appends "exit" before saving.
   */
  public void close() {
    if (fpList == null || fpList.size() == 0) {
      return;
    }
    FP fp;
    fp = (FP)fpList.removeLast();
    if (fpList.size() == 0) {
      // Top level, issue exit
      write("exit");
      curBuffer = null;
      fp.close();
    } else {
      fp.close();
      fp = (FP)fpList.getLast();
      curBuffer = fp.exportBuffer;
    }
  }

  public ExportWriterMultiple(String name, String nodeId) {
    super(name, nodeId);
  }

  public static void main(String [] argv) {
    ExportWriter exp = new ExportWriterMultiple(argv[0], argv[1]);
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
