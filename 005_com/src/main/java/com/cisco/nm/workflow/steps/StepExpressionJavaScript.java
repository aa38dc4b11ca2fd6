package com.cisco.nm.workflow.steps;

import com.cisco.nm.expression.ExpressionParser;
import com.cisco.nm.expression.ExpressionValidationContext;
import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.expression.function.FunctionSignature;
import com.cisco.nm.expression.function.system.SystemJSFunctionRegistrySet;
import com.cisco.nm.expression.js.JavaScriptCompiler;
import com.cisco.nm.expression.js.JavaScriptCompilerCallback;
import com.cisco.nm.expression.js.JavaScriptFromExpression;
import com.cisco.nm.expression.js.JavaScriptParser;
import com.cisco.nm.expression.variable.PositionalVariableDeclaration;
import com.cisco.nm.expression.variable.PositionalVariableReference;
import com.cisco.nm.expression.variable.VariableDeclaration;
import com.cisco.nm.location.ItemLocation;
import com.cisco.nm.resource.ValidateProblem;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.types.Value;
import com.cisco.nm.workflow.definition.BuildException;
import com.cisco.nm.workflow.definition.Workflow;
import com.cisco.nm.workflow.run.WorkflowRunnerFunctionStackContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.mozilla.javascript.ScriptableObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Represents a JavaScript step expression.
 */
public class StepExpressionJavaScript extends StepExpressionAst {
    /**
     * Java Script compiler for ({@link StepExpressionJavaScript}).
     */
    private JavaScriptCompiler javaScriptCompiler;

    /**
     * Validation context for this step expression
     */
    private ExpressionValidationContext validationContext;

    /**
     * Creates a Java Script step expression.
     *
     * @param parent step this expression belongs to.
     * @param name   Name of the expression.
     * @throws BuildException if fails to create a step expression.
     */
    public StepExpressionJavaScript(Step parent, String name) throws BuildException {
        super(parent, name);

        // initialize java script compiler
        javaScriptCompiler = new JavaScriptCompiler();

        // initialize validation context
        validationContext = new ExpressionValidationContext() {

            // Every problem is reported against this expression, even when it arises in a nested
            // function argument.
            @Override
            public ItemLocation getProblemResourceElement() {
                // (kind of) lie about location. We could be processing the case of a function argument,
                // but we won't bother telling the difference - report that the loation is the
                // step expression
                return StepExpressionJavaScript.this;
            }

            @Override
            public void variablesInScope(Map<String, VariableDeclaration> variableDeclarations) {
                // Variable scope is delegated entirely to the owning step.
                StepExpressionJavaScript.this.getParent().variablesInScope(variableDeclarations);
            }

            @Override
            public void functionsInScope(List<Function> functions) {
                // Package functions come first, then system functions, then functions contributed
                // by parent steps, so the list keeps that order.
                Workflow currentWorkflow = StepExpressionJavaScript.this.getParent().getWorkflow();

                // System package registry from all package references
                com.cisco.nm.packages.Package pack = (currentWorkflow == null) ? null : currentWorkflow.getPackage();

                if (pack != null) {
                    pack.allFunctions(currentWorkflow.getImportedSets(), functions);
                }

                // system JS function registry directly
                if (SystemJSFunctionRegistrySet.instance != null) {
                    functions.addAll(SystemJSFunctionRegistrySet.instance.getAllFunctions());
                }

                // now ask our parent about functions, which asks ITS parent, etc. all the way
                // up to flow step container
                StepExpressionJavaScript.this.getParent().functionsInScope(functions);
            }

            @Override
            public Function getMatchingFunction(String fxnName, int numParams) {
                Workflow currentWorkflow = StepExpressionJavaScript.this.getParent().getWorkflow();

                // Without a workflow no package or imports exist, so lookup gives up at once
                // rather than dereferencing null.
                if (currentWorkflow == null) {
                    // should only happen in weird cases where we are object instatiated but
                    // not inserted into the model yet, or our parent steps are thrown away due
                    // to editor issues
                    return null;
                }

                com.cisco.nm.packages.Package pack = StepExpressionJavaScript.this.getParent().getWorkflow().getPackage();

                if (pack != null) {
                    // Lookup order sets precedence: a package function hides a system function
                    // with the same signature, and both hide parent-scope functions.
                    Function fxn = pack.lookupFunction(currentWorkflow.getImportedSets(), new FunctionSignature(fxnName, numParams));

                    if (fxn != null) {
                        return fxn;
                    }
                }

                FunctionSignature sig = new FunctionSignature(fxnName, numParams);

                if (SystemJSFunctionRegistrySet.instance != null) {
                    Function fxn = SystemJSFunctionRegistrySet.instance.getMatchingFunction(sig);

                    if (fxn != null) {
                        return fxn;
                    }
                }

                List<Function> allFunctions = new ArrayList<Function>();

                // get a list of functions that are in scope due to parent relationships
                StepExpressionJavaScript.this.getParent().functionsInScope(allFunctions);

                // The first parent-scope function whose signature matches wins.
                for (Function fxn : allFunctions) {
                    if (sig.matchedBy(fxn)) {
                        return fxn;
                    }
                }

                return null;
            }

            @Override
            public ExpressionParser getExpressionParser() {
                // A new parser is built on each call, bound to this context.
                return new JavaScriptParser(this, SystemJSFunctionRegistrySet.instance, false);
            }
        };
    }

    @Override
    public void setValueString(String aValueString) {
        javaScriptCompiler.setValueString(aValueString);
        // The old value is passed as null, so the change is always delivered to listeners even
        // when the text has not changed.
        listeners.firePropertyChange("VALUE_STRING", null, aValueString);
    }

    @Override
    public String getValueString() {
        return javaScriptCompiler.getValueString();
    }

    @Override
    public void executeExpression(final StepExpressionCallback callback, FunctionContext functionContext) {
        Workflow workflow = getParent().getWorkflow();

        if (workflow == null) {
            callback.executeExpressionException(new FunctionException("xde.fn.FunctionInvalid", "No workflow"));
            return;
        }

        // Assumes the function stack was set up by the workflow runner; any other context type
        // fails this cast.
        WorkflowRunnerFunctionStackContext fxnStackContext = (WorkflowRunnerFunctionStackContext) functionContext.getStack().getStackContext();
        ScriptableObject scriptableObject = fxnStackContext.getScopeStack().getCurrentScope().getJsScope();

        // The step member separator is passed so that the compiler can build member locations in
        // the same form as getItemLocationPath.
        javaScriptCompiler.executeExpression(new JavaScriptCompilerCallback() {
            public void executeExpressionResult(Value returnValue) {
                callback.executeExpressionResult(returnValue);
            }

            public void executeExpressionException(FunctionException fe) {
                callback.executeExpressionException(fe);
            }
        }, scriptableObject, functionContext, this, StepMember.STEP_MEMBER_ID_SEPERATOR);
    }

    @Override
    public ItemLocation getItemByItemLocationPath(String itemLocationPath) {
        String currentLocation = getItemLocationPath();

        // Matches this expression or any path below it, such as "a.b.expr.x". Checking for the
        // separator keeps "a.b.exprX" from matching.
        if (itemLocationPath.startsWith(currentLocation + StepMember.STEP_MEMBER_ID_SEPERATOR) || itemLocationPath.equals(currentLocation)) {
            return this;
        }

        return null;
    }

    @Override
    public void validateExpression(Collection<ValidateProblem> problems, boolean guiValidation) {
        // Compiling again on each validation refreshes declared and referenced variables and the
        // problem list before they are read.
        javaScriptCompiler.compileExpression(getExpressionValidationContext().getExpressionParser(), guiValidation);
        problems.addAll(javaScriptCompiler.getValidateProblems());
    }

    @Override
    public List<PositionalVariableDeclaration> getDeclaredVariables() {
        return javaScriptCompiler.getDeclaredVariables();
    }

    @Override
    public List<PositionalVariableDeclaration> getVisibleVariables() {
        return javaScriptCompiler.getVisibleVariables();
    }

    @Override
    public List<PositionalVariableReference> getReferencedVariables() {
        return javaScriptCompiler.getReferencedVariables();
    }

    @Override
    public List<Function> getDeclaredFunctions() {
        return javaScriptCompiler.getDeclaredFunctions();
    }

    @Override
    public ExpressionValidationContext getExpressionValidationContext() {
        return validationContext;
    }

    @Override
    public void toXml(Document document, Element memberElement) {
        // assume we're javascript
        memberElement.setAttribute("expressionType", "js");

        // get value string
        String valueStr = getValueString();

        // An empty expression writes no text node, and fromXml then leaves the value unset.
        if ((valueStr != null) && (!valueStr.isEmpty())) {
            // append the value string as a text node
            memberElement.appendChild(document.createTextNode(valueStr));
        }
    }

    @Override
    public void fromXml(Element memberElement) throws BuildException {
        // get value string
        String valueStr = XmlUtilities.getTextNodes(memberElement);

        // Any stored type other than "js", including a missing attribute, is treated as the older
        // expression syntax and converted to JavaScript.
        if (!valueStr.isEmpty()) {
            if (!memberElement.getAttribute("expressionType").equals("js")) {
                // the conversion takes place only if the expression type is not Javascript
                valueStr = JavaScriptFromExpression.convertString(valueStr);
            }

            setValueString(valueStr);
        }
    }
}
