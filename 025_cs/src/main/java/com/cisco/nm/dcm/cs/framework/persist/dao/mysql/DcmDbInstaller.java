package com.cisco.nm.dcm.cs.framework.persist.dao.mysql;

import com.cisco.nm.dcm.cs.exception.DcmException;
import com.cisco.nm.dcm.cs.framework.db.DbUtil;
import com.cisco.nm.dcm.cs.framework.db.InfInstaller;
import com.cisco.nm.dcm.cs.platform.util.PropertyManager;

import java.sql.Connection;
import java.sql.Statement;

/** Helper class to install a DCM's customer database.
 */
public class DcmDbInstaller implements InfInstaller {
	/**
	 * The property holds a full JDBC url; only its last path part is used as the database name.
	 */
	static final String DCM_DB_URL = "hibernate.connection.url";

	protected String dbName = "dcm_ps";

	// Constructor, default
	public DcmDbInstaller() {
	}

	// Install DCM db for the customer using given username and pwd.
	@Override
	public void installDatabase(String dbUser, String dbPwd) throws DcmException {
		// installUpgradeDcmDb acts only on "-i" and "-u"; any other type does nothing.
		installUpgradeDcmDb(dbUser, dbPwd, "-i");
	}

	// update the database
	@Override
	public void updateDatabase(String dbUser, String dbPwd) throws DcmException {
		installUpgradeDcmDb(dbUser, dbPwd, "-u");
	}

	// Get DB name (e.g., "dcm_ps")
	@Override
	public String getDbName() {
		return dbName;
	}

	/*****************************************************************************/
	// Helper method to create a new db or upgrade an existing one.
	//
	/*****************************************************************************/
	protected void installUpgradeDcmDb(String dbUser, String dbPwd,
			String type) throws DcmException {
		try {

			// Get url for our db connection to Mysql, e.g.,
			// 'jdbc:mysql://localhost:3306/dcmdb'
			dbName = PropertyManager.getInstance().getProperties().getProperty(
					DCM_DB_URL, dbName);

			// parse db name from connection url, e.g., 'jdbc:mysql://localhost:3306/dcmdb'
			int pos = dbName.lastIndexOf("/");
			// The test is pos > 0, so a value starting with '/' keeps its slash; a value with no
			// '/' is used whole.
			if (pos > 0)
				dbName = dbName.substring(pos + 1);

			// Try to connect to our mysql db server using given username and
			// password
			log("Connecting to MySQL - db=" + dbName);
			Connection conn = DbUtil.connectMysqlDB(null, null, dbUser, dbPwd);
			log("Connected to MySQL");
			try {

			// install new DB and schema if type = "-i"
			if ("-i".equals(type)) {
				Statement stmt = conn.createStatement();
				stmt.execute("DROP DATABASE IF EXISTS " + dbName);
				stmt.execute("CREATE DATABASE IF NOT EXISTS " + dbName);
				log("Created database " + dbName);
				stmt.close();
				// The connection is closed here before the schema is built; the finally block
				// closes it on every other path.
				conn.close();

				// Create schema using Hibernate
				DbManager.init("cs-hibernate.cfg.xml", true);
			}

			// DCM Db upgrade (type = "-u") is not supported yet
			else if ("-u".equals(type)) {
				// Thrown inside the try, then passed on unchanged by the first catch.
				throw new DcmException("Upgrade TBD");
			}
			} finally {
				if (conn != null)
					conn.close();
			}

		} catch (DcmException dex) {
			throw dex;

		} catch (Throwable th) {
			// Every other failure, including ExceptionInInitializerError from init, is wrapped in
			// DcmException.
			throw new DcmException(th.getMessage(), th);
		}
	}

	// Simple logging with Tag AS Db Installer
	protected void log(String msg) {
		System.out.println("DcmDbInstaller: " + msg);
	}

}
