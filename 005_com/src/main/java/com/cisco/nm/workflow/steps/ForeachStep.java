/*
 * Loops over a list or XML value, running nested steps once per item with the item bound to a
 * declared variable, then continues on "next". Each run creates a ForEachImpl. It evaluates the
 * "list" expression, splits the value into items with split, and drives an AsyncIterator over
 * them. Each item runs the steps container in a new FlowStepContainerRunner, and that runner's
 * callback decides whether to continue, stop, or pass a workflow result up. The loop ends through
 * finishedIterationWithSuccess or finishedIterationWithException.
 */
package com.cisco.nm.workflow.steps;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.expression.variable.VariableDeclaration;
import com.cisco.nm.util.async.AsyncIterator;
import com.cisco.nm.util.types.TypeException;
import com.cisco.nm.util.types.Value;
import com.cisco.nm.workflow.definition.BuildException;
import com.cisco.nm.workflow.definition.FlowStepContainer;
import com.cisco.nm.workflow.definition.WorkflowValidationContext;
import com.cisco.nm.workflow.run.FlowStepContainerRunner;
import com.cisco.nm.workflow.run.FlowStepContainerRunnerCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class ForeachStep extends Step
{
    public static final String IN = "in";
    public static final String NEXT = "next";
    public static final String STEPS = "steps";
    public static final String VARNAME = "varname";
    public static final String LIST = "list";

    /**
     * One instance exists per run and holds that run's callback and context. It acts in turn as
     * the expression callback, the item iterator and the runner callback for the loop body.
     */
    private class ForEachImpl extends AsyncIterator<Value, FunctionException> implements FlowStepContainerRunnerCallback, StepExpressionCallback
    {
        private FunctionContext context;
        private StepCallback callback;

        private ForEachImpl(StepCallback callback, FunctionContext context)
        {
            // The exception class given to AsyncIterator matches its FunctionException type
            // parameter.
            super(FunctionException.class);
            this.callback = callback;
            this.context = context;
        }

        private void run()
        {
            // This object is the callback, so evaluation continues in executeExpressionResult or
            // executeExpressionException.
            expression.executeExpression(this, context);
        }

        public void executeExpressionResult(Value result)
        {
            // If the context shows the workflow has already exited, the loop is skipped. The list
            // expression's value is then reported as an ExitWorkflowResult.
            if (context.getExited()) {
                callback.runStepResult(new ExitWorkflowResult(result));
                return;
            }

            List<Value> iterate;
            try {
                iterate = split(result);
            }
            catch (FunctionException ex) {
                // A split failure halts the iterator with the exception, and the iterator is never
                // seeded with items.
                haltIterationWithException(ex);
                return;
            }

            // The iterator is seeded with the split items before iteration starts.
            this.initializeIterator(iterate.iterator());
            this.startIteration();
        }

        public void executeExpressionException(FunctionException ex)
        {
            haltIterationWithException(ex);
        }

        protected void processIterationItem(Value item) throws Throwable
        {
            //
            // Set the variable
            //
            Map<String, Value> vars = new HashMap<String, Value>();
            // Each item gets a fresh map holding only the loop variable. For example, varname "x"
            // and item v give {x: v}, which the runner applies to the body.
            vars.put(varname.getVariableName(), item);

            FlowStepContainerRunner steps = new FlowStepContainerRunner(context);
            // This object is the runner callback, so the body's outcome returns to runFlowResult
            // or runFlowException.
            steps.runFlow(this, ForeachStep.this.steps, vars);
        }

        public void runFlowResult(StepResult result)
        {
            // ContinueStepResult and any other ordinary result move on to the next item.
            // BreakStepResult ends the loop as success, which leads to "next".
            if (result instanceof ContinueStepResult) {
                continueIteration();
            }
            else if (result instanceof BreakStepResult) {
                haltIterationWithSuccess();
            }
            else if (result instanceof WorkflowResult) {
                //
                // Any WorkflowResult will propagate right up the stack
                //
                callback.runStepResult(result);
            }
            else {
                continueIteration();
            }
        }

        public void runFlowException(FunctionException ex)
        {
            haltIterationWithException(ex);
        }

        protected FunctionException processIterationException(Throwable t)
        {
            // Any other Throwable is wrapped as xde.workflow.StepFailed, with the original kept as
            // the cause.
            return new FunctionException("xde.workflow.StepFailed", "Unknown exception : " + t.getMessage(), t);
        }

        protected void finishedIterationWithException(FunctionException ex)
        {
            callback.runStepException(ex);
        }

        protected void finishedIterationWithSuccess() throws Throwable
        {
            // Normal completion of all items, or a break, continues along the "next" connection.
            callback.runStepResult(new NextStepResult(NEXT));
        }
    }

    private InStepConnection in = new InStepConnection(this, IN);
    private OutStepConnection next = new OutStepConnection(this, NEXT);
    private VariableDeclareStepAttribute varname = new VariableDeclareStepAttribute(this, VARNAME)
    {
        public VariableDeclaration getVariableDeclaration()
        {
            // Declares the loop variable for the nested steps container.
            return new StepContainerVariableDeclaration(getVariableName(), steps, this, null);
        }
    };
    private StepExpression expression = new StepExpressionJavaScript(this, LIST);
    /**
     * The container reports the loop variable as its single declared variable and rebuilds it from
     * varname on each call.
     */
    private FlowStepContainer steps = new FlowStepContainer(this, STEPS)
    {
        public List<VariableDeclaration> declaredVariables()
        {
            List<VariableDeclaration> list = new ArrayList<VariableDeclaration>();
            list.add(varname.getVariableDeclaration());
            return list;
        }
    };

    public ForeachStep() throws BuildException
    {
    }

    public StepMember[] getStepMembers()
    {
        return new StepMember[] { description, varname, expression, steps };
    }

    public OutStepConnection[] getOutStepConnections()
    {
        return new OutStepConnection[] { next };
    }

    public InStepConnection getInStepConnection()
    {
        return in;
    }

    public void run(StepCallback callback, FunctionContext context)
    {
        ForEachImpl impl = new ForEachImpl(callback, context);
        impl.run();
    }

    /**
     * An internal list is returned as it is. Otherwise the value is read as XML: a Document is
     * replaced by its root element, and only element children become items. For example,
     * <a><b/>text<c/></a> yields two values, for b and c. A null node yields an empty list, and a
     * value that is neither a list nor XML throws xde.types.InvalidList.
     */
    protected List<Value> split(Value internal) throws FunctionException
    {
        // XML node will be split up into a list of it's child elements
        try {
            // A TypeException here only means the value is not a list, so control falls through to
            // the XML attempt.
            return internal.asInternalList();
        }
        catch (TypeException ex) {
        }

        Node node;
        try {
            node = internal.asXml();
        }
        catch (TypeException ex) {
            throw new FunctionException("xde.types.InvalidList", "Cannot iterate,  invalid variable not list or xml.",
                                        ex);
        }

        List<Value> result = new ArrayList<Value>();

        if (node != null) {
            if (node instanceof Document) {
                node = ((Document)node).getDocumentElement();
            }

            if (node != null) {
                for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
                    // Text, comment and other non-element children are skipped.
                    if (child.getNodeType() != Node.ELEMENT_NODE) {
                        continue;
                    }

                    // NOTE: the sibling nodes are split by reference
                    result.add(new Value(child, false));
                }
            }
        }
        return result;
    }

    public void validateStep(WorkflowValidationContext validationContext)
    {
        // Checks the next connection, the variable attribute and the list expression, then the
        // variable name through VariableValidator.
        validateConnection(getWorkflow().getPackage().getPackageRepository(), validationContext.problems, next);
        validateAttribute(getWorkflow().getPackage().getPackageRepository(), validationContext.problems, varname, true);
        validateExpression(getWorkflow().getPackage().getPackageRepository(), validationContext.problems, expression,
                           true, validationContext.guiValidation);
        VariableValidator variableValidator = new VariableValidator(this, varname, varname.getValueString());
        variableValidator.validate(validationContext.problems);
    }
}
