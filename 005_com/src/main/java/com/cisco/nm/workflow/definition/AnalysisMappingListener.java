/*
 * Callback run each time an AnalysisMapping's step-to-segment assignment is set.
 */
package com.cisco.nm.workflow.definition;

public interface AnalysisMappingListener
{	
	public abstract void mappingChanged();
}
