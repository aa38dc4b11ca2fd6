/*
 * Runs management commands for the ESE service and exposes the service's start, stop,
 * configuration, HA and query entry points. execute normalizes the command and argument, records
 * them as the running command, journals them, and then routes by exact string match to the alarm
 * table, the ESE engine, the database writer, Dqa or XTableAgent. It returns a DataSet that is
 * either filled in place or replaced by the callee's result. Each exit path of execute clears the
 * running-command record. The static start count and query handler are shared by all instances,
 * while the running command is tracked per instance.
 */
package com.cisco.nm.dcm.cs.ems.ese;

import com.cisco.nm.dcm.cs.ems.ese.db.Dqa;
import com.cisco.nm.dcm.cs.ems.ese.db.EseDbUtil;
import com.cisco.nm.dcm.cs.ems.ese.db.XTableAgent;
import com.cisco.nm.dcm.cs.ems.ese.inf.InfEseCmd;
import com.cisco.nm.dcm.cs.ems.ese.inf.InfEseHa;
import com.cisco.nm.dcm.cs.ems.ese.inf.InfEseQuery;
import com.cisco.nm.dcm.cs.ems.exception.DcmEmsDbException;
import com.cisco.nm.dcm.cs.ems.exception.DcmEmsException;
import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.framework.mgmtbase.RMOBase;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommandEvent;
import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DateUtil;
import com.cisco.nm.dcm.cs.platform.util.PropertyManager;

import java.util.Date;

/**
 * Handle command-line style interface or DCM java SDK interface implementation
 */
public class CommandHandler implements InfEseCmd {

    // Constants
    // -------------------

    /** Command name: Dumps ESE system info */
    public static final String DUMP_SYS_PROPS = "dump system-properties";
    
    /** Command name: Dumps ESE prop manager properties */
    public static final String DUMP_CISCO_PROPS = "dump cisco-properties";

    /** Command name: Dumps ESE uptime */
    public static final String DUMP_UPTIME = "dump uptime";

    // Variables
    // -------------------

    /** Identifying the owner of the journal entries from this class */
    protected static String myId = "CommandHandler";

    /** Tracking how many times the ESE service has been started */
    protected static int startCount = 0;

    /** The object to handle incoming query */
    protected static QueryHandler querier = new QueryHandler();

    // Constructors
    // -------------------
    
    /**
     * Constructs an instance
     */
    public CommandHandler() {
    }

    /**
     * Counts only starts made through start() that returned without throwing, so a value above
     * zero means the next start is a restart.
     */
    public static int getStartCount() {
        return startCount;
    }

    // Public Methods
    // -------------------
    /**
     * Returns the name for ese instance
     * 
     * @return (String) name
     */
    public String getName() {
        return "Cisco ESE";
    }

    /**
     * The request handler for incoming command request
     * 
     * Note that there are two types
     * [1] DCM CLI style commands such as: show alarm
     * [2] Function-driven commands as described by the InfESE interface
     */
    public DataSet execute(SecInfo secInfo, RMOBase rmoNode,
        MgmtCommandEvent.Request req, MgmtCommandEvent.Response resp)
    throws DcmEmsException {

        // A null request returns null rather than an empty DataSet, and no running command is
        // recorded.
        if (req == null) return null;

        try {
            // The normalized pair has the command at index 0 and the argument at index 1; every
            // branch below compares the command by exact string equality, so it must already be in
            // normalized form.
            String[] cmdArg = EseUtil.normalizeCmdArg(req.getCommand(), req.getArg());
            String cmd = cmdArg[0];
            String arg = cmdArg[1];
            DataSet dsArg = req.getAttrSet();

            // Recorded before any work so that getRunningCmd reports this command while it runs;
            // the success path and each catch block below clear it again.
            setRunningCmd(secInfo, cmd, arg, dsArg);

            String msg = "execute() - cmd=" + cmd + ", arg=" + arg + ", dsArg=" + dsArg;
            // The journal entry is always written; at trace level 2 or higher the message is also
            // echoed to the console, otherwise it goes to the trace only.
            EseUtil.jourStampped(myId, msg);
            if (EseUtil.traceLevel >= 2)
                EseUtil.sysout(myId, msg);
            else
                EseUtil.traceOnly(myId, msg);

            // Commands with no output, such as the lock or cutoff commands, return this empty
            // DataSet; some branches fill it in place and others replace it with the callee's
            // result.
            DataSet ds = new DataSet();

            // Is it CLI alarm-handling commands?
            if ("ack alarm".equals(cmd)
            ||  "unack alarm".equals(cmd)
            ||  "delete alarm".equals(cmd)) {
                // rmoNode is used only by these three alarm commands, which pass its id to the
                // alarm table together with the command and its argument.
                XTableAgent.getAlarmTable().handlAlarmNote(
                    rmoNode.getId(), secInfo, cmd, arg);

            } else if ("show alarm".equals(cmd)) {
                ds = XTableAgent.getAlarmTable().getAlarmSummary(secInfo, arg);

            } else if ("show alarm detail".equals(cmd)) {
                ds = XTableAgent.getAlarmTable().getAlarmDetail(secInfo, arg);

            } else if ("show alarm history".equals(cmd)) {
                // History ignores the argument and always passes null as the filter.
                ds = XTableAgent.getAlarmTable().getAllAlarms(secInfo, null);

            } else if ("ese show-properties".equals(cmd)) {
                EseUtil.getEseAttr().getConfiguration(ds);

            } else if ("ese show-status".equals(cmd)) {
                EseUtil.getEse().getStatus(ds);

            } else if ("ese force-housekeeping".equals(cmd)) {
                EseUtil.getEse().houseKeeping();
                                    
            } else if ("ese show-stats".equals(cmd)) {
                EseUtil.getEse().getStats(ds);
                                    
            } else if ("ese lock-database".equals(cmd)) {
                EventHandler.getDbWriter().lockActiveEmsDb(true);
                                    
            } else if ("ese unlock-database".equals(cmd)) {
                EventHandler.getDbWriter().lockActiveEmsDb(false);
                                    
            } else if ("ese reconnect-database".equals(cmd)) {
                EventHandler.getDbWriter().reconnectDb();
                                    
            } else if ("ese connect-standby-database".equals(cmd)) {
                EventHandler.getDbWriter().connectStandbyEmsDb(arg);
                                    
            } else if ("ese disconnect-standby-database".equals(cmd)) {
                EventHandler.getDbWriter().disconnectStandbyEmsDb();
                                    
            } else if ("db sqlcmd".equals(cmd)) {
                ds = Dqa.querySql(arg);
                                    
            } else if ("db show-engine".equals(cmd)) {
                // Only an argument exactly equal to "detail" asks for the detailed view; any other
                // value, including null, passes false.
                ds = EseDbUtil.getEngineParams(Dqa.dbConn, "detail".equals(arg));
                                    
            } else if ("db show-database".equals(cmd)) {
                ds = EseDbUtil.getDatabaseParams(Dqa.dbConn, "detail".equals(arg));
                                    
            } else if ("db show-tables".equals(cmd)) {
                ds = EseDbUtil.getAllTables(Dqa.dbConn, "", true);
                                    
            } else if ("db show-columns".equals(cmd)) {
                ds = Dqa.general(cmd, arg);
                                    
            } else if ("db purge-x-tables".equals(cmd)) {
                Dqa.purgeXTables(arg);
                                    
            } else if ("db recreate-db".equals(cmd)) {
                Dqa.recreateDb(arg);
                                    
            } else if ("ese list-event-handlers".equals(cmd)) {
                ds = EventHandler.getHandlersDetail();
                
            } else if ("ese list-cached-x-tables".equals(cmd)) {
                XTableAgent.listCachedXTables(ds);
                
            } else if ("ese show-cached-x-table".equals(cmd)) {
                XTableAgent.getCachedXContent(ds, arg);
                
            } else if ("ese reset-cached-x-table".equals(cmd)) {
                XTableAgent.resetCachedXContent(ds, arg);
                
            } else if ("ese start-trace-sniffing".equals(cmd)) {
                // This command always throws; the DcmEmsException catch below clears the running
                // command and rethrows it unchanged.
                throw new DcmEmsException("Not ready: " + cmd);

            } else if ("ese stop-trace-sniffing".equals(cmd)) {
                EseUtil.stopTracing();

            } else if ("ese cutoff-ese".equals(cmd)) {
                // The three cutoff commands convert the argument to a boolean, passing false as
                // the default for the conversion.
                EventHandler.setCutoffEse(Converter.objectToBoolean(arg, false));

            } else if ("ese cutoff-db-q".equals(cmd)) {
                EventHandler.getDbWriter().setCutoffDbQueuing(Converter.objectToBoolean(arg, false));

            } else if ("ese cutoff-statsman".equals(cmd)) {
                EventHandler.setCutoffStatsMan(Converter.objectToBoolean(arg, false));

            } else if ("show msg-file".equals(cmd)
                   ||  "show msg-files".equals(cmd)) {
                // Both outcomes throw; the message only tells whether an argument and a "cliId"
                // attribute were supplied.
                if (req.getArg() != null
                &&  req.getAttrSet().get("cliId") != null)
                    throw new DcmEmsException("Not ready: " + cmd);
                else
                    throw new DcmEmsException("Null CLI session Id");

            } else if ("ese stop-ese".equals(cmd)) {
                // Reusing stop() and start() keeps their guards: stop-ese on a stopped service
                // throws, and restart-ese does not stop first, so it throws while the service is
                // still running.
                stop();

            } else if ("ese restart-ese".equals(cmd)) {
                start();

            } else if (DUMP_CISCO_PROPS.equals(cmd)) {
                ds = Converter.mapToDataSet(
                    PropertyManager.getInstance().getProperties());

            } else if (DUMP_SYS_PROPS.equals(cmd)) {
                ds = Converter.mapToDataSet(System.getProperties());
                
            } else if (DUMP_UPTIME.equals(cmd)) {
                // The uptime text is carried in the keys with null values; the start time comes
                // from the EseMain.startSince millisecond timestamp.
                ds.put("Started since: "  + DateUtil.DATETIMEFORMATTER.format(
                    new Date(EseMain.startSince)), null);
                ds.put("Current time:  "  + DateUtil.DATETIMEFORMATTER.format(
                new Date(System.currentTimeMillis())), null);

            } else {
                // Any command not matched above is rejected, and the catch below clears the
                // running command.
                throw new DcmEmsException("Unsupported command: " + cmd);
            }

            // Cleared before returning so that getRunningCmd reports an empty string once the
            // command completes.
            resetRunningCmd();
            return ds;

        } catch (DcmEmsDbException emx) {
            // Expected ESE exceptions are rethrown unchanged after the running command is cleared,
            // so callers see the original type and message.
            resetRunningCmd();
            throw emx;

        } catch (DcmEmsException eex) {
            resetRunningCmd();
            throw eex;

        } catch (Throwable ex) {
            // Any other Throwable, including errors, is traced with a stack trace built with a
            // limit of 500 and then wrapped in a DcmEmsException that keeps it as the cause.
            resetRunningCmd();

            if (EseUtil.traceLevel >= 2)
                EseUtil.sysout(myId, "execute() - ex: "
                    +  Converter.stackTraceToString(ex, 500));
            else
                EseUtil.traceOnly(myId, "execute() - ex: "
                    +  Converter.stackTraceToString(ex, 500));

            throw new DcmEmsException("Executing cmd fail: " + ex.getMessage(), ex);
        }
    }

    // Public APIs supporting InfESE interface's

    /**
     *  Starting the ESE service
     */
    public void start() throws DcmEmsException {
        // A second start while the engine is running is rejected rather than ignored, and
        // startCount is left unchanged.
        if (EseUtil.getEse().isRunning())
            throw new DcmEmsException(EseUtil.getEseName()
                + " is still running! Stop it first.");

        // A nonzero count means the service ran before, so the restart is journaled and progress
        // is printed to standard output around the engine start.
        if (startCount > 0) {
            EseUtil.jourStampped(myId, "start() - Restarting ESE Services ...");
            System.out.print("Restarting ESE Services ...");
        }

        EseUtil.getEse().start();

        if (startCount > 0) {
            System.out.println(" Done");
        }

        // Reached only if the engine start did not throw, so failed starts are not counted.
        startCount++;
    }

    /**
     *  Stopping the ESE service
     */
    public void stop() throws DcmEmsException {
        // Stopping an already stopped service throws; a stop does not change startCount, so the
        // next start reports as a restart.
        if (!EseUtil.getEse().isRunning())
            throw new DcmEmsException(EseUtil.getEseName()
                + " has been stopped already.");

        EseUtil.sysout(myId, "stop() - stopping the ESE service ...");

        EseUtil.getEse().stop();
    }

    /**
     *  Get the EMS configuration parameters (DataSet)
     *
     * @param dsConf Input/output configuration parameter DataSet
     */
    public void getConfiguration(DataSet dsConf) 
    throws DcmEmsException {
        EseUtil.getEseAttr().getConfiguration(dsConf);
    }

    /**
     *  Set a list of EMS configuration parameters/values in DataSet
     *
     * @param dsConf input configuration parameter DataSet
     */
    public void setConfiguration(DataSet dsConf) 
    throws DcmEmsException {
        // A null DataSet is ignored here, whereas getConfiguration passes its argument through
        // without a check.
        if (dsConf == null) return;
        EseUtil.getEseAttr().setConfiguration(dsConf);
    }

    /**
     * Gets the current auto/default properties from the enterprise
     * server agent
     *
     * @param dsAttr the output attribute parameter DataSet
     */
    public void getAllAtttributes(DataSet dsAttr)
    throws DcmEmsException {
        EseUtil.getEseAttr().getAllAttributes(dsAttr);
    }

    /**
     *  Get a handle to a EMS ESE interface for High Availability services.
     *
     *  @return An object implementing InfESEHA interface
     */
    public InfEseHa getEseHa() throws DcmEmsException {
        // The HA interface handed out is the same database writer that the lock, reconnect and
        // standby commands in execute use.
        return EventHandler.getDbWriter();
    }

    /**
     *  Get a handle to a EMS ESE interface for query services.
     *
     *  @return An object implementing InfESEQuery interface
     */
    public InfEseQuery getEseQuery() throws DcmEmsException {
        // Goes through the protected getQueryHandler, so an override in a subclass changes the
        // object returned here.
        return getQueryHandler();
    }

    /**
     *  Get'ing the event hub dirtory
     *
     * @return (String) the event hub directory
     */
    public String getEventHubDir() {
        return EseUtil.getEventHubDir();
    }

    /**
     *  Whether the disk I/O is considered healthy
     *
     * @return (boolean) yes/no if disk is healthy or not
     */
    protected boolean diskIoOk = true;
    public boolean isDiskIoHealthy() {
        // Returns the diskIoOk field, which starts as true.
        return diskIoOk;
    }

    // Running command tracking
    // ------------------

    protected QueryHandler.Query curCmd = null;

    /**
     * Synchronized with the set and reset methods, so a reader sees either a whole record or none;
     * an idle handler returns an empty string, never null.
     */
    public synchronized String getRunningCmd() {
        if (curCmd == null)
            return "";

        return curCmd.toString();
    }

    protected synchronized void setRunningCmd(SecInfo secInf, String cmd, String arg, DataSet dsArg) {
        // Only one command is tracked per instance: a second execute running at the same time
        // overwrites this record, and whichever call finishes first clears it.
        curCmd = new QueryHandler.Query(secInf, cmd, arg, dsArg);
    }

    protected synchronized void resetRunningCmd() {
        curCmd = null;
    }

    protected QueryHandler getQueryHandler() {
        // Returns the static handler, so every CommandHandler instance shares one query handler.
        return querier;
    }

} // END: class CommandHandler
