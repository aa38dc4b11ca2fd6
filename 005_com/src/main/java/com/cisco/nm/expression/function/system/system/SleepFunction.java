/*
 * Suspends a procedure for a given number of milliseconds without blocking a thread. callAsync
 * parses the delay and hands it to a SleepFunctionImpl, which registers itself with the context's
 * cancel controller and with the session runner's timeout service at an absolute end time.
 * Whichever comes first, the timeout or a cancel, reports TRUE through the callback, and the other
 * path then does nothing.
 */
package com.cisco.nm.expression.function.system.system;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionCallback;
import com.cisco.nm.expression.function.FunctionCanceledCallback;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.expression.function.system.math.NumberComparitorFunction;
import com.cisco.nm.util.async.PriorityTimeoutServiceCallback;
import com.cisco.nm.util.types.Value;

import java.util.List;

public class SleepFunction extends Function {

    /**
     * One instance per call; a non-null callback means the call has not yet finished, and both
     * entry points synchronize on the instance so a cancel racing a timeout reports only once.
     */
    private class SleepFunctionImpl implements PriorityTimeoutServiceCallback, FunctionCanceledCallback {

        private FunctionContext functionContext;
        private FunctionCallback callback;
        private long endTime;

        private SleepFunctionImpl(FunctionCallback callback, FunctionContext functionContext, long delay) {
            this.callback = callback;
            this.functionContext = functionContext;
            // End time is absolute wall-clock milliseconds: a delay of 500 taken at time 1000
            // gives 1500, the same value later used to register and to cancel the timeout.
            this.endTime = System.currentTimeMillis() + delay;
        }

        private void run() {
            functionContext.getCancelController().addCancelCallback(this);
            functionContext.getFunctionRunnerFactoryInstance().getSessionRunner().getTimeoutService().registerAbsoluteTimeout(this,
                    endTime);
        }

        /**
         * A cancel does not fail the call: it withdraws the pending timeout and then finishes
         * exactly as a normal timeout would, returning TRUE.
         */
        @Override
        public synchronized void canceled() {
            if (callback != null) {
                functionContext.getFunctionRunnerFactoryInstance().getSessionRunner().getTimeoutService().cancelTimeout(this, endTime);
                timeout();
            }
        }

        @Override
        public synchronized void timeout() {
            if (callback != null) {
                functionContext.getCancelController().removeCancelCallback(this);
                callback.functionResult(functionContext, SleepFunction.this, new Value(Function.TRUE));
                // Clearing the callback turns any later timeout or cancel into a no-op.
                callback = null;
            }
        }

        @Override
        public int getTimeoutCallbackThreadPriority() {
            return functionContext.getPriority();
        }
    }

    public SleepFunction() {
        super("system.sleep", "Sleeps for x milliseconds.<br>Suspends the currently running procedure instance for x milliseconds.<br>This suspension will allow other waiting requests to resume.<br>The time given is a muinimum amount of time the process will delay for, the resume may be further delayed due to the system scheduler", new String[] { "milliseconds" });
    }

    @Override
    public void callAsync(FunctionCallback callback, FunctionContext functionContext, List<Value> parameters) {
        long delay;
        try {
            // A non-numeric first parameter is reported through the callback rather than thrown,
            // and no timeout is registered.
            delay = NumberComparitorFunction.parseInt(parameters.get(0));
        } catch (FunctionException fe) {
            callback.functionException(functionContext, this, fe);
            return;
        }
        SleepFunctionImpl impl = new SleepFunctionImpl(callback, functionContext, delay);
        impl.run();
    }

}
