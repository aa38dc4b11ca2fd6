/*
 * Declares a single variable through its one descriptor and does no work when configured or run.
 * Its only effect comes from the descriptor it returns.
 */
package com.cisco.nm.pal.customhandler;

import com.cisco.nm.pal.handler.ConfigureContext;
import com.cisco.nm.pal.handler.Handler;
import com.cisco.nm.pal.handler.HandlerContext;
import com.cisco.nm.pal.handler.HandlerException;
import com.cisco.nm.pal.handler.HandlerProperties;
import com.cisco.nm.pal.handler.HandlerPropertyDescriptor;
import com.cisco.nm.pal.handler.HandlerPropertyDescriptorString;
import com.cisco.nm.pal.handler.HandlerPropertyDescriptorString.StringType;
import com.cisco.nm.pal.run.ThreadLocalUtils;

/**
 * A handler that does nothing except declare a variable to be resolved
 *
 */
public class ResolveVariableHandler implements Handler {

    public static final String VARIABLE_NAME = "variable_name";

    @Override
    public HandlerPropertyDescriptor[] getPropertyDescriptors() {
        // The string property is of type `VariableDeclaration`, with `HandlerProperties.OUTPUTS`
        // as its default.
        return new HandlerPropertyDescriptor[] {
                new HandlerPropertyDescriptorString(VARIABLE_NAME, StringType.VariableDeclaration, HandlerProperties.OUTPUTS)
        };
    }

    /**
     * Empty: there is nothing to configure.
     */
    @Override
    public void configure(ClassLoader loader, ConfigureContext configureContext) throws HandlerException {
    }

    /**
     * Empty: running the handler produces no output and changes no state.
     */
    @Override
    public void handle(ThreadLocalUtils utils, HandlerContext handlerContext,
            HandlerProperties handlerProperties) throws HandlerException {
    }

}
