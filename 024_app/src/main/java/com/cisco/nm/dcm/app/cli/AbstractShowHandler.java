/*
 * Base class for show-command handlers. It keeps the command context and output editor, and reads
 * the session's name-conversion flag once, when the handler is built. defaultHandleCmd sends the
 * command's arguments as a raw "show" request and wraps the reply. idToDisplayName asks the
 * session's data adapter for a display name.
 */
package com.cisco.nm.dcm.app.cli;

import com.cisco.nm.dcm.app.cli.cliapi.Command;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommandEvent;

public abstract class AbstractShowHandler implements ShowHandlerIf
{
    public final static String _id = "$Header$ ";

    protected CliCmdShow cmdCtx = null;

    protected CliEditor out = null;

    /**
     * Copied from the session in the constructor, so a later change to the session setting is not
     * seen by this handler.
     */
    protected boolean doNameToId = false;
    
    public static final char SEPARATOR_CHAR = '/';

    /**
     * Constructor.
     */
    public AbstractShowHandler (CliCmdShow cmdCtx, CliEditor out)
    {
        this.cmdCtx = cmdCtx;
        this.out = out;

        if (cmdCtx.getSession().isDebugLogEnabled()) {
            cmdCtx.getSession().logDebug("created handler " + this.getClass().getName());
            cmdCtx.getSession().logDebug(cmdCtx.getSession().toString());
        }

        doNameToId = cmdCtx.getSession().getNameConversionEnabled();
    }

    /**
     * Default implementation: sends a raw "show" command with the
     * command's arguments and wraps the response.
     */
    public CliDataResponse defaultHandleCmd(Command cmd)
      throws CliException
    {
	CliDataResponse showResult = null;
	MgmtCommandEvent.Response resp;

	// Each argument gets a leading space, so the arguments "a" and "b" give " a b".
	StringBuffer arg = new StringBuffer("");
	for (int ii = 0; ii < cmd.getNumArguments(); ii++) {
            arg.append(" ");
            arg.append(cmd.getArgument(ii));
	}

        resp = cmdCtx.sendRawCommandRequest("show", arg.toString(), null);
        // An error carried inside the response is rethrown as a CliException with the same
        // message. No wrapper is returned in that case.
        if (resp.getException() != null) {
            throw new CliException(resp.getException().getMessage());
        }
	showResult = new CliDataResponse(resp);
        return showResult;
    }

    /*
     * Use dataAdapter to get the displayName of the qualifier.
     */
    protected String idToDisplayName (String id)
    {
        String name = id;

        // Any failure in the lookup leaves the id itself as the result.
        try {
            name = cmdCtx.getSession().getDataAdapter().idToDisplayNameQuery(id);
        } catch (Exception e) {
            /* Ignore */
        }
        return name;
    }
}
