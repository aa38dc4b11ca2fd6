/*
 * Builds MySQL JDBC connections from an optional host, database and login, and lists the base
 * tables of a schema from a connection's metadata.
 */
package com.cisco.nm.dcm.cs.framework.db;

import com.cisco.nm.dcm.cs.ems.exception.DcmEmsDbException;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.Vector;

public class DbUtil 
{
    public final static String DB_MYSQL = "mysql";

    public static Connection connectMysqlDB(String hostAndPort, String dbName, 
                                            String userName, String password) throws Exception 
    {
        Connection conn = null;
        String jdbcName = DB_MYSQL;
        // Loading the driver class registers it with DriverManager so the jdbc:mysql URL below can
        // be resolved.
        Class.forName("com.mysql.jdbc.Driver");
        if (hostAndPort == null) hostAndPort="localhost";
        if (dbName == null) dbName = "";
    	String url = "jdbc:" + jdbcName + "://" + hostAndPort + "/" + dbName;
    	// A null or empty user name selects the URL-only overload, and the password is then not
    	// used.
    	if (userName != null && userName.length() >= 1) {
    		conn = DriverManager.getConnection(url, userName, password);
    	}
    	else
    		conn = DriverManager.getConnection(url);
        if (conn == null) 
            throw new DcmEmsDbException("Connecting database, \"" + 
                jdbcName + "\", fail. The database does not exist.") ;
        return conn ;
	}	

    public static Vector<String> getTableList(Connection conn,
            String schema){
    	try {
	        if (conn == null || conn.isClosed()) {
	    		return null;
	    	}
	    	DatabaseMetaData metaData = conn.getMetaData();
	    	// In JDBC table metadata, column 3 is the table name and column 4 its type; only rows
	    	// typed TABLE are kept, so views drop out.
	    	ResultSet rs = metaData.getTables("", schema, "%", null);
	    	if (rs == null) {
	    		return null;
	    	}
			final String TABLE = "TABLE";
	    	Vector<String> vec = new Vector<String>();
	    	while (rs.next()) {
	    	    if (TABLE.equals(rs.getString(4))) {
	    	    	vec.add(rs.getString(3));
	    	    }
	    	}
	    	rs.close();
	    	return vec;
    	} catch (Throwable ex) {
    		ex.printStackTrace();
    	}
    	return null;
    }
}
