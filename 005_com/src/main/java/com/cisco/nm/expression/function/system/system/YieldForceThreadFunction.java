/*
 * Gives up the current turn by handing the result to the repository runner's main thread pool,
 * where a task waits 200 ms before reporting TRUE. The calling thread itself also sleeps 100 ms
 * after submitting, so callAsync returns late and the result arrives at least 200 ms after the
 * pool starts the task.
 */
package com.cisco.nm.expression.function.system.system;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionCallback;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.run.threadpool.PriorityQueueThreadPool;
import com.cisco.nm.util.types.Value;

import java.util.List;

public class YieldForceThreadFunction extends Function {

    public YieldForceThreadFunction() {
        super("system.yieldForceThread", "Yields the current thread.<br>This yield will allow other waiting requests to resume.  Tries to force the use of a new thread.", new String[] {});
    }

    @Override
    public void callAsync(final FunctionCallback callback, final FunctionContext functionContext, final List<Value> parameters) {
        functionContext.getFunctionRunnerFactoryInstance().getRepositoryRunner().getMainThreadPool().execute(new PriorityQueueThreadPool.PriorityRunnable() {
            @Override
            public void run() {
                try {
                    // An interrupt only cuts this wait short; the result is still reported.
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                }
                callback.functionResult(functionContext, YieldForceThreadFunction.this, new Value(Function.TRUE));
            }
            @Override
            public int getThreadPriority() {
                // The task is queued at the priority of the calling function's context.
                return functionContext.getPriority();
            }
        });
        try {
            // Runs on the caller's thread, delaying the return of callAsync by about 100 ms
            // regardless of when the pool task runs.
            Thread.sleep(100);
        } catch (InterruptedException e) {
        }
    }
}
