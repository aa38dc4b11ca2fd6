/*
 * Post-processing command that sends its CLI commands together with a prompt handler, so the
 * delivery can answer interactive prompts. The handler is null until a caller sets it after
 * construction.
 */
package com.cisco.nm.dcm.dal.handler;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.common.DALException;
import com.cisco.nm.dcm.dal.transport.CmdDelivery;
import com.cisco.nm.lib.cmdsvc.PromptHandlerIf;

import java.util.Map;

/**
 *  A interactive cmd supports interactive commands with prompt handler
 */
public class InteractivePPCmd extends PostProcessingCmd {
	protected PromptHandlerIf _promptHandler = null;
	protected boolean _passive;
	
    public static String POST_PROCESSING_CMD_LIST="postProcessingCmdList";

	 public static Logger logger = Logger.getLogger(InteractivePPCmd.class);
    
	public InteractivePPCmd(String id, Object referer,
			String[] cliCommands, boolean writeOperation, Map dalContext) throws DALException {
		super(id, referer, cliCommands, writeOperation, dalContext);
	}

	
	public PromptHandlerIf getPromptHandler() {
		return _promptHandler;
	}

	public void setPromptHandler(PromptHandlerIf promptHandler) {
		this._promptHandler = promptHandler;
	}

	/**
	 * Overrides the base send so that the CmdDelivery handed in by execute also receives the
	 * prompt handler. If no handler has been set, null is passed along.
	 */
	public String[] sendCommands(CmdDelivery delivery) throws Exception {
		String[] cliCmds = getCliCommands();
		logger.debug("execute is called with CLI commands:"
				+ printArray(cliCmds));
		return delivery.send(cliCmds, getPromptHandler());
	}
	
	public String toString() {
		return super.toString() + "," + "promptHandler:" + _promptHandler;
	}
}
