/*
 * Holds one function run: its ids and priority, its status and timestamps, and the next runnable
 * to hand to the thread pool. The constructor takes a run id from the pool's counter, puts it in
 * the context, uses it as the priority when none was set, and registers for cancellation. execute
 * hands the current runnable to the pool and clears it, so a paused run needs setCurrentRunnable
 * before it can run again. Outcomes arrive through functionResult, functionException and canceled;
 * the three callbackRun methods let only the first outcome through, mark the request completed,
 * unregister and forward to finalCallback.
 */
package com.cisco.nm.runner;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionCallback;
import com.cisco.nm.expression.function.FunctionCanceledCallback;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.expression.function.FunctionStackContext;
import com.cisco.nm.location.ItemLocationInformationProvider;
import com.cisco.nm.location.ItemLocationStack;
import com.cisco.nm.location.ItemLocationStackVariable;
import com.cisco.nm.location.StaticItemLocation;
import com.cisco.nm.run.DebugController;
import com.cisco.nm.run.threadpool.PriorityQueueThreadPool;
import com.cisco.nm.runner.client.FunctionRunnerCallback;
import com.cisco.nm.runner.client.FunctionRunnerRequestInfo;
import com.cisco.nm.util.StringUtilities;
import com.cisco.nm.util.types.Value;

import java.util.ArrayList;
import java.util.List;

public class PackageRepositoryRunnerRequest implements FunctionCallback, FunctionCanceledCallback {

    /**
     * Shared debugger location named __exit__, where a debugged run can stop just before its
     * outcome is reported.
     */
    private static StaticItemLocation ExitItemLocation = new StaticItemLocation("__exit__");

	public enum Status { SUBMITTED, RUNNING, COMPLETED, PAUSED };
	public enum CompletedSubStatus { EXCEPTION, CANCELLED, SUCCESS};

	private FunctionContext context;
	
	private PackageRepositoryRunner runner;
	private FunctionRunnerCallback finalCallback;
	private String packageId;
	private String functionName;
	private String itemLocationPath;
	private boolean debugging;
	/**
	 * Guarded by this; flipped by whichever outcome arrives first, so later outcomes are ignored.
	 */
	private boolean finished = false;
	/**
	 * True only when the priority came from the run id; only then does updatePriority replace it.
	 */
	private boolean defaultPriority = false;
	private long submissionTime;
	/**
	 * 0 means not yet started; setStatus uses this to keep the first start time across pause and
	 * resume.
	 */
	private long startTime = 0;
	private long completionTime;
    private Status status = Status.SUBMITTED;
    private CompletedSubStatus completedSubStatus;
    
    /**
     * Null from execute until setCurrentRunnable supplies the next step.
     */
    private PriorityQueueThreadPool.PriorityRunnable currentRunnable;

	public PackageRepositoryRunnerRequest(PackageRepositoryRunner runner, FunctionRunnerCallback callback, String packageId, String functionName, Value[] parameters, FunctionContext context, boolean debugging) {
		submissionTime = System.currentTimeMillis();
        finalCallback = callback;
        this.packageId = packageId;
        this.functionName = functionName;
        this.context = context;
		this.debugging = debugging;
		// Run ids and default priorities come from the same pool counter.
		int runId = runner.getMainThreadPool().getNextPriorityId();
		this.context.setRunId(runId);
		this.runner = runner;
        // For package "p", function "f" and two parameters this is "[p]f/2"; with no parameters
        // the suffix is "/0".
        this.itemLocationPath = "[" + packageId + "]" + functionName + "/" + parameters.length;
		// A priority of 0 means none was set, so the run id becomes the priority.
		if (this.context.getPriority() == 0) {
			this.context.setPriority(runId);
			defaultPriority = true;
		}
        // The first runnable is the initial step, which receives the parameters.
        this.currentRunnable = new PackageRepositoryRunnerRequestInitial(this, parameters);
        // Registration lets a cancel through the context's cancel controller reach cancel and
        // canceled; each callbackRun method removes it again.
        context.getCancelController().addCancelCallback(this);
	}
	
	public int getId() {
		return this.context.getRunId();
	}
	
	/**
	 * Gives a default-priority request a fresh number from the same counter; an explicitly set
	 * priority is left unchanged.
	 */
	public void updatePriority() {
		if (defaultPriority) {
			this.context.setPriority(runner.getMainThreadPool().getNextPriorityId());
		}		
	}
	
	public FunctionContext getContext() {
		return this.context;
	}
	
	public void setCurrentRunnable(PriorityQueueThreadPool.PriorityRunnable runnable) {
		this.currentRunnable = runnable;
	}

	public void execute(PriorityQueueThreadPool threadPool) {
        if (this.currentRunnable == null) {
            // With no runnable the run is reported as an exception and nothing is submitted.
            callbackRunFunctionException(this.context, new FunctionException("xde.fn.FunctionInvalid", "No runnable in RunnerRequest"));
            return;
        }
        // Status is set before the handoff so RUNNING is recorded before a pool thread can finish
        // the runnable and set COMPLETED.
        setStatus(Status.RUNNING);
        PriorityQueueThreadPool.PriorityRunnable runnable = this.currentRunnable;
        // Cleared before submission so the same runnable cannot be executed twice.
        this.currentRunnable = null;
		threadPool.execute(runnable);
	}

    public void functionResult(FunctionContext functionContext, Function function, final Value result) {
        Value finalResult = result;
        // Only when the debugger stops at __exit__ is it given a frame with the observation
        // document and the result.
        if(this.context.getDebugController().itemLocation(ExitItemLocation)) {
            this.context.getDebugController().itemLocationWithInformation(ExitItemLocation, new ItemLocationInformationProvider() {
                public void setVariable(ItemLocationStackVariable variable) { }
                public List<ItemLocationStack> getCurrentStack(boolean includeVariables) {
                    List<ItemLocationStack> result = new ArrayList<ItemLocationStack>();
                    List<ItemLocationStackVariable> variables = new ArrayList<ItemLocationStackVariable>();
                    variables.add(new ItemLocationStackVariable("__observations__", new Value(context.getObservationRecorder().getObservationDocument(), false), false));
                    variables.add(new ItemLocationStackVariable("__exit__", finalResult, false));
                    result.add(new ItemLocationStack(DebugController.getDebugFrame(), "__exit__", variables));
                    return result;
                }
            });
        }
        // The cancel flag is read from the context passed in; if set, the run is reported as
        // canceled even though a result arrived.
        if (functionContext.getCancelController().getCanceled() == true) {
            callbackRunFunctionCanceled(this.context);
        } else {
            callbackRunFunctionResult(this.context, result);
        }
    }

    public void functionException(FunctionContext functionContext, Function function, final FunctionException fex) {
        FunctionException finalFex = fex;
        // Same debugger stop as for a result, with the exception wrapped as the __exit__ value.
        if(this.context.getDebugController().itemLocation(ExitItemLocation)) {
            this.context.getDebugController().itemLocationWithInformation(ExitItemLocation, new ItemLocationInformationProvider() {
                public void setVariable(ItemLocationStackVariable variable) { }
                public List<ItemLocationStack> getCurrentStack(boolean includeVariables) {
                    List<ItemLocationStack> result = new ArrayList<ItemLocationStack>();
                    List<ItemLocationStackVariable> variables = new ArrayList<ItemLocationStackVariable>();
                    variables.add(new ItemLocationStackVariable("__observations__", new Value(context.getObservationRecorder().getObservationDocument(), false), false));
                    variables.add(new ItemLocationStackVariable("__exit__", new Value(finalFex), false));
                    result.add(new ItemLocationStack(DebugController.getDebugFrame(), "__exit__", variables));
                    return result;
                }
            });
        }
        callbackRunFunctionException(this.context, fex);
    }

    public void cancel() {
        // Only sets the flag; the outcome is reported when the running function reacts or canceled
        // is called.
        context.getCancelController().setCanceled(true);
    }
    
    public void canceled() {
        callbackRunFunctionCanceled(context);
    }

    private void callbackRunFunctionResult(FunctionContext context, Value result) {
        boolean shouldMakeCallback = false;
        // Test-and-set under the lock with the callback made outside it, so when a result and a
        // cancel race exactly one reaches finalCallback.
        synchronized(this) {
            shouldMakeCallback = !finished;
            finished = true;
        }
        if (shouldMakeCallback) {
            setCompletedSubStatus(CompletedSubStatus.SUCCESS);
            setStatus(Status.COMPLETED);
            // Only debugged runs stop the debugger.
            if (this.debugging) {
                context.getDebugController().stopDebugging();
            }
            context.getCancelController().removeCancelCallback(this);
			if (PackageRepositoryRunner.logger.isDebugEnabled()) {
				PackageRepositoryRunner.logger.debug(context.getDebugString() + ". " + "Finished function " + this.itemLocationPath + this.runner.getRunningStatus());
			}
            // In runs built by PackageRepositoryRunner, finalCallback is its proxy, which tells
            // the scheduler before forwarding.
            finalCallback.runFunctionResult(context, result);
        }
    }

    void callbackRunFunctionCanceled(FunctionContext context) {
        boolean shouldMakeCallback = false;
        synchronized(this) {
            shouldMakeCallback = !finished;
            finished = true;
        }
        if (shouldMakeCallback) {
            setCompletedSubStatus(CompletedSubStatus.CANCELLED);
            setStatus(Status.COMPLETED);
            if (this.debugging) {
                context.getDebugController().stopDebugging();
            }
            context.getCancelController().removeCancelCallback(this);
			if (PackageRepositoryRunner.logger.isDebugEnabled()) {
				PackageRepositoryRunner.logger.debug(context.getDebugString() + ". " + "Finished function " + this.itemLocationPath + " by cancelation" + this.runner.getRunningStatus());
			}
            finalCallback.runFunctionCanceled(context);
        }
    }

    void callbackRunFunctionException(FunctionContext context, FunctionException ex) {
        boolean shouldMakeCallback = false;
        synchronized(this) {
            shouldMakeCallback = !finished;
            finished = true;
        }
        if (shouldMakeCallback) {
            setCompletedSubStatus(CompletedSubStatus.EXCEPTION);
            setStatus(Status.COMPLETED);
            if (this.debugging) {
                context.getDebugController().stopDebugging();
            }
            context.getCancelController().removeCancelCallback(this);
			if (PackageRepositoryRunner.logger.isDebugEnabled()) {
				// The exception stack is only formatted and logged when debug logging is on.
				PackageRepositoryRunner.logger.debug(context.getDebugString() + ". " + "Finished function " + this.itemLocationPath + " with exception : " + ex.getMessage());
				String exceptionAsString = StringUtilities.getExceptionStackAsString(ex);				
				PackageRepositoryRunner.logger.debug(exceptionAsString);
			}
            finalCallback.runFunctionException(context, ex);
        }
    }
	
	/**
	 * startTime keeps its first value across later RUNNING states; completionTime is overwritten
	 * on each COMPLETED.
	 */
	public synchronized void setStatus(Status status) {
		this.status = status;
		if (status == Status.RUNNING) {
			if (this.startTime == 0) {
				this.startTime = System.currentTimeMillis();
			}
		}
		else if (status == Status.COMPLETED) {
			this.completionTime = System.currentTimeMillis();
		}
	}
	
	/**
	 * Synchronized so status, substatus and times are read together; stack fields read "null" when
	 * the context has no stack frame.
	 */
	public synchronized FunctionRunnerRequestInfo getRequestInfo() {
		FunctionRunnerRequestInfo requestInfo = new FunctionRunnerRequestInfo();
		requestInfo.setPackageId(this.packageId);
		requestInfo.setFunctionName(this.functionName);
		requestInfo.setTopItemLocationPath(this.itemLocationPath);
		FunctionStackContext topStackContext = this.context.getStack().getStackContext();
		requestInfo.setCurrentStackItemLocationPath(topStackContext == null? "null" : topStackContext.getStackName().getItemLocationPath());
		Function currentFunction = (topStackContext == null? null : topStackContext.getCurrentFunction());
		requestInfo.setCurrentFunctionItemLocationPath(currentFunction == null? "null" : currentFunction.getItemLocationPath());
		requestInfo.setRunId(this.getId());
		requestInfo.setThreadPriority(this.context.getPriority());
		requestInfo.setSubmissionTime(this.submissionTime);
		requestInfo.setStartTime(this.startTime);
		requestInfo.setCompletionTime(this.completionTime);
		requestInfo.setStatus(this.status);
		requestInfo.setCompletedSubStatus(this.completedSubStatus);
		return requestInfo;
	}

	public CompletedSubStatus getCompletedSubStatus() {
		return this.completedSubStatus;
	}

	public synchronized void setCompletedSubStatus(CompletedSubStatus completedSubStatus) {
		this.completedSubStatus = completedSubStatus;
	}

	/**
	 * Read without the lock, so it may lag a concurrent setStatus.
	 */
	public Status getStatus() {		
		return this.status;
	}

	public String getPackageId() {
		return this.packageId;
	}

	public String getFunctioName() {
		return this.functionName;
	}

	public boolean getDebugging() {
		return this.debugging;
	}

	public void setDebugging(boolean debugging) {
		this.debugging = debugging;
	}

	public String getItemLocationPath() {
		return this.itemLocationPath;
	}

	public void setItemLocationPath(String itemLocationPath) {
		this.itemLocationPath = itemLocationPath;
	}

	public PackageRepositoryRunner getRunner() {
		return this.runner;
	}

	/**
	 * Read from the context, so it reflects any later updatePriority.
	 */
	public int getThreadPriority() {
		return this.context.getPriority();
	}

	public int getThreadPriorityBand() {
		return context.getPriorityBand();
	}
}
