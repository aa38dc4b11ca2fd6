package com.cisco.nm.xms.ctm.common;

import com.cisco.nm.xms.ctm.registry.CTMRegistryClient;
import com.cisco.nm.xms.ctm.server.TCPChannel;

import java.io.EOFException;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Hashtable;

import org.apache.log4j.Category;

public class CTMRequestProcessor
{
	static Hashtable requestHandlers = new Hashtable(); 

	//Used for creating new unique requestid
	//Because there can be multiple threads accessing this at the same time, there is a need to synchronize access to avoid generating duplicate IDs
	static String uniqueid		= "0";
	static long servertimeout = 2* 60 * 60 *1000L;	//Server Timeout in milli seconds, default server timeout is 2 hours
	static Category cat	= Category.getInstance("CTM.server");

	static
	{
		if(CTMConfig.getProperty("SERVER_TIMEOUT")!= null)
			servertimeout = Long.parseLong(CTMConfig.getProperty("SERVER_TIMEOUT").trim());

		cat.debug("servertimeout is:"+ servertimeout);
	}
    

	/**
	 * reads the request from the given InputStream and does  invokes the respective method on the given handler object and returns the result in the given OutputStream.
	 * 
	 * @param tcpChannel Input and Output Stream to be used for reading and writing respectively.
	 * @return true if the server is in a consistent state, false otherwise
	 */
	public static boolean handleRequest(TCPChannel tcpChannel) throws Throwable
	{
		ObjectInputStream in	= tcpChannel.getInputStream();
		ObjectOutputStream out	= tcpChannel.getOutputStream();
	
		CTMRequestHeader requestHeader	= null;
		CTMRequestHandler ctmrequesthandler		= null;
	 	
		cat.debug("came in handleRequest");
			
		try 
		{
		    requestHeader	= (CTMRequestHeader)in.readObject();
		    cat.debug("Header read");
		} 
		catch ( EOFException eofEx )
		{
			//The client has closed the connection without sending a CLOSECONNECTION request.
			cat.debug("EOFException recd, client has possibly closed the connection");
			return false;
		}
		catch ( SocketException socEx )
		{
			//The client has closed the connection without sending a CLOSECONNECTION request.
			cat.debug("Socket Exception received. Client has possibly closed the connection");
			return false;
		}
		catch ( Exception e )
		{
			cat.debug("ERR_IN_READING_REQUEST,BEFORE_INVOCATION,Exception in Reading Request Header" +  e.getMessage());
			new CTMException(CTMExceptionID.ERR_IN_READING_REQUEST, CTMExceptionID.BEFORE_INVOCATION, "Exception in Reading request header :", e);
 			return false;
		}	

		if(requestHeader.getCloseConnection()) 
		{
			cat.debug("Got a closeconnection from client");
			deleteClientEntry(requestHeader.getRequestID());
			//The connection has to be closed, so no communication to take place, hence the return FALSE
			return false;
		}

		if(requestHeader.getObjectRegistryRequired()== true)
		{
			cat.debug("Send Object Registry to Client");
			writeObjectRegistry(out);
			return true;
		}

		int encodingStyle = requestHeader.getEncodingStyle();
		
		if ( encodingStyle == CTMConstants.CTM_BINARY) {

			cat.debug("Encoding style of incoming request is CTM_BINARY, in CTMRequestProcessor");

			String requestID		= null;
			String urn				= null;
			Object[] parameters		= null;
			String methodName		= null;
			CTMException cx		    = null;
			Throwable throwable   	= null;
			Object result			= null;
			CTMRequest request		= null;
	
			//Reading the CTMRequest object. This would have the requestID, urn, methodname and parameters passed with the request.
			try
			{
				//An EOFException here means the client has closed the connection.
				request		= (CTMRequest)in.readObject();
				cat.debug("Read in request is"+request);

				requestID						= request.getRequestID();
				cat.debug("requestID got for this case is:"+requestID);

				urn								= request.getUrn();
				methodName						= request.getMethodName();
				parameters						= request.getParameters();
			}
			catch ( EOFException eofEx )
			{
				cat.debug("EOFException recd, client has possibly closed the connection");
				return false;
			}
			catch( Exception e )
			{										
				cat.debug("ERR_IN_READING_REQUEST, Exception in Reading Request Header" + e.getMessage());
				cx = new CTMException (CTMExceptionID.ERR_IN_READING_REQUEST, CTMExceptionID.BEFORE_INVOCATION, "Exception in Reading request header :", e);
				writeResponse(encodingStyle, out, requestID, cx);
				return false;
			}

			Object handlerObject = CTMRegistryClient.getHandler(urn);

			if ( handlerObject == null )
			{
				cat.debug("handlerObject in handleRequest is null");
				cx = new CTMException(CTMExceptionID.URN_NOT_FOUND, CTMExceptionID.BEFORE_INVOCATION, "CTMRequestProcessor::handleRequest() :URN not found " + urn);
				writeResponse(encodingStyle, out, requestID, cx);
				return true; //As the exception is sent to the client, this is succesful in handling the request
			}
	
			Object handler = null;

			if(requestID.equals("-1")) //Just created a connection now ( first request of this connection)
			{
				requestID = createNewID();						//Create a new unique id

				cat.info("Just created a new ID:"+requestID);

				if(handlerObject instanceof Class)
				{
					try
					{
						cat.debug("handlerObject instanceof Class");
						handler = ((Class)handlerObject).newInstance();			// if handler is 'Class' then use Reflection to create the object

						ctmrequesthandler		= new CTMRequestHandler(handler, System.currentTimeMillis(),0, servertimeout);

						cat.debug("Setting ctmrequesthandler.setInUse(true)");
						ctmrequesthandler.setInUse(true);
						cat.debug("After Setting ctmrequesthandler.setInUse(true)");

						synchronized(requestHandlers)
						{
							requestHandlers.put(requestID,ctmrequesthandler);				//insert an entry
						}
						cat.info("added cliententry, requestID:"+requestID+" hashtable size:"+requestHandlers.size());
					}
					catch(Exception e) 
					{
						cat.error("ERR_IN_OBJECT_CREATION, Error in creating handler object on server side" + e.getMessage());
	
						cx = new CTMException(CTMExceptionID.ERR_IN_OBJECT_CREATION, CTMExceptionID.BEFORE_INVOCATION, "CTMRequestProcessor::handleRequest() : Error in creating handler object on server side", e);
						writeResponse(encodingStyle, out, requestID, cx);
						return true;
					}
				}//if(handlerObject instanceof Class)
				else
				{
					handler=handlerObject;

					ctmrequesthandler		= new CTMRequestHandler(handler, System.currentTimeMillis(),0, servertimeout);

					ctmrequesthandler.setInUse(true);

					synchronized(requestHandlers)
					{
						requestHandlers.put(requestID,ctmrequesthandler);				
					}	

					cat.info("Added cliententry, requestID:"+requestID+" hashtable size:"+requestHandlers.size());
				}//else
			
			
			}//if(requestID.equals("-1"))
			else
			{
				//If requesthandlers have the requestID return the handler
				//else
				//After the timeout period of last access, the ctmrequesthandler for this object will be removed.
				cat.debug("RequestID is not null");
				synchronized(requestHandlers)
				{
					ctmrequesthandler = (CTMRequestHandler)requestHandlers.get(requestID);
					if(ctmrequesthandler != null)
					{
						if(ctmrequesthandler.getInUse()==false)
							ctmrequesthandler.setInUse(true);

						handler	= ctmrequesthandler.getHandler();
					}
				}
			}//else

		if ( handler == null )
			{
				cx = new CTMException(CTMExceptionID.REQ_ID_INVALID, CTMExceptionID.BEFORE_INVOCATION, "CTMRequestProcessor::handleRequest() : Request ID is not valid/may be timed out");

				writeResponse(encodingStyle, out, requestID, cx);
				return true;
			}

			try
			{
				cat.debug("About to executeCall now");
				result	= executeCall(handler, methodName, parameters);		
				cat.debug("After executecall now");

				//If execute call is made, then update the expiry time for this client in the hashtable.
				ctmrequesthandler.update();
			}
			catch(InvocationTargetException userException)
			{
				cat.debug("Method executed and the method has thrown exception");
				throwable	= userException.getTargetException();
			}
			catch(CTMException ex)
			{
				cat.debug("Method execution failed");
				throwable	= ex;
			}
			finally
			{
				ctmrequesthandler.setInUse(false);
			}
	
			if ( throwable != null )
			{
				writeResponse(encodingStyle, out, requestID, throwable);
				return true;
			}
			else
			{
				cat.debug("method executed");

				writeResponse(encodingStyle, out, requestID, result);	
		
				cat.debug("response sent");

				return true;
			} 

		}else if (encodingStyle == CTMConstants.CTM_SOAP) {

			
			String requestID		= "-1";
			String urn				= null;
			Object[] parameters		= null;
			String methodName		= null;
			Throwable throwable   	= null;
			byte[] resultBytes		= null;
			byte[] requestBytes 	= null;
			Object result			= null;
			
			Class marshalClass = null;
			RPCData args = null;
			IMarshal soap = null;
			
			try {

				requestBytes = (byte[])in.readObject();

			}catch (Exception e) {

				cat.debug("ERR_IN_READING_REQUEST, Exception in Reading Soap Method and Arg" + e.getMessage());
				CTMException cx1 = new CTMException (CTMExceptionID.ERR_IN_READING_REQUEST, CTMExceptionID.BEFORE_INVOCATION,"Exception in Reading Soap Method and Args :", e);
				cx1 = getSoapCTMException(cx1);
				writeResponse(encodingStyle, out, requestID, cx1);
				return false;
			}

			try {
				marshalClass = Class.forName("com.cisco.nm.xms.ctm.soap.CTMSoapMarshaller");
				Method method = marshalClass.getMethod("getCTMSoapMarshaller",null);
				soap = (IMarshal)method.invoke(soap,null);

			}catch(Exception e) {
			
			cat.fatal("Error in invoking CTMSoapMarshaller, Cannot proceed");
			return false;
			}


			try {
				args   = soap.unmarshalMethodAndArgs(requestBytes);
				methodName  = args.getName();
				urn			= args.geturn();
				parameters=args.getParameters();
			}catch( CTMException ce) {
				CTMException cex = getSoapCTMException(ce);
				resultBytes = soap.marshalReturnValue(urn, methodName, cex);
				writeResponse(encodingStyle, out, requestID, resultBytes);
				return true; 	
					
			}catch ( Exception e ) {	
				
				CTMException cx1 = new CTMException(CTMExceptionID.ERR_IN_SOAP_UNMARSHAL_METHOD_ARGS, CTMExceptionID.BEFORE_INVOCATION, "ERR_IN_SOAP_UNMARSHAL_METHOD_ARGS,BEFORE_INVOC, error in unmarshalling method and args ", e);
				throwable = getSoapCTMException(cx1)
;
				resultBytes = soap.marshalReturnValue(urn, methodName, throwable);
				writeResponse(encodingStyle, out, requestID, resultBytes);
				return true; 
			}

			Object handlerObject = CTMRegistryClient.getHandler(urn);

			if ( handlerObject == null ) {
				
				CTMException cx1 = new CTMException(CTMExceptionID.URN_NOT_FOUND, CTMExceptionID.BEFORE_INVOCATION, "CTMRequestProcessor::handleRequest() : URN not found " + urn);
				throwable = getSoapCTMException(cx1);
				resultBytes = soap.marshalReturnValue(urn, methodName, throwable);
				writeResponse(encodingStyle, out, requestID, resultBytes);
				return true; 
			}
	
			Object handler = null;								

			if(handlerObject instanceof Class) {
				try {
					
					handler = ((Class)handlerObject).newInstance();			// if handler is 'Class' then use Reflection to create the object
	
				}
				catch(Exception e) {
					
					cat.error("ERR_IN_OBJECT_CREATION,BEFORE_INVOC, Error in creating handler object on server side, " + e.getMessage());

					CTMException cx1 = new CTMException(CTMExceptionID.ERR_IN_OBJECT_CREATION, CTMExceptionID.BEFORE_INVOCATION, "CTMRequestProcessor::handleRequest() : Error in creating handler object on server side", e);
					throwable = getSoapCTMException(cx1);
					resultBytes = soap.marshalReturnValue(urn, methodName, throwable);
					writeResponse(encodingStyle, out, requestID, resultBytes);
					return true;
				}
			} else {

				handler=handlerObject;
			}//if


			try {

				result	= executeCall(handler, methodName, parameters);		
			}

			catch(InvocationTargetException userException)
			{

				throwable	= userException.getTargetException();
			}

			catch(CTMException ex) {
				
				//since execution Failed, this will contain the executionFailed exception
		
				CTMException constex = getSoapCTMException(ex);				
				throwable	= constex;
			}
	
			if ( throwable != null ) {

				try {

					resultBytes = soap.marshalReturnValue(urn, methodName,throwable);
				}catch(CTMException ctmex) {
					
					cat.error("Error in marhsalling the Exception :"+throwable.getClass().getName());

					CTMException ctmex1 = getSoapCTMException(ctmex);
					resultBytes = soap.marshalReturnValue(urn, methodName,ctmex1);
				}

				writeResponse(encodingStyle, out, requestID, resultBytes);

				return true;
			} else {

				try {

					resultBytes = soap.marshalReturnValue(urn, methodName,result);
				}catch(CTMException ctmex) {

				cat.error("Error in marhsalling the Result Object :"+result.getClass().getName());

				CTMException ctmex1 = getSoapCTMException(ctmex);
				resultBytes = soap.marshalReturnValue(urn, methodName,ctmex1);
				}

				writeResponse(encodingStyle, out, requestID, resultBytes);
				return true;
			} 

		} else {

			return false;
		}

	} 

	/**
	 * Method to frame the CTMResponse and write it to the connection specified by the ObjectOutputStream
	 * Not for the usage on the client side.
	 * @param encodingStyle to determine whether it is BINARY/SOAP. For BINARY, the result is wrapped in 
	 * a CTMResponse object and written on the ObjectOutputStream. 
	 * For SOAP, the result is directly written on the ObjectOutputStream
	 * @param out ObjectOutputStream for our outgoing communication. 
	 * @param reqID requestID assigned to the current request.
	 * @param result Result of the method invocation on the server side that is returned to the client
	 * THis result can be a return object or an exception
	 * @exception Throwable 
	 */

	private static void writeResponse(int encodingStyle, ObjectOutputStream out, String reqID, Object result) throws Throwable {

		CTMResponse response = new CTMResponse();
		response.setRequestID(reqID);
		response.setResult(result);

		try {
			if (encodingStyle == CTMConstants.CTM_BINARY) { 

				out.writeObject(response);
			} else {

				out.writeObject(result);	
			}

		}catch(NotSerializableException ex) {

			cat.error("NotSerializableException in writing response ,Check class : "+result.getClass().getName() + ", exception message : " + ex.getMessage());	
		}catch (Exception e) {

			cat.error("CTMRequestProcessor::writeResponse Exception occurred: "+e.getMessage());
		}

		out.flush();
		out.reset();
	
	}

	/**
	 * Method to translate a given instance of CTMException to a SOAP specific instance of CTMException. 
	 * This does this by a calling specilized method of CTMSoapExceptionUtils. 
	 * @param cx CTMException.
	 * @return SOAP Specific instance of CTMException. 
	 */

	public static CTMException getSoapCTMException(CTMException cx) {

		String strException = CTMSoapExceptionUtils.getCTMExceptionString(cx);
		CTMException ctmex = new CTMException(strException);
		return ctmex;
	}


        /**
	 * Deletes the client entry from the HashTable.
	 * @param clientRequestID String holding the name of the requestID 
	 * @return boolean. False if requestID is not found
	 */
	public static boolean deleteClientEntry(String clientRequestID) 
	{
		synchronized(requestHandlers)
		{
			if ( requestHandlers.remove(clientRequestID) == null )
				return false;

			cat.info("ClientEntry requestID:"+clientRequestID+" is deleted. hashtable size:"+requestHandlers.size());
			
			return true;
		}

	}


	/**
	 * The parameter list can be null or contains at least one Object.
	 * Finds the matching method of the handler's class and invokes it on the given handler - presumably some application Java class instance
	 * with the given parameter list, and returns the result.
	 * Does not handle any Remote Exceptions,as this should not be called from the client side (so no RemoteException have to be thrown back to the client)
	 *
	 * @param handler object which will have the method that will be invoked
	 * @param methodName The method which has to be invoked on the given class/object.
	 * @param paraList The parameter list to be used to invoke this method
	 * @return The result of the method invocation on the server side object
	 * @exception CTMException 
	 * @exception InvocationTargetException If the invoked method throws an exception
	 */
	public static Object executeCall(Object handler, String methodName, Object[] paraList) throws InvocationTargetException, CTMException
	{
		Object result			= null;
		Class[] paraClassList	= null;

		try 
		{
	    	// Get the Class of the handler object
		    Class handlerClass		= handler.getClass();
	

			if(paraList == null)
			{
				paraList = new Object[0];
	     	}
	
		    paraClassList = new Class[paraList.length];
	    
			for ( int i = 0; i < paraList.length; ++i )
			{
				if(paraList[i]!=null)
					paraClassList[i] = paraList[i].getClass();
				else
					 paraClassList[i] = null;
			}

		  Method m = methodMatcher(handlerClass,methodName,paraClassList);  
		  cat.debug("Calling Method : "+m);
	
			if(m != null)
			{
				cat.debug("Invoking method   " + handlerClass + "::" + methodName);
				result	= m.invoke(handler, paraList);

			}
			else if(m == null)
			{
	    	    //No matching method was found on the handler.
				cat.error("ERR_IN_INVOCATION,BEFORE_INVOCATION, java.lang.NoSuchMethodException");
				throw new CTMException(CTMExceptionID.ERR_IN_INVOCATION, CTMExceptionID.BEFORE_INVOCATION, "CTMRequestProcessor::handleRequest() : java.lang.NoSuchMethodException");
			}
		}
		catch(IllegalArgumentException illEx) 
		{
			cat.debug("ERR_IN_INVOCATION,BEFORE_INVOCATION : Illegal Arguments");
			throw new CTMException(CTMExceptionID.ERR_IN_INVOCATION, CTMExceptionID.BEFORE_INVOCATION, "CTMRequestProcessor::handleRequest() : IllegalArgumentException", illEx);
		}//Catch
		catch(InvocationTargetException inTarEx)
		{
			throw inTarEx;
		}
		catch(CTMException ctmEx)
		{
			throw ctmEx;
		}
		catch ( Exception ex ) 
		{
			cat.debug("ERR_IN_INVOCATION,BEFORE_INVOCATION Wrap exception received before/while invoking the method." + ex.getMessage());
			throw new CTMException(CTMExceptionID.ERR_IN_INVOCATION, CTMExceptionID.BEFORE_INVOCATION, "Wrap Exception before invocation : " + ex.getMessage(), ex);
		}//Catch
	   
		return result;
	}
	
	
	/*
	Description : The parameter classes of a CTMRequest may not match any method exactly, for example when a wrapper
				  type (Integer, Double, ...) is passed for a primitive parameter, or a subclass or implementation is passed
				  for a parameter declared as its parent class or interface. If the exact lookup fails, the public methods
				  with the same name and number of parameters are checked for a compatible parameter list.
	
	NOTE : If this method returns null, the calling method throws a CTMException for java.lang.NoSuchMethodException.
	*/
	private static Method methodMatcher(Class handlerClass,String methodName,Class[] paraClassList)throws Exception
	{
		try
		{
			Method m	= handlerClass.getMethod(methodName, paraClassList);
						
			return m;
		}//try			
		catch(NoSuchMethodException e)
		{
			cat.info("Trying to find matching method, using our own methodMatcher method");
		
			Method[] methodlist = handlerClass.getMethods();

			for(int i=0;i< methodlist.length ;i++)
			{
				
				if(methodlist[i].getName().equals(methodName))
				{
					Class [] methodparams = methodlist[i].getParameterTypes();
					if(methodparams.length == paraClassList.length)
					{
						int j=0;
						for(j=0;j<paraClassList.length;j++)
						{
							Class paraClass = paraClassList[j];
							if(paraClass != null)
							{
								if(methodparams[j].isArray() || paraClass.isArray())
								{
									if(methodparams[j].isArray() && paraClass.isArray())
									{
										methodparams[j] = methodparams[j].getComponentType();
										paraClass =paraClass.getComponentType();			
									}	
									else
										break;		
								}
								if(paraClass != methodparams[j])
								{
									boolean cont=basicDataTypeMatch(methodparams[j],paraClass);
									boolean cont1=parentDataTypeMatch(methodparams[j],paraClass);
								
									cat.debug("basicDataTypeMatch =" + cont +" parentDataTypeMatch =" + cont1);
									if((!cont1 )  && (!cont ))
										break;
								}
							}
						}//for(int j=0;j<paraClassList.length;j++)	
						if(j==paraClassList.length)
							return methodlist[i];
					}
				}
				
			}//for(int i=0;i< methodlist.length ;i++)

			return null;

		}
	}

	
	
	/*****************************
	 * Member function used to create a new unique ID (for the server).
	 * It uses the long value returned by java.lang.System.currentTimeMillis(), or one more
	 * than the last id when that is not larger
	 * @return unique id
	 ******************************/

	//Used for creating new unique requestid
	//Because there can be multiple threads accessing this at the same time, there is a need to synchronize access to avoid generating duplicate IDs

	private static String createNewID()
	{
		//Creates an unique id (NOTE: without user's intervention)


	synchronized(CTMRequestProcessor.class)
		{
			
			long id			= System.currentTimeMillis();
			long last		= Long.parseLong(uniqueid);
			if(id <= last)
				id = last + 1;
			uniqueid		= Long.toString(id);
			
			return uniqueid;			
		}
	}


	/*****************************
	 * Checks whether a wrapper class passed as parameter matches a primitive type expected by the method.
	 * For example: parameter passed is java.lang.Integer and the method expects int then MATCH SUCCEEDS
	 *
	 * @param methodclass is the Class type expected by the method
	 * @param paraClass is the Class type objects of parameters passed to a request
	 * @return boolean value TRUE if the parameter types are same.
	 ******************************/
	private static boolean basicDataTypeMatch(Class methodclass,Class paraClass)
	{
		if((paraClass.getName().equals("java.lang.Integer")) &&(methodclass.getName().equals("int")))
			return true;
		else if((paraClass.getName().equals("java.lang.Double")) &&(methodclass.getName().equals("double")))
			return true;
		else if((paraClass.getName().equals("java.lang.Float")) &&(methodclass.getName().equals("float")))
			return true;
		else if((paraClass.getName().equals("java.lang.Boolean")) &&(methodclass.getName().equals("boolean")))
			return true;
		else if((paraClass.getName().equals("java.lang.Long")) &&(methodclass.getName().equals("long")))
			return true;
		else if((paraClass.getName().equals("java.lang.Short")) &&(methodclass.getName().equals("short")))
			return true;
		
		else 
			return false;
	}
	
	
	/*****************************
	 * Checks whether the method class is the parameter class, one of its direct interfaces,
	 * or matches one of its super classes (checked recursively).
	 * For example Number - parent of Integer, Object - parent of Number
	 *
	 * @param methodclass is the Class type expected by the method
	 * @param paraclass is the Class type objects of parameters passed to a request
	 * @return boolean value TRUE if the parameter types are same.
	 ******************************/
	private static boolean parentDataTypeMatch(Class methodclass,Class paraclass)
	{
		cat.debug("In parentDataTypeMatch, methodclass:"+methodclass.getName()+" paraclass:"+paraclass.getName());
		if(methodclass == paraclass)
		{
			cat.debug("methodclass ==" + methodclass.getName()+" paraclass ==" + paraclass.getName());
			cat.debug("These two are equal, so return true");
			return true;
		}
		else
		{
			//Check whether methodclass is there in the list of the interfaces implemented in the class for this parameter
			Class [] paraclassinterfaces = paraclass.getInterfaces();
			for(int i=0;i<paraclassinterfaces.length;i++)
			{
				if(paraclassinterfaces[i]  == methodclass)
				{
				
					cat.debug("paraclassinterfaces["+i+"]="+paraclassinterfaces[i]+" and methodclass is:"+methodclass);
					return true;
				}
			}

			//Calling the parentDataTypeMatch with the parent class
			if(paraclass.getSuperclass()==null)
			{
				cat.debug("This class:"+paraclass.getName()+" has no parent class");
				return false;
			}
			else
			{
				Class	superclass = paraclass.getSuperclass();
								
				cat.debug("This class:"+paraclass.getName()+" has a  parent class"+paraclass.getSuperclass().getName());
				cat.debug("So, calling parentDataTypeMatch again");
				return parentDataTypeMatch(methodclass,superclass);

			} 
		}
	}

	static void writeObjectRegistry(ObjectOutputStream out)
	{

		Hashtable ht= CTMRegistryClient.getObjectRegistry();
		Hashtable htSend = new Hashtable();
		


		String strPrint;
		Object handlerObject;
		String publishObject;


		try {
			Enumeration enumeration =ht.keys();
			while(enumeration.hasMoreElements())
			{
				String urn=(String)enumeration.nextElement();
				handlerObject = ht.get(urn);
				
				if(handlerObject instanceof Class) {
					publishObject = new StringBuffer("Class ").append(((Class)handlerObject).getName()).toString();
					strPrint = new StringBuffer("CTM").append(CTMUtils.GetVersion()).append(" urn ").append(urn).append(": Class  ").append(((Class)handlerObject).getName()).toString();

				}
				else {
					publishObject = new StringBuffer ("instance of ").append(handlerObject.getClass().getName()).toString();
					strPrint = new StringBuffer("CTM").append(CTMUtils.GetVersion()).append(" urn ").append(urn).append(": instance of ").append(publishObject).toString();
				}

				System.out.println(strPrint);
				htSend.put(urn,publishObject);

			       
			}

		} catch(Exception e){
			cat.debug("Error in creating the response object (Hashtable)" + e.getMessage());
			System.out.println("Error in creating the response object (Hashtable)" + e.getMessage());
			e.printStackTrace();
			return ;

		}
		try {
			writeResponse(CTMConstants.CTM_BINARY, out, "-1", htSend);
			
		}catch(Throwable t)
		{
			cat.debug("Error in writing Object Registry" + t.getMessage());
			System.out.println("Error in writing Object Registry" + t.getMessage());
		}

	}

	//This inner class is supposed to remove the dead client entries from the hashtable
	//At intervals of servertimeout, it goes thru' the entries in this hashtable and removes the clients
	//which are not in use and have not been accessed within their timeout.
	static class CTMRequestHandlerCleanup extends Thread
	{
		public CTMRequestHandlerCleanup()
		{
			return;	
		}
		
		public void run()
		{
			while(true)
			{
				String requestID;	

				synchronized(requestHandlers)
				{
					if(requestHandlers.isEmpty() ==false)
					{
						for(Enumeration e = requestHandlers.keys(); e.hasMoreElements() ;)
						{
							requestID	= (String)e.nextElement();
							CTMRequestHandler requesthandlervalue = (CTMRequestHandler)requestHandlers.get(requestID);
	
							//If the last access time plus the timeout is before the current time, remove the entry for this key.
							if( ((requesthandlervalue.getTimeOfLastAccess()) + requesthandlervalue.getTimeOut()) < System.currentTimeMillis() ) 
							{
								if(requesthandlervalue.getInUse() == false)
								{	
									cat.info("ClientEntry requestID:"+requestID+" has timed out.");
									deleteClientEntry(requestID);
									//Do not do break here, continue going in the loop, because, another client may have timed out.
								}
							}
						}//For(..)
					}
				}
				try
				{
					Thread.sleep(servertimeout);
					continue;
				}
				catch( Exception e)
				{
					continue;
				}
			}//While

		}
	}

}//CTMRequestProcessor
