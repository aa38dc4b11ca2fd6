/*
 * Stand-in for the MIB parser library (Mibble), which no registry serves: the members that the
 * SNMP MIB data provider calls, on the MIB parser jsmiparser, which does the parsing. See
 * MibLoader and README.md, "Stand-ins".
 */
package net.percederberg.mibble;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

/** The messages of a MIB load. */
public class MibLoaderLog
{
    private final List<String> messages = new ArrayList<String>();

    void add(String message) { messages.add(message); }

    public void printTo(PrintStream out)
    {
        for (String message : messages)
            out.println(message);
    }
}
