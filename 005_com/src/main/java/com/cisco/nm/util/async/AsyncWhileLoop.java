/*
 * Runs an asynchronous while loop: getContinueLoop is tested before each pass and processLoop does
 * one step, which must lead to continueLoop now or later on another thread. Synchronous steps stay
 * inside the flat loop; an asynchronous one makes startLoop return, and the loop resumes when
 * continueLoop finds no open marker. The outcome goes at most once to finishedLoopWithSuccess or
 * finishedLoopWithException.
 */
package com.cisco.nm.util.async;

/**
 * Abstract class for implementing asyncronous iteration functions.
 * Classes can extend this and get an easy way to do callback functions.
 */
public abstract class AsyncWhileLoop<E> extends AsyncProcessor {

    protected AsyncWhileLoop(Class<? extends Throwable> throwableClass) {
        this.throwableClass = throwableClass;
    }

    public void startLoop() {
        processLoopInternal();
    }

    private void processLoopInternal() {
        boolean continueLoop = true;

        while (true) {
            try {
                // Any throw from the test ends the loop through haltLoopWithException instead of
                // escaping to the caller.
                continueLoop = getContinueLoop();
            } catch (Throwable th) {
                haltLoopWithException(th);
                return;
            }

            if (!continueLoop) {
                // Break the loop
                break;
            }

            try {
                pushStackItem();

                processLoop();
                // False means processLoop returned without calling continueLoop; this pass stops
                // and the later continueLoop restarts at the test.
                if (!getProcessStackItem()) {
                    return;
                }
            } catch (Throwable th) {
                haltLoopWithException(th);
                return;
            }
        }
        haltLoopWithSuccess();
    }

    protected final void continueLoop() {
        boolean result = setProcessStackItem();
        if (result) {
            return;
        }

        processLoopInternal();
    }

    /**
     * Clearing callback under the lock makes every later halt on this object do nothing, so a
     * finished method runs at most once.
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

    /**
     * Exceptions from the test and the step end the loop; processLoopException must map any
     * throwable not of throwableClass to E.
     */
    protected abstract boolean getContinueLoop() throws Throwable;

    protected abstract void processLoop() throws Throwable;

    protected abstract E processLoopException(Throwable throwable);

    protected abstract void finishedLoopWithException(E ex);

    protected abstract void finishedLoopWithSuccess() throws Throwable;
}
