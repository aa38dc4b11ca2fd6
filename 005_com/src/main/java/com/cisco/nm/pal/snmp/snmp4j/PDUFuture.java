/*
 * Wraps one SNMP4J request as a Future that can be waited on, cancelled or observed through a
 * listener. invokeAsync moves the state from INIT to IN_PROGRESS and sends the PDU with this
 * object as the response listener. onResponse, or a failed send, moves it to DONE and stores the
 * event, while cancel moves INIT or IN_PROGRESS to CANCELED. Every transition is a
 * compare-and-set, so only one of completion and cancellation wins. Callers blocked in get wait on
 * the monitor and are woken by notifyAll. The completion listener is told only on DONE, never on
 * cancellation.
 */
package com.cisco.nm.pal.snmp.snmp4j;

import com.cisco.nm.expression.function.FunctionCanceledCallback;
import com.cisco.nm.expression.function.FunctionCanceledRegistration;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.Target;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.event.ResponseListener;

public class PDUFuture implements Future<ResponseEvent>, ResponseListener, FunctionCanceledCallback
{

    /**
     * Request lifecycle: DONE and CANCELED are terminal, since every transition starts from INIT
     * or IN_PROGRESS.
     */
    private static enum State
    {
        INIT, IN_PROGRESS, DONE, CANCELED
    };

    private Snmp snmp;
    /**
     * Only the reference's value changes after construction, and compareAndSet on it decides which
     * competing thread performs a transition.
     */
    volatile private AtomicReference<State> state; 
    /**
     * Stays null until DONE; it is written under the monitor before notifyAll, so a woken get
     * reads the stored event.
     */
    private ResponseEvent requestResponse = null;

    private PDUCompletionListener<ResponseEvent> requestListener;
    private PDU requestPDU;
    private Target requestTarget;
    /**
     * Passed to snmp.send as the request handle and copied into the failure event built when
     * sending throws.
     */
    private Object userObject;
    private FunctionCanceledRegistration cancelRegistration;

    /**
     * Lock that get waits on; completion and cancellation notify through it.
     */
    private final Object monitor = new Object();

    public PDUFuture(Snmp transport, PDU pdu, Target target, PDUCompletionListener<ResponseEvent> listener,
            Object uObject)
    {
        this(transport, pdu, target, listener, uObject, null);
    }

    /**
     * When a cancel registration is given, this future registers for function cancellation;
     * notifyListener unregisters it after the listener returns.
     */
    public PDUFuture(Snmp transport, PDU pdu, Target target, PDUCompletionListener<ResponseEvent> listener,
            Object uObject, FunctionCanceledRegistration cancelReg)
    {
        this.snmp = transport;
        this.requestPDU = pdu;
        this.requestTarget = target;
        this.requestListener = listener;
        this.userObject = uObject;
        // Starting in INIT means nothing is sent until invokeAsync is called.
        this.state = new AtomicReference<State>(State.INIT);
        this.cancelRegistration = cancelReg;
        if(cancelRegistration != null)
        {
            cancelRegistration.addCancelCallback(this); //Register for a function cancel callback
        }
    }

    /**
     * SNMP4J callback: the request is first cancelled in the library so this listener is released;
     * the response is kept only if the state is still IN_PROGRESS, so a response arriving after
     * cancel is dropped.
     */
    @Override
    public void onResponse(ResponseEvent response)
    {
        // Need to cancel original request
        snmp.cancel(response.getRequest(), this);
        boolean hasCompleted = false;
        try
        {
            synchronized (monitor)
            {
                if (state.compareAndSet(State.IN_PROGRESS, State.DONE))
                {
                    requestResponse = response;
                    monitor.notifyAll();
                    hasCompleted = true;
                }
            }
        }
        finally
        {
            // Notify listeners outside of synchronize block
            if (hasCompleted)
            {
                // The listener runs after the lock is released.
                notifyListener();
            }
        }
    }

    /**
     * Returns true only to the caller whose compare-and-set succeeded, and false once the future
     * is DONE or CANCELED; mayInterruptIfRunning is not used.
     */
    @Override
    public boolean cancel(boolean mayInterruptIfRunning)
    {
        boolean cancelled = false;
        if (state.compareAndSet(State.IN_PROGRESS, State.CANCELED))
        {
            // Outstanding request
            snmp.cancel(requestPDU, this);
            cancelled = true;
        }
        else if (state.compareAndSet(State.INIT, State.CANCELED))
        {
            // Not sent but will not be
            cancelled = true;
        }

        // Wakes any thread blocked in get so it can throw CancellationException.
        if (cancelled) // we performed the cancellation
        {
            synchronized (monitor)
            {
                monitor.notifyAll();
            }
        }
        return cancelled;
    }

    /**
     * Blocks until DONE or CANCELED; send errors come back inside the event's error, not as
     * ExecutionException.
     */
    @Override
    public ResponseEvent get() throws InterruptedException, ExecutionException
    {
        synchronized (monitor)
        {
            while (!isDone())
            {
                monitor.wait();
            }

            if (isCancelled())
            {
                throw new CancellationException();
            }
            return requestResponse;
        }
    }

    @Override
    public ResponseEvent get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException,
            TimeoutException
    {
        synchronized (monitor)
        {
            // Waits until completion or until the timeout has fully elapsed.
            long remaining = unit.toNanos(timeout);
            // The deadline is fixed once, so early wakeups only shorten the remaining wait; with a
            // zero timeout, as the walk operation's onResponse uses, the loop is skipped and the
            // state is checked once.
            final long deadline = System.nanoTime() + remaining;
            while (!isDone() && remaining > 0)
            {
                TimeUnit.NANOSECONDS.timedWait(monitor, remaining);
                remaining = deadline - System.nanoTime();
            }
            if (!isDone())
            {
                throw new TimeoutException();
            }
            else if (isCancelled())
            {
                throw new CancellationException();
            }
            else
            {
                return requestResponse;
            }
        }
    }

    /**
     * Acts only from INIT, so a second call or a call after cancel sends nothing; a send exception
     * becomes a DONE event whose error is that exception.
     */
    public void invokeAsync()
    {
        if (state.compareAndSet(State.INIT, State.IN_PROGRESS))
        {
            try
            {
                snmp.send(requestPDU, requestTarget, userObject, this);
            }
            catch (Exception e)
            {
                synchronized (monitor)
                {
                    requestResponse = new ResponseEvent(snmp, null, requestPDU, null, userObject, e);
                    state.set(State.DONE);
                    notifyListener();
                    monitor.notifyAll();
                }
            }
        }
    }

    @Override
    public boolean isCancelled()
    {
        return state.get() == State.CANCELED;
    }

    @Override
    public boolean isDone()
    {
        return state.get() == State.DONE || state.get() == State.CANCELED;
    }

    /**
     * Throwables from the listener are swallowed, and if onDone throws, the cancel callback is not
     * removed.
     */
    private void notifyListener()
    {
        if (requestListener != null)
        {
            try
            {
                requestListener.onDone(this);
                if(cancelRegistration != null)
                {
                    cancelRegistration.removeCancelCallback(this);
                }
            }
            catch (Throwable t)
            {
                // Listener failures are ignored
            }
        }
    }

    /**
     * Function-cancellation hook, routed to the ordinary cancel path.
     */
    @Override
    public void canceled()
    {
        // Function was canceled
        cancel(true); //interruption doesn't go any deeper
    }

}
