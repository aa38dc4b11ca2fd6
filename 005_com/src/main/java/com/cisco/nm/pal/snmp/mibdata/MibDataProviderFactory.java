/*
 * Hands out MibDataProvider instances: one default of type MibDataProviderMbl, built on first
 * request, plus any providers registered under a string name in a shared static map. Named lookup
 * either throws on an unknown name or falls back to the default, depending on which getter is
 * called. A process-wide flag records whether MIB object descriptions should be stored.
 */
package com.cisco.nm.pal.snmp.mibdata;

import com.cisco.nm.pal.snmp.mib.MibDataProviderMbl;

import java.util.concurrent.ConcurrentHashMap;

/**
 * MIB Data Provider Factory class which returns an instance of the Data Provider
 * 
 */
public class MibDataProviderFactory {

    // Default provider, created lazily as an MBL provider
    private static MibDataProvider theProvider;
    
    /**
     * Keyed by registration name; registering again under the same name replaces the earlier
     * provider.
     */
    private static ConcurrentHashMap<String, MibDataProvider> thestaticProviderMap = new ConcurrentHashMap<String, MibDataProvider>();

    private static boolean storeMibObjDescriptions = false;
    
    public static synchronized MibDataProvider getProvider() throws MibDataProviderException {
        // Creation runs under the class lock, so concurrent first callers all receive the same
        // instance.
        if (theProvider == null) {
            theProvider = new MibDataProviderMbl();
        }
        return theProvider;
    }
    
    /**
     * A null name returns null rather than the default provider; an unknown non-null name throws.
     */
    public static synchronized MibDataProvider getProvider(String providerName) throws MibDataProviderException {
        if (providerName != null) {
            if (thestaticProviderMap.containsKey(providerName)) {
                return thestaticProviderMap.get(providerName);
            } else {
                throw new MibDataProviderException("No Provider registered under Identifier: " + providerName);
            }
        }
        return null;
    }
    
    /**
     * Unlike getProvider(String), a null or unregistered name quietly yields the default provider,
     * creating it if needed.
     */
    public static synchronized MibDataProvider getProviderOrDefault(String providerName) throws MibDataProviderException {
        if ((providerName != null) && (thestaticProviderMap.containsKey(providerName))) {
            return thestaticProviderMap.get(providerName);
        }
        return getProvider();
    }
    
    public static synchronized void registerProvider(String name, MibDataProvider provider) throws MibDataProviderException {
        if (name != null) {
            // A null provider makes ConcurrentHashMap.put throw NullPointerException.
            thestaticProviderMap.put(name, provider);
        } else {
            throw new MibDataProviderException("Provider can not be registered under a Null Identifier", new IllegalArgumentException());
        }
    }
    
    public static boolean shouldStoreMibObjDescriptions() {
        return storeMibObjDescriptions;
    }

    public static void setStoreMibObjDescriptions(boolean shouldStore) {
        storeMibObjDescriptions = shouldStore;
    }
    
}
