/*
 * Runs a list of function calls and returns one list of their results; each call is given as a
 * list holding a name followed by its arguments. run resolves every entry first, so a single bad
 * entry fails the whole batch before anything executes. It then hands FunctionDefinition objects
 * to a FunctionSynchronization, which starts entries up to the concurrency limit and starts
 * another each time one finishes. Each definition acts as its own callback: it stores its outcome
 * and notifies the synchronizer, which delivers the combined list once nothing is queued or
 * running. Entries go to the thread pool only when the context allows parallel functions;
 * otherwise they run on the calling thread.
 */
package com.cisco.nm.expression.function.system.fn;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionCallback;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.expression.function.FunctionRunner;
import com.cisco.nm.run.threadpool.PriorityQueueThreadPool;
import com.cisco.nm.util.types.TypeException;
import com.cisco.nm.util.types.Value;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class FnCallFunctionsListFunction extends FnCallFunction
{
	/**
	 * Scheduling state shared by one batch. scheduleMore and finished are synchronized on this
	 * object, so entries that finish on pool threads cannot race on the queue or on the final
	 * completion check.
	 */
	private static class FunctionSynchronization
	{
		private PriorityQueueThreadPool subThreadPool;
        /**
         * Counts entries that have been started but have not yet reported back. It is only
         * incremented inside the guarded loop of scheduleMore, so it never exceeds concurrency.
         */
        private AtomicInteger currentProcessing = new AtomicInteger(0);
		/**
		 * Keeps every definition in input order so results can be collected at the end.
		 * outstandDefinitions is a separate queue that is consumed from the front.
		 */
		private List<FunctionDefinition> allDefinitions;
		private List<FunctionDefinition> outstandDefinitions;
        private int concurrency;
		private FunctionCallback callback;
		private FunctionContext functionContext;
        private Function callingFunction;

		public FunctionSynchronization(Function callingFunction, PriorityQueueThreadPool subThreadPool, FunctionCallback callback, FunctionContext functionContext, int concurrency)
		{
			this.subThreadPool = subThreadPool;
			this.callback = callback;
			this.functionContext = functionContext;
            this.concurrency = concurrency;
            this.callingFunction = callingFunction;
		}

		public void start(List<FunctionDefinition> definitions)
		{
			this.allDefinitions = definitions;
			// A copy is taken so that removing scheduled entries leaves allDefinitions whole for
			// building the result list in input order.
			this.outstandDefinitions = new LinkedList<FunctionDefinition>(definitions);
            scheduleMore();
		}

        public synchronized void scheduleMore()
        {
            // Starts entries until the queue is empty or the cap is reached. For example, with 5
            // entries and concurrency 2, entries 0 and 1 start here, and each call to finished
            // then starts the next queued entry.
            while( !outstandDefinitions.isEmpty() && currentProcessing.get() < concurrency) {
	            FunctionDefinition definition = outstandDefinitions.remove(0);
                // The counter is raised before the entry runs because an inline run can finish,
                // and call finished, before this loop continues. Java monitors are reentrant, so
                // that nested call does not block.
                currentProcessing.getAndIncrement();

                // When parallel runs are not allowed, the entry executes on the current thread
                // inside this loop, which nests the scheduling of the following entries.
                if( functionContext.canRunFunctionsInParallel() )
                    subThreadPool.execute(definition);
                else
                    definition.run();
            }
        }

        public synchronized void finished()
        {
            currentProcessing.decrementAndGet();
            // The combined result is built only when nothing is queued and the last running entry
            // has just reported back. Otherwise the freed slot is refilled with the next queued
            // entry.
            if( outstandDefinitions.isEmpty() ) {
                if( currentProcessing.get() == 0) {
                    List<Value> results = new ArrayList<Value>();
                    // Results follow input order, not completion order. An entry whose callback
                    // delivered a null result is left out, so the list can be shorter than the
                    // input. Errors stay in the list as values wrapping the exception.
                    for( FunctionDefinition definition : allDefinitions ) {
                        Value result = definition.getResult();
                        if( result != null )
                            results.add(result);
                    }
                    callback.functionResult(functionContext, callingFunction, new Value(results, false));
                }
            } else {
                scheduleMore();
            }
        }
    }

	/**
	 * One batch entry. run starts the resolved function with this entry's own context and
	 * arguments, and the same object receives the outcome as the callback.
	 */
	private static class FunctionDefinition implements PriorityQueueThreadPool.PriorityRunnable, FunctionCallback
	{
		private FunctionSynchronization sync;
		private Function function;
		private List<Value> parameters;
        private Value result = null;
        private FunctionContext context;

        FunctionDefinition(FunctionSynchronization sync, FunctionContext context, Function function, List<Value> parameters)
		{
            this.sync = sync;
            this.function = function;
			this.parameters = parameters;
            this.context = context;
        }

		public void run()
		{
			FunctionRunner.runFunctionAsync(this, function, context, parameters);
		}

		public void functionResult(FunctionContext functionContext, Function function, Value result)
		{
            // The result is stored before finished is called, so it is in place when the last
            // entry to finish collects all results.
            this.result = result;
            sync.finished();
		}

		public void functionException(FunctionContext functionContext, Function function, FunctionException fe)
		{
            // An error does not fail the batch; it is kept as a value in this entry's result slot.
            this.result = new Value(fe);
            sync.finished();
        }

        public int getThreadPriority()
        {
            // The priority thread pool orders this entry by this value, which is taken from the
            // entry's own child context.
            return context.getPriority();
        }

        private Value getResult()
        {
            return result;
        }
	}

	public FnCallFunctionsListFunction()
	{
		super("fn.callFunctionsList", "Run a set of XDE functions.<br>" +
                                                                    "Each function is specified as a list containing the function name and the arguments.<br>" +
																	"Each function list is then put onto another list containing all the functions to execute.<br>" +
                                                                    "All functions are ran concurrently in seperate threads.  Once all functions complete a list of results is returned.<br>" +
                                                                    "Throws xde.fn.FunctionNotFound if the function cannot be found.<br>" +
																	"<pre>" +
																	"    e.g. fn.callFunctionsList(list.new(list.new(\"string.concat\", \"a\", \"b\"))) would call the XDE string.concat(\"a\", \"b\") function." +
																	"</pre>",
				new String[] { "argList" });
	}

	@Override
	public void callAsync(FunctionCallback callback, FunctionContext context, List<Value> parameters)
	{
        List<Value> paramList;
        try
        {
            paramList = parameters.get(0).asInternalList();
            // Integer.MAX_VALUE removes the cap, so every entry is started in the first pass of
            // scheduleMore.
            run(this, callback, context, paramList, Integer.MAX_VALUE);
        }catch (TypeException fe)
        {
            callback.functionException(context, this, fe);
        }
    }

    public static void run(Function callingFunction, FunctionCallback callback, FunctionContext context, List<Value> paramList, int concurrency)
    {
		// All entries share the main thread pool of the repository runner, reached through the
		// caller's context.
		PriorityQueueThreadPool subThreadPool = context.getFunctionRunnerFactoryInstance().getRepositoryRunner().getMainThreadPool();
        FunctionSynchronization sync = new FunctionSynchronization(callingFunction, subThreadPool, callback, context, concurrency);
		List<FunctionDefinition> definitions = new ArrayList<FunctionDefinition>();

		try
		{
            // Every entry is converted and resolved before any of them starts. For example,
            // [["string.concat", "a", "b"]] resolves string.concat with arity 2 and the arguments
            // [a, b].
            for( int j = 0 ; j < paramList.size() ; j++)
            {
                Value param = paramList.get(j);
				List<Value> functionLists = param.asInternalList();
				// An empty inner list has no function name, so the whole batch fails with a
				// wrong-number-of-parameters error.
				if( functionLists.isEmpty() )
					throw new FunctionException("xde.builtin.WrongNumberOfParameters","Each list should contain a function name and any parameters");
				String functionName = functionLists.get(0).asString();
				List<Value> functionParameters = new ArrayList<Value>();
				for( int i = 1 ; i < functionLists.size() ; i++ )
					functionParameters.add(functionLists.get(i));

				Function function = lookupFunction(context, functionName, functionParameters.size());
                // Each entry gets a child context built from the caller's context and its position
                // j in the input list.
                FunctionContext newContext = new FunctionContext(context, j);

                definitions.add(new FunctionDefinition(sync, newContext, function, functionParameters));
			}
		}
		catch (FunctionException ex)
		{
			// A conversion or lookup failure in any entry is reported once, and the method returns
			// without starting any entry.
			callback.functionException(context, callingFunction, ex);
			return;
		}

		// An empty input completes at once with an empty list, because no entry would ever call
		// finished to deliver a result.
		if( definitions.isEmpty() ) {
			callback.functionResult(context, callingFunction, new Value(new ArrayList<Value>(), false));
			return;
		}

		sync.start(definitions);
    }
}
