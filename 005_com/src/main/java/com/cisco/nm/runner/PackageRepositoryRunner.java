/*
 * Runs package functions by wrapping each call in a request and handing it to a scheduler, in
 * asynchronous or synchronous form. Asynchronous calls wrap the caller's callback in a proxy that
 * first tells the scheduler the run has finished and then forwards the outcome. Synchronous calls
 * use a proxy that stores the outcome and is polled with wait and notify until it finishes, times
 * out or is interrupted. Both paths go through runFunctionInternal, which refuses calls after
 * dispose and puts the factory instance into the context; counts and request infos are read from
 * the scheduler.
 */
package com.cisco.nm.runner;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.packages.PackageRepository;
import com.cisco.nm.run.threadpool.PriorityQueueThreadPool;
import com.cisco.nm.runner.client.FunctionRunner;
import com.cisco.nm.runner.client.FunctionRunnerCallback;
import com.cisco.nm.runner.client.FunctionRunnerInvocationStatistics;
import com.cisco.nm.runner.client.FunctionRunnerRequestInfo;
import com.cisco.nm.util.StringUtilities;
import com.cisco.nm.util.config.FunctionRunnerMgmt;
import com.cisco.nm.util.types.Value;

import java.util.List;

import org.apache.log4j.Logger;

public class PackageRepositoryRunner implements FunctionRunner {
    public static Logger logger = Logger.getLogger("XDE.ThreadRunner");

    /**
     * Every outcome reports requestFinished with the context's run id before a subclass stores or
     * forwards it, so the scheduler learns of completion first.
     */
    private abstract class FunctionRunnerCallbackProxy implements FunctionRunnerCallback {
        public void runFunctionResult(FunctionContext context, Value result) {
            requestFinished(context.getRunId());
        }

        public void runFunctionCanceled(FunctionContext context) {
            requestFinished(context.getRunId());
        }

        public void runFunctionException(FunctionContext context, FunctionException ex) {
            requestFinished(context.getRunId());
        }
    }

    /**
     * Holds the outcome for a blocked synchronous caller; fields are written under this object's
     * monitor and notify wakes the waiting loop.
     */
    private class FunctionRunnerCallbackProxySync extends FunctionRunnerCallbackProxy {
        public Value result;
        public FunctionException ex;
        public boolean finished = false;

        private FunctionRunnerCallbackProxySync() {
        }

        public void runFunctionResult(FunctionContext context, Value result) {
            super.runFunctionResult(context, result);
            // notify needs the monitor, and the waiting loop reads finished under the same lock,
            // so the write and the wake-up cannot slip between its check and its wait.
            synchronized(this) {
                this.result = result;
                this.finished = true;
                this.notify();
            }
        }

        public void runFunctionCanceled(FunctionContext context) {
            super.runFunctionCanceled(context);
            synchronized(this) {
                // A cancel is not an exception here: the synchronous caller gets the
                // Function.CANCELED value as its return.
                this.result = new Value(Function.CANCELED);
                this.finished = true;
                this.notify();
            }
        }

        public void runFunctionException(FunctionContext context, FunctionException ex) {
            super.runFunctionException(context, ex);
            synchronized(this) {
                // The result gets the EXCEPTION marker and ex keeps the original, which the
                // synchronous runFunction rethrows.
                this.result = new Value(Function.EXCEPTION);
                this.ex = ex;
                this.finished = true;
                this.notify();
            }
        }
    }

    /**
     * Wraps the caller's callback so scheduler bookkeeping happens before the caller sees the
     * outcome.
     */
    private class FunctionRunnerCallbackProxyAsync extends FunctionRunnerCallbackProxy {
        public FunctionRunnerCallback other;

        FunctionRunnerCallbackProxyAsync(FunctionRunnerCallback other) {
            this.other = other;
        }

        public void runFunctionResult(FunctionContext context, Value result) {
            super.runFunctionResult(context, result);
            this.other.runFunctionResult(context, result);
        }

        public void runFunctionCanceled(FunctionContext context) {
            super.runFunctionCanceled(context);
            this.other.runFunctionCanceled(context);
        }

        public void runFunctionException(FunctionContext context, FunctionException ex) {
            super.runFunctionException(context, ex);
            this.other.runFunctionException(context, ex);
        }
    }

    /**
     * Set by dispose; afterwards runFunctionInternal reports a failure through the callback
     * instead of scheduling.
     */
    private boolean disposed = false;
    private PackageRepositoryRunnerScheduler scheduler;
	private PackageRepositoryRunnerStatsLogger statsLogger;
    private FunctionRunnerFactoryInstance factoryInstance;
    private PriorityQueueThreadPool mainThreadPool;

    public PackageRepositoryRunner(FunctionRunnerFactoryInstance factoryInstance, PriorityQueueThreadPool mainThreadPool) {
        this.factoryInstance = factoryInstance;
        this.mainThreadPool = mainThreadPool;
        this.scheduler = new PackageRepositoryRunnerScheduler(factoryInstance);
        this.statsLogger = new PackageRepositoryRunnerStatsLogger(this, factoryInstance);
    }

	public PriorityQueueThreadPool getMainThreadPool() {
		return mainThreadPool;
	}
    
    //this method runs a function asynchronously, with a new FunctionContext
    public int runFunction(FunctionRunnerCallback callback, String packageId, String functionName, Value... parameters) {
        // Debugging is off; the returned run id is 0 if the runner is already disposed.
        return runFunction(new FunctionContext(), callback, packageId, functionName, false, parameters);
    }

    //this method runs a function asynchronously, with a provided FunctionContext
    public int runFunction(FunctionContext context, FunctionRunnerCallback wrappedCallback, String packageId, String functionName, boolean debugging, Value... parameters) {
        // The caller's callback is wrapped so the scheduler is told of completion before it is
        // called.
        FunctionRunnerCallbackProxyAsync callback = new FunctionRunnerCallbackProxyAsync(wrappedCallback);
        return runFunctionInternal(context, callback, packageId, functionName, debugging, parameters);
    }

    //this method runs a function, with a new FunctionContext
    //this call is always synchronous, and waits until the function has finished execution
    public Value runFunction(String packageId, String functionName, Value... parameters) throws FunctionException  {
        return runFunction(new FunctionContext(), packageId, functionName, false, parameters);
    }

    //this method runs a function, with a provided FunctionContext
    //this call is always synchronous, and waits until the function has finished execution
    public Value runFunction(FunctionContext context, String packageId, String functionName, boolean debugging, Value... parameters) throws FunctionException  {
        // Any timeout of zero or less disables it, since the loop only checks when timeoutms > 0.
        return runFunction(context, packageId, functionName, debugging, -1, parameters);
    }
    
    //this method runs a function, with a provided FunctionContext
    //this call is always synchronous, and waits until the function has finished execution
    //this method accepts a timeout, which may be -1 which means no timeout
    public Value runFunction(FunctionContext context, String packageId, String functionName, boolean debugging, long timeoutms, Value... parameters) throws FunctionException  {
		// When enabled, an exception is built only to log its stack, showing which caller used the
		// synchronous API; any error from this is swallowed so the run still proceeds.
		try {
			if (FunctionRunnerMgmt.instance().getSynchronousFunctionWarning()) {
				FunctionException ex = new FunctionException("xde.fn.CallPerformance","Warning: Synchronous function runner API called");
				String exceptionAsString = StringUtilities.getExceptionStackAsString(ex);
				logger.warn(exceptionAsString);				
			}
		}
		catch(Throwable th) {
			
		}
        FunctionRunnerCallbackProxySync callback = new FunctionRunnerCallbackProxySync();
        // The request is submitted before the lock is taken; if it finishes at once, finished is
        // already true and the loop exits without waiting, so no notify is lost.
        int runId = runFunctionInternal(context, callback, packageId, functionName, debugging, parameters);
        boolean timedout = false;
        boolean interrupted = false;
		long startTime = System.currentTimeMillis();
        synchronized(callback) {
            // wait(100) polls, so the timeout is checked about every 100 ms: with timeoutms 250
            // the run is declared timed out on the first check after 250 ms elapse, around 300 ms.
            while (!callback.finished && !timedout) {
                try {
                    // An interrupt ends the wait; the run is then canceled and the caller told.
                    callback.wait(100);
                } catch (InterruptedException ex) {
                    interrupted = true;
                    break;
                }
				if (timeoutms > 0) {
					long currentTime = System.currentTimeMillis();
					if ((currentTime-startTime)> timeoutms ) {
						timedout = true;
					}
				}				
            }
        }
		if (interrupted) {
			// Catching InterruptedException cleared the thread's interrupt flag; it is set again
			// so code further up can still see the interrupt.
			Thread.currentThread().interrupt();
			cancelRun(runId);
			throw new FunctionException("xde.fn.CallFailed", "Function run interrupted");
		}
		if (timedout) {
			logger.warn(context.getDebugString() + ". " + "ThreadRunner request timed out, canceling request");
			// After the timeout the run is canceled and an exception thrown, even if the function
			// completes a moment later; a late outcome still lands in the discarded proxy.
			cancelRun(runId);
			throw new FunctionException("xde.fn.CallFailed", "Function run timed out");
		}
        // Only the exception outcome throws; a canceled run returns the CANCELED value stored by
        // the proxy.
        if (callback.ex != null) {
            throw callback.ex;
        }
        return callback.result;
    }

    private int runFunctionInternal(FunctionContext context, FunctionRunnerCallbackProxy callback, String packageId, String functionName, boolean debugging, Value... parameters) {
        if (disposed) {
            // The failure is reported at once on the caller's thread, so a synchronous caller
            // finds finished already true and rethrows this exception.
            callback.runFunctionException(context, new FunctionException("xde.fn.CallFailed","Run function called on disposed function runner"));
            return 0;
        }

        // The context carries the factory instance to the code the run executes.
        context.setFunctionRunnerFactoryInstance(factoryInstance);
        PackageRepositoryRunnerRequest request = new PackageRepositoryRunnerRequest (this, callback, packageId, functionName, parameters, context, debugging);
        scheduler.addRequest(request);

        // The id is taken in the request constructor from the main pool's priority counter and
        // also stored in the context.
        return request.getId();
    }
            

    public void pauseFunction(int runId) {
        scheduler.pauseFunction(runId);
    }

    /**
     * Resumes a paused run by giving the scheduler the next runnable to execute.
     */
    public void continueFunction(int runId, PriorityQueueThreadPool.PriorityRunnable runnable) {
        scheduler.continueFunction(runId, runnable);
    }

    private void requestFinished(int runId) {
        scheduler.requestFinished(runId);
    }

    private int getMaxConfiguredRunningInvocations() {
        return FunctionRunnerMgmt.instance().getMaxRunningSize();
    }

    public boolean cancelRun(int runId) {
        return scheduler.cancelRequest(runId);
    }

    public PackageRepository getPackageRepository() {
        return factoryInstance.getRepository();
    }

    public int getAllRequestCount() {
        return scheduler.getAllRequestCount();
    }

    public int getWaitingRequestCount() {
        return scheduler.getWaitingRequestCount();
    }

    public int getRunningCount() {
        return scheduler.getRunningCount();
    }

    public int getCompletedRequestCount() {
        return scheduler.getCompletedRequestCount();
    }

	/**
	 * The scheduler and stats logger are disposed before the flag is set.
	 */
	public void dispose() {
        scheduler.dispose();
		statsLogger.dispose();
        disposed = true;
	}

    public FunctionRunnerInvocationStatistics getInvocationStatistics() {
        // Each count is a separate scheduler call, so together they are not one atomic snapshot.
        return new FunctionRunnerInvocationStatistics(getMaxConfiguredRunningInvocations(), getWaitingRequestCount(), getRunningCount(), getCompletedRequestCount());
    }

    public List<FunctionRunnerRequestInfo> getRequestInfos() {
        return scheduler.getRequestInfos();
    }
	
	/**
	 * With 3 running and 5 waiting this returns " - R3, W5", appended to debug log lines.
	 */
	String getRunningStatus() {
		return " - R" + getRunningCount() + ", W" + getWaitingRequestCount();
	}

}
