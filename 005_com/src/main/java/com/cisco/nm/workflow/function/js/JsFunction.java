/*
 * Wraps the main function of a compiled script as a callable Function. callAsync converts each
 * incoming Value to a script object inside a briefly entered compile context and builds a new
 * top-level scope. It then hands the arguments and scope to the compiler, whose callback forwards
 * the result or exception to the caller's callback. The item location is used both for execution
 * and by getItemLocationPath.
 */
package com.cisco.nm.workflow.function.js;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionCallback;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.expression.js.JavaScriptCompiler;
import com.cisco.nm.expression.js.JavaScriptCompilerCallback;
import com.cisco.nm.expression.js.JavaScriptContextFactory;
import com.cisco.nm.expression.js.JavaScriptVariableConversion;
import com.cisco.nm.expression.js.packageimport.XdeImporterTopLevel;
import com.cisco.nm.location.ItemLocation;
import com.cisco.nm.util.types.Value;

import java.util.List;

import org.mozilla.javascript.Context;

public class JsFunction extends Function {
    private ItemLocation itemLocation;
    private JavaScriptCompiler javaScriptCompiler;

    public JsFunction(ItemLocation itemLocation, JavaScriptCompiler javaScriptCompiler,
            String name, String description, String[] paramNames) {
        super(name, description, paramNames, null, new String[] { "noAutoDebug" });
        this.javaScriptCompiler = javaScriptCompiler;
        this.itemLocation = itemLocation;
    }
    
    @Override
    public void callAsync(final FunctionCallback callback, final FunctionContext context, List<Value> parameters) {
        Object []params = new Object[parameters.size()];

        // Declared outside the try so the scope built while the context is entered is still
        // available to executeFunction after the context is left.
        XdeImporterTopLevel jsTopLevelScope = null;
        try {
            // The asObject conversions need an entered context, so one is entered just for them.
            Context cx = JavaScriptContextFactory.enterCompileContext();
            jsTopLevelScope = new XdeImporterTopLevel(getFunctionRegistrySet(), cx, false);
    
            for (int i = 0; i < parameters.size(); ++i) {
                params[i] = JavaScriptVariableConversion.asObject(cx, jsTopLevelScope, parameters.get(i));
            }
        } finally {
            // Runs even if scope creation or a conversion throws, so the entered context is always
            // left; that exception then propagates and executeFunction is never reached.
            JavaScriptContextFactory.leaveCompileContext();
        }

        // The callbacks report JsFunction.this rather than the anonymous class, so callers see
        // this function as the source; "main" names the script function that is invoked.
        javaScriptCompiler.executeFunction(new JavaScriptCompilerCallback () {
            public void executeExpressionResult(Value result) {
                callback.functionResult(context, JsFunction.this, result);
            }

            public void executeExpressionException(FunctionException ex) {
                callback.functionException(context, JsFunction.this, ex);
            }
        }, jsTopLevelScope, context,
        itemLocation, "@", "main",
        params);
    }

    @Override
    public String getItemLocationPath() {
        return itemLocation.getItemLocationPath();
    }
}
