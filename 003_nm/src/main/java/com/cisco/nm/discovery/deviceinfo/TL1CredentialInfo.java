package com.cisco.nm.discovery.deviceinfo;

import java.io.Serializable;

/** 
 * The TL1CredentialInfo is a container for generic TL1 credentials.
 */
public class TL1CredentialInfo implements CredentialInfo, Serializable{
    /**
     * Holds no data, so every instance encodes the same way and reports itself invalid.
     */
    public TL1CredentialInfo () {
    
    }

    /**
     * TL1 credentials carry no data, so the encoded string is empty
     * @return java.lang.String
     */
    public String toString() {
        return "";
        
    }

    /**
     * Always returns false for TL1 credentials
     * @return boolean
     */
    public boolean isValid() {
        return false;

    }

    public String getType() {
        return "TL1";
    }
}
