package com.cisco.nm.pal.inventory;

import com.cisco.nm.util.config.MgmtBean;
import com.cisco.nm.util.config.MgmtServer;

/**
 * This is the MBean implementation for local InventoryMgmt SPI management node.
 *
 */
public class InventoryMgmt extends MgmtBean implements InventoryMgmtMBean {

    /**
     * Attribute name of the inventory defaults directory property.
     */
    public static final String INVENTORY_DEFAULTS_DIRECTORY = "InventoryDefaultsDirectory";

    /**
     * Obtain the InventoryMgmt bean from MgmtServer
     *
     * @return InventoryMgmt instance
     */
    public static InventoryMgmt instance() {
        // Finds the bean by its canonical class name, so it must be registered under that name.
        // The cast fails if a different type is registered there.
        return (InventoryMgmt) MgmtServer.getBeanByName(InventoryMgmt.class.getCanonicalName());
    }

    /**
     * Path to the <code>InventoryFile</code> used by the property file inventory provider.
     */
    private String inventoryFileLocation = "conf/inventory.properties";

    @Override
    public String getInventoryFileLocation() {
        return inventoryFileLocation;
    }

    @Override
    public void setInventoryFileLocation(String inventoryFileLocation) {
        // The old value is captured before assignment so the change notification can report both
        // the old and the new value.
        Object oldVal = this.inventoryFileLocation;
        this.inventoryFileLocation = inventoryFileLocation;
        // This attribute name must match the property name implied by the getter, or listeners
        // would see a change to some other attribute.
        super.notifyAttributeChange("InventoryFileLocation", "java.lang.String",
                oldVal, inventoryFileLocation);
    }

    /**
     * Directory location for inventory property defaults.
     */
    private String inventoryDefaultsDirectory = "inventoryDefaults";

    @Override
    public String getInventoryDefaultsDirectory() {
        return inventoryDefaultsDirectory;
    }

    @Override
    public void setInventoryDefaultsDirectory(String inventoryDefaultsDirectory) {
        Object oldVal = this.inventoryDefaultsDirectory;
        this.inventoryDefaultsDirectory = inventoryDefaultsDirectory;
        // Uses the public constant so listeners can match this attribute on the same string.
        super.notifyAttributeChange(INVENTORY_DEFAULTS_DIRECTORY, "java.lang.String",
                oldVal, inventoryDefaultsDirectory);
    }

    /**
     * Database inventory configuration location
     */
    private String dbInventoryConfigFileLocation = "";

    @Override
    public String getDBInventoryConfigFileLocation() {
        return dbInventoryConfigFileLocation;
    }

    @Override
    public void setDBInventoryConfigFileLocation(String dbInventoryConfigFileLocation) {
        Object oldVal = this.dbInventoryConfigFileLocation;
        this.dbInventoryConfigFileLocation = dbInventoryConfigFileLocation;
        // The attribute name keeps the "DB" capitalisation of the getter, unlike the "Db"
        // attributes below.
        super.notifyAttributeChange("DBInventoryConfigFileLocation", "java.lang.String",
                oldVal, dbInventoryConfigFileLocation);
    }

    /**
     * Fully-qualified class name of the inventory provider implementation
     */
    private String inventoryProviderClass = PropertyFileInventoryProvider.class.getName();

    @Override
    public String getInventoryProviderClass() {
        return inventoryProviderClass;
    }

    @Override
    public void setInventoryProviderClass(String inventoryProviderClass) {
        // Changing this makes the next InventoryProviderFactory.getProvider call build a new
        // provider, because it compares this value with the running provider's class name.
        Object oldVal = this.inventoryProviderClass;
        this.inventoryProviderClass = inventoryProviderClass;
        super.notifyAttributeChange("InventoryProviderClass", "java.lang.String",
                oldVal, inventoryProviderClass);
    }

    /**
     * If true, the property file inventory provider uses its own defaults
     * for devices which are not in the file.
     */
    private boolean useGlobalPropertyFileDefaults = Boolean.TRUE;

    @Override
    public boolean getUseGlobalPropertyFileDefaults() {
        return useGlobalPropertyFileDefaults;
    }

    @Override
    public void setUseGlobalPropertyFileDefaults(boolean useGlobalPropertyFileDefaults) {
        // The boolean is boxed here, which matches the Boolean type name sent with the
        // notification.
        Object oldVal = this.useGlobalPropertyFileDefaults;
        this.useGlobalPropertyFileDefaults = useGlobalPropertyFileDefaults;
        super.notifyAttributeChange("UseGlobalPropertyFileDefaults",
                Boolean.class.getCanonicalName(),
                oldVal, useGlobalPropertyFileDefaults);
    }

    /**
     * The url of the DB to access inventory properties
     */
    private String dbUrl = "";

    @Override
    public String getDbUrl() {
        return dbUrl;
    }

    @Override
    public void setDbUrl(String url) {
        Object oldVal = this.dbUrl;
        this.dbUrl = url;
        // Reports the field after assignment, so the new value sent equals the argument.
        notifyAttributeChange("DbUrl", "java.lang.String",
                oldVal, dbUrl);
    }

    /**
     * The username to access the DB inventory
     */
    private String dbUsername = "";

    @Override
    public String getDbUsername() {
        return dbUsername;
    }

    @Override
    public void setDbUsername(String username) {
        Object oldVal = this.dbUsername;
        this.dbUsername = username;
        notifyAttributeChange("DbUsername", "java.lang.String",
                oldVal, dbUsername);
    }

    /**
     * The password to access the DB inventory
     */
    private String dbPassword = "";

    @Override
    public String getDbPassword() {
        return dbPassword;
    }

    @Override
    public void setDbPassword(String password) {
        Object oldVal = this.dbPassword;
        this.dbPassword = password;
        notifyAttributeChange("DbPassword", "java.lang.String",
                oldVal, dbPassword);
    }
}
