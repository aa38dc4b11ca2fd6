package com.cisco.nm.discovery.datacollector.info;

import java.io.Serializable;

/**
 * Abstraction of the view of a broadcast between all the RouterPeer devices.<br>
 * This is the storage of the information collected on a device when polling for RouterPeer information.  
 * 
 */
public class RouterPeerInfo implements Serializable, InfoIf
{
  /**
   * list of RouterPeer information
   * */
    public RouterPeer [] peers;
  
    public final static String PARAM_METHOD = "Method";
    
    public String name() { return "RouterPeerInfo"; }
    
    public String toString() {
        String readOut = new String("RouterPeerInfo collected:\n");
        for (int i = 0; peers != null && i < peers.length; i++ ) {
            readOut = readOut + "  entry" + i +"------------------------------------\n";
            // Null entries and null addresses are tolerated here. The separator still prints, and
            // only the address line is left out.
            if (peers[i] != null && peers[i].ip != null){
            	readOut = readOut + "    Ip Address      = " + peers[i].ip.getHostAddress() + "\n";
            }
        }
        return readOut;
    }
}
