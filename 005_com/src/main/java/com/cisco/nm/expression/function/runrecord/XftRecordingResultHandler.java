/*
 * Receives each recorded XFT with its matched specification, called from
 * XftRecordingController.saveXft through the factory.
 */
package com.cisco.nm.expression.function.runrecord;

import com.cisco.nm.util.unit.xft.XftFile;

/**
 * Callback issued with recorded XFTs
 *
 */
public interface XftRecordingResultHandler
{
	public void handleXftRecordingResult(XftRecordingSpecification xftRecordingSpecification, XftFile xftFile);
}
