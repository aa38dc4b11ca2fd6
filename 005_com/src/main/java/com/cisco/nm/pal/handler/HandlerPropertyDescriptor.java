/*
 * Abstract description of one configurable handler property. It holds a name, help text linked
 * back to the descriptor, and a standalone flag that defaults to true. Subclasses supply the
 * default value and any type-specific settings.
 */
package com.cisco.nm.pal.handler;

public abstract class HandlerPropertyDescriptor {

    private String name;
    private boolean standalone = true;
    private HandlerPropertyDescriptorHelpInformation helpInformation = null;

    public HandlerPropertyDescriptor(String name ) {
        this(name, null);
    }

    public HandlerPropertyDescriptor(String name, HandlerPropertyDescriptorHelpInformation helpInformation) {
        this.name = name;
        // Always attaches a help object, so getHelpInformation never returns null after
        // construction. The back-link lets the help fall back to this descriptor's name.
        this.helpInformation = helpInformation == null ? new HandlerPropertyDescriptorHelpInformation() : helpInformation;
        this.helpInformation.setParent(this);
    }

    public String getName() {
        return name;
    }

    abstract public Object getDefaultValue();

    public HandlerPropertyDescriptorHelpInformation getHelpInformation() {
        return helpInformation;
    }

    /**
     * The new help object is re-linked to this descriptor. A null argument throws
     * NullPointerException here.
     */
    public void setHelpInformation(HandlerPropertyDescriptorHelpInformation helpInfo) {
        this.helpInformation = helpInfo;
        this.helpInformation.setParent(this);
    }
    
    public boolean isStandalone()
    {
        return standalone;
    }
    
    public void setStandalone(boolean standAlone)
    {
        this.standalone = standAlone;
    }
}
