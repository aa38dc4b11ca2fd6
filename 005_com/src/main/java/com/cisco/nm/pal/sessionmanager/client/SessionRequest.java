/*
 * Holds what a session request needs: a device ID, a type string fixed by each subclass through
 * the protected constructor, and the inventory override values for this request. Both override
 * setters write into the same RWCredentialValues object, and that object is what
 * getInventoryOverrides returns.
 */
package com.cisco.nm.pal.sessionmanager.client;

import com.cisco.nm.credential.CredentialValues;
import com.cisco.nm.credential.RWCredentialValues;
import com.cisco.nm.util.types.Value;

public abstract class SessionRequest {

    private String deviceID;
    private String type;
    private RWCredentialValues credentials = new RWCredentialValues();

    protected SessionRequest(String deviceID, String type) {
        this.deviceID = deviceID;
        this.type = type;
    }

    public String getDeviceID() {
        return this.deviceID;
    }
    
    public void setInventoryOverrideValue(String fieldName, Value value) {
        credentials.setCredentialValueAsValue(fieldName, value);
    }

    public String getType() {
        return type;
    }
    
    public void setInventoryOverride(String inventoryFieldName, String inventoryFieldValue) {
        credentials.setCredentialValue(inventoryFieldName, inventoryFieldValue);
    }
    
    /**
     * Returns the live object rather than a copy, so overrides set after this call still show up
     * in it.
     */
    public CredentialValues getInventoryOverrides() {
        return credentials;
    }
}
