package com.cisco.nm.dcm.cs.ems.ese.inf;

import com.cisco.nm.dcm.cs.ems.exception.DcmEmsException;

/**
 * <b>InfEseHa</b> defines the ESE high-availability (HA) support. It contains
 * the manual facility to lock and unlock the database, and to connect or
 * disconnect the standby database instance.
 * 
 */
public interface InfEseHa
{
    /**
     * Locks or unlocks the database. 
     * 
     * @param lock true (locks the database) or false (unlocks the database)
     * @return the new lock state of the database.
     * @throws DcmEmsException.
     */
    public boolean lockActiveEmsDb( boolean lock ) throws DcmEmsException;

    /**
     * Returns the current database lock count.
     * 
     * @return the database lock count.
     */
    public int getLockCount( );

    /**
     * Forcefully releases all database locks and resets the lock
     * count to zero.
     * 
     * @throws DcmEmsException.
     */
    public void forceUnlockActiveEmsDb( ) throws DcmEmsException;

    /**
     * Connects the standby database.
     * 
     * @param dbUrl always in form of host[:port]
     * @return the connection state of the standby database.
     * @throws DcmEmsException.
     */
    public boolean connectStandbyEmsDb( String dbUrl ) throws DcmEmsException;

    /**
     * Disconnects the standby database.
     * 
     * @return the connection state of the standby database.
     * @throws DcmEmsException.
     */
    public boolean disconnectStandbyEmsDb( ) throws DcmEmsException;
}
