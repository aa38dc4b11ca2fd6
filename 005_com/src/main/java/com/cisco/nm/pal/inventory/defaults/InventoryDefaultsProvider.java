/*
 * Wraps another inventory provider and fills in the attribute values it cannot supply, using the
 * defaults files held by InventoryDefaultsRegistry. Every lookup asks the inner provider first.
 * Only the names it leaves undefined are looked up in the registry, keyed by the subject's
 * device-type attributes; these are fetched once per subject from the inner provider and cached in
 * subjectToDeviceTypeCredentials. The single-value and multi-value lookups switch the thread
 * context class loader to the inner provider's loader around their inner calls and restore it in
 * finally. With debug logging on, each value found is logged through logResultSource together with
 * its source.
 */
package com.cisco.nm.pal.inventory.defaults;

import com.cisco.nm.credential.CredentialProvider;
import com.cisco.nm.credential.CredentialValues;
import com.cisco.nm.credential.RWCredentialValues;
import com.cisco.nm.pal.inventory.InventoryProvider;
import com.cisco.nm.pal.inventory.InventoryProviderException;
import com.cisco.nm.pal.inventory.InventoryProviderExtended;
import com.cisco.nm.pal.inventory.InventoryValueProvider;
import com.cisco.nm.pal.inventory.defaults.InventoryDefaultsRegistry.DefaultsFileEntry;
import com.cisco.nm.pal.inventory.defaults.InventoryDefaultsRegistry.DefaultsLookupResult;
import com.cisco.nm.pal.run.PALLogger;
import com.cisco.nm.util.types.Value;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class InventoryDefaultsProvider extends InventoryValueProvider implements InventoryProviderExtended {

    // Wrap an inner inventory provider. This gives us some default values for missing attributes
    private InventoryProvider innerInventoryProvider;
    /**
     * Per-subject cache of the device-type attributes, filled on first use and kept for the life
     * of this provider.
     */
    private Map<String,CredentialValues> subjectToDeviceTypeCredentials = new LinkedHashMap<String,CredentialValues>();

    public InventoryDefaultsProvider(InventoryProvider innerInventoryProvider) {
        this.innerInventoryProvider = innerInventoryProvider;
    }

    @Override
    public Value getCredentialValue(CredentialProvider credentialProvider, String subject, String credentialName) throws InventoryProviderException {
        // An inner value wins outright; the defaults registry is consulted only when the inner
        // lookup returns null.
        Value innerResult = getInnerLookupResult(credentialProvider, subject, credentialName);
        if (innerResult != null) {
            return innerResult;
        }

        // Lookup dynamic value
        DefaultsLookupResult defaultsLookupResult = getDefaultsLookupResult(credentialProvider, subject, new String[]{credentialName});
        // Null when no defaults file supplies credentialName, and that null is passed on to the
        // caller.
        Value value = InventoryDefaultsRegistry.getValueDefaultFromLookupResult(defaultsLookupResult, credentialName);
        if (value != null) {
            if (PALLogger.debugEnabled()) {
                Map<String,DefaultsFileEntry> attributeToDefaultsFileEntry = defaultsLookupResult.getAttributeToDefaultsFileEntry();
                DefaultsFileEntry defaultsFileEntry = attributeToDefaultsFileEntry.get(credentialName);
                logResultSource(credentialProvider, subject, credentialName, "inventoryDefaultsFile:" + defaultsFileEntry.toString(), value);
            }
        }
        return value;
    }

    private Value getInnerLookupResult(CredentialProvider credentialProvider, String subject, String credentialName) throws InventoryProviderException {
        // Saved so the finally block can restore it even when the inner call throws.
        ClassLoader previousContextClassLoader = Thread.currentThread().getContextClassLoader();
        Value innerResult = null;
        try {
            // The inner provider runs with its own class loader as the context loader, so any code
            // in it that loads classes or resources through the context loader resolves them
            // against its own loader.
            Thread.currentThread().setContextClassLoader(innerInventoryProvider.getClass().getClassLoader());
            // Try to lookup static value
            if (innerInventoryProvider instanceof InventoryValueProvider) {
                innerResult = ((InventoryValueProvider) innerInventoryProvider).getCredentialValue(credentialProvider, subject, credentialName);
            } else {
                String stringResult = innerInventoryProvider.getCredential(credentialProvider, subject, credentialName);
                if (stringResult != null) {
                    innerResult = new Value(stringResult);
                }
            }
        } finally {
            Thread.currentThread().setContextClassLoader(previousContextClassLoader);
        }
        // Logged after the class loader has been restored, and only when a value was found.
        if (innerResult != null && PALLogger.debugEnabled()) {
            logResultSource(credentialProvider, subject, credentialName, innerInventoryProvider.getClass().getSimpleName(), innerResult);
        }
        return innerResult;
    }

    @Override
    public CredentialValues getCredentials(CredentialProvider provider, String subject, String[] credentialNames) throws InventoryProviderException {
        // Credential values object that we will fill up and return
        RWCredentialValues result = null;

        ClassLoader previousContextClassLoader = Thread.currentThread().getContextClassLoader();
        try {
            Thread.currentThread().setContextClassLoader(innerInventoryProvider.getClass().getClassLoader());

            // First perform inner inventory provider lookup. This gives us the main values that we will build upon. We
            // can tell which credentials still need values by which are not defined in the set
            CredentialValues innerCredentials = innerInventoryProvider.getCredentials(provider, subject, credentialNames);

            // Get the set of credential (attribute) names that could not be found. Such attributes might be present in
            // the defaults file.
            List<String> requiredCredentialNamesList = new LinkedList<String>();
            // Names the inner result defines are kept as they are. For example, asking for a, b
            // and c when the inner result defines only b leaves a and c for the defaults lookup.
            for (String credentialName : credentialNames) {
                if (innerCredentials.hasCredentialName(credentialName)) {
                    if (PALLogger.debugEnabled()) {
                        Value innerValue = innerCredentials.getCredentialValueAsValue(credentialName);
                        logResultSource(provider, subject, credentialName, innerInventoryProvider.getClass().getSimpleName(), innerValue);
                    }
                } else {
                    requiredCredentialNamesList.add(credentialName);
                }
            }
            if (requiredCredentialNamesList.isEmpty()) {
                // Nothing is missing, so the inner object is returned untouched; finally still
                // restores the class loader.
                return innerCredentials;
            }
            String[] requiredCredentialNames = requiredCredentialNamesList.toArray(new String[0]);

            // Some credentials (attributes) were not present, so will try to lookup their values from the defaults file
            if (innerCredentials instanceof RWCredentialValues) {
                // A writable inner result is filled in place, so the same object the inner
                // provider returned is modified; otherwise a writable copy is made.
                result = (RWCredentialValues) innerCredentials;
            } else {
                result = new RWCredentialValues(innerCredentials);
            }

            // Perform lookup of inventory values
            DefaultsLookupResult defaultsLookupResult = getDefaultsLookupResult(provider, subject, requiredCredentialNames);

            // Set any new credentials for which we have a value, ie. update result object with dynamic lookup values
            for (String requiredCredentialName : requiredCredentialNames) {
                // Names with no default stay undefined in the result rather than being set to
                // null.
                Value value = InventoryDefaultsRegistry.getValueDefaultFromLookupResult(defaultsLookupResult, requiredCredentialName);
                if (value != null) {
                    result.setCredentialValueAsValue(requiredCredentialName, value);
                    if (PALLogger.debugEnabled()) {
                        Map<String,DefaultsFileEntry> attributeToDefaultsFileEntry = defaultsLookupResult.getAttributeToDefaultsFileEntry();
                        DefaultsFileEntry defaultsFileEntry = attributeToDefaultsFileEntry.get(requiredCredentialName);
                        logResultSource(provider, subject, requiredCredentialName, "inventoryDefaultsFile:" + defaultsFileEntry.toString(), value);
                    }
                }
            }
        } finally {
            Thread.currentThread().setContextClassLoader(previousContextClassLoader);
        }

        return result;
    }

    private DefaultsLookupResult getDefaultsLookupResult(CredentialProvider provider, String subject, String[] requiredCredentialNames) throws InventoryProviderException {
        // The cached device-type attributes are handed to the registry together with the required
        // names.
        CredentialValues deviceTypeCredentials = getDeviceTypeCredentials(subject, provider);

        DefaultsLookupResult defaultsLookupResult;
        try {
            defaultsLookupResult = InventoryDefaultsRegistry.getInstance().lookupDefaults(deviceTypeCredentials, requiredCredentialNames);
        } catch (InventoryDefaultsException e) {
            // Registry failures are rewrapped so callers deal only with
            // InventoryProviderException, with the original kept as the cause.
            throw new InventoryProviderException("Inventory defaults lookup exception: " + e.getMessage(), e);
        }
        return defaultsLookupResult;
    }

    private CredentialValues getDeviceTypeCredentials(String subject, CredentialProvider provider) throws InventoryProviderException {
        // A stored null cannot be told apart from a miss, so a null answer from the inner provider
        // is requested again on every call.
        CredentialValues result = subjectToDeviceTypeCredentials.get(subject);
        if (result == null) {
            result = innerInventoryProvider.getCredentials(provider, subject, InventoryDefaultsFile.DEVICE_TYPE_ATTRIBUTES);
            subjectToDeviceTypeCredentials.put(subject, result);
        }
        return result;
    }

    // Implementation of InventoryProviderExtended
    // ///////////////////////////////////////////////////////////////////////
    @Override
    public List<String> getAllSubjectIDs() throws InventoryProviderException {
        // Delegated unchanged; this wrapper adds no subjects of its own.
        if (innerInventoryProvider instanceof InventoryProviderExtended) {
            return ((InventoryProviderExtended) innerInventoryProvider).getAllSubjectIDs();
        } else {
            throw new InventoryProviderException("Inner inventory provider does not implement InventoryProviderExtended, so cannot return all subject IDs");
        }
    }

    // Fills in a default for every attribute defined by the matching defaults files that the inner provider lacks
    @Override
    public CredentialValues getAllCredentials(CredentialProvider provider, String subject) throws InventoryProviderException {
        if (innerInventoryProvider instanceof InventoryProviderExtended) {
            // Get inner inventory provider's values
            CredentialValues allCredentials = ((InventoryProviderExtended) innerInventoryProvider).getAllCredentials(provider, subject);
            RWCredentialValues rwCredentials;
            // As in getCredentials, a writable inner result is modified in place and returned.
            if (allCredentials instanceof RWCredentialValues) {
                 rwCredentials = (RWCredentialValues) allCredentials;
            } else {
                rwCredentials = new RWCredentialValues(allCredentials);
            }

            // Get device type attributes for a subject
            CredentialValues deviceTypeCredentials = getDeviceTypeCredentials(subject, provider);

            try {
                // Lookup inventory attributes from file
                DefaultsLookupResult defaultsLookupResult = InventoryDefaultsRegistry.getInstance().lookupDefaults(deviceTypeCredentials, null);

                for (String attributeName : defaultsLookupResult.getAttributeToDefaultsFileEntry().keySet()) {
                    // Inner values take precedence: an attribute the inner provider already
                    // defines is only logged, never overwritten.
                    if (rwCredentials.hasCredentialName(attributeName)) {
                        if (PALLogger.debugEnabled()) {
                            Value rwValue = rwCredentials.getCredentialValueAsValue(attributeName);
                            logResultSource(provider, subject, attributeName, innerInventoryProvider.getClass().getSimpleName(), rwValue);
                        }
                        continue;
                    }
                    Value value = InventoryDefaultsRegistry.getValueDefaultFromLookupResult(defaultsLookupResult, attributeName);
                    if (value != null) {
                        rwCredentials.setCredentialValueAsValue(attributeName, value);
                        if (PALLogger.debugEnabled()) {
                            Map<String,DefaultsFileEntry> attributeToDefaultsFileEntry = defaultsLookupResult.getAttributeToDefaultsFileEntry();
                            DefaultsFileEntry defaultsFileEntry = attributeToDefaultsFileEntry.get(attributeName);
                            logResultSource(provider, subject, attributeName, "inventoryDefaultsFile:" + defaultsFileEntry.toString(), value);
                        }
                    }
                }
                return rwCredentials;
            } catch (InventoryDefaultsException ide) {
                // Rewrapped as in getDefaultsLookupResult, with the original kept as the cause.
                throw new InventoryProviderException("Inventory defaults lookup exception: " + ide.getMessage(), ide);
            }
        } else {
            throw new InventoryProviderException("Inner inventory provider does not implement InventoryProviderExtended, so cannot return all credentials");
        }
    }
    // ///////////////////////////////////////////////////////////////////////

    public static void logResultSource(CredentialProvider credentialProvider, String subject, String credentialName, String source, Value value) {
        // True only when a credential provider is given, it knows the subject, and it holds a
        // non-null credential under this name.
        boolean inCredProvider = false;
        if  (credentialProvider != null && credentialProvider.subjectExists(subject)) {
            if (credentialProvider.getCredential(subject, credentialName) != null) {
                inCredProvider = true;
            }
        }
        String stringValue = "<null>";
        // Any name containing "password" in any letter case, such as "enablePassword", is masked
        // as *** even when the value is null.
        if (credentialName.toLowerCase().contains("password")) {
            stringValue = "***";
        } else if (value != null) {
            stringValue = value.asString();
            // If value is long we will truncate for log readability
            if (stringValue.length() > 128) {
                stringValue = stringValue.substring(0, 128) + "...";
            }
        }
        // The resulting line reads InventoryProviderResult [attribute:name, deviceId:subject,
        // source:..., inCredProvider:true|false] = value.
        PALLogger.logger.debug(new StringBuilder()
            .append("InventoryProviderResult [attribute:")
            .append(credentialName)
            .append(", deviceId:")
            .append(subject)
            .append(", ")
            .append("source:")
            .append(source)
            .append(", inCredProvider:")
            .append(inCredProvider)
            .append("] = ")
            .append(stringValue)
            .toString()
        );
    }
}
