package com.cisco.nm.xms.ctm.server;

import com.cisco.nm.xms.ctm.common.CTMConfig;
import com.cisco.nm.xms.ctm.common.CTMConstants;
import com.cisco.nm.xms.ctm.common.CTMException;
import com.cisco.nm.xms.ctm.common.CTMExceptionID;
import com.cisco.nm.xms.ctm.common.CTMRequest;
import com.cisco.nm.xms.ctm.common.CTMRequestHeader;
import com.cisco.nm.xms.ctm.common.CTMRequestProcessor;
import com.cisco.nm.xms.ctm.common.CTMResponse;
import com.cisco.nm.xms.ctm.common.CTMServerProperties;
import com.cisco.nm.xms.ctm.common.CTMSoapExceptionUtils;
import com.cisco.nm.xms.ctm.common.CTMStaticSerializer;
import com.cisco.nm.xms.ctm.common.CTMUtils;
import com.cisco.nm.xms.ctm.common.IMarshal;
import com.cisco.nm.xms.ctm.common.ISecurityWrapper;
import com.cisco.nm.xms.ctm.common.RPCData;
import com.cisco.nm.xms.ctm.registry.CTMRegistryClient;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.Socket;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Category;

/**
  * Servlet that receives CTM requests (binary from CTM clients or SOAP) and
  * dispatches them either to a static in-process handler or to the URN
  * server over a local socket.
  */
public final class CTMServlet extends HttpServlet {

    static String securitypath = "com.cisco.nm.xms.ctm.security.CMFSecurityWrapper";
    static Category cat = Category.getInstance("CTM.server");

    static {
        if (CTMConfig.getProperty("SECURITY_WRAPPER") != null){
            securitypath = CTMConfig.getProperty("SECURITY_WRAPPER");
        }
        cat.debug("SECURITY_WRAPPER implementation used is : " + securitypath);
    }

    /**
     * The servlet object to hold the data between private functions
     * of this class.
     */
    class CTMServletData {
        boolean bSecurity = false;
        boolean bLocalClient = false;
        byte[] requestBytes = null;
        // 1 = binary, 2 = SOAP
        int encodingStyle = -1;
        int contentLength = 0;
        int port = 0;
        int scope = 13;
        Object request = null;
        Object handler = null;
        String clientVersion = null;
        String clientProductId = null;
        String urn = null;
        CTMServerProperties ctmServerProperty = null;
        IMarshal imarshalImpl = null;
    }
    
    
    /**
     * handles the input request
     *
     */
    protected void service(HttpServletRequest httpservletrequest, HttpServletResponse httpservletresponse) 
      throws ServletException, IOException
    {
        InputStream requestStream = null;
        OutputStream responseStream = null;
        CTMServletData ctmData = new CTMServletData();
        boolean isCTMClient = false;
        String remoteHost = null;
        try {
            try {
                String ctmUrn = null;
                ctmUrn = httpservletrequest.getHeader("CTM-URN");
                if (ctmUrn != null) {
                    isCTMClient = true;
                    ctmData.urn = ctmUrn;
                    ctmData.encodingStyle = CTMConstants.CTM_BINARY;
                }
                String debugCTMUrn = CTMUtils.getDebugString(ctmUrn);
                cat.debug("The urn received in the httpstream is:" + debugCTMUrn);
                cat.debug ( (isCTMClient)?
                            "The request is from a CTMClient": 
                            "The request is not from a CTMClient");
                ctmData.clientVersion = 
                    httpservletrequest.getHeader("CTM-VERSION");  
                ctmData.clientProductId = 
                    httpservletrequest.getHeader("CTM-PRODUCT-ID");  
                cat.debug("CTM Client version = " + ctmData.clientVersion);
                remoteHost  = httpservletrequest.getRemoteHost();
                cat.debug("Remote Host = " + remoteHost);
                
                String rAddress = httpservletrequest.getRemoteAddr();
                if (remoteHost == null) {
                    remoteHost = rAddress;
                }
                
                String soapUrn = httpservletrequest.getHeader("SOAPAction");
                String debugSoapUrn = CTMUtils.getDebugString(soapUrn);
                cat.debug("soapUrn is:" + debugSoapUrn);
                if (soapUrn != null) {
                    ctmData.urn = soapUrn;
                    ctmData.encodingStyle = CTMConstants.CTM_SOAP;
                        requestStream = 
                            new BufferedInputStream(
                                      httpservletrequest.getInputStream());
                        httpservletresponse.setContentType("text/xml");
                        responseStream = new BufferedOutputStream(httpservletresponse.getOutputStream());
                        ctmData.imarshalImpl = CTMUtils.getIMarshalImpl();
                        if(ctmData.imarshalImpl == null) {
                            cat.fatal("Error in geting SOAP implementation, " +
                                "Cannot process SOAP request");
                            return;
                        }
                        String contentLengthStr =
                            httpservletrequest.getHeader("Content-Length");
                        if(contentLengthStr == null) {
                            cat.error("Content-Length not defined in HTTP Header");
                            throw new CTMException(
                                    "ERR_IN_HTTP_HEADER : " + "Content-Length not defined in HTTP Header");
                        }
                        ctmData.contentLength = Integer.parseInt(contentLengthStr);
                        cat.debug("ContentLength is:"+ctmData.contentLength);
                        ctmData.requestBytes = new byte[ctmData.contentLength];
                        // a single read may return only part of the body
                        int offset = 0;
                        while (offset < ctmData.contentLength) {
                            int count = requestStream.read(ctmData.requestBytes, offset,
                                    ctmData.contentLength - offset);
                            if (count < 0) {
                                break;
                            }
                            offset += count;
                        }
                } else if ( ctmData.encodingStyle == CTMConstants.CTM_BINARY ){
                        requestStream = 
                            new ObjectInputStream(
                                    new BufferedInputStream(httpservletrequest.getInputStream()));
                        ((ObjectInputStream)requestStream).setObjectInputFilter(CTMConstants.REQUEST_CLASSES);
                        responseStream = 
                            new ObjectOutputStream(
                                    new BufferedOutputStream(httpservletresponse.getOutputStream()));
                }
                if (ctmData.urn == null) {
                    ctmData.encodingStyle = CTMConstants.CTM_SOAP;
                    String errMsg = "ERR_IN_HTTP_HEADER : For Binary encoding use CTM Clients" + 
                          "For SOAP request SOAPAction=urn tag must be present in HTTP Header";
                    cat.error(errMsg);
                    throw new CTMException(errMsg);
                }
                ctmData.ctmServerProperty = CTMRegistryClient.getServerProperties(ctmData.urn);
                ctmData.bSecurity = SecurityCheck(httpservletrequest, ctmData);
                if ((ctmData.handler = CTMRegistryClient.getHandler(ctmData.urn)) == null){
                    cat.debug("Not a static URN ");
                    ctmData.port = CTMRegistryClient.getPort(ctmData.urn);
                    cat.debug("URN is on Port " + ctmData.port);
                    if (ctmData.port < 0) {
                            String debugUrn = CTMUtils.getDebugString(ctmData.urn);
                            cat.error("URN_NOT_FOUND,CTMServlet::service() : URN not found " + debugUrn);
                            throw new CTMException(CTMExceptionID.URN_NOT_FOUND,
                                    "CTMServlet::service() : URN not found " + debugUrn);
                    }
                }
                else {
                    //If Soap request, then register the default soap serializers.
                    cat.debug("Static URN ");
                    if(!bdefaultSerializer && ctmData.encodingStyle == CTMConstants.CTM_SOAP) {
                        registerDefaultSoapSerializer();
                    }
                }
                
                if(ctmData.ctmServerProperty != null) {
                    ctmData.scope = ctmData.ctmServerProperty.getScope();
                    cat.debug("URN Scope = " + ctmData.scope);
                }
                
                if ( CTMUtils.isLocalHost(remoteHost) ) {
                    cat.debug("Detected Local Call for urn : " + ctmData.urn);
                    ctmData.bLocalClient = true;
                }

                /*
                 * Scope rules:
                 *      scope 11: only a local client with the same product id is allowed.
                 *      scope 12: only a local client is allowed.
                 **/

                if ( ctmData.scope == 11 ) {

                    String debugUrn = CTMUtils.getDebugString(ctmData.urn);
                    if (!ctmData.bLocalClient) {
                        throw new CTMException(CTMExceptionID.URN_NOT_FOUND,
                                "URN_OUT_OF_SCOPE : " + debugUrn);
                    }

                    String serverProductId = ctmData.ctmServerProperty.getProductId();

                    /*
                     * The product Ids don't match or the client sent none.
                     */
                    if ( ctmData.clientProductId == null || !ctmData.clientProductId.equalsIgnoreCase(serverProductId)) {

                        cat.debug("Client ProductId = " + ctmData.clientProductId);
                        cat.debug("Server ProductId = " + serverProductId);

                        if(ctmData.clientProductId != null && serverProductId != null)
                            throw new CTMException(CTMExceptionID.URN_NOT_FOUND,
                                    "URN_OUT_OF_SCOPE : " + debugUrn);
                        else
                            throw new CTMException(CTMExceptionID.ERR_IN_READING_REQUEST,
                                    "ERR_IN_READING_REQUEST When Reading the ProductId  : " + debugUrn);
                    }

                    cat.debug("Client is of same product as the Server");
                }

                //Server Scope. Returns an exception for a remote client.
                if ((ctmData.scope == 12) && (!ctmData.bLocalClient)){
                     cat.debug("For SERVER Scope, Not a local call for urn : " + ctmData.urn);
                     String debugUrn = CTMUtils.getDebugString(ctmData.urn);
                      throw new CTMException(CTMExceptionID.URN_NOT_FOUND,
                                    "URN_OUT_OF_SCOPE : " + debugUrn);
                }

                if (ctmData.encodingStyle == CTMConstants.CTM_BINARY) {
                    //read incoming request
                    cat.debug("Reading incoming request");
                    ctmData.request = ((ObjectInputStream)requestStream).readObject();
                }
                requestStream.close();
                cat.debug("RequestStream closed");
                

            } catch (Exception e) {
                if(responseStream == null) {
                    cat.error("Unknown error Before Invocation" + e);
                    cat.error("Output stream not created");
                    httpservletresponse.sendError(HttpServletResponse.SC_BAD_REQUEST);
                    return;
                }
                else if (e instanceof CTMException) {
                    ((CTMException)e).setInvocationStatus(CTMExceptionID.BEFORE_INVOCATION);
                    throw e;
                }
                else {
                    cat.error("UNKNOWN_EXCEPTION,BEFORE_INVOCATION" + e.getMessage());
                    throw new CTMException(CTMExceptionID.UNKNOWN_EXCEPTION,
                            CTMExceptionID.BEFORE_INVOCATION,
                             "Unknown exception before invocation", e);
                }
            }
            Object result = null;
            if(ctmData.handler != null) {
                //Static Urn, perform an intrathread call.
                cat.debug("perform intrathread");
                result = performIntraThread(ctmData);
            }
            else {
                //perform an interprocess call.
                cat.debug("perform IPC");
                result = delegate(ctmData);
                cat.debug("IPC performed");
                
                if ( ((ctmData.scope == 12) || 
                        (ctmData.scope == 13)) &&
                        ctmData.bLocalClient ) {
                    cat.debug("Detected Local Call , Send Urn Server Port info : " +
                            ctmData.port);
                    httpservletresponse.setHeader("LocalUrnPort", 
                            Integer.toString(ctmData.port));
                }
            }
           
            try {
                if(ctmData.encodingStyle == CTMConstants.CTM_BINARY) {
                    ((ObjectOutputStream)responseStream).writeObject(result);
                }
                else if(ctmData.encodingStyle == CTMConstants.CTM_SOAP) {
                    responseStream.write((byte[])result);
                }
            } catch (Exception e) {
                cat.error("ERR_IN_WRITING_RESPONSE, AFTER_INVOCATION " + e.getMessage());
                    throw new CTMException(CTMExceptionID.ERR_IN_WRITING_RESPONSE,
                           CTMExceptionID.AFTER_INVOCATION, "Error in writing respose", e);
            }

            try {
                responseStream.close();
            }
            catch (Exception e)
            {
                cat.debug("Error in closing the response stream");
            }
        } catch (Throwable e) {
            Throwable e1 = e;
            cat.debug("Exception recd : " + e1);
            if(ctmData.encodingStyle == CTMConstants.CTM_BINARY){
                //create the response.
                CTMResponse response = new CTMResponse();
                response.setRequestID("-1");
                response.setResult(e1);
                //write the response
                ((ObjectOutputStream)responseStream).writeObject(response);
            }
            else if(ctmData.encodingStyle == CTMConstants.CTM_SOAP) {
                byte[] soapException = null;
                
                if((e1 instanceof CTMException) && 
                        !CTMSoapExceptionUtils.containsCTMExceptionString(e1.getMessage())) {
                    try {
                        e1 = CTMRequestProcessor.getSoapCTMException((CTMException)e1);
                    }
                    catch (Exception someEx)
                    {
                        cat.debug("Exception while extracting CTMException in Soap, " + someEx);
                    }
                }
                try {
                    soapException = ctmData.imarshalImpl.marshalReturnValue(ctmData.urn,
                                                      "methodName", e1);
                    cat.debug("Send the exception");
                    responseStream.write(soapException);
                } 
                catch (Exception ex) {
                    cat.debug("Unable to convert exception to soap message " + ex);
                }
            }
            else {
                cat.error("Encoding style not determined");
            } 
            responseStream.close();
        }
    }
    
    private String getSoapUrn(String SoapUrn) {
        int pos = 0;
        int i = 0;
        if (SoapUrn.indexOf("\"") == pos) {
          SoapUrn = SoapUrn.substring(SoapUrn.indexOf("\"") + 1,SoapUrn.lastIndexOf("\""));
        }
        
        char[] array = SoapUrn.toCharArray();
        for (i = 0; i < array.length; i++) {
             if (!Character.isLetterOrDigit(array[i])) {
                 break;
             }
             
        }
        cat.debug("Returned string is:"+new String(array, 0, i)) ;
        return new String(array, 0, i);
    }
    
    private Object delegate(CTMServletData ctmdata)
      throws CTMException {
    try {
            return delegate(false, ctmdata);
        }
    catch (Exception e) {
        if (e instanceof CTMException) {
           throw (CTMException)e;
        }
        else {
            cat.error("UNKNOWN_EXCEPTION,UNKNOWN_INVOCATION_STATUS" + e.getMessage());
            throw new CTMException(CTMExceptionID.UNKNOWN_EXCEPTION,
                    CTMExceptionID.UNKNOWN_INVOCATION_STATUS, "Unknown Exception", e);
        }
    }
}

    private Object delegate(boolean retry, CTMServletData ctmdata)
      throws Exception {

    Socket socket = null;
    Object response = null;
    try {
      socket = new Socket("localhost", ctmdata.port);
    } catch (Exception e) {
        //refresh the registry in case there is a stale port which is different from the available port.
        CTMRegistryClient.refresh();
        if ((ctmdata.port = CTMRegistryClient.getPort(ctmdata.urn)) == -1) {
            String debugUrn = CTMUtils.getDebugString(ctmdata.urn);
            cat.error("URN_NOT_FOUND,CTMServlet::service() : URN not found " + debugUrn);
        throw new CTMException(CTMExceptionID.URN_NOT_FOUND,
            "CTMServlet::service() : URN not found " + debugUrn);
        }
        else 
        {
            try {
                socket = new Socket("localhost", ctmdata.port);
            }
            catch (Exception ex)
            {
                cat.error("ERR_IN_CONNECTING_TO_SERVER,BEFORE_INVOC, error socket creation "
                         + ex.getMessage());
                throw new CTMException(CTMExceptionID.ERR_IN_CONNECTING_TO_SERVER,
                  CTMExceptionID.BEFORE_INVOCATION, "Error in socket creation", ex);
            }
        }
    }
    
    try {
        socket.setTcpNoDelay(true);
      ObjectOutputStream out = new ObjectOutputStream(new
        BufferedOutputStream(socket.getOutputStream()));
      CTMRequestHeader requestHeader = new CTMRequestHeader(ctmdata.encodingStyle);
      out.writeObject(requestHeader);
      if(ctmdata.encodingStyle == CTMConstants.CTM_BINARY) {
          out.writeObject(ctmdata.request);
      } else if(ctmdata.encodingStyle == CTMConstants.CTM_SOAP) {
          out.writeObject(ctmdata.requestBytes);
      }
      out.flush();
    } catch (Exception e) {
      closeSocket(socket);
      throw new CTMException(CTMExceptionID.ERR_IN_WRITING_REQUEST,
        CTMExceptionID.BEFORE_INVOCATION, "Error in sending/writing request server", e);
    }

   try {
        ObjectInputStream in = new ObjectInputStream(new
            BufferedInputStream(socket.getInputStream()));
        response = in.readObject();
        cat.debug("Response recd");
   } catch (Exception e) {
      /*
       * We could get invoked for 2 reasons: Read time out or any error. There is no way to 
       * differentiate between both. 
       */
       cat.error("ERR_IN_READING_RESPONSE, UNKNOWN_INVOCATION_STATUS "  + 
                 "Read timed out/Error in received response" + e.getMessage());
       closeSocket(socket);
      
      /*
       * The status of the invocation is unknown. The server might have died.
       */
      throw new CTMException(CTMExceptionID.ERR_IN_READING_RESPONSE,
           CTMExceptionID.UNKNOWN_INVOCATION_STATUS, "Read timed out/Error in received response", e);
    }
    if(response instanceof CTMResponse){
        Object result = ((CTMResponse)response).getResult();
        /*
         * Check if the registry has a stale port number for the urn.
         */
        if(!retry & (result instanceof CTMException)){
            if(((CTMException)result).getID() == CTMExceptionID.URN_NOT_FOUND){
                            closeSocket(socket);
                            int newPort;
                            try{
                                CTMRegistryClient.refresh();
                                newPort = CTMRegistryClient.getPort(ctmdata.urn);
                            }catch(Exception e){
                                if (e instanceof CTMException) {
                                    ((CTMException)e).setInvocationStatus(CTMExceptionID.BEFORE_INVOCATION);
                                    throw (CTMException)e;
                                }
                                cat.error("ERR_IN_REGISTRY,BEFORE_INVOCATION " +
                                          "cannot get information from registry " + e.getMessage());
                                throw new CTMException(CTMExceptionID.ERR_IN_REGISTRY,
                                  CTMExceptionID.BEFORE_INVOCATION, 
                                  "Error ,cannot get information from registry" + e);
                            }
                            if((ctmdata.port != newPort) && (newPort != -1)){
                                //port number from cache is stale, get the newPort from Registry and recall with set flag
                                ctmdata.port =  newPort;
                                response = delegate(true, ctmdata);
                            }
                
            }
        }
    }

        cat.debug("return response");
        try
        {
            socket.close();
        }
        catch (Exception e)
        {
            cat.debug("Socket close error ");
        }
    return response;
  }

   private static void closeSocket(Socket socket) {
       try {
           socket.close();
       } catch (Exception e) {
           cat.debug("Socket close error ");
       }
   }

   private boolean SecurityCheck(HttpServletRequest httpServletRequest,
                                 CTMServletData ctmData) throws CTMException {
       boolean authenticate = false;
       boolean authorized = false;
       boolean bSecurity = false;
       ISecurityWrapper sw = null;
       try {
           if ( ctmData.ctmServerProperty != null ) {
               bSecurity = ctmData.ctmServerProperty.getSecurity();
           }
           else {
               bSecurity = false;
           }
           
           cat.debug("The security value is:" + bSecurity);
       }
       catch (CTMException ctmEx) {
           throw ctmEx;
       }
       catch (Exception e) {
           throw new CTMException(CTMExceptionID.UNKNOWN_EXCEPTION, 
                   "Error in getting security information for urn " + ctmData.urn, e);
       }
        
       if (bSecurity) {
           try {
                sw = (ISecurityWrapper) Class.forName(securitypath).newInstance();
           }
           catch(Exception e) {
               cat.debug("Error instantiating ISecurityWrapper , class = " + securitypath );
               throw new CTMException(CTMExceptionID.UNKNOWN_EXCEPTION, 
               "Error instantiating ISecurityWrapper , class = " + securitypath);
           }

           authenticate = sw.isAuthenticated(httpServletRequest);
           cat.debug("authenticate value:"+authenticate);
           if (authenticate) {
               String[] secureroles = null;
               try{
                  if(CTMRegistryClient.getServerProperties(ctmData.urn) != null) {
                      secureroles = 
                        (String[]) CTMRegistryClient.getServerProperties(ctmData.urn).getSecurityObject();
                  }
                  authorized = sw.isAuthorized(httpServletRequest, ctmData.urn, secureroles);
               }catch(Exception ioEx){
                        cat.error("Exception recd while authorizing " + ioEx);
                        throw new CTMException(CTMExceptionID.UNAUTHORISED_ACCESS,
                                "User cannot be Authorized to access this URN. Exception recd while authorizing.");
               }
               cat.debug("authorized value:"+authorized);
           }

           if(!authenticate){
                   cat.error("User cannot be authenticated.. error");
                   throw new CTMException(CTMExceptionID.USER_NOT_AUTHENTICATED, 
                   "CTMServlet:User cannot be Authenticated "); 

           }

           else if (!authorized){
                String debugUrn = CTMUtils.getDebugString(ctmData.urn);
                    cat.error("User is not authorized to access the URN " + debugUrn);
                   throw new CTMException(CTMExceptionID.UNAUTHORISED_ACCESS, 
                        "CTMServlet:User is not Authorized to access the URN " + debugUrn); 

           }
       }
       return bSecurity;
   }
   
    private Object performIntraThread(CTMServletData ctmData) throws CTMException {
            cat.debug("Performing IntraThread");
            Object result = null;
            
            Object objHandler = null;
            Object[] parameters = null;
            String methodName = null;
            
            try {
                if (ctmData.handler instanceof Class) {
                    cat.debug("handler instance of Class");
                    objHandler = ((Class)ctmData.handler).newInstance();
                    if(objHandler != null)
                        cat.debug("objhandler is valid");
                }
                else {
                    /*the object could be specified as part of the CTM API. So, we don't 
                    need to instantiate the object.*/
                    objHandler = ctmData.handler;
                    cat.debug("ctmData.handler is an object itself");
                    cat.debug("ctmData.handler = " + ctmData.handler.getClass().getName());
                }
            }catch (Exception e) {
                throw new CTMException(CTMExceptionID.ERR_IN_OBJECT_CREATION,
                           CTMExceptionID.BEFORE_INVOCATION, "Error in creating handler Object", e);
            }

            if(ctmData.encodingStyle == CTMConstants.CTM_BINARY){
                cat.debug("Encoding style here is Binary");
                CTMRequest ctmreq = (CTMRequest)ctmData.request;
                methodName = ctmreq.getMethodName();
                parameters = ctmreq.getParameters();
                cat.debug("methodName = " + methodName);
            }
            else if(ctmData.encodingStyle == CTMConstants.CTM_SOAP) {
                try {
                  RPCData args = ctmData.imarshalImpl.unmarshalMethodAndArgs(ctmData.requestBytes);
                  methodName = args.getName();
                  parameters = args.getParameters();
                } catch(CTMException e) {
                        throw e;
                } catch(Exception e) {
                        throw new CTMException(CTMExceptionID.ERR_IN_SOAP_UNMARSHAL_METHOD_ARGS, 
                        CTMExceptionID.BEFORE_INVOCATION, "ERR_IN_SOAP_UNMARSHAL_METHOD_ARGS,BEFORE_INVOC, error in unmarshalling method and args ", e);
                }
            }
            else {
                cat.debug("encoding not supported");
            }
        try {
            result = CTMRequestProcessor.executeCall(objHandler, methodName, parameters);
        }
            catch (InvocationTargetException userException) {
                //return the exception thrown by the handler as the result
                result = userException.getTargetException();
            }

        if(ctmData.encodingStyle == CTMConstants.CTM_BINARY){
                //create the response.
            CTMResponse response = new CTMResponse();
            response.setRequestID("-1");
            response.setResult(result);
            return response;
            }
        else if(ctmData.encodingStyle == CTMConstants.CTM_SOAP) {
            try {
                
                byte[] resultBytes = ctmData.imarshalImpl.marshalReturnValue(ctmData.urn, methodName, result);
                return (Object)resultBytes;
            } catch(CTMException ctmEx) {
                throw ctmEx;
            } catch(Exception ex) {
                String debugUrn = CTMUtils.getDebugString(ctmData.urn);
                String sError =
                    "ERR_IN_SOAP_MARSHAL_RESULT, " + 
                    "AFTER_INVOCATION" +
                    " creating soap response for method name :" + methodName + " and urn: " + debugUrn; 
                cat.error(sError);
                throw new CTMException(CTMExceptionID.ERR_IN_SOAP_MARSHAL_RESULT,
                        CTMExceptionID.AFTER_INVOCATION, sError, ex);
            }
        }
        else {
            cat.debug("encoding not supported");
            return result;
        }
    }

    private static boolean bdefaultSerializer = false;
    private static synchronized void registerDefaultSoapSerializer() throws CTMException {
        cat.debug("Register default soap serializer : " + bdefaultSerializer);

        if(!bdefaultSerializer) {
            CTMStaticSerializer.registerSoapSerializers(null);
            bdefaultSerializer = true;
        }
    }
}
