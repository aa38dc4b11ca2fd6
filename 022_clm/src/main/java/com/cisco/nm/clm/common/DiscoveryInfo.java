package com.cisco.nm.clm.common;

import java.io.Serializable;

import com.cisco.nm.clm.common.Device.TransportMethod;

/**
 * This can be used to hold the transport mechanisms and UserName,
 * Password for transport mechanisms
 * to discover the devices run by {@link com.cisco.nm.clm.common.Schedule}
 * instance.
 *
 */
public class DiscoveryInfo implements Serializable {
    
    /**
     * Both fields are set only by the constructor; the class has no setters.
     */
    private TransportMethod[] transMethods = null;
    private DiscoveryAuthInfo authinfo;

    /**
     * A constructor that takes the following parameter as inputs.
     * @param transmethods - Array of transport methods
     * @param discoveryAuthInfo - UserName, Password pair information
     */
    public DiscoveryInfo( TransportMethod[] transmethods, DiscoveryAuthInfo discoveryAuthInfo ){
        // The arrays and auth info are stored by reference, so later changes by the caller still
        // show through.
        super();
        this.transMethods = transmethods;
        this.authinfo = discoveryAuthInfo;
              
    }
    
     /**
     * A Method to get the transport methods
     * @return  the transport methods.
     */
    public TransportMethod[] getTransportMethods(){ return transMethods; }
    
     /**
     * A Method to get the UserPwdPair
     * @return  the discoveryAuthInfo.
     */
    public DiscoveryAuthInfo getAuthInfo(){ return authinfo; }    
}
