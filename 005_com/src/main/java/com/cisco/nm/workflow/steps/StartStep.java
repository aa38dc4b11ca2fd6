/*
 * Defines the entry step of a step container: it has no incoming connection and one outgoing
 * connection, and running it only tells the callback to follow that connection. For scope queries
 * it takes variables from the enclosing step and adds no functions. It also adds the parent
 * container's declared variables to both its declared and its visible lists. Validation checks
 * only the outgoing connection.
 */
package com.cisco.nm.workflow.steps;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.variable.VariableDeclaration;
import com.cisco.nm.workflow.definition.BuildException;
import com.cisco.nm.workflow.definition.StepContainer;
import com.cisco.nm.workflow.definition.WorkflowValidationContext;

import java.util.List;
import java.util.Map;

/**
 * One of the few "virtual steps".  See {@link Step}.
 * 
 */
public class StartStep extends Step {

	public static final String NEXT = "next";

	private OutStepConnection next;

	public StartStep() throws BuildException {
		super();
		this.next = new OutStepConnection(this, NEXT);		
	}

	public StepMember[] getStepMembers() {
		return new StepMember[] { description };
	}

	public OutStepConnection[] getOutStepConnections() {
		return new OutStepConnection[] { this.next };
	}

	@Override
	public InStepConnection getInStepConnection() {
		// No connection can target this step, so null is returned.
		return null;
	}

	public OutStepConnection getNextConnection() {
		return this.next;
	}

	@Override
	public void run(final StepCallback callback, final FunctionContext context) {
		// The result names the NEXT connection, so the run continues along it without evaluating
		// anything.
		callback.runStepResult(new NextStepResult(NEXT));
	}

	@Override
	public void variablesInScope(Map<String, VariableDeclaration> input) {
		getEnclosingStepVariablesInScope(input);		
	}
	
	@Override
	public void functionsInScope(List<Function> input) {
	}
	
	@Override
	public void declaredVariables(List<VariableDeclaration> result){
		super.declaredVariables(result);
		StepContainer stepContainer = getParent();
		// A step without a container gets only the base declarations.
		if (null != stepContainer) {
			result.addAll(stepContainer.declaredVariables());
		}
	}
	
	@Override
	public void visibleVariables(List<VariableDeclaration> result){
		super.visibleVariables(result);
		StepContainer stepContainer = getParent();
		if (null != stepContainer) {
			// Container declarations are appended after whatever the base method added.
			result.addAll(stepContainer.declaredVariables());
		}
	}

	//
	// Validation
	//

	@Override
	public void validateStep(WorkflowValidationContext validationContext) {
		validateConnection(getWorkflow().getPackage().getPackageRepository(), validationContext.problems, this.next);
	}

}
