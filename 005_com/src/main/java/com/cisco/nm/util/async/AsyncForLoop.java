/*
 * Drives a loop whose steps may finish on another thread without growing the call stack when they
 * finish at once. A subclass sets the start value with initializeForLoop, then startLoop repeats a
 * test, process and advance cycle built from getContinueLoop, processLoopItem and getNextLoopItem.
 * Each processed item must lead to a continueLoop call, made either during processLoopItem or
 * later. The outcome reaches finishedLoopWithSuccess or finishedLoopWithException at most once,
 * using the per-thread marker and callback flag of AsyncProcessor.
 */
package com.cisco.nm.util.async;

/**
 * Abstract class for implementing asyncronous iteration functions.
 * Classes can extend this and get an easy way to do callback functions.
 */
public abstract class AsyncForLoop<I,E> extends AsyncProcessor {

    private I currentItem;

    protected AsyncForLoop(Class<? extends Throwable> throwableClass) {
        this.throwableClass = throwableClass;
    }

    public void initializeForLoop(I startValue) {
        this.currentItem = startValue;
    }

    public void startLoop() {
        processLoopInternal();
    }

    private void processLoopInternal() {
        boolean continueLoop = true;

        while (true) {
            try {
                continueLoop = getContinueLoop(currentItem);
            } catch (Throwable th) {
                haltLoopWithException(th);
                return;
            }

            if (!continueLoop) {
                // Break the loop
                break;
            }

            try {
                // The marker lets a continueLoop call made inside processLoopItem on this same
                // thread just flag the item instead of recursing into this method.
                pushStackItem();

                processLoopItem(currentItem);
                // False means continueLoop has not been called yet, so the item is still pending
                // elsewhere; this pass returns and the later continueLoop advances and restarts
                // the loop.
                if (!getProcessStackItem()) {
                    return;
                }
            } catch (Throwable th) {
                haltLoopWithException(th);
                return;
            }

            try {
                // Try advancing to the next loop item
                currentItem = getNextLoopItem(currentItem);
            } catch (Throwable th) {
                haltLoopWithException(th);
                return;
            }
        }
        haltLoopWithSuccess();
    }

    /**
     * Inside processLoopItem on the processing thread this only marks the item and the running
     * loop advances; otherwise no marker exists, so it advances currentItem itself and re-enters
     * the loop.
     */
    protected final void continueLoop() {
        boolean result = setProcessStackItem();
        if (result) {
            return;
        }

        try {
            currentItem = getNextLoopItem(currentItem);
        } catch (Throwable th) {
            haltLoopWithException(th);
            return;
        }

        processLoopInternal();
    }

    /**
     * The flag is read and cleared under the lock so only the first halt on this object calls a
     * finished method; a throw from finishedLoopWithSuccess is routed to
     * finishedLoopWithException.
     */
    protected final void haltLoopWithSuccess() {
        boolean performCallback = false;
        synchronized (this) {
            performCallback = callback;
            callback = false;
        }
        if (performCallback) {
            try {
                finishedLoopWithSuccess();
            } catch (Throwable th) {
                if (throwableClass.isAssignableFrom(th.getClass())) {
                    E ex = (E)th;
                    finishedLoopWithException(ex);
                } else {
                    E ex = processLoopException(th);
                    finishedLoopWithException(ex);
                }
            }
        }
    }

    protected final void haltLoopWithException(Throwable th) {
        boolean performCallback = false;
        synchronized (this) {
            performCallback = callback;
            callback = false;
        }
        if (performCallback) {
            if (throwableClass.isAssignableFrom(th.getClass())) {
                E ex = (E)th;
                finishedLoopWithException(ex);
            } else {
                E ex = processLoopException(th);
                finishedLoopWithException(ex);
            }
        }
    }

    public final I getCurrentLoopItem() {
        return currentItem;
    }

    protected abstract boolean getContinueLoop(I currentItem) throws Throwable;

    protected abstract I getNextLoopItem(I currentItem) throws Throwable;

    protected abstract void processLoopItem(I currentItem) throws Throwable;

    protected abstract E processLoopException(Throwable throwable);

    protected abstract void finishedLoopWithException(E ex);

    protected abstract void finishedLoopWithSuccess() throws Throwable;
}
