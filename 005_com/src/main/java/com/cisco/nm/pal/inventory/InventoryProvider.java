package com.cisco.nm.pal.inventory;

import com.cisco.nm.credential.CredentialProvider;
import com.cisco.nm.credential.CredentialValues;

/**
 * Looks up the inventory attributes (credentials) of a subject, usually a device; the class used
 * is named by InventoryMgmt's InventoryProviderClass setting.
 */
public interface InventoryProvider {

    /**
     * @param provider credentials given with the request, which take precedence; may be null
     * @return the value, or null when the subject has no such attribute
     */
    public String getCredential(CredentialProvider provider, String subject, String credentialName)
            throws InventoryProviderException;

    /**
     * @return the values found; names without a value are left out
     */
    public CredentialValues getCredentials(CredentialProvider provider, String subject, String[] credentialNames)
            throws InventoryProviderException;
}
