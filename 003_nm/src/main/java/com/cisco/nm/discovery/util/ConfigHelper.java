package com.cisco.nm.discovery.util;

import com.cisco.nm.discovery.config.ConfigReader;
import com.cisco.nm.discovery.config.ConfigWriter;
import com.cisco.nm.discovery.config.info.DiscoveryConfigInfo;
import com.cisco.nm.discovery.config.info.IPExcluded;
import com.cisco.nm.discovery.config.info.IPFilter;
import com.cisco.nm.discovery.config.info.IPIncluded;
import com.cisco.nm.discovery.config.info.IPRange;
import com.cisco.nm.discovery.config.info.Module;
import com.cisco.nm.discovery.config.info.SeedDevice;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * ConfigHelper is a class that helps to create configuration.
 * 1. Can create in memory DiscoveryConfigInfo after reading from a given file.
 * 2. Can create a default DiscoveryConfigInfo.
 * 3. Save a DiscoveryConfigInfo to a guiven file.
 * 4. Update module info to enable the module.
 * 5. Update include filter info in SystemFilter info.
 * 6. Update exclude filter info in SystemFilter info.
 *
 */

public class ConfigHelper {
    
    private static Log _log = LogFactory.getLog(ConfigHelper.class.getName());
    
    /**
     * Shared by both createConfigInfo methods: each call replaces it, and a failed read sets it to
     * null rather than keeping the previous config.
     */
    static DiscoveryConfigInfo _configInfo = null;
    
    /**
     * Takes the configuration file, read and parse it.
     * If succeed _configInfo will be initialized to the instance of DiscoveryConfigInfo
     * created from that file. Otherwise _configInfo is null.
     * This method will return reference to _configInfo after it is initialized
     * from file.
     *
     * @param fileName the configuration file name
     * @return the newly created DiscoveryConfigInfo instance when succeed otherwise null
     */
    public static DiscoveryConfigInfo createConfigInfo(String fileName) {
        // Any Throwable from reading or parsing turns into a logged error and a null return, so
        // callers must check for null.
        try {
            ConfigReader reader = new ConfigReader();
            _configInfo = reader.getConfigInfo(fileName);
        } catch (Throwable gle) {
            _configInfo = null;
            _log.error("Could not read config : " + fileName, gle);
        }
        return _configInfo;
    }
    
    /**
     * Create and return a default DiscoveryConfigInfo instance.
     * @return a DiscoveryConfigInfo instance
     */
    DiscoveryConfigInfo createConfigInfo() {
        // This replaces the shared _configInfo as well as returning the new default instance.
        _configInfo = new DiscoveryConfigInfo();
        return _configInfo;
    }
    
    /**
     * Given a DiscoveryConfigInfo instance and an output file name, write the DiscoveryConfigInfo
     * out to the file.
     * @param configInfo - the DiscoveryConfigInfo to be serialized
     * @param fileName - the nmame of the file the content to be written to
     * @return true if the serialize succeeds otherwise false
     */
    public static boolean saveConfig(DiscoveryConfigInfo configInfo, String fileName) {
        // Any failure while writing is logged and reported as false; nothing is thrown to the
        // caller.
        try {
            ConfigWriter writer = new ConfigWriter();
            writer.writeConfig(fileName, configInfo);
        } catch (Throwable t) {
            _log.error("cannot save config to " + fileName, t);
            return false;
        }
        return true;
    }
    
    /**
     * Update the given DiscoveryConfigInfo by enable the specified module. Given
     * an array of seed devices (names of devices), for each of the device, create
     * a SeedDevice instance and add it to the module.
     * @param configInfo the DiscoveryConfigInfo instance to be updated
     * @param moduleName the module name we are going to enable
     * @param seedDeviceNames the array of seed device names
     */
    public static void enableModule(DiscoveryConfigInfo configInfo, String moduleName, String[] seedDeviceNames) {
        _log.info("Entering enableModule ...");
        if (configInfo == null) {
            _log.error("ConfigInfo is null. Cannot proceed");
            return;
        }
        log("enableModule configInfo is fine");
        // Lookup ignores case, so "CDP" and "cdp" find the same module.
        Module module = ConfigHelper.getModule(configInfo, moduleName);
        log("module recd");
        if (module == null) {
            _log.error("Module \"" + moduleName + "\" is null. Cannot proceed");
            return;
        }
        // The module is enabled and selected before the seed list is checked, so an empty seed
        // array still leaves it enabled with its old seeds.
        module.setEnabled(true);
        module.setSelected(true);
        SeedDevice[] seeds = null;
        // seedDeviceNames must not be null; only its length is checked here.
        if (seedDeviceNames.length < 1) {
            _log.error("There are no seed devices");
            return;
        }
        log("enable ...Add seed devices now ...");
        seeds = new SeedDevice[seedDeviceNames.length];
        for (int i = 0; i < seedDeviceNames.length; i++) {
            log("For i = " + i + " seed add");
            SeedDevice seed = new SeedDevice();
            seed.setDevice(seedDeviceNames[i]);
            seed.setHops("4"); //CHANGE ME
            seeds[i] = seed;
            log("For i = " + i + " seed added");
        }
        // The new array replaces the module's seed list instead of adding to it.
        module.setSeedDevice(seeds);
    }
    
    /**
     * Replace the DiscoveryConfingInfo's SystemFilters' include filter IPRange list with
     * the given array of include filters
     * @param configInfo
     * @param includeFilters
     */
    public static void setIncludeFilters(DiscoveryConfigInfo configInfo, String[] includeFilters) {
        if (configInfo == null) {
            _log.error("ConfigInfo is null. Cannot proceed");
            return;
        }
        // A null or empty array leaves the existing include list and the enabled flag as they
        // were, so this cannot clear the list.
        if (includeFilters == null || includeFilters.length < 1) {
            _log.debug("There are no include filter");
            return;
        }
        IPFilter ipFilter = ConfigHelper.getIPFilter(configInfo);
        if (ipFilter == null){
            _log.error("IPFilter is null. Cannot proceed");
            return;
        }
        // A fresh IPIncluded replaces the previous list. Each string becomes one IPRange with a
        // null mask, so the string alone defines the range.
        IPIncluded include = new IPIncluded();
        for (int i = 0; i < includeFilters.length; i++) {
            IPRange range = new IPRange();
            range.setIPAddress(includeFilters[i]);
            range.setNetMask(null);
            include.addIPRange(range);
        }
        ipFilter.setEnabled(true);
        ipFilter.setIPIncluded(include);
    }
    
    /**
     * Replace the DiscoveryConfingInfo's SystemFilters' exclude filter IPRange list with
     * the given array of exclude filters
     * @param configInfo
     * @param excludeFilters
     */
    
    public static void setExcludeFilters(DiscoveryConfigInfo configInfo, String[] excludeFilters) {
        if (configInfo == null) {
            _log.error("ConfigInfo is null. Cannot proceed");
            return;
        }
        // A null or empty array leaves the existing exclude list and the enabled flag as they
        // were.
        if (excludeFilters == null || excludeFilters.length < 1) {
            _log.debug("There are no exclude filter");
            return;
        }
        IPFilter ipFilter = ConfigHelper.getIPFilter(configInfo);
        if (ipFilter == null) {
            _log.error("IPFilter is null. Cannot proceed");
            return;
        }
        // Only the exclude list is replaced; the include list is left as it is.
        IPExcluded exclude = new IPExcluded();
        for (int i = 0; i < excludeFilters.length; i++) {
            log("For i = " + i + " exclude add");
            IPRange range = new IPRange();
            range.setIPAddress(excludeFilters[i]);
            range.setNetMask(null);
            exclude.addIPRange(range);
            log("For i = " + i + " exclude added");
        }
        ipFilter.setEnabled(true);
        ipFilter.setIPExcluded(exclude);
    }
    
    /**
     * Return the IPFilter instance for a given DiscoveryConfigInfo instance
     * @param configInfo
     * @return the IPfilter instance associated with configInfo.
     */
    
    public static IPFilter getIPFilter(DiscoveryConfigInfo configInfo) {
        // Neither configInfo nor its SystemFilters is checked here; callers' null checks only
        // cover a missing IPFilter.
        return configInfo.getSystemFilters().getIPFilter();
    }
    
    /**
     * Return the Module object from the ConfigInfo that has name
     * @param ConfigInfo
     * @param name
     * @return Module object
     */
    public static Module getModule(DiscoveryConfigInfo ConfigInfo,
    String name) {
        // Returns the first module whose name matches ignoring case, or null when none does.
        Module[] DiscItemA = ConfigInfo.getDiscoveryModules().getModule();
        int DiscModuleSize = DiscItemA.length;
        for(int i = 0; i < DiscModuleSize; i++) {
            if (0 == DiscItemA[i].getName().compareToIgnoreCase(name)) {
                return DiscItemA[i];
            }
        }
        return null;
    }
    
    /**
     * Prints the message to standard output.
     */
    public static void log(String msg) {
        // Goes to standard output, not the commons logger, so log configuration does not affect
        // these lines.
        System.out.println(msg);
    }
    
}
