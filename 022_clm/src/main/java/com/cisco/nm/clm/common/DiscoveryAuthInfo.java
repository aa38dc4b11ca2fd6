package com.cisco.nm.clm.common;

import java.io.Serializable;

/**
 * This can be used to hold the user name, password pairs used to discover 
 * the devices run by a particular {@link com.cisco.nm.clm.common.Schedule}.
 *
 */
public class DiscoveryAuthInfo implements Serializable {
    
    /**
     * Kept as given; the array is not copied and may be null.
     */
    private UserPwd[] authpairs;
    
  /**
     * A constructor that takes the following parameter as inputs.
     * @param auths - Array of user name, password pairs
     */
    public DiscoveryAuthInfo(UserPwd[] auths ){
        // There is no setter, so the auth pairs are fixed once constructed.
        super();
        this.authpairs = auths;        
    }
    
    
     /**
     * A Method to get User Password pair
     * @return  An array of UserPwd.
     */
    public UserPwd[] getUserPwdPairs(){ return authpairs; }
       
}
