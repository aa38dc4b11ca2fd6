/*
 * Lifeline generator that runs mysqldump for one database into the scratch work directory, then
 * adds the dump file and a result note to the package. The generator field picks the target.
 * Config_db dumps the whole configuration database; any other value dumps three tables of the
 * events database. generate clears any old dump, builds and runs the shell command with
 * credentials from Janitor, then reports either the dump's size or a failure message.
 */
package com.cisco.nm.dcm.rmo.server.lifeline;

import com.cisco.nm.dcm.cs.ems.ese.EmsDbInstaller;
import com.cisco.nm.dcm.cs.ems.ese.db.EseDbUtil;
import com.cisco.nm.dcm.cs.ems.ese.db.XTableAgent;
import com.cisco.nm.dcm.cs.framework.db.Janitor;
import com.cisco.nm.dcm.cs.framework.persist.dao.mysql.DcmDbInstaller;
import com.cisco.nm.dcm.cs.platform.lifeline.DcmLifelineException;
import com.cisco.nm.dcm.cs.platform.lifeline.GeneratorBase;
import com.cisco.nm.dcm.cs.platform.lifeline.InfFilter;
import com.cisco.nm.dcm.cs.platform.lifeline.InfGenerator;
import com.cisco.nm.dcm.cs.platform.lifeline.InfReporter;
import com.cisco.nm.dcm.cs.platform.util.ShellCmd;

import java.io.File;
import java.util.Hashtable;

/**
 * Generator dumps contents of a database with mysqldump
 * to lifeline data.
 */

public class GeneratorDbBackup extends GeneratorBase implements InfGenerator {

  /**
   * Chooses which database and tables generate dumps; only the constructor taking an
   * InfGenerator.Generator changes it.
   */
  protected InfGenerator.Generator generator = InfGenerator.Generator.Config_db;

  public int generate(Hashtable<Object, Object> target, InfFilter filter, InfReporter reporter, int maxSize)
          throws DcmLifelineException {
    try {
      // Config_db selects the DcmDbInstaller database; every other value selects the
      // EmsDbInstaller database.
      String dbName = InfGenerator.Generator.Config_db.equals(
              generator) ? new DcmDbInstaller().getDbName() : new EmsDbInstaller().getDbName();
      reporter.println("   Generating ANM " + dbName + " configuration database backup lifeline...");
      String resultFile = dbName + "-backup-result.txt";
      String result = "";
      int theNumBytes = 0;

      // mysql dump exec dir
      String basedir = EseDbUtil.getDbEngineBinDir();

      reporter.logln("   start backup " + dbName);
      String backupPath = DumpUtil.getWorkDir() + File.separator
              + dbName + DB_BACKUP_EXT;
      // An old dump is deleted so the existence check after mysqldump cannot pick up a stale file,
      // and a missing work directory is created. Failures here are only logged, and the backup
      // still runs.
      try {
        File dirPath = new File(DumpUtil.getWorkDir());
        if (dirPath.exists() && dirPath.isDirectory()) {
          // remove old backup if any
          File old_backup = new File(backupPath);
          if (old_backup.exists() && old_backup.isFile()) {
            old_backup.delete();
          }
        } else {
          dirPath.mkdirs();
        }
      } catch (Throwable th) {
        reporter.logln("   removing old backup: " + backupPath
                + " failed: " + th.getMessage());
        LlUtil.warning("GeneratorDbBackup().generate() - th: " + th.getMessage());
      }

      // For the events database, "-B <db> --tables" limits the dump to the three tables named by
      // XTableAgent.
      String bkFor = InfGenerator.Generator.Config_db.equals(generator) ? dbName
              : ("-B " + dbName + " --tables " + XTableAgent.x_srcid.getTableName()
              + " " + XTableAgent.x_stats.getTableName() + " "
              + XTableAgent.x_stats12.getTableName());

      // --result-file makes mysqldump write straight to backupPath, the file checked below.
      String cmd = basedir + "mysqldump" + " --user="
              + Janitor.getInstance().getRhUser() + " --password="
              + Janitor.getInstance().getRhPwd()
              + " --single-transaction" + " --opt " + bkFor
              + " --result-file=" + backupPath;

      reporter.println("   Backing up " + dbName + " database. Please wait...");
      result = ShellCmd.execShellCmd(cmd, true);

      File backup = new File(backupPath);
      // Success is judged by the dump file existing, not by the command output, and the count is
      // the file length cast to int. The File itself is the key, with an empty value, unlike the
      // text entries keyed by name.
      if (backup.exists()) {
        theNumBytes = (int) backup.length();
        if (result.trim().length() < 1)
          result = "database backup successful.";
        result += " size=" + theNumBytes;
        // put backup file
        target.put(backup, "");

      } else {
        // When no file appears, the command output is kept after "backup failed: " and its length
        // becomes the returned count.
        result = "backup failed: " + result;
        theNumBytes = result.length();
      }
      // put result to a file
      target.put(resultFile, result);

      String msg = "   " + getGeneratorName() + " - create lifeline OK. size=" + theNumBytes;
      reporter.logln(msg);
      reporter.println(msg);
      return theNumBytes;
    } catch (Throwable th) {
      // Any failure is logged with the generator name and rethrown wrapped.
      LlUtil.warning("GeneratorDbBackup.generate()" + generator.name() + " - ex:" + th.getMessage());
      throw new DcmLifelineException(th.getMessage(), th);
    }
  }

  /**
   * Empty constructor
   */
  public GeneratorDbBackup() {
    super();
  }

  /**
   * Sets which database generate dumps; the other constructors leave the default, Config_db.
   */
  public GeneratorDbBackup(InfGenerator.Generator _generator) {
    super();
    this.generator = _generator;
  }

  /** Generic constructor */
  public GeneratorDbBackup(String _generator, boolean _enabled, InfGenerator.Category _cat)
          throws DcmLifelineException {
    super(_generator, _enabled, _cat);
  }

  /**
   * Suffix of the dump file name, giving "<db>.backup.sql" in the work directory.
   */
  public static final String DB_BACKUP_EXT = ".backup.sql";

}
