/*
 * Receives the outcome of one script run: a converted result or a FunctionException.
 */
package com.cisco.nm.expression.js;

import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

public interface JavaScriptCompilerCallback
{
    void executeExpressionResult(Value result);
    void executeExpressionException(FunctionException ex);
}
