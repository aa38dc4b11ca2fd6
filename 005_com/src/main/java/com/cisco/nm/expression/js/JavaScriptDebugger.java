package com.cisco.nm.expression.js;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.location.ItemLocation;
import com.cisco.nm.location.ItemLocationController;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.debug.DebugFrame;
import org.mozilla.javascript.debug.DebuggableScript;
import org.mozilla.javascript.debug.Debugger;

/**
 * Rhino debugger for a script run under the XDE debugger: each script or function frame is a
 * stack context of the run, and each new line is reported to the run's item location controller,
 * where breakpoints and stepping stop the thread.
 */
public class JavaScriptDebugger implements Debugger
{
    private JavaScriptCompiler compiler;
    private FunctionContext context;
    private ItemLocation itemLocationPath;
    private String itemLocationSeperator;

    public JavaScriptDebugger(JavaScriptCompiler compiler, FunctionContext context, ItemLocation itemLocationPath,
            String itemLocationSeperator)
    {
        this.compiler = compiler;
        this.context = context;
        this.itemLocationPath = itemLocationPath;
        this.itemLocationSeperator = itemLocationSeperator;
    }

    public void handleCompilationDone(Context cx, DebuggableScript fnOrScript, String source)
    {
    }

    public DebugFrame getFrame(Context cx, DebuggableScript fnOrScript)
    {
        return new Frame();
    }

    private class Frame implements DebugFrame
    {
        private JavaScriptFunctionStackContextQuick stackContext =
                new JavaScriptFunctionStackContextQuick(compiler, itemLocationPath, itemLocationSeperator);
        private boolean onStack = false;

        public void onEnter(Context cx, Scriptable activation, Scriptable thisObj, Object[] args)
        {
            stackContext.setScope(activation);
            try
            {
                context.getStack().addStackContext(stackContext);
                onStack = true;
            }
            catch (FunctionException e)
            {
                // The stack is full; the frame is debugged without its own entry
            }
        }

        public void onLineChange(Context cx, int lineNumber)
        {
            stackContext.setLineNumber(lineNumber);
            notifyLocation();
        }

        public void onDebuggerStatement(Context cx)
        {
            notifyLocation();
        }

        private void notifyLocation()
        {
            ItemLocation location = stackContext.getStackName();
            ItemLocationController controller = context.getItemLocationController();
            if (controller.notifyItemLocation(location))
                controller.notifyItemLocationWithInformation(location, new JavaScriptItemLocationInformationProvider(context));
        }

        public void onExceptionThrown(Context cx, Throwable ex)
        {
        }

        public void onExit(Context cx, boolean byThrow, Object resultOrException)
        {
            if (onStack)
            {
                context.getStack().removeStackContext(stackContext);
                onStack = false;
            }
        }
    }
}
