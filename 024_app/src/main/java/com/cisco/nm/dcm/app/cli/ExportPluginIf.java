package com.cisco.nm.dcm.app.cli;

import com.cisco.nm.dcm.cs.platform.util.ConfigDataSetIf;

/**
 * Plugin interface for exporting configurations. Implementations
 * translate the configuration information into a format of their
 * liking. 
 *
 */
public interface ExportPluginIf
{
    /**
     * Translates the given configuration data set.
     * 
     * @param configDataSet
     */
    public String configExportPlugin(ConfigDataSetIf configDataSet);
}
