/*
 * Serializable result of a command set: per-command outputs, overall execution status, a Message,
 * plus a Module and a Protocol.
 */
package com.cisco.nm.xms.xdi.ags.config;

import com.cisco.nm.xms.xdi.ags.containment.Module;
import com.cisco.nm.xms.xdi.lib.msghandler.Message;

import java.io.Serializable;

public class CommandOutputSet implements Serializable {
    public CommandOutput[] cmdsOutput;
    public CmdExecutionStatus status;
    public Message message;
    public Module module;
    public Protocol protocol;
}
