package com.cisco.nm.clm.common;

import java.io.Serializable;

/**
 * Contains details for a Rehost action initiated by the user via UI and will 
 * be used internally to get source and destination device details for getting 
 * all the SKUs that are available at both source and destination for performing 
 * rehost action.
 * 
* @clm_category License
 */
public class RehostRequest implements Serializable
{
    
   /** The source device ID (MID for HW) from which licenses need to be revoked*/   
    private String src_device_id;
    
    /** The destination device ID (MID for HW) to which the licenses need to be  
     * transfered */
    private String dest_device_id;
    
    /** An array of SKUs that were used to rehost (SKUs may have been revoked or 
     * transfered-only) */
    private RehostableSKU[] sku_selection;
    
    /**
     * Get the destination device id for rehost
     * @return Destination device id 
     */
    public String getDestDeviceID() 
    {
      // All fields start as null; nothing is filled in by a constructor.
      return dest_device_id;
    }

    /**
     * Set the destination device id of the rehost request
     * @param dest_device_id the destination device id
     */
    public void setDestDeviceID(String dest_device_id) 
    {
      this.dest_device_id = dest_device_id;
    }

    /**
     * Get the sku list of the rehost request
     */
    public RehostableSKU[] getSKUSelection() 
    {
      // Returns the stored array itself, not a copy.
      return sku_selection;
    }

    /**
     * Set the sku list of the rehost request
     * @param sku_selection the selected skus
     */
    public void setSKUSelection(RehostableSKU[] sku_selection) 
    {
      // Null and empty arrays are both accepted without a check.
      this.sku_selection = sku_selection;
    }

    /**
    * Get the source device id of the rehost request
    */
    public String getSourceDeviceID() 
    {
      return src_device_id;
    }

    /**
     * Set the source device id of the rehost request
     * @param src_device_id
     */
    public void setSourceDeviceID(String src_device_id)  
    {
      // Stored as given; no format check is made on the ID.
      this.src_device_id = src_device_id;
    }
}
