package com.cisco.nm.pal.customhandler;

import static com.cisco.nm.pal.handler.HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR;

import com.cisco.nm.pal.handler.ConfigureContext;
import com.cisco.nm.pal.handler.HandlerAsync;
import com.cisco.nm.pal.handler.HandlerCallback;
import com.cisco.nm.pal.handler.HandlerContext;
import com.cisco.nm.pal.handler.HandlerException;
import com.cisco.nm.pal.handler.HandlerProperties;
import com.cisco.nm.pal.handler.HandlerPropertyDescriptor;
import com.cisco.nm.pal.run.ThreadLocalUtils;
import com.cisco.nm.resource.ValidateProblem;

/**
 *  The special handler to handle the case of pal work item is in error state due to validation errors
 *  The execution of a pal work item in this state does nothing except to throw a HandlerException.
 *
 */
public class ValidateProblemHandler implements HandlerAsync {

    private String msg;

    public ValidateProblemHandler(ValidateProblem problem){
        // The message is captured at construction, so later changes to the problem are not
        // reflected.
        msg = problem.getFullMessage();
    }

    @Override
    public HandlerPropertyDescriptor[] getPropertyDescriptors() {
        // Returns null rather than an empty array, since this handler takes no properties.
        return null;
    }

    @Override
    public void configure(ClassLoader loader, ConfigureContext configureContext)
            throws HandlerException {
    }

    /**
     * The synchronous path does nothing; the error is only raised through handleAsync.
     */
    @Override
    public void handle(ThreadLocalUtils utils, HandlerContext handlerContext,
            HandlerProperties handlerProperties) throws HandlerException {
    }

    @Override
    public void handleAsync(HandlerCallback callback, ThreadLocalUtils utils,
            HandlerContext handlerContext, HandlerProperties handlerProperties) {
        HandlerException ex = new HandlerException(ERROR_HANDLER_ERROR, "Handler could not be executed due to compilation errors : " + msg);
        // Reported through the callback instead of being thrown, as the async contract requires.
        callback.handlerException(handlerContext, this, ex);
    }
}
