/*
 * Writes data from a provider's stream into a local file whose path is read from a handler
 * property. The path is looked up first, then the file is created and opened for writing, and the
 * stream pipe copies the source input into it. The output stream is owned and closed here; the
 * source input is left for its provider to dispose.
 */
package com.cisco.nm.pal.customhandler.remotefile.local;

import com.cisco.nm.pal.customhandler.remotefile.DataConsumer;
import com.cisco.nm.pal.customhandler.remotefile.ProvidedData;
import com.cisco.nm.pal.customhandler.remotefile.RemoteFileLogger;
import com.cisco.nm.pal.customhandler.remotefile.StreamPipe;
import com.cisco.nm.pal.handler.HandlerContext;
import com.cisco.nm.pal.handler.HandlerException;
import com.cisco.nm.pal.handler.HandlerException.HandlerErrorCode;
import com.cisco.nm.pal.handler.HandlerProperties;
import com.cisco.nm.pal.run.ThreadLocalUtils;
import com.cisco.nm.util.types.Value;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * Implementation class for handling local data consumption
 */
public class LocalDataConsumer implements DataConsumer 
{
	/**
	 * Constructor
	 */
	public LocalDataConsumer(Properties configProperties) {
	}
	
	/**
	 * Implements DataConsumer.consume()
	 */
	@Override
	public void consume(String deviceId, StreamPipe streamPipe,
			ProvidedData sourceInput, String destParamName,
			ThreadLocalUtils threadLocalUtils, HandlerContext handlerContext,
			HandlerProperties handlerProperties) throws HandlerException 
	{	
		// The parameter name is indirect: the path is the value stored under that property, and a
		// missing value fails with a handler error before anything touches the disk.
		Value destValue = handlerProperties.getPropertyValue(destParamName);
		if (destValue == null) {
			throw new HandlerException(HandlerErrorCode.ERROR_HANDLER_ERROR,
			"Local data consumer found no value for " + destParamName);
		}
		
		File fileToWrite = new File(destValue.asString());
		FileOutputStream outputStream;

		try {
			// An existing file is not an error here, since the call then just returns false; the
			// FileOutputStream opened next truncates it, so old content is replaced rather than
			// appended to.
			fileToWrite.createNewFile();
			outputStream = null;
		}
		catch (IOException ioe) {
			throw new HandlerException(HandlerErrorCode.ERROR_HANDLER_ERROR,
					"Unable to create file " + destValue.asString() + ": " + ioe.getMessage(), ioe);
		}
		
		try {
			outputStream = new FileOutputStream(fileToWrite);
		}
		catch (IOException ioe) {
			throw new HandlerException(HandlerErrorCode.ERROR_HANDLER_ERROR,
					"Unable to write to file " + destValue.asString() + ": " + ioe.getMessage(), ioe);
		}

		try {
			streamPipe.pipeData(sourceInput, handlerContext, outputStream, 
					60000);
		}
		finally {
			// Closing sits in finally so the file is released whether or not piping throws, and a
			// close failure is only logged, so it neither hides a piping exception nor fails a
			// completed copy.
			try {
				outputStream.close();
			}
			catch (IOException e) {
				RemoteFileLogger.logger.warn(
						"Local data consumer file output stream close failed: " + e.getMessage(), e);
			}
		}
	}
}
