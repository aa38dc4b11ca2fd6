/*
 * Collects the candidate parses of one input line in two ordered lists, one for commands and one
 * for configurations, each holding PossibleCommand entries of tokens plus a ParseException. Every
 * add to either list also updates a single shared mostLikelyError, so callers can read the best
 * error to report without scanning both lists. Entries are taken out by index, and removal leaves
 * mostLikelyError as it was.
 */
package com.cisco.nm.dcm.app.cli.context;

import com.cisco.nm.dcm.cs.sysapi.metadata.ParseException;

import java.util.ArrayList;

public class Possibilities
{
    /**
     * PossibleCommand entries in the order they were added; the list is untyped, so reads cast
     * back to PossibleCommand.
     */
    protected ArrayList possibleCommands = new ArrayList();
    protected ArrayList possibleConfigs = new ArrayList();
    /**
     * Null until the first add, then the error judged most likely across both lists together.
     */
    protected ParseException mostLikelyError;

    public void addPossibleCommand(String[] cmdKeys, ParseException error)
    {
        addPossibleCommand(new PossibleCommand(cmdKeys, error));
    }

    public void addPossibleCommand(PossibleCommand possible)
    {
        possibleCommands.add(possible);
        ParseException error = possible.getError();
        // The first error becomes the baseline; a later one replaces it only when moreLikely says
        // it beats the current one, so a tie keeps the earlier error.
        if (mostLikelyError == null)
            mostLikelyError = error;
        else if (error.moreLikely(mostLikelyError))
            mostLikelyError = error;        
    }

    public void addPossibleConfig(String[] keys, ParseException error)
    {
        addPossibleConfig(new PossibleCommand(keys, error));
    }

    public void addPossibleConfig(PossibleCommand possible)
    {
        possibleConfigs.add(possible);
        ParseException error = possible.getError();
        if (mostLikelyError == null)
            mostLikelyError = error;
        else if (error.moreLikely(mostLikelyError))
            mostLikelyError = error;        
    }

    public int numPossibleCommands()
    {
        return possibleCommands.size();
    }

    public int numPossibleConfigs()
    {
        return possibleConfigs.size();
    }

    /**
     * ArrayList.remove shifts later entries down one place, so removing in a loop must account for
     * the shrinking indices.
     */
    public PossibleCommand removePossibleCommand(int index)
    {
        return (PossibleCommand)possibleCommands.remove(index);
    }

    public PossibleCommand removePossibleConfig(int index)
    {
        return (PossibleCommand)possibleConfigs.remove(index);
    }

    public ParseException getMostLikelyError()
    {
        return mostLikelyError;
    }

    public String toString()
    {
        StringBuffer theString = new StringBuffer();
        // Numbering restarts at 0 in each list, so the same number can appear in both sections.
        theString.append(numPossibleCommands()).append(" possible command(s):");
        for (int ii=0; ii<numPossibleCommands(); ii++)
        {
            theString.append("\nPossibility #").append(ii).append(":\n");
            PossibleCommand aCommand = (PossibleCommand)possibleCommands.get(ii);
            theString.append(aCommand);
        }
        theString.append("\n").append(numPossibleConfigs()).append(" possible configuration(s):");
        for (int ii=0; ii<numPossibleConfigs(); ii++)
        {
            theString.append("\nPossibility #").append(ii).append(":\n");
            PossibleCommand aConfig = (PossibleCommand)possibleConfigs.get(ii);
            theString.append(aConfig);
        }
        return theString.toString();
    }
}
