package com.cisco.nm.dcm.cs.platform.doe;

import java.util.ArrayList;
import java.util.Vector;

/** 
    Bounded or unbounded producer/consumer queue.
    Threads blocked in put() or get() are kept in waiter lists and are
    woken up by interrupting the first waiter of the other side.
 */
class PCQueue
{
    /**
     * A maxSize of zero or less means unbounded, because put() only blocks when maxSize is
     * positive.
     */
    PCQueue(int maxSize)
    {
        this.maxSize = maxSize;
    }

    /**
     * Creates a queue with no set max size.  It maybe grown without bound.
     */
    public PCQueue()
    {
        this.maxSize = 0;
    }

    /**
     * puts an element on the queue.  If the max size has been set and the queue
     * is currently full, then this method will wait until there is room on the
     * queue for the new element.
     */
    public synchronized void put(Object project)
    {
        /*if the queue has been restricted in size, and if the queue is full,
         * put this thread to sleep until there is room */
        while (maxSize>0 && v.size() == maxSize)
        {
            // The waiter is added on every pass, so a thread that wakes and finds the queue still
            // full registers again before waiting.
            try
            {
                /*keep track of the threads waiting to add an element
                 * to the queue */
                writerWaiters.add (Thread.currentThread());
                /*wait until a reader interrupts us after removing an
                 * element */
                wait();
            } catch (InterruptedException ex)
            {
                /*investigate if we should rethrow this exception */
            } finally
            {
                /* if we got here, but for whatever reason, remove from the
                 * queue waiter's queue.  ie, remove ourselves from the queue
                 * of sleeping threads and cleanup */
                writerWaiters.remove (Thread.currentThread());
            }
        }
        /* we now have room on the queue (or no max size set), so add project
         *and return.  */
        v.addElement(project);
        /* if there are any threads waiting to dequeue, wake up the first
         * waiter */
        if (readerWaiters.size() > 0)
            ((Thread)readerWaiters.remove(0)).interrupt();
    }

    /**
     * remove an entry from the queue.  If there are no entries in the queue,
     * then the thread will block until there is an entry available.
     */
    public Object get()
    {
        /* waits without a time limit until an entry is available */
        Object res = get(-1);
        // The -1 timeout makes get(int) wait for as long as it takes, so this call never returns
        // null for lack of elements.
        return res;
    }

    /**
     * @param msecs the maximum number of milliseconds this queue will block
     * when removing jobs from the 'nothing available' state waiting for some
     * job to be put on it.  -1 waits without limit, 0 does not wait.
     *
     * @Returns null if there is nothing to remove
     */
    public synchronized Object get (int msecs)
    {
        /*there is nothing on the queue, put ourselves to sleep for the length of
          time specified until something is ready, or we give up waiting */
        while (v.size() == 0)
        {
            // With msecs of 0 the thread registers, then the finally block removes it straight
            // away and null is returned without waiting.
            try
            {
                /*keep track of the threads waiting to remove from the queue */
                readerWaiters.add (Thread.currentThread());
                /*wait for a message tell us to leave or that somethings become
                 * available */
                if (msecs == -1)
                    wait();
                else if (msecs != 0)
                {
                    // A timed wait that ends early by interrupt finds an element and takes it; on
                    // timeout with the queue still empty it returns null, not after a full retry.
                    wait (msecs);
                    /*we gave up waiting for something taugh to arrive.  just
                     * return and quit */
                    if (v.size() == 0 && msecs != -1)
                        return null;
                }
                else
                    return null;
            } catch (InterruptedException ex)
            {
            } finally
            {
                /*remove from the queue */
                readerWaiters.remove (Thread.currentThread());
            }
        }

        /* there must be something on the queue now, grab it, remove it and
         * return */
        Object obj = v.elementAt(0);
        // Elements leave from index 0 and arrive at the end, so the order is first in, first out.
        v.removeElementAt(0);

        /*alert any notifyable threads blocked due to a queue full state */
        if (writerWaiters.size() > 0)
            ((Thread)writerWaiters.remove(0)).interrupt();

        return obj;
    }

    public synchronized int size()
    {
        return v.size();
    }

    /**
     * All three collections are touched only inside synchronized methods of this queue, so they
     * share this object's monitor.
     */
    private Vector v = new Vector();
    private ArrayList readerWaiters = new ArrayList();
    private ArrayList writerWaiters = new ArrayList();
    private int maxSize;
}
