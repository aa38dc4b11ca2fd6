package com.cisco.nm.xms.xdi.ags.configanalyzer;

import com.cisco.nm.xms.xdi.ags.config.ConfigType;

import java.io.Serializable;
import java.util.Vector;

/**
 * This class represents a raw configuration. A raw configuration differs
 * from a processed configuration that it is not parsed into a configlets. Rather,
 * it is in the same textual form as the devices running-configuration.
 *
 * @see ProcessedConfig ProcessedConfig
 * @see ConfigAnalyzerIf ConfigAnalyzerIf
 */
public class RawConfig implements Serializable {
	static final long serialVersionUID = 1L;

	/**
	 * The name of the device that the configuration was parsed from.
	 */
    public String deviceName;

	/**
	 * This field is the type of configuration represented by this raw
	 * configuration.
	 *
	 * @see ConfigType ConfigType
	 */
    public ConfigType configType;

    /**
     * @see #addData(String)
     * @see #addData(String[])
     * @see #getData()
     */
    private Vector data;

    /**
     * Adds {@code cmd} to the array of data that represents the raw
     * configuration.
     *
     * @param cmd single command in this {@code RawConfig}
     */
    public void addData(String cmd) {
    	// The list is created on first use, so getData returns null until something is added.
    	if (data == null)
    	    data = new Vector();
    	data.add(cmd);
    }

    /**
     * Adds {@code cmds} to the the array of data that represents the raw
     * configuration.
     *
     * @param cmds array of commands to add to this {@code RawConfig}
     */
    public void addData(String[] cmds) {
    	// cmds must not be null. An empty array still creates the list, so getData then returns an
    	// empty array instead of null.
    	if (data == null)
    	    data = new Vector(cmds.length);

    	for (int i = 0; i < cmds.length; i++)
    	    data.add(cmds[i]);
    }

    /**
     * Returns an array of commands that represents this raw configuration.
     *
     * @return array of commands of this raw configuration, {@code null} if none
     */
    public String[] getData() {
    	if (data == null)
    	    return null;
    	// Each call returns a new array; changing it does not change this configuration.
    	return (String[])data.toArray(new String[data.size()]);
    }
}
