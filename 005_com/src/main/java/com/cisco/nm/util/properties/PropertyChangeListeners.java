package com.cisco.nm.util.properties;

import java.beans.PropertyChangeSupport;

/**
 * The property change listeners of one source object; events carry that object as their source.
 */
public class PropertyChangeListeners extends PropertyChangeSupport {

    private static final long serialVersionUID = 1L;

    public PropertyChangeListeners(Object source) {
        super(source);
    }
}
