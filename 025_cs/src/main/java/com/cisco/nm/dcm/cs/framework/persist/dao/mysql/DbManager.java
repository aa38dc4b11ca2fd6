package com.cisco.nm.dcm.cs.framework.persist.dao.mysql;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.cs.platform.log.LoggingService;
import com.cisco.nm.dcm.cs.platform.util.PTable;
import com.cisco.nm.dcm.cs.platform.util.PropertyManager;
import com.cisco.nm.dcm.cs.platform.util.StackTrace;

import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Hashtable;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;
import org.hibernate.cfg.AnnotationConfiguration;
import org.hibernate.tool.hbm2ddl.SchemaExport;
import org.hibernate.tool.hbm2ddl.SchemaUpdate;

/**
 * Hibernate-based class that helps do DB initialization and setting up session
 * factory.
 * 
 */
public class DbManager {
	private static SessionFactory sessionFactory = null;
	// session index, for Set up a map for session
	private static int sessionIndex = 1;
	// Session Counter
	private static int sessionCounter = 0;
	// A map of sessions
	private static Hashtable sessionTable = new Hashtable();
	private static LoggingService  log = Logger.getLogger(DbManager.class.getName());

	/** Returns Session Counter. */
	public static synchronized int getSessionCounter() {
		return sessionCounter;
	}

	/** initialize hibernate and create/update DB or schema if necessary.
	 * @param cfgFile  - XML config file for Hibernate, e.g.
	 * <code>cs-hibernate.cfg.xml</code>
	 * @param bWipeout - true to delete all data and recreate tables in DB.
	 *  Set to false to just add new tables in DB
	 */
	public static void init(String cfgFile, boolean bWipeout)
			throws ExceptionInInitializerError {
		// Only the factory is checked, so a failed init leaves it null and the next call runs
		// schema update again. The check is unsynchronized, so two threads calling at once can
		// both build a factory.
		if (sessionFactory != null)
			return; // already done

		try {
			log( "Create/Update Annotated POJOs in DB (if necessary)");
			// The first configuration holds only PTable and reads no cfg file, so the schema
			// update uses Hibernate's default properties, not the settings in cfgFile.
			AnnotationConfiguration config1 = new AnnotationConfiguration();
			config1.addAnnotatedClass(PTable.class);
			SchemaUpdate schemaUpdate = new SchemaUpdate(config1);
			schemaUpdate.execute(true, true);

			// Initialize Hibernate with cfg file
			log("Initialize hibernate with config file " + cfgFile);
			AnnotationConfiguration config = new AnnotationConfiguration();
			config.configure(cfgFile);
			config.addAnnotatedClass(PTable.class);
			
			// The factory is assigned before any wipeout, so if SchemaExport throws, the factory
			// stays set and later init calls return early.
			sessionFactory = config.buildSessionFactory();

			// if bWipeout then delete all rows in DB and recreate POJO tables.
			if (bWipeout) {
				SchemaExport schema = new SchemaExport(config);
				// create drops and recreates every mapped table, so bWipeout=true loses all
				// existing rows.
				schema.create(true, true);
				log( "schema exported");
			}

		} catch (Throwable ex) {
			log( "Error in initializing Hibernate: "	+ StackTrace.asString(ex));
			ex.printStackTrace();
			throw new ExceptionInInitializerError(ex);
		}
	}

	/**
	 * Opens a Hibernate session.
	 * 
	 * @return session handle
	 */
	protected static synchronized int openSession() throws HibernateException {
		if (sessionFactory == null)
			throw new HibernateException(
					"Hibernate is not initialized properly");

		// Only the session is set here; the block's transaction field stays null.
		SessionBlock block = new SessionBlock();
		block.setSession(sessionFactory.openSession());

		// Update the session table
		sessionTable.put(new Integer(++sessionIndex), block);
		// sessionCounter counts sessions open now, not sessions ever opened: closeSession
		// decrements it.
		sessionCounter++;

		return sessionIndex;
	}

	/**
	 * Closes a Hibernate session.
	 * 
	 * @param handler session handle
	 */
	protected static synchronized void closeSession(int handler)
			throws HibernateException {
		// The block is removed before the session is closed, so if close throws, the handle is
		// already gone and cannot be closed again.
		SessionBlock block = (SessionBlock) sessionTable.remove(new Integer(
				handler));
		// An unknown or already closed handle throws, so closing the same handle twice fails on
		// the second call.
		if (block == null)
			throw new HibernateException(
					"DbManager:closeSession: can't find session block to close for "
							+ handler);

		// Close the session and adjust the session counter
		sessionCounter--;
		block.getSession().close();
	}

	/**
	 * Returns a Session handler.
	 * 
	 * @param handler session handle
	 */

	protected static synchronized Session getSession(int handler)
			throws HibernateException {
		SessionBlock block = (SessionBlock) sessionTable.get(new Integer(
				handler));
		if (block == null)
			throw new HibernateException("Cannot find session for the handler.");
		return block.getSession();
	}

	// Hibernate session block (usually shared by both query and txn)
	protected static class SessionBlock {
		private Session session = null;

		private Transaction trans = null;

		public Session getSession() {
			return session;
		}

		public void setSession(Session session) {
			this.session = session;
		}

		public Transaction getTrans() {
			return trans;
		}

		public void setTrans(Transaction trans) {
			this.trans = trans;
		}

	}; // class SessionBlock

	/** connect to an MySQL DB, e.g., 'cme' 'db_1.1'.
	 * @param jdbcName MySQL jdbc driver, usually "mysql"
	 * @param userName DB username to connect to MySQL. null if user account and pwd 
	 * embedded in url 
	 * @param url MySQL db url: localhost:3306/cme. 
	 * @param password DB password
	 */
	protected static Connection connectDB(String jdbcName, String url,
			String userName, String password) throws SQLException,
			ClassNotFoundException {

		Connection conn = null;

		// load JDBC sql drivers
		if ("mysql".equals(jdbcName))
			Class.forName("com.mysql.jdbc.Driver");

		// Only the url is logged; the user name and password are left out of the log.
		log( "connecting to database: url = " + url);

		// An empty user name counts as none, so credentials must then be carried in the url.
		if (userName == null || userName.length() < 1)
			conn = DriverManager.getConnection(url);
		else
			conn = DriverManager.getConnection(url, userName, password);

		return conn;
	}

	/** Read username, password, port, dbName from hibernate config file and create the database
	 * (drop it first if it already exists).
	 * @throws IOException, Exception - cannot find config file or parse db url from there.
	 */
	protected static void createDb() throws IOException, Exception {

		// Get some parameters from config file
		PropertyManager pm = PropertyManager.create();
		pm.loadProperties("hibernate.properties");
		String username = pm.getProperty("hibernate.connection.username");
		String password = pm.getProperty("hibernate.connection.password");
		String connUrl = pm.getProperty("hibernate.connection.url");

		// parse some attributes from db url - splits url to
		// 'jdbc:mysql://localhost:3306/' and 'dcmdb'
		int p = connUrl.lastIndexOf('/');
		if (p == -1)
			throw new Exception("Invalid DB url: " + connUrl);
		String url = connUrl.substring(0, p + 1);// keeps final '/'
		String dbName = connUrl.substring(p + 1);
		log("Going to connect to DB " + url);

		// Create DB and tables
		Connection conn = connectDB("mysql", url, username, password);
		log("Connected to MySQL");

		try {
			// The database name is put straight into the SQL text, so it must be a valid MySQL
			// identifier. The drop deletes all existing data.
			conn.createStatement().execute("DROP DATABASE IF EXISTS " + dbName);
			conn.createStatement().execute(
					"CREATE DATABASE IF NOT EXISTS " + dbName);
			log( "Created database " + dbName);
		} finally {
			conn.close();
		}

	} // createDb()

	/** test mysql connection sql directly
	 */
	public static void main(String args[]) {
		try {
			// The database must exist before init runs, because init's schema work connects to it.
			createDb();
			init("cs-hibernate.cfg.xml", true);
		} catch (ClassNotFoundException ex) {
			System.out.println("Cannot find JDBC driver for mysql");
		} catch (Exception ex) {
			System.out.println("Error to create DB: " + ex.getMessage());
			ex.printStackTrace();
		}
	}
	
	static void log(String msg) {
		log.info(msg);
	}
}
