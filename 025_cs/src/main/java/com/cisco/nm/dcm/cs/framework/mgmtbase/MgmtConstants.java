package com.cisco.nm.dcm.cs.framework.mgmtbase;

/**
 * Interface contains set of common constant fields used in model
 */
public interface MgmtConstants {
    public static final String ATT_NAME = "name";
    public static final String RMO_VERSION = "rmo-version";

    public static final String DS_TIMESTAMP = "ConfigTimestamp";
    public static final String DS_INSYNC = "ConfigInSync";

    public static final String DISPLAYNAME = "displayName";

    public static final String METADATA_USAGE_KEY = "_metausages";

    public static final String METADATA_DEFS_KEY = "_metadefs";

    public static final String GUIPERSIST = "VA_Canvas_Persist";

    public final static String STR_FORCE = "force";

    // A metadata config scope for node internal attributes.
    public static final String MD_CONFIG_SCOPE_MGMT = "mgmt";

    public static final String ATTR_DEVICE_PLATFORM = "DevicePlatform";

}
