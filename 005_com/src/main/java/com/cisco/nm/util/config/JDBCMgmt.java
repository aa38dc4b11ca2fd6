/*
 * Keeps a colon-separated list of JDBC driver class names and loads each listed class with
 * Class.forName. Setting the list reloads the drivers at once and then notifies listeners, so a
 * persisted list restored on registration also loads its drivers.
 */
package com.cisco.nm.util.config;

import org.apache.log4j.Logger;

/**
 * MBean management class for JDBCMgmtMBean
 * 
 */
public class JDBCMgmt extends JmxMgmtBean implements JDBCMgmtMBean
{
    /** Logger */
    public final static Logger logger = Logger.getLogger ("XDE.Util");
    
    private String driverClasses = "oracle.jdbc.OracleDriver:com.mysql.jdbc.Driver";
    private String lastInitializedClasses = null;
    
    static public JDBCMgmt instance() {
        return (JDBCMgmt) JmxMgmt.getBeanByName(JDBCMgmt.class.getCanonicalName());
    }
    
    public synchronized void initializeDriverClasses ()
    {
        // Skips the work when the list equals the one last loaded. Being synchronized, concurrent
        // callers cannot load the same list twice.
        if (lastInitializedClasses != null && lastInitializedClasses.equals(driverClasses))
            return;
        lastInitializedClasses = driverClasses;
        // Each name is tried on its own: a missing class only logs a warning and the rest still
        // load. For example, "a.Driver:b.Driver" tries a.Driver and then b.Driver.
        for (String driver : driverClasses.split(":")) {
            try {
                Class.forName(driver);
            } catch (ClassNotFoundException ex)       {
                logger.warn("Cannot find JDBC driver " + driver + " in classpath");
            }
        }
    }

    @Override
    public String getDriverClasses() {
        return driverClasses;
    }

    @Override
    public void setDriverClasses(String jdbcClasses) {
        Object oldVal = driverClasses;
        driverClasses = jdbcClasses;
        // Drivers are loaded before the notification, so the persisted value is only saved after
        // loading has been attempted.
        initializeDriverClasses();
        super.notifyAttributeChange("DriverClasses", "java.lang.String", oldVal, jdbcClasses);
    }

}
