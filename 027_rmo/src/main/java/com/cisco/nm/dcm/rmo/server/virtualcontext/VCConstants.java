/*
 * Constant names for the resource-class and virtual-context database tables and their columns,
 * plus a command name and attribute keys. The interface extends two other constant interfaces, so
 * a class implementing it sees all three sets of constants unqualified.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext;

import com.cisco.nm.dcm.rmo.DcmCommonConstants;
import com.cisco.nm.dcm.rmo.DcmConstants;

/**
 * Defines virtual context related constants for DB table, method name, etc
 */
public interface VCConstants extends DcmConstants, DcmCommonConstants {
    public static final String CMD_NAME_UPDATE_RESOURCE_CLASS = "update-resource-class";

    // Common attributes
    public static final String NAME = "name";

    // DB table for resource class
    public static final String RC_TABLE = "Resourceclass";
    public static final String RC_NAME = "Resourceclassname";

    public static final String RC_PROPERTY_TABLE = "Resourceproperty";
    public static final String RC_PROPERTY_NAME = "Resourcepropertyname";

    /**
     * Each resource property row keeps its defined and allocated bounds as four separate columns.
     */
    public static final String RC_PROPERTY_MAX_DEFINED = "Definedmax";
    public static final String RC_PROPERTY_MIN_DEFINED = "Definedmin";
    public static final String RC_PROPERTY_MAX_ALLOCATED = "Allocatedmax";
    public static final String RC_PROPERTY_MIN_ALLOCATED = "Allocatedmin";

    // DB table for virtual context
    public static final String VC_TABLE = "Virtualcontext";
    public static final String VC_NAME = "Vcname";
    /**
     * The resource class link of a VC row lives in the column Resourceid, whose name does not
     * follow the pattern of RC_NAME.
     */
    public static final String VC_RC_NAME = "Resourceid";
    public static final String VC_VLAN_LIST = "Vcvlans";

    /**
     * These keys are lower-case and hyphenated, unlike the capitalised table and column names
     * above.
     */
    public static final String VC_CONFIG_URL = "config-url";
    public static final String VC_VLAN_ID_RANGE = "vlan-id-range";

    public static final String VC_DESCRIPTION = "Description";
    public static final String VC_STATE = "state";
    public static final String VC_ORG = "organization";
    public static final String VC_TEMPLATE_NAME = "source-template-name";
    public static final String VC_TEMPLATE_VERSION = "source-template-version";
    public static final String VC_APPLIED_TEMPLATE = "applied-templates";
}
