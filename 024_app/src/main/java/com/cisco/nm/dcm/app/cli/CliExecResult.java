package com.cisco.nm.dcm.app.cli;

import com.cisco.nm.dcm.app.cli.cliapi.Command;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * This class defines the common data structure used between the CLI main thread and a command executor thread
 * 
 */
public class CliExecResult {

    public static final int EXEC_UNINITIALIZED = -99;
    public static final int EXEC_IN_PROGRESS = 0;
    public static final int EXEC_TERMINATE_OK = 1;
    public static final int EXEC_COMPLETED_OK = 2;
    public static final int EXEC_TERMINATE_CLI = 3;		// exiting the CLI
    public static final int EXEC_PREPROCESS_ERROR = -1;
    public static final int EXEC_ERROR = -2;
    public static final int EXEC_POSTPROCESS_ERROR = -3;
    public static final int EXEC_TIMEOUT = -4;
    public static final int EXEC_INTERRUPTED = -10;
    
    private static final int WAIT_TIMEOUT = 300000; 	// wait time for the command executor
    
    // Command list that supports Ctrl-C 
    private static final String[] SUPPORT_CTRL_C_CMDS = {
    	"show arp",
    	"show rip",
    	"show pim",
    	"show igmp",
    	"show mroute",
    	"show ospf",
    	"show vrrp",
    	"vr-port-diag",
    };
    // Commands that support Ctrl-C
    private static final Set supportCtrlCCmdSet = new HashSet(Arrays.asList(SUPPORT_CTRL_C_CMDS));

    private Command commandInProgress = null;
    /**
     * Starts at EXEC_UNINITIALIZED, so waitForExecutionResult() returns false at once, without
     * blocking, until reset() runs.
     */
    private int	status = EXEC_UNINITIALIZED;
    private CliDataResponse data = null;
    private String errorMessage = null;
    private String warningMessage = null;
    private String lineForRedisplay = ""; 

    /**
     * Default Constructor
     */
    public CliExecResult() {
    }
    
    /**
     * Return the current command
     * @return the command which is currently being executed
     */
    public Command getCommandInProgress() {
    	return commandInProgress;
    }
    
    /**
     * Return the current status of the operation
     * @return the status
     */
    public int getStatus() {
        // Read without the lock, so another thread may see a stale value; waiters should use the
        // synchronized wait methods instead.
        return status;
    }

    /**
     * Set the current status of the operation
     * @param execStatus
     */
    public synchronized void setStatus(int execStatus) {
    	// notifyAll() wakes both waitForExecutionResult() and waitForCommandInProgress() callers;
    	// each one rechecks its own condition.
    	status = execStatus;
    	this.notifyAll();
    }

    /**
     * Return the data
     * @return the data
     */
    public CliDataResponse getData() {
        return data;
    }

    /**
     * Set the data
     * @param newData
     */
    public void setData(CliDataResponse newData) {
        data = newData;
    }

    /**
     * Get the error message
     * @return the errorMessage
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Set the error message
     * @param msg
     */
    public void setErrorMessage(String msg) {
    	errorMessage = msg;
    }
    
    /**
     * Get the warning message
     * @return the warningMessage
     */
    public String getWarningMessage() {
        return warningMessage;
    }

    /**
     * Set the warning message
     * @param msg
     */
    public void setWarningMessage(String msg) {
    	warningMessage = msg;
    }
    
    /**
     * Get the line of user commands to be re-displayed
     * @return the lineForDisplay
     */
    public String getLineForRedisplay() {
        return lineForRedisplay;
    }

    /**
     * Set the line of user commands to be re-displayed
     * @param line
     */
    public void setLineForRedisplay(String line) {
    	lineForRedisplay = line;
    }
    
    /*
     * Wait for the result to be available. Returns true if the final status is positive.
     */
    public synchronized boolean waitForExecutionResult()
    throws InterruptedException {
    	// Loops rather than waiting once because a wakeup can arrive spuriously or before
    	// setStatus() moves off EXEC_IN_PROGRESS; the caller holds this monitor while waiting.
    	while (status == EXEC_IN_PROGRESS)
    		this.wait();
    	// Only the positive codes (TERMINATE_OK, COMPLETED_OK, TERMINATE_CLI) count as success;
    	// the zero and negative codes, including EXEC_UNINITIALIZED (-99), return false.
    	return status > 0;
    }
    
    /**
     * Wait for the command to be updated
     * @return true once a command is in progress
     * @throws InterruptedException
     */
    public synchronized boolean waitForCommandInProgress() 
    throws InterruptedException {
    	// Blocks until reset() or setStatus() puts the status at EXEC_IN_PROGRESS, so the result
    	// is always true once the loop ends.
    	while (status != EXEC_IN_PROGRESS)
    		this.wait();
    	return status == EXEC_IN_PROGRESS;
    }

    /**
     * Reset the execution result
     */
    public void reset(Command newCommand) {
    	commandInProgress = newCommand;
        data = null;
        // The lookup is an exact string match, so "show arp" matches but "show arp detail" does
        // not.
        String commandKey = newCommand.getCommand();
    	// Only commands in the Ctrl-C set wake the waiters in waitForCommandInProgress(); for any
    	// other command the status is written directly, with no lock and no notifyAll().
    	if (supportCtrlCCmdSet.contains(commandKey))
    		setStatus(EXEC_IN_PROGRESS);
    	else
    		status = EXEC_IN_PROGRESS;
        // These fields are cleared after the status is already EXEC_IN_PROGRESS, so a waiter that
        // wakes early may still see the previous command's messages.
        errorMessage = null;
        warningMessage = null;
        lineForRedisplay = "";
    }
    
    /*
     * Utility function to print status in a human-readable format
     */
    private String printStatus(int value) {
    	// Any value not declared above maps to "unknown".
    	if (value == EXEC_UNINITIALIZED)
    		return "Uninitialized";
    	else if (value == EXEC_IN_PROGRESS)
    		return "In progress";
    	else if (value == EXEC_TERMINATE_OK)
    		return "terminated";
    	else if (value == EXEC_COMPLETED_OK)
    		return "completed";
    	else if (value == EXEC_TERMINATE_CLI)
    		return "end CLI";
    	else if (value == EXEC_PREPROCESS_ERROR)
    		return "error in pre-processing";
    	else if (value == EXEC_ERROR)
    		return "error";
    	else if (value == EXEC_POSTPROCESS_ERROR)
    		return "error in post-processing";
    	else if (value == EXEC_TIMEOUT)
    		return "timed out";
    	else if (value == EXEC_INTERRUPTED)
    		return "interrupted";
    	else
    		return "unknown";
    }
}
