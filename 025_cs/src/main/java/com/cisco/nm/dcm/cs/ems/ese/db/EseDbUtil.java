/*
 * Static JDBC helpers layered on DbUtil. They check connections, read DatabaseMetaData into
 * DataSet and DataTable structures, and run MySQL statements that find the server's base
 * directory, export or load a table through server-side files, and truncate tables. Many methods
 * first test hasConnection and, on any Throwable, return null, a partly filled DataSet or the
 * exception message instead of throwing. querySql is the shared path for ad-hoc SQL: it copies any
 * result set into a DataTable stored under "data", and getStmtValue and the SHOW TABLE STATUS
 * overload of getAllTables build on it. Export and import share SEP_COL and a CRLF line ending, so
 * a file one writes the other can read.
 */
package com.cisco.nm.dcm.cs.ems.ese.db;

import com.cisco.nm.dcm.cs.ems.ese.EseUtil;
import com.cisco.nm.dcm.cs.framework.db.DbUtil;
import com.cisco.nm.dcm.cs.framework.db.Janitor;
import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;

import java.io.File;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.Iterator;
import java.util.Vector;

public class EseDbUtil extends DbUtil
{
  //--- embedded DBs
  public static final String DB_HSQL = "hsqldb";
  public static final String DB_DB2 = "db2";

  //--- non-embedded DBs
  public static final String DB_PGSQL = "postgresql";
  public static final String DB_ORACLE = "oracle";
  public static final String DB_MSSQL = "microsoft:sqlserver";

  /**
   * Column separator used by both exportMySqlTable and importMySqlTable; it is placed inside
   * single quotes in the SQL, so it must not contain a quote character.
   */
  public static final String SEP_COL = "^,";
  public static final String SEP_LINE = "\n";
  public static final String SEP_TIME = "|t";

  //--- Extension names for the exported files
  public static final String EXT_ORACLE = ".oracle";
  public static final String EXT_PGSQL = ".pgsql";
  public static final String EXT_MSSQL = ".mssql";
  public static final String EXT_MYSQL = ".mysql";
  public static final String EXT_HSQL = ".hsql";
  public static final String EXT_DB2IXF = ".ixf";

  /**
   * Tag for journal and trace calls; several methods instead log under a "DbUtil.<method>()" tag.
   */
  static final String myId = "DbUtil";
  static boolean isRunning = false;

  /**
   * One entry returned by getColumns: the column name and its java.sql.Types code. toString gives
   * only the name, so printing a Vector of these lists column names.
   */
  public static class COLNAME_TYPE { public String colName; public int
    colType; @Override public String toString() { return colName; } }

  /**
   * Opens its own connection with the Janitor's credentials and returns the value column (column
   * 2) of the first variable whose name contains basedir. It returns null when nothing matches or
   * any step fails; a failed close in finally, including on a null connection, is ignored.
   */
  public static String getDbEngineBaseDir()
  {
    Connection conn = null;
    try
    {
      conn = DbUtil.connectMysqlDB(null, null,
        Janitor.getInstance().getRhUser(), Janitor.getInstance().getRhPwd());
      Statement stmt = conn.createStatement();
      stmt.execute("SHOW GLOBAL VARIABLES LIKE '%basedir%'");
      ResultSet rs = stmt.getResultSet();
      String basedir = null;
      if (rs != null && rs.next())
        basedir = rs.getString(2);
      stmt.close();
      return basedir;
    }
    catch (Throwable th) { th.printStackTrace(); }
    finally { try { conn.close(); } catch (Throwable t) { } }
    return null;
  }

  /**
   * Derives the tools directory from the base directory. When os.name is exactly "Linux" the
   * result is the empty string; otherwise "bin" and a separator are appended, e.g. base "C:\db\"
   * gives "C:\db\bin\". A null base directory raises an Exception.
   */
  public static String getDbEngineBinDir()
    throws Exception
  {
    String basedir = getDbEngineBaseDir();
    if (basedir == null)
      throw new Exception("Cannot find database engine bin");
    if (System.getProperty("os.name").equals("Linux"))
      basedir = "";
    else
      basedir += "bin"+File.separator;
    return basedir;
  }

  //--- get the connected db URL
  public static String getDbUrl(Connection conn)
  {
    try
    {
      if (!hasConnection(conn))
        return null;
      return conn.getMetaData().getURL();
    }
    catch (Throwable ex)
    {
      EseUtil.jourStampped("DbUtil.getDbUrl()", "ex: "+ex.getMessage());
      return null;
    }
  }

  //--- get the dbs on the DB server
  public static Vector<String> getAllDatabaseNames(Connection conn)
  {
    try
    {
      // A null connection or a failed metadata call lands in the catch and yields null; otherwise
      // every catalog name is returned in server order.
      ResultSet rs = conn.getMetaData().getCatalogs();
      if (rs == null)
        return null;
      Vector<String> vecDbs = new Vector<String>();
      while (rs.next())
        vecDbs.add(rs.getString(1));
      rs.close();
      return vecDbs;
    }
    catch (Throwable th) { th.printStackTrace(); return null; }
  }

  //--- get the connected db name
  public static String getDbName(Connection conn)
  {
    String url = getDbUrl(conn);
    return url == null ? null :
      StringUtil.getLastStrPart(StringUtil.getLastStrPart(url, ":"), "/");
  }

  /**
   * True only for a non-null connection that reports it is open; an exception from isClosed counts
   * as no connection.
   */
  public static boolean hasConnection(Connection conn)
  {
    try { return conn != null && !conn.isClosed(); } catch (Throwable ex) { return
      false; }
  }

  /**
   * Closes a statement, ignoring null and any failure to close.
   */
  public static void closeStmt(Statement stmt)
  {
    if (stmt != null)
      try { stmt.close(); } catch (Throwable e) { }
    stmt = null;
  }

  /**
   * Returns true when the connection is already null or closed, or when close() leaves it closed.
   * An exception is journaled under myId and yields false.
   */
  public static boolean disconnectDB(Connection conn)
  {
    try
    {
      if (conn == null || conn.isClosed())
        return true;
      conn.close();
      return conn.isClosed();
    }
    catch (Throwable ex)
    {
      EseUtil.jourException(myId, ex);
      return false;
    }
  }

  //--- Engine info: Engine, Engine Version, Driver, Driver Version, Max Tables, ...
  //--- Max Columns, ...
  public static DataSet getEngineParams(Connection conn, boolean extensive)
  {
    DataSet ds = new DataSet();
    try
    {
      if (!hasConnection(conn))
        return null;
      DatabaseMetaData md = conn.getMetaData();
      ds.put("Engine", md.getDatabaseProductName());
      ds.put("Engine Version", md.getDatabaseProductVersion());
      ds.put("Driver", md.getDriverName());
      ds.put("Driver Version", md.getDriverVersion());
      ds.put("Quote String", md.getIdentifierQuoteString());
      ds.put("Extra Chars", md.getExtraNameCharacters());
      ds.put("Max No. of Connections", ""+md.getMaxConnections());
      ds.put("Max Column Name Length", ""+md.getMaxColumnNameLength());
      ds.put("Max Columns in GroupBy", ""+md.getMaxColumnsInGroupBy());
      ds.put("Max Columns in OrderBy", ""+md.getMaxColumnsInOrderBy());
      ds.put("Max Columns in Index", ""+md.getMaxColumnsInIndex());
      ds.put("Max Columns in Select", ""+md.getMaxColumnsInSelect());
      ds.put("Max Columns in Table", ""+md.getMaxColumnsInTable());
      ds.put("Max Index Length", ""+md.getMaxIndexLength());
      ds.put("Max Length of a row", ""+md.getMaxRowSize());
      ds.put("Max Simultaneous Statments", ""+md.getMaxStatements());
      ds.put("Max Length of Statement", ""+md.getMaxStatementLength());
      ds.put("Max Length of Table Name", ""+md.getMaxTableNameLength());
      ds.put("Max Tables in Select", ""+md.getMaxTablesInSelect());
      if (extensive)
      {
        ds.put("Max Length of User Name", ""+md.getMaxUserNameLength());
        ds.put("Support UNION", md.supportsUnion() ? "true" : "false");
        ds.put("Escape for Search", md.getSearchStringEscape());
        ds.put("SQL Key Words", md.getSQLKeywords());
        ds.put("Numerical Functions", md.getNumericFunctions());
        ds.put("String Functions", md.getStringFunctions());
        ds.put("Time and Date Functions", md.getTimeDateFunctions());
        ds.put("System Functions", md.getSystemFunctions());
      }
      return ds;
    }
    catch (Throwable ex)
    {
      EseUtil.jourStampped("DbUtil.getEngineParams()", "ex: "+ex.getMessage());
      return ds;
    }
  }

  /**
   * Reports URL, user, auto-commit and read-only state, with the same null and partial-result
   * rules as getEngineParams.
   */
  public static DataSet getDatabaseParams(Connection conn, boolean extensive)
  {
    DataSet ds = new DataSet();
    try
    {
      if (!hasConnection(conn))
        return null;
      DatabaseMetaData md = conn.getMetaData();
      ds.put("DB URL", md.getURL());
      ds.put("User Name", md.getUserName());
      ds.put("Auto Commit", conn.getAutoCommit() ? "true" : "false");
      ds.put("Read Only", md.isReadOnly() ? "true" : "false");
      if (extensive)
      {
        //--- table details into table as well
        DataTable dt = getColumnDetails(conn, "", "%");
        if (dt != null)
          ds.put("Tables", dt);
      }
      return ds;
    }
    catch (Throwable ex)
    {
      EseUtil.jourStampped("DbUtil.getDatabaseParams()",
        "ex: "+ex.getMessage());
      return ds;
    }
  }

  /**
   * Builds a table of name, type and record count from getTables, using catalog "" and all table
   * types. With RowCount false every count is "0". With RowCount true each table gets its own
   * COUNT(*) query, and a failed count leaves that row at "0" instead of aborting the list.
   */
  public static DataSet getAllTables(Connection conn, String schema,
    boolean RowCount)
  {
    try
    {
      if (!hasConnection(conn))
        return null;
      ResultSet rs = conn.getMetaData().getTables("", schema, "%", null);
      if (rs == null)
        return null;
      DataSet ds = new DataSet();
      DataTable dt = new DataTable(new String[] { "Table", "Type", "Records" });
      int row = 0;
      while (rs.next())
      {
        Vector<String> vec = new Vector<String>();
        vec.add(rs.getString(3));
        vec.add(rs.getString(4));
        String count = "0";
        if (RowCount)
          try { count = getStmtValue(conn, "SELECT COUNT(*) FROM "+rs.getString(3)); } catch (Throwable ex) { }
        vec.add(count);
        // Row keys are the 1-based counter padded with '0' to length 5.
        dt.setRow(StringUtil.padString(""+ ++row, '0', 5), vec);
      }
      ds.put("Tables", dt);
      rs.close();
      return ds;
    }
    catch (Throwable ex)
    {
      EseUtil.jourStampped("DbUtil.getAllTables()", "ex: "+ex.getMessage());
      return null;
    }
  }

  /**
   * MySQL variant. It runs SHOW TABLE STATUS through querySql, keeps only its first nine columns,
   * and sums Data_length and Index_length over all rows. For example, two tables with data lengths
   * 16384 and 49152 and index lengths 0 and 16384 give dataLen 65536, indexLen 16384 and totalLen
   * 81920. Any failure, including a null result, returns null.
   */
  public static DataSet getAllTables(Connection conn)
  {
    try
    {
      DataSet ds = querySql(conn, "SHOW TABLE STATUS");
      DataTable dt = ds.getTableObject("data");
      // Columns are removed from the highest index down so that lower indexes stay valid. The kept
      // nine must include Data_length and Index_length, which are read after removal.
      for (int col = dt.getColNumber()-1; col >= 9; col--) //--- keep first 9
        dt.removeColumn(col);
      long dataLen = 0, indexLen = 0;
      Iterator itr = dt.getRowIndexes().iterator();
      while (itr.hasNext())
      {
        String rid = (String)itr.next();
        // A value that will not convert adds the fallback 0 passed here.
        dataLen += Converter.objectToLong(dt.getRowColumn(rid, "Data_length"), 0);
        indexLen += Converter.objectToLong(dt.getRowColumn(rid, "Index_length"), 0);
      }
      ds.put("dataLen", ""+dataLen);
      ds.put("indexLen", ""+indexLen);
      ds.put("totalLen", ""+(dataLen+indexLen));
      return ds;
    }
    catch (Throwable ex)
    {
      EseUtil.jourStampped("DbUtil.getAllTables()", "ex: "+ex.getMessage());
      return null;
    }
  }

  /**
   * The table name is upper-cased, so it matches only where the metadata stores names in upper
   * case. Result column 6 is PK_NAME, so each key column contributes its constraint's name: a
   * two-column key yields the same name twice, and null or empty names are skipped.
   */
  public static Vector<String> getPrimaryKeys(Connection conn, String schema,
    String table)
  {
    try
    {
      if (!hasConnection(conn))
        return null;
      if (table != null)
        table = table.toUpperCase();
      ResultSet rs = conn.getMetaData().getPrimaryKeys("", schema, table);
      if (rs == null)
        return null;
      Vector<String> vecKey = new Vector<String>();
      while (rs.next())
      {
        String pk = rs.getString(6);        //--- col#6: primary key name
        if (pk != null && pk.length() > 0)
          vecKey.add(pk);
      }
      rs.close();
      return vecKey;
    }
    catch (Throwable ex)
    {
      EseUtil.jourStampped("DbUtil.getPrimaryKeys()", "ex: "+ex.getMessage());
      return null;
    }
  }

  /**
   * Result column 5 is DATA_TYPE, a java.sql.Types code such as 12 for VARCHAR. As in
   * getPrimaryKeys, the table name is upper-cased before lookup.
   */
  public static Vector getColumns(Connection conn, String schema, String table)
  {
    try
    {
      if (!hasConnection(conn))
        return null;
      if (table != null)
        table = table.toUpperCase();
      ResultSet rs = conn.getMetaData().getColumns("", schema, table, null);
      if (rs == null)
        return null;
      Vector<COLNAME_TYPE> vecCol = new Vector<COLNAME_TYPE>();
      while (rs.next())
      {
        COLNAME_TYPE cnt = new COLNAME_TYPE();
        cnt.colName = rs.getString(4);      //--- col#4: column name
        cnt.colType = rs.getShort(5);
        vecCol.add(cnt);
      }
      rs.close();
      return vecCol;
    }
    catch (Throwable ex)
    {
      EseUtil.jourStampped("DbUtil.getColumns()", "ex: "+ex.getMessage());
      return null;
    }
  }

  /**
   * Builds one row per column from getColumns result columns 3, 4, 5, 6, 7 and 11 (TABLE_NAME,
   * COLUMN_NAME, DATA_TYPE, TYPE_NAME, COLUMN_SIZE, NULLABLE). Row keys are padded the same way as
   * in getAllTables.
   */
  public static DataTable getColumnDetails(Connection conn, String schema, String table)
  {
    try
    {
      if (!hasConnection(conn))
        return null;
      if (table != null)
        table = table.toUpperCase();
      ResultSet rs = conn.getMetaData().getColumns("", schema, table, null);
      if (rs == null)
        return null;
      String[] header = new String[] { "TableName", "ColumnName", "DataType",
        "TypeName", "Size", "Nullable" };
      DataTable dt = new DataTable(header);
      int row = 0;
      while (rs.next())
      {
        Vector<String> vec = new Vector<String>();
        vec.add(rs.getString(3));         //--- col#3: tableName
        vec.add(rs.getString(4));
        vec.add(""+rs.getShort(5));
        vec.add(rs.getString(6));
        vec.add(""+rs.getInt(7));
        // NULLABLE is 0 for no nulls, 1 for nullable and 2 for unknown, so both 1 and 2 show as
        // "true".
        vec.add(rs.getInt(11) == 0 ? "false" : "true");
        dt.setRow(StringUtil.padString(""+ ++row, '0', 5), vec);
      }
      rs.close();
      return dt;
    }
    catch (Throwable ex)
    {
      EseUtil.jourStampped("DbUtil.getColumnDetails()", "ex: "+ex.getMessage());
      return null;
    }
  }

  //--- dumps the table into a file on the DB server's drive
  public static String exportMySqlTable(Connection conn, String table,
    String toDir, String whereClause)
  {
    try
    {
      if (!hasConnection(conn))
        return "No live connection. Quit.";

      toDir += File.separator + table + EXT_MYSQL;
      // An existing file is removed first because INTO OUTFILE refuses to overwrite one.
      File file = new File(toDir);                //--- delete
      if (file.exists())                          //--- exported file
        file.delete();
      // Where the separator is '\', the path is rewritten with '/', which MySQL accepts:
      // "C:\exp\alarms.mysql" becomes "C:/exp/alarms.mysql".
      toDir = toDir.replace(File.separatorChar, '/');

      // whereClause is appended verbatim after the table name, so it must carry its own keyword,
      // e.g. "WHERE LEVEL > 3". A null whereClause exports every row.
      String sql = "SELECT * INTO OUTFILE \""+escapeSqlString(toDir)+"\" FIELDS TERMINATED BY '"+SEP_COL+"' "+
        "LINES TERMINATED BY \"\r\n\" "+
        "FROM "+table+(whereClause == null ? "" : " "+whereClause);

      if (EseUtil.traceLevel == 2 || EseUtil.traceLevel >= 4)
        EseUtil.jourStampped(myId, "export sql = "+sql);
      Statement stmt = conn.createStatement();
      try { stmt.execute(sql); } finally { closeStmt(stmt); }
      return "exporting "+table+" successful.";
    }
    catch (Throwable ex)
    {
      EseUtil.jourStampped("DbUtil.exportMySqlTable()", "ex: "+ex.getMessage());
      return ex.getMessage();
    }
  }

  /**
   * Joins the directory and file name with the platform separator, then delegates.
   */
  public static String importMySqlTable(Connection conn, String table, String frDir, String fName)
  {
    return importMySqlTable(conn, table, frDir+File.separator+fName);
  }

  /**
   * Loads a server-side file with LOAD DATA INFILE. IGNORE skips rows whose unique key already
   * exists instead of failing the load. Returns a status text, or the exception's message.
   */
  public static String importMySqlTable(Connection conn, String table, String fName)
  {
    try
    {
      if (!hasConnection(conn))
        return "No live connection. Quit.";

      if (table == null || fName == null)
        return "Null table or file path";

        fName = fName.replace(File.separatorChar, '/');

        String sql = "LOAD DATA INFILE \""+escapeSqlString(fName)+"\" IGNORE INTO TABLE "+
          table+" FIELDS TERMINATED BY '"+SEP_COL+"'"+
          " LINES TERMINATED BY \"\r\n\"";
        if (EseUtil.traceLevel == 2 || EseUtil.traceLevel >= 4)
          EseUtil.jourStampped(myId, "import sql = "+sql);
        Statement stmt = conn.createStatement();
        try { stmt.execute(sql); } finally { closeStmt(stmt); }

      return "executed successfully.";
    }
    catch (Throwable ex)
    {
      EseUtil.jourStampped("DbUtil.importMySqlTable()", "ex: "+ex.getMessage());
      return ex.getMessage();
    }
  }

  //--- escapes a value for use inside a quoted MySQL string literal
  private static String escapeSqlString(String value)
  {
    StringBuilder sb = new StringBuilder(value.length());
    for (int i = 0; i < value.length(); i++)
    {
      char c = value.charAt(i);
      switch (c)
      {
        case '\\': sb.append("\\\\"); break;
        case '"': sb.append("\\\""); break;
        case '\'': sb.append("\\'"); break;
        case '\0': sb.append("\\0"); break;
        case '\n': sb.append("\\n"); break;
        case '\r': sb.append("\\r"); break;
        case '\u001A': sb.append("\\Z"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * Empties the table with TRUNCATE TABLE and returns a status text, or the exception's message on
   * failure.
   */
  public static String truncateMySqlTable(Connection conn, String table)
  {
    try
    {
      if (!hasConnection(conn))
        return "No live connection. Quit.";

      String sql = "TRUNCATE TABLE "+table;
      Statement stmt = conn.createStatement();
      try { stmt.execute(sql); } finally { closeStmt(stmt); }
      return "exporting "+table+" successful.";
    }
    catch (Throwable ex)
    {
      EseUtil.jourStampped("DbUtil.truncateMySqlTable()", "ex: "+ex.getMessage());
      return ex.getMessage();
    }
  }

  /**
   * Returns the first column of the first row, or null when there is no result set or no row.
   * Exceptions propagate to the caller.
   */
  public static String getStmtValue(Connection conn, String stmt)
    throws Exception
  {
    DataSet ds = querySql(conn, stmt);
    DataTable dt = ds == null ? null : ds.getTableObject("data");
    return dt != null && dt.size()> 0 ? (String)dt.getRowColumn(0, 0) : null;
  }

  /**
   * Runs any SQL. When it produces a result set, every value is copied as a string into a
   * DataTable keyed by the padded 1-based row number, with the result's column names as header.
   * Returns null for statements without a result set, such as updates. Exceptions propagate, and
   * the statement is closed in finally on every path.
   */
  public static DataSet querySql(Connection conn, String sqlStmt)
    throws Exception
  {
    if (EseUtil.traceLevel == 2 || EseUtil.traceLevel >= 4)
      EseUtil.sysout(myId, "querySql() - sqlStmt="+sqlStmt);

    Statement stmt = conn.createStatement();
    try {
    stmt.execute(sqlStmt);
    ResultSet rs = stmt.getResultSet();

    if (rs == null)
      return null;

    ResultSetMetaData rsmd = rs.getMetaData();
    String[] header = new String[rsmd.getColumnCount()];
    for (int c = 1; c <= header.length; c++)
      header[c-1] = rsmd.getColumnName(c);

    DataTable dt = new DataTable(header);
    int row = 0;
    while (rs.next())
    {
      Vector<String> vec = new Vector<String>();
      for (int c = 1; c <= header.length; c++)
        vec.add(rs.getString(c));
      dt.setRow(StringUtil.padString(""+ ++row, '0', 5), vec);
    }
    rs.close(); stmt.close();

    DataSet ds = new DataSet(); ds.put("data", dt);
    return ds;
    } finally { closeStmt(stmt); }
  }
}
