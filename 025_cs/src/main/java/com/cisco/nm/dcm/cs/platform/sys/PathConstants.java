package com.cisco.nm.dcm.cs.platform.sys;

/**
 * These constants are the names of "nodes" or "folders" in the Inkra model.
 */

public interface PathConstants
{
  String SEPARATOR    = "/";

  /**
   * Model paths are built by joining branches with SEPARATOR, e.g. SW_PATH is "/dcm/sw" and
   * STAGING_PATH "/dcm/sys/staging".
   */
  String DCM_PATH    	= SEPARATOR + "dcm";
  String DEVICE_PATH    = SEPARATOR + "device"; 
  String SW_PATH    	= DCM_PATH + SEPARATOR + "sw";
  String ADMIN_PATH 	= DCM_PATH + SEPARATOR + "admin";
  String TEMPLATE_PATH  = DCM_PATH + SEPARATOR + "template";
  String ORG_PATH       = DCM_PATH + SEPARATOR + "org";
  String RC_PATH        = DCM_PATH + SEPARATOR + "resource-class";
  String SYS_PATH    	= DCM_PATH + SEPARATOR + "sys";
  String STAGING_PATH   = DCM_PATH + SEPARATOR + "sys" + SEPARATOR + "staging";

  String ROLE_BRANCH = "role";
  String USER_BRANCH = "user";
  String USERGROUP_BRANCH = "user-group";
  String DOMAIN_BRANCH	= "domain";
  /**
   * USER_PATH resolves to "/dcm/admin/user" and ROLE_PATH to "/dcm/admin/role".
   */
  String USER_PATH 	    = ADMIN_PATH + SEPARATOR + USER_BRANCH;
  String ROLE_PATH 	    = ADMIN_PATH + SEPARATOR + ROLE_BRANCH;

  String DCM_BRANCH = "dcm";
  String DEVICE_BRANCH = "device";
  String MODULE_BRANCH = "module";
  String ORG_BRANCH = "org";
  String ANALYZER_BRANCH	= "analyzer";
  String SYSTEM_BRANCH = "sys";
  String NODE_BRANCH = "node";
  String APP_BRANCH = "app";
  String PCS_BRANCH = "pcs";
  String DEBUG_BRANCH = "debug";
  String GRAPH_BRANCH   = "graph";
  String BILLINGAGENT_BRANCH = "billingagent";
  String BILLINGCOLLECTOR_BRANCH = "billingcollector";
  String CUSTOMER_BRANCH= "customer";
  /**
   * SERVICE_BRANCH shares the value "template" with VIEW_TEMPLATE_BRANCH, so the two names are
   * interchangeable in paths.
   */
  String SERVICE_BRANCH = "template";
  String CDATA_BRANCH = "cdata";

  String VSM_BRANCH = "vsm";
  String CDM_BRANCH = "cdm";
  String VSS_BRANCH = "vss";
  String MSP_BRANCH = "msp";
  String VIEW_BRANCH = "view";

  // software/hardware related leaves
  //
  String SOFTWARE_BRANCH 	= "sw";
  String HARDWARE_BRANCH	= "hw";
  String PKG_BRANCH	= "pkg";

  String MGMT_BRANCH 	  = "mgmt";
  String VR_BRANCH 	  	  = "virtualrack";

  String STATS_BRANCH 	  = "stats";

  // Infrastructure view abstraction
  String VIEW_DOMAIN_BRANCH   = "network";
  /**
   * Same value as CUSTOMER_BRANCH.
   */
  String VIEW_CUSTOMER_BRANCH = "customer";
  String VIEW_TEMPLATE_BRANCH = "template";
  String VIEW_SYSTEM_BRANCH   = "system";

  String CERTMGR_BRANCH   	         = "certmgr";

  /**
   * Shares the value "system" with VIEW_SYSTEM_BRANCH.
   */
  String SYSTEM_STAT_OWNER_ID = "system";
  String VR_STAT_OWNER_ID = "rack";

  String PROP_BRANCH = "prop";

  // DLI infrastructure
  String PLINK_BRANCH 	   = "plink";
  String BACKUP_BRANCH 	   = "backup";
  String GRAPHIC_BRANCH	   = "graphic";
  String SIGUPDATE_BRANCH  = "sigupdate";

  // DL discovery infrastructure
  String DLMGR_BRANCH   = "dlmgr";


  /**
   * SYSTEM_PATH is the top-level "/sys", distinct from SYS_PATH, which is "/dcm/sys".
   */
  String SYSTEM_PATH = SEPARATOR+SYSTEM_BRANCH;

  // Where node names will be found
  // NODE_PATH = /{nodeName}
  String NODE_PATH   = SEPARATOR+NODE_BRANCH;

  // where the services themselves "run"
  // SERVICE_PATH = /template
  String SERVICE_PATH    = SEPARATOR+SERVICE_BRANCH;

  // where customer data for a service is stored for access
  // CDATA_PATH = /cdata/servname
  String CDATA_PATH  = SEPARATOR+CDATA_BRANCH;

  // where modeling entities that are attached to customer specific objects are
  //
  String CUSTOMER_PATH = SEPARATOR+CUSTOMER_BRANCH;

  String VIEW_PATH = SEPARATOR+VIEW_BRANCH;

  // Where applications live, two levels sys/type
  // APP_PATH = /app
  String APP_PATH  = SEPARATOR+APP_BRANCH;

/** NOT AVAILABLE TO THE PSS.
  // Where pcs Constants should be and are located
  // PCS_PATH = /sys/pcs
  */
  String PCS_PATH = SYSTEM_PATH + SEPARATOR + PCS_BRANCH;

/** These constants used as key for intercomponent message events.
  */
  String ITScope      = "indexTable";
  String BufferScope  = "circularBufferManager";
  String LOADING_CTRL = "loadingCtrl";

/** These constants used as key for intercomponent message events.
  */
  String OM_NAME          = "om";
  /**
   * Resolves to "/sys/inkra_om_id".
   */
  String OM_ID            = SEPARATOR + SYSTEM_BRANCH + SEPARATOR + "inkra_" + OM_NAME + "_id";
  String VROS_NAME		  = "vros";
  String MFI_NAME         = "mfiagent";
  String DFI_NAME         = "dfiagent";
  String MFI_PEER_NAME	  = "peerMfiAgent";
  String VSS_INSTALLER	  = "vssInstaller";
  String SM_NAME          = "secmgr";
  String CM_NAME          = "cfgmgr";
  String AM_NAME          = "acmgr";
  String PR_NAME          = "promgr";
  String STP_NAME          = "stpmgr";
  String SNMPTRAPD_NAME   = "snmptrapd";
  String FAULTMONITORAPPL = "fmappl";
  String FAULTMONITORWEB  = "fmweb";
  String DIAG_NAME        = "diagmgr";
  String TRACEMGR_NAME	  = "tracemgr";
  String STANDALONE_VSSDISPATCHMGR_NAME = "standalonevssdispatchmgr";
  String VSSDISPATCHMGR_NAME =  "vssdispatchmgr";
  String PCSDISPATCHMGR_NAME =  "pcsdispatchmgr";
  // Where user messages from the different notifies should be stored.
  // MUST be this.
  //
  String ERL  = "erl";
  String ESE  = "ese";
  String REPORT  = "report";
  String SMTP = "smtp";
  String LIFELINE = "lifeline";
  String DEBUGMGR_NAME = "debugmgr";
  String SESSIONMGR_NAME = "sessionmgr";
  String VAMGR_NAME = "vamgr";
  String IOM_MGR_NAME = "diagtooliommgr";
  String SPM_MGR_NAME = "diagtoolspmmgr";

  /** NOT AVAILABLE TO THE PSS.
  */
  String STATSMGR_NAME = "statsmgr";
  /** NOT AVAILABLE TO THE PSS.
  */
  String FAULTMGR_NAME = "faultmgr";
  /** NOT AVAILABLE TO THE PSS.
  */
  String BILLINGAGENT_NAME = "billingagent";
  /** NOT AVAILABLE TO THE PSS.
  */
  String MAILD_NAME = "maild";
/** NOT AVAILABLE TO THE PSS.
  // Where log data from different services is stored (circular Buffer)
  */
  String LOGMGR_NAME = "logMgr";

/** NOT AVAILABLE TO THE PSS.
  // Control key for the log manager
  */
  String LOGMGR_CTRL = "logMgrCnt";

/**
  * Fully qualified root system names to be used by framework code. These
  * should be a combination of the branch and the name
*/
  String FULL_ROOT_ERL_NAME  = SW_PATH+SEPARATOR+ERL;
  /**
   * The sw roots resolve under "/dcm/sw", e.g. FULL_ROOT_ERL_NAME is "/dcm/sw/erl".
   */
  String FULL_ROOT_ESE_NAME  = SW_PATH+SEPARATOR+ESE;
  String FULL_ROOT_REPORT_NAME  = SW_PATH+SEPARATOR+REPORT;
  String FULL_ROOT_SMTP_NAME = SW_PATH+SEPARATOR+SMTP;
  String FULL_ROOT_LIFELINE_NAME = SW_PATH+SEPARATOR+LIFELINE;
  /**
   * The system roots resolve under the top-level "/sys", e.g. FULL_ROOT_OM_NAME is "/sys/om".
   */
  String FULL_ROOT_OM_NAME   = SEPARATOR+SYSTEM_BRANCH+SEPARATOR+OM_NAME;
  String FULL_ROOT_AM_NAME   = SEPARATOR+SYSTEM_BRANCH+SEPARATOR+AM_NAME;
  String FULL_ROOT_SM_NAME   = SEPARATOR+SYSTEM_BRANCH+SEPARATOR+SM_NAME;

  /**
   * This one nests under "/sys/sw", giving "/sys/sw/promgr", not "/dcm/sw".
   */
  String FULL_ROOT_PR_NAME   = SEPARATOR+SYSTEM_BRANCH+SEPARATOR+SOFTWARE_BRANCH+SEPARATOR+PR_NAME;

  String FULL_ROOT_MSP       = SEPARATOR+MSP_BRANCH;
  /**
   * Resolves to "/msp/role", distinct from ROLE_PATH under admin.
   */
  String FULL_ROOT_ROLES     = SEPARATOR+MSP_BRANCH+SEPARATOR+ROLE_BRANCH;
  String FULL_ROOT_FAULTMONITORAPPL = SEPARATOR+SYSTEM_BRANCH+SEPARATOR+SOFTWARE_BRANCH+SEPARATOR+FAULTMONITORAPPL;
  String FULL_ROOT_FAULTMONITORWEB = SEPARATOR+SYSTEM_BRANCH+SEPARATOR+SOFTWARE_BRANCH+SEPARATOR+FAULTMONITORWEB;

}
