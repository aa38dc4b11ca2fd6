/*
 * Compiles a JavaScript expression with Rhino and runs it, either as a whole script or by calling
 * one named top-level function, and delivers the outcome through a JavaScriptCompilerCallback.
 * compileExpression has an ExpressionParser collect declared and referenced positional variables,
 * declared functions, imports and validation problems, compiles the script, and publishes all of
 * it as one Data snapshot. Each run builds a JavaScriptExecutor that captures that snapshot,
 * pushes its FunctionContext and scope onto the thread-local stacks of JavaScriptContextFactory,
 * and executes with continuations. When the script suspends on a JavaScriptCompilerFuture, the
 * executor leaves the Rhino context, waits for the future to call back, then resumes. Success,
 * failure, exit and cancel each end in a final cleanup followed by one callback.
 */
package com.cisco.nm.expression.js;

import com.cisco.nm.expression.ExpressionParser;
import com.cisco.nm.expression.ast.AstInformation;
import com.cisco.nm.expression.ast.AstInformationNode;
import com.cisco.nm.expression.ast.AstInformationNodeFunctionDeclaration;
import com.cisco.nm.expression.ast.AstInformationNodeVariableDeclaration;
import com.cisco.nm.expression.ast.AstInformationNodeVariableReference;
import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.expression.function.FunctionRegistrySet;
import com.cisco.nm.expression.function.FunctionStackContext;
import com.cisco.nm.expression.js.exception.JavaScriptCancelException;
import com.cisco.nm.expression.js.exception.JavaScriptExitException;
import com.cisco.nm.expression.variable.PositionalVariableDeclaration;
import com.cisco.nm.expression.variable.PositionalVariableReference;
import com.cisco.nm.location.ItemLocation;
import com.cisco.nm.resource.ValidateProblem;
import com.cisco.nm.util.collections.NewStack;
import com.cisco.nm.util.types.Value;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.ContinuationPending;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.WrappedException;
import org.mozilla.javascript.debug.Debugger;

public class JavaScriptCompiler
{
    /**
     * Everything produced by one compile. The lists stay null when nothing of their kind was found
     * and the property getters turn null into an empty list; script stays null when compilation
     * failed.
     */
    protected class Data
    {
        public Script                                script;
        public List<Function>                        declaredFunctions             = null;
        public List<PositionalVariableDeclaration>   declaredVariables             = null;
        public List<PositionalVariableDeclaration>   visibleVariables              = null;
        public List<PositionalVariableReference>     referencedVariables           = null;
        public List<ValidateProblem>                 validationProblems            = null;
        public List<FunctionRegistrySet>             imports                       = null;
    }

    /**
     * Source text; data describes the result of compiling it, or is empty after the text changes.
     */
    private String value  = "";
    private Data   data   = new Data();

    /**
     * Discards earlier compile results, so getters return empty lists and execution reports the
     * script as not compiled until compileExpression runs again.
     */
    public synchronized void setValueString(String value)
    {
        this.value = value;
        data = new Data();
    }
    
    public synchronized String getValueString()
    {
        return this.value;
    }

    /**
     * Builds the results in a fresh Data and assigns it to data only at the end, so an executor
     * that already captured the old snapshot keeps running the old script. Parser problems and
     * imports are stored only when non-empty.
     */
    public synchronized void compileExpression(ExpressionParser astInformationFactory, boolean guiValidation)
    {
        Data newData = new Data();
        
        AstInformation astInformation = new AstInformation(guiValidation);
        
        astInformationFactory.compileScript(value, astInformation);
        
        if (!astInformation.getValidationProblems().isEmpty())
        {
            newData.validationProblems = astInformation.getValidationProblems();
        }
        
        if (astInformation.getImports() != null && !astInformation.getImports().isEmpty())
        {
            newData.imports = astInformation.getImports();
        }
        
        // Sorts the parser's nodes by kind. Only positional declarations and references are kept,
        // and each declaration goes into declaredVariables and, when top-level, also into
        // visibleVariables, so visibleVariables is a subset of declaredVariables.
        for (Map.Entry<Integer, AstInformationNode> entry : astInformation.getAstInformationNodes().entrySet())
        {
            switch (entry.getValue().type)
            {
                case AstVariableDeclaration:
                {
                    AstInformationNodeVariableDeclaration variable = (AstInformationNodeVariableDeclaration)entry.getValue();
                    if (variable.declaration instanceof PositionalVariableDeclaration)
                    {
                        if (newData.declaredVariables == null)
                        {
                            newData.declaredVariables = new LinkedList<PositionalVariableDeclaration>();
                        }
                        
                        newData.declaredVariables.add((PositionalVariableDeclaration)variable.declaration);
                        
                        if (variable.topLevel)
                        {
                            if (newData.visibleVariables == null)
                            {
                                newData.visibleVariables = new LinkedList<PositionalVariableDeclaration>();
                            }
                            
                            newData.visibleVariables.add((PositionalVariableDeclaration)variable.declaration);
                        }
                    }
                    break;
                }
                case AstVariableReference:
                {
                    AstInformationNodeVariableReference variable = (AstInformationNodeVariableReference)entry.getValue();
                    if (variable.variableReference instanceof PositionalVariableReference)
                    {
                        if (newData.referencedVariables == null)
                        {
                            newData.referencedVariables = new LinkedList<PositionalVariableReference>();
                        }
                        
                        newData.referencedVariables.add((PositionalVariableReference)variable.variableReference);
                    }
                    break;
                }
                // Function declarations without a built function object are skipped.
                case AstFunctionDeclaration:
                {
                    AstInformationNodeFunctionDeclaration fn = (AstInformationNodeFunctionDeclaration)entry.getValue();
                    if (fn.functionObject != null)
                    {
                        if (newData.declaredFunctions == null)
                        {
                            newData.declaredFunctions = new LinkedList<Function>();
                        }
                        
                        newData.declaredFunctions.add(fn.functionObject);
                    }
                    break;
                }
            }
        }
        
        // A compile error ends in the catch below and leaves newData.script null; execute then
        // fails with the parser's validation problems in its message.
        Context cx = JavaScriptContextFactory.enterCompileContext();
        cx.setErrorReporter(JavaScriptNullErrorReporter.nullErrorReporter);
        
        try
        {
            cx.initStandardObjects();
            newData.script = cx.compileString(value, "Script", 1, null);
        }
        catch (Exception ex)
        {
            // Compile failed, the script stays unset
        }
        finally
        {
            // Both steps also run after a failed compile, so the published snapshot then has a
            // null script but still carries the parser's results.
            JavaScriptContextFactory.leaveCompileContext();
            
            // The compile context must be released whether this code path completed
            // successfully or because an exception was thrown.
            data = newData;
        }
    }

    /**
     * Runs the whole script; same as executeFunction with no function name and no parameters.
     */
    public void executeExpression(JavaScriptCompilerCallback callback,
                                  ScriptableObject currentScope,
                                  FunctionContext context,
                                  ItemLocation itemLocationPath,
                                  String itemLocationSeperator)
    {
        executeFunction(callback, currentScope, context, itemLocationPath, itemLocationSeperator,
                null, null);
    }
    
    /**
     * Returns once the script finishes or suspends; after a suspension the callback is invoked
     * later, from futureCallback. A new executor per call keeps the state of concurrent or
     * suspended runs apart.
     */
    public void executeFunction(final JavaScriptCompilerCallback callback,
                                final ScriptableObject currentScope,
                                final FunctionContext context,
                                final ItemLocation itemLocationPath,
                                final String itemLocationSeperator,
                                final String functionName,
                                final Object[] functionParams)
    {
        final JavaScriptExecutor executor = new JavaScriptExecutor(callback, currentScope, context,
                itemLocationPath, itemLocationSeperator, functionName, functionParams);
        executor.execute();
    }

    /**
     * Carries one run from its start to its final callback, including across suspensions. It is
     * also the Rhino error reporter for every context it enters, and processResult treats any text
     * collected there as a failure.
     */
    private class JavaScriptExecutor extends JavaScriptStringErrorReporter implements JavaScriptCompilerFutureCallback
    {
        private JavaScriptCompilerCallback  callback;
        private ScriptableObject            currentScope;
        private FunctionContext             context;
        private ItemLocation                itemLocationPath;
        private String                      itemLocationSeperator;
        private String                      functionName;
        private Object[]                    functionParams;
        /**
         * Snapshot taken at construction, so a recompile during a suspended run does not swap the
         * script being resumed.
         */
        private Data                        currentData;
        /**
         * Depth of the function stack before this run; final cleanup removes stack contexts until
         * this depth is reached again.
         */
        private int                         startingStackSize;
        /**
         * Latest suspension, whose continuation futureCallback resumes.
         */
        private ContinuationPending         pending;
        /**
         * Set only when debugging was on at construction; enterExecutionContext installs it on
         * each entry while debugging is on.
         */
        private Debugger                    debugger;

        private JavaScriptExecutor(final JavaScriptCompilerCallback callback,
                                   final ScriptableObject currentScope,
                                   final FunctionContext context,
                                   final ItemLocation itemLocationPath,
                                   final String itemLocationSeperator,
                                   final String functionName,
                                   final Object[] functionParams)
        {
            this.callback               = callback;
            this.currentScope           = currentScope;
            this.context                = context;
            this.itemLocationPath       = itemLocationPath;
            this.itemLocationSeperator  = itemLocationSeperator;
            this.functionName           = functionName;
            this.functionParams         = functionParams;

            this.currentData            = JavaScriptCompiler.this.data;
            this.startingStackSize      = context.getStack().getStackContexts().size();

            // JavaScript debugger for debug support
            if (context.getDebugController().getDebugging())
            {
                this.debugger = new JavaScriptDebugger(JavaScriptCompiler.this, context,
                        itemLocationPath, itemLocationSeperator);
            }
        }
        
        /**
         * A null script sends FunctionInvalid to the callback without entering a context; the
         * message lists the validation problems on separate lines after "JavaScript expression not
         * compiled.", so problems "A" and "B" give that sentence, then "A", then "B".
         */
        public void execute()
        {
            if (currentData.script == null)
            {
                StringBuilder builder = new StringBuilder();
                for (ValidateProblem problem : JavaScriptCompiler.this.getValidateProblems())
                {
                    if (builder.length() > 0)
                        builder.append("\n");
                    builder.append(problem.getFullMessage());
                }
                
                callback.executeExpressionException(new FunctionException("xde.fn.FunctionInvalid",
                        "JavaScript expression not compiled." + 
                                (builder.length() > 0 ? ("\n" + builder) : "")));
                return;
            }
            
            try
            {
                // From here every path ends in processResult, processContinuation or
                // processException, each of which either leaves the context or finishes the run.
                Context cx = enterFirstExecutionContext();
                Object objectResult = null;

                // Determine if we need to call a specific function or the entire script
                if (functionName == null)
                {
                    // Execute JavaScript expression, passing continuations
                    objectResult = cx.executeScriptWithContinuations(currentData.script,
                            currentScope);
                }
                else
                {
                    // Execute the script to load the top level function definitions into the scope
                    currentData.script.exec(cx, currentScope);

                    // Get the named function from the scope
                    Object mainFunctionObj = currentScope.get(functionName, currentScope);
                    // In this path the whole script is first executed plainly to define its
                    // top-level functions; a missing name or a non-function value becomes a
                    // FunctionException that processException reports as FunctionInvalid.
                    if (!(mainFunctionObj instanceof org.mozilla.javascript.Function))
                    {
                        throw new FunctionException("xde.fn.FunctionInvalid",
                                "Failed to find " + functionName + " function in script");
                    }
                    org.mozilla.javascript.Function mainFunction = 
                            (org.mozilla.javascript.Function)mainFunctionObj;

                    // Execute the main function
                    objectResult = cx.callFunctionWithContinuations(mainFunction, currentScope,
                            functionParams);
                }

                processResult(objectResult);
            }
            catch (ContinuationPending pending)
            {
                processContinuation(pending);
            }
            catch (Throwable th)
            {
                processException(th);
            }
        }
        
        /**
         * A suspension must carry a JavaScriptCompilerFuture as its application state; anything
         * else ends the run as FunctionInvalid naming the state's class, or "Null". Otherwise only
         * the Rhino context and the pushed context and scope are released: the stack contexts
         * added for the run stay until the final callback, and the executor registers itself to be
         * resumed.
         */
        private void processContinuation(ContinuationPending pending)
        {
            // Kept for futureCallback, which resumes this continuation.
            this.pending = pending;
            Object applicationState = pending.getApplicationState();
            if (!(applicationState instanceof JavaScriptCompilerFuture))
            {
                callbackFailure(new FunctionException("xde.fn.FunctionInvalid",
                        "JavaScript expression returned non-valid continuation class :"
                                + (applicationState == null ? "Null" :
                                                applicationState.getClass().getCanonicalName())));
                return;
            }
    
            // Leave the current context, but don't pop the stack frames.
            leaveExecutionContext();

            // Register call back
            JavaScriptCompilerFuture future = (JavaScriptCompilerFuture)applicationState;
            future.setCallback(this);
        }
        
        /**
         * Resumes the suspended script with the future's result as the value at the suspension
         * point; if it suspends again the same cycle repeats with the new pending.
         */
        @Override
        public void futureCallback(final JavaScriptCompilerFuture future)
        {
            try
            {
                // Re-enter the execution context and resume the continuation
                Context cx = enterExecutionContext(currentScope);
                // Re-entering pushed the FunctionContext and scope again, matching the pops done
                // when the run suspended.
                Object objectResult = cx.resumeContinuation(pending.getContinuation(), currentScope,
                        future.getFutureResult(cx, currentScope));
                processResult(objectResult);
            }
            catch (ContinuationPending pending)
            {
                processContinuation(pending);
            }
            catch (Throwable th)
            {
                processException(th);
            }
        }

        /**
         * Maps how a run ended to a callback. Rhino's WrappedException is unwrapped one level
         * first, so a FunctionException thrown by Java code the script called is reported as
         * itself. A JavaScriptExitException counts as success with its exit value, and a cancel,
         * thrown by JavaScriptContextFactory when the function context is canceled, counts as
         * success with the value "CANCELED". Anything else becomes CallFailed, with the error
         * reporter's text appended after a colon.
         */
        private void processException(Throwable th)
        {
            // Handle WrappedExceptions
            if (th instanceof WrappedException)
            {
                WrappedException ex = (WrappedException)th;
                th = ex.getWrappedException();
            }

            if (th instanceof FunctionException)
            {
                FunctionException ex = (FunctionException)th;
                // A stack already set on the exception is kept; one is recorded from this run's
                // context only when none exists.
                if (ex.getCustomExceptionStack() == null)
                {
                    ex.setCustomExceptionStack(context);
                }
                callbackFailure(ex);
            }
            else if (th instanceof JavaScriptExitException)
            {
                JavaScriptExitException ex = (JavaScriptExitException)th;
                callbackSuccess(ex.getExitValue());
            }
            else if (th instanceof JavaScriptCancelException)
            {
                callbackSuccess(new Value("CANCELED"));
            }
            else
            {
                callbackFailure(new FunctionException("xde.fn.CallFailed",
                        "Failed to execute JavaScript: " + th.getMessage() + ":" + getExceptionMessage(), th));
            }
        }

        /**
         * Any text collected by the error reporter makes the run a CallFailed failure even though
         * the script returned a value; otherwise the Rhino result is converted to a Value.
         */
        private void processResult(Object objectResult)
        {
            if (getExceptionMessage().length() > 0)
            {
                callbackFailure(new FunctionException("xde.fn.CallFailed", "Failed to execute JavaScript" + getExceptionMessage()));
                return;
            }
    
            // Convert result value
            Value result = JavaScriptVariableConversion.asValue(objectResult);
            callbackSuccess(result);
        }

        /**
         * Cleanup runs before the callback, so the callback sees the function stack back at its
         * starting depth.
         */
        private void callbackFailure(FunctionException ex)
        {
            leaveFinalExecutionContext();
            callback.executeExpressionException(ex);
        }
        
        private void callbackSuccess(Value result)
        {
            leaveFinalExecutionContext();
            callback.executeExpressionResult(result);
        }
        
        /**
         * Each call pairs with one leaveExecutionContext. The Rhino context uses the compile
         * settings from JavaScriptContextFactory, and the FunctionContext and scope pushed here
         * are what that factory hands to code running inside the script, such as the cancel check.
         */
        private Context enterExecutionContext(ScriptableObject scope) throws FunctionException
        {
            Context cx = JavaScriptContextFactory.enterCompileContext();
            
            NewStack<FunctionContext> contexts = JavaScriptContextFactory.getExecutionFunctionContexts(cx);
            contexts.push(context);
            
            NewStack<ScriptableObject> scopes = JavaScriptContextFactory.getExecutionScopes(cx);
            scopes.push(scope);
            
            // Errors reported during execution go to this executor, not to the null reporter used
            // when compiling.
            cx.setErrorReporter(this);
            
            // Set the debugger in the context
            if (context.getDebugController().getDebugging())
            {
                cx.setDebugger(debugger, null);
            }
            
            return cx;
        }
        
        /**
         * Used only for a run's first entry; resuming goes through enterExecutionContext, so the
         * quick stack context is added once per run.
         */
        private Context enterFirstExecutionContext() throws FunctionException
        {
            Context cx = enterExecutionContext(currentScope);
            
            // Add the current stack context when not in debug mode.
            if (!context.getDebugController().getDebugging())
            {
                // When debugging, no stack context is added here; the debugger set on the context
                // is used instead.
                context.getStack().addStackContext(
                        new JavaScriptFunctionStackContextQuick(JavaScriptCompiler.this, itemLocationPath, itemLocationSeperator));
            }
            
            return cx;
        }

        /**
         * Pops each thread-local stack only when it is non-empty, then exits the Rhino context
         * entered for this step.
         */
        private void leaveExecutionContext()
        {
            Context cx = Context.getCurrentContext();
            
            NewStack<FunctionContext> contexts = JavaScriptContextFactory.getExecutionFunctionContexts(cx);
            if (!contexts.isEmpty())
                contexts.pop();
            
            NewStack<ScriptableObject> scopes = JavaScriptContextFactory.getExecutionScopes(cx);
            if (!scopes.isEmpty())
                scopes.pop();
            
            JavaScriptContextFactory.leaveCompileContext();
        }
        
        /**
         * Ends a whole run: leaves the context, then repeatedly removes the stack context returned
         * by getStackContext until the depth is back to startingStackSize. For a run that started
         * at depth 2 and added the quick context, the depth is 3 and the loop removes one entry.
         */
        private void leaveFinalExecutionContext()
        {
            leaveExecutionContext();
            while (context.getStack().getStackContexts().size() > startingStackSize)
            {
                FunctionStackContext stackContext = context.getStack().getStackContext();
                context.getStack().removeStackContext(stackContext);
            }
        }
    }
    
    // Properties
    public synchronized List<ValidateProblem> getValidateProblems()                       { return data.validationProblems == null ?  Collections.<ValidateProblem> emptyList() : data.validationProblems; }
    /**
     * Each getter returns the current snapshot's list, or an immutable empty list in place of
     * null.
     */
    public synchronized List<Function> getDeclaredFunctions()                             { return data.declaredFunctions == null ? Collections.<Function>emptyList() : data.declaredFunctions; }
    public synchronized List<PositionalVariableDeclaration> getDeclaredVariables()        { return data.declaredVariables == null ? Collections.<PositionalVariableDeclaration>emptyList() : data.declaredVariables; }
    public synchronized List<PositionalVariableDeclaration> getVisibleVariables()         { return data.visibleVariables == null ? Collections.<PositionalVariableDeclaration>emptyList() : data.visibleVariables; }
    public synchronized List<PositionalVariableReference> getReferencedVariables()        { return data.referencedVariables == null ? Collections.<PositionalVariableReference>emptyList() : data.referencedVariables; }
    public synchronized List<FunctionRegistrySet> getImports()                            { return data.imports == null ? Collections.<FunctionRegistrySet>emptyList() : data.imports; }
    
    /**
     * The source text, not the compiled form.
     */
    @Override
    public String toString()
    {
        return getValueString();
    }
    
}
