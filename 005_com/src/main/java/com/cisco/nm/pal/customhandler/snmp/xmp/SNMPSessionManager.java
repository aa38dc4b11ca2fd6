package com.cisco.nm.pal.customhandler.snmp.xmp;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.Future;

import org.snmp4j.MessageDispatcher;
import org.snmp4j.PDU;
import org.snmp4j.Target;
import org.snmp4j.TimeoutModel;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.smi.Address;
import org.snmp4j.util.PDUFactory;
import org.snmp4j.util.TableUtils;

/**
 * Provides general SNMP operation support
 * <p>
 * This interface supports sending and receiving SNMP requests and responses in an SNMP
 * version-independent fashion. It also contains methods that provide some additional
 * version-specific operations such as SNMPv3 user credential maintenance and SNMPv3 target creation.
 * <p>
 * Requests can be sent either synchronously or asynchronously. Asynchronous requests return a
 * <code>Future</code> and optionally notify a <code>CompletionListener</code> on completion.
 *
 * @see CompletionListener
 * @see ResponseEvent
 */
public interface SNMPSessionManager
{
    /**
     * Enumeration of supported SNMP timeout model types
     *
     */
    public enum TimeoutModelType
    {
        /**
         * Values a caller can choose between; UNKNOWN is listed alongside the two models.
         */
        EXPONENTIAL,
        CONSTANT,
        UNKNOWN
    }

    /**
     * Enumeration of supported PDU types
     *
     */
    public enum RequestPDUType
    {
        GET, GETNEXT, GETBULK, SET, TRAP, INFORM
    }

    /**
     * Enumeration of SNMPv3 engine unreachable actions
     *
     */
    public enum V3EngineUnreachableAction
    {
        /**
         * NONE leaves the cached engine data in place; the other two clear only the engine time,
         * or both the engine ID and the engine time.
         */
        NONE,
        REMOVE_ENGINE_TIME,
        REMOVE_ENGINE
    }

    /**
     * Start the session manager
     * 
     * @throws IOException
     */
    public void start() throws IOException;

    /**
     * Stop the session manager
     */
    public void stop() throws IOException;

    /**
     * Get the current SNMP timeout model
     * 
     * @return The current SNMP timeout model
     */
    public TimeoutModel getTimeoutModel();

    /**
     * Change the current SNMP timeout model
     * 
     * @param timeoutModel The SNMP timeout model to use
     */
    public void setTimeoutModel(TimeoutModel timeoutModel);

    /**
     * @return An exponential timeout model
     */
    public TimeoutModel getExponentialTimeoutModel();

    /**
     * @return A constant timeout model
     */
    public TimeoutModel getConstantTimeoutModel();
    
    /**
     * @return The current SNMP maxRetryTimeout value
     */
    public long getMaxRetryTimeout();

    /**
     * Set the SNMP maxRetryTimeout value
     * 
     * @param maxRetryTimeout
     */
    public void setMaxRetryTimeout(long maxRetryTimeout);

    /**
     * Get the current state of request serialization
     * 
     * @return True if requests are currently being serialized
     */
    public boolean getSerializeRequests();

    /**
     * Change the current state of request serialization
     * 
     * @param serializeRequests True indicates that subsequent requests should be serialized
     */
    public void setSerializeRequests(boolean serializeRequests);

    /**
     * @return Whether TCP is currently being used as the transport protocol
     */
    public boolean isTcpEnabled();
    
    /**
     * Get the configured number of dispatcher threads.
     * 
     * @return The configured number of dispatcher threads
     */
    public int getNumDispatcherThreads();

    /**
     * Get the configured maximum number of asynchronous requests which can be in progress.
     * 
     * @return The configured maximum number of asynchronous requests which can be in progress
     */
    public int getMaxAsyncRequests();

    /**
     * Get the configured size of the UDP receive buffer.
     * 
     * @return The configured size of the UDP receive buffer
     */
    public int getUdpReceiveBufferSize();

    /**
     * Get the current SNMPv3 engine unreachable action setting.
     * 
     * @return The current SNMPv3 engine unreachable action setting
     */
    public V3EngineUnreachableAction getV3EngineUnreachableAction();

    /**
     * Set the SNMPv3 engine unreachable action.
     * 
     * @param action
     *            The desired engine unreachable action
     */
    public void setV3EngineUnreachableAction(
            V3EngineUnreachableAction action);

    /**
     * Add the configured message processing models to a <code>MessageDispatcher</code>.
     * 
     * @param dispatcher
     *            The dispatcher with which to register the message processing models
     */
    public void populateMessageProcessingModels(
            MessageDispatcher dispatcher);

    /**
     * Send a synchronous SNMP request and wait for the response
     * 
     * @param pdu
     *            The PDU to send to the agent
     * @param target
     *            The target agent
     * @return A <code>ResponseEvent</code> containing the response PDU from the agent
     * @throws IOException
     *             If an I/O exception occurs during processing
     */
    public ResponseEvent sendPDU(
            PDU pdu,
            Target target)
        throws IOException;

    /**
     * Send a synchronous SNMP request and wait for the response
     * 
     * @param pdu
     *            The PDU to send to the agent
     * @param target
     *            The target agent
     * @param isSerialized
     *            If true, the request is serialized
     * @return A <code>ResponseEvent</code> containing the response PDU from the agent
     * @throws IOException
     *             If an I/O exception occurs during processing
     */
    public ResponseEvent sendPDU(
            PDU pdu,
            Target target,
            boolean isSerialized)
        throws IOException;

    /**
     * Send an asynchronous SNMP request
     * 
     * @param pdu
     *            The PDU to send to the agent
     * @param target
     *            The target agent
     * @param userObject
     *            A user object to be stored in the returned <code>ResponseEvent</code> object
     * @param listener
     *            An optional completion listener
     * @return A <code>Future</code> instance that represents the in-progress asynchronous request
     */
    public Future<ResponseEvent> sendPDU(
            PDU pdu,
            Target target,
            Object userObject,
            CompletionListener<ResponseEvent> listener);

    /**
     * Send an asynchronous SNMP request
     * 
     * @param pdu
     *            The PDU to send to the agent
     * @param target
     *            The target agent
     * @param isSerialized
     *            If true, the request is serialized
     * @param userObject
     *            A user object to be stored in the returned <code>ResponseEvent</code> object
     * @param listener
     *            An optional completion listener
     * @return A <code>Future</code> instance that represents the in-progress asynchronous request
     */
    public Future<ResponseEvent> sendPDU(
            PDU pdu,
            Target target,
            boolean isSerialized,
            Object userObject,
            CompletionListener<ResponseEvent> listener);

    /**
     * Get an SNMP4J <code>TableUtils</code> object.
     * 
     * @return A <code>TableUtils</code> instance
     */
    @Deprecated
    public TableUtils getTableUtils();

    /**
     * Get an SNMP4J <code>TableUtils</code> object.
     * 
     * @param pduFactory
     *            The <code>PDUFactory</code> that this <code>TableUtils</code> object will use to
     *            create its <code>PDU</code> objects
     * @return A <code>TableUtils</code> instance
     */
    @Deprecated
    public TableUtils getTableUtils(
            PDUFactory pduFactory);

    /**
     * Get an SNMP4J <code>TableUtils</code> object for a target agent.
     * 
     * @param target
     *            An SNMPv1, SNMPv2c, or SNMPv3 target
     * @return A <code>TableUtils</code> instance
     */
    public TableUtils getTableUtils(
            Target target);

    /**
     * Get an SNMP4J <code>TableUtils</code> object for a target agent.
     * 
     * @param target
     *            An SNMPv1, SNMPv2c, or SNMPv3 target
     * @param pduFactory
     *            The <code>PDUFactory</code> that this <code>TableUtils</code> object will use to
     *            create its <code>PDU</code> objects
     * @return A <code>TableUtils</code> instance
     */
    public TableUtils getTableUtils(
            Target target,
            PDUFactory pduFactory);

    /**
     * Remove the cached SNMPv3 engine ID and engine time for a particular agent.
     * 
     * @param agentAddress
     *            The agent address
     */
    public void removeSNMPv3Engine(
            Address agentAddress);

    /**
     * Remove the cached SNMPv3 engine time for a particular agent.
     * 
     * @param agentAddress
     *            The agent address
     */
    public void removeSNMPv3EngineTime(
            Address agentAddress);

    /**
     * Remove SNMPv3 user credentials for an agent.
     * 
     * @param agentAddress
     *            An agent address
     * @param userName
     *            The <i>securityName</i> (in SNMP4J) of the user whose credentials are being
     *            removed
     */
    public void removeSNMPv3User(
            Address agentAddress,
            String userName);

    /**
     * Update SNMPv3 user credentials for an agent.
     * 
     * @param agentAddress
     *            The address of the agent to which these credentials apply
     * @param credentials
     *            The new SNMPv3 user credentials
     * @return True if old credentials existed
     */
    @Deprecated
    public boolean updateSNMPv3UserCredentials(
            Address agentAddress,
            SNMPv3UserCredentials credentials);

    /**
     * Create an SNMPv1 target
     * 
     * @param address
     *            The SNMPv1 agent address
     * @param community
     *            The community string to be used in the creation of this target
     * @param timeout
     *            The SNMP timeout value (in milliseconds)
     * @param retries
     *            The SNMP retry count
     * @return An SNMPv1 target
     */
    public Target createSNMPv1Target(
            Address address,
            String community,
            long timeout,
            int retries);

    /**
     * Create an SNMPv2c target
     * 
     * @param address
     *            The SNMPv2c agent address
     * @param community
     *            The community string to be used in the creation of this target
     * @param timeout
     *            The SNMP timeout value (in milliseconds)
     * @param retries
     *            The SNMP retry count
     * @return An SNMPv2c target
     */
    public Target createSNMPv2cTarget(
            Address address,
            String community,
            long timeout,
            int retries);

    /**
     * Create an SNMPv3 target
     * 
     * @param address
     *            The SNMPv3 agent address
     * @param credentials
     *            The SNMPv3 user credentials
     * @param timeout
     *            The SNMP timeout value (in milliseconds)
     * @param retries
     *            The SNMP retry count
     * @return An SNMPv3 target
     * @throws IOException
     *             If an error occurs during creation of the target
     */
    public Target createSNMPv3Target(
            Address address,
            SNMPv3UserCredentials credentials,
            long timeout,
            int retries)
        throws IOException;

    /**
     * Create an SNMPv3 target asynchronously
     * 
     * @param address
     *            The SNMPv3 agent address
     * @param credentials
     *            The SNMPv3 user credentials
     * @param timeout
     *            The SNMP timeout value (in milliseconds)
     * @param retries
     *            The SNMP retry count
     * @param listener
     *            An optional completion listener
     * @return A <code>Future</code> instance that represents the in-progress asynchronous request
     */
    public Future<Target> createSNMPv3Target (
            Address address,
            SNMPv3UserCredentials credentials,
            long timeout,
            int retries,
            CompletionListener<Target> listener);

    /**
     * Create an SNMP4J PDU with appropriate fields set for an agent represented by this target
     * 
     * @param target The target agent
     * @param requestType The requested request type
     * @return A PDU instance for sending to the agent represented by the target
     */
    public PDU createPDUFromTarget (
            Target target,
            RequestPDUType requestType);

    /**
     * Create a <code>GETBULK</code> PDU from a <code>Target</code> with
     * the specified non-repeaters and max-repetitions values
     * 
     * @param target The target agent
     * @param nonRepeaters The PDU non-repeaters attribute
     * @param maxRepetitions The PDU max-repetitions attribute
     * @return The generated <code>PDU</code> object
     */
    public PDU createGetBulkPDUFromTarget (
            Target target,
            int nonRepeaters,
            int maxRepetitions);

    /**
     * Retrieve an agent's SNMPv3 engine ID
     * 
     * @param agentAddress The agent address
     * @param timeout The SNMP timeout value (in milliseconds)
     * @param retries The SNMP retry count
     * @param forceDiscovery If true, the cache is bypassed; otherwise the cache is checked first
     * @return The SNMPv3 engine ID for this agent
     * @throws IOException If an error occurs during processing
     */
    public byte[] getSNMPv3EngineID (
            Address agentAddress,
            long timeout,
            int retries,
            boolean forceDiscovery)
        throws IOException;

    /**
     * Retrieve an agent's SNMPv3 engine ID asynchronously
     * 
     * @param agentAddress The agent address
     * @param timeout The SNMP timeout value (in milliseconds)
     * @param retries The SNMP retry count
     * @param forceDiscovery If true, the cache is bypassed; otherwise the cache is checked first
     * @param listener An optional completion listener
     * @return A <code>Future</code> instance that represents the in-progress asynchronous request
     */
    public Future<byte[]> getSNMPv3EngineID (
            Address agentAddress,
            long timeout,
            int retries,
            boolean forceDiscovery,
            CompletionListener<byte[]> listener);

    /**
     * Retrieve an agent's SNMPv3 engine ID if it currently exists in the cache
     * 
     * @param agentAddress The agent address
     * @return The SNMPv3 engine ID for this agent or null if it is not currently cached
     */
    public byte[] getSNMPv3EngineID (
            Address agentAddress);

    /**
     * Ping a <code>Target</code> with a <code>SysUpTime</code> request
     * 
     * @param target The target to ping
     * @return True if the target answered the request
     * @throws IOException If an error occurs during processing
     */
    public boolean pingSysUpTime (
            Target target)
        throws IOException;

    /**
     * Ping a <code>Target</code> with a <code>SysUpTime</code> request asynchronously
     * 
     * @param target The target to ping
     * @param listener An optional completion listener
     * @return A <code>Future</code> that represents the in-progress asynchronous request
     */
    public Future<Boolean> pingSysUpTime (
            Target target,
            CompletionListener<Boolean> listener);

    /**
     * Set an agent's maximum allowed number of concurrent requests.
     * 
     * @param agentAddress The address of this agent
     * @param maxConcurrentRequests The desired maximum number of concurrent requests
     */
    public void setMaxConcurrentRequests (
            Address agentAddress,
            int maxConcurrentRequests);

    /**
     * Unset an agent's maximum allowed number of concurrent requests.
     * 
     * @param agentAddress The address of this agent
     */
    public void unsetMaxConcurrentRequests (
            Address agentAddress);

    /**
     * Retrieve the maximum number of concurrent requests for this agent.
     * 
     * @param agentAddress The address of this agent
     * @return The maximum number of concurrent requests
     */
    public int getMaxConcurrentRequests (
            Address agentAddress);

    /**
     * @return A map of the maximum number of concurrent requests per agent
     */
    public Map<Address, Integer> getMaxConcurrentRequestsTable();
    
    /**
     * @return A map of <code>AgentSemaphoreState</code> objects
     * representing the current status of the semaphore table
     */
    public Map<Address, AgentSemaphoreState> getSemaphoreTableState();
    
    /**
     * @return An <code>AsyncRequestState</code> object representing
     * the current status of the asynchronous request queues
     */
    public AsyncRequestState<Address> getAsyncRequestState();
}
