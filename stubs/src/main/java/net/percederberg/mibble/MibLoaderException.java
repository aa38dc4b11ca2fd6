/*
 * Stand-in for the MIB parser library (Mibble), which no registry serves: the members that the
 * SNMP MIB data provider calls, on the MIB parser jsmiparser, which does the parsing. See
 * MibLoader and README.md, "Stand-ins".
 */
package net.percederberg.mibble;

/** Thrown when a MIB cannot be loaded; the log tells why. */
public class MibLoaderException extends Exception
{
    private static final long serialVersionUID = 1L;

    private final MibLoaderLog log = new MibLoaderLog();

    public MibLoaderException(String message)
    {
        super(message);
        log.add(message);
    }

    public MibLoaderLog getLog() { return log; }
}
