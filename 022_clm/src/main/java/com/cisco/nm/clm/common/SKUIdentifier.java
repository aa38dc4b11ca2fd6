package com.cisco.nm.clm.common;

import java.io.Serializable;

/**
 * a SKUIdentifier has to uniquely identify an SKU, and this is done by specifying the PAK and 
 * identifying the sku within the PAK,
 *
 * PAKs cannot contain 2 SKUs with the same name
 *
 * Therefore, the PAK and the SKU's name uniquely 
 * specify an SKU
 * 
* @clm_category License
 */
public class SKUIdentifier implements Serializable{
    /**
     * Both fields are null for the default constructor and are stored as given, without a check.
     */
    private PAK pak;
    private SKU sku;
    
    
    /**
     * Constructs a default SKUIdentifier object
     */
    public SKUIdentifier(){
    }
    
    public SKUIdentifier(PAK pak, SKU sku){
        this.pak = pak;
        this.sku = sku;
    }
    
    public PAK getPAK() {
        return pak;
    }
    
    public void setPAK(PAK pak) {
        this.pak = pak;
    }
    
    public SKU getSKU() {
        return sku;
    }
        
    public void setSKU(SKU sku) {
        this.sku = sku;
    }    
    
}
