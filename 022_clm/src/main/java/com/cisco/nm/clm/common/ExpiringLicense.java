package com.cisco.nm.clm.common;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds information about expiring Licenses.
 */
public class ExpiringLicense implements Serializable
{

    /**
     * As in ExpiredLicense, either name/version or the feature map is filled, never both.
     */
    private String m_device_id;
    private String m_device_name;
    private String m_feature_name = null;
    private String m_feature_version;
    /**
     * Holds the expiry of only the first license line in the group, not the earliest or latest of
     * the group.
     */
    private long  m_exp;
    private String[] m_licline_ids = null;
    private HashMap<String, String> m_feature_map = null;

    /**
     * Single-feature form; m_feature_map stays null.
     */
    public ExpiringLicense (String devid, String devname, String feature, String version, long exp, String [] licline_ids)
    {
        m_licline_ids = licline_ids;
        m_device_id = devid;
        m_device_name = devname;
        m_feature_name = feature;
        m_feature_version = version;
        m_exp = exp;
    }

    /**
     * Map form; m_feature_name and m_feature_version stay null.
     */
    public ExpiringLicense (String devid, String devname, HashMap<String,String> feature_map, long exp, String [] licline_ids)
    {
        m_licline_ids = licline_ids;
        m_device_id = devid;
        m_device_name = devname;
        m_feature_map = feature_map;
        m_exp = exp;
    }

    /**
     * Return the IDs of the <code>LicenseLines</code> that share 
     * the same <code>deviceId</code>, <code>featureName</code> and <code>featureVersion</code>
     */
    public String[] getLiclineIDs ()
    {
        return m_licline_ids;
    }

    /**
     * Returns the ID of the Device associated with the ExpiringLicense
     *
     * @return The ID of the Device associated with the ExpiringLicense.
     */
    public String getDeviceID ()
    {
        return m_device_id;
    }

    /**
     * Returns the name of the Device associated with the ExpiringLicense
     *
     * @return The name of the Device associated with the ExpiringLicense.
     */
    public String getDeviceName ()
    {
        return m_device_name;
    }

    /**
     * Returns the feature name of the <code>FeatureInfo</code> 
     * containing the LicenseLine that has expiries
     */
    public String getFeatureName ()
    {
        return m_feature_name;
    }

    /**
     * Returns the feature version of the <code>FeatureInfo</code> 
     * containing the LicenseLine that has expiries
     */
    public String getFeatureVersion ()
    {
        return m_feature_version;
    }

    /**
     * Returns the <code>featureMap</code> of the <code>FeatureInfo</code> 
     * containing the LicenseLine that has expiries
     */
    public HashMap<String, String> getFeatureMap ()
    {
        // Null for instances built with the single-feature constructor.
        return m_feature_map;
    }

    /**
     * Returns the expiry time of the first <code>LicenseLine</code> in the list
     * of LicenseLines that share the same <code>deviceId</code>, 
     * <code>featureName</code> and <code>featureVersion</code>
     */
    public long getExpiry()
    {
        return m_exp;
    }
}
