/*
 * Provides one shared progress listener that ignores every report it receives.
 */
package com.cisco.nm.expression.function;

public class NullFunctionProgress implements FunctionProgress {
    
    public static final NullFunctionProgress instance = new NullFunctionProgress();
    
    /**
     * Reports are dropped.
     */
    public void progressFunctionReport(FunctionContext context, FunctionReport functionReport) {
    }
}
