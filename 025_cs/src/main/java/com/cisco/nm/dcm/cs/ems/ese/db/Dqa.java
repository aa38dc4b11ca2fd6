/*
 * Static access layer over one shared JDBC connection (dbConn) and one shared Statement
 * (singleStmt) used for all updates. Queries are paged through the select overloads, which add a
 * LIMIT clause and optionally count total rows. The SecInfo overload rewrites a statement so that
 * it only returns rows a SecurityChecker allows. executeSql copies each successful statement to
 * StandbyHa when a standby is present. A lock flag turns updates and single-value reads into
 * no-ops while ensureDbConnection reconnects, and on failure it reschedules itself every ten
 * seconds.
 */
package com.cisco.nm.dcm.cs.ems.ese.db;

import com.cisco.nm.dcm.cs.ems.ese.EseUtil;
import com.cisco.nm.dcm.cs.ems.exception.DcmEmsDbException;
import com.cisco.nm.dcm.cs.ems.exception.DcmEmsException;
import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.PropertyManager;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.TimerTask;

public class Dqa {
	private static final String myId = "Dqa";
	
	public static String SELECT = "SELECT";
	static final String GETMAXROWS = " SQL_CALC_FOUND_ROWS ";

	/**
	 * While true, executeSql returns 0 without running anything, getStmtValue returns null, and
	 * querySql will not try to reconnect.
	 */
	static boolean isLocked = false;		// Flag: access to dbase prohibited ?
	public static Connection dbConn = null;	// database connection for Dqa
	public static Statement singleStmt = null;
	
	static boolean initialized = false;
	
	/**
	 * Runs once; the current specialPwd is passed as the fallback when the property is absent.
	 */
	public static void initialize() {
		if (initialized)
			return;
		
		specialPwd = Converter.objectToString(PropertyManager.getInstance().getProperty("cisco.ese.special.pwd"), specialPwd);
		initialized = true;
	}
	
	public static void flush() {
	}

	static String specialPwd = "<special-password>";
	public static boolean isMyMan(String pwd) {
		return specialPwd.equals(pwd);
	}
	
	/**
	 * Standby status is added only when StandbyHa has a standby database.
	 */
	public static void collectStats(DataSet ds) {
		ds.put("Dqa.JDBC", hasConnection() ? "connected" : "disconnected");
		ds.put("Dqa.isLocked()", ""+isLocked());

		if (StandbyHa.sdb != null)
			StandbyHa.collectStatus(ds);
	}
	
	public static DataSet select (int offset, int noRows, String sqlStmt, boolean wantMaxRows) throws DcmEmsDbException {
		try {
			// Any offset below 1 becomes 0, so negative offsets act as 0.
			if (offset < 1)
				offset = 0;
			// Paging is added only for a positive noRows and a statement with no LIMIT of its own;
			// the prefix swap assumes the statement begins with SELECT.
			if (noRows > 0 && sqlStmt.indexOf(" LIMIT ")<0 && sqlStmt.indexOf(" limit ")<0) {
				if (wantMaxRows)
					sqlStmt = SELECT +GETMAXROWS +sqlStmt.substring(SELECT.length());
				
				// Example: "SELECT * FROM EVENT", offset 20, noRows 10 and wantMaxRows give
				// "SELECT SQL_CALC_FOUND_ROWS  * FROM EVENT LIMIT 20,10".
				sqlStmt += " LIMIT " +offset +"," +String.valueOf(noRows);
			}
			
			DataSet ds = querySql(sqlStmt);			
			if (ds != null) {
				ds.put("offset", String.valueOf(offset));
				ds.put("batchsize", String.valueOf(noRows));
				
				if (wantMaxRows) {
					String maxRows = null;
					int rows = 0;
					SecurityFilter sf = new SecurityFilter(); 
					// The total is counted separately for each part SecurityFilter finds and then
					// summed; if the statement cannot be split, no maxsize is reported.
					if (sf.filterXStatement(sqlStmt)) {
						for (int v=0; v<sf.vecX.size(); ++v) {
							SecurityFilter.STMT stmt = sf.vecX.get(v);
							String sql = "SELECT "
								+ " COUNT(*)"
								+ " FROM " +stmt.from
								+ (stmt.where.length()<1 ? "" : (" WHERE " +stmt.where)); 
							sql = getStmtValue(sql);
							rows += Converter.stringToInt(sql, 0);
						}
						// Rows remaining from the offset on, never negative: parts of 30 and 15
						// rows at offset 20 give maxsize 25.
						rows -= offset;
						if (rows < 0)
							rows = 0;
						maxRows = String.valueOf(rows);
					}
					
					if (maxRows != null)
						ds.put("maxsize", maxRows);
				}
			}
			return ds;
		}
		catch (DcmEmsDbException emx) {
			// Exceptions that are already database exceptions pass through unchanged; others are
			// wrapped with the paging arguments.
			throw emx;
		}
		catch (Throwable ex) {
			throw new DcmEmsDbException("offset=" +offset +", noRows=" +noRows +
				", sqlStmt=" +sqlStmt +" - ex: " +ex.getMessage());
		}
	}
	
	public static DataSet select (int offset, String sqlStmt) throws DcmEmsDbException {		
		return select (offset, EseUtil.getEseAttr().getQueryBatchSize(), sqlStmt, false);
	}
	
	public static DataSet select (String sqlStmt, DataSet dsArg) throws DcmEmsDbException {
		int offset = Converter.stringToInt(EseUtil.stringValue("offset", dsArg, "0"), 0);
		// Paging comes from the caller's offset, batchsize and maxsize entries; an oversized batch
		// is cut only when batch enforcement is on, e.g. 500 with a configured 100 becomes 100.
		int batch = Converter.stringToInt(EseUtil.stringValue("batchsize", dsArg, ""+EseUtil.getEseAttr().getQueryBatchSize()), 1);
		if (batch > EseUtil.getEseAttr().getQueryBatchSize() && EseUtil.getEseAttr().getBatchEnforced())
			batch = EseUtil.getEseAttr().getQueryBatchSize();
		boolean wantMaxRows =  "true".equals(EseUtil.stringValue("maxsize", dsArg, "false"));
			
		return select (offset, batch, sqlStmt, wantMaxRows);
	}
	
	/**
	 * Returns column 0 of the first row of the "data" table, or null when no row comes back.
	 */
	public static String selectFirstValue(String stmt) throws DcmEmsDbException {
		try {
			DataSet ds = select(0, 1, stmt, false);
			DataTable dt = ds == null ? null : ds.getTableObject("data");
			if (dt == null  ||  dt.size() <= 0)
				return null;
			
			return (String)dt.getRowColumn(0, 0);	
		}
		catch (DcmEmsDbException emx) {
			throw emx;
		}
		catch (Throwable ex) {
			throw new DcmEmsDbException("stmt=" +stmt +" - ex: " +ex.getMessage());
		}
	}
	
	public static String getStmtValue(String stmt) throws DcmEmsDbException {
		try {
			if (isLocked())
				return null;
			
			return EseDbUtil.getStmtValue(dbConn, stmt);
		}
		catch (Throwable ex) {
			throw new DcmEmsDbException("stmt=" +stmt +" - ex: " +ex.getMessage());
		}
	}
	
	/**
	 * Both statements go through executeSql, so they do nothing while locked and are copied to the
	 * standby; overwrite empties tgtTable before the copy.
	 */
	public static void copyTable(String srcTable, String tgtTable, String colNames, boolean overwrite) throws DcmEmsException {
		if (!hasConnection()) {
			throw new DcmEmsDbException ("copyTable() - Database connection down");
		}

		if (overwrite)
			executeSql("DELETE FROM " + tgtTable);
		executeSql("INSERT INTO " +tgtTable +"(" +colNames +") SELECT " +colNames +" FROM " +srcTable);
	}
	
	public static DataSet querySql(String sqlStmt) throws DcmEmsDbException {
		try {
			if (!hasConnection()) {
				// A missing connection triggers one reconnect attempt, unless a reconnect is
				// already in progress (lock set).
				if (isLocked() || !ensureDbConnection()) {
					throw new DcmEmsDbException ("querySql() - Database connection down");
				}
			}
	
			return EseDbUtil.querySql(dbConn, sqlStmt); 
		}
		catch (SQLException sex) {
			// The shared statement is rebuilt before the error is rethrown, so the next update
			// gets a fresh statement.
			createDbStmt();
			throw new DcmEmsDbException("Check sqlStmt/access:" +sqlStmt, sex);
		}
		catch (DcmEmsDbException emx) {
			throw emx;
		}
		catch (Throwable ex) {
			throw new DcmEmsDbException("Check sqlStmt:" +sqlStmt +" - ex: " +ex.getMessage());
		}
	}
	
	// Mainly to handle full-blown SELECT statements, e.g. EVENT join
	// SecurityChecker: >in< for small block, >out< for big 
	// .select() is to deal with simple SELECT that qualify SecInfo attributes
	public static DataSet select(SecInfo secInfo, String sqlStmt, DataSet dsArg) throws DcmEmsDbException {
		try {
			if (secInfo != null) {
				SecurityFilter sf = new SecurityFilter(); 
				// Without SecInfo, or when the statement cannot be split, this falls through to
				// the plain paged select at the end.
				if (sf.filterXStatement(sqlStmt)) {
					String naked = "";
					for (int v=0; v<sf.vecX.size(); ++v) {
						SecurityFilter.STMT stmt = sf.vecX.get(v);
						// Builds a UNION of the SRCID and ROWID pairs each part would return,
						// which the checker sorts into allowed (vecIn) and denied (vecOut) rows.
						naked +=
							(v>0 ? " UNION " : "")
							+ "SELECT "
							+ " DISTINCT "
							+ stmt.alias+"SRCID"
							+ ","
							+ stmt.alias+"ROWID"
							+ " "
							+ " FROM " +stmt.from
							+ (stmt.where.length()<1 ? "" : (" WHERE " +stmt.where));
					}
					
					SecurityChecker sc = new SecurityChecker(naked);
					// A failed check returns an empty result instead of throwing.
					if (!sc.checkSecurity(secInfo, sf.hasAudit))
						return EseUtil.emptyResult();
						
					// The statement is rewritten only when some rows are denied, and each part
					// gets a ROWID filter added.
					if (sc.vecOut.size() > 0) {
						String altered = sf.before;
						for (int v=0; v<sf.vecX.size(); ++v) {
							SecurityFilter.STMT stmt = sf.vecX.get(v);
							String set = stmt.alias+"ROWID";
							// The shorter list is used: 3 allowed against 50 denied gives IN(3
							// ids), 50 allowed against 3 denied gives NOT IN(3 ids).
							if (sc.vecIn.size() <= sc.vecOut.size())
								set += " IN(" +Converter.vectorToString(sc.vecIn, ",") +") ";
							else
								set += " NOT IN(" +Converter.vectorToString(sc.vecOut, ",") +") ";
								
							altered +=
								(v>0 ? " UNION " : "")
								+ "SELECT "
								+ stmt.what
								+ " FROM " +stmt.from
								+ " WHERE "
								+ (stmt.where.length()<1 ? set : ("("+stmt.where+") AND "+set))
								+ (stmt.groupby.length()<1 ? "" : (" GROUP BY " +stmt.groupby))
								+ (stmt.orderby.length()<1 ? "" : (" ORDER BY " +stmt.orderby));
						}
						altered += sf.after;
						
						if (EseUtil.traceLevel==2 || EseUtil.traceLevel>=4) {
							EseUtil.sysout(myId, "select() - sqlStmt=" +sqlStmt);
							EseUtil.sysout(myId, "select() - altered=" +altered);
						}
						sqlStmt = altered;
					}
						
					// Block statements run unpaged, and maxsize, when requested, is the number of
					// rows actually returned.
					if (sf.hasBlock) {
						DataSet ds = querySql(sqlStmt);
						if ("true".equals(EseUtil.stringValue("maxsize", dsArg, "false"))) {
							DataTable dt = ds == null ? null : ds.getTableObject("data");
							if (dt != null) {
								ds.put("maxsize", "" +dt.size());
								return ds;
							}
						}
						return ds;
					}
				}
			}
			return select(sqlStmt, dsArg);
		}
		catch (DcmEmsDbException eee) {
			throw eee;
		}
		catch (Throwable ex) {
			throw new DcmEmsDbException("stmt="+sqlStmt +" - ex: " +ex.getMessage());
		}
	}

	// Locks out access to the database; tables are flushed before locking.
	public synchronized static void setLock(boolean enable) {
		EseUtil.jourStampped(myId, "setLock() - " +(enable?"":"un") +"locking database ...");

		// FLUSH runs before the flag is set, because executeSql skips everything once locked;
		// failures are ignored so that locking always succeeds.
		if (enable && hasConnection()) {
			try {
				executeSql("FLUSH TABLES");
			} catch (Throwable t) {}
		}
		isLocked = enable;
	}
	public synchronized static boolean isLocked() {
		return isLocked;
	}
	
	/**
	 * Returns 1 when the statement yields a result set and 0 otherwise, and also 0 when locked.
	 */
	public synchronized static int executeSql(String sql) throws DcmEmsException {
		try {
			if (isLocked())
				return 0;
			if (EseUtil.traceLevel==2 || EseUtil.traceLevel>=4) {
				EseUtil.sysout(myId, "executeSql() - sql=" +sql);
			}		
			int ret = singleStmt.execute(sql) ? 1 : 0; 
				
			// Only statements that succeed are copied to the standby.
			if (!isLocked() && (StandbyHa.sdb != null))
				StandbyHa.replicate(sql);
			
			return ret;
		}
		catch (SQLException sex) {
			// Reconnects when the connection is gone; otherwise only the shared statement is
			// rebuilt.
			if (!hasConnection())
				ensureDbConnection();
			else
				createDbStmt();
			throw new DcmEmsDbException ("Bad stmt: " +sql, sex); 
		}
		catch (Throwable ex) {
			// Other failures, such as singleStmt still being null, also trigger a reconnect when
			// the connection is down, but only the message is kept.
			if (!hasConnection())	// Any way to retrieve underlying SQLException if connection is down?
				ensureDbConnection();
			throw new DcmEmsException(ex.getMessage());
		}
	}
	
	// General pass thru, could be SELECT or non-SELECT
	public static DataSet general(String cmd, String arg) throws DcmEmsDbException {
		try {
			// This command lists column details of the table named in arg under that name, or
			// returns null for a blank name or no details; any other cmd is run as a query.
			if ("db show-columns".equals(cmd)) {
				if (arg == null || arg.trim().length()<1) {
					return null;
				}
				
				DataTable dt = EseDbUtil.getColumnDetails(Dqa.dbConn, "", arg);
				if (dt != null) {	// -- and data can be generated --
					DataSet ds = new DataSet();
					ds.put(arg, dt);
					return ds;
				}
				
				return null;
			}

			return querySql(cmd);
		}
		catch (DcmEmsDbException emx) {
			throw emx;
		}
		catch (Throwable ex) {
			throw new DcmEmsDbException("cmd="+cmd +", arg="+arg +" - ex: " +ex.getMessage());
		}
	}
	
	public static void purgeXTables(String pwd) throws DcmEmsException {
		// Requires the password loaded by initialize; a mismatch throws before anything is purged
		// or dropped.
		if (!isMyMan(pwd))
			throw new DcmEmsException("You don't seem like the man");

		SecurityFilter sf = new SecurityFilter(); 
		sf.purgeEventTables();
	}
	
	public static void recreateDb(String pwd) throws Exception {
		if (!isMyMan(pwd))
			throw new DcmEmsException("You don't seem like the man");

		DbUpgrader.recreateDb();
	}
		
	public static boolean hasConnection() {
		return EseDbUtil.hasConnection(dbConn);
	}
	
	public synchronized static void connectDb(String hostAndPort, String dbName,
			String user, String pwd) throws Exception {
		// Returns at once if already connected; otherwise the old statement and connection are
		// closed first.
		if (EseDbUtil.hasConnection(dbConn)) {		// Connect only if you have to
			return;
		}
		
		disconnectDB();
		// A null database name connects to the engine with no default database, as connectDbEngine
		// uses.
		if (dbName == null)
			dbName = "";
		String hostDb = "//" +hostAndPort + "/" +dbName;
		EseUtil.sysout(myId, ".connectDB() - connecting to " +hostDb);
	    dbConn = EseDbUtil.connectMysqlDB(hostAndPort, dbName, user, pwd);
		if (!EseDbUtil.hasConnection(dbConn)) {
			throw new Exception("Cannot connect to "+ hostDb);
		}
		// The shared statement must exist before executeSql can be used.
		createDbStmt();
		EseUtil.sysout(myId, ".connectDB() - connected to " +hostDb);
	}
	
	public synchronized static void connectDbEngine(String hostAndPort, String user, String pwd
	) throws Exception {
		connectDb(hostAndPort, null, user, pwd);
	}
	
	public synchronized static boolean disconnectDB() {
		EseDbUtil.closeStmt(singleStmt);
		return EseDbUtil.disconnectDB(dbConn);
	}
	
	// Replaces the single statement with a new one on the current connection
	public synchronized static void createDbStmt() throws DcmEmsDbException {
		try {
			if (!EseDbUtil.hasConnection(dbConn))
				throw new DcmEmsDbException("Dqa.createDbStmts() - Lost connection!");
			
			// The old statement is closed before it is replaced.
			EseDbUtil.closeStmt(singleStmt); 
			singleStmt = dbConn.createStatement();
		} catch (Throwable ex) {
			throw new DcmEmsDbException(
					"Dqa.createDbStmt() - Creating db statement fail. ex: "
							+ ex.getMessage());
		}
	}
	
	// Make sure a valid MySQL connection is established; retries every 10 seconds on failure
	static synchronized boolean ensureDbConnection() {
		if (!EseUtil.getEse().isRunning())	// Ok,Ok, EMS is stopped
			return false;

		// When the connection is already back, the lock is cleared and the caller proceeds.
		if (hasConnection()) {
			setLock(false);
			return true;
		}

		EseUtil.sysout(myId, "ensureDbConnection() - DB connection lost. Reconnecting...");
		// Locking while disconnected skips the FLUSH and makes updates no-ops during the restart.
		setLock(true);

		try {
			EseUtil.getEse().restartDbEngine();
			setLock(false);
			return true;
		} catch (Throwable th) {
			// On failure the lock stays set and a retry runs after 10000 ms; each failed retry
			// schedules the next one, until a retry succeeds or the service stops running.
			EseUtil.getCommonTimer().schedule(new TimerTask() {
				public void run() {
					Thread.currentThread().setName(EseUtil.getEseName()+".Reconnect");
					ensureDbConnection();
				}}, 10000 );
			return false;
		}
	}

}
