/*
 * Contract for a marshaller that turns a method call and its return value into wire messages and
 * back. It also keeps a registry of CTMSerializer type mappings. CTMUtils looks up the SOAP one at
 * run time.
 */
package com.cisco.nm.xms.ctm.common;

/**
 * 
 * Marshal Interface
 * to be implemented by the corresponding marshallers
 * SOAP/CORBA
 *
 */
public interface IMarshal {

	public String marshalMethodAndArgs(String method,String urn,Object [] Objs)throws Exception;
	public RPCData unmarshalMethodAndArgs(byte[] soapMsg) throws Exception;

    public byte[] marshalReturnValue(String strMethod,String urn,Object oReturn)throws Exception;
	public Object unmarshalReturnValue(byte[] soapMdg )throws Exception;

	/**
	 * Decodes a return value using a given serializer and the output parameter descriptors.
	 */
	public Object  unmarshalReturnValue(
											byte[] soapMsg,
											CTMSerializer ctmSerializer, 
											CTMParameterDesc [] arrsOutparamDesc
																			)throws Exception;

	public void register(CTMSerializer ctmSerializer)throws CTMException;
	public void register(CTMSerializer ctmSerializer,String strClassName)throws CTMException;
	public void unregister(CTMSerializer ctmSerializer) throws CTMException;



}
