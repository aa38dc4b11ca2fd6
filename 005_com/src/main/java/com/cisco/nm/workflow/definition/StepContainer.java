/*
 * Holds an ordered list of steps plus an id-keyed lookup, and walks nested step blocks recursively
 * for validation, error flags, variable scope signals and idom data. addStep and removeStep keep
 * the list, the map and each step's parent in step and fire a CHILDREN property change. fromXml
 * builds steps from child elements through addStep, and toXml writes them back in list order.
 * getDisplayOrder orders steps by following successor links, and the collapsed flag is saved in
 * metadata keyed by the item location path.
 */
package com.cisco.nm.workflow.definition;

import com.cisco.nm.expression.variable.VariableDeclaration;
import com.cisco.nm.location.ItemLocation;
import com.cisco.nm.resource.ValidateProblem;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.collections.NameToObject;
import com.cisco.nm.workflow.steps.MetaDataCollection;
import com.cisco.nm.workflow.steps.StartStep;
import com.cisco.nm.workflow.steps.Step;
import com.cisco.nm.workflow.steps.StepMember;
import com.cisco.nm.workflow.steps.StepTypeRegistry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Common base class for objects which can contain steps.
 */
abstract public class StepContainer extends StepMember {

    /**
     * Default step id allocator. Can be replaced by a client program.
     */
    public static StepIdAllocator stepIdAllocator = new DefaultStepIdAllocator();

    public static final String ITEM_COLLAPSED_STATE = "item.collapsed";
    public static final String ITEM_COLLAPSED_YES = "yes";

    public static final String CHILDREN = "CHILDREN";

    /**
     * Gives the step order, while stepMap indexes the same steps by id; addStep and removeStep
     * update both together.
     */
    protected List<Step> steps = new ArrayList<Step>();

    /** List of ids of steps in their order of definition in the parsed XML. */
    private List<String> parseOrder;

    /**
     * Keys each step by getId(), so getStepById finds a step by the id it had when it was added.
     */
    protected NameToObject<Step> stepMap = new NameToObject<Step>() {
        @Override
        public Step[] createArray(int i) {
            return new Step[i];
        }

        @Override
        public String getName(Step stepContainer) {
            return stepContainer.getId();
        }
    };

    /** Whether this step container is collapsed, meaning that its child steps should be hidden from view. */
    private boolean collapsed = false;

    public StepContainer() {
    }

    public StepContainer(Step parent, String name) throws BuildException {
        setParent(parent);
        setName(name);
    }

    /**
     * Decides on the step's runtime class; the base stepClassAllowed accepts every class, so any
     * restriction comes from a subclass override.
     */
    public boolean stepAllowed(Step step) {
        return stepClassAllowed(step.getClass());
    }

    public boolean stepClassAllowed(Class<? extends Step> stepClass) {
        return true;
    }

    /**
     * Retrieve the steps in this container.
     */
    public List<Step> getSteps() {
        // Returns the live list itself, so adding or removing through it bypasses stepMap, the
        // parent link and the CHILDREN event.
        return steps;
    }

    public Step getStepById(String id) {
        Step result = stepMap.getObjectByName(id);
        return result;
    }

    /**
     * At this level the method only recurses into each step's blocks; it does no other work.
     */
    public void ensureValidIdomsRecursively() {
        for (Step step : steps) {
            for (StepContainer stepBlock : step.getStepBlocks())
                stepBlock.ensureValidIdomsRecursively();
        }
    }

    /**
     * Uses &= rather than a short-circuit test so every nested block is still checked and adds its
     * problems after one has failed; with no steps or blocks the result stays true.
     */
    public boolean checkStructureRecursively(Collection<ValidateProblem> stepContainerProblems) {
        boolean validStructure = true;

        for (Step step : steps) {
            for (StepContainer stepBlock : step.getStepBlocks())
                validStructure &= stepBlock.checkStructureRecursively(stepContainerProblems);
        }
        return validStructure;
    }

    @Override
    public void saveMetaData(MetaDataCollection collection) {
        super.saveMetaData(collection);
        // The entry is keyed by this container's item location path, so loadMetaData must find the
        // same path to read the flag back.
        MetaDataCollection.MetaDataProperties metaData = new MetaDataCollection.MetaDataProperties(getItemLocationPath());
        metaData.setBoolValue(ITEM_COLLAPSED_STATE, collapsed, false);
        collection.addMetaDataProperties(metaData);
    }

    @Override
    public void loadMetaData(MetaDataCollection collection) {
        super.loadMetaData(collection);
        MetaDataCollection.MetaDataProperties metaData = collection.getMetaDataProperties(getItemLocationPath());
        // A missing value falls back to false, leaving the container expanded.
        collapsed = metaData.getBoolValue(ITEM_COLLAPSED_STATE, false);
    }

    /**
     * @return a List of Steps of a specific class type.
     */
    public List<Step> getStepsByClass(Class stepClass) {
        List<Step> result = new ArrayList<Step>();
        Iterator<Step> itor = steps.iterator();
        while (itor.hasNext()) {
            Step step = itor.next();
            // isAssignableFrom also matches subclasses of stepClass; results keep the order of the
            // steps list.
            if (stepClass.isAssignableFrom(step.getClass()))
                result.add(step);
        }
        return result;
    }

    @Override
    public ItemLocation getItemByItemLocationPath(String location) {
        if (location.equals(getItemLocationPath()))
            return this;
        // Worked example with a separator of ".": for path "wf.c" and location "wf.c.s3.x",
        // pathToHere is "wf.c.", locationLeft is "s3.x", stepId becomes "s3", and step s3 is asked
        // to resolve the full location.
        String pathToHere = getItemLocationPath() + getItemLocationSeperator();
        if (!location.startsWith(pathToHere))
            return null;
        String locationLeft = location.substring(pathToHere.length());
        String stepId = locationLeft;
        int sepIndex = stepId.indexOf(".");
        if (sepIndex != -1)
            stepId = stepId.substring(0, sepIndex);
        Step step = getStepById(stepId);
        if (step == null) {
            return null;
        } else {
            return step.getItemByItemLocationPath(location);
        }
    }

    public void addStep(Step step) {
        // An empty id or one already in stepMap is replaced by the static allocator; a
        // BuildException from it is rethrown unchecked, so addStep never declares it.
        if (step.getId().length() == 0 || stepMap.getObjectByName(step.getId()) != null) {
            try {
                step.setId(stepIdAllocator.getNextStepId(this, step));
            } catch (BuildException be) {
                throw new RuntimeException(be);
            }
        }
        stepMap.addObject(step);
        steps.add(step);
        // The parent is set before the event fires, so listeners see the step already attached to
        // this container.
        step.setParent(this);
        listeners.firePropertyChange(StepContainer.CHILDREN, null, step);
    }

    public void removeStep(Step step) {
        stepMap.removeObject(step);
        steps.remove(step);
        // The event fires before the parent is cleared, so listeners still see this container as
        // the step's parent.
        listeners.firePropertyChange(StepContainer.CHILDREN, step, null);
        step.setParent(null);
    }

    public void validateSteps(WorkflowValidationContext validationContext) {
        for (Step step : steps) {
            validateStep(step, validationContext);
        }
    }

    protected void validateStep(Step step, WorkflowValidationContext validationContext) {
        // The step is validated before its own blocks, giving a depth-first pass over the whole
        // nesting.
        step.validateStep(validationContext);
        for (StepContainer stepContainer : step.getStepBlocks()) {
            stepContainer.validateSteps(validationContext);
        }
    }

    public void clearIdomDataRecursively() {
        for (Step step : steps) {
            // Idom data is cleared on every step at every nesting depth, not just on this
            // container's direct children.
            step.setIdomData(null);
            for (StepContainer stepContainer : step.getStepBlocks()) {
                stepContainer.clearIdomDataRecursively();
            }
        }
    }

    public void checkDisallowedStepTypesRecursively(Collection<ValidateProblem> stepContainerProblems) {
        for (Step step : steps) {
            // When a step's class is disallowed, one problem is recorded and that step's nested
            // blocks are not examined.
            if (!stepClassAllowed(step.getClass())) {
                stepContainerProblems.add(new ValidateProblem(step, step.getClass().getSimpleName()
                        + "s not allowed in this step container"));
            } else {
                for (StepContainer stepContainer : step.getStepBlocks()) {
                    stepContainer.checkDisallowedStepTypesRecursively(stepContainerProblems);
                }
            }
        }
    }

    public void recursivelyClearErroredFlag() {
        // Clears this container first, then each step; step members that are containers recurse,
        // and other members are cleared directly.
        setChildrenErrored(false);
        clearErrors();

        for (Step step : steps) {
            step.setChildrenErrored(false);
            step.clearErrors();

            for (StepMember stepMember : step.getStepMembers()) {
                if (stepMember instanceof StepContainer)
                    ((StepContainer)stepMember).recursivelyClearErroredFlag();
                else {
                    stepMember.setChildrenErrored(false);
                    stepMember.clearErrors();
                }
            }

        }
    }

    @Override
    public void recursivelyUpdateErroredFlag() {
        // Publishes this container's current state, then each step's, then leaves each step member
        // to publish its own.
        listeners.firePropertyChange("CHILDREN_ERRORED", null, new Boolean(getChildrenErrored()));
        listeners.firePropertyChange("ERRORS", null, getErrors());

        for (Step step : steps) {
            step.getListeners().firePropertyChange("CHILDREN_ERRORED", null,
                    new Boolean(step.getChildrenErrored()));
            step.getListeners().firePropertyChange("ERRORS", null, step.getErrors());

            for (StepMember stepMember : step.getStepMembers()) {
                stepMember.recursivelyUpdateErroredFlag();
            }

        }
    }

    // tell all steps in this container that their variable scope has changed
    public void signalVariableScopeChangeRecursively() {

        for (Step step : steps) {
            // Each step is told before the steps nested in its blocks.
            step.variableScopeChanged();
            for (StepContainer stepcontainer : step.getStepBlocks()) {
                stepcontainer.signalVariableScopeChangeRecursively();
            }
        }
    }

    public List<String> getParseOrder() {
        return parseOrder;
    }

    public void setParseOrder(List<String> parseOrder) {
        this.parseOrder = parseOrder;
    }

    /**
     * @return a list of the steps in this container in the order they should be displayed
     */
    public List<Step> getDisplayOrder() {
        // Three passes share visited, so each step is added once; unvisited tracks what no pass
        // has reached yet.
        List<Step> displayOrder = new ArrayList<Step>();
        Set<Step> visited = new HashSet<Step>();

        Set<Step> unvisited = new HashSet<Step>();
        unvisited.addAll(steps);

        // visit start steps
        for (Step step : steps) {
            if (step instanceof StartStep) {
                depthFirstSearch(step, displayOrder, visited, unvisited);
            }
        }

        // visit steps with no predecessors
        for (Step step : steps) {
            // Example: with A a start step linked A->B->C, D->C, and a cycle E<->F, pass one adds
            // A, B, C, pass two adds D, and pass three adds E and F.
            if (step.getPredecessors().isEmpty()) {
                depthFirstSearch(step, displayOrder, visited, unvisited);
            }
        }

        // anything left in unvisited is only reachable through a cycle, so just visit them all
        List<Step> remaining = new ArrayList<Step>(unvisited);
        for (Step step : remaining) {
            depthFirstSearch(step, displayOrder, visited, unvisited);
        }

        return displayOrder;
    }

    private void depthFirstSearch(Step start, List<Step> displayOrder, Set<Step> visited, Set<Step> unvisited) {
        // Successors are pushed onto the front, so this is a depth-first preorder: A with
        // successors [B, C] and B with successor [D] gives A, B, D, C.
        List<Step> queue = new LinkedList<Step>();
        queue.add(start);
        while (!queue.isEmpty()) {
            Step step = queue.remove(0);
            if (!visited.contains(step)) {
                displayOrder.add(step);
                visited.add(step);
                unvisited.remove(step);
                queue.addAll(0, step.getSuccessors());
            }
        }
    }

    public Workflow getWorkflow() {
        Step parent = getParent();
        // Returns null for a container with no parent step.
        if (parent != null)
            return getParent().getWorkflow();
        return null;
    }

    /**
     * return a List of all variables declared within this step container.
     */
    abstract public List<VariableDeclaration> declaredVariables();

    @Override
    public void fromXml(Element containerElement) throws BuildException {
        for (Element childElement : XmlUtilities.getChildElements(containerElement)) {
            String elementName = childElement.getNodeName();
            // Child elements whose names do not end in "Step" are ignored; steps pass through
            // addStep, so a repeated id is given a new one.
            if (elementName.endsWith("Step")) {
                Step step = StepTypeRegistry.getInstance().stepFromNode(childElement);
                addStep(step);
            }
        }
    }

    @Override
    public void toXml(Document document, Element containerElement) {
        for (Step step : getSteps()) {
            // Each step writes itself into containerElement in list order, not display order.
            step.toXml(document, containerElement);
        }
    }

    public boolean getCollapsed() {
        return collapsed;
    }

    public void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
        // The old value is derived as !collapsed, so the event always reports a change, even when
        // the value was already the same.
        listeners.firePropertyChange(ITEM_COLLAPSED_STATE, !collapsed, collapsed);
    }
}
