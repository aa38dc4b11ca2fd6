package com.cisco.nm.workflow.steps;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.transaction.Transaction;
import com.cisco.nm.transaction.TransactionCallback;
import com.cisco.nm.transaction.TransactionControl;
import com.cisco.nm.transaction.TransactionException;
import com.cisco.nm.util.types.Value;
import com.cisco.nm.workflow.definition.BuildException;
import com.cisco.nm.workflow.definition.FlowStepContainer;
import com.cisco.nm.workflow.definition.WorkflowValidationContext;
import com.cisco.nm.workflow.run.FlowStepContainerRunner;
import com.cisco.nm.workflow.run.FlowStepContainerRunnerCallback;

/**
 * Implements a transaction step.  This consists of a transaction resource
 * expression and a subgraph of steps run inside the transaction.
 *
 */
public class TransactionStep extends Step {
    /** The name of the in connection */
    public static final String IN = "in";

    public static final String NEXT = "next";

    /** The name of the steps block */
    public static final String STEPS = "steps";

    /** The transaction name attribute */
    public static final String TRANSACTION_NAME = "transaction";

    /** The resourceAttribute */
    public static final String RESOURCE="resource";

    /** The out connection for this step */
    private OutStepConnection next = new OutStepConnection(this, NEXT);

    /**
     * The in step connection for this step
     */
    private InStepConnection in = new InStepConnection(this, IN);

    /** The transaction attribute */
    private StepAttribute transactionName = 
        new StepAttribute(this, TRANSACTION_NAME) {
        // This only delegates to the parent. It adds no behavior of its own.
        public void setValueString(String valueString) {
            super.setValueString(valueString);
        }
    };

    /**
     * The block container for this step
     */
    private FlowStepContainer steps = new FlowStepBlockContainer(this, STEPS);

    private StepExpression transactionResource = 
        new StepExpressionJavaScript(this, RESOURCE);

    /** Returns the step members */
    public StepMember[] getStepMembers() {
        // The out connection is not a step member, while the steps block is.
        return new StepMember[] { description, transactionName, 
            transactionResource, steps };
    }
    /**
     * Creates a transaction step with the specified transaction name
     * and transaction subgraph of steps
     * @throws BuildException
     */
    public TransactionStep() throws BuildException {}

    /**
     * Returns an array of <code>StepOutConnection</code> used to
     * run the next set of steps after this one
     * @return StepOutConnection the connection
     */
    public OutStepConnection[] getOutStepConnections() {
        return new OutStepConnection[] { next };
    }

    /**
     * Returns the step in connection
     */
    public InStepConnection getInStepConnection() {
        return in;
    }

    /**
     * Run the transaction step which consists of running the
     * graph of subgraph steps between a BEGIN TRANSACTION and a
     * COMMIT.
     * If all of the subgraph steps execute without any exceptions
     * then the step returns a step result based the value of the
     * steps.
     * If any of the subgraph steps cause an exception then ROLLBACK TRANSACTION
     * is run and the step returns the exception
     */
    public void run(StepCallback callback, FunctionContext context) {
        TransactionStepImpl impl = new TransactionStepImpl(callback, context);
        impl.run();
    }

    /**
     * Check the out step connection, the transaction name and
     * the resource expression for errors
     * @param validationContext the validation context object
     */
    public void validateStep(WorkflowValidationContext validationContext) {
        validateConnection(
                getWorkflow().getPackage().getPackageRepository(),
                validationContext.problems, next);
        validateAttribute(
                getWorkflow().getPackage().getPackageRepository(),
                validationContext.problems, transactionName, true);
        validateExpression(
                getWorkflow().getPackage().getPackageRepository(),
                validationContext.problems, transactionResource,
                false, validationContext.guiValidation);
    }

    private class TransactionStepImpl implements FlowStepContainerRunnerCallback,
    StepExpressionCallback, TransactionCallback {
        private StepCallback callback;

        private FunctionContext context;

        private Transaction transaction;        

        private StepResult stepResult;

        private FunctionException exceptionResult;

        private TransactionStepImpl(StepCallback callback, FunctionContext context) {
            this.callback = callback;
            this.context = context;
        }

        public void run() {
            if (!transactionResource.getValueString().equals("")) {
                transactionResource.executeExpression(this, context);
            }
            else {
                // An empty resource expression is not evaluated. An empty string value is passed
                // on in its place.
                executeExpressionResult(new Value(""));
            }
        }

        public void executeExpressionResult(Value resource) {
            // An exit during resource evaluation ends the step before any transaction is created,
            // so nothing needs to be rolled back.
            if(context.getExited()) {
                callback.runStepResult(new ExitWorkflowResult(resource));
                return;
            }
            TransactionControl transactionControl = context.getTransactionControl();
            try {
                transaction = transactionControl.createTransaction(context, 
                        transactionName.getValueString(), resource);
            } 
            catch (TransactionException ex) {
                callback.runStepException(
                        new FunctionException(
                            "xml.transaction.error", ex.getMessage()));
                return;
            }
            // A null transaction from the control skips begin, commit and rollback, and the steps
            // run without one.
            if (transaction != null) {
                transactionControl.addTransaction(transaction);
                // The steps block runs only after beginCallback reports success.
                transaction.beginAsync(this);
            }
            else {
                beginCallback(null);
            }
        }

        public void beginCallback(TransactionException ex) {
            if (ex != null) {
                // If begin fails, the steps block is never run and no rollback is attempted; the
                // transaction is no longer the one in use.
                context.getTransactionControl().removeTransaction(transaction);
                callback.runStepException(
                    new FunctionException("xml.transaction.error",
                        "Exception during transaction begin : " + ex.getMessage(), ex));
                return;
            }
            FlowStepContainerRunner runner =
                new FlowStepContainerRunner(context);
            runner.runFlow(this, steps);
        }

        public void executeExpressionException(FunctionException ex) {
            callback.runStepException(ex);
        }

        private void rollback() {
            if (transaction != null) {
                transaction.rollbackAsync(this);
            }
            else {
                rollbackCallback(null);
            }
        }

        public void rollbackCallback(TransactionException ex) {
            if (ex != null) {
                callback.runStepException(
                    new FunctionException("xml.transaction.error",
                        "Exception during transaction rollback : " + ex.getMessage(), ex));
                return;
            }
            makeCallback();
        }

        private void commit() {
            if (transaction != null) {
                transaction.commitAsync(this);
            }
            else {
                commitCallback(null);
            }
        }

        public void commitCallback(TransactionException ex) {
            if (ex != null) {
                callback.runStepException(
                    new FunctionException("xml.transaction.error",
                        "Exception during transaction commit : " + ex.getMessage(), ex));
                return;
            }
            makeCallback();
        }

        public void runFlowResult(StepResult stepResult) {
            this.stepResult = stepResult;

            // Cancel and exit results roll back rather than commit, yet they are still passed on
            // as the step result after a successful rollback.
            if (stepResult instanceof CancelWorkflowResult ||
                    stepResult instanceof ExitWorkflowResult) {
                rollback();
            }
            else {
                commit();
            }
        }

        public void runFlowException(FunctionException ex) {
            // The block's exception is kept and reported only after rollback succeeds. If rollback
            // itself fails, the rollback error is reported instead.
            this.exceptionResult = ex;
            rollback();
        }

        private void makeCallback() {
            if (exceptionResult != null) {
                callback.runStepException(exceptionResult);
            }
            else if (stepResult instanceof WorkflowResult) {
                callback.runStepResult(stepResult);
            }
            else {
                callback.runStepResult(new NextStepResult(NEXT));
            }
        }
    };
}
