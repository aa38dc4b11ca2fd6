/*
 * Opens a local file named by a handler property as the source of a transfer and hands its stream
 * out inside a ProvidedData. provide opens the stream and returns without closing it, so the
 * caller owns it until dispose, which closes it. The constructor ignores its properties, so each
 * call depends only on its arguments.
 */
package com.cisco.nm.pal.customhandler.remotefile.local;

import com.cisco.nm.pal.customhandler.remotefile.DataProvider;
import com.cisco.nm.pal.customhandler.remotefile.ProvidedData;
import com.cisco.nm.pal.customhandler.remotefile.RemoteFileLogger;
import com.cisco.nm.pal.handler.HandlerContext;
import com.cisco.nm.pal.handler.HandlerException;
import com.cisco.nm.pal.handler.HandlerException.HandlerErrorCode;
import com.cisco.nm.pal.handler.HandlerProperties;
import com.cisco.nm.pal.run.ThreadLocalUtils;
import com.cisco.nm.util.types.Value;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Implementation class for handling local data aggregation
 */
public class LocalDataProvider implements DataProvider 
{
	/**
	 * Constructor
	 */
	public LocalDataProvider(Properties configProperties) {
	}
	
	/**
	 * Implements DataProvider.provide()
	 */
	@Override
	public ProvidedData provide(String deviceId, String sourceParamName,
			ThreadLocalUtils threadLocalUtils, HandlerContext handlerContext,
			HandlerProperties handlerProperties) throws HandlerException {

		// As in the consumer, the parameter names a property whose value is the path; a null value
		// raises a handler error.
		Value sourceValue = handlerProperties.getPropertyValue(sourceParamName);
		if (sourceValue == null) {
			throw new HandlerException(HandlerErrorCode.ERROR_HANDLER_ERROR,
			"Local data provider found no value for " + sourceParamName);
		}
		
		String filePath = sourceValue.asString();
		
		File fileToRead = new File(filePath);
		
		try {
			// A missing or unreadable file surfaces as FileNotFoundException, an IOException, and
			// lands in the catch below.
			InputStream inputStream = new FileInputStream(fileToRead);
			// The size comes from File.length() after the stream is open, so it is the file's byte
			// count at that moment.
			return new ProvidedData(
					fileToRead.length(), inputStream, 60000);
		}
		catch (IOException ioe) {
			throw new HandlerException(HandlerErrorCode.ERROR_HANDLER_ERROR,
					"Local data provider was unable to create file input stream for path : " + 
					ioe.getMessage(), ioe);
		}
	}

	/**
	 * Implements DataProvider.dispose()
	 */
	@Override
	public void dispose(ProvidedData providedData) 
		throws HandlerException 
	{
		// A close failure is logged rather than rethrown, so dispose does not throw for it.
		try {
			providedData.getInputStream().close();
		}
		catch (IOException e) {
			RemoteFileLogger.logger.warn(
					"RemoteFileOperationHandler: Local data provider file input stream close failed: " + 
					e.getMessage(), e);
		}
	}
}
