package com.cisco.nm.workflow.steps;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a input connection for a step.
 *
 */
public class InStepConnection implements HasName {
    /** The name of the connection */
    private String name;
    /** The step we are part of */
    private Step parentStep;
    /** The links feeding into us */
    private List<StepLink> links = new ArrayList<StepLink>();

    /**
     * The link list starts empty and is filled only through addLink.
     */
    public InStepConnection(Step parentStep, String name) {
        this.parentStep = parentStep;
        this.name = name;
    }

    /**
     * Get the name of the connection endpoint.
     *
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * Get the parent step.
     *
     * @return the parent step
     */
    public Step getParentStep() {
        return parentStep;
    }

    /**
     * Returns the list of StepLinks that feed into us.
     *
     * @return the list of StepLinks that feed into us (could be empty)
     */
    public List<StepLink> getLinks() {
        // The live list is returned, so callers that change it change this connection's links.
        return links;
    }

    /**
     * Duplicates are kept; removeLink drops only the first matching entry.
     */
    public void addLink(StepLink link) {
        links.add(link);
    }

    public void removeLink(StepLink link) {
        links.remove(link);
    }
}
