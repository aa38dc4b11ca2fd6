/*
 * Reads data from a remote device through a transport chosen per call from the device's inventory,
 * then lets that same transport release what it returned. provide must run before dispose, because
 * dispose reaches the transport only through the field that provide sets.
 */
package com.cisco.nm.pal.customhandler.remotefile.remote;

import com.cisco.nm.pal.customhandler.remotefile.DataProvider;
import com.cisco.nm.pal.customhandler.remotefile.ProvidedData;
import com.cisco.nm.pal.handler.HandlerContext;
import com.cisco.nm.pal.handler.HandlerException;
import com.cisco.nm.pal.handler.HandlerProperties;
import com.cisco.nm.pal.run.ThreadLocalUtils;

import java.util.Properties;

/**
 * Class for handling remote data aggregation
 */
public class RemoteDataProvider extends AbstractRemoteData implements DataProvider {
	
	/**
	 * Constructor
	 * 
	 * @param configProperties
	 */
	public RemoteDataProvider(Properties configProperties) {
		super(configProperties);
	}
	
	/**
	 * Implements DataProvider.provide()
	 * 
	 */
	@Override
	public ProvidedData provide(String deviceId, String sourceParamName,
			ThreadLocalUtils threadLocalUtils, HandlerContext handlerContext,
			HandlerProperties handlerProperties) throws HandlerException 
	{
		// This replaces the transport held by this instance, so a later dispose goes to the
		// transport from the most recent provide.
		createRemoteDataTransport(deviceId, threadLocalUtils, handlerContext, handlerProperties);
		return getRemoteDataTransport().provide(deviceId, sourceParamName, threadLocalUtils,
				handlerContext, handlerProperties);
	}

	/**
	 * Implements DataProvider.dispose()
	 */
	@Override
	public void dispose(ProvidedData providedData) throws HandlerException 
	{
		// If provide never ran, the field is still null and dispose does nothing.
		RemoteDataTransport remoteDataTransport = getRemoteDataTransport();
		if (remoteDataTransport != null) {
			remoteDataTransport.dispose(providedData);
		}
	}
}
