/*
 * Carries the subject being parsed together with the FunctionContext, and hands out that context's
 * ItemLocationController on request.
 */
package com.cisco.nm.bp.parser.engine.impl;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.location.ItemLocationController;

public class BpParseContext {
    public String subject;
    public FunctionContext functionContext;

    public BpParseContext(String subject, FunctionContext functionContext) {
        this.subject = subject;
        this.functionContext = functionContext;
    }
    
    /**
     * Reads through functionContext on each call, so reassigning the public field changes which
     * controller is returned.
     */
    public ItemLocationController getItemLocationController() {
        return functionContext.getItemLocationController();
    }
}
