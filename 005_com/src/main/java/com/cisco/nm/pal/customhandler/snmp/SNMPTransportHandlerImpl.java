/*
 * Base for the pluggable SNMP transport implementations that SNMPTransportHandler creates by class
 * name. Subclasses implement the blocking handle. The default handleAsync runs that handle on the
 * session's synchronous transport thread pool and reports the outcome through the callback.
 * setHandler must be called first so that the error path can look up the device id.
 */
package com.cisco.nm.pal.customhandler.snmp;

import com.cisco.nm.pal.handler.DeviceHandlerException;
import com.cisco.nm.pal.handler.HandlerContext;
import com.cisco.nm.pal.handler.HandlerException;
import com.cisco.nm.pal.handler.HandlerProperties;
import com.cisco.nm.pal.run.ThreadLocalUtils;
import com.cisco.nm.workflow.util.XDELogger;

public abstract class SNMPTransportHandlerImpl
{
	private SNMPTransportHandler snmpHandler;
	
	public void setHandler(SNMPTransportHandler snmpHandler)
	{
		this.snmpHandler = snmpHandler;
	}
	
	public SNMPTransportHandler getHandler()
	{
		return snmpHandler;
	}
	
	public abstract void handle(ThreadLocalUtils utils, HandlerContext handlerContext, HandlerProperties handlerProperties) throws HandlerException;

	public void handleAsync(final SNMPTransportHandlerImplCallback callback, final ThreadLocalUtils utils, final HandlerContext handlerContext, final HandlerProperties handlerProperties) 
	{
		// Logged on every call, because subclasses that keep this default tie up a pool thread for
		// the whole request.
		XDELogger.logger.warn("Performance warning, synchronous SNMP Transport Handler implementation called");
		// run the synchronous implementation on the session's transport thread pool
		handlerContext.getFunctionContext().getFunctionRunnerFactoryInstance().getSessionRunner().getThreadPoolSyncTransport()
				.execute(new Runnable() { public void run() { 
			try {
					SNMPTransportHandlerImpl.this.handle(utils, handlerContext, handlerProperties); 
				// Completion is signalled only after handle returns without throwing.
				callback.snmpTransportHandlerImplComplete();
			} catch (HandlerException he) {
				callback.snmpTransportHandlerImplException(he);}
			catch (Throwable th) {
				// Errors other than HandlerException are wrapped with the device id as subject,
				// keeping the original message and cause.
				String subject = handlerProperties.getProperty(getHandler().getDeviceIdParameterName());
				HandlerException he = new DeviceHandlerException(HandlerException.HandlerErrorCode.UNSPECIFIED_ERROR, subject, th.getMessage(), th);
				callback.snmpTransportHandlerImplException(he);
			}
		}});
		}
}
