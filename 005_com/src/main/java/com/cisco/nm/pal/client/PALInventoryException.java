/*
 * Carries a message and an optional map of credential names to values. When it is the cause,
 * PALException writes each map entry as a credential element.
 */
package com.cisco.nm.pal.client;

import com.cisco.nm.util.types.Value;

import java.util.Map;

public class PALInventoryException extends Exception {

    private static final long serialVersionUID = -3488719763332261177L;
    
    private Map<String, Value> credentialValueMap;
    
    public PALInventoryException(String message, Map<String, Value> credentialValueMap) {
        super(message);
        this.credentialValueMap = credentialValueMap;
    }

    public Map<String, Value> getCredentialValueMap() {
        return credentialValueMap;
    }

}
