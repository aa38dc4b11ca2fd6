/*
 * Builds the rows of in-memory index tables (DataTable) from stored RMO entries and the domain
 * objects linked to them, with one query method per kind of table. The generic query reads the
 * attribute rows of the RMO classes that getCnList returns. It opens one row per RMO node id and
 * copies only the attributes that init registered in classMap. It then adds columns to
 * virtual-context, template, device or user rows from domain objects found by element id. The
 * realserver, virtualserver, probe and service-module queries instead walk virtual contexts,
 * RMOCSS and RMOCSM entries and chassis through the Hibernate session, building row ids by joining
 * key parts with '#'; each query method opens its own DAO, closes it in finally and wraps
 * DataAccessException and HibernateException in IndexException.
 */
package com.cisco.nm.dcm.rmo.server.services.index;

import com.cisco.nm.dcm.cs.framework.ns.NsUtil;
import com.cisco.nm.dcm.cs.framework.persist.DataAccessException;
import com.cisco.nm.dcm.cs.framework.persist.PsManager;
import com.cisco.nm.dcm.cs.framework.persist.dao.RmoDao;
import com.cisco.nm.dcm.cs.framework.persist.rmo.GenericAttrsPO;
import com.cisco.nm.dcm.cs.framework.persist.rmo.GenericCellsPO;
import com.cisco.nm.dcm.cs.framework.persist.rmo.RmoEntryPO;
import com.cisco.nm.dcm.cs.framework.util.model.MgmtTreeUtil;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.StackTrace;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;
import com.cisco.nm.dcm.domain.Basene;
import com.cisco.nm.dcm.domain.Cat6kiosdevice;
import com.cisco.nm.dcm.domain.Classmap;
import com.cisco.nm.dcm.domain.Contentrule;
import com.cisco.nm.dcm.domain.Contentservice;
import com.cisco.nm.dcm.domain.Csmrserver;
import com.cisco.nm.dcm.domain.Csmvserver;
import com.cisco.nm.dcm.domain.Ftautosync;
import com.cisco.nm.dcm.domain.Globalrealserver;
import com.cisco.nm.dcm.domain.Globalservicepolicy;
import com.cisco.nm.dcm.domain.L3L4ClassificationAction;
import com.cisco.nm.dcm.domain.L3L4ClassificationClassmap;
import com.cisco.nm.dcm.domain.L3L4ClassificationMatchcondition;
import com.cisco.nm.dcm.domain.L3L4MgmtTrafficClassificationPolicymap;
import com.cisco.nm.dcm.domain.L7ServerLoadBalancingAction;
import com.cisco.nm.dcm.domain.L7ServerLoadBalancingPolicymap;
import com.cisco.nm.dcm.domain.Policymap;
import com.cisco.nm.dcm.domain.Policyrule;
import com.cisco.nm.dcm.domain.Probe;
import com.cisco.nm.dcm.domain.Realserver;
import com.cisco.nm.dcm.domain.Serverfarm;
import com.cisco.nm.dcm.domain.ServerfarmProbe;
import com.cisco.nm.dcm.domain.Service;
import com.cisco.nm.dcm.domain.Servicemodule;
import com.cisco.nm.dcm.domain.Servicepolicy;
import com.cisco.nm.dcm.domain.Trinitybvi;
import com.cisco.nm.dcm.domain.Trinityvlan;
import com.cisco.nm.dcm.domain.Virtualcontext;
import com.cisco.nm.dcm.domain.Vserversf;
import com.cisco.nm.dcm.rmo.device.RMOCat6kChassis;
import com.cisco.nm.dcm.rmo.device.csm.RMOCSM;
import com.cisco.nm.dcm.rmo.device.css.RMOCSS;
import com.cisco.nm.dcm.rmo.device.scimitar.RMOScimitar;
import com.cisco.nm.dcm.rmo.server.admin.RMOUser;
import com.cisco.nm.dcm.rmo.server.persist.PojoReflector;
import com.cisco.nm.dcm.rmo.server.persist.PojoUtil;
import com.cisco.nm.dcm.rmo.server.virtualcontext.RMOAdminVC;
import com.cisco.nm.dcm.rmo.server.virtualcontext.util.PortUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.hibernate.HibernateException;
import org.hibernate.Session;

/**
 * All state lives in static fields and all entry points are static, so classMap and the
 * action-type strings are shared by every caller in the process.
 */
public class IndexQuery implements IndexConstants {
    
    /**
     * This method is to prepare the IndexTable rows for each RMO based on the input class name.
     */
    public static void query(String cn, DataTable tab) throws IndexException {
        // Each call gets its own DAO, and the finally block closes it whether the transaction
        // commits or an exception leaves the method.
        RmoDao dao = PsManager.getRmoDao();
        try {
            // The HQL below selects the attribute rows of every RMO whose class name is in the
            // quoted list from getCnList, so for the VC table the RMOAdminVC attributes arrive
            // along with the VC ones, and for the device table the RMOScimitar and RMOCSS ones do
            // too.
            dao.beginTransaction();
            // Retrieve the attributes for each RMO
            List<GenericAttrsPO> attrList = dao.getTableEntries(
                    "from GenericAttrsPO as attrs where attrs.Rmoid in " +
                    "(select rmo.Id from RmoEntryPO as rmo join rmo.CnFk as cl where cl.Cn in (" + getCnList(cn) + "))", null);
            Iterator<GenericAttrsPO> itr = attrList.iterator();
            // prevId holds the RMO id of the previous attribute, so row setup runs when the id
            // changes; if attributes of one RMO come one after another this happens once per RMO,
            // and if they are interleaved the getRow check below still keeps createRow from
            // running twice for the same node.
            Long prevId = null;
            String nodeId = null;
            // elemIdMap maps the element id of each newly created row's RMO (the key used to load
            // its domain object) to its node id, and it is the input of setVcData, setDeviceData
            // and setUserGroup after the loop; an RMO with a null element id still gets a row but
            // no entry here.
            HashMap<Long, String> elemIdMap = new HashMap<Long, String>();
            while (itr.hasNext()) {
                GenericAttrsPO attr = itr.next();
                try {
                    // nodeId is worked out again for every attribute, not only for a new RMO, so
                    // the setRowColumn below always writes into the row of the current attribute's
                    // RMO.
                    nodeId = NsUtil.getNodeId(attr.getRmoid().getId());
                    if (prevId == null || !prevId.equals(attr.getRmoid().getId())) {
                        // Create table row for a new RMO
                        if (tab.getRow(nodeId) == null) {
                            tab.createRow(nodeId);
                            // initIndexRow blanks the new row and, for the VC and template tables,
                            // fills columns derived from the node id path before any attribute
                            // value is written.
                            initIndexRow(cn, tab, nodeId);
                            Long elemId = attr.getRmoid().getElemid();
                            if (elemId != null) {
                                elemIdMap.put(elemId, nodeId);
                            }
                        }
                        prevId = attr.getRmoid().getId();
                    }
                    // Only attribute names that init registered for cn are copied, and any other
                    // attribute is dropped; if init was never called for cn the rows exist but
                    // carry no attribute columns.
                    if (isIndexColumn(cn, attr.getName())) {
                        tab.setRowColumn(nodeId, attr.getName(), attr.getValue());
                    }
                } catch (Exception ex) {
                    // A failure on one attribute, for example a node id that cannot be resolved,
                    // is logged and the loop goes on with the next attribute, so one bad RMO does
                    // not stop the table from being built.
                    IndexTableManager.getInstance().logActivity(ex.getMessage());
                }
            }
            // Extra columns are added only when at least one row was made. The template table goes
            // through the same path as the VC table because setVcData loads Virtualcontext objects
            // by element id for both.
            if ((IndexTableManager.VCTable.equals(cn) || IndexTableManager.TemplateTable.equals(cn)) && tab.size() > 0) {
                // For VirtualContext, we need to retrieve the data from the Virtualcontext table
                setVcData(dao, tab, elemIdMap);
            }
            else if (IndexTableManager.DeviceTable.equals(cn) && tab.size() > 0) {
                setDeviceData(dao, tab, elemIdMap);
            }
            else if (IndexTableManager.UserTable.equals(cn) && tab.size() > 0) {
                setUserGroup(dao, tab, elemIdMap);
            }
            // The commit comes after the enrichment helpers, so the domain objects and collections
            // they read are loaded within this same transaction and session.
            dao.commitTransaction();
        }
        catch (DataAccessException ex) {
            throw new IndexException("Error in accessing database.", ex);
        }
        catch (HibernateException ex) {
            throw new IndexException("Error in querying database.", ex);
        }
        finally {
            dao.close();
        }
    }
    
    /**
     * Maps element id to node id for every RMO in the VC class list, RMOAdminVC included, and
     * prints the query time to standard error. Entries with a null element id are skipped, and an
     * entry whose node id cannot be resolved is logged and left out. If two RMOs share an element
     * id, the one later in the list replaces the earlier one in the map.
     */
    public static HashMap<Long, String> getVcEntries(RmoDao dao) throws DataAccessException {
        long t1 = System.currentTimeMillis();
        List<RmoEntryPO> rmoList = dao.getTableEntries(
                "from RmoEntryPO as rmo where " +
                "rmo.CnFk in (select cl.Id from ClassNamePO as cl where cl.Cn in (" + getCnList(IndexTableManager.VCTable) + "))", null);
        System.err.println("Time for list all VC: " + (System.currentTimeMillis() - t1));
        
        HashMap<Long, String> vcMap = new HashMap<Long, String>();
        for (RmoEntryPO rmo : rmoList) {
            if (rmo.getElemid() == null) {
                continue;
            }
            try {
                vcMap.put(rmo.getElemid(), NsUtil.getNodeId(rmo.getId()));
            }
            catch (Exception xx) {
                IndexTableManager.getInstance().logActivity(xx.getMessage());
            }
        }
        return vcMap;
    }
    
    /**
     * This method is to prepare the IndexTable rows for Realserver.
     */
    public static void queryRealserver(DataTable tab) throws IndexException {
        RmoDao dao = PsManager.getRmoDao();
        try {
            // The method runs three separate transactions on the same DAO: virtual-context
            // serverfarms first, then RMOCSS services, then RMOCSM real servers, each committed
            // before the next begins.
            dao.beginTransaction();
            // Retrieve all VirtualContext RMOs in the system
            HashMap<Long, String> vcMap = getVcEntries(dao);
            for (Map.Entry<Long, String> e : vcMap.entrySet()) {
                // The element id is used as the primary key of the Virtualcontext; a missing
                // object or one without serverfarms adds no rows.
                Virtualcontext vc = (Virtualcontext)dao.openSession().get(Virtualcontext.class, e.getKey());
                if (vc == null || vc.getServerfarms().size() == 0) {
                    continue;
                }
                String vcRmoId = e.getValue();
                // Retrieve the Serverfarm(s) under the VirtualContext
                Iterator itr = vc.getServerfarms().iterator();
                while (itr.hasNext()) {
                    Serverfarm sf = (Serverfarm)itr.next();
                    String name = sf.getNaturalKey();
                    // Retrieve the Realserver(s) attached to the Serverfarm
                    Set<Realserver> rsList = sf.getRealservers();
                    for (Realserver rs : rsList) {
                        // Each Realserver points to a Globalrealserver that supplies the IP
                        // address, the server key used in the row id and the fallback values
                        // below.
                        Globalrealserver grs = rs.getGlobalrealsvrid();
                        // The row id joins VC node id, blade key, serverfarm key, global server
                        // key and port with '#'; for example node n1, blade b2, farm sf1, server
                        // rs1 and port 80 give n1#b2#sf1#rs1#80.
                        String rsRowId = vcRmoId + "#" + vc.getBladeid().getNaturalKey() + "#" + name + "#" +
                        	grs.getNaturalKey() + "#" + rs.getPort();
                        
                        try {
                            tab.createRow(rsRowId);
                            tab.initializeRow(rsRowId);
                            tab.setRowColumn(rsRowId, "Ipaddress", grs.getIpaddress());
                            tab.setRowColumn(rsRowId, "ConfiguredState", rs.getState());
                            // For each of Minconnections, Maxconnections and Weight, the value set
                            // on the serverfarm member wins when it is not null; otherwise the
                            // Globalrealserver value is used. Both are stored as strings.
                            if (rs.getMinconnections() != null) {
                                tab.setRowColumn(rsRowId, "Minconnections", rs.getMinconnections() + "");
                            } else {
                                tab.setRowColumn(rsRowId, "Minconnections", grs.getMinconnections() + "");
                            }
                            if (rs.getMaxconnections() != null) {
                                tab.setRowColumn(rsRowId, "Maxconnections", rs.getMaxconnections() + "");
                            } else {
                                tab.setRowColumn(rsRowId, "Maxconnections", grs.getMaxconnections() + "");
                            }
                            if (rs.getWeight() != null) {
                                tab.setRowColumn(rsRowId, "Weight", rs.getWeight() + "");
                            } else {
                                tab.setRowColumn(rsRowId, "Weight", grs.getWeight() + "");
                            }
                        }
                        catch (Exception ex) {
                            // An error on one row is printed to standard output and the remaining
                            // real servers are still processed.
                            System.out.println("RS query error: " + ex.getMessage());
                        }
                    }
                }
            }
            dao.commitTransaction();
            
            dao.beginTransaction();
            
            // RMOCSS devices are found by element id, and each Basene's services become rows of
            // this same table.
            HashMap<Long, String> cssMap = getCSSEntries(dao);
            for (Map.Entry<Long, String> e : cssMap.entrySet()) {
                Basene css = (Basene)dao.openSession().get(Basene.class, e.getKey());
                String cssRmoId = e.getValue();
                if (css == null) {
                    continue;
                }
                Iterator itr = css.getServices().iterator();
                while (itr.hasNext()) {
                    Service service = (Service)itr.next();
                    // The id keeps the five-part shape of the VC rows, with an empty second part
                    // and the service name in both the farm and server positions; for example node
                    // n1, service web and port 80 give n1##web#web#80.
                    String rsRowId = cssRmoId + "#" +
                    		"" + "#" +
                    		service.getServicename() + "#" +
                    		service.getServicename() + "#" +
                    		service.getPort();
                    try {
                        tab.createRow(rsRowId);
                        tab.initializeRow(rsRowId);
                        tab.setRowColumn(rsRowId, "Ipaddress", service.getIp());
                        // These services carry no state, connection limits or weight here, so
                        // those columns are set to empty strings so that every row has the same
                        // columns.
                        tab.setRowColumn(rsRowId, "ConfiguredState", "");
                        tab.setRowColumn(rsRowId, "Minconnections", "");
                        tab.setRowColumn(rsRowId, "Maxconnections", "");
                        tab.setRowColumn(rsRowId, "Weight", "");
                    }
                    catch (Exception ex) {
                        System.out.println("RS query error: " + ex.getMessage());
                    }
                }
            }
            dao.commitTransaction();
            
            dao.beginTransaction();
            
            // RMOCSM modules are loaded as Servicemodule objects by element id, and their
            // Csmrserver entries become rows.
            HashMap<Long, String> csmMap = getCSMEntries(dao);
            for (Map.Entry<Long, String> e : csmMap.entrySet()) {
                Servicemodule csm = (Servicemodule)dao.openSession().get(Servicemodule.class, e.getKey());
                String csmRmoId = e.getValue();
                if (csm == null) {
                    continue;
                }
                Iterator itr = csm.getCsmrservers().iterator();
                while (itr.hasNext()) {
                    Csmrserver rs = (Csmrserver)itr.next();
                    // Here the second part is the module slot number and the farm and real names
                    // come from the Csmrserver itself; for example node n1, slot 4, farm f, real r
                    // and port 80 give n1#4#f#r#80.
                    String rsRowId = csmRmoId + "#" +
                    		rs.getModule().getSlotnum().toString() + "#" +
                    		rs.getServerfarm() + "#" +
                    		rs.getRealname() + "#" +
                    		rs.getPort().toString();
                    try {
                        tab.createRow(rsRowId);
                        tab.initializeRow(rsRowId);
                        tab.setRowColumn(rsRowId, "Ipaddress", rs.getRealip());
                        // Type is filled only for these rows, not for the VC or RMOCSS real
                        // servers.
                        tab.setRowColumn(rsRowId, "Type", rs.getType().toString());
                        tab.setRowColumn(rsRowId, "ConfiguredState", "");
                        tab.setRowColumn(rsRowId, "Minconnections", "");
                        tab.setRowColumn(rsRowId, "Maxconnections", "");
                        tab.setRowColumn(rsRowId, "Weight", "");
                    }
                    catch (Exception ex) {
                        System.out.println("RS query error: " + ex.getMessage());
                    }
                }
            }
            dao.commitTransaction();
            
            
        }
        catch (DataAccessException ex) {
            throw new IndexException("Error in accessing database.", ex);
        }
        catch (HibernateException ex) {
            throw new IndexException("Error in querying database.", ex);
        }
        finally {
            dao.close();
        }
    }
    
    /**
     * This method is to prepare the IndexTable rows for Virtualserver.
     */
    public static void queryVirtualserver(DataTable tab) throws IndexException {
        RmoDao dao = PsManager.getRmoDao();
        HashMap<String, String> vcIdMap = new HashMap<String, String>();
        try {
            // As in queryRealserver, three transactions follow one another: virtual-context
            // classmaps, then RMOCSS content rules, then RMOCSM virtual servers.
            dao.beginTransaction();
            // Retrieve all VirtualContext RMOs in the system
            HashMap<Long, String> vcMap = getVcEntries(dao);
            for (Map.Entry<Long, String> e : vcMap.entrySet()) {
                Virtualcontext vc = (Virtualcontext)dao.openSession().get(Virtualcontext.class, e.getKey());
                if (vc == null || vc.getClassmaps().size() == 0) {
                    continue;
                }
                // Retrieve the L3L4Classification Classmap(s) under each VC
                Iterator itr = vc.getClassmaps().iterator();
                while (itr.hasNext()) {
                    Object cmObj = itr.next();
                    // The cast to Classmap is done before the subtype test; only
                    // L3L4ClassificationClassmap objects with at least one match condition go on.
                    Classmap cm = (Classmap)cmObj;
                    if (!(cmObj instanceof L3L4ClassificationClassmap)) {
                        continue;
                    }
                    if (cm.getMatchconditions().size() == 0) {
                        continue;
                    }
                    // Check the associated Policy Map for this L3L4 classmap
                    Set l3RuleSet = ((L3L4ClassificationClassmap)cmObj).getL3L4ClassificationPolicyrulesByL3classmapid();
                    // The classmap must be referenced by exactly one L3L4 policy rule, because
                    // that single rule supplies the state, serverfarms and VLANs below; a classmap
                    // with zero rules or several rules is logged and skipped.
                    if (l3RuleSet.size() != 1) {
                        IndexTableManager.getInstance().logActivity(
                                "Skip L3L4 Classmap " + cm.getName() + ", incorrect association with L3L4 Policymap: " + l3RuleSet.size());
                        continue;
                    }
                    // Get the virtual-address matching condition entry under the classmap.
                    //  Only the first virtual-address entry that gets a row is used; the rest are ignored.
                    Iterator cmItr = cm.getMatchconditions().iterator();
                    while (cmItr.hasNext()) {
                        Object matchObj = cmItr.next();
                        L3L4ClassificationMatchcondition matchCond = (L3L4ClassificationMatchcondition)matchObj;
                        if (!"virtual-address".equals(matchCond.getMatchconditiontype())) {
                            continue;
                        }
                        // OK, we have a Virtualserver
                        // Use ClassMap name as part of the row ID of the VirtualSever
                        String vsId = e.getValue() + "#" + vc.getBladeid().getNaturalKey() + "#" + "" + "#" + cm.getName() + "/" + matchCond.getSeqno();

                        // Because the id carries the sequence number, this branch is taken only
                        // when a row with exactly the same id is already in the table.
                        if (tab.getRow(vsId) != null) {
                            IndexTableManager.getInstance().logActivity("The Classmap " + cm.getName() +
                                    " contains multiple virtual-address entries, skipped");    
                            continue;
                        }
                        vcIdMap.put(e.getValue() + "#" + cm.getName(), vsId);
                        try {
                            tab.createRow(vsId);
                            tab.initializeRow(vsId);
                            
                            // Set IP address
                            tab.setRowColumn(vsId, "Vipaddress", matchCond.getVipaddress());
                            
                            // Set port
                            // Set Protocol
                            String addrmode = matchCond.getVirtualaddrmode();
                            String vipPort = null;
                            String vipProtocol = matchCond.getVirtualaddrprotocol();
                            // The address mode chooses the port and protocol: 'any' sets protocol
                            // any and leaves the port null; 'ipProt' puts the IP protocol number
                            // in the protocol column, e.g. 47 gives "47"; 'portEq' maps port1
                            // through PortUtil for the protocol and then to a number; 'portRange'
                            // writes port1 and port2 as numbers joined by '-'; any other mode is
                            // copied into the port column and the protocol keeps the match
                            // condition's value.
                            if ("any".equals(addrmode)) {
                                vipProtocol = "any";
                            }
                            else if ("ipProt".equals(addrmode)) {
                                vipProtocol = matchCond.getIpprotno() + "";                              
                            }
                            else if ("portEq".equals(addrmode)) {
                                String p = PortUtil.mapWellknownPort(matchCond.getVirtualaddrprotocol(), 
                                        matchCond.getPort1());
                                vipPort = PortUtil.mapPortNameToNumber(p) + "";
                            }
                            else if ("portRange".equals(addrmode)) {
                                vipPort = PortUtil.mapPortNameToNumber(matchCond.getPort1()) + "-" +
                                            PortUtil.mapPortNameToNumber(matchCond.getPort2());
                            }
                            else {
                                vipPort = addrmode;
                            }
                            tab.setRowColumn(vsId, "Virtualaddrprotocol", vipProtocol);
                            tab.setRowColumn(vsId, "Virtualaddrport", vipPort);
                            
                            // Set State and Serverfarm from the actions of the associated policy rule
                            String state = "OOS";
                            // The single rule checked earlier is used. State starts as OOS and
                            // becomes IS if any action has the vip-in-service type. Each policymap
                            // action overwrites Serverfarm with the farms of its L7 load-balancing
                            // policy map, so with several such actions the last one's list is the
                            // one kept.
                            Policyrule rule = (Policyrule)l3RuleSet.iterator().next();
                            Set l3ActionSet = rule.getActions();
                            for (Object actObj : l3ActionSet) {
                                L3L4ClassificationAction act = (L3L4ClassificationAction)actObj;
                                if (STR_VIP_IN_SERVICE.equals(act.getActiontype())) {
                                    state = "IS";
                                }
                                if (STR_PM.equals(act.getActiontype())) {
                                    L7ServerLoadBalancingPolicymap l7slbPm = act.getL7slbpolicymapid();
                                    Vector<String> sf = getServerFarms(l7slbPm);
                                    tab.setRowColumn(vsId, "Serverfarm", sf);
                                }
                            }
                            tab.setRowColumn(vsId, "State", state);
                            
                            // VlanList
                            String pmName = rule.getPolicymapid().getName();
                            // VLAN becomes null when a global service policy uses this policy map,
                            // and otherwise holds the VLANs whose service policies name it,
                            // possibly empty.
                            Vector vlans = getVlans(pmName, vc);
                            tab.setRowColumn(vsId, "VLAN", vlans);
     
                        }
                        catch (Exception ex) {
                            // Any error while filling this row is logged with its stack trace; the
                            // row stays in the table with the columns set before the error.
                            IndexTableManager.getInstance().logActivity("Error in query VirtualServer: " + StackTrace.asString(ex));
                        }
                        // This break ends the scan of match conditions after the first
                        // virtual-address entry, whether filling its row succeeded or not.
                        break;
                    }
                }
            }
            dao.commitTransaction();
            
            // CSS Content Rules
            
            dao.beginTransaction();
            
            HashMap<Long, String> cssMap = getCSSEntries(dao);
            for (Map.Entry<Long, String> e : cssMap.entrySet()) {
                Basene css = (Basene)dao.openSession().get(Basene.class, e.getKey());
                String cssRmoId = e.getValue();
                // A device whose content-rule set is null or empty adds no rows.
                if (css == null || css.getContentrules() == null || css.getContentrules().size() == 0) {
                    continue;
                }
                Iterator itr = css.getContentrules().iterator();
                while (itr.hasNext()) {
                    Contentrule cr = (Contentrule)itr.next();
                    // A content rule id has four parts, not five: node id, an empty part, owner
                    // and rule name, e.g. n1##own#r1.
                    String vsId = e.getValue() + "#" + "" + "#" + cr.getOwner() + "#" + cr.getRulename();
                    try {
                        tab.createRow(vsId);
                        tab.initializeRow(vsId);
                        
                        // Set IP address
                        tab.setRowColumn(vsId, "Vipaddress", cr.getVip());
                        tab.setRowColumn(vsId, "Virtualaddrport", cr.getPort().toString());
                        // The rule's URL goes into the protocol column, and each content service's
                        // service name becomes one Serverfarm entry.
                        tab.setRowColumn(vsId, "Virtualaddrprotocol", cr.getUrl());
                        
                        // Serverfarms
                        Vector<String> sf = new Vector<String>();
                        Set actionCS = cr.getContentservices();
                        for (Object actObj : actionCS) {
                            Contentservice cs = (Contentservice)actObj;
                            sf.add(cs.getService());
                        }
                        tab.setRowColumn(vsId, "Serverfarm", sf);
                    }
                    catch (Exception ex) {
                        System.out.println("RS query error: " + ex.getMessage());
                    }
                }
            }
            dao.commitTransaction();
            
            // CSM
            
            dao.beginTransaction();
            
            HashMap<Long, String> csmMap = getCSMEntries(dao);
            for (Map.Entry<Long, String> e : csmMap.entrySet()) {
                Servicemodule csm = (Servicemodule)dao.openSession().get(Servicemodule.class, e.getKey());
                String csmRmoId = e.getValue();
                if (csm == null || csm.getCsmvservers() == null || csm.getCsmvservers().size() == 0) {
                    continue;
                }
                Iterator itr = csm.getCsmvservers().iterator();
                while (itr.hasNext()) {
                    Csmvserver vs = (Csmvserver)itr.next();
                    // A virtual server id is node id, slot number, an empty part and the virtual
                    // server name, e.g. n1#4##vs1, and its Serverfarm list comes from the vserver
                    // farm links.
                    String vsId = e.getValue() + "#" + vs.getModule().getSlotnum().toString() + "#" + "" + "#" + vs.getVservername();
                    try {
                        tab.createRow(vsId);
                        tab.initializeRow(vsId);
                        
                        // Set IP address
                        tab.setRowColumn(vsId, "Vipaddress", vs.getVip());
                        tab.setRowColumn(vsId, "Virtualaddrport", vs.getPort().toString());
                        
                        // Serverfarms
                        Vector<String> sf = new Vector<String>();
                        Set dsf = vs.getVserversfs();
                        for (Object actObj : dsf) {
                            Vserversf cs = (Vserversf)actObj;
                            sf.add(cs.getServerfarm());
                        }
                        tab.setRowColumn(vsId, "Serverfarm", sf);
                    }
                    catch (Exception ex) {
                        System.out.println("RS query error: " + ex.getMessage());
                    }
                }
            }
            dao.commitTransaction();
            
        }
        catch (DataAccessException ex) {
            throw new IndexException("Error in accessing database.", ex);
        }
        catch (HibernateException ex) {
            throw new IndexException("Error in querying database.", ex);
        }
        finally {
            dao.close();
        }
    }
    
    /**
     * This method is to prepare the IndexTable rows for Probe.
     */
    public static void queryProbe(DataTable tab) throws IndexException {
        RmoDao dao = PsManager.getRmoDao();
        try {
            dao.beginTransaction();
            // Retrieve all VirtualContext RMOs in the system
            HashMap<Long, String> vcMap = getVcEntries(dao);
            for (Map.Entry<Long, String> e : vcMap.entrySet()) {
                Virtualcontext vc = (Virtualcontext)dao.openSession().get(Virtualcontext.class, e.getKey());
                if (vc == null || vc.getProbes().size() == 0) {
                    continue;
                }
                String vcRmoId = e.getValue();
                // Retrieve the Probe(s) under the VirtualContext
                Iterator itr = vc.getProbes().iterator();
                while (itr.hasNext()) {
                    Probe probe = (Probe)itr.next();
                    
                    String name = probe.getNaturalKey();
                    // A probe row is keyed by VC node id and probe key only, e.g. n1#p1, and
                    // unlike the other queries the row is not passed through initializeRow.
                    String probeRowId = vcRmoId + "#" + name;
                    try {
                        tab.createRow(probeRowId);

                        tab.setRowColumn(probeRowId, "Type", probe.getType());
                        tab.setRowColumn(probeRowId, "IpAddress", probe.getIpaddress());
                        Vector sf = new Vector();
                        for (Object sfObj : probe.getServerfarmProbes()) {
                            // The exact-class test counts only objects whose runtime class is
                            // ServerfarmProbe itself and leaves out subclasses; Serverfarm is set
                            // only when at least one farm name was found.
                            if (sfObj.getClass() == ServerfarmProbe.class) {
                                sf.add(((ServerfarmProbe)sfObj).getServerfarmid().getNaturalKey());
                            }
                        }
                        if (sf.size() > 0) {
                            tab.setRowColumn(probeRowId, "Serverfarm", sf);
                        }
                    }
                    catch (Exception ex) {
                        IndexTableManager.getInstance().logActivity(ex.getMessage());
                    }
                }
            }
            dao.commitTransaction();
        }
        catch (DataAccessException ex) {
            throw new IndexException("Error in accessing database.", ex);
        }
        catch (HibernateException ex) {
            throw new IndexException("Error in querying database.", ex);
        }
        finally {
            dao.close();
        }
    }
    
    /**
     * This method is to prepare the IndexTable rows for each ServiceModule found under a chassis
     */
    public static void queryServiceModule(DataTable tab) throws IndexException {
        RmoDao dao = PsManager.getRmoDao();
        HashMap<String, String> vcIdMap = new HashMap<String, String>();
        try {
            dao.beginTransaction();
            // Retrieve all Cat6k chassis RMOs in the system
            List<RmoEntryPO> chassisList = dao.getTableEntries(
                    "from RmoEntryPO as rmo where rmo.CnFk in (select cl.Id from ClassNamePO as cl  where cl.Cn = '" + RMOCat6kChassis.class.getName() + "')", null);
            // The chassis are the RMO entries whose class name is RMOCat6kChassis; each one's
            // service modules become rows.
            Iterator<RmoEntryPO> itr = chassisList.iterator();
            String nodeId = null;
            while (itr.hasNext()) {
                RmoEntryPO rmo = itr.next();
                // nodeId is reset so a failed lookup cannot carry over the previous chassis id;
                // such a chassis is logged and skipped.
                nodeId = null;
                try {
                    nodeId = NsUtil.getNodeId(rmo.getId());
                }
                catch (Exception xx) {
                    IndexTableManager.getInstance().logActivity(xx.getMessage());
                    continue;
                }
                Long chassisKey = rmo.getElemid();
                // Without an element id the Cat6kiosdevice cannot be loaded, so the chassis is
                // reported on standard output and skipped.
                if (chassisKey == null) {
                    System.out.println("Missing chassis key for RMO chassis " + nodeId);
                    continue;
                }
                Cat6kiosdevice chassis = (Cat6kiosdevice)dao.openSession().get(Cat6kiosdevice.class, chassisKey);
                for (Object smObj : chassis.getServicemodules()) {
                    Servicemodule sm = (Servicemodule)smObj;
                    // The row id is chassis node id and slot number, e.g. c1#3.
                    String smRowId = nodeId + "#" + sm.getSlotnum();
                    String moduleType = sm.getDevicetype();
                    // For 'Trinity' modules the OS type takes the place of the device type, and it
                    // is that value which is written to moduletype and tested against ACE1 and
                    // ACE2 below.
                    if ("Trinity".equals(moduleType)) {
                        moduleType = sm.getOstype();
                    }
                    String moduleNodeId = null;
                    // Only ACE1, ACE2 and Csm modules get a child node id built from the chassis
                    // id, a fixed segment and the serial number; for example chassis c1, serial S9
                    // and type Csm give c1/module/csm-S9. Other types leave it null, so no
                    // DiscoveryStatus lookup is done for them.
                    if ("ACE1".equals(moduleType) || "ACE2".equals(moduleType)) {
                        moduleNodeId = nodeId + "/module/" + "trinity" + "-" + sm.getSerialnum();
                    }
                    else if ("Csm".equals(moduleType)) {
                        moduleNodeId = nodeId + "/module/" + "csm" + "-" + sm.getSerialnum();
                    }
                    try {
                        tab.createRow(smRowId);
                        tab.setRowColumn(smRowId, "chassis", nodeId);
                        tab.setRowColumn(smRowId, "slot", String.valueOf(sm.getSlotnum()));
                        tab.setRowColumn(smRowId, "moduletype", moduleType);
                        tab.setRowColumn(smRowId, "Serialnumber", sm.getSerialnum());
                        tab.setRowColumn(smRowId, "Model", sm.getModel());
                        tab.setRowColumn(smRowId, "state", sm.getStatus());
                        tab.setRowColumn(smRowId, "version", sm.getSoftware());
                        tab.setRowColumn(smRowId, "description", sm.getDescription());
                        if (moduleNodeId != null) {
                            // The module's database key, taken from its node id, selects its
                            // DiscoveryStatus attribute, and the column is set only when exactly
                            // one such attribute row comes back.
                            Long moduleRmoDbKey = NsUtil.getDbKeyFromNodeId(moduleNodeId);
                            List<GenericAttrsPO> attrs = dao.getTableEntries("from GenericAttrsPO as attrs where attrs.Rmoid = " +
                                        moduleRmoDbKey + " AND attrs.Name='" + "DiscoveryStatus" + "'", null);
                            if (attrs != null && attrs.size() == 1) {
                                tab.setRowColumn(smRowId, "DiscoveryStatus", attrs.get(0).getValue());
                            }
                        }
                    }
                    catch (Exception ex) {
                        IndexTableManager.getInstance().logActivity(ex.getMessage());
                    }
                }
            }
            dao.commitTransaction();
        }
        catch (DataAccessException ex) {
            throw new IndexException("Error in accessing database.", ex);
        }
        catch (HibernateException ex) {
            throw new IndexException("Error in querying database.", ex);
        }
        finally {
            dao.close();
        }
    }
    
    /**
     *  Retrieve all vlans used by the policy map - if it is a global policy, return null
     *  
     *  -- if the policy map is referenced by a global service policy, return null
     *  -- otherwise collect the vlans whose service policies reference the policy map
     *  
     * @param pmName
     * @param vc
     * @return
     */
    private static Vector getVlans(String pmName, Virtualcontext vc) {
        // vec stays null when the map is used globally, so the caller stores null in VLAN; in the
        // other case an empty vector means that no VLAN's service policy uses the map.
        Vector vec = null;
        
        boolean foundMatch = false;
        for (Object obj : vc.getGlobalservicepolicies()) {
            if (pmName.equals(((Globalservicepolicy)obj).getPolicymapid().getName())) {
                foundMatch = true;
                break;
            }
        }
        if (!foundMatch) {
            vec = new Vector();
            // Get Vlans from Trinity Servicepolicy
            for (Object vlanObj : vc.getTrinityvlans()) {
                Trinityvlan vlan = (Trinityvlan)vlanObj;
                for (Object obj : vlan.getServicepolicies()) {
                    if (pmName.equals(((Servicepolicy)obj).getPolicymapid().getName())) {
                        vec.add(vlan.getNaturalKey());
                        // This break stops at the first matching service policy, so a VLAN is
                        // added once even when several of its policies name the map.
                        break;
                    }
                }
            }
        }
        return vec;
    }
    
    /**
     * Collect the serverfarm names (with backup farm, if any) used by the L7 SLB policy map.
     * @param l7slbPm
     */
    private static Vector<String> getServerFarms(L7ServerLoadBalancingPolicymap l7slbPm) {
        // Each action is cast to L7ServerLoadBalancingAction. Names take the form farm or
        // farm/backup, for example farm sf1 with backup sf2 gives sf1/sf2, and the contains check
        // keeps each name once in the order first seen across all rules.
        Vector<String> sf = new Vector<String>();
        for (Object ruleObj : l7slbPm.getPolicyrules()) {
            for (Object actionObj : ((Policyrule)ruleObj).getActions()) {
                L7ServerLoadBalancingAction action = (L7ServerLoadBalancingAction)actionObj;
                if (STR_SF.equals(action.getActiontype())) {
                    if (action.getServerfarmid() == null) {
                        continue;
                    }
                    
                    String sfName = action.getServerfarmid().getNaturalKey();
                    if (action.getBkupfarmid() != null) {
                        sfName = sfName + "/" + action.getBkupfarmid().getNaturalKey();
                    }
                    if (!sf.contains(sfName)) {
                        sf.add(sfName);
                    }
                }
                else if (STR_STICKY_SF.equals(action.getActiontype())) {
                    // Sticky actions take the farm and backup from the object that getStickyid
                    // returns, and actions without a farm there are skipped.
                    if (action.getStickyid() == null || action.getStickyid().getServerfarmid() == null) {
                        continue;
                    }

                    String sfName = action.getStickyid().getServerfarmid().getNaturalKey();
                    if (action.getStickyid().getBackupserverfarmid() != null) {
                        sfName = sfName + "/" + action.getStickyid().getBackupserverfarmid().getNaturalKey();
                    }
                    if (!sf.contains(sfName)) {
                        sf.add(sfName);
                    }
                }
            }
        }
        return sf;
    }

    /**
     * Called once for each new row in query. nodeId is a management-tree path, and the columns set
     * here come from its ancestors as read through MgmtTreeUtil.
     */
    private static void initIndexRow(String cn, DataTable tab, String nodeId) throws Exception {
        tab.initializeRow(nodeId);
        if (IndexTableManager.VCTable.equals(cn)) {
            // For a VC the parent node is the module, and the chassis is two levels above the
            // module.
            String moduleId = MgmtTreeUtil.getParentId(nodeId);
            String chassisId = MgmtTreeUtil.getParentId(MgmtTreeUtil.getParentId(moduleId));
            tab.setRowColumn(nodeId, "module", moduleId);
            tab.setRowColumn(nodeId, "chassis", chassisId);
        }
        else if (IndexTableManager.TemplateTable.equals(cn)) {
            // For a template the name is the leaf part of the grandparent of nodeId.
            String tmplId = MgmtTreeUtil.getParentId(nodeId);
            String tmplName = MgmtTreeUtil.getLeafId(MgmtTreeUtil.getParentId(tmplId));
            tab.setRowColumn(nodeId, "template-name", tmplName);
        }
    }
    
    /**
     * Returns true only when init registered attrName for className; a class with no registered
     * set gives false.
     */
    private static boolean isIndexColumn(String className, String attrName) {
        boolean flag = false;
        if (classMap.containsKey(className)) {
            HashSet set = (HashSet)classMap.get(className);
            if (set.contains(attrName)) {
                flag = true;
            }
        }
        return flag;
    }
    
    /**
     * Add VirtualContext specific attributes to IndexTable
     * @param dao
     * @param tab
     * @param elemIdMap
     * @throws IndexException
     */
    private static void setVcData(RmoDao dao, DataTable tab, HashMap<Long, String> elemIdMap) throws IndexException {
        // Runs inside query's open transaction and uses its session. Each element id loads a
        // Virtualcontext and fills platform, resource class, VLAN list, management addresses and
        // autosync on the matching row.
        try {
            Session sess = dao.openSession();
            
            for (Map.Entry<Long, String> e : elemIdMap.entrySet()) {
                Virtualcontext vc = (Virtualcontext)sess.get(Virtualcontext.class, e.getKey());
                String nodeId = e.getValue();
                if (vc == null) {
                    continue;
                }
                if (tab.getRow(nodeId) != null) {
                    tab.setRowColumn(nodeId, "DevicePlatform", vc.getOstype());
                    
                    // set resource-class
                    if (tab.getColIndex("resource-class") == -1) {
                        continue;
                    }
                    if (vc.getResourceid() != null) {
                        tab.setRowColumn(nodeId, "resource-class", vc.getResourceid().getNaturalKey());
                    }
                    
                    // set vlans associated with this RMO
                    tab.setRowColumn(nodeId, "vlan-list", PojoUtil.vlanSetToString(vc.getVcvlans()));
                    
                    // IpAddress gets the distinct primary addresses, taken from index 0 of each
                    // pair; it is null when no VLAN gives an address.
                    Vector<String[]> peerMgmtIp = getMgmtIpSet(vc);
                    tab.setRowColumn(nodeId, "IpAddress", getMgmtIp(peerMgmtIp, 0));
                    
                    if (vc.getFtautosyncs() != null && vc.getFtautosyncs().size() > 0) {
                        // Only the first autosync entry is read, and its running-config flag is
                        // stored in the text form that PojoReflector produces.
                        Ftautosync autoSync = (Ftautosync)vc.getFtautosyncs().iterator().next();
                        Boolean autoSyncFlag = autoSync.isRunningconfig();
                        tab.setRowColumn(nodeId, "ha-autosync",
                                PojoReflector.valueToString(autoSyncFlag));
                    }
                }
                else {
                    System.out.println("### Failed to set RC name: can't find " + nodeId);
                }
            }
        }
        catch (DataAccessException ex) {
            throw new IndexException("Error in accessing database.", ex);
        }
        catch (Exception ex) {
            // Any other failure becomes an IndexException, which query does not catch, so it
            // leaves query before the commit while the finally block there still closes the DAO.
            throw new IndexException("Error in querying database.", ex);
        }
    }
    
    /**
     * Collect the distinct non-empty addresses at the given position of each entry.
     * @param ipSet
     * @param index
     * @return
     */
    private static Vector<String> getMgmtIp(Vector<String[]> ipSet, int index) {
        // Null or empty input gives null rather than an empty vector. Empty entries are skipped
        // and repeats are kept once, so for example pairs {a,b} and {a,c} at index 0 give [a].
        if (ipSet == null || ipSet.size() == 0) {
            return null;
        }
        Vector<String> vec = new Vector<String>();
        for (String[] ip : ipSet) {
            if (!StringUtil.isEmptyString(ip[index]) && !vec.contains(ip[index])) {
                vec.add(ip[index]);
            }
        }
        return vec;
    }
    
    /**
     * Get management IP address set of a VirtualContext
     * @param vc
     * @return
     */
    private static Vector<String[]> getMgmtIpSet(Virtualcontext vc) {
        // If any global service policy uses a management-traffic policy map, every VLAN qualifies;
        // otherwise only VLANs whose own service policies include one do.
        boolean globalMgmtPolicyFound = false;
        Set gsPolicies = vc.getGlobalservicepolicies();
        for (Object obj1 : gsPolicies) {
            Globalservicepolicy gsPolicy = (Globalservicepolicy)obj1;
            Policymap pmap = gsPolicy.getPolicymapid();
            if (pmap != null && (Object)pmap instanceof L3L4MgmtTrafficClassificationPolicymap) {
                globalMgmtPolicyFound = true;
                break;
            }
        }
        Vector<String[]> peerIpList = new Vector<String[]>();
        Set vlans = vc.getTrinityvlans();
        Set bvis = vc.getTrinitybvis();
        for (Object obj : vlans) {
            Trinityvlan vlan = (Trinityvlan)obj;
            if (!globalMgmtPolicyFound && !hasMgmtPolicy(vlan.getServicepolicies())) {
                continue;
            }
            String ip = null;
            String peerIp = null;
            // A VLAN in a bridge group takes its addresses from the BVI whose interface name, read
            // as an integer, equals the group number. If several match, the last one wins; if none
            // match, both addresses stay null and the VLAN is skipped.
            if (vlan.getBridgegroup() == null) {
                ip = vlan.getPrimIpAddress();
                peerIp = vlan.getPeeripaddress();
            }
            else {
                Integer bviNum = vlan.getBridgegroup();
                for (Object bviObj : bvis) {
                    Trinitybvi bvi = (Trinitybvi)bviObj;
                    if (!bviNum.equals(Integer.valueOf(bvi.getInterfacename()))) {
                        continue;
                    }
                    ip = bvi.getPrimIpAddress();
                    peerIp = bvi.getPeeripaddress();
                }
            }
            // A pair is kept when at least one of the primary and peer addresses is non-empty, so
            // an entry may hold one empty side.
            if (StringUtil.isEmptyString(ip) && StringUtil.isEmptyString(peerIp)) {
                continue;
            }
            peerIpList.add(new String[]{ip, peerIp});
        }
        // Returns null rather than an empty vector when no VLAN gave an address, and getMgmtIp
        // passes that null through.
        if (peerIpList.size() == 0) {
            return null;
        }
        return peerIpList;
    }
    
    /**
     * Check whether any of the service policies uses a management traffic policy map.
     * @param svcPolicies
     * @return
     */
    private static boolean hasMgmtPolicy(Set svcPolicies) {
        // Policies with a null policy map are passed over, and the first one whose map is a
        // management-traffic map returns true.
        for (Object obj1 : svcPolicies) {
            Servicepolicy svcPolicy = (Servicepolicy)obj1;
            Policymap pmap = svcPolicy.getPolicymapid();
            if (pmap == null || !((Object)pmap instanceof L3L4MgmtTrafficClassificationPolicymap)) {
                continue;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Add Device specific attributes to IndexTable
     * @param dao
     * @param tab
     * @param elemIdMap
     * @throws IndexException
     */
    private static void setDeviceData(RmoDao dao, DataTable tab, HashMap<Long, String> elemIdMap) throws IndexException {
        try {
            // The Devicetype already copied from the RMO attributes chooses the domain class,
            // compared without regard to case. Scimitar rows are left as they are, Css rows load a
            // Basene and set IosVersion from its software version, and all other rows load a
            // Cat6kiosdevice and overwrite Devicetype with that device's own value.
            Session sess = dao.openSession();
            
            for (Map.Entry<Long, String> e : elemIdMap.entrySet()) {
                String nodeId = e.getValue();
                String rmoDevType = (String)tab.getRowColumn(nodeId, "Devicetype");
                
                // TODO: RMOScimitar needs to retrieve data
                if ("Scimitar".equalsIgnoreCase(rmoDevType)) {
                    continue;
                }
                if ("Css".equalsIgnoreCase(rmoDevType)) {
                    Basene ne = (Basene)sess.get(Basene.class, e.getKey());
                    if (ne != null) {
                        tab.setRowColumn(nodeId, "IosVersion", ne.getSwversion());
                    }
                    continue;
                }
                Cat6kiosdevice dev = (Cat6kiosdevice)sess.get(Cat6kiosdevice.class, e.getKey());
                if (dev != null) {
                    tab.setRowColumn(nodeId, "Devicetype", dev.getDevicetype());
                    tab.setRowColumn(nodeId, "IosVersion", dev.getIosVersion());
                    tab.setRowColumn(nodeId, "Model", dev.getModel());
                }
            }
        }
        catch (DataAccessException ex) {
            throw new IndexException("Error in accessing database.", ex);
        }
        catch (Exception ex) {
            throw new IndexException("Error in querying database.", ex);
        }
    }
    
    private static void setUserGroup(RmoDao dao, DataTable tab, HashMap<Long, String> elemIdMap) throws IndexException {
        try {
            // elemIdMap is not used here; users are found by the RMOUser class name instead, and
            // for each user the row ids of its cells in the Domains table are gathered into the
            // domain column.
            List<RmoEntryPO> userList = dao.getTableEntries(
                    "from RmoEntryPO as rmo where rmo.CnFk in (select cn.Id from ClassNamePO as cn where cn.Cn = '" + RMOUser.class.getName() + "')", null);
            for (RmoEntryPO userEntry : userList) {
                String userRmoId = null;
                try {
                    userRmoId = NsUtil.getNodeId(userEntry.getId());
                }
                catch (Exception xx) {
                    IndexTableManager.getInstance().logActivity(xx.getMessage());
                    continue;
                }
                Vector<String> domains = new Vector<String>();
                List<GenericCellsPO> cellList = dao.getTableEntries(
                         "from GenericCellsPO as po where po.Rmoid = " + userEntry.getId(), null);
                if (cellList != null) {
                    for (GenericCellsPO cell : cellList) {
                        if ("Domains".equals(cell.getTablename())) {
                            domains.add(cell.getRowid());
                        }
                    }
                }
                IndexTableManager.getInstance().logActivity("setUserDomain: nodeId=" + userRmoId + ", domains=" + domains);
                // domain is written only when at least one domain was found; the logged line above
                // names the node and its domains either way.
                if (domains.size() > 0) {
                    tab.setRowColumn(userRmoId, "domain", domains);
                }
            }
        }
        catch (DataAccessException ex) {
            throw new IndexException("Error in accessing database.", ex);
        }
        catch (Exception ex) {
            throw new IndexException("Error in setting index table.", ex);
        }
    }
    
    
    /**
     * This method is to initialize the internal data structure for indexed database attributes.
     *
     */
    protected static void init(String cn, String[] cols) {
        // Builds the set of index column names for one class, leaving out "id", and replaces any
        // set stored earlier for that class; query uses it through isIndexColumn.
        HashSet set = new HashSet();
        for (int i = 0; i < cols.length; i++) {
            if ("id".equals(cols[i])) {
                continue;
            }
            set.add(cols[i]);
        }
        classMap.put(cn, set);
    }
    
    /**
     * Returns a quoted, comma-separated list for an HQL in clause. The VC table also takes in
     * RMOAdminVC, the device table also takes in RMOScimitar and RMOCSS, and any other name is
     * quoted alone, so X becomes 'X'.
     */
    private static String getCnList(String cn) {
        if (IndexTableManager.VCTable.equals(cn)) {
            return "'" + IndexTableManager.VCTable + "', '" + RMOAdminVC.class.getName() + "'";
        }
        else if (IndexTableManager.DeviceTable.equals(cn)) {
            return "'" + IndexTableManager.DeviceTable + "', '" + RMOScimitar.class.getName() + "', '" +
            		RMOCSS.class.getName() + "'";
        }
        else {
            return "'" + cn + "'";
        }
    }
    
    /**
     * Same element-id to node-id mapping as getVcEntries, limited to RMOCSS entries and without
     * the timing output.
     */
    private static HashMap<Long, String> getCSSEntries(RmoDao dao) throws DataAccessException {
        List<RmoEntryPO> rmoList = dao.getTableEntries(
                "from RmoEntryPO as rmo where " +
                "rmo.CnFk in (select cl.Id from ClassNamePO as cl  where cl.Cn = '" + RMOCSS.class.getName() + "')", null);
        
        HashMap<Long, String> vcMap = new HashMap<Long, String>();
        for (RmoEntryPO rmo : rmoList) {
            if (rmo.getElemid() == null) {
                continue;
            }
            try {
                vcMap.put(rmo.getElemid(), NsUtil.getNodeId(rmo.getId()));
            }
            catch (Exception xx) {
                IndexTableManager.getInstance().logActivity(xx.getMessage());
            }
        }
        return vcMap;
    }
    
    /**
     * Same mapping for RMOCSM entries; queryRealserver and queryVirtualserver load Servicemodule
     * objects with its keys.
     */
    public static HashMap<Long, String> getCSMEntries(RmoDao dao) throws DataAccessException {
        System.currentTimeMillis();
        List<RmoEntryPO> rmoList = dao.getTableEntries(
                "from RmoEntryPO as rmo where " +
                "rmo.CnFk in (select cl.Id from ClassNamePO as cl  where cl.Cn = '" + RMOCSM.class.getName() + "')", null);
        
        HashMap<Long, String> vcMap = new HashMap<Long, String>();
        for (RmoEntryPO rmo : rmoList) {
            if (rmo.getElemid() == null) {
                continue;
            }
            try {
                vcMap.put(rmo.getElemid(), NsUtil.getNodeId(rmo.getId()));
            }
            catch (Exception xx) {
                IndexTableManager.getInstance().logActivity(xx.getMessage());
            }
        }
        return vcMap;
    }
    
    /**
     * Maps class name to a HashSet of indexed attribute names, filled by init and read by
     * isIndexColumn. Hashtable synchronizes each single get and put call.
     */
    protected static Hashtable classMap = new Hashtable();
    
    /**
     * Action-type strings compared with the L3L4 and L7 action types in queryVirtualserver and
     * getServerFarms.
     */
    static String STR_VIP_IN_SERVICE = "vip-in-service";
    static String STR_PM = "policymap";
    static String STR_SF = "serverfarm";
    static String STR_STICKY_SF = "sticky-serverfarm";
}
