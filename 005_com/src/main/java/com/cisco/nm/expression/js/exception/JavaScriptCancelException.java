package com.cisco.nm.expression.js.exception;

/**
 * A {@code JavaScriptCancelException} is thrown when XDE detects that the evaluation has been cancelled. This indicates
 * that XDE calls should stop gracefully.
 */
public class JavaScriptCancelException extends JavaScriptException
{
    /**
     * The serial version UID for this class.
     */
    private static final long serialVersionUID = -4607190589805227981L;

    /**
     * Constructs a new {@code JavaScriptCancelException}.
     */
    public JavaScriptCancelException()
    {
        // The message "CANCELED" is the only data carried; callers tell this apart by its type.
        super("CANCELED");
    }
}
