package com.cisco.nm.workflow.steps;

/**
 * Represents an output connection for a step.
 *
 */
public class OutStepConnection implements HasName {
    /** The name of the connection */
    private String name;
    /** The step we are part of */
    private Step parentStep;
    /** The link leading from this connection */
    private StepLink link;
    /** The id of the next step */
    private String nextStepId;

    /**
     * The link and next step id start null until set.
     */
    public OutStepConnection(Step parentStep, String name) {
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
     * Returns the StepLink leading from us.
     *
     * @return the StepLink leading from us (could be null)
     */
    public StepLink getLink() {
        return link;
    }

    /**
     * Only one link is held; adding replaces any earlier one.
     */
    public void addLink(StepLink link) {
        this.link = link;
    }

    /**
     * The argument is ignored; any current link is cleared.
     */
    public void removeLink(StepLink link) {
        this.link = null;
    }

    public String getNextStepId() {
        return nextStepId;
    }

    public void setNextStepId(String nextStepId) {
        this.nextStepId = nextStepId;
    }
}
