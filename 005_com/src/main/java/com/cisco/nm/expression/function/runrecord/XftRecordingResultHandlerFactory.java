package com.cisco.nm.expression.function.runrecord;

import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.extensionclasses.ExtensionClassFactory;

/**
 * Manage {@link XftRecordingResultHandler} implementation instantiation
 */
public class XftRecordingResultHandlerFactory
{
	private static volatile XftRecordingResultHandler recordingResultHandler;

	/**
	 * Get the singleton recording result handler. If one does not exist, or its class differs from the
	 * configured class, it will be created.
	 * @return
	 * @throws XftRecordingException
	 */
	public static XftRecordingResultHandler getXftRecordingResultHandler() throws XftRecordingException
	{
		String wantedClass = getRecordingResultHandlerClass();
		XftRecordingResultHandler currentResultHandler = recordingResultHandler;
		// Rebuilds when the configured class name no longer matches the cached handler's canonical
		// name, so a change to the property takes effect on the next save. The check is repeated
		// under the lock so only one thread replaces the handler.
		if (currentResultHandler == null || !currentResultHandler.getClass().getCanonicalName().equals(wantedClass)) {
			synchronized (XftRecordingResultHandlerFactory.class) {
				if (recordingResultHandler == null || !recordingResultHandler.getClass().getCanonicalName().equals(wantedClass)) {
					recordingResultHandler = newInstance();
				}
			}
		}
		// Reads the static field again rather than returning the local copy, which may be out of
		// date.
		return recordingResultHandler;
	}

	/**
	 * return the configurated result handler class
	 * @return XftRecordingResultHandler FQN 
	 */
	private static String getRecordingResultHandlerClass() throws XftRecordingException
	{
		try {
			XftRecordingMgmtMBean recordingMgmtMBean = XftRecordingMgmt.instance();
			String xftRecordingResultHandlerClass = recordingMgmtMBean.getXftRecordingResultHandlerClass();
			return xftRecordingResultHandlerClass;
		} catch (Exception e) {
			// Any failure to reach the management bean, including a missing bean, is wrapped so
			// callers deal with a single exception type.
			throw new XftRecordingException("Unable to access xft recording result handler class: " + e.getMessage(), e);
		}

	}

	/**
	 * create and return an instance of XftRecordingResultHandler
	 * @return Instance of XftRecordingResultHandler based on the property setting
	 */
	public static XftRecordingResultHandler newInstance() throws XftRecordingException
	{

		String adaptor = getRecordingResultHandlerClass();
		try {
			// This assignment replaces the cached singleton even when newInstance is called
			// directly, without going through the lock in getXftRecordingResultHandler.
			recordingResultHandler = (XftRecordingResultHandler)ExtensionClassFactory.newObjectInstanceWithException(XftRecordingResultHandler.class.getClassLoader(), adaptor);
		} catch (FunctionException ex) {
			throw new XftRecordingException("Error creating xft recording result handler : " + ex.getClass().getName() + ":" + ex.getMessage(), ex);
		}
		return recordingResultHandler;
	}

	private XftRecordingResultHandlerFactory()
	{

	}

}
