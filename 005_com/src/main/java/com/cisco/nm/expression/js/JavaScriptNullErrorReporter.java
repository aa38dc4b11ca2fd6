package com.cisco.nm.expression.js;

import org.mozilla.javascript.ErrorReporter;
import org.mozilla.javascript.EvaluatorException;

/**
 * Drops errors and warnings, for compiles whose problems are reported by other means.
 */
public class JavaScriptNullErrorReporter implements ErrorReporter
{
    public static final JavaScriptNullErrorReporter nullErrorReporter = new JavaScriptNullErrorReporter();

    public void error(String message, String sourceName, int line, String lineSource, int lineOffset)
    {
    }

    public void warning(String message, String sourceName, int line, String lineSource, int lineOffset)
    {
    }

    public EvaluatorException runtimeError(String message, String sourceName, int line, String lineSource,
            int lineOffset)
    {
        return new EvaluatorException(message, sourceName, line, lineSource, lineOffset);
    }
}
