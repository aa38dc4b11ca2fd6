package com.cisco.nm.pal.client;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.util.types.Value;

/**
 * Entry point for running PAL actions; the overloads differ in how inputs are passed and whether a
 * String or a Value is returned.
 */
public interface PAL {
    /**
     * Describes a particular capability that the PAL may support. Use with the
     * {@link PALCapabilities} class.
     */
    public enum Capability {

        /** Indicates that CLI output should be recorded for events/traps */
        CONSOLE_EVENTS
    }

    /**
     * Invoke the specified PAL action on a device or other target.
     * 
     * @param target
     *            the target to act upon
     * @param actionName
     *            the action to perform
     * @param palProps
     *            a set of name/value pairs used as inputs for the action
     * @return the result of the action
     * @throws PALException
     *             if an error occurs
     */
    String invokeAction(String target, String actionName, PALProperties palProps) throws PALException;

    /**
     * Same as the String form, but it takes a context for credentials, transactions and debugging
     * and returns the full Value.
     */
    Value invokeAction(String target, String actionName, PALProperties palProps, PALContext palContext)
            throws PALException;

    /**
     * Invoke a PAL action in a particular function context.
     * 
     * @param functionContext
     *            the function context in which the function is being called
     * @param target
     *            the target to act upon
     * @param actionName
     *            the action to perform
     * @param arguments
     *            the arguments for the action
     * @return the result of the action
     * @throws PALException
     *             if an error occurs
     */
    Value invokeAction(FunctionContext functionContext, String target, String actionName, Value... arguments)
            throws PALException;
}
