package com.cisco.nm.pal.inventory;

import com.cisco.nm.credential.CredentialProvider;
import com.cisco.nm.util.types.Value;

/**
 * An inventory provider whose attributes are typed values; the string form is derived from them.
 */
public abstract class InventoryValueProvider implements InventoryProvider {

    /**
     * @return the value, or null when the subject has no such attribute
     */
    public abstract Value getCredentialValue(CredentialProvider provider, String subject, String credentialName)
            throws InventoryProviderException;

    @Override
    public String getCredential(CredentialProvider provider, String subject, String credentialName)
            throws InventoryProviderException {
        Value value = getCredentialValue(provider, subject, credentialName);
        return value == null ? null : value.asString();
    }
}
