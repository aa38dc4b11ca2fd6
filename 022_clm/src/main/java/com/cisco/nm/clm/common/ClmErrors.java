/*
 * Gathers the numeric status and error codes of the CLM application into one class of int
 * constants, with no methods. Each module base is SYSTEM_WIDE_ERROR plus a multiple of 1000, and
 * most detail codes are their base plus a small offset, so a code's thousands part tells its
 * block: 4313 lies in the 4000 block of INVENTORY_MODULE_ERROR. SUCCESS and
 * DEVICE_LICENSE_DUPLICATE sit below every block, and the audit-trail values are literals rather
 * than sums. Because every field is a compile-time constant, Java copies its value into each class
 * that reads it, so a changed value reaches callers only after they are recompiled.
 */
package com.cisco.nm.clm.common;

/**
 * <PRE>
 * Defines error codes used in the CLM application.
 *
 * This class defines the error codes for all the different modules. Each module
 * owns a block of one thousand codes starting at its module-level error code.
 * </PRE>
 */
public class ClmErrors 
{
    // Module-level error codes.
    // Add a new module error code by incrementing the original by 1000
    public static final int SYSTEM_WIDE_ERROR           = 1000;
    
    /**
     * 1000 + 1000 = 2000. Every base here is SYSTEM_WIDE_ERROR plus a multiple of 1000, so raising
     * SYSTEM_WIDE_ERROR shifts all derived bases and detail codes together. SUCCESS,
     * DEVICE_LICENSE_DUPLICATE and the 11002–11022 audit literals would stay where they are. The
     * discovery detail codes built on this base run 2001–2017.
     */
    public static final int DISCOVERY_MODULE_ERROR      = SYSTEM_WIDE_ERROR + 1000;
    /**
     * 1000 + 2000 = 3000. The deploy detail codes built on it run without gaps from 3001 to 3032,
     * well inside the 3000–3999 span that ends where INVENTORY_MODULE_ERROR begins.
     */
    public static final int DEPLOY_MODULE_ERROR         = SYSTEM_WIDE_ERROR + 2000;
    /**
     * 1000 + 3000 = 4000. The inventory detail codes use offsets up to 986, so they fill 4001–4986
     * and stay below 5000. An offset of 1000 or more would land on USERMGR_MODULE_ERROR or its
     * codes, and the compiler does not check for such overlap.
     */
    public static final int INVENTORY_MODULE_ERROR      = SYSTEM_WIDE_ERROR + 3000;
    /**
     * 1000 + 4000 = 5000. Only two detail codes, 5001 and 5002, are built on it in this class.
     */
    public static final int USERMGR_MODULE_ERROR        = SYSTEM_WIDE_ERROR + 4000;
    /**
     * 1000 + 5000 = 6000. The acquisition codes built on it run 6001–6031 with no gaps.
     */
    public static final int LICACQUISITION_MODULE_ERROR = SYSTEM_WIDE_ERROR + 5000;
    /**
     * 1000 + 6000 = 7000. No detail code in this class adds an offset to it, so in this class the
     * base is the only value in 7000–7999.
     */
    public static final int NOTIFICATION_MODULE_ERROR   = SYSTEM_WIDE_ERROR + 6000;
    /**
     * 1000 + 7000 = 8000. The report codes built on it run 8001–8007.
     */
    public static final int REPORT_MODULE_ERROR         = SYSTEM_WIDE_ERROR + 7000;
    /**
     * 1000 + 8000 = 9000. Like NOTIFICATION_MODULE_ERROR, no detail code here is derived from it.
     */
    public static final int COMMON_MODULE_ERROR         = SYSTEM_WIDE_ERROR + 8000;
    /**
     * 1000 + 9000 = 10000, the first five-digit base. No detail code here is derived from it.
     */
    public static final int SERVER_MODULE_ERROR         = SYSTEM_WIDE_ERROR + 9000;
    
    /**
     * 1000 + 10000 = 11000. The audit-trail constants later in the class hold the literal values
     * 11002–11022 inside this block but do not reference this name. If SYSTEM_WIDE_ERROR changed,
     * this base would move and those literals would not.
     */
    public static final int SERVER_AUDIT_TRAIL          = SYSTEM_WIDE_ERROR + 10000;
    
    /**
     * 1000 + 11000 = 12000. No detail codes are derived from it here.
     */
    public static final int CLIENT_MODULE_ERROR         = SYSTEM_WIDE_ERROR + 11000;
    /**
     * 1000 + 12000 = 13000, the base for the schedule codes 13001–13006. Its name has no _ERROR
     * suffix, but it uses the same arithmetic as the other bases.
     */
    public static final int CLM_SCHEDULE                = SYSTEM_WIDE_ERROR + 12000;
    /**
     * 1000 + 13000 = 14000. The job codes 14001–14006 add their offsets to it.
     */
    public static final int CLM_JOB                     = SYSTEM_WIDE_ERROR + 13000;
    /**
     * 1000 + 14000 = 15000. Only UTIL_XML_INVALID (15001) and UTIL_INPUT_INVALID (15002) are built
     * on it.
     */
    public static final int CLM_UTIL_ERROR              = SYSTEM_WIDE_ERROR + 14000;
    /**
     * 1000 + 15000 = 16000. The policy codes 16001–16006 add their offsets to it.
     */
    public static final int POLICY_MODULE_ERROR 		= SYSTEM_WIDE_ERROR + 15000;
    /**
     * 1000 + 16000 = 17000. No detail code in this class uses this block.
     */
    public static final int CLM_PSIRT_ERROR				= SYSTEM_WIDE_ERROR + 16000;
    /**
     * 1000 + 17000 = 18000. No detail code in this class uses this block either.
     */
    public static final int CLM_EoX_ERROR               = SYSTEM_WIDE_ERROR + 17000;
    
    /**
     * 1000 + 18000 = 19000, the highest base in the class. Under the increment-by-1000 rule, the
     * next module would be SYSTEM_WIDE_ERROR + 19000 = 20000. Reusing a multiple already taken
     * would give two modules the same block.
     */
    public static final int CLM_SWEOX_ERROR               = SYSTEM_WIDE_ERROR + 18000;
    /**
     * Zero lies below every module block. Only SUCCESS and DEVICE_LICENSE_DUPLICATE (35) are under
     * 1000, so a success test must compare with SUCCESS exactly. A test such as code <
     * SYSTEM_WIDE_ERROR would also accept 35.
     */
    public static final int SUCCESS                     = 0;
    
    //1000 System-wide error codes
    public static final int CLM_OBJECT_NOT_FOUND        = SYSTEM_WIDE_ERROR + 1;
    /**
     * 1000 + 2 = 1002. The system-wide detail codes share the 1000 block with SYSTEM_WIDE_ERROR
     * itself and take consecutive offsets 1 to 14, from 1001 up to 1014.
     */
    public static final int CLM_OBJECT_ALREADY_EXIST    = SYSTEM_WIDE_ERROR + 2;
    /**
     * 1003. The inventory and acquisition blocks declare their own database codes, such as
     * INVENTORY_DB_OP_ERROR at 4081 and ACQUISITION_DB_ERROR at 6010. Comparing a code with
     * DB_ERROR alone does not match those.
     */
    public static final int DB_ERROR                    = SYSTEM_WIDE_ERROR + 3;
    /**
     * 1004, with UNLOCK_ERROR next at 1005. Inventory keeps per-operation lock codes, such as 4027
     * for device writing, and those are different numbers.
     */
    public static final int LOCK_ERROR                  = SYSTEM_WIDE_ERROR + 4;
    public static final int UNLOCK_ERROR                = SYSTEM_WIDE_ERROR + 5;
    public static final int CLM_CONFIG_ERROR            = SYSTEM_WIDE_ERROR + 6;
    public static final int THREAD_EXECUTE_ERROR        = SYSTEM_WIDE_ERROR + 7;
    public static final int CLM_NULL_OBJECTS            = SYSTEM_WIDE_ERROR + 8;
    public static final int SERVER_CONNECTION_REFUSED   = SYSTEM_WIDE_ERROR + 9;
    public static final int SERVER_CONNECTION_LOST      = SYSTEM_WIDE_ERROR + 10;
    public static final int VERSION_NOT_SUPPORTED       = SYSTEM_WIDE_ERROR + 11;
    /**
     * 1012. Other blocks declare their own invalid-input codes, for example
     * ACQUISITION_INVALID_INPUT 6002, SCHEDULE_INVALID_INPUT 13004 and UTIL_INPUT_INVALID 15002.
     * Each is a different number, so they are not interchangeable in comparisons.
     */
    public static final int CLM_INVALID_INPUT           = SYSTEM_WIDE_ERROR + 12;
    public static final int CLM_REQUEST_OVER_LIMIT      = SYSTEM_WIDE_ERROR + 13;
    /**
     * 1014, the highest system-wide offset. A new system-wide code would take SYSTEM_WIDE_ERROR +
     * 15 = 1015, still far below DISCOVERY_MODULE_ERROR at 2000.
     */
    public static final int CLM_MISSING_CCO_AUTH_DATA   = SYSTEM_WIDE_ERROR + 14;
    
    /** Error code of duplicate device license */
    public static final int DEVICE_LICENSE_DUPLICATE    = 35;            
    
    //2000 Discovery Module error codes.
    public static final int DISCOVERY_FILE_ERROR               = DISCOVERY_MODULE_ERROR + 1;
    /**
     * 2000 + 2 = 2002. Discovery codes use consecutive offsets 1–17, so a new one takes the next
     * offset, currently 18 for 2018.
     */
    public static final int DISCOVERY_LOCK_FAILURE             = DISCOVERY_MODULE_ERROR + 2;
    public static final int DISCOVERY_OP_ERROR                 = DISCOVERY_MODULE_ERROR + 3;
    public static final int DISCOVERY_INIT_ERROR               = DISCOVERY_MODULE_ERROR + 4;
    public static final int DISCOVERY_NO_UDI_ERROR             = DISCOVERY_MODULE_ERROR + 5;
    public static final int DISCOVERY_NO_DEVICE_TRANSPORT_INFO_ERROR = DISCOVERY_MODULE_ERROR + 6;
    public static final int DISCOVERY_NO_LICENSE_ERROR         = DISCOVERY_MODULE_ERROR + 7;
    public static final int DISCOVERY_WRONG_UDI_ERROR          = DISCOVERY_MODULE_ERROR + 8;
    public static final int DISCOVERY_DEVICE_NOT_REACHABLE     = DISCOVERY_MODULE_ERROR + 9;
    public static final int DISCOVERY_LICENSE_NO_ID            = DISCOVERY_MODULE_ERROR + 10;
    public static final int DISCOVERY_ILLEGAL_IP_MASK          = DISCOVERY_MODULE_ERROR + 11;
    public static final int DISCOVERY_NET_MASK_TOO_BIG         = DISCOVERY_MODULE_ERROR + 12;
    public static final int DISCOVERY_NO_IP_ADDRESS            = DISCOVERY_MODULE_ERROR + 13;
    /**
     * 2000 + 14 = 2014. It has a DEVICE_ prefix rather than DISCOVERY_, but it is derived from
     * DISCOVERY_MODULE_ERROR, so its value, not its name, puts it in the discovery block.
     */
    public static final int DEVICE_INVALID_TRANSPORTMETHOD     = DISCOVERY_MODULE_ERROR + 14;
    public static final int DISCOVERY_IP_ADDRESS_INUSE         = DISCOVERY_MODULE_ERROR + 15;
    public static final int DISCOVERY_DEVICE_NO_CREDENTIAL     = DISCOVERY_MODULE_ERROR + 16;
    /**
     * 2017, the last discovery code. Nothing else in this class uses 2018–2999.
     */
    public static final int DISCOVERY_DUPLICATE_NETWORK_ADDR   = DISCOVERY_MODULE_ERROR + 17;

    // 3000 Deploy Module error codes.
    public static final int DEPLOYMENT_ERROR                        = DEPLOY_MODULE_ERROR + 1;
    /**
     * 3000 + 2 = 3002. Deploy codes are consecutive from 3001, so their order in the list matches
     * their offsets all the way up to 3032.
     */
    public static final int DEPLOYMENT_INVALID_DEVICES              = DEPLOY_MODULE_ERROR + 2;
    public static final int DEPLOYMENT_INVALID_LICENSES             = DEPLOY_MODULE_ERROR + 3;
    /**
     * 3004. The HTTP-named deploy codes are 3004, 3007 and 3010–3012, and they are not contiguous.
     * A range test from 3004 to 3012 would also catch unrelated codes such as 3005 and 3008.
     */
    public static final int DEPLOYMENT_HTTP_COMMUNICATION_ERROR     = DEPLOY_MODULE_ERROR + 4;
    public static final int DEPLOYMENT_OPERATION_ERROR              = DEPLOY_MODULE_ERROR + 5;
    public static final int DEPLOYMENT_INVALID_DEVICE_ACCESS_INFO   = DEPLOY_MODULE_ERROR + 6;
    public static final int DEPLOYMENT_HTTP_CONNECTION_ERROR        = DEPLOY_MODULE_ERROR + 7;
    public static final int DEPLOYMENT_INTERNAL_ERROR               = DEPLOY_MODULE_ERROR + 8;
    public static final int DEPLOYMENT_INVALID_REHOST_REQUEST       = DEPLOY_MODULE_ERROR + 9;
    /**
     * 3010–3012 are HTTP-named codes in a row. DEPLOYMENT_CLI_UNAUTHORIZED_ACCESS at 3015 is a
     * separate value from this 3010.
     */
    public static final int DEPLOYMENT_HTTP_UNAUTHORIZED_ACCESS     = DEPLOY_MODULE_ERROR + 10;
    public static final int DEPLOYMENT_HTTP_FILE_NOT_FOUND          = DEPLOY_MODULE_ERROR + 11;
    public static final int DEPLOYMENT_HTTP_INTERNAL_SERVER_ERROR   = DEPLOY_MODULE_ERROR + 12;
    public static final int DEPLOYMENT_ANNOTATE_UNDEPLOYED_LICENSE  = DEPLOY_MODULE_ERROR + 13;
    /**
     * 3014. The two CLI codes follow at 3015 and 3016, then DEPLOYMENT_UNSUPPORTED_DEVICE at 3017
     * and DEPLOYMENT_READONLY_LICENSE at 3018.
     */
    public static final int DEPLOYMENT_AGENT_VERSION_MISMATCH       = DEPLOY_MODULE_ERROR + 14;
    public static final int DEPLOYMENT_CLI_UNAUTHORIZED_ACCESS      = DEPLOY_MODULE_ERROR + 15;
    public static final int DEPLOYMENT_CLI_CONNECTION_ERROR         = DEPLOY_MODULE_ERROR + 16;
    public static final int DEPLOYMENT_UNSUPPORTED_DEVICE           = DEPLOY_MODULE_ERROR + 17;
    public static final int DEPLOYMENT_READONLY_LICENSE             = DEPLOY_MODULE_ERROR + 18;
    /**
     * 3019 starts five REHOST-named codes in a row, ending at 3023.
     * DEPLOYMENT_INVALID_REHOST_REQUEST at 3009 lies outside that run, so a range test over
     * 3019–3023 misses it.
     */
    public static final int DEPLOYMENT_UNCOMPLETED_REHOST_EXIST     = DEPLOY_MODULE_ERROR + 19;
    public static final int DEPLOYMENT_REVOKE_FOR_REHOST_ERROR      = DEPLOY_MODULE_ERROR + 20;
    public static final int DEPLOYMENT_DEPLOY_FOR_REHOST_ERROR      = DEPLOY_MODULE_ERROR + 21;
    public static final int DEPLOYMENT_PT_FOR_REHOST_ERROR          = DEPLOY_MODULE_ERROR + 22;
    public static final int DEPLOYMENT_LICENSE_FOR_REHOST_ERROR     = DEPLOY_MODULE_ERROR + 23;
    /**
     * 3024 begins the install-named codes. 3024, 3025, 3026 and 3028 carry INSTALL in their names,
     * with DEPLOYMENT_LICENSE_STORAGE_FULL at 3027 among them.
     */
    public static final int DEPLOYMENT_INSTALL_ERROR                = DEPLOY_MODULE_ERROR + 24;
    public static final int DEPLOYMENT_INSTALL_SUCCEEDS_BUT_POLL_FAIL = DEPLOY_MODULE_ERROR + 25;
    public static final int DEPLOYMENT_LICENSE_INSTALL_FAIL         = DEPLOY_MODULE_ERROR + 26;
    public static final int DEPLOYMENT_LICENSE_STORAGE_FULL       	= DEPLOY_MODULE_ERROR + 27;
    public static final int DEPLOYMENT_INSTALL_PARTIAL_SUCCESS      = DEPLOY_MODULE_ERROR + 28;

    /**
     * 3029. The blank line above does not restart the numbering: the three RMA codes continue the
     * deploy offsets at 3029–3031.
     */
    public static final int DEPLOYMENT_RMA_INVALID_INPUT            = DEPLOY_MODULE_ERROR + 29;
    public static final int DEPLOYMENT_RMA_SRCDEV_IS_CONNECTED      = DEPLOY_MODULE_ERROR + 30;
    public static final int DEPLOYMENT_RMA_NOT_SUPPORTED            = DEPLOY_MODULE_ERROR + 31;
    /**
     * 3032, the highest deploy offset. A new deploy code would take DEPLOY_MODULE_ERROR + 33 =
     * 3033.
     */
    public static final int DEPLOYMENT_INVALID_LICENSING_OPERATION  = DEPLOY_MODULE_ERROR + 32;
    
    // 5000 UserManager error codes.
    public static final int CLM_INVALID_USERTOKEN          = USERMGR_MODULE_ERROR + 1;
    /**
     * 5000 + 2 = 5002. It is declared between the deploy and inventory groups, but its value comes
     * only from USERMGR_MODULE_ERROR, since declaration order never changes a constant's value.
     */
    public static final int CLM_NO_PRIVILEGE               = USERMGR_MODULE_ERROR + 2;

    // 4000 Inventory Module error codes.
    // 4001-4005    DeviceCreator
    public static final int INVENTORY_DEVICE_CREATE_DB_INIT_ERROR                  = INVENTORY_MODULE_ERROR + 1;
    /**
     * 4000 + 2 = 4002. Each inventory operation gets its own run of offsets, headed by a range
     * comment such as DeviceCreator 1–5 or DeviceReader 11–16. The same kind of failure therefore
     * has a different number for each operation.
     */
    public static final int INVENTORY_DEVICE_CREATE_INVALID_IUPUT                  = INVENTORY_MODULE_ERROR + 2;
    /**
     * 4003. Most creator runs repeat one offset order: 1 init, 2 input, 3 key exists, 4 operation,
     * 5 encoding. So FolderCreator 4103, GroupCreator 4203, LicenseCreator 4303 and PakCreator
     * 4403 all end in 3 for an existing key.
     */
    public static final int INVENTORY_DEVICE_CREATE_DB_KEY_EXIST                    = INVENTORY_MODULE_ERROR + 3;
    public static final int INVENTORY_DEVICE_CREATE_DB_OP_ERROR                     = INVENTORY_MODULE_ERROR + 4;
    /**
     * 4005 closes the DeviceCreator run. Offsets 6–10 are unused, so the DeviceReader run starts
     * cleanly at 11.
     */
    public static final int INVENTORY_DEVICE_CREATE_ENCODING_ERROR                  = INVENTORY_MODULE_ERROR + 5;

    // 4011-4016    DeviceReader
    public static final int INVENTORY_DEVICE_READ_DB_INIT_ERROR                    = INVENTORY_MODULE_ERROR + 11;
    public static final int INVENTORY_DEVICE_READ_INVALID_IUPUT                    = INVENTORY_MODULE_ERROR + 12;
    /**
     * 4013. Reader runs use the same tens-digit layout in each group. For example,
     * INVENTORY_LICENSE_READ_DB_KEY_NOT_EXIST is 4000 + 313 = 4313: 3 in the hundreds for the
     * license runs, 1 in the tens for reading, and 3 in the ones, just as here.
     */
    public static final int INVENTORY_DEVICE_READ_DB_KEY_NOT_EXIST                 = INVENTORY_MODULE_ERROR + 13;
    public static final int INVENTORY_DEVICE_READ_DB_OP_ERROR                      = INVENTORY_MODULE_ERROR + 14;
    public static final int INVENTORY_DEVICE_READ_ENCODING_ERROR                   = INVENTORY_MODULE_ERROR + 15;
    /**
     * 4016, the sixth reader code. Reader runs have a key-empty code that creator runs lack.
     */
    public static final int INVENTORY_DEVICE_READ_DB_KEY_EMPTY                     = INVENTORY_MODULE_ERROR + 16;

    // 4021-4029    DeviceWriter
    public static final int INVENTORY_DEVICE_WRITE_DB_INIT_ERROR                   = INVENTORY_MODULE_ERROR + 21;
    /**
     * 4022. DeviceWriter is the longest device run, 21–29. After the usual six codes it adds a
     * lock code at 27 and two codes at 28 and 29 for a device missing an address or a connect
     * method.
     */
    public static final int INVENTORY_DEVICE_WRITE_INVALID_IUPUT                   = INVENTORY_MODULE_ERROR + 22;
    public static final int INVENTORY_DEVICE_WRITE_DB_KEY_NOT_EXIST                = INVENTORY_MODULE_ERROR + 23;
    public static final int INVENTORY_DEVICE_WRITE_DB_OP_ERROR                     = INVENTORY_MODULE_ERROR + 24;
    public static final int INVENTORY_DEVICE_WRITE_ENCODING_ERROR                  = INVENTORY_MODULE_ERROR + 25;
    public static final int INVENTORY_DEVICE_WRITE_DB_KEY_EMPTY                    = INVENTORY_MODULE_ERROR + 26;
    /**
     * 4027. Device deleting has its own lock code at 4037, and neither equals the system-wide
     * LOCK_ERROR at 1004.
     */
    public static final int INVENTORY_DEVICE_WRITE_LOCK_ERROR                      = INVENTORY_MODULE_ERROR + 27;
    public static final int INVENTORY_DEVICE_DOES_NOT_CONTAIN_IPADDR               = INVENTORY_MODULE_ERROR + 28;
    /**
     * 4029 takes the last slot named in the 4021–4029 heading. Only 4030 is free before the
     * DeviceDeleter run starts at 4031.
     */
    public static final int INVENTORY_DEVICE_DOES_NOT_CONTAIN_CONNECT_METHOD       = INVENTORY_MODULE_ERROR + 29;

    // 4031-4038    DeviceDeleter
    public static final int INVENTORY_DEVICE_DELETE_DB_INIT_ERROR                  = INVENTORY_MODULE_ERROR + 31;
    public static final int INVENTORY_DEVICE_DELETE_INVALID_IUPUT                  = INVENTORY_MODULE_ERROR + 32;
    public static final int INVENTORY_DEVICE_DELETE_DB_KEY_NOT_EXIST               = INVENTORY_MODULE_ERROR + 33;
    public static final int INVENTORY_DEVICE_DELETE_DB_OP_ERROR                    = INVENTORY_MODULE_ERROR + 34;
    public static final int INVENTORY_DEVICE_DELETE_ENCODING_ERROR                 = INVENTORY_MODULE_ERROR + 35;
    public static final int INVENTORY_DEVICE_DELETE_DB_KEY_EMPTY                   = INVENTORY_MODULE_ERROR + 36;
    public static final int INVENTORY_DEVICE_DELETE_LOCK_ERROR                     = INVENTORY_MODULE_ERROR + 37;
    /**
     * 4038, the last DeviceDeleter code. Together with 4031–4037 it fills the run in the heading.
     */
    public static final int INVENTORY_SUBDEVICE_DELETION_ERROR                     = INVENTORY_MODULE_ERROR + 38;
    
    // 4041-4042    DeviceAddToLisenseListAccess
    public static final int INVENTORY_DEVICE_ADD_TO_ACCESS_LIST_DB_INIT_ERROR      = INVENTORY_MODULE_ERROR + 41;
    /**
     * 4042. The first three device access-list runs hold two or three codes each and pack
     * 4041–4047 with no free slots.
     */
    public static final int INVENTORY_DEVICE_ADD_TO_ACCESS_LIST_INVALID_INPUT      = INVENTORY_MODULE_ERROR + 42;

    // 4043-4044 DeviceRmFromLisenseListAccess
    public static final int INVENTORY_DEVICE_RM_FROM_ACCESS_LIST_DB_INIT_ERROR     = INVENTORY_MODULE_ERROR + 43;
    public static final int INVENTORY_DEVICE_RM_FROM_ACCESS_LIST_INVALID_INPUT     = INVENTORY_MODULE_ERROR + 44;

    // 4045-4047    DeviceRmLisenseListAccess
    public static final int INVENTORY_DEVICE_RM_ACCESS_LIST_DB_INIT_ERROR          = INVENTORY_MODULE_ERROR + 45;
    public static final int INVENTORY_DEVICE_RM_ACCESS_LIST_INVALID_INPUT          = INVENTORY_MODULE_ERROR + 46;
    public static final int INVENTORY_DEVICE_RM_ACCESS_LIST_READ_FAIL              = INVENTORY_MODULE_ERROR + 47;
    /**
     * 4048. Although it is named for adding to the access list, it takes the next free offset
     * after the remove run, because the 4041–4042 pair has no room.
     */
    public static final int INVENTORY_DEVICE_ADD_TO_ACCESS_LIST_READ_FAILURE       = INVENTORY_MODULE_ERROR + 48;
    
    /**
     * 4051 and 4052 come after a gap following 4048. They are general device codes outside any
     * per-operation run.
     */
    public static final int INVENTORY_DEVICE_DB_OP_ERROR                           = INVENTORY_MODULE_ERROR + 51;
    public static final int INVENTORY_DEVICE_NOT_FOUND                             = INVENTORY_MODULE_ERROR + 52;
    /**
     * 4080, 4081 and 4082 are inventory-wide codes not tied to one record kind. Their offsets sit
     * in the unused 53–100 gap below the FolderCreator run at 101.
     */
    public static final int INVENTORY_INVALID_IUPUT                                = INVENTORY_MODULE_ERROR + 80;
    public static final int INVENTORY_DB_OP_ERROR                                  = INVENTORY_MODULE_ERROR + 81;
    /**
     * 4082. The pagination input code is distinct from INVENTORY_INVALID_IUPUT at 4080, so
     * comparing with one does not catch the other.
     */
    public static final int INVENTORY_INVALID_PAGINATION_IUPUT                     = INVENTORY_MODULE_ERROR + 82;

    // 4101-4105    FolderCreator
    public static final int INVENTORY_FOLDER_CREATE_DB_INIT_ERROR                  = INVENTORY_MODULE_ERROR + 101;
    /**
     * 4102. The folder runs reuse the device layout one hundred higher: creator 101–105 mirrors
     * device 1–5. For example, device create input 4002 + 100 = folder create input 4102.
     */
    public static final int INVENTORY_FOLDER_CREATE_INVALID_IUPUT                  = INVENTORY_MODULE_ERROR + 102;
    public static final int INVENTORY_FOLDER_CREATE_DB_KEY_EXIST                    = INVENTORY_MODULE_ERROR + 103;
    public static final int INVENTORY_FOLDER_CREATE_DB_OP_ERROR                     = INVENTORY_MODULE_ERROR + 104;
    public static final int INVENTORY_FOLDER_CREATE_ENCODING_ERROR                  = INVENTORY_MODULE_ERROR + 105;
    // 4111-4117    FolderRenamer
    public static final int INVENTORY_FOLDER_RENAME_DB_INIT_ERROR                  = INVENTORY_MODULE_ERROR + 111;
    public static final int INVENTORY_FOLDER_RENAME_INVALID_IUPUT                  = INVENTORY_MODULE_ERROR + 112;
    public static final int INVENTORY_FOLDER_RENAME_DB_KEY_NOT_EXIST               = INVENTORY_MODULE_ERROR + 113;
    public static final int INVENTORY_FOLDER_RENAME_DB_OP_ERROR                    = INVENTORY_MODULE_ERROR + 114;
    public static final int INVENTORY_FOLDER_RENAME_ENCODING_ERROR                 = INVENTORY_MODULE_ERROR + 115;
    /**
     * 4116. Together with the lock code 4117, it extends the rename run to seven codes, two more
     * than the creator pattern.
     */
    public static final int INVENTORY_FOLDER_RENAME_DEFAULT                        = INVENTORY_MODULE_ERROR + 116;
    public static final int INVENTORY_FOLDER_RENAME_LOCK_ERROR                     = INVENTORY_MODULE_ERROR + 117;
    // 4121-4124    FolderWriter
    public static final int INVENTORY_FOLDER_WRITE_DB_KEY_NOT_EXIST                = INVENTORY_MODULE_ERROR + 121;
    public static final int INVENTORY_FOLDER_WRITE_DB_OP_ERROR                     = INVENTORY_MODULE_ERROR + 122;
    public static final int INVENTORY_FOLDER_WRITE_ENCODING_ERROR                  = INVENTORY_MODULE_ERROR + 123;
    /**
     * 4124 ends the four-code writer run. 4125–4130 are unused.
     */
    public static final int INVENTORY_FOLDER_WRITE_DB_KEY_EMPTY                    = INVENTORY_MODULE_ERROR + 124;
    // 4131-4138    FolderDeleter
    public static final int INVENTORY_FOLDER_DELETE_DB_INIT_ERROR                  = INVENTORY_MODULE_ERROR + 131;
    public static final int INVENTORY_FOLDER_DELETE_INVALID_IUPUT                  = INVENTORY_MODULE_ERROR + 132;
    public static final int INVENTORY_FOLDER_DELETE_DB_KEY_NOT_EXIST               = INVENTORY_MODULE_ERROR + 133;
    public static final int INVENTORY_FOLDER_DELETE_DB_OP_ERROR                    = INVENTORY_MODULE_ERROR + 134;
    public static final int INVENTORY_FOLDER_DELETE_ENCODING_ERROR                 = INVENTORY_MODULE_ERROR + 135;
    public static final int INVENTORY_FOLDER_DELETE_DB_KEY_EMPTY                   = INVENTORY_MODULE_ERROR + 136;
    public static final int INVENTORY_FOLDER_DELETE_LOCK_ERROR                     = INVENTORY_MODULE_ERROR + 137;
    /**
     * 4138 takes the last deleter slot. Folder deleting ends with a default code here, where
     * device deleting ends with INVENTORY_SUBDEVICE_DELETION_ERROR at 4038.
     */
    public static final int INVENTORY_FOLDER_DELETE_DEFAULT                        = INVENTORY_MODULE_ERROR + 138;
    // 4141-4149    FolderAddPak
    public static final int INVENTORY_FOLDER_ADDPAK_DB_INIT_ERROR                  = INVENTORY_MODULE_ERROR + 141;
    /**
     * 4142. The FolderAddPak run uses all nine offsets 141–149, with separate invalid-input codes
     * for the pak (4142) and the folder (4143).
     */
    public static final int INVENTORY_FOLDER_ADDPAK_INVALID_PAK_IUPUT              = INVENTORY_MODULE_ERROR + 142;
    public static final int INVENTORY_FOLDER_ADDPAK_INVALID_FOLDER_IUPUT           = INVENTORY_MODULE_ERROR + 143;
    public static final int INVENTORY_FOLDER_ADDPAK_FOLDER_KEY_NOT_EXIST           = INVENTORY_MODULE_ERROR + 144;
    public static final int INVENTORY_FOLDER_ADDPAK_PAK_KEY_NOT_EXIST              = INVENTORY_MODULE_ERROR + 145;
    public static final int INVENTORY_FOLDER_ADDPAK_READ_PAK_FAIL                  = INVENTORY_MODULE_ERROR + 146;
    public static final int INVENTORY_FOLDER_ADDPAK_LOCK_ERROR                     = INVENTORY_MODULE_ERROR + 147;
    /**
     * 4148. The remove run has no already-present code, so FolderRmPak puts its operation code at
     * 158, where FolderAddPak uses 149, and ends with 159.
     */
    public static final int INVENTORY_FOLDER_ADDPAK_PAK_ALREADY_IN_FOLDER          = INVENTORY_MODULE_ERROR + 148;
    public static final int INVENTORY_FOLDER_ADDPAK_DB_OP_ERROR                    = INVENTORY_MODULE_ERROR + 149;
    // 4151-4159    FolderRmPak
    public static final int INVENTORY_FOLDER_RMPAK_DB_INIT_ERROR                   = INVENTORY_MODULE_ERROR + 151;
    public static final int INVENTORY_FOLDER_RMPAK_INVALID_PAK_IUPUT               = INVENTORY_MODULE_ERROR + 152;
    public static final int INVENTORY_FOLDER_RMPAK_INVALID_FOLDER_IUPUT            = INVENTORY_MODULE_ERROR + 153;
    public static final int INVENTORY_FOLDER_RMPAK_FOLDER_KEY_NOT_EXIST            = INVENTORY_MODULE_ERROR + 154;
    public static final int INVENTORY_FOLDER_RMPAK_PAK_KEY_NOT_EXIST               = INVENTORY_MODULE_ERROR + 155;
    public static final int INVENTORY_FOLDER_RMPAK_READ_PAK_FAIL                   = INVENTORY_MODULE_ERROR + 156;
    public static final int INVENTORY_FOLDER_RMPAK_LOCK_ERROR                      = INVENTORY_MODULE_ERROR + 157;
    public static final int INVENTORY_FOLDER_RMPAK_DB_OP_ERROR                     = INVENTORY_MODULE_ERROR + 158;
    /**
     * 4159 takes the final slot of the 151–159 run.
     */
    public static final int INVENTORY_FOLDER_RMPAK_FROM_LAST_FOLDER                     = INVENTORY_MODULE_ERROR + 159;
    
    /**
     * 4161 and 4162 are folder-wide codes after the per-operation runs. They mirror the device
     * codes 4051 and 4052 plus 110.
     */
    public static final int INVENTORY_FOLDER_DB_OP_ERROR                                = INVENTORY_MODULE_ERROR + 161;
    public static final int INVENTORY_FOLDER_NOT_FOUND                                  = INVENTORY_MODULE_ERROR + 162;

    // 4201-4205 GroupCreator
    public static final int INVENTORY_GROUP_CREATE_DB_INIT_ERROR                  = INVENTORY_MODULE_ERROR + 201;
    /**
     * 4202. The group runs copy the folder runs one hundred higher: GroupCreator 201–205,
     * GroupRenamer 211–217, GroupWriter 221–224 and GroupDeleter 231–238 match the folder offsets
     * plus 100.
     */
    public static final int INVENTORY_GROUP_CREATE_INVALID_IUPUT                  = INVENTORY_MODULE_ERROR + 202;
    public static final int INVENTORY_GROUP_CREATE_DB_KEY_EXIST                    = INVENTORY_MODULE_ERROR + 203;
    public static final int INVENTORY_GROUP_CREATE_DB_OP_ERROR                     = INVENTORY_MODULE_ERROR + 204;
    public static final int INVENTORY_GROUP_CREATE_ENCODING_ERROR                  = INVENTORY_MODULE_ERROR + 205;
    // 4211-4217    GroupRenamer
    public static final int INVENTORY_GROUP_RENAME_DB_INIT_ERROR                  = INVENTORY_MODULE_ERROR + 211;
    public static final int INVENTORY_GROUP_RENAME_INVALID_IUPUT                  = INVENTORY_MODULE_ERROR + 212;
    public static final int INVENTORY_GROUP_RENAME_DB_KEY_NOT_EXIST               = INVENTORY_MODULE_ERROR + 213;
    public static final int INVENTORY_GROUP_RENAME_DB_OP_ERROR                    = INVENTORY_MODULE_ERROR + 214;
    public static final int INVENTORY_GROUP_RENAME_ENCODING_ERROR                 = INVENTORY_MODULE_ERROR + 215;
    public static final int INVENTORY_GROUP_RENAME_DEFAULT                        = INVENTORY_MODULE_ERROR + 216;
    public static final int INVENTORY_GROUP_RENAME_LOCK_ERROR                     = INVENTORY_MODULE_ERROR + 217;
    // 4221-4224    GroupWriter
    public static final int INVENTORY_GROUP_WRITE_DB_KEY_NOT_EXIST                = INVENTORY_MODULE_ERROR + 221;
    public static final int INVENTORY_GROUP_WRITE_DB_OP_ERROR                     = INVENTORY_MODULE_ERROR + 222;
    public static final int INVENTORY_GROUP_WRITE_ENCODING_ERROR                  = INVENTORY_MODULE_ERROR + 223;
    public static final int INVENTORY_GROUP_WRITE_DB_KEY_EMPTY                    = INVENTORY_MODULE_ERROR + 224;
    // 4231-4238    GroupDeleter
    public static final int INVENTORY_GROUP_DELETE_DB_INIT_ERROR                  = INVENTORY_MODULE_ERROR + 231;
    public static final int INVENTORY_GROUP_DELETE_INVALID_IUPUT                  = INVENTORY_MODULE_ERROR + 232;
    public static final int INVENTORY_GROUP_DELETE_DB_KEY_NOT_EXIST               = INVENTORY_MODULE_ERROR + 233;
    public static final int INVENTORY_GROUP_DELETE_DB_OP_ERROR                    = INVENTORY_MODULE_ERROR + 234;
    public static final int INVENTORY_GROUP_DELETE_ENCODING_ERROR                 = INVENTORY_MODULE_ERROR + 235;
    public static final int INVENTORY_GROUP_DELETE_DB_KEY_EMPTY                   = INVENTORY_MODULE_ERROR + 236;
    public static final int INVENTORY_GROUP_DELETE_LOCK_ERROR                     = INVENTORY_MODULE_ERROR + 237;
    public static final int INVENTORY_GROUP_DELETE_DEFAULT                        = INVENTORY_MODULE_ERROR + 238;
    // 4240-4249     GroupAddDev
    public static final int INVENTORY_GROUP_ADDDEV_DB_INIT_ERROR                  = INVENTORY_MODULE_ERROR + 241;
    /**
     * 4242. GroupAddDev also claims offset 240 for its subdevice code, so its run has ten codes,
     * 240–249, where FolderAddPak has nine.
     */
    public static final int INVENTORY_GROUP_ADDDEV_INVALID_DEV_IUPUT              = INVENTORY_MODULE_ERROR + 242;
    public static final int INVENTORY_GROUP_ADDDEV_INVALID_GROUP_IUPUT            = INVENTORY_MODULE_ERROR + 243;
    public static final int INVENTORY_GROUP_ADDDEV_GROUP_KEY_NOT_EXIST            = INVENTORY_MODULE_ERROR + 244;
    public static final int INVENTORY_GROUP_ADDDEV_DEV_KEY_NOT_EXIST              = INVENTORY_MODULE_ERROR + 245;
    public static final int INVENTORY_GROUP_ADDDEV_READ_DEV_FAIL                  = INVENTORY_MODULE_ERROR + 246;
    public static final int INVENTORY_GROUP_ADDDEV_LOCK_ERROR                     = INVENTORY_MODULE_ERROR + 247;
    public static final int INVENTORY_GROUP_ADDDEV_DEV_ALREADY_IN_GROUP           = INVENTORY_MODULE_ERROR + 248;
    public static final int INVENTORY_GROUP_ADDDEV_DB_OP_ERROR                    = INVENTORY_MODULE_ERROR + 249;    
    /**
     * 4000 + 240 = 4240. It is declared last but is numerically first in its run. It sits two
     * above INVENTORY_GROUP_DELETE_DEFAULT at 4238, leaving 4239 unused.
     */
    public static final int INVENTORY_GROUP_ADDDEV_SUBDEV_ERROR                   = INVENTORY_MODULE_ERROR + 240;
    // 4250-4259     GroupRmDev
    public static final int INVENTORY_GROUP_RMDEV_DB_INIT_ERROR                  = INVENTORY_MODULE_ERROR + 251;
    public static final int INVENTORY_GROUP_RMDEV_INVALID_DEV_IUPUT              = INVENTORY_MODULE_ERROR + 252;
    public static final int INVENTORY_GROUP_RMDEV_INVALID_GROUP_IUPUT            = INVENTORY_MODULE_ERROR + 253;
    public static final int INVENTORY_GROUP_RMDEV_GROUP_KEY_NOT_EXIST            = INVENTORY_MODULE_ERROR + 254;
    public static final int INVENTORY_GROUP_RMDEV_DEV_KEY_NOT_EXIST              = INVENTORY_MODULE_ERROR + 255;
    public static final int INVENTORY_GROUP_RMDEV_READ_DEV_FAIL                  = INVENTORY_MODULE_ERROR + 256;
    public static final int INVENTORY_GROUP_RMDEV_LOCK_ERROR                     = INVENTORY_MODULE_ERROR + 257;
    public static final int INVENTORY_GROUP_RMDEV_DB_OP_ERROR                    = INVENTORY_MODULE_ERROR + 258;    
    public static final int INVENTORY_GROUP_RMDEV_FROM_LAST_GROUP                     = INVENTORY_MODULE_ERROR + 259;
    /**
     * 4000 + 250 = 4250, the lowest value of the GroupRmDev run although declared last. It lies
     * right above INVENTORY_GROUP_ADDDEV_DB_OP_ERROR at 4249, so the add and remove runs meet with
     * no gap.
     */
    public static final int INVENTORY_GROUP_RMDEV_SUBDEV_ERROR                   = INVENTORY_MODULE_ERROR + 250;    
    // 4261-4263    GroupAddDeviceToLisenseListAccess
    public static final int INVENTORY_GROUP_ADD_TO_ACCESS_LIST_DB_INIT_ERROR      = INVENTORY_MODULE_ERROR + 261;
    public static final int INVENTORY_GROUP_ADD_TO_ACCESS_LIST_INVALID_INPUT      = INVENTORY_MODULE_ERROR + 262;
    /**
     * 4263. Unlike the first two device access-list runs, each group access-list run has three
     * codes including a read-failure code, and together they fill 4261–4269.
     */
    public static final int INVENTORY_GROUP_ADD_TO_ACCESS_LIST_READ_FAILURE      = INVENTORY_MODULE_ERROR + 263;
    
    // 4264-4266    GroupRmDeviceFromLisenseListAccess
    public static final int INVENTORY_GROUP_RM_FROM_ACCESS_LIST_DB_INIT_ERROR     = INVENTORY_MODULE_ERROR + 264;
    public static final int INVENTORY_GROUP_RM_FROM_ACCESS_LIST_INVALID_INPUT     = INVENTORY_MODULE_ERROR + 265;
    public static final int INVENTORY_GROUP_RM_FROM_ACCESS_LIST_READ_FAILURE      = INVENTORY_MODULE_ERROR + 266;
    
    // 4267-4269    GroupRmLisenseListAccess
    public static final int INVENTORY_GRUOP_RM_ACCESS_LIST_DB_INIT_ERROR          = INVENTORY_MODULE_ERROR + 267;
    public static final int INVENTORY_GRUOP_RM_ACCESS_LIST_INVALID_INPUT          = INVENTORY_MODULE_ERROR + 268;
    public static final int INVENTORY_GROUP_RM_ACCESS_LIST_READ_FAIL              = INVENTORY_MODULE_ERROR + 269;
    
    /**
     * 4271–4273 are group-wide codes. 4271 and 4272 are the folder-wide 4161 and 4162 plus 110.
     * 4273 has no folder or device counterpart.
     */
    public static final int INVENTORY_GROUP_DB_OP_ERROR                           = INVENTORY_MODULE_ERROR + 271;
    public static final int INVENTORY_GROUP_NOT_FOUND                             = INVENTORY_MODULE_ERROR + 272;
    public static final int INVENTORY_GROUP_EXCEED_LIMIT                          = INVENTORY_MODULE_ERROR + 273;
    
    // 4301-4305 LicenseCreator
    public static final int INVENTORY_LICENSE_CREATE_DB_INIT_ERROR                  = INVENTORY_MODULE_ERROR + 301;
    /**
     * 4302. The license runs follow the device offsets plus 300: creator 301–305, reader 311–316,
     * writer 321–327 and deleter 331–338.
     */
    public static final int INVENTORY_LICENSE_CREATE_INVALID_IUPUT                  = INVENTORY_MODULE_ERROR + 302;
    public static final int INVENTORY_LICENSE_CREATE_DB_KEY_EXIST                    = INVENTORY_MODULE_ERROR + 303;
    public static final int INVENTORY_LICENSE_CREATE_DB_OP_ERROR                     = INVENTORY_MODULE_ERROR + 304;
    public static final int INVENTORY_LICENSE_CREATE_ENCODING_ERROR                  = INVENTORY_MODULE_ERROR + 305;
    // 4311-4316    LicReader
    public static final int INVENTORY_LICENSE_READ_DB_INIT_ERROR                  = INVENTORY_MODULE_ERROR + 311;
    public static final int INVENTORY_LICENSE_READ_INVALID_IUPUT                  = INVENTORY_MODULE_ERROR + 312;
    public static final int INVENTORY_LICENSE_READ_DB_KEY_NOT_EXIST               = INVENTORY_MODULE_ERROR + 313;
    public static final int INVENTORY_LICENSE_READ_DB_OP_ERROR                    = INVENTORY_MODULE_ERROR + 314;
    public static final int INVENTORY_LICENSE_READ_ENCODING_ERROR                 = INVENTORY_MODULE_ERROR + 315;
    public static final int INVENTORY_LICENSE_READ_DB_KEY_EMPTY                   = INVENTORY_MODULE_ERROR + 316;
    // 4321-4327    LicWriter
    public static final int INVENTORY_LICENSE_WRITE_DB_INIT_ERROR                  = INVENTORY_MODULE_ERROR + 321;
    public static final int INVENTORY_LICENSE_WRITE_INVALID_IUPUT                  = INVENTORY_MODULE_ERROR + 322;
    public static final int INVENTORY_LICENSE_WRITE_DB_KEY_NOT_EXIST               = INVENTORY_MODULE_ERROR + 323;
    public static final int INVENTORY_LICENSE_WRITE_DB_OP_ERROR                    = INVENTORY_MODULE_ERROR + 324;
    public static final int INVENTORY_LICENSE_WRITE_ENCODING_ERROR                 = INVENTORY_MODULE_ERROR + 325;
    public static final int INVENTORY_LICENSE_WRITE_DB_KEY_EMPTY                   = INVENTORY_MODULE_ERROR + 326;
    /**
     * 4327. The license writer run stops at its lock code, two codes short of the 4021–4029 device
     * writer run.
     */
    public static final int INVENTORY_LICENSE_WRITE_LOCK_ERROR                     = INVENTORY_MODULE_ERROR + 327;
    // 4331-4338    LicDeleter
    public static final int INVENTORY_LICENSE_DELETE_DB_INIT_ERROR                  = INVENTORY_MODULE_ERROR + 331;
    public static final int INVENTORY_LICENSE_DELETE_INVALID_IUPUT                  = INVENTORY_MODULE_ERROR + 332;
    public static final int INVENTORY_LICENSE_DELETE_DB_KEY_NOT_EXIST               = INVENTORY_MODULE_ERROR + 333;
    public static final int INVENTORY_LICENSE_DELETE_DB_OP_ERROR                    = INVENTORY_MODULE_ERROR + 334;
    public static final int INVENTORY_LICENSE_DELETE_ENCODING_ERROR                 = INVENTORY_MODULE_ERROR + 335;
    public static final int INVENTORY_LICENSE_DELETE_DB_KEY_EMPTY                   = INVENTORY_MODULE_ERROR + 336;
    public static final int INVENTORY_LICENSE_DELETE_LOCK_ERROR                     = INVENTORY_MODULE_ERROR + 337;
    /**
     * 4338 in the LicDeleter run is named for a licline, not a license. Its value still places it
     * with the 4331–4337 license delete codes.
     */
    public static final int INVENTORY_LICLINE_DELETION_ERROR                     = INVENTORY_MODULE_ERROR + 338;
    // 4341-4343    LicListOnDevFinder
    public static final int INVENTORY_GETLICONDEV_DB_INIT_ERROR                  = INVENTORY_MODULE_ERROR + 341;
    /**
     * 4342. The finder run has three codes and no input code, unlike reader runs.
     * LicLineListOnDevFinder repeats this layout two hundred higher at 4541–4543.
     */
    public static final int INVENTORY_GETLICONDEV_DB_OP_ERROR                     = INVENTORY_MODULE_ERROR + 342;
    public static final int INVENTORY_GETLICONDEV_ENCODING_ERROR                  = INVENTORY_MODULE_ERROR + 343;

    // 4401-4405     PakCreator
    public static final int INVENTORY_PAK_CREATE_DB_INIT_ERROR                  = INVENTORY_MODULE_ERROR + 401;
    /**
     * 4402. The pak runs use the license layout plus 100: creator 401–405, reader 411–416, writer
     * 421–427 and deleter 431–438.
     */
    public static final int INVENTORY_PAK_CREATE_INVALID_IUPUT                  = INVENTORY_MODULE_ERROR + 402;
    public static final int INVENTORY_PAK_CREATE_DB_KEY_EXIST                    = INVENTORY_MODULE_ERROR + 403;
    public static final int INVENTORY_PAK_CREATE_DB_OP_ERROR                     = INVENTORY_MODULE_ERROR + 404;
    public static final int INVENTORY_PAK_CREATE_ENCODING_ERROR                  = INVENTORY_MODULE_ERROR + 405;
    // 4411-4416     PakReader
    public static final int INVENTORY_PAK_READ_DB_INIT_ERROR                  = INVENTORY_MODULE_ERROR + 411;
    public static final int INVENTORY_PAK_READ_INVALID_IUPUT                  = INVENTORY_MODULE_ERROR + 412;
    public static final int INVENTORY_PAK_READ_DB_KEY_NOT_EXIST               = INVENTORY_MODULE_ERROR + 413;
    public static final int INVENTORY_PAK_READ_DB_OP_ERROR                    = INVENTORY_MODULE_ERROR + 414;
    public static final int INVENTORY_PAK_READ_ENCODING_ERROR                 = INVENTORY_MODULE_ERROR + 415;
    public static final int INVENTORY_PAK_READ_DB_KEY_EMPTY                   = INVENTORY_MODULE_ERROR + 416;
    // 4421-4427     PakWriter
    public static final int INVENTORY_PAK_WRITE_DB_INIT_ERROR                  = INVENTORY_MODULE_ERROR + 421;
    public static final int INVENTORY_PAK_WRITE_INVALID_IUPUT                  = INVENTORY_MODULE_ERROR + 422;
    public static final int INVENTORY_PAK_WRITE_DB_KEY_NOT_EXIST               = INVENTORY_MODULE_ERROR + 423;
    public static final int INVENTORY_PAK_WRITE_DB_OP_ERROR                    = INVENTORY_MODULE_ERROR + 424;
    public static final int INVENTORY_PAK_WRITE_ENCODING_ERROR                 = INVENTORY_MODULE_ERROR + 425;
    public static final int INVENTORY_PAK_WRITE_DB_KEY_EMPTY                   = INVENTORY_MODULE_ERROR + 426;
    public static final int INVENTORY_PAK_WRITE_LOCK_ERROR                     = INVENTORY_MODULE_ERROR + 427;
    // 4431-4438     PakDeleter
    public static final int INVENTORY_PAK_DELETE_DB_INIT_ERROR                  = INVENTORY_MODULE_ERROR + 431;
    public static final int INVENTORY_PAK_DELETE_INVALID_IUPUT                  = INVENTORY_MODULE_ERROR + 432;
    public static final int INVENTORY_PAK_DELETE_DB_KEY_NOT_EXIST               = INVENTORY_MODULE_ERROR + 433;
    public static final int INVENTORY_PAK_DELETE_DB_OP_ERROR                    = INVENTORY_MODULE_ERROR + 434;
    public static final int INVENTORY_PAK_DELETE_ENCODING_ERROR                 = INVENTORY_MODULE_ERROR + 435;
    public static final int INVENTORY_PAK_DELETE_DB_KEY_EMPTY                   = INVENTORY_MODULE_ERROR + 436;
    public static final int INVENTORY_PAK_DELETE_LOCK_ERROR                     = INVENTORY_MODULE_ERROR + 437;
    /**
     * 4438 closes the PakDeleter run. Its place after the lock code 4437 matches where the license
     * deleter puts 4338.
     */
    public static final int INVENTORY_PAK_DELETE_LIC_EXIST                      = INVENTORY_MODULE_ERROR + 438;
    // 4441-4442       PakAddTpLisenseListAccess
    public static final int INVENTORY_PAK_ADD_TO_ACCESS_LIST_DB_INIT_ERROR            = INVENTORY_MODULE_ERROR + 441;
    /**
     * 4442. The pak access-list codes use 441–445, and the add codes are split: 441–442 before the
     * two remove codes at 443 and 444, and 445 after them.
     */
    public static final int INVENTORY_PAK_ADD_TO_ACCESS_LIST_INVALID_INPUT            = INVENTORY_MODULE_ERROR + 442;
    
    // 4443-4444       PakRmFromLisenseListAccess
    public static final int INVENTORY_PAK_RM_FROM_ACCESS_LIST_DB_INIT_ERROR           = INVENTORY_MODULE_ERROR + 443;
    public static final int INVENTORY_PAK_RM_FROM_ACCESS_LIST_INVALID_INPUT           = INVENTORY_MODULE_ERROR + 444;

    // 4445       PakAddTpLisenseListAccess
    public static final int INVENTORY_PAK_ADD_TO_ACCESS_LIST_READ_FAILURE            = INVENTORY_MODULE_ERROR + 445;
    
    /**
     * 4451 and 4452 are the pak-wide codes, the device pair 4051 and 4052 plus 400.
     */
    public static final int INVENTORY_PAK_DB_OP_ERROR                            = INVENTORY_MODULE_ERROR + 451;
    public static final int INVENTORY_PAK_NOT_FOUND                              = INVENTORY_MODULE_ERROR + 452;

    // 4501-4505     LicLineCreator
    public static final int INVENTORY_LICLINE_CREATE_DB_INIT_ERROR                  = INVENTORY_MODULE_ERROR + 501;
    /**
     * 4502. The LicLine runs are shorter than the license runs. Reader 511–516 and writer 521–526
     * have no lock code, and deleter 531–536 stops at key-empty.
     */
    public static final int INVENTORY_LICLINE_CREATE_INVALID_IUPUT                  = INVENTORY_MODULE_ERROR + 502;
    public static final int INVENTORY_LICLINE_CREATE_DB_KEY_EXIST                    = INVENTORY_MODULE_ERROR + 503;
    public static final int INVENTORY_LICLINE_CREATE_DB_OP_ERROR                     = INVENTORY_MODULE_ERROR + 504;
    public static final int INVENTORY_LICLINE_CREATE_ENCODING_ERROR                  = INVENTORY_MODULE_ERROR + 505;
    // 4511-4516     LicLineReader
    public static final int INVENTORY_LICLINE_READ_DB_INIT_ERROR                  = INVENTORY_MODULE_ERROR + 511;
    public static final int INVENTORY_LICLINE_READ_INVALID_IUPUT                  = INVENTORY_MODULE_ERROR + 512;
    public static final int INVENTORY_LICLINE_READ_DB_KEY_NOT_EXIST               = INVENTORY_MODULE_ERROR + 513;
    public static final int INVENTORY_LICLINE_READ_DB_OP_ERROR                    = INVENTORY_MODULE_ERROR + 514;
    public static final int INVENTORY_LICLINE_READ_ENCODING_ERROR                 = INVENTORY_MODULE_ERROR + 515;
    public static final int INVENTORY_LICLINE_READ_DB_KEY_EMPTY                   = INVENTORY_MODULE_ERROR + 516;
    // 4521-4526     LicLineWriter
    public static final int INVENTORY_LICLINE_WRITE_DB_INIT_ERROR                  = INVENTORY_MODULE_ERROR + 521;
    public static final int INVENTORY_LICLINE_WRITE_INVALID_IUPUT                  = INVENTORY_MODULE_ERROR + 522;
    public static final int INVENTORY_LICLINE_WRITE_DB_KEY_NOT_EXIST               = INVENTORY_MODULE_ERROR + 523;
    public static final int INVENTORY_LICLINE_WRITE_DB_OP_ERROR                    = INVENTORY_MODULE_ERROR + 524;
    public static final int INVENTORY_LICLINE_WRITE_ENCODING_ERROR                 = INVENTORY_MODULE_ERROR + 525;
    public static final int INVENTORY_LICLINE_WRITE_DB_KEY_EMPTY                   = INVENTORY_MODULE_ERROR + 526;
    // 4531-4536     LicLineDeleter
    public static final int INVENTORY_LICLINE_DELETE_DB_INIT_ERROR                  = INVENTORY_MODULE_ERROR + 531;
    public static final int INVENTORY_LICLINE_DELETE_INVALID_IUPUT                  = INVENTORY_MODULE_ERROR + 532;
    public static final int INVENTORY_LICLINE_DELETE_DB_KEY_NOT_EXIST               = INVENTORY_MODULE_ERROR + 533;
    public static final int INVENTORY_LICLINE_DELETE_DB_OP_ERROR                    = INVENTORY_MODULE_ERROR + 534;
    public static final int INVENTORY_LICLINE_DELETE_ENCODING_ERROR                 = INVENTORY_MODULE_ERROR + 535;
    public static final int INVENTORY_LICLINE_DELETE_DB_KEY_EMPTY                   = INVENTORY_MODULE_ERROR + 536;
    // 4541-4543    LicLineListOnDevFinder
    public static final int INVENTORY_GETLLONDEV_DB_INIT_ERROR                  = INVENTORY_MODULE_ERROR + 541;
    public static final int INVENTORY_GETLLONDEV_DB_OP_ERROR                     = INVENTORY_MODULE_ERROR + 542;
    public static final int INVENTORY_GETLLONDEV_ENCODING_ERROR                  = INVENTORY_MODULE_ERROR + 543;

    // 4601-4605     ActionTrailWriter
    public static final int INVENTORY_AT_WRITE_DB_INIT_ERROR                  = INVENTORY_MODULE_ERROR + 601;
    /**
     * 4602. The ActionTrailWriter run has no key codes like other writers; instead it ends with
     * the purge code 4605.
     */
    public static final int INVENTORY_AT_WRITE_INVALID_IUPUT                  = INVENTORY_MODULE_ERROR + 602;
    public static final int INVENTORY_AT_WRITE_DB_OP_ERROR                    = INVENTORY_MODULE_ERROR + 603;
    public static final int INVENTORY_AT_WRITE_ENCODING_ERROR                 = INVENTORY_MODULE_ERROR + 604;
    public static final int INVENTORY_AT_WRITE_PURGE_IN_PROGRESS               = INVENTORY_MODULE_ERROR + 605;
    // 4611-4612    ActionTrailPurger
    public static final int INVENTORY_AT_PURGE_DB_INIT_ERROR                  = INVENTORY_MODULE_ERROR + 611;
    /**
     * 4612. The ActionTrailPurger run has only an init code and an operation code.
     */
    public static final int INVENTORY_AT_PURGE_DB_OP_ERROR                    = INVENTORY_MODULE_ERROR + 612;

    // 4651-4655    Contract Creator Error
    public static final int INVENTORY_CONTRACT_CREATE_DB_INIT_ERROR                = INVENTORY_MODULE_ERROR + 651;
    /**
     * 4652. From offset 651 on, further record kinds take runs in half-hundred steps: contracts at
     * 651 and 661, rehost info at 701–736, schedules at 751–776. So in this range the hundreds
     * digit no longer marks a single record kind.
     */
    public static final int INVENTORY_CONTRACT_CREATE_INVALID_IUPUT                = INVENTORY_MODULE_ERROR + 652;
    public static final int INVENTORY_CONTRACT_CREATE_DB_KEY_EXIST                  = INVENTORY_MODULE_ERROR + 653;
    public static final int INVENTORY_CONTRACT_CREATE_DB_OP_ERROR                   = INVENTORY_MODULE_ERROR + 654;
    public static final int INVENTORY_CONTRACT_CREATE_ENCODING_ERROR                = INVENTORY_MODULE_ERROR + 655;

    // 4661-4666    Contract Deleter
    public static final int INVENTORY_CONTRACT_DELETE_DB_INIT_ERROR                = INVENTORY_MODULE_ERROR + 661;
    public static final int INVENTORY_CONTRACT_DELETE_INVALID_IUPUT                = INVENTORY_MODULE_ERROR + 662;
    /**
     * 4663. The contract deleter orders its codes differently from the device deleter: key-empty
     * is offset 663 and key-missing 664, while device deleting uses 36 and 33. Ones digits
     * therefore cannot be compared across runs.
     */
    public static final int INVENTORY_CONTRACT_DELETE_DB_KEY_EMPTY                 = INVENTORY_MODULE_ERROR + 663;
    public static final int INVENTORY_CONTRACT_DELETE_DB_KEY_NOT_EXIST             = INVENTORY_MODULE_ERROR + 664;
    public static final int INVENTORY_CONTRACT_DELETE_DB_OP_ERROR                  = INVENTORY_MODULE_ERROR + 665;
    public static final int INVENTORY_CONTRACT_DELETE_ENCODING_ERROR               = INVENTORY_MODULE_ERROR + 666;

    // 4701-4705    ReHostInfo Creator Error
    public static final int INVENTORY_REHOSTINFO_CREATE_DB_INIT_ERROR              = INVENTORY_MODULE_ERROR + 701;
    /**
     * 4702. The ReHostInfo runs reuse the device offsets plus 700: creator 701–705, reader
     * 711–716, writer 721–726 and deleter 731–736.
     */
    public static final int INVENTORY_REHOSTINFO_CREATE_INVALID_IUPUT              = INVENTORY_MODULE_ERROR + 702;
    public static final int INVENTORY_REHOSTINFO_CREATE_DB_KEY_EXIST                = INVENTORY_MODULE_ERROR + 703;
    public static final int INVENTORY_REHOSTINFO_CREATE_DB_OP_ERROR                 = INVENTORY_MODULE_ERROR + 704;
    public static final int INVENTORY_REHOSTINFO_CREATE_ENCODING_ERROR              = INVENTORY_MODULE_ERROR + 705;

    // 4711-4716    ReHostInfo Reader Error
    public static final int INVENTORY_REHOSTINFO_READ_DB_INIT_ERROR                = INVENTORY_MODULE_ERROR + 711;
    public static final int INVENTORY_REHOSTINFO_READ_INVALID_IUPUT                = INVENTORY_MODULE_ERROR + 712;
    public static final int INVENTORY_REHOSTINFO_READ_DB_KEY_NOT_EXIST             = INVENTORY_MODULE_ERROR + 713;
    public static final int INVENTORY_REHOSTINFO_READ_DB_OP_ERROR                  = INVENTORY_MODULE_ERROR + 714;
    public static final int INVENTORY_REHOSTINFO_READ_ENCODING_ERROR               = INVENTORY_MODULE_ERROR + 715;
    public static final int INVENTORY_REHOSTINFO_READ_DB_KEY_EMPTY                 = INVENTORY_MODULE_ERROR + 716;

    // 4721-4726    ReHostInfo Writer Error
    public static final int INVENTORY_REHOSTINFO_WRITE_DB_INIT_ERROR                = INVENTORY_MODULE_ERROR + 721;
    public static final int INVENTORY_REHOSTINFO_WRITE_INVALID_IUPUT                = INVENTORY_MODULE_ERROR + 722;
    public static final int INVENTORY_REHOSTINFO_WRITE_DB_KEY_NOT_EXIST             = INVENTORY_MODULE_ERROR + 723;
    public static final int INVENTORY_REHOSTINFO_WRITE_DB_OP_ERROR                  = INVENTORY_MODULE_ERROR + 724;
    public static final int INVENTORY_REHOSTINFO_WRITE_ENCODING_ERROR               = INVENTORY_MODULE_ERROR + 725;
    public static final int INVENTORY_REHOSTINFO_WRITE_DB_KEY_EMPTY                 = INVENTORY_MODULE_ERROR + 726;

    // 4731-4736    ReHostInfo Deleter Error
    public static final int INVENTORY_REHOSTINFO_DELETE_DB_INIT_ERROR               = INVENTORY_MODULE_ERROR + 731;
    public static final int INVENTORY_REHOSTINFO_DELETE_INVALID_IUPUT               = INVENTORY_MODULE_ERROR + 732;
    public static final int INVENTORY_REHOSTINFO_DELETE_DB_KEY_NOT_EXIST            = INVENTORY_MODULE_ERROR + 733;
    public static final int INVENTORY_REHOSTINFO_DELETE_DB_OP_ERROR                 = INVENTORY_MODULE_ERROR + 734;
    public static final int INVENTORY_REHOSTINFO_DELETE_ENCODING_ERROR              = INVENTORY_MODULE_ERROR + 735;
    public static final int INVENTORY_REHOSTINFO_DELETE_DB_KEY_EMPTY                = INVENTORY_MODULE_ERROR + 736;
    
    // 4751-4755    Schedule Creator Error
    public static final int INVENTORY_SCHEDULE_CREATE_DB_INIT_ERROR              = INVENTORY_MODULE_ERROR + 751;
    /**
     * 4752. The schedule runs have a creator, reader and deleter at 751, 761 and 771 but no writer
     * run. Offsets 781–800 are unused.
     */
    public static final int INVENTORY_SCHEDULE_CREATE_INVALID_IUPUT              = INVENTORY_MODULE_ERROR + 752;
    public static final int INVENTORY_SCHEDULE_CREATE_DB_KEY_EXIST                = INVENTORY_MODULE_ERROR + 753;
    public static final int INVENTORY_SCHEDULE_CREATE_DB_OP_ERROR                 = INVENTORY_MODULE_ERROR + 754;
    public static final int INVENTORY_SCHEDULE_CREATE_ENCODING_ERROR              = INVENTORY_MODULE_ERROR + 755;
    
    // 4761-4766    Schedule Reader Error
    public static final int INVENTORY_SCHEDULE_READ_DB_INIT_ERROR                = INVENTORY_MODULE_ERROR + 761;
    public static final int INVENTORY_SCHEDULE_READ_INVALID_IUPUT                = INVENTORY_MODULE_ERROR + 762;
    public static final int INVENTORY_SCHEDULE_READ_DB_KEY_NOT_EXIST             = INVENTORY_MODULE_ERROR + 763;
    public static final int INVENTORY_SCHEDULE_READ_DB_OP_ERROR                  = INVENTORY_MODULE_ERROR + 764;
    public static final int INVENTORY_SCHEDULE_READ_ENCODING_ERROR               = INVENTORY_MODULE_ERROR + 765;
    public static final int INVENTORY_SCHEDULE_READ_DB_KEY_EMPTY                 = INVENTORY_MODULE_ERROR + 766;

    // 4771-4776    Schedule Deleter Error
    public static final int INVENTORY_SCHEDULE_DELETE_DB_INIT_ERROR              = INVENTORY_MODULE_ERROR + 771;
    public static final int INVENTORY_SCHEDULE_DELETE_INVALID_IUPUT              = INVENTORY_MODULE_ERROR + 772;
    public static final int INVENTORY_SCHEDULE_DELETE_DB_KEY_NOT_EXIST           = INVENTORY_MODULE_ERROR + 773;
    public static final int INVENTORY_SCHEDULE_DELETE_DB_OP_ERROR                = INVENTORY_MODULE_ERROR + 774;
    public static final int INVENTORY_SCHEDULE_DELETE_ENCODING_ERROR             = INVENTORY_MODULE_ERROR + 775;
    public static final int INVENTORY_SCHEDULE_DELETE_DB_KEY_EMPTY               = INVENTORY_MODULE_ERROR + 776;

    // 4801-4806    Expired Device License Creator Error
    public static final int INVENTORY_EXPIREDLIC_CREATE_DB_INIT_ERROR              = INVENTORY_MODULE_ERROR + 801;
    public static final int INVENTORY_EXPIREDLIC_CREATE_INVALID_IUPUT              = INVENTORY_MODULE_ERROR + 802;
    /**
     * 4803. The expired-license creator puts key-empty at 803 before key-exists at 804, so its
     * operation and encoding codes sit at 805 and 806, one above the usual creator positions.
     */
    public static final int INVENTORY_EXPIREDLIC_CREATE_DB_KEY_EMPTY                = INVENTORY_MODULE_ERROR + 803;
    public static final int INVENTORY_EXPIREDLIC_CREATE_DB_KEY_EXIST                 = INVENTORY_MODULE_ERROR + 804;
    public static final int INVENTORY_EXPIREDLIC_CREATE_DB_OP_ERROR                 = INVENTORY_MODULE_ERROR + 805;
    public static final int INVENTORY_EXPIREDLIC_CREATE_ENCODING_ERROR              = INVENTORY_MODULE_ERROR + 806;

    // 4811-4816    Expired Device License Deleter Error
    public static final int INVENTORY_EXPIREDLIC_DELETE_DB_INIT_ERROR              = INVENTORY_MODULE_ERROR + 811;
    /**
     * 4812. The expired-license deleter has no invalid-input code and puts key-empty at 812, so
     * its five codes 811–815 are in a different order from the 4031–4036 device deleter.
     */
    public static final int INVENTORY_EXPIREDLIC_DELETE_DB_KEY_EMPTY               = INVENTORY_MODULE_ERROR + 812;
    public static final int INVENTORY_EXPIREDLIC_DELETE_DB_KEY_NOT_EXIST           = INVENTORY_MODULE_ERROR + 813;
    public static final int INVENTORY_EXPIREDLIC_DELETE_DB_OP_ERROR                = INVENTORY_MODULE_ERROR + 814;
    public static final int INVENTORY_EXPIREDLIC_DELETE_ENCODING_ERROR             = INVENTORY_MODULE_ERROR + 815;
    /**
     * 4816 follows the deleter codes in the same run of ten, but is named for expiring licenses
     * and input.
     */
    public static final int INVENTORY_EXPIRINGLIC_INVALID_INPUT                    = INVENTORY_MODULE_ERROR + 816;

    // 4821-4826    Active RMA Creator Error
    public static final int INVENTORY_ACTIVERMA_CREATE_DB_INIT_ERROR                = INVENTORY_MODULE_ERROR + 821;
    public static final int INVENTORY_ACTIVERMA_CREATE_INVALID_IUPUT               = INVENTORY_MODULE_ERROR + 822;
    /**
     * 4823. The active-RMA creator uses the same six-code order as the expired-license creator, so
     * 821–826 match 801–806 plus 20.
     */
    public static final int INVENTORY_ACTIVERMA_CREATE_DB_KEY_EMPTY               = INVENTORY_MODULE_ERROR + 823;
    public static final int INVENTORY_ACTIVERMA_CREATE_DB_KEY_EXIST                  = INVENTORY_MODULE_ERROR + 824;
    public static final int INVENTORY_ACTIVERMA_CREATE_DB_OP_ERROR                 = INVENTORY_MODULE_ERROR + 825;
    public static final int INVENTORY_ACTIVERMA_CREATE_ENCODING_ERROR             = INVENTORY_MODULE_ERROR + 826;

    // 4851-4855    PolicyCreator
    public static final int INVENTORY_POLICY_CREATE_DB_INIT_ERROR                  = INVENTORY_MODULE_ERROR + 851;
    /**
     * 4852. The policy runs use 851–886 in the ReHostInfo order: creator 851–855, reader 861–866,
     * writer 871–876 and deleter 881–886. These inventory codes are separate from the policy block
     * at 16000.
     */
    public static final int INVENTORY_POLICY_CREATE_INVALID_IUPUT                  = INVENTORY_MODULE_ERROR + 852;
    public static final int INVENTORY_POLICY_CREATE_DB_KEY_EXIST                    = INVENTORY_MODULE_ERROR + 853;
    public static final int INVENTORY_POLICY_CREATE_DB_OP_ERROR                     = INVENTORY_MODULE_ERROR + 854;
    public static final int INVENTORY_POLICY_CREATE_ENCODING_ERROR                  = INVENTORY_MODULE_ERROR + 855;

    // 4861-4866    PolicyReader
    public static final int INVENTORY_POLICY_READ_DB_INIT_ERROR                  = INVENTORY_MODULE_ERROR + 861;
    public static final int INVENTORY_POLICY_READ_INVALID_IUPUT                  = INVENTORY_MODULE_ERROR + 862;
    public static final int INVENTORY_POLICY_READ_DB_KEY_NOT_EXIST               = INVENTORY_MODULE_ERROR + 863;
    public static final int INVENTORY_POLICY_READ_DB_OP_ERROR                    = INVENTORY_MODULE_ERROR + 864;
    public static final int INVENTORY_POLICY_READ_ENCODING_ERROR                 = INVENTORY_MODULE_ERROR + 865;
    public static final int INVENTORY_POLICY_READ_DB_KEY_EMPTY                   = INVENTORY_MODULE_ERROR + 866;

    // 4871-4876    PolicyWriter
    public static final int INVENTORY_POLICY_WRITE_DB_INIT_ERROR                  = INVENTORY_MODULE_ERROR + 871;
    public static final int INVENTORY_POLICY_WRITE_INVALID_IUPUT                  = INVENTORY_MODULE_ERROR + 872;
    public static final int INVENTORY_POLICY_WRITE_DB_KEY_NOT_EXIST               = INVENTORY_MODULE_ERROR + 873;
    public static final int INVENTORY_POLICY_WRITE_DB_OP_ERROR                    = INVENTORY_MODULE_ERROR + 874;
    public static final int INVENTORY_POLICY_WRITE_ENCODING_ERROR                 = INVENTORY_MODULE_ERROR + 875;
    public static final int INVENTORY_POLICY_WRITE_DB_KEY_EMPTY                   = INVENTORY_MODULE_ERROR + 876;

    // 4881-4886    PolicyDeleter
    public static final int INVENTORY_POLICY_DELETE_DB_INIT_ERROR                  = INVENTORY_MODULE_ERROR + 881;
    public static final int INVENTORY_POLICY_DELETE_INVALID_IUPUT                  = INVENTORY_MODULE_ERROR + 882;
    public static final int INVENTORY_POLICY_DELETE_DB_KEY_NOT_EXIST               = INVENTORY_MODULE_ERROR + 883;
    public static final int INVENTORY_POLICY_DELETE_DB_OP_ERROR                    = INVENTORY_MODULE_ERROR + 884;
    public static final int INVENTORY_POLICY_DELETE_ENCODING_ERROR                 = INVENTORY_MODULE_ERROR + 885;
    public static final int INVENTORY_POLICY_DELETE_DB_KEY_EMPTY                   = INVENTORY_MODULE_ERROR + 886;
 
    // 4901-4905     JobCreator
    public static final int INVENTORY_JOB_CREATE_DB_INIT_ERROR                  = INVENTORY_MODULE_ERROR + 901;
    /**
     * 4902. The job runs reuse the device offsets plus 900 in creator 901–905, reader 911–916 and
     * writer 921–926.
     */
    public static final int INVENTORY_JOB_CREATE_INVALID_IUPUT                  = INVENTORY_MODULE_ERROR + 902;
    public static final int INVENTORY_JOB_CREATE_DB_KEY_EXIST                    = INVENTORY_MODULE_ERROR + 903;
    public static final int INVENTORY_JOB_CREATE_DB_OP_ERROR                     = INVENTORY_MODULE_ERROR + 904;
    public static final int INVENTORY_JOB_CREATE_ENCODING_ERROR                  = INVENTORY_MODULE_ERROR + 905;
    // 4911-4916     JobReader
    public static final int INVENTORY_JOB_READ_DB_INIT_ERROR                  = INVENTORY_MODULE_ERROR + 911;
    public static final int INVENTORY_JOB_READ_INVALID_IUPUT                  = INVENTORY_MODULE_ERROR + 912;
    public static final int INVENTORY_JOB_READ_DB_KEY_NOT_EXIST               = INVENTORY_MODULE_ERROR + 913;
    public static final int INVENTORY_JOB_READ_DB_OP_ERROR                    = INVENTORY_MODULE_ERROR + 914;
    public static final int INVENTORY_JOB_READ_ENCODING_ERROR                 = INVENTORY_MODULE_ERROR + 915;
    public static final int INVENTORY_JOB_READ_DB_KEY_EMPTY                   = INVENTORY_MODULE_ERROR + 916;
    // 4921-4926     JobWriter
    public static final int INVENTORY_JOB_WRITE_DB_INIT_ERROR                  = INVENTORY_MODULE_ERROR + 921;
    public static final int INVENTORY_JOB_WRITE_INVALID_IUPUT                  = INVENTORY_MODULE_ERROR + 922;
    public static final int INVENTORY_JOB_WRITE_DB_KEY_NOT_EXIST               = INVENTORY_MODULE_ERROR + 923;
    public static final int INVENTORY_JOB_WRITE_DB_OP_ERROR                    = INVENTORY_MODULE_ERROR + 924;
    public static final int INVENTORY_JOB_WRITE_ENCODING_ERROR                 = INVENTORY_MODULE_ERROR + 925;
    public static final int INVENTORY_JOB_WRITE_DB_KEY_EMPTY                   = INVENTORY_MODULE_ERROR + 926;
    // 4931-4937     JobDeleter
    public static final int INVENTORY_JOB_DELETE_DB_INIT_ERROR                  = INVENTORY_MODULE_ERROR + 931;
    public static final int INVENTORY_JOB_DELETE_INVALID_IUPUT                  = INVENTORY_MODULE_ERROR + 932;
    public static final int INVENTORY_JOB_DELETE_DB_KEY_NOT_EXIST               = INVENTORY_MODULE_ERROR + 933;
    public static final int INVENTORY_JOB_DELETE_DB_OP_ERROR                    = INVENTORY_MODULE_ERROR + 934;
    public static final int INVENTORY_JOB_DELETE_ENCODING_ERROR                 = INVENTORY_MODULE_ERROR + 935;
    public static final int INVENTORY_JOB_DELETE_DB_KEY_EMPTY                   = INVENTORY_MODULE_ERROR + 936;
    /**
     * 4937 is the seventh JobDeleter code, after the usual six-code deleter order of 931–936. It
     * is a different number from JOB_IN_PROGRESS at 14003 in the job block.
     */
    public static final int INVENTORY_JOB_DELETE_JOB_STILL_RUNNING              = INVENTORY_MODULE_ERROR + 937;


    // 4951-4956     Discovery Creator
    public static final int INVENTORY_DISCOVERY_CREATE_DB_INIT_ERROR                  = INVENTORY_MODULE_ERROR + 951;
    /**
     * 4952. The discovery creator follows the expired-license creator order, with key-empty at 953
     * before key-exists at 954, so its values run 951–956.
     */
    public static final int INVENTORY_DISCOVERY_CREATE_INVALID_IUPUT                  = INVENTORY_MODULE_ERROR + 952;
    public static final int INVENTORY_DISCOVERY_CREATE_DB_KEY_EMPTY                    = INVENTORY_MODULE_ERROR + 953;
    public static final int INVENTORY_DISCOVERY_CREATE_DB_KEY_EXIST                    = INVENTORY_MODULE_ERROR + 954;
    public static final int INVENTORY_DISCOVERY_CREATE_DB_OP_ERROR                     = INVENTORY_MODULE_ERROR + 955;
    public static final int INVENTORY_DISCOVERY_CREATE_ENCODING_ERROR                  = INVENTORY_MODULE_ERROR + 956;
    // 4961-4966     Discovery Reader
    public static final int INVENTORY_DISCOVERY_READ_DB_INIT_ERROR                  = INVENTORY_MODULE_ERROR + 961;
    public static final int INVENTORY_DISCOVERY_READ_INVALID_IUPUT                  = INVENTORY_MODULE_ERROR + 962;
    public static final int INVENTORY_DISCOVERY_READ_DB_KEY_NOT_EXIST               = INVENTORY_MODULE_ERROR + 963;
    public static final int INVENTORY_DISCOVERY_READ_DB_OP_ERROR                    = INVENTORY_MODULE_ERROR + 964;
    public static final int INVENTORY_DISCOVERY_READ_ENCODING_ERROR                 = INVENTORY_MODULE_ERROR + 965;
    /**
     * 4966 ends the reader run. 4961–4966 follow the usual reader order.
     */
    public static final int INVENTORY_DISCOVERY_READ_DB_KEY_EMPTY                   = INVENTORY_MODULE_ERROR + 966;
    // 4971-4976     Discovery Writer
    public static final int INVENTORY_DISCOVERY_WRITE_DB_INIT_ERROR                  = INVENTORY_MODULE_ERROR + 971;
    public static final int INVENTORY_DISCOVERY_WRITE_INVALID_IUPUT                  = INVENTORY_MODULE_ERROR + 972;
    public static final int INVENTORY_DISCOVERY_WRITE_DB_KEY_NOT_EXIST               = INVENTORY_MODULE_ERROR + 973;
    public static final int INVENTORY_DISCOVERY_WRITE_DB_OP_ERROR                    = INVENTORY_MODULE_ERROR + 974;
    public static final int INVENTORY_DISCOVERY_WRITE_ENCODING_ERROR                 = INVENTORY_MODULE_ERROR + 975;
    public static final int INVENTORY_DISCOVERY_WRITE_DB_KEY_EMPTY                   = INVENTORY_MODULE_ERROR + 976;
    // 4981-4986     Discovery Deleter
    public static final int INVENTORY_DISCOVERY_DELETE_DB_INIT_ERROR                  = INVENTORY_MODULE_ERROR + 981;
    public static final int INVENTORY_DISCOVERY_DELETE_INVALID_IUPUT                  = INVENTORY_MODULE_ERROR + 982;
    public static final int INVENTORY_DISCOVERY_DELETE_DB_KEY_NOT_EXIST               = INVENTORY_MODULE_ERROR + 983;
    public static final int INVENTORY_DISCOVERY_DELETE_DB_OP_ERROR                    = INVENTORY_MODULE_ERROR + 984;
    public static final int INVENTORY_DISCOVERY_DELETE_ENCODING_ERROR                 = INVENTORY_MODULE_ERROR + 985;
    /**
     * 4986, the highest inventory code. This leaves 4987–4999 free below USERMGR_MODULE_ERROR at
     * 5000.
     */
    public static final int INVENTORY_DISCOVERY_DELETE_DB_KEY_EMPTY                   = INVENTORY_MODULE_ERROR + 986;
    
    // 6000 LicAcquisition error codes.
    public static final int CLM_ACQUISITION_ERROR                       = LICACQUISITION_MODULE_ERROR + 1;
    /**
     * 6002. The acquisition codes run consecutively from 6001 to 6031, so the next one would be
     * LICACQUISITION_MODULE_ERROR + 32 = 6032.
     */
    public static final int ACQUISITION_INVALID_INPUT                   = LICACQUISITION_MODULE_ERROR + 2;
    public static final int ACQUISITION_INVALID_PAK_ID                  = LICACQUISITION_MODULE_ERROR + 3;
    public static final int ACQUISITION_INVALID_LICENSE_REQUEST         = LICACQUISITION_MODULE_ERROR + 4;
    /**
     * 6005 starts the five SWIFT-named codes, which run in a row to 6009. A range check on them
     * needs both bounds.
     */
    public static final int ACQUISITION_SWIFT_SETUP_ERROR               = LICACQUISITION_MODULE_ERROR + 5;
    public static final int ACQUISITION_SWIFT_SYSTEM_ERROR              = LICACQUISITION_MODULE_ERROR + 6;
    public static final int ACQUISITION_SWIFT_CONNECTION_ERROR          = LICACQUISITION_MODULE_ERROR + 7;
    public static final int ACQUISITION_SWIFT_REQUEST_ERROR             = LICACQUISITION_MODULE_ERROR + 8;
    public static final int ACQUISITION_SWIFT_RESPONSE_ERROR            = LICACQUISITION_MODULE_ERROR + 9;
    /**
     * 6010 to 6014 are the acquisition database codes, starting with ACQUISITION_DB_ERROR. The
     * system-wide DB_ERROR at 1003 is a different value.
     */
    public static final int ACQUISITION_DB_ERROR                        = LICACQUISITION_MODULE_ERROR + 10;
    public static final int ACQUISITION_DB_UPDATE_PAK_FAILURE           = LICACQUISITION_MODULE_ERROR + 11;
    public static final int ACQUISITION_DB_SAVE_LICENSE_ERROR           = LICACQUISITION_MODULE_ERROR + 12;
    public static final int ACQUISITION_DB_UPDATE_LICENSE_ERROR         = LICACQUISITION_MODULE_ERROR + 13;
    public static final int ACQUISITION_DB_SAVE_PAK_ERROR               = LICACQUISITION_MODULE_ERROR + 14;
    /**
     * 6015. The deploy block has its own HTTP unauthorized code at 3010, so the two modules report
     * the same kind of refusal under different numbers.
     */
    public static final int ACQUISITION_HTTP_UNAUTHORIZED_ACCESS        = LICACQUISITION_MODULE_ERROR + 15;
    public static final int ACQUISITION_INVALID_DEVICE_ATTRIBUTE        = LICACQUISITION_MODULE_ERROR + 16;
    public static final int ACQUISITION_READ_PAK_FAILED                 = LICACQUISITION_MODULE_ERROR + 17;
    public static final int ACQUISITION_DEVICE_MODULE_ERROR             = LICACQUISITION_MODULE_ERROR + 18;
    public static final int ACQUISITION_INV_MODULE_ERROR                = LICACQUISITION_MODULE_ERROR + 19;
    public static final int ACQUISITION_INTERNAL_MODULE_ERROR           = LICACQUISITION_MODULE_ERROR + 20;
    public static final int ACQUISITION_OPERATION_ERROR                 = LICACQUISITION_MODULE_ERROR + 21;
    /**
     * 6022 starts the RMA-named codes, which are not contiguous. 6022–6025 and 6028–6030 carry RMA
     * in their names, while 6026 begins with INVALID_RMA and 6027 has none.
     */
    public static final int ACQUISITION_RMA_RESPONSE_ERROR              = LICACQUISITION_MODULE_ERROR + 22;
    public static final int ACQUISITION_RMA_REQUEST_IN_PROCESSING       = LICACQUISITION_MODULE_ERROR + 23;
    public static final int ACQUISITION_RMA_REQUEST_ERROR               = LICACQUISITION_MODULE_ERROR + 24;
    public static final int ACQUISITION_RMA_INVALID_LICENSE             = LICACQUISITION_MODULE_ERROR + 25;
    public static final int ACQUISITION_INVALID_RMA_OPERATION           = LICACQUISITION_MODULE_ERROR + 26;
    public static final int ACQUISITION_OBTAIN_EXISTED_LICENSE          = LICACQUISITION_MODULE_ERROR + 27;
    public static final int ACQUISITION_RMA_FEATURE_NOT_SUPPORT         = LICACQUISITION_MODULE_ERROR + 28;
    public static final int ACQUISITION_RMA_SOURCE_DEVICE_LOCKED        = LICACQUISITION_MODULE_ERROR + 29;
    public static final int ACQUISITION_RMA_DESTINATION_DEVICE_LOCKED   = LICACQUISITION_MODULE_ERROR + 30;
    /**
     * 6031, the last acquisition code.
     */
    public static final int ACQUISITION_CODE_VIOLATION_ERROR            = LICACQUISITION_MODULE_ERROR + 31;

    // 8000 ReportModule error codes.
    public static final int REPORT_WRITE_ERROR   = REPORT_MODULE_ERROR + 1;
    /**
     * 8000 + 2 = 8002. The report codes take offsets 1–7 in declaration order, from 8001 for the
     * write code to 8007.
     */
    public static final int REPORT_READ_DATA_ERROR   = REPORT_MODULE_ERROR + 2;
    public static final int REPORT_HTML_READ_ERROR   = REPORT_MODULE_ERROR + 3;
    public static final int REPORT_RENDER_ERROR   = REPORT_MODULE_ERROR + 4;
    public static final int REPORT_UNFINISHED_ERROR   = REPORT_MODULE_ERROR + 5;
    /**
     * 8006 is the only report code whose name does not end in ERROR, but it is derived the same
     * way as the codes around it.
     */
    public static final int REPORT_DATA_EMPTY   = REPORT_MODULE_ERROR + 6;
    public static final int REPORT_OVERSIZE_ERROR   = REPORT_MODULE_ERROR + 7;

    // 11000 Audit Trail
    public static final int DISCOVER_DEVICES =      11002;
    /**
     * 11003. Unlike every other group, these audit-trail values are integer literals rather than
     * sums of a base. They run 11002–11022 with no gaps, 11001 is unused, and they lie in the
     * 11000 block of SERVER_AUDIT_TRAIL.
     */
    public static final int POLL_DEVICES =          11003;
    public static final int CREATE_DEVICES =        11004;
    public static final int DELETE_DEVICES =        11005;   
    public static final int CREATE_GROUP   =        11006;
    public static final int DELETE_GROUP   =        11007;    
    /**
     * 11008. The pak actions span 11008–11010, with create and delete adjacent, as in the device
     * pair 11004 and 11005 and the group pair 11006 and 11007.
     */
    public static final int DOWNLOAD_PAK   =        11008;    
    public static final int CREATE_PAK     =        11009;
    public static final int DELETE_PAK     =        11010;    
    /**
     * 11011 to 11016 are the license actions. 11015 and 11016 follow the deploy value at 11014.
     */
    public static final int OBTAIN_LICENSE =        11011;
    public static final int CREATE_LICENSES =       11012;
    public static final int DELETE_LICENSES =       11013;
    public static final int DEPLOY_LICENSES =       11014;    
    public static final int REHOST_LICENSE =        11015;
    public static final int RESEND_LICENSE =        11016;
    
    /**
     * 11017 and 11018 are the folder create and delete pair, numbered after the license values.
     */
    public static final int CREATE_FOLDER  =        11017;
    public static final int DELETE_FOLDER  =        11018;    
    
    /**
     * 11019 and 11020 are the user create and delete pair.
     */
    public static final int CREATE_USER    =        11019;
    public static final int DELETE_USER   =         11020;    
    
    /**
     * 11021 and 11022 are the login outcome pair and the highest audit values. A new audit value
     * would take 11023, still inside the 11000 block.
     */
    public static final int LOGIN_SUCCESS  =        11021;
    public static final int LOGIN_FAILED   =        11022;    
    
    //13000 Schedule errors
    public static final int SCHEDULE_ALREADY_EXISTS       = CLM_SCHEDULE + 1;
    /**
     * 13002. The schedule codes are CLM_SCHEDULE plus 1–6, giving 13001–13006 in declaration
     * order.
     */
    public static final int SCHEDULE_DOES_NOT_EXIST       = CLM_SCHEDULE + 2;
    public static final int SCHEDULE_DATE_ALREADY_PASSED  = CLM_SCHEDULE + 3;
    public static final int SCHEDULE_INVALID_INPUT        = CLM_SCHEDULE + 4;
    /**
     * 13005 and 13006 are named for device license expiry but are derived from CLM_SCHEDULE. Their
     * values fall in the schedule block, not near the inventory expired-license codes around 4801.
     */
    public static final int DEVICE_LICENSE_EXPIRING       = CLM_SCHEDULE + 5;
    public static final int DEVICE_LICENSE_EXPIRED        = CLM_SCHEDULE + 6;
    
    //14000 Job errors
    public static final int JOB_DOES_NOT_EXIST     = CLM_JOB + 1;
    /**
     * 14002. The job codes are CLM_JOB plus 1–6. JOB_IN_PROGRESS 14003, JOB_KILLED 14004 and
     * JOB_PENDING 14005 are adjacent, but each is its own exact value to compare against.
     */
    public static final int JOB_EXECUTION_FAILURE  = CLM_JOB + 2;
    public static final int JOB_IN_PROGRESS        = CLM_JOB + 3;
    public static final int JOB_KILLED             = CLM_JOB + 4;
    public static final int JOB_PENDING            = CLM_JOB + 5;
    /**
     * 14006, the last job code. Its name does not begin with JOB_, but it is derived from CLM_JOB
     * like the rest.
     */
    public static final int BAD_JOB_GROUP          = CLM_JOB + 6;
    
    //15000 CLM Utility errors
    public static final int UTIL_XML_INVALID       = CLM_UTIL_ERROR + 1;
    /**
     * 15002. Only 15001 and 15002 are built on CLM_UTIL_ERROR, leaving the rest of the 15000 block
     * free.
     */
    public static final int UTIL_INPUT_INVALID     = CLM_UTIL_ERROR + 2;

    //16000 Policy errors
    public static final int POLICY_NOT_FOUND       		= POLICY_MODULE_ERROR + 1;
    /**
     * 16002 and 16003 follow POLICY_NOT_FOUND at 16001. The policy check codes continue at
     * 16004–16006 after a blank line that does not restart the offsets.
     */
    public static final int POLICY_EXECUITON_IN_PROGRESS= POLICY_MODULE_ERROR + 2;
    public static final int POLICY_EXECUITON_FAILED    	= POLICY_MODULE_ERROR + 3;
    
    // Policy checks on the sku and device list.
    public static final int POLICY_NO_SKU				= POLICY_MODULE_ERROR + 4;
    /**
     * 16005, between POLICY_NO_SKU at 16004 and POLICY_SKU_QTY at 16006.
     */
    public static final int POLICY_NO_DEVICE			= POLICY_MODULE_ERROR + 5;
    /**
     * 16006, the highest detail code in the class. The policy block leaves 16007–16999 free for
     * further codes.
     */
    public static final int POLICY_SKU_QTY				= POLICY_MODULE_ERROR + 6;
}
