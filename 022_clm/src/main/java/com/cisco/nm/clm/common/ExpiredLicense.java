package com.cisco.nm.clm.common;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds information about expired Licenses.
 */
public class ExpiredLicense implements Serializable
{

    /**
     * An instance uses either featurename/featureversion or featureMap; the constructor used
     * decides which, and the other stays null.
     */
    private String devid;
    private String devname;
    private String featurename = null;
    private String featureversion;
    private String[] liclineIds = null;
    private HashMap<String, String> featureMap = null;

    /**
     * Creates an expired license for a single feature name and version.
     * @param devid 
     * @param devname 
     * @param feature 
     * @param version 
     * @param licline_ids 
     */
    public ExpiredLicense (String devid, String devname, String feature, String version, String [] licline_ids)
    {
        // The single-feature form leaves featureMap null.
        liclineIds = licline_ids;
        this.devid = devid;
        this.devname = devname;
        featurename = feature;
        featureversion = version;
    }

    /**
     * Creates an expired license for a map of features and versions.
     * @param devid 
     * @param devname 
     * @param feature_map 
     * @param licline_ids 
     */
    public ExpiredLicense (String devid, String devname, HashMap<String,String> feature_map, String [] licline_ids)
    {
        // The map form leaves featurename and featureversion null, so readers must check both
        // forms.
        liclineIds = licline_ids;
        this.devid = devid;
        this.devname = devname;
        featureMap = feature_map;

    }
    
    /**
     * Creates an expired license with all its fields.
     * @param devid 
     * @param devname 
     * @param featurename device feature name
     * @param featureversion device feature version
     * @param liclineIds device license line ids
     * @param featureMap device features and versions
     */
    public ExpiredLicense (String devid, String devname, String featurename, 
                    String featureversion, String[] liclineIds, 
                    HashMap<String,String> featureMap)
    {
        // Sets both forms at once, so callers can fill in the name, the version and the map
        // together.
        this.devid = devid;
        this.devname = devname;
        this.featurename = featurename;
        this.featureversion = featureversion;
        this.liclineIds = liclineIds;
        this.featureMap = featureMap;
    }

    /**
     * Return the IDs of the <code>LicenseLines</code> that share 
     * the same <code>deviceId</code>, <code>featureName</code> and <code>featureVersion</code>
     * @return IDs of license lines
     */
    public String[] getLiclineIDs ()
    {
        // Returns the caller's array unchanged and may be null.
        return liclineIds;
    }

    /**
     * Returns the ID of the Device associated with the ExpiredLicense
     * @return The ID of the Device associated with the ExpiredLicense.
     */
    public String getDeviceID ()
    {
        return devid;
    }

    /**
     * Returns the name of the Device associated with the ExpiredLicense
     * @return The name of the Device associated with the ExpiredLicense.
     */
    public String getDeviceName ()
    {
        return devname;
    }

    /**
     * Returns the feature name of the <code>FeatureInfo</code> 
     * containing the LicenseLine that has expired.
     * @return Feature name
     */
    public String getFeatureName ()
    {
        return featurename;
    }

    /**
     * Returns the feature version of the <code>FeatureInfo</code> 
     * containing the LicenseLine that has expired.
     * @return Feature version
     */
    public String getFeatureVersion ()
    {
        return featureversion;
    }

    /**
     * Returns the <code>featureMap</code> of the <code>FeatureInfo</code> 
     * containing the LicenseLine that has expired.
     * @return the featureMap
     */
    public HashMap<String, String> getFeatureMap ()
    {
        // Null unless one of the map constructors was used.
        return featureMap;
    }

}
