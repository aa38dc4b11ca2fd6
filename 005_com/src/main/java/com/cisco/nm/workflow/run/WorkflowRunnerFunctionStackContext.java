/*
 * Holds the debug and import view of one workflow run for the expression function machinery. It
 * owns a ScopeStack built from the workflow and keeps a return value and an optional exception
 * that the runner sets. When a debug snapshot is requested, it combines these into an
 * ItemLocationStack. Imports come directly from the workflow's imported sets.
 */
package com.cisco.nm.workflow.run;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.expression.function.FunctionRegistrySet;
import com.cisco.nm.expression.function.FunctionStackContext;
import com.cisco.nm.expression.function.FunctionStackContextExecutable;
import com.cisco.nm.location.ItemLocation;
import com.cisco.nm.location.ItemLocationStack;
import com.cisco.nm.location.ItemLocationStackVariable;
import com.cisco.nm.location.StaticItemLocation;
import com.cisco.nm.run.DebugController;
import com.cisco.nm.util.types.Value;
import com.cisco.nm.workflow.definition.Workflow;
import com.cisco.nm.workflow.steps.Step;

import java.util.ArrayList;
import java.util.List;

public class WorkflowRunnerFunctionStackContext extends FunctionStackContext implements FunctionStackContextExecutable {
    private Workflow workflow;
    private ScopeStack scopeStack;
    private Value returnValue;
    private FunctionException optionalException;
    private FunctionContext functionContext;

    public WorkflowRunnerFunctionStackContext(Workflow w, FunctionContext functionContext) {
        this.workflow = w;
        this.functionContext = functionContext;
        // The scope stack is built once per context from the same workflow, so its scopes and the
        // imports returned by getImports describe the same definition.
        scopeStack = new ScopeStack(w);
    }

    public Workflow getWorkflow() {
        return this.workflow;
    }

    public ScopeStack getScopeStack() {
        return this.scopeStack;
    }

    @Override
    public void setReturnValue(Value value) {
        this.returnValue = value;
    }

    public void setOptionalException(FunctionException functionException) {
        this.optionalException = functionException;
    }

    @Override
    public ItemLocation getStackName() {
        // The step of the innermost scope is used as the stack location. If there is no current
        // scope, or that scope has no step, a placeholder location named null is returned instead,
        // so callers never receive a null location.
        Scope currentScope = this.scopeStack.getCurrentScope();
        if (currentScope != null) {
            Step step = currentScope.getStep();
            if (step != null) {
                return step;
            }
        }
        return new StaticItemLocation("null");
    }

    @Override
    public ItemLocationStack getDebugStack(boolean includeVariables) {
        List<ItemLocationStackVariable> scope = new ArrayList<>();

        // Variables are gathered in a fixed order: scope variables first, then the pending return
        // value under the name __return__, then system variables from the function context, and
        // last the stored exception under its own name with its message as a string value. When
        // includeVariables is false, the stack carries only the debug frame and the location path.
        if (includeVariables) {
            scope.addAll(getScopeStack().getVariableStackAsDebugScope());
            if (this.returnValue != null) {
                scope.add(new ItemLocationStackVariable("__return__", this.returnValue, false));
            }
            addSystemVariables(functionContext, scope);
            if (this.optionalException != null) {
                scope.add(new ItemLocationStackVariable(this.optionalException.getName(), new Value(this.optionalException.getMessage()), false));
            }
        }

        return new ItemLocationStack(DebugController.getDebugFrame(), getStackName().getItemLocationPath(), scope);
    }

    @Override
    public List<FunctionRegistrySet> getImports() {
        return this.workflow.getImportedSets();
    }
}
