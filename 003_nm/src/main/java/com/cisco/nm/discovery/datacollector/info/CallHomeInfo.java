/*
 * Carries an array of call-home devices and renders it as text, with a numbered separator line
 * before each device's own toString block.
 */
package com.cisco.nm.discovery.datacollector.info;

import java.io.Serializable;

public class CallHomeInfo implements Serializable, InfoIf {
    /**
     * list of call home devices
     * */
    public CallHomeDevice [] devices;
    
    public final static String PARAM_METHOD = "Method";
    
    public String name(){
        return "CallHmoeInfo";
    }
    
    public String toString() {
        String readOut = new String("CallHomeInfo collected:\n");
        // A null array gives only the header line; a null element would throw, because each
        // element's toString is called directly.
        for(int i=0;(devices != null) && (i< devices.length); i++ ) {
            readOut = readOut + "  entry" + i +"------------------------------------\n";
            readOut = readOut + devices[i].toString();
        }
        return readOut;
    }
}
