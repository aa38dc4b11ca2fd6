package com.cisco.nm.discovery.util;

import com.cisco.nm.discovery.deviceinfo.CredentialInfo;

/**
 * CredentialPair is a class that holds a reference to an IPRangeIfImpl instance
 * and CredentialInfo instance once at a time.
 *
 */

public class CredentialPair {
    /**
     * Both references are stored as given; either may be null.
     */
    private IPRangeIfImpl _range;
    private CredentialInfo _credential;
    
    public CredentialPair(IPRangeIfImpl range, CredentialInfo credential) {
        this._range = range;
        this._credential= credential;
    }
    
    public IPRangeIfImpl getIpRange() {
        return _range;
    }
    
    /**
     * Returned as Object; callers cast it to CredentialInfo, as getCredential does.
     */
    public Object getCredential() {
        return _credential;
    }
    
}
