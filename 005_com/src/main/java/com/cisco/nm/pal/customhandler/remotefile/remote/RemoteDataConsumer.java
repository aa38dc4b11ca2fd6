/*
 * Writes data to a remote device by picking a transport for that device and handing the whole
 * consume call to it. The transport is chosen from the device's inventory on each call, so
 * different devices can use different protocols through one consumer.
 */
package com.cisco.nm.pal.customhandler.remotefile.remote;

import com.cisco.nm.pal.customhandler.remotefile.DataConsumer;
import com.cisco.nm.pal.customhandler.remotefile.ProvidedData;
import com.cisco.nm.pal.customhandler.remotefile.StreamPipe;
import com.cisco.nm.pal.handler.HandlerContext;
import com.cisco.nm.pal.handler.HandlerException;
import com.cisco.nm.pal.handler.HandlerProperties;
import com.cisco.nm.pal.run.ThreadLocalUtils;

import java.util.Properties;

/**
 * Class for handling remote data consumption
 */
public class RemoteDataConsumer extends AbstractRemoteData implements DataConsumer {

	/**
	 * Constructor
	 * 
	 * @param configProperties
	 */
	public RemoteDataConsumer(Properties configProperties) {
		super(configProperties);
	}

	/**
	 * Implements DataConsumer.consume()
	 */
	@Override
	public void consume(String deviceId, StreamPipe streamPipe,
			ProvidedData sourceInput, String destParamName,
			ThreadLocalUtils threadLocalUtils, HandlerContext handlerContext,
			HandlerProperties handlerProperties) throws HandlerException {
		
		// The inherited transport field starts as null and this call sets it, so it must run
		// before the delegation; each call overwrites the field shared by this instance.
		createRemoteDataTransport(deviceId, threadLocalUtils, handlerContext, handlerProperties);
		getRemoteDataTransport().consume(deviceId, streamPipe, sourceInput, destParamName,
				threadLocalUtils, handlerContext, handlerProperties);
	}
}
