/*
 * Holds the outcome of one call: either callback stores its value, sets finished and calls notify
 * under the object's lock. A waiter must hold the same lock and loop until finished is true. reset
 * clears all three fields so the object can be reused.
 */
package com.cisco.nm.expression.function;

import com.cisco.nm.util.types.Value;

/**
 * Sync callback for internal cross thread calls.
 */
public class FunctionCallbackSync implements FunctionCallback {

    public Value result = null;
    public FunctionException th = null;
    public boolean finished = false;
    
    @Override
    public void functionResult(FunctionContext context, Function functionService, Value result) {
        synchronized (this) {
            this.result = result;
            finished = true;
            // notify wakes only one waiting thread.
            notify();
        }
    }

    @Override
    public void functionException(FunctionContext context, Function functionService, FunctionException th) {
        synchronized (this) {
            this.th = th;
            finished = true;
            notify();
        }
    }

    /**
     * Reset the callback state.
     */
    void reset() {
        synchronized (this) {            
            this.finished = false;
            this.th = null;
            this.result = null;
        }
    }
}
