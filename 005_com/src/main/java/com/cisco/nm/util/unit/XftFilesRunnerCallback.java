/*
 * Receives a notice when each test file starts, and when it finishes with its result and seconds.
 */
package com.cisco.nm.util.unit;

import com.cisco.nm.resource.FileResource;
import com.cisco.nm.util.unit.xft.XftDiffResult;

public interface XftFilesRunnerCallback {
	void testStarted(FileResource file);
	
	void testFinished(FileResource file, XftDiffResult result, float time);
}
