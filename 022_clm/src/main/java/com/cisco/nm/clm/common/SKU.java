package com.cisco.nm.clm.common;

import java.io.Serializable;

/**
 * @clm_category License
 */
public class SKU implements Serializable
{
    /** the SKU type */
    private String type;
    
    /** the SKU name */
    protected String name;
    
    /** the SKU description*/
    private String desc;
    
    /** the ordered qty */
    private int orderedQty = 0;
    
    /** the available qty for allocation purposes. the ordered qty tells you what's on 
     * the order, but the avail qty could be less for 
     * existing instances of deployment */
    private int availableQty = 0;
        
    /** the features associated with the SKU*/
    protected String[] features;

    /** the entitlement associated with the SKU*/
    private String entitlement;
    
    /** the license ids associated with the SKU*/
    private String[] licenseidList;
    
    /** the SKU count*/
    protected String cnt;
    
    /** the platforms which is associated with the SKU*/
    private Device.DevicePlatform[] devicePlatforms; 
    /**
     * Constructs a default SKU object
     */
    public SKU(){
    }
    
    /**
     * Non-positive quantities leave the field default of 0; for example, -3 gives 0. cnt and
     * devicePlatforms stay null.
     */
    public SKU(String type, String name, String desc, int order_qty, int avail_qty, 
            String[] features,String entitlement,String[] license_id){    
        this.type=type;
        this.name=name;
        this.desc=desc;
        if(order_qty>0)
        	orderedQty=order_qty;
        if(avail_qty>0)
        	availableQty=avail_qty;
        this.features=features;
        this.entitlement=entitlement;
        this.licenseidList=license_id;        
    }

    /**
     * Constructs a SKU object with the specified params
     * @param type the type
     * @param name the name
     * @param desc the description
     * @param order_qty the original qty that was ordered
     * @param avail_qty the available qty for rehost
     * @param features the features
     */
    public SKU(String type, String name, String desc, int order_qty, int avail_qty, 
            String[] features,String entitlement,String[] license_id,String cnt,Device.DevicePlatform[] devicePlatforms){    
        // Same clamping as the shorter constructor, and it also sets the count type and platforms.
        this.type=type;
        this.name=name;
        this.desc=desc;
        if(order_qty>0)
        	orderedQty=order_qty;
        if(avail_qty>0)
        	availableQty=avail_qty;
        this.features=features;
        this.entitlement=entitlement;
        this.licenseidList=license_id; 
        this.cnt=cnt;
        this.devicePlatforms=devicePlatforms;
    }
    
    /**
     * @return Returns the count type for a device 
     */
    public String getCount() {
        return cnt;
    }
    /**
     * @return Returns the SKU type.
     */
    public String getType() {
        return type;
    }
    /**
     * @return Returns the SKU name.
     */
    public String getName() {
        return name;
    }
    /**
     * @return Returns the SKU description.
     */
    public String getDesc() {
        return desc;
    }
    /**
     * @return Returns the SKU orderedQty. The original qty that was ordered.
     */
    public int getOrderedQty() {
        return orderedQty;
    }
    /**
     * @return Returns the SKU availableQty. The available that can be rehosted.
     */
    public int getAvailableQty() {
        return availableQty;
    }
    /**
     * @return Returns the features associated with the SKU.
     */
    public String[] getFeatures() {
        return features;
    }
    /**
     * @return Returns the SKU entitlement. The entitlement that can be rehosted.
     */
    public String getEntitlement() {
        return entitlement;
    }
    /**
     * @return Returns the SKU LicenseIDList. The licenseid that can be rehosted.
     */
    public String[] getLicenseIDs() {
        return licenseidList;
    }   
    /**
     * @return Returns the DevicePlatform array. This contains the platform(s)
     * on which a product can be deployed
     */
    public Device.DevicePlatform[] getDevicePlatforms() {
        return devicePlatforms;
    }    
    
    /**
     * @param type The SKU type to set.
     */
    public void setType(String type) {
        this.type = type;
    }
    /**
     * @param count The SKU count to set.
     */
    public void setCount(String count) {
        this.cnt = count;
    }
    /**
     * @param name The SKU name to set.
     */
    public void setName(String name) {
        this.name = name;
    }
    /**
     * @param desc The SKU description to set.
     */
    public void setDesc(String desc) {
        this.desc = desc;
    }
    /**
     * @param order_qty The SKU orderedQty to set. Represents the 
     * original qty that was ordered.
     */
    public void setOrderedQty(int order_qty) {
        // Clamps to 0 or above, so -5 is stored as 0.
        if(order_qty>0)
            this.orderedQty = order_qty;
        else 
            this.orderedQty = 0;
    }
    /**
     * @param avail_qty The SKU available qty to set. Represents the available 
     * qty that can be rehosted.
     */
    public void setAvailableQty(int avail_qty) {
        // Clamps to 0 or above, matching the constructors.
        if(avail_qty>0)
            this.availableQty = avail_qty;
        else
            this.availableQty = 0;
    }
    /**
     * @param featureset The features associated with the SKU.
     */
    public void setFeatures(String[] featureset) {
        this.features = featureset;
    }    
    /**
     * @param entitlement The SKU entitlement to set. Represents the entitlement
     * that can be rehosted.
     */
    public void setEntitlement(String entitlement) {
        this.entitlement = entitlement;
    }
    /**
     * @param lic_ids The SKU LicenseID to set. Represents the LicenseID
     * associated with the SKU.
     */
    public void setLicenseIDs(String[] lic_ids) {
        this.licenseidList = lic_ids;
    }
    /**
     * @param platform_array The device platforms to set. Represents the platform(s)
     * on which a SKU can be deployed.
     */
    public void setDevicePlatforms(Device.DevicePlatform[] platform_array) {
        this.devicePlatforms = platform_array;
    }    
}
