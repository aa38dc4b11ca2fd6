package com.cisco.nm.dcm.cs.ems.ese;

import com.cisco.nm.dcm.cs.ems.ese.db.Dqa;
import com.cisco.nm.dcm.cs.ems.ese.inf.InfEventHandler;
import com.cisco.nm.dcm.cs.ems.ese.plant.IntStack;
import com.cisco.nm.dcm.cs.ems.exception.DcmEmsException;
import com.cisco.nm.dcm.cs.platform.monitor.manager.MonitorPool;
import com.cisco.nm.dcm.cs.platform.monitor.objects.CounterObject;
import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.DateUtil;
import com.cisco.nm.dcm.cs.platform.util.FileUtil;
import com.cisco.nm.dcm.cs.sysapi.ems.InfMsgBase;
import com.cisco.nm.dcm.cs.sysapi.ems.MsgBase;

import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * Title: EventHandler
 * Description: each module gets a dedicated EventHandler to handle all the events posted to ESE.
 */
public class EventHandler implements InfEventHandler
{
    private static String myId = EventHandler.class.getSimpleName(); // "EventHandler"

    //---  static attributes --------------------//
    protected static Hashtable<String, EventHandler> tblHandler = new Hashtable<String, EventHandler>();
    protected static boolean locked = false;
    protected static DbWriter dbWriter = null;
    protected static DiskWriter dwAudit = null; // there is only one audit DW for the whole system.
    protected static boolean cutoffEse = false;
    protected static boolean cutoffSm = false;
    
    /**
     * does the event handling of ALL of the handlers are locked?
     * @return true if event processing is locked. This method check itself, no need for sub-classes to re-implement it.
     */
    public static boolean isEventHandlingLocked() {
        return locked;
    }

    /**
     * to lock or unlock the event processing for all of the handlers, no need for sub-classes to re-implement it.
     * @param toLock lock it or not
     */
    protected static void lockEventHandling(boolean toLock) {
        locked = toLock;
        EseUtil.jourStampped(myId, (locked ? "Lock" : "Unlock") + " EventHandler event handling");
    }

    /**
     * register a new event handler for the module speicifed.
     * @param module name of the module
     * @return InfEventHandler object requested.
     * @throws DcmEmsException any exception
     */
    protected static synchronized InfEventHandler registerEventHandler(String module) throws DcmEmsException
    {
        if (!EseUtil.getEse().isRunning())
        {
            throw new DcmEmsException("The ESE is not running");
        }

        if (module == null || module.trim().length() < 1)
        {
            throw new DcmEmsException("Cannot register with empty module");
        }

        // The cap of 101 is checked before the duplicate lookup, so once the table is full even a
        // module that is already registered is rejected here.
        if (tblHandler.size() >= 101){
            EseUtil.jourStampped(myId, "registerEventHandler() - register rejected. module = " + module + 
                    ", reason: maximum (" + 101 + ") reached.");
            throw new DcmEmsException("No more event handlers available. (maximum=101, module=" + module);
        }
        if (tblHandler.get(module) != null) // handler already existed.
        {
            return tblHandler.get(module);
        }

        EventHandler evh = new EventHandler(module);
        evh.initialize();
        tblHandler.put(module, evh);
        EseUtil.jourStampped(myId, "registerEventHandler() - EventHandler registered for " + module);

        return evh;
    }

    /**
     * unregister an event handler for the module specified.
     * @param module name of the module
     * @throws DcmEmsException any exception
     */
    protected static void unregisterEventHandler(String module) throws DcmEmsException
    {
        if (module == null || module.trim().length() < 1)
        {
            throw new DcmEmsException("Cannot unregister with empty module");
        }

        EventHandler evh = tblHandler.get(module);
        if (evh == null)
            throw new DcmEmsException("EventHandler " + module + " does not exist.");

        evh.cleanup();

        tblHandler.remove(module);
    }

    /**
     *  fetch an existing event handler for the module specified.
     * @param module name of the module
     * @throws DcmEmsException any exception
     * @return InfEventHandler object requested if exist. null will be returned if not found.
     */
    protected static EventHandler getEventHandler(String module) throws DcmEmsException
    {
        if (!EseUtil.getEse().isRunning())
            throw new DcmEmsException("The ESE is not running");

        if (module == null)
            return null;

        return tblHandler.get(module);
    }

    /**
     *  get the count of event handlers that have been registered.
     * @return return the current number of handlers.
     */
    public static int getHandlerCount()
    {
        return tblHandler.size();
    }

    /**
     *  get a list of the registered event handlers. module names.
     * @return return array of names of the current handlers (module).
     */
    public static String[] getHandlerList()
    {
        return tblHandler.keySet().toArray(new String[0]);
    }

    /**
     * get a dataset containning details of all of the handlers
     * @return return details of all the handlers of all modules.
     */
    public static DataSet getHandlersDetail()
    {
        String Module = "Module";
        String HandlerId = "HandlerId";
        String StartSince = "Running Since";
        String EventCount = "Event Count";
        String RunningAt = "RunningAt";

        DataSet ds = new DataSet();
        DataTable dt = new DataTable(new String[]{Module, HandlerId, StartSince, EventCount, RunningAt});
        ds.put("Event Handlers", dt);

        try
        {
            Iterator itr = tblHandler.keySet().iterator();
            while (itr.hasNext())
            {
                String module = (String)itr.next();

                EventHandler handler = tblHandler.get(module);

                dt.createRow(module);
                dt.setRowColumn(module, Module, module);
                dt.setRowColumn(module, HandlerId, handler.getHandlerId());
                dt.setRowColumn(module, StartSince, MsgBase.DATE_FORMATTER.format(new Date(handler.inception)));
                dt.setRowColumn(module, EventCount, "" + handler.getEventCount());
                dt.setRowColumn(module, RunningAt, "" + handler.runningAt);
            }
        }
        catch (Throwable th) {
            // On failure the exception message is stored as a key with a null value so the caller
            // sees why the table is incomplete.
            ds.put(th.getMessage(), null);
        }

        return ds;
    }

    /**
     * cut off the ESE. stop event processing.
     * @param _cutoff is to stop all of the event processing? If true, all the event processing will be stopped.
     * If false, all the event processing will resume.
     */
    public static void setCutoffEse(boolean _cutoff)
    {
        // A repeated call with the current value is ignored, so Dqa.setLock and the journal entry
        // fire only on an actual change.
        if (_cutoff == cutoffEse) return;
        cutoffEse = _cutoff;
        EseUtil.jourStampped(myId, _cutoff ? "CUTOFF on!!!!. Event-processing stopped!!!" : "CUTOFF off - Event-processing resumed!-)");

        Dqa.setLock(cutoffEse);
    }

    /**
     * cut off the StatsMan. stop stats-man processing.
     * @param _cutoff is to stop all of the stats-man processing? If true, all the stats-man processing will be stopped.
     * If false, all the stats-man processing will resume.
     */
    public static void setCutoffStatsMan(boolean _cutoff)
    {
        if (_cutoff == cutoffSm) return;
        cutoffSm = _cutoff;
        EseUtil.jourStampped(myId, _cutoff ? "CUTOFF on!!!!. StatsMan-processing stopped!!!" : "CUTOFF off - StatsMan-processing resumed!-)");
    }

    /**
     * is the all of the event processing stopped or not?
     * @return true if event proessing has been stopped, no message can be delivered into the system.
     */
    protected static boolean isCutoffEse() {
        return cutoffEse;
    }

    /**
     * is the all of the statsman processing stopped or not?
     * @return true if statsman proessing has been stopped.
     */
    public static boolean isCutoffStatsMan() {
        return cutoffSm;
    }
   
    /**
     * deliver/deposit an event. finds (or registers) the handler of the event's module, then lets the handler
     * process the event.
     * @param eObj event to be handled
     * @throws DcmEmsException any exception
     */
    public static void deliverEvent(MsgBase eObj) throws DcmEmsException
    {
        if (isCutoffEse()) return;

        // Spins in 200 ms steps while handling is locked; the cutoff is checked only once before
        // the wait, so a caller already waiting is not released by a later cutoff.
        while (isEventHandlingLocked()) {
            EseUtil.sleep(200);
        }

        InfEventHandler eHandler = getEventHandler(eObj.getModule());
        // Get-then-register is not atomic, but registerEventHandler returns the existing handler
        // when one is already in the table; it is synchronized, so two callers racing on the same
        // module end up sharing the handler stored by the first put.
        if (eHandler == null) eHandler = registerEventHandler(eObj.getModule());

        eHandler.processEvent(eObj);
    }

    /**
     * remove all the handlers.
     * @throws DcmEmsException any exception
     */
    protected static void removeAllHandlers() throws DcmEmsException
    {
        EseUtil.jourStampped(myId, "removing all handlers ...");
        // Keys are copied first because unregisterEventHandler removes entries from the table
        // during the loop.
        String[] keys = tblHandler.keySet().toArray(new String[0]);
        for (String hId: keys){
            unregisterEventHandler(hId);
        }
    }

    /**
     * collect statuses of all the handlers
     * @param ds returning the dataset
     */
    protected static void collectAllHandlersStatus(DataSet ds)
    {
        EseUtil.jourStampped(myId, "collecting all handler statuses ...");

        Enumeration<EventHandler> en = tblHandler.elements();
        while (en.hasMoreElements()) en.nextElement().collectStatus(ds);

        if (EseUtil.getEseAttr().getHasDisk() && dwAudit != null) dwAudit.collectStatus("System.", ds);
    }

    /**
     * switch the format of the files.
     * @param format file format configured (binary ot text).
     */
    protected static void switchAllHandlersFileFormat(String format)
    {
        if (!EseUtil.getEseAttr().getHasDisk()) return;

        EseUtil.jourStampped(myId, "Switching handlers file format. from " + EseUtil.getEseAttr().getFileFormat() + " to " + format);

        // The format is read before it is compared, so the "Switching" journal line is written
        // even when nothing changes or the value is invalid.
        if (EseUtil.getEseAttr().getFileFormat().equals(format)) return;
        // Only "binary" and "text" are accepted; any other value is ignored without error.
        if (!"binary".equals(format) && !"text".equals(format)) return;
        EseUtil.getEseAttr().setFileFormat(format);

        Enumeration<EventHandler> en = tblHandler.elements();
        while (en.hasMoreElements()) en.nextElement().switchFileFormat("binary".equals(format));
        if (dwAudit != null) dwAudit.switchFileFormat("binary".equals(format));

        EseUtil.jourStampped(myId, "Event file format has been switched to " + format);
    }

    /**
     * close diskwriters of all of the handlers.
     */
    protected static void closeAllHandlersDiskWriters()
    {
        if (!EseUtil.getEseAttr().getHasDisk()) return;

        EseUtil.jourStampped(myId, "Closing handlers file format ...");

        Enumeration<EventHandler> en = tblHandler.elements();
        while (en.hasMoreElements()) en.nextElement().closeDiskWriters();
        if (dwAudit != null){
            try{
                dwAudit.close();
            }catch(Throwable e){}
        }
        dwAudit = null;

    }

    /**
     * do house keeping upon all of the handlers.
     */
    protected static void allHandlersHousekeeping()
    {
        EseUtil.jourStampped(myId, "Housekeeping for all handlers ...");

        Enumeration<EventHandler> en = tblHandler.elements();
        while (en.hasMoreElements()) en.nextElement().houseKeeping();
        if (EseUtil.getEseAttr().getHasDisk() && dwAudit != null) dwAudit.houseKeeping();

    }

    /**
     * get the dbwriter (singleton) instance (dbwriter to handler all the persistence logic)
     * @return dbwriter of the whole event-subsystem.
     */
    protected static DbWriter getDbWriter() {
        return dbWriter;
    }
    
    /**
     * initialize the dbwriter and start it as a thread.
     * @throws DcmEmsException any exception
     */
    protected static void startDatabase() throws Exception
    {
        dbWriter = new DbWriter();
        dbWriter.initialize();
        try{
            Thread thDb = new Thread(dbWriter);
            thDb.setName(EseUtil.getEseName() + "." + dbWriter.getWriterName());
            thDb.setPriority(Thread.NORM_PRIORITY);
            thDb.start();
        }catch(Throwable th){
            throw new DcmEmsException(th.getMessage(), th);
        }
    }

    /**
     * close/stop the dbwriter and release it.
     * @throws DcmEmsException any exception
     */
    protected static void closeDatabase() throws Exception
    {
        // Calling this twice, or before startDatabase, throws a NullPointerException because
        // dbWriter is then null.
        dbWriter.close();
        dbWriter = null;
    }
    
    protected static IntStack getLargestQuePosStack()
    {
        int max = -1;
        IntStack stack = null;
        Enumeration<EventHandler> en = tblHandler.elements();
        while (en.hasMoreElements())
        {
            EventHandler eh = en.nextElement();
            // Returns the stack of the handler with the most saved queue positions; ties keep the
            // first one met, and null is returned when no handlers exist.
            if (eh.qPosStack.size() > max)
            {
                max = eh.qPosStack.size();
                stack = eh.getQuePositionStack();
            }
        }

        return stack;
    }

    protected static void clearAllHanldersPosStacks()
    {
        Enumeration<EventHandler> en = tblHandler.elements();
        while (en.hasMoreElements())
            en.nextElement().getQuePositionStack().clear();
    }


    //-------  instance attributes --------------------//
    protected String handlerId = null;
    protected String module = null;
    protected DiskWriter dwAlarm = null;
    protected DiskWriter dwLog = null;
    protected DiskWriter dwStats = null;
    protected DiskWriter dwStatus = null; // system status
    protected DiskWriter dwDevlog = null;
    protected EseStats emsStats = null;
    protected boolean enabled = true;
    protected IntStack qPosStack = new IntStack();
    protected long promiscuity = 0;
    protected long inception = 0;
    protected int runningAt = 0;
    protected int eventRation = 0;
    protected CounterObject eventCount = null;
    //-------  instance attributes end  --------------------//

    // id of the tracking journal of this handler
    protected String getJournalId() {
        return this.myId + "." + this.getHandlerId();
    }

    /**
     * initialize the class object
     * @throws DcmEmsException any exception
     */
    protected void initialize() throws DcmEmsException
    {
        inception = System.currentTimeMillis();
        EseUtil.jourStampped(getJournalId(), "initializing ...");
    }

    public long getEventCount() {
        return eventCount.getCount();
    }

    /**
     * clean up the handler. release resources.
     * @throws DcmEmsException any exception
     */
    protected synchronized void cleanup() throws DcmEmsException
    {
        // Disabling first makes any later processEvent on this instance return early even if a
        // caller still holds a reference after unregistering.
        enabled = false;
        qPosStack.clear();
        closeDiskWriters();
        if (this.eventCount != null) {
              // Removes the counter created in the constructor so a later re-registration of the
              // same module starts from a fresh monitor object.
              MonitorPool.getInstance().getContainer(EseUtil.getEseName()).removeMonitorObject(this.eventCount.getName());
            this.eventCount = null;
        }
    }

    /**
     * it is a stack for saving positions of the events in the queues.
     * @return returns the que-position-stack.
     */
    protected IntStack getQuePositionStack() {
        return qPosStack;
    }

    /**
     * creates a diskwriter
     * @param msgCat event category
     * @param subDir sub directory for the dw
     * @return diskwriter object or null on error.
     */
    protected DiskWriter createDiskWriter(InfMsgBase.Category msgCat, String subDir)
    {
        EseUtil.jourStampped(getJournalId(), "creating disk writers ...");

        try{
            String typeName = DiskWriter.getEventSubDirectory(msgCat);
            String dwName = typeName + "." + (InfMsgBase.Category.AUDIT.equals(msgCat) ? "system" : getHandlerId());

            DiskWriter dw = new DiskWriter();
            if (!dw.initialize(msgCat, dwName, subDir)) return null;
            dw.setSrcHost(getHandlerId());

            return dw;
        }catch(Throwable ex){
            EseUtil.jourStampped(getJournalId(), "CreateDiskWriter() - ex: " + ex.getMessage());
            return null;
        }
    }

    protected DiskWriter getDiskWriter(InfMsgBase.Category msgCat)
    {
        switch(msgCat)
        {
            case ALARM:
                // A null from createDiskWriter is not cached, so the next event of the same
                // category tries to create the writer again.
                return dwAlarm != null ? dwAlarm : (dwAlarm = createDiskWriter(msgCat, "alarm"));
            case LOG:
                return dwLog != null ? dwLog : (dwLog = createDiskWriter(msgCat, "log"));
            case STATS:
                return dwStats != null ? dwStats : (dwStats = createDiskWriter(msgCat, "stats"));
            case DEVLOG:
                return dwDevlog != null ? dwDevlog : (dwDevlog = createDiskWriter(msgCat, "dev"));
            case AUDIT:
                // The audit writer is the shared static one; the first handler to receive an AUDIT
                // event creates it for the whole system, named "system" rather than after the
                // handler.
                synchronized (EventHandler.class) {
                    return dwAudit != null ? dwAudit : (dwAudit = createDiskWriter(msgCat, "audit"));
                }
        }

        return null;
    }

    /**
     * The static audit writer is left open here; only closeAllHandlersDiskWriters closes it.
     */
    protected void closeDiskWriters()
    {
        EseUtil.jourStampped(getJournalId(), "Closing disk writers ...");

        if (dwAlarm != null) try{dwAlarm.close();}catch(Throwable e) {}
        dwAlarm = null;

        if (dwLog != null) try{ dwLog.close(); }catch(Throwable e) {}
        dwLog = null;

        if (dwStats != null) try{dwStats.close();}catch(Throwable e) {}
        dwStats = null;

        // dwStatus is never assigned in this class, so this branch only matters if a subclass sets
        // it.
        if (dwStatus != null) try{dwStatus.close();}catch(Throwable e) {}
        dwStatus = null;

        if (dwDevlog != null) try{dwDevlog.close();}catch(Throwable e) {}
        dwDevlog = null;
    }

    protected void switchFileFormat(boolean isBinary) // true for binary format, false for text format
    {
        EseUtil.jourStampped(getJournalId(), "Switching disk writers ...");

        if (!EseUtil.getEseAttr().getHasDisk()) return;

        if (dwAlarm != null) dwAlarm.switchFileFormat(isBinary);
        if (dwLog != null) dwLog.switchFileFormat(isBinary);
        if (dwStats != null) dwStats.switchFileFormat(isBinary);
        if (dwStatus != null) dwStatus.switchFileFormat(isBinary);
        if (dwDevlog != null) dwDevlog.switchFileFormat(isBinary);
    }

    protected void houseKeeping()
    {
        EseUtil.jourStampped(getJournalId(), "Housekeeping...");

        if (!EseUtil.getEseAttr().getHasDisk()) return;

        if (dwAlarm != null) dwAlarm.houseKeeping();
        if (dwLog != null) dwLog.houseKeeping();
        if (dwStats != null) dwStats.houseKeeping();
        if (dwStatus != null) dwStatus.houseKeeping();
        if (dwDevlog != null) dwDevlog.houseKeeping();
    }

    protected void collectStatus(DataSet ds)
    {
        if (!EseUtil.getEseAttr().getHasDisk()) return;

        EseUtil.jourStampped(getJournalId(), "Collecting statsu...");

        String mySymbol = getJournalId() + ".";
        ds.put(mySymbol + "runningSince", DateUtil.DATETIMEFORMATTER_B.format(new Date(inception)));
        ds.put(mySymbol + "countArrival", "" + promiscuity);
        ds.put(mySymbol + "countHandled", "" + getEventCount());
        ds.put(mySymbol + "runningAt", "" + runningAt);
        ds.put(mySymbol + "eventRation", "" + eventRation);
        ds.put(mySymbol + "dwAudit", (dwAudit == null ? "n/a" : dwAudit.getCurrentFileName()));
        ds.put(mySymbol + "dwAlarm", (dwAlarm == null ? "n/a" : dwAlarm.getCurrentFileName()));
        ds.put(mySymbol + "dwLog", (dwLog == null ? "n/a" : dwLog.getCurrentFileName()));
        ds.put(mySymbol + "dwStats", (dwStats == null ? "n/a" : dwStats.getCurrentFileName()));
        ds.put(mySymbol + "dwStatus", (dwStatus == null ? "n/a" : dwStatus.getCurrentFileName()));
        ds.put(mySymbol + "dwDevlog", (dwDevlog == null ? "n/a" : dwDevlog.getCurrentFileName()));

        if (dwAlarm != null) dwAlarm.collectStatus(mySymbol, ds);
        if (dwLog != null) dwLog.collectStatus(mySymbol, ds);
        if (dwStats != null) dwStats.collectStatus(mySymbol, ds);
        if (dwStatus != null) dwStatus.collectStatus(mySymbol, ds);
        if (dwDevlog != null) dwDevlog.collectStatus(mySymbol, ds);
    }

    //---  interface implementation --------------------//

    public String getModule() {
        return module;
    }

    public String getHandlerId() {
        return handlerId;
    }

    public synchronized void processEvent(MsgBase eventObj) throws DcmEmsException
    {
        if (isCutoffEse()) return;

        if (eventObj == null) {
            throw new DcmEmsException("Null Message object!");
        }

        // Counts every non-null arrival, including events later dropped because the handler is
        // disabled or in count-only mode; eventCount counts only fully processed ones.
        promiscuity ++ ;

        // With countArrival set, events are only counted in promiscuity and never written to disk,
        // counted as handled or queued to the db writer.
        if (EseUtil.getEseAttr().countArrival) {
            return;
        }

        if (!enabled) {
            return;
        }

        // runningAt records the last step reached (201 ration check, 203 disk write, 205/207 disk
        // failure, 221 db queuing, 290 done) and is shown in the status dataset.
        runningAt = 201;

        // The ration is a per-handler quota; each processed event is meant to consume one, and
        // when it reaches zero the handler blocks in 200 ms sleeps until the granter hands out at
        // least one.
        if (eventRation <= 0) // ration used up, fetch a new one
        {
            // This loop holds the handler's monitor while sleeping, so every other thread
            // delivering to the same module waits too until a ration arrives.
            while ((eventRation = EseUtil.getGranter().fetchMyRation()) < 1) // no ration allocated, freeze
            {
                try {
                    Thread.sleep(200);
                }catch(InterruptedException ie) {
                    Thread.currentThread().interrupt();
                    throw new DcmEmsException("Interrupted while waiting for a ration", ie);
                }catch(Throwable t) {
                    EseUtil.sysout(getHandlerId() + ".processEvent()", Converter.stackTraceToString(t, 2048));
                }
            }
        }

        eventRation--;
        runningAt = 203;

        // writing msg to disk. every msg category has its own.
        if (eventObj.getMsgCategory() != InfMsgBase.Category.STATS)
        {
            DiskWriter dw = getDiskWriter(eventObj.getMsgCategory());
            if (dw == null) {
                runningAt = 205;
                EseUtil.jourStampped(getHandlerId(), "processEvent() - Null diskwriter. MsgCat=" + eventObj.getMsgCategoryName());
                throw new DcmEmsException("Null diskwriter. MsgCat=" + eventObj.getMsgCategoryName());
            }

            if (!dw.write(eventObj)) {
                runningAt = 207;
                EseUtil.jourStampped(getHandlerId(), "processEvent() - writing disk failed. MsgCat=" +
                        eventObj.getMsgCategoryName() + ", dw=" + dw);
                throw new DcmEmsException("Writing disk failed. MsgCat=" + eventObj.getMsgCategoryName() + ", dw=" + dw);
            }
        }
        // Incremented only after a successful disk write, so a failed write leaves eventCount
        // unchanged while promiscuity has already risen.
        eventCount.add(1);
        runningAt = 221;
        // queue the event for the db writer
        getDbWriter().queuing(getHandlerId(), eventObj);
        runningAt = 290;
    }

    public EventHandler(String _module)
    {
        // The table key is the raw module name while the handler id is the file-name-safe form;
        // the counter name also uses the raw form.
        module = FileUtil.getLegalFileName(_module);
        handlerId = module;
        eventCount = MonitorPool.getInstance().getContainer(EseUtil.getEseName())
                             .getCounterObject(_module + ".messages.received.and.processed");
    }
}
