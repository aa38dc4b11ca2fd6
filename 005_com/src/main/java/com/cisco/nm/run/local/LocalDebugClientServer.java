/*
 * Connects a debugger front end to the global debug controller inside one process. Requests from
 * the front end (breakpoints, step operations, variable edits) go straight to the
 * GlobalDebugController singleton. Callbacks (thread start and stop, waiting at a stop, breakpoint
 * acknowledgement) are relayed to the callback set with setCallbackInterface.
 */
package com.cisco.nm.run.local;

import com.cisco.nm.location.ItemLocationStack;
import com.cisco.nm.location.ItemLocationStackVariable;
import com.cisco.nm.run.DebugCallbackInterface;
import com.cisco.nm.run.DebugInterface;
import com.cisco.nm.run.GlobalDebugController;

import java.util.List;

public class LocalDebugClientServer implements DebugInterface, DebugCallbackInterface {

    /**
     * Receives every relayed callback. It must be set before any callback arrives, because the
     * relay methods call it without a null check.
     */
    private DebugCallbackInterface actualCallbackInterface;

    public LocalDebugClientServer() {
    }
    
    public void setCallbackInterface(DebugCallbackInterface callbackInterface) {
        this.actualCallbackInterface = callbackInterface;
    }

    @Override
    public void setDebugBreakpoints(List<String> breakpoints) {
        // Requests reach the controller in this same JVM, with no socket or XML in between.
        GlobalDebugController.instance().setDebugBreakpoints(breakpoints);
    }

    @Override
    public void performDebugOperation(int runId, Operation operation) {
        GlobalDebugController.instance().performDebugOperation(runId, operation);
    }

    @Override
    public void setVariableValue(int runId, ItemLocationStackVariable variable) {
        GlobalDebugController.instance().setVariableValue(runId, variable);
    }

    @Override
    public void threadStarted(int runId, String functionName) {
        actualCallbackInterface.threadStarted(runId, functionName);
    }

    @Override
    public void threadStopped(int runId) {
        actualCallbackInterface.threadStopped(runId);
    }

    @Override
    public void debuggerWaiting(int runId, List<ItemLocationStack> currentStack) {
        actualCallbackInterface.debuggerWaiting(runId, currentStack);
    }

    @Override
    public void setDebugBreakpointsOk() {
        actualCallbackInterface.setDebugBreakpointsOk();
    }

}
