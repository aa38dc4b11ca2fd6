package com.cisco.nm.discovery.datacollector.info;

import java.io.Serializable;

/**
 * Holds the information that is collected for the creation of the collection ARPTable. 
 * 
 */
public class ARPInfo implements Serializable, InfoIf
{
    /**
     * Entries after the first null one are never printed.
     */
    public ARPNeighbor [] arpNeighbors;
    
    public String name() { return "ARPInfo"; }

    /**
     * A null array yields only the header line.
     */
    public String toString() {
        String readOut = new String("ARPInfo collected:\n");
        // stops at the first empty entry
        for (int i = 0; arpNeighbors != null && i < arpNeighbors.length && arpNeighbors[i] != null; i++ ) {
            readOut = readOut + "  entry" + i +"------------------------------------\n";
            readOut = readOut + "    IP    = " + arpNeighbors[i].ip + "\n";
            readOut = readOut + "    MAC   = " + arpNeighbors[i].mac + "\n";
            readOut = readOut + "   type   = " + arpNeighbors[i].type + "\n";
        }
        return readOut;
    }
}
