/*
 * Keeps one AnalysisMapping per analysis flow name for a workflow. It keeps them current by
 * listening to property changes on the workflow, on every nested step container and on every step.
 * ensureMapping creates a mapping on first need and fills it by scanning the whole workflow for
 * steps whose "analysis.segment.<flow>" property is set. After that, CHILDREN events attach or
 * detach the added or removed subtree, and "analysis.segment." events move a step between
 * segments. An "analysis.flow" event from the workflow changes the current flow.
 */
package com.cisco.nm.workflow.definition;

import com.cisco.nm.workflow.steps.Step;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnalysisMappingSet implements PropertyChangeListener
{
	private Workflow workflow;
	private String currentFlowName;
    private List<AnalysisMappingSetListener> listeners = new ArrayList<AnalysisMappingSetListener>();
    
	private Map<String, AnalysisMapping> flowNameToAnalysisMapping = 
		new HashMap<String, AnalysisMapping>();
	
	public AnalysisMappingSet(Workflow workflow)
	{
		// Registers on the workflow and, recursively, on every step and nested step block already
		// present.
		listenToStepContainer(workflow);
		this.workflow = workflow;
	}
	
	public void addAnalysisMappingSetListener(AnalysisMappingSetListener listener)
    {
		// The listener list is guarded here and in setCurrentFlowName, so adding or removing a
		// listener waits while listeners are being notified.
		synchronized(listeners)
		{
		   listeners.add(listener);
		}
    }
    
    public void removeAnalysisMappingSetListener(AnalysisMappingSetListener listener)
    {
    	synchronized(listeners)
    	{	
    		listeners.remove(listener);
    	}
    }
	
    private void listenToStepContainer(StepContainer stepContainer)
    {
        stepContainer.addPropertyChangeListener(this);
        for (Step step : stepContainer.getSteps())
        {
            listenToStep(step);
        }
    }

    private void listenToStep(Step step)
    {
        step.addPropertyChangeListener(this);
        for (StepContainer stepContainer : step.getStepBlocks())
        {
            listenToStepContainer(stepContainer);
        }
    }

    private void unlistenToStep(Step step)
    {
        step.removePropertyChangeListener(this);
        for (StepContainer stepContainer : step.getStepBlocks())
        {
            unlistenToStepContainer(stepContainer);
        }
    }

    private void unlistenToStepContainer(StepContainer stepContainer)
    {
        stepContainer.removePropertyChangeListener(this);
        for (Step step : stepContainer.getSteps())
        {
            unlistenToStep(step);
        }
    }

    /**
     * With a null flowName, the step is recorded for every flow named in its segment properties;
     * for example, key "analysis.segment.main" goes to flow "main". Otherwise only the property
     * for flowName is read. Nested step blocks are handled the same way.
     */
    private void addStepMappings(Step step, String flowName)
    {
        Map<String, String> stepSegments = step.getAnalysisSegments();
        if (stepSegments != null)
        {
            if (flowName == null)
            {
                // add all of them
                for (Map.Entry<String, String> entry : stepSegments.entrySet())
                {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    associate(propertyNameToFlowName(key), value, step);
                }
            } 
            else
            {
                // add only for specific flow
                String propertyName = "analysis.segment."+flowName; 
                String value = stepSegments.get(propertyName);
                if (value != null)
                {
                    associate(flowName, value, step);
                }
            }
        }

        for (StepContainer stepContainer : step.getStepBlocks())
        {
            addStepContainerMappings(stepContainer, flowName);
        }
    }

    private void addStepContainerMappings(StepContainer stepContainer, String flowName)
    {
        for (Step step : stepContainer.getSteps())
        {
            addStepMappings(step, flowName);
        }
    }

    /**
     * A null flowName clears the step from every existing mapping; otherwise it is cleared only
     * from the named flow's mapping, which must already exist. Nested blocks are cleared too.
     */
    private void removeStepMappings(Step step, String flowName)
    {
        if (flowName == null)
        {
            // remove all of them
            for (AnalysisMapping mapping : getMappings())
            {
                mapping.setStepSegment(step, null);
            }
        } 
        else
        {
            // remove just for this flow
            flowNameToAnalysisMapping.get(flowName).setStepSegment(step, null);
        }
        for (StepContainer stepContainer : step.getStepBlocks())
        {
            removeStepContainerMappings(stepContainer, flowName);
        }
        
    }

    private void removeStepContainerMappings(StepContainer stepContainer, String flowName)
    {
        for (Step step : stepContainer.getSteps())
        {
            removeStepMappings(step, flowName);
        }
    }


	public void propertyChange(PropertyChangeEvent event)
	{
		Object source = event.getSource();
        String propertyName = event.getPropertyName();
        if(source == workflow && propertyName.equals("analysis.flow"))
        {
        	// A null new value clears the current flow, so getCurrentMapping then returns null.
        	setCurrentFlowName(event.getNewValue() == null ? null : event.getNewValue().toString());
        	return;
        }
        if (source instanceof StepContainer && propertyName.equals("CHILDREN"))
        {
            // ignore id, changed, etc, property changes

            Step oldStep = (Step)event.getOldValue();
            if (oldStep != null)
            {
                unlistenToStep(oldStep);
                removeStepMappings(oldStep, null);
            }
            Step newStep = (Step)event.getNewValue();
            if (newStep != null)
            {
                listenToStep(newStep);
                addStepMappings(newStep, null);
            }
        } 
        else if (source instanceof Step && propertyName.startsWith("analysis.segment."))
        {
            Step step = (Step)source;
            // The old segment is dropped first and the new one set after, in the flow named by the
            // property suffix; either value may be null.
            String oldValue = (String)event.getOldValue();
            if (oldValue != null)
            {
                disassociate(propertyNameToFlowName(propertyName), oldValue, step);
            }
            String newValue = (String)event.getNewValue();
            if (newValue != null)
            {
                associate(propertyNameToFlowName(propertyName), newValue, step);
            }
        }
    }

    private void associate(String flowName, String segmentName, Step step)
    {
        AnalysisMapping mapping = ensureMapping(flowName);
        mapping.setStepSegment(step, segmentName);
    }

    private void disassociate(String flowName, String segmentName, Step step)
    {
        // Clears whatever segment the step holds in this flow; creating the mapping here may scan
        // the workflow first.
        AnalysisMapping mapping = ensureMapping(flowName);
        mapping.setStepSegment(step, null);
    }

    private String propertyNameToFlowName(String propertyName)
    {
       return propertyName.replace("analysis.segment.", ""); 
    }
    
    private AnalysisMapping ensureMapping(String flowName)
    {
        AnalysisMapping mapping = flowNameToAnalysisMapping.get(flowName);
        if (mapping == null)
        {
            mapping = new AnalysisMapping(flowName, workflow);
    		// The mapping is stored before the scan, so associate calls made during the scan find
    		// it instead of creating it again.
    		flowNameToAnalysisMapping.put(flowName, mapping);
    		addStepContainerMappings(workflow, flowName);
        }
        return mapping;
    }
    
    public AnalysisMapping getCurrentMapping()
    {
    	String currentFlowName = getCurrentFlowName();
    	if(currentFlowName != null)
		{
			// Creates the current flow's mapping if it is missing, so a flow with no tagged steps
			// still yields an empty mapping.
			return ensureMapping(currentFlowName);
		}
    	return null;
    }
    
    public Collection<AnalysisMapping> getMappings()
    {
        // Live view of the map values, so mappings created later appear in it.
        return flowNameToAnalysisMapping.values();
    }
    
    public String getCurrentFlowName()
    {
        return currentFlowName;
    }
    
    public void setCurrentFlowName(String currentFlowName)
    {
        // Listeners are told on every call, even when the name is unchanged.
        this.currentFlowName = currentFlowName;
		synchronized(listeners)
		{
	    	for (AnalysisMappingSetListener listener : listeners)
	        {
	        	listener.currentFlowChanged();
	        }
		}
    }
}
