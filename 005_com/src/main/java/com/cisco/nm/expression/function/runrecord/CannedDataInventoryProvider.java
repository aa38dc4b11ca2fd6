package com.cisco.nm.expression.function.runrecord;

import com.cisco.nm.credential.CredentialProvider;
import com.cisco.nm.credential.CredentialValues;
import com.cisco.nm.pal.inventory.InventoryProvider;
import com.cisco.nm.pal.inventory.InventoryProviderException;

/**
 * Inventory provider that retrieves credentials through a CannedDataSet
 * 
 */
public class CannedDataInventoryProvider implements InventoryProvider
{
    private CannedDataSet cannedDataSet;
    private InventoryProvider innerProvider;

    /**
     * Constructs a CannedDataInventoryProvider over the supplied CannedDataSet
     * and underlying provider
     * @param cannedDataSet
     * @param innerProvider
     */
    public CannedDataInventoryProvider(CannedDataSet cannedDataSet, InventoryProvider innerProvider)
    {
        this.cannedDataSet = cannedDataSet;
        this.innerProvider = innerProvider;
    }

    /**
     * Gets the named credential through the canned data set.
     * @param credentialProvider
     * @param subject
     * @param credentialName
     * @return response
     * @throws InventoryProviderException
     */
    @Override
    public String getCredential(CredentialProvider credentialProvider, String subject, String credentialName)
            throws InventoryProviderException
    {
        // Delegates to the multi-name form with a one-element array, so both paths read through
        // the canned data set.
        CredentialValues credentialValues = this.getCredentials(credentialProvider, subject, new String[] {credentialName});
        return credentialValues.getCredentialValue(credentialName);
    }

    /**
     * Gets the named credentials through the canned data set.
     * @param credentialProvider
     * @param subject
     * @param credentialNames
     * @return CredentialValues
     * @throws InventoryProviderException
     */
    @Override
    public CredentialValues getCredentials(CredentialProvider credentialProvider, String subject, String[] credentialNames) throws InventoryProviderException
    {
        // The inner provider is passed along so the data set can fall back to it or record from
        // it; this class itself never calls it.
        CredentialValues credentialValues = this.cannedDataSet.retrieveInventory(subject, credentialNames, credentialProvider, innerProvider);
        return credentialValues;
    }
}
