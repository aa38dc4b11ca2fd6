package com.cisco.nm.pal.inventory;

import com.cisco.nm.credential.CredentialProvider;
import com.cisco.nm.credential.CredentialValues;

import java.util.List;

/**
 * An inventory provider that can also list its subjects and all attributes of one.
 */
public interface InventoryProviderExtended extends InventoryProvider {

    public List<String> getAllSubjectIDs() throws InventoryProviderException;

    public CredentialValues getAllCredentials(CredentialProvider provider, String subjectID)
            throws InventoryProviderException;
}
