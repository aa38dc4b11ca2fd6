package com.cisco.nm.dcm.cs.platform.sys;

/**
 * Port numbers shared by platform services. A value of 0 lets the operating system choose a free
 * port when a socket is bound.
 */
public interface DefaultPorts {
  static final int DOE_PORT = 0;
  
  static final int JYTHON_PORT = 6666;
  
  static final int TELNET_PORT = 23;

  static final int SSH_PORT = 22;
  
  static final int HA_HEARTBEAT_PORT = 8201;
  
  static final int HA_PROTOCOL_PORT = 8205;

  static final int CLUSTER_HEARTBEAT_PORT = 9205;
  
  static final int CLUSTER_STANDBY_HEARTBEAT_PORT = 9207;

  static final int DOE_NAMESERVER_ROOT_PORT = 10003;

  static final int DOE_NAMESERVER_PORT = 0;

  //Port for the PCS CM in native services 
  static final int HA_ACTIVE_PCS_CM_PORT = 9222;
  
  //Port for the standby PCS CM in native services 
  static final int HA_STANDBY_PCS_CM_PORT = 9223;
  
  static final int DUMMY_PORT_0 = 3500;

  //Port for nameserver replication
  static final int REPLICATE_REGISTRYPORT = 1099;
  
  static final int HA_ACTIVE_CM_PORT = 9022; 

  //The port that the standby CM listens on.
  static final int HA_STANDBY_CM_PORT = 9023;

  //Port for the HA CM on the logger
  static final int HA_LOGGER_PORT = 9041;

  // Standard snmp agent port
  static final int SNMP_AGENT_PORT = 161;
  
  static final int DB_CONFIG_PORT = 3999;
  
  static final int DB_DOE_NAMESERVER_ROOT_PORT = 3998;
  
  static final int NATIVE_SERVER_PORT = 6789;
  
  static final int SYSLOG_PORT = 514;
}
