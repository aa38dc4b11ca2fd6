/*
 * Stand-in for the MIB parser library (Mibble), which no registry serves. It holds only the members
 * that the SNMP MIB data provider calls. Loading a MIB fails with a MibLoaderException, so no MIB
 * is ever known and SNMP requests work with numeric OIDs only.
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
