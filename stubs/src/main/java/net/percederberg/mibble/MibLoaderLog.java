/*
 * Stand-in for the MIB parser library (Mibble), which no registry serves. It holds only the members
 * that the SNMP MIB data provider calls. Loading a MIB fails with a MibLoaderException, so no MIB
 * is ever known and SNMP requests work with numeric OIDs only.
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
