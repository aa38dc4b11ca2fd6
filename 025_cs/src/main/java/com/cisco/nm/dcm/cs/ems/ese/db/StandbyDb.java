package com.cisco.nm.dcm.cs.ems.ese.db;

import com.cisco.nm.dcm.cs.ems.ese.EseUtil;
import com.cisco.nm.dcm.cs.ems.exception.DcmEmsDbException;
import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DateUtil;

import java.sql.Connection;
import java.sql.Statement;
import java.util.Date;
import java.util.LinkedList;

/**
 * Maintains a database connection that works as a standby of the master
 * database server. It runs as a separate thread which periodically replays
 * queued statements on the standby database. On failure the connection is
 * closed and the standby is marked as needing a sync.
 */
public class StandbyDb extends Thread {

    private static final String myId = "StandbyDb";

    protected boolean perpetual;
    protected boolean needSyncFlag;
    protected int     runningAt;

    /**
     * Set false when the standby gets resynced.
     */
    protected boolean sentScheduleSync;  // syncing
    protected long    lastSyncReqTime; // time request was issued


    protected Connection standbyConn;
    protected Statement  dbStmt;
    protected LinkedList stmtQueue;
    protected int        queueUpLimit;
    protected int        queueLowLimit;

    public StandbyDb() {
        super();

        perpetual = true;
        needSyncFlag = false;
        sentScheduleSync = false;
        runningAt = 0;

        lastSyncReqTime = 0;
        // Up to 500 statements are queued before addStatement waits, and it stops waiting once
        // fewer than 50 remain.
        queueUpLimit = 500;
        queueLowLimit = 50;

        standbyConn = null;
        dbStmt = null;
        stmtQueue = new LinkedList();

        setName(EseUtil.getEseName() + ".StandbyDb");
    }

    public void collectStatus(DataSet ds) {
        ds.put("StandbyDb.LastSynRequest", (lastSyncReqTime == 0) ? "no" : DateUtil.DATETIMEFORMATTER_B.format(new Date(lastSyncReqTime)));
        ds.put("StandbyDb.needSyncFlag", "" + needSyncFlag);
        ds.put("StandbyDb.sendScheduleSync", "" + sentScheduleSync);
        ds.put("StandbyDb.stmtQueueSize", "" + stmtQueue.size() + " [" + queueUpLimit + ", " + queueLowLimit + "]");
        ds.put("StandbyDb.isRunning", "" + perpetual);
        ds.put("StandbyDb.runningAt", "" + runningAt);
        ds.put("StandbyDb.JDBC", EseDbUtil.hasConnection(standbyConn) ? "connected" : "disconnected");
    }

    /**
     * Sets related parameters for queuing mechanism
     */
    public synchronized void setQueueParam(int up, int low) {
        queueUpLimit = up;
        queueLowLimit = low;
    }

    /**
     * Checks if connection to standby database is up
     */
    public synchronized boolean isDbConnUp() {
        // A pending sync counts as down even while the connection is still open.
        return !needSyncFlag && EseDbUtil.hasConnection(standbyConn);
    }

    public synchronized Connection getConnection() {
        return standbyConn;
    }

    /**
     * Stops the thread at the earliest convenient point,
     * The connection is un-touched.
     */
    public synchronized void stopit() {
        perpetual = false;
        // The queue is cleared so that queued statements are not replayed once stopping has been
        // asked for.
        stmtQueue.clear();
    }

    /**
     * Connects to the standby database and resets the sync state.
     */
    public synchronized boolean setStandbyConn(String hostAndPort, String dbName, String user, String pwd) {
        try {
            String hostDb = "//" + hostAndPort + "/" + dbName;

            EseUtil.jourStampped(myId, "Connecting to standby database: " + hostDb);

            if(dbStmt != null) {
                try{ dbStmt.close();}catch(Throwable ex2){ }
            }
            // The sync flag is cleared before connecting; if the new connection is not up,
            // needSync() sets it again and closes the connection.
            resetNeedSyncFlag();
            EseDbUtil.disconnectDB(standbyConn);

            standbyConn = EseDbUtil.connectMysqlDB(hostAndPort, dbName, user, pwd);

            if (isDbConnUp())
                createDbStmt();
            else
                needSync();

            EseUtil.jourStampped(myId, "Connecting " + hostDb + (isDbConnUp() ? " successful" : " failed"));

            // True means only that a connection object exists; statement creation may still have
            // failed and thrown.
            return (standbyConn != null);

        } catch (Throwable ex) {
            EseUtil.jourStampped(myId + ".setStandbyConn()", "ex: " + ex.getMessage());
            return false;
        }
    }

    /**
     * Closes standby db connection
     */
    public synchronized void closeStandbyConn() {

        EseUtil.jourStampped(myId, "Disconnecting standby database...");
        if (dbStmt != null){
            EseDbUtil.closeStmt(dbStmt);
            dbStmt = null;
        }
        if (standbyConn != null){
            EseDbUtil.disconnectDB(standbyConn);
            standbyConn = null;
        }

        // A new list replaces the old one, so queued statements are dropped.
        if (stmtQueue.size() > 0)
            stmtQueue = new LinkedList();
    }

    /**
     * sets state variables to somewhere suitable for synchronizing.
     */
    private synchronized void needSync() {

        // When the flag is already set and everything is closed and empty, there is nothing to do,
        // and the log is not repeated.
        if (needSyncFlag && standbyConn == null && dbStmt == null && stmtQueue.size() <= 0) {
            EseUtil.traceOnly(myId, "needSync() gets called but needSyncFlag has been set already.");
            return;
        }

        EseUtil.jourStampped(myId, "Standby database need sync, close the connection");

        needSyncFlag   = true;

        closeStandbyConn();
    }

    private synchronized void resetNeedSyncFlag() {

        EseUtil.jourStampped(myId, "Standby database got resync, reset needSync flag");

        needSyncFlag = false;
        sentScheduleSync = false;
    }

    public synchronized void flush() {
            // block for a while until the queue drops below its low limit


            if (stmtQueue.size() > queueUpLimit){
                // wait() releases this lock, so the run thread can drain the queue; after 10
                // seconds at most, adding goes on anyway.
                for (int i=0; i<10; i++) {
                    EseUtil.jourStampped(myId, "Standby queue is over limit, wait it to reduce, size=" + stmtQueue.size());
                    waitfor(1000);
                    if (stmtQueue.size() < queueLowLimit) break;
                }

                if (stmtQueue.size() > 0) {
                    EseUtil.jourStampped(myId, "Standby queue size=" + stmtQueue.size());
                }
            }
    }

    /**
     * Adds successful statement to queue waiting for replication.
     */
    public synchronized void addStatement(String stmt) {
        // Statements are dropped while a sync is pending or while there is no connection.
        if (!needSyncFlag && isDbConnUp()) {
            flush();
            stmtQueue.add(stmt);
        }
    }

    protected synchronized String getFirstStatement(){
        if (stmtQueue.size() > 0)
            return(String)stmtQueue.removeFirst();
        else
            return null;
    }

    protected void waitfor(long milliseconds) {
        try { wait(milliseconds); } catch (Throwable ex) { }
    }

    protected void sleepfor(long milliseconds) {
        try { sleep(milliseconds); } catch (Throwable ex) { }
    }
    void clearStmtQue() {
        stmtQueue.clear();
    }

    /**
     * Main program loop.
     * <p>
     * Periodically executes the queued statements on the standby database
     * until the thread is stopped.
     * <p>
     */
    @Override
    public void run() {

        long sleepTime = 5000;
        String stmt = null;

        try {
            while (perpetual) {
                runningAt = 1;
                try {
                    sleepfor(sleepTime);
                    if (!perpetual) break;

                    runningAt = 3;

                    // Reading size() without the lock is only an idle hint; getFirstStatement()
                    // takes the lock to remove an entry.
                    if (stmtQueue.size() < 1) {
                        continue; // idle
                    }
                    else
                        // loop until the queue is empty
                        while (perpetual) {
                            runningAt = 10;

                            stmt = getFirstStatement();
                            if (stmt == null) break;

                            try {
                                runningAt = 11;
                                remoteExecute(stmt);
                            }
                            catch (DcmEmsDbException eex) {
                                runningAt = 100;
                                // One failed statement closes the connection and drops the rest of
                                // the queue, because the standby no longer matches and needs a
                                // full sync.
                                needSync();
                                EseUtil.sysout(myId + ".run()", "eex: " + eex.getMessage());
                                break;
                            }
                            catch (Throwable thrw) {
                                runningAt = 101;
                                needSync();
                                EseUtil.sysout(myId + ".run()", Converter.stackTraceToString(thrw, 1024));
                                break;
                            }
                        }

                } catch (Throwable thrw1) {
                    runningAt = 9110200;
                    needSync();
                    EseUtil.jourStampped(myId + ".run()", "thrw1: " + thrw1.getMessage());
                    continue;
                } // end of outer catch
            }
        }
        finally {
            runningAt = 0;
        }
    }

    /**
     * Creates statement on stand by connection, closing the previous one.
     * @throws DcmEmsDbException if Connection is not valid or there is an exception when create
     * Statement
     */
    protected void createDbStmt() throws DcmEmsDbException {

        try {
            if (! EseDbUtil.hasConnection(standbyConn)) {
                throw new DcmEmsDbException("Lost standby connection!");
            }
            EseDbUtil.closeStmt(dbStmt);

            dbStmt = standbyConn.createStatement();
        }
        catch (Throwable ex) {
            throw new DcmEmsDbException("Creating standby db statement fail. ex: " + ex.getMessage(), ex);
        }
    }

    /**
     * Executes statement on remote db.
     * If execution fails, it recreates the statement before rethrowing.
     * @param sql statement to be executed
     * @throws DcmEmsDbException if exception is thrown when try to execute statement
     */
    protected synchronized void remoteExecute(String sql) throws DcmEmsDbException {
        try {
            if (EseUtil.traceLevel == 2 || EseUtil.traceLevel >= 4) {
                EseUtil.sysout(myId, "remoteExecute() - sql=" + sql);
            }
            dbStmt.execute(sql);
        }
        catch (Throwable ex) {
            // The statement is recreated before rethrowing; if that fails too, its own exception
            // is thrown in place of this one.
            createDbStmt();
            throw new DcmEmsDbException(myId + ".remoteExecute() fail. conn=" + EseDbUtil.getDbUrl(standbyConn) + ", ex: " + ex.getMessage(), ex);
        }
    }
}
