package com.cisco.nm.expression.js.packageimport;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionCallback;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.expression.function.FunctionRunner;
import com.cisco.nm.expression.function.FunctionSignature;
import com.cisco.nm.expression.function.FunctionStackContext;
import com.cisco.nm.expression.js.JavaScriptCompilerFuture;
import com.cisco.nm.expression.js.JavaScriptCompilerFutureCallback;
import com.cisco.nm.expression.js.JavaScriptContextFactory;
import com.cisco.nm.expression.js.JavaScriptFunctionStackContextQuick;
import com.cisco.nm.expression.js.JavaScriptItemLocationInformationProvider;
import com.cisco.nm.expression.js.JavaScriptVariableConversion;
import com.cisco.nm.expression.js.exception.JavaScriptCancelException;
import com.cisco.nm.expression.js.exception.JavaScriptExitException;
import com.cisco.nm.location.ItemLocation;
import com.cisco.nm.location.StaticItemLocation;
import com.cisco.nm.pal.run.PALLogger;
import com.cisco.nm.util.types.Value;

import java.util.ArrayList;
import java.util.List;

import org.mozilla.javascript.BaseFunction;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.ContextFactory;
import org.mozilla.javascript.ContinuationPending;
import org.mozilla.javascript.EvaluatorException;
import org.mozilla.javascript.RhinoException;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.WrappedException;

/**
 * XDE function object, to allow XDE functions to be called directly from JavaScript.
 * 
 */
public class JavaScriptXdeFunctionObject
    extends BaseFunction
{

    static final long serialVersionUID = -5332312784643935019L;

    /**
     * Utility object class to be a monitor for synchronization and provides
     * the context to use for different callbacks and future retrieval
     */
    private class JavaScriptXdeFunctionObjectContext
        implements FunctionCallback, JavaScriptCompilerFuture
    {
        /**
         * gotResult and finalResult are written by the function runner's callback and read under
         * this object's monitor.
         */
        private boolean gotResult = false;
        private Object finalResult;
        private FunctionContext functionContext;
        private JavaScriptCompilerFutureCallback futureCallback;

        private JavaScriptXdeFunctionObjectContext(FunctionContext functionContext)
        {
            this.functionContext = functionContext;
        }

        //note this is covered for Rhino via an exception, so you can't directly call it
        private Value call(Context cx, Function function, List<Value> parameters)
        throws FunctionException
        {
            // The Rhino context is left while the XDE function starts, then re-entered before
            // checking for a result.
            Context.exit();

            FunctionRunner.runFunctionAsync(this, function, functionContext, parameters);

            ContextFactory cxf = ContextFactory.getGlobal();
            cxf.enterContext(cx);

            synchronized(this)
            {
                // If the async function hasn't finished, the script is suspended; this object is
                // the continuation state and later supplies the result through getFutureResult.
                if(!gotResult) // result not available yet, suspend via a continuation
                {
                    ContinuationPending pending = cx.captureContinuation();
                    pending.setApplicationState(this);
                    throw pending;
                }
                else
                {
                    // finalResult will be Value or FunctionException
                    if(finalResult instanceof Value)
                    {
                        // A result that arrived before the check is returned directly, without
                        // suspending.
                        return (Value)finalResult;
                    }
                    else if(finalResult instanceof FunctionException)
                    {
                        throw (FunctionException)finalResult;
                    }
                    //should never get here, but for safety
                    throw new FunctionException("xde.fn.CallFailed", "Unexpected return type");
                }
            }
        }

        //FunctionCallback: return the value for here
        @Override
        public void functionResult(FunctionContext functionContext, Function function, Value result)
        {
            synchronized(this)
            {
                gotResult = true;
                finalResult = result;
                // If a callback is already registered, a suspended script is resumed as soon as
                // the result arrives.
                if(futureCallback != null)
                {
                    futureCallback.futureCallback(this);
                }
            }
        }

        //FunctionCallback: return the exception here
        @Override
        public void functionException(FunctionContext functionContext, Function function, FunctionException fe)
        {
            synchronized(this)
            {
                gotResult = true;
                finalResult = fe;
                if(futureCallback != null)
                {
                    futureCallback.futureCallback(this);
                }
            }
        }

        //JavaScriptCompilerFuture
        @Override
        public void setCallback(JavaScriptCompilerFutureCallback callback)
        {
            synchronized(this)
            {
                futureCallback = callback;
                // A result that arrived before the callback was set is delivered at once, so no
                // result is lost in either order.
                if(gotResult)
                {
                    futureCallback.futureCallback(this);
                }
            }
        }

        //JavaScriptCompilerFuture
        @Override
        public Object getFutureResult(Context cx, Scriptable scope)
        {
            // Called on resume; a result is converted like a direct return, and any failure is
            // returned rather than thrown.
            if(finalResult instanceof Value)
            {
                try
                {
                    Object result = processResult(cx, scope, functionContext, (Value)finalResult);
                    return result;
                }
                catch(FunctionException fe)
                {
                    return processException(functionContext, fe);
                }
            }
            else if(finalResult instanceof FunctionException)
            {
                return processException(functionContext, (FunctionException)finalResult);
            }
            return processException(functionContext,
                new FunctionException("xde.fn.CallFailed", "Invalid return type"));
        }
    }

    /**
     * All the XDE functions that match the short name.
     */
    private List<Function> xdeFunctions;

    /**
     * The short name
     */
    private String shortFunctionName;

    /**
     * The long name
     */
    private String longFunctionName;

    /**
     * Constructs a new {@code JavaScriptXdeFunctionObject}, a {@code BaseFunction} wrapper around XDE functions to
     * allow them to be called directly from JavaScript.
     * 
     * @param longFunctionName
     *          The name of the XDE function.
     * @param shortFunctionName
     *          the short name of the function
     * @param xdeFunctions
     *          The list of functions that match the short name.
     * @param scope
     *          The parent scope.
     */
    public JavaScriptXdeFunctionObject(String longFunctionName,
                                       String shortFunctionName,
                                       List<Function> xdeFunctions,
                                       Scriptable scope)
    {
        this.xdeFunctions = xdeFunctions;
        this.shortFunctionName = shortFunctionName;
        this.longFunctionName = longFunctionName;
        ScriptRuntime.setFunctionProtoAndParent(this, scope);
    }

    /**
     * Returns the short name of the XDE function.
     * 
     * @return The short name of the XDE function.
     */
    @Override
    public String getFunctionName()
    {
        return shortFunctionName;
    }

    /**
     * Function implementation. Calls the actual XDE function.
     * 
     * @param cx
     *          The matching context.
     * @param scope
     *          The matching scope.
     * @param thisObj
     *          The "this object" for the function call. It is accepted but not used.
     * @param args
     *          The parameters to the function. These are stored as an array of objects.
     * @return The result of the function call.
     */
    @Override
    public Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
    {
        FunctionContext xdeFunctionContextObject = JavaScriptContextFactory.getExecutionFunctionContext(cx);
        if(xdeFunctionContextObject == null)
        {
            // Without an XDE function context the call can't run, so it fails as a script
            // evaluation error.
            throw new EvaluatorException("Failed to find XDE Function Context when executing js function "
                                         + getFunctionName() + "/" + args.length);
        }
        final FunctionContext functionContext = xdeFunctionContextObject;

        //if it's cancelled, it's cancelled.  should have been thrown the first time and this is to make sure it doesn't continue
        if(functionContext.getCancelController().getCanceled())
        {
            //this should be caught by the Rhino engine catches for this and exit the code gracefully
            throw new JavaScriptCancelException();
        }

        //convert Java objects to value objects
        List<Value> parameters = new ArrayList<Value>();
        for(Object arg:args)
        {
            Value value = JavaScriptVariableConversion.asValue(arg);
            parameters.add(value);
        }

        //find the function matching the number of arguments
        Function xdeFunction = null;
        try
        {
            // Overloads are chosen only by argument count; the first match in xdeFunctions wins.
            FunctionSignature functionSignature = new FunctionSignature(longFunctionName, args.length);

            for(Function function:xdeFunctions)
            {
                if(functionSignature.matchedBy(function))
                {
                    xdeFunction = function;
                    break;
                }
            }

            if(xdeFunction == null)
            {
                throw new FunctionException("xde.builtin.WrongNumberOfParameters", "Incorrect parameter size");
            }
        }
        catch(Throwable throwable)
        {
            // processException always returns an exception
            throw processException(functionContext, throwable);
        }

        JavaScriptXdeFunctionObjectContext context = new JavaScriptXdeFunctionObjectContext(functionContext);

        try
        {
            Value resultValue = context.call(cx, xdeFunction, parameters);
            return processResult(cx, scope, functionContext, resultValue);
        }
        catch(ContinuationPending continuation)
        {
            // Rethrown before the FunctionException handler so a suspension is never reported as
            // an error.
            throw continuation; // this should never get caught below
        }
        catch(FunctionException fe)
        {
            // processException always returns an exception
            throw processException(functionContext, fe);
        }
    }

    private static Object processResult(Context cx, Scriptable scope, FunctionContext functionContext, Value resultValue)
        throws FunctionException
    {
        // Exit takes priority over cancellation and carries the result value out of the script.
        if(functionContext.getExited())
        {
            throw new JavaScriptExitException(resultValue);
        }
        //results still good, but if the user cancelled, stop here
        if(functionContext.getCancelController().getCanceled())
        {
            //this should be caught by the Rhino engine catches for this and exit the code gracefully
            throw new JavaScriptCancelException();
        }

        Object result = JavaScriptVariableConversion.asObject(cx, scope, resultValue);
        return result;
    }

    private static RuntimeException processException(FunctionContext functionContext, Throwable th)
    {
        // Rhino exceptions are returned unchanged so they keep their own script location.
        if(th instanceof RhinoException)
        {
            // just rethrow the RhinoEx
            return (RhinoException)th;
        }
        else
        {
            FunctionException fe;
            if(th instanceof FunctionException)
            {
                fe = (FunctionException)th;
            }
            else
            {
                //an unexpected Java exception escaped from the XDE function
                PALLogger.logger.warn("Evaluation of expression resulted in Java exception being thrown.", th);
                //convert it to a FunctionException
                fe = new FunctionException("xde.fn.CallFailed", th.getClass().getName() + ":" + th.getMessage(), th);
            }

            // The stack is attached only once, so an exception passing through nested calls keeps
            // the innermost location.
            if(fe.getCustomExceptionStack() == null)
            {
                //decorate the JavaScriptFunctionStackContext with the line numbers if necessary
                if(Context.getCurrentContext() != null)
                {
                    // A WrappedException built while a context is active records the current
                    // script line, which is copied to the JS stack context.
                    WrappedException we = new WrappedException(fe);
                    FunctionStackContext stackContext = functionContext.getStack().getStackContext();
                    if(stackContext instanceof JavaScriptFunctionStackContextQuick)
                    {
                        JavaScriptFunctionStackContextQuick jsStackContext =
                            (JavaScriptFunctionStackContextQuick)stackContext;
                        jsStackContext.setLineNumber(we.lineNumber());
                    }
                }

                fe.setCustomExceptionStack(functionContext);
            }

            //create the item location information provider to associate the stack with the thrown exception.
            JavaScriptItemLocationInformationProvider informationProvider =
                new JavaScriptItemLocationInformationProvider(functionContext);
            //create the item location
            ItemLocation feItemLocation = new StaticItemLocation(fe.getName());
            //notify the item location controller
            if(functionContext.getItemLocationController().notifyItemLocation(feItemLocation))
            {
                functionContext.getItemLocationController().notifyItemLocationWithInformation(feItemLocation,
                    informationProvider);
            }

            // Always returns a RuntimeException for the caller to throw, never null.
            return Context.throwAsScriptRuntimeEx(fe);
        }
    }

    @Override
    public Scriptable createObject(Context cx, Scriptable scope)
    {
        // Returning null means "new" on this function creates no object.
        return null;
    }
}
