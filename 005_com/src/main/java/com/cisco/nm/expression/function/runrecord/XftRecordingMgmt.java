/*
 * Holds the four runtime settings for XFT recording as a management bean, read and changed through
 * the MgmtServer registry. Each setter stores the new value, then fires an attribute-change
 * notification carrying the old and new values. XftRecordingController listens for these and
 * reloads its specifications when the enabled flag or the specification directory changes. The
 * save directory and handler class are read again each time an XFT is saved, so changing them
 * needs no reload.
 */
package com.cisco.nm.expression.function.runrecord;

import com.cisco.nm.util.config.MgmtBean;
import com.cisco.nm.util.config.MgmtServer;

/**
 * Management bean for XftRecording controls
 */
public class XftRecordingMgmt extends MgmtBean implements XftRecordingMgmtMBean
{
	/**
	 * JMX attribute names used by MgmtBeanNotificationListener.
	 */
	public static final String XftRecordingEnabled = "XftRecordingEnabled";
	public static final String XftRecordingSpecDirectory = "XftRecordingSpecDirectory"; // Directory of the recording specifications
	public static final String XftRecordingSaveDirectory = "XftRecordingSaveDirectory"; // Save directory for XFTs recorded
	public static final String XftRecordingResultHandlerClass = "XftRecordingResultHandlerClass"; //Class that implements XftRecordingResultHandler

	/**
	 * Off by default, so getXftRecorder returns null and saveXft does nothing until recording is
	 * enabled.
	 */
	private boolean xftRecordingEnabled = false;
	/**
	 * These are relative names: XftRecordingResultHandlerFile and XftRecordingController resolve
	 * them through RuntimeSettings.getConfigPath.
	 */
	private String xftRecordingSaveDirectory = "recordedXfts";
	private String xftRecordingSpecDirectory = "xftRecordingSpecs";
	/**
	 * The factory compares this name with the current handler's canonical class name and builds a
	 * new handler when they differ.
	 */
	private String xftRecordingResultHandlerClass = XftRecordingResultHandlerFile.class.getName();

	/** Returns the singleton XftRecordingMgmt.*/
	public static XftRecordingMgmt instance()
	{
		// Looks the bean up by its canonical class name on every call instead of caching it.
		return (XftRecordingMgmt) MgmtServer.getBeanByName(XftRecordingMgmt.class.getCanonicalName());
	}

	public boolean getXftRecordingEnabled()
	{
		return xftRecordingEnabled;
	}
	public void setXftRecordingEnabled(boolean xftRecordingEnabled)
	{
		Object oldval = this.xftRecordingEnabled;
		this.xftRecordingEnabled = xftRecordingEnabled;
		super.notifyAttributeChange(XftRecordingEnabled, "java.lang.Boolean", oldval, xftRecordingEnabled);
	}
	public String getXftRecordingSaveDirectory()
	{
		return xftRecordingSaveDirectory;
	}
	public void setXftRecordingSaveDirectory(String xftRecordingSaveDirectory)
	{
		Object oldVal = this.xftRecordingSaveDirectory;
		this.xftRecordingSaveDirectory = xftRecordingSaveDirectory;
		super.notifyAttributeChange(XftRecordingSaveDirectory, "java.lang.String", oldVal, xftRecordingSaveDirectory);
	}
	public String getXftRecordingSpecDirectory()
	{
		return xftRecordingSpecDirectory;
	}
	public void setXftRecordingSpecDirectory(String xftRecordingSpecDirectory)
	{
		Object oldVal = this.xftRecordingSpecDirectory;
		this.xftRecordingSpecDirectory = xftRecordingSpecDirectory;
		super.notifyAttributeChange(XftRecordingSpecDirectory, "java.lang.String", oldVal, xftRecordingSpecDirectory);
	}
	public String getXftRecordingResultHandlerClass()
	{
		return xftRecordingResultHandlerClass;
	}
	public void setXftRecordingResultHandlerClass(String xftRecordingResultHandlerClass)
	{
		Object oldVal = this.xftRecordingResultHandlerClass;
		this.xftRecordingResultHandlerClass = xftRecordingResultHandlerClass;
		super.notifyAttributeChange(XftRecordingResultHandlerClass, "java.lang.String", oldVal, xftRecordingResultHandlerClass);
	}
}
