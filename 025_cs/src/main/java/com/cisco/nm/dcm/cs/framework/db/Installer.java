/*
 * Installs or upgrades the configuration and event databases and manages the MySQL admin account,
 * through calls on the shared instance or from the command line. main parses options into a table
 * keyed by option flag, then runs the tasks in a fixed order: storage location, local privileges,
 * peer privileges, then install or upgrade. Install and upgrade load an InfInstaller by class name
 * and hand it the admin user and password held by the Janitor singleton, which the privilege
 * methods also read and resetUserAndPwd replaces. Each privilege method opens its own server
 * connection with no default schema and closes it in a finally block.
 */
package com.cisco.nm.dcm.cs.framework.db;

import com.cisco.nm.dcm.cs.ems.ese.EmsDbInstaller;
import com.cisco.nm.dcm.cs.exception.DcmException;
import com.cisco.nm.dcm.cs.framework.appbase.common.BeanLoader;
import com.cisco.nm.dcm.cs.framework.persist.dao.mysql.DcmDbInstaller;
import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;

import java.sql.Connection;
import java.sql.Statement;
import java.util.Hashtable;

public class Installer
{
    /**
     * These flags are matched against the raw arguments and also serve as the keys of main's task
     * table.
     */
    public final static String INSTALL = "-i";
    public final static String UPGRADE = "-u";
    public final static String LOCATION = "-l";
    public final static String PEERACCESS = "-p";
    public final static String LOCALACCESS = "-s";
    public final static String RESETACCESS = "-r";
    
    //Installer Database(s)
    public enum CiscoDatabase 
    {
    	/**
    	 * main reads these names with valueOf, so an argument must match exactly, lowercase
    	 * included; all selects both databases.
    	 */
    	configdb, 
    	eventdb,
    	all ;
    }

    /**
     * One logger named DB-Installer serves every log call made through log().
     */
    private static Logger logger = Logger.getLogger("DB-Installer");    
    /**
     * Created on the first call to getInstance and reused after that.
     */
    protected static Installer installer = null;
    
    public static Installer getInstance()
    {
    	if (installer == null) {
    		installer = new Installer(); 
    	}
    	return installer;
    }
    
    protected static Logger getLogger()
    {
    	return logger;
    }
    
    /**
     * Resets user type and their associated password for database access 
     * @param user: the new database admin user
     * @param pwd: the new admin user's password
     * @throws DcmException on any errors
     */
    public void resetUserAndPwd(String user, String pwd) throws DcmException
    {
    	// Values that are blank after trimming are rejected; the SQL and the Janitor both use the
    	// trimmed values.
    	if (user == null || user.trim().length() < 1 ||
    	    pwd  == null || pwd.trim().length() < 1) {
    		throw new DcmException("what the heck the user and pwd are ;-)");
    	}
    	user = user.trim();
    	pwd = pwd.trim();
        
        log(Level.Info, "Reset user and privileges...");
        Connection conn = null ;
        try {
        	// Connects to the local server with no default schema, logged in as the admin user the
        	// Janitor currently holds.
        	conn = DbUtil.connectMysqlDB(null, null,
        			Janitor.getInstance().getRhUser(), Janitor.getInstance().getRhPwd());
        	log(Level.Info, "Connected to MySQL engine");
    		Statement stmt = conn.createStatement() ;
    		
    		//New admin user
    		stmt.execute("CREATE USER " + sqlLiteral(user) + "@'localhost' IDENTIFIED BY " + sqlLiteral(pwd));
               
            // The new account gets RELOAD and PROCESS, then every privilege with GRANT OPTION;
            // each statement throws on failure, so a failed step leaves the old admin row in
            // place.
            stmt.execute("GRANT RELOAD, PROCESS ON *.* TO " + sqlLiteral(user) + "@'localhost'");
            
            stmt.execute("GRANT ALL PRIVILEGES ON *.* TO " + sqlLiteral(user) + "@'localhost' " +
               "IDENTIFIED BY " + sqlLiteral(pwd) + " WITH GRANT OPTION");
                     
            //Remove the previous local admin user
    		stmt.execute("DELETE FROM mysql.user WHERE Host='localhost' AND User=" + 
    				sqlLiteral(Janitor.getInstance().getRhUser()));
        	// Rows were deleted straight from mysql.user, which MySQL does not apply until the
        	// grant tables are reloaded.
        	stmt.execute("FLUSH PRIVILEGES") ;
        	stmt.close() ; 
            log(Level.Info, "Resetting user and privileges completed");            
        }
        catch(DcmException dex) {
    		log(Level.Error, "ResetUserAndPwd failed. ex: " + dex);
    		dex.printStackTrace();
    		throw dex;
    	}
        catch(Throwable th) {
        	// Other failures are wrapped in a DcmException that keeps the message and cause.
        	log(Level.Error, "ResetUserAndPwd failed. th: " + th);
            th.printStackTrace();
        	throw new DcmException(th.getMessage(), th);
        }
        finally {
    		try {
    			conn.close() ;
    		} catch (Throwable t) {}
        }
	    
    	//Reset in DB successful, update the Janitor with this new user and pwd
        Janitor.getInstance().setRhUser(user.trim());
        Janitor.getInstance().setRhPwd(pwd.trim());
    }    
    
    /**
     * Installs given database(s)
     * @param db: the database to install
     * @throws DcmException on any errors
     */
    public void installDatabase(CiscoDatabase db) throws DcmException
    {
    	// Both public entry points share installUpgradeDb and differ only in the mode flag passed
    	// on.
    	installUpgradeDb(db, INSTALL);
    }
    
    /**
     * Upgrades given database(s)
     * @param db: the database to install
     * @throws DcmException on any errors
     */
    public void upgradeDatabase(CiscoDatabase db) throws DcmException
    {
    	installUpgradeDb(db, UPGRADE);
    }
    
    /**
     * Resets the database disk location (i.e. on another drive)
     * @param diskLocation path to the new database location
     * @throws DcmException on any errors
     */
    public void setDatabaseLocation(String diskLocation) throws DcmException
    {
    	throw new DcmException("TBD");
    }
    
    /**
     * Set access privileges at host local level for given DB admin user 
     * @param currentAdminUser: the current database admin user to use for connection
     * @param currentAdminPwd: the current admin user's password to use for connection
     * @throws DcmException on any errors
     */
    public void setLocalDbPrivileges(String currentAdminUser, String currentAdminPwd) throws DcmException
    {
        log(Level.Info, "Set local database privileges...");
        Connection conn = null;
        try {
        	// Logs in with the caller's admin credentials rather than the Janitor's, since every
        	// account row is removed below and only the Janitor's user is rebuilt.
        	conn = DbUtil.connectMysqlDB(null, null, currentAdminUser, currentAdminPwd);
        	Statement stmt = conn.createStatement() ;

    		//Remove all remote access
    		stmt.execute("DELETE FROM mysql.user WHERE Host<>'localhost'");
    		
    		//Remove all local access
    		stmt.execute("DELETE FROM mysql.user WHERE Host='localhost'") ;
           	// The flush makes the in-memory accounts match the emptied mysql.user table before the
           	// Janitor's user is created again.
           	stmt.execute("FLUSH PRIVILEGES") ;
        	
    		//Re-create "roundhouse"
           	stmt.execute("CREATE USER " + sqlLiteral(Janitor.getInstance().getRhUser()) + "@'localhost' IDENTIFIED BY " +
        			sqlLiteral(Janitor.getInstance().getRhPwd()));
        	
            stmt.execute("GRANT RELOAD, PROCESS ON *.* TO " + sqlLiteral(Janitor.getInstance().getRhUser()) + "@'localhost'");
            
            // The rebuilt user receives the same grants that resetUserAndPwd gives a new admin,
            // for host localhost only.
            stmt.execute("GRANT ALL PRIVILEGES ON *.* TO " + sqlLiteral(Janitor.getInstance().getRhUser()) + "@'localhost' " +
               "IDENTIFIED BY " + sqlLiteral(Janitor.getInstance().getRhPwd()) + " WITH GRANT OPTION");
                        	 
        	stmt.execute("FLUSH PRIVILEGES");
        	stmt.close() ; 
            log(Level.Info, "Setting local database privileges completed");
        } catch (Throwable th) {
            th.printStackTrace();
        	throw new DcmException(th.getMessage(), th);
        }
        finally {
    		try {
    			conn.close() ;
    		} catch (Throwable t) {}
        }
    }

    /**
     * Set or re-set access privileges for "roundhouse" at our peer data-node remote level
     * @param address: the peer DB address
     * @throws DcmException on any errors
     */
    public void setPeerDbPrivileges(String address) throws DcmException
    {
        // With address "peerhost" the grant below names the account user@'peerhost', both parts
        // quoted through sqlLiteral, with the Janitor's password and GRANT OPTION.
        log(Level.Info, "Set peer database (" + address + ") privileges...");
        Connection conn = null;
        try {
        	conn = DbUtil.connectMysqlDB(null, null, 
        			Janitor.getInstance().getRhUser(), Janitor.getInstance().getRhPwd());
        	Statement stmt = conn.createStatement() ;

    		//Remove remote access if any
    		stmt.execute("DELETE FROM mysql.user WHERE Host<>'localhost'");
    		// Every remote account is dropped first, so after success only the peer named here
    		// keeps remote access.
    		stmt.execute("FLUSH PRIVILEGES") ;
    		
        	//Re-create "roundhouse" if needed
            stmt.execute("GRANT ALL PRIVILEGES ON *.* TO " + sqlLiteral(Janitor.getInstance().getRhUser()) + "@" +
            		sqlLiteral(address) + " IDENTIFIED BY " + sqlLiteral(Janitor.getInstance().getRhPwd()) + " WITH GRANT OPTION");

         
            stmt.close() ; 
            log(Level.Info, "Setting peer database privileges completed");
        } catch (Throwable th) {
            log(Level.Error, "setPeerDbPrivileges() failed. th: " + th);
            th.printStackTrace();
        	throw new DcmException(th.getMessage(), th);
        }
        finally {
    		try {
    			conn.close() ;
    		} catch (Throwable t) {}
        }
    }
    
    protected void installUpgradeDb(CiscoDatabase db, String type) throws DcmException
    {
    	// A null choice is rejected; all runs the configuration installer first, and an exception
    	// from it stops the call before the event installer starts.
    	if (db == null) {
    		throw new DcmException("Database not specified");
    	}
        log(Level.Info, (INSTALL.equals(type) ? "Installing " : "Upgrading ") + db + "...");
    	    	  	
    	//DCM DB
    	if (CiscoDatabase.all.equals(db) || CiscoDatabase.configdb.equals(db)) {
    		// Config Db
    		doInstall(DcmDbInstaller.class.getName(), type);

        }
    	
        if (CiscoDatabase.all.equals(db) || CiscoDatabase.eventdb.equals(db)) {
		   	// Event Db
		   	doInstall(EmsDbInstaller.class.getName(), type);
        }
    	
        log(Level.Info, (INSTALL.equals(type) ? "Installing " : "Upgrading ") + db + " completed");
    }
    
    /**
     * Method responsible for performing installation or upgrade on database specified by given
     * installer name and operation type
     * @param installerName - DB installer to use in request 
     * @param type - INSTALL or UPGRADE
     * @throws DcmException upon any error
     */
    private void doInstall(String installerName, String type) throws DcmException 
    {
		try {
			// The installer class is loaded by name through BeanLoader and built with its
			// no-argument constructor; a null class or an object that is not an InfInstaller ends
			// in a DcmException.
			Class<?> cl = BeanLoader.getInstance().loadClass(installerName);
			Object obj = cl == null ? null : cl.newInstance();
			if (!(obj instanceof InfInstaller)) {
				throw new DcmException("Loading Ems DB installer fail"); //$NON-NLS-1$
			}
			// A type other than INSTALL or UPGRADE loads the installer but calls neither method.
			if (INSTALL.equals(type)) {
				((InfInstaller)obj).installDatabase(Janitor.getInstance().getRhUser(), Janitor.getInstance().getRhPwd()) ;
			}
			else if (UPGRADE.equals(type)) {
				((InfInstaller)obj).updateDatabase(Janitor.getInstance().getRhUser(), Janitor.getInstance().getRhPwd());
			}
		} catch (DcmException dex) {
			// DcmException is rethrown as is; other throwables, reflection errors included, are
			// wrapped with their message and cause.
			dex.printStackTrace();
			throw dex;
		} catch (Throwable th) {
			th.printStackTrace();
        	throw new DcmException(th.getMessage(), th);
		}            
    }

    protected static void log(Level level, String msg)
    {
    	getLogger().log(level, msg);
    }
    
    private static String sqlLiteral(String value)
    {
    	// Wraps the value in single quotes, doubling each quote and each backslash, so a'b\c
    	// becomes 'a''b\\c'; null gives the empty literal ''.
    	StringBuilder sb = new StringBuilder("'");
    	String v = value == null ? "" : value;
    	for (int i = 0; i < v.length(); i++) {
    		char c = v.charAt(i);
    		if (c == '\'') {
    			sb.append("''");
    		} else if (c == '\\') {
    			sb.append("\\\\");
    		} else {
    			sb.append(c);
    		}
    	}
    	return sb.append('\'').toString();
    }
    
    private static String getUsage()
    {
    	StringBuffer s = new StringBuffer();
    	// The text is printed for an empty command line and for -h.
    	s.append("usage: Install [-i | -u [configdb | eventdb | all] [[-s] <admin> <pwd>] | " +
    		"[-r] <newAdmin> <newPwd>]] [-l <location>] [-p <address>] [-h]\n\n") ;
    	s.append("options:\r\n");
    	s.append("  -i         Install database(s)\n");
    	s.append("  -u         Upgrade database(s)\n");
    	s.append("  configdb   Install the config database \n");
    	s.append("  eventdb    Install the event management database \n");
    	s.append("  all        Install both config and event databases \n");
    	s.append("             Note: equivalent to 'all' if nothing specified\n");
   	    	s.append("  -s         Set the Roundhouse database access privileges\n");
    	s.append("  admin      The database administrator user\n");
    	s.append("  pwd        The database administrator's password\n");
    	s.append("  -r         Reset the Roundhouse database access privileges\n");
    	s.append("  newAdmin   The replacing database administrator user\n");
    	s.append("  newPwd     The replacing database administrator's password\n");
    	s.append("  -l         Change the database storage location\n");
    	s.append("  location   The database storage location\n");
    	s.append("  -p         Set the replication database\n");
    	s.append("  address    The replication database address\n");
    	s.append("  -h         Display help\n");
    	return s.toString() ;
    }
    
    private static void setOption(Hashtable<String, String> listTask, String option, String param) 
    	throws Exception
    {
    	// A repeated option is rejected before storing; null parameters become empty strings
    	// because Hashtable does not accept null values.
    	if (listTask.containsKey(option)) {
    		throw new Exception("Option: \"" + option + "\" specified more than once");
    	}
    	listTask.put(option, param == null ? "" : param) ;
    }

    public static void main(String[] args) 
    {
    	// With no arguments only the usage text is printed and no task runs.
    	if (args.length == 0) {
    		System.out.println(Installer.getUsage());
    		return;
    	}
    	
        try {
        	//Build list of tasks to perform
        	String arg ;
        	String loc ;
        	String address ;
        	String admin ;
        	String pwd ;
            String adminPwd ;
            Hashtable<String, String> listTask = new Hashtable<String, String>() ;
        	for (int i = 0; i < args.length; i++) {
        		arg = args[i] ;
	    		// Each option consumes its values by advancing i, so an argument seen here without
	    		// a leading '-' is a stray value and stops parsing.
	    		if (!arg.startsWith("-")) {
	    			throw new Exception("Error: unexpected argument - " + arg);
	    		}
	    		
	    		if (Installer.INSTALL.equals(arg) || Installer.UPGRADE.equals(arg)) {
	    			CiscoDatabase db = CiscoDatabase.all ;
	    			// The database name is optional: "-u" alone stores all, "-i eventdb" stores
	    			// eventdb, and an unknown name makes valueOf throw, which ends in exit status
	    			// 1.
	    			if (i < args.length - 1 && !args[i+1].startsWith("-")) {
	    				db = CiscoDatabase.valueOf(args[++i]) ;
	    			}
	    			// Install and upgrade exclude each other whichever comes first; repeating the
	    			// same one is caught by setOption.
	    			if (Installer.INSTALL.equals(arg) && listTask.containsKey(Installer.UPGRADE) ||
	    				Installer.UPGRADE.equals(arg) && listTask.containsKey(Installer.INSTALL)) {
	    				throw new Exception("Cannot install and upgrade at once");
	        		}
	    			setOption(listTask, arg, db.name()) ;
	    		} else if (Installer.LOCATION.equals(arg)) {
	    			if (i >= args.length - 1 || args[i+1].startsWith("-")) {
	    				throw new Exception("Must specify database disk location");
	    			}
	    			loc = args[++i] ;
	        		setOption(listTask, arg, loc) ;
	        	} else if (Installer.LOCALACCESS.equals(arg) || Installer.RESETACCESS.equals(arg)) {
	    			// Two following values are required, and neither may start with '-'.
	    			if (i >= args.length - 2 || args[i+1].startsWith("-") || args[i+2].startsWith("-")) {
	    				throw new Exception("Must specify admin and pwd");
	    			}
	    			// Admin and password travel as one value joined by '^', e.g. "-s admin secret"
	    			// stores "admin^secret", which is split again when the task runs.
	    			adminPwd = new StringBuilder().append(args[++i]).append("^").append(args[++i]).toString() ;
	        		if (Installer.LOCALACCESS.equals(arg) && listTask.containsKey(Installer.RESETACCESS) ||
	        		    Installer.RESETACCESS.equals(arg) && listTask.containsKey(Installer.LOCALACCESS)) {
	        			throw new Exception("Cannot set and reset user privileges at once");
	        		}	        		
	        		setOption(listTask, arg, adminPwd) ;
	        	} else if (Installer.PEERACCESS.equals(arg)) {
	    			if (i >= args.length - 1 || args[i+1].startsWith("-")) {
	    				throw new Exception("Must specify replication peer database address");
	    			}
	    			address = args[++i] ;
	        		setOption(listTask, arg, address) ;
	        	} else if ("-h".equals(arg)) {
	        		System.out.println(getUsage());
	        		return;
	        	}
        	}
        	
        	// Tasks run in this fixed order whatever their order on the command line.
        	Installer installer = getInstance();
        	
        	//Perform only requested tasks using defaults or input if any
        	if (listTask.containsKey(Installer.LOCATION)) {
        		loc = listTask.get(Installer.LOCATION) ;
        		installer.setDatabaseLocation(loc) ;
        	}
        	if (listTask.containsKey(Installer.LOCALACCESS)) {
        		adminPwd = listTask.get(Installer.LOCALACCESS) ;
        		admin = StringUtil.getFirstStrPart(adminPwd, "^");
        		pwd = StringUtil.getLastStrPart(adminPwd, "^");
        		installer.setLocalDbPrivileges(admin, pwd);
        	} else if (listTask.containsKey(Installer.RESETACCESS)) {
        		adminPwd = listTask.get(Installer.RESETACCESS) ;
        		admin = StringUtil.getFirstStrPart(adminPwd, "^");
        		//reset is not supported due to Hibernate restriction
        		throw new DcmException("Cannot support due to Hibernate restriction");
        	}
        	if (listTask.containsKey(Installer.PEERACCESS)) {
        		address = listTask.get(Installer.PEERACCESS) ;
        		installer.setPeerDbPrivileges(address);
        	}
        	if (listTask.containsKey(Installer.INSTALL)) {
        		loc = listTask.get(Installer.INSTALL) ;
        		// The stored name is turned back into the enum value parsed above.
        		installer.installDatabase(CiscoDatabase.valueOf(loc)) ;
        	} else if (listTask.containsKey(Installer.UPGRADE)) {
        		loc = listTask.get(Installer.UPGRADE) ;
        		installer.upgradeDatabase(CiscoDatabase.valueOf(loc)) ;
        	}
            System.out.println("Operation Successful.");
        }
        catch (Throwable th) {
        		// Any parsing or task failure lands here, printing its message and stack trace.
        		System.out.println("Operation failed. ex: " + th.getMessage());
            th.printStackTrace();
            System.exit(1);
        }
        // Exits with status 0 on success; a failure exits with status 1.
        System.exit(0);
    }
}
