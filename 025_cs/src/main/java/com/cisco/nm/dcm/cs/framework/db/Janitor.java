/*
 * Keeps a registry of per-database housekeeping jobs and runs each one periodically on a shared
 * Timer. Building the single instance reads connection credentials, run period, first-run delay
 * and check and repair strengths from cs.properties and hibernate.properties into static fields.
 * register opens a connection only to confirm the database answers and to snapshot its table list,
 * then stores a JanitorJob under the database name. startHousekeeping wraps each job in a
 * Housekeeper task scheduled at a fixed rate, and stopHousekeeping cancels them. The perpetual
 * flag decides whether jobs registered or removed later are scheduled or cancelled at once.
 */
package com.cisco.nm.dcm.cs.framework.db;

import com.cisco.nm.dcm.cs.exception.DcmException;
import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.PropertyManager;

import java.sql.Connection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Properties;
import java.util.Timer;
import java.util.Vector;

/*
 * Janitor is a register service for those janitors responsible for periodical
 * check and repair operations on their owned tables.<-Housekeeping
 * Requirements: the database systems in the register list must be running. 
 */
public class Janitor {
    /**
     * Keys looked up in the loaded properties by the constructor; the first two supply the account
     * used for every register connection, the others the schedule and the strengths.
     */
    public static final String DBF_DBA_USER             = "hibernate.connection.username";
    public static final String DBF_DBA_PWD              = "hibernate.connection.password";
    public static final String DBF_CHECK_FREQUENCY      = "cisco.framework.db.check.frequency";
    public static final String DBF_CHECK_INIT_DELAY     = "cisco.framework.db.check.delay";
    public static final String DBF_CHECK_STRENGTH       = "cisco.framework.db.check.strength";
    public static final String DBF_REPAIR_STRENGTH      = "cisco.framework.db.repair.strength";
    
    /**
     * Fallback credentials, replaced by the constructor when the properties define the username or
     * password keys; being static, a later change affects only registrations made afterwards.
     */
    protected static String dbUser = "root";
    protected static String dbPwd = "<db-password>";
    
    private static Logger logger = Logger.getLogger("DB-Housekeeper");
    private static Janitor self = null;
    /**
     * Lazy singleton, synchronized so that only one Janitor is built and the properties are
     * loaded once.
     */
    public static synchronized Janitor getInstance() { 
        if (self == null) {
            self = new Janitor(); 
        }
        return self;
    }
    
    protected static Logger getLogger() {
        return logger;
    }
    
    /**
     * Schedule defaults in milliseconds: 3600000 is one hour between runs and 60000 is one minute
     * before the first run; static and shared, and overwritten by the constructor from the
     * properties.
     */
    protected static long FREQUENCY = 3600000;
    protected static long INITDELAY = 60000;
    /**
     * Strengths handed to every Housekeeper created in startHousekeeping; only a property that
     * maps to a non-null value replaces them.
     */
    protected static InfJanitor.CheckStrength C_STRENGTH = InfJanitor.CheckStrength.CHANGED;
    protected static InfJanitor.RepairStrength R_STRENGTH = InfJanitor.RepairStrength.QUICK;
    
    /**
     * True from startHousekeeping() until stopHousekeeping(); register schedules new jobs and
     * deregister cancels them only while it is true.
     */
    boolean perpetual = false;
    /**
     * One Timer and its single background thread run every scheduled Housekeeper, so tasks for
     * different databases run one after another, never at the same time.
     */
    Timer myTimer = new Timer();
    /**
     * Jobs keyed by database name; Hashtable forbids null keys, which register's null-name check
     * respects.
     */
    Hashtable<String,JanitorJob> listJanitors = new Hashtable<String,JanitorJob>();;
    
    /**
     * Per-database entry: the registered janitor, the table names read at registration, and the
     * currently scheduled task, which is null whenever the job is not scheduled.
     */
    static class JanitorJob {
        InfJanitor janitor = null;
        Vector<String> tables = null;
        Housekeeper housekeep = null;
    }
    
    protected Janitor() {
        Properties props = null;
        try {
            // If either load throws, the failure is only logged, props stays null and every
            // built-in default is kept.
            PropertyManager.getInstance().loadProperties("cs.properties");
            PropertyManager.getInstance().loadProperties("hibernate.properties");
            props = PropertyManager.getInstance().getProperties();        
        } catch (Throwable th) {
            Janitor.log(Level.Warning, "exception: " + th.toString());            
        }
        
        if (props == null) {
            props = new Properties();
        }
        
        dbUser = props.getProperty(DBF_DBA_USER, dbUser);
        dbPwd = props.getProperty(DBF_DBA_PWD, dbPwd);
        // Values are in milliseconds; for example a frequency property of 1800000 makes each task
        // run every 30 minutes.
        FREQUENCY = Converter.objectToLong(props.getProperty(DBF_CHECK_FREQUENCY), FREQUENCY);    // in millisecond
        INITDELAY = Converter.objectToLong(props.getProperty(DBF_CHECK_INIT_DELAY), INITDELAY);    // in millisecond
        
        InfJanitor.CheckStrength cstr = InfJanitor.CheckStrength.mapFromName(props.getProperty(DBF_CHECK_STRENGTH));
        if (cstr != null) {
            C_STRENGTH = cstr;
        } 

        InfJanitor.RepairStrength rstr = InfJanitor.RepairStrength.mapFromName(props.getProperty(DBF_REPAIR_STRENGTH));
        if (rstr != null) {
            R_STRENGTH = rstr;
        }
    }
    
    public String getRhUser() { return dbUser; }
    public String getRhPwd() { return dbPwd; }
    
    /**
     * Package-private; they change the static credentials used by every later register call.
     */
    void setRhUser(String _dbUser) { dbUser = _dbUser; }
    void setRhPwd(String _dbPwd) { dbPwd = _dbPwd; }

    public boolean isRegistered(String dbName) {
        return listJanitors.containsKey(dbName);
    }
    
    /**
     * Register an janitor.
     * 
     * @param janitor
     * @throws DcmException
     */
    public synchronized void register(InfJanitor janitor) throws DcmException {
        // A null janitor or null name is rejected before any lookup, because Hashtable.containsKey
        // throws on a null key; a second registration under the same name is refused rather than
        // replacing the first.
        if (janitor == null || janitor.getDbName() == null) {
            throw new DcmException("janitor=null");
        } else if (listJanitors.containsKey(janitor.getDbName())) {
            throw new DcmException("already registered: " + janitor.getDbName());
        }

        Connection conn = null;
        try {
            log(Level.Info, "Register janitor - db=" + janitor.getDbName());
            
            log(Level.Info, "Connect database: db=" + janitor.getDbName());
            // The connection lives only for this call: it proves the database is reachable and
            // reads its table list, and the finally block closes it.
            conn = DbUtil.connectMysqlDB(null, janitor.getDbName(), dbUser, dbPwd);
    
            JanitorJob jt = new JanitorJob();
            jt.janitor = janitor;
            jt.tables = DbUtil.getTableList(conn, "");
            
            // The job is stored before scheduling so that deregister and stopHousekeeping() can
            // find and cancel it.
            listJanitors.put(janitor.getDbName(), jt);
            
            // While housekeeping runs, a newly added job starts after a single INITDELAY instead
            // of taking a staggered slot.
            if (isHousekeepingStarted()) {
                startHousekeeping(jt, INITDELAY);
            }

            log(Level.Info, "Registered janitor - db=" + janitor.getDbName());
        } catch (Throwable th) {
            // Any failure from connecting or reading tables reaches the caller as the database not
            // running, with the cause attached.
            log(Level.Error, "ex: " + th);
            throw new DcmException("The database, " + janitor.getDbName() + ", is not running", th);
        } finally {
            try {
                // Errors while closing are ignored so they do not replace the outcome of the try
                // block.
                conn.close();
            } catch (Throwable th) {
            }
        }
    }

    /**
     * Deregister an janitor.
     * 
     * @param janitor
     */
    public synchronized void deregister(InfJanitor janitor) {
        // Null or unknown janitors are ignored, so deregistering twice is harmless.
        if (janitor == null || !listJanitors.containsKey(janitor.getDbName())) {
            return;
        }

        log(Level.Info, "Deregister janitor - db=" + janitor.getDbName());
        JanitorJob jan = listJanitors.get(janitor.getDbName());
        // The task is cancelled before the entry is removed; once removed, stopHousekeeping()
        // could no longer reach it.
        if (isHousekeepingStarted())
            stopHousekeeping(jan);
        listJanitors.remove(janitor.getDbName());
    }

    /**
     * @return the perpetual housekeeping flag.
     */
    public synchronized boolean isHousekeepingStarted() {
        return this.perpetual;
    }

    /**
     * start the housekeeping task to repeatedly check and, if needed, repair
     * the tables of all registered databases, staggering their initial delays.
     */
    public synchronized void startHousekeeping() throws DcmException {
        if (isHousekeepingStarted()) {
            throw new DcmException("The housekeeping task is running");
        }

        // The flag is set first so that a register call afterwards also schedules its job. Each
        // job starts one INITDELAY later than the previous: with the 60000 default and three
        // databases, first runs come at 60000, 120000 and 180000 ms, then each repeats every
        // FREQUENCY. Hashtable key order, not registration order, decides which goes first.
        this.perpetual = true;
        long delay = INITDELAY;
        Iterator itr = listJanitors.keySet().iterator();

        while (itr.hasNext()) {
            String db = (String) itr.next();
            startHousekeeping(listJanitors.get(db), delay);
            delay += INITDELAY;
        }
    }

    /**
     * stop the housekeeping task of all registered databases.
     */
    public synchronized void stopHousekeeping() {
        if (isHousekeepingStarted()) {
            // Each task is cancelled and cleared before the flag drops, so a later
            // startHousekeeping() builds fresh tasks.
            Iterator itr = listJanitors.keySet().iterator();
            while (itr.hasNext()) {
                String db = (String) itr.next();
                stopHousekeeping(listJanitors.get(db));
            }
            this.perpetual = false;
        }
    }

    /**
     * start the housekeeping task to repeatedly check and, if needed, repair
     * the tables.
     * 
     * @param jan
     * @param delay
     *            delay prior to the first run.
     */
    protected synchronized void startHousekeeping(JanitorJob jan, long delay) {
        // A non-null housekeep means the job is already scheduled; this guard keeps one task per
        // job.
        if (jan == null || jan.housekeep != null) {
            return;
        }

        try {
            log(Level.Info, "Start housekeeping for database: " + jan.janitor.getDbName());
            // A new Housekeeper is made each time because Timer refuses a task that was already
            // scheduled or cancelled. Fixed-rate timing counts from the first run, so a delayed
            // run is followed by quicker catch-up runs.
            jan.housekeep = new Housekeeper(jan, C_STRENGTH, R_STRENGTH);
            this.myTimer.scheduleAtFixedRate(jan.housekeep, delay, FREQUENCY);
        } catch (Throwable th) {
            // Failures are logged, not thrown, so the callers carry on with the other jobs.
            log(Level.Error, "Starting housekeeping failed for database: " + jan.janitor.getDbName() + ". ex: " + th);
            th.printStackTrace();
        }
    }

    /**
     * stop the housekeeping task to repeatedly check and, if needed, repair the
     * tables.
     * 
     * @param jan
     */
    protected synchronized void stopHousekeeping(JanitorJob jan) {
        if (jan == null || jan.housekeep == null) {
            return;
        }

        try {
            log(Level.Info, "Stop housekeeping for database: " + jan.janitor.getDbName());
            // Cancelling stops future runs; a run already in progress is left to finish.
            jan.housekeep.cancel();
        } catch (Throwable th) {
            log(Level.Error, "Stopping housekeeping failed for database: " + jan.janitor.getDbName() + ". ex: " + th);
        } finally {
            // Cleared even when cancel fails, so the job counts as unscheduled and can be started
            // again.
            jan.housekeep = null;
        }
    }

    /**
     * Every message goes to the logger named DB-Housekeeper.
     */
    protected static void log(Level level, String msg) {
        getLogger().log(level, msg);
    }
}
