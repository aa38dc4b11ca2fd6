package com.cisco.nm.expression.js;

import org.mozilla.javascript.ErrorReporter;
import org.mozilla.javascript.EvaluatorException;

/**
 * Collects the errors reported while a script runs into one message; warnings are dropped.
 */
public class JavaScriptStringErrorReporter implements ErrorReporter
{
    private StringBuilder exceptionMessage = new StringBuilder();

    public void error(String message, String sourceName, int line, String lineSource, int lineOffset)
    {
        exceptionMessage.append(" line ").append(line).append(": ").append(message);
    }

    public void warning(String message, String sourceName, int line, String lineSource, int lineOffset)
    {
    }

    public EvaluatorException runtimeError(String message, String sourceName, int line, String lineSource,
            int lineOffset)
    {
        return new EvaluatorException(message, sourceName, line, lineSource, lineOffset);
    }

    /**
     * @return the errors reported so far, or "" if there were none
     */
    public String getExceptionMessage()
    {
        return exceptionMessage.toString();
    }
}
