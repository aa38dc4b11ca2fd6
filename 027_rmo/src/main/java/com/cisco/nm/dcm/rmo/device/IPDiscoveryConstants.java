/*
 * Names the management command strings for IP discovery jobs and credential pools. It also names
 * the credential table names, the job status values, and the attribute names of the discovery job,
 * discovered IP, discovered IP credential and per-protocol credential tables. Command handlers
 * compare a request's command text against these names; RMOCredentialPool's handler accepts only
 * CMD_NAME_PERSIST. Every member is implicitly a public static final String.
 */
package com.cisco.nm.dcm.rmo.device;

public interface IPDiscoveryConstants
{

    /**
     * Command names are exact-text keys; a handler that compares with equals treats any change of
     * case or spelling as an unknown command.
     */
    String CMD_NAME_RUN_IP_DISCOVERY = "run-ip-discovery";
    String CMD_NAME_STOP_IP_DISCOVERY = "stop-ip-discovery";
    String CMD_NAME_REMOVE_JOB = "remove-job";
    
    String CMD_NAME_CREATE_CREDENTIAL_POOL = "create-credential-pool";
    String CMD_NAME_REMOVE_CREDENTIAL_POOL = "remove-credential-pool";
    
    String CMD_NAME_PERSIST    = "persist";
    String CMD_NAME_SHOW_JOBS = "show-jobs";
    String CMD_NAME_SHOW_DISCOVEREDIPS = "show-discoveredips";
    
    /**
     * These are the per-protocol credential tables; their attribute names are the ATTR_SNMP_,
     * ATTR_TELNET_ and ATTR_TACACS_ constants further down.
     */
    String SNMP_CREDENTIALS_TABLE = "Snmpcredentials";
    String TELNET_CREDENTIALS_TABLE = "Telnetcredentials";
    String TACACS_CREDENTIALS_TABLE = "Tacacscredentials";
    
    String JOB_STATUS_REQUESTED = "Requested";
    String JOB_STATUS_RUNNING = "Running";
    
    // Common Attribute names
    String ATTR_ID          = "Id";
    /**
     * Its value is lower-case "name", while the other attribute names here start with a capital
     * letter.
     */
    String ATTR_NAME        = "name";
    
    // Attribute names for DISCOVERY JOB Table
    
    String DISCOVERY_JOB_TABLE              = "Discoveryjob";
    
    /**
     * ATTR_ID and the Id attributes of the job, discovered IP and credential tables all hold "Id",
     * so any of them selects the same key.
     */
    String ATTR_DISCOVERY_JOB_TABLE_ID              = "Id";
    /**
     * "Ipaddress" is shared by the job table, the discovered IP table and all three credential
     * tables.
     */
    String ATTR_DISCOVERY_JOB_TABLE_IPADDRESS       = "Ipaddress";
    String ATTR_DISCOVERY_JOB_TABLE_STARTTIME       = "Starttime";
    String ATTR_DISCOVERY_JOB_TABLE_ENDTIME         = "Endtime";
    String ATTR_DISCOVERY_JOB_TABLE_JOBSTATUS       = "Jobstatus";
    String ATTR_DISCOVERY_JOB_TABLE_PINGSWEEPNETMASK = "Pngsweepnetmask";
    String ATTR_DISCOVERY_JOB_TABLE_POOLNAME        = "PoolName";
    
    String DISCOVERED_IP_TABLE                      = "Discoveredip";
    
    String ATTR_DISCOVERED_IP_TABLE_ID              = "Id";
    String ATTR_DISCOVERED_IP_TABLE_IPADDRESS       = "Ipaddress";
    String ATTR_DISCOVERED_IP_TABLE_DEVICETYPE      = "Devicetype";
    
    String DISCOVERED_IP_CRED_TABLE                  = "Discoveredipcred";
    
    String ATTR_DISCOVERED_IP_CRED_TABLE_ID          = "Id";
    String ATTR_DISCOVERED_IP_CRED_TABLE_CREDTYPE    = "Credentialtype";
    String ATTR_DISCOVERED_IP_CRED_TABLE_CREDVALUE   = "Credentialvalue";
    
    /**
     * The SNMP, Telnet and TACACS tables all use the same "Ipaddress" and "Iprange" attribute
     * names.
     */
    String ATTR_SNMP_CREDENTIALS_TABLE_MODE = "Mode";
    String ATTR_SNMP_CREDENTIALS_TABLE_ROCOMMUNITY = "Rocommunity";
    String ATTR_SNMP_CREDENTIALS_TABLE_RWCOMMUNITY = "Rwcommunity";
    String ATTR_SNMP_CREDENTIALS_TABLE_IPADDRESS    = "Ipaddress";
    String ATTR_SNMP_CREDENTIALS_TABLE_IPRANGE     = "Iprange";
    String ATTR_SNMP_CREDENTIALS_TABLE_TIMEOUT     = "Timeout";
    String ATTR_SNMP_CREDENTIALS_TABLE_RETRIES     = "Retries";
    String ATTR_SNMP_CREDENTIALS_TABLE_V3MODE      = "V3mode";
    String ATTR_SNMP_CREDENTIALS_TABLE_V3ALGORITHM = "V3algortihm";
    String ATTR_SNMP_CREDENTIALS_TABLE_V3ENGINEID  = "V3engineid";
    
    String ATTR_TELNET_CREDENTIALS_TABLE_IPADDRESS     = "Ipaddress";
    String ATTR_TELNET_CREDENTIALS_TABLE_IPRANGE     = "Iprange";
    String ATTR_TELNET_CREDENTIALS_TABLE_USERNAME  = "Username";
    String ATTR_TELNET_CREDENTIALS_TABLE_PASSWORD  = "Password";
    /**
     * The Telnet and TACACS tables use the same "Password" and "Enpassword" strings.
     */
    String ATTR_TELNET_CREDENTIALS_TABLE_ENPASSWORD= "Enpassword";
 
    String ATTR_TACACS_CREDENTIALS_TABLE_IPADDRESS = "Ipaddress";
    String ATTR_TACACS_CREDENTIALS_TABLE_IPRANGE = "Iprange";
    String ATTR_TACACS_CREDENTIALS_TABLE_LOGIN = "Login";
    String ATTR_TACACS_CREDENTIALS_TABLE_PASSWORD = "Password";
    String ATTR_TACACS_CREDENTIALS_TABLE_ENLOGIN = "Enlogin";
    String ATTR_TACACS_CREDENTIALS_TABLE_ENPASSWORD = "Enpassword";
}
