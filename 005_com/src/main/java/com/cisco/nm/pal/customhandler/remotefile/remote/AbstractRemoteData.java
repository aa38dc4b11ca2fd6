package com.cisco.nm.pal.customhandler.remotefile.remote;

import com.cisco.nm.pal.handler.HandlerContext;
import com.cisco.nm.pal.handler.HandlerException;
import com.cisco.nm.pal.handler.HandlerException.HandlerErrorCode;
import com.cisco.nm.pal.handler.HandlerProperties;
import com.cisco.nm.pal.run.ThreadLocalUtils;

import java.util.Properties;

/**
 * Class for handling all kinds of remote data, i.e. providing and consuming.
 */
public class AbstractRemoteData {
	/**
	 * Stays null until createRemoteDataTransport runs, and each call replaces it, so one instance
	 * holds only the most recent transport.
	 */
	private RemoteDataTransport remoteDataTransport = null;
	private Properties configProperties = null;

	/**
	 * Constructor
	 */
	public AbstractRemoteData(Properties configProperties) {
		this.configProperties = configProperties;
	}

	/**
	 * Getter for remoteDataTransport
	 * 
	 * @return The RemoteDataTransport instance
	 */
	protected RemoteDataTransport getRemoteDataTransport() {
		return remoteDataTransport;
	}
	
	/**
	 * Creates a RemoteDataTransport instance
	 * 
	 * @param deviceId Device Id
	 * @param threadLocalUtils ThreadLocalUtils object
	 * @param handlerContext Handler Context object
	 * @param handlerProperties Handler Properties object
	 * @throws HandlerException
	 */
	protected void createRemoteDataTransport(String deviceId, ThreadLocalUtils threadLocalUtils,
			HandlerContext handlerContext, HandlerProperties handlerProperties) throws HandlerException
	{
		// Decide which transport class should be used
		String transportType = handlerContext.getHandlerInventory().getCredential(
				deviceId, "REMOTEFILE_TRANSPORT");
		// An absent or empty REMOTEFILE_TRANSPORT falls back to scp.
		if (null == transportType || transportType.length() == 0) {
			transportType = "scp";
		}
		// Get the RemoteDataTransport instance
		try {
			// The type is lower-cased first, so "SCP" and "scp" pick the same transport.
			remoteDataTransport = 
				RemoteDataTransportFactory.getInstance().createRemoteDataTransport(
						transportType.toLowerCase(), configProperties);
		}
		catch (RemoteDataTransportFactoryException e) {
			// Factory failures are wrapped as handler errors, with the factory message kept.
			throw new HandlerException(HandlerErrorCode.ERROR_HANDLER_ERROR, 
					"RemoteDataProvider unable to create transport: " + e.getMessage(), e);
		}
	}
}
