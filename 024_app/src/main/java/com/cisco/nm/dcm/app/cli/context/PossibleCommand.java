package com.cisco.nm.dcm.app.cli.context;

import com.cisco.nm.dcm.cs.platform.util.Utils;
import com.cisco.nm.dcm.cs.sysapi.metadata.ParseException;

/**
 * One candidate parse: the command tokens together with the error that stopped it.
 */
public class PossibleCommand
{
    protected String[] tokens;
    protected ParseException error;

    /** Create a possible command object.
     *
     * @param cmdTokens  the tokens of the possible command
     * @param cmdError   the parse error of the possible command
     */
    public PossibleCommand(String[] cmdTokens, ParseException cmdError)
    {
        tokens = cmdTokens;
        error = cmdError;
    }

    /** Get the position in the command where the error is located.
     */
    public int getErrorPosition()
    {
        // Throws NullPointerException when constructed with a null error.
        return error.getPosition();
    }

    public String[] getTokens()
    {
        // Returns the caller's array itself, so changes made through it show in this object.
        return tokens;
    }

    public ParseException getError()
    {
        return error;
    }

    /** Represent the possible command as a single string.
     *
     * @return command string.
     */
    public String getCommand()
    {
        return Utils.flattenStrarr(tokens);
    }

    public String toString()
    {
        StringBuffer theString = new StringBuffer(Utils.flattenStrarr(tokens));
        theString.append(", ").append(error);
        return theString.toString();
    }
}
