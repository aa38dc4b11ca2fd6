/*
 * Returns fixed answers about the running node: the local host name, three constant platform flags
 * and a constant root path.
 */
package com.cisco.nm.dcm.app.cli.util;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class InkraSystem {

    /** 
       Return the host name of the local machine.
    */

    public static String getNodename() {
        
        try {
            InetAddress localMachine = InetAddress.getLocalHost();
            return localMachine.getHostName();
        }
        catch (UnknownHostException uhe) {
            // Returned when the local host cannot be resolved, so callers still get a printable
            // name.
            return "localhost (mystery machine)";
        }
    }   

    /**
     * Each of these flags returns a constant and never checks the machine.
     */
    public static boolean isStandalone() {

        return true;
    }

    public static boolean isVss() 
    {
        return false;
    }

    public static boolean isPcs(){
       
        return true;
    }

    /** Return the node root path.
     */
    public static String getNodeRootPath() {
        return "/root";
    }
}
