/*
 * Yields by not answering on the calling thread: callAsync queues a task on the repository
 * runner's main thread pool and returns at once, and that task reports TRUE through the callback.
 * Other queued work can therefore run first, ordered by priority. Parameters are ignored and never
 * counted.
 */
package com.cisco.nm.expression.function.system.system;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionCallback;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.run.threadpool.PriorityQueueThreadPool;
import com.cisco.nm.util.types.Value;

import java.util.List;

public class YieldFunction extends Function {

    public YieldFunction() {
        super("system.yield", "Yields the current thread.<br>This yield will allow other waiting requests to resume.", new String[] {});
    }

    @Override
    public void callAsync(final FunctionCallback callback, final FunctionContext functionContext, final List<Value> parameters) {
        functionContext.getFunctionRunnerFactoryInstance().getRepositoryRunner().getMainThreadPool().execute(new PriorityQueueThreadPool.PriorityRunnable() {
            @Override
            public void run() {
                callback.functionResult(functionContext, YieldFunction.this, new Value(Function.TRUE));
            }
            @Override
            public int getThreadPriority() {
                // Uses the caller's context priority, so the result is ordered among queued work
                // like the caller itself.
                return functionContext.getPriority();
            }
        });
    }
}
