/*
 * Stand-in for the MIB parser library (Mibble), which no registry serves. It holds only the members
 * that the SNMP MIB data provider calls. Loading a MIB fails with a MibLoaderException, so no MIB
 * is ever known and SNMP requests work with numeric OIDs only.
 */
package net.percederberg.mibble;

import java.io.File;
import java.io.IOException;

/** Loads MIB modules from the directories given to it; in this stand-in every load fails. */
public class MibLoader
{
    public void addDir(File dir) { }
    public void removeAllDirs() { }
    public void unloadAll() { }
    public Mib getMib(String name) { return null; }
    public Mib[] getAllMibs() { return new Mib[0]; }

    public Mib load(String name) throws IOException, MibLoaderException
    {
        throw new MibLoaderException("MIB parsing is not available in this build: " + name);
    }
}
