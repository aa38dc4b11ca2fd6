package com.cisco.nm.workflow.steps;

import com.cisco.nm.location.ItemLocation;
import com.cisco.nm.resource.ValidateProblem;
import com.cisco.nm.util.properties.PropertyChangeListeners;
import com.cisco.nm.workflow.definition.BuildException;

import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A member of a step
 */
public abstract class StepMember implements MetaDataSource, HasName, ItemLocation {

    /**
     * Step member name separator.
     */
    public static final String STEP_MEMBER_ID_SEPERATOR = ".";

    /**
     * Notification codes
     */
    public static final String ERRORS = "ERRORS";
    public static final String CHILDREN_ERRORED = "CHILDREN_ERRORED";

    /**
     * Manages property change listeners.
     */
    protected PropertyChangeListeners listeners;

    /**
     * Step member parent step.
     */
    private Step parent;

    /**
     * Step member name.
     */
    protected String name;

    /**
     * List of step member validation errors.
     */
    private List<ValidateProblem> errors = null;

    /**
     * Flag that tells if any children have errors.
     */
    private boolean childrenErrored = false;

    /**
     * {@inheritDoc}
     */
    public String getName() {
        return name;
    }

    /**
     * 
     * Gets node parent step.
     * 
     * @return {Step} a Step object.
     */
    public Step getParent() {
        return parent;
    }

    /**
     * 
     * Creates this step member
     * 
     */
    public StepMember() {
        listeners = new PropertyChangeListeners(this);
    }

    /**
     * 
     * Adds a {@link PropertyChangeListener} to this stepMember.
     * 
     * @param propertyChangeListener
     *            Property change listener.
     */
    public void addPropertyChangeListener(PropertyChangeListener propertyChangeListener) {
        listeners.addPropertyChangeListener(propertyChangeListener);
    }

    /**
     * 
     * Removes a {@link PropertyChangeListener} from this stepMember.
     * 
     * @param propertyChangeListener
     *            Property change listener.
     */
    public void removePropertyChangeListener(PropertyChangeListener propertyChangeListener) {
        listeners.removePropertyChangeListener(propertyChangeListener);
    }

    /**
     * Clears validation problems set
     * 
     */
    public void clearErrors() {
        // Access to the errors list is synchronized on this member; the children-errored flag is
        // not.
        synchronized (this) {
            errors = null;
        }
    }

    /**
     * Adds a error to this node.
     * 
     * @param error Errors tha is triggered while editing this node
     */
    public void addError(ValidateProblem error) {
        synchronized (this) {
            if (errors == null) {
                errors = new ArrayList<ValidateProblem>();
            }

            // The list is created lazily, so null means no errors recorded since the last clear.
            errors.add(error);
        }

        // Flags the parent chain only; clearing errors does not reset those flags.
        if (getParent() != null) {
            getParent().setChildrenErrored(true);
        }
    }

    /**
     * 
     * Get errors tha is triggered while editing this node
     * 
     * @return List of errors
     */
    public Collection<ValidateProblem> getErrors() {
        synchronized (this) {
            if (errors == null) {
                return new LinkedList<ValidateProblem>();
            }

            // A copy is returned so callers never iterate the live list while it is being
            // modified.
            return new LinkedList<ValidateProblem>(errors);
        }
    }

    /**
     * <p>
     * Indicates if any children with nested hierarchies have validation errors.
     * </p>
     * <p>
     * This is used as an optimization to allow step containers to decide if they need to bother collecting
     * errors from their contained steps.
     * </p>
     * Get the value of ChildrenErrored
     * 
     * @return boolean
     */
    public boolean getChildrenErrored() {
        return childrenErrored;
    }

    /**
     * Set the value of child errored. Just like setParent, call the root and all intermediate levels are updated.
     * 
     * @param hasChildErrored the new value.
     */
    public void setChildrenErrored(boolean hasChildErrored) {
        childrenErrored = hasChildErrored;

        // recurse to parent if any and ONLY if we are going to true
        if ((getParent() != null) && hasChildErrored) {
            // Only a true value spreads upward; a false value changes this level alone, so
            // ancestors stay flagged until reset elsewhere.
            getParent().setChildrenErrored(true);
        }
    }

    /**
     * {@inheritDoc}
     */
    public String getItemLocationSeperator() {
        return STEP_MEMBER_ID_SEPERATOR;
    }

    /**
     * {@inheritDoc}
     */
    public String getItemLocationPath() {
        // get parent (must be step!) path prefix
        String parentPath = (getParent() != null) ? (getParent().getItemLocationPath() + getParent().getItemLocationSeperator()) : "orphan.";

        // add our name on the end and return location of step member
        return parentPath + getName();
    }

    /**
     * {@inheritDoc}
     */
    public void setName(String name) throws BuildException {
        checkValidStepMemberName(name);
        this.name = name;
    }

    /**
     * {@inheritDoc}
     */
    public void setParent(Step step) {
        this.parent = step;
    }

    /**
     * 
     * Checks if a give name is valid for this member.
     * 
     * @param name
     *            Name to be checked.
     * 
     * @throws BuildException
     *             if the name contains any illegal character.
     */
    public static void checkValidStepMemberName(String name) throws BuildException {
        if (!validStepMemberName(name)) {
            throw new BuildException("Step member name \"" + name + "\" contained illegal substring.");
        }
    }

    /**
     * 
     * Validates a give name for this member.
     * 
     * @param name
     *            Name to be validated.
     * 
     * @return returns <b>true</b> if the step member name is valid.
     */
    public static boolean validStepMemberName(String name) {
        // A name containing the separator would split the item location path, so it is rejected.
        // Both operands check the same separator.
        return !name.contains(STEP_MEMBER_ID_SEPERATOR) && !name.contains(STEP_MEMBER_ID_SEPERATOR);
    }

    /**
     * Writes this step member to XML.
     * 
     * @param document XML document object.
     * @param elementAnchor DOM element anchor node.
     */
    public abstract void toXml(Document document, Element elementAnchor);

    /**
     * Reads this step member from XML.
     * 
     * @param parentElement DOM element representing the step this member belongs to.
     * 
     * @throws BuildException if fails to read the step member from XML.
     */
    public abstract void fromXml(Element parentElement) throws BuildException;

    /**
     * {@inheritDoc}
     */
    public void saveMetaData(MetaDataCollection dataCollection) {
        // Do nothing for now.
    }

    /**
     * {@inheritDoc}
     */
    public void loadMetaData(MetaDataCollection dataCollection) {
        // Do nothing for now.
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        return getItemLocationPath();
    }

    /**
     * 
     * Collects meta data of a step.
     * 
     * @param metaDataCollection
     *            Meta data collection.
     */
    public void collectMetaData(MetaDataCollection metaDataCollection) {
    }

    /**
     * Recursively update the error state for this step. Called on initialization to ensure errors are up to date.
     */
    public void recursivelyUpdateErroredFlag() {
        // tell listeners what we're value is (on the assumption nothing else will tell yet)

        // fire property change.
        listeners.firePropertyChange(CHILDREN_ERRORED, null, new Boolean(getChildrenErrored()));
        // Both values are always fired with an old value of null so that listeners receive them
        // even when nothing changed.
        listeners.firePropertyChange(ERRORS, null, getErrors());
    }
}
