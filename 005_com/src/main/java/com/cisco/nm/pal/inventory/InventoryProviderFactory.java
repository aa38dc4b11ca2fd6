package com.cisco.nm.pal.inventory;

import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.extensionclasses.ExtensionClassFactory;

/**
 * Singleton factory class for inventory provider.
 *
 */
public class InventoryProviderFactory {

    /**
     * The shared current provider, which stays null until the first request.
     */
    private static volatile InventoryProvider provider;

    /**
     * Get the Inventory provider instance based on class name configured
     * in {@link com.cisco.nm.pal.inventory.InventoryMgmt#getInventoryProviderClass()}
     * Returns the same instance if class name doesn't change.
     * Use newInstance() to obtain a new instance.
     *
     * @return inventory provider implementation
     * @throws com.cisco.nm.pal.inventory.InventoryProviderException
     */
    public static InventoryProvider getProvider() throws InventoryProviderException {
        String wantedClass = getProviderClass();
        // Reads the static field once into a local so the unlocked check works on one consistent
        // reference.
        InventoryProvider currentProvider = provider;
        // The lock is taken only when the configured class differs from the running provider. The
        // check is repeated inside because another thread may already have replaced it.
        if (currentProvider == null || !currentProvider.getClass().getCanonicalName().equals(wantedClass)) {
            synchronized (InventoryProviderFactory.class) {
                currentProvider = provider;
                if (currentProvider == null || !currentProvider.getClass().getCanonicalName().equals(wantedClass)) {
                    // newInstance reads the class name again, so a change made between the two
                    // reads is what gets built.
                    currentProvider = newInstance();
                }
            }
        }
        return currentProvider;
    }

    private static String getProviderClass() throws InventoryProviderException {
        try {
            InventoryMgmtMBean inventoryMgmtMBean = InventoryMgmt.instance();
            String inventoryProviderClass = inventoryMgmtMBean.getInventoryProviderClass();
            return inventoryProviderClass;
        } catch (Exception e) {
            throw new InventoryProviderException("Unable to access inventory provider class: "
                    + e.getMessage(), e);
        }
    }

    /**
     * Create a new instance of inventory provider based on the configured class
     * and keep it as the current provider.
     *
     * @return inventory provider implementation
     * @throws InventoryProviderException
     */
    public static synchronized InventoryProvider newInstance() throws InventoryProviderException {
        String adaptor = getProviderClass();
        try {
            // Also replaces the shared provider, so a direct call changes what getProvider
            // returns. On failure the previous provider stays in place.
            provider = (InventoryProvider) ExtensionClassFactory.newObjectInstanceWithException(InventoryProvider.class.getClassLoader(), adaptor);
        } catch (FunctionException ex) {
            throw new InventoryProviderException("Error creating inventory provider : " + ex.getClass().getName()
                    + ":" + ex.getMessage(), ex);
        }
        return provider;
    }

    // Prohibit instantiation
    private InventoryProviderFactory() {
    }
}
