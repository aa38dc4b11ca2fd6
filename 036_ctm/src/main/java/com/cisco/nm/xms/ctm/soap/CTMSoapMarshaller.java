/*
 * Converts Java calls and results to and from SOAP XML text through Apache Axis, using one shared
 * instance built on a single static Axis client engine. Custom types are added to that engine's
 * type mapping by register and removed by unregister; each marshal and unmarshal call then builds
 * a fresh MessageContext on the same engine, so it sees those mappings. marshalMethodAndArgs and
 * unmarshalReturnValue handle the request and response on the calling side; unmarshalMethodAndArgs
 * and marshalReturnValue handle them on the answering side. A fault that carries an embedded
 * CTMException element is turned back into that exception, and every other failure is wrapped in a
 * CTMException.
 */
package com.cisco.nm.xms.ctm.soap;

import com.cisco.nm.xms.ctm.common.CTMClientProperties;
import com.cisco.nm.xms.ctm.common.CTMException;
import com.cisco.nm.xms.ctm.common.CTMExceptionID;
import com.cisco.nm.xms.ctm.common.CTMParameterDesc;
import com.cisco.nm.xms.ctm.common.CTMSerializer;
import com.cisco.nm.xms.ctm.common.CTMSoapExceptionUtils;
import com.cisco.nm.xms.ctm.common.CTMUtils;
import com.cisco.nm.xms.ctm.common.IMarshal;
import com.cisco.nm.xms.ctm.common.RPCData;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringWriter;
import java.util.Vector;

import javax.xml.namespace.QName;

import org.apache.axis.AxisFault;
import org.apache.axis.Message;
import org.apache.axis.MessageContext;
import org.apache.axis.client.AxisClient;
import org.apache.axis.client.Service;
import org.apache.axis.description.OperationDesc;
import org.apache.axis.description.ParameterDesc;
import org.apache.axis.encoding.DeserializerFactory;
import org.apache.axis.encoding.SerializationContext;
import org.apache.axis.encoding.SerializationContextImpl;
import org.apache.axis.encoding.SerializerFactory;
import org.apache.axis.encoding.TypeMapping;
import org.apache.axis.encoding.TypeMappingRegistry;
import org.apache.axis.encoding.ser.BaseDeserializerFactory;
import org.apache.axis.encoding.ser.BaseSerializerFactory;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;
import org.apache.axis.handlers.BasicHandler;
import org.apache.axis.message.MessageElement;
import org.apache.axis.message.RPCElement;
import org.apache.axis.message.RPCParam;
import org.apache.axis.message.SOAPBodyElement;
import org.apache.axis.message.SOAPEnvelope;
import org.apache.axis.message.SOAPFault;
import org.apache.axis.utils.JavaUtils;
import org.apache.log4j.Category;

/**
 * Implements IMarshal with Axis SOAP encoding. The constructor is private, so the
 * getCTMSoapMarshaller methods are the only way to get an instance.
 */
public class CTMSoapMarshaller implements IMarshal {
    /**
     * The single shared instance. It is created lazily under the class lock by either factory
     * method.
     */
    private static CTMSoapMarshaller  CTMmarshaller = null;
    /**
     * The engine is taken from a throwaway Service. Every MessageContext here is built on this
     * engine, so registrations and the sendMultiRefs option made through it apply to all later
     * marshalling in the process.
     */
    private static AxisClient axClient =(AxisClient)(new Service()).getEngine();
    static Category cat = Category.getInstance("CTM.soap") ;
	// Serializer and deserializer factory classes, loaded by name
    Class beansf = 
		beanSerializerFactoryClass == null
		? (beanSerializerFactoryClass =
		   classForName("org.apache.axis.encoding.ser.BeanSerializerFactory"))
		: beanSerializerFactoryClass;
	
    /**
     * Same pattern as beansf. If the static cache is empty, the class is loaded and stored;
     * otherwise the cached class is reused. The static fields are set up during class
     * initialization, before any instance exists, so reading them here is legal. A missing class
     * fails construction with NoClassDefFoundError.
     */
    Class beandf = 
		beanDeserializerFactoryClass == null
		? (beanDeserializerFactoryClass =
		   classForName("org.apache.axis.encoding.ser.BeanDeserializerFactory"))
		: beanDeserializerFactoryClass;
	
    Class enumsf = 
		enumSerializerFactoryClass == null
		? (enumSerializerFactoryClass =
		   classForName("org.apache.axis.encoding.ser.EnumSerializerFactory"))
		: enumSerializerFactoryClass;
	
    Class enumdf = 
		enumDeserializerFactoryClass == null
		? (enumDeserializerFactoryClass =
		   classForName("org.apache.axis.encoding.ser.EnumDeserializerFactory"))
		: enumDeserializerFactoryClass;

	Class arraysf = 
		arraySerializerFactoryClass == null
		? (arraySerializerFactoryClass =
		   classForName("org.apache.axis.encoding.ser.ArraySerializerFactory"))
		: arraySerializerFactoryClass;

	Class arraydf = 
		arrayDeserializerFactoryClass == null
		? (arrayDeserializerFactoryClass =
		   classForName("org.apache.axis.encoding.ser.ArrayDeserializerFactory"))
		: arrayDeserializerFactoryClass;
	
	Class simplesf = 
		simpleSerializerFactoryClass == null
		? (simpleSerializerFactoryClass =
		   classForName("org.apache.axis.encoding.ser.SimpleSerializerFactory"))
		: simpleSerializerFactoryClass;
	
	Class simpledf = 
		simpleDeserializerFactoryClass == null
		? (simpleDeserializerFactoryClass =
		   classForName("org.apache.axis.encoding.ser.SimpleDeserializerFactory"))
		: simpleDeserializerFactoryClass;

	// The Factory class references (set up by classForName)
	static  Class beanSerializerFactoryClass;
	/**
	 * These stay null until the first instance is built, and the instance field initializers above
	 * then fill them.
	 */
	static Class beanDeserializerFactoryClass;
	static Class enumSerializerFactoryClass;
	static Class enumDeserializerFactoryClass;
	static Class arraySerializerFactoryClass;
	static Class arrayDeserializerFactoryClass;
	static Class simpleSerializerFactoryClass;
	static Class simpleDeserializerFactoryClass;

	/**
	 * Instances come only from getCTMSoapMarshaller, which keeps one per class loader.
	 */
	private CTMSoapMarshaller() {
	}
	
	/**
	 * Synchronized, so two threads calling at once cannot create two instances.
	 */
	public static synchronized CTMSoapMarshaller getCTMSoapMarshaller(){
		if (CTMmarshaller == null)
			CTMmarshaller = new CTMSoapMarshaller();
		return CTMmarshaller;
	}

    /**
     * Unlike the no-argument factory, this one runs every time and sets sendMultiRefs on the
     * shared engine. The last caller's setting therefore applies to all later serialization. A
     * null ctmclientProps throws NullPointerException after the instance has been created.
     */
    public static synchronized CTMSoapMarshaller getCTMSoapMarshaller(CTMClientProperties ctmclientProps){
		if (CTMmarshaller == null)
			CTMmarshaller = new CTMSoapMarshaller();

		// Set the multi references option from the client properties
		boolean DoMultirefs = ctmclientProps.getSoapDoMultiRefs();
		cat.debug("Multi ref value is " + DoMultirefs);	
		((BasicHandler)((axClient).getClientEngine())).setOption("sendMultiRefs", 
			new Boolean(DoMultirefs));

		return CTMmarshaller;
	}

    // add the serializer to Axis global type mapping
    public synchronized void register(final CTMSerializer serializer) 
        throws CTMException {
        try{
            // Returns the engine's mapping for its encoding style, creating it on first use. A
            // bean name that is null or cannot be loaded ends in the catch below as a
            // CTMException.
            TypeMapping tm = this.getTypeMapping();
            Class javaType = Class.forName(serializer.getBeanName());
            // Namespace and local part form the XML type. For example, namespace "urn:a" with
            // local part "Foo" gives the QName {urn:a}Foo, which is paired with the loaded bean
            // class.
            QName xmlType = new QName(serializer.getNamespace(), 
                serializer.getLocalPart());	  
            // Bean factories map the class's properties to child elements of the XML type, in both
            // directions.
            BeanSerializerFactory bsf = 
                new BeanSerializerFactory( javaType, xmlType);
            BeanDeserializerFactory bdf = new BeanDeserializerFactory(
                javaType , 
                xmlType);
            ((javax.xml.rpc.encoding.TypeMapping)tm).
                register(javaType, xmlType, bsf, bdf);
            cat.debug("Adding CTMSerializer for " +serializer);
        } catch (Exception e){
            cat.error("Exception in adding CTMSerializer for " + 
                serializer.getLocalPart());
            throw new CTMException(CTMExceptionID.ERR_IN_SOAP_SERIALIZER_REGISTER,
                CTMExceptionID.UNKNOWN_INVOCATION_STATUS, "Exception in adding CTMSerializer for " +
                    serializer, e);
        }
    }	


    // add the serializer to Axis global type mapping
    public synchronized void register(final CTMSerializer serializer, String dataType) 
        throws CTMException {
        try{
            TypeMapping tm = this.getTypeMapping();
            // The Java type comes from the bean name when one is set, otherwise from getjavaType.
            // If both are null, it stays null and is passed to the factories as is.
            Class javaType = null;
            if(serializer.getBeanName() != null)
                javaType = Class.forName(serializer.getBeanName());
            else
                if(serializer.getjavaType() != null)
                    javaType = serializer.getjavaType();
            QName xmlType = new QName(serializer.getNamespace(), 
                serializer.getLocalPart());	  
            // dataType is compared case-sensitively against "array", "enum", "simple" and "bean".
            // A null dataType throws NullPointerException, which is wrapped below. Each branch
            // builds its factories reflectively through createFactory from the factory classes
            // loaded when the instance was constructed.
            if(dataType.equals("array")){
                SerializerFactory bsf = 
					 BaseSerializerFactory.createFactory(arraysf,javaType, xmlType);
                DeserializerFactory bdf = 
					    BaseDeserializerFactory.createFactory(arraydf, javaType, xmlType);
                ((javax.xml.rpc.encoding.TypeMapping)tm).
                    register(javaType, xmlType, bsf, bdf);
            }
            else if(dataType.equals("enum")){
                SerializerFactory bsf = 
                BaseSerializerFactory.createFactory(enumsf,javaType, xmlType);
                DeserializerFactory bdf =
                BaseDeserializerFactory.createFactory(enumdf, javaType, xmlType);
                ((javax.xml.rpc.encoding.TypeMapping)tm).
                    register(javaType, xmlType, bsf, bdf);
            }
            else if(dataType.equals("simple")){
                SerializerFactory bsf = 
                BaseSerializerFactory.createFactory(simplesf, javaType, xmlType);
                DeserializerFactory bdf = 
                BaseDeserializerFactory.createFactory(simpledf, javaType, xmlType);
                ((javax.xml.rpc.encoding.TypeMapping)tm).
                    register(javaType, xmlType, bsf, bdf);
            }
			else if(dataType.equals("bean")){
                SerializerFactory bsf =
                BaseSerializerFactory.createFactory(beansf, javaType, xmlType);
                DeserializerFactory bdf =
                BaseDeserializerFactory.createFactory(beandf, javaType, xmlType);
                ((javax.xml.rpc.encoding.TypeMapping)tm).
                    register(javaType, xmlType, bsf, bdf);
            }
            else 
                //do the default serializer
                register(serializer);
            cat.debug("Adding CTMSerializer for " +serializer);
        } catch (Exception e){
            cat.error("Exception in adding CTMSerializer for " + 
               serializer.getLocalPart());
            throw new CTMException(CTMExceptionID.ERR_IN_SOAP_SERIALIZER_REGISTER,
               CTMExceptionID.UNKNOWN_INVOCATION_STATUS, 
               "Exception in adding CTMSerializer for " 
               + serializer,e);
        }
    }	


    // get the global type mapping 
    public TypeMapping getTypeMapping(){
        // The context is created only to reach the engine's type mapping registry and default
        // encoding style.
        MessageContext msgContext = new MessageContext(axClient);
        TypeMappingRegistry tmr = msgContext.getTypeMappingRegistry();
        TypeMapping tm = (TypeMapping)((javax.xml.rpc.encoding.TypeMappingRegistry)tmr).getTypeMapping(msgContext.getEncodingStyle());
        TypeMapping defaultTM = (TypeMapping)((javax.xml.rpc.encoding.TypeMappingRegistry)tmr).getDefaultTypeMapping();
        // If no mapping exists for the style, or the registry hands back its shared default, a
        // separate mapping is created, limited to that style, and registered. Registrations then
        // go into that mapping, and later calls get the same mapping back instead of creating
        // another.
        if (tm == null || tm == defaultTM) {
            tm = (TypeMapping)((javax.xml.rpc.encoding.TypeMappingRegistry)tmr).createTypeMapping();
            ((javax.xml.rpc.encoding.TypeMapping)tm).setSupportedEncodings(new String[]{msgContext.getEncodingStyle()});
            ((javax.xml.rpc.encoding.TypeMappingRegistry)tmr).register(msgContext.getEncodingStyle(), tm);
        }	
        return tm;
    }


    //remove this serializer from the global type mapping
    public synchronized void unregister(final CTMSerializer serializer) 
        throws CTMException{
        try{
            TypeMapping tm = this.getTypeMapping();
            // Only the bean name is used to find the Java type, so this works only for entries
            // whose serializer names a loadable class.
            Class javaType = Class.forName(serializer.getBeanName());
            QName xmlType = new QName(serializer.getNamespace(), 
                serializer.getLocalPart());	  
            ((javax.xml.rpc.encoding.TypeMapping)tm).removeSerializer(javaType,xmlType);
            ((javax.xml.rpc.encoding.TypeMapping)tm).removeDeserializer(javaType,xmlType);
        } catch (Exception e){
            cat.error("Exception in removing CTMSerializer for " + 
                serializer.getLocalPart());
            throw new CTMException(CTMExceptionID.ERR_IN_SOAP_SERIALIZER_UNREGISTER,
                CTMExceptionID.UNKNOWN_INVOCATION_STATUS, "Exception in removing CTMSerializer for " + 
                    serializer, e);
        }
    }	




    //marshal the method name and args into a soap string 
    public String marshalMethodAndArgs(
        String namespace,
        String method,
        Object[] args
    )throws CTMException{
    	// Returns the request envelope as XML text. Any failure results in a CTMException instead
    	// of a partial string.
    	String strRet = "";
		try{	
	        SOAPEnvelope 	reqEnv = new SOAPEnvelope();
			SOAPEnvelope 	resEnv = null;
			Message  reqMsg = new Message(reqEnv);
			Message  resMsg = null;
            // The body element is named after the method in the given namespace, and each entry of
            // args becomes one parameter.
            RPCElement body = new RPCElement(namespace, method,  args);
            MessageContext msgContext = new MessageContext(axClient);
            ((MessageElement)body).setEncodingStyle(msgContext.getEncodingStyle());
            // The request message is attached to the context before output, so the serialization
            // context can reach it through msgContext.
            msgContext.setRequestMessage(reqMsg);
            reqEnv.addBodyElement(body);
			reqEnv.setMessageType(Message.REQUEST);
			 StringWriter writer = new StringWriter();
			 // A serialization failure is logged and rethrown, and is reported as a
			 // CTMException by the outer handler.
			 try {
				 SerializationContext ctx = new SerializationContextImpl(writer, msgContext);
			     ((MessageElement)reqEnv).output(ctx);
				 writer.close();
			} catch (Exception e) {
				//log the error
				cat.error("Serialization error while marshalling Method and Args , Stacktrace : "
                             + CTMUtils.exceptionStackTraceToString(e));
				throw e;
			} finally {
		        // The buffer is read even on failure, but the rethrown exception skips the return,
		        // so partial text is never handed out.
		        strRet = writer.getBuffer().toString();
			}
		} catch (Exception ex){
			String sError = new StringBuffer("ERR_IN_SOAP_MARSHAL_METHOD_ARGS marshalling/creating soap message for method name :").append(method)
					.append(" and namespace:").append(namespace).toString();
			cat.error(sError);
			// BEFORE_INVOCATION tells the caller that nothing was sent, because the failure
			// happened while building the request.
			throw new CTMException(CTMExceptionID.ERR_IN_SOAP_MARSHAL_METHOD_ARGS, 
					CTMExceptionID.BEFORE_INVOCATION, 
					sError,
					ex ) ; 
		}	 
		cat.debug("Marshal Method And Args result : "+ strRet );
        return strRet ;

    }


    //unmarshal a soap string into method name and args
    public RPCData unmarshalMethodAndArgs(byte[] message)
        throws CTMException{
		cat.debug("To extract method name , namespace and arguments from the input message"+ message );
		try {
            MessageContext msgContext = new MessageContext(axClient);
			// Decoded with the platform default charset. The sender must encode with the same
			// charset, as marshalReturnValue does with getBytes.
			String xml = new String(message);
			Message msg = new Message(xml);
			msgContext.setRequestMessage(msg);
			// The text is parsed when getSOAPEnvelope is called on the message that the context
			// holds.
			Message ctxReqMsg = msgContext.getRequestMessage();
            SOAPEnvelope reqEnv = ctxReqMsg.getSOAPEnvelope();
			Vector bodies = reqEnv.getBodyElements();
			RPCData soap = new RPCData();
			// Body elements that are not RPC elements are skipped. If several RPC elements are
			// present, each overwrites the fields set by the one before, so the last one wins; if
			// there are none, an empty RPCData is returned.
			for(int bNum = 0; bNum < bodies.size(); bNum++) {
				if (bodies.get(bNum) instanceof RPCElement){
					RPCElement body = (RPCElement)bodies.get(bNum);
					String mName = body.getMethodName();
					Vector args = body.getParams();
					Object [] argValues = null ;		
					// A call with no parameters leaves the parameters as null, not as an empty
					// array.
					if (args != null && args.size() > 0){		
						argValues = new Object[args.size()];
						for(int i = 0 ; i< args.size() ; i++){
							argValues[i] = ((RPCParam)(args.get(i))).getValue();
						}
					} 
					soap.setName(mName);
					soap.setParameters(argValues);
	                // The body element's namespace URI is stored with seturn, so the caller gets
	                // back the namespace that marshalMethodAndArgs was given.
	                soap.seturn(((MessageElement)body).getNamespaceURI());
				} 
            }
			return soap ;
		} catch (Exception ex){
			// A null message fails inside the try when it is decoded, so it is caught here. The
			// null check keeps the error text from failing as well.
			String sError = new StringBuffer("ERR_IN_SOAP_UNMARSHAL_METHOD_ARGS extracting method name, namespace and arguments from input soap message :")
					.append(message == null ? "null" : new String(message)).toString();
			cat.error(sError);
			throw new CTMException(CTMExceptionID.ERR_IN_SOAP_UNMARSHAL_METHOD_ARGS, 
					CTMExceptionID.BEFORE_INVOCATION, 
					sError,
					ex ) ; 
		}
    }

    // marshal the return value into a soap response string, as if the method was invoked already.
    // A Throwable return value is wrapped in an AxisFault and marshalled as a fault response
    public byte[] marshalReturnValue(
        String namespace,
        String method, 
        Object args
    )throws CTMException{
		String strRet = "";
		if(args instanceof Throwable) {
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
		    PrintStream ps = new PrintStream(stream);
		    ((Throwable)args).printStackTrace(ps);
		    ps.close();
		    stream.toString();
			// The printed stack trace becomes the fault string, and the original Throwable is kept
			// as the cause.
			args = new AxisFault(stream.toString(), (Throwable)args);
			try{
				MessageContext msgContext = new MessageContext(axClient);
				// A Message built from an AxisFault holds a SOAP fault envelope instead of an RPC
				// response.
				Message resMsg = new Message((AxisFault)args);
                msgContext.setResponseMessage(resMsg);
				SOAPEnvelope resEnv = msgContext.getResponseMessage().getSOAPEnvelope();
				StringWriter writer = new StringWriter();
		        // Here a write failure is not thrown. It is printed to
		        // standard output, and the partial text is returned.
		        try {
		            SerializationContext ctx = new SerializationContextImpl(writer, msgContext);
	                ((MessageElement)resEnv).output(ctx);
		            writer.close();
		        } catch (Exception e) {
					System.out.println("Exception in writing the output");
		        } finally {
					strRet = writer.getBuffer().toString();

		        }
			} catch (Exception ex){
				String sError = new StringBuffer("ERR_IN_SOAP_MARSHAL_RESULT, AFTER_INVOCATION creating soap response (marshalling Exception) for method name :").
					append(method).append(" and namespace:").append(namespace).toString(); 
				cat.error(sError);
				// AFTER_INVOCATION marks that the method already ran, and only encoding its result
				// failed.
				throw new CTMException(CTMExceptionID.ERR_IN_SOAP_MARSHAL_RESULT ,
					CTMExceptionID.AFTER_INVOCATION, 
					sError,
					ex ) ; 
			}
		} else {
			try{	
                MessageContext msgContext = new MessageContext(axClient);
				SOAPEnvelope 	resEnv = new SOAPEnvelope();
				Message  resMsg = null;
	            resMsg = new Message(resEnv);
	            msgContext.setResponseMessage(resMsg);
				// The response element is the method name plus "Response". For example, method
				// "getFoo" gives getFooResponse, with no prefix, in the given namespace.
				RPCElement resBody = new RPCElement( method + "Response");
				((MessageElement)resBody).setPrefix(null);
				((MessageElement)resBody).setNamespaceURI(namespace);
				// A null result adds no parameter. The response element is then empty, and
				// unmarshalReturnValue reads it back as null.
				if(args != null) {	  
					// The single result parameter is named method plus "Result", for example
					// getFooResult.
					RPCParam param = new RPCParam(method + "Result", args);
					resBody.addParam(param);
				}
				resEnv.addBodyElement(resBody);
				StringWriter writer = new StringWriter();
		        try {
		            SerializationContext ctx = new SerializationContextImpl(writer, msgContext);
	                ((MessageElement)resEnv).output(ctx);
		            writer.close();
		        } catch (Exception e) {
					System.out.println("Exception in writing the output");
					throw e;
		        } finally {
					strRet = writer.getBuffer().toString();

		        }
			} catch (Exception ex){
				String sError = new StringBuffer("ERR_IN_SOAP_MARSHAL_RESULT,AFTER_INVOCATION creating soap response (marshalling return value) for method name :")
					.append(method).append(" and namespace:").append(namespace).toString();
				cat.error(sError);
				throw new CTMException(CTMExceptionID.ERR_IN_SOAP_MARSHAL_RESULT,
					CTMExceptionID.AFTER_INVOCATION, 
					sError,
					ex ) ; 
			}
		}
		// Encoded with the platform default charset, matching the new String(byte[]) decoding on
		// the receiving side.
		return strRet.getBytes() ;
	}

	// unmarshal the return value from a soap response message into a java object
  	public Object unmarshalReturnValue( 
		byte[] message
	)throws CTMException{
		Object result = null ;
		// This runs before the try, so a null message throws NullPointerException here and is not
		// wrapped in CTMException.
		String xml = new String(message);
		try{
	    	SOAPEnvelope 	resEnv = null;
			Vector 			resArgs = null;	 	
            MessageContext msgContext = new MessageContext(axClient);
			Message  resMsg = new Message(xml);
            // The message is marked as a response before the context parses it.
            resMsg.setMessageType(Message.RESPONSE);
	        msgContext.setResponseMessage(resMsg);
		    resEnv = resMsg.getSOAPEnvelope() ;
		    // Only the first body element is examined.
		    SOAPBodyElement body = resEnv.getFirstBody();
			if (body instanceof SOAPFault){
				// Look for a CTMException embedded in the fault
				String fault = ((SOAPFault)body).getFault().toString();
				// If no embedded CTMException element is found, the fault text and the raw XML are
				// reported as SERVER_EXCEPTION.
				CTMException ctmEx = getCTMExceptionFromFault(fault);
				if (ctmEx != null){
					cat.debug("CTMException recd while unmarshalling Return Value");
					throw ctmEx;
				}
				else{
					cat.debug("Soap Fault received : "+fault);
					throw new CTMException(CTMExceptionID.SERVER_EXCEPTION, CTMExceptionID.AFTER_INVOCATION, 
						"ERR_FROM_SERVER : " + fault + " Incoming fault response message : " +xml);
				}
					
			}
			else
		        resArgs = ((RPCElement)body).getParams();
			// Only the first parameter is taken as the result. Any further parameters are ignored
			// by this overload.
			if (resArgs != null && resArgs.size() > 0){
				RPCParam param = (RPCParam)resArgs.get(0);
				result = param.getValue();
			}
			return result ;
		} catch (Exception ex){
			// A CTMException built from a fault above is rethrown as it is, so it is not wrapped a
			// second time.
			if (ex instanceof CTMException){
				throw (CTMException)ex;
			}
			String sError = new StringBuffer("ERR_IN_SOAP_UNMARSHAL_RESULT,AFTER_INVOCATION,Exception recd ").append( ex.getMessage())
					.append( " Incoming response message : " ).append(xml).toString() ;
			cat.error(sError);
			throw new CTMException(CTMExceptionID.ERR_IN_SOAP_UNMARSHAL_RESULT,
					CTMExceptionID.AFTER_INVOCATION, 
					"ERR_IN_SOAP_UNMARSHAL_RESULT Incoming response message : " + xml,
					ex ) ; 
			}
	}


	// unmarshal the return value from a soap response message into a java object of the given return type
  	public Object unmarshalReturnValue( 
		byte[] message, CTMSerializer returnType
	)throws CTMException {
		// Delegates with no parameter descriptions, so only the return type guides
		// deserialization.
		return unmarshalReturnValue(message, returnType, null);
	}

	/**
	 * Looks up the declared Java type of a response element by its QName in the operation built
	 * below. It returns null when nothing matches, and the value is then left unconverted.
	 */
	private Class getJavaTypeForQName(QName name, OperationDesc operation) {

		ParameterDesc param = operation.getOutputParamByQName(name);
		return param == null ? null : param.getJavaType();
	}

	// unmarshal the return value from a soap response message into a java object; values of
	// out parameters are stored in the matching parameter descriptions
  	public Object unmarshalReturnValue( 
			byte[] message, CTMSerializer returnType,
			CTMParameterDesc[] paraDesc
	)throws CTMException{
		Object result = null ;
		String xml = new String(message);
		boolean returnTypeSet = false ;
		boolean parametersSet = false ;
		cat.debug("Entering Operation Description");
		// The operation describes the expected response, so the Axis deserializer and the matching
		// loop below can map response elements to Java types.
		OperationDesc operation = new OperationDesc() ;
		try{
		    SOAPEnvelope 	resEnv = null;
			Vector 			resArgs = null;	 
            MessageContext msgContext = new MessageContext(axClient);
			Message  resMsg = new Message(xml);
            resMsg.setMessageType(Message.RESPONSE);
			if (returnType != null){
				cat.debug("Setting return type. ");
				returnTypeSet = true ;
                // As in register, the bean name wins; otherwise the serializer's Java type is used
                // as the return class.
                if(returnType.getBeanName() != null)
					operation.setReturnClass(Class.forName(returnType.getBeanName()));
                else
                    operation.setReturnClass(returnType.getjavaType());
				// The return element's QName has an empty namespace and the local part as its
				// name. The loop below compares response parameter QNames against it to find the
				// result.
				operation.setReturnQName(new QName("",returnType.getLocalPart()));
				operation.setReturnType(new QName(returnType.getNamespace(),returnType.getLocalPart()));
				cat.debug("the return type is.." + operation.toString());


			}
			if (paraDesc != null){
				cat.debug("Setting the parameters..");
				parametersSet = true ;
				for(int x=0; x<paraDesc.length; x++){
					// Each description supplies its element QName, mode, XML type QName and Java
					// type, which Axis needs to deserialize that out parameter.
					ParameterDesc p = new ParameterDesc(
						paraDesc[x].getctmQname().getqname(),
						paraDesc[x].getmode(),	
						paraDesc[x].getctmTypeQname().getqname(),
						paraDesc[x].getjavaType()
					) ;
					operation.addParameter(p);	
				}
			}
            // The operation, the response message and pastPivot are set on the context before
            // getSOAPEnvelope parses the text, so deserialization runs against this operation on
            // the response side.
            msgContext.setOperation(operation);
	        msgContext.setResponseMessage(resMsg);
			msgContext.setPastPivot(true);
		    resEnv = resMsg.getSOAPEnvelope() ;
		    SOAPBodyElement body = resEnv.getFirstBody();
			if (body instanceof SOAPFault){
				// Look for a CTMException embedded in the fault
				String fault = ((SOAPFault)body).getFault().toString();
				CTMException ctmEx = getCTMExceptionFromFault(fault);
				if (ctmEx != null){
					cat.debug("CTMException recd while unmarshalling Return Value");
					throw ctmEx;
				}
				else{
					cat.debug("Soap Fault received : "+fault);
					throw new CTMException(CTMExceptionID.SERVER_EXCEPTION, CTMExceptionID.AFTER_INVOCATION, 
						"ERR_FROM_SERVER : " + fault + " Incoming fault response message : " +xml);
				}
					
			}
			else{
				cat.debug("About to call RPCElement.getparams()");
				// A body that is neither a fault nor an RPC element leaves resArgs null, and the
				// method then returns null without error.
				if (body instanceof RPCElement){
			        cat.debug("Body is an instance of RPCELement");
					resArgs = ((RPCElement)body).getParams();
				}
				else{
					cat.debug("ok..is not a RPCElement instance");
				}
			}
			cat.debug("Parameters deserilization successfull");

			if(resArgs != null){
				cat.debug("Total No. of return parameters in the SOAP response:" + (new Integer(resArgs.size())).toString());
				Integer expectedno = new Integer(0);
				// The expected count is only logged. For example, two descriptions plus a return
				// type give 3, and a return type alone gives 1.
				if(paraDesc != null && returnType != null) {
					expectedno = new Integer(paraDesc.length + 1);	
				}
				else if(returnType != null) {
					expectedno = new Integer(1);
				}
				else if(paraDesc != null) {
					expectedno = new Integer(paraDesc.length);
				}
				cat.debug("Total No. of known parameters the call expects:" + expectedno.toString() );
			}
			
			if (resArgs != null && resArgs.size() > 0){
				int outParamStart = 0;
				boolean findReturnParam = false;
				// Without a return type, the return QName stays null, so the first parameter is
				// taken as the result by position and out parameters start at index 1. With a
				// return type, every parameter is matched by name instead.
				if(operation.getReturnQName() == null) {
					RPCParam param = (RPCParam)resArgs.get(0);
					result = param.getValue();
					outParamStart = 1;
				} else 
					findReturnParam = true;
				for(int i = outParamStart; i < resArgs.size(); i++) {
					RPCParam param = (RPCParam)resArgs.get(i);
					cat.debug("Processing the parameter:" + i + " having qname " + param.getQName());
					if(param == null){
						cat.debug("param is null");
					}

					Class javaType = getJavaTypeForQName(param.getQName(),operation);
					cat.debug("javaType obtained is :" + javaType);
				 	Object value = param.getValue();	 
                    cat.debug("value:" + value);

					// A value that is not an instance of the declared type is converted with
					// JavaUtils.convert, for example when the deserialized form differs from the
					// declared class.
					if (javaType != null &&
							value != null &&
							!javaType.isAssignableFrom(value.getClass())) {
						value = JavaUtils.convert(value, javaType);

					}

					// The first parameter whose QName equals the return QName becomes the result.
					// The flag is then cleared, so a later parameter with the same name goes to
					// the out-parameter matching instead.
					if(findReturnParam &&
							operation.getReturnQName().equals(param.getQName())) {
						result = value;	
						cat.debug("Matching Qname for Return value found."); 
						findReturnParam = false;			
					} else if(paraDesc != null) {
						// Each out parameter fills the first description with the same QName that
						// has not yet been filled. Descriptions are marked as they are filled, so
						// two response elements with one name fill two descriptions in order.
						// Descriptions passed in with the flag already set are skipped, and
						// parameters that match nothing are dropped.
						for(int j = 0; j < paraDesc.length; j++) {
							cat.debug("Trying to find matching parameter for the type "
										+ param.getQName() +
										   	  " Iteration " + j);
							if(paraDesc[j].isreturnFlagSet())
								continue;
							if(paraDesc[j].getctmQname() == null)
								continue;
							if(paraDesc[j].getctmQname().getqname().equals(param.getQName())) {
								cat.debug("Found corresponding parameter..setting return value for parameter:" + i);
								cat.debug("Setting the return value for parameter:" + paraDesc[j].getctmQname() + " as:" + value);
								paraDesc[j].setreturnFlag(true);
								paraDesc[j].setvalueReturned(value);
								break;
							}
						}
					}
				}
				
			}
			return result ;
		} catch (Exception ex){
			if (ex instanceof CTMException){
				throw (CTMException)ex;
			}
			String sError = new StringBuffer("ERR_IN_SOAP_UNMARSHAL_RESULT,AFTER_INVOCATION,Exception recd ").append( ex.getMessage())
					.append( " Incoming response message : " ).append(xml).toString() ;
			cat.error(sError);
			throw new CTMException(CTMExceptionID.ERR_IN_SOAP_UNMARSHAL_RESULT,
					CTMExceptionID.AFTER_INVOCATION, 
					"ERR_IN_SOAP_UNMARSHAL_RESULT Incoming response message : " + xml,
					ex ) ; 
		}
	}
 

	/**
	 * Cuts the CTMException element out of the fault text and rebuilds the exception from it. If
	 * either the opening or the closing tag is missing, it returns null.
	 */
	CTMException getCTMExceptionFromFault(String fault){
		String strIndex = "<"+CTMSoapExceptionUtils.ctmExceptionTag;
		int beginIndex = fault.indexOf(strIndex);
		if(beginIndex==-1)
			return null;
		strIndex = CTMSoapExceptionUtils.createEndNode(CTMSoapExceptionUtils.ctmExceptionTag);
		int endIndex = fault.indexOf(strIndex);
		if(endIndex==-1)
			return null;
		// The substring runs from the opening tag through the end of the closing tag. For example,
		// with the opening tag at 10, the closing tag at 40 and 4 characters long, it takes
		// substring(10, 44). If the closing tag appears before the opening tag, substring throws,
		// and unmarshalReturnValue wraps that as a CTMException.
		String strException = fault.substring(beginIndex, endIndex+strIndex.length());
		cat.debug("CTMException info = " + strException);

		return CTMSoapExceptionUtils.getCTMException(strException);
		
	}

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError with the
     * same message, so it can be called from the field initializers above.
     */
    static Class classForName(String className){
        try{
          return Class.forName(className);
        } catch (ClassNotFoundException e){
          throw new NoClassDefFoundError(e.getMessage());
        }
    }


}
