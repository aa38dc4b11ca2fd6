/*
 * Declares the management interface of XftRecordingMgmt. Each getter and setter pair names one
 * attribute, and the MgmtDoc and MgmtPropertyDoc annotations give the descriptions attached to the
 * bean and its properties.
 */
package com.cisco.nm.expression.function.runrecord;

import com.cisco.nm.util.config.MgmtDoc;
import com.cisco.nm.util.config.MgmtPropertyDoc;

/**
 * Management bean for XFT recording used by {@link com.cisco.nm.expression.function.runrecord.XftRecordingController}
 */
@MgmtDoc(description="XDE/PAL Xft Recording")
public interface XftRecordingMgmtMBean
{
	/**
	 * The description annotation sits on the getter of each pair, and the setter carries none.
	 */
	@MgmtPropertyDoc(description="If true, enable automatic recording of Xfts based on the specification(s)s in the recording specification directory")
	public boolean getXftRecordingEnabled();
	public void setXftRecordingEnabled(boolean xftRecordingEnabled);
	@MgmtPropertyDoc(description="Path of the directory where the recorded Xfts are saved, relative to the XDE runtime directory")
	public String getXftRecordingSaveDirectory();
	public void setXftRecordingSaveDirectory(String xftRecordingSaveDirectory);
	@MgmtPropertyDoc(description="Path of the directory where the Xft recording specifiations are stored relative to XDE runtime directory")
	public String getXftRecordingSpecDirectory();
	public void setXftRecordingSpecDirectory(String xftRecordingSpecDirectory);
	/**
	 * XftRecordingResultHandlerFactory loads this name through ExtensionClassFactory, so it must
	 * name a class that implements XftRecordingResultHandler.
	 */
	@MgmtPropertyDoc(description="Fully-qualified class name for the XftRecordingResultHandler implementation")
	public String getXftRecordingResultHandlerClass();
	public void setXftRecordingResultHandlerClass(String xftRecordingResultHandlerClass);
}
