package com.cisco.nm.clm.common;

import java.io.Serializable;

/**
 * Contains details for a Rehost action initiated by the user via UI.
 * 
* @clm_category License
 */
public class RehostInfo implements Serializable{

    /** The permission ticket of the rehost request */
    private String permissionTicket;
    
    /** The rehost ticket to be used for rehosting action */
    private String rehostTicket;
    
    /** An array of SKUs that were used to rehost (SKUs may have been revoked or 
     * transfered-only) */
    private RehostableSKU[] skuSelection;
    
    /** The source device ID (MID for HW) from which licenses need to be revoked*/
    private String srcDeviceId;
    
    /** The destination device ID (MID for HW) to which the licenses need to be  
     * transfered */
    private String destDeviceId;
    
    /** An array of LicenseLine IDs that need to be revoked from source device */
    private String[] revokeLicLineIds;
    
    /** An array of LicenseLine IDs that need to be transferred to destination 
     * device (or replaced on source device) */
    private String[] replaceLicLineIds;
    
    /**
     * Constructs a default RehostInfo object
     */
    public RehostInfo(){
        // rehostTicket and skuSelection are not set here, so they also stay null as field
        // defaults.
        this.permissionTicket = null;
        this.srcDeviceId = null;
        this.destDeviceId = null;
        this.revokeLicLineIds = null;
        this.replaceLicLineIds = null;
    }
    
    
    /**
     * Constructs a RehostInfo object
     */
    public RehostInfo( String permissionTicket,
                       String rehostTicket,
                       RehostableSKU skuSelection[],
                       String srcDeviceId,
                       String destDeviceId,
                       String revokeLicLineIds[],
                       String replaceLicLineIds[] )
    {
        // The arrays are stored by reference, so later changes to the caller's arrays show through
        // this object.
        this.permissionTicket = permissionTicket;
        this.rehostTicket = rehostTicket;
        this.skuSelection = skuSelection;
        this.srcDeviceId = srcDeviceId;
        this.destDeviceId = destDeviceId;
        this.revokeLicLineIds = revokeLicLineIds;
        this.replaceLicLineIds = replaceLicLineIds; 
    }
    
    /**
     * Get the permission ticket for rehost
     * @return permission ticket
     */
    public String getPermissionTicket() 
    {
        return permissionTicket;
    }

    /**
     * Get the rehost ticket information
     * @return Rehost ticket
     */
    public String getRehostTicket() 
    {
        return rehostTicket;
    }
    
    /**
     * Get the selected rehostable SKUs
     * @return array of rehostable SKU details
     */
    public RehostableSKU[] getSKUs() 
    {
        // Returns the stored array itself, so changes to its elements change this object.
        return skuSelection;
    }

    /**
     * Get the source device ID from which licenses need to be revoked
     * @return Source device ID
     */
    public String getSourceDeviceID() 
    {
        return srcDeviceId;
    }

    /**
     * Get the destination device ID to which licenses need to be transfered
     * @return Destination device ID
     */
    public String getDestDeviceID() 
    {
        return destDeviceId;
    }          
    
    /**
     * Set permission ticket
     */
    public void setPermissionTicket(String ticket) 
    {
        this.permissionTicket = ticket;
    }

    /**
     * Set rehost ticket
     */
    public void setRehostTicket(String ticket) 
    {
        this.rehostTicket = ticket;
    }
    
    /**
     * Set list of SKUs
     */
    public void setSKUs(RehostableSKU[] skus) 
    {
        this.skuSelection = skus;
    }
    
    /**
     * Set Licesne line IDs which has to be revoked from source
     * @param ids array of Licenselinde ID to be revoked
     */
    public void setRevokeLicLineIds( String[] ids ){
      this.revokeLicLineIds = ids;
    }
    
    /**
     * Get array of license line ids which needs to be revoked
     * @return array of Licesnsline IDs which has to be revoked
     */
    public String[] getRevokeLicLineIds(){
      // May return null when the default constructor was used and no IDs have been set.
      return revokeLicLineIds;
    }
     
    /**
     * Set Licesne line IDs which needs to be transfered
     * @param ids array of Licenselinde ID to be transfered
     */
    public void setReplaceLicLineIds( String[] ids ){
      // Stored by reference, with no check of the array's contents or length.
      this.replaceLicLineIds = ids;
    }
    
    /**
     * Get array of license line ids which needs to be transfered
     * @return array of Licesnsline IDs which have to be transfered
     */
    public String[] getReplacedLicLineIds(){
      // Getter name differs from setReplaceLicLineIds, but it returns the same field.
      return replaceLicLineIds;
    }
    
    /**
     * Set the Source Device ID
     * @param id Source device ID to be set
     */
    public void setSourceDeviceID( String id )
    {
        this.srcDeviceId = id;
    }
    
    /**
     * Set the Destination Device ID
     * @param id Destination device ID to be set
     */
    public void setDestDeviceID( String id )
    {
        this.destDeviceId = id;
    }    
}
