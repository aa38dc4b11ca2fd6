/*
 * Serializable result of one Command: its output text and execution status.
 */
package com.cisco.nm.xms.xdi.ags.config;

import java.io.Serializable;

public class CommandOutput implements Serializable {
    public Command command;
    public String cmdOutput;
    public CmdExecutionStatus status;
}
