/*
 * Describes a handler property whose value is chosen from a set of enum constants, with a string
 * default.
 */
package com.cisco.nm.pal.handler;

import java.util.EnumSet;

public class HandlerPropertyDescriptorEnum extends HandlerPropertyDescriptor {

    /**
     * A wildcard set, so any enum type can be used.
     */
    private EnumSet<?> options;
    private String defaultValue;

    public HandlerPropertyDescriptorEnum( String name, EnumSet<?> choices ) {
        // Without an explicit default, the default is the empty string.
        this(name, choices, "");
    }

    public HandlerPropertyDescriptorEnum( String name, EnumSet<?> choices, String defaultValue ) {
        super(name);

        this.options = choices;
        this.defaultValue = defaultValue;
    }

    public EnumSet<?> getOptions() {
        return options;
    }

    public String getDefaultValue() {
        return defaultValue;
    }


}
