package com.cisco.nm.util.async;

import java.util.Collection;
import java.util.LinkedList;

/**
 * Abstract class for implementing asyncronous iteration functions.
 * Classes can extend this and get what is essentially just a
 * queue, that once activiated, will call the callback functions.
 *
 * To use this you should create a new sub class extending this,
 * for example, for a TL-1 command:
 *
 * <code>
 * AsyncSequence&lt;ResultSet, Throwable&gt; {
 *   // Put other functions here
 *   <br>&nbsp;&nbsp;&nbsp;&nbsp;
 *   protected void finishedSequenceWithException(Throwable th) {
 *     // Handle the error thrown
 *   <br>&nbsp;&nbsp;&nbsp;&nbsp;
 *   }
 *   <br>&nbsp;&nbsp;&nbsp;&nbsp;
 *   protected void finishedSequenceWithSuccess() {
 *     // Handle the success in terms of all items in the future processed
 *   <br>&nbsp;&nbsp;&nbsp;&nbsp;
 *   }
 * }
 *
 * AsyncSequence&lt;ResultSet,Throwable&gt; sequence = new AsyncSequence&lt;ResultSet, Throwable&gt;()
 * <br>
 * Generate a list of your initial commands here
 * <br>
 * sequence.initializeSequelce(commandList)
 * <br>
 * sequence.startSequence();
 * <br>
 * // At this point, your completion function will get called
 * </code>
 */
public abstract class AsyncSequence<I,E> extends AsyncProcessor {

    private LinkedList<I> sequence = new LinkedList<I>();
    private I currentItem;

    protected AsyncSequence(Class<? extends Throwable> throwableClass) {
        this.throwableClass = throwableClass;
    }

    /**
     * Replaces any items left from before; addToSequence appends instead.
     */
    public void initializeSequelce(Collection<I> iterator) {
        this.sequence.clear();
        this.sequence.addAll(iterator);
    }

    public void addToSequence(Collection<I> iterator) {
        this.sequence.addAll(iterator);
    }

    public void addToSequence(I item) {
        this.sequence.add(item);
    }

    public void startSequence() {
        processLoopInternal();
    }

    private void processLoopInternal() {
        boolean continueLoop = true;

        while (true) {
            try {
                continueLoop = !this.sequence.isEmpty();
            } catch (Throwable th) {
                haltSequenceWithException(th);
                return;
            }

            if (!continueLoop) {
                // Break the loop
                break;
            }

            try {
                pushStackItem();

                // Items are taken from the head in order; items added during processing are picked
                // up by the same loop.
                currentItem = sequence.remove();
                processSequenceItem(currentItem);
                // False means the item finishes asynchronously; processing stops until
                // continueSequence is called.
                if (!getProcessStackItem()) {
                    return;
                }
            } catch (Throwable th) {
                haltSequenceWithException(th);
                return;
            }
        }
        haltSequenceWithSuccess();
    }

    /**
     * Called by a subclass when an item is done. Called synchronously it only marks the stack
     * item; otherwise it restarts the queue on this thread.
     */
    protected final void continueSequence() {
        boolean result = setProcessStackItem();
        if (result) {
            return;
        }

        processLoopInternal();
    }

    /**
     * Clearing callback under the lock ensures exactly one of the finished callbacks runs for this
     * sequence.
     */
    protected final void haltSequenceWithSuccess() {
        boolean performCallback = false;
        synchronized (this) {
            performCallback = callback;
            callback = false;
        }

        if (performCallback) {
            try {
                finishedSequenceWithSuccess();
            } catch (Throwable th) {
                // Exceptions from the success callback are routed to
                // finishedSequenceWithException, converted if not of the declared class.
                if (throwableClass.isAssignableFrom(th.getClass())) {
                    E ex = (E)th;
                    finishedSequenceWithException(ex);
                } else {
                    E ex = processSequenceException(th);
                    finishedSequenceWithException(ex);
                }
            }
        }
    }

    protected final void haltSequenceWithException(Throwable th) {
        boolean performCallback = false;
        synchronized (this) {
            performCallback = callback;
            callback = false;
        }

        if (performCallback) {
            if (throwableClass.isAssignableFrom(th.getClass())) {
                E ex = (E)th;
                finishedSequenceWithException(ex);
            } else {
                E ex = processSequenceException(th);
                finishedSequenceWithException(ex);
            }
        }
    }

    public final I getCurrentSequenceItem() {
        return currentItem;
    }

    protected abstract void processSequenceItem(I currentItem) throws Throwable;

    protected abstract E processSequenceException(Throwable throwable);

    protected abstract void finishedSequenceWithException(E ex);

    protected abstract void finishedSequenceWithSuccess() throws Throwable;
}
