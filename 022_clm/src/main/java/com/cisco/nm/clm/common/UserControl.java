/*
 * Pairs operation names with operation constants by position: OPNAMES[i] is the name for the
 * OPERATIONS constant whose ordinal is i, and both tables hold 70 entries. Five slots in OPNAMES
 * are null; they sit at the positions of the five constants ending in ROLE. The class holds only
 * these two static tables and has no methods.
 */
package com.cisco.nm.clm.common;

/**
 * Names of the operations and the matching enumeration of operations and roles.
 */
public class UserControl {
    /**
     * Example: OPERATIONS.READPAKS has ordinal 2 and OPNAMES[2] is "readPAKs", while REPORTMGRROLE
     * has ordinal 5 and OPNAMES[5] is null. Inserting, removing or reordering an entry here or in
     * the enum shifts every later pairing, so both must change together.
     */
    public static final String[] OPNAMES = { 
        "checkDeviceConnection", 
        "readDevices", 
        "readPAKs", 
        "readReport",
        "generateReport", 
        null, 
        "asyncObtainLicense", 
        "createLicenses", 
        "writeLicenses",
        "deleteLicenses", 
        "getLicensesOnDevice", 
        "asyncDeployLicenses", 
        "deploylicensebyfile",
        "rehostLicenses", 
        "resendLicense", 
        "reObtainLicense", 
        "asyncAnnotateLicense",
        "initRehostLicenses", 
        "revokeLicenseForRehost", 
        "obtainLicenseForRehost",
        "getRehostInfo",
        
        "createLicenseLines", 
        "writreLicenseLines", 
        "deleteLicenseLines", 
        "getLicensesOnDevice",
        "asyncDeployLicenseLines", 
        "asyncAnnotateLicenseLine", 
        "listExpiredLicenseLines", 
        
        "createFolder", 
        "renameFolder", 
        "deleteFolder", 
        "addPAKsToFolder",
        "removePAKsFromFolder", 
        null, 
        "addUserToPAKAccessList", 
        "removeUserFromPAKAccessList",
        
        "asyncDownloadPAKInfo", 
        "createPAKs", 
        "writePAKs", 
        "deletePAKs", null, 
        "asyncPollDeviceLicenseInfo",
        
        "createDeviceGroup", 
        "renameDeviceGroup", 
        "deleteDeviceGroup", 
        "addDevicesToGroup",
        "removeDevicesFromGroup", 
        "moveDevices", 
        "writeDevices", null,
        
        "createUser", 
        "deleteUser", 
        "addUserToDeviceAccessList", 
        "removeuserFromDeviceAccessList",
        "removeUserAccessListFromDevice", 
        "addUserToGroupAccessList", 
        "removeUserFromGroupAccessList",
        "removeUserAccessListFromGroup",
        
        "asyncDiscoverDevices", 
        "createDevicesByIPAddr",
        "reCreateDevicesByIPAddr", 
        "createDevicesByUDI",
        "deleteDevices", 
        "registerScheduler",
        "unregisterScheduler",
        "getDiscoveryTransports",
        "getDiscoveryAuthInfo",
        "RMALicenses",
        "getDiscoverySettings",
        null
    };

    /**
     * Constant order matters because ordinals index OPNAMES. The ROLE constants appear in the same
     * order as the values of UserInfo.Role: REPORTMGR, LICENSEMGR, PAKMGR, INVENTORYMGR, ADMIN.
     */
    public enum OPERATIONS { 
        CHECKDEVICECONNECTION, 
        READDEVICES, 
        READPAKS,
        READREPORT,
        GENERATEREPORT, 
        REPORTMGRROLE, 
        ASYNCOBTAINLICENSE,
        CREATELICENSES, 
        WRITELICENSES, 
        DELETELICENSES, 
        GETLICENSESONDEVICE,
        ASYNCDEPLOYLICENSES,
        DEPLOYLICENSEBYFILE,
        REHOSTLICENSES,
        RESENDLICENSE, 
        REOBTAINLICENSE, 
        ASYNCANNOTATELICENSE, 
        INITREHOSTLICENSES,
        REVOKELICENSEFORREHOST, 
        OBTAINLICENSEFORREHOST,
        GETREHOSTINFO,
        
        CREATELICENSELINES, 
        WRITELICENSELINES, 
        DELETELICENSELINES,
        /**
         * Ordinal 24; its OPNAMES entry is "getLicensesOnDevice", the same text as at ordinal 10,
         * so a first-match search of OPNAMES by that name lands on GETLICENSESONDEVICE.
         */
        GETLICENSELINESONDEVICE, 
        ASYNCDEPLOYLICENSELINES, 
        ASYNCANNOTATELICENSELINES,
        LISTEXPIREDLICENSELINES,
        
        CREATEFOLDER, 
        RENAMEFOLDER, 
        DELETEFOLDER, 
        ADDPAKSTOFOLDER, 
        REMOEPAKSFROMFOLDER, 
        /**
         * Ordinal 33; OPNAMES[33] is null.
         */
        LICENSEMGRROLE, 
        ADDUSERTOPAKACCESSLIST, 
        REMOVEUSERFROMPAKACCESSLIST,
        
        ASYNCDOWNLOADPAKINFO, 
        CREATEPAKS, 
        WRITEPAKS, 
        DELETEPAKS, 
        /**
         * Ordinal 40; OPNAMES[40] is null.
         */
        PAKMGRROLE, 
        ASYNCPOLLDEVICELICENSEINFO,
        
        CREATEDEVICEGROUP, 
        RENAMEDEVICEGROUP, 
        DELETEDEVICEGROUP, 
        ADDDEVICETOGROUP,
        REMOVEDEVICEFROMGROUP, 
        MOVEDEVICE, 
        WRITEDEVICES, 
        /**
         * Ordinal 49; OPNAMES[49] is null.
         */
        INVENTORYMGRROLE,
        
        CREATEUSER, 
        DELETEUSER, 
        ADDUSERTODEVICEACCESSLIST, REMOVEUSERFROMDEVICEACCESSLIST, 
        REMOVEUSERACCESSLISTFROMDEVICE,
        ADDUSERTOGROUPACCESSLIST, 
        REMOVEUSERFROMGROUPACCESSLIST, 
        REMOVEUSERACCESSLISTFROMGROUP, 
        
        ASYNCDISCOVERDEVICES, 
        CREATEDEVICESBYIPADDR, 
        RECREATEDEVICESBYIPADDR, 
        CREATEDEVICESBYUDI, 
        DELTEDEVICES, 
        REGISTERSCHEDULER, 
        UNREGISTERSCHEDULER,
        GETDISCOVERYTRANSPORTS,
        GETDISCOVERYAUTHINFO,
        RMALICENSES,
        GETDISCOVERYSETTINGS,
        /**
         * Last constant, ordinal 69, paired with the trailing null in OPNAMES.
         */
        ADMINROLE
        };


    
   
   
}
