/*
 * Show handler that passes every command to the inherited default handling and adds no behaviour
 * of its own.
 */
package com.cisco.nm.dcm.app.cli;

import com.cisco.nm.dcm.app.cli.cliapi.Command;

public class DefaultShowHandler extends AbstractShowHandler
{
    static public final String _id = 
        "$Header$ ";

    public DefaultShowHandler(CliCmdShow cmdCtx, CliEditor out)
    {
        super(cmdCtx, out);
    }
    
    public CliDataResponse handleCmd(Command cmd) throws CliException
    {
        return defaultHandleCmd(cmd);
    }
}
