/*
 * Suspension token a script hands to Rhino; the executor registers for completion, then resumes
 * with getFutureResult.
 */
package com.cisco.nm.expression.js;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;

public interface JavaScriptCompilerFuture
{
    void setCallback(JavaScriptCompilerFutureCallback callback);
    Object getFutureResult(Context cx, Scriptable scope);
}
