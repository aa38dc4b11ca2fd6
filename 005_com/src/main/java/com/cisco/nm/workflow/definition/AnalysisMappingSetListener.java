/*
 * Callback run whenever AnalysisMappingSet's current flow name is set.
 */
package com.cisco.nm.workflow.definition;

public interface AnalysisMappingSetListener
{	
	public abstract void currentFlowChanged();
}
