/*
 * Implements system.hook, which takes exactly one pass-through argument. When the context's
 * external function is a HookAwareExternalFunction, hookFunctionCall is invoked under the extended
 * context classloader and the argument itself is returned as the result. Any other external
 * function takes the ordinary external-function path in AbstractExternalFunction, which returns
 * that function's own result. Failures are reported through the callback.
 */
package com.cisco.nm.expression.function.system.system;

import com.cisco.nm.expression.function.FunctionCallback;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.expression.function.FunctionExternalFunction;
import com.cisco.nm.expression.function.HookAwareExternalFunction;
import com.cisco.nm.extensionclasses.ExtensionClasses;
import com.cisco.nm.util.types.Value;

import java.util.List;

public class HookFunction extends AbstractExternalFunction {

    public HookFunction() {
        super("system.hook", "Invoke an external function via a callback to the xDE client.<br>"
				+ "Only one argument may be passed in and this argument is also returned as the result.<br>"
				+ "The result of external function is ignored, however it may still throw a function exception.",
                new String[] { "passThroughArg" });
    }

    @Override
	public void callAsync(FunctionCallback callback, FunctionContext context, List<Value> parameters) {
           // A wrong count is reported through the callback and nothing else runs; the external
           // function is never consulted.
           if (parameters.size() != 1) {
               callback.functionException(context, this,
                       new FunctionException("xde.builtin.WrongNumberOfParameters",
                               "Incorrect number of parameters"));
           } else {
               FunctionExternalFunction externalFunction = context.getExternalFunction();
               // Only hook-aware external functions take this path. Otherwise the call falls
               // through to super.callAsync, where the result is the external function's return
               // value rather than the argument.
               if (externalFunction instanceof HookAwareExternalFunction) {
                   // be sure to set the context classloader when this is called...
                   ClassLoader previousContextClassLoader = null;
                   try {
                       previousContextClassLoader = Thread.currentThread().getContextClassLoader();

                       // The loader is built from the external function's own classloader, as in
                       // AbstractExternalFunction.callAsync.
                       ClassLoader extendedClassLoader = ExtensionClasses.getInstance().getClassLoader(
                           externalFunction.getClass().getClassLoader());
                       Thread.currentThread().setContextClassLoader(extendedClassLoader);

                        ((HookAwareExternalFunction) externalFunction).hookFunctionCall(context, parameters.get(0));
                    } catch (FunctionException e) {
                        // A FunctionException from the hook is passed on as is. The return skips
                        // the pass-through result below.
                        callback.functionException(context, this, e);
                        return;
                   } catch (Exception e) {
                       // Other exceptions are wrapped with the CallFailed code, whereas the base
                       // class uses an empty code. The cause's message is appended directly after
                       // the fixed text.
                       callback.functionException(context, this, new FunctionException("xde.fn.CallFailed",
                               "Exception thrown while running external function" + e.getMessage()));
                       return;
                   } finally {
                       // The loader is restored before the pass-through result is delivered, so
                       // the callback runs under the thread's original loader.
                       Thread.currentThread().setContextClassLoader(previousContextClassLoader);
                   }

                   // The hook's result is ignored; the argument is passed through.
                   callback.functionResult(context, this, parameters.get(0));
               } else {
                   // Not a hooked external function, just pass through...
                   super.callAsync(callback, context, parameters);
               }
           }
	}
}
