/*
 * Gives subclasses SNMP4J access through at most one cached UDP session and one cached TCP
 * session, each built on its own message dispatcher and the subclass's timeout model. Sessions are
 * handed out wrapped in carriers that send PDUs synchronously or asynchronously. For version 3
 * requests, getCarrier also registers the user's credentials in the process-wide USM before it
 * returns. buildTargetFromParams turns the same parameters into a community or user target. The
 * session fields are touched only inside synchronized methods, and dispose releases them so that
 * the next request builds new ones.
 */
package com.cisco.nm.pal.snmp.snmp4j;

import com.cisco.nm.expression.function.FunctionCanceledRegistration;
import com.cisco.nm.pal.snmp.SNMP4JUtils;
import com.cisco.nm.pal.snmp.SNMPRequestException;
import com.cisco.nm.pal.snmp.SNMPRequestException.SNMPErrorCode;
import com.cisco.nm.pal.snmp.SNMPRequestParameters;
import com.cisco.nm.pal.snmp.snmp4j.security.CiscoPrivAES192;
import com.cisco.nm.pal.snmp.snmp4j.security.CiscoPrivAES256;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.UnknownHostException;

import org.apache.log4j.Logger;
import org.snmp4j.AbstractTarget;
import org.snmp4j.CommunityTarget;
import org.snmp4j.MessageDispatcher;
import org.snmp4j.MessageDispatcherImpl;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.Target;
import org.snmp4j.TimeoutModel;
import org.snmp4j.TransportMapping;
import org.snmp4j.UserTarget;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.mp.MPv1;
import org.snmp4j.mp.MPv2c;
import org.snmp4j.mp.MPv3;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.security.AuthMD5;
import org.snmp4j.security.AuthSHA;
import org.snmp4j.security.Priv3DES;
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
import org.snmp4j.smi.GenericAddress;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.TcpAddress;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.transport.DefaultTcpTransportMapping;
import org.snmp4j.transport.DefaultUdpTransportMapping;
import org.snmp4j.util.MultiThreadedMessageDispatcher;
import org.snmp4j.util.PDUFactory;
import org.snmp4j.util.TableUtils;
import org.snmp4j.util.ThreadPool;

public abstract class AbstractSNMP4JAccess implements SNMP4JAccess
{
	/**
	 * Shares the logger instance of SNMP4JRequest.
	 */
	public static final Logger logger = SNMP4JRequest.logger;

	/**
	 * Null until first requested for their protocol, and again after dispose closes them
	 * successfully.
	 */
	protected Snmp udpSession = null;
	protected Snmp tcpSession = null;

	/**
	 * Static, so every instance and every dispatcher built here share the same three models,
	 * including the MPv3 engine-ID cache that getCarrier reads.
	 */
	protected static MPv1 mpv1
		= new MPv1();
	protected static MPv2c mpv2c
		= new MPv2c();
	protected static MPv3 mpv3
		= new MPv3();

	/**
	 * Used as the thread pool name only when a multithreaded dispatcher is built.
	 */
	protected String dispatcherPoolName;
	
	public AbstractSNMP4JAccess(String dispatchThreadPoolName){
		dispatcherPoolName = dispatchThreadPoolName;
	}
	
	/**
	 * Wraps one shared session and owns nothing of its own, so cleanup does nothing and closing
	 * the session is left to dispose.
	 */
	private class Carrier implements SNMP4JCarrier {

		private Snmp snmp;

		public Carrier(Snmp snmp){
			this.snmp = snmp;
		}
		public ResponseEvent sendPDU(Target target,PDU requestPDU) throws IOException {
			return snmp.send(requestPDU, target);
		}

		/**
		 * If starting the request throws, the callback is still told the future is done so the
		 * caller is not left waiting; the exception is not passed on from here.
		 */
		public void sendAsync(PDUCompletionListener<ResponseEvent> callback,Target target, PDU requestPDU,FunctionCanceledRegistration reg) {
			final PDUFuture future = new PDUFuture(snmp, requestPDU, target,callback,target,reg);
			try {
				future.invokeAsync();
			} catch (Exception e) {
				callback.onDone(future);
			}
		}

		public TableUtils getTableUtils(PDUFactory pduFactory) {
			return getTableUtils(null, pduFactory);
		}

		public TableUtils getTableUtils(Target target, PDUFactory pduFactory) {
			return new TableUtils(snmp,pduFactory);
		}
		public void cleanup() {
			// empty	
		}
	}
		
	/**
	 * Fetches the session before touching the USM, so the privacy protocols registered while
	 * building a dispatcher are in place first. The USM setup runs only when getVersion is exactly
	 * "3"; a padded value such as " 3" skips it.
	 */
	public synchronized SNMP4JCarrier getCarrier(final SNMPRequestParameters params) throws SNMPRequestException
	{
		Snmp snmpSession = null;
		snmpSession = this.getSessionForTransportProtocol(params.getProtocol());

		if (params.getVersion().equals("3"))
		{
			// Check SecurityModels and add USM if necessary
			SecurityModels securityModels = SecurityModels.getInstance();
			// Reuses the USM already held by the singleton SecurityModels, and creates one with a
			// fresh local engine ID and zero engine boots only if none exists.
			USM usm = (USM)securityModels.getSecurityModel(new Integer32(SecurityModel.SECURITY_MODEL_USM));
			if ( usm == null )
			{
				usm = new USM(SecurityProtocols.getInstance(), new OctetString(MPv3.createLocalEngineID()), 0);
				securityModels.addSecurityModel(usm);
			}

			// Add the credentials to between source and target devices
			OctetString securityNameOctet = new OctetString(params.getSecurityName());
			UsmUser usmUser;
			try{
				// Null protocol names give null OIDs, meaning no auth or no privacy. Unknown names
				// throw SNMPRequestException, which passes through; only IllegalArgumentException
				// from UsmUser becomes ERROR_V3_USM_USER.
				usmUser = new UsmUser(
					securityNameOctet,
					authProtocolStringToOid(params.getAuthProtocol(),params.getDeviceId()),
					new OctetString(params.getAuthPassphrase()),
					privProtocolStringToOid(params.getPrivProtocol(),params.getDeviceId()),
					new OctetString(params.getPrivPassphrase()));
			} catch (IllegalArgumentException iae) {
				throw new SNMPRequestException(SNMPRequestException.SNMPErrorCode.ERROR_V3_USM_USER,params.getDeviceId(),iae.getMessage());
			}

			Address parsedAddress = GenericAddress.parse(params.getFullProtocolString());
			// Uses the engine ID already discovered for this address; if none is known, an empty
			// OctetString serves as the lookup key instead.
			OctetString remoteEngineID = mpv3.getEngineID(parsedAddress);
			if( remoteEngineID == null )
				remoteEngineID = new OctetString();
			boolean userExists = SNMP4JUtils.hasUser(usm, remoteEngineID, securityNameOctet);
			// A cached user with this name on this engine is replaced, keyed by engine ID, only
			// when its credentials differ; otherwise the user is added without an engine ID.
			if ( userExists )
			{
				UsmUserEntry uuEntry = usm.getUser(remoteEngineID, securityNameOctet);

				// Need to verify that the admin credentials match
				if ( !SNMP4JUtils.compareUsers(uuEntry.getUsmUser(), usmUser) )
				{
					// Don't add the agent credentials if they match to avoid timeouts.
					usm.addUser(securityNameOctet,remoteEngineID,	usmUser);
				}
			}
			else
			{
				// The user doesn't exist in the USM cache - add it
				usm.addUser(
						securityNameOctet,
						usmUser);
			}

		}
		// For versions 1 and 2c, the session is all a carrier needs.
		return new Carrier(snmpSession);	
	}

	/**
	 * Picks the session by the target address's class; any other address type, or a null address,
	 * gives a carrier holding a null session.
	 */
	public SNMP4JCarrier getCarrier(Target target) throws SNMPRequestException
	{
		Snmp snmpSession = null;
		if( target.getAddress() instanceof UdpAddress )
		{
			snmpSession = this.getSessionForTransportProtocol("udp");
		}
		else if( target.getAddress() instanceof TcpAddress )
		{
			snmpSession = this.getSessionForTransportProtocol("tcp");
		}
		
		return new Carrier(snmpSession);
	}
	
	/**
	 * Builds each protocol's session on first use and returns the cached one after that. The match
	 * is case-sensitive, so any string other than "udp", including "UDP", gets the TCP session,
	 * and a null string throws.
	 */
	protected synchronized Snmp getSessionForTransportProtocol(String transportProtocol)
		throws SNMPRequestException 
	{
		try {
		TransportMapping transport = null;
		Snmp snmpSession;
		if ( transportProtocol.equals("udp") )
		{
			// Create the UDP SNMP transport mapping
			if ( udpSession == null )
			{
				MessageDispatcher messageDispatcher = getMessageDispatcher();
				// Create the timeout model
				TimeoutModel tm = getTimeoutModel();
				transport = new DefaultUdpTransportMapping();
				Snmp session = new Snmp(messageDispatcher, transport);
				session.setTimeoutModel(tm);
				listen(session, transport, "UDP");
				// Assigned only after listen succeeds, so a failed start leaves the field null and
				// the next call tries again.
				udpSession = session;
			}
			snmpSession = udpSession;
		}
		else
		{
			// Create the TCP SNMP transport mapping
			if ( tcpSession == null )
			{
				MessageDispatcher messageDispatcher = getMessageDispatcher();

				// Create the timeout model
				TimeoutModel tm = getTimeoutModel();
				transport = new DefaultTcpTransportMapping();
				Snmp session = new Snmp(messageDispatcher,transport);
				session.setTimeoutModel(tm);
				listen(session, transport, "TCP");
				this.tcpSession = session;
			}
			snmpSession = tcpSession;
		}
		return snmpSession;
		} catch (IOException e) {
			// No device parameters reach this method, so the device id is given as "Unknown".
			throw new SNMPRequestException(SNMPErrorCode.ERROR_TRANSPORT_FAILURE,"Unknown","Failed to Open SNMP Transport: "+e.getMessage(),e);
		}
	}
	
	/**
	 * Starts a new session's transport listening. A session whose transport cannot listen is
	 * closed, and the failure is passed on.
	 */
	private void listen(Snmp session, TransportMapping transport, String kind) throws IOException
	{
		try {
			transport.listen();
		} catch (IOException e) {
			// A failure while closing is only logged, so the listen error is the one rethrown.
			try {
				session.close();
			} catch (IOException ignored) {
				logger.error("Failed to close " + kind + " SNMP session", ignored);
			}
			throw e;
		}
	}

	/**
	 * Versions must match "1", "2c" or "3" exactly here, while versionStringToInt would also
	 * accept padding and any letter case.
	 */
	public Target buildTargetFromParams(SNMPRequestParameters params) throws SNMPRequestException
	{
		// First get the appropriate target
		String version = params.getVersion();
		AbstractTarget target;
		// Create our target
		if (version.equals("1") || version.equals("2c")) {
			CommunityTarget commTarget = new CommunityTarget();
			commTarget.setCommunity(new OctetString(params.getReadCommunity()));
			target = commTarget;
		} else if (version.equals("3")) {
			UserTarget userTarget = new UserTarget();
			userTarget.setSecurityName(new OctetString(params.getSecurityName()));
			// A privacy protocol set without an authentication protocol throws here, before the
			// address is parsed.
			userTarget.setSecurityLevel(securityLevelFromProtocols(params.getAuthProtocol(),params.getPrivProtocol(),params.getDeviceId()));
			userTarget.setSecurityModel(SecurityModel.SECURITY_MODEL_USM);
			target = userTarget;
		} else {
			throw new SNMPRequestException(SNMPRequestException.SNMPErrorCode.ERROR_UNKNOWN_SNMP_VERSION, params.getDeviceId(),"Unknown SNMP version: "+version);
		}

		Address parsedAddress = GenericAddress.parse(params.getFullProtocolString());
		
		/* parsedAddress could be null if the initial resolution of host to IP failed
		 * GenericAddress.parse() will return null in this scenario 
		 * check for it so that it can be handled later gracefully
		 */
		String deviceIpAddress = params.getDeviceIpAddress();
		// Both paths throw ERROR_UNKNOWN_HOST. An unresolvable host is named as unknown; a host
		// that resolves but still gave no address gets the more general message.
		if(parsedAddress == null){
			/*
			 * check if the deviceIpAddress is valid, in cases where this routine is called without
			 * a preceding host to IP resolution step
			 */			

				try {
					Inet4Address.getByName(deviceIpAddress);
				} 
				catch (UnknownHostException e) {
					throw new SNMPRequestException(SNMPRequestException.SNMPErrorCode.ERROR_UNKNOWN_HOST,params.getDeviceId(),
							"Unable to create SNMP target address, because host \"" + deviceIpAddress + "\" is unknown.");	
				}		
			
			throw new SNMPRequestException(SNMPRequestException.SNMPErrorCode.ERROR_UNKNOWN_HOST,params.getDeviceId(),"Unable to create SNMP target address based on host \"" + deviceIpAddress + "\".");
		}
		target.setAddress(parsedAddress);
		target.setVersion(versionStringToInt(version,params.getDeviceId()));
		// Copied as given; SNMP4J reads the timeout in milliseconds.
		target.setRetries(params.getRetries());
		target.setTimeout(params.getTimeout());
		return target;
	}

	/**
	 * One thread gives a plain dispatcher, and 2 or more wrap it in a
	 * MultiThreadedMessageDispatcher over a pool of that size (4 gives four threads). Zero or
	 * fewer throws IllegalArgumentException.
	 */
	private MessageDispatcher getMessageDispatcher()
	{
		MessageDispatcher dispatcher = null;
		int numDispatcherThreads = getDispatcherThreadCount();

		if (numDispatcherThreads == 1) {
			dispatcher = new MessageDispatcherImpl();
		} else if (numDispatcherThreads > 1) {
			dispatcher = new MultiThreadedMessageDispatcher(
					ThreadPool.create(getThreadPoolName(), numDispatcherThreads),
					new MessageDispatcherImpl());
		} else {
			throw new IllegalArgumentException("Bad number of dispatcher threads: "
					+ numDispatcherThreads);
		}

		dispatcher.addMessageProcessingModel(mpv2c);
		dispatcher.addMessageProcessingModel(mpv1);
		dispatcher.addMessageProcessingModel(mpv3);
		// These registrations go to the process-wide SecurityProtocols and are repeated for every
		// new session.
		SecurityProtocols.getInstance().addDefaultProtocols();
		SecurityProtocols.getInstance().addPrivacyProtocol(new Priv3DES());
		SecurityProtocols.getInstance().addPrivacyProtocol(new CiscoPrivAES192());
		SecurityProtocols.getInstance().addPrivacyProtocol(new CiscoPrivAES256());

		return dispatcher;
	}

	/**
	 * Get the TimeoutModel specifying the way in which repeated messages
	 * to the same destination are sent.
	 * @return an instance of TimeoutModel, implemented by the implementing class
	 */
	protected abstract TimeoutModel getTimeoutModel();
	/**
	 * Must return at least 1; see getMessageDispatcher.
	 */
	protected abstract int getDispatcherThreadCount();

	/**
	 * A field is cleared only when its close succeeds, so after a failed close the old session
	 * stays cached and is handed out again.
	 */
	public synchronized void dispose()
	{
		if (udpSession != null) {
			try {
				udpSession.close();
				udpSession = null;
			} catch (IOException e) {
				logger.error("Failed to close UDP SNMP session", e);
			}
		}
		if (tcpSession != null) {
			try {
				tcpSession.close();
				tcpSession = null;
			} catch (IOException e) {
				logger.error( "Failed to close TCP SNMP session", e);
			}
		}
	}
	
	/*****************************************
	 * Helper Methods
	 */
	private OID privProtocolStringToOid(String privProtocolString, String deviceId) throws SNMPRequestException
	{
		// Null means no privacy and yields null. Names match in any letter case, "AES" and
		// "AES128" both give AES-128, and any other name throws ERROR_UNKNOWN_PRIVICY_PROTOCOL.
		if (privProtocolString == null) {
			return null;
		}

		if (privProtocolString.equalsIgnoreCase("DES")) {
			return PrivDES.ID;
		} else if (privProtocolString.equalsIgnoreCase("3DES")) {
			return Priv3DES.ID;
		} else if (privProtocolString.equalsIgnoreCase("AES")
				|| privProtocolString.equalsIgnoreCase("AES128")) {
			return PrivAES128.ID;
		} else if (privProtocolString.equalsIgnoreCase("AES192")) {
			return PrivAES192.ID;
		} else if (privProtocolString.equalsIgnoreCase("AES256")) {
			return PrivAES256.ID;
		} else if (privProtocolString.equalsIgnoreCase("CiscoAES192")) {
			return CiscoPrivAES192.ID;
		} else if (privProtocolString.equalsIgnoreCase("CiscoAES256")) {
			return CiscoPrivAES256.ID;
		} else {
			throw new SNMPRequestException(SNMPErrorCode.ERROR_UNKNOWN_PRIVICY_PROTOCOL,deviceId,"Unkown privacy protocol: " + privProtocolString);
		}
	}
	
	/**
	 * Null means no authentication and yields null; only MD5 and SHA, in any letter case, are
	 * accepted.
	 */
	private OID authProtocolStringToOid(String authProtocolString, String deviceId) throws SNMPRequestException
	{
		if (authProtocolString == null) {
			return null;
		}

		if (authProtocolString.equalsIgnoreCase("MD5")) {
			return AuthMD5.ID;
		} else if (authProtocolString.equalsIgnoreCase("SHA")) {
			return AuthSHA.ID;
		} else {
			throw new SNMPRequestException(SNMPErrorCode.ERROR_UNKNOWN_AUTHENTICATION_PROTOCOL,deviceId,"Unkown authentication protocol: " + authProtocolString);
		}
	}
	
	/**
	 * Trims and ignores letter case, so " 2C " maps to version2c; a null string throws
	 * NullPointerException.
	 */
	private int versionStringToInt(String versionString, String deviceId) throws SNMPRequestException
	{
		String normalised = versionString.trim();

		if ( normalised.equalsIgnoreCase("1") )
		{
			return SnmpConstants.version1;
		}
		else if ( normalised.equalsIgnoreCase("2c") )
		{
			return SnmpConstants.version2c;
		}
		else if ( normalised.equalsIgnoreCase("3") )
		{
			return SnmpConstants.version3;
		}
		else
		{
			throw new SNMPRequestException(SNMPErrorCode.ERROR_UNKNOWN_SNMP_VERSION,deviceId,"Unknown SNMP version string: " + versionString);
		}
	}
	/**
	 * Only nullness counts here: none gives NOAUTH_NOPRIV, auth alone gives AUTH_NOPRIV, and both
	 * give AUTH_PRIV. Privacy alone falls through to the mismatch exception, and the names
	 * themselves are checked elsewhere.
	 */
	private int securityLevelFromProtocols(String authProtocol, String privProtocol,String deviceId)
	throws SNMPRequestException {
		if (authProtocol == null && privProtocol == null) {
			return SecurityLevel.NOAUTH_NOPRIV;
		} else if (privProtocol == null) {
			return SecurityLevel.AUTH_NOPRIV;
		} else if (authProtocol != null) {
			return SecurityLevel.AUTH_PRIV;
		} 
		throw new SNMPRequestException(SNMPErrorCode.ERROR_PRIVICY_AUTHENTICATION_MISMATCH,deviceId,"Privacy protocol specified without authentication protocol.");
	}
	
	public String getThreadPoolName(){
		return this.dispatcherPoolName;
	}
}
