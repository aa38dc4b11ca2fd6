/*
 * Source side of a remote file operation. provide returns the data found under paramName, and
 * RemoteFileOperationHandler later passes that same ProvidedData to dispose.
 */
package com.cisco.nm.pal.customhandler.remotefile;

import com.cisco.nm.pal.handler.HandlerContext;
import com.cisco.nm.pal.handler.HandlerException;
import com.cisco.nm.pal.handler.HandlerProperties;
import com.cisco.nm.pal.run.ThreadLocalUtils;

public interface DataProvider
{
	ProvidedData provide( 
		String deviceId, 
		String paramName, 
		ThreadLocalUtils utils, 
		HandlerContext handlerContext, 
		HandlerProperties handlerProperties 
	) throws HandlerException;
	
	void dispose( ProvidedData providedData ) throws HandlerException;
}
