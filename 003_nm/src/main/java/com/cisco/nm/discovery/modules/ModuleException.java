/*
 * Module-level discovery exception passing a cause and a message to its superclass.
 */
package com.cisco.nm.discovery.modules;

import com.cisco.nm.discovery.exception.DiscoveryException;

public class ModuleException extends DiscoveryException {
    public ModuleException(Throwable t, String text) {
        super(t, text);
    }
}
