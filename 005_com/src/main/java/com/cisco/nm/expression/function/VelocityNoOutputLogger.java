package com.cisco.nm.expression.function;

import org.apache.velocity.runtime.RuntimeServices;
import org.apache.velocity.runtime.log.LogChute;

/**
 * Velocity log output sink that drops everything, so template engines write no log of their own.
 */
public class VelocityNoOutputLogger implements LogChute {

    public void init(RuntimeServices runtimeServices) {
    }

    public void log(int level, String message) {
    }

    public void log(int level, String message, Throwable t) {
    }

    public boolean isLevelEnabled(int level) {
        return false;
    }
}
