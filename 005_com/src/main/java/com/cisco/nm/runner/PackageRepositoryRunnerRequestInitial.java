package com.cisco.nm.runner;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.expression.function.FunctionRunner;
import com.cisco.nm.run.GlobalDebugController;
import com.cisco.nm.run.mgmt.RemoteDebugMgmt;
import com.cisco.nm.run.threadpool.PriorityQueueThreadPool;
import com.cisco.nm.util.types.Value;

import java.util.Arrays;
import java.util.List;

/**
 * This class wraps the Package Repository Runner request's initial (<code>Runnable</code>) implementation.
 */
public class PackageRepositoryRunnerRequestInitial implements PriorityQueueThreadPool.PriorityRunnable
{
	private PackageRepositoryRunnerRequest request;
	private Value[] parameters;
	
	/**
	 * Constructor.
	 * @param request Generating request.
	 * @param parameters Function parameters.
	 */
	public PackageRepositoryRunnerRequestInitial(PackageRepositoryRunnerRequest request, Value[] parameters)
	{
		this.request=request;
		this.parameters=parameters;
	}
	
	/* (non-Javadoc)
	 * @see com.cisco.nm.run.threadpool.PriorityQueueThreadPool.PriorityRunnable#getThreadPriority()
	 */
	public int getThreadPriority()
	{
		return request.getThreadPriority();
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	public void run()
	{
		// Check if we are canceled before we even started!
		if (request.getContext().getCancelController().getCanceled())
		{
			// A canceled request reports through the cancel callback and never looks up or runs
			// the function.
			request.callbackRunFunctionCanceled(request.getContext());
			return;
		}
		
		// Find the function file
		Function functionBase=null;
		try
		{
			functionBase=request.getContext().getInternalFunctionRunner().getFunction(request.getPackageId(),request.getFunctioName(),parameters);
		}
		catch (FunctionException ex)
		{
			// Errors trying to implode the extension function or tying to find the path.
			request.callbackRunFunctionException(request.getContext(),ex);
			// No run was started, so the exception callback is the only completion signal for this
			// request.
			return;
		}

		// Setup the run.
		request.setItemLocationPath(functionBase.getItemLocationPath());
		
		// Check if the function is being debugged remotely
		if (RemoteDebugMgmt.instance().getEnableRemoteDebugging() &&
		    GlobalDebugController.instance().isDebuggerAttached() &&
		    request.getItemLocationPath().matches(RemoteDebugMgmt.instance().getAutoDebugMask()))
		{
			// Remote auto-debug needs all three: remote debugging enabled, a debugger attached,
			// and the item path matching the auto-debug mask as a regular expression.
			request.setDebugging(true);
		}
		if (request.getDebugging())
		{
			// This runs whether debugging was set above or was already set on the request before
			// this runnable ran.
			request.getContext().getDebugController().startDebugging(request.getContext().getRunId(),request.getItemLocationPath());
		}
		
		// Run the function.
		if (PackageRepositoryRunner.logger.isDebugEnabled())
		{
			PackageRepositoryRunner.logger.debug("Run ID "+request.getContext().getRunId()+". Running function "+request.getItemLocationPath()+" "+(request.getDebugging()?" (debug)":"")+request.getRunner().getRunningStatus());
		}
		// Arrays.asList is a fixed-size view backed by the parameter array, so changes to either
		// show in both.
		List<Value> paramList=Arrays.asList(parameters);
		
		try
		{
			// Any Throwable from starting the run, including runtime errors, is reported through
			// the request as a call failure rather than escaping to the thread pool.
			FunctionRunner.runFunctionAsync(request,functionBase,request.getContext(),paramList);
		}
		catch (Throwable th)
		{
			FunctionException functionException=new FunctionException("xde.fn.CallFailed",th.getMessage(),th);
			
			request.functionException(request.getContext(),functionBase,functionException);
		}
	}
}
