package com.cisco.nm.uii.taglib.complex;

/**
 * Constant values for the Complex Components
 *
 * 
 */
public class Constants 
{
    /**
     * Prefix for the keys below, giving for example
     * "com.cisco.nm.uii.taglib.complex.LAYEREDDIALOG".
     */
    public static final String Package = "com.cisco.nm.uii.taglib.complex";
    /** Key in page context to use when retrieving an instance of the UIIDualColumnSelector */    
    public static final String DUAL_COLUMN_SELECTOR_KEY = Package + ".DUALCOLUMNSELECTOR";
    /** Key in page context to use when retrieving an instance of the UIILayeredDialog */    
    public static final String LAYERED_DIALOG_KEY = Package + ".LAYEREDDIALOG";
    /** Key in page context to use when checking if the dual column selector JavaScript has been included */        
    public static final String DUAL_COLUMN_SELECTOR_TAG = Package + ".DUALCOLUMNSELECTOREXISTS";
}
