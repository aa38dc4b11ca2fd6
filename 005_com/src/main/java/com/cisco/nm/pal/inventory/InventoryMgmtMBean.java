/*
 * Declares the management attributes that configure inventory lookup: the property file path, the
 * defaults directory, the legacy defaults switch, the database config file and connection
 * settings, and the provider class to instantiate. InventoryMgmt implements each getter and setter
 * pair, and each of its setters stores the new value and reports the old and new values through
 * notifyAttributeChange. InventoryProviderFactory reads the provider class from here on every
 * getProvider call.
 */
package com.cisco.nm.pal.inventory;

import com.cisco.nm.util.config.MgmtDoc;
import com.cisco.nm.util.config.MgmtPropertyDoc;

@MgmtDoc(description = "XDE/PAL InventoryProvider SPI")
public interface InventoryMgmtMBean {

    /**
     * InventoryMgmt defaults this to conf/inventory.properties.
     */
    @MgmtPropertyDoc(description = "Path to the file providing inventory details, "
            + "assuming PropertyFileInventoryProvider is used."
            + " Path is either absolute or relative to the XDE runtime directory")
    public String getInventoryFileLocation();

    public void setInventoryFileLocation(String inventoryFileLocation);

    /**
     * InventoryMgmt defaults this to true.
     */
    @MgmtPropertyDoc(description = "If true, the PropertyFileInventoryProvider should use its "
            + "own (legacy) defaults system for devices which are not in the file, if false, it "
            + "should use only PAL's native inventory defaults system")
    public boolean getUseGlobalPropertyFileDefaults();

    public void setUseGlobalPropertyFileDefaults(boolean useGlobalPropertyFileDefaults);

    @MgmtPropertyDoc(description = "Path to the directory providing inventory defaults. "
            + "Path is either absolute or relative to the XDE runtime directory")
    public String getInventoryDefaultsDirectory();

    public void setInventoryDefaultsDirectory(String inventoryDefaultsDirectory);

    /**
     * InventoryMgmt defaults this to an empty string, as it does the database URL, username and
     * password.
     */
    @MgmtPropertyDoc(description = "Absolute path to the file providing "
            + "database config, assuming DatabaseInventoryProvider is used. ")
    public String getDBInventoryConfigFileLocation();

    public void setDBInventoryConfigFileLocation(String dbInventoryConfigFileLocation);

    /**
     * InventoryMgmt defaults this to the name of PropertyFileInventoryProvider. The factory
     * compares this value with the current provider's canonical class name, so changing it makes
     * the next InventoryProviderFactory.getProvider call build a new instance.
     */
    @MgmtPropertyDoc(description = "Fully-qualified class name for the InventoryProvider implementation")
    public String getInventoryProviderClass();

    public void setInventoryProviderClass(String inventoryProviderClass);

    @MgmtPropertyDoc(description = "URL of the inventory database, assuming DatabaseInventoryProvider is used")
    public String getDbUrl();

    public void setDbUrl(String url);

    @MgmtPropertyDoc(description = "Username for the the inventory database connection, assuming DatabaseInventoryProvider is used")
    public String getDbUsername();

    public void setDbUsername(String username);

    @MgmtPropertyDoc(description = "Password for the the inventory database connection, assuming DatabaseInventoryProvider is used")
    public String getDbPassword();

    public void setDbPassword(String password);

}
