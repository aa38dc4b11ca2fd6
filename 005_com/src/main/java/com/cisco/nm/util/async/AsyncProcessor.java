/*
 * Holds the state shared by the asynchronous loops: a per-thread marker telling whether a continue
 * call arrived while an item was still being processed on that thread, the throwable class used to
 * classify errors, and a flag permitting one completion callback.
 */
package com.cisco.nm.util.async;

import com.cisco.nm.expression.function.FunctionException;

/**
 * Base class for implementing asyncronous processing.
 * Used by multiple classes.
 */
public class AsyncProcessor {

    private static class IterationStackItem {
        private boolean process;

        private IterationStackItem() {
            this.process = false;
        }
    }

    private ThreadLocal<IterationStackItem> iterationStack = new ThreadLocal<IterationStackItem>();

    protected Class<? extends Throwable> throwableClass;
    protected boolean callback = true;

    protected final void pushStackItem() {
        iterationStack.set(new IterationStackItem());
    }

    /**
     * Reads and clears the marker; true means continue was requested synchronously. Throws
     * FunctionException when no pushStackItem preceded it on this thread.
     */
    protected final boolean getProcessStackItem() throws FunctionException {
        IterationStackItem item = iterationStack.get();
        if (item == null) {
            // This should NEVER happen, but its better safe than sorry
            throw new FunctionException("xde.fn.CallFailed",
                    "Failed to find iteration stack item");
        }
        iterationStack.set(null);
        return item.process;
    }

    /**
     * False means this thread has no open marker, so the caller must resume the loop itself.
     */
    protected final boolean setProcessStackItem() {
        IterationStackItem item = iterationStack.get();
        if (item == null) {
            return false;
        }
        item.process = true;
        return true;
    }
}
