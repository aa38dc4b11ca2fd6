/*
 * Display name and description for a property descriptor. The display name falls back to the
 * owning descriptor's name when none was given.
 */
package com.cisco.nm.pal.handler;

public class HandlerPropertyDescriptorHelpInformation {

    private HandlerPropertyDescriptor parent;
    private String displayName;
    private String displayDescription;

    public HandlerPropertyDescriptorHelpInformation() {
        this(null);
    }

    public HandlerPropertyDescriptorHelpInformation(String displayName) {
        this(displayName, null);
    }

    public HandlerPropertyDescriptorHelpInformation(String displayName, String displayDescription) {
        this.displayName = displayName;
        this.displayDescription = displayDescription;
    }

    /**
     * Package-private; HandlerPropertyDescriptor calls it whenever help is attached.
     */
    void setParent(HandlerPropertyDescriptor parent) {
        this.parent = parent;
    }
    
    public String getDisplayName() {
        // If no display name was set and no parent is linked yet, this throws
        // NullPointerException.
        return displayName == null ? parent.getName() : displayName;
    }

    public String getDisplayDescription() {
        return displayDescription;
    }

}
