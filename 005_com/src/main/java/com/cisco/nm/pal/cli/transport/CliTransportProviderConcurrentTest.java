package com.cisco.nm.pal.cli.transport;

import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.CliException.CliErrorCode;
import com.cisco.nm.pal.cli.runner.CliCredentials;
import com.cisco.nm.pal.cli.session.CliSessionDescription;
import com.cisco.nm.pal.cli.transport.DeviceStateMachine.DeviceStateMachineException;
import com.cisco.nm.util.StringUtilities;

import java.nio.charset.Charset;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.w3c.dom.Document;

/**
 * This class is used in unit tests to stress test device and connection 
 * management code.  It is a concurrency test where the number of connections 
 * sent to each host is tracked and available through static methods.
 * 
 * This is an asynchronous connection, that needs a thread to process the 
 * background reading and notifying of callbacks.  When there is a thread, 
 * there is the problem of proper thread shutdown which is managed by the start 
 * and stop methods.
 */
public class CliTransportProviderConcurrentTest extends CliTransportProviderAsync {
    
    public static final String NAME = "concurrentTest";

    /**
     * Object that tracks host specific information about concurrent connections
     * and active state machines.
     */
    private static class HostInformation {
        /**
         * Every transport currently connected to this host; the set size is what
         * maximumConnections samples.
         */
        Set<CliTransportProviderConcurrentTest> concurrentConnections = new HashSet<CliTransportProviderConcurrentTest>();
        /**
         * Highest concurrentConnections size seen since the last clear(); it never decreases on
         * disconnect.
         */
        int maximumConnections = 0;
        /**
         * Total connect calls for the host; disconnects do not lower it.
         */
        int numberConnections = 0;
        /**
         * Shared across all connections to the host, so connect() locks on it while parsing.
         */
        Document stateMachineDocument = null;
    }
    
    // This hash map keys off host name and returns stats about the hosts
    private static ConcurrentHashMap<String, HostInformation> hostInformation = 
        new ConcurrentHashMap<String, HostInformation>();

    /**
     * Boolean value that controls the randomness of the responses.  When it is 
     * turned off, the whole output buffer is delivered at once and without delay.
     */
    private static boolean useRandomResults = true;
    
    /**
     * Keyed by thisId; only transports in this map are polled by the reader thread, from start()
     * until stop().
     */
    private static ConcurrentHashMap<Integer, CliTransportProviderConcurrentTest> activeTransports =
        new ConcurrentHashMap<Integer, CliTransportProviderConcurrentTest>();
    
    /**
     * Static variable that tracks the timeout value send to the connect method
     * of this transport.
     */
    private static long lastTimeoutValueSentToConnect = -1;
    
    /**
     * Transport Id used to allocate each transport instance a unique value.
     * This id is used to add / remove them from the activeTransports hash map.
     */
    private static AtomicInteger idAllocator = new AtomicInteger(0);
    
    /**
     * Boolean values used to spawn and terminate a thread to read state machine
     * data.  That will then notify connections of data in their buffers.
     */
    private static volatile boolean threadStarted = false;
    /**
     * Set by the reader thread on exit; stopThread() polls it and resets it so a later start can
     * run again.
     */
    private static volatile boolean threadFinished = false;

    /**
     * A single 0x03 (Ctrl-C) byte also ends a command in write().
     */
    private static byte[] ctrlcbytes = { 0x03 };
    
    /**
     * State machine simulating the device for this connection.
     */
    private DeviceStateMachine deviceStateMachine;

    /**
     * Flag to track a connection.
     */
    private boolean connected = false;

    /**
     * Transport id and delay value used to slow down processing for the thread so 
     * that it will display the randomness properly.
     */
    private int thisId = idAllocator.incrementAndGet();
    /**
     * Counts reader-thread passes to skip before this transport delivers more data; each skipped
     * pass still reports activity.
     */
    private int delay = 0;
    
    // Attributes to track the current connection
    private String hostName;
    /**
     * Simulated device output, filled by the state machine and echo, drained by the reader thread;
     * it is also the lock for both buffers.
     */
    private StringBuffer outBuffer = new StringBuffer();
    /**
     * Accumulates written text until a newline, carriage return or Ctrl-C ends a command.
     */
    private StringBuffer inBuffer = new StringBuffer();
    private CliCredentials credentials;
    private CliTransportProviderAsyncNotificationCallback notificationCallback;
    private CliTransportCommunicatorBuffer buffer;

    /**
     * Method that starts the shared reader thread if it is not running.  The 
     * thread serves the global list of active transports that will need 
     * notification of data.
     * 
     * @param threadServices Object used to allocate threads from a pool
     */
    private static void startTransportThread(CliTransportThreadServices threadServices) {
        // Checked outside the lock and rechecked inside it, so two callers racing here cannot
        // both submit a reader task.
        if (!threadStarted) {
            synchronized (CliTransportProviderConcurrentTest.class) {
                if (threadStarted) {
                    return;
                }
                // Set before execute so a repeated call in this thread skips the start.
                threadStarted = true;
                threadServices.getThreadPoolSyncTransport().execute(new Runnable() {
                    @Override
                    public void run() {
                        processReaders();
                    }
                });
            }
        }
    }
    
    /**
     * Method to terminate the thread.  This has extra code to wait for the 
     * thread to actually die.
     */
    public static void stopThread() {
        // Holding the class lock for the whole wait keeps startTransportThread callers that reach
        // the lock from submitting a new thread until the old one has exited.
        synchronized (CliTransportProviderConcurrentTest.class) {
            if (threadStarted) {
                threadStarted = false;
                // Waits in 10 ms steps until processReaders has left its loop; an interrupt is
                // swallowed and the wait continues.
                while (!threadFinished) {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException ex) {
                    }
                }
                // Reset so the next stop waits for the next thread instead of returning at once.
                threadFinished = false;
            }
        }
    }
    
    /**
     * Method that will process a thread and notify interested connections of 
     * incoming data.
     */
    private static void processReaders() {
        while (threadStarted) {
            try {
                // Sleeps 1 ms only when no transport had data, so a busy pass loops again straight
                // away.
                boolean delay = true;
                for (CliTransportProviderConcurrentTest test : activeTransports.values()) {
                    if (test.processOutBuffer()) {
                        delay = false;
                    }
                }
                if (delay) {
                    try {
                        Thread.sleep(1);
                    } catch (InterruptedException ex) {
                    }
                }
                
            } catch (Throwable ex) {
                // nothing
            }
        }
        // Reached only after stopThread cleared threadStarted; this releases its wait.
        threadFinished = true;
    }

    /**
     * Static method exposed to return the maximum number of connections made 
     * to a host.
     * 
     * @param hostName Name of host
     * @return Maximum number of connections made to host
     */
    public static Integer getMaximumConnections(String hostName) {
        HostInformation result = hostInformation.get(hostName);
        // A host never seen reports 0 instead of null.
        return result == null ? 0 : result.maximumConnections;
    }

    /**
     * Static method to return the number of connections made to a host.
     * 
     * @param hostName Name of host
     * @return Number of connections made to the host
     */
    public static Integer getNumberConnections(String hostName) {
        HostInformation result = hostInformation.get(hostName);
        return result == null ? 0 : result.numberConnections;
    }
    
    /**
     * Method to return the last value sent to the connection method.
     * 
     * @return Timeout value sent on last connect
     */
    public static long getLastTimeoutValueSentToConnect() {
        return lastTimeoutValueSentToConnect;
    }
    
    /**
     * Method used to set whether random results will turned on for processing 
     * the state machine.
     * 
     * @param useRandomRes Boolean value used to set the random results flag
     */
    public static void setUseRandomResults(boolean useRandomRes) {
        useRandomResults = useRandomRes;
    }

    /**
     * Static method to clear out all the stats about the concurrent 
     * connections.  Usually called in unit test teardown section.
     */
    public static void clear() {
        // Marks every tracked transport disconnected so the reader thread stops delivering to it
        // and a later disconnect does not touch the emptied map.
        for (Map.Entry<String, HostInformation> entry : hostInformation.entrySet()) {
            for (CliTransportProviderConcurrentTest test : entry.getValue().concurrentConnections) {
                test.connected = false;
            }
        }
        // Resets all counts and state machine documents; later connects create fresh entries.
        hostInformation.clear();
    }
    
    /**
     * Return the tracking object for a given hostname.
     * @param hostName Name of host where object is keyed off
     * @return HostInformation object with all stats about the host
     */
    public static HostInformation getOrCreateHostInformation(String hostName) {
        HostInformation information = null;
        // Locks the map so two threads cannot each create and put an entry for the same host,
        // which would make counts split across two objects.
        synchronized (hostInformation) {
            information = hostInformation.get(hostName);
            if (information == null) {
                information = new HostInformation();
                hostInformation.put(hostName, information);
            }
        }
        return information;
    }

    /**
     * Static method to set the Document containing the state machine.  This is 
     * used to track state machines for each host.
     * 
     * @param hostNameParm String containing the hostName
     * @param deviceStateMachineDocument XML document for the state machine
     */
    public static void setStateMachineDocumentForHostName(String hostNameParm, Document deviceStateMachineDocument) {
        HostInformation information = getOrCreateHostInformation(hostNameParm);
        information.stateMachineDocument = deviceStateMachineDocument;
    }
    
    @Override
    public void setNotificationCallback(CliTransportProviderAsyncNotificationCallback callbackParm) {
        this.notificationCallback = callbackParm;
    }

    /**
     * Records the device timeout of the current credentials.
     */
    @Override
    public void updateCredentials(CliTransportThreadServices reactorParm, CliSessionDescription cliSession,
            CliCredentials credentialsParm) {
        // Reads the timeout from the credentials passed in.
        try
        {
            lastTimeoutValueSentToConnect = credentialsParm.getDeviceTimeout();
        }
        catch (CliException cliX) { }
    }
    
    @Override
    public void start(CliTransportProviderAsyncLifeCycleCallback callback, CliTransportThreadServices reactorParm,
            CliSessionDescription cliSession, CliCredentials credentialsParm, CliTransportCommunicatorBuffer buffer) {
        // Registering before the thread starts lets the first pass of the reader thread see this
        // transport.
        activeTransports.put(thisId, this);
        startTransportThread(reactorParm);
        callback.startSuccess();
    }

    @Override
    public void connect(CliTransportProviderAsyncConnectionCallback callback, CliTransportThreadServices reactorParm,
            CliSessionDescription cliSession, CliCredentials credentialsParm, CliTransportCommunicatorBuffer bufferParm) {
        
        this.buffer = bufferParm;
        
        try {
            // Make a connection to a supplied host
            hostName = credentialsParm.getHost();
            connected = true;
            credentials = credentialsParm;
            
            // Recorded for every connect so tests can check the timeout passed in.
            lastTimeoutValueSentToConnect = credentials.getDeviceTimeout();
            
            // Get the concurrent connections for the current device
            HostInformation information = getOrCreateHostInformation(hostName);
            // concurrentConnections is a plain HashSet, so add, size and count must happen under
            // the host lock.
            synchronized (information) {
                information.concurrentConnections.add(this);
                // Example: with 2 connections open, a third raises the maximum to 3; it stays 3
                // after they close.
                information.maximumConnections = Math.max(information.maximumConnections, information.concurrentConnections.size()); 
                ++information.numberConnections;
            }
            
            synchronized (outBuffer) {
                // Discards output left from a previous connection on this instance.
                outBuffer.delete(0, outBuffer.length());
            }
            
            // Read the state machine document and create an object to run it
            Document document = information.stateMachineDocument;
            if (document != null) {
                try {
                    // The document is shared by all connections to the host, so parsing is
                    // serialized on it.
                    synchronized (document) {
                        deviceStateMachine = DeviceStateMachine.parseStateMachine(document.getDocumentElement());
                    }
                } catch (Exception ex) {
                    // A bad document fails the connect through the callback rather than falling
                    // back to the default device.
                    throw credentials.buildException(CliErrorCode.ERROR_CONNECTION, "Unable to init state machine for device " + hostName, ex);
                }
                // A reused instance keeps the previous state machine, so this check only catches a
                // null on first parse.
                if (deviceStateMachine == null) {
                    throw credentials.buildException(CliErrorCode.ERROR_CONNECTION, "State machine was null for device " + hostName);
                }
            }
            
            // No state machine if we got here
            if (deviceStateMachine == null) {
                // Without a per-host document, a default simulated IOS device is used.
                deviceStateMachine = DeviceStateMachine.createIOSDevice();
            }
            // Starting writes the initial device output into outBuffer for the reader thread to
            // deliver.
            deviceStateMachine.start(outBuffer, hostName);

        } catch (CliException cli) {
            internalDisconnect();
            callback.connectionFailure(cli);
            return;
        }

        callback.connectionSuccess();
    }

    @Override
    public void stop(CliTransportProviderAsyncLifeCycleCallback callback) {
        // Removes only if the mapped value is this instance.
        activeTransports.remove(thisId, this);
        callback.stopSuccess();
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    public void disconnect(CliTransportProviderAsyncConnectionCallback callback) {
        internalDisconnect();
        callback.disconnectSuccess();
    }
    
    private void internalDisconnect() {
        // Guard keeps a double disconnect or one after clear() from reaching the host map.
        if (connected) {
            // Simply take the connection out of the concurrent connections set
            HostInformation information = getOrCreateHostInformation(hostName);
            synchronized (information) {
                information.concurrentConnections.remove(this);
            }
        }
        connected = false;
    }

    /**
     * This method will move the data from the output buffer to the connections 
     * main buffer.  It returns false if there are no data moved, and true if 
     * there are any data moved.  This is used to determine if a small delay 
     * should occur in the transport thread.
     * 
     * @return Whether data are returned.
     */
    private boolean processOutBuffer() {
        
        // No delivery until connect has run and a callback is set; the reader thread then treats
        // this transport as idle.
        if (!connected || (notificationCallback == null)) {
            return false;
        }
        
        synchronized (outBuffer) {
            
            if (outBuffer.length() == 0) {
                return false;
            }
            
            // Returning true here keeps the reader thread from sleeping while a transport is
            // pacing itself.
            if (delay > 0) {
                delay--;
                return true;
            }
            
            // Move a randomized amount of data
            int len = outBuffer.length();
            if ((len > 1) && useRandomResults) {
                // Random length is in 0..len-1; zero moves nothing this pass and the data waits
                // for the next one. Example: len 40 gives 0 to 39 characters.
                len = Math.min(len, (int) (Math.random() * len));
            }
            
            if (len > 0) {
                // Move data from out buffer to incoming buffer for state machine
                String result = outBuffer.substring(0, len);
                outBuffer.delete(0, len);
                
                byte[] bytes = StringUtilities.stringAsUTF8Bytes(result);
                buffer.addToBuffer(bytes, bytes.length);
                
                // Set up a thread delay to slow down the processing
                if (useRandomResults) {
                    // Waits 10 to 19 reader passes before the next chunk so partial output is seen
                    // by callers.
                    this.delay = 10 + (int) (Math.random() * 10);
                }
                // Called while holding outBuffer, so the callback must not block on another thread
                // that writes to this transport.
                notificationCallback.transportDataAvailable();

                return true;
            }
            else {
                return false;
            }
        }
    }

    @Override
    public void write(CliTransportProviderAsyncWriteCallback callback, byte[] data) {
        
        try {
            if (!connected) {
                // Uses credentials from the last connect, so a write before any connect fails with
                // a null reference instead.
                throw credentials.buildException(CliErrorCode.ERROR_CONNECTION_CLOSED, "Connection closed");
            }
            synchronized (outBuffer) {
                boolean commandTerminated = false;
                // Decoded as UTF-8, matching the encoding used on delivery.
                String input = new String(data, Charset.forName("UTF-8"));
                
                inBuffer.append(input);
                // Echo goes out before the command's response, as a terminal would show it.
                if (deviceStateMachine.isEcho()) {
                    outBuffer.append(input);
                }
                
                if (inBuffer.length() > 0 ) {
                    // Only the last character ends a command, so text after a newline in one write
                    // waits for the next terminator.
                    String lastChar = inBuffer.substring(inBuffer.length() - 1, inBuffer.length());                
                    
                    if (lastChar.equals("\n") || lastChar.equals("\r") || lastChar.equals(new String(ctrlcbytes)) )
                    {
                        //This block of input valid.
                        commandTerminated = true;
                    }
                }
                
                if (commandTerminated) {
                    
                    String totalInput = inBuffer.toString();
                    
                    // Cleared before processing so a state machine error does not replay the same
                    // command next time.
                    inBuffer.delete(0, inBuffer.length());
                    
                    // Trimming drops the terminator and surrounding spaces before matching.
                    String command = totalInput.trim();
                    String nextStateID = null;
                    
                    try {
                        nextStateID = deviceStateMachine.processCommand(command,null, outBuffer);
                    } catch (DeviceStateMachineException stateMachineEx) {
                        throw credentials.buildException(CliErrorCode.ERROR_CONNECTION, "State machine error", stateMachineEx);
                    }
                    
                    // The state id "disconnect" closes the connection; the write still reports
                    // neither success nor failure.
                    if (nextStateID != null && nextStateID.equals("disconnect"))
                    {
                        internalDisconnect();
                        return;
                    }
                }
            }
        } catch (CliException ex) {
            callback.writeFailure(ex);
            return;
        }
        callback.writeSuccess();
    }

    @Override
    public String getNewlineSequence() {
        return "\r\n";
    }
    
}
