/*
 * Contract for show handlers: each turns a parsed command into a data response or throws
 * CliException.
 */
package com.cisco.nm.dcm.app.cli;

import com.cisco.nm.dcm.app.cli.cliapi.Command;

/**
 * Show handler interface
 */
public interface ShowHandlerIf
{
    static final String _id = "$Header$ ";

    /** Hierarchy separator */
    public static final String SEPARATOR = "/";

    
    public CliDataResponse handleCmd(Command cmd) throws CliException;
}
