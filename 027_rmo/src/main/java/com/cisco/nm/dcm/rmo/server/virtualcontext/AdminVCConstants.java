package com.cisco.nm.dcm.rmo.server.virtualcontext;

import com.cisco.nm.dcm.rmo.DcmCommonConstants;

/**
 * <p>
 * <b>Description :</b>
 * <p>
 * This is interface is used to declare the constants which are used for the
 * queries to Moapi and then parse it to retrieve information.
 * 
 */
public interface AdminVCConstants extends DcmCommonConstants {
    // table virtualcontextconfig
    // Attributes

    /** Vlan ID Range */
    public static final String ATTR_VLANIDRANGE = "vlan-id-range";

    /** Config Url */
    public static final String ATTR_CONFIGURL = "config-url";

    /** State */
    public static final String ATTR_STATE = "state";

    /** Organization */
    public static final String ATTR_ORGANIZATION = "organization";

    /** Source Template Name */
    public static final String ATTR_SOURCETEMPLATENAME = "source-template-name";

    /** Source Template Version */
    public static final String ATTR_SOURCETEMPLATEVERSION = "source-template-version";

    // table trinityvlanconfig

    /** Trinityvlan */
    public static final String TABLE_TRINITYVLAN = "Trinityvlan";

    /** Interface name */
    public static final String COL_INTERFACENAME = "Interfacename";

    /** Description */
    public static final String COL_DESCRIPTION = "Description";

    /** Primary Ip Address  */
    public static final String COL_PRIMIPADDRESS = "PrimIpAddress";

    /** Prefix Length */
    public static final String COL_PREFIXLENGTH = "PrefixLength";

    /** Subnet Mask  */
    public static final String COL_SUBNETMASK = "SubnetMask";

    /** Subnet Number */
    public static final String COL_SUBNETNUMBER = "SubnetNumber";

    /** Admin status */
    public static final String COL_ADMINSTATUS = "Adminstatus";

    /** Alias ip address */
    public static final String COL_ALIASIPADDRESS = "Aliasipaddress";

    /** Alias ip netmask */
    public static final String COL_ALIASIPNETMASK = "Aliasipnetmask";

    /** Peer ip address */
    public static final String COL_PEERIPADDRESS = "Peeripaddress";

    /** Peer ip netmask */
    public static final String COL_PEERIPNETMASK = "Peeripnetmask";

    /** Fragment Max Chain */
    public static final String COL_FRAGMENTMAXCHAIN = "Fragmentmaxchain";

    /** Fragment Min MTU */
    public static final String COL_FRAGMENTMINMTU = "Fragmentminmtu";

    /** Reassembly Timeout */
    public static final String COL_REASSEMBLYTIMEOUT = "Reassemblytimeout";

    /** Ipverifyreversepath */
    public static final String COL_IPVERIFYREVERSEPATH = "Ipverifyreversepath";

    /** Bridge Group */
    public static final String COL_BRIDGEGROUP = "Bridgegroup";

    /** MAC Sticky Enabled */
    public static final String COL_MACSTICKYENABLED = "Ismacstickyenable";

    // table servicepolicyconfig

    /** Service Policy */
    public static final String TABLE_SERVICEPOLICY = "Servicepolicy";

    /** Policy Map ID */
    public static final String COL_POLICYMAPID = "Policymapid";

    /** Service Policy Direction */
    public static final String COL_DIRECTION = "Direction";

    // table accessgroupconfig

    /** Access Group */
    public static final String TABLE_ACCESSGROUP = "Accessgroup";

    /** Rule name */
    public static final String COL_NAME = "Name";

    /** Rule Direction */
    public static final String COL_RULEDIRECTION = "Ruledirection";

    // table arpipaddressconfig

    /** Arp IP Address */
    public static final String TABLE_ARPIPADDRESS = "Arpipaddress";

    /** ARP IP Address */
    public static final String COL_ARPIPADDRESS = "Arpipaddress";

    /** ARP MAC Address */
    public static final String COL_ARPMACADDRESS = "Arpmacaddress";

    // table natpoolconfig

    /** Nat pool */
    public static final String TABLE_NATPOOL = "Natpool";

    /** NAT Id */
    public static final String COL_NATID = "Natid";

    /** Start ip address */
    public static final String COL_STARTIPADDRESS = "Startipaddress";

    /** End ip address */
    public static final String COL_ENDIPADDRESS = "Endipaddress";

    /** NetMask */
    public static final String COL_NETMASK = "Netmask";

    /** Is Port Address Translation */
    public static final String COL_ISPAT = "Ispat";

    // table Dhcp relay server (ACE)

    /** Dhcp Relay Server - Dhcp relay support */
    public static final String TABLE_DHCPRELAYSERVER = "Dhcprelayserver";

    // table TrinityBVI

    /** Trinity BVI */
    public static final String TABLE_TRINITYBVI = "Trinitybvi";

    // table Syslog

    /** Syslog */
    public static final String TABLE_SYSLOG = "Syslog";

    /** Key Value */
    public static final String COL_KEY = "key";

    /** Facility Value */
    public static final String COL_FACILITY = "Facility";

    /**  Buffered */
    public static final String COL_BUFFERED = "Buffered";

    /** Console */
    public static final String COL_CONSOLE = "Console";

    /** History */
    public static final String COL_HISTORY = "History";

    /** Monitor */
    public static final String COL_MONITOR = "Monitor";

    /** Persistent */
    public static final String COL_PERSISTENT = "Persistent";

    /** Trap */
    public static final String COL_TRAP = "Trap";

    /** Supervisor */
    public static final String COL_SUPERVISOR = "Supervisor";

    /** Queue */
    public static final String COL_QUEUE = "Queue";

    /** Enable */
    public static final String COL_ENABLE = "Enable";

    /** Timestamp */
    public static final String COL_TIMESTAMP = "Timestamp";

    /** Standby */
    public static final String COL_STANDBY = "Standby";

    /** Tcp Queue Full */
    public static final String COL_TCPQUEUEFULL = "Tcpqueuefull";

    /** Rate Limit Reached */
    public static final String COL_RATELIMITREACHED = "Ratelimitreached";

    /** CP Buffer Full */
    public static final String COL_CPBUFFERFULL = "Cpbufferfull";

    /** Fast path (ACE) */
    public static final String COL_FASTPATH = "Fastpath";

    /** Logdeviceid type */
    public static final String COL_LOGDEVICEIDTYPE = "Logdeviceidtype";

    /** Logdevice id interface name */
    public static final String COL_LOGDEVICEIDINTERFACENAME = "Logdeviceidinterfacename";

    /** Logdevice id string value */
    public static final String COL_LOGDEVICEIDSTRINGVALUE = "Logdeviceidstringvalue";

    // table ipdhcp (ACE)

    /** Ip dhcp */
    public static final String TABLE_IPDHCP = "Ipdhcp";

    /** Relay Enable */
    public static final String COL_RELAYENABLE = "Relayenable";

    /** Relay Information Policy */
    public static final String COL_RELAYINFORMATIONPOLICY = "Relayinformationpolicy";

    /** Ip dhcp servers */
    public static final String COL_DHCPSERVER = "IpdhcpServers";

    // table loghostconfig

    /** Log Host */
    public static final String TABLE_LOGHOST = "Loghost";

    /** Ip Address */
    public static final String COL_IPADDRESS = "Ipaddress";

    /** Protocol Port */
    public static final String COL_PROTOCOLPORT = "Protocolport";

    /** Default UDP */
    public static final String COL_DEFAULTUDP = "Defaultudp";

    /** Emblem */
    public static final String COL_EMBLEM = "Emblem";

    // table logmessageconfig

    /** Log Message */
    public static final String TABLE_LOGMESSAGE = "Logmessage";

    /** Message ID */
    public static final String COL_MESSAGEID = "Messageid";

    /** Log Level */
    public static final String COL_LOGLEVEL = "Loglevel";

    // table logratelimitconfig

    /** Log Rate Limit */
    public static final String TABLE_LOGRATELIMIT = "Logratelimit";

    /** Type */
    public static final String COL_TYPE = "Type";

    /** Message */
    public static final String COL_MESSAGE = "Message";

    /** Level */
    public static final String COL_LEVEL = "Level";

    /**  Time Interval */
    public static final String COL_TIMEINTERVAL = "Timeinterval";

    /**
     * Rate column of the log rate limit table.
     */
    public static final String COL_RATE = "Rate";

    // table snmpsettingsconfig

    /** SNMP Settings */
    public static final String TABLE_SNMPSETTINGS = "Snmpsettings";

    /**  Contact Info */
    public static final String COL_CONTACTINFO = "Contactinfo";

    /** Location */
    public static final String COL_LOCATION = "Location";

    /** Interface name */
    public static final String COL_IFNAME = "Ifname";

    /** IETF */
    public static final String COL_IETF = "Ietf";

    // table snmpcommunityconfig

    /** Snmp Community */
    public static final String TABLE_SNMPCOMMUNITY = "Snmpcommunity";

    /**  Community Str */
    public static final String COL_COMMUNITYSTR = "Communitystr";

    // table snmpserverconfig

    /** Snmp User */
    public static final String TABLE_SNMPUSER = "Snmpuser";

    /** User Name */
    public static final String COL_USERNAME = "Username";

    /** Auth Algorithm */
    public static final String COL_AUTHALGORITHM = "Authalgorithm";

    /** User Password */
    public static final String COL_USERPASS = "Userpass";

    /** Localized */
    public static final String COL_LOCALIZED = "Localized";

    /** Priv */
    public static final String COL_PRIV = "Priv";

    /** AES 128 */
    public static final String COL_AES128 = "Aes128";

    /** Privacy Password */
    public static final String COL_PRIVACYPASS = "Privacypass";

    // table snmphostconfig

    /** SNMP Host */
    public static final String TABLE_SNMPHOST = "Snmphost";

    /**  UDP Port Number */
    public static final String COL_UDPPORT = "Udpport";

    /** SNMP Version */
    public static final String COL_SNMPVERSION = "Snmpversion";

    // table Snmpnotification

    /** Snmp Notification */
    public static final String TABLE_SNMPNOTIFICATION = "Snmpnotification";

    /** Option */
    public static final String COL_OPTION = "Option";

    // table resource class

    /** Resource Class (ACE) */
    public static final String TABLE_RESOURCECLASS = "Resourceclass";

    /** Resource class name */
    public static final String COL_RESOURCECLASSNAME = "Resourceclassname";

    // table resource property

    /** Resource Property (ACE) */
    public static final String TABLE_RESOURCEPROPERTY = "Resourceproperty";

    /** Resource property name */
    public static final String COL_RESOURCEPROPERTYNAME = "Resourcepropertyname";

    /** Defined min value */
    public static final String COL_DEFINEDMIN = "Definedmin";

    /** Defined max value */
    public static final String COL_DEFINEDMAX = "Definedmax";

    /** Allocated min value */
    public static final String COL_ALLOCATEDMIN = "Allocatedmin";

    /** Allocated max value */
    public static final String COL_ALLOCATEDMAX = "Allocatedmax";

    // table virtual context (ACE)

    /** Virtual context */
    public static final String TABLE_VIRTUALCONTEXT = "Virtualcontext";

    /** Virtual Context name */
    public static final String COL_VCNAME = "Vcname";

    /** Allocated Resource classname */
    public static final String COL_RESOURCEID = "Resourceid";

    /** Virtual Context VLANs */
    public static final String COL_VCVLANS = "Vcvlans";

    // rowid for syslog table
    public static final String SYSLOG_ROWID = "syslog";

    // rowid for snmp
    public static final String SNMP_ROWID = "snmp";

    // rowid for ipdhcp
    public static final String IPDHCP_ROWID = "ipdhcp";

    // license
    public static final String TABLE_LICENSE = "License";

    /**
     * Static route table.
     */
    public static final String TABLE_STATICROUTE = "StaticRoute";

    // table global policy
    public static final String TABLE_GLOBAL_POLICY = "Globalservicepolicy";

    // table port channel interface
    public static final String TABLE_PORTCHANNEL_INTERFACE = "Scimportchannelinterface";

    // table management interface
    public static final String TABLE_MGMT_INTERFACE = "Scimmanagementinterface";

    // table physical interface
    public static final String TABLE_PHYSICAL_INTERFACE = "Scimphysicalinterface";

    // table phycsical interface, the following properties
    public static final String COL_ACCESSVLAN = "Accessvlan";

    /**
     * Native VLAN of a trunk on a physical interface.
     */
    public static final String COL_TRUNKNATIVEVLAN = "Trunknativevlan";

    /**
     * Allowed VLANs of a trunk on a physical interface.
     */
    public static final String COL_TRUNKALLOWEDVLAN = "Trunkallowedvlan";

    /**
     * Table for imported SSL keys.
     */
    public static final String TABLE_IMPORT_KEYS = "SslImport";

    /**
     * Table for exported SSL keys.
     */
    public static final String TABLE_EXPORT_KEYS = "SslExport";

    /**
     * Table for SSL certificate signing request generation.
     */
    public static final String TABLE_CSR_GEN = "Sslcsrgen";

    /**
     * Table for SSL key generation.
     */
    public static final String TABLE_KEY_GEN = "Sslkeygen";

    // table RBACRoleconfig

    /** RBAC Role*/
    public static final String TABLE_RBACROLE = "RBACRole";

    /** Role Name */
    public static final String COL_ROLENAME = "Rolename";

    // table RBAC Rule

    /** Rule*/
    public static final String TABLE_RULE = "Rule";

    /** Rule Number*/
    public static final String COL_RULENUMBER = "Rulenumber";

    /** Permit Operation */
    public static final String COL_PERMITOPERATION = "Permitoperation";

    /** Operation Name */
    public static final String COL_OPERATION = "Operation";

    /** Feature Name */
    public static final String COL_FEATURE = "Feature";

    // table RBAC User Domain

    /** User Domain*/
    public static final String TABLE_RBACDOMAIN = "RBACDomain";

    /** Domain Name */
    public static final String COL_DOMAINNAME = "Domainname";

    /** AllObjects - This shows whether domain contains all objects. */
    public static final String COL_ALLOBJECTS = "allObjects";

    // table RBAC Domain Object

    /** Domain Object */
    public static final String TABLE_DOMAINOBJECT = "Domainobject";

    /** Object Type*/
    public static final String COL_OBJECTTYPE = "Objecttype";

    /** Object Name */
    public static final String COL_OBJECTNAME = "Objectname";

    /** String Domain Default*/
    public static final String STR_DOMAIN_DEFAULT = "default-domain";

    /** String Domain Object Type ALL*/
    public static final String STR_DOMAIN_OBJECT_TYPE_ALL = "all";

    // table rbacuserconfig

    /** RBAC User */
    public static final String TABLE_RBACUSER = "RBACUser";

    /** Expiry Date */
    public static final String COL_EXPIRYDATE = "Expirydate";

    /** Password */
    public static final String COL_PASSWORD = "Password";

    /** Role ID*/
    public static final String COL_ROLEID = "Roleid";

    /** RBAC user domian maps (User name - Domain name map) */
    public static final String COL_USERDOMAIN = "Scimuserdomainmaps";

    // table Failover Interface

    /** Failover Interface*/
    public static final String TABLE_FTINTERFACE = "Ftinterface";

    /** Vlan Id*/
    public static final String COL_VLANID = "Vlanid";

    /** Peer NetMask*/
    public static final String COL_PEERNETMASK = "Peernetmask";

    /** Shutdown State*/
    public static final String COL_SHUTDOWNSTATE = "Shutdownstate";

    // table Failover Peer

    /** Failover Peer*/
    public static final String TABLE_FTPEER = "Ftpeer";

    /** Peer Number*/
    public static final String COL_PEERNUMBER = "Peernumber";

    /** Failover Interface ID*/
    public static final String COL_FTINTERFACEID = "Ftinterfaceid";

    /** Heartbeat Interval*/
    public static final String COL_HEARTBEATINTERVAL = "Heartbeatinterval";

    /** Heartbeat Count*/
    public static final String COL_HEARTBEATCOUNT = "Heartbeatcount";

    // table Failover Group

    /** Failover Group*/
    public static final String TABLE_FTGROUP = "Ftgroup";

    /** Ftgroup Number*/
    public static final String COL_FTGROUPNUMBER = "Ftgroupnumber";

    /** Failover Peer Priority*/
    public static final String COL_FTPEERPRIORITY = "Ftpeerpriority";

    /** Preempt*/
    public static final String COL_PREEMPT = "Preempt";

    /** Failover Peer ID*/
    public static final String COL_FTPEERID = "Ftpeerid";

    /** Associated Context Name*/
    public static final String COL_ASSOCIATEDCONTEXTNAME = "Associatedcontextname";

    /** In Service*/
    public static final String COL_INSERVICE = "Inservice";

    // table Failover Track Host

    /** Failover Track Host*/
    public static final String TABLE_FTTRACKHOST = "Fttrackhost";

    /** Track Object Name*/
    public static final String COL_TRACKOBJECTNAME = "Trackobjectname";

    /** Priority*/
    public static final String COL_PRIORITY = "Priority";

    /** Probe Name*/
    public static final String COL_PROBENAME = "Probename";

    // table Failover Track Host

    /** Peer Track Host*/
    public static final String COL_PEERTRACKHOST = "Peertrackhost";

    /** Track Host*/
    public static final String COL_TRACKHOST = "Trackhost";

    /** Peer Priority*/
    public static final String COL_PEERPRIORITY = "Peerpriority";

    /** Peer Probe Name*/
    public static final String COL_PEERPROBENAME = "Peerprobename";

    // table Failover Probe

    /** Trackhost Probe*/
    public static final String TABLE_TRACKHOSTPROBE = "Trackhostprobe";

    /** Peer Probe*/
    public static final String TABLE_PEERPROBE = "Peerprobe";

    // table Failover Track HSRP

    /** Failover Track HSRP*/
    public static final String TABLE_FTTRACKHSRP = "Fttrackhsrp";

    /** Hsrp Group Name*/
    public static final String COL_HSRPGROUPNAME = "Hsrpgroupname";

    /** Peer Hsrp Group Name*/
    public static final String COL_PEERHSRPGROUPNAME = "Peerhsrpgroupname";

    // table Failover Track Interface

    /** Failover Track Interface*/
    public static final String TABLE_FTTRACKINTERFACE = "Fttrackinterface";

    /** Interface Vlan Number*/
    public static final String COL_INTERFACEVLANNUM = "Interfacevlannum";

    /** Peer Interface Vlan Number*/
    public static final String COL_PEERINTERFACEVLANNUM = "Peerinterfacevlannum";

    // table ftinterfaceautosync

    /** Failover Auto Sync*/
    public static final String TABLE_FTAUTOSYNC = "Ftautosync";

    /** Startup Config*/
    public static final String COL_STARTUPCONFIG = "Startupconfig";

    /** Running Config*/
    public static final String COL_RUNNINGCONFIG = "Runningconfig";

    /** Row identifier for Ftautosync */
    public static final String AUTOSYNC_ROWID = "autosync";

    //table optimizeconfig

    /** Optimizeconfig*/
    public static final String TABLE_OPTIMIZE = "Optimization";

    /** Use Default Config*/
    public static final String COL_USEDEFAULTCONFIG = "Usedefaultconfig";

    /** Cookie Name*/
    public static final String COL_COOKIENAME = "Cookiename";

    /** Session Cookie Name*/
    public static final String COL_SESSIONCOOKIENAME = "Sessioncookiename";

    /** KeepAlive */
    public static final String COL_KEEPALIVE = "Keepalive";

    /** Time Out */
    public static final String COL_TIMEOUT = "Timeout";

    /** Cache Size */
    public static final String COL_CACHESIZE = "Cachesize";

    /** TCPIP */
    public static final String COL_TCPIP = "Tcpip";

    /** UDPIP */
    public static final String COL_UDPIP = "Udpip";

    /** Prefix Flash */
    public static final String COL_PREFIXFLASH = "Prefixflash";

    /** IsStatLog */
    public static final String COL_ISSTATLOG = "Isstatlog";

    /**
     * Allowed resource property names, in this order; "all" is first and several entries contain a
     * space.
     */
    public static final String ENUM_RC_PROPERTY_NAME[] = { "all",
            "acl-memory", "conc-connections", "mgmt-connections", "probes",
            "proxy-connections", "regexp", "ssl-connections", "sticky",
            "xlates", "buffer syslog", "rate bandwidth", "rate connections",
            "rate mgmt-traffic", "rate ssl-bandwidth", "rate syslog" };

    /**
     * Allowed keywords for a resource class maximum, used instead of a number.
     */
    public static final String ENUM_RC_PROPERTY_DEFINEMAX[] = { "unlimited",
            "equal-to-min" };

    /**
     * Virtual context states, listed from creation to activation.
     */
    public static final String ENUM_VC_CONFIG_STATE[] = { "created",
            "configured", "actReady", "activated" };

}
