/*
 * Runs the asynchronous loop pattern over an Iterator set by initializeIterator before
 * startIteration. Each item is taken with next and passed to processIterationItem, which must lead
 * to continueIteration, either during that call on the same thread or later from elsewhere. A
 * pending item makes startIteration return early; the outcome goes to finishedIterationWithSuccess
 * or finishedIterationWithException at most once.
 */
package com.cisco.nm.util.async;

import java.util.Iterator;

/**
 * Abstract class for implementing asyncronous iteration functions.
 * Classes can extend this and get an easy way to do callback functions.
 */
public abstract class AsyncIterator<I,E> extends AsyncProcessor {

    private Iterator<I> iterator;
    private I currentItem;

    protected AsyncIterator(Class<? extends Throwable> throwableClass) {
        this.throwableClass = throwableClass;
    }

    public void initializeIterator(Iterator<I> iterator) {
        this.iterator = iterator;
    }

    public void startIteration() {
        processLoopInternal();
    }

    private void processLoopInternal() {
        boolean continueLoop = true;

        while (true) {
            try {
                continueLoop = iterator.hasNext();
            } catch (Throwable th) {
                haltIterationWithException(th);
                return;
            }

            if (!continueLoop) {
                // Break the loop
                break;
            }

            try {
                pushStackItem();

                // next runs after pushStackItem inside the try, so an exception from the iterator
                // also ends iteration through haltIterationWithException.
                currentItem = iterator.next();
                processIterationItem(currentItem);
                if (!getProcessStackItem()) {
                    return;
                }
            } catch (Throwable th) {
                haltIterationWithException(th);
                return;
            }
        }
        haltIterationWithSuccess();
    }

    /**
     * No advance step is needed here because each pass calls next itself; with no marker present
     * the loop simply restarts from hasNext.
     */
    protected final void continueIteration() {
        boolean result = setProcessStackItem();
        if (result) {
            return;
        }

        processLoopInternal();
    }

    protected final void haltIterationWithSuccess() {
        boolean performCallback = false;
        synchronized (this) {
            performCallback = callback;
            callback = false;
        }

        if (performCallback) {
            try {
                finishedIterationWithSuccess();
            } catch (Throwable th) {
                if (throwableClass.isAssignableFrom(th.getClass())) {
                    E ex = (E)th;
                    finishedIterationWithException(ex);
                } else {
                    E ex = processIterationException(th);
                    finishedIterationWithException(ex);
                }
            }
        }
    }

    /**
     * Throwables of throwableClass are passed on as E by an unchecked cast; others are converted
     * by processIterationException first. Nothing is passed if a halt already happened.
     */
    protected final void haltIterationWithException(Throwable th) {
        boolean performCallback = false;
        synchronized (this) {
            performCallback = callback;
            callback = false;
        }
        if (performCallback) {
            if (throwableClass.isAssignableFrom(th.getClass())) {
                E ex = (E)th;
                finishedIterationWithException(ex);
            } else {
                E ex = processIterationException(th);
                finishedIterationWithException(ex);
            }
        }
    }

    /**
     * Holds the item last taken by next until the following pass replaces it.
     */
    public final I getCurrentIterationItem() {
        return currentItem;
    }

    protected abstract void processIterationItem(I currentItem) throws Throwable;

    protected abstract E processIterationException(Throwable throwable);

    protected abstract void finishedIterationWithException(E ex);

    protected abstract void finishedIterationWithSuccess() throws Throwable;
}
