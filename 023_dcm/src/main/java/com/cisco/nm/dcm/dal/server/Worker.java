/*
 * Runs doIt() on a new thread while the calling thread waits on a private monitor for up to a
 * timeout, in milliseconds. The worker thread passes its result or its exception back through
 * shared fields and the done flag, then notifies the monitor. Operations whose name contains
 * "request:cli-bypass" are counted in a static in-flight counter. Start, finish and timeout are
 * each logged with elapsed time and memory use. Subclasses override doIt() and set operationName
 * and id before calling execute().
 */
package com.cisco.nm.dcm.dal.server;

import com.cisco.nm.dcm.cs.platform.util.PropertyManager;
import com.cisco.nm.dcm.dal.common.DALErrorCode;
import com.cisco.nm.dcm.dal.common.DALException;
import com.cisco.nm.dcm.dal.common.DALResponse;

class Worker implements Runnable {
    /**
     * Used only as the lock for wait/notify between execute() and run(). A fresh object per worker
     * means no other code can notify it.
     */
    Object monitor = null;
    DALResponse res = null;
    DALException exception = null;
    boolean done = false;
    /**
     * Zero means the value has not been read yet. getTimeout() fills it in on first use.
     */
    int timeout =0;
    // for logging
    protected String id = "";
    protected long startTime = 0;
    protected String operationName = "";
    
    /**
     * In milliseconds, about 200 seconds.
     */
    final static int DEFAULT_OPERATION_TIMEOUT = 200000;

    public static int requestCnt = 0;
    public Worker() {
        monitor = new String[0];
        startTime = System.currentTimeMillis();
    }

    public synchronized static void upRequestCnt() {
         requestCnt ++;
    }

    public synchronized static void downRequestCnt() {
         requestCnt --;
    }    
    /**
     * The property is read in seconds and multiplied by 1000, so "30" gives 30000 ms. A missing or
     * unparsable value gives 200000. A value of "0" leaves timeout at 0, so it is re-read on each
     * call, and execute() then waits with no limit.
     */
    public int getTimeout() {
        if(timeout==0) {
            PropertyManager pm = PropertyManager.getInstance();
            String timeoutStr = pm.getProperty("dal.operation.timeout");
            try{
                if(timeoutStr!=null)
                    timeout=Integer.valueOf(timeoutStr).intValue()*1000;
                else
                    timeout=DEFAULT_OPERATION_TIMEOUT; // default
            }catch (Exception e) {
                timeout=DEFAULT_OPERATION_TIMEOUT; // default
            }
        }
        return timeout;
    }

    public boolean isDone(){
      return done;
    }

    public DALResponse doIt() throws DALException{
        return new DALResponse();
    }

    /**
     * Each exception is stored as a DALException, and a non-DAL one is wrapped with its message or
     * "unknown exception". done is set before the notify so that the waiting loop sees it.
     */
    public void run() {
        try {
            res = doIt();
            done = true;
        } catch (Exception e) {
            if (e instanceof DALException) {
                exception = (DALException) e;
            } else {
                exception = new DALException(e.getMessage() != null ? e.getMessage() : "unknown exception",e);
            }
            done = true;
        }
        done = true;

        synchronized (monitor) {
            monitor.notify();
        }
    }

    /**
     * Rethrows the exception captured on the worker thread, if there was one, in place of
     * returning a response.
     */
    public DALResponse result() throws DALException {
        if (exception != null) {
            throw exception;
        }
        return res;
    }

    public DALResponse execute() throws DALException {
        try {
            // The cli-bypass counter is raised here and lowered on the finish, timeout and
            // exception paths, so it tracks requests in flight.
            if(operationName.indexOf("request:cli-bypass") != -1) {
                upRequestCnt();
            }
            Server.writeLog("Start " + operationName +" mem("+Runtime.getRuntime().totalMemory()+") " + ((operationName.indexOf("request:cli-bypass") != -1) ? ("cnt:" + requestCnt) : "") + " with id:" + id);
            new Thread(this).start();
            synchronized (monitor) {
                // The remaining time is worked out again after each wake-up, so early or spurious
                // wake-ups do not extend the total wait. Example: with a limit of 200000, a wake
                // at 50000 without done waits about 150000 more.
                long limit = getTimeout();
                long deadline = System.currentTimeMillis() + limit;
                while (!isDone()) {
                    monitor.wait(limit);
                    if (limit != 0) {
                        limit = deadline - System.currentTimeMillis();
                        if (limit <= 0) {
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Restores the interrupt flag before converting the exception, so callers can still
            // see the interruption.
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            if(operationName.indexOf("request:cli-bypass") != -1) {
                downRequestCnt();
            }
            throw new DALException(e.getMessage() != null ? e.getMessage() : "unknown exception", e);
        }
        long elaspedTime = System.currentTimeMillis() - startTime;
        // On timeout, nothing stops the worker thread; it keeps running after the caller gets
        // DEVICE_TIMEOUT.
        if (isDone()) {
            if(operationName.indexOf("request:cli-bypass") != -1) {
                downRequestCnt();
            }
            String exceptionMsg = "";
            if (exception != null) {
                exceptionMsg = "{exception:"+exception.getMessage() +"}";
            }
            Server.writeLog("Finish " + operationName + "("+elaspedTime+ " ms),mem("+Runtime.getRuntime().totalMemory()+") " + ((operationName.indexOf("request:cli-bypass") != -1) ? ("cnt:" + requestCnt) : "") + " id:" + id + exceptionMsg);
            return result();
        } else {
            if(operationName.indexOf("request:cli-bypass") != -1) {
                downRequestCnt();
            }
            Server.writeLog("Timeout " + operationName + " ("+elaspedTime+"ms),mem("+Runtime.getRuntime().totalMemory()+") " + ((operationName.indexOf("request:cli-bypass") != -1) ? ("cnt:" + requestCnt) : "") + " id:" + id);
            // The message reports the limit in milliseconds, for example 200000 by default.
            throw new DALException("Operation is time out(exceeds "+getTimeout() + " milliseconds)", DALErrorCode.DEVICE_TIMEOUT);
        }
    }
}
