/*
 * Defines the shared string keys of the index service: the names under which each index table is
 * registered and cached, the short query arguments that pick a table, and the column titles that
 * index rows carry. Seven table names come from Class.getName() of model classes, so a table is
 * found only under that exact class name string. IndexTableManager implements this interface and
 * reads several of these titles when it derives a security domain for each row.
 */
package com.cisco.nm.dcm.rmo.server.services.index;

import com.cisco.nm.dcm.rmo.device.RMOCat6kChassis;
import com.cisco.nm.dcm.rmo.server.admin.RMORole;
import com.cisco.nm.dcm.rmo.server.admin.RMOUser;
import com.cisco.nm.dcm.rmo.server.model.RMOOrg;
import com.cisco.nm.dcm.rmo.server.template.RMOResourceClass;
import com.cisco.nm.dcm.rmo.server.template.RMOVCTemplate;
import com.cisco.nm.dcm.rmo.server.virtualcontext.RMOVC;

public interface IndexConstants {
    /**
     * Class.getName() yields the binary class name, so moving or renaming a model class changes
     * this key, and the metadata DataSet must hold a table under the same name for queries on it
     * to work.
     */
    public final static String OrgTable = RMOOrg.class.getName();
    public final static String UserTable = RMOUser.class.getName();
    public final static String RoleTable = RMORole.class.getName();
    public final static String TemplateTable = RMOVCTemplate.class.getName();
    public final static String VCTable = RMOVC.class.getName();
    public final static String DeviceTable = RMOCat6kChassis.class.getName();
    public final static String RCTable = RMOResourceClass.class.getName();
    /**
     * Holds the same string as COL_ID, so both constants name one column.
     */
    public final static String IndexField = "id";
    public final static String NAME_TITLE = "name";
    public final static String RESOURCE_CLASS = "resource-class";
    public final static String VLAN_LIST = "vlan-list";

    // Query parameters
    public final static String QUERY_ARG_ROLE = "role";
    /**
     * These values equal short keys that IndexTableManager maps to full table names, so any of
     * them can be passed as the index name of a query.
     */
    public final static String QUERY_ARG_ORG = "org";
    public final static String QUERY_ARG_TEMPLATE = "template";
    public final static String QUERY_ARG_VC = "vc";
    public final static String QUERY_ARG_DEVICE = "device";
    public final static String QUERY_ARG_RC = "rc";

    public static final String COL_ID = "id";
    public static final String COL_ORGNAME = "org-name";
    public static final String COL_SCOPE = "scope";

    public static final String COL_NAME = "name";
    public static final String COL_FULLNAME = "full-name";
    public static final String COL_USERGROUP = "user-group";
    public static final String COL_ROLE = "role";
    public static final String COL_PRIMARY_DOMAIN = "primary-domain";
    public static final String COL_DOMAIN = "domain";
    public static final String COL_PERMISSIONS = "permissions";

    public static final String COL_TEMPLATENAME = "template-name";

    public static final String COL_VERSION = "version";
    public static final String COL_FOLDER = "folder";
    public static final String COL_FINALIZED = "finalized";
    public static final String COL_STATE = "state";
    public static final String COL_IPADDRESS = "IpAddress";
    /**
     * Same string as RESOURCE_CLASS, so either constant names one column.
     */
    public static final String COL_RESOURCECLASS = "resource-class";
    public static final String COL_ORGANIZATION = "organization";

    public static final String COL_MODULE = "module";
    public static final String COL_CHASSIS = "chassis";
    public static final String COL_APPLIEDTEMPLATES = "applied-templates";
    // HA state
    public static final String COL_HA_STATE = "ha-state";
    public static final String COL_HA_PEER = "ha-peer";
    public static final String COL_HA_PEER_STATE = "ha-peer-state";
    public static final String COL_HA_AUTOSYNC = "ha-autosync";

    /**
     * IndexTableManager looks up Devicetype, moduletype, Serialnumber and chassis by literal
     * strings rather than through these constants, so changing a value here does not change those
     * lookups.
     */
    public static final String COL_DEVICETYPE = "Devicetype";
    public static final String COL_IOSVERSION = "IosVersion";
    public static final String COL_MODEL = "Model";
    public static final String COL_MODULETYPE = "moduletype";
    public static final String COL_SERIALNUMBER = "Serialnumber";
    public static final String COL_DISCOVERYSTATUS = "DiscoveryStatus";
    public static final String COL_TYPE = "Type";
    public static final String COL_DESCRIPTION = "description";

    // Real server
    public static final String COL_RS_NAME = "Globalrealsvrid";
    public static final String COL_RS_SLOT = "Slot";
    public static final String COL_RS_PORT = "Port";
    public static final String COL_RS_IPADDRESS = "Ipaddress";
    public static final String COL_RS_SF = "Serverfarmname";
    public static final String COL_RS_CONFIG_STATE = "ConfiguredState";
    public static final String COL_RS_STATE = "RealtimeState";
    public static final String COL_RS_MAX_CONN = "Maxconnections";
    public static final String COL_RS_MIN_CONN = "Minconnections";
    public static final String COL_RS_WEIGHT = "Weight";

    //Virtualserver service
    public static final String COL_VS_SLOT = "Slot";
    public static final String COL_VS_NAME = "Virtualservername";
    public static final String COL_VIPADDRESS = "Vipaddress";
    public static final String COL_VIP_PORT = "Virtualaddrport";
    public static final String COL_VIP_PROTOCOL = "Virtualaddrprotocol";
    public static final String COL_VIP_VLAN = "VLAN";
    public static final String COL_VIP_STATE = "State";
    public static final String COL_VIP_SF = "Serverfarm";
}
