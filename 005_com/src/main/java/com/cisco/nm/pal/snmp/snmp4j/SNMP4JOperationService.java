/*
 * Runs SNMP operations and polling tasks for the process through one shared instance, either on
 * the caller's thread or through two queues, each drained by its own single-thread executor. A
 * submitted operation or polling task is bound to the operation or polling SNMP4JAccess handle. If
 * it asks for more than one concurrent request, the device's permit count is raised in the shared
 * AgentSemaphoreTable, and it is then queued in the AsyncOperationQueue or AsyncTaskQueue under
 * its device ID. TaskRunner and OpRunner loop on throttledPop until interrupted. The queues,
 * semaphore table and handles are created only in start, so submit methods need a started service;
 * stop cancels queued work and shuts everything down.
 */
package com.cisco.nm.pal.snmp.snmp4j;

import com.cisco.nm.pal.snmp.SNMPMgmt;
import com.cisco.nm.pal.snmp.SNMPRequestException;
import com.cisco.nm.pal.snmp.service.AgentSemaphoreState;
import com.cisco.nm.pal.snmp.service.AgentSemaphoreTable;
import com.cisco.nm.pal.snmp.service.AsyncOperationQueue;
import com.cisco.nm.pal.snmp.service.AsyncTaskQueue;
import com.cisco.nm.pal.snmp.service.QueueOperationsState;
import com.cisco.nm.pal.snmp.service.SNMPErrorHandler;
import com.cisco.nm.pal.snmp.service.SNMPOperation;
import com.cisco.nm.pal.snmp.service.SNMPOperationService;
import com.cisco.nm.pal.snmp.service.SNMPServiceExeception;
import com.cisco.nm.run.threadpool.PriorityQueueThreadPool;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.log4j.Logger;

/**
 * Coordinates and Controls the Asynchronous SNMP Requests for a Given Process.
 * 
 */
public class SNMP4JOperationService implements SNMPOperationService {

    /**
     * Inner Runnable Class that Thread Pools Execute to Pop From Queues and Run Tasks.
     * 
     * 
     */
    public static class TaskRunner implements Runnable {

        /**
         * The queue shared with the service: throttledPop is where this runner waits for work, and
         * done is called on it when a task throws.
         */
        private final AsyncTaskQueue tasks;
        private static String THREAD_NAME = "SNMP Task Executor";

        public TaskRunner(AsyncTaskQueue toExecute) {
            this.tasks = toExecute;
        }

        public void run() {
            Thread.currentThread().setName(THREAD_NAME);

            boolean doWork = true;
            SNMP4JAsyncGetTask<?, ?> currtask = null;
            while (doWork) {
                try {
                    // An InterruptedException ends the loop. Any other Throwable is reported to
                    // the queue and logged, and the loop keeps going, so one failing task does not
                    // stop the executor thread.
                    currtask = tasks.throttledPop();
                    currtask.run();
                } catch (InterruptedException e) {
                    doWork = false;
                    // Restores the interrupt flag that catching the exception cleared, so the
                    // thread stays marked as interrupted when run returns.
                    Thread.currentThread().interrupt();
                } catch (Throwable t) {
                    // Tells the queue the failed task's op is finished, which the log text
                    // describes as removal from the in-progress set.
                    tasks.done(currtask.getOp());
                    log.error("Failed to execute SNMP Task with Op ID: "+currtask.getOp().getOpId()+
                            ". Due to exception: "+t+". Removing from in-progress set and continuing.");
                }
            }

        }
    }

    /**
     * This Class Performs SNMP Operations in Configured Order by Popping the
     * Operations List and Executing them
     * 
     * 
     */
    public static class OpRunner implements Runnable {

        private final AsyncOperationQueue operations;
        private static String THREAD_NAME = "SNMP Operation Executor";

        public OpRunner(AsyncOperationQueue toExecute) {
            this.operations = toExecute;
        }

        public void run() {

            Thread.currentThread().setName(THREAD_NAME);

            boolean doWork = true;
            SNMPOperation<?> curOp = null;
            while (doWork) {
                try {
                    curOp = operations.throttledPop();
                    // A null pop invokes nothing, and the loop simply polls again.
                    if (curOp != null) {
                        curOp.invokeASync();
                    }
                } catch (InterruptedException e) {
                    doWork = false;
                    Thread.currentThread().interrupt();
                } catch (Throwable t) {
                    // Reports the failed op as done to the queue, as TaskRunner does for tasks,
                    // before logging and continuing.
                    operations.done(curOp);
                    log.error("Failed to execute SNMP Operation: " + curOp.getOpId() + ". Due to exception: " + t
                            + ". Removing from in-progress set and continuing.");
                }
            }
        }
    }

    protected final static Logger log = Logger.getLogger("XDE.snmp");
    
    /**
     * Each executor runs one long-lived runner. Both are created in doStart and interrupted by
     * shutdownNow in stop.
     */
    ExecutorService pollingExecutor;
    ExecutorService opExecutor;

    // Configuration
    private int confInProgressOps = 200;
    /**
     * Defaults kept only if neither initFromJMX nor the four-argument start overwrites them before
     * doStart passes them to the queues.
     */
    private int confInProgressTasks = 200;
    private int confPolldupCount = 2;

    /**
     * Operations run on operationSNMP and polling tasks on pollingSNMP; when
     * useSeperatePollingInstance is false, both refer to the same SNMP4JAccessImpl instance.
     */
    private SNMP4JAccess operationSNMP;
    private SNMP4JAccess pollingSNMP;

    private AsyncTaskQueue pollingQueue;
    private AsyncOperationQueue opQueue;

    /**
     * One table is shared by both queues and both sync paths, so a device's permits limit
     * operations and polling together.
     */
    private AgentSemaphoreTable semaphoreTable;
    /**
     * Set at the end of doStart and cleared by stop; the start methods check it so a second start
     * is logged and ignored.
     */
    private volatile boolean started = false;

    /**
     * Created lazily by getInstance; the private constructor leaves this as the only way to obtain
     * the service.
     */
    private static SNMP4JOperationService instance;

    // Auxiliary Task Pool reserved for use varied tasks to complete various operations
    private PriorityQueueThreadPool auxTaskPool;
    /**
     * Read from JMX by initFromJMX; stop disposes pollingSNMP only when this is true.
     */
    private boolean useSeperatePollingInstance = true;


    /**
     * Binds the task's op to the polling handle and device throttle, then queues it by device ID.
     * With force the queue's answer is ignored; otherwise a false result becomes
     * REJECTED_TASK_IDENTICAL, with the message quoting the queue's maximum of identical tasks.
     */
    public <A, V> void executePollingTask(SNMP4JAsyncGetTask<A, V> pollingTask, boolean force) throws SNMPServiceExeception {

        pollingTask.getOp().setSnmp4JAccess(pollingSNMP);
        
        initThrottleForDevice(pollingTask.getOp());
        
        String deviceId = pollingTask.getOp().getOpParams().getDeviceId();
        
        if(force){
            pollingQueue.submitToQueue(pollingTask, deviceId);
        }
        else if(!pollingQueue.submitToQueue(pollingTask, deviceId)){
            throw new SNMPServiceExeception(SNMPServiceExeception.SNMPServiceErrorCode.REJECTED_TASK_IDENTICAL, 
                deviceId,
            "Per Device Polling Queue already contains: "+pollingQueue.getMaxIdenticalTasks()+" Identical Tasks. Task rejected");
        }
    }
    
    /**
     * Like the overload above, but wraps the op in a new SNMP4JAsyncGetTask and returns it, so the
     * caller holds the queued task; on rejection the exception is thrown and nothing is returned.
     */
    public <A> SNMP4JAsyncGetTask<A, A> executePollingTask(SNMPOperation<A> pollingOp, boolean force) throws SNMPServiceExeception {

        pollingOp.setSnmp4JAccess(pollingSNMP);
        
        initThrottleForDevice(pollingOp);
        
        String deviceId = pollingOp.getOpParams().getDeviceId();
        
        SNMP4JAsyncGetTask<A,A> toReturn = new SNMP4JAsyncGetTask<A, A>(pollingOp);
        
        if(force){
            pollingQueue.submitToQueue(toReturn, deviceId);
        }
        else if(!pollingQueue.submitToQueue(toReturn, deviceId)){
            throw new SNMPServiceExeception(SNMPServiceExeception.SNMPServiceErrorCode.REJECTED_TASK_IDENTICAL, 
                deviceId,
            "Per Device Polling Queue already contains: "+pollingQueue.getMaxIdenticalTasks()+" Identical Tasks. Task rejected");
        }
        
        return toReturn;
    }

    @Override
    public <A> void executeSyncPollingTask(SNMP4JGetTask<A> pollingTask, boolean throttle) {

        pollingTask.getOp().setSnmp4JAccess(pollingSNMP);
        
        if(throttle){
            try {
                initThrottleForDevice(pollingTask.getOp());
                semaphoreTable.acquire(pollingTask.getOp().getOpParams().getDeviceId());
                pollingTask.getOp().registerCompletionListener(pollingQueue);
                pollingTask.run();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        else{
            pollingTask.run();
        }
        
    }

    
    /**
     * Binds the op to the operation handle, applies the device throttle and queues it on opQueue
     * for OpRunner; the call returns without waiting for the op to run.
     */
    public <A> void executeOperation(SNMPOperation<A> op, boolean force) {

        op.setSnmp4JAccess(operationSNMP);
        
        initThrottleForDevice(op);
        
        String deviceId = op.getOpParams().getDeviceId();
        
        if(force){
            opQueue.submitToQueue(op, deviceId);
        }
        else{
            opQueue.submitToQueue(op, deviceId);
        }
        
        
    }

    @Override
    public <A> A executeSyncOperation(SNMPOperation<A> op, boolean throttle) throws SNMPRequestException {

        op.setSnmp4JAccess(operationSNMP);
        
        if(throttle){
            boolean acquired = false;
            try {
                initThrottleForDevice(op);
                semaphoreTable.acquire(op.getOpParams().getDeviceId());
                acquired = true;
                opQueue.doMaxRequestsThrottle(op, op.getOpId());
                op.registerCompletionListener(opQueue);
                return op.invokeSync();
            } catch (InterruptedException e) {
                // An interrupted wait gives back the permit it holds and runs nothing.
                if (acquired) {
                    semaphoreTable.release(op.getOpParams().getDeviceId());
                }
                Thread.currentThread().interrupt();
                throw new SNMPRequestException(SNMPRequestException.SNMPErrorCode.ERROR_CANCELLED, op.getOpParams().getDeviceId(),
                        "Interrupted while waiting to run the SNMP operation", e);
            }
        }
        
        return op.invokeSync();
        
    }

    
    /**
     * Starts with no auxiliary pool, so both queues receive a null PriorityQueueThreadPool.
     */
    public synchronized void start() {
        start(null);
    }
    
    /**
     * Loads limits from JMX before doStart; synchronized together with the started check, so
     * repeated calls only log an error.
     */
    public synchronized void start(PriorityQueueThreadPool threadPool) {
        if (started) {
            log.error("Attempt made to start already started SNMP4JOperationService.");
            return;
        }
        
        initFromJMX();
        
        doStart(threadPool);
    }

    /**
     * Does actual init work of starting service.
     */
    private void doStart(PriorityQueueThreadPool threadPool){
        
        // operationSNMP always gets the shared SNMP4JAccessImpl. Both assignments replace any
        // handle set earlier through the setters.
        operationSNMP = SNMP4JAccessImpl.getInstance();
        if(useSeperatePollingInstance){
            pollingSNMP = new PollingSNMP4JAccessImpl();
        }
        else{
            pollingSNMP = SNMP4JAccessImpl.getInstance();
        }
        
        this.auxTaskPool = threadPool;
        this.semaphoreTable = new AgentSemaphoreTable();
        
        this.opQueue = new AsyncOperationQueue(confInProgressOps, this.semaphoreTable, auxTaskPool);
        this.pollingQueue = new AsyncTaskQueue(confInProgressTasks, this.semaphoreTable, confPolldupCount, auxTaskPool);

        // With one thread per executor, a single runner pops from each queue.
        pollingExecutor = Executors.newSingleThreadExecutor();
        opExecutor = Executors.newSingleThreadExecutor();

        pollingExecutor.execute(new TaskRunner(this.pollingQueue));
        opExecutor.execute(new OpRunner(this.opQueue));

        log.info("Started SNMPOperationService with configuration: " +
                "\nMaximum In Progress Operations: " + confInProgressOps + 
                "\nMaximum In Progress Tasks: " + confInProgressTasks + 
                "\nMaximum Duplicate Queued Tasks: " + confPolldupCount+
                "\nPolling Tasks executed in seperate SNMP4J instance: "+this.useSeperatePollingInstance);

        // Set last, once the runners have been handed to their executors.
        started = true;
    }

    
    /**
     * A failure leaves only the fields not yet read at their old values. For example, if
     * getMaxIdenticalTasksQueued throws, both in-progress limits are already updated, the
     * duplicate count stays 2 and the polling-instance flag is unchanged.
     */
    private void initFromJMX() {
        try {
            SNMPMgmt snmpMgmtMBean = (SNMPMgmt) SNMPMgmt.instance();

            confInProgressOps = snmpMgmtMBean.getMaxInProgressOperations();
            confInProgressTasks = snmpMgmtMBean.getMaxInProgressTasks();
            confPolldupCount = snmpMgmtMBean.getMaxIdenticalTasksQueued();
            this.useSeperatePollingInstance = snmpMgmtMBean.getPollServiceSeperateInstance();
        } catch (Exception e) {
            log.error("Failed to init SNMP JMX mBean property. SNMP Service Queues will use default values.", e);
        }
    }
    
    /**
     * Takes the limits from the arguments and skips JMX, so useSeperatePollingInstance keeps
     * whatever value it already has.
     */
    public synchronized void start(int opIpCount, int taskIpCount, int pollingDupCount, PriorityQueueThreadPool threadPool) {
        if (started) {
            log.error("Attempt made to start already started SNMP4JOperationService.");
            return;
        }
        
        this.confInProgressOps = opIpCount;
        this.confInProgressTasks = taskIpCount;
        this.confPolldupCount = pollingDupCount;
        
        doStart(threadPool);
    }
    

    /**
     * Cancels queued work first, then shuts down the shared SNMP4J access, disposes a separate
     * polling instance if it is an AbstractSNMP4JAccess, and interrupts both runners. Resetting
     * started allows a later start to build fresh queues and executors.
     */
    public synchronized void stop() {
        if (started) {
            opQueue.clearAndCancel();
            pollingQueue.clearAndCancel();

            SNMP4JAccessImpl.shutdown();
            if(this.useSeperatePollingInstance && pollingSNMP instanceof AbstractSNMP4JAccess){
                ((AbstractSNMP4JAccess)pollingSNMP).dispose();
            }

            pollingExecutor.shutdownNow();
            opExecutor.shutdownNow();

            started = false;
            
        }
    }
    
    public void registerErrorCallback(SNMPErrorHandler errorHandler){
        opQueue.setOpErrorHandler(errorHandler);
        pollingQueue.setOpErrorHandler(errorHandler);
    }
    
    public List<QueueOperationsState> getQueueStates(){
        
        QueueOperationsState polling =  pollingQueue.getState();
        QueueOperationsState inventory =  opQueue.getState();
        
        // Order is fixed: the operation (inventory) queue state comes first, then the polling
        // queue state.
        List<QueueOperationsState> toReturn = new ArrayList<QueueOperationsState>(2);
        toReturn.add(inventory);
        toReturn.add(polling);
        return toReturn;
    }
    
    /**
     * Only counts above 1 change the table. For example, getMaxConcRequests 4 sets four permits
     * for that device, while 0 or 1 leaves whatever the table already holds for it.
     */
    private void initThrottleForDevice(SNMPOperation<?> op){
        int throttleCount = op.getOpParams().getMaxConcRequests();
        if(throttleCount > 1){
            semaphoreTable.setNumPermits(op.getOpParams().getDeviceId(), throttleCount);
        }
    }
    
    // Use this method to change SNMP4J Access (Only for New Operation Executions)
    public void setOperationSnmpAccess(SNMP4JAccess opAccess){
        // Ops are bound to a handle at submission, so this affects only later submissions; a later
        // start replaces it again.
        this.operationSNMP = opAccess;
    }
    
    // Use this method to change SNMP4J Access (Only for New Task Executions)
    public void setPollingTaskSnmpAccess(SNMP4JAccess taskAccess){
        this.pollingSNMP = taskAccess;
    }
    
    // Get the current SNMP4J Handle
    public SNMP4JAccess getOperationSnmpAccess(){
        return operationSNMP;
    }

    public static synchronized SNMP4JOperationService getInstance() {
        if (instance == null) {
            instance = new SNMP4JOperationService();
        }
        return instance;
    }

    private SNMP4JOperationService() {
    }
    
    // Diagnostic Methods
    @Override
    public Map<String, AgentSemaphoreState> getDeviceAgentThrottlingState() {
        // Per-device throttling state from the shared table, keyed by device ID; it needs a
        // started service.
        return semaphoreTable.getState();
    }


}
