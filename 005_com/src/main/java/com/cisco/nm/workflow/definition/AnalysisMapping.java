/*
 * Records, for one analysis flow of a workflow, which segment each step belongs to. Two maps
 * mirror each other: step to segment id, and segment id to its set of steps. setStepSegment is the
 * only writer; it keeps both sides consistent and then notifies every AnalysisMappingListener.
 */
package com.cisco.nm.workflow.definition;

import com.cisco.nm.workflow.steps.Step;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AnalysisMapping 
{
    private Map<Step, String> stepToSegmentId = new HashMap<Step, String>();
    private Map<String, Set<Step>> segmentIdToSteps = new HashMap<String, Set<Step>>();
    
    private String flowName;
    
    private Workflow workflow;
    
    private List<AnalysisMappingListener> listeners = new ArrayList<AnalysisMappingListener>();
    
    public AnalysisMapping(String flowName, Workflow workflow)
    {
        this.flowName = flowName;
        this.workflow = workflow;  
    }
    
    /**
     * Moves a step to newSegmentId, or removes it from its segment when newSegmentId is null. For
     * example, a step in "a" set to "b" leaves the set for "a" and joins the set for "b".
     * Listeners are told after every call, even if nothing changed.
     */
    public void setStepSegment(Step step, String newSegmentId)
    {
        String oldSegmentId = stepToSegmentId.remove(step);
        if (oldSegmentId != null)
        {
            Set<Step> oldSegmentSteps = segmentIdToSteps.get(oldSegmentId);
            // The emptied set stays in segmentIdToSteps, so getSegmentIds can still list a segment
            // that has no steps.
            oldSegmentSteps.remove(step);
        }

        if (newSegmentId != null)
        {
            stepToSegmentId.put(step, newSegmentId);
            Set<Step> newSegmentSteps = segmentIdToSteps.get(newSegmentId);
            if (newSegmentSteps == null)
            {
                newSegmentSteps = new HashSet<Step>();
                segmentIdToSteps.put(newSegmentId, newSegmentSteps);
            }
            newSegmentSteps.add(step);
        }
        for (AnalysisMappingListener listener : listeners)
        {
        	listener.mappingChanged();
        }
    }

    public String getStepSegment(Step step)
    {
        return stepToSegmentId.get(step);
    }
    
    public Set<Step> getSegmentSteps(String segmentId)
    {
        Set<Step> steps = segmentIdToSteps.get(segmentId);
        if(steps == null)
        {
        	return Collections.emptySet();
        }
        // Read-only view, so later changes to the mapping show through it.
        return Collections.unmodifiableSet(steps);
    }
    
    public Set<String> getSegmentIds()
    {
    	 Set<String> segmentIds = segmentIdToSteps.keySet();
    	 if(segmentIds == null)
    	 {
    		 return Collections.emptySet();
    	 }
    	 return Collections.unmodifiableSet(segmentIds);
    }
    
    public String getAnalysisFlowName()
    {
        return  flowName;
    }

    public void addListener(AnalysisMappingListener listener)
    {
        listeners.add(listener);
    }
    
    public void removeListener(AnalysisMappingListener listener)
    {
        listeners.remove(listener);
    }

    public Workflow getWorkflow()
    {
        return workflow;
    }


}
