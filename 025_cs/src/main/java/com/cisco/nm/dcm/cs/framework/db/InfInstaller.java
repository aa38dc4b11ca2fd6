package com.cisco.nm.dcm.cs.framework.db;

import com.cisco.nm.dcm.cs.exception.DcmException;

/**
 * Installs or upgrades one database schema; Installer creates implementations by class name.
 */
public interface InfInstaller 
{    
    /**
     * Install the database schema
     * @param userName the user to perform the task
     * @param pwd the password of the user
     */
    public void installDatabase(String userName, String pwd) throws DcmException;
    
    /**
     * Update/Upgrade the database schema
     * @param userName the user to perform the task
     * @param pwd the password of the user
     */
    public void updateDatabase(String userName, String pwd) throws DcmException;
    
    /**
     * The name of the database (schema)
     */
    public String getDbName();

}
