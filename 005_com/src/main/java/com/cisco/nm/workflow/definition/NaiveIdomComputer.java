package com.cisco.nm.workflow.definition;

import com.cisco.nm.workflow.steps.OutStepConnection;
import com.cisco.nm.workflow.steps.Step;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class NaiveIdomComputer extends IdomComputer {

	@Override
	public void computeIdoms(FlowStepContainer stepContainer) {
		if (stepContainer.getStartStep() == null)
			return;
		
	    // Reachable steps
		Collection<Step> steps = StepGraphUtils.findStepsConnectedTo(stepContainer.getSteps(), stepContainer.getStartStep(), true);
		
	    // Collect successors of each step
		for (Step step : steps) {
			step.setIdomData(new NaiveIdomData());
			for (OutStepConnection out : step.getOutStepConnections()) {
				if (out.getLink() != null) {
					Step successor = out.getLink().getTo().getParentStep();
					step.getIdomData().succs.add(successor);
				}
			}
		}
		List<Step> path = new LinkedList<Step>();
	    // Every simple path from the start step is enumerated, which grows exponentially with branching;
	    // steps already on the current path are not entered again, so cycles are not followed.
	    pathRecurse(path, stepContainer.getStartStep());

        // Compute immediate dominators
  	    for (Step step : steps) {
	        // Dom(n) = {d0, d1, ..., dN} at this point
	        // idom(n) is the one that is dominated by none of the others
	    	Set<Step> dominators = dominatorsOf(step);
	    	// The start step gets no dominators from the path, so its idom stays null.
	    	if (dominators.isEmpty())
	    		continue;

	    	Set<Step> otherDominators = new HashSet<Step>();
	        otherDominators.addAll(dominators);
	        
	        // Do not check `dominator` itself
	        for (Step dominator : dominators) {
	        	// Temporarily removes the candidate to test whether it is dominated by all the
	        	// other dominators.
	        	otherDominators.remove(dominator);
	        	if (dominatorsOf(dominator).containsAll(otherDominators)) {
	        		// The only node that is dominated by none
	        		// of the others 
	        		getData(step).idom = dominator;
	        		break;
	        	}
	        	// The candidate is put back before the next candidate is tested.
	        	otherDominators.add(dominator);
	        }
	        
	    }
  	    
	}

	private Set<Step> dominatorsOf(Step step) {
		return getData(step).dominators;
	}
	
	private void pathRecurse(List<Step> path, Step step) {
		// Add only the nodes that are in path 
		if (!getData(step).visited) {
		    // We are here first time, add all nodes in path
			getData(step).dominators.addAll(path);
			getData(step).visited = true;
		} else {
	    	// We have been here before
			// Gotta calculate intersection of dom(n) and path vertices
	    	Set<Step> newDominators = new HashSet<Step>();
			// On later visits the set shrinks to the steps that also lie on this path, i.e. the
			// intersection over all paths.
			for (Step ancestor : path) {
				if (getData(step).dominators.contains(ancestor))
					newDominators.add(ancestor);
			}
			getData(step).dominators = newDominators;
		}
		// The current step is at the head of the path only while its successors are explored.
		path.add(0, step);
		for (Step successor : getData(step).succs) {
			if (!path.contains(successor))
				pathRecurse(path, successor);
		}
		// Restore the path for subsequent calls
		path.remove(0);
	}

	/**
	 * This idom field hides the inherited one, and getIdom is overridden so the result is read
	 * from here.
	 */
	private class NaiveIdomData extends IdomComputer.Data {
		
		private Set<Step> dominators = new HashSet<Step>();
	
		private Step idom;

		@Override
		public Step getIdom() {
			return idom;
		}

	}
	
	private NaiveIdomData getData (Step step) {
		return (NaiveIdomData) step.getIdomData();
	}
	
}
