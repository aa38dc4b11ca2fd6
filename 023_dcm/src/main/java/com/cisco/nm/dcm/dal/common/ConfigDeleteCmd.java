/*
 * Delete command: passes type, id and attributes to ConfigCmd, then sets operation to DELETE after
 * the super call so that value is the one kept.
 */
package com.cisco.nm.dcm.dal.common;

import java.io.Serializable;
import java.util.List;

public class ConfigDeleteCmd extends ConfigCmd implements Serializable {
    public ConfigDeleteCmd(String type, String id, List attributes) {
        super(type, id, attributes);
        this.operation = ConfigOperation.DELETE;
    }
}
