/*
 * Owns the services shared by CLI sessions (a session pool, a session throttle, a synchronous
 * transport pool, the global priority pool, a timeout service and a live-session counter) and
 * hands itself to the pool, throttle and workers as their source of threads and timeouts. A
 * session request first has its connection credentials ensured and then goes to a
 * SessionRunnerInterface from the factory, which receives this runner as its delegate. The
 * delegate overload builds a SessionRunnerWorker and runs it on the calling thread. Setup failures
 * are passed to the callback rather than thrown.
 */
package com.cisco.nm.pal.cli.runner;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.runner.client.SessionRunnerInterface;
import com.cisco.nm.pal.cli.runner.client.SessionRunnerInterfaceCallback;
import com.cisco.nm.pal.cli.runner.command.CliRunnerCommand;
import com.cisco.nm.pal.cli.runner.mgmt.SessionRunnerInterfaceFactory;
import com.cisco.nm.pal.cli.session.CliSessionPool;
import com.cisco.nm.pal.cli.session.CliSessionSpecification;
import com.cisco.nm.pal.cli.session.SessionThrottle;
import com.cisco.nm.pal.cli.transport.CliTransportThreadServices;
import com.cisco.nm.pal.handler.HandlerException;
import com.cisco.nm.run.threadpool.PriorityQueueThreadPool;
import com.cisco.nm.run.threadpool.UnboundedThreadPool;
import com.cisco.nm.util.async.TimeoutService;
import com.cisco.nm.util.config.SyncThreadMgmt;
import com.cisco.nm.workflow.util.XDELogger;

import java.util.concurrent.atomic.AtomicInteger;

public class SessionRunner implements CliTransportThreadServices, SessionRunnerInterface {

    /**
     * Field initializers run before the constructor body, so while the pool and throttle are being
     * built, getGlobalThreadPool and getTimeoutService still return null.
     */
    private CliSessionPool sessionPool = new CliSessionPool(this);
    private SessionThrottle sessionThrottle = new SessionThrottle(this);

    private UnboundedThreadPool threadPoolSyncTransport;
    private PriorityQueueThreadPool globalThreadPool;
    private TimeoutService timeoutService;
    /**
     * Atomic because workers on different threads change it; only the package-private increment
     * and decrement methods modify it.
     */
    private AtomicInteger totalSessions = new AtomicInteger(0);


    public static String XDE_SYNCHRONOUS_THREAD_POOL_ID = "XDE_SYNCHRONOUS";

    public SessionRunner(PriorityQueueThreadPool globalThreadPool) {
        this.globalThreadPool = globalThreadPool;
        // The timeout service schedules its work on the same global pool the caller supplies.
        this.timeoutService = new TimeoutService(globalThreadPool, "SessionRunner");
        threadPoolSyncTransport = new UnboundedThreadPool(XDELogger.logger, XDE_SYNCHRONOUS_THREAD_POOL_ID, "XDE Synchronous", SyncThreadMgmt.instance());
    }

    public void runSession(SessionRunnerInterfaceCallback callback,
                             FunctionContext functionContext,
                             CliSessionSpecification cliSessionSpecification,
                             CliRunnerCommand cliRunnerCommand) {
        try {
            // make sure the connection credentials are set
            cliSessionSpecification.ensureConnectionCredentials();
        } catch (CliException e) {
            // Errors go to the callback and the method returns, so runSession itself never throws
            // a CliException or HandlerException.
            callback.sessionRunnerCallbackException(e);
            return;
        }
         SessionRunnerInterface sessionRunnerInterface;
        try {
            sessionRunnerInterface = SessionRunnerInterfaceFactory.getInterface();
        } catch (HandlerException ex) {
            // if we cannot load the SessionRunnerInterface implementation
            callback.sessionRunnerCallbackException(ex);
            return;
        }
        // This runner is passed as the delegate, so the implementation can call back into the
        // overload below.
        sessionRunnerInterface.runSession(callback, this, functionContext, cliSessionSpecification, cliRunnerCommand);
    }

    @Override
    public void runSession(SessionRunnerInterfaceCallback callback,
                             SessionRunnerInterface delegateInterface,
                             FunctionContext functionContext,
                             CliSessionSpecification cliSessionSpecification,
                             CliRunnerCommand cliRunnerCommand) {
        SessionRunnerWorker runner = new SessionRunnerWorker(callback, functionContext, cliSessionSpecification, cliRunnerCommand, this);
        // run() is called directly, so the worker executes on the current thread and the method
        // returns only when it finishes.
        runner.run();
    }

    public CliSessionPool getSessionPool() {
        return sessionPool;
    }

    public SessionThrottle getSessionThrottle() {
        return sessionThrottle;
    }

    /**
     * Get the thread pool used for synchronous transport tasks
     *
     * @return the thread pool
     */
    @Override
    public UnboundedThreadPool getThreadPoolSyncTransport() {
        return threadPoolSyncTransport;
    }

    /**
     * Get the global thread pool
     *
     * @return the thread pool
     */
    @Override
    public PriorityQueueThreadPool getGlobalThreadPool() {
        return globalThreadPool;
    }

    /**
     * Get the timeout service
     * @return the timeout service
     */
    @Override
    public TimeoutService getTimeoutService() {
        return timeoutService;
    }

    void incrementTotalSessions() {
        totalSessions.incrementAndGet();
    }

    void decrementTotalSessions() {
        totalSessions.decrementAndGet();
    }

    int getTotalSessions() {
        return totalSessions.get();
    }

    /**
     * Stop the timeout service, dispose the session pool and close the
     * synchronous transport thread pool.
     */
    public synchronized void reset() {
        // Timeouts stop first, then pooled sessions are disposed, then the synchronous pool is
        // closed and disposed; being synchronized, two resets cannot interleave, and nothing here
        // recreates the services.
        timeoutService.stop();
        sessionPool.dispose();
        threadPoolSyncTransport.close();
        threadPoolSyncTransport.dispose();
    }

}
