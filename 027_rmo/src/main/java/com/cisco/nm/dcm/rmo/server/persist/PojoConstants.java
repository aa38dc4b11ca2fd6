/*
 * Shared constants for the persistence layer: property-name keys for mapped objects, a device type
 * value, integer policy map type codes, and compound table names. The compound names join table
 * names with "%", the same separator that PojoMapper.makeFullName uses, so they have the form of
 * keys in its table-to-class registry.
 */
package com.cisco.nm.dcm.rmo.server.persist;

public interface PojoConstants {
    // POJO attribute name: POJO_KEY_prefix
    public static final String POJO_KEY_DEVICETYPE = "Devicetype";
    /**
     * A value of the Devicetype property rather than a property key, despite sitting among the
     * keys.
     */
    public static final String DEVICETYPE_VC = "Virtual Context";
    public static final String POJO_KEY_RCID = "Resourceclassid";
    public static final String POJO_KEY_DEVICEID = "Deviceid";
    public static final String POJO_KEY_BLADEID = "Bladeid";
    /**
     * Three keys for the same kind of reference, each naming a different property string.
     */
    public static final String POJO_KEY_VC = "Vc";
    public static final String POJO_KEY_VC2 = "Vcid";
    public static final String POJO_KEY_VCID = "Virtualcontextid";
    public static final String POJO_KEY_TRINITYVLANID = "Trinityvlanid";
    public static final String POJO_KEY_PARENTID = "Parentid";
    public static final String POJO_KEY_SFID = "Serverfarmid";
    public static final String POJO_KEY_CMID = "Cmid";
    public static final String POJO_KEY_STICKYID = "Stickyid";
    public static final String POJO_KEY_POLICYMAPID = "Pmid";
    public static final String POJO_KEY_POLICYRULEID = "Ruleid";
    public static final String POJO_KEY_SYSLOGID = "Syslogid";
    public static final String POJO_KEY_SNMPID = "Snmpid";
    public static final String POJO_KEY_ACLID = "Aclid";
    public static final String POJO_KEY_ACTIONLISTID = "Actionlistid";
    public static final String POJO_KEY_SSLPARAMMAPID = "Sslparammapid";
    public static final String POJO_KEY_SSLCHAINGROUP = "Sslchaingroupid";
    public static final String POJO_KEY_SSLAUTHGROUP = "Sslauthgroupid";
    public static final String POJO_KEY_GLOBAL_RS_ID = "Globalrealserverid";
    public static final String POJO_KEY_RS_ID = "Realserverid";
    public static final String POJO_KEY_PROBE_ID = "Probeid";
    public static final String POJO_KEY_TRACKID = "Trackid";
    public static final String POJO_KEY_FTPEERID = "Ftpeerid";
    public static final String POJO_KEY_FTIFID = "Ftinterfaceid";
    public static final String POJO_KEY_ISPEER = "Ispeer";
    public static final String POJO_KEY_DOMAINID = "Domainid";
    public static final String POJO_KEY_OSTYPE = "Ostype";
    public static final String POJO_KEY_OGID = "Objectgroupid";

    /**
     * Property keys for the references of the three policy map kinds, which sit beside the integer
     * type codes below.
     */
    public static final String POJO_KEY_L3L4_POLICYMAPID = "L3policymapid";
    public static final String POJO_KEY_MGMT_POLICYMAPID = "L3l4mgmtpolicymapid";
    public static final String POJO_KEY_L7SLB_POLICYMAPID = "L7slbpolicymapid";

    /**
     * Integer codes that distinguish the policy map kinds, with the default kind as zero.
     */
    public static final int POLICYMAP_TYPE_DEFAULT = 0;
    public static final int POLICYMAP_TYPE_MGMT = 1;
    public static final int POLICYMAP_TYPE_SLB = 2;

    /**
     * Both constants hold the same string, so either one names the same property.
     */
    public static final String POJO_KEY_ACTION_PARAMMAP_ID = "Parametermapid";
    public static final String POJO_KEY_PARAMETERMAPID = "Parametermapid";


    /**
     * Equals makeFullName("Serverfarm", "Realserver"); registry lookups are case-sensitive, so
     * these strings must match the registered names exactly.
     */
    public static final String FULL_RS_TABLE = "Serverfarm%Realserver";
    public static final String FULL_CM_MATCHCOND_TABLE = "Classmap%Matchcondition";
    public static final String FULL_RULE_TABLE = "Policymap%Rule";
    /**
     * Three-level name, equal to makeFullName("Policymap", "Rule", "Action").
     */
    public static final String FULL_ACTION_TABLE = "Policymap%Rule%Action";
    public static final String FULL_SERVICEPOLICY_TABLE = "Trinityvlan%Servicepolicy";
    public static final String FULL_STICKYSTATICS_TABLE="Sticky%StickyStatics";
}
