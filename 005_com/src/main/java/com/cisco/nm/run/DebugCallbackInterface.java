package com.cisco.nm.run;

import com.cisco.nm.location.ItemLocationStack;

import java.util.List;

/**
 * Callback interface for notifying the debug client when events occur
 */
public interface DebugCallbackInterface {
    /**
     * Sent when a run registers for debugging; runId identifies the run in later calls.
     */
    public void threadStarted(int runId, String functionName);

    public void threadStopped(int runId);

    /**
     * Sent when a run pauses, with the stack captured at the pause point.
     */
    public void debuggerWaiting(int runId, List<ItemLocationStack> currentStack);

    public void setDebugBreakpointsOk();
}
