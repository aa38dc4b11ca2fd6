/*
 * Commands a debugger client issues: replace the whole breakpoint set, send a resume, suspend or
 * step command to one run, or queue a variable change for one run, both keyed by run id.
 */
package com.cisco.nm.run;

import com.cisco.nm.location.ItemLocationStackVariable;

import java.util.List;

/**
 * Base interface for controlling the debugger: breakpoints, stepping and variable changes.
 *
 */
public interface DebugInterface {
    public enum Operation {
        DEBUG_OPERATION_RESUME,
        DEBUG_OPERATION_SUSPEND,
        DEBUG_OPERATION_STEP_INTO,
        DEBUG_OPERATION_STEP_RETURN,
        DEBUG_OPERATION_STEP_OVER,
    };

    public void setDebugBreakpoints(List<String> breakpoints);

    public void performDebugOperation(int runId, Operation operation);

    public void setVariableValue(int runId, ItemLocationStackVariable value);
}
