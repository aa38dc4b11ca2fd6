/*
 * Keeps a container of flow steps with at most one start step, checks its structure, reports
 * unreachable steps and has immediate dominators computed from the start step. addStep and
 * removeStep rescan for the start step whenever a StartStep is added or removed, and leave it null
 * when there are none or several. checkStructureRecursively checks the start step and
 * cross-container links first and searches for cycles only when both pass, because that search
 * begins at startStep. validateSteps follows linked out-connections depth-first from the start
 * step and validates each step it reaches once, then reports every step it did not reach.
 */
package com.cisco.nm.workflow.definition;

import com.cisco.nm.resource.ValidateProblem;
import com.cisco.nm.workflow.steps.CatchStep;
import com.cisco.nm.workflow.steps.MetaDataCollection;
import com.cisco.nm.workflow.steps.OutStepConnection;
import com.cisco.nm.workflow.steps.StartStep;
import com.cisco.nm.workflow.steps.Step;
import com.cisco.nm.workflow.steps.SwitchCaseStep;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Element;

public abstract class FlowStepContainer extends StepContainer {
    // Controls if an empty flow or workflow is considered valid
    // i.e. if a workflow without steps is valid or not.
    private boolean emptyIsInvalid = true;

    protected StartStep startStep = null;
    
    /**
     * The Lengauer-Tarjan computer sets idom data only on steps connected to startStep and does
     * nothing while startStep is null.
     */
    private IdomComputer idomComputer = new LTIdomComputer();

    public FlowStepContainer() {
        super();
    }

    /**
     * @param parent the Step that contains this container
     * @param name the name of this container
     * @throws BuildException
     */
    public FlowStepContainer(Step parent, String name) throws BuildException {
        super(parent, name);
    }

    /**
     * @see com.cisco.nm.workflow.definition.StepContainer#ensureValidIdomsRecursively()
     */
    @Override
    public void ensureValidIdomsRecursively() {
        // This container's idoms are computed before the call is passed on to the superclass.
        idomComputer.computeIdoms(this);
        super.ensureValidIdomsRecursively();
    }

    public void setEmptyIsInvalid(boolean emptyIsInvalid) {
        this.emptyIsInvalid = emptyIsInvalid;
    }

    public boolean isEmptyInvalid() {
        return this.emptyIsInvalid;
    }

    /** CatchStep and SwitchCaseStep are not allowed in this container. */
    @Override
    public boolean stepClassAllowed(Class<? extends Step> stepClass) {
        // The check uses exact class equality, so subclasses of these two step types fall through
        // to the superclass rule.
        if (stepClass.equals(CatchStep.class) || stepClass.equals(SwitchCaseStep.class))
            return false;
        else
            return super.stepClassAllowed(stepClass);
    }

    @Override
	public void addStep(Step step) {
        super.addStep(step);
        // Only adding or removing a StartStep can change the start step, so other steps skip the
        // rescan.
        if (step instanceof StartStep)
            updateStartStep();
    }

    @Override
	public void removeStep(Step step) {
        super.removeStep(step);
        if (step instanceof StartStep)
            updateStartStep();
    }

    // Sets the start step; un-defines it if more than one exists.
    private void updateStartStep() {
        // Example: with two StartSteps the loop keeps the last one and counts 2, so the check
        // after the loop resets it to null.
        startStep = null;
        int numStartSteps = 0;
        for (Step newStartStep : steps) {
            if (newStartStep instanceof StartStep) {
                startStep = (StartStep) newStartStep;
                numStartSteps++;
            }
        }
        if (numStartSteps > 1)
            startStep = null;
    }
    
    // Checks for existence of start step. Returns true if only a single start step exists.
    private boolean checkStartStep(Collection<ValidateProblem> stepContainerProblems) {
        int numStartSteps = 0;
        for (Step step : steps) {
            if (step instanceof StartStep)
                numStartSteps++;
        }
        if (numStartSteps > 1) {
            stepContainerProblems.add(new ValidateProblem(this, "Multiple start steps defined for this step container"));
        }
        if (emptyIsInvalid) {
            if (numStartSteps == 0) {
                stepContainerProblems.add(new ValidateProblem(this, "No start step defined for this step container"));
            }
            // Example: with emptyIsInvalid false and no start step, this returns true and adds no
            // problem; with two start steps it returns false in either mode after adding the
            // "Multiple" problem.
            return numStartSteps == 1;
        }
        else
            return numStartSteps <= 1;
    }
    
    /**
     * Checks for steps that will never get visited.
     */
    @Override
	public void validateSteps(WorkflowValidationContext validationContext) {
        // The cached startStep is null when there are zero or several start steps, so in that case
        // every step is reported as not visited.
        validateSteps(startStep, validationContext);
    }

    public void validateSteps(Step startStep, WorkflowValidationContext validationContext) {
        //validates StartStep and adds all of its successors into visited
        Set<Step> visited = new HashSet<Step>();
        if (startStep != null) {
            visited.add(startStep);
            validateStep(startStep, validationContext);
            getVisited(visited, startStep, validationContext);
        }

        //only unvisited steps are added to StepContainer problems list
        for (Step step : steps) {
            if (!visited.contains(step)) {
                //steps not reachable from the start step are validated as well
                validateStep(step, validationContext);
                // Unreachable steps are still validated, so their own problems are reported along
                // with this one.
                validationContext.problems.add(new ValidateProblem(step, "Step not visited"));
            }
        }
    }

    private void getVisited(Set<Step> visited, Step current, WorkflowValidationContext validationContext) {
        for (OutStepConnection out : current.getOutStepConnections()) {
            if (out.getLink() != null) {
                // The successor is the step that owns the target connection of the link;
                // out-connections without a link are skipped.
                Step successor = out.getLink().getTo().getParentStep();

                // Marking the step before recursing means each step is validated at most once and
                // the recursion ends on cycles.
                if (!visited.contains(successor)) {
                    visited.add(successor);
                    validateStep(successor, validationContext);
                    getVisited(visited, successor, validationContext);
                }
            }
        }
    }

    private boolean checkNoConnectionsBetweenDifferentContainers(Collection<ValidateProblem> stepContainerProblems) {
        boolean noConnectionsBetweenDifferentContainers = true;
        // Each link to a step with a different parent adds its own problem, so one step can report
        // several.
        for (Step step : steps)
            for (Step successor : step.getSuccessors())
                if (successor.getParent() != step.getParent()) {
                    stepContainerProblems.add(new ValidateProblem(step, "Step " + step.getId()
                            + " links to a step outside the step container."));
                    noConnectionsBetweenDifferentContainers = false;
                }
        return noConnectionsBetweenDifferentContainers;
    }

    private boolean checkNoCycles(Collection<ValidateProblem> stepContainerProblems) {
        Set<Step> stackSet = new HashSet<Step>();
        List<Step> stackList = new LinkedList<Step>();
        Set<Step> visited = new HashSet<Step>();
        // Cycles are kept as lists in a set, so the same step sequence found twice is reported
        // once.
        Set<List<Step>> cyclesSet = new HashSet<List<Step>>();
        if (startStep != null)
            getCycles(stackList, stackSet, visited, startStep, cyclesSet);
        if (!cyclesSet.isEmpty()) {
            for (List<Step> cycle : cyclesSet) {
                // Each cycle list runs newest-first and ends at the step the back link returns to.
                // Example: for S->A->B with a link B->A, the stack is [B, A, S], the cycle is [B,
                // A], the problem is attached to A and the message reads "[A -> B]".
                stepContainerProblems.add(new ValidateProblem(cycle.get(cycle.size() - 1), "Cycle detected: "
                        + cycleToString(cycle)));
            }
            return false;
        }
        return true;
    }

    private String cycleToString(List<Step> cycle) {
        String result = "[";
        for (int i = cycle.size() - 1; i >= 0; i--) {
            Step step = cycle.get(i);
            result += step.getId();
            if (i > 0)
                result += " -> ";
        }
        result += "]";
        return result;
    }

    private void getCycles(List<Step> stackList, Set<Step> stackSet, Set<Step> visited, Step current,
            Set<List<Step>> cyclesSet) {
        stackSet.add(current);
        stackList.add(0, current);
        for (Step successor : current.getSuccessors()) {
            if (stackSet.contains(successor)) {
                // A cycle is recorded only when a successor is still on the current path; the
                // sublist runs from the current step back to that successor.
                cyclesSet.add(new ArrayList<Step>(stackList.subList(0, stackList.indexOf(successor) + 1)));
            }
            if (!visited.contains(successor)) {
                visited.add(successor);
                getCycles(stackList, stackSet, visited, successor, cyclesSet);
            }
        }
        // Popping on return keeps stackSet and stackList equal to the current path.
        stackSet.remove(current);
        stackList.remove(0);
    }

    @Override
    public boolean checkStructureRecursively(Collection<ValidateProblem> stepContainerProblems) {
        boolean checkStartStep = checkStartStep(stepContainerProblems);
        boolean noConnectionsBetweenDifferentContainers = checkNoConnectionsBetweenDifferentContainers(stepContainerProblems);
        boolean noCycles = true;
        boolean validStructure = true;
        // The cycle search needs a single start step and links that stay inside this container.
        if (checkStartStep && noConnectionsBetweenDifferentContainers)
            noCycles = checkNoCycles(stepContainerProblems);
        if (!(checkStartStep && noConnectionsBetweenDifferentContainers) || !noCycles)
            validStructure = false;
        // The non-short-circuit &= always runs the superclass check, so its problems are collected
        // even when this level has already failed.
        validStructure &= super.checkStructureRecursively(stepContainerProblems);
        return validStructure;
    }

    public StartStep getStartStep() {
        return startStep;
    }

    @Override
    public void collectMetaData(MetaDataCollection metaDataCollection) {
        super.collectMetaData(metaDataCollection);
        // The container's own metadata is saved after the superclass's, and then the metadata of
        // each step.
        this.saveMetaData(metaDataCollection);
        for(Step step : getSteps()) {
            step.saveMetaData(metaDataCollection);
        }
    }

    @Override
    public void fromXml(Element containerElement) throws BuildException {
        super.fromXml(containerElement);
        for(Step step : getSteps()) {
            // Each step's links are resolved only after super.fromXml has returned.
            step.resolveLinks();
        }
    }
}
