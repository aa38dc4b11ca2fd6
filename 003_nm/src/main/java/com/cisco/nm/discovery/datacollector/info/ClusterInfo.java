/*
 * Carries an array of cluster entries and joins their toString output under one header, without
 * the numbered separator lines the other info classes print.
 */
package com.cisco.nm.discovery.datacollector.info;

import java.io.Serializable;

public class ClusterInfo implements Serializable, InfoIf {
    /**
     * list of cluster information
     * */
    public ClusterEntry [] clusters; 
    
    public final static String PARAM_METHOD = "Method";
    
    public String name(){
        return "ClusterInfo";
    }
    
    public String toString() {
        String readOut = new String("ClusterInfo collected:\n");
        // A null clusters array gives just the header line.
        for(int i=0;(clusters != null) && (i< clusters.length); i++ ) {
            readOut = readOut + clusters[i].toString();
        }
        return readOut;
    }
}
