/*
 * Static helpers for virtual-context management. They turn device responses into small DataSets,
 * compare vectors, reconcile VLAN allocations, build config entries, check syslog setup and blank
 * platform-specific columns. The response converters share one pattern: zero the response object's
 * Id, clone the header of an existing table, copy the object in with TableUtil.setTable, put that
 * table into a new DataSet under one key, and wrap any failure in MgmtException. Platform
 * filtering shares one static cache, classPlatformColumns. filterPlatformDependentConfig fills it
 * from class metadata on first use for a class and platform, then reuses it.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.util;

import com.cisco.nm.dcm.cs.framework.metadata.MDMObject;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtException;
import com.cisco.nm.dcm.cs.framework.mgmtbase.RMOBase;
import com.cisco.nm.dcm.cs.framework.util.model.MetaDataHelper;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntries;
import com.cisco.nm.dcm.cs.platform.config.ConfigNameValue;
import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.cs.platform.ha.ng.Admin;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;
import com.cisco.nm.dcm.cs.platform.util.Utils;
import com.cisco.nm.dcm.cs.sysapi.metadata.MDException;
import com.cisco.nm.dcm.domain.Accesslist;
import com.cisco.nm.dcm.domain.Extendedaclentry;
import com.cisco.nm.dcm.domain.License;
import com.cisco.nm.dcm.domain.Sslcertificatelist;
import com.cisco.nm.dcm.domain.Sslkeylist;
import com.cisco.nm.dcm.domain.Vcvlan;
import com.cisco.nm.dcm.rmo.server.persist.PojoReflector;
import com.cisco.nm.dcm.rmo.server.persist.PojoUtil;
import com.cisco.nm.dcm.rmo.server.persist.TableUtil;
import com.cisco.nm.dcm.rmo.server.virtualcontext.RMOVCService;
import com.cisco.nm.dcm.rmo.server.virtualcontext.persist.util.VcPojoMapper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

public class VcConfigUtil {

    /**
     * Expects a map with exactly one entry, from ACL name to the resequenced Accesslist. Returns a
     * DataSet whose Accesslist table holds a single row for that ACL in which only the
     * Extendedaclentry inner-table column is set.
     */
    public static DataSet getUpdatedAclEntries(DataTable aclTab, HashMap map)
            throws MgmtException {
        // A null map, or one naming zero or several ACLs, is rejected before any table work.
        if(map == null || map.size() != 1)
            throw new MgmtException("Invalid response for ACL resequence.");

        String aclName = (String)map.keySet().iterator().next();
        Accesslist acl = (Accesslist)map.get(aclName);
        try {
            DataTable oldExtAclEntries = TableUtil.getInnerTable(aclTab, 
                aclName, "Extendedaclentry");
            // Only the header of the ACL's current inner table is reused, so the result holds the
            // response entries and none of the old rows.
            DataTable newExtAclEntries = oldExtAclEntries.cloneTableHeader();
            Iterator itr = acl.getExtendedaclentries().iterator();
            while(itr.hasNext()) {
                Extendedaclentry entry = (Extendedaclentry)itr.next();
                // Every entry's Id is set to 0 on the response objects themselves, so the caller's
                // Accesslist is changed as well.
                entry.setId(new Long(0));
            }
            TableUtil.setTable(newExtAclEntries, acl.getExtendedaclentries());

            System.out.println("New ACL entries=" + newExtAclEntries);

            //Now construct a DataSet with new content
            DataTable diffAclTable = aclTab.cloneTableHeader();
            diffAclTable.createRow(aclName);
            diffAclTable.setRowColumn(aclName, 
                                      "Extendedaclentry", 
                                      newExtAclEntries);
            DataSet ds = new DataSet();
            ds.put("Accesslist", diffAclTable);
            return ds;
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new MgmtException("Error in setting ACL resequence responses: " +
                                    ex.getMessage(), ex);
        }
    }

    /**
     * Zeroes the license's Id on the passed object and returns a DataSet with one License table,
     * shaped like licTab, holding that license.
     */
    public static DataSet getLicense(DataTable licTab, License lic)
        throws MgmtException {
        try {
            lic.setId(new Long(0));
            DataSet ds = new DataSet();
            //Construct a dataset with the new license
            DataTable newLicTab = licTab.cloneTableHeader();
            TableUtil.setTable(newLicTab, lic);
            ds.put("License", newLicTab);
            return ds;
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new MgmtException("Error in setting license responses: " +
                                    ex.getMessage(), ex);
        }
    }

    /**
     * Chooses the DataSet key from the response's runtime type and takes the table layout from the
     * table of that name in mgmtDs.
     */
    public static DataSet getSslImportData(DataSet mgmtDs, Object respObj)
        throws MgmtException {
        if(respObj == null)
            throw new MgmtException("The response object is null.");

        try {
            System.out.println("Got response object: " + 
                PojoReflector.objectToString(respObj));
            // Id is zeroed before the type check, so even an unsupported object is changed before
            // it is rejected.
            PojoReflector.setPojoField(respObj, "Id", new Long(0));
            DataSet ds = new DataSet();

            String key = null;
            if(respObj instanceof Sslcertificatelist)
                key = "Sslcertificatelist";
            else if(respObj instanceof Sslkeylist)
                key = "Sslkeylist";
            else throw new MgmtException("Unknown response object type: "+respObj);
            // If mgmtDs lacks the table, the resulting failure is likewise wrapped as
            // MgmtException.
            DataTable respTab = mgmtDs.getTableObject(key).cloneTableHeader();
            TableUtil.setTable(respTab, respObj);
            ds.put(key, respTab);
            return ds;
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new MgmtException("Error in setting response to table: " +
                                    ex.getMessage(), ex);
        }
    }

    /**
     * Returns null, not an empty DataSet, for a null or empty set. Otherwise it zeroes every
     * element's Id by reflection and puts all elements into one table shaped like tab, under the
     * caller's key.
     */
    public static DataSet getLicenseData(String key, DataTable tab, Set respSet) throws MgmtException {
        try {
            if(respSet == null || respSet.size() == 0) return null;
            System.out.println("Got response set: " + respSet);
            for(Object obj:respSet) {
                PojoReflector.setPojoField(obj, "Id", new Long(0));
            }
            DataSet ds = new DataSet();
            //Construct a dataset with the new license
            DataTable respTab = tab.cloneTableHeader();
            TableUtil.setTable(respTab, respSet);
            ds.put(key, respTab);
            return ds;
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new MgmtException("Error in setting response to table: " +
                                    ex.getMessage(), ex);
        }
    }

    /**
     * Compares as unordered collections by size and membership only, treating null and empty
     * alike. Example: [a, a, b] and [a, b, b] both have size 3 and every element of the first is
     * in the second, so they count as the same; [a] and null do not.
     */
    public static boolean sameVector(Vector vec1, Vector vec2) {
        if((vec1 == null || vec1.size() == 0) &&
           (vec2 == null || vec2.size() == 0)) return true;
        if(vec1 == null || vec1.size() == 0 ||
           vec2 == null || vec2.size() == 0) return false;
        if(vec1.size() != vec2.size()) return false;
        for(Object obj:vec1) {
            if(!vec2.contains(obj)) return false;
        }
        return true;
    }

    /**
     * Returns the admin VC's new Vcvlans string when vlanTable holds VLANs outside its current
     * ranges, or null when nothing needs adding. Row ids of vlanTable must be decimal VLAN
     * numbers, since each is parsed with Integer.valueOf.
     */
    public static String checkVlanAllocation(DataTable vlanTable, 
                                   DataTable adminVcTable, String vcName)
        throws MgmtException {
        // An empty vlanTable returns before the admin VC row is checked, so a missing row only
        // throws when there are VLANs to place.
        if(vlanTable == null || vlanTable.size() == 0) return null;
        if(adminVcTable.getRow(vcName) == null)
            throw new MgmtException("Admin VC table doesn't contain entry for "+
                                    vcName);

        boolean vlanUpdateFlag = false;
        String curVlanString = (String)adminVcTable.getRowColumn(vcName, "Vcvlans");
        Set<Vcvlan> vlanSet = null;
        // An empty Vcvlans value starts from an empty set, so every VLAN in vlanTable becomes a
        // new range.
        if(!StringUtil.isEmptyString(curVlanString)) {
            vlanSet = VcPojoMapper.vlanStringToSet(null, curVlanString);
        } else {
            vlanSet = new HashSet<Vcvlan>();
        }

        //See if vlanTable contains entries not in VCVlans, then add them.
        Iterator itr = vlanTable.getRowIndexes().iterator();
        while(itr.hasNext()) {
            boolean inRange = false;
            Integer vlan = Integer.valueOf((String)itr.next());
            // Bounds are inclusive: with a current range 10-20, VLANs 10, 15 and 20 are covered,
            // while VLAN 30 is not and is added below.
            for(Vcvlan vcvlan:vlanSet) {
                if(vlan.intValue() >= vcvlan.getVlanrangefrom().intValue() &&
                   vlan.intValue() <= vcvlan.getVlanrangeto().intValue()) {
                    inRange = true;
                    break;
                } 
            }
            if(!inRange) {
                vlanUpdateFlag = true;
                //Add this vlan to vc vlans
                Vcvlan newVlan = new Vcvlan();
                // Each uncovered VLAN becomes its own one-number range; neighbouring VLANs are not
                // merged here.
                newVlan.setVlanrange(vlan.toString());
                vlanSet.add(newVlan);
            }
        }
        // The string is built from the whole set, old ranges plus additions, so for the example
        // above it covers both 10-20 and 30.
        if(vlanUpdateFlag) {
            return PojoUtil.vlanSetToString(vlanSet);
        }
        return null;
    }

    /**
     * Builds one ConfigEntries for rmoId with a single table row identified by the pair
     * (tableName, row). Its columns are the first len name/value pairs, so colNames and values
     * must each have at least len elements; op is passed unchanged to addTableRow.
     */
    public static ConfigEntries makeConfigEntry(String rmoId, String tableName, 
                                                String row, int op, 
                                                String[] colNames, 
                                                String[] values, 
                                                int len) {
        ConfigEntries entry = new ConfigEntries(rmoId);
        ConfigNameValue[] rowId = new ConfigNameValue[1];
        rowId[0] = new ConfigNameValue(tableName, row);
        ConfigNameValue[] cols = new ConfigNameValue[len];
        for(int i=0;i<len;i++) cols[i] = new ConfigNameValue(colNames[i], values[i]);

        ConfigTableEntry te = new ConfigTableEntry(rowId);
        te.setColumns(cols);

        entry.addTableRow(op, te);
        return entry;
    }

    /**
     * Checks the "syslog" row of the current Syslog table and returns a table holding only the
     * needed changes, or null when none are needed. It checks four things: syslog is enabled, the
     * trap level is at least 2, a local address of this server is among the log hosts, and HA
     * state-change message 727012 is at level 2 or lower.
     */
    public static DataTable checkSyslogSetup(DataSet curDS, 
                                             String syslogConfigChange) 
                                             throws MgmtException {
        boolean addSyslogEnable = false;
        boolean addSyslogTrap = false;
        boolean addSyslogLevel = false;
        boolean addSyslogHost = false;
        boolean canAddSyslogHost = true;
        DataTable syslogTab = (DataTable)curDS.get("Syslog");
        String localIp = "";
        //Check ACE enable
        String trap = (String)syslogTab.getRowColumn("syslog", "Trap");
        String enable = (String)syslogTab.getRowColumn("syslog", "Enable");
        // Only the exact string "true" counts as enabled; null or any other value triggers
        // enabling.
        if((enable == null || !"true".equals(enable))) {
            addSyslogEnable = true;
        } 
        //Need to check the trap level
        if(StringUtil.isEmptyString(trap) || Integer.valueOf(trap).intValue() < 2) {
            addSyslogTrap = true;
        }
        //Check the table size
        DataTable logHost = (DataTable)syslogTab.getRowColumn("syslog", "Loghost");
        List<String> localIpAddresses = null;
        try {
            localIpAddresses = Admin.getLocalIPAddress();
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new MgmtException("Error in getting local Ip addresses.");
        }

        // Presence is tested for any local address, not just the first. When none is present and
        // the log host table already holds 2 or more hosts, no host can be added; a null or empty
        // table always allows adding.
        if(logHost != null && logHost.size() != 0) {
            boolean exists = false;
            for(String ip:localIpAddresses) {
                if(logHost.getRow(ip) != null) {
                    exists = true;
                    break;
                }
            }
            if(!exists) {
                addSyslogHost = true;
                //This entry doesn't exist, check if we have exceeded max.
                if(logHost.size() >= 2) {
                    canAddSyslogHost = false;
                }
            }
        } else addSyslogHost = true;

        //Check HA state change syslog id
        DataTable logMessage = (DataTable)syslogTab.getRowColumn("syslog",
                                                                 "Logmessage");
        String HASyslogId = "727012";
        // Only a level above 2 is reset, so "4" becomes 2 while "1" or "2" is kept; a missing row
        // for 727012 leaves the level alone.
        if(logMessage != null && logMessage.size() > 0) {
            String loglevel = (String)logMessage.getRowColumn(HASyslogId,"Loglevel");
            if(loglevel != null && Integer.valueOf(loglevel).intValue() > 2) {
                addSyslogLevel = true;
            }
        }
        DataTable syslogNewConfig = null;
        // A host that is needed but cannot be added does not by itself cause a table to be built.
        if(addSyslogEnable || addSyslogTrap || (addSyslogHost&canAddSyslogHost) || addSyslogLevel) {
            // The new table has the Syslog header and a single syslog row in which only the
            // changed columns are set.
            syslogNewConfig = syslogTab.cloneTableHeader();
            if(syslogNewConfig == null) {
                throw new MgmtException("Error in cloning syslog table.");
            }

            try {
                syslogNewConfig.createRow("syslog");
                if(addSyslogEnable) {
                    syslogNewConfig.setRowColumn("syslog","Enable","true");
                    syslogConfigChange += "Syslog has been enabled. \n";
                }
                if(addSyslogTrap) {
                    syslogNewConfig.setRowColumn("syslog","Trap","2");
                    syslogConfigChange += 
                        "Syslog trap level has been set to 2. \n";
                }
                if(addSyslogHost&canAddSyslogHost) {
                    DataTable newlogHost = logHost.cloneTableHeader();
                    // The first address returned by Admin.getLocalIPAddress is the one added, with
                    // an empty Emblem column.
                    newlogHost.createRow(localIpAddresses.get(0));
                    newlogHost.initializeRow(localIpAddresses.get(0));
                    newlogHost.setRowColumn(localIpAddresses.get(0),
                                            "Emblem", "");
                    syslogConfigChange += "ANM IP " + localIpAddresses.get(0) +
                                          " has been added as syslog host. \n";
                    syslogNewConfig.setRowColumn("syslog", "Loghost", newlogHost);
                }
                if(addSyslogLevel) {
                    // The inner table carries only row 727012, set to level 2.
                    DataTable newlogMsg = logMessage.cloneTableHeader();
                    newlogMsg.createRow(HASyslogId);
                    newlogMsg.initializeRow(HASyslogId);
                    newlogMsg.setRowColumn(HASyslogId,"Loglevel","2");
                    syslogConfigChange += 
                        "HA State change syslog " + HASyslogId + 
                        " has been reset to default level 2. \n";
                    syslogNewConfig.setRowColumn("syslog","Logmessage",
                                                 newlogMsg);
                }
            } catch(Exception ex) {
                ex.printStackTrace();
                throw new MgmtException("Error in building syslog configuration: " +
                                        ex.getMessage(), ex);
            }
        }

        // Reached when a host is needed but the table is full, and the exception discards any
        // table built above. The device is named by Hostname, else by the first entry of
        // IpAddress, else "unknown".
        if(addSyslogHost&(!canAddSyslogHost)) {
            //Syslog host entry doesn't exist in the ACE and yet we can't add it.
            String hostname;
            String deviceid;
            if((hostname = (String)curDS.get("Hostname")) != null && hostname.length() > 0) {
                deviceid = hostname;
            } else {
                Vector deviceIps;
                if((deviceIps = (Vector)curDS.get("IpAddress")) != null && !deviceIps.isEmpty()) {
                    deviceid = (String)deviceIps.get(0);
                } else deviceid = "unknown";
            }
            throw new MgmtException("The ACE max syslog server limit has been reached " +
                                    "and ANM cannot configure ACE " + deviceid + 
                                    " for High Availability syslog messages." + 
                                    "  High Availability will be impacted.  Using ANM, configure syslog " + 
                                    "to send HA messages to this ANM server.");
        }

        return syslogNewConfig;
    }

    /**
     * Blanks, in newDs, every column whose metadata config scope names a platform other than
     * vcPlatform. The cache key is the RMO's class name plus "/" plus the platform; on a miss, the
     * whole class is loaded for all platforms at once.
     */
    public static void filterPlatformDependentConfig(RMOBase theRmo, 
                                                     String vcPlatform,
                                                     DataSet newDs) {
        if(!classPlatformColumns.containsKey(theRmo.getClass().getName()+"/"+vcPlatform)) {
            //Initialize this
            initClassPlatformColumns(theRmo);
            System.out.println("filterPlatformDependentConfig: " + 
                classPlatformColumns.get(theRmo.getClass().getName()+"/"+vcPlatform));
        }
        HashMap<String, Vector<String>> platformColumns = 
            classPlatformColumns.get(theRmo.getClass().getName()+"/"+vcPlatform);
        for(Map.Entry<String,Vector<String>> entry:platformColumns.entrySet()) {
            // Each key is a flattened table path. Its first segment names the top-level table in
            // newDs, and filterTable walks the remaining segments starting from level 1.
            String[] tableName = Utils.splitStr(entry.getKey());
            filterTable(tableName, 1, entry.getValue(), 
                        newDs.getTableObject(tableName[0]));
        }
    }

    /**
     * Builds all platform maps for one class in a local map and merges them into the cache with
     * one putAll. ACE1, ACE2 and ACE4710 always get an entry, even an empty one, so later lookups
     * for them hit the cache. Metadata errors are printed, and whatever was collected is still
     * stored.
     */
    private static void initClassPlatformColumns(RMOBase theRmo) {
        MDMObject mdo = theRmo.getMdo();
        HashMap<String, HashMap<String, Vector<String>>> platformCols = 
            new HashMap<String, HashMap<String, Vector<String>>>();

        platformCols.put(theRmo.getClass().getName()+"/"+"ACE1", 
                         new HashMap<String, Vector<String>>());
        platformCols.put(theRmo.getClass().getName()+"/"+"ACE2", 
                         new HashMap<String, Vector<String>>());
        platformCols.put(theRmo.getClass().getName()+"/"+"ACE4710", 
                         new HashMap<String, Vector<String>>());

        try {
            String[] tabs = mdo.getTableNames();
            if(tabs != null && tabs.length > 0) {
                String[] name = new String[1];
                for(int i=0;i<tabs.length;i++) {
                    name[0] = tabs[i];
                    initTablePlatformColumns(theRmo.getClass().getName(), 
                                             name, mdo, platformCols);
                }
            }
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        classPlatformColumns.putAll(platformCols);
    }

    /**
     * Records which attributes of the table at path tableName belong to a single platform, then
     * recurses into its inner tables with the path extended by one name. A column scoped to one
     * platform is listed under every other platform in PlatformUtil's set. For example, a column
     * scoped to ACE2 is filtered for ACE1 and ACE4710 but kept for ACE2.
     */
    private static void initTablePlatformColumns(String className,
                                                 String[] tableName, 
                                                 MDMObject mdo, 
                                                 HashMap<String, HashMap<String, Vector<String>>> platformCols) {
        HashMap<String, Vector<String>> cols = new HashMap<String, Vector<String>>();
        try {
            String[] attrs = mdo.getAttributeNames(tableName);
            // The extra slot holds the attribute name, so getConfigScope receives the full path
            // down to the column.
            String[] array = new String[tableName.length+1];
            System.arraycopy(tableName, 0, array, 0, tableName.length);
            for(int i=0;i<attrs.length;i++) {
                array[tableName.length] = attrs[i];
                String configScope = mdo.getConfigScope(array);
                // Attributes whose scope is not a valid platform are common to all platforms and
                // are never filtered.
                if(PlatformUtil.isValidPlatform(configScope)) {
                    for(String platform:PlatformUtil.getPlatformSet()) {
                        if(configScope.equals(platform)) continue;
                        Vector<String> vec = cols.get(platform);
                        if(vec == null) {
                            vec = new Vector<String>();
                            cols.put(platform, vec);
                        }
                        vec.add(attrs[i]);
                    }
                }
            }
            if(cols.size() > 0) {
                for(Map.Entry<String, Vector<String>> entry:cols.entrySet()) {
                    HashMap<String, Vector<String>> tableCols = 
                        platformCols.get(className+"/"+entry.getKey());
                    if(tableCols == null) {
                        tableCols = new HashMap<String, Vector<String>>();
                        platformCols.put(className+"/"+entry.getKey(), tableCols);
                    }
                    // Stored under className/platform and then under the flattened table path,
                    // which filterPlatformDependentConfig later splits back into segments.
                    tableCols.put(Utils.flattenStrarr(tableName), entry.getValue());
                }
            }

            //Check inner tables
            String[] tabs = mdo.getTableNames(tableName);
            if(tabs != null && tabs.length > 0) {
                // innerTabName is reused for each inner table. Each recursive call builds its own
                // arrays from it, and the flattened key is taken during that call.
                String[] innerTabName = new String[tableName.length+1];
                System.arraycopy(tableName, 0, innerTabName, 0, tableName.length);
                for(int i=0;i<tabs.length;i++) {
                    innerTabName[tableName.length] = tabs[i];
                    initTablePlatformColumns(className, innerTabName, mdo, 
                                             platformCols);
                }
            }
        } catch (MDException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Cache from "class name/platform" to a map from flattened table path to the columns to blank
     * for that platform.
     */
    static HashMap<String, HashMap<String, Vector<String>>> classPlatformColumns = 
        new HashMap<String, HashMap<String, Vector<String>>>();

    /**
     * Descends nested tables along tableName, where level counts the path segments already
     * consumed. For path [A, B], the call on A at level 1 reads column B of each row as an inner
     * table and recurses at level 2. There, every row of each B table has the listed columns set
     * to the empty string. A null or empty table at any depth ends that branch.
     */
    private static void filterTable(String[] tableName, int level, Vector<String> cols, 
                                    DataTable table) {
        if(table == null || table.size() == 0) return;
        Iterator itr = table.getRowIndexes().iterator();
        while(itr.hasNext()) {
            String rid = (String)itr.next();
            if(level == tableName.length) {
                //Filter all the columns of cols under this row
                Iterator colItr = cols.iterator();
                while(colItr.hasNext()) {
                    String colName = (String)colItr.next();
                    try {
                        System.out.println("filterTable: Reset " + tableName[level-1] + 
                                           " for column " + colName);
                        // A failure on one column is printed, and the remaining columns and rows
                        // are still processed.
                        table.setRowColumn(rid, colName, "");
                    } catch(Exception ex) {
                        ex.printStackTrace();
                    }
                }
            } else {
                //Go one level deep
                DataTable newTable = (DataTable)table.getRowColumn(rid, tableName[level]);
                filterTable(tableName, level+1, cols, newTable);
            }
        }
    }

    //Test driver
    public static void main(String[] args) {
        // Builds the same className/platform map as initClassPlatformColumns, for the RMOVCService
        // class, into a local map and prints each entry, leaving classPlatformColumns untouched.
        String cn = RMOVCService.class.getName();

        try {
            MDMObject mdo = MetaDataHelper.getClassMetadata(cn);
            HashMap<String, HashMap<String, Vector<String>>> platformCols = 
                new HashMap<String, HashMap<String, Vector<String>>>();
            platformCols.put(cn+"/"+"ACE1", 
                             new HashMap<String, Vector<String>>());
            platformCols.put(cn+"/"+"ACE2", 
                             new HashMap<String, Vector<String>>());
            platformCols.put(cn+"/"+"ACE4710", 
                             new HashMap<String, Vector<String>>());

            String[] tabs = mdo.getTableNames();
            if(tabs != null && tabs.length > 0) {
                String[] name = new String[1];
                for(int i=0;i<tabs.length;i++) {
                    name[0] = tabs[i];
                    initTablePlatformColumns(cn, name, mdo, platformCols);
                }
            }
            System.out.println("=====================================================");
            for(Map.Entry<String, HashMap<String, Vector<String>>> e:platformCols.entrySet()) {
                System.out.println(e.getKey());
                System.out.println("    " + e.getValue());
                System.out.println();
            }
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }
}
