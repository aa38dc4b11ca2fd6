package com.cisco.nm.run;

import com.cisco.nm.location.ItemLocation;
import com.cisco.nm.location.ItemLocationCallback;
import com.cisco.nm.location.ItemLocationInformationProvider;
import com.cisco.nm.location.ItemLocationStack;
import com.cisco.nm.location.ItemLocationStackVariable;

import java.util.ArrayList;
import java.util.List;

/**
 * Per-run debug controller that pauses execution at breakpoints and handles stepping.
 */

public class DebugController implements ItemLocationCallback {
    private enum DebugMode {
        DEBUG_RUNNING,
        DEBUG_STEPPING_OVER,
        DEBUG_STEPPING_INTO,
        DEBUG_STEPPING_RETURN,
        DEBUG_PAUSED,
    }

    private Integer runId = null;
    private Boolean syncObject = new Boolean(false);
    private volatile DebugMode debugState = DebugMode.DEBUG_RUNNING;
    private List<ItemLocationStack> debugStack = new ArrayList<ItemLocationStack>();
    private ItemLocationStackVariable setVariableValue = null;
    private CancelController cancelController = null;
    /**
     * Shared by all instances; the synchronized getter hands out increasing numbers starting at 1.
     */
    private static int debugFrame = 0;

    public static synchronized int getDebugFrame() {
        debugFrame++;
        return debugFrame;
    }

    public boolean getCanceled() {
        return cancelController.getCanceled();
    }

    public void setCanceled(boolean canceled) {
        cancelController.setCanceled(canceled);
    }

    public void setCancelController(CancelController cancelController) {
        this.cancelController = cancelController;
    }

    public void startDebugging(int runId, String functionName) {
        this.runId = runId;
        GlobalDebugController.instance().registerDebugController(runId, functionName, this);
    }

    public void stopDebugging() {
        if (!getDebugging())
            return;

        GlobalDebugController.instance().deregisterDebugController(runId);
    }

    public boolean getDebugging() {
        return (runId != null);
    }

    public boolean getSteppingInto() {
        return debugState == DebugMode.DEBUG_STEPPING_INTO;
    }

    public boolean itemLocation(ItemLocation location) {
        return getDebugging();
    }

    public void itemLocationWithInformation(ItemLocation location, ItemLocationInformationProvider informationProvider) {
        checkBreakpoint(location, informationProvider);
    }

    /**
     * Runs on the executing thread and blocks it while paused. Stepping modes are set from another
     * thread through performDebugOperation.
     */
    private void checkBreakpoint(ItemLocation location, ItemLocationInformationProvider informationProvider) {
        if (!getDebugging())
            return;

        String locationId = location.getItemLocationPath();
        boolean breakpoint = GlobalDebugController.instance().isBreakpointEnabled(locationId);

        // If there was a breakpoint then we need to pause, that's easy
        if (breakpoint) {
            debugState = DebugMode.DEBUG_PAUSED;
        } else {
            // No breakpoint, let's see if we need to take action based on the current action
            // For instance if we are stepping in to we need to pause on the next item
            switch (debugState) {
                case DEBUG_STEPPING_INTO:
                    debugState = DebugMode.DEBUG_PAUSED;
                    break;

                case DEBUG_STEPPING_OVER:
                    // Found the next instruction in the current function or higher
                    // Need to pause for step over
                    List<ItemLocationStack> newDebugStack = informationProvider.getCurrentStack(false);
                    int newSize = newDebugStack.size();

                    synchronized (syncObject) {
                        int currentSize = debugStack.size();
                        if (newSize < currentSize) {
                            // If the stack is less than current we've stepped over by exiting a function
                            debugState = DebugMode.DEBUG_PAUSED;
                        } else if (newSize == currentSize && newSize >= 1) {
                            // If the names in the stack are the same
                            // This is the case where the function name is different
                            // but the implementation is the same (think recursive
                            // iterations)
                            boolean same = true;
                            // Index 0 is skipped, so only the caller frames must match; the
                            // innermost frame may differ, as in recursion.
                            for (int i = 1; i < newSize; ++i) {
                                if (!(newDebugStack.get(i).name.equals(debugStack.get(i).name))) {
                                    same = false;
                                    break;
                                }
                            }
                            if (same) {
                                debugState = DebugMode.DEBUG_PAUSED;
                            }
                        }
                    }
                    break;

                case DEBUG_STEPPING_RETURN:
                    // Found the next instruction after a function or code block has been exited
                    List<ItemLocationStack> newDebugStack2 = informationProvider.getCurrentStack(false);
                    int newSize2 = newDebugStack2.size();

                    synchronized (syncObject) {
                        int currentSize2 = debugStack.size();
                        // Step return pauses only once the stack is shallower than it was at the
                        // last pause.
                        if (newSize2 < currentSize2)
                            debugState = DebugMode.DEBUG_PAUSED;
                    }
                    break;
            }
        }

        if (debugState == DebugMode.DEBUG_PAUSED) {
            // Must stop on this instruction
            List<ItemLocationStack> debugStack = informationProvider.getCurrentStack(true);

            synchronized (syncObject) {
                this.debugStack = debugStack;
            }

            GlobalDebugController.instance().debuggerWaiting(runId, debugStack);
            // Polls every 100 ms until another thread changes the state. A pending variable change
            // is applied here, on the paused thread.
            while (true) {
                if (debugState != DebugMode.DEBUG_PAUSED) {
                    return;
                }

                try {
                    Thread.sleep(100);
                } catch (Exception ex) {
                }

                synchronized (syncObject) {
                    if (setVariableValue != null) {
                        informationProvider.setVariable(setVariableValue);
                        setVariableValue = null;
                    }
                }

                // If no one is attached, just resume debugging
                if (!GlobalDebugController.instance().isDebuggerAttached()) {
                    debugState = DebugMode.DEBUG_RUNNING;
                    runId = null;
                }

                // Cancellation leaves the wait but keeps the paused state.
                if (getCanceled()) {
                    break;
                }
            }
        }
    }

    public void performDebugOperation(DebugInterface.Operation operation) {
        switch (operation) {
            case DEBUG_OPERATION_RESUME:
                debugState = DebugMode.DEBUG_RUNNING;
                break;

            case DEBUG_OPERATION_SUSPEND:
                debugState = DebugMode.DEBUG_PAUSED;
                break;

            case DEBUG_OPERATION_STEP_INTO:
                debugState = DebugMode.DEBUG_STEPPING_INTO;
                break;

            case DEBUG_OPERATION_STEP_OVER:
                debugState = DebugMode.DEBUG_STEPPING_OVER;
                break;

            case DEBUG_OPERATION_STEP_RETURN:
                debugState = DebugMode.DEBUG_STEPPING_RETURN;
                break;
        }
    }

    public void setVariableValue(ItemLocationStackVariable value) {
        synchronized (syncObject) {
            setVariableValue = value;
        }
    }
}
