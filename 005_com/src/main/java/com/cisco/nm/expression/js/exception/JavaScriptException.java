package com.cisco.nm.expression.js.exception;

/**
 * A {@code JavaScriptException} is the common base for errors that stop JavaScript evaluation. It extends
 * {@code Error} rather than {@code RuntimeException}.
 * 
 */
public abstract class JavaScriptException extends Error
{
    /**
     * The serial version UID for this class.
     */
    private static final long serialVersionUID = 2076292138644658710L;

    /**
     * Constructs a new {@code JavaScriptException} with a short descriptive message.
     * 
     * @param message
     *          A short description of the exception.
     */
    public JavaScriptException(String message)
    {
        // Because this extends Error, catch blocks for Exception or RuntimeException do not stop
        // it unwinding the script.
        super(message);
    }
}
