/*
 * Create command: passes type, id and attributes to ConfigCmd, then sets operation to CREATE after
 * the super call so that value is the one kept.
 */
package com.cisco.nm.dcm.dal.common;

import java.io.Serializable;
import java.util.List;

/**
 * The config create command.
 */
public class ConfigCreateCmd extends ConfigCmd implements Serializable {
    public ConfigCreateCmd(String type, String id, List attributes) {
        super(type, id, attributes);
        this.operation = ConfigOperation.CREATE;
    }
}
