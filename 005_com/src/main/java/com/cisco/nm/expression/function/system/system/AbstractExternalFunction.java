/*
 * Runs the external function that the function context supplies, as the body of an expression
 * function, and reports its outcome through a FunctionCallback. callAsync swaps the thread's
 * context classloader for one that ExtensionClasses builds from the external function's own
 * loader, then restores the old loader in finally. A synchronous external function is called
 * directly and its result is passed straight to the callback. For an asynchronous one, the run is
 * paused in the repository runner and an inner callback is handed over. That callback stores the
 * later result or exception and asks the runner to continue the run, using itself as the task that
 * delivers to the original callback.
 */
package com.cisco.nm.expression.function.system.system;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionCallback;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.expression.function.FunctionExternalAsyncFunction;
import com.cisco.nm.expression.function.FunctionExternalAsyncFunctionCallback;
import com.cisco.nm.expression.function.FunctionExternalFunction;
import com.cisco.nm.extensionclasses.ExtensionClasses;
import com.cisco.nm.run.threadpool.PriorityQueueThreadPool;
import com.cisco.nm.util.types.Value;

import java.util.List;

public abstract class AbstractExternalFunction extends Function {

	public AbstractExternalFunction(String name, String description, String[] paramNames) {
		super(name, description, paramNames, null, new String[] {
				"resultDocFunction" });
	}

	@Override
	public void callAsync(FunctionCallback callback, FunctionContext context, List<Value> parameters) {
		// be sure to set the context classloader when this is called...
		ClassLoader previousContextClassLoader = null;
		try {
			// The previous loader is captured first so the finally block can put it back on every
			// path. On the asynchronous path the finally block restores it as soon as
			// externalFunctionCallAsync returns, even though the result may arrive later.
			previousContextClassLoader = Thread.currentThread().getContextClassLoader();

            FunctionExternalFunction externalFunction = context.getExternalFunction();

            ClassLoader extendedClassLoader = ExtensionClasses.getInstance().getClassLoader(
                    externalFunction.getClass().getClassLoader());
            Thread.currentThread().setContextClassLoader(extendedClassLoader);

            if (externalFunction instanceof FunctionExternalAsyncFunction) {
                FunctionExternalAsyncFunction asyncExternalFunction = (FunctionExternalAsyncFunction) externalFunction;
                // The pause comes before the asynchronous call. Any continueFunction issued by the
                // callback is therefore ordered after it, including one made synchronously inside
                // externalFunctionCallAsync.
                context.getFunctionRunnerFactoryInstance().getRepositoryRunner().
                    pauseFunction(context.getRunId());    // Pause function is called before setting up async

                FunctionExternalAsyncFunctionCallback asyncCallback =
                    new FunctionExternalAsyncFunctionCallbackImpl(callback, context);
                asyncExternalFunction.externalFunctionCallAsync(asyncCallback, context,
                        parameters.toArray(new Value[parameters.size()]));   // The result arrives later via the callback.

            } else {
                // The parameter list is copied into an array of the same length, so three
                // parameters become a Value[3]. An empty list gives an empty array.
                Value result = externalFunction.externalFunctionCall(context, parameters
                        .toArray(new Value[parameters.size()]));

                // A null result from the external function is translated into a boolean true.
                if (result == null) result = new Value(Boolean.valueOf(true));

                // The synchronous result is delivered on the calling thread while the extended
                // context classloader is still installed.
                callback.functionResult(context, this, result);
            }
		} catch (FunctionException fe) {
			// A FunctionException from the external function reaches the callback unchanged.
			callback.functionException(context, this, fe);
            return;
		} catch (Exception e) {
			// Any other exception is wrapped with an empty error code. The cause's message is
			// appended directly after the fixed text.
			callback.functionException(context, this, new FunctionException("", "Exception thrown while running external function"
					+ e.getMessage()));
            return;
		} finally {
			// reset thread context classloader
			Thread.currentThread().setContextClassLoader(previousContextClassLoader);
		}
	}

    /**
     * Bridges the external function's asynchronous answer back into the run. As a
     * PriorityRunnable, it is the task that the repository runner executes when the paused run is
     * continued.
     */
    private class FunctionExternalAsyncFunctionCallbackImpl
            implements FunctionExternalAsyncFunctionCallback, PriorityQueueThreadPool.PriorityRunnable {
        private com.cisco.nm.expression.function.FunctionCallback callback;
        private com.cisco.nm.expression.function.FunctionContext context;
        /**
         * Set by the exception callback. When non-null, run reports it and ignores result.
         */
        private FunctionException ex;
        private Value result;

        private FunctionExternalAsyncFunctionCallbackImpl(
				FunctionCallback callback, FunctionContext context)
		{
            this.callback = callback;
            this.context = context;
        }       
        
        @Override
        public void functionExternalAsyncFunctionResult(Value result) {
            if (result == null)
                result = new Value(Boolean.valueOf(true));
            // A null result becomes boolean true here, the same rule the synchronous path applies.
            this.result = result;
            // Passing this to continueFunction hands the runner the task whose run method delivers
            // the stored value to the original callback.
            context.getFunctionRunnerFactoryInstance().getRepositoryRunner().
                continueFunction(context.getRunId(), this);
        }
        
		@Override
		public void functionExternalAsyncFunctionException(
				FunctionException ex)
		{
            this.ex = ex;
            context.getFunctionRunnerFactoryInstance().getRepositoryRunner().
                continueFunction(context.getRunId(), this);
        }

        @Override
        public void run() {
            // The exception takes precedence, so if both callbacks were invoked, only the
            // exception is reported.
            if (ex != null)
                callback.functionException(context, AbstractExternalFunction.this, ex);
            else
                callback.functionResult(context, AbstractExternalFunction.this, result);
        }

        @Override
        public int getThreadPriority() {
            // The task is scheduled at the priority of the function context that started the call.
            return context.getPriority();
        }
    }
}
