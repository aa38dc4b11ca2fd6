package com.cisco.nm.workflow.steps;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.async.AsyncIterator;
import com.cisco.nm.util.types.Value;
import com.cisco.nm.workflow.definition.BuildException;
import com.cisco.nm.workflow.definition.StepContainer;
import com.cisco.nm.workflow.definition.WorkflowValidationContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Implements a switch statement with switch cases.
 *
 */
public class SwitchStep extends Step {
    /** The name of the in connection */
    public static final String IN = "in";

    /** The expression attribute */
    public static final String EXPR = "expression";

    /**
     * The name of the default next step that will be
     * run if no case statements match the expression
     */
    public static final String DEFAULT = "default";
    /** The name of the cases block */
    public static final String CASES = "cases";

    /**
     * The internal implementation class
     */
    private class SwitchStepImpl extends AsyncIterator<Step,FunctionException> implements StepExpressionCallback {
        /**
         * The callback for this step
         */
        private StepCallback callback;

        /**
         * The context for the Xde expression
         */
        private FunctionContext context;

        /**
         * Flag indicating if the first expression was just executed
         */
        private boolean firstExpression = true;

        /**
         * The string from the expression result
         */
        private String resultString;

        /**
         * Constructor
         * @param callback the callback for the step
         * @param context the Xde expression context
         */
        private SwitchStepImpl(StepCallback callback, FunctionContext context) {
            super(FunctionException.class);
            this.callback = callback;
            this.context = context;
        }

        /**
         * Runs the expression
         */
        public void run() {
            expression.executeExpression(this, context);
        }

        /**
         * This callback serves both the switch expression and every case expression.
         * firstExpression tells them apart, and it stays false once the first case has started.
         */
        public void executeExpressionResult(Value result) {
            if(firstExpression) {
                if (context.getExited()) {
                    callback.runStepResult(
                            new ExitWorkflowResult(result));
                    return;
                }

                resultString = result.asString();
                // The switch value is computed once as a string, then each case expression is run
                // in turn by the iterator and compared against it as a string.
                initializeIterator(casesBlock.getSteps().iterator());
                startIteration();
            } else {
                Value caseExpressionResult = result;
                Step s = getCurrentIterationItem();
                StepExpression caseExpression = ((SwitchCaseStep)s).getCaseExpression();

                // An exit raised while evaluating a case ends the switch, and the case value is
                // carried as the exit result.
                if (context.getExited()) {
                    callback.runStepResult(
                            new ExitWorkflowResult(caseExpressionResult));
                    return;
                }
                // Cases are matched by string equality of the results, so the first matching case
                // in block order wins and later duplicates are never reached.
                if (resultString.equals(caseExpressionResult.asString())) {
                    // The chosen out connection is named by the case expression's source text, not
                    // by its evaluated result. This agrees with the names produced by
                    // getOutConnectionNames and getOutStepConnection.
                    callback.runStepResult(new NextStepResult(caseExpression.getValueString()));
                    return;
                } else {
                    // On no match the iterator advances to the next case. Once the cases run out,
                    // finishedIterationWithSuccess routes to the default connection.
                    continueIteration();
                }
            }
        }

        public void executeExpressionException(FunctionException ex) {
            // An exception from either the switch or a case expression halts the iteration. It
            // then reaches the step callback through finishedIterationWithException.
            haltIterationWithException(ex);
            return;
        }

        @Override
        protected void processIterationItem(Step s) throws Throwable {
            StepExpression caseExpression = ((SwitchCaseStep)s).getCaseExpression();
            // This is cleared before the case expression runs, so its result is taken as a case
            // value and not as the switch value.
            firstExpression = false;
            caseExpression.executeExpression(this, context);
        }

        @Override
        protected FunctionException processIterationException(Throwable th) {
            return new FunctionException("xde.workflow.StepFailed",
                    "Unknown exception : " + th.getMessage(), th);
        }

        @Override
        protected void finishedIterationWithException(FunctionException ex) {
            callback.runStepException(ex);
        }

        @Override
        protected void finishedIterationWithSuccess() throws Throwable {
            // Reached when no case matched, including when the cases block is empty.
            callback.runStepResult(new NextStepResult(DEFAULT));
        }
    };
    
    /**
     * The expression attribute for this step
     */
    private StepExpression expression = new StepExpressionJavaScript(this, EXPR);

    /**
     * The block container for this step
     */
    private StepContainer casesBlock = new StepBlockContainer(this, CASES) {
        @Override
        public boolean stepClassAllowed(Class<? extends Step> stepClass) {
            // Only case steps may be placed in the cases block. The casts to SwitchCaseStep
            // elsewhere in this class rely on this.
            return stepClass.equals(SwitchCaseStep.class);
        }
    };

    /**
     * The default step's out connection for this step
     */
    private OutStepConnection defaultCase = new OutStepConnection(this, DEFAULT);

    /**
     * The in step connection for this step
     */
    private InStepConnection in = new InStepConnection(this, IN);

    /** Returns the step members */
    public StepMember[] getStepMembers() {
        // The default and case connections are not step members. Cases are listed through
        // casesBlock.
        return new StepMember[] { description, expression, casesBlock };
    }

    /**
     * Creates a switch step with switch cases
     * @throws BuildException
     */
    public SwitchStep() throws BuildException {}

    /**
     * Returns the step in connection
     */
    public InStepConnection getInStepConnection() {
        return in;
    }

    /**
     * Runs the switch step
     */
    public void run(StepCallback callback, FunctionContext context) {
        SwitchStepImpl impl = new SwitchStepImpl(callback, context);
        impl.run();
    }

    /**
     * Returns the switch step out connections
     * @return StepOutConnection[] the connections
     */
    public OutStepConnection[] getOutStepConnections() { 
        ArrayList<OutStepConnection> v = new ArrayList<OutStepConnection>();
        for(Step s : casesBlock.getSteps()) {
            OutStepConnection out =
                ((SwitchCaseStep)s).getOutStepConnection();
            String value = out.getName();
            if (value != null && value.length() > 0) {
                v.add(out);
            }
        }
        // The default connection always comes last and is added even when there are no cases.
        // Cases with an empty or null name are left out.
        v.add(defaultCase);
        return v.toArray(new OutStepConnection[v.size()]);
    }

    /**
     * Returns an array of connection names for links going into this step
     * @return String[] the names of the in connections for this step
     */
    public String[] getInConnectionNames(){
        return new String[] { IN };
    }

    /**
     * Returns an array of the connection names
     */
    public String[] getOutConnectionNames(){
        Vector<String> names = new Vector<String>();

        for(Step s : casesBlock.getSteps()) {
            String value = ((SwitchCaseStep)s).getCaseExpression().getValueString();
            if (value != null && value.length() > 0) {
                names.add(value);
            }
        }
        // As with the connections, cases with an empty or null expression text are skipped and
        // "default" is always appended last.
        names.add(DEFAULT);

        String[] namesArray = new String[names.size()];
        return names.toArray(namesArray);
    }

    /**
     * Returns the out step connection for this step
     * with the provided name, or null if there is none
     */
    public OutStepConnection getOutStepConnection(String name) {
        // This throws if name is null. A case whose expression text is literally "default" is
        // shadowed by the default connection.
        if (name.equals(DEFAULT)) {
            return defaultCase;
        }
        for(Step s : casesBlock.getSteps()) {
            SwitchCaseStep cs = (SwitchCaseStep)s;
            // This throws if a case has a null expression text.
            if (cs.getCaseExpression().getValueString().equals(name)) {
                return cs.getOutStepConnection();
            }
        }
        return null;
    }

    /**
     * Helper function for the toXml function to get the step id
     * the out connection links to or null if there's no link
     * @return the id of the step the out connection links to or null
     */
    private String getToStepId(OutStepConnection c) {
        StepLink stepLink = c.getLink();
        if(stepLink != null ) {
            return stepLink.getTo().getParentStep().getId();
        }
        else {
            return null;
        }
    }

    /**
     * Check for errors in the default out connection and the expression
     * @param validationContext the validation context object
     */
    public void validateStep(WorkflowValidationContext validationContext) {
        validateConnection(
                getWorkflow().getPackage().getPackageRepository(),
                validationContext.problems, defaultCase);

        validateExpression(
                getWorkflow().getPackage().getPackageRepository(),
                validationContext.problems,
                expression, true, validationContext.guiValidation);
    }

    /**
     * Writes the default out connection into the Xml step element
     * @param document the xml document
     * @param stepElement the xml step element
     */
    protected void outConnectionsToXml(Document document, Element stepElement) {
        outConnectionToXml(document, stepElement, DEFAULT);
    }

    protected void stepMembersToXml(Document document, Element stepElement)  {
        // Persist attributes
        StepMember[] stepMembers = getStepMembers();
        for (StepMember stepMember : stepMembers) {
            // Only simple members, such as description and expression, are written here. The cases
            // block is written below as caseExpression elements.
            if (stepMember instanceof SimpleStepMember) {
                SimpleStepMember simpleStepMember = (SimpleStepMember)stepMember;
                Element stepMemberElement =
                    XmlUtilities.appendElement(document, stepElement, stepMember.getName());
                simpleStepMember.toXml(document, stepMemberElement);
            }
        }

        // Persist case expressions
        for (Step s : casesBlock.getSteps()) {
            OutStepConnection con = ((SwitchCaseStep)s).getOutStepConnection();
            Element caseNode = XmlUtilities.appendTextElement(document, 
                    stepElement, "caseExpression", con.getName());
            XmlUtilities.setAttributeValue(document, caseNode, "expressionType", "js");
            String toStepId = getToStepId(con);
            if(toStepId != null) {
                XmlUtilities.setAttributeValue(
                        document, caseNode, "next", toStepId);
            }
        }
    }

    protected void stepMembersFromXml(Element stepElement) 
            throws BuildException {
        Node descrNode = XmlUtilities.findNodeByName(stepElement, "description");
        if (descrNode != null) {
            setAttribute("description", XmlUtilities.getTextNodes(descrNode));
        }

        Element expressionNode = XmlUtilities.findNodeByName(stepElement, "expression");
        if (expressionNode != null) {
            expression.fromXml(expressionNode);
        }

        // Initialize steps
        List<Element> caseElements =
                XmlUtilities.findNodesByName(stepElement, "case");
        for (Element caseElement : caseElements) {
            SwitchCaseStep caseStep = new SwitchCaseStep();
            String valueString = XmlUtilities.getTextNodes(caseElement);
            // In the older "case" form the plain text is wrapped as a string literal expression.
            // For example, abc becomes "abc"; so it matches a switch result of abc. A quote or
            // backslash inside the text is escaped.
            caseStep.getCaseExpression().setValueString("\"" + valueString
                    .replace("\\", "\\\\").replace("\"", "\\\"") + "\";");
            // The next step id is only recorded here. resolveLinks later turns it into a link once
            // all steps exist.
            caseStep.getOutStepConnection().setNextStepId(
                    caseElement.getAttribute("next"));
            casesBlock.addStep(caseStep);
        }
        List<Element> exprElements =
                XmlUtilities.findNodesByName(stepElement, "caseExpression");
        // The newer caseExpression form is read after the old case elements, so any old-form cases
        // come first in the matching order.
        for (Element exprElement : exprElements) {
            SwitchCaseStep caseStep = new SwitchCaseStep();
            caseStep.getCaseExpression().fromXml(exprElement);
            caseStep.getOutStepConnection().setNextStepId(
                    exprElement.getAttribute("next"));
            casesBlock.addStep(caseStep);
        }
    }

    /**
     * Resolves the links to other steps.  This function assumes that 
     * all steps have already been created.
     */
    public void resolveLinks() {
        resolveLink(defaultCase);
        // The id is cleared after resolving so the connection is backed only by its link from then
        // on.
        defaultCase.setNextStepId(null);
        for (Step s : casesBlock.getSteps()) {
            OutStepConnection outConnection =
                ((SwitchCaseStep)s).getOutStepConnection();
            resolveLink(outConnection);
            outConnection.setNextStepId(null);
        }
    }

    /**
     * Returns the preferred out step connections.  Applies
     * default modification to preferred out step connections.
     * 
     * @return the preferred out step connections
     */
    public List<OutStepConnection> getPreferredOutStepConnections()
    {
        List<OutStepConnection> preferredOutStepConnections =
            new ArrayList<OutStepConnection>(super.getPreferredOutStepConnections());
        // Moves the default connection to the front, without a duplicate, whether or not the
        // parent listed it.
        preferredOutStepConnections.remove(defaultCase);
        preferredOutStepConnections.add(0, defaultCase);

        return preferredOutStepConnections;
    }
}
