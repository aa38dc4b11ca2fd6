/*
 * Makes remote objects callable through Java dynamic proxies. Each proxy is backed by one
 * CTMClientProxy handler holding a single CTMCall built from urn, host and client properties, and
 * every interface method call is forwarded through it by name. The single-interface
 * getProxy(Class, String) first asks CTMRegistryClient for a handler registered under the urn and,
 * if found, returns that local object instead of a proxy. The call's connection is closed only
 * when the handler is finalized.
 */
package com.cisco.nm.xms.ctm.client;

import com.cisco.nm.xms.ctm.common.CTMClientProperties;
import com.cisco.nm.xms.ctm.common.CTMException;
import com.cisco.nm.xms.ctm.common.CTMExceptionID;
import com.cisco.nm.xms.ctm.registry.CTMRegistryClient;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.apache.log4j.Category;

public class CTMClientProxy implements InvocationHandler {
	private CTMCall call = null;
	static Category cat = Category.getInstance("CTM.client");
	
	private CTMClientProxy( String urn, String host, CTMClientProperties clientProperties  ) throws CTMException
    {  
		cat.debug("urn:"+ urn + " host:" + host + " CTMClientProperties:"+ clientProperties  );
		call = new CTMCall( urn, host, clientProperties );
    }

	/**
	 * Only the method name and arguments go to setMethodAndInvoke; the Method's parameter types
	 * are not forwarded. Whatever the call returns or throws passes straight back to the proxy's
	 * caller.
	 */
	public Object invoke( Object proxy, Method method, Object[] args ) throws Throwable 
    {
		cat.debug( "methodname:"+method.getName() );		
		Object result = call.setMethodAndInvoke( method.getName(), args );
		return result;	    
    } 
    
    public void finalize()
    {
    	call.closeConnection();
    }
    
    
    public static Object getProxy( Class interFace, String urn ) throws CTMException
    {
    	// A registered Class is instantiated with its no-argument constructor on each lookup,
    	// while a registered object is returned as is; neither is checked against interFace.
    	// Instantiation failures become ERR_IN_OBJECT_CREATION.
    	Object handler = CTMRegistryClient.getHandler( urn );
    	if( handler != null )
    	{
    		// check if this is a class or a object
    		// if it is a object then just return it
    		// if it is a class, then create instance and return it.
    		try
    		{
    			if( handler instanceof Class )
    			{
    				handler = ((Class)handler).newInstance();
    			}
    			
    			return handler;
    		}catch(Exception e )
    		{
    			cat.error("ERR_IN_OBJECT_CREATION, cannot create handler object" + e.getMessage());
    			throw new CTMException( CTMExceptionID.ERR_IN_OBJECT_CREATION, CTMExceptionID.BEFORE_INVOCATION, e.getMessage()  );    			
    		}
    	}
    	return getProxy( interFace, urn, null, new CTMClientProperties() );
    }
    
    public static Object getProxy( Class interFace, String urn, String host ) throws CTMException
    {
    	return getProxy( interFace, urn, host, new CTMClientProperties() );
    }
    
    public static Object getProxy( Class interFace, String urn, CTMClientProperties clientProperties ) throws CTMException    
    {
    	return getProxy( interFace, urn, null, clientProperties );
    }
    
    /**
     * The handler is built before newProxyInstance, so a CTMException from CTMCall is rethrown
     * unchanged. Other failures, such as an IllegalArgumentException for a non-interface class,
     * become UNKNOWN_EXCEPTION.
     */
    public static Object getProxy( Class interFace, String urn, String host, CTMClientProperties clientProperties ) throws CTMException
    {
    	try{
	    	return Proxy.newProxyInstance( interFace.getClassLoader(), 
	    								   new Class[] { interFace }, 
	    								   new CTMClientProxy( urn, host, clientProperties) );
    	}
    	catch( Exception exception )
		{	
    		cat.error(exception.getMessage());    		
			if( exception instanceof CTMException )
			{
				throw (CTMException)exception;
			}
    		throw new CTMException( CTMExceptionID.UNKNOWN_EXCEPTION, CTMExceptionID.BEFORE_INVOCATION, "Unknown Exception", exception );
		}
    }

    
    public static Object getProxy( Class[] interFace, String urn ) throws CTMException    
    {
    	return getProxy( interFace, urn, null, new CTMClientProperties() );
    }
    
    public static Object getProxy( Class[] interFace, String urn, String host ) throws CTMException
    {
    	return getProxy( interFace, urn, host, new CTMClientProperties() );
    }
    
    public static Object getProxy( Class[] interFace, String urn, CTMClientProperties clientProperties ) throws CTMException
    {
    	return getProxy( interFace, urn, null, clientProperties );
    }
    
    public static Object getProxy( Class[] interFace, String urn, String host, CTMClientProperties clientProperties ) throws CTMException 
    {
    	try{
	    	// The class loader of the first interface defines the proxy; an empty array fails here
	    	// and is reported as UNKNOWN_EXCEPTION.
	    	return Proxy.newProxyInstance( interFace[0].getClassLoader(), 
	    								   interFace, 
	    								   new CTMClientProxy( urn, host, clientProperties) );
    	}
    	catch( Exception exception )
		{
    		cat.error(exception.getMessage());
			if( exception instanceof CTMException )
			{
				throw (CTMException)exception;
			}
    		throw new CTMException( CTMExceptionID.UNKNOWN_EXCEPTION, CTMExceptionID.BEFORE_INVOCATION, "Unknown Exception", exception );
		}
    }
}
