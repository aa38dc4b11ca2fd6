/*
 * Rebuilds the message database from two scripts stored beside this class: a schema script of
 * CREATE TABLE statements and a data script of INSERT IGNORE statements, followed by lookup rows
 * generated from the message enums. upgradeLatest compares the version string in the data script
 * with the one stored in K_PROPERTY and calls recreateDb when they differ. createHeapTable reuses
 * the schema script to copy one table's column definition into a MEMORY table. DDL and inserts go
 * through Dqa.executeSql, so they are skipped while Dqa is locked.
 */
package com.cisco.nm.dcm.cs.ems.ese.db;

import com.cisco.nm.dcm.cs.ems.ese.EseUtil;
import com.cisco.nm.dcm.cs.ems.exception.DcmEmsException;
import com.cisco.nm.dcm.cs.sysapi.ems.AlarmMsg;
import com.cisco.nm.dcm.cs.sysapi.ems.AuditMsg;
import com.cisco.nm.dcm.cs.sysapi.ems.InfEventMsg;
import com.cisco.nm.dcm.cs.sysapi.ems.InfMsgBase;

import java.net.URL;
import java.util.Vector;

public class DbUpgrader {
	static final String myId = "DbUpgrader";
	/**
	 * Marker searched for in the data script; the version is the text between this marker and the
	 * next single quote.
	 */
	static final String verKey = "'Version', '";
	static final String schemaScript = "DcmMsgDbSchema5.txt";	
	static final String dataScript = "initialdata.txt";	

	// Upgrade DB only if the version read from the initial data is different from its own version 
	protected static void upgradeLatest() throws Exception {
		if (!Dqa.hasConnection()) {
			throw new DcmEmsException ("The database is not connected!");
		}
		// The resource path comes from the package name, giving
		// /com/cisco/nm/dcm/cs/ems/ese/db/initialdata.txt, so the script must be packaged beside
		// this class.
		String path = "/" +DbUpgrader.class.getPackage().getName().replace(".", "/") +"/" +dataScript; 
		URL url = DbUpgrader.class.getResource(path); 
		String str = EseUtil.getTextResource(url);
		// If the marker or its closing quote is missing, no version can be read and the database
		// is left untouched.
		int pos1 = str.indexOf(verKey);
		if (pos1 < 0)
			return;
		
		int pos2 = str.indexOf('\'', pos1+verKey.length());
		if (pos2 < 0)
			return;
		
		// Example: data text containing 'Version', '5.2' yields curVersion "5.2".
		String curVersion = str.substring(pos1+verKey.length(), pos2);
		// Dqa.getStmtValue returns null while Dqa is locked, so the equals test below fails and a
		// rebuild is attempted.
		String dbVersion = Dqa.getStmtValue("SELECT VALUE FROM K_PROPERTY WHERE NAME='Version'");
		if (curVersion.equals(dbVersion)) {
			EseUtil.jourStampped(myId, ".upgradeLastest() - database version is latest: " +curVersion);
			return;
		}
		
		EseUtil.jourStampped(myId, ".upgradeLatest() - upgrading database from " +dbVersion +" to " +curVersion);
		
		// --- ToDo - upgrade path to current version ---------------
		
		recreateDb();	// !!! Dangerous: Delete existing tables
	}
	
	/**
	 * Drops each table reported by EseDbUtil.getTableList, runs the schema script, then the data
	 * script, then adds one row for each constant of five enums to the lookup tables.
	 */
	protected static void recreateDb() throws Exception {
		if (!Dqa.hasConnection()) {
			throw new DcmEmsException ("The database is not connected!");
		}
		{
			Vector<String> vecTable = EseDbUtil.getTableList(Dqa.dbConn, "");
			for (int v=0; vecTable!=null && v<vecTable.size(); ++v) {
				// IF EXISTS avoids an error for a table that is already gone.
				Dqa.executeSql("DROP TABLE IF EXISTS " +vecTable.get(v) +" CASCADE");
			}
				
			String path = "/"
				+Dqa.class.getPackage().getName().replace(".", "/")
				+"/"
				+schemaScript; 
			URL url = Dqa.class.getResource(path); 
			String str = EseUtil.getTextResource(url);
			int pos1=0, pos2=0;
			// Each statement runs from its keyword up to, but not including, the next semicolon,
			// and the next search starts at that semicolon; a keyword with no semicolon after it
			// ends the loop.
			while ((pos1=str.indexOf("CREATE TABLE ", pos2)) > 0) {
				pos2 = str.indexOf(';', pos1);
				if (pos2 < pos1)
					break;
				Dqa.executeSql(str.substring(pos1,pos2));
			}			
			
			path = "/"
				+Dqa.class.getPackage().getName().replace(".", "/")
				+"/"
				+dataScript; 
			url = Dqa.class.getResource(path); 
			str = EseUtil.getTextResource(url);
			// pos2 is reset so the search restarts at the top of the data text.
			pos2=0;
			while ((pos1=str.indexOf("INSERT IGNORE ", pos2)) > 0) {
				pos2 = str.indexOf(';', pos1);
				if (pos2 < pos1)
					break;
				Dqa.executeSql(str.substring(pos1,pos2));
			}
				
			// Each constant becomes one row built from its index and name, e.g. index 3 and name X
			// give VALUES(3,'X'); IGNORE skips keys that the data script already inserted.
			for (InfMsgBase.Pipe i : InfMsgBase.Pipe.values()) {
				String stmt = "INSERT IGNORE INTO K_PIPE VALUES(" +i.index +",'"+i.name() +"')";
				Dqa.executeSql(stmt);
			}
			for (InfEventMsg.Severity i : InfEventMsg.Severity.values()) {
				String stmt = "INSERT IGNORE INTO K_SEVERITY VALUES(" +i.index +",'"+i.name() +"')";
				Dqa.executeSql(stmt);
			}
			for (AlarmMsg.AlarmState i : AlarmMsg.AlarmState.values()) {
				String stmt = "INSERT IGNORE INTO K_ALARMSTATE VALUES(" +i.index +",'"+i.name() +"')";
				Dqa.executeSql(stmt);
			}
			for (AuditMsg.AuditState i : AuditMsg.AuditState.values()) {
				String stmt = "INSERT IGNORE INTO K_AUDITSTATE VALUES(" +i.index +",'"+i.name() +"')";
				Dqa.executeSql(stmt);
			}
			for (AuditMsg.Activity i : AuditMsg.Activity.values()) {
				String stmt = "INSERT IGNORE INTO K_AUDITACT VALUES(" +i.index +",'"+i.name() +"')";
				Dqa.executeSql(stmt);
			}
		}
	}
	
	// Create a memory table heapTable with the schema of orgTable - for temporary staging
	protected static void createHeapTable(String orgTable, String heapTable) throws Exception {
		if (!Dqa.hasConnection()) {
			throw new DcmEmsException ("The database is not connected!");
		}

		String path = "/"
			+Dqa.class.getPackage().getName().replace(".", "/")
			+"/"
			+schemaScript; 
		URL url = Dqa.class.getResource(path); 
		String str = EseUtil.getTextResource(url);
		// The first text matching CREATE TABLE followed by orgTable is used, so the match is on a
		// prefix of the table name.
		int pos1 = str.indexOf("CREATE TABLE " +orgTable);
		if (pos1 < 0)
			throw new DcmEmsException ("The table \"" +orgTable +"\" does not exist");
		
		pos1 = str.indexOf("(", pos1);
		int pos2 = str.indexOf("ENGINE=", pos1);
		// Example: "CREATE TABLE EVENT (ID INT) ENGINE=InnoDB" with heapTable EVENT_H becomes
		// "CREATE TABLE EVENT_H(ID INT) ENGINE=MEMORY".
		str = "CREATE TABLE " +heapTable +str.substring(pos1,pos2) +"ENGINE=MEMORY";
			
		// The old heap table is dropped first so that CREATE does not fail on a table left by an
		// earlier run.
		Dqa.executeSql("DROP TABLE IF EXISTS " +heapTable);
		Dqa.executeSql(str);
	}

}
