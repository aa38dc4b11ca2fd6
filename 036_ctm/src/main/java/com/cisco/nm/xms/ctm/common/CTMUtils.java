/*
 * Static helpers shared by the common package: local-address checks, a run-time lookup of the SOAP
 * marshaller, stack-trace-to-text conversion, the version string written into exception text, and
 * closing a socket with its streams. A static initializer resolves the local host and the loopback
 * host once, when the class loads, and caches their addresses. Both isLocalHost methods compare
 * against these caches byte by byte through isSameAddress. If resolution fails, the caches stay
 * null and the failure is logged as fatal.
 */
package com.cisco.nm.xms.ctm.common;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.Socket;

import org.apache.log4j.Category;

/**
 * 
 * Class used to store information which will be 
 * used by the services
 * 
 *   */
public class CTMUtils {

	static Category cat = Category.getInstance("CTM.common");
	static InetAddress inetLocal = null;
	static String hostname = null;
	static InetAddress [] inetAllLocal = null;
	static InetAddress inetLocalHost = null;
	static String hostNameLocal = null;
	static InetAddress [] iNetAllLocalHost = null;

	static {
		// Each lookup depends on the one before it, so one failure leaves that field and every
		// later field null.
		try {
			inetLocal = InetAddress.getLocalHost();
			hostname = inetLocal.getHostName();
			inetAllLocal = InetAddress.getAllByName(hostname);
			inetLocalHost = InetAddress.getByName("127.0.0.1");
			hostNameLocal = inetLocalHost.getHostName();
			iNetAllLocalHost = InetAddress.getAllByName(hostNameLocal);
		} catch (Exception e) {
			cat.fatal(
                    "Error encountered in getting local host" + e.toString());
		}
	}

    /**
	 * Method calls the mmarshaller to  get the implementation
	 *
	 */
	public static IMarshal getIMarshalImpl() {
 		try {
                IMarshal soap = null;
                // The class is found by name, so it is resolved only at run time. The static
                // factory is invoked with a null target, and any failure, including a missing
                // class, returns null.
                Class marshalClass = Class.forName("com.cisco.nm.xms.ctm.soap.CTMSoapMarshaller");
                Method method = marshalClass.getMethod("getCTMSoapMarshaller", null);
                soap = (IMarshal) method.invoke(soap, null);
                return soap;
		} catch (Exception e) {
				cat.fatal(" Cannot find/invoke CTMSoapMarshaller ");
				return null;
		}
	}

	/**
	 * checks for a particular inetaddress
	 *
	 */
	public static boolean isSameAddress(
				InetAddress inetRemote,
				InetAddress inetLocal) {
		byte[] byRemote = inetRemote.getAddress();
		byte[] byLocal = inetLocal.getAddress();

		boolean bSame = true;
		// Walks the remote address's bytes and reports a match only when every byte equals the
		// local byte at the same position. The first difference is logged and ends the loop.
		for (int i = 0; i < byRemote.length; i++) {
			if (byRemote[i] != byLocal[i]) {
				bSame = false;
				cat.debug(
					"Remote Address "
						+ inetRemote.toString()
						+ " is not same as local address "
						+ inetLocal.toString());
				break;
			}
		}
		return bSame;
	}
	
	/**
	 * checks to see the remote host is a local one
	 *
	 */
	public static boolean isLocalHost(String remoteHost) {
		if (remoteHost == null)
			return false;
		try {
			// The remote name is resolved and compared with each cached address of the local host
			// name. A name that cannot be resolved, or a cache left unset, ends up in the catch
			// and gives false.
			InetAddress inetRemote = InetAddress.getByName(remoteHost);
			for (int i = 0; i < inetAllLocal.length; i++) {
				if (isSameAddress(inetRemote, inetAllLocal[i])) {
					return true;
				}
			}
		} catch (Exception e) {
				cat.debug(
					"Could not determine whether the call is local , "
						+ "Exception :"
						+ e.getMessage());
		}
		return false;
	}

	/**
	 *  checks to see if the internetaddress is localhost
	 *
	 */
	
	public static boolean isLocalHost(
			InetAddress inetRemote,
			InetAddress inetLocal) {

		if (inetRemote == null)
			return false;

		try {
			for (int i = 0; i < iNetAllLocalHost.length; i++) {
				if (isSameAddress(inetRemote, iNetAllLocalHost[i])) {
					return true;
				}
			}
		} catch (Exception e) {
				cat.debug(
					"Could not determine whether the call is local , "
						+ "Exception :"
						+ e.getMessage());
		}
		return false;
	}


	/**
	 *  Convert the exception stacktrace into a string
	 *
	 */
	public static String exceptionStackTraceToString( Throwable e) {
    	String str="";
    	try{
		   	ByteArrayOutputStream bos = new ByteArrayOutputStream();
    	   	PrintWriter pw = new PrintWriter (bos);
	       	e.printStackTrace(pw);
			// Flushing before toString moves the writer's buffered characters into the byte
			// stream. The bytes are then decoded with the platform default charset.
			pw.flush();
			str= bos.toString();
			bos.flush();
			bos.close();
			pw.close();
		}catch(IOException ie){
			str ="*com.cisco.nm.xms.ctm.common,IOException, Unable to convert" +
						" the Exception Stack Trace to String";
		}
       	return str;
   	}

	/** 
	 * Gets the CTM Version
	 *
	 */
	public static String GetVersion(){
		// CTMSoapExceptionUtils writes this as the version attribute of the CTMException text.
		return new String("1.1");
	}

    /**
	 * Get the debug string
	 *
	 */
	public static String getDebugString(String strUrn){
		// Wraps the urn in double quotes
		return new String("\"" + strUrn + "\"" );
	}
	/**
	 * closing the socket channel
	 *
	 */
	public static void closeChannel( OutputStream out, InputStream in, Socket socket, String channelInfo )
	{
		// Each resource is closed in its own try block, so a failure on one is logged and the
		// others are still closed.
		try{
			if( out != null ) {
				out.close();
				out = null;
			}
		}catch(Exception ex){
          cat.debug ("Exception in closing the output stream  "+channelInfo+" "+ex+" "+ex.getMessage());
          out = null;
		}
		
		try{
			if( in != null ) {
				in.close ();
 				in = null;
			}
		}catch(Exception e){
          cat.debug ("Exception in closing the input stream "+channelInfo+" "+e+" "+e.getMessage ());
          in = null;
		}
		try{
			if( socket != null ) {
				socket.close ();
				socket = null;
			}
		}catch(Exception e){
          cat.debug("Exception in closing the socket  "+channelInfo+" "+e+" "+e.getMessage ());
		  socket = null;
		}
	}

}
