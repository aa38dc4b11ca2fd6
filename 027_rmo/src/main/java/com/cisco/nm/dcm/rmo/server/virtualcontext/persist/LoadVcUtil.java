/*
 * Copies a virtual context's configuration between Hibernate-mapped domain objects and the named
 * tables of a DataSet, and applies row-level create, update and delete requests back to the
 * database. loadAdminVCData reads one Virtualcontext inside a transaction and fills DataSet
 * tables, inner tables and vector columns through TableUtil. Tables tied to the Admin context are
 * loaded only for a context named Admin. createData, updateData and deleteData each look up a
 * PojoMapper in the static rmoTableMap by the row's table name, then build, change or remove the
 * matching object. They use a session the caller already opened.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.persist;

import com.cisco.nm.dcm.cs.framework.persist.DataAccessException;
import com.cisco.nm.dcm.cs.framework.persist.PsManager;
import com.cisco.nm.dcm.cs.framework.persist.dao.RmoDao;
import com.cisco.nm.dcm.cs.framework.persist.dao.mysql.DbManager;
import com.cisco.nm.dcm.cs.framework.sys.cfgmgr.events.ConfigEvent;
import com.cisco.nm.dcm.cs.framework.util.model.MetaDataHelper;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntryUtil;
import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;
import com.cisco.nm.dcm.domain.Accessgroup;
import com.cisco.nm.dcm.domain.Accesslist;
import com.cisco.nm.dcm.domain.Arpipaddress;
import com.cisco.nm.dcm.domain.Dhcprelayserver;
import com.cisco.nm.dcm.domain.Ftautosync;
import com.cisco.nm.dcm.domain.Ftgroup;
import com.cisco.nm.dcm.domain.Ftinterface;
import com.cisco.nm.dcm.domain.Ftpeer;
import com.cisco.nm.dcm.domain.Fttrackhost;
import com.cisco.nm.dcm.domain.Fttrackhostprobe;
import com.cisco.nm.dcm.domain.Fttrackhsrp;
import com.cisco.nm.dcm.domain.Fttrackinterface;
import com.cisco.nm.dcm.domain.Globalservicepolicy;
import com.cisco.nm.dcm.domain.Ipdhcp;
import com.cisco.nm.dcm.domain.IpdhcpServer;
import com.cisco.nm.dcm.domain.License;
import com.cisco.nm.dcm.domain.Loghost;
import com.cisco.nm.dcm.domain.Logmessage;
import com.cisco.nm.dcm.domain.Logratelimit;
import com.cisco.nm.dcm.domain.Natpool;
import com.cisco.nm.dcm.domain.Optimization;
import com.cisco.nm.dcm.domain.Policymap;
import com.cisco.nm.dcm.domain.Resourceclass;
import com.cisco.nm.dcm.domain.Resourceproperty;
import com.cisco.nm.dcm.domain.Scimdomain;
import com.cisco.nm.dcm.domain.Scimdomainobject;
import com.cisco.nm.dcm.domain.Scimmanagementinterface;
import com.cisco.nm.dcm.domain.Scimphysicalinterface;
import com.cisco.nm.dcm.domain.Scimportchannelinterface;
import com.cisco.nm.dcm.domain.Scimrole;
import com.cisco.nm.dcm.domain.Scimrule;
import com.cisco.nm.dcm.domain.Scimuser;
import com.cisco.nm.dcm.domain.Scimuserdomainmap;
import com.cisco.nm.dcm.domain.Servicemodule;
import com.cisco.nm.dcm.domain.Servicepolicy;
import com.cisco.nm.dcm.domain.Snmpcommunity;
import com.cisco.nm.dcm.domain.Snmphost;
import com.cisco.nm.dcm.domain.Snmpnotification;
import com.cisco.nm.dcm.domain.Snmpsettings;
import com.cisco.nm.dcm.domain.Snmpuser;
import com.cisco.nm.dcm.domain.StaticRoute;
import com.cisco.nm.dcm.domain.Syslog;
import com.cisco.nm.dcm.domain.Trinitybvi;
import com.cisco.nm.dcm.domain.Trinityvlan;
import com.cisco.nm.dcm.domain.Virtualcontext;
import com.cisco.nm.dcm.rmo.server.persist.PojoMapper;
import com.cisco.nm.dcm.rmo.server.persist.PojoReflector;
import com.cisco.nm.dcm.rmo.server.persist.PojoUtil;
import com.cisco.nm.dcm.rmo.server.persist.TableUtil;
import com.cisco.nm.dcm.rmo.server.virtualcontext.AdminVCConstants;
import com.cisco.nm.dcm.rmo.server.virtualcontext.RMOAdminVC;
import com.cisco.nm.dcm.rmo.server.virtualcontext.VCConstants;
import com.cisco.nm.dcm.rmo.server.virtualcontext.persist.util.VcPojoMapper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.hibernate.Session;
import org.hibernate.type.LongType;
import org.hibernate.type.StringType;
import org.hibernate.type.Type;

/**
 * Holds only static members, so its methods share no state beyond the static rmoTableMap.
 */
public class LoadVcUtil implements VCConstants, AdminVCConstants
{

    /**
     * Gets its own DAO for a single load and closes it in the finally block, so it is released
     * even when the load throws.
     */
    public static void loadAdminVCData (DataSet ds, Long vcDbKey) throws Exception
    {
        RmoDao dao = PsManager.getRmoDao();
        try {
            loadAdminVCData (dao, ds, vcDbKey);
        } finally {
            dao.close();
        }
    }

    /**
     * Uses a DAO the caller opened and leaves it open, so one DAO can serve several calls.
     */
    public static void loadAdminVCData (RmoDao dao, DataSet ds, Long vcDbKey) throws Exception
    {
        // A null key is rejected before any session or transaction is opened, so there is nothing
        // to roll back.
        if (vcDbKey == null) {
            throw new Exception("No database entry found.");
        }

        Session session = null;
        try {
            session = dao.openSession();
            dao.beginTransaction();
            // A missing context is not an error: the empty transaction is committed and the
            // DataSet is returned unchanged.
            Virtualcontext theVc = (Virtualcontext) session.get(Virtualcontext.class, vcDbKey);
            if (theVc == null) {
                dao.info("Load VC: the object no longer exists.");
                dao.commitTransaction();
                return;
            }
            dao.info("Load VC with id="+vcDbKey);

            // description
            ds.put ("Description", StringUtil.stripOffQuotes(theVc.getDescription()));
            ds.put ("DevicePlatform", theVc.getOstype());

            // Module-wide data is loaded only for the Admin context: the rows of every context on
            // the same blade, resource classes, licenses and the interface tables.
            if (isAdminVC(theVc.getVcname())) {
                // get contexts and resource classes of the module
                Servicemodule module = theVc.getBladeid();
                ds.put ("HostName", theVc.getHostName());
                // Lists every context of the owning module, the Admin context included, each as
                // its own row in the Virtualcontext table.
                Set vcList = module.getVirtualcontexts();
                dao.debug ("Load VC table, size="+vcList.size());
                Iterator itr = vcList.iterator();
                while (itr.hasNext()) {
                    Virtualcontext vc = (Virtualcontext) itr.next();
                    dao.debug("Setting VC "+vc.getVcname());
                    setVc (ds, vc);
                }

                Set rclasses = module.getResourceclass();
                dao.debug("Load RC table, size="+rclasses.size());
                setRcTable (ds, rclasses);

                // get base license
                TableUtil.setTable(ds.getTableObject("License"), module.getLicenses());

                Set portchannels = theVc.getScimportchannelinterfaces();
                TableUtil.setTable (ds.getTableObject("Scimportchannelinterface"), portchannels);

                // get management interface and physical interface
                Set mgmtifs = theVc.getScimmanagementinterfaces();
                TableUtil.setTable (ds.getTableObject("Scimmanagementinterface"), mgmtifs);
                Set phyifs = theVc.getScimphysicalinterfaces();
                TableUtil.setTable (ds.getTableObject("Scimphysicalinterface"), phyifs);
            }

            // get vlan table
            Set vlans = theVc.getTrinityvlans();
            dao.debug("Load trinityvlan table, size="+vlans.size());
            // The vlan rows are filled first, and the five inner tables below are then filled from
            // the same vlans set into this same table object.
            DataTable vlanTab = ds.getTableObject("Trinityvlan");
            TableUtil.setTable (vlanTab, vlans);

            // inner tables: acl, policylist, arpiplist, natpoollist, dhcprelayserver
            TableUtil.setInnerTable (vlanTab, vlans, "Accessgroup", "Accessgroups");
            TableUtil.setInnerTable (vlanTab, vlans, "Servicepolicy", "Servicepolicies");
            TableUtil.setInnerTable (vlanTab, vlans, "Arpipaddress", "Arpipaddress");
            TableUtil.setInnerTable (vlanTab, vlans, "Natpool", "Natpools");
            TableUtil.setInnerTable (vlanTab, vlans, "Dhcprelayserver", "Dhcprelayservers");

            // get bvi list
            TableUtil.setTable (ds.getTableObject("Trinitybvi"), theVc.getTrinitybvis());

            // get static route
            TableUtil.setTable (ds.getTableObject("StaticRoute"), theVc.getStaticRoutes());

            Set syslogs = theVc.getSyslogs();
            // Syslog is treated as one record per context. It is loaded only when exactly one
            // exists, so a set of zero or of two or more leaves the Syslog table untouched.
            if (syslogs.size() == 1) {
                dao.debug("Load syslog table.");
                Syslog syslog = (Syslog) syslogs.iterator().next();
                DataTable syslogTab = ds.getTableObject("Syslog");
                // The single record goes under the fixed row id "syslog". Its three inner tables
                // are then read from that row.
                TableUtil.setTableRow (syslogTab, "syslog", syslog);
                TableUtil.setTable (TableUtil.getInnerTable(syslogTab, "syslog", "Loghost"), syslog.getLoghosts());
                TableUtil.setTable (TableUtil.getInnerTable(syslogTab, "syslog", "Logmessage"), syslog.getLogmessages());
                TableUtil.setTable (TableUtil.getInnerTable(syslogTab, "syslog", "Logratelimit"), syslog.getLogratelimits());
            }

            Set ipdhcps = theVc.getIpdhcps();
            // Same single-record rule as syslog, under row id "ipdhcp". The relay servers are
            // written as a vector column from the whole one-element set.
            if (ipdhcps.size() == 1) {
                dao.debug("Load ipdhcp table.");
                Ipdhcp ipdhcp = (Ipdhcp) ipdhcps.iterator().next();
                DataTable ipdhcpTab = ds.getTableObject("Ipdhcp");
                TableUtil.setTableRow (ipdhcpTab, "ipdhcp", ipdhcp);
                TableUtil.setVectorColumn (ipdhcpTab, ipdhcps, "IpdhcpServers");
            }

            Set snmpSettings = theVc.getSnmpsettings();
            // Same single-record rule, under row id "snmp". The four SNMP sub-collections become
            // inner tables of that row.
            if (snmpSettings.size() == 1) {
                dao.debug("Load snmp table.");
                Snmpsettings snmp = (Snmpsettings) snmpSettings.iterator().next();
                DataTable snmpTab = ds.getTableObject("Snmpsettings");
                TableUtil.setTableRow (snmpTab, "snmp", snmp);
                TableUtil.setTable (TableUtil.getInnerTable(snmpTab, "snmp", "Snmpcommunity"), snmp.getSnmpcommunities());
                TableUtil.setTable (TableUtil.getInnerTable(snmpTab, "snmp", "Snmpuser"), snmp.getSnmpusers());
                TableUtil.setTable (TableUtil.getInnerTable(snmpTab, "snmp", "Snmphost"), snmp.getSnmphosts());
                TableUtil.setTable (TableUtil.getInnerTable(snmpTab, "snmp", "Snmpnotification"), snmp.getSnmpnotifications());
            }

            // global policy
            TableUtil.setTable (ds.getTableObject("Globalservicepolicy"), theVc.getGlobalservicepolicies());

            // Failover interface, peer and group are loaded only for Admin. Track objects, auto
            // sync and optimization below are loaded for every context.
            if (isAdminVC(theVc.getVcname())) {
                // Failover interface
                TableUtil.setTable (ds.getTableObject("Ftinterface"), theVc.getFtinterfaces());

                // Failover peer
                TableUtil.setTable (ds.getTableObject("Ftpeer"), theVc.getFtpeers());

                // Failover group
                TableUtil.setTable (ds.getTableObject("Ftgroup"), theVc.getFtgroups());
            }

            // Failover track host
            Set fttrackhostset = theVc.getFttrackhosts();
            DataTable fttrackhostTab = ds.getTableObject("Fttrackhost");
            TableUtil.setTable(fttrackhostTab, fttrackhostset);
            // The null check guards only the probe loop. The track host rows were already set from
            // the same set one line earlier.
            if ((fttrackhostset != null) && fttrackhostset.size() > 0){

                for (Object rhObj : fttrackhostset) {
                    Fttrackhost th = (Fttrackhost) rhObj;

                    if (th.getFttrackhostprobes() != null){
                        for (Object probeObj : th.getFttrackhostprobes()) {
                            Fttrackhostprobe probe = (Fttrackhostprobe) probeObj;
                            String colProbe = "Trackhostprobe";
                            // Peer probes and host probes are stored in the same class and are
                            // told apart only by the ispeer flag. Each goes into the Peerprobe or
                            // the Trackhostprobe inner table of its track host row, keyed by the
                            // track object name.
                            if (probe.isIspeer()){
                                colProbe = "Peerprobe";
                            }
                            DataTable probeTable = TableUtil.getInnerTable(fttrackhostTab, th.getTrackobjectname(),colProbe);
                            TableUtil.setTable(probeTable, probe);
                        }
                    }
                }

            }
            // Failover track hsrp
            Set fttrackhsrpset = theVc.getFttrackhsrps();
            TableUtil.setTable(ds.getTableObject("Fttrackhsrp"), fttrackhsrpset);

            // Failover track interface
            TableUtil.setTable (ds.getTableObject("Fttrackinterface"), theVc.getFttrackinterfaces());

            // Failover auto sync
            TableUtil.setTable (ds.getTableObject("Ftautosync"), theVc.getFtautosyncs());

            // optimization
            TableUtil.setTable (ds.getTableObject("Optimization"), theVc.getOptimizations());

            /*----- scim object set up ----------*/
            TableUtil.setTable (ds.getTableObject("RBACRole"), theVc.getScimroles());
            // Rules of each role become an inner Rule table under that role's row, after the role
            // rows themselves are set.
            TableUtil.setInnerTable (ds.getTableObject("RBACRole"),
                                    theVc.getScimroles(), "Rule", "Scimrules");

            TableUtil.setTable (ds.getTableObject("RBACDomain"), theVc.getScimdomains());
            for (Object dom : theVc.getScimdomains()) {
                Set domObjs = ((Scimdomain)dom).getScimdomainobjects();
                // Handle All in the domain
                if (domObjs.size()==1 &&
                        "all".equals(
                        ((Scimdomainobject)domObjs.iterator().next()).getObjecttype())) {
                    // A domain whose only object has type "all" is shown as allObjects "true" on
                    // its row. continue then skips the Domainobject inner table, so "all" never
                    // appears as a listed object.
                    ds.getTableObject("RBACDomain").setRowColumn(((Scimdomain)dom).getDomainname(),
                            "allObjects", "true");
                    continue;
                }
                // Treated as the string[] domain object set
                TableUtil.setTable (TableUtil.getInnerTable(ds.getTableObject(
                        "RBACDomain"), ((Scimdomain)dom).getDomainname(),
                        "Domainobject"), domObjs);
            }

            TableUtil.setTable (ds.getTableObject("RBACUser"), theVc.getScimusers());
            // Each user's domain mappings are written as the Scimuserdomainmaps vector column of
            // that user's row.
            TableUtil.setVectorColumn(ds.getTableObject("RBACUser"), theVc.getScimusers(), "Scimuserdomainmaps");

            dao.debug ("Done loading FT auto sync");
            dao.commitTransaction();
        } catch (Exception ex) {
            // Any failure is logged, the transaction is rolled back and the same exception is
            // rethrown, so the DataSet may be left partly filled.
            dao.warning("Error in loading VC data: "+ex.getMessage());
            dao.abortTransaction();
            throw ex;
        }
    }

    /**
     * Returns the id of the new or reused object, or null when the table has no mapper. Extra
     * field values gathered in fkeyRefs are handed to both the mapper and
     * PojoReflector.createPojo.
     */
    protected static Long createData (RmoDao dao, Virtualcontext vcId, ConfigTableEntry rowData, ConfigEvent.Request req) throws Exception
    {
        HashMap<String, Object> fkeyRefs = new HashMap<String, Object>();
        String tableName = rowData.getTableName();
        PojoMapper mapper = rmoTableMap.get(tableName);
        if (mapper == null) {
            return null;
        }
        // Virtualcontext, Resourceclass and License hang off the blade module. Every other table
        // hangs off the context passed in.
        if (!"Virtualcontext".equals(tableName) &&
                !"Resourceclass".equals(tableName) &&
                !"License".equals(tableName)) {

            // for top most virtualcontext table, bladeid will be used for BladePlatform
            // for regular VC device, vcId can be used to discover the corresponding VC pojo
            if (tableName.equals("Ftautosync") && (vcId.getFtautosyncs().size()>0)) {
                // on a context, where ft auto sync is already defined and there can be only one,
                // return its primary key on create so the changes can be taken in
                return PojoReflector.getPojoId (vcId.getFtautosyncs().iterator().next());
            }
            // Syslog, Ipdhcp and Snmpsettings, like Ftautosync above and Optimization below, are
            // kept to one per context. If one already exists, its id is returned and no second
            // object is built.
            if (tableName.equals("Syslog") && (vcId.getSyslogs().size()>0)) {
                return PojoReflector.getPojoId (vcId.getSyslogs().iterator().next());
            }
            if (tableName.equals("Ipdhcp") && (vcId.getIpdhcps().size()>0)) {
                return PojoReflector.getPojoId (vcId.getIpdhcps().iterator().next());
            }
            if (tableName.equals("Snmpsettings") && (vcId.getSnmpsettings().size()>0)) {
                return PojoReflector.getPojoId (vcId.getSnmpsettings().iterator().next());
            }
            if (tableName.equals("Optimization") && (vcId.getOptimizations().size()>0)) {
                return PojoReflector.getPojoId (vcId.getOptimizations().iterator().next());
            }
            if (tableName.equals("RBACDomain")) {
                String allObjs = (String) ConfigEntryUtil.getColumnValue(rowData, "allObjects");
                // With allObjects "true", the new domain gets a one-element set holding a single
                // object of type "all", the same form that loadAdminVCData turns back into
                // allObjects.
                if ("true".equals(allObjs)) {
                    dao.info("Going to add domain all.");
                    Set set = new HashSet<Scimdomainobject>();
                    Scimdomainobject scimAllObj = new Scimdomainobject();
                    scimAllObj.setObjecttype("all");
                    set.add (scimAllObj);
                    fkeyRefs.put ("Scimdomainobjects", set);
                }
            }
            else if (tableName.equals("Fttrackhost%Peerprobe") || tableName.equals("Fttrackhost%Trackhostprobe")) {
                // The flag comes from the table-name suffix as a string: "Fttrackhost%Peerprobe"
                // gives "true" and "Fttrackhost%Trackhostprobe" gives "false".
                fkeyRefs.put("Ispeer", ""+tableName.endsWith("Peerprobe"));
            }

            mapper.createData (dao, req, rowData, vcId, fkeyRefs);
            // cross table reference
            if (tableName.equals("Globalservicepolicy") ||
                    tableName.equals("Trinityvlan%Servicepolicy")) {
                // Globalservicepolicy.Policymapid
                // or
                // Trinityvlan%Servicepolicy.Policymapid
                String pmName = (String) ConfigEntryUtil.getColumnValue(rowData, "Policymapid");
                // The policy map is found by this context's id plus the name in the Policymapid
                // column. The object itself is put into fkeyRefs, so createPojo links the row to
                // it rather than to the name.
                fkeyRefs.put("Policymapid", getPolicymap(dao,vcId.getId(),pmName));
            }
            else if (tableName.equals("Trinityvlan%Accessgroup")) {
                // Trinityvlan%Accessgroup.Aclid
                String aclid = (String) ConfigEntryUtil.getColumnValue(rowData, "Aclid");
                // Same lookup pattern for access lists: the Aclid column's name is matched within
                // this context.
                fkeyRefs.put("Aclid", getAclid(dao, vcId.getId(), aclid));
            }
        } else {
            // the owning Servicemodule is the parent here
            mapper.createData (dao, req, rowData, vcId.getBladeid(), fkeyRefs);
        }

        // Runs after every fkeyRefs entry is in place, the cross-table references included, so all
        // of them reach the new object.
        Object pojo = PojoReflector.createPojo(mapper.getClassName(), rowData, fkeyRefs);
        // The object is saved in the session from openSession. Committing is left to the caller,
        // as this method opens no transaction.
        dao.openSession().saveOrUpdate(pojo);
        return PojoReflector.getPojoId(pojo);
    }

    /**
     * Returns false for an unmapped table and true after a save. It throws when the row has no
     * database key or the keyed object is gone.
     */
    protected static boolean updateData (RmoDao dao, ConfigTableEntry rowData, ConfigEvent.Request req) throws Exception
    {
        HashMap<String, Object> fkeyRefs = new HashMap<String, Object>();
        String tableName = rowData.getTableName();
        PojoMapper mapper = rmoTableMap.get(tableName);
        if (mapper == null) {
            return false;
        }
        if (rowData.getDbKey() == null) {
            throw new Exception ("updateData: missing dbKey for "+ rowData.getTableName() + " at " + rowData.getRowId());
        }

        // Setting a domain's allObjects, or clearing it on a domain that held only the "all"
        // object, drops every existing domain object and marks the row for reload. The single
        // "all" object is recreated only when allObjects is "true".
        // Otherwise the domain is left empty until new objects arrive.
        if (tableName.equals("RBACDomain")) {
            String allObjs = (String) ConfigEntryUtil.getColumnValue(rowData, "allObjects");
            Long domKey = rowData.getDbKey();
            if (domKey != null) {
                Scimdomain dom = (Scimdomain) dao.openSession().get(Scimdomain.class, domKey);
                Set domObjs = (dom != null) ? dom.getScimdomainobjects() : null;
                boolean hasObjs = domObjs != null && domObjs.size() > 0;
                // wasAll is true only when the stored domain holds exactly one object of type
                // "all", matching how loadAdminVCData detects the "all" form.
                boolean wasAll = hasObjs && domObjs.size() == 1 &&
                        "all".equals(((Scimdomainobject)domObjs.iterator().next()).getObjecttype());
                if (dom != null && ("true".equals(allObjs) || wasAll)) {
                    dao.info("Going to add domain all, remove all existing objects.");
                    if (hasObjs) {
                        // The old domain objects are removed in the session before the new "all"
                        // set is passed on, so the domain does not keep both.
                        PojoUtil.deleteSet(dao.openSession(), domObjs);
                    }
                    // Flags the row for reload because its stored domain objects changed here
                    // beyond what the row itself carries.
                    rowData.setNeedReload(true);
                    if ("true".equals(allObjs)) {
                        Set set = new HashSet<Scimdomainobject>();
                        Scimdomainobject scimAllObj = new Scimdomainobject();
                        scimAllObj.setObjecttype("all");
                        set.add (scimAllObj);
                        fkeyRefs.put ("Scimdomainobjects", set);
                    }
                }
            }
        }

        // The mapper runs first. The object is then fetched by its mapped class name and the row
        // key, and PojoReflector applies the row's values and any fkeyRefs to it.
        mapper.updateData (dao, req, rowData, fkeyRefs);
        Object pojo = dao.openSession().get(mapper.getClassName(), rowData.getDbKey());
        if (pojo != null) {
            PojoReflector.updatePojo(pojo, rowData, fkeyRefs);
            dao.openSession().saveOrUpdate(pojo);
            return true;
        } else {
            throw new Exception ("Cannot find pojo for update, table="+tableName+", dbkey="+rowData.getDbKey());
        }
    }

    /**
     * Returns false only for unmapped tables. A row without a key, or whose object is already
     * gone, still returns true after the mapper runs.
     */
    protected static boolean deleteData (RmoDao dao, ConfigTableEntry rowData, ConfigEvent.Request req) throws Exception
    {
        String tableName = rowData.getTableName();
        PojoMapper mapper = rmoTableMap.get(tableName);
        if (mapper == null) {
            return false;
        }
        // Syslog, Ipdhcp and Snmpsettings rows can't be removed. They are the one-per-context
        // records that createData reuses rather than duplicates.
        if (tableName.equals("Syslog")) {
            throw new Exception("Syslog table deletion is not allowed.");
        }
        if (tableName.equals("Ipdhcp")) {
            throw new Exception("Ipdhcp table deletion is not allowed.");
        }
        if (tableName.equals("Snmpsettings")) {
            throw new Exception("Snmpsettings table deletion is not allowed.");
        }

        mapper.deleteData (dao, req, rowData);
        // A missing key only logs a warning, and a key with no stored object is skipped silently,
        // so deleting twice does not fail.
        if (rowData.getDbKey() != null) {
            Object pojo = dao.openSession().get(mapper.getClassName(), rowData.getDbKey());
            if (pojo != null) {
                dao.openSession().delete(pojo);
            }
        } else {
            dao.warning("deleteData: missing dbKey for "+ rowData.getTableName());
        }

        return true;
    }

    /**
     * Deletes one context in its own transaction. A context already gone is treated as done, and
     * the empty transaction is committed.
     */
    protected static void deleteAdminVCData (RmoDao dao, Long vcDbKey) throws Exception
    {
        Session session = null;
        try {
            session = dao.openSession();
            dao.beginTransaction();
            Virtualcontext theVc = (Virtualcontext) session.get(Virtualcontext.class, vcDbKey);
            if (theVc == null) {
                dao.info("Delete VC: the instance is already removed: " + vcDbKey);
                dao.commitTransaction();
                return;
            }
            dao.info("Delete VC " + theVc.getVcname() + " with id=" + vcDbKey);

            session.delete(theVc);
            // Resource classes belong to the module, so they are removed only along with the Admin
            // context. The flush pushes both deletes out before the commit.
            if (isAdminVC(theVc.getVcname())) {
                dao.info("Delete Admin VC resource classes.");
                // Get resource classes, handle Servicemodule object
                Servicemodule module = theVc.getBladeid();
                PojoUtil.deleteSet (session, module.getResourceclass());

                session.flush();
            }
            dao.commitTransaction();
        } catch (Exception ex) {
            // On failure the error is logged, the DAO is closed and the exception is rethrown to
            // the caller.
            dao.warning("Error in deleting VC data: "+ex.getMessage());
            dao.close();
            throw ex;
        }
    }

    // load a virtual context row and its vlan column
    private static void setVc (DataSet ds, Virtualcontext vc) throws Exception
    {
        // The context name is the row id. The Vcvlans column is then set on that same row, after
        // setTable has placed the context.
        String vcName = vc.getVcname();
        DataTable vcTab = ds.getTableObject("Virtualcontext");
        TableUtil.setTable (vcTab, vc);

        // more properties
        vcTab.setRowColumn(vcName, "Vcvlans", PojoUtil.vlanSetToString(vc.getVcvlans()));
    }

    /**
     * Fills the resource class rows, then one Resourceproperty inner table per class, keyed by the
     * class name. An empty set leaves only the outer table set.
     */
    private static void setRcTable (DataSet ds, Set rclasses) throws Exception
    {
        DataTable rcTab = ds.getTableObject("Resourceclass");
        TableUtil.setTable (rcTab, rclasses);
        Iterator itr = rclasses.iterator();
        while (itr.hasNext()) {
            Resourceclass rc1 = (Resourceclass) itr.next();
            String rcName = rc1.getResourceclassname();
            TableUtil.setTable (TableUtil.getInnerTable(rcTab, rcName, "Resourceproperty"), rc1.getResourceproperties());
        }
    }

    // cross table POJO reference
    private static Policymap getPolicymap(RmoDao dao, Long vcId, String pmName) throws DataAccessException{
        // HQL with two positional parameters, the context id as a long and the map name as a
        // string. Both the context and the name must match.
        return (Policymap) dao.getUniqueObject("from Policymap as pm where pm.Virtualcontextid = ? and pm.Name = ?",
            new Object[]{vcId, pmName}, new Type[]{new LongType(), new StringType()});
    }

    private static Accesslist getAclid(RmoDao dao, Long vcId, String aclid) throws DataAccessException{
        // Same pattern for access lists, matched on the Vcid and Aclname fields.
        return (Accesslist) dao.getUniqueObject("from Accesslist as acl where acl.Vcid = ? and acl.Aclname = ?",
            new Object[]{vcId, aclid}, new Type[]{new LongType(), new StringType()});
    }

    /**
     * Matching ignores case, so "admin" and "ADMIN" both count, and a null name gives false.
     */
    public static boolean isAdminVC(String vcName) {
        return "Admin".equalsIgnoreCase(vcName);
    }

    // RM table map
    static HashMap<String, PojoMapper> rmoTableMap = new HashMap<String, PojoMapper>();

    static {
        // The context table uses its own mapper type, with Bladeid as parent field and a
        // Resourceclass reference through Resourceid.
        rmoTableMap.put("Virtualcontext", new VcPojoMapper(
                new String[]{"Virtualcontext"}, Virtualcontext.class, "Bladeid",
                new String[]{"Resourceclass"}, new String[]{"Resourceid"}
        ));

        rmoTableMap.put("Resourceclass", new PojoMapper(new String[]{"Resourceclass"}, Resourceclass.class, "Bladeid", null, null));

        rmoTableMap.put(PojoMapper.makeFullName("Resourceclass", "Resourceproperty"),
                    new PojoMapper(new String[]{"Resourceclass", "Resourceproperty"}, Resourceproperty.class,"Resourceclassid", null, null));

        rmoTableMap.put("StaticRoute", new PojoMapper(new String[]{"StaticRoute"}, StaticRoute.class, "Deviceid", null, null));

        rmoTableMap.put("License", new PojoMapper(new String[]{"License"}, License.class, "Bladeid", null, null));

        rmoTableMap.put("Scimportchannelinterface", new PojoMapper(new String[]{"Scimportchannelinterface"}, Scimportchannelinterface.class, "Vcid", null, null));

        rmoTableMap.put("Scimmanagementinterface", new PojoMapper(new String[]{"Scimmanagementinterface"}, Scimmanagementinterface.class, "Vcid", null, null));
        rmoTableMap.put("Scimphysicalinterface", new PojoMapper(new String[]{"Scimphysicalinterface"}, Scimphysicalinterface.class, "Vcid", null, null));
        rmoTableMap.put("Trinityvlan", new PojoMapper(new String[]{"Trinityvlan"}, Trinityvlan.class, "Vc", null, null));
        rmoTableMap.put("Trinitybvi", new PojoMapper(new String[]{"Trinitybvi"}, Trinitybvi.class, "Vc", null, null));
        rmoTableMap.put("Globalservicepolicy", new PojoMapper(new String[]{"Globalservicepolicy"}, Globalservicepolicy.class, "Virtualcontextid", null, null));

        // These two arrays are matched by index: vlanSubTables[i] is stored as vlanSubClasses[i].
        // Reordering one without the other maps a table to the wrong class.
        String [] vlanSubTables = {"Arpipaddress", "Accessgroup", "Servicepolicy", "Natpool", "Dhcprelayserver"};
        Class [] vlanSubClasses = {Arpipaddress.class, Accessgroup.class, Servicepolicy.class, Natpool.class, Dhcprelayserver.class};
        for (int i=0; i<vlanSubTables.length; i++) {
            rmoTableMap.put (PojoMapper.makeFullName("Trinityvlan", vlanSubTables[i]),
                    new PojoMapper(new String[]{"Trinityvlan", vlanSubTables[i]}, vlanSubClasses[i], "Trinityvlanid", null, null));
        }

        rmoTableMap.put("Syslog", new PojoMapper(new String[]{"Syslog"}, Syslog.class, "Vcid", null, null));
        String [] syslogSubTables = {"Loghost",  "Logmessage", "Logratelimit"};
        Class [] syslogSubClasses = {Loghost.class, Logmessage.class, Logratelimit.class};
        for (int i=0; i<syslogSubTables.length; i++) {
            rmoTableMap.put (PojoMapper.makeFullName("Syslog", syslogSubTables[i]),
                new PojoMapper(new String[]{"Syslog", syslogSubTables[i]}, syslogSubClasses[i], "Syslogid", null, null));
        }

        rmoTableMap.put("Ipdhcp", new PojoMapper(new String[]{"Ipdhcp"}, Ipdhcp.class, "Vcid", null, null));
        // Relay servers are kept as a vector column of the Ipdhcp row, not as a separate table,
        // matching setVectorColumn in loadAdminVCData.
        rmoTableMap.get("Ipdhcp").setVectorColumn(new String[]{"IpdhcpServers"},
                new Class[]{IpdhcpServer.class}, new String[]{"Relayserver"}, null);

        rmoTableMap.put("Snmpsettings", new PojoMapper(new String[]{"Snmpsettings"}, Snmpsettings.class, "Vcid", null, null));
        String [] snmpSubTables = {"Snmpcommunity", "Snmphost", "Snmpnotification", "Snmpuser"};
        Class [] snmpSubClasses = {Snmpcommunity.class, Snmphost.class, Snmpnotification.class, Snmpuser.class};
        for (int i=0; i<snmpSubTables.length; i++) {
            rmoTableMap.put (PojoMapper.makeFullName("Snmpsettings", snmpSubTables[i]),
                new PojoMapper(new String[]{"Snmpsettings", snmpSubTables[i]}, snmpSubClasses[i], "Snmpid", null, null));
        }

        rmoTableMap.put("Optimization", new PojoMapper(new String[]{"Optimization"}, Optimization.class, "Vcid", null, null));

        // Failover tables
        String [] ftTables = {"Ftpeer", "Ftgroup", "Ftinterface", "Fttrackhost",
        							"Fttrackinterface", "Fttrackhsrp", "Ftautosync"};
        Class [] ftClasses = {Ftpeer.class, Ftgroup.class, Ftinterface.class, Fttrackhost.class,
        		Fttrackinterface.class, Fttrackhsrp.class, Ftautosync.class};
        for (int i=0; i<ftTables.length; i++) {
            rmoTableMap.put(ftTables[i], new PojoMapper(new String[]{ftTables[i]}, ftClasses[i], "Vcid", null, null));
        }
        // references between failover tables
        rmoTableMap.get("Ftpeer").setForeignRef(new String[]{"Ftinterface"}, new String[]{"Ftinterfaceid"});
        rmoTableMap.get("Ftgroup").setForeignRef(new String[]{"Ftpeer"}, new String[]{"Ftpeerid"});

        // Both probe tables map to Fttrackhostprobe with the Trackid parent. Only the Ispeer value
        // set in createData keeps them apart.
        rmoTableMap.put(PojoMapper.makeFullName("Fttrackhost", "Trackhostprobe"),
                new PojoMapper(new String[]{"Fttrackhost", "Trackhostprobe"}, Fttrackhostprobe.class, "Trackid", null, null));
        rmoTableMap.put(PojoMapper.makeFullName("Fttrackhost", "Peerprobe"),
                new PojoMapper(new String[]{"Fttrackhost", "Peerprobe"}, Fttrackhostprobe.class, "Trackid", null, null));

        /*----------Handling new SCIM entries ---------------*/
        String [] scimTables = {"RBACRole", "RBACDomain", "RBACUser"};
        Class [] scimClasses = {Scimrole.class, Scimdomain.class, Scimuser.class};

        for (int i=0; i<scimTables.length; i++) {
            rmoTableMap.put(scimTables[i], new PojoMapper(new String[]{scimTables[i]}, scimClasses[i], "Vcid", null, null));
        }

        rmoTableMap.put(PojoMapper.makeFullName("RBACRole", "Rule"), new PojoMapper(new String[]{"RBACRole",
                        "Rule"}, Scimrule.class, "Roleid", null, null));
        rmoTableMap.put(PojoMapper.makeFullName("RBACDomain", "Domainobject"), new PojoMapper(new String[]{"RBACDomain",
                        "Domainobject"}, Scimdomainobject.class, "Domainid", null, null));
        // A user refers to a role through Roleid. Its domain list is a vector column whose entries
        // refer to RBACDomain rows through Domainid.
        rmoTableMap.get("RBACUser").setForeignRef(new String[]{"RBACRole"}, new String[]{"Roleid"});
        rmoTableMap.get("RBACUser").setVectorColumn("Scimuserdomainmaps", Scimuserdomainmap.class, "Domainid", "RBACDomain");
    }

    /**
     * Command-line check of the load path: expects exactly one argument, the context's primary
     * key, and prints the filled DataSet.
     */
    public static void main (String [] args)
    {
        if (args.length != 1) {
            System.out.println ("LoadVc <vc-primary-key>");
            System.exit(1);
        }

        try {
            // Hibernate must be set up from hibernate.cfg.xml before any DAO is taken from
            // PsManager.
            DbManager.init("hibernate.cfg.xml", false);
            // Starts from the default DataSet built from RMOAdminVC's metadata, so the table names
            // used by the load exist in it.
            DataSet ds = MetaDataHelper.getClassDataSet (RMOAdminVC.class.getName());
            System.out.println ("Default DataSet "+ds);

            RmoDao dao = PsManager.getRmoDao();
            // A non-numeric argument makes Long.valueOf throw NumberFormatException, which is
            // caught below and printed like any other error.
            loadAdminVCData (dao, ds, Long.valueOf(args[0]));
            System.out.println ("AdminVC config = \n"+ds.toString());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
