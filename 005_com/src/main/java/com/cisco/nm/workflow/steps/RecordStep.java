/*
 * Declares a JavaScript location expression, in and next connections, and an args container that
 * accepts only ObservationArgStep children. Running it always fails through the callback with a
 * FunctionException, and neither location nor args is evaluated. Validation always adds exactly
 * one problem that points to the system.addObservation functions. The idom data set on the step is
 * passed on to each argument step.
 */
package com.cisco.nm.workflow.steps;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.resource.ValidateProblem;
import com.cisco.nm.workflow.definition.BuildException;
import com.cisco.nm.workflow.definition.IdomComputer;
import com.cisco.nm.workflow.definition.StepContainer;
import com.cisco.nm.workflow.definition.WorkflowValidationContext;

/**
 * Creates a record of an observation from a device.
 * 
 *
 */
public class RecordStep extends Step {
  public static final String IN = "in";
  public static final String NEXT = "next";
  public static final String LOCATION = "location";
  public static final String ARGS = "args";

  private StepExpression location = new StepExpressionJavaScript(this, LOCATION);
  private InStepConnection in = new InStepConnection(this, IN);
  private OutStepConnection next = new OutStepConnection(this, NEXT);

  private StepContainer args = new StepBlockContainer(this, ARGS) {
    public boolean stepClassAllowed(Class<? extends Step> stepClass) {
      // Exact class equality, so subclasses of ObservationArgStep are rejected as well.
      return stepClass.equals(ObservationArgStep.class);
    }
  };

  public RecordStep() throws BuildException {
    super();
  }

  public StepMember[] getStepMembers() {
    return new StepMember[] {
      description, location, args
    };
  }

  public OutStepConnection[] getOutStepConnections() {
    return new OutStepConnection[] {
      next
    };
  }

  public InStepConnection getInStepConnection() {
    return in;
  }

  public void setIdomData(IdomComputer.Data idomData) {
    // Argument steps live inside the container, so they receive the same idom data as their parent
    // here.
    super.setIdomData(idomData);
    for (Step step : args.getSteps()) {
      step.setIdomData(idomData);
    }
  }

  public void run(StepCallback callback, FunctionContext context) {
    // No record is created and the next output is never taken; the caller only ever gets this
    // exception.
    callback.runStepException(new FunctionException("xde.workflow.StepFailed", "RecordStep is deprecated because it has been replaced by the system.addObservation[Text] functions. If you need help translating your xDE procedure, please contact Sam Rivera, srivera@support.example"));
  }

  public void validateStep(WorkflowValidationContext validationContext) {
		validationContext.problems.add(new ValidateProblem(this, "RecordStep is deprecated because it has been replaced by the system.addObservation[Text] functions. If you need help translating your xDE procedure, please contact Sam Rivera, srivera@support.example"));
  }
}
