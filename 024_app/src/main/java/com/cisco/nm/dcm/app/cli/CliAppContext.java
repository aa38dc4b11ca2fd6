/*
 * A context that only passes its name, root directory and session manager on to CliContext.
 */
package com.cisco.nm.dcm.app.cli;

public class CliAppContext extends CliContext {
    public static final String _id = "$Header$";

    public CliAppContext(String ctxName, String ctxRootDir,
                         CliContextManager cliSession)
    {
        super(ctxName, ctxRootDir, cliSession);
    }
}
