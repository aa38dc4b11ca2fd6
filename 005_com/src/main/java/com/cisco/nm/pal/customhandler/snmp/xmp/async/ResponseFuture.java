/*
 * Tracks one asynchronous SNMP request sent through SNMP4J's Snmp, as a Future of its
 * ResponseEvent. The state moves from WAITING to FIRST_TRY on start, optionally to RETRY after one
 * resend, then to DONE, or to CANCELED from any of the first three. The monitor guards state and
 * responseEvent; the get methods wait on it, and each transition to DONE or CANCELED calls
 * notifyAll. Completion calls sessionManager.notifyRequestDone and the CompletionListener only
 * after the monitor is released.
 */
package com.cisco.nm.pal.customhandler.snmp.xmp.async;

import com.cisco.nm.pal.customhandler.snmp.xmp.CompletionListener;
import com.cisco.nm.pal.customhandler.snmp.xmp.impl.SNMPSessionManagerImpl;
import com.cisco.nm.pal.customhandler.snmp.xmp.util.AsyncRequest;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.apache.log4j.Logger;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.Target;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.event.ResponseListener;
import org.snmp4j.smi.Address;

/**
 * Future to represent the result of an asynchronous request.
 */
public class ResponseFuture implements Future<ResponseEvent>, AsyncRequest<Address>,
        ResponseListener
{
    private static final Logger log = Logger.getLogger(ResponseFuture.class);

    private enum State
    {
        /**
         * WAITING before any send, FIRST_TRY after the first send, RETRY after the single resend;
         * DONE and CANCELED are final.
         */
        WAITING, FIRST_TRY, RETRY, DONE, CANCELED;
    }

    /**
     * Lock and condition for state and responseEvent; get and get(timeout) wait on it.
     */
    private final Object monitor = new Object();
    private SNMPSessionManagerImpl sessionManager;
    private Snmp snmp;
    private PDU pdu;
    private Target target;
    private boolean serialized;
    private Object userObject;
    private CompletionListener<ResponseEvent> listener;
    private State state;
    /**
     * Stays null until completion; on cancel it stays null because get throws instead.
     */
    private ResponseEvent responseEvent;

    public ResponseFuture (
            SNMPSessionManagerImpl sessionManager,
            Snmp snmp,
            PDU pdu,
            Target target,
            boolean serialized,
            Object userObject,
            CompletionListener<ResponseEvent> listener)
    {
        this.sessionManager = sessionManager;
        this.snmp = snmp;
        this.pdu = pdu;
        this.target = target;
        this.serialized = serialized;
        this.userObject = userObject;
        this.listener = listener;

        state = State.WAITING;
        responseEvent = null;
    }

    public SNMPSessionManagerImpl getSessionManager()
    {
        return sessionManager;
    }

    public Snmp getSnmp()
    {
        return snmp;
    }

    public PDU getPDU()
    {
        return pdu;
    }

    public Target getTarget()
    {
        return target;
    }

    /**
     * The agent key for this request is the target's transport address.
     */
    public Address getAgentId()
    {
        return target.getAddress();
    }

    public boolean isSerialized()
    {
        return serialized;
    }
    
    public Object getUserObject()
    {
        return userObject;
    }
    
    public CompletionListener<ResponseEvent> getListener()
    {
        return listener;
    }

    /**
     * Send the request; on failure, records an error event and returns false.
     */
    private boolean internalSend()
    {
        try
        {
            // This object is the ResponseListener, so SNMP4J reports the reply or the timeout to
            // onResponse.
            snmp.send (pdu, target, userObject, this);
            return true;
        }
        catch (Exception e)
        {
            // Special-case events generated during send processing
            responseEvent = new ResponseEvent (snmp, null, pdu, null, userObject, e);
            return false;
        }
    }

    private void notifyListener()
    {
        if (listener != null)
        {
            try
            {
                // Listener failures are logged and swallowed so they cannot disturb completion or
                // the caller of start or onResponse.
                listener.onDone(this);
            }
            catch (Throwable t)
            {
                log.error("Error in callback", t);
            }
        }
    }

    /**
     * Must be called in WAITING: it returns false if already cancelled, and throws if started
     * twice. It returns true once the send is handed to SNMP4J, and false when the send itself
     * fails.
     */
    public boolean start()
    {
        synchronized (monitor)
        {
            if (state == State.CANCELED)
                return false;

            if (state != State.WAITING)
                throw new IllegalStateException ("Attempt to initiate request not in waiting state");

            if (internalSend())
            {
                state = State.FIRST_TRY;
                return true;
            }
        
            // Completion due to exception
            state = State.DONE;
            // Wakes threads blocked in get so they see the error event.
            monitor.notifyAll();
        }

        // Runs outside the monitor so that a listener calling get or isDone does not nest inside
        // this lock.
        notifyListener();
        return false;
    }

    public boolean cancel (
            boolean mayInterruptIfRunning)
    {
        boolean didCancel = false;

        try
        {
            synchronized (monitor)
            {
                try
                {
                    // Only an in-flight request has anything to cancel in SNMP4J.
                    if ((state == State.FIRST_TRY) || (state == State.RETRY))
                        snmp.cancel (pdu, this);
                }
                finally
                {
                    // Mark as cancelled even if the SNMP cancel failed
                    if ((state == State.WAITING) ||
                        (state == State.FIRST_TRY) || 
                        (state == State.RETRY))
                    {
                        // CANCELED is set even if snmp.cancel threw; that exception still
                        // propagates after notifyRequestDone runs.
                        state = State.CANCELED;
                        monitor.notifyAll();
        
                        didCancel = true;
                    }
                }
            }
        }
        finally
        {
            if (didCancel)
                sessionManager.notifyRequestDone (this, true);
        }

        // false when the request was already DONE or CANCELED.
        return didCancel;
    }

    public boolean isCancelled()
    {
        synchronized (monitor)
        {
            return (state == State.CANCELED);
        }
    }

    public boolean isDone()
    {
        synchronized (monitor)
        {
            return ((state == State.DONE) || (state == State.CANCELED));
        }
    }

    public ResponseEvent get()
        throws InterruptedException, ExecutionException
    {
        synchronized (monitor)
        {
            // The loop covers spurious wakeups; isDone re-enters the monitor, which Java allows
            // for the owning thread.
            while (!isDone())
                monitor.wait();

            if (isCancelled())
                throw new CancellationException();

            return responseEvent;
        }
    }

    public ResponseEvent get (
            long timeout,
            TimeUnit unit)
        throws InterruptedException, ExecutionException, TimeoutException
    {
        synchronized (monitor)
        {
            // Wait against a deadline, so a spurious wakeup waits again for the time remaining.
            long deadline = System.nanoTime() + unit.toNanos (timeout);
            long remaining;
            // Example: with a timeout of 0 the deadline equals the current time, so the loop never
            // waits and an unfinished request throws TimeoutException at once; callbacks that call
            // get(0, ...) rely on the request being done already.
            while (!isDone() && ((remaining = deadline - System.nanoTime()) > 0))
                TimeUnit.NANOSECONDS.timedWait (monitor, remaining);

            if (!isDone())
                throw new TimeoutException();

            if (isCancelled())
                throw new CancellationException();

            return responseEvent;
        }
    }

    public void onResponse (ResponseEvent event)
    {
        // Removes the pending request from Snmp before the state is examined, so the same request
        // does not report again.
        snmp.cancel (event.getRequest(), this);

        boolean hasCompleted = false;

        try
        {
            synchronized (monitor)
            {
                // On the first try, a not-in-time-window report means the cached engine
                // time is stale: drop it and resend once
                if ((state == State.FIRST_TRY) &&
                    SNMPSessionManagerImpl.isNotInWindowReport (event))
                {
                    sessionManager.removeSNMPv3EngineTime (target.getAddress());
    
                    if (internalSend())
                    {
                        // The resend happens at most once: in RETRY, a second not-in-window report
                        // completes the request like any other event.
                        state = State.RETRY;
                        return;
                    }
                }

                // A late event after cancellation or completion is ignored and does not overwrite
                // the outcome.
                if (!isDone())
                {
                    // A confirmed request without a response has timed out
                    if ((pdu.isConfirmedPdu()) && (event.getResponse() == null))
                        sessionManager.handleTimeoutResponse (target.getAddress());

                    responseEvent = event;

                    state = State.DONE;
                    monitor.notifyAll();

                    hasCompleted = true;
                }
     
            }
        }
        finally
        {
            if (hasCompleted)
            {
                try
                {
                    // notifyRequestDone runs first; the nested finally still calls the listener if
                    // it throws.
                    sessionManager.notifyRequestDone (this, false);
                }
                finally
                {
                    notifyListener();
                }
            }
        }
    }
}
