package com.cisco.nm.dcm.cs.ems.erl.inventory;

import com.cisco.nm.dcm.cs.ems.exception.DcmEmsInventoryException;

/**
 * Inventory defines the interface to the emulator.
 * It is used by the notification handling state machine to
 * selectively forward elements of its inventory.
 *
 * <p> The assumption is that the inventory of the managed device is
 * a forest of trees. This assumption may be inadequate for many
 * use cases as the alarm correlation logic tends to be non-linear.
 */
public interface Inventory {
    /**
     *
     * @return the number of chassis in the inventory
     * @throws DcmEmsInventoryException bad inventory state
     */
    public int numChassis() throws DcmEmsInventoryException;
    
    /**
     *
     * @param chassis_id
     * @return true if the specified chassis is managed
     * @throws DcmEmsInventoryException bad inventory state
     */
    public boolean isChassisManaged(String chassis_id) throws DcmEmsInventoryException;
    /**
     *
     * @param chassis_id
     * @return the number of VCs in the specified chassis
     * @throws DcmEmsInventoryException bad inventory state
     */
    public int numVCsInChassis(String chassis_id) throws DcmEmsInventoryException;
    /**
     *
     * @param chassis_id
     * @param vc_rmoid
     * @return true if the specified VC exists in the specified chassis
     * @throws DcmEmsInventoryException bad inventory state
     */
    public boolean isVCManaged(String chassis_id, String vc_rmoid) throws DcmEmsInventoryException;
    

}
