package com.cisco.nm.clm.common;

import java.io.Serializable;

/**
 * Stores SKU details needed for Rehost like name , count, available qty.
 * source device (count, availability) destination device (availability)
 * 
* @clm_category License
 */
public class RehostableSKU implements Serializable{
  
	/** the available qty on instance*/
	private int availableRehostQty = 1;

	/** the qty of the SKU that can be rehosted for this specific rehost */
	private int rehostQty = 1; 
  
	/** the name of the SKU*/
	private String name = null;

	/** the license features associated with the SKU*/
	private String[] features = null;
      
	/** how the count is taken for the SKU*/
	private String countType = null;
    
    /**
     * Leaves the field defaults: both quantities 1, and name, features and count type null.
     */
    public RehostableSKU(){
    }
    
    /**
     * The quantities are stored as given, so zero or negative values are kept, and rehostQty is
     * not checked against availableRehostQty.
     */
    public RehostableSKU(String name, String[] features, String countType, int available_rehost_qty, int rehost_qty){
      this.name = name;
      this.features = features;
      this.countType = countType;
      this.availableRehostQty = available_rehost_qty;
      this.rehostQty = rehost_qty;
    }
    
	/**
     * get the available qty for rehost associated with the SKU
     * @return the avail qty for which that particular SKU can be rehosted
     */    
    public int getAvailableRehostQty(){
      return availableRehostQty;
    }
    
    /**
     * set the available qty for rehost on a device
     * @param qty - available qty for rehost
     */
    public void setAvailableRehostQty(int qty)
    {
        // No lower or upper bound is applied here.
        this.availableRehostQty = qty;
    }

    /**
     * set the qty which has to be rehosted for the SKU
     * @param rehost_qty - qty to be rehosted
     */
    public void setRehostQty(int rehost_qty)
    {
        // Not checked against the available quantity.
        this.rehostQty = rehost_qty;
    }

    /**
     * get the qty to be rehosted for the SKU
     * @return the qty to be rehosted for the SKU in the current rehost request
     */
    public int getRehostQty(){
      return rehostQty;
    }
    
    /**
     * Returns the SKU name.
     * @return The SKU name value
     */
    public String getName() {
        return name;
    }
    
    /**
     * Sets the SKU name.
     * @param name name for the SKU
     */
    public void setName(String name) {
        this.name = name;
    }
    
    /**
     * Returns the License Feature associated with the SKU.
     * @return String[] The licenese features value for the SKU
     */
    public String[] getFeatures() {
        // Returns the stored array, so changes to its elements change the SKU.
        return features;
    }    
    
    /**
     * Sets the license feature associated with the SKU.
     * @param features feature array 
     */ 
    public void setFeatures(String[] features) {
        this.features = features;
    }

    /**
     * Returns how the count needs to be taken
     * @return String The count type for the SKU
     */
    public String getCount() {
        // Returns the count type string, not a number.
        return countType;
    }    
    
    /**
     * Sets how the count needs to be considered for device capacity
     */ 
    public void setCount(String countType) {
        this.countType = countType;
    }
}
