package com.cisco.nm.pal.cli.transport.tl1comm;

import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.session.CliSessionDescription;
import com.cisco.nm.pal.cli.session.tl1.TL1CliCredentials;
import com.cisco.nm.pal.cli.session.tl1.message.TL1AutonomousMessage;
import com.cisco.nm.pal.cli.transport.CliTransportCommunicator;
import com.cisco.nm.pal.cli.transport.CliTransportCommunicatorCallback;
import com.cisco.nm.pal.cli.transport.CliTransportCommunicatorCharBuffer;
import com.cisco.nm.pal.cli.transport.CliTransportProviderAsync;
import com.cisco.nm.pal.cli.transport.CliTransportProviderAsyncNotificationCallback;
import com.cisco.nm.pal.cli.transport.CliTransportThreadServices;
import com.cisco.nm.pal.cli.transport.expect.tl1.TL1Expect;
import com.cisco.nm.run.threadpool.PriorityQueueThreadPool;

import java.util.LinkedList;
import java.util.List;

//
// Commmunicator class dealing with TL1 autonomous messages
// 
public class TL1Communicator extends CliTransportCommunicator implements TL1AutonomousMessageProviderFilterCallback {

    // The User who wants to receive 'read' callbacks
    private TL1CommunicatorAutonomousCallback tl1AutonomousCallback;

    // In TL1 mode, this is interposed between the Provider() and the user of the Provider().
    private TL1AutonomousMessageProviderFilter providerFilter;

    // Used by "getSessionUniqueCTag()"
    private Integer ctagIndex = 1;

    // Used to batch up calls, then send them.
    private List<TL1AutonomousMessage> batchedAutonomousMessages = new LinkedList<TL1AutonomousMessage>();
    /**
     * Guarded by the batchedAutonomousMessages lock; true while a relay is scheduled or running,
     * so at most one relay drains the batch at a time.
     */
    private boolean relayRunning = false;

    //
    // Create a new TL1 Communicator instance for use by a TL1 session
    // 
    public TL1Communicator(
            CliTransportCommunicatorCallback connectionCallback,    
            CliTransportThreadServices       threadServices,
            CliSessionDescription            cliSession,
            CliTransportProviderAsync        sessionTransport,
            TL1CliCredentials                credentials) throws CliException
    {
        // Do super class initialization..
        super(connectionCallback,threadServices,cliSession,credentials,sessionTransport);
    }

    // Routine for scheduling the relay of output messages
    private void scheduleRelay() {

        // If the current thread belongs to the global thread pool.. execute the task directly..
        if (getSessionRunner().getGlobalThreadPool().ownsThread(Thread.currentThread())) {
            // Runs inline on pool threads rather than queuing another task from inside the pool.
            relayOutputMessages();
            return;
        }

        // Otherwise schedule the relay on the global thread pool.
        getSessionRunner().getGlobalThreadPool().execute(new PriorityQueueThreadPool.PriorityRunnable() {
            public void run() {
                relayOutputMessages();
            }

            public int getThreadPriority() {
                return TL1Communicator.this.getPriority();
            }
        });
    }

    // Routine for relaying messages to the user.
    private void relayOutputMessages() {
        boolean performRelay;
        do {
        // Retrieve the batch of calls to handle.
        List<TL1AutonomousMessage> nextOutputMsgBatch = new LinkedList<TL1AutonomousMessage>();
        // The batch is copied and cleared under its lock, so producers can keep adding while
        // callbacks run outside that lock.
        synchronized (batchedAutonomousMessages) {
            nextOutputMsgBatch.addAll(batchedAutonomousMessages);
            batchedAutonomousMessages.clear();
        }

        // With the retrieved lists, call the functions.
        synchronized (this) {
            for (TL1AutonomousMessage tl1AutonomousMessage : nextOutputMsgBatch) {
                if (tl1AutonomousCallback != null) {
                    tl1AutonomousCallback.readAutonomous(tl1AutonomousMessage);
                }
            }
        }

        // Detect if another pass must be run.. if necessary.
        performRelay = false;
        // Messages added during delivery saw relayRunning still true and did not schedule a relay,
        // so this check must run another pass for them; clearing the flag under the same lock
        // avoids losing a message.
        synchronized (batchedAutonomousMessages) {
            if (!batchedAutonomousMessages.isEmpty()) {
                performRelay = true;
            } else {
                relayRunning = false;
            }
        }

        } while (performRelay);
    }

    // 
    // Allow users of this class to set a callback for "read" operations
    // 
    public synchronized void setAutonomousCallback(TL1CommunicatorAutonomousCallback tl1AutonomousCallback){
        this.tl1AutonomousCallback = tl1AutonomousCallback;
        if (tl1AutonomousCallback == null) {
            getProvider().setNotificationCallback(null);
            providerFilter = null;
        } else {
            // A new filter is created on each non-null set, and it replaces any notification
            // callback the earlier filter carried.
            providerFilter = new TL1AutonomousMessageProviderFilter(getCliSession(),(CliTransportCommunicatorCharBuffer)getBuffer(),this);
            getProvider().setNotificationCallback(providerFilter);
        }
    }

    // The "notificationCallback" given to the CliTransportCommunicator uses
    // a special provider filter that interposes between the transport and
    // the communicator.  We must propagate setting the notificationCallback
    // down to that provider filter.
    public void setNotificationCallback(CliTransportProviderAsyncNotificationCallback notificationCallback) {
        if (providerFilter != null) {
            providerFilter.setNotificationCallback(notificationCallback);
        } else {
            super.setNotificationCallback(notificationCallback);
        }
    }

    //
    // Return the TL1 Credentials associated with this instance.
    //
    public TL1CliCredentials getTL1Credentials() {
        return (TL1CliCredentials) super.getCliCredentials();
    }

    //
    // Get a unique CTAG to use for this TL1 session.
    // The CTAG is 'p' followed by the index, zero-padded to at least five digits.
    // Example: p00001, p00002, p00003, ... p10000, p10001, p10002, .... etc
    //
    public String getSessionUniqueCTag() {
        String indexString = Integer.toString(ctagIndex);
        ctagIndex++;
        StringBuffer buf = new StringBuffer("p");
        // Pads to six characters in total, e.g. index 42 gives "p00042"; indexes with five or more
        // digits get no padding, e.g. 123456 gives "p123456".
        while (buf.length() + indexString.length() < 6) {
            buf.append("0");
        }
        buf.append(indexString);
        return buf.toString();
    }

    public TL1Expect createTL1Expect() {
        TL1Expect expect = new TL1Expect(0);
        return expect;
    }

    /**
     * Messages that arrive while no autonomous callback is set are dropped, not queued.
     */
    public void autonomousMessageReceived(TL1AutonomousMessage tl1AutonomousMessage) {
        if (tl1AutonomousCallback != null) {
            boolean performRelay = false;
            synchronized (batchedAutonomousMessages) {
                batchedAutonomousMessages.add(tl1AutonomousMessage);
                // Only the caller that flips relayRunning schedules a relay; later arrivals just
                // join the batch.
                if (!relayRunning) {
                    relayRunning = true;
                    performRelay = true;
                }
            }
            if (performRelay) {
                scheduleRelay();
            }
        }
    }

    /**
     * Reached only when the filter has no downstream notification callback.
     */
    public void autonomousMessageTransportDisconnected() {
        if (tl1AutonomousCallback != null) {
            tl1AutonomousCallback.readFailed(getCliCredentials().buildException(
                    CliException.CliErrorCode.ERROR_TL1, "Transport disconnected."));
        }
    }

}
