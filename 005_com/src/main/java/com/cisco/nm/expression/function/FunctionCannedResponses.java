package com.cisco.nm.expression.function;

import java.util.List;

/**
 * Canned responses to allow function responses to be overriden by framework code
 */

public interface FunctionCannedResponses {

    /**
     * @param framework the framework the responses are for
     * @param command the canned responses to use
     */
    public void setCannedResponses(String framework, List<String> command);
}
