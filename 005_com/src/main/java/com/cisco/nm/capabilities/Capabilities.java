/*
 * Keeps one on/off flag per capability name for each instance, stored in a map keyed by the enum
 * constants' string names. The constructor seeds the defaults, and the getter and setter are
 * synchronized on the instance so concurrent access to the map is serialized. The static method
 * lists the capability names without reading any instance's settings.
 */
package com.cisco.nm.capabilities;

import java.util.HashMap;
import java.util.Map;

public class Capabilities {
    
    public static enum Capability {
        PROGRESS_FUNCTION_REPORTING,
        RESULT_DOC_FUNCTION_REPORTING,
        CACHE_FUNCTIONS,
        SCHEMA_CHECK_FUNCTIONS,
        CONSOLE_EVENTS,
        IOS_IN_CLI_RESULT,
        
        // create run records when running parsers
        CREATE_RUN_RECORD
    }
    
    private HashMap<String, Boolean> capabilitySettings = new HashMap<String, Boolean>();
    
    public Capabilities() {
        // Default settings; capabilities not listed here are treated as disabled.
        capabilitySettings.put(Capability.PROGRESS_FUNCTION_REPORTING.toString(), true);
        capabilitySettings.put(Capability.RESULT_DOC_FUNCTION_REPORTING.toString(), true);
        capabilitySettings.put(Capability.CACHE_FUNCTIONS.toString(), true);
        capabilitySettings.put(Capability.IOS_IN_CLI_RESULT.toString(), true);
        capabilitySettings.put(Capability.SCHEMA_CHECK_FUNCTIONS.toString(), true);
        capabilitySettings.put(Capability.CREATE_RUN_RECORD.toString(), false);
    }
    
    /**
     * A name with no entry returns false instead of null. CONSOLE_EVENTS, for example, is never
     * seeded, so it reads as disabled until it is set.
     */
    public synchronized boolean getCapabilityEnabled(String capability) {
        Boolean enabled = capabilitySettings.get(capability);
        if (enabled != null) {
            return enabled;
        } else {
            return false;
        }
    }
    
    /**
     * Any string is accepted as a key, so names outside the enum can be stored and read back.
     */
    public synchronized void setCapabilityEnabled(String capability, boolean enabled) {
        capabilitySettings.put(capability, enabled);
    }
    
    public static Map<String, String> getAllCapabilityPropertiesNameValues() {
        Map<String, String> results = new HashMap<String, String>();
        // Each constant maps to its own name, for example "CACHE_FUNCTIONS" to "CACHE_FUNCTIONS".
        // The result never reflects whether a capability is enabled.
        for (Capability capability : Capability.class.getEnumConstants()) {
            String capabilityString = capability.toString();
            results.put(capabilityString, capabilityString);
        }
        
        
        return results;
    }
}
