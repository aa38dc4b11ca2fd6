/*
 * Process-wide hub between per-run debug controllers and a single attached debugger client. Runs
 * register under their run id; client commands such as step, resume or variable change are routed
 * to the matching controller, and run events such as start, stop and waiting are forwarded to the
 * client if one is attached. The controller map's lock guards both the map and the client
 * reference, while the breakpoint set has its own lock, so breakpoint checks on running threads do
 * not wait on client traffic. At most one client, remote or local, is attached at a time.
 */
package com.cisco.nm.run;

import com.cisco.nm.location.ItemLocationStack;
import com.cisco.nm.location.ItemLocationStackVariable;
import com.cisco.nm.run.local.LocalDebugClientServer;
import com.cisco.nm.run.mgmt.RemoteDebugMgmt;
import com.cisco.nm.run.remote.RemoteDebugServer;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GlobalDebugController implements DebugInterface, DebugCallbackInterface {
    /**
     * Created eagerly when the class loads; instance() just returns it.
     */
    private static GlobalDebugController instance = new GlobalDebugController();

    public static GlobalDebugController instance() {
        return instance;
    }

    private HashMap<Integer, DebugController> debugControllers = new HashMap<Integer, DebugController>();
    private Set<String> breakpoints = new HashSet<String>();

    private DebugCallbackInterface callbackInterface;

    /**
     * Attaches a remote server only when remote debugging is enabled in the management settings;
     * otherwise it returns with no client attached. The check and assignment happen under the
     * lock, but the wait for the first connection happens outside it, so other threads can still
     * use this controller while this one blocks.
     */
    public void startRemoteDebugger() {
        // Start listening for a connection
        RemoteDebugServer remoteDebugServer = null;

        synchronized (debugControllers) {
            if (callbackInterface != null) {
                throw new RuntimeException("Cannot attach a debugger, debugger already attached");
            }

            if (RemoteDebugMgmt.instance().getEnableRemoteDebugging()) {
                remoteDebugServer = new RemoteDebugServer();
                callbackInterface = remoteDebugServer;
                remoteDebugServer.start(RemoteDebugMgmt.instance().getPortNumber());
            }
        }

        // wait for connecting
        if (remoteDebugServer != null) {
            long waitForAttach = RemoteDebugMgmt.instance().getWaitForAttach();
            // A wait of zero or less skips waiting, so the call returns as soon as the server
            // starts listening.
            if (waitForAttach > 0) {
                remoteDebugServer.waitForFirstAttach(waitForAttach);
            }
        }

    }

    public void startLocalDebugger(LocalDebugClientServer client) {
        synchronized (debugControllers) {
            if (callbackInterface != null) {
                throw new RuntimeException("Cannot attach a debugger, debugger already attached");
            }

            callbackInterface = client;
        }
    }


    public void stopDebugger() {
        synchronized (debugControllers) {
            // A remote server is stopped before its reference is cleared; a local client is only
            // detached.
            if (callbackInterface instanceof RemoteDebugServer) {
                RemoteDebugServer remoteDebugServer = (RemoteDebugServer) callbackInterface;
                remoteDebugServer.stop();
            }
            callbackInterface = null;
        }
    }


    public boolean isDebuggerAttached() {
        synchronized (debugControllers) {
            // A remote server counts as attached only while it is not stopped, so a dropped server
            // reads as detached even before stopDebugger runs; the pause loop in DebugController
            // polls this and resumes the run when it turns false.
            if (callbackInterface instanceof RemoteDebugServer) {
                return !(((RemoteDebugServer) callbackInterface).isStopped());
            }
            return (callbackInterface != null);
        }
    }


    public void threadStarted(int runId, String functionName) {
        synchronized (debugControllers) {
            if (callbackInterface != null)
                callbackInterface.threadStarted(runId, functionName);
        }
    }

    public void threadStopped(int runId) {
        synchronized (debugControllers) {
            if (callbackInterface != null)
                callbackInterface.threadStopped(runId);
        }
    }

    public void setDebugBreakpointsOk() {
        synchronized (debugControllers) {
            if (callbackInterface != null)
                callbackInterface.setDebugBreakpointsOk();
        }
    }

    public void registerDebugController(int runId, String functionName, DebugController debugController) {
        synchronized (debugControllers) {
            debugControllers.put(runId, debugController);
            // threadStarted takes the same monitor again, which Java allows, so the map entry and
            // the client notification happen together under one lock.
            threadStarted(runId, functionName);
        }
    }

    public void deregisterDebugController(int runId) {
        synchronized (debugControllers) {
            threadStopped(runId);
            debugControllers.remove(runId);
        }
    }

    public void debuggerWaiting(int runId, List<ItemLocationStack> currentStack) {
        synchronized (debugControllers) {
            if (callbackInterface != null)
                callbackInterface.debuggerWaiting(runId, currentStack);
        }
    }

    /**
     * Breakpoints are matched by exact location path string.
     */
    public boolean isBreakpointEnabled(String breakpoint) {
        synchronized (breakpoints) {
            return breakpoints.contains(breakpoint);
        }
    }

    public void setDebugBreakpoints(List<String> breakpoints) {
        synchronized (this.breakpoints) {
            // The new list replaces the set rather than merging into it, and duplicate entries
            // collapse; the client is told after the breakpoint lock is released.
            this.breakpoints.clear();
            this.breakpoints.addAll(breakpoints);
        }

        setDebugBreakpointsOk();
    }

    public void performDebugOperation(int runId, Operation operation) {
        DebugController debugController = null;

        synchronized (debugControllers) {
            // The controller is looked up under the map lock but called outside it, so the map
            // lock is not held during the call; an unknown run id is silently ignored.
            debugController = debugControllers.get(runId);
        }
        if (debugController != null) {
            debugController.performDebugOperation(operation);
        }
    }

    public void setVariableValue(int runId, ItemLocationStackVariable value) {
        DebugController debugController = null;

        synchronized (debugControllers) {
            debugController = debugControllers.get(runId);
        }
        if (debugController != null) {
            debugController.setVariableValue(value);
        }
    }

}
