package com.cisco.nm.workflow.steps;

/**
 * Represents a link between two steps.
 */
public class StepLink {
    private OutStepConnection from; // Outbound connection from a step.
    private InStepConnection to; // Inbound connection to the second step.

    /**
     * 
     * Creates a step connection between the two steps specified.
     * 
     * @param from
     *            OutStepConnection of the first step.
     * 
     * @param to
     *            InStepConnection of the second step.
     */
    public StepLink(OutStepConnection from, InStepConnection to) {
        this.from = from;
        this.to = to;
    }

    /**
     * 
     * Get the from step connection.
     * 
     * @return {OutStepConnection} a OutStepConnection.
     */
    public OutStepConnection getFrom() {
        return from;
    }

    /**
     * 
     * Set the from step connection.
     * 
     * @param from
     *            OutStepConnection of the first step.
     */
    public void setFrom(OutStepConnection from) {
        this.from = from;
    }

    /**
     * 
     * Get the to step connection.
     * 
     * @return {InStepConnection} a InStepConnection.
     */
    public InStepConnection getTo() {
        return to;
    }

    /**
     * 
     * Set the to step connection.
     * 
     * @param to
     *            InStepConnection of the second step.
     */
    public void setTo(InStepConnection to) {
        this.to = to;
    }

    /**
     * Remove the from-to connection link.
     */
    public void removeConnections() {
        // Both ends are detached before listeners are notified, so handlers see the final link
        // state.
        from.removeLink(this);
        to.removeLink(this);

        from.getParentStep().getListeners().firePropertyChange("FROM_LINKS", this, null);
        to.getParentStep().getListeners().firePropertyChange("TO_LINKS", this, null);
    }

    /**
     * Adds the from-to connection link.
     */
    public void addConnections() {
        // Both connections must be non-null and have parent steps; there is no guard here.
        from.addLink(this);
        to.addLink(this);

        from.getParentStep().getListeners().firePropertyChange("FROM_LINKS", null, this);
        to.getParentStep().getListeners().firePropertyChange("TO_LINKS", null, this);
    }
}
