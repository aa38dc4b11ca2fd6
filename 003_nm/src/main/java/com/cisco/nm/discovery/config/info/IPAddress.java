package com.cisco.nm.discovery.config.info;

/**
 * <p>
 * 
 * Class IPAddress.</p>
 * 
 *
 */
public class IPAddress implements java.io.Serializable {

    /**
     * Constructor IPAddress
     */
    public IPAddress() {
        // This class has no fields, so instances carry no state.
        super();
    }

}
