/*
 * Gathers shared constants in one class: file names and relative resource paths, upper-case key
 * strings, type labels, product strings and a few negative sentinel numbers. Every field is public
 * static final with a literal value, so each is a compile-time constant that the Java compiler
 * copies into the classes using it. After changing a value, those classes must be recompiled or
 * they keep the old one.
 */
package com.cisco.nm.clm.common;

/**
 * Clm Constants used accross all components.
 */
public class ClmConstants {
    /* System environment variable to get user's install path. */
    public static final String CISCO_LM_HOME = "CISCO_LM_HOME";

    public static final String LOCK_TYPE = "LOCK";

    public static final String DEVICE_TYPE = "DEVICE";

    public static final String LICENSE_TYPE = "LICENSE";

    public static final String PAK_TYPE = "PAK";

    /**
     * DB_PAK, DB_DEVICE and DB_LICENSE are PAK, DEVICE and LICENSE with a DB_ prefix. String
     * equals is exact, so a plain label never matches its DB_ form.
     */
    public static final String DB_PAK_TYPE = "DB_PAK";

    public static final String DB_DEVICE_TYPE = "DB_DEVICE";

    public static final String DB_LICENSE_TYPE = "DB_LICENSE";

    public static final String DB_LICLINE_TYPE = "DB_LICLINE";

    public static final String GROUP_TYPE = "GROUP";

    public static final String FOLDER_TYPE = "FOLDER";

    /**
     * Kept as a zero-padded string, so comparisons against it are textual, not numeric.
     */
    public static final String MY_SDK_VERSION = "003.000";

    /**
     * Holds the same string as HTTP, so a check against either constant gives the same result.
     */
    public static final String LICENSE_DEPLOY_PROVIDER = "HTTP";

    public static final String HTTP = "HTTP";

    public static final String HTTPS = "HTTPS";

    /* The file name for CLM's Property configuration file. */
    public static final String CLM_PROP_FILE = "Clm.properties";

    /* The file name for the logging Property configuration file. */
    public static final String LOG_PROP_FILE = "ClmLogs.properties";

    /* The file name containing the error messages */
    public static final String CLM_ERRMSG_PROP_FILE = "ClmErrorMessages.properties";

    /* The device transport key */
    public static final String DEVICE_TRANSPORT = "DEVICE_TRANSPORT";

    /* Velocity Property File */
    public static final String VELOCITY_PROP_FILE = "ClmVelocity.properties";

    /* IOS Message Dictionary for TELNET/SSH transport */
    public static final String IOS_MSG_DICTIONARY = "telnetSSH/IOSMsg.properties";

    /* Telnet SSH transport properties */
    public static final String TELNET_SSH_PROP_FILE = "telnetSSH/TelnetSSHv2.properties";

    /* Error messages pertaining to Telnet SSH */
    public static final String TELNET_SSH_ERR_MSGS = "telnetSSH/ErrorMsgs.properties";

    /* Device prompt properties */
    public static final String DEVICE_PRMPTS_PROP = "telnetSSH/DevicePrompts.properties";

    /**
     * Unlike the neighbouring file names, this value has no extension.
     */
    public static final String CLM_VERSION_FILE = "CLM_VERSION";

    public static final String CLM_DEVICE_OP_PROP_FILE = "ClmDeviceAllowedOperation.properties";

    public static final String CLM_DEVICE_CONNECT_PROP_FILE = "ClmDeviceConnect.properties";

    public static final String CLM_SUPPORTED_SDK_VERSIONS = "CLM_SUPPORTED_SDK_VERSIONS";

    /**
     * Most plain key strings here equal their constant names, but this one holds REQUEST_LIMIT.
     * Where name and value differ, search for the string value when tracing where a key is read.
     */
    public static final String API_REQUEST_LIMIT = "REQUEST_LIMIT";

    public static final String INVENTORY_TIMEOUT_LIMIT = "INVENTORY_TIMEOUT_LIMIT";

    public static final String AGENT_VERSION_FILENAME = "agentVersions.properties";

    /**
     * Relative name with no leading slash, as are the conf/ and tool/ paths below.
     */
    public static final String INVENTORY_DB_LOCATION = "data";

    /**
     * Mixed case, unlike the upper-case labels around it. Equals is case-sensitive, so DEFAULT
     * would not match.
     */
    public static final String INVENTORY_UNCATEGORIZED = "Default";

    public static final String PAKTYPE_SINGLE = "SINGLE";

    public static final String PAKTYPE_PARTIAL = "PARTIAL";

    public static final String IPS_PAK_NAME = "IPS_Subscription_Contract";

    public static final String SWIFT_IPS_SKU_NAME = "IPS-Subscription-Safenet";

    /**
     * IPS-Subscription is a prefix of SWIFT_IPS_SKU_NAME and of both Flexlm names below. So
     * startsWith(IPS_SKU_NAME) matches all of them, while equals matches only this one.
     */
    public static final String IPS_SKU_NAME = "IPS-Subscription";

    public static final String IPS_FEATURE_NAME = "update";

    public static final String IOSIPS_PAK_NAME = "IOSIPS_Subscription_Contract";

    public static final String IOSIPS_SKU_NAME = "IOS-IPS-UPDATE";

    public static final String IOSIPS_FEATURE_NAME = "ios-ips-update";

    public static final String CTS_PAK_NAME = "FREE_SECURITY_ENCRYPT_PAK";

    public static final String CTS_SKU_NAME = "CAT6K";

    public static final String CTS_FEATURE_NAME = "MACSec_Encryption";

    /**
     * Holds the same string as FLEXLM_IPS_SKU_NAME, so equals cannot tell the two constants apart.
     */
    public static final String SWIFT_FLEXLM_IPS_SKU_NAME = "IPS-Subscription-Flexlm";

    public static final String FLEXLM_IPS_SKU_NAME = "IPS-Subscription-Flexlm";

    public static final String DISCOVERY_CONFIG_FILENAME = "conf/ClmUserConfig.xml";

    public static final String DISCOVERY_CONFIG_TEMPLATE = "ngd_user_config.vm";

    public static final String NET_IPADDR_TAG = "net_ipaddr";

    public static final String NET_MASK_TAG = "net_mask";

    public static final String DISCOVERY_SYSTEM_CONFIG_FILENAME = "conf/ClmSysConfig.xml";

    public static final String DISCOVERY_SYSTEM_CONFIG_TEMPLATE = "ngd_sys_config.vm";

    public static final String DISCOVERY_SYSTEM_CONFIG_TAG = "system_config";

    public static final String NGD_DIR = "tool/ngd";

    public static final String NGD_DIR_TAG = "ngd_root";

    public static final String MAIN_THREAD_POOL_SIZE = "MAIN_THREAD_POOL_SIZE";

    public static final String THREAD_POOL_SIZE = "THREAD_POOL_SIZE";

    public static final String RETRY_COUNT = "RETRY_COUNT";

    public static final String HTTP_TIMEOUT = "HTTP_TIMEOUT";

    public static final String NOTIFY_URL = "NOTIFY_URL";

    public static final String RETRY_INTERVAL = "RETRY_INTERVAL";

    public static final String PREINSTALL = "PREINSTALL";

    public static final String UNKNOWN = "UNKNOWN";

    public static final String SUPPORTED_TRANSPORTS_ENV = "SUPPORTED_TRANSPORTS";

    /**
     * USERNAME and PASSWORD hold lower-case strings, while USERNAME_ENV and PASSWORD_ENV below
     * hold upper-case ones. Since string comparison is case-sensitive, these are four distinct
     * values.
     */
    public static final String USERNAME = "username";

    public static final String PASSWORD = "password";

    public static final String EVENT_LISTENER_PORT = "EVENT_LISTENER_PORT";

    public static final String USER_MODIFIABLE_COMMENT = "USER_MODIFIABLE_COMMENT";

    public static final String LICENSE_LINE = "LICENSE_LINE";

    public static final String EXPORT_TEMPLATE = "export.vm";

    public static final String UTIL_EXPORT_ATTRS_TEMPLATE = "UtilExportAttrs.vm";

    public static final String DISCOVERY_THREAD_POOL_SIZE = "DISCOVERY_THREAD_POOL_SIZE";

    public static final String USERNAME_ENV = "USERNAME";

    public static final String PASSWORD_ENV = "PASSWORD";

    /**
     * Constant name and value differ: this holds HTTP_PORT, and NON_CSL_HTTPS_PORT below holds
     * HTTPS_PORT.
     */
    public static final String LIC_AGENT_PORT = "HTTP_PORT";

    public static final String LICENSE_AGENT_STR = "LIC_AGENT_STR";

    public static final String DEVICE_KEYSTORE = "DEVICE_KEYSTORE";

    public static final String DEVICE_AUTHENTICATION_FILE = "DEVICE_AUTHENTICATION_FILE";

    public static final String SERVER_HOST = "SERVER_HOST";

    public static final String HTTP_FILE_SERVER_PORT = "HTTP_FILE_SERVER_PORT";

    public static final String ASYNC_POOL_SIZE = "ASYNC_POOL_SIZE";

    public static final String SWIFT_MANAGER_POOL_SIZE = "SWIFT_MANAGER_POOL_SIZE";

    public static final int DEV_CONNECTED_SEVERITY = 6;

    public static final int DEV_DISCONNECTED_SEVERITY = 3;

    public static final String SERVER_ADDR_TYPE = "SERVER_ADDR_TYPE";

    public static final String SERVER_ADDR_TYPE_IP_ADDR = "IP_ADDRESS_TYPE";

    public static final String SERVER_ADDR_TYPE_HOSTNAME = "HOSTNAME_TYPE";

    /**
     * The value adds _PID_ before FILE, so it does not equal the constant name.
     */
    public static final String CLM_SUPPORTED_DEVICE_FILE = "CLM_SUPPORTED_DEVICE_PID_FILE";

    public static final String CLM_TFTPBOOT_ADDRESS = "CLM_TFTPBOOT_ADDRESS";

    public static final String URLF_LICENSE_FEATURE = "Cisco IOS Content Filtering";

    /**
     * Negative sentinels for long values. UNCOUNTED and UNKNOWN_COUNT use the same -1 and -2 for
     * int values, so which meaning applies depends on the field being checked.
     */
    public static final long PERMANENT_USAGE = -1;

    public static final long UNKNOWN_USAGE = -2;

    public static final int UNCOUNTED = -1;

    public static final int UNKNOWN_COUNT = -2;

    public static final String CLM_DEVICE_TYPE_PROP_FILE = "ClmDeviceType.properties";

    /**
     * Negative, so it cannot collide with any id value of zero or more.
     */
    public static final int INVALID_OPERATION_ID = -1;

    public static final String UTIL_IMPORT_SDK_CALLER = "SDK_CALLER";

    public static final String NON_CSL_HTTPS_PORT = "HTTPS_PORT";

    public static final String TELNET_PORT = "TELNET_PORT";

    public static final String SSH_PORT = "SSH_PORT";

    public static final String USER_SPECIFIED_SERVER_IP = "USER_SPECIFIED_SERVER_IP";

    public static final String CONNECT_PROXY = "CONNECT_PROXY";

    public static final String PROXY_HOST = "PROXY_HOST";

    public static final String HTTP_PROXY_PORT = "HTTP_PROXY_PORT";

    public static final String SSL_PROXY_PORT = "SSL_PROXY_PORT";

    public static final String CCO_SERVER = "CCO_SERVER";

    public static final String EOX_OPTION = "EOX_OPTION";

    public static final String CLM_FREESKU_FILE = "CLM_FREESKU_FILE";

    public static final String DEVICE_GROUP_LIMIT = "DEVICE_GROUP_LIMIT";

    /**
     * A three-letter upper-case prefix. startsWith is case-sensitive, so a string beginning with
     * lower-case ubr does not match.
     */
    public static final String PID_PREFIX_UBR10K = "UBR";
    // UDI type for 'PAK'
    public static final String PAK_UDI_TYPE = "PAK_UDI";

    /**
     * Like MAIN_THREAD_POOL_SIZE and SWIFT_MANAGER_POOL_SIZE, this holds its own name as its
     * string, so each is a separate key.
     */
    public static final String SWIFT_MAIN_THREAD_POOL_SIZE = "SWIFT_MAIN_THREAD_POOL_SIZE";
}
