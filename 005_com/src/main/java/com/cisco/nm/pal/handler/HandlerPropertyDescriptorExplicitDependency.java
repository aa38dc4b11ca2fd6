/*
 * Describes a named explicit-dependency property that has no default value.
 */
package com.cisco.nm.pal.handler;

public class HandlerPropertyDescriptorExplicitDependency extends HandlerPropertyDescriptor {

    public HandlerPropertyDescriptorExplicitDependency(String name ) {
        super(name);
    }

    @Override
    public Object getDefaultValue() {
        return null;
    }
}
