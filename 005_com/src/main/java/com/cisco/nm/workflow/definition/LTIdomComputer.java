package com.cisco.nm.workflow.definition;

import com.cisco.nm.workflow.steps.OutStepConnection;
import com.cisco.nm.workflow.steps.Step;
import com.cisco.nm.workflow.util.XDELogger;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Computes immediate dominators of the step graph following the
 * Lengauer-Tarjan algorithm.
 */
public class LTIdomComputer extends IdomComputer {

	/** Number of steps */
	private int n;

	/** Number of steps visited by Depth-First Search */
	private int seqNum;

	/** Given a DFS sequence number, returns the associated Step */
	private Step[] dfs;

	private static class LTIdomData extends IdomComputer.Data {

		/** DFS sequence number of this step */
		private int seqNum;

		/** parent of this step in the DFS tree */
		private Step parent = null;

		/** predecessors of this step */
		private ArrayList<Step> preds = new ArrayList<Step>();

		/** steps whose semidominator is this step */
		private ArrayList<Step> semidominateds = new ArrayList<Step>();

		/** semidominator of this step */
		private Step semi = null;

		/** ancestor of this step in the forest */
		private Step ancestor = null;

	}

	/*
	 * this method computes the immediate dominator for each step in the step
	 * container and sets it in each step's idom data, as called from
	 * FlowStepContainer.ensureValidIdomsRecursively()
	 * 
	 * @see
	 * com.cisco.nm.workflow.definition.IdomComputer#computeIdoms(com.cisco.nm
	 * .workflow.definition.FlowStepContainer)
	 */
	@Override
	public void computeIdoms(FlowStepContainer stepContainer) {
		Step startStep = stepContainer.startStep;
		if (startStep != null) {
			// Only steps reachable from the start step take part; the rest keep whatever idom data
			// they had before.
			Collection<Step> steps = StepGraphUtils.findStepsConnectedTo(stepContainer.getSteps(), startStep, true);
			init(steps, startStep);
			compute();
		}
	}

	/**
	 * Here we initialize all steps and perform a DFS of the directed graph from
	 * the start step
	 * 
	 * @param steps
	 * @param startStep
	 */
	private void init(Collection<Step> steps, Step startStep) {
		// dfs is sized to the reachable steps, so the DFS must reach exactly those steps to fill
		// every slot.
		n = steps.size();
		dfs = new Step[n];

		for (Step v : steps) {
			v.setIdomData(new LTIdomData());
			// Each step starts as its own forest root and its own semidominator.
			getIdomData(v).ancestor = v;
			getIdomData(v).semi = v;
		}

		for (Step v : steps) {
			for (OutStepConnection out : v.getOutStepConnections()) {
				if (out.getLink() != null) {
					Step successor = out.getLink().getTo().getParentStep();
					getIdomData(v).succs.add(successor);
					// Predecessors come only from links within the reachable set, so every
					// successor has its data set above.
					getIdomData(successor).preds.add(v);
				}
			}
		}

		seqNum = 0;
		dfs(startStep);
	}

	private void dfs(Step v) {
		getIdomData(v).seqNum = seqNum;
		getIdomData(v).visited = true;
		dfs[seqNum] = v;
		seqNum++;
		for (Step w : getIdomData(v).succs) {
			if (!w.getIdomData().visited) {
				dfs(w);
				// The parent is set after the recursive call returns; the recursion depth equals
				// the longest DFS path.
				getIdomData(w).parent = v;
			}
		}
	}

	/**
	 * Computes semidominators and immediate dominators, processing the steps
	 * in reverse DFS order, then fixes up the immediate dominators.
	 */
	private void compute() {
		// The start step has sequence number 0 and is its own dominator, parent and ancestor.
		getIdomData(dfs[0]).semi = dfs[0];
		getIdomData(dfs[0]).idom = dfs[0];
		getIdomData(dfs[0]).parent = dfs[0];
		getIdomData(dfs[0]).ancestor = dfs[0];

		// Steps are processed in reverse DFS order, stopping before the start step at index 0.
		for (int w = n - 1; w > 0; w--) {
			Step stepW = dfs[w];
			Step stepP = getIdomData(stepW).parent;
			for (Step stepV : getIdomData(stepW).preds) {
				Step semi_eval_pred = getIdomData(eval(stepV)).semi;
				Step semi_current = getIdomData(stepW).semi;
				// A smaller sequence number means the candidate lies higher in the DFS tree.
				if (seqNum(semi_eval_pred) < seqNum(semi_current)) {
					getIdomData(stepW).semi = semi_eval_pred;
				}
			}
			link(stepP, stepW); // add (parent, w) to the forest

			Step current_semi = getIdomData(stepW).semi; // put w in the bucket of its semidominator
			getIdomData(current_semi).semidominateds.add(stepW);

			// The bucket of the parent is read but not cleared, so its entries are evaluated again
			// on later iterations.
			for (Step stepV : getIdomData(stepP).semidominateds) {
				Step eval_semidominated = eval(stepV);
				Step semi_eval_semidominated = getIdomData(eval_semidominated).semi;
				if (seqNum(semi_eval_semidominated) < seqNum(stepP)) {
					stepV.getIdomData().idom = eval_semidominated;
				}
				else {
					stepV.getIdomData().idom = stepP;
				}
			}
		}

		// Fourth Lengauer-Tarjan phase
		for (int w = 1; w < n; w++) {
						
			Step stepW = dfs[w];
			Step currentStep = getIdomData(stepW).idom;
			// When the semidominator differs from the tentative idom, the true idom is taken from
			// that tentative idom's own idom.
			if (currentStep != getIdomData(stepW).semi) {
				stepW.getIdomData().idom = currentStep.getIdomData().idom;
				XDELogger.logger.debug(
						"Fourth Lengauer-Tarjan phase the immediate dominator of node " + print(stepW)
								+ " was altered to " + print(stepW.getIdomData().idom));
			}
		}
	}

	/**
	 * human readable representation of a step
	 * 
	 * @param step
	 * @return
	 */
	private String print(Step step) {
		if (step == null) {
			// Returns null for a missing step, so log text shows "null".
			return null;
		}
		return Integer.toString(getIdomData(step).seqNum);
	}

	/**
	 * convenience method to retrieve sequence number in the DFS of the Step
	 * graph.
	 * 
	 * @param v
	 * @return
	 */
	private int seqNum(Step v) {
		return getIdomData(v).seqNum;
	}

	private void link(Step stepP, Step stepW) {
		getIdomData(stepW).ancestor = stepP;
	}

	// Returns the ancestor of u, excluding the forest root, whose semidominator has the lowest DFS sequence number, or u itself
	private Step eval(Step u) {
		Step x = getIdomData(u).ancestor;
		if (x == u)
			return u;
		else {
			Step best = u;
			// Walks up the ancestor chain without path compression, so each call costs the depth
			// of the forest.
			while (x != getIdomData(x).ancestor) {
				if (x != getIdomData(x).ancestor && seqNum(getIdomData(x).semi) < seqNum(getIdomData(best).semi))
					best = x;
				x = getIdomData(x).ancestor;
			}
			u = best;
			return u;
		}
	}

	private LTIdomData getIdomData(Step step) {
		return (LTIdomData) step.getIdomData();
	}

}
