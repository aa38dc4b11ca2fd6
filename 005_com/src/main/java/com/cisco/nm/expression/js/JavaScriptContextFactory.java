/*
 * Configures the Rhino contexts used for compiling and running scripts and gives code running
 * inside a script access to the FunctionContext and scope of the run in progress. The static block
 * installs this factory as Rhino's global one, so enterCompileContext, which goes through
 * ContextFactory.getGlobal, gets contexts built by makeContext here. Executors push and pop a
 * FunctionContext and a scope on per-thread stacks around each entry, and observeInstructionCount
 * reads the top FunctionContext to stop a canceled script by throwing JavaScriptCancelException.
 */
package com.cisco.nm.expression.js;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.js.exception.JavaScriptCancelException;
import com.cisco.nm.util.collections.NewStack;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.ContextFactory;
import org.mozilla.javascript.ScriptableObject;

public class JavaScriptContextFactory extends ContextFactory
{
    /**
     * One stack per thread, created empty on first use; runs nested on the same thread stack their
     * entries on top of each other.
     */
    static ThreadLocal<NewStack<FunctionContext>> contexts;
    static ThreadLocal<NewStack<ScriptableObject>> scopes;
    
    static
    {
        ContextFactory.initGlobal(new JavaScriptContextFactory());

        // Setup execution context thread locals
        contexts = new ThreadLocal<NewStack<FunctionContext>>()
        {
            @Override
            protected NewStack<FunctionContext> initialValue()
            {
                return new NewStack<FunctionContext>();
            }
        };

        scopes = new ThreadLocal<NewStack<ScriptableObject>>()
        {
            @Override
            protected NewStack<ScriptableObject> initialValue()
            {
                return new NewStack<ScriptableObject>();
            }
        };
    }
    
    /* Executing context, only valid when called from inside the JavaScript stack */
    public static FunctionContext getExecutionFunctionContext(Context cx)
    {
        // Null when nothing is pushed, as during compilation or outside any run.
        NewStack<FunctionContext> contexts = getExecutionFunctionContexts(cx);
        if (contexts.isEmpty())
        {
            return null;
        }
        
        return contexts.peek();
    }
    
    /**
     * The Context argument is not consulted; the stack belongs to the calling thread.
     */
    public static NewStack<FunctionContext> getExecutionFunctionContexts(Context cx)
    {
        return contexts.get();
    }
    
    public static ScriptableObject getExecutionScope(Context cx)
    {
        NewStack<ScriptableObject> scopes = getExecutionScopes(cx);
        if (scopes.isEmpty())
        {
            return null;
        }
        
        return scopes.peek();
    }
    
    public static NewStack<ScriptableObject> getExecutionScopes(Context cx)
    {
        return scopes.get();
    }
    
    /**
     * Enters, or re-enters, a context on the current thread, and each call needs one
     * leaveCompileContext. Optimization level -1 selects Rhino's interpreter, which continuation
     * capture and resumption require, and debug information is generated for the debugger.
     */
    public static Context enterCompileContext()
    {
        ContextFactory cxf = ContextFactory.getGlobal();
        Context cx = cxf.enterContext();
        cx.setLanguageVersion(Context.VERSION_1_7);
        cx.setGeneratingDebug(true);
        cx.setOptimizationLevel(-1);
        
        return cx;
    }
    
    public static void leaveCompileContext()
    {
        Context.exit();
    }
    
    // Override to enable addition of custom JavaScript features
    @Override
    public boolean hasFeature(Context cx, int featureIndex)
    {
        // Strict mode is forced on; every other feature keeps Rhino's default.
        switch (featureIndex)
        {
            case Context.FEATURE_STRICT_MODE:
            {
                return true;
            }
            default:
            {
                return super.hasFeature(cx, featureIndex);
            }
        }
    }

    // Override the basics of this context
    @Override
    protected Context makeContext()
    {
        Context cx = super.makeContext();
        // With a threshold of 10000, Rhino calls observeInstructionCount after about every 10000
        // interpreted instructions, which bounds how long a canceled script keeps running.
        cx.setInstructionObserverThreshold(10000);
        
        return cx;
    }
    
    @Override
    protected void observeInstructionCount(Context cx, int instructionCount)
    {
        // Outside a run the stack is empty and nothing is checked; the executor turns the thrown
        // cancel into a "CANCELED" result.
        FunctionContext context = getExecutionFunctionContext(cx);
        if (context != null && context.getCancelController().getCanceled())
        {
            throw new JavaScriptCancelException();
        }
    }
}
