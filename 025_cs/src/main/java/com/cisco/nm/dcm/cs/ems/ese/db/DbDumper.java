package com.cisco.nm.dcm.cs.ems.ese.db;

import com.cisco.nm.dcm.cs.ems.ese.EseUtil;
import com.cisco.nm.dcm.cs.platform.util.FileUtil;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;

import java.io.File;
import java.util.Vector;

/**
 * Backup and restore current database, one table per plain-text file.
 */
public class DbDumper {
	private final static String myId = "DbDumper";
	
	/**
	 * Backup to plain-text files from current database. existing dumpDir contents is lost
	 * @param dbName Current database name
	 * @return The dump directory, null if failed
	 */
	public String dumpDbToFiles(final String oldMysqlBin, String hostAndPort, String dbName, String dbUser, String dbPwd) {
		/* first of all obtain a pure jdbc connection */
		try {
			Dqa.connectDb(hostAndPort, dbName, dbUser, dbPwd);
			/* create a clean directory to dump data to */
			String dumpDir = System.getProperty("inkra.tmp.dir", "C:\\temp\\inkra") + "\\dbdump";
			File   dDir    = new File(dumpDir);
			if (dDir.isDirectory()) /* remove all files first */
				FileUtil.removeDirectory(dumpDir);
			dDir.mkdirs();
			
			/* get all tablenames and then get data from one by one */
			Vector<String> vecTable = EseDbUtil.getTableList(Dqa.dbConn, "");
			
			String dumper = StringUtil.replaceString(dumpDir, "\\", "\\\\") + "\\\\";
			/* dump file for each table one by one */
			for (int v=0; vecTable != null && v<vecTable.size(); v++)  {
				String sql = "SELECT * INTO OUTFILE '" + dumper + vecTable.get(v) + ".data' " +
						"FIELDS TERMINATED BY ',' OPTIONALLY ENCLOSED BY '\"'" +
						" LINES TERMINATED BY '\r\n' FROM " + vecTable.get(v);
				Dqa.executeSql(sql);
			}
			return dumpDir;
		} catch (Throwable ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Loads plain text files to db. This method takes care of all giving files.
	 * @param dumpDir Directory name where all datafiles reside
	 * @param dbName Current database name
	 * @return true if data is loaded successfully
	 */
	public boolean loadFilesToDb(String dumpDir, String hostAndPort, String dbName, String dbUser, String dbPwd) {
		try {
			Dqa.connectDb(hostAndPort, dbName, dbUser, dbPwd);
			File   dDir    = new File(dumpDir);
			String[] tables = dDir.list();
			if (!dDir.isDirectory() || tables == null || tables.length<1) {
				EseUtil.sysout(myId, "There are no data to load!!!");
				return false;
			}
			String dumper = StringUtil.replaceString(dumpDir, "\\", "\\\\") + "\\\\";

			for (int v=0; v< tables.length; v++) {
				String table = StringUtil.getLastStrPart(tables[v], File.separator);
				table = StringUtil.getFirstStrPart(table, ".");
				/* the k_property table is not loaded */
				if ("k_property".equalsIgnoreCase(table)) continue;
				String sql = "LOAD DATA INFILE '" + dumper + tables[v] + "' IGNORE INTO TABLE " + table + 
						" FIELDS TERMINATED BY ',' OPTIONALLY ENCLOSED BY '\"'" 
						+ " LINES TERMINATED BY '\r\n' ";
				Dqa.executeSql(sql);
			}
			return true;
		} catch (Throwable ex) {
			ex.printStackTrace();
		}
		return false;
	}
}
