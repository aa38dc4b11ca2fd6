package com.cisco.nm.pal.cli.runner.client;

import com.cisco.nm.pal.handler.HandlerException;
import com.cisco.nm.util.types.Value;

/**
 * This is the callback for the user class
 */
public interface SessionRunnerInterfaceCallback {
    /**
     * Called when everything went okay.
     * @param value the value to return to the requestor!
     */
    public void sessionRunnerCallbackResult(Value value);

    /**
     * Called if an HandlerException of some sort was thrown during the operation
     * @param ex the exception that was thrown
     */
    public void sessionRunnerCallbackException(HandlerException ex);
}
