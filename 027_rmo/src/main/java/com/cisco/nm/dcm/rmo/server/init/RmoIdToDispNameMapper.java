/*
 * Turns resource ids (path-like strings) into short display names and remembers them.
 * getDisplayName first checks a per-instance cache, then picks a builder by id prefix. Device ids
 * are resolved through index-table queries run as the system user. Org, template and
 * resource-class ids are parsed from their '/'-separated segments, and fixed ids come from a
 * static lookup table. Results stay cached until resetCache, while a lookup that throws is not
 * cached and is retried on the next call; getInstance hands out one shared instance created on
 * first use.
 */
package com.cisco.nm.dcm.rmo.server.init;

import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.framework.ns.RmoIdToDispName;
import com.cisco.nm.dcm.cs.framework.sys.secmgr.SystemUser;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;
import com.cisco.nm.dcm.cs.platform.util.Utils;
import com.cisco.nm.dcm.rmo.server.services.index.IndexException;
import com.cisco.nm.dcm.rmo.server.services.index.IndexTableManager;
import com.cisco.nm.dcm.rmo.server.support.RMOLicenseMgr;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;

import javax.naming.NamingException;

public class RmoIdToDispNameMapper implements RmoIdToDispName {
    /**
     * Shared instance, created lazily by getInstance; it stays null until the first call.
     */
    static RmoIdToDispNameMapper mapper = null;
    /**
     * Credentials for the system login, passed to every index-table query made for device ids.
     */
    static SecInfo sysUser = new SecInfo(SystemUser
            .getLoginName());
    
    /**
     * Maps an id to its computed display name; it is filled only by getDisplayName and emptied
     * only by resetCache.
     */
    Hashtable<String, String> dispNameCache = new Hashtable<String, String>();

    public static RmoIdToDispNameMapper getInstance() {
        if (mapper == null) {
            mapper = new RmoIdToDispNameMapper();
        }
        return mapper;
    }

    /**
     * Clears every cached name, so the next lookup of each id rebuilds it from the index tables or
     * the parsing rules.
     */
    public void resetCache() {
        dispNameCache.clear();
    }

    /**
     * Ids that StringUtil reports as empty come back unchanged without touching the cache. The
     * prefix checks run in order and the first match wins. The fixed table is consulted only after
     * every prefix test fails and only on an exact match, so "/dcm/org" (no trailing slash) yields
     * "ORG" while "/dcm/org/Default/user/tom" goes to the org builder. Unrecognised ids map to
     * themselves and are cached too.
     */
    public String getDisplayName(String rmoId) throws NamingException {
        if (StringUtil.isEmptyString(rmoId)) {
            return rmoId;
        }
        String dispName = dispNameCache.get(rmoId);
        if (dispName != null) {
            return dispName;
        }
        if (rmoId.startsWith(DEVICE_PREFIX)) {
            dispName = getDeviceDisplayName(rmoId);
        } else if (rmoId.startsWith(ORG_PREFIX)) {
            dispName = getOrgDisplayName(rmoId);
        } else if (rmoId.startsWith(TEMPLATE_PREFIX)) {
            dispName = getTemplateDisplayName(rmoId);
        } else if (rmoId.startsWith(RC_PREFIX)) {
            dispName = getResourceDisplayName(rmoId);
        } else if (rmoPrefixMapper.containsKey(rmoId)) {
            dispName = rmoPrefixMapper.get(rmoId);
        } else {
            dispName = rmoId;
        }
        // A NamingException from the device builder propagates before this put, so a failed lookup
        // is retried on the next call rather than remembered.
        if (dispName != null) {
            dispNameCache.put(rmoId, dispName);
            return dispName;
        }
        return rmoId;
    }

    /**
     * return device display name based upon rmo id;
     */
    private String getDeviceDisplayName(String rmoId) throws NamingException {
        // Splits the part after "/device/" on '/'; the first segment is the device name that every
        // result is built from.
        String[] strs = Utils.splitStr(rmoId.substring(DEVICE_PREFIX.length()),
                '/');
        if (strs.length < 1) {
            return rmoId;
        }
        String dispName = strs[0];
        try {
            // Module ids have the form <device>/module/<kind>-<serial>[/<extra>]; anything else,
            // including a bare device id, takes the device-table branch below.
            if (strs.length > 2 && "module".equals(strs[1])) {
                if (strs[2].indexOf('-') == -1) {
                    throw new NamingException("Unknown id format, missing '-': "
                            + rmoId);
                }
                // The serial is everything after the first '-', so "csm-ABC12" gives "ABC12". A
                // serial of "001" skips the slot lookup and leaves the name without a slot suffix.
                String sn = strs[2].substring(strs[2].indexOf('-') + 1);
                if (!"001".equals(sn)) {
                    // get the module slot#
                    DataTable moduleTab = IndexTableManager.getInstance()
                            .query("Servicemodule",
                                    "Serialnumber=" + sn, sysUser);
                    // The serial must match exactly one module row; zero or several rows raise a
                    // NamingException instead of picking a slot.
                    if (moduleTab == null || moduleTab.size() != 1) {
                        throw new NamingException(
                                "Error in searching module table with serial # "
                                        + sn);
                    }
                    dispName = dispName + ":"
                            + moduleTab.getRowColumn(0, "slot");
                }
                // Worked example: "/device/dev1/module/trinity-ABC/ctx1" with a module row whose
                // slot is 3 gives "dev1:3" and then "[VC]dev1:3:ctx1". "csm-ABC" with slot 2 gives
                // "[CSM]dev1:2". Other module kinds keep the name without a bracketed tag.
                if (strs.length > 3 && strs[2].startsWith("trinity-")) {
                    dispName = "[VC]" + dispName + ":"
                            + strs[3];
                } else if (strs[2].startsWith("csm-")) {
                    dispName = "[CSM]" + dispName;
                }
            } else {
                // it is device
                DataTable devTab = IndexTableManager.getInstance()
                        .query(IndexTableManager.DeviceTable,
                                "id=" + DEVICE_PREFIX + strs[0],
                                sysUser);
                // The device row is looked up by its full id, rebuilt from the prefix and the
                // name, and it must be unique. Its Devicetype picks the tag, so "Scimitar" gives
                // "[ACE4710]dev1" and any unlisted type gives "[UNKNOWN]dev1".
                if (devTab == null || devTab.size() != 1) {
                    throw new NamingException(
                            "Error in searching device table with name # "
                                    + strs[0]);
                }
                String devType = (String) devTab.getRowColumn(0,
                        "Devicetype");
                if ("Cat6k".equals(devType)) {
                    dispName = "[CAT6K]" + dispName;
                } else if ("CSS".equals(devType)) {
                    dispName = "[CSS]" + dispName;
                } else if ("Scimitar".equals(devType)) {
                    dispName = "[ACE4710]" + dispName;
                } else {
                    dispName = "[UNKNOWN]" + dispName;
                }
            }
            return dispName;
        } catch (IndexException ex) {
            throw new NamingException("Error in query index table "
                    + ex.getMessage());
        }
    }

    private String getOrgDisplayName(String rmoId) {
        // Org ids must have exactly three segments after the prefix: domain/type/name. For
        // example, "/dcm/org/Default/role/Admin" becomes "[Role]Default:Admin". Any other segment
        // count, or a type missing from orgObjectTypeMapper, returns the id unchanged.
        String[] strs = Utils.splitStr(rmoId.substring(ORG_PREFIX.length()),
                '/');
        if (strs.length != 3) {
            return rmoId;
        }
        String type = orgObjectTypeMapper.get(strs[1]);
        if (type != null) {
            return type + strs[0] + ":" + strs[2];
        }
        return rmoId;
    }

    /**
     * The first segment is the template name and an optional second one is appended after ':'. So
     * "/dcm/template/T1/1.0" gives "[Building Block]T1:1.0" and "/dcm/template/T2" gives
     * "[Building Block]T2"; segments past the second are dropped.
     */
    private String getTemplateDisplayName(String rmoId) {
        String[] strs = Utils.splitStr(rmoId
                .substring(TEMPLATE_PREFIX.length()), '/');
        if (strs.length < 1) {
            return rmoId;
        }
        String dispName = "[Building Block]" + strs[0];
        if (strs.length > 1) {
            dispName = dispName + ":" + strs[1];
        }
        return dispName;
    }

    /**
     * Only the first segment after the resource-class prefix is kept, so deeper path parts never
     * appear in the name.
     */
    private String getResourceDisplayName(String rmoId) {
        String[] strs = Utils.splitStr(rmoId.substring(RC_PREFIX.length()), '/');
        if (strs.length < 1) {
            return rmoId;
        }
        return "[RC]" + strs[0];
    }

    /**
     * Console output helpers used only by main.
     */
    private static void log(String[] strs) {
        System.out.println(Arrays.asList(strs));
    }

    private static void log(String str) {
        System.out.println(str);
    }

    /**
     * Prints sample lookups to standard output. Because one handler wraps all calls, the first
     * exception prints its stack trace and skips the remaining samples.
     */
    public static void main(String[] args) {
        try {
            String rmoId = "/dcm/org/Default/user/tom";
            log("DispName for " + rmoId + ": "
                    + RmoIdToDispNameMapper.getInstance().getDisplayName(rmoId));

            rmoId = "/dcm/org/Default/role/Admin";
            log("DispName for " + rmoId + ": "
                    + RmoIdToDispNameMapper.getInstance().getDisplayName(rmoId));

            rmoId = "/dcm/org/Default/user-group/XXXX";
            log("DispName for " + rmoId + ": "
                    + RmoIdToDispNameMapper.getInstance().getDisplayName(rmoId));

            rmoId = "/dcm/template/T1/1.0";
            log("DispName for " + rmoId + ": "
                    + RmoIdToDispNameMapper.getInstance().getDisplayName(rmoId));

            rmoId = "/dcm/template/T2";
            log("DispName for " + rmoId + ": "
                    + RmoIdToDispNameMapper.getInstance().getDisplayName(rmoId));

            // Calls the private device builder directly, bypassing both the cache and the prefix
            // dispatch.
            rmoId = "/device/";
            log("DispName for " + rmoId + ": "
                    + RmoIdToDispNameMapper.getInstance()
                            .getDeviceDisplayName(rmoId));

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * getDisplayName tests prefixes with startsWith, so the trailing '/' keeps "/device" itself
     * from matching.
     */
    private static String DEVICE_PREFIX = "/device/";

    private static String ORG_PREFIX = "/dcm/org/";

    private static String TEMPLATE_PREFIX = "/dcm/template/";
    
    private static String RC_PREFIX = "/dcm/resource-class/";

    /**
     * Display names for fixed ids, matched against the whole id rather than as prefixes; repeated
     * puts of the same key leave one entry. The license entry's key is built from
     * RMOLicenseMgr.LICENSE_MGR under "/dcm/sys/".
     */
    private static HashMap<String, String> rmoPrefixMapper = new HashMap<String, String>();
    static {
        rmoPrefixMapper.put("/dcm", "DCM");
        rmoPrefixMapper.put("/dcm/sw", "SW");
        rmoPrefixMapper.put("/dcm/sys", "SYS");
        rmoPrefixMapper.put("/dcm/org", "ORG");
        rmoPrefixMapper.put("/dcm/monitor", "DCM Monitor");

        // dcm/sw
        rmoPrefixMapper.put("/dcm/sw/ese", "ESE");
        rmoPrefixMapper.put("/dcm/sw/erl", "ERL");
        rmoPrefixMapper.put("/dcm/sw/report", "REPORT");
        rmoPrefixMapper.put("/dcm/sw/sessionmgr", "Session Mgr");
        rmoPrefixMapper.put("/dcm/sw/sessionmgr", "Session Mgr");
        rmoPrefixMapper.put("/dcm/sw/sessionmgr", "Session Mgr");
        rmoPrefixMapper.put("/dcm/sw/indexmgr", "Index Mgr");

        // sys
        rmoPrefixMapper.put("/dcm/sys/staging", "Staging Mgr");
        rmoPrefixMapper.put("/dcm/sys/threshold", "Global Threshold");
        rmoPrefixMapper.put("/dcm/sys/global-monitor", "Global Monitor");

        // license
        rmoPrefixMapper.put("/dcm/sys/" + RMOLicenseMgr.LICENSE_MGR,
                "License Mgr");

    }

    /**
     * Maps the middle segment of an org id to the tag placed before the domain name.
     */
    private static HashMap<String, String> orgObjectTypeMapper = new HashMap<String, String>();
    static {
        orgObjectTypeMapper.put("domain", "[Domain]");
        orgObjectTypeMapper.put("role", "[Role]");
        orgObjectTypeMapper.put("user", "[User]");
        orgObjectTypeMapper.put("user-group", "[UserGroup]");
        orgObjectTypeMapper.put("device-group", "[DeviceGroup]");
    }
}
