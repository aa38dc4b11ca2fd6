/*
 * Serializable batch of Command objects with a DeviceMode and a Module.
 */
package com.cisco.nm.xms.xdi.ags.config;

import com.cisco.nm.xms.xdi.ags.containment.Module;

import java.io.Serializable;

public class CommandSet implements Serializable {
    public Command[] commands;
    public DeviceMode mode;
    public Module module;
}
