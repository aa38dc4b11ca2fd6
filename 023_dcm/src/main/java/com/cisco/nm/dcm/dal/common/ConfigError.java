/*
 * Pairs an array of error items with an array of config items. The no-argument constructor leaves
 * both null, and the one-argument form sets only the errors, so configs stays null until
 * setConfigs is called.
 */
package com.cisco.nm.dcm.dal.common;

import java.io.Serializable;

public class ConfigError implements Serializable {
    private ConfigErrorItem[] errors;
    private ConfigItem[] configs;

    public ConfigError() {
    }

    public ConfigError(ConfigErrorItem[] errors) {
        this.errors = errors;
    }

    public ConfigErrorItem[] getErrors() {
        return errors;
    }

    public void setErrors(ConfigErrorItem[] errors) {
        this.errors = errors;
    }

    public ConfigItem[] getConfigs() {
        return configs;
    }

    public void setConfigs(ConfigItem[] configs) {
        this.configs = configs;
    }
}
