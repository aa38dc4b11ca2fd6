/*
 * Copies one virtual context's service configuration from the Hibernate-backed database into the
 * named tables of a DataSet, and applies single-row creates, updates and deletes from
 * configuration rows back to the database. The loader walks the Virtualcontext object graph inside
 * one transaction and fills each table and its inner tables, mostly through TableUtil and, for
 * class maps and policy maps, through their registered PojoMapper instances. The row-level methods
 * look up a PojoMapper by the row's table name in the shared rmoTableMap, let it adjust the row,
 * then build, patch or delete the persistent object with PojoReflector in the dao's session. That
 * map and the inline-match column lists are filled once by the static initializer when the class
 * loads.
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
import com.cisco.nm.dcm.cs.platform.util.StackTrace;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;
import com.cisco.nm.dcm.domain.Accessgroup;
import com.cisco.nm.dcm.domain.Accesslist;
import com.cisco.nm.dcm.domain.Action;
import com.cisco.nm.dcm.domain.Actionlist;
import com.cisco.nm.dcm.domain.Actionlistheader;
import com.cisco.nm.dcm.domain.Actionlisthttp;
import com.cisco.nm.dcm.domain.Actionlistssl;
import com.cisco.nm.dcm.domain.Actionlisturlmap;
import com.cisco.nm.dcm.domain.Classmap;
import com.cisco.nm.dcm.domain.Ethertypeaclentry;
import com.cisco.nm.dcm.domain.Extendedaclentry;
import com.cisco.nm.dcm.domain.Genericparametermap;
import com.cisco.nm.dcm.domain.Globalrealserver;
import com.cisco.nm.dcm.domain.GlobalrealserverProbe;
import com.cisco.nm.dcm.domain.H323parametermap;
import com.cisco.nm.dcm.domain.L3L4ClassificationAction;
import com.cisco.nm.dcm.domain.L7FtpInspectionInlinematch;
import com.cisco.nm.dcm.domain.L7FtpInspectionPolicyrule;
import com.cisco.nm.dcm.domain.L7HttpInspectionInlinematch;
import com.cisco.nm.dcm.domain.L7HttpInspectionPolicyrule;
import com.cisco.nm.dcm.domain.L7HttpOptimizationInlinematch;
import com.cisco.nm.dcm.domain.L7HttpOptimizationPolicyrule;
import com.cisco.nm.dcm.domain.L7ServerLoadBalancingInlinematch;
import com.cisco.nm.dcm.domain.L7ServerLoadBalancingPolicyrule;
import com.cisco.nm.dcm.domain.L7TelephonyInspectionInlinematch;
import com.cisco.nm.dcm.domain.L7TelephonyInspectionPolicyrule;
import com.cisco.nm.dcm.domain.Matchcondition;
import com.cisco.nm.dcm.domain.Natpool;
import com.cisco.nm.dcm.domain.Objectgroup;
import com.cisco.nm.dcm.domain.Objectgrouphost;
import com.cisco.nm.dcm.domain.Objectgroupicmp;
import com.cisco.nm.dcm.domain.Objectgroupnetwork;
import com.cisco.nm.dcm.domain.Objectgroupprotnumbers;
import com.cisco.nm.dcm.domain.Objectgroupprotocol;
import com.cisco.nm.dcm.domain.Parametermap;
import com.cisco.nm.dcm.domain.ParametermapCompressMimetype;
import com.cisco.nm.dcm.domain.ParametermapCompressUseragent;
import com.cisco.nm.dcm.domain.ParametermapMimetype;
import com.cisco.nm.dcm.domain.PojoIf;
import com.cisco.nm.dcm.domain.Policymap;
import com.cisco.nm.dcm.domain.Policyrule;
import com.cisco.nm.dcm.domain.Predictor;
import com.cisco.nm.dcm.domain.Probe;
import com.cisco.nm.dcm.domain.ProbeExpectaddress;
import com.cisco.nm.dcm.domain.ProbeExpectstatus;
import com.cisco.nm.dcm.domain.ProbeHeaders;
import com.cisco.nm.dcm.domain.ProbeSnmpoid;
import com.cisco.nm.dcm.domain.Realserver;
import com.cisco.nm.dcm.domain.RealserverProbe;
import com.cisco.nm.dcm.domain.Resourceclass;
import com.cisco.nm.dcm.domain.Resourceproperty;
import com.cisco.nm.dcm.domain.Retcodemap;
import com.cisco.nm.dcm.domain.Rtspparametermap;
import com.cisco.nm.dcm.domain.Serverfarm;
import com.cisco.nm.dcm.domain.ServerfarmProbe;
import com.cisco.nm.dcm.domain.Servicepolicy;
import com.cisco.nm.dcm.domain.Sipparametermap;
import com.cisco.nm.dcm.domain.Skinnyparametermap;
import com.cisco.nm.dcm.domain.Sslauthgroupcertlist;
import com.cisco.nm.dcm.domain.Sslauthgroupparams;
import com.cisco.nm.dcm.domain.Sslcertificatelist;
import com.cisco.nm.dcm.domain.Sslchaingroupcertlist;
import com.cisco.nm.dcm.domain.Sslchaingroupparams;
import com.cisco.nm.dcm.domain.Sslcrl;
import com.cisco.nm.dcm.domain.Sslcsrparams;
import com.cisco.nm.dcm.domain.Sslkeylist;
import com.cisco.nm.dcm.domain.Sslparametermap;
import com.cisco.nm.dcm.domain.Sslparametermapcipherlist;
import com.cisco.nm.dcm.domain.Sslproxyservice;
import com.cisco.nm.dcm.domain.Staticvlan;
import com.cisco.nm.dcm.domain.Sticky;
import com.cisco.nm.dcm.domain.StickyStatics;
import com.cisco.nm.dcm.domain.Trinityvlan;
import com.cisco.nm.dcm.domain.Virtualcontext;
import com.cisco.nm.dcm.rmo.server.persist.MapperUtil;
import com.cisco.nm.dcm.rmo.server.persist.PojoMapper;
import com.cisco.nm.dcm.rmo.server.persist.PojoReflector;
import com.cisco.nm.dcm.rmo.server.persist.TableUtil;
import com.cisco.nm.dcm.rmo.server.virtualcontext.RMOVCService;
import com.cisco.nm.dcm.rmo.server.virtualcontext.VCConstants;
import com.cisco.nm.dcm.rmo.server.virtualcontext.VCServiceConstants;
import com.cisco.nm.dcm.rmo.server.virtualcontext.persist.util.ClassMapPojoMapper;
import com.cisco.nm.dcm.rmo.server.virtualcontext.persist.util.MPCMapper;
import com.cisco.nm.dcm.rmo.server.virtualcontext.persist.util.MatchCondPojoMapper;
import com.cisco.nm.dcm.rmo.server.virtualcontext.persist.util.PolicyActionPojoMapper;
import com.cisco.nm.dcm.rmo.server.virtualcontext.persist.util.PolicyMapPojoMapper;
import com.cisco.nm.dcm.rmo.server.virtualcontext.persist.util.PolicyRulePojoMapper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.hibernate.ObjectDeletedException;
import org.hibernate.Session;
import org.hibernate.type.IntegerType;
import org.hibernate.type.LongType;
import org.hibernate.type.StringType;
import org.hibernate.type.Type;

/**
 * Holds no instance state: every method is static and shares only the static rmoTableMap and the
 * five inline-match column lists. Implementing the two constant interfaces makes their constants
 * usable here without qualification.
 */
public class LoadVcServiceUtil
    implements VCConstants, VCServiceConstants
{
    /**
     * Convenience overload that takes an RmoDao from PsManager for a single load and closes it in
     * the finally block. The dao is closed whether the load fills the dataset, returns early
     * because the VC row is gone, or throws.
     */
    public static void loadVCServiceData(DataSet dataset, Long vcDbKey)
        throws Exception
    {
        RmoDao dao = PsManager.getRmoDao();
        try {
            loadVCServiceData(dao, dataset, vcDbKey);
        } finally {
            dao.close();
        }
    }


    /**
     * Fills dataset from the Virtualcontext whose primary key is vcDbKey, then commits. A null key
     * is rejected before any session is opened. Each step fetches its target with
     * dataset.getTableObject, so the dataset arrives with its tables already shaped, as main
     * builds it from the RMOVCService metadata. Tables are filled parent first, and each parent's
     * inner tables are then reached through getInnerTable with the parent's row key. That key is
     * usually a natural name, and for rules it is a row id found by database id.
     */
    public static void loadVCServiceData(RmoDao dao, DataSet dataset, Long vcDbKey)
        throws Exception
    {
        if (vcDbKey == null)
            throw new Exception("No database entry found.");

        Session session = null;
        try {
            session = dao.openSession();
            // Every read below runs inside this one transaction. It is committed either in the
            // early-return branch or after the last table is filled.
            dao.beginTransaction();

            Virtualcontext vc = (Virtualcontext) session.get(Virtualcontext.class, vcDbKey);
            // A VC that no longer exists is not treated as an error. It is logged at info level,
            // the open transaction is committed, and the method returns with dataset unchanged.
            if (vc == null) {
                dao.info("Load VC service: the object no longer exists.");
                dao.commitTransaction();
                return;
            }

            dao.logActivity("Start loading VC service configuration.");

            // load DevicePlatform
            dataset.put("DevicePlatform", vc.getOstype());

            // load Globalrealserver table
            TableUtil.setTable(dataset.getTableObject("Globalrealserver"), vc.getGlobalrealservers());
            // Besides the flat columns written by setTable, each Globalrealserver row gets a
            // vector column built from its GlobalrealserverProbes collection. The static
            // initializer registers that same vector column on the Globalrealserver mapper with
            // GlobalrealserverProbe, Probeid and Probe.
            TableUtil.setVectorColumn(dataset.getTableObject("Globalrealserver"),
                                      vc.getGlobalrealservers(), "GlobalrealserverProbes");

            // load ServerFarm table
            Set sfSet = vc.getServerfarms();
            DataTable sfTab = dataset.getTableObject("Serverfarm");
            TableUtil.setTable(sfTab, sfSet);
            TableUtil.setVectorColumn(sfTab, sfSet, "ServerfarmProbes");

            // The farm rows are written above before this loop. Each farm's Realserver, Predictor
            // and Retcodemap inner tables are then reached through getInnerTable, with the server
            // farm name as the row key.
            Iterator itr = sfSet.iterator();
            while (itr.hasNext()) {
                Serverfarm sf = (Serverfarm) itr.next();
                String sfName = sf.getServerfarmname();

                // load Serverfarm%Realserver table
                TableUtil.setTable(TableUtil.getInnerTable(sfTab, sfName, "Realserver"), sf.getRealservers());
                // Real servers inside a farm carry their own probe vector column, in the same way
                // as global real servers. It matches the RealserverProbes registration on the
                // Serverfarm/Realserver mapper.
                TableUtil.setVectorColumn(TableUtil.getInnerTable(sfTab, sfName, "Realserver"),
                                          sf.getRealservers(), "RealserverProbes");
                dao.debug("Done loading real server for SF " + sfName);

                // load Serverfarm%Predictor table
                TableUtil.setTableAutoIndex(TableUtil.getInnerTable(sfTab, sfName, "Predictor"),
                                            sf.getPredictors(), "pred");
                // Predictors are written with setTableAutoIndex and the prefix "pred" instead of
                // setTable. Object group ICMP and protocol entries use the same call further down,
                // with prefixes of their own.
                dao.debug("Done loading predictor for SF " + sfName);

                // load Serverfarm%Retcodemap table
                TableUtil.setTable(TableUtil.getInnerTable(sfTab, sfName, "Retcodemap"), sf.getRetcodemaps());
                dao.debug("Done loading retcodemap for SF " + sfName);
            }
            dao.logActivity("Done loading server farm tables.");

            // load sticky table
            Set stickySet = vc.getStickies();
            DataTable stickyTab = dataset.getTableObject("Sticky");
            TableUtil.setTable(stickyTab, stickySet);

            // Sticky rows are keyed by getNaturalKey. For each sticky, its type is captured so
            // that it can be copied into that sticky's statics rows.
            Iterator itr1 = stickySet.iterator();
            while (itr1.hasNext()) {
                Sticky sticky = (Sticky) itr1.next();
                String name = sticky.getNaturalKey();
                String stickyType = sticky.getType();
                Set staticSet = sticky.getStickyStatics();

                // load sticky statics table
                if (staticSet.size() > 0) {
                    // getInnerTable is only called for a sticky that has at least one static, so a
                    // sticky with an empty statics set gets no StickyStatics table requested here.
                    DataTable staticsTable = TableUtil.getInnerTable(stickyTab, name, "StickyStatics");
                    TableUtil.setTable(staticsTable, staticSet);
                    // After setTable writes the statics, every row of this inner table has its
                    // Type column overwritten with the parent sticky's type. For example, a sticky
                    // whose getType returns T and which has three statics ends with all three rows
                    // carrying Type T.
                    Iterator sitr = staticsTable.getRowIndexes().iterator();
                    while (sitr.hasNext()) {
                        String rowId = (String) sitr.next();
                        staticsTable.setRowColumn(rowId, "Type", stickyType);
                    }
                }
            }

            // load classmap table and its matchcondition table
            Set classmapSet = vc.getClassmaps();
            DataTable cmTab = dataset.getTableObject("Classmap");
            // Class maps are written through the registered ClassMapPojoMapper's load, not
            // TableUtil.setTable, so that mapper controls how the rows appear. Each class map's
            // match conditions then go into a Matchcondition inner table under the class map name,
            // using the mapper registered for the Classmap/Matchcondition path.
            rmoTableMap.get("Classmap")
                .load(dao, cmTab, "Classmap", classmapSet);

            Iterator itr2 = classmapSet.iterator();
            while (itr2.hasNext()) {
                Classmap cm = (Classmap) itr2.next();
                String cmName = cm.getName();

                DataTable matchTab = TableUtil.getInnerTable(cmTab, cmName, "Matchcondition");
                rmoTableMap.get(PojoMapper.makeFullName("Classmap", "Matchcondition"))
                    .load(dao, matchTab, "Matchcondition", cm.getMatchconditions());
            }

            // load Policymap table and its Rule/Action tables
            DataTable pmTab = dataset.getTableObject("Policymap");
            Set policyMaps = vc.getPolicymaps();
            // Policy maps go through PolicyMapPojoMapper. Their rules and actions go through the
            // mappers registered for the two-level Policymap/Rule path and the three-level
            // Policymap/Rule/Action path.
            rmoTableMap.get("Policymap")
                .load(dao, pmTab, "Policymap", policyMaps);

            Iterator itr3 = policyMaps.iterator();
            while (itr3.hasNext()) {
                Policymap pmObj = (Policymap) itr3.next();
                String pmName = pmObj.getNaturalKey();
                Set ruleSet = pmObj.getPolicyrules();

                // A policy map with an empty rule set is skipped entirely, so neither a Rule inner
                // table nor any Action table is requested for it.
                if (ruleSet.size() == 0)
                    continue;

                rmoTableMap.get(PojoMapper.makeFullName("Policymap", "Rule"))
                    .load(dao, TableUtil.getInnerTable(pmTab, pmName, "Rule"), "Rule", ruleSet);

                // rule having its own inner-table Action
                DataTable ruleTable = TableUtil.getInnerTable(pmTab, pmName, "Rule");
                for (Object ruleObj : ruleSet) {
                    // Rule rows are not keyed by a natural name. getRowId looks up the row that
                    // the Rule mapper just wrote for this rule by its database id, and that row id
                    // becomes the key of the rule's Action inner table. This depends on the Rule
                    // table being loaded immediately above, within the same policy map iteration.
                    String ruleRowId = TableUtil.getRowId(ruleTable, ((PojoIf)ruleObj).getId());
                    rmoTableMap.get(PojoMapper.makeFullName("Policymap", "Rule", "Action"))
                        .load(dao, TableUtil.getInnerTable(ruleTable, ruleRowId, "Action"),
                              "Action", ((Policyrule)ruleObj).getActions());
                }
            }
            dao.logActivity("Done loading policymaps.");

            // Access lists are written with plain setTable. Their ethertype and extended entries
            // go to two separate inner tables keyed by getAclname.
            Set aclSet=vc.getAccesslists();
            DataTable aclTab= dataset.getTableObject("Accesslist");

            TableUtil.setTable(aclTab, aclSet);

            Iterator itr4 = aclSet.iterator();
            while(itr4.hasNext())
            {
                Accesslist acl= (Accesslist)itr4.next();

                String name=acl.getAclname();

                TableUtil.setTable(TableUtil.getInnerTable(aclTab,name,"Ethertypeaclentry"),acl.getEthertypeaclentries());
                TableUtil.setTable(TableUtil.getInnerTable(aclTab,name,"Extendedaclentry"),acl.getExtendedaclentries());
            }

            // Action lists are written as a flat table, with no inner tables filled here.
            Set actionSet=vc.getActionlists();
            DataTable actionTab= dataset.getTableObject("Actionlist");

            TableUtil.setTable(actionTab, actionSet);
            dao.logActivity("Done loading actionlist.");

            Set actionhttpSet=vc.getActionlisthttps();
            DataTable actionhttpTab= dataset.getTableObject("Actionlisthttp");

            TableUtil.setTable(actionhttpTab, actionhttpSet);

            // First pass over the HTTP action lists fills each one's Actionlistheader inner table,
            // keyed by getAname.
            Iterator itr5 = actionhttpSet.iterator();
            while(itr5.hasNext())
            {
                Actionlisthttp acl= (Actionlisthttp)itr5.next();

                String name=acl.getAname();

                TableUtil.setTable(TableUtil.getInnerTable(actionhttpTab,name,"Actionlistheader"),acl.getActionlistheaders());
            }


            // Second pass over the same HTTP action lists fills the Actionlistssl inner table
            // under the same getAname row key as the header table.
            Iterator itr6 = actionhttpSet.iterator();
            while(itr6.hasNext())
            {
                Actionlisthttp acl= (Actionlisthttp)itr6.next();

                String name=acl.getAname();

                TableUtil.setTable(TableUtil.getInnerTable(actionhttpTab,name,"Actionlistssl"),acl.getActionlistssls());

            }
            dao.logActivity("Done loading actionlisthttp.");

            // Load Objectgroup tables
            Set objectgroupSet = vc.getObjectgroups();
            DataTable ogTab = dataset.getTableObject("Objectgroup");
            TableUtil.setTable(ogTab, objectgroupSet);

            // Hosts, protocol numbers and networks are written with setTable. ICMP and protocol
            // entries are written with setTableAutoIndex, using the prefixes "icmpog" and
            // "protoog".
            Iterator itr7 = objectgroupSet.iterator();
            while (itr7.hasNext())
            {
                Objectgroup og = (Objectgroup) itr7.next();
                String name = og.getObjectgroupname();

                TableUtil.setTable(TableUtil.getInnerTable(ogTab, name, "Objectgrouphost"), og.getObjectgrouphosts());
                TableUtil.setTable(TableUtil.getInnerTable(ogTab, name, "Objectgroupprotnumbers"), og.getObjectgroupprotnumbers());
                TableUtil.setTable(TableUtil.getInnerTable(ogTab, name, "Objectgroupnetwork"), og.getObjectgroupnetworks());
                TableUtil.setTableAutoIndex(TableUtil.getInnerTable(ogTab, name, "Objectgroupicmp"), og.getObjectgroupicmps(), "icmpog");
                TableUtil.setTableAutoIndex(TableUtil.getInnerTable(ogTab, name, "Objectgroupprotocol"), og.getObjectgroupprotocols(), "protoog");
            }
            dao.logActivity("Done loading Objectgroup.");

            // split parameter maps by type into http, connection and optimization tables
            Set pmset = vc.getParametermaps();
            // All three kinds of parameter map are stored as Parametermap objects and differ only
            // by their type string, so they are sorted into three sets before being written. A map
            // of type "http" goes to Httpparametermap, "connection" to Connectionparametermap and
            // "optimization" to Optimizationparametermap. The comparisons are exact and
            // case-sensitive, so any other string, including "HTTP", matches no branch and is
            // written to none of the three tables.
            Set connection_set = new HashSet();
            Set http_set = new HashSet();
            Set optimization_set = new HashSet();


            Iterator it = pmset.iterator();
            while (it.hasNext()) {
                Parametermap pojo = (Parametermap) it.next();
                String pmtype = pojo.getType();
                if (pmtype.equals("http")) {
                    http_set.add(pojo);
                } else if (pmtype.equals("connection")) {
                    connection_set.add(pojo);
                } else if (pmtype.equals("optimization")) {
                    optimization_set.add(pojo);
                }
            }

            TableUtil.setTable(dataset.getTableObject("Httpparametermap"), http_set);
            // HTTP parameter maps get two vector columns, compression mime types and compression
            // user agents. They correspond to the array-form setVectorColumn registration on the
            // Httpparametermap mapper with the Mimetype and Useragent columns.
            TableUtil.setVectorColumn(dataset.getTableObject("Httpparametermap"),
                                      http_set, "ParametermapCompressMimetypes");
            TableUtil.setVectorColumn(dataset.getTableObject("Httpparametermap"),
                                      http_set, "ParametermapCompressUseragents");

            TableUtil.setTable(dataset.getTableObject("Connectionparametermap"), connection_set);
            TableUtil.setTable(dataset.getTableObject("Optimizationparametermap"), optimization_set);
            // Only the optimization maps carry the ParametermapMimetypes vector column. Connection
            // maps are written with flat columns alone.
            TableUtil.setVectorColumn(dataset.getTableObject("Optimizationparametermap"),
                                      optimization_set, "ParametermapMimetypes");

            // The remaining protocol parameter maps each have their own class and VC collection,
            // so they are written directly without any type split.
            TableUtil.setTable(dataset.getTableObject("Genericparametermap"), vc.getGenericparametermaps());
            TableUtil.setTable(dataset.getTableObject("H323parametermap"), vc.getH323parametermaps());
            TableUtil.setTable(dataset.getTableObject("Rtspparametermap"), vc.getRtspparametermaps());
            TableUtil.setTable(dataset.getTableObject("Sipparametermap"), vc.getSipparametermaps());
            TableUtil.setTable(dataset.getTableObject("Skinnyparametermap"), vc.getSkinnyparametermaps());

            dao.debug("Done loading Parametermap.");

            // ssl parametermap table and its cipher list inner table
            Set parametermapset = vc.getSslparametermaps();
            DataTable sslparammapTab = dataset.getTableObject("Sslparametermap");
            TableUtil.setTable(sslparammapTab, parametermapset);
            // The cipher list inner table is filled per SSL parameter map row. This call passes
            // both the inner table name and the collection property name, whereas the probe calls
            // further down pass only one name.
            TableUtil.setInnerTable(sslparammapTab, parametermapset, "Sslparametermapcipherlist", "Sslparametermapcipherlists");

            dao.logActivity("Done loading ssl parametermap table.");

            TableUtil.setTable(dataset.getTableObject("Staticvlan"), vc.getStaticvlans());

            dao.logActivity("Done loading static vlan table.");

                /*
                 * Load SSL tables
                 */
            TableUtil.setTable(dataset.getTableObject("Sslcertificatelist"), vc.getSslcertificatelists());
            // These SSL tables are flat and are written directly from their VC collections.
            TableUtil.setTable(dataset.getTableObject("Sslcsrparams"), vc.getSslcsrparams());
            TableUtil.setTable(dataset.getTableObject("Sslcrl"), vc.getSslcrl());
            TableUtil.setTable(dataset.getTableObject("Sslkeylist"), vc.getSslkeylists());
            TableUtil.setTable(dataset.getTableObject("Sslproxyservice"), vc.getSslproxyservices());

            //sslchain table also has inner table sslchaincertlist.
            Set chaingroupset = vc.getSslchaingroupparams();
            DataTable chaingroupTab = dataset.getTableObject("Sslchaingroupparams");
            TableUtil.setTable(chaingroupTab, chaingroupset);
            // Each chain group's certificate list becomes its inner table. The matching mapper in
            // the static initializer ties each Sslchaingroupcertlist entry to Sslcertificatelist
            // through Certid.
            TableUtil.setInnerTable(chaingroupTab, chaingroupset, "Sslchaingroupcertlist", "Sslchaingroupcertlists");

            //sslauthgroup table also has inner table.
            Set authgroupset = vc.getSslauthgroupparams();
            DataTable authgroupTab = dataset.getTableObject("Sslauthgroupparams");
            TableUtil.setTable(authgroupTab, authgroupset);
            // Auth groups follow the same pattern as chain groups. Their certificate lists also
            // refer to Sslcertificatelist through Certid.
            TableUtil.setInnerTable(authgroupTab, authgroupset, "Sslauthgroupcertlist", "Sslauthgroupcertlists");

            dao.logActivity("Done loading ssl tables.");
            // load probes
            TableUtil.setTable(dataset.getTableObject("Probe"), vc.getProbes());
            // Probe rows are written first. Each of the four probe inner tables is then filled
            // from the same probe collection with a single name. The last one, "ProbeSnmpoids", is
            // the same table name that the static initializer maps to the ProbeSnmpoid class.
            TableUtil.setInnerTable(dataset.getTableObject("Probe"),vc.getProbes(), "ProbeExpectaddress");
            TableUtil.setInnerTable(dataset.getTableObject("Probe"),vc.getProbes(), "ProbeHeaders");
            TableUtil.setInnerTable(dataset.getTableObject("Probe"),vc.getProbes(), "ProbeExpectstatus");
            TableUtil.setInnerTable(dataset.getTableObject("Probe"),vc.getProbes(), "ProbeSnmpoids");

            // Reached only when every table above was filled without an exception. Any throw
            // before this point goes to the catch block instead.
            dao.commitTransaction();

        } catch (Exception ex) {
            // A failure is logged with its full stack trace at warning level. The dao is then
            // closed here, and the same exception is rethrown, so callers see its original type
            // and message.
            dao.warning("Error in loading VC service data: " + StackTrace.asString(ex));
            dao.close();
            throw ex;
        } 
    }


    /**
     * Inserts one new persistent object for rowData and returns its id from
     * PojoReflector.getPojoId. Returns null when no mapper is registered for the row's table name.
     * vcId is the owning Virtualcontext entity, not a key. The object is saved through the dao's
     * open session, and no commit happens here. The L7 inline-match branches save two objects and
     * return early, while every other row goes through the general path at the end.
     */
    protected static Long createData(RmoDao dao,
                                     Virtualcontext vcId,
                                     ConfigTableEntry rowData,
                                     ConfigEvent.Request req)
        throws Exception
    {
        // Maps a column name to the persistent object that PojoReflector should use for that
        // column instead of the row's raw value. It is filled by the mapper's createData, by the
        // inline-match branches and by setVlanRefs.
        HashMap<String, Object> fkeyRefs = new HashMap<String, Object>();

        String tableName = rowData.getTableName();
        PojoMapper mapper = rmoTableMap.get(tableName);
        if (mapper == null)
            return null;

        dao.logActivity(">>> createData: rowData: " + rowData);

        // Special checks
        if ("Sticky".equals(tableName)) {
            Resourceclass rc = vcId.getResourceid();
            if (rc != null) {
                float stickyMin = 0;
                if (!"default".equals(rc.getNaturalKey())) {
                    for (Object propObj : rc.getResourceproperties()) {
                        Resourceproperty prop = (Resourceproperty) propObj;
                        if ("sticky".equals(prop.getNaturalKey())) {
                            stickyMin = Float.valueOf(prop.getDefinedmin());
                            break;
                        } else if ("all".equals(prop.getNaturalKey())) {
                            stickyMin = Float.valueOf(prop.getDefinedmin());
                        }
                    }
                }
                if (stickyMin == 0)
                    throw new Exception("Can't create sticky because resource is not allocated.");
            }
        }

        // mapper specific changes to rowData
        ConfigTableEntry alternateRowData = 
            mapper.createData(dao, req, rowData, vcId, fkeyRefs);
        if (alternateRowData != null) {
            dao.logActivity("<<< createData: alternateRowData: " + alternateRowData);
        }
        Class c = null;
        // For an MPCMapper the table name alone does not decide the persistent class. The row's
        // type, as reported by the mapper, is combined with the table name to pick the concrete
        // class. Every other mapper gets its class from the table name only.
        if (mapper instanceof MPCMapper) { // HACK!!!
            c = PojoMapper.getTableClass(rowData.getTableName(),
                                         ((MPCMapper)mapper).getType(rowData));
            dao.logActivity("createData: table=" + rowData.getTableName() + 
                            ", type=" + ((MPCMapper)mapper).getType(rowData) +
                            ", class=" + c.getName());

            // L7 SLB's inline matchcondition
            if (c == L7ServerLoadBalancingPolicyrule.class) {
                String ruleType = (String) ConfigEntryUtil.getColumnValue(rowData, "Policyruletype");
                if ("matchcondition".equals(ruleType)) {
                    String matchName =
                        (String) ConfigEntryUtil.getColumnValue(rowData, "Matchconditionname");
                    if (StringUtil.isEmptyString(matchName))
                        throw new Exception("Policy rule type " + ruleType + " without Matchconditionname set.");

                    HashMap<String, Object> inlineMatchData = new HashMap<String, Object>();
                    inlineMatchData.put("Name", matchName);
                    ConfigTableEntry inlineMatchRowData =
                        MapperUtil.filterRowData(rowData, L7SlbInlineMatchFields);

                    L7ServerLoadBalancingInlinematch inlineMatch =
                        (L7ServerLoadBalancingInlinematch) PojoReflector.createPojo(L7ServerLoadBalancingInlinematch.class,
                                                                                    inlineMatchRowData,
                                                                                    inlineMatchData);
                    // Registering the inline match under the Matchconditionname column hands
                    // PojoReflector the object to use for that column when the rule pojo is built
                    // on the next step.
                    fkeyRefs.put("Matchconditionname", inlineMatch);

                    Object pojo = PojoReflector.createPojo(c, alternateRowData, fkeyRefs);
                    inlineMatch.setL7slbpolicyruleid((L7ServerLoadBalancingPolicyrule) pojo);
                    // The inline match is saved first and the rule second, both in the dao's
                    // current session, and this branch returns without running the general path.
                    dao.openSession().saveOrUpdate(inlineMatch);
                    dao.openSession().saveOrUpdate(pojo); // always new, no need to use update
                    return PojoReflector.getPojoId(pojo);
                }
            }
            // L7 Http Inspection's inline matchcondition
            else if (c == L7HttpInspectionPolicyrule.class) {
                String ruleType = (String) ConfigEntryUtil.getColumnValue(rowData, "Policyruletype");
                if ("matchcondition".equals(ruleType)) {
                    String matchName =
                        (String) ConfigEntryUtil.getColumnValue(rowData, "Matchconditionname");
                    if (StringUtil.isEmptyString(matchName))
                        throw new Exception("Policy rule type " + ruleType + " without Matchconditionname set.");

                    HashMap<String, Object> inlineMatchData = new HashMap<String, Object>();
                    inlineMatchData.put("Name", matchName);
                    ConfigTableEntry inlineMatchRowData =
                        MapperUtil.filterRowData(rowData, L7HttpInspInlineMatchFields);

                    L7HttpInspectionInlinematch inlineMatch =
                        (L7HttpInspectionInlinematch) PojoReflector.createPojo(L7HttpInspectionInlinematch.class,
                                                                               inlineMatchRowData,
                                                                               inlineMatchData);
                    fkeyRefs.put("Matchconditionname", inlineMatch);

                    Object pojo = PojoReflector.createPojo(c, alternateRowData, fkeyRefs);
                    inlineMatch.setL7httpinsppolicyruleid((L7HttpInspectionPolicyrule) pojo);
                    dao.openSession().saveOrUpdate(inlineMatch);
                    dao.openSession().saveOrUpdate(pojo); // always new, no need to use update
                    return PojoReflector.getPojoId(pojo);
                }
            }
            // L7 Telephony Inspection's inline matchcondition
            else if (c == L7TelephonyInspectionPolicyrule.class) {
                String ruleType = (String) ConfigEntryUtil.getColumnValue(rowData, "Policyruletype");
                if ("matchcondition".equals(ruleType)) {
                    String matchName =
                        (String) ConfigEntryUtil.getColumnValue(rowData, "Matchconditionname");
                    if (StringUtil.isEmptyString(matchName))
                        throw new Exception("Policy rule type " + ruleType + " without Matchconditionname set.");

                    HashMap<String, Object> inlineMatchData = new HashMap<String, Object>();
                    inlineMatchData.put("Name", matchName);
                    ConfigTableEntry inlineMatchRowData =
                        MapperUtil.filterRowData(rowData, L7TelephonyInspInlineMatchFields);

                    L7TelephonyInspectionInlinematch inlineMatch =
                        (L7TelephonyInspectionInlinematch) PojoReflector.createPojo(L7TelephonyInspectionInlinematch.class,
                                                                                    inlineMatchRowData,
                                                                                    inlineMatchData);
                    fkeyRefs.put("Matchconditionname", inlineMatch);

                    Object pojo = PojoReflector.createPojo(c, alternateRowData, fkeyRefs);
                    inlineMatch.setL7telephonyinsppolicyruleid((L7TelephonyInspectionPolicyrule) pojo);
                    dao.openSession().saveOrUpdate(inlineMatch);
                    dao.openSession().saveOrUpdate(pojo); // always new, no need to use update
                    return PojoReflector.getPojoId(pojo);
                }
            }
            // L7 Ftp Inspection's inline matchcondition
            else if (c == L7FtpInspectionPolicyrule.class) {
                String ruleType = (String) ConfigEntryUtil.getColumnValue(rowData, "Policyruletype");
                if ("matchcondition".equals(ruleType)) {
                    String matchName =
                        (String) ConfigEntryUtil.getColumnValue(rowData, "Matchconditionname");
                    if (StringUtil.isEmptyString(matchName))
                        throw new Exception("Policy rule type " + ruleType + " without Matchconditionname set.");
                    
                    HashMap<String, Object> inlineMatchData = new HashMap<String, Object>();
                    inlineMatchData.put("Name", matchName);
                    ConfigTableEntry inlineMatchRowData =
                        MapperUtil.filterRowData(rowData, L7FtpInspInlineMatchFields);
                    
                    L7FtpInspectionInlinematch inlineMatch =
                        (L7FtpInspectionInlinematch) PojoReflector.createPojo(L7FtpInspectionInlinematch.class,
                                                                              inlineMatchRowData,
                                                                              inlineMatchData);
                    fkeyRefs.put("Matchconditionname", inlineMatch);

                    Object pojo = PojoReflector.createPojo(c, alternateRowData, fkeyRefs);
                    inlineMatch.setL7ftpinsppolicyruleid((L7FtpInspectionPolicyrule) pojo);
                    dao.openSession().saveOrUpdate(inlineMatch);
                    dao.openSession().saveOrUpdate(pojo); // always new, no need to use update
                    return PojoReflector.getPojoId(pojo);
                }
            }
            // L7 Http Optimize's inline matchcondition
            else if (c == L7HttpOptimizationPolicyrule.class) {
                String ruleType = (String) ConfigEntryUtil.getColumnValue(rowData, "Policyruletype");
                if ("matchcondition".equals(ruleType)) {
                    String matchName =
                        (String) ConfigEntryUtil.getColumnValue(rowData, "Matchconditionname");
                    if (StringUtil.isEmptyString(matchName))
                        throw new Exception("Policy rule type " + ruleType + " without Matchconditionname set.");

                    HashMap<String, Object> inlineMatchData = new HashMap<String, Object>();
                    inlineMatchData.put("Name", matchName);
                    ConfigTableEntry inlineMatchRowData =
                        MapperUtil.filterRowData(rowData, L7HttpOptInlineMatchFields);

                    L7HttpOptimizationInlinematch inlineMatch =
                        (L7HttpOptimizationInlinematch) PojoReflector.createPojo(L7HttpOptimizationInlinematch.class,
                                                                                 inlineMatchRowData,
                                                                                 inlineMatchData);
                    fkeyRefs.put("Matchconditionname", inlineMatch);

                    Object pojo = PojoReflector.createPojo(c, alternateRowData, fkeyRefs);
                    inlineMatch.setL7optpolicyruleid((L7HttpOptimizationPolicyrule) pojo);
                    dao.openSession().saveOrUpdate(inlineMatch);
                    dao.openSession().saveOrUpdate(pojo); // always new, no need to use update
                    return PojoReflector.getPojoId(pojo);
                }
            }
            // L3 L4 Classification Action with vlan IDs
            else if (c == L3L4ClassificationAction.class) {
                setVlanRefs(dao, rowData, vcId.getId(), fkeyRefs);
            }
        } else {
            c = PojoMapper.getTableClass(rowData.getTableName());
        }

        Object pojo = null;
        // The mapper's replacement row takes precedence. rowData itself is used only when the
        // mapper returned null.
        if (alternateRowData == null)
            pojo = PojoReflector.createPojo(c, rowData, fkeyRefs);
        else
            pojo = PojoReflector.createPojo(c, alternateRowData, fkeyRefs);

        dao.openSession().saveOrUpdate(pojo); // always new, no need to use update
        return PojoReflector.getPojoId(pojo);
    }


    /**
     * Applies an edited row to the existing persistent object named by rowData.getDbKey(). Returns
     * false when no mapper is registered for the table, and true after an update. Throws when the
     * row has no dbKey or the object cannot be found. Unlike createData, it receives the VC's
     * primary key, which only the L3/L4 VLAN lookup uses. Nothing is committed here.
     */
    protected static boolean updateData(RmoDao dao,
                                        Long vcDbKey,
                                        ConfigTableEntry rowData,
                                        ConfigEvent.Request req)
        throws Exception
    {
        HashMap<String, Object> fkeyRefs = new HashMap<String, Object>();

        String tableName = rowData.getTableName();
        PojoMapper mapper = rmoTableMap.get(tableName);
        if (mapper == null)
            return false;

        // An update cannot proceed without the database key. The exception names the table and the
        // row id so the failing row can be traced.
        if (rowData.getDbKey() == null)
            throw new Exception("updateData: missing dbKey for " + rowData.getTableName() +
                                " at " + rowData.getRowId());

        // As in createData, the mapper may return a replacement row and may populate fkeyRefs. A
        // null return means rowData is applied unchanged.
        ConfigTableEntry alternateRowData = 
            mapper.updateData(dao, req, rowData, fkeyRefs);

        Class c = null;
        if (mapper instanceof MPCMapper) { // HACK!!!
            c = PojoMapper.getTableClass(rowData.getTableName(),
                                         ((MPCMapper)mapper).getType(rowData));

            // L7 SLB's inline matchcondition
            if (c == L7ServerLoadBalancingPolicyrule.class) {
                String ruleType = (String) ConfigEntryUtil.getColumnValue(rowData, "Policyruletype");
                if ("matchcondition".equals(ruleType)) {
                    ConfigTableEntry inlineMatchRowData =
                        MapperUtil.filterRowData(rowData, L7SlbInlineMatchFields);

                    L7ServerLoadBalancingPolicyrule l7Rule = 
                        (L7ServerLoadBalancingPolicyrule) dao.openSession().get(c, rowData.getDbKey());
                    if (l7Rule == null)
                        throw new Exception("Cannot find L7 SLB policyrule for update, dbkey=" +
                                            rowData.getDbKey());

                    L7ServerLoadBalancingInlinematch inlineMatch = l7Rule.getL7slbinlinematchid();
                    PojoReflector.updatePojo(l7Rule, alternateRowData, null);
                    PojoReflector.updatePojo(inlineMatch, inlineMatchRowData, null);
                    return true;
                }
            }
            // L7 Http Inspection's inline matchcondition
            else if (c == L7HttpInspectionPolicyrule.class) {
                String ruleType = (String) ConfigEntryUtil.getColumnValue(rowData, "Policyruletype");
                if ("matchcondition".equals(ruleType)) {
                    ConfigTableEntry inlineMatchRowData =
                        MapperUtil.filterRowData(rowData, L7HttpInspInlineMatchFields);

                    L7HttpInspectionPolicyrule l7Rule = 
                        (L7HttpInspectionPolicyrule) dao.openSession().get(c, rowData.getDbKey());
                    if (l7Rule == null)
                        throw new Exception("Cannot find L7 Http inspect policyrule for update, dbkey=" +
                                            rowData.getDbKey());

                    L7HttpInspectionInlinematch inlineMatch = l7Rule.getL7httpinspinlinematchid();
                    PojoReflector.updatePojo(l7Rule, alternateRowData, null);
                    PojoReflector.updatePojo(inlineMatch, inlineMatchRowData, null);
                    return true;
                }
            }
            // L7 Telephony Inspection's inline matchcondition
            else if (c == L7TelephonyInspectionPolicyrule.class) {
                String ruleType = (String) ConfigEntryUtil.getColumnValue(rowData, "Policyruletype");
                if ("matchcondition".equals(ruleType)) {
                    ConfigTableEntry inlineMatchRowData =
                        MapperUtil.filterRowData(rowData, L7TelephonyInspInlineMatchFields);

                    L7TelephonyInspectionPolicyrule l7Rule = 
                        (L7TelephonyInspectionPolicyrule) dao.openSession().get(c, rowData.getDbKey());
                    if (l7Rule == null)
                        throw new Exception("Cannot find L7 Telephony inspect policyrule for update, dbkey=" +
                                            rowData.getDbKey());

                    L7TelephonyInspectionInlinematch inlineMatch = l7Rule.getL7telephonyinspinlinematchid();
                    PojoReflector.updatePojo(l7Rule, alternateRowData, null);
                    PojoReflector.updatePojo(inlineMatch, inlineMatchRowData, null);
                    return true;
                }
            }
            // L7 Ftp Inspection's inline matchcondition
            else if (c == L7FtpInspectionPolicyrule.class) {
                String ruleType = (String) ConfigEntryUtil.getColumnValue(rowData, "Policyruletype");
                if ("matchcondition".equals(ruleType)) {
                    ConfigTableEntry inlineMatchRowData =
                            MapperUtil.filterRowData(rowData, L7FtpInspInlineMatchFields);

                    L7FtpInspectionPolicyrule l7Rule = 
                            (L7FtpInspectionPolicyrule) dao.openSession().get(c, rowData.getDbKey());
                    if (l7Rule == null)
                        throw new Exception("Cannot find L7 Ftp Inspect policyrule for update, dbkey=" +
                                            rowData.getDbKey());

                    L7FtpInspectionInlinematch inlineMatch = l7Rule.getL7ftpinspinlinematchid();
                    PojoReflector.updatePojo(l7Rule, alternateRowData, null);
                    PojoReflector.updatePojo(inlineMatch, inlineMatchRowData, null);
                    return true;
                }
            }
            // L7 Http Optimize's inline matchcondition
            else if (c == L7HttpOptimizationPolicyrule.class) {
                String ruleType = (String) ConfigEntryUtil.getColumnValue(rowData, "Policyruletype");
                if ("matchcondition".equals(ruleType)) {
                    ConfigTableEntry inlineMatchRowData =
                        MapperUtil.filterRowData(rowData, L7HttpOptInlineMatchFields);

                    L7HttpOptimizationPolicyrule l7Rule = 
                        (L7HttpOptimizationPolicyrule) dao.openSession().get(c, rowData.getDbKey());
                    if (l7Rule == null)
                        throw new Exception("Cannot find L7 Http optimize policyrule for update, dbkey=" +
                                            rowData.getDbKey());

                    L7HttpOptimizationInlinematch inlineMatch = l7Rule.getL7slbinlinematchid();
                    PojoReflector.updatePojo(l7Rule, alternateRowData, null);
                    PojoReflector.updatePojo(inlineMatch, inlineMatchRowData, null);
                    return true;
                }
            }
            // L3 L4 Classification Action with vlan IDs
            else if (c == L3L4ClassificationAction.class) {
                // For an update the VLAN and NAT pool lookups use the vcDbKey passed in, because
                // this method has no Virtualcontext entity.
                setVlanRefs(dao, rowData, vcDbKey, fkeyRefs);
            }
        }

        // The general path loads by mapper.getClassName(), not by the class chosen above. For
        // MPCMapper tables that choice only steers the special branches.
        Object pojo = dao.openSession().get(mapper.getClassName(), rowData.getDbKey());
        if (pojo != null) {
            if (alternateRowData == null)
                PojoReflector.updatePojo(pojo, rowData, fkeyRefs);
            else
                PojoReflector.updatePojo(pojo, alternateRowData, fkeyRefs);

            dao.openSession().saveOrUpdate(pojo);
            return true;
        }

        // Reached only when the session returned null for the key. It includes the table and key
        // so the missing object can be identified.
        throw new Exception("Cannot find pojo for update, table=" +
                            tableName + ", dbkey=" + rowData.getDbKey());
    }


    /**
     * Deletes the persistent object behind one row. Returns false only when no mapper is
     * registered for the table. Otherwise it returns true, even when the row lacks a dbKey, in
     * which case only a warning is logged. It also returns true when the object is already gone.
     * checkReference can throw to stop the deletion of a policy map or access list that is still
     * in use.
     */
    protected static boolean deleteData(RmoDao dao,
                                        ConfigTableEntry rowData,
                                        ConfigEvent.Request req)
        throws Exception
    {
        String tableName = rowData.getTableName();
        PojoMapper mapper = rmoTableMap.get(tableName);
        if (mapper == null)
            return false;

        // find out the persistent class to delete
        Class c = PojoMapper.getTableClass(tableName);
        if ("Serverfarm%Realserver".equals(tableName)) {
            // Real server rows inside a farm are passed with the request to
            // VcDeployUtil.setServerfarmType, which can set values on rowData from the request
            // before the delete.
            VcDeployUtil.setServerfarmType(rowData, req);
        } else if (tableName.startsWith("Classmap")) {
            // Matches the class map table and its inner tables. The Classmaptype column is read
            // from the request's Classmap row named by the first element of this row's table
            // index. That type is stored on rowData and used to pick the concrete class. Example:
            // a match condition row whose index starts with cm1 takes cm1's Classmaptype.
            String classmapType =
                (String) TableUtil.getData(req, "Classmap",
                                           (String)(rowData.getTableRowIndex()[0].getValue()),
                                           "Classmaptype");
            rowData.setType(classmapType);
            c = PojoMapper.getTableClass(tableName, classmapType);
        } else if (tableName.startsWith("Policymap")) {
            // Same lookup for policy maps, using Policymaptype. Rule rows also get their rule type
            // and name through VcDeployUtil.setRuleTypeAndName, while other policy map rows just
            // take the policy map type.
            String policymapType =
                (String) TableUtil.getData(req, "Policymap",
                                           (String)(rowData.getTableRowIndex()[0].getValue()),
                                           "Policymaptype");
            c = PojoMapper.getTableClass(tableName, policymapType);
            if (tableName.startsWith("Policymap%Rule"))
                VcDeployUtil.setRuleTypeAndName(policymapType, req, rowData);
            else
                rowData.setType(policymapType);
        }

        if (rowData.getDbKey() != null) {
            try {
                // When the object is found, checkReference runs first, and the delete happens only
                // if that check does not throw. An ObjectDeletedException from the lookup or the
                // delete is logged at info level, and the object is treated as already removed.
                Object pojo = dao.openSession().get(c, rowData.getDbKey());
                if (pojo != null) {
                    // verify pojo references if needed
                    checkReference(dao, pojo);

                    // delete object if no reference exists
                    dao.openSession().delete(pojo);
                }
            } catch (ObjectDeletedException xx) {
                dao.info("LoadVcServiceUtil:DeleteData: " + xx.getMessage());
            }
        } else {
            dao.warning("deleteData: missing dbKey for " +
                        rowData.getTableName());
        }

        // special mapper deleteData to remove data on device
        if ("Policymap%Rule".equals(tableName) ||
            "Classmap%Matchcondition".equals(tableName)) {
            mapper.deleteData(dao, req, rowData);
        }

        return true;
    }


    /**
     * Resolves the Vlanid and Natpoolid columns of rowData to Trinityvlan and Natpool objects, and
     * stores them in fkeyRefs under those column names. A NAT pool is looked up only when a VLAN
     * id is also given, because its query is scoped to the found VLAN's id. Example: Vlanid
     * vlan100 and Natpoolid 3 find this VC's Trinityvlan with Interfacename vlan100, then the
     * Natpool with that VLAN's id and Natid 3. Natpoolid goes through Integer.valueOf, so a
     * non-numeric value throws NumberFormatException.
     */
    static void setVlanRefs(RmoDao dao,
                            ConfigTableEntry rowData,
                            Long vcDbKey,
                            HashMap fkeyRefs)
        throws DataAccessException
    {
        String vlanId = (String) ConfigEntryUtil.getColumnValue(rowData, "Vlanid");
        String natId = (String) ConfigEntryUtil.getColumnValue(rowData, "Natpoolid");
            
        dao.debug("createConfig: Action table Vlanid=" + vlanId + ", Natpoolid=" +
                  natId);
        if (!StringUtil.isEmptyString(vlanId)) {
            Trinityvlan vlan = getTrinityvlan(dao, vcDbKey, vlanId);
            fkeyRefs.put("Vlanid", vlan);

            if (!StringUtil.isEmptyString(natId)) {
                Natpool np = getNatPoolId(dao, vlan.getId(), Integer.valueOf(natId));
                fkeyRefs.put("Natpoolid", np);
            }
        }
    }


    /**
     * Returns trinityvlan parent object.
    **/
    private static Trinityvlan getTrinityvlan(RmoDao dao, Long vcId, String vlanid)
        throws DataAccessException
    {
        // The Vlanid column value is matched against the VLAN's Interfacename within the given VC.
        // Positional parameters are bound with Long and String types, in the order the question
        // marks appear.
        return (Trinityvlan) dao.getUniqueObject("from Trinityvlan as v where v.Vc = ? and v.Interfacename = ?",
                                                 new Object[]{vcId, vlanid},
                                                 new Type[]{new LongType(), new StringType()});
    }


    /**
     * Finds the Natpool belonging to the VLAN with the given database id, with the given Natid.
     * The parameters are bound as Long and Integer.
     */
    private static Natpool getNatPoolId(RmoDao dao, Long vlanId, Integer natpoolId)
        throws DataAccessException
    {
        return (Natpool)
            dao.getUniqueObject("from Natpool as np where np.Trinityvlanid = ? and np.Natid = ?",
                                new Object[] {vlanId, natpoolId},
                                new Type[] {new LongType(), new IntegerType()});
    }


    /**
     * Stops deletion of a policy map or access list that is still referenced, and lets every other
     * type pass. A global service policy reference raises a generic message. A service policy or
     * access group reference names a VLAN, taken from the first element of the respective set.
     * Access lists are matched by exact class, so a subclass instance is not checked.
     */
    private static void checkReference(RmoDao dao, Object pojo)
        throws Exception
    {
        // TODO: more items could be added

        if (pojo instanceof Policymap) {
            // check global and service policy
            Policymap pm = (Policymap) pojo;
            if (referenceExists(dao, pm.getGlobalservicepolicies()))
                throw new Exception("Policymap is still used in Global Policy.");

            if (referenceExists(dao, pm.getServicepolicies())) {
                // The VLAN reported comes from the set's first iterator element, which is not
                // necessarily the element that referenceExists managed to fetch.
                Servicepolicy sp = (Servicepolicy) pm.getServicepolicies().iterator().next();
                String vlan = sp.getInterfaceid().getNaturalKey();
                throw new Exception("Policymap " + pm.getNaturalKey() +
                                    " is still used in Service Policy for Vlan " + vlan + ".");
            }

        } else if (pojo.getClass() == Accesslist.class) {
            // check access group
            Accesslist acl = (Accesslist) pojo;
            if (referenceExists(dao, acl.getAccessgroups())) {
                Accessgroup ag = (Accessgroup) acl.getAccessgroups().iterator().next();
                String vlan = ag.getTrinityvlanid().getNaturalKey();
                throw new Exception("Accesslist " + acl.getNaturalKey() +
                                    " is still used in Access Group for Vlan " + vlan + ".");
            }
        }
    }


    /**
     * Reports whether any element of pojoSet can still be fetched from the session. Null or empty
     * sets give false at once. The first get call that completes without throwing ends the scan
     * with true. An ObjectDeletedException skips to the next element, and any other exception is
     * logged at info level before the scan moves on. Example: for two elements where the first
     * throws ObjectDeletedException and the second loads, the result is true. If every element
     * throws, the result is false.
     */
    private static boolean referenceExists(RmoDao dao, Set pojoSet)
    {
        if (pojoSet == null || pojoSet.size() == 0)
            return false;

        boolean refExists = false;
        for (Object obj: pojoSet) {
            try {
                dao.openSession().get(obj.getClass(),
                                      PojoReflector.getPojoId(obj));
                refExists = true;
                break;
            } catch (ObjectDeletedException ex) {
                continue;
            } catch (Exception ex) {
                dao.info("referenceExists: " + ex.getMessage());
            }
        }

        return refExists;
    }


    // test main class
    public static void main(String[] args)
    {
        if (args.length != 1) {
            System.out.println("LoadVcServiceUtil <vc-primary-key>");
            System.exit(1);
        }

        try {
            DbManager.init("hibernate.cfg.xml", false);
            DataSet ds = MetaDataHelper.getClassDataSet(RMOVCService.class.getName());
            RmoDao dao = PsManager.getRmoDao();
            loadVCServiceData(dao, ds, Long.valueOf(args[0]));

            System.out.println("VCService config = \n" + ds.toString());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Registry of mappers keyed by table full name: the plain table name for top-level tables, and
     * the path joined by makeFullName for inner tables. These include names such as
     * "Policymap%Rule" that deleteData compares against. Row methods look it up by
     * rowData.getTableName(). This initializer appears before the static block, and Java runs
     * static initializers in textual order, so the map exists by the time the block fills it.
     */
    public static HashMap<String, PojoMapper> rmoTableMap = new HashMap<String, PojoMapper>();
    /**
     * Column lists copied from an L7 rule row into its inline match object, one list for each of
     * the five L7 rule classes. createData and updateData pass them to filterRowData. They are
     * assigned at the end of the static block.
     */
    static String[] L7SlbInlineMatchFields;
    static String[] L7HttpInspInlineMatchFields;
    static String[] L7TelephonyInspInlineMatchFields;
    static String[] L7FtpInspInlineMatchFields;
    static String[] L7HttpOptInlineMatchFields;

    static {
        // A single variable is reused for each mapper before it is registered under its own full
        // name.
        PojoMapper mapObj = null;

        // static vlan table
        String[] staticVlanTables = {
            "Staticvlan"
        };

        Class[] staticVlanClasses = {
            Staticvlan.class
        };

        // The PojoMapper arguments are the table path, the persistent class, the parent key
        // column, and then foreign-ref table names and columns paired by position, as in the
        // setForeignRef calls. Static VLANs use "Vcid" as the parent column and have no foreign
        // refs.
        for (int i = 0; i < staticVlanTables.length; i++) {
            mapObj = new PojoMapper(new String[] {staticVlanTables[i]}, staticVlanClasses[i],
                                    "Vcid", null, null);
            rmoTableMap.put(mapObj.getTableFullName(), mapObj);
        }

        // tables handled by mapObj
        String[] slbTables = {
            "Globalrealserver",
            "Serverfarm"
        };

        Class[] slbClasses = {
            Globalrealserver.class,
            Serverfarm.class
        };

        // Global real servers and server farms use "Parentid" as their parent column. Their
        // mappers must be registered before the vector-column calls below, because those calls get
        // them from the map.
        for (int i = 0; i < slbTables.length; i++) {
            mapObj = new PojoMapper(new String[] {slbTables[i]}, slbClasses[i],
                                    "Parentid", null, null);
            rmoTableMap.put(mapObj.getTableFullName(), mapObj);
        }

        // globalrealserver probes
        rmoTableMap.get("Globalrealserver").setVectorColumn("GlobalrealserverProbes",
                                                            GlobalrealserverProbe.class,
                                                            "Probeid", "Probe");

        // serverfarm probes
        rmoTableMap.get("Serverfarm").setVectorColumn("ServerfarmProbes",
                                                      ServerfarmProbe.class,
                                                      "Probeid", "Probe");
        // sf sub tables handled by mapObj
        String[] sfSubTables = {
            "Realserver",
            "Predictor",
            "Retcodemap"
        };

        Class[] sfSubClasses = {
            Realserver.class,
            Predictor.class,
            Retcodemap.class
        };

        // Each server farm sub table is registered under a two-level path with "Serverfarmid" as
        // its parent column, for example the Serverfarm/Realserver path.
        for (int i = 0; i < sfSubTables.length; i++) {
            mapObj = new PojoMapper(new String[] {"Serverfarm", sfSubTables[i]}, sfSubClasses[i],
                                    "Serverfarmid", null, null);
            rmoTableMap.put(mapObj.getTableFullName(), mapObj);
        }

        // sf real server references
        rmoTableMap.get(PojoMapper.makeFullName("Serverfarm", "Realserver"))
            .setForeignRef(new String[] {"Globalrealserver"},
                           new String[] {"Globalrealsvrid"});

        // sf real server probes
        rmoTableMap.get(PojoMapper.makeFullName("Serverfarm", "Realserver"))
            .setVectorColumn("RealserverProbes",
                             RealserverProbe.class,
                             "Probeid", "Probe");

        // sticky table
        mapObj = new PojoMapper(new String[] {"Sticky"}, Sticky.class,
                                "Parentid",
                                new String[] {"Serverfarm", "Serverfarm"},
                                new String[] {"Serverfarmid", "Backupserverfarmid"});
        rmoTableMap.put(mapObj.getTableFullName(), mapObj);

        // sticky statics
        mapObj = new PojoMapper(new String[] {"Sticky", "StickyStatics"}, StickyStatics.class,
                                "Stickyid", new String[] {"Globalrealserver"},
                                new String[] {"Globalrealserverid"});
        rmoTableMap.put(mapObj.getTableFullName(), mapObj);

        // tables handled by mapObj
        String[] miscTables = {
            "Probe",
            "Httpparametermap",
            "Connectionparametermap",
            "Optimizationparametermap",
            "Genericparametermap",
            "H323parametermap",
            "Rtspparametermap",
            "Sipparametermap",
            "Skinnyparametermap"
        };

        // This array runs parallel to miscTables by index. The three parameter map tables all map
        // to Parametermap, which matches the type split in the loader.
        Class[] miscClasses = {
            Probe.class,
            Parametermap.class,
            Parametermap.class,
            Parametermap.class,
            Genericparametermap.class,
            H323parametermap.class,
            Rtspparametermap.class,
            Sipparametermap.class,
            Skinnyparametermap.class
        };

        // The parent column switches once the index passes 3. Indices 0 to 3 (Probe,
        // Httpparametermap, Connectionparametermap and Optimizationparametermap) use
        // "Virtualcontextid", and indices 4 to 8 use "Vcid". vcid is never reset, so reordering
        // either array changes which tables get which column.
        String vcid = "Virtualcontextid";
        for (int i = 0; i < miscTables.length; i++) {
            if (i > 3)
                vcid = "Vcid";
            mapObj = new PojoMapper(new String[] {miscTables[i]}, miscClasses[i],
                                    vcid, null, null);
            rmoTableMap.put(mapObj.getTableFullName(), mapObj);
        }

        // probe sub tables
        String[] probeSubTables = {
            "ProbeHeaders",
            "ProbeExpectaddress",
            "ProbeExpectstatus",
            "ProbeSnmpoids"
        };

        Class[] probeSubClasses = {
            ProbeHeaders.class,
            ProbeExpectaddress.class,
            ProbeExpectstatus.class,
            ProbeSnmpoid.class
        };

        // Probe sub tables nest under Probe with "Probeid" as the parent column. The table name
        // "ProbeSnmpoids" is paired with the class ProbeSnmpoid.
        for (int i = 0; i < probeSubTables.length; i++) {
            mapObj = new PojoMapper(new String[] {"Probe", probeSubTables[i]}, probeSubClasses[i],
                                    "Probeid", null, null);
            rmoTableMap.put(mapObj.getTableFullName(), mapObj);
        }

          // ACL table
          String[] aclSubTables = {
            "Ethertypeaclentry",
            "Extendedaclentry"
        };

        Class[] aclSubClasses = {
            Ethertypeaclentry.class,
            Extendedaclentry.class
            };

        // ACL entry tables nest under Accesslist with "Aclid". The top-level Accesslist mapper
        // itself is registered later in the SSL loop, and the order of puts does not affect
        // lookups.
        for (int i = 0; i < aclSubTables.length; i++) {
            mapObj = new PojoMapper(new String[] {"Accesslist", aclSubTables[i]}, aclSubClasses[i],
                                    "Aclid", null, null);
            rmoTableMap.put(mapObj.getTableFullName(), mapObj);
        }


        // action table
        String[] actionlistTables = {
            "Actionlist"
        };

        Class[] actionlistClasses = {
            Actionlist.class
        };

        for (int i = 0; i < actionlistTables.length; i++) {
            mapObj = new PojoMapper(new String[] {actionlistTables[i]}, actionlistClasses[i],
                                    "Vcid", null, null);
            rmoTableMap.put(mapObj.getTableFullName(), mapObj);
        }

        // action sub table
        String[] actionlistSubTables = {
            "Actionlisturlmap"
        };

        Class[] actionlistSubClasses = {
            Actionlisturlmap.class
        };

        for (int i = 0; i < actionlistSubTables.length; i++) {
            // Actionlisturlmap nests under Actionlist, with "Actionlistid" as the parent column.
            mapObj = new PojoMapper(new String[] {"Actionlist", actionlistSubTables[i]}, actionlistSubClasses[i],
                                    "Actionlistid", null, null);
            rmoTableMap.put(mapObj.getTableFullName(), mapObj);
        }

          // actionhttp table
          String[] actionlisthttpTables = {
            "Actionlisthttp"
        };

        Class[] actionlisthttpClasses = {
            Actionlisthttp.class
        };

        for (int i = 0; i < actionlisthttpTables.length; i++) {
            mapObj = new PojoMapper(new String[] {actionlisthttpTables[i]}, actionlisthttpClasses[i],
                                    "Vcid", null, null);
            rmoTableMap.put(mapObj.getTableFullName(), mapObj);
        }

        // actionhttp sub table
        String[] actionlisthttpSubTables = {
            "Actionlistheader"
        };

        Class[] actionlisthttpSubClasses = {
            Actionlistheader.class
        };

        for (int i = 0; i < actionlisthttpSubTables.length; i++) {
            // HTTP action list headers nest under Actionlisthttp and use the same parent column
            // name, "Actionlistid", as the plain action list sub table.
            mapObj = new PojoMapper(new String[] {"Actionlisthttp", actionlisthttpSubTables[i]}, actionlisthttpSubClasses[i],
                                    "Actionlistid", null, null);
            rmoTableMap.put(mapObj.getTableFullName(), mapObj);
        }

          // actionlist table ssl table
        String[] actionlistsslSubTables = {
            "Actionlistssl"
        };

        Class[] actionlistsslSubClasses = {
            Actionlistssl.class
        };

        for (int i = 0; i < actionlistsslSubTables.length; i++) {
            // The SSL action entries also nest under Actionlisthttp, next to the header table,
            // with the same "Actionlistid" parent column.
            mapObj = new PojoMapper(new String[] {"Actionlisthttp", actionlistsslSubTables[i]}, actionlistsslSubClasses[i],
                                    "Actionlistid", null, null);
            rmoTableMap.put(mapObj.getTableFullName(), mapObj);
        }

        //Objectgroup table
        String[] ogtable = {"Objectgroup"};
        Class[] ogclass = {Objectgroup.class};

        for (int i = 0; i < ogtable.length; i++) {
            mapObj = new PojoMapper(new String[] {ogtable[i]}, ogclass[i],
                                    "Vcid", null, null);
            rmoTableMap.put(mapObj.getTableFullName(), mapObj);
        }

        // Objectgroup sub tables
        String[] ogSubTables = {
            "Objectgrouphost",
            "Objectgroupprotnumbers",
            "Objectgroupnetwork",
            "Objectgroupicmp",
            "Objectgroupprotocol"
        };

        Class[] ogSubClasses = {
            Objectgrouphost.class,
            Objectgroupprotnumbers.class,
            Objectgroupnetwork.class,
            Objectgroupicmp.class,
            Objectgroupprotocol.class
        };

        for (int i = 0; i < ogSubTables.length; i++) {
            // Object group sub tables all use "Objectgroupid" as their parent column, including
            // the two that the loader fills with auto-indexed rows.
            mapObj = new PojoMapper(new String[] {"Objectgroup", ogSubTables[i]}, ogSubClasses[i],
                                    "Objectgroupid", null, null);
            rmoTableMap.put(mapObj.getTableFullName(), mapObj);
        }

        //http parameter map vector columns
        rmoTableMap.get("Httpparametermap").setVectorColumn(new String[]{"ParametermapCompressMimetypes", "ParametermapCompressUseragents"},
                                                            new Class[] { ParametermapCompressMimetype.class, ParametermapCompressUseragent.class},
                                                            new String[] { "Mimetype", "Useragent"},
                                                            null);

        //optimization parametermap
        rmoTableMap.get("Optimizationparametermap").setVectorColumn(new String[]{"ParametermapMimetypes"},
                                                                    new Class[]{ParametermapMimetype.class},
                                                                    new String[] {"Mimetype"},
                                                                    null);
        //SSL  table mapping

        String[] sslTables = {
            "Sslcertificatelist",
            "Sslkeylist",
            "Sslparametermap",
            "Sslcsrparams",
            "Sslchaingroupparams",
            "Sslproxyservice",
            "Accesslist",
            "Sslauthgroupparams",
            "Sslcrl"
        };

        // This array runs parallel to sslTables. It includes Accesslist, so every table in this
        // list is a top-level table keyed under the VC by "Vcid".
        Class[] sslClasses = {
            Sslcertificatelist.class,
            Sslkeylist.class,
            Sslparametermap.class,
            Sslcsrparams.class,
            Sslchaingroupparams.class,
            Sslproxyservice.class,
            Accesslist.class,
            Sslauthgroupparams.class,
            Sslcrl.class
        };

        for (int i = 0; i < sslTables.length; i++) {
            mapObj = new PojoMapper(new String[] {sslTables[i]}, sslClasses[i],
                                    "Vcid", null, null);
            rmoTableMap.put(mapObj.getTableFullName(), mapObj);
        }

        //ssl proxy service references
        rmoTableMap.get("Sslproxyservice")
            .setForeignRef(new String[]{"Sslkeylist", "Sslcertificatelist", "Sslchaingroupparams", "Sslauthgroupparams", "Sslcrl", "Sslparametermap"},
                           new String[]{"Keyid", "Certid", "Chaingroupid", "Authgroupid", "Crlid", "Parametermapid"});

        //ssl parametermap chiphersuite  table mapping
        mapObj = new PojoMapper(new String[]{"Sslparametermap", "Sslparametermapcipherlist"},
                                Sslparametermapcipherlist.class,
                                "Sslparammapid",
                                null,
                                null);
        rmoTableMap.put(mapObj.getTableFullName(), mapObj);

        //ssl certificate group chainlist table mapping
        mapObj = new PojoMapper(new String[]{"Sslchaingroupparams", "Sslchaingroupcertlist"},
                                Sslchaingroupcertlist.class,
                                "Sslchaingroupid",
                                new String[]{"Sslcertificatelist"},
                                new String[]{"Certid"});
        rmoTableMap.put(mapObj.getTableFullName(), mapObj);

        //auth certificate group  authlist table mapping
        mapObj = new PojoMapper(new String[]{"Sslauthgroupparams", "Sslauthgroupcertlist"},
                                Sslauthgroupcertlist.class,
                                "Sslauthgroupid",
                                new String[]{"Sslcertificatelist"},
                                new String[]{"Certid"});
        rmoTableMap.put(mapObj.getTableFullName(), mapObj);

        //special mapping for class map
        mapObj = new ClassMapPojoMapper(new String[] {"Classmap"}, Classmap.class,
                                        "Virtualcontextid", null, null);
        rmoTableMap.put(mapObj.getTableFullName(), mapObj);

        //Special main table ID&Name mapping for matchcondition table
        mapObj = new MatchCondPojoMapper(new String[] {"Classmap", "Matchcondition"},
                                         Matchcondition.class,
                                         "Cmid", null, null);
        rmoTableMap.put(mapObj.getTableFullName(), mapObj);

        mapObj = new PolicyMapPojoMapper(new String[] {"Policymap"},
                                         Policymap.class,
                                         "Virtualcontextid", null, null);
        rmoTableMap.put(mapObj.getTableFullName(), mapObj);

        //Special main table mapping for Policyrule table
        //and its first inner table ID&Name mapping for Policymaprule table
        mapObj = new PolicyRulePojoMapper(new String[] {"Policymap", "Rule"},
                                          Policyrule.class,
                                          "Pmid", null, null);
        rmoTableMap.put(mapObj.getTableFullName(), mapObj);

        //special main table ID&Name mapping for Policymap1action table
        mapObj = new PolicyActionPojoMapper(new String[] {"Policymap", "Rule", "Action"},
                                            Action.class,
                                            "Ruleid", null, null);
        rmoTableMap.put(mapObj.getTableFullName(), mapObj);


        // inline match columns per L7 policy rule type
        L7SlbInlineMatchFields = new String[] {
            "Cookiename",
            "Cookievalue",
            "Headermode",
            "Headername",
            "Headervalue",
            "Sourceaddr",
            "Sourcenetmask",
            "Urlexpr",
            "Methodexpr",
            "Ciphername",
            "Matchconditiontype",
            "Regexfirstvalue",
            "Regexsecondvalue",
            "Regextype",
            "Parametermapid",
            "Contentexpr",
            "Contentoffset",
            "Regex",
            "Payloadoffset",
            "Callingstationid",
            "Username"
        };

        // HTTP inspection inline match columns, used for rules of the HTTP inspection rule class.
        L7HttpInspInlineMatchFields = new String[] {
            "Matchcontentlengthtype",
            "Matchcontentlengthvalue",
            "Matchcontentlengthlower",
            "Matchcontentlengthhigher",
            "Matchcontent",
            "Matchcontentoffset",
            "Matchheadername",
            "Matchheadertype",
            "Matchheadervalue",
            "Matchheaderlengthoperator",
            "Matchheaderlengthtype",
            "Matchheaderlengthvalue",
            "Matchheaderlengthlowervalue",
            "Matchheaderlengthhighervalue",
            "Matchheaderlengthmimetype",
            "Matchportmisuse",
            "Matchrequestmethodtype",
            "Matchrequestmethodext",
            "Matchrequestmethodrfc",
            "Matchtransferencoding",
            "Matchurl",
            "Matchurllengthtype",
            "Matchurllengthvalue",
            "Matchurllengthlower",
            "Matchurllengthhigher",
            "Matchconditiontype"
        };

        // Telephony inspection inline match columns, used for rules of the telephony inspection
        // rule class.
        L7TelephonyInspInlineMatchFields = new String[] {
            "Matchconditiontype",
            "Matchuritype",
            "Matchurilength",
            "Matchurioperator",
            "Matchcontentoperator",
            "Matchcontentlength",
            "Matchcontenttype",
            "Matchrequestmethod",
            "Matchmessagepath",
            "Matchimsubscriber",
            "Matchthirdparty",
            "Matchcalledparty",
            "Matchcallingparty",
            "Matchmediatype",
            "Matchmessageid",
            "Matchmsgidoperator",
            "Matchlowmessageid",
            "Matchhighmessageid"
        };

        // FTP inspection inline matches take only the request method and the condition type.
        L7FtpInspInlineMatchFields = new String[] {
            "Matchrequestmethod",
            "Matchconditiontype"
        };

        // HTTP optimization inline match columns. These mix SLB-style cookie, header and URL
        // fields with the Matchheader fields.
        L7HttpOptInlineMatchFields = new String[] {
            "Matchconditiontype",
            "Cookiename",
            "Cookievalue",
            "Headermode",
            "Headername",
            "Headervalue",
            "Secondary",
            "Urlexpr",
            "Methodexpr",
            "Matchheadername",
            "Matchheadertype",
            "Matchheadervalue"
        };
    }
}
