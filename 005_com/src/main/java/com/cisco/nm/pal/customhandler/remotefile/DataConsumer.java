/*
 * Destination side of a remote file operation. consume receives the data a DataProvider produced,
 * together with a StreamPipe, and delivers it to the destination named by paramName.
 */
package com.cisco.nm.pal.customhandler.remotefile;

import com.cisco.nm.pal.handler.HandlerContext;
import com.cisco.nm.pal.handler.HandlerException;
import com.cisco.nm.pal.handler.HandlerProperties;
import com.cisco.nm.pal.run.ThreadLocalUtils;

public interface DataConsumer
{
	void consume(
		String deviceId,
		StreamPipe streamPipe, 
		ProvidedData providedData, 
		String paramName,
		ThreadLocalUtils utils, 
		HandlerContext handlerContext, 
		HandlerProperties handlerProperties
	) throws HandlerException;
}
