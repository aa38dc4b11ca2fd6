/*
 * Buffers events in a static queue shared by every instance and writes them to the event tables
 * from a background thread, throttling writes per second and per minute. Event handlers call
 * queuing(): audit and statistics events are inserted at once on the caller's thread, while other
 * events are added to qEvt and their index is pushed on the handler's position stack. Once the
 * queue holds 1000 entries, an existing entry is overwritten instead. run() repeatedly takes the
 * whole queue through cullQue() unless the database is locked, and it needs a connection made by
 * initialize() or startDb(). It also serves HA requests through a counted database lock and
 * standby connect and disconnect calls.
 */
package com.cisco.nm.dcm.cs.ems.ese;

import com.cisco.nm.dcm.cs.ems.ese.db.Dqa;
import com.cisco.nm.dcm.cs.ems.ese.db.EseDbUtil;
import com.cisco.nm.dcm.cs.ems.ese.db.StandbyHa;
import com.cisco.nm.dcm.cs.ems.ese.db.XTableAgent;
import com.cisco.nm.dcm.cs.ems.ese.inf.InfEseHa;
import com.cisco.nm.dcm.cs.ems.ese.plant.IntStack;
import com.cisco.nm.dcm.cs.ems.exception.DcmEmsException;
import com.cisco.nm.dcm.cs.framework.db.Janitor;
import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DateUtil;
import com.cisco.nm.dcm.cs.platform.util.ShellCmd;
import com.cisco.nm.dcm.cs.sysapi.ems.InfMsgBase;
import com.cisco.nm.dcm.cs.sysapi.ems.MsgBase;

import java.util.Date;
import java.util.LinkedList;

/**
 * <ol>
 * This class queues events, writes them to the database and handles low level
 * database operations.
 * </ol>
 * <p/>
 */
public class DbWriter implements Runnable, InfEseHa
{
    /**
     * Static, so setWriterName renames the log prefix for every instance.
     */
    private static String myId = "DbWriter";
    /**
     * Replaced by a new list on each cullQue(); getQueSize() and collectStatus() read it without
     * taking the monitor.
     */
    private static LinkedList<MsgBase> qEvt = new LinkedList<MsgBase>();

    private boolean initialized = false;
    /**
     * Volatile because close() clears it from another thread to end the run() loop.
     */
    private volatile boolean perpetual = true;
    /**
     * Progress marker set at each step and reported in the status output and exception logs; run()
     * sets codes 9110101 and 9110102 when it catches an exception.
     */
    private int runningAt = 0;
    /**
     * True while run() is looping; close() waits for it to turn false before it drops the
     * connection.
     */
    private volatile boolean writing = false;
    private long lastRateControlAt = 0L;
    private long lastSizeControlAt = 0L;
    private int insertedPerSecond = 0;
    private int insertedPerMinute = 0;
    /**
     * Nesting depth of HA lock requests; only the 0 to 1 and 1 to 0 transitions reach Dqa.setLock.
     */
    private int lockCount = 0;

    // when set, queued events are dropped instead of being put on the database queue
    private boolean cutoffDbQ = false;

    /**
     * Runs under the same monitor as queuing()'s queue section, so no event can be appended while
     * the list is swapped out.
     */
    protected synchronized LinkedList<MsgBase> cullQue()
    {
        LinkedList<MsgBase> que = qEvt;
        qEvt = new LinkedList<MsgBase>();

        // Stored positions are indexes into the old list, so every handler's stack is emptied; a
        // stale index would let a later ouster overwrite the wrong slot of the new list.
        EventHandler.clearAllHanldersPosStacks();

        if (EseUtil.traceLevel >= 4 && que.size() > 0)
        {
            EseUtil.sysout(myId, "cullQue() - que size=" + que.size());
        }
        return que;
    }

    public boolean isInitialized()
    {
        return initialized;
    }

    public int getQueSize()
    {
        return qEvt.size();
    }

    public String getWriterName()
    {
        return  myId;
    }

    public void setWriterName(String name)
    {
        myId = name;
    }

    /**
     * Returns true when the event was queued, inserted or deliberately dropped; returns false only
     * when a direct insert fails or an exception is caught.
     */
    public boolean queuing(String handlerId, MsgBase evtObj)
    {

        try
        {
            // drop the event when queuing is cut off or no handler exists
            if (cutoffDbQ || EventHandler.getHandlerCount() < 1)
            {
                // Reports success even though the event is discarded.
                return true;
            }

            // ensure high priority on handling audit and statistics events
            if (InfMsgBase.Category.AUDIT.compareTo(evtObj.getMsgCategory()) == 0
                    || InfMsgBase.Category.STATS.compareTo(evtObj.getMsgCategory()) == 0)
            {
                runningAt = 100;
                // Bypasses the queue and the rate limits, so the caller waits for the insert.
                if (XTableAgent.insert(evtObj) <= 0)
                {
                    EseUtil.sysout(myId, "Fail to insert event. eventType = " + evtObj.getMsgCategory() + ", evt = " + evtObj);
                    return false;
                }
                return true;
            }

            synchronized (this)
            {
                int fifo = 0;
                long ts = 0L;
                IntStack ouster = null;

                // restrict the number of events queued per minute
                runningAt = 200;
                // insertedPerMinute is raised by run() on each successful insert. With a surge
                // size of 500 reached 20 s after lastSizeControlAt, ts = 60000 - 20000 = 40000, so
                // the caller sleeps 40 s while holding the monitor, which also blocks other
                // queuers and cullQue(). When lastSizeControlAt is 0, ts is negative and there is
                // no sleep.
                if (insertedPerMinute >= EseUtil.getEseAttr().getDbSurgeSize())
                {
                    ts = 60000L - System.currentTimeMillis() + lastSizeControlAt;
                    if (ts > 0)
                    {
                        EseUtil.sleep(ts);
                    }
                    lastSizeControlAt = System.currentTimeMillis();
                    insertedPerMinute = 0;
                }

                // check if db queue is small
                runningAt = 210;
                if (getQueSize() < 1000)
                {
                    // append to end of queue
                    runningAt = 212;
                    EventHandler evh = EventHandler.getEventHandler(handlerId);
                    IntStack fifoStack = evh.getQuePositionStack();
                    // The size before addLast is the index the new event will occupy.
                    fifoStack.push(qEvt.size());
                    qEvt.addLast(evtObj);
                    runningAt = 213;
                }
                else
                {
                    // replace an entry of the handler holding the most queue positions
                    runningAt = 220;
                    // Takes the position stack of the handler holding the most positions. Popping
                    // it frees that handler's most recently recorded slot, which is then handed to
                    // the current handler, so the queue never grows beyond its cap.
                    ouster = EventHandler.getLargestQuePosStack();
                    if (ouster == null || ouster.size() < 1)
                    {
                        // safety check; no queue position is available to replace
                        EseUtil.sysout(myId, "Ouster error: " + ouster);
                        return true;
                    }

                    runningAt = 222;
                    fifo = ouster.pop();
                    // A pop result at or below EMPTY_STACK means there is no usable slot, so the
                    // new event is dropped and the queue is left unchanged.
                    if (fifo > IntStack.EMPTY_STACK)
                    {
                        IntStack curStack = EventHandler.getEventHandler(handlerId).getQuePositionStack();
                        curStack.push(fifo);
                        qEvt.set(fifo, evtObj);
                    }
                    // else discard the current event
                    runningAt = 224;
                }
            } // synchronized (this)

            // Zero marks the idle state shown in the status output.
            runningAt = 0;
            return true;
        }
        catch (Throwable ex)
        {
            EseUtil.jourException(myId + ".queuing() - runningAt=" + runningAt, ex);
        }

        // Reached only after an exception has been logged.
        return false;
    }

    public boolean isRunning()
    {
        return perpetual;
    }

    /**
     * Refuses to act while a connection exists. Otherwise it goes through connectMasterDb(), which
     * may install a new database.
     */
    void reconnectDb() throws Exception
    {
        if (Dqa.hasConnection())
        {
            throw new DcmEmsException("The database connection is OK. No need to reconnect");
        }
        connectMasterDb();
    }

    /**
     * Calling it again after success does nothing. If startDb() throws, initialized stays false
     * and a later call retries the whole sequence.
     */
    public void initialize() throws Exception
    {
        if (initialized)
        {
            return;
        }

        startDb();

        Dqa.initialize();
        initialized = true;
        EseUtil.jourStampped(myId, "initialized.");
    }

    /**
     * Order matters: connect or install, upgrade the schema, prepare the event tables, then record
     * the start. A failure at any step throws, and later steps are skipped.
     */
    public void startDb() throws Exception
    {
        // connect to the database; a new database is installed if connecting fails.
        connectMasterDb();

        // check version and upgrade the database if needed
        EmsDbInstaller.upgradeEmsDb(EseUtil.getEseAttr());
        EseUtil.jourStampped(myId, "initialize() - Cisco event database ready");
        System.out.print(".");

        // make sure all event tables are initialized
        if (!XTableAgent.initialize())
        {
            throw new DcmEmsException("XTableAgent.initialize() - initializing event tables failed.");
        }

        // make note of this start
        long startAt =  System.currentTimeMillis();
        // The name embeds the start time in milliseconds, so each start adds its own K_PROPERTY
        // row instead of colliding with an earlier one.
        Dqa.executeSql("INSERT INTO K_PROPERTY (NAME,VALUE) VALUES('START-" + startAt + "','"
                + DateUtil.DATETIMEFORMATTER.format(new Date(startAt)) + "')");
    }

    /**
     * Any exception from the connect or the version query leads to a 12 s wait and a fresh
     * install. The connect is not retried afterwards inside this method.
     */
    void connectMasterDb() throws Exception
    {
        EseAttributes ep = EseUtil.getEseAttr();
        try
        {
            String hostAndPort = ep.getDbHost() + ":" + ep.getDbPort();
            Dqa.connectDb(hostAndPort, ep.getDbName(), ep.dbUser, ep.dbPwd);
            String ver = Dqa.getStmtValue("SELECT VALUE FROM K_PROPERTY WHERE NAME='Version'");
            EseUtil.jourStampped(myId, ".connectMasterDb() - db version=" + ver);
            EseUtil.sleep(200);
        }
        catch (Exception ex)
        {
            // wait before installing the database.
            EseUtil.sleep(12000);

            // In case the database is not created, create one.
            EmsDbInstaller.installEmsDb(ep);
        }
    }

    /**
     * Uses the master's database name and credentials against the standby host and port. It throws
     * when the standby is not enabled in the attributes.
     */
    void connectStadbyDb() throws Exception
    {
        EseAttributes ep = EseUtil.getEseAttr();

        if (!ep.getStandbyAvialble())
        {
            throw new DcmEmsException("The HA standby cluster is not enabled");
        }

        EseUtil.jourStampped(myId, "startStadbyDb() - Connecting to remote database engine (IP=" + ep.getStandbyDbHost() + ", port=" + ep.getStandbyDbPort() + ") ...");
        String hostAndPort = ep.getStandbyDbHost() + ":" + ep.getStandbyDbPort();
        Dqa.connectDb(hostAndPort, ep.getDbName(), ep.dbUser, ep.dbPwd);

        EseUtil.sleep(1000);

        // grant access rights to the standby host
        Dqa.executeSql("GRANT ALL PRIVILEGES ON *.* TO dba@" + ep.getStandbyDbHost() + " IDENTIFIED BY '" + ep.dbPwd + "' WITH GRANT OPTION");
    }

    /**
     * Order: stop the loop flag, drop pending events, wait for run() to leave its loop, then
     * disconnect. If run() never started, writing is false and there is no wait. Failures are only
     * logged by message.
     */
    public void close()
    {
        try
        {
            EseUtil.jourStampped(myId, "close() - exiting ...");

            perpetual = false;
            initialized = false;
            // Pending events are discarded, not flushed.
            qEvt.clear();

            // ensure db free before closes connection
            while (writing)
            {
                 EseUtil.sleep(500);
            }

            EseUtil.jourStampped(myId, "close() - disconnecting JDBC ...");
            EseDbUtil.disconnectDB(Dqa.dbConn);
            Dqa.dbConn = null;
            EseUtil.jourStampped(myId, "close() - completed");
        }
        catch (Throwable ex)
        {
            EseUtil.jourStampped(myId, ex.getMessage());
        }
    }

    // when set, queued events are dropped instead of being put on the database queue
    public void setCutoffDbQueuing(boolean cutoff)
    {
        this.cutoffDbQ = cutoff;
    }

    /**
     * Skipped entirely while the database is locked. Being synchronized, it holds up queuing() and
     * cullQue() for the length of the shell command and the table work.
     */
    public synchronized void houseKeeping()
    {
        try
        {
            if (Dqa.isLocked())
            {
                return;
            }

            EseUtil.jourStampped(myId, "Housekeeping...");

            String cmd = EseDbUtil.getDbEngineBinDir() + "mysqladmin -u root" +
                    " --user=" + Janitor.getInstance().getRhUser() +
                    " --password=" + Janitor.getInstance().getRhPwd() +
                    " proc stat";
            // The password is replaced with asterisks before the command is written to the log.
            EseUtil.jourStampped(myId, "Housekeeping() - cmd=" + cmd.replace(" --password=" + Janitor.getInstance().getRhPwd(), " --password=****"));
            String ret = ShellCmd.execShellCmd(cmd, true);
            EseUtil.jourStampped(myId, "\n" + ret);

            // compact event agent tables
            XTableAgent.houseKeeping();

            // record the time of this housekeeping
            Dqa.executeSql("UPDATE K_PROPERTY SET VALUE='" + DateUtil.DATETIMEFORMATTER.format(new Date()) +
                            "' WHERE NAME='LastHouseKeep'" );
        }
        catch (Throwable ex)
        {
            EseUtil.jourException(myId + ".houseKeeping() - runningAt=" + runningAt, ex);
        }
    }

    /**
     * Keys are prefixed with "DbWriter." and Dqa adds its own statistics to the same DataSet.
     */
    public void collectStatus(DataSet ds)
    {
        ds.put("DbWriter.dbName", EseUtil.getEseAttr().getDbName());
        ds.put("DbWriter.runningAt", "" + runningAt);
        ds.put("DbWriter.isRunning", "" + isRunning());
        ds.put("DbWriter.Initialized", isInitialized()? "true" : "false");
        ds.put("DbWriter.Q-size", "" + qEvt.size());
        ds.put("DbWriter.LockCount", "" + lockCount);
        Dqa.collectStats(ds);
    }

    // HA Implementation of InfEseHa interface

    @Override
    public boolean lockActiveEmsDb(boolean lock) throws DcmEmsException
    {
        // Example: lock, lock, unlock, unlock gives counts 1, 2, 1, 0. Only the first lock and the
        // last unlock call Dqa.setLock. An unlock at count 0 resets the count to 0 and throws. Any
        // failure is rethrown as DcmEmsException with a message naming the operation.
        try
        {
            EseUtil.sysout(myId, "lockActiveEmsDb() - HA request: " + (lock? "locking" : "unlocking") + " the database... lockCount=" + lockCount);

            boolean ret = false;
            synchronized (this)
            {
                lockCount += lock? 1 : -1;
                if (lockCount < 0)
                {
                    lockCount = 0;
                    throw new DcmEmsException("Unbalance lock calls: count = -1");
                }
                else if ((lockCount == 0 && !lock) || (lockCount == 1 && lock))
                {
                    Dqa.setLock(lock);
                    if (lock)
                    {
                        // Pauses up to 2 s before returning and releases this object's monitor
                        // meanwhile, so queuing() and houseKeeping() can still run.
                        this.wait(2000L);
                    }
                }
                // A lock call always returns true; an unlock call returns true only when it brings
                // the count to zero.
                ret = lock || (lockCount == 0);
            }
            EseUtil.sysout(myId, "lockActiveEmsDb() - done");
            return ret;
        }
        catch (Throwable ex)
        {
            String msg = (lock? "Locking" : "Unlocking") + " db fail. ex: " + ex.getMessage();
            EseUtil.sysout(myId, "lockActiveEmsDb() - " + msg);
            throw new DcmEmsException(msg, ex);
        }
    }

    @Override
    public int getLockCount()
    {
        return lockCount;
    }

    /**
     * Clears the count and the Dqa lock whatever the nesting depth, so any later unlock call will
     * throw as unbalanced.
     */
    @Override
    public void forceUnlockActiveEmsDb() throws DcmEmsException
    {
        try
        {
            EseUtil.sysout(myId, "forceUnlockActiveEmsDb() - from HA request");

            synchronized (this)
            {
                lockCount = 0;
                Dqa.setLock(false);
            }
            EseUtil.sysout(myId, "forceUnlockActiveEmsDb() - done");
        }
        catch (Throwable ex)
        {
            String msg = "Force unlocking db fail. ex: " + ex.getMessage();
            EseUtil.sysout(myId, "forceUnlockActiveEmsDb() - " + msg);
            throw new DcmEmsException(msg, ex);
        }
    }

    /**
     * Delegates to StandbyHa under the monitor, using the master's database name and credentials;
     * any failure is wrapped in DcmEmsException.
     */
    @Override
    public boolean connectStandbyEmsDb(String hostName) throws DcmEmsException
    {
        try
        {
            EseUtil.sysout(myId, "connectStandbyEmsDb() - Connecting to Standby upon HA request");
            boolean ret = false;

            synchronized (this)
            {
                ret = StandbyHa.connectStandby(hostName, EseUtil.getEseAttr().getDbName(), EseUtil.getEseAttr().dbUser, EseUtil.getEseAttr().dbPwd);
            }

            EseUtil.sysout(myId, "connectStandbyEmsDb() - done");
            return ret;
        }
        catch (Throwable ex)
        {
            String msg = "Connecting to standby db fail. ex: " + ex.getMessage();
            EseUtil.sysout(myId, "connectStandbyEmsDb() - " + msg);
            throw new DcmEmsException(msg, ex);
        }
    }

    @Override
    public boolean disconnectStandbyEmsDb() throws DcmEmsException
    {
        try
        {
            EseUtil.sysout(myId, "disconnectStandbyEmsDb() - Disconnecting to Standby upon HA request");
            boolean ret = false;

            synchronized (this)
            {
                // Disconnecting without a standby is treated as an error and reported through the
                // wrapped exception.
                if (!StandbyHa.hasStandbyDB())
                {
                    throw new DcmEmsException("No standby database has been connected!");
                }

                ret = StandbyHa.disconnectStandby();
            }

            EseUtil.sysout(myId, "disconnectStandbyEmsDb() - done");
            return ret;
        }
        catch (Throwable ex)
        {
            String msg = "Disconnecting standby db fail. ex: " + ex.getMessage();
            EseUtil.sysout(myId, "disconnectStandbyEmsDb() - " + msg);
            throw new DcmEmsException(msg, ex);
        }
    }

    @Override
    public void run()
    {
        // Without a connection the thread ends at once and leaves writing false.
        if (!Dqa.hasConnection())
        {
            EseUtil.jourStampped(myId, "run() - There is no database connection.");
            return;
        }

        // Set before the loop so close() waits for any batch in progress.
        writing = true;
        while (perpetual)
        {
            try
            {
                runningAt = 2;

                // take all queued events to process, leaving them queued while the database is locked
                LinkedList<MsgBase> que = Dqa.isLocked() ? new LinkedList<MsgBase>() : cullQue();

                // process no event if the database is locked
                int size = que.size();
                // When empty or locked, the loop sleeps 1 s and polls again. Events stay queued
                // while the database is locked.
                if (size < 1)
                {
                    runningAt = 4;
                    EseUtil.sleep(1000L);
                    continue;
                }

                // If close() clears perpetual mid-batch, the rest of the culled list is abandoned
                // with the local variable.
                for (int i = 0; i < size && perpetual; i++)
                {
                    if (!perpetual)
                    {
                        break;
                    }

                    runningAt = 6;
                    MsgBase eObj = que.removeFirst();

                    runningAt = 8;
                    if (EseUtil.traceLevel >= 4)
                    {
                        EseUtil.sysout(myId, "run() - received eObj: " + eObj);
                    }

                    // attempt to commit the event entry to data store
                    if (XTableAgent.insert(eObj) > 0)
                    {
                        // restrict insert rate of ESE
                        insertedPerSecond++;
                        insertedPerMinute++;
                        runningAt = 14;
                        // Example with a rate of 100: the 100th insert 300 ms after
                        // lastRateControlAt gives ts = 1000 - 300 = 700, so the thread sleeps 700
                        // ms. Failed inserts are skipped and do not count.
                        if (insertedPerSecond >= EseUtil.getEseAttr().getDbInsertRate())
                        {
                            runningAt = 16;
                            long ts = 1000L - System.currentTimeMillis() + lastRateControlAt;
                            if (ts > 0)
                            {
                                EseUtil.sleep(ts);
                            }
                            lastRateControlAt = System.currentTimeMillis();
                            insertedPerSecond = 0;
                        }
                    }

                    runningAt = 18;
                }
            }
            catch (Exception ex)
            {
                // Exceptions are logged and the loop continues, so a failing batch does not stop
                // the writer.
                runningAt = 9110101;
                EseUtil.jourException(myId + ".run() - runningAt=" + runningAt, ex);
            }
            catch (Throwable ex)
            {
                runningAt = 9110102;
                EseUtil.sysout(myId + ".run() - runningAt=" + runningAt, Converter.stackTraceToString(ex, 2048));
            }
        }//while (perpetual)

        runningAt = 0;
        // Lets a waiting close() go on to disconnect.
        writing = false;
    }
}
