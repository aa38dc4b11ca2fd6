/*
 * Static entry points for a one-shot remote call. Each invoke overload fills in defaults and ends
 * in one of two full forms. Those forms build a new CTMCall for the urn and host, run the named
 * method with the given parameters, close the call's connection and return the result. Overloads
 * without a host pass null, and those without properties pass a fresh default CTMClientProperties.
 */
package com.cisco.nm.xms.ctm.client;

import com.cisco.nm.xms.ctm.common.CTMClientProperties;
import com.cisco.nm.xms.ctm.common.CTMParameterDesc;
import com.cisco.nm.xms.ctm.common.CTMSerializer;

import org.apache.log4j.Category;

public class CTMClient {
	static Category cat = Category.getInstance("CTM.client");
	
	public static Object invoke( String urn, String methodName, Object[] parameters ) throws Exception 
	{
		return invoke(urn, null, methodName, parameters, new CTMClientProperties() );
	}
    
	public static Object invoke( String urn, String methodName, Object[] parameters, CTMClientProperties clientProperties ) throws Exception 
	{
		return invoke( urn, null, methodName, parameters, clientProperties );
	}
    
	public static Object invoke( String urn, String host, String methodName, Object[] parameters) throws Exception
	{
		return invoke(urn, host, methodName, parameters, new CTMClientProperties() );
	}
	
	/**
	 * Plain form: the method is set first and then invoked on the same call object, which is used
	 * once and closed before the result is returned.
	 */
	public static Object invoke( String urn, String host, String methodName, Object[] parameters, CTMClientProperties clientProperties ) 
		throws Exception
	{
		cat.debug("urn:"+ urn + " host:" + host + " methodName:"+methodName );
		CTMCall call = new CTMCall( urn, host, clientProperties );
		call.setMethod( methodName, parameters );
		Object result = call.invoke();
		call.closeConnection();
		cat.debug("Returning result");
		return result;
	}
	
	
	/**
	 * Typed form: setMethodAndInvoke also receives the expected return serializer and
	 * per-parameter descriptions; the six-argument overload below reaches here with null
	 * descriptions.
	 */
	public static Object invoke( String urn, String host, String methodName, Object[] parameters,
								 CTMClientProperties clientProperties,
								 CTMSerializer returnType, CTMParameterDesc[] descriptions ) throws Exception 
	{
		cat.debug("urn:"+ urn + " host:" + host + " methodName:"+methodName );
		CTMCall call = new CTMCall( urn, host, clientProperties  );
		
		Object result = call.setMethodAndInvoke( methodName, parameters, returnType, descriptions );		
		call.closeConnection();
		cat.debug("Returning result");
		return result;
	}
	
	
	
	public static Object invoke( String urn, String host, String methodName, Object[] parameters,
								 CTMClientProperties clientProperties,
								 CTMSerializer returnType ) throws Exception 
	{
		return invoke( urn, host, methodName, parameters, clientProperties, returnType, null );
	}
	
    private CTMClient() {}
}
