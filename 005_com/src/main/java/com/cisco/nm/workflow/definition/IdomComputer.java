/*
 * Base class for algorithms that set immediate dominators on the steps of a FlowStepContainer;
 * Data holds each step's visited flag, successors and computed idom.
 */
package com.cisco.nm.workflow.definition;

import com.cisco.nm.workflow.steps.Step;

import java.util.ArrayList;

public abstract class IdomComputer {

        public abstract void computeIdoms(FlowStepContainer stepContainer);

	public static class Data {
    
		protected boolean visited = false;
        
		protected ArrayList<Step> succs = new ArrayList<Step>();
	    
		protected Step idom = null;
	    
		public Step getIdom() {
			return idom;
		}
	}

}
