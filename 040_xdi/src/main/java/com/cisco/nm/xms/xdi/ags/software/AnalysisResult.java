/*
 * Holds the result of analysing a device's software; the constructor stores only the module
 * results array, leaving the other fields unset.
 */
package com.cisco.nm.xms.xdi.ags.software;

import com.cisco.nm.xms.xdi.lib.msghandler.Message;

public class AnalysisResult {
	public String deviceID;
	public String errorCode;
	public Message errorDetail = null;
	public ModuleAnalysisResult[] moduleAnalysisResults;

	public AnalysisResult(ModuleAnalysisResult[] results) {
		this.moduleAnalysisResults = results;
	}
}
