package com.cisco.nm.expression.js.exception;

import com.cisco.nm.util.types.Value;

/**
 * A {@code JavaScriptExitException} is thrown when a JavaScript {@code Exit} function has been called. This indicates
 * that the script should immediately stop executing.
 */
public class JavaScriptExitException extends JavaScriptException
{

    /**
     * The serial version UID for this class.
     */
    private static final long serialVersionUID = -4607190589805227981L;
    /**
     * The value passed to Exit, handed back as the script's result.
     */
    private Value exitValue;

    /**
     * Constructs a new {@code JavaScriptExitException}.
     * 
     * @param exitValue
     *          The exit value.
     */
    public JavaScriptExitException(Value exitValue)
    {
        super("EXITED");
        // The message "EXITED" is fixed; the result travels in exitValue.
        this.exitValue = exitValue;
    }

    /**
     * XDE's return value.
     * 
     * @return The exit value.
     */
    public Value getExitValue()
    {
        return exitValue;
    }
}
