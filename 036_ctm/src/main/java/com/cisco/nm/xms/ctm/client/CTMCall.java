/*
 * Invokes a named method with an argument array on a service identified by a urn. The constructor
 * fixes one of three paths: a direct in-process call on a handler from the registry, a socket
 * exchange with a local server through pooled connections to a port from the registry, or an
 * HTTP(S) request to a servlet URL built for a remote host. Requests are either serialized Java
 * objects (binary) or SOAP text produced by a marshaller loaded by reflection. Callers set the
 * method and arguments, then call invoke, which dispatches on operationValue, retries some
 * failures once and throws any Exception that comes back as a result. The server-issued requestID
 * and the local port are instance state carried between calls, and a port reported by an HTTP
 * response lets later remote calls go over the local socket path.
 */
package com.cisco.nm.xms.ctm.client;

import com.cisco.nm.xms.ctm.common.CTMClientProperties;
import com.cisco.nm.xms.ctm.common.CTMConfig;
import com.cisco.nm.xms.ctm.common.CTMConstants;
import com.cisco.nm.xms.ctm.common.CTMException;
import com.cisco.nm.xms.ctm.common.CTMExceptionID;
import com.cisco.nm.xms.ctm.common.CTMParameterDesc;
import com.cisco.nm.xms.ctm.common.CTMRequest;
import com.cisco.nm.xms.ctm.common.CTMRequestHeader;
import com.cisco.nm.xms.ctm.common.CTMRequestProcessor;
import com.cisco.nm.xms.ctm.common.CTMResponse;
import com.cisco.nm.xms.ctm.common.CTMSerializer;
import com.cisco.nm.xms.ctm.common.CTMStaticSerializer;
import com.cisco.nm.xms.ctm.common.CTMUtils;
import com.cisco.nm.xms.ctm.common.IMarshal;
import com.cisco.nm.xms.ctm.common.ISecureConnection;
import com.cisco.nm.xms.ctm.registry.CTMRegistryClient;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.net.URLConnection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

import org.apache.log4j.Category;

/**
 * The per-call fields (methodName, parameters, streams, requestID, port) are written by every
 * invocation; only the two setMethodAndInvoke overloads hold the instance lock while doing so.
 */
public class CTMCall {

	private static String ctmurl = ":8080/ctm/CTMServlet";
	String urn;
	String host = null;
	String methodName = null;
	Object[] parameters = null;
	CTMClientProperties ctmProperties = null;
	Object handler = null;
	Socket socket = null;
	String strUrl = null;
	/**
	 * -1 means no local port is known; set from the registry in establishIPC, from the
	 * LocalUrnPort response header in ProcessLocalPortInfo, or from the properties in
	 * performSoapRPCSocket.
	 */
	int port = -1;
	int httpPort = 80;
	ObjectOutputStream out  = null;
	ObjectInputStream in  = null;
	/**
	 * "-1" marks a call with no server-issued id; each binary response replaces it, and every
	 * retry path resets it to "-1" first.
	 */
	String requestID = "-1"; 
	/**
	 * Holds "RPC", "INTRA-THREAD" or "IPC" as chosen by the constructor; invoke and
	 * closeConnection branch on it.
	 */
	String operationValue = null;
	CTMConnection ctmconnection = null;
	/**
	 * Turned on by ProcessLocalPortInfo when the server reports a positive local port; performRPC
	 * then tries the socket path before HTTP.
	 */
	private boolean bOptimizeRPC = false;
	/**
	 * Set when a failed read mentions java.io.NotSerializableException; invoke reads it to skip
	 * its retry and clears it again.
	 */
	private boolean bNotSerializableException = false;
	/**
	 * One-shot guard for the REQ_ID_INVALID retry in performIPC; performRPC sets it back to true
	 * before each optimized socket attempt.
	 */
	private boolean bPerformIPC = true;
	private boolean bPerformBinaryRPC = true;
	CTMSerializer returnType = null;
	CTMParameterDesc [] param = null;
	/**
	 * True only while the four-argument setMethodAndInvoke runs; it makes performSoapRPC unmarshal
	 * with returnType and param.
	 */
	private boolean isReturnTypeInInvoke = false;
	static Category cat = Category.getInstance("CTM.client");
	private static boolean bSSL = false;
	/**
	 * Copied from the static flag when the instance is created, after the static block has run;
	 * getProtocol may later override it from the properties.
	 */
	private boolean bSecure = bSSL;
	private static Properties config = null;
	/**
	 * Process-wide, so the default SOAP serializers are registered at most once by
	 * registerDefaultSoapSerializer.
	 */
	private static boolean bdefaultSerializer = false;
	/**
	 * Class name resolved by reflection in getSecureConnectionImpl; the SECURE_CONNECTION_IMPL
	 * setting replaces it.
	 */
	private static String secureConnectionImpl =
		"com.cisco.nm.xms.ctm.client.DefaultSecureConnectionImpl";

	static {

		// The static block reads the configuration once, when the class is first loaded.
		if (CTMConfig.getProperty("CTM_URL") != null)
			ctmurl = CTMConfig.getProperty("CTM_URL");

		cat.debug("CTM_URL from config file is :" + ctmurl);

		// CTM_SSL must parse as an integer, and only the value 1 turns SSL on; a non-numeric value
		// makes parseInt throw during class initialisation.
		if ((CTMConfig.getProperty("CTM_SSL") != null) 
			&&(Integer.parseInt(CTMConfig.getProperty("CTM_SSL").trim()) == 1))
			bSSL = true;

		if (CTMConfig.getProperty("SECURE_CONNECTION_IMPL") != null)
			secureConnectionImpl = 
				CTMConfig.getProperty("SECURE_CONNECTION_IMPL");
	}

	public CTMCall(String urn, String host) throws CTMException {
		this(urn, host, new CTMClientProperties());
	}

	/**
	 * A null host takes the local branch of the main constructor: either an in-process handler or
	 * the socket path.
	 */
	public CTMCall(String urn) throws CTMException {
		this(urn, null, new CTMClientProperties());
	}

	public CTMCall(String urn, String host, CTMClientProperties ctmProperties) 
		throws CTMException {
		cat.debug("Urn:" + CTMUtils.getDebugString(urn) + " Host:" + host + " " + ctmProperties);

		// A null properties argument is replaced by defaults, so every later method can
		// dereference ctmProperties.
		if (ctmProperties == null)
			ctmProperties = new CTMClientProperties();

		this.urn = urn;
		this.host = host;
		this.ctmProperties = ctmProperties;                 

		// encoding style 1 is binary, 2 is SOAP
		if((ctmProperties.getEncodingStyle() != CTMConstants.CTM_BINARY) &&
			(ctmProperties.getEncodingStyle() != CTMConstants.CTM_SOAP)) {
			cat.error("ENCODING_STYLE_NOT_SUPPORTED,CTMCall Object Constructor :Only SOAP or Binary encoding supported");
			throw new CTMException(CTMExceptionID.ENCODING_STYLE_NOT_SUPPORTED,
				CTMExceptionID.BEFORE_INVOCATION, 
				"CTMCall Object Constructor :Only SOAP or Binary encoding supported");
		}

		// A custom URL combined with binary encoding is accepted only if it ends in "CTMServlet";
		// SOAP encoding may use any URL.
		if((ctmProperties.getUrl() != null) 
			&& (ctmProperties.getEncodingStyle() == CTMConstants.CTM_BINARY) 
			&& (!ctmProperties.getUrl().endsWith("CTMServlet"))) {    
			cat.error("ENCODING_STYLE_NOT_SUPPORTED, CTMCall Object Constructor : No support for Binary Encoding for non CTMServlet URL's!!");                      
			throw new CTMException(CTMExceptionID.ENCODING_STYLE_NOT_SUPPORTED,CTMExceptionID.BEFORE_INVOCATION,
				"CTMCall Object Constructor : No support for Binary Encoding for non CTMServlet URL's!!");
		}

		if ((host != null) 
			&& (!host.equalsIgnoreCase("localhost")) 
			&& (!host.equalsIgnoreCase("127.0.0.1"))) {
			cat.info("Establishing RPC");
			operationValue = "RPC";
			establishRPC();
		} else {
			// The registry may return either an object or a Class; a Class is instantiated on the
			// first invoke by performIntraThread.
			if ((handler = CTMRegistryClient.getHandler(urn)) != null) {
				operationValue = "INTRA-THREAD";

				// Only SOAP intra-thread calls need the default serializers, and the static flag
				// makes the registration happen once per process.
				if (!bdefaultSerializer 
					&& (ctmProperties.getEncodingStyle() == CTMConstants.CTM_SOAP))
					registerDefaultSoapSerializer();

				// The in-process path returns early, leaving port at -1 and strUrl null, which
				// keeps invoke from taking the other two branches.
				return;   
			} else {
				operationValue = "IPC";
				establishIPC();
				cat.info("Establish IPC");
			}
		}
	}

	/**
	 * Looks up the urn's local port in the registry, and a missing urn (-1) fails before anything
	 * is sent; invoke calls this again after a registry refresh.
	 */
	private void establishIPC() throws CTMException {
		try {

			port = CTMRegistryClient.getPort(urn);     

			if(port == -1) {
			    cat.error("URN_NOT_FOUND : urn " 
				    	+ CTMUtils.getDebugString(urn) 
					+ " : Not found !!");
			    throw new CTMException(CTMExceptionID.URN_NOT_FOUND, 
				    	CTMExceptionID.BEFORE_INVOCATION, 
					"URN_NOT_FOUND : urn " 
					+ CTMUtils.getDebugString(urn) 
					+ " : Not found !!");
			}

		} catch(Exception e) {

			// A CTMException is rethrown as it is so its URN_NOT_FOUND id reaches the caller;
			// other failures are wrapped as ERR_IN_CLIENT_CREATION.
			if (e instanceof CTMException) {
			    cat.error(e.getMessage());
			    throw ((CTMException)e);
			}
			cat.error("ERR_IN_CLIENT_CREATION,"
				+ "Error in connecting to server " 
				+ e.getMessage());
			throw new CTMException(CTMExceptionID.ERR_IN_CLIENT_CREATION, 
				CTMExceptionID.BEFORE_INVOCATION, 
				"Error in connecting to server", e);
		}
	}

	/**
	 * Builds strUrl only; no connection is opened until invoke runs.
	 */
	private void establishRPC() throws CTMException {
		
		try {

			// Must run first because getProtocol also sets bSecure, which the HTTP methods read.
			String strProtocol = getProtocol();

			if (  ( ctmProperties != null )&& (ctmProperties.getUrl() != null)) {

				int ctmPropertyPort = ctmProperties.getPort();
				cat.debug("Port specified in CTMClientProperties is "+ctmPropertyPort) ;
				if ((ctmPropertyPort != 0 ) && ( ctmPropertyPort != 80) && (ctmPropertyPort != -1)) {
							
					httpPort = ctmPropertyPort;
					String tempUrl = replacePortInUrl(ctmProperties.getUrl(), ctmPropertyPort);
					strUrl = strProtocol + host + tempUrl;
				} else {
					strUrl = strProtocol + host + ctmProperties.getUrl();
				}
			} else {
				// With no custom URL the default ctmurl is used, and its port is replaced only
				// when the properties report a port that was explicitly set and is positive.
				strUrl = strProtocol + host + ctmurl;

				if ((ctmProperties != null)) {
					int ctmPropertyPort = ctmProperties.getPort();
					cat.debug("Port specified in CTMClientProperties is "+ctmPropertyPort) ;

					if ((ctmPropertyPort > 0 ) &&( ctmProperties.isPortSet() == true)) {
						httpPort = ctmPropertyPort;
						String tempUrl = replacePortInUrl(ctmurl, ctmPropertyPort);
						strUrl = strProtocol + host + tempUrl;
					}
				}

				// For SOAP, httpPort comes from ctmurl, not from the property port: the default
				// ":8080/ctm/CTMServlet" gives 8080, and a result of 0 or -1 falls back to 80.
				if (ctmProperties.getEncodingStyle() == CTMConstants.CTM_SOAP) {	
					httpPort = getPortInUrl(ctmurl);
					if ((httpPort == 0) || (httpPort == -1)) {
						httpPort = 80;
					}
					cat.debug("Remote http Port = "+httpPort);
				}
			}
					

			cat.debug("The newly formed URL is "+strUrl);

		} catch(CTMException ex) {
			throw ex;
		} catch(Exception e) {
			cat.error("ERR_IN_CLIENT_CREATION : Error in connecting " 
				+ "to server " + e.getMessage());
			throw new CTMException(CTMExceptionID.ERR_IN_CLIENT_CREATION, 
				CTMExceptionID.BEFORE_INVOCATION, 
				"Error in connecting to server " + e.getMessage(), e);
		}
	}

	/**
	 * Only stores the call target; it takes no lock, and invoke reads these fields later.
	 */
	public void setMethod(String methodName, Object[] parameters) {
		this.methodName = methodName;
		this.parameters = parameters;
	}

	public Object invoke() throws Exception {

		Object result = null;

		try { 	
			// After the in-process call, the IPC test fails and strUrl is null on this path, so no
			// other transport runs.
			if(operationValue.equals("INTRA-THREAD")){
				result = performIntraThread();
			}

			if(operationValue.equals("IPC")) {
				boolean retry=false;

				try {
					result = performIPC();
				} catch (Exception e) {
					retry=true;

					// These server-side and SOAP marshalling failures are treated as final and
					// rethrown without the retry.
					if(((e instanceof CTMException) 
						&& ((((CTMException)e).getID() == CTMExceptionID.SERVER_EXCEPTION)
						|| (((CTMException)e).getID() == CTMExceptionID.ERR_IN_SOAP_MARSHAL_METHOD_ARGS)
						|| (((CTMException)e).getID() == CTMExceptionID.ERR_IN_SOAP_UNMARSHAL_METHOD_ARGS)
						|| (((CTMException)e).getID() == CTMExceptionID.ERR_IN_SOAP_MARSHAL_RESULT)
						|| (((CTMException)e).getID() == CTMExceptionID.ERR_IN_SOAP_UNMARSHAL_RESULT)
						|| (((CTMException)e).getID() == CTMExceptionID.ERR_IN_SOAP_SERIALIZER_REGISTER)
						|| (((CTMException)e).getID() == CTMExceptionID.ERR_IN_SOAP_SERIALIZER_UNREGISTER))))
					   {
						cat.info("CTMException marked as SERVER_EXCEPTION");
						retry=false;
						throw e;
					} else if(bNotSerializableException) {
						cat.info("Not Serializable found");
						retry=false;
						bNotSerializableException=false;
						throw e;
					} else {
						cat.debug("Exception in IPC, will try again :"+e.getMessage(),e);

						// Every pooled connection to this port is dropped so the retry opens fresh
						// sockets instead of reusing one in an unknown state.
						if(port != -1) {
							CTMClientConnectionPool.deleteAllConnections("localhost", port);
					    }
					}
				}

				// The retry also runs when performIPC returned a CTMException as its result, not
				// only when it threw one. It refreshes the registry, resets requestID, looks the
				// port up again and tries once more; a second failure propagates.
				if (retry || (result instanceof CTMException)) {

					cat.debug("Try IPC again");

					CTMRegistryClient.refresh();

					requestID = "-1";

					establishIPC();
					result = performIPC();
				}

			} else if(strUrl != null) {
					result = performRPC();
			}

		} catch (Exception e) {
			// CTMExceptions keep their own id and status; any other exception is wrapped as
			// ERR_IN_INVOCATION.
			if(e instanceof CTMException)
				throw e;
			cat.error("ERR_IN_INVOCATION,BEFORE_INVOCATION, Wrap the received exception" + e.getMessage());
			throw new CTMException(CTMExceptionID.ERR_IN_INVOCATION,CTMExceptionID.BEFORE_INVOCATION,e);
		}
		// An Exception returned as a result, such as a target exception from an in-process call or
		// an error from the server, is thrown to the caller rather than returned.
		if(result instanceof Exception){
	    	Exception exception= (Exception)result;
			throw (exception);
		}
		cat.debug("Returning result of invoke");
		return result;
	}

	/**
	 * Synchronized so storing the call target and invoking it happen under one lock per instance.
	 */
	public synchronized Object setMethodAndInvoke(String methodName, Object[] parameters) 
		throws Exception {
		this.methodName = methodName;
		this.parameters = parameters;
	    return invoke();
	}

	public synchronized Object setMethodAndInvoke(String methodName, Object[] parameters, 
		CTMSerializer returnType, CTMParameterDesc [] par) throws Exception {

		this.methodName     = methodName;
		this.parameters     = parameters;
		this.returnType     = returnType;
		this.param          = par;
		// Set for this invoke only, so performSoapRPC unmarshals with the given return type and
		// parameter descriptors.
		this.isReturnTypeInInvoke = true;
		Object o            = invoke();
		this.isReturnTypeInInvoke = false;
		return o;
	}

	private Object performIntraThread() throws CTMException {
		cat.debug("Performing IntraThread");
		Object result = null;
		try {
			// A Class handler is replaced by its instance, so later calls on this object reuse the
			// same instance.
			if (handler instanceof Class) 
				handler = ((Class)handler).newInstance();
		} catch(Exception e) {
			throw new CTMException(CTMExceptionID.ERR_IN_OBJECT_CREATION,
				CTMExceptionID.BEFORE_INVOCATION, 
				"Error in creating handler Object " 
				+ e.getMessage(),e);
		}    	
		try {
			result = CTMRequestProcessor.executeCall(handler, methodName, parameters);
		} catch (InvocationTargetException userException) {
			// Exceptions thrown by the target method are returned as the result, and invoke then
			// throws them unwrapped.
			result = userException.getTargetException();
		}
		return result;
	}

	private Object performIPC() throws CTMException {
		try {
			// Cleared first so the catch block deletes only a connection taken during this
			// attempt.
			ctmconnection = null;
			ctmconnection = CTMClientConnectionPool.getConnection("localhost",port);
			socket = ctmconnection.getSocket();
			// Disables Nagle's algorithm so the small header and request are sent without delay.
			socket.setTcpNoDelay(true);
			out = ctmconnection.getObjectOutputStream();           
			// The header, built from the encoding style, is always written before the request body
			// on the pooled stream.
			CTMRequestHeader requestHeader = 
				new CTMRequestHeader(ctmProperties.getEncodingStyle());            
			out.writeObject(requestHeader);

		} catch (Exception e) {
			// A connection that failed while being set up is deleted from the pool rather than
			// released.
			if (ctmconnection != null) 
				CTMClientConnectionPool.deleteConnection(ctmconnection);

			if (e instanceof CTMException) {
				((CTMException)e).setInvocationStatus(CTMExceptionID.BEFORE_INVOCATION);
				throw (CTMException)e;
			}

			cat.error("ERR_IN_WRITING_REQUEST ,BEFORE_INVOCATION ,"
				+"Error in sending/writing request header to server" 
				+ e.getMessage());
			throw new CTMException(CTMExceptionID.ERR_IN_WRITING_REQUEST, 
				CTMExceptionID.BEFORE_INVOCATION,
				"Error in sending/writing request header to server " 
				+ e.getMessage(),e);
		}

		if(ctmProperties.getEncodingStyle() == CTMConstants.CTM_BINARY) {     
			cat.debug("EncodingStyle = CTMConstants.CTM_BINARY");            
			CTMResponse response;

			try {
				// The request carries the current requestID, which is "-1" on the first call or
				// after a reset.
				CTMRequest request = new CTMRequest(requestID, urn, methodName, parameters);           
				out.writeObject(request);
				out.flush();  
				response = null;
			} catch (NotSerializableException ex) {
				cat.error("ERR_IN_WRITING_REQUEST, BEFORE_INVOC, NotSerializableException in writing resquest ,"
					+"Check method arguments , exception message :"+ex.getMessage());

				if (ctmconnection != null) 
					CTMClientConnectionPool.deleteConnection(ctmconnection); 

				throw new CTMException(CTMExceptionID.ERR_IN_WRITING_REQUEST,
				CTMExceptionID.BEFORE_INVOCATION,
				"NotSerializableException in writing resquest, check method parameters " 
				+ ex.getMessage(),ex);
			} catch (Exception e) {
				cat.error("ERR_IN_WRITING_REQUEST, BEFORE_INVOC, Error in writing the request" 
					+ e.getMessage());
	
				if (ctmconnection != null) 
					CTMClientConnectionPool.deleteConnection(ctmconnection); 
					throw new CTMException(CTMExceptionID.ERR_IN_WRITING_REQUEST,
					               CTMExceptionID.BEFORE_INVOCATION,
					               "Error in writing the request " 
					               + e.getMessage(),e);
			}
			
			// A failed read is marked UNKNOWN_INVOCATION_STATUS because the request was already
			// sent and may have run on the server.
			try {
				in = ctmconnection.getObjectInputStream(); 	                         		
				response = (CTMResponse) in.readObject();
			} catch (Exception e) {   
				cat.error("ERR_IN_READING_RESPONSE, UNKNOWN_INVOCATION_STATUS "
					+"Read timed out/Error in received response"
					+ e.getMessage());

				String errorMsg = e.getMessage() ;

				// Only the message text is checked, for example a message containing
				// "java.io.NotSerializableException: Foo" sets the flag that invoke reads.
				if((errorMsg != null) 
					&& (errorMsg.indexOf("java.io.NotSerializableException")) != -1) {  
					cat.error("java.io.NotSerializableException in recd response");                        
					bNotSerializableException=true;
				}

				CTMClientConnectionPool.deleteConnection(ctmconnection);
				throw new CTMException(CTMExceptionID.ERR_IN_READING_RESPONSE,
					CTMExceptionID.UNKNOWN_INVOCATION_STATUS,
					"Read timed out/Error in received response " 
					+ e.getMessage(), e);
			}

			// The id issued by the server is kept for the next request on this instance.
			requestID = response.getRequestID();
			cat.debug("The RequestID for this call is:"
				+requestID);
			// Released back to the pool only after a complete exchange; failed exchanges delete
			// the connection instead.
			CTMClientConnectionPool.releaseConnection(ctmconnection);
			in = null;
			out = null;
			socket = null;

			Object retValObj =response.getResult();

			if(retValObj instanceof CTMException)
			{
				CTMException ctmException= (CTMException)retValObj;
				int id= ctmException.getID();

				// -9: request id unknown to the server, retry once with a fresh one
				if((id == CTMExceptionID.REQ_ID_INVALID) 
					&& (bPerformIPC == true)) {
					// The guard is cleared before recursing, so the nested call cannot retry again
					// and the recursion is at most one level deep.
					bPerformIPC=false;
					requestID="-1";
					cat.debug(" Retrying PerformIPC");
					retValObj=performIPC();
				}
			}

			return retValObj;              
		}   

		// SOAP over the socket: the marshalled text is sent as a serialized byte[] and the reply
		// is read back as a byte[].
		if (ctmProperties.getEncodingStyle() == CTMConstants.CTM_SOAP) {
			cat.debug("EncodingStyle = CTMConstants.CTM_SOAP");
			try { 
				IMarshal soap = getCTMSoapMarshaller();         
				String data = soap.marshalMethodAndArgs(urn, methodName, parameters);
				// getBytes uses the platform default character set.
				byte [] dataBytes   = data.getBytes();

				try {
					out.writeObject(dataBytes);  
					out.flush();
				} catch (Exception e) {
					cat.error("ERR_IN_WRITING_REQUEST, BEFORE_INVOC, Error in writing the request, SOAP encoding" 
					+ e.getMessage());
	
					if (ctmconnection != null)
						CTMClientConnectionPool.deleteConnection(ctmconnection); 
	
					throw new CTMException(CTMExceptionID.ERR_IN_WRITING_REQUEST,
						CTMExceptionID.BEFORE_INVOCATION, 
						"Error in sending/writing request to server, SOAP encoding " 
						+ e.getMessage() ,e);
				}
				byte [] returnValue = null; 
				
				in = null;
				if (in == null) {
					try {
						in = ctmconnection.getObjectInputStream();                                              
						returnValue = (byte[])in.readObject();
						// Resets the stream's table of objects already written, so the next
						// request on this pooled stream sends its objects in full rather than as
						// back-references.
						out.reset();          
					} catch (Exception e) {                       
						cat.error("ERR_IN_READING_RESPONSE, UNKNOWN_INVOCATION_STATUS "
							+"Read timed out/Error in received response"
							+ e.getMessage());
						CTMClientConnectionPool.deleteConnection(ctmconnection);
						throw new CTMException(CTMExceptionID.ERR_IN_READING_RESPONSE,
							CTMExceptionID.UNKNOWN_INVOCATION_STATUS,
							"Read timed out/Error in received response " 
							+ e.getMessage(), e);                                                
					}
				}
				CTMClientConnectionPool.releaseConnection(ctmconnection);
				in = null;
				out = null;
				socket = null;

				// Unmarshalling happens after the connection has been released; this path does not
				// use returnType or param.
				return soap.unmarshalReturnValue(returnValue);
            } catch (Exception e) {
				if(ctmconnection != null)
				CTMClientConnectionPool.deleteConnection(ctmconnection);

				if (e instanceof CTMException)
					throw ((CTMException)e);

				cat.error("UNKNOWN_EXCEPTION,UNKNOWN_INVOCATION_STATUS,Unknown Error in invocation, Soap Encoding " 
					+ e.getMessage());
				throw new CTMException(CTMExceptionID.UNKNOWN_EXCEPTION, 
					CTMExceptionID.UNKNOWN_INVOCATION_STATUS,
					"Unknown Error in invocation, Soap Encoding " 
					+ e.getMessage(), e);
			}
		}
		// Reached only for an encoding that is neither binary nor SOAP, which the constructor
		// rejects.
		return null;
	}

	/**
	 * Chooses between the local socket shortcut and HTTP for a remote host.
	 */
	private Object performRPC() throws CTMException {              
		// Taken only after an HTTP response reported a local port; on any failure the port is
		// cleared and requestID reset, so the recursive call goes straight to HTTP.
		if((-1 != port) && bOptimizeRPC) {
			try {
				cat.debug("Perform IPC");                                                                  
				// Re-arms the one-shot REQ_ID_INVALID retry for this socket attempt.
				bPerformIPC=true;                       
				return performIPC();         
			} catch (Exception e) {
				cat.debug("IPC Failed");   
				CTMClientConnectionPool.deleteAllConnections("localhost", port);
				port  = -1;
				requestID="-1";
				return performRPC();
		    }
		} else if(ctmProperties.getEncodingStyle() == CTMConstants.CTM_BINARY) {
		    cat.debug("RPC, EncodingStyle = CTMConstants.CTM_BINARY");                        	
			// Re-arms the one-shot REQ_ID_INVALID retry in performBinaryRPC.
			bPerformBinaryRPC = true;
			return performBinaryRPC();              
        } else if (ctmProperties.getEncodingStyle() == CTMConstants.CTM_SOAP) {
			cat.debug("RPC, EncodingStyle = CTMConstants.CTM_SOAP");
			return performSoapRPC();
        }
		return null;
	}

	/**
	 * Opens a new URLConnection for each call, posts the serialized request and reads the
	 * serialized response from the same connection.
	 */
	private Object performBinaryRPC() throws CTMException {

		URLConnection conn;
		ISecureConnection secureConnection= null;
		Hashtable hash = new Hashtable();
		String errorMsg = null;
		int errorCode = 0;
		String skey=null,svalue=null;

		try {

			// bSecure was set by getProtocol when the URL was built; a secure connection comes
			// from the configured ISecureConnection class.
			if( bSecure)
			{
				secureConnection= getSecureConnectionImpl();
				conn=secureConnection.getURLConnection(strUrl);
			}
			else
			{
				URL urlRPC = new URL(strUrl);
				conn = urlRPC.openConnection();

			}
			conn.setDoOutput(true);        
			conn.setUseCaches(false);      
			// setRequestProperty replaces an earlier value, so custom headers can override
			// Content-Type, while the CTM headers set afterwards override any custom header with
			// the same name.
			conn.setRequestProperty("Content-Type", "application/octet-stream");            

			if (ctmProperties != null ) {			

				for (Enumeration e = ctmProperties.getAllHttpHeaderKeys(); e.hasMoreElements() ;) {
					String key = (String)e.nextElement();
					String value = ctmProperties.getHttpHeaderValue(key);
					conn.setRequestProperty(key, value);
					cat.debug("httpheader key:"+key+" httpheader value:"+value);
				}
			}           

			conn.setRequestProperty("CTM-URN", urn);  
			conn.setRequestProperty("CTM-VERSION", CTMUtils.GetVersion());
			conn.setRequestProperty("CTM-PRODUCT-ID", CTMConfig.GetConfigPath());      
		}catch (Exception e) {
			cat.error("ERR_IN_CONNECTING_TO_SERVER,Problem with url connection creation / configuring the connection " 
				+ e.getMessage());

			throw new CTMException(CTMExceptionID.ERR_IN_CONNECTING_TO_SERVER, 
				CTMExceptionID.BEFORE_INVOCATION, 
				"Error in connecting to server. Problem with url connection creation / configuring the connection " 
				+ e.getMessage(), e);
		}

		try {
			out = new ObjectOutputStream(new BufferedOutputStream(conn.getOutputStream()));
			CTMRequest request = new CTMRequest(requestID, urn, methodName, parameters);
			out.writeObject(request);
			out.flush();
		} catch (Exception e) {                  
			cat.error("ERR_IN_WRITING_REQUEST, BEFORE_INVOC, Error in writing the request, Binary mode " 
				+ e.getMessage());
			throw new CTMException(CTMExceptionID.ERR_IN_WRITING_REQUEST,
				CTMExceptionID.BEFORE_INVOCATION,
				"Error in sending/writing request to server , Binary mode " 
				+ e.getMessage(), e);
		}

		CTMResponse response;

		try {            	    
			// Reading a header makes the connection send the request and receive the response
			// headers before the body is read.
			String strLocalPort = conn.getHeaderField("LocalUrnPort");             
			cat.debug("LocalUrnPort recd = " + strLocalPort);                        
			// Updates port and bOptimizeRPC, which decide whether the next performRPC tries the
			// socket path first.
			ProcessLocalPortInfo(strLocalPort);            	      
			in = new ObjectInputStream(new BufferedInputStream(conn.getInputStream()));            
			// Deserialization of the response is restricted by the filter in
			// CTMConstants.REQUEST_CLASSES.
			in.setObjectInputFilter(CTMConstants.REQUEST_CLASSES);
			response = (CTMResponse) in.readObject();
			requestID = response.getRequestID();
			out.close();
			out = null;
			in.close();
			in = null;
		}catch (Exception e) {
			cat.error("ERR_IN_READING_RESPONSE, UNKNOWN_INVOCATION_STATUS Error in reading/Error in received response, Binary encoding " 
				+ e.getMessage());

			// The failure is reported with whatever HTTP details can be collected: status code and
			// message if available, otherwise the raw response headers.
			CTMException ctmEx=new CTMException(CTMExceptionID.ERR_IN_READING_RESPONSE,
				CTMExceptionID.UNKNOWN_INVOCATION_STATUS ,
				"Error in reading/Error in received response,, Binary encoding " 
				+ e.getMessage(), e);
				ctmEx.setHttpErrorHash(hash);
			try {
			errorCode = ((HttpURLConnection)conn).getResponseCode();
			errorMsg  = ((HttpURLConnection)conn).getResponseMessage();

				cat.debug("HTTP Response code is: " + errorCode);
				cat.debug("HTTP Response message is: " + errorMsg);

				ctmEx.setHttpResponseMessage(errorMsg);
				ctmEx.setHttpResponseCode(errorCode);
				hash.put("ErrorCode", String.valueOf(errorCode));
				hash.put("ErrorMessage", errorMsg);

			} catch(Exception eS) { 
				cat.debug("Exception occured while retriving response code " + eS.toString());

				// HttpURLConnection throws FileNotFoundException from getInputStream for a 404.
				// Header index 0 has a null key and holds the status line, so it is stored as
				// "ErrorMessage", for example "HTTP/1.1 404 Not Found"; the remaining headers are
				// copied until a null key ends the list.
				if(e instanceof FileNotFoundException) {
					skey=null;
					svalue=null;
					int j=0;
					skey = conn.getHeaderFieldKey(j);
					svalue=conn.getHeaderField(skey);
					if(skey == null) {
						skey = "ErrorMessage";
					}
					hash.put(skey,svalue);
					j=1;
					while ((skey = conn.getHeaderFieldKey(j)) != null) {
						svalue=conn.getHeaderField(skey);
						cat.debug("Key = "+skey+" Value = "+svalue+" for j = "+j);
						hash.put(skey,svalue);
						j++;
					}
				}
			}
			ctmEx.setHttpErrorHash(hash);
			throw ctmEx;
		}
		// Only secure connections get an explicit close, through their implementation class.
		if( secureConnection!= null)
			secureConnection.closeURLConnection(conn);

		conn = null;                  
 
		Object retValObj =response.getResult();

		if(retValObj instanceof CTMException)
		{
			CTMException ctmException= (CTMException)retValObj;
			int id= ctmException.getID();

			// Same one-shot retry as performIPC: an unknown request id is replaced by "-1" and the
			// request is sent once more.
			if((id == CTMExceptionID.REQ_ID_INVALID) 
				&& (bPerformBinaryRPC == true)) {
				bPerformBinaryRPC=false;
				requestID="-1";
				cat.debug("[Debug] Retrying PerformBinaryRPC");
				retValObj=performBinaryRPC();
			}
		}

		return retValObj;              
	}

	/**
	 * Reads the LocalUrnPort header value. For example, " 5123 " sets port 5123 and turns
	 * optimization on; null turns it off but keeps port; non-numeric text sets port -1, which also
	 * blocks the shortcut in performRPC; zero or negative values change nothing.
	 */
	private void ProcessLocalPortInfo(String strPort) {    	
		if(strPort != null) {
			strPort = strPort.trim();
			try {
				int localPort = Integer.parseInt(strPort);
				if(localPort > 0) {
					port = localPort;
					bOptimizeRPC =true;
				}
			} catch (NumberFormatException e) {
				cat.debug("NumberFormatException for received local port " + strPort);
				port = -1;
			}

		} else {
			bOptimizeRPC =false;
		}

		cat.debug("Optimization =  " + bOptimizeRPC);
	}

    	/**
    	 * Posts the marshalled SOAP text as raw text/xml bytes with the urn as SOAPAction, reads
    	 * the whole response and unmarshals it.
    	 */
    	private Object performSoapRPC() throws CTMException {        
    		try {	
			Hashtable hash = new Hashtable();
			String skey=null,svalue=null;
			String errorMsg = null;
			int errorCode = 0;
			ISecureConnection secureConnection = null;
			URLConnection conn;

                	try {
				if( bSecure)
				{
					cat.debug("Using secure connection");
					secureConnection= getSecureConnectionImpl();
					conn=secureConnection.getURLConnection(strUrl);
				}
				else
				{
				URL urlRPC = new URL(strUrl);                         
				conn = urlRPC.openConnection();                        
				}				
                    		conn.setDoOutput(true);              
                    		conn.setUseCaches(false);                                       
                    		// Custom headers added after these may override Content-Type and
                    		// SOAPAction, while CTMSoapAction and the CTM headers set afterwards
                    		// override any custom value.
                    		conn.setRequestProperty("Content-Type", "text/xml");                    
                    		conn.setRequestProperty("SOAPAction", urn); 
				if (ctmProperties != null) {			
					for (Enumeration e = ctmProperties.getAllHttpHeaderKeys(); e.hasMoreElements() ;) {
						String key = (String)e.nextElement();
						String value = ctmProperties.getHttpHeaderValue(key);
					   	conn.setRequestProperty(key, value);
					   	cat.debug("httpheader key:"+key+" httpheader value:"+value);
					}
				}           
                    		conn.setRequestProperty("CTMSoapAction", urn);  
				conn.setRequestProperty("CTM-URN", urn);              
	    			conn.setRequestProperty("CTM-VERSION", CTMUtils.GetVersion());                 
	    			conn.setRequestProperty("CTM-PRODUCT-ID", CTMConfig.GetConfigPath());  		                        
                	} catch (Exception e) {
                    		cat.error("ERR_IN_CONNECTING_TO_SERVER,Problem with url connection creation / configuring the connection " 
					+ e.getMessage());
                    		throw new CTMException(CTMExceptionID.ERR_IN_CONNECTING_TO_SERVER, 
                        	                       CTMExceptionID.BEFORE_INVOCATION, 
                            	                   "Error in connecting to server. Problem with url connection creation / configuring the connection " 
						   + e.getMessage(), e);
                	}
                
                	IMarshal soap = getCTMSoapMarshaller();         
                	String data = soap.marshalMethodAndArgs(urn, methodName, parameters);
                	byte [] dataBytes   = data.getBytes();
            		byte [] readBytes;

                	try {                   
                    		// The body is written as raw bytes, not through an object stream as in
                    		// the binary path.
                    		OutputStream outSoap   = conn.getOutputStream();					
				outSoap.write(dataBytes);
                    		outSoap.flush();
                	} catch (Exception e) {
                    		cat.error("ERR_IN_WRITING_REQUEST, BEFORE_INVOC, Error in writing the request, Soap mode" 
					+ e.getMessage());
                    		throw new CTMException(CTMExceptionID.ERR_IN_WRITING_REQUEST,
                        	                 CTMExceptionID.BEFORE_INVOCATION,
                            	             "Error in sending/writing request to server , Soap mode " 
					 	+ e.getMessage(), e);
                	}
                
                	try { 
				InputStream inSoap = conn.getInputStream(); 
				// Reads until end of stream, so the server must close or end the response body.
				readBytes = readFully(inSoap);                    
                	}catch (Exception e) {
				cat.error("ERR_IN_READING_RESPONSE, UNKNOWN_INVOCATION_STATUS Error in reading/Error in received response, Soap Encoding " 
					+ e.getMessage());
	
				CTMException ctmEx=new CTMException(CTMExceptionID.ERR_IN_READING_RESPONSE, 
					CTMExceptionID.UNKNOWN_INVOCATION_STATUS, 
					"Error in reading/Error in received response, Soap Encoding " 
					+ e.getMessage() , e);

				try {
					errorCode = ((HttpURLConnection)conn).getResponseCode();
					errorMsg  = ((HttpURLConnection)conn).getResponseMessage();
					
					cat.debug("HTTP Response code is: " + errorCode);
					cat.debug("HTTP Response message is: " + errorMsg);

					ctmEx.setHttpResponseMessage(errorMsg);
					ctmEx.setHttpResponseCode(errorCode);
					hash.put("ErrorCode", String.valueOf(errorCode));
					hash.put("ErrorMessage", errorMsg);
				} catch(Exception eS) {
					cat.debug("Exception occured while retriving response code " + eS.toString());

					if(e instanceof FileNotFoundException) {

						skey=null;
						svalue=null;
						int j=0;
						skey = conn.getHeaderFieldKey(j);
						svalue=conn.getHeaderField(skey);
						if(skey == null) 
							skey = "ErrorMessage";

						hash.put(skey,svalue);
						j=1;

						while ((skey = conn.getHeaderFieldKey(j)) != null) {
							svalue=conn.getHeaderField(skey);
							cat.debug("Key = "+skey+" Value = "+svalue+" for j = "+j);
							hash.put(skey,svalue);
							j++;
						}
					}
				}
				ctmEx.setHttpErrorHash(hash);
				throw ctmEx;
                	}                
                
            	// Uses the typed unmarshal only while the four-argument setMethodAndInvoke is
            	// running.
            	if(isReturnTypeInInvoke) {
                	return soap.unmarshalReturnValue(readBytes, returnType, param);
		}
		else {
                	return soap.unmarshalReturnValue(readBytes);
		}
            } catch (CTMException e) {
            	throw e;
        	} catch (Exception ex) {
				cat.error("UNKNOWN_EXCEPTION,UNKNOWN_INVOCATION_STATUS,Unknown Error in invocation, Soap Encoding " 
					+ ex.getMessage());
            	throw new CTMException(CTMExceptionID.UNKNOWN_EXCEPTION, 
                    	                   CTMExceptionID.UNKNOWN_INVOCATION_STATUS,
                        	               "Unknown Error in invocation, Soap Encoding " 
						   + ex.getMessage(),ex);
        	}
	}

	/**
	 * Sends SOAP as a hand-built HTTP/1.0 POST over a plain socket to the host and the port from
	 * the properties, then strips the response headers itself.
	 */
	private Object performSoapRPCSocket() throws CTMException {
        
        	Socket socketSoap = null;

        	try {
            		IMarshal soap = getCTMSoapMarshaller();         
            		String data = soap.marshalMethodAndArgs(urn, methodName, parameters);
            		byte [] dataBytes   = data.getBytes();

            		// The request line uses the URL from the properties as the path, followed by
            		// the custom headers in "Name: value" form.
            		String  httpRequest = "POST "+ ctmProperties.getUrl()+" "+"HTTP/1.0"+"\r\n";           
            		Enumeration allHttpHeaderKeys = ctmProperties.getAllHttpHeaderKeys();                       
                                            
            		while(allHttpHeaderKeys.hasMoreElements())
            		{   
                		String HeaderName  = (String)allHttpHeaderKeys.nextElement();
                		String HeaderValue = ctmProperties.getHttpHeaderValue(HeaderName);
                		httpRequest = httpRequest + HeaderName+":"+" "+HeaderValue+"\r\n";
            		}
                
            		// Content-Length is the byte count of the marshalled body, not its character
            		// count.
            		httpRequest = httpRequest + "Content-Length: "+ dataBytes.length + "\r\n";
            		httpRequest = httpRequest + "CTM-URN: "+ urn + "\r\n";
	    		httpRequest = httpRequest + "SoapAction:  " + urn + "\r\n";
            		// The empty line ends the header block; the body follows it directly.
            		httpRequest = httpRequest + "\r\n";

            		// Writes the shared port field, which the socket path and the performRPC
            		// shortcut also read.
            		port = ctmProperties.getPort();

            		try {
                		socketSoap = new Socket(host, port);
                		socketSoap.setTcpNoDelay(true); 
            		} catch (Exception e) {
                		cat.error("ERR_IN_CONNECTING_TO_SERVER,Problem with socket creation , SOAP encoding " 
					+ e.getMessage());
                		throw new CTMException(CTMExceptionID.ERR_IN_CONNECTING_TO_SERVER,
                        	                   CTMExceptionID.BEFORE_INVOCATION, 
                            	               " Problem with socket creation, SOAP encoding ", e);
            		}
                
            		byte [] parseBytes;

            		try {  
                		OutputStream out = socketSoap.getOutputStream();
                		byte [] bytes = httpRequest.getBytes();
                		out.write(bytes);
                		out.write(dataBytes);
                		out.flush(); 
            		} catch (Exception e) {
                		cat.error("ERR_IN_WRITING_REQUEST, BEFORE_INVOC, Error in writing the request, Soap mode" 
					+ e.getMessage());
                		throw new CTMException(CTMExceptionID.ERR_IN_WRITING_REQUEST,
                        	                   CTMExceptionID.BEFORE_INVOCATION,
                            	               "Error in sending/writing request to server , Soap mode", e);
            		}
                
            		try { 
                		InputStream in = socketSoap.getInputStream(); 
                		byte [] readBytes = readFully(in);
                                    
                		// the body starts after the last blank line of the HTTP response
                		int dataPos = (((new String(readBytes)).lastIndexOf("\r\n\r\n")) + 4) ;  
                                   
                		// For example, with 120 bytes read and the last "\r\n\r\n" at index 80,
                		// dataPos is 84 and the body copied is 36 bytes; without that marker,
                		// lastIndexOf returns -1 and dataPos is 3.
                		int endPos =  readBytes.length -1;
                		parseBytes = new byte[endPos + 1- dataPos];
                                                
                		for(int i =0; i<(readBytes.length -dataPos); i++) 
                		{
                   			parseBytes[i] = readBytes[i + dataPos];
                		}
                                        
                		socketSoap.close();
                		socketSoap = null;
                                    
            		} catch (Exception e) {
               			 cat.error("ERR_IN_READING_RESPONSE, UNKNOWN_INVOCATION_STATUS Error in reading/Error in received response, Soap Encoding " 
					+e.getMessage());
                			 throw new CTMException(CTMExceptionID.ERR_IN_READING_RESPONSE, 
                        	                   	CTMExceptionID.UNKNOWN_INVOCATION_STATUS, 
                            	              	"Error in reading/Error in received response, Soap Encoding ", e);                         
            		}                
                
            		return soap.unmarshalReturnValue(parseBytes);            

        	} catch (CTMException e) {
            		throw e;
        	} catch (Exception ex) {
			cat.error("UNKNOWN_EXCEPTION,UNKNOWN_INVOCATION_STATUS,Unknown Error in invocation, Soap Encoding " 
				+ ex.getMessage());
           		throw new CTMException(CTMExceptionID.UNKNOWN_EXCEPTION, 
                    	                   CTMExceptionID.UNKNOWN_INVOCATION_STATUS,
                        	               "Unknown Error in invocation, Soap Encoding ",ex);
        	}
	}

	/**
	 * Reads 1000-byte chunks until read returns -1 and returns everything read; an empty stream
	 * gives a zero-length array, and the stream is not closed here.
	 */
	private static byte[] readFully(InputStream input) throws IOException 
	{
    		byte[] buffer = new byte[1000];
     		ByteArrayOutputStream output = new ByteArrayOutputStream();

    		while (true) {
        		int count = input.read(buffer, 0, buffer.length);

        		if (count == -1)
            			break;

        		output.write(buffer, 0, count);
    		}
    		return output.toByteArray();
	}

	/**
	 * Acts only for the socket path and only after a connection has been taken at least once. It
	 * writes a header carrying the current requestID on a pooled connection, then deletes that
	 * connection instead of releasing it.
	 */
	public void closeConnection() {
		if (operationValue.equals("IPC") && (ctmconnection != null)) {
			try {                    
				cat.debug("Deleting entry for requestID :"+requestID);

				ctmconnection = null;
				ctmconnection = CTMClientConnectionPool.getConnection("localhost",port);
            			socket = ctmconnection.getSocket();
            			socket.setTcpNoDelay(true);
            			out = ctmconnection.getObjectOutputStream();                            
            			CTMRequestHeader requestHeader = new CTMRequestHeader(true, requestID);
            			out.writeObject(requestHeader);
            			out.flush();
            			CTMClientConnectionPool.deleteConnection(ctmconnection);
            			ctmconnection = null;
				}catch (IOException e) {
					if (ctmconnection != null) 
        				CTMClientConnectionPool.deleteConnection(ctmconnection);
    				cat.debug("caught IOException trying to close the socket:"+e.getMessage());
        		}catch( Exception ex) {
				}
       		} 
	}

	/**
	 * Resolves CTMSoapMarshaller by name on every call and calls its static getCTMSoapMarshaller
	 * factory; multi-refs off passes the properties, on uses the no-argument form.
	 */
	private IMarshal getCTMSoapMarshaller() throws CTMException  {
        	try {             		 
            		IMarshal soap = null;                

            		boolean bDoSoapMultiRefs = ctmProperties.getSoapDoMultiRefs();

            		if ( bDoSoapMultiRefs == false) {
                		cat.debug("Multi ref turned OFF");
				Class marshalClass = Class.forName( "com.cisco.nm.xms.ctm.soap.CTMSoapMarshaller" );
		    		Method method = marshalClass.getMethod("getCTMSoapMarshaller", new Class[] {CTMClientProperties.class});
                		// The receiver argument is null, which works for a static method.
                		soap = (IMarshal)method.invoke(soap, new Object[]{ctmProperties});
            		} else {
                		cat.debug("Multi ref turned ON");
				Class marshalClass = Class.forName( "com.cisco.nm.xms.ctm.soap.CTMSoapMarshaller" );
				Method method = marshalClass.getMethod("getCTMSoapMarshaller",null);
                		soap = (IMarshal)method.invoke(soap, null);
            		}		

            		return soap;                 
        	} catch (Exception e) {
            		cat.fatal("Cannot find/invoke CTMSoapMarshaller");
            		throw new CTMException(CTMExceptionID.UNKNOWN_EXCEPTION,
                			               CTMExceptionID.BEFORE_INVOCATION, 
                       				       "Cannot find/invoke CTMSoapMarshaller",e);
        	}                               
	}

	/**
	 * Creates a new instance of the configured class through its no-argument constructor on every
	 * call.
	 */
	private ISecureConnection getSecureConnectionImpl() throws CTMException  {
        	try {             		 
			Class SecureConnectionImplClass = 
					Class.forName(secureConnectionImpl);

            		return (ISecureConnection)SecureConnectionImplClass.newInstance();
        	} catch (Exception e) {
            		cat.fatal("Cannot find/invoke "+secureConnectionImpl);
            		throw new CTMException(CTMExceptionID.UNKNOWN_EXCEPTION,
                			               CTMExceptionID.BEFORE_INVOCATION, 
                       				       "Cannot find/invoke " + secureConnectionImpl,e);
        	}                               
	}

	
	/**
	 * Puts ":port" in front of the path. For example, ":8080/ctm/CTMServlet" with 9000 gives
	 * ":9000/ctm/CTMServlet", "/ctm/CTMServlet" gives ":9000/ctm/CTMServlet", ":/x" gives
	 * ":9000/x", and ":8080" gives ":9000".
	 */
	private String replacePortInUrl(String strUrl, int port) throws CTMException {

        	String strPort = ":"+ String.valueOf(port);

        	if (strUrl == null)
            		return strPort;

        	int colonIndex = strUrl.indexOf(":");

        	if (colonIndex < 0) {
            		return strPort + strUrl;
        	}

        	// When the first colon is not at the start, the whole string is kept after the new
        	// port.
        	if (colonIndex > 0) {
            		return strPort + strUrl;              
        	}

        	if (colonIndex == 0) {
            		String sub = null;
            		int end = strUrl.indexOf("/");

            		if (end > -1) {
                		sub = strUrl.substring(1, end);
                
                		if (sub.length() == 0) 
                    			return strPort + strUrl.substring(1, strUrl.length());

                		try {
                    			// The Integer is built only to check the old port; non-numeric
                    			// text such as ":abc/x" fails with ERR_IN_CLIENT_CREATION.
                    			new Integer(sub);
                		} catch (NumberFormatException e) {

                			cat.error("ERR_IN_CLIENT_CREATION : Error URL creation, invalid port = "+sub +" "+ e.getMessage());
                			throw new CTMException(CTMExceptionID.ERR_IN_CLIENT_CREATION, 
                       				                CTMExceptionID.BEFORE_INVOCATION, 
                            			           "Error in creating the URL, invalid port = "+sub ,e);
                		}

                		return strPort + strUrl.substring(end, strUrl.length());
                
            		} else {
                		end = strUrl.length();
                		sub = strUrl.substring(1, end);

                		if (sub.length() == 0) 
                    			return strPort;

                		try {
                    			new Integer(sub);
                    			return strPort;
                		} catch (NumberFormatException e) {
                			cat.error( "ERR_IN_CLIENT_CREATION : Error URL creation, invalid port = "+sub +" "+ e.getMessage());
                			throw new CTMException(CTMExceptionID.ERR_IN_CLIENT_CREATION, 
                       				                CTMExceptionID.BEFORE_INVOCATION, 
                            			            "Error in creating the URL, invalid port = "+sub ,e);
                		}
            		}    
        	}

        	return strPort + strUrl;        
    	}


	/**
	 * Returns the port from a URL that starts with ":", for example ":8080/ctm/CTMServlet" gives
	 * 8080. A missing leading colon or an empty port gives -1, and non-numeric text throws
	 * CTMException.
	 */
	public int getPortInUrl(String strUrl) {
		Integer portInteger = null;

        if (strUrl == null)
            return -1;

        strUrl = strUrl.trim();

        int colonIndex = strUrl.indexOf(":");

        if (colonIndex < 0) {
            return -1;
        }

        if (colonIndex > 0) {
            return -1;              
        }

        if (colonIndex == 0) {
            int end = strUrl.indexOf("/");
            String sub;

            if (end > -1) {
                sub = strUrl.substring(1, end);
            } else {
                sub = strUrl.substring(1, strUrl.length());
            }

            if (sub.length() == 0) {
                return -1;
            }

            try {
                portInteger = new Integer(sub);
            } catch (NumberFormatException e) { 

                cat.error("ERR_IN_CLIENT_CREATION : Error URL creation, invalid port = "+sub +" "+ e.getMessage());
                throw new CTMException(CTMExceptionID.ERR_IN_CLIENT_CREATION, 
                    					CTMExceptionID.BEFORE_INVOCATION, 
                                        "Error in creating the URL, invalid port = "+sub ,e);
            }

            // The Integer is unboxed to the int return value.
            return portInteger;                        
        }            

        return -1;
    }

	/**
	 * A non-null setting in the properties decides both the scheme and bSecure. With no setting,
	 * the static CTM_SSL flag picks the scheme, and bSecure keeps its initial value, which comes
	 * from that same flag.
	 */
	private String getProtocol() {   
        	Boolean tmp = ctmProperties.getSecureConnection();
        	if (tmp != null) {
            		if (tmp == Boolean.TRUE) {
				bSecure = true;
                		cat.debug("Secure Connection is set to TRUE in CTMClientProperties");
                		return "https://";
            		} else {
				bSecure = false;
				cat.debug("Secure Connection is set to FALSE in CTMClientProperties");
				return "http://";
			}
        	}            
			if (bSSL) 
            			return "https://";
        		return "http://";
    	}

    	/**
    	 * Static and synchronized, so the check and the set happen once across all instances and
    	 * threads.
    	 */
    	private static synchronized void registerDefaultSoapSerializer() throws CTMException {
		cat.debug("Register default soap serializer : "+bdefaultSerializer);

		if (!bdefaultSerializer) {
			CTMStaticSerializer.registerSoapSerializers(null);
			bdefaultSerializer = true;
		}
	}

	/**
	 * Runs closeConnection when the object is garbage collected, so the socket path sends its
	 * closing header then.
	 */
	public void finalize() {
      closeConnection();
    }
}
