/*
 * Manages SNMP v1, v2c and v3 traffic over two SNMP4J sessions bound to wildcard addresses, one
 * for IPv4 and one for IPv6. Both sessions share one set of message processing models and one
 * globally registered USM. Configuration setters are read by finishInit, which builds the
 * transports, dispatchers and USM; start then opens listening, and most request methods need that
 * order. Synchronous sends pick a session by the target's address family, can hold a per-address
 * semaphore, resend once after a not-in-time-window report, and apply the configured engine
 * cleanup on timeouts. SNMPv3 targets are built by looking up or discovering the agent's engine ID
 * in the shared MPv3 and registering the user in the USM under that ID, while the asynchronous
 * variants wrap these calls in futures that receive this manager.
 */
package com.cisco.nm.pal.customhandler.snmp.xmp.impl;

import com.cisco.nm.pal.customhandler.snmp.xmp.AgentSemaphoreState;
import com.cisco.nm.pal.customhandler.snmp.xmp.AsyncRequestState;
import com.cisco.nm.pal.customhandler.snmp.xmp.CompletionListener;
import com.cisco.nm.pal.customhandler.snmp.xmp.SNMPSessionManager;
import com.cisco.nm.pal.customhandler.snmp.xmp.SNMPv3UserCredentials;
import com.cisco.nm.pal.customhandler.snmp.xmp.async.EngineIDFuture;
import com.cisco.nm.pal.customhandler.snmp.xmp.async.PingFuture;
import com.cisco.nm.pal.customhandler.snmp.xmp.async.ResponseFuture;
import com.cisco.nm.pal.customhandler.snmp.xmp.async.TargetFuture;
import com.cisco.nm.pal.customhandler.snmp.xmp.util.AgentSemaphoreTable;
import com.cisco.nm.pal.customhandler.snmp.xmp.util.AsyncRequestQueue;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.util.Map;
import java.util.concurrent.Future;

import org.apache.log4j.Logger;
import org.snmp4j.CommunityTarget;
import org.snmp4j.MessageDispatcher;
import org.snmp4j.MessageDispatcherImpl;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.Target;
import org.snmp4j.TimeoutModel;
import org.snmp4j.UserTarget;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.log.Log4jLogFactory;
import org.snmp4j.log.LogFactory;
import org.snmp4j.mp.MPv1;
import org.snmp4j.mp.MPv2c;
import org.snmp4j.mp.MPv3;
import org.snmp4j.mp.MessageProcessingModel;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.security.AuthMD5;
import org.snmp4j.security.AuthSHA;
import org.snmp4j.security.PrivAES128;
import org.snmp4j.security.PrivAES192;
import org.snmp4j.security.PrivAES256;
import org.snmp4j.security.PrivDES;
import org.snmp4j.security.SecurityLevel;
import org.snmp4j.security.SecurityModel;
import org.snmp4j.security.SecurityModels;
import org.snmp4j.security.SecurityProtocols;
import org.snmp4j.security.USM;
import org.snmp4j.security.UsmUser;
import org.snmp4j.security.UsmUserEntry;
import org.snmp4j.smi.Address;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.IpAddress;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.TcpAddress;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultTcpTransportMapping;
import org.snmp4j.transport.DefaultUdpTransportMapping;
import org.snmp4j.transport.TcpTransportMapping;
import org.snmp4j.util.DefaultPDUFactory;
import org.snmp4j.util.MultiThreadedMessageDispatcher;
import org.snmp4j.util.PDUFactory;
import org.snmp4j.util.TableUtils;
import org.snmp4j.util.ThreadPool;

//todo, revisit public/private, static/instance, ...
public class SNMPSessionManagerImpl implements SNMPSessionManager {

    private final static Logger log = Logger.getLogger(SNMPSessionManagerImpl.class);

    /**
     * Default for serializeRequests: sends do not take the per-agent semaphore unless the caller
     * asks for it.
     */
    private static final boolean DEFAULT_SERIALIZE_REQUESTS = false;

    /**
     * By default a timed-out confirmed request leaves the cached SNMPv3 engine ID and engine time
     * untouched.
     */
    private static final V3EngineUnreachableAction DEFAULT_V3_ENGINE_UNREACHABLE_ACTION = V3EngineUnreachableAction.NONE;

    /**
     * Upper bound in milliseconds on the wait for a single attempt under either timeout model.
     */
    private final static long DEFAULT_MAX_RETRY_TIMEOUT = 60000;

    /**
     * Connection timeout in milliseconds, applied to the TCP transports only when tcpEnabled is
     * set before finishInit.
     */
    private final static long DEFAULT_TCP_CONNECT_TIMEOUT = 60000;

    /**
     * One thread makes getMessageDispatcher use the plain MessageDispatcherImpl; a higher count
     * makes it use a thread pool.
     */
    private static final int DEFAULT_DISPATCHER_THREADS = 1;

    /**
     * Passed unchanged to the AsyncRequestQueue that finishInit builds.
     */
    private static final int DEFAULT_ASYNC_REQUEST_LIMIT = 0;

    //minimum number of characters that SNMP4J allows in a passphrase
    private static final int SNMP4J_MIN_PASSPHRASE = 8;

    /**
     * Charset for every community string, user name and passphrase that createSnmpAdminString
     * encodes.
     */
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /*
     * Replacement byte array, in case the charset encoder fails to
     * encode from CharBuffer into a ByteBuffer.
     */
    private static final byte[] BYTES_REPLACEMENT = {'.'};

    /**
     * Name of the dispatcher thread pool, used only when more than one dispatcher thread is
     * configured.
     */
    private static final String DISPATCHER_POOL_NAME = "SNMPSessionManager";

    /**
     * sysUpTime.0 instance polled by pingSysUpTime.
     */
    private static final String SYS_UPTIME_OID = "1.3.6.1.2.1.1.3.0";
    /**
     * Wildcard IPv4 address with port 0, so the UDP transport binds on every interface to a port
     * the operating system picks.
     */
    private UdpAddress sHost;
    /**
     * IPv6 counterpart of sHost, also on port 0.
     */
    private UdpAddress sHost6;
    public boolean getEnableDebug() {
        return enableDebug;
    }

    /**
     * Builds a new OctetString from MPv3.createLocalEngineID on each call; this call is separate
     * from the one whose result finishInit gives to the USM.
     */
    public OctetString getLocalEngineId() {
        return new OctetString(MPv3.createLocalEngineID());
    }

    /**
     * Only read in finishInit, so it must be set before then to route SNMP4J logging through
     * log4j.
     */
    public void setEnableDebug(boolean enableDebug) {
        this.enableDebug = enableDebug;
    }

    private boolean enableDebug = false;

    /**
     * IPv4 session, null until finishInit; it also carries the IPv4 TCP transport when TCP is
     * enabled.
     */
    private Snmp snmp;

    /**
     * IPv6 session; it stays null if its setup fails in finishInit, after which getSnmpForTarget
     * rejects IPv6 targets.
     */
    private Snmp snmpv6;

    /**
     * A single MPv3 instance is given to both dispatchers, so an engine ID discovered over either
     * session is found by every mpv3 lookup in this class.
     */
    private MPv3 mpv3;

    /**
     * ID under which the USM was registered with the global SecurityModels; getUSM looks the USM
     * up by this ID.
     */
    private Integer32 usmid;

    private boolean serializeRequests = DEFAULT_SERIALIZE_REQUESTS;

    private V3EngineUnreachableAction v3EngineUnreachableAction = DEFAULT_V3_ENGINE_UNREACHABLE_ACTION;

    /**
     * Gives every attempt the same wait: the target timeout capped at maxRetryTimeout. The cap is
     * read on each call, so later setMaxRetryTimeout values take effect.
     */
    private final TimeoutModel constantTimeoutModel = new TimeoutModel() {
        public long getRetryTimeout(int retryCount, int totalNumberOfRetries, long targetTimeout) {

            return Math.min(targetTimeout, maxRetryTimeout);
        }

        public long getRequestTimeout(int totalNumberOfRetries, long targetTimeout) {
            // The total is the per-attempt wait times the number of sends, so the first send is
            // counted too. For example, 5000 ms with 3 retries gives 20000 ms.
            long retryTimeout = Math.min(targetTimeout, maxRetryTimeout);
            return retryTimeout * (totalNumberOfRetries + 1L);
        }
    };

    private final TimeoutModel exponentialTimeoutModel = new TimeoutModel() {
        // Doubles the wait with each retry and caps it. With a 5000 ms target timeout, attempts 0
        // to 3 wait 5000, 10000, 20000 and 40000 ms; attempt 4 would compute 80000 and be cut to
        // 60000 under the default maximum.
        public long getRetryTimeout(int retryCount, int totalNumberOfRetries, long targetTimeout) {
            long retryTimeout = targetTimeout * (1L << retryCount);
            return Math.min(retryTimeout, maxRetryTimeout);
        }

        // Sums the capped waits for the first send plus every retry. With 5000 ms and 3 retries
        // this is 5000 + 10000 + 20000 + 40000 = 75000 ms.
        public long getRequestTimeout(int totalNumberOfRetries, long targetTimeout) {
            long requestTimeout = 0;
            for (int i = 0; i <= totalNumberOfRetries; i++) {
                requestTimeout += getRetryTimeout(i, totalNumberOfRetries, targetTimeout);
            }
            return requestTimeout;
        }
    };

    /**
     * Model handed to both sessions; it starts as the exponential model.
     */
    private TimeoutModel timeoutModel;

    private long maxRetryTimeout;

    private long tcpConnectTimeout;

    private boolean tcpEnabled;

    private int numDispatcherThreads;

    private int maxAsyncRequests;

    private int udpReceiveBufferSize;

    private PDUFactory pduFactory;

    /**
     * Per-address permits that serialized sends hold; the async queue is built on the same table.
     */
    private AgentSemaphoreTable<Address> agentSemaphoreTable;

    /**
     * Holds asynchronous ResponseFutures. It is built on agentSemaphoreTable and is told whenever
     * a serialized synchronous send gives its permit back.
     */
    private AsyncRequestQueue<ResponseFuture, Address> asyncRequestQueue;

    /**
     * Only sets configuration; no socket or SNMP4J object exists until finishInit.
     */
    public SNMPSessionManagerImpl() {
        serializeRequests = DEFAULT_SERIALIZE_REQUESTS;
        maxRetryTimeout = DEFAULT_MAX_RETRY_TIMEOUT;
        tcpConnectTimeout = DEFAULT_TCP_CONNECT_TIMEOUT;
        tcpEnabled = false;
        numDispatcherThreads = DEFAULT_DISPATCHER_THREADS;
        maxAsyncRequests = DEFAULT_ASYNC_REQUEST_LIMIT;
        timeoutModel = exponentialTimeoutModel;
        // 0 keeps the transport's own receive buffer size, because finishInit applies only values
        // above zero.
        udpReceiveBufferSize = 0; // default
    }

    /**
     * Returns false instead of throwing when setup or listening fails with IOException, after
     * closing any sessions that were created. Runtime exceptions, such as a bad dispatcher thread
     * count, still propagate.
     */
    public boolean init() {
        try {
            finishInit();
            start();
            return true;
        } catch (IOException ioe) {
            // stop() skips snmp when it is still null because finishInit failed before the IPv4
            // session was built.
            try {
                stop();
            } catch (IOException ioe2) {
            }
            log.error("Unable to init " + getClass().getCanonicalName() + ": " + ioe.getMessage(), ioe);
            return false;
        }
    }

    /**
     * Builds everything in a fixed order: PDU factory, semaphore table and queue, IPv4 transport
     * and session, optional IPv6 session, USM, optional TCP transports, and finally listening. The
     * IPv4 session must exist before TCP setup because the TCP transports are added to it.
     */
    public void finishInit() throws IOException {

        log.info("Initializing Mediation Service");
        pduFactory = new DefaultPDUFactory();

        agentSemaphoreTable = new AgentSemaphoreTable<Address>();
        // maxAsyncRequests is read here, so changing it afterwards does not affect this queue.
        asyncRequestQueue = new AsyncRequestQueue<ResponseFuture, Address>(maxAsyncRequests, agentSemaphoreTable);

        try {
            if (enableDebug) {
                // Installed globally in SNMP4J before any session is built, so the sessions log
                // through log4j.
                LogFactory.setLogFactory(new Log4jLogFactory());
                log.info("SNMP debug enabled");
            }

            // ip4 address
            InetAddress hostAddr = InetAddress.getByName("0.0.0.0");
            sHost = new UdpAddress(hostAddr, 0);

            // ip6 address
            InetAddress hostAddr6 = InetAddress.getByName("::");
            sHost6 = new UdpAddress(hostAddr6, 0);

            log.info("Going to bind the ipv4Address with :" + sHost.getInetAddress().getHostAddress() + " and ipv6 address as " + sHost6.getInetAddress().getHostAddress());
            DefaultUdpTransportMapping udpTransportMapping = new DefaultUdpTransportMapping(sHost);
            // The receive buffer is only changed for a positive configured size.
            if (udpReceiveBufferSize > 0) {
                udpTransportMapping.setReceiveBufferSize(udpReceiveBufferSize);
            }
            MPv1 mpv1 = new MPv1();
            MPv2c mpv2c = new MPv2c();
            // Kept in a field because every engine ID lookup and removal goes through it.
            mpv3 = new MPv3();
            MessageDispatcher messageDispatcher = getMessageDispatcher(mpv1, mpv2c, mpv3);
            // A numDispatcherThreads below 1 makes getMessageDispatcher throw
            // IllegalArgumentException, which the IOException handler below does not catch.
            snmp = new Snmp(messageDispatcher, udpTransportMapping);
            snmp.setTimeoutModel(timeoutModel);

            /** ipv6 handle **/
            //Handle optional ip6 support. Need to catch Exception as the host may or may not support IPv6.
            try {
                // ipv6 transport
                DefaultUdpTransportMapping udpTransportMappingv6 = new DefaultUdpTransportMapping(sHost6);
                if (udpReceiveBufferSize > 0) {
                    udpTransportMappingv6.setReceiveBufferSize(udpReceiveBufferSize);
                }

                // ipv6 message dispatcher
                MessageDispatcher messageDispatcherv6 = getMessageDispatcher(mpv1, mpv2c, mpv3);

                // ipv6 snmpv6 object
                snmpv6 = new Snmp(messageDispatcherv6, udpTransportMappingv6);
                snmpv6.setTimeoutModel(timeoutModel);
            } catch (Exception e) {
                log.warn("Exception occured while initializing IPV6 for SNMP messages:", e);
            }

            // Registers SNMP4J's default authentication and privacy protocols on the global
            // SecurityProtocols singleton before the USM that uses them is built.
            SecurityProtocols.getInstance().addDefaultProtocols();
            // The USM gets a locally generated engine ID and 0 engine boots.
            USM usm = new USM(SecurityProtocols.getInstance(), new OctetString(MPv3.createLocalEngineID()), 0);
            usmid = new Integer32(usm.getID());
            // The registration is global, so getUSM finds the USM through SecurityModels by usmid
            // rather than through a field.
            SecurityModels.getInstance().addSecurityModel(usm);
        } catch (IOException e) {
            log.error("During initialization", e);
            throw e;
        }
        // TCP transports are added after the UDP ones and before listening starts.
        if (tcpEnabled) {
            initializeTCPTransportMapping();
        }

        start();

    }

    /**
     * Builds a dispatcher from numDispatcherThreads: exactly 1 gives a MessageDispatcherImpl, more
     * than 1 wraps one in a MultiThreadedMessageDispatcher over a named pool, and 0 or below
     * throws IllegalArgumentException. The caller's model objects are registered each time, so
     * calling this for both stacks makes them share model state.
     */
    private MessageDispatcher getMessageDispatcher(MPv1 mpv1, MPv2c mpv2c, MPv3 mpv3) {
        MessageDispatcher messageDispatcher;
        if (numDispatcherThreads == 1) {
            messageDispatcher = new MessageDispatcherImpl();
        } else if (numDispatcherThreads > 1) {
            ThreadPool threadPool = ThreadPool.create(DISPATCHER_POOL_NAME, numDispatcherThreads);
            messageDispatcher = new MultiThreadedMessageDispatcher(threadPool, new MessageDispatcherImpl());
        } else {
            throw new IllegalArgumentException("Bad number of dispatcher threads: " + numDispatcherThreads);
        }
        messageDispatcher.addMessageProcessingModel(mpv2c);
        messageDispatcher.addMessageProcessingModel(mpv1);
        messageDispatcher.addMessageProcessingModel(mpv3);
        return messageDispatcher;
    }

    private void initializeTCPTransportMapping() throws IOException {
        log.info("Initializing TCP Transport Mapping for IPv4.");
        // Wildcard IPv4 address on port 0, like the UDP transport.
        TcpAddress tcpAddress = new TcpAddress(java.net.InetAddress.getByName("0.0.0.0"), 0);
        TcpTransportMapping tcpTransportMapping = new DefaultTcpTransportMapping(tcpAddress);
        tcpTransportMapping.setConnectionTimeout(tcpConnectTimeout);
        tcpTransportMapping.setAsyncMsgProcessingSupported(false);
        snmp.addTransportMapping(tcpTransportMapping);

        // IPv6 TCP is added only when the IPv6 UDP session was built.
        if (snmpv6 != null) {
            log.info("Initializing TCP Transport Mapping for IPv6.");
            TcpAddress tcpAddressV6 = new TcpAddress(java.net.InetAddress.getByName("::"), 0);
            TcpTransportMapping tcpTransportMappingV6 = new DefaultTcpTransportMapping(tcpAddressV6);
            tcpTransportMappingV6.setConnectionTimeout(tcpConnectTimeout);
            tcpTransportMappingV6.setAsyncMsgProcessingSupported(false);
            snmpv6.addTransportMapping(tcpTransportMappingV6);
        }
    }

    /**
     * Both sessions must already exist for this to work, so it can only run after finishInit. The
     * IPv6 session is skipped when it was not built.
     */
    @Override
    public void start() throws IOException {
        snmp.listen();

        if(snmpv6 != null) {
            snmpv6.listen();
        }
    }

    /**
     * The null checks let init call this after finishInit stopped partway.
     */
    @Override
    public void stop() throws IOException {
        if (snmp != null) {
            snmp.close();
        }

        if(snmpv6 != null) {
            snmpv6.close();
        }
    }

    @Override
    public boolean getSerializeRequests() {
        return serializeRequests;
    }

    /**
     * Read on every synchronous and asynchronous sendPDU that does not pass its own flag, so a
     * change applies to the next request.
     */
    @Override
    public void setSerializeRequests(boolean serializeRequests) {
        this.serializeRequests = serializeRequests;
    }

    public long getTcpConnectTimeout() {
        return tcpConnectTimeout;
    }

    /**
     * Only read when finishInit builds the TCP transports, so it must be set before then.
     */
    public void setTcpConnectTimeout(long tcpConnectTimeout) {
        this.tcpConnectTimeout = tcpConnectTimeout;
    }

    @Override
    public boolean isTcpEnabled() {
        return tcpEnabled;
    }

    /**
     * Read once in finishInit; enabling TCP later adds no TCP transport.
     */
    public void setTcpEnabled(boolean tcpEnabled) {
        this.tcpEnabled = tcpEnabled;
    }

    @Override
    public int getNumDispatcherThreads() {
        return numDispatcherThreads;
    }

    /**
     * Read in finishInit for both dispatchers, and it must be 1 or more by then.
     */
    public void setNumDispatcherThreads(int numDispatcherThreads) {
        this.numDispatcherThreads = numDispatcherThreads;
    }

    @Override
    public int getMaxAsyncRequests() {
        return maxAsyncRequests;
    }

    /**
     * Captured by the AsyncRequestQueue in finishInit.
     */
    public void setMaxAsyncRequests(int maxAsyncRequests) {
        this.maxAsyncRequests = maxAsyncRequests;
    }

    @Override
    public int getUdpReceiveBufferSize() {
        return udpReceiveBufferSize;
    }

    /**
     * Applied only during finishInit, and only when above zero.
     */
    public void setUdpReceiveBufferSize(int udpReceiveBufferSize) {
        this.udpReceiveBufferSize = udpReceiveBufferSize;
    }

    @Override
    public V3EngineUnreachableAction getV3EngineUnreachableAction() {
        return v3EngineUnreachableAction;
    }

    /**
     * Read on each timed-out confirmed request in handleTimeoutResponse.
     */
    @Override
    public void setV3EngineUnreachableAction(V3EngineUnreachableAction v3EngineUnreachableAction) {
        this.v3EngineUnreachableAction = v3EngineUnreachableAction;
    }

    /**
     * Encodes a string as UTF-8 bytes for SNMP. Input that is malformed or cannot be mapped is
     * replaced with the '.' byte from BYTES_REPLACEMENT instead of failing. For example, "abc"
     * gives 3 bytes and "é" gives 2. User names are encoded here both when stored and when
     * removed, so the USM keys match.
     */
    private static OctetString createSnmpAdminString(String s) {

        CharsetEncoder encoder = UTF_8.newEncoder()
                .onMalformedInput(CodingErrorAction.REPLACE)
                .onUnmappableCharacter(CodingErrorAction.REPLACE)
                .replaceWith(BYTES_REPLACEMENT);

        try {
            ByteBuffer bbuf = encoder.encode(CharBuffer.wrap(s));
            // remaining() is the encoded length, and the buffer's backing array may be larger than
            // that, so exactly that many bytes are copied out.
            int bbufLength = bbuf.remaining();
            byte[] result = new byte[bbufLength];
            bbuf.get(result);
            return new OctetString(result);
        } catch (CharacterCodingException e) {
            log.error("Encoding SnmpAdminString", e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Builds a v1 or v2c target whose community is encoded by createSnmpAdminString; retries and
     * timeout are set on the target as given.
     */
    private Target createCommunityTarget(Address agentAddress, String community,
                                         long timeout, int retries, int snmpVersion) {
        Target target = new CommunityTarget(agentAddress, createSnmpAdminString(community));
        target.setVersion(snmpVersion);
        target.setTimeout(timeout);
        target.setRetries(retries);
        return target;
    }


    @Override
    public Target createSNMPv1Target(Address agentAddress, String community,
                                     long timeout, int retries) {
        return createCommunityTarget(agentAddress, community, timeout, retries, SnmpConstants.version1);
    }

    @Override
    public Target createSNMPv2cTarget(Address agentAddress, String community,
                                      long timeout, int retries) {
        return createCommunityTarget(agentAddress, community, timeout, retries, SnmpConstants.version2c);
    }

    /**
     * Target for SNMPv3 engine discovery: an empty security name, an empty authoritative engine ID
     * and noAuthNoPriv, so the agent can answer without knowing any user.
     */
    public Target createV3DiscoveryTarget(Address agentAddress, long timeout, int retries) {
        Target target = new UserTarget(agentAddress, new OctetString(), new byte[0], SecurityLevel.NOAUTH_NOPRIV);
        target.setVersion(SnmpConstants.version3);
        target.setRetries(retries);
        target.setTimeout(timeout);
        return target;
    }

    /**
     * The PDU carries no variable bindings; it only needs to draw a reply from the agent.
     */
    public PDU createV3DiscoveryPDU(Target target) {
        return DefaultPDUFactory.createPDU(target, PDU.GET);
    }

    /**
     * Sends the discovery request through sendPDU, so the current serializeRequests setting and
     * timeout handling apply. Success needs both a reply and an engine ID recorded for the address
     * in the shared MPv3. A timeout, or a reply with no recorded engine ID, ends in IOException.
     */
    private OctetString doSNMPv3Discovery(Address agentAddress, long timeout, int retries)
            throws IOException {

        Target target = createV3DiscoveryTarget(agentAddress, timeout, retries);

        PDU pdu = createV3DiscoveryPDU(target);

        ResponseEvent responseEvent = sendPDU(pdu, target);

        if (responseEvent != null &&
                responseEvent.getResponse() != null) {
            OctetString engineID = mpv3.getEngineID(agentAddress);
            if (engineID != null) {
                return engineID;
            }
        }
        throw new IOException("Cannot discover SNMPv3 engine ID "  + agentAddress);
    }

    /**
     * Returns the engine ID MPv3 already holds for the address, and sends a discovery request only
     * when there is none.
     */
    private OctetString getOrDiscoverSNMPv3EngineID(Address agentAddress, long timeout, int retries)
            throws IOException {
        OctetString engineID = mpv3.getEngineID(agentAddress);
        if (engineID == null) {
            engineID = doSNMPv3Discovery(agentAddress, timeout, retries);
        }
        return engineID;
    }

    /**
     * NONE maps to null, which createUsmUser passes on to UsmUser as the authentication protocol.
     */
    private static OID getAuthProtocol(SNMPv3UserCredentials.AuthType authType) {
        switch (authType) {
            case NONE: return null;
            case MD5: return AuthMD5.ID;
            case SHA: return AuthSHA.ID;
            default: throw new IllegalArgumentException("Unrecognized authType " + authType);
        }
    }

    /**
     * NONE maps to null, which createUsmUser passes on as the privacy protocol; the other values
     * map to SNMP4J's DES and AES protocol IDs.
     */
    private OID getPrivProtocol(SNMPv3UserCredentials.PrivType privType) {
        switch(privType) {
            case NONE: return null;
            case DES: return PrivDES.ID;
            case AES128: return PrivAES128.ID;
            case AES192: return PrivAES192.ID;
            case AES256: return PrivAES256.ID;
            default: throw new IllegalArgumentException("Unrecognized privType " + privType);
        }
    }

    /**
     * Throws IllegalArgumentException for null or empty input. A shorter passphrase is repeated
     * whole until it reaches SNMP4J_MIN_PASSPHRASE characters, so the result can be longer than
     * the minimum: "abc" becomes "abcabcabc", 9 characters. The length is counted in Java chars,
     * not encoded bytes. Either way the string is UTF-8 encoded by createSnmpAdminString.
     */
    private static OctetString convertToPassphrase(String userPassword) {
        //Empty password
        if (userPassword == null || userPassword.length() == 0) {
            throw new IllegalArgumentException("Empty passphrase");
        }

        //Pad the passphrase by repeating it until it is at least
        //SNMP4J_MIN_PASSPHRASE characters long, since SNMP4J rejects
        //shorter passphrases
        if(userPassword.length() < SNMP4J_MIN_PASSPHRASE) {
            StringBuffer paddedPassphrase = new StringBuffer(2*SNMP4J_MIN_PASSPHRASE);
            while(paddedPassphrase.length() < SNMP4J_MIN_PASSPHRASE) {
                paddedPassphrase.append(userPassword);
            }

            // Encode as UTF-8, replacing characters that cannot be encoded
            return createSnmpAdminString(paddedPassphrase.toString());
        } else {
            // Encode as UTF-8, replacing characters that cannot be encoded
            return createSnmpAdminString(userPassword);
        }
    }

    /**
     * A passphrase is converted only when its protocol is not NONE, so a NONE type needs no
     * passphrase and passes null. A set type with a null or empty passphrase throws
     * IllegalArgumentException from convertToPassphrase.
     */
    private UsmUser createUsmUser(OctetString userName, SNMPv3UserCredentials credentials) {
        OctetString authPhrase = credentials.getAuthType() != SNMPv3UserCredentials.AuthType.NONE ?
                convertToPassphrase(credentials.getAuthPassphrase()) : null;
        OctetString privPhrase = credentials.getPrivType() != SNMPv3UserCredentials.PrivType.NONE ?
                convertToPassphrase(credentials.getPrivPassphrase()) : null;

        return new UsmUser(userName,
                getAuthProtocol(credentials.getAuthType()),
                authPhrase,
                getPrivProtocol(credentials.getPrivType()),
                privPhrase);
    }

    /**
     * True when both are null, false when only one is, otherwise the result of equals.
     */
    private static boolean nullSafeEquals(Object a, Object b) {
        if (a == null || b == null) {
            // return true if both are null, otherwise false
            return a == b;

        } else if (a != null && b != null) {
            // return value of a.equal(b)
            return a.equals(b);

        } else {
            // not reached
            return false;
        }
    }

    /**
     * Compares the security name and both protocols first. Passphrases are compared only for a
     * protocol that is set, so a leftover passphrase on an unused protocol does not count as a
     * change. The engine ID is not compared because callers look users up by engine ID.
     */
    private static boolean usersMatch(UsmUser a, UsmUser b) {
        if (!nullSafeEquals(a.getSecurityName(), b.getSecurityName()) ||
                !nullSafeEquals(a.getPrivacyProtocol(), b.getPrivacyProtocol()) ||
                !nullSafeEquals(a.getAuthenticationProtocol(), b.getAuthenticationProtocol())) {
            return false;
        }

        // check the passphrases only if the corresponding protocols are set
        if (a.getAuthenticationProtocol() != null &&
                !nullSafeEquals(a.getAuthenticationPassphrase(), b.getAuthenticationPassphrase())) {
            return false;
        }
        if (a.getPrivacyProtocol() != null &&
                !nullSafeEquals(a.getPrivacyPassphrase(), b.getPrivacyPassphrase())) {
            return false;
        }

       return true;
    }

    /**
     * Fetches the USM that finishInit registered under usmid. It fails with IllegalStateException
     * if that ID holds nothing or a model of another type.
     */
    private USM getUSM() {
        SecurityModel securityModel = SecurityModels.getInstance().getSecurityModel(usmid);
        if (securityModel == null || !(securityModel instanceof USM)) {
            throw new IllegalStateException("USM security model not initialized properly");
        } else {
            return (USM) securityModel;
        }
    }

    /**
     * Registers the user in the USM under the engine ID and the encoded user name. Without force,
     * addUser is skipped when an entry exists and usersMatch finds it the same, so creating
     * targets again with unchanged credentials leaves the USM entry alone. With force, the entry
     * is always replaced.
     */
    public void setSNMPv3UserCredentials(OctetString engineID, SNMPv3UserCredentials credentials, boolean forceUpdateCredentials) {
        USM usm = getUSM();
        OctetString userName = createSnmpAdminString(credentials.getUserName());
        UsmUserEntry existingUser = usm.getUser(engineID, userName);
        UsmUser newUser = createUsmUser(userName, credentials);
        //addUser always overwrites the existing user.
        //If the credentials don't change, we avoid calling it.
        if (forceUpdateCredentials
                || existingUser == null
                || !usersMatch(existingUser.getUsmUser(), newUser)) {
            usm.addUser(userName, engineID, newUser);
        }
    }

    /**
     * Needs a known engine ID. It registers the credentials without forcing, then picks the
     * security level: auth NONE gives noAuthNoPriv whatever the privacy type, auth with privacy
     * NONE gives authNoPriv, and auth with privacy gives authPriv. The engine ID bytes become the
     * target's authoritative engine ID.
     */
    public Target finishCreateSNMPv3Target(OctetString engineID,
                                           Address agentAddress,
                                           SNMPv3UserCredentials credentials,
                                           long timeout, int retries) {
        if (engineID == null) {
            throw new IllegalArgumentException("finishCreateSNMPv3Target called with missing engine ID");
        }
        setSNMPv3UserCredentials(engineID, credentials, false);
        int securityLevel;
        if (credentials.getAuthType() == SNMPv3UserCredentials.AuthType.NONE) {
            securityLevel = SecurityLevel.NOAUTH_NOPRIV;
        } else if (credentials.getPrivType() == SNMPv3UserCredentials.PrivType.NONE) {
            securityLevel = SecurityLevel.AUTH_NOPRIV;
        } else {
            securityLevel = SecurityLevel.AUTH_PRIV;
        }
        // Encoded the same way as in setSNMPv3UserCredentials, so the target's security name
        // matches the USM entry.
        OctetString userName = createSnmpAdminString(credentials.getUserName());
        Target target = new UserTarget(agentAddress, userName,
                engineID.getValue(), securityLevel);
        target.setVersion(SnmpConstants.version3);
        target.setTimeout(timeout);
        target.setRetries(retries);
        return target;
    }

    /**
     * May send a discovery request and wait up to the timeout model's total before the target is
     * built; a failed discovery surfaces as IOException.
     */
    @Override
    public Target createSNMPv3Target(Address agentAddress,
                                     SNMPv3UserCredentials credentials,
                                     long timeout, int retries) throws IOException {
        OctetString engineID = getOrDiscoverSNMPv3EngineID(agentAddress, timeout, retries);
        return finishCreateSNMPv3Target(engineID, agentAddress, credentials, timeout, retries);
    }

    /**
     * Only consults the cache: it returns null when no engine ID is known and never sends a
     * request.
     */
    @Override
    public byte[] getSNMPv3EngineID(Address agentAddress) {
        OctetString engineID = mpv3.getEngineID(agentAddress);
        return engineID != null ? engineID.getValue() : null;
    }

    /**
     * With forceDiscovery, the cached engine ID and engine time are dropped first, so a new
     * discovery always goes out. Without it, a cached ID is returned with no traffic.
     */
    @Override
    public byte[] getSNMPv3EngineID(Address agentAddress, long timeout, int retries, boolean forceDiscovery) throws IOException {
        if (forceDiscovery) {
            removeSNMPv3Engine(agentAddress);
            return doSNMPv3Discovery(agentAddress, timeout, retries).getValue();
        } else {
            return getOrDiscoverSNMPv3EngineID(agentAddress, timeout, retries).getValue();
        }
    }

    /**
     * GET request with one binding for sysUpTime.0, built through createPDUFromTarget so the PDU
     * class fits the target's SNMP version.
     */
    public PDU createGetSysUpTimeRequest(Target target) {
        PDU request = createPDUFromTarget(target, RequestPDUType.GET);
        request.add(new VariableBinding(new OID(SYS_UPTIME_OID)));
        return request;
    }

    /**
     * True only for a RESPONSE with noError. A timeout, a REPORT, or any error status such as
     * noSuchName from a v1 agent gives false, while an IOException from sending still propagates.
     */
    @Override
    public boolean pingSysUpTime(Target target) throws IOException {
        PDU request = createGetSysUpTimeRequest(target);
        ResponseEvent responseEvent = sendPDU(request, target);
        PDU response = responseEvent != null ? responseEvent.getResponse() : null;
        return response != null &&
                response.getType() == PDU.RESPONSE &&
                response.getErrorStatus() == PDU.noError;
    }

    /**
     * Adds this manager's three models to another dispatcher so it shares the same MPv3 engine ID
     * cache. It reads the models from snmp, so it needs finishInit first.
     */
    @Override
    public void populateMessageProcessingModels(MessageDispatcher messageDispatcher) {
        messageDispatcher.addMessageProcessingModel(snmp.getMessageProcessingModel(MessageProcessingModel.MPv1));
        messageDispatcher.addMessageProcessingModel(snmp.getMessageProcessingModel(MessageProcessingModel.MPv2c));
        messageDispatcher.addMessageProcessingModel(snmp.getMessageProcessingModel(MessageProcessingModel.MPv3));
    }

    /**
     * Drops the engine ID mapping for the address and, when there was one, its engine time in the
     * USM. Users stored under that engine ID stay in the USM, and the next SNMPv3 target creation
     * for the address rediscovers the engine.
     */
    @Override
    public void removeSNMPv3Engine(Address agentAddress) {
        OctetString engineID = mpv3.removeEngineID(agentAddress);
        if (engineID != null) {
            USM usm = getUSM();
            usm.removeEngineTime(engineID);
        }
    }

    /**
     * Keeps the engine ID but forgets its boots and time, so the next exchange has to learn the
     * agent's time again.
     */
    @Override
    public void removeSNMPv3EngineTime(Address agentAddress) {
        OctetString engineID = mpv3.getEngineID(agentAddress);
        if (engineID != null) {
            USM usm = getUSM();
            usm.removeEngineTime(engineID);
        }
    }

    /**
     * Does nothing when no engine ID is known for the address, since users are keyed by engine ID.
     */
    @Override
    public void removeSNMPv3User(Address agentAddress, String userName) {
        OctetString engineID = mpv3.getEngineID(agentAddress);
        if (engineID != null) {
            USM usm = getUSM();
            // The name is converted through createSnmpAdminString, so it matches the key that
            // setSNMPv3UserCredentials used.
            usm.removeUser(engineID, createSnmpAdminString(userName));
        }
    }

    /**
     * Recognizes a REPORT whose first binding is usmStatsNotInTimeWindows, which an agent sends
     * when a request's engine time falls outside its window. A null event, no response PDU,
     * another PDU type or an empty PDU all give false.
     */
    public static boolean isNotInWindowReport(ResponseEvent response) {
        if (response == null) {
            return false;
        }
        PDU responsePDU = response.getResponse();
        if (responsePDU == null ||
                responsePDU.getType() != PDU.REPORT ||
                responsePDU.size() == 0) {
            return false;
        }
        VariableBinding vb = responsePDU.get(0);
        if (vb == null) {
            return false;
        }
        OID oid = vb.getOid();
        return oid != null && SnmpConstants.usmStatsNotInTimeWindows.equals(oid);
    }

    /**
     * Maps this interface's request kinds to SNMP4J PDU type constants; any other value throws
     * IllegalArgumentException.
     */
    private static int snmp4jRequestType(RequestPDUType requestPDUType) {
        switch (requestPDUType) {
            case GET: return PDU.GET;
            case GETNEXT: return PDU.GETNEXT;
            case GETBULK: return PDU.GETBULK;
            case SET: return PDU.SET;
            case TRAP: return PDU.TRAP;
            case INFORM: return PDU.INFORM;
            default: throw new IllegalArgumentException("Unrecognized PDU type " + requestPDUType);
        }
    }

    /**
     * For GETBULK this sets 0 non-repeaters and 1 max repetition, so each binding returns a single
     * successor as GETNEXT would. createGetBulkPDUFromTarget takes other values.
     */
    @Override
    public PDU createPDUFromTarget(Target target, RequestPDUType requestPDUType) {
        PDU pdu = DefaultPDUFactory.createPDU(target, snmp4jRequestType(requestPDUType));
        if (requestPDUType == RequestPDUType.GETBULK) {
            pdu.setNonRepeaters(0);
            pdu.setMaxRepetitions(1);
        }
        return pdu;
    }

    @Override
    public PDU createGetBulkPDUFromTarget(Target target, int getBulkNonRepeaters, int getBulkMaxRepetitions) {
        PDU pdu = DefaultPDUFactory.createPDU(target, PDU.GETBULK);
        pdu.setNonRepeaters(getBulkNonRepeaters);
        pdu.setMaxRepetitions(getBulkMaxRepetitions);
        return pdu;
    }

    @Override
    public ResponseEvent sendPDU(PDU pdu, Target target) throws IOException {
        return sendPDU(pdu, target, serializeRequests);
    }

    //todo, consider caching model time
    public void handleTimeoutResponse(Address targetAddress) {
        // Called for a confirmed request that got no reply. NONE does nothing. REMOVE_ENGINE_TIME
        // keeps the engine ID so that only time is learned again, while REMOVE_ENGINE drops the ID
        // too so the next SNMPv3 target creation rediscovers it. removeSNMPv3EngineTime does
        // nothing for an address with no recorded engine ID.
        if (v3EngineUnreachableAction == V3EngineUnreachableAction.REMOVE_ENGINE_TIME) {
            removeSNMPv3EngineTime(targetAddress);
        } else if (v3EngineUnreachableAction == V3EngineUnreachableAction.REMOVE_ENGINE) {
            removeSNMPv3Engine(targetAddress);
        }
    }

    /**
     * Picks the session by address family: IPv4 goes to snmp and IPv6 to snmpv6. An IPv6 target
     * with no IPv6 session throws IllegalStateException, and an address that is not an IpAddress
     * throws IllegalArgumentException.
     */
    private Snmp getSnmpForTarget(Target target){
        Address targetAddress = target.getAddress();
        if (targetAddress instanceof IpAddress) {
            InetAddress inetAddress = ((IpAddress) targetAddress).getInetAddress();
            if (inetAddress instanceof Inet4Address) {
                if (log.isDebugEnabled()) {
                    log.debug("Sending it thru IPV4 stack to the destination: " + targetAddress);
                }
                return snmp;
            } else if (inetAddress instanceof Inet6Address) {
                if (log.isDebugEnabled()) {
                    log.debug("Sending it thru IPV6 stack to the destination: " + targetAddress);
                }
                if (snmpv6 != null) {
                    return snmpv6;
                } else {
                    throw new IllegalStateException("IPV6 stack is not initialized");
                }
            }
        }
        throw new IllegalArgumentException("Target address is not IPv4 or IPv6: " + targetAddress);
    }

    /**
     * With serialize, waits for a permit on the target address's semaphore before choosing the
     * session and sending. lockAcquired is set only after acquire returns, so an interrupted wait
     * releases nothing. Once a permit is held, it is returned and the async queue notified even
     * when sending throws. An interrupt is rethrown as IOException.
     */
    @Override
    public ResponseEvent sendPDU(PDU pdu, Target target, boolean serialize) throws IOException {

        Address targetAddress = target.getAddress();
        boolean lockAcquired = false;

        try {
            if (serialize) {
                agentSemaphoreTable.acquire(targetAddress);
                lockAcquired = true;
            }
            ResponseEvent response;
            Snmp snmpForTarget = getSnmpForTarget(target);

            response = sendPDU(pdu, target, targetAddress, snmpForTarget);
            return response;
        } catch (InterruptedException e) {
            throw new IOException(e);
        } finally {
            if (lockAcquired) {
                agentSemaphoreTable.release(targetAddress);
                // The async queue is told only after the permit is back in the table.
                asyncRequestQueue.notifySynchronousRequestDone(targetAddress);
            }
        }
    }

    /**
     * Sends once and, on a not-in-time-window report, clears the engine time and sends the same
     * PDU one more time; a second such report is returned as it is. A confirmed PDU that ends with
     * no response event or no response PDU goes through handleTimeoutResponse. Returns null when
     * SNMP4J gave no event.
     */
    private ResponseEvent sendPDU(PDU pdu, Target target, Address targetAddress, Snmp snmp) throws IOException {
        ResponseEvent response;
        response = snmp.send(pdu, target);
        if (isNotInWindowReport(response)) {
            removeSNMPv3EngineTime(targetAddress);
            response = snmp.send(pdu, target);
        }
        if (pdu.isConfirmedPdu()) {
            if (response == null || response.getResponse() == null) {
                handleTimeoutResponse(targetAddress);
            }
        }
        if (response == null) {
            return null;
        }
        PDU responsePDU = response.getResponse();
        if (responsePDU != null && responsePDU.size() > 0) {
            // The first binding is read only when the response has bindings.
            responsePDU.getVariableBindings().firstElement().toString();
        }
        return response;
    }

    /**
     * Always uses the IPv4 session whatever the agent, unlike the overloads that take a Target.
     */
    @Override
    @Deprecated
    public TableUtils getTableUtils() {
        return new TableUtils(snmp, pduFactory);
    }

    @Override
    @Deprecated
    public TableUtils getTableUtils(PDUFactory customPduFactory) {
        return new TableUtils(snmp, customPduFactory);
    }

    /**
     * Chooses the session from the target's address family, so table requests to IPv6 agents go
     * over snmpv6.
     */
    @Override
    public TableUtils getTableUtils(Target target) {
        Snmp snmpForTarget = getSnmpForTarget(target);
        return new TableUtils(snmpForTarget, pduFactory);
    }

    @Override
    public TableUtils getTableUtils(Target target, PDUFactory customPduFactory) {
        Snmp snmpForTarget = getSnmpForTarget(target);
        return new TableUtils(snmpForTarget, customPduFactory);
    }

    /**
     * Replaces the user only when the engine ID is already cached; otherwise it returns false
     * without sending a discovery. The update is forced, so the entry is rewritten even when it is
     * unchanged.
     */
    @Override
    public boolean updateSNMPv3UserCredentials(Address agentAddress, SNMPv3UserCredentials credentials) {
        OctetString engineID = mpv3.getEngineID(agentAddress);
        if (engineID != null) {
            setSNMPv3UserCredentials(engineID, credentials, true);
            return true;
        }
        return false;
    }

    @Override
    public long getMaxRetryTimeout() {
        return maxRetryTimeout;
    }

    /**
     * Both timeout models read this on every call, so a change applies to later requests without
     * reinstalling the model.
     */
    @Override
    public void setMaxRetryTimeout(long maxRetryTimeout) {
        this.maxRetryTimeout = maxRetryTimeout;
    }

    @Override
    public TimeoutModel getConstantTimeoutModel() {
        return constantTimeoutModel;
    }

    @Override
    public TimeoutModel getExponentialTimeoutModel() {
        return exponentialTimeoutModel;
    }

    @Override
    public TimeoutModel getTimeoutModel() {
        return timeoutModel;
    }

    /**
     * Before finishInit only the field is set, and finishInit then hands it to the sessions;
     * afterwards the live sessions are updated as well.
     */
    @Override
    public void setTimeoutModel(TimeoutModel timeoutModel) {
        this.timeoutModel = timeoutModel;
        if (snmp != null) {
            snmp.setTimeoutModel(timeoutModel);
        }
        if(snmpv6 != null) {
            snmpv6.setTimeoutModel(timeoutModel);
        }
    }

    /**
     * Compares by identity, so any model other than the two built-in instances reports UNKNOWN.
     */
    public TimeoutModelType getTimeoutModelType() {
        if (timeoutModel == exponentialTimeoutModel) {
            return TimeoutModelType.EXPONENTIAL;
        } else if (timeoutModel == constantTimeoutModel) {
            return TimeoutModelType.CONSTANT;
        } else {
            return TimeoutModelType.UNKNOWN;
        }
    }

    /**
     * UNKNOWN or null throws IllegalArgumentException because there is no instance to install.
     */
    public void setTimeoutModelType(TimeoutModelType timeoutModelType) {
        if (timeoutModelType == TimeoutModelType.EXPONENTIAL) {
            setTimeoutModel(exponentialTimeoutModel);
        } else if (timeoutModelType == TimeoutModelType.CONSTANT) {
            setTimeoutModel(constantTimeoutModel);
        } else {
            throw new IllegalArgumentException("Cannot set timeout model type " + timeoutModelType);
        }
    }

    /**
     * Removes a finished or canceled future from the async queue, passing the canceled flag
     * through.
     */
    public void notifyRequestDone(ResponseFuture responseFuture, boolean canceled) {
        asyncRequestQueue.remove(responseFuture, canceled);
    }

    @Override
    public Future<ResponseEvent> sendPDU(final PDU pdu, final Target target, Object userObject, CompletionListener<ResponseEvent> listener) {
        return sendPDU(pdu, target, serializeRequests, userObject, listener);
    }

    /**
     * The session is chosen before the future exists, so an unsupported address throws here rather
     * than inside the future. The future receives this manager, the session and the serialize
     * flag, and is then added to the queue built in finishInit.
     */
    @Override
    public Future<ResponseEvent> sendPDU(final PDU pdu, final Target target, boolean serialize, Object userObject, CompletionListener<ResponseEvent> listener) {
        Snmp snmpForTarget = getSnmpForTarget(target);
        ResponseFuture future = new ResponseFuture(this, snmpForTarget, pdu, target, serialize, userObject, listener);
        asyncRequestQueue.add(future);
        return future;
    }

    /**
     * Like the engine ID and ping variants below, this future is created with this manager and
     * started before it is returned, without passing through the async request queue.
     */
    @Override
    public Future<Target> createSNMPv3Target(Address agentAddress, SNMPv3UserCredentials credentials, long timeout, int retries,
                                             CompletionListener<Target> listener) {
        TargetFuture future = new TargetFuture(this, agentAddress, credentials, timeout, retries, listener);
        future.start();
        return future;
    }

    @Override
    public Future<byte[]> getSNMPv3EngineID(final Address agentAddress, final long timeout,
                                               final int retries, final boolean forceDiscovery,
                                               CompletionListener<byte[]> listener) {

        EngineIDFuture future = new EngineIDFuture(this, agentAddress, timeout, retries, forceDiscovery, listener);
        future.start();
        return future;
    }

    @Override
    public Future<Boolean> pingSysUpTime(Target target, CompletionListener<Boolean> listener) {
        PingFuture future = new PingFuture(this, target, listener);
        future.start();
        return future;
    }

    @Override
    public Map<Address, AgentSemaphoreState> getSemaphoreTableState() {
        return agentSemaphoreTable.getState();
    }

    @Override
    public AsyncRequestState<Address> getAsyncRequestState() {
        return asyncRequestQueue.getState();
    }

    /**
     * Sets the number of permits for one address in the table that serialized sends acquire from.
     */
    @Override
    public void setMaxConcurrentRequests(Address address, int maxConcurrentRequests) {
        agentSemaphoreTable.setNumPermits(address, maxConcurrentRequests);
    }

    @Override
    public void unsetMaxConcurrentRequests(Address address) {
        agentSemaphoreTable.unsetNumPermits(address);
    }

    @Override
    public int getMaxConcurrentRequests(Address address) {
        return agentSemaphoreTable.getNumPermits(address);
    }

    @Override
    public Map<Address, Integer> getMaxConcurrentRequestsTable() {
        return agentSemaphoreTable.getNumPermitsTable();
    }
}
