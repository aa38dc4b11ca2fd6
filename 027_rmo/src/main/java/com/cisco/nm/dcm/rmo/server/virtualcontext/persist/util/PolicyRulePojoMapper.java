/*
 * Maps policy rules between stored rule objects and the rule rows of a configuration data table.
 * The constructor records which rule class serves each policy map type. load fills table rows from
 * a set of rule objects, using classmap columns or inline-match columns for each rule. createData
 * and updateData turn an incoming row into a filtered row plus foreign-key objects in the pojo
 * map, and deleteData handles removal. Rule order lives in the Seqno column: inserting before an
 * existing rule, or deleting one, renumbers the other rules through updateSeqNoInTable, which
 * edits the stored rule objects.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.persist.util;

import com.cisco.nm.dcm.cs.framework.persist.DataAccessException;
import com.cisco.nm.dcm.cs.framework.persist.dao.RmoDao;
import com.cisco.nm.dcm.cs.framework.sys.cfgmgr.events.ConfigEvent;
import com.cisco.nm.dcm.cs.framework.util.model.DataTableSearchUtil;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntryUtil;
import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;
import com.cisco.nm.dcm.domain.L3L4ClassificationPolicyrule;
import com.cisco.nm.dcm.domain.L3L4MgmtTrafficClassificationPolicyrule;
import com.cisco.nm.dcm.domain.L7FtpInspectionClassmap;
import com.cisco.nm.dcm.domain.L7FtpInspectionPolicyrule;
import com.cisco.nm.dcm.domain.L7HttpInspectionClassmap;
import com.cisco.nm.dcm.domain.L7HttpInspectionPolicyrule;
import com.cisco.nm.dcm.domain.L7HttpOptimizationPolicyrule;
import com.cisco.nm.dcm.domain.L7ServerLoadBalancingClassmap;
import com.cisco.nm.dcm.domain.L7ServerLoadBalancingPolicyrule;
import com.cisco.nm.dcm.domain.L7TelephonyInspectionClassmap;
import com.cisco.nm.dcm.domain.L7TelephonyInspectionPolicyrule;
import com.cisco.nm.dcm.domain.PojoIf;
import com.cisco.nm.dcm.domain.Policyrule;
import com.cisco.nm.dcm.rmo.server.persist.MapperUtil;
import com.cisco.nm.dcm.rmo.server.persist.PojoMapper;
import com.cisco.nm.dcm.rmo.server.persist.PojoReflector;
import com.cisco.nm.dcm.rmo.server.persist.TableUtil;
import com.cisco.nm.dcm.rmo.server.virtualcontext.VCServiceConstants;
import com.cisco.nm.dcm.rmo.server.virtualcontext.persist.LoadVcServiceUtil;
import com.cisco.nm.dcm.rmo.server.virtualcontext.persist.VcDeployUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Implements MPCMapper so that updateSeqNoInTable can ask any mapper from the shared table map for
 * a row's policy map type through getType.
 */
public class PolicyRulePojoMapper extends PojoMapper implements MPCMapper, VCServiceConstants {
    
    public PolicyRulePojoMapper(String[] tableNames, Class cn, String parentKey, String[] foreignTableNames,
            String[] foreignKeys) {
        super(tableNames, cn, parentKey, foreignTableNames, foreignKeys);
        // Keys are tableFullName plus "/" plus a policy map type; with tableFullName T,
        // "T/sip-inspect" resolves to the telephony rule class. The six load-balancer types share
        // the SLB rule class, and sip, skinny and h323 inspection share the telephony class.
        this.tableClassMap
                .put(tableFullName + "/" + "layer3-layer4", L3L4ClassificationPolicyrule.class);
        this.tableClassMap.put(tableFullName + "/" + "management", L3L4MgmtTrafficClassificationPolicyrule.class);
        this.tableClassMap.put(tableFullName + "/" + "loadbalancer", L7ServerLoadBalancingPolicyrule.class);
        this.tableClassMap.put(tableFullName + "/" + "generic-loadbalancer", L7ServerLoadBalancingPolicyrule.class);
        this.tableClassMap.put(tableFullName + "/" + "radius-loadbalancer", L7ServerLoadBalancingPolicyrule.class);
        this.tableClassMap.put(tableFullName + "/" + "rdp-loadbalancer", L7ServerLoadBalancingPolicyrule.class);
        this.tableClassMap.put(tableFullName + "/" + "rtsp-loadbalancer", L7ServerLoadBalancingPolicyrule.class);
        this.tableClassMap.put(tableFullName + "/" + "sip-loadbalancer", L7ServerLoadBalancingPolicyrule.class);
        this.tableClassMap.put(tableFullName + "/" + "http-inspect", L7HttpInspectionPolicyrule.class);
        this.tableClassMap.put(tableFullName + "/" + "ftp-inspect",
                L7FtpInspectionPolicyrule.class);
        this.tableClassMap.put(tableFullName + "/" + "http-optimize",
                L7HttpOptimizationPolicyrule.class);
        this.tableClassMap.put(tableFullName + "/" + "sip-inspect",
                L7TelephonyInspectionPolicyrule.class);
        this.tableClassMap.put(tableFullName + "/" + "skinny-inspect",
                L7TelephonyInspectionPolicyrule.class);
        this.tableClassMap.put(tableFullName + "/" + "h323-inspect",
                L7TelephonyInspectionPolicyrule.class);
     }

    /**
     * Returns the part of the row's type before the first ';', so a type "a;b" yields "a"; that
     * prefix is the policy map type used to pick classes.
     */
    @Override
    public String getType(ConfigTableEntry rowData) {
        // get type from rowData type field
        String type = rowData.getType();
        if (type != null) {
            // The type is expected to contain a ';', since the substring is cut at its index.
            int idx = type.indexOf(';');
            return type.substring(0, idx);
        } else {
            throw new RuntimeException("Policyrule rowData type is not set.");
        }
    }

    /**
     * Writes one table row per rule object. Classmap rules fill ClassmapPolicyRuleColumns;
     * inline-match rules fill L7InlineMatchPolicyRuleColumns plus the columns of their inline
     * match object. Objects of any other class in the set are skipped without error.
     */
    @Override
    public void load(RmoDao dao, DataTable tbl, String tableName, Object pojoList) throws Exception {
        // A null collection means there are no rules to load, so the table is left untouched.
        if (pojoList == null) {
            return;
        }

        if (pojoList instanceof Set) {
            Set pset = (Set) pojoList;
            for (Object pojo : pset) {
                // Each element is cast to both Policyrule and PojoIf, so every object in the set
                // must be both.
                Long pojoId = ((Policyrule) pojo).getId();
                // The row id is derived from the rule's natural key within this table, so the same
                // rule maps to the same row on each load.
                String uniqueRowId = TableUtil.getUniqueRowId(tbl, ((PojoIf) pojo).getNaturalKey());
                // Layer 3/4 and management rules only ever attach to a classmap, so they have no
                // inline-match branch.
                if (pojo instanceof L3L4ClassificationPolicyrule
                        || pojo instanceof L3L4MgmtTrafficClassificationPolicyrule) {
                    TableUtil.setTable(tbl, pojoId, uniqueRowId, 0, ClassmapPolicyRuleColumns,
                            getClassMapPolicyRuleValues(pojo, ClassmapPolicyRuleColumns));
                }  else if (pojo instanceof L7ServerLoadBalancingPolicyrule) {
                    L7ServerLoadBalancingPolicyrule l7SlbPolicy = (L7ServerLoadBalancingPolicyrule) pojo;
                    // Only the exact string "classmap" takes the classmap columns; any other
                    // value, null included, takes the inline-match path.
                    if ("classmap".equals(l7SlbPolicy.getPolicyruletype())) {     
                        TableUtil.setTable(tbl, pojoId, uniqueRowId, 
                                0, ClassmapPolicyRuleColumns, getClassMapPolicyRuleValues(pojo, ClassmapPolicyRuleColumns) );
                    } else {
                        dao.debug("Loading L7 SLB policyrule for inline match type, with rowid " + uniqueRowId
                                + " and dbkey " + pojoId);
                        // The pojo field list is read positionally into the inline columns: the
                        // rule's L7slbinlinematchid value lands in the Matchconditionname column,
                        // and L7classmapid2 lands in Classmapid2.
                        TableUtil.setTable(tbl, pojoId, uniqueRowId, 
                                0, L7InlineMatchPolicyRuleColumns, getClassMapPolicyRuleValues(pojo, L7SlbInlineMatchPolicyRulePojoFields));

                        // Without an inline match object only the rule columns are written; when
                        // present, its fields go to same-named columns of the same row.
                        if (l7SlbPolicy.getL7slbinlinematchid() != null) {
                            // Set inline match fields
                            TableUtil.setTable(tbl, pojoId, uniqueRowId, 
                                    0, L7SlbInlineMatchFields, PojoReflector.getFields(l7SlbPolicy.getL7slbinlinematchid(), L7SlbInlineMatchFields) );
                        }
                    }
                }  else if (pojo instanceof L7HttpInspectionPolicyrule) {
                    L7HttpInspectionPolicyrule l7HttpInspPolicy = (L7HttpInspectionPolicyrule) pojo;
                    if ("classmap".equals(l7HttpInspPolicy.getPolicyruletype())) {     
                        TableUtil.setTable(tbl, pojoId, uniqueRowId, 
                                0, ClassmapPolicyRuleColumns, getClassMapPolicyRuleValues(pojo, ClassmapPolicyRuleColumns) );
                    } else {
                        dao.debug("Loading L7 HTTP Inspect policyrule for inline match type, with rowid " + uniqueRowId
                                + " and dbkey " + pojoId);
                        TableUtil.setTable(tbl, pojoId, uniqueRowId, 
                                0, L7InlineMatchPolicyRuleColumns, getClassMapPolicyRuleValues(pojo, L7HttpInspInlineMatchPolicyRulePojoFields));

                        if (l7HttpInspPolicy.getL7httpinspinlinematchid() != null) {
                            // Set inline match fields
                            TableUtil.setTable(tbl, pojoId, uniqueRowId, 
                                    0, L7HttpInspInlineMatchFields, PojoReflector.getFields(l7HttpInspPolicy.getL7httpinspinlinematchid(), L7HttpInspInlineMatchFields) );
                        }
                    }
                }  else if (pojo instanceof L7TelephonyInspectionPolicyrule) {
                    L7TelephonyInspectionPolicyrule l7TelephonyPolicy = (L7TelephonyInspectionPolicyrule) pojo;
                    if ("classmap".equals(l7TelephonyPolicy.getPolicyruletype())) {     
                        TableUtil.setTable(tbl, pojoId, uniqueRowId, 
                                0, ClassmapPolicyRuleColumns, getClassMapPolicyRuleValues(pojo, ClassmapPolicyRuleColumns) );
                    } else {
                        dao.debug("Loading L7 TELEPHONY Inspect policyrule for inline match type, with rowid " + uniqueRowId
                                + " and dbkey " + pojoId);
                        TableUtil.setTable(tbl, pojoId, uniqueRowId, 
                                0, L7InlineMatchPolicyRuleColumns, getClassMapPolicyRuleValues(pojo, L7TelephonyInspInlineMatchPolicyRulePojoFields));

                        if (l7TelephonyPolicy.getL7telephonyinspinlinematchid() != null) {
                            // Set inline match fields
                            TableUtil.setTable(tbl, pojoId, uniqueRowId, 
                                    0, L7TelephonyInspInlineMatchFields, PojoReflector.getFields(l7TelephonyPolicy.getL7telephonyinspinlinematchid(), L7TelephonyInspInlineMatchFields) );
                        }
                    }
                }else if (pojo instanceof L7FtpInspectionPolicyrule) {
                    L7FtpInspectionPolicyrule l7FtpInspPolicy = (L7FtpInspectionPolicyrule) pojo;
                    if ("classmap".equals(l7FtpInspPolicy.getPolicyruletype())) {     
                        TableUtil.setTable(tbl, pojoId, uniqueRowId, 
                                0, ClassmapPolicyRuleColumns, getClassMapPolicyRuleValues(pojo, ClassmapPolicyRuleColumns) );
                    } else {
                        dao.debug("Loading L7 Ftp Inspect policyrule for inline match type, with rowid " + uniqueRowId
                                + " and dbkey " + pojoId);
                        TableUtil.setTable(tbl, pojoId, uniqueRowId, 
                                0, L7InlineMatchPolicyRuleColumns, 
                                getClassMapPolicyRuleValues(pojo, L7FtpInspInlineMatchPolicyRulePojoFields));
                        if (l7FtpInspPolicy.getL7ftpinspinlinematchid() != null) {
                            // Set inline match fields
                            TableUtil.setTable(tbl, pojoId, uniqueRowId, 0, L7FtpInspInlineMatchFields,
                                    PojoReflector.getFields(l7FtpInspPolicy.getL7ftpinspinlinematchid(), 
                                            L7FtpInspInlineMatchFields));
                        }
                    }
                } else if (pojo instanceof L7HttpOptimizationPolicyrule) {
                    L7HttpOptimizationPolicyrule l7HttpOptPolicy = (L7HttpOptimizationPolicyrule) pojo;
                    if ("classmap".equals(l7HttpOptPolicy.getPolicyruletype())) {     
                        TableUtil.setTable(tbl, pojoId, uniqueRowId, 
                                0, ClassmapPolicyRuleColumns, getClassMapPolicyRuleValues(pojo, ClassmapPolicyRuleColumns) );
                    } else {
                        dao.debug("Loading L7 HTTP Optimization policyrule for inline match type, with rowid " + uniqueRowId
                                + " and dbkey " + pojoId);
                        TableUtil.setTable(tbl, pojoId, uniqueRowId, 
                                0, L7InlineMatchPolicyRuleColumns, getClassMapPolicyRuleValues(pojo, L7HttpOptInlineMatchPolicyRulePojoFields));
                        // HTTP optimization rules reuse the SLB inline-match relation and field
                        // names for their match conditions.
                        if (l7HttpOptPolicy.getL7slbinlinematchid() != null) {
                            // Set inline match fields
                            TableUtil.setTable(tbl, pojoId, uniqueRowId, 0, L7HttpOptInlineMatchFields,
                                    PojoReflector.getFields(l7HttpOptPolicy.getL7slbinlinematchid(), L7HttpOptInlineMatchFields));
                        }
                    }
                }
            }
        } else {
            // Only a Set is accepted as the rule collection; any other non-null type stops the
            // load with an exception.
            throw new RuntimeException("Unsupported object class " + pojoList.getClass().getName() + " for table " + tableName);
        }
    }

    /**
     * Runs updateData first, so foreign keys, column filtering and any insert-before renumbering
     * are done before the parent policy map is attached.
     */
    @Override
    public ConfigTableEntry createData(RmoDao dao, ConfigEvent.Request req, ConfigTableEntry rowData,
            Object parentObject, HashMap pojoMap) throws DataAccessException {
        ConfigTableEntry newRowData = updateData(dao, req, rowData, pojoMap);

        // get parent Policymap object
        Class<?> pmclass = getTableClass("Policymap", getType(rowData));
        // The parent policy map row is found from the rule row's index, and its class is chosen by
        // the same policy map type prefix that getType returns.
        Object pmRow = PojoReflector.getParentRowDbObject(dao, req, rowData.getTableRowIndex(), pmclass);
        
        // Stored under "Pmid" so the parent object travels with the other foreign-key objects in
        // the pojo map.
        pojoMap.put("Pmid", pmRow);

        return newRowData;
    }

     /**
      * Resolves the parent policy map type and handles an optional insert-before request. It loads
      * the classmap foreign keys that fit that type into pojoMap, returns the row reduced to the
      * matching column list, and renumbers later rules when inserting before one.
      */
     @Override
     public ConfigTableEntry updateData(RmoDao dao, ConfigEvent.Request req, ConfigTableEntry rowData, HashMap pojoMap)
             throws DataAccessException {
         ConfigTableEntry newRowData = null;
         // get Policymap type
         String pmtype = (String) TableUtil.getData(req, "Policymap", (String) rowData.getTableRowIndex()[0].getValue(),
                 "Policymaptype");
         VcDeployUtil.setRuleTypeAndName(pmtype, req, rowData);
         // if insertbeforetype is true, find the seqno and update it
         boolean insertBefore = false;
         String insertBeforetype = (String)ConfigEntryUtil.getColumnValue(rowData, "Insertbeforetype");
         String insertBeforerule = null;
         DataTable ruleTable = null, policymap;
         String seqno = null;
         // Only the exact string "true" turns on insert-before; any other value, null included,
         // leaves ordering untouched.
         if("true".equals(insertBeforetype)) {
             insertBefore = true;
             insertBeforerule = (String)ConfigEntryUtil.getColumnValue(rowData, "Insertbeforerule");
            List<String> matchedRows = null;           
            String curcmid = (String) ConfigEntryUtil.getColumnValue(rowData, "Classmapid");
            try {
                // the rule reference has the form <type>_<name>
                int mtidx = insertBeforerule.indexOf('_');
                if(mtidx != -1) {
                    String mctype = insertBeforerule.substring(0, mtidx);
                    String mcname = insertBeforerule.substring(mtidx + 1);
                    policymap = req.getCurDs().getTableObject("Policymap");
                    // Searches only the Rule table nested in this rule's own parent policy map
                    // row.
                    ruleTable = TableUtil.getInnerTable(policymap, (String) rowData.getTableRowIndex()[0].getValue(), "Rule");
                    // A "Classmap" reference is matched against Classmapid; any other type is
                    // matched against Matchconditionname.
                    if("Classmap".equals(mctype)) {
                        matchedRows = DataTableSearchUtil.findRows(ruleTable, "Classmapid", mcname);
                    } else {
                        matchedRows = DataTableSearchUtil.findRows(ruleTable, "Matchconditionname", mcname);
                    }
                    // The first matching rule's Seqno is copied onto the new row, so the new rule
                    // takes over the target's position; with no match seqno stays null.
                    if(!matchedRows.isEmpty()) {
                        seqno = (String)ruleTable.getRowColumn(matchedRows.get(0), "Seqno");
                        ConfigEntryUtil.setColumnValue(rowData, "Seqno", seqno);
                        // The row's Seqno now differs from what the caller sent, so the row is
                        // flagged for reload.
                        rowData.setNeedReload(true);
                    } 
                }
            } catch (DataTableSearchUtil.InvalidSearchCondition e) {
                // Search failures are only printed; processing goes on with seqno possibly still
                // null.
                e.printStackTrace();
            } catch (DataTableSearchUtil.ColumnNotExist e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }   
        // These are the L7 policy map types, whose rules can attach either to a classmap or to an
        // inline match condition.
        if ("loadbalancer".equals(pmtype) || "generic-loadbalancer".equals(pmtype) || "radius-loadbalancer".equals(pmtype) || "rdp-loadbalancer".equals(pmtype) || "rtsp-loadbalancer".equals(pmtype) || "sip-loadbalancer".equals(pmtype)  || "http-inspect".equals(pmtype) || "sip-inspect".equals(pmtype) || "skinny-inspect".equals(pmtype) || "h323-inspect".equals(pmtype) || "ftp-inspect".equals(pmtype) || "http-optimize".equals(pmtype)) {
            // The row type must contain "matchcondition" after its first character for the
            // inline-match path; a row type starting with it takes the classmap path.
            if (rowData.getType().indexOf("matchcondition") > 0) {
                // deal with policyrule which is attached with matchcondition
                String matchName2 = (String) ConfigEntryUtil.getColumnValue(rowData, "Matchconditionname2");
                // A second classmap is resolved only when no second match condition name is given;
                // the classmap class follows the policy map type.
                if (StringUtil.isEmptyString(matchName2)) {
                    if ("loadbalancer".equals(pmtype)) {
                        MapperUtil.getFkeyObj(dao, req, rowData, "Classmapid2", "Classmap", pojoMap, L7ServerLoadBalancingClassmap.class);
                    } else if ("generic-loadbalancer".equals(pmtype)) {
                        MapperUtil.getFkeyObj(dao, req, rowData, "Classmapid2", "Classmap", pojoMap, L7ServerLoadBalancingClassmap.class);
                    } else if ("radius-loadbalancer".equals(pmtype)) {
                        MapperUtil.getFkeyObj(dao, req, rowData, "Classmapid2", "Classmap", pojoMap, L7ServerLoadBalancingClassmap.class);
                    } else if ("rdp-loadbalancer".equals(pmtype)) {
                        MapperUtil.getFkeyObj(dao, req, rowData, "Classmapid2", "Classmap", pojoMap, L7ServerLoadBalancingClassmap.class);
                    } else if ("rtsp-loadbalancer".equals(pmtype)) {
                        MapperUtil.getFkeyObj(dao, req, rowData, "Classmapid2", "Classmap", pojoMap, L7ServerLoadBalancingClassmap.class);
                    } else if ("sip-loadbalancer".equals(pmtype)) {
                        MapperUtil.getFkeyObj(dao, req, rowData, "Classmapid2", "Classmap", pojoMap, L7ServerLoadBalancingClassmap.class);
                    } else if ("http-inspect".equals(pmtype)) {
                        MapperUtil.getFkeyObj(dao, req, rowData, "Classmapid2", "Classmap", pojoMap, L7HttpInspectionClassmap.class);
                    } else if ("sip-inspect".equals(pmtype) || "skinny-inspect".equals(pmtype) || "h323-inspect".equals(pmtype)) {
                        MapperUtil.getFkeyObj(dao, req, rowData, "Classmapid2", "Classmap", pojoMap, L7TelephonyInspectionClassmap.class);
                    } else if ("ftp-inspect".equals(pmtype)) {
                        MapperUtil.getFkeyObj(dao, req, rowData, "Classmapid2", "Classmap", pojoMap, L7FtpInspectionClassmap.class);
                    } else if ("http-optimize".equals(pmtype)) {
                        // HTTP optimization reuses the SLB classmap class, as in the classmap path
                        // below.
                        MapperUtil.getFkeyObj(dao, req, rowData, "Classmapid2", "Classmap", pojoMap, L7ServerLoadBalancingClassmap.class);
                    }
                }
                // The returned row keeps only the inline-match columns; other incoming columns are
                // dropped.
                newRowData = MapperUtil.filterRowData(rowData, L7InlineMatchPolicyRuleColumns);      
            } else {
                // deal with policyrule which is attached with classmap
                Class classclass = getTableClass("Classmap", pmtype);
                // HttpOptimizationPolicyRule uses SLB for Matchconditions
                if ("http-optimize".equals(pmtype)) {
                    // Replaces the class looked up for http-optimize with the load-balancer
                    // classmap class.
                    classclass = getTableClass("Classmap", "loadbalancer");
                }
                MapperUtil.getFkeyObj(dao, req, rowData, "Classmapid", "Classmap", pojoMap, classclass);
                MapperUtil.getFkeyObj(dao, req, rowData, "Classmapid2", "Classmap", pojoMap, classclass);
                newRowData = MapperUtil.filterRowData(rowData, ClassmapPolicyRuleColumns);
            }
        } else {
            // Non-L7 policy map types, such as layer3-layer4 and management, always attach to
            // classmaps through Classmapid and Classmapid2.
            Class classclass = getTableClass("Classmap", pmtype);
            MapperUtil.getFkeyObj(dao, req, rowData, "Classmapid", "Classmap", pojoMap, classclass);
            MapperUtil.getFkeyObj(dao, req, rowData, "Classmapid2", "Classmap", pojoMap, classclass);
            newRowData = MapperUtil.filterRowData(rowData, ClassmapPolicyRuleColumns);
            
        }

        // Renumbering runs after the row has been built, and only when an insert-before was
        // requested.
        if(insertBefore) {
            int seqInt;
            try {
                // If no target rule was found, seqno is null, parsing fails and the update is
                // rejected with a DataAccessException.
                seqInt = Integer.valueOf(seqno);
                String tableName = rowData.getTableName();
                // With add set, the target rule and every later rule move up by one: with rules 1,
                // 2, 3, inserting before 2 makes the new rule 2 and the old ones 3 and 4.
                updateSeqNoInTable(tableName, ruleTable, seqInt, true, dao, rowData);
            } catch (NumberFormatException e) {
                throw new DataAccessException("Invalid seqno number found " + seqno);
            } catch (Exception e) {
                // Any other renumbering failure is wrapped into a DataAccessException carrying the
                // cause's message.
                throw new DataAccessException("Failed to updatePojo:" + e.getMessage());
            }   
        }

        return newRowData;
    }

    /**
     * Closes the gap left by the deleted rule by renumbering the rules after it. Every failure is
     * only printed, so a delete never throws from here.
     */
    @Override
    public void deleteData(RmoDao dao, ConfigEvent.Request req, ConfigTableEntry rowData) {
        String strseqno = (String) ConfigEntryUtil.getColumnValue(rowData, "Seqno");
        DataTable ruleTable;
        try {
            DataTable policymap = req.getCurDs().getTableObject("Policymap");
            ruleTable = TableUtil.getInnerTable(policymap, (String) rowData.getTableRowIndex()[0].getValue(), "Rule");
            // A missing or non-numeric Seqno on the deleted row raises NumberFormatException,
            // which is printed, and no rules are renumbered.
            int seqno = Integer.valueOf(strseqno);
            String tableName = rowData.getTableName();
            // With add cleared, only rules after the deleted one move down: deleting 2 from 1, 2,
            // 3, 4 turns 3 into 2 and 4 into 3.
            updateSeqNoInTable(tableName, ruleTable, seqno, false, dao, rowData);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (DataTableSearchUtil.ColumnNotExist e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The reload flag is set whether or not renumbering succeeded.
        rowData.setNeedReload(true);
        
    }
    /**
     * Reads the named fields from the object in list order. Index 0 is Policyruletype in every
     * list here, so a rule with no type is shown as a classmap rule: values {null, "7", ...}
     * become {"classmap", "7", ...}.
     */
    static String[] getClassMapPolicyRuleValues(Object pojo, String[] cols) {
        String[] values = PojoReflector.getFields(pojo, cols);
        // set PolicyRuleType to classmap value to default value when it is not set
        if (values[0] == null) {
            values[0] = "classmap";
        }
        return values;
    }
    
    /**
     * Shifts the Seqno of rules in ruleTable around position seqno. When adding, rules at or after
     * seqno go up by one; when deleting, rules after seqno go down by one. The new values are
     * applied to the stored rule objects, not to ruleTable.
     */
    static void updateSeqNoInTable(String tableName, DataTable ruleTable, int seqno, boolean add, RmoDao dao, ConfigTableEntry rowData) throws DataAccessException {
        // The mapper registered for this table must implement MPCMapper, or the cast on the next
        // line fails.
        PojoMapper pmapper = LoadVcServiceUtil.rmoTableMap.get(tableName);
        // Every rule in the table is loaded as the class chosen for the current row's policy map
        // type, since all rules of one policy map share that type.
        Class<?> ruleClass = PojoMapper.getTableClass(rowData.getTableName(), ((MPCMapper)pmapper).getType(rowData));
        Iterator itr = ruleTable.getRowIndexes().iterator();
        while(itr.hasNext()) {
            String rowId = (String)itr.next();
            String tmpId = (String) ruleTable.getRowColumn(rowId, "Classmapid");
            String curSeqno = (String) ruleTable.getRowColumn(rowId, "Seqno");
            // Rows without a Seqno take no part in ordering and are left unchanged.
            if(curSeqno == null) {
                continue;
            }
            int curSeqInt;
            try {
                curSeqInt = Integer.valueOf(curSeqno);
                // shift every rule at or after seqno; on delete the rule at seqno itself is left alone
                if ((curSeqInt != seqno || add) && curSeqInt >= seqno) {
                    if(add) {
                        
                        curSeqno = String.valueOf(curSeqInt+1);
                    } else {
                        curSeqno = String.valueOf(curSeqInt-1);
                    }
                    // The stored rule is fetched by the row's database primary key, using the rule
                    // class resolved above.
                    Policyrule policyRule = (Policyrule) dao.openSession().get(ruleClass, ruleTable.getRow(rowId).getDbPrimaryKey());
                    if (policyRule == null) {
                        throw new DataAccessException("Cannot find Policy rule index " + curSeqno + " for update");
                    }

                    // A one-column entry carrying only the new Seqno is built, so only that field
                    // is applied to the stored rule.
                    DataSet dset = new DataSet();
                    dset.put("Seqno", curSeqno);
                    ConfigTableEntry ruleentry = ConfigEntryUtil.makeTableEntry(ruleTable.getTableName(), rowId, dset);
                    PojoReflector.updatePojo(policyRule, ruleentry);
                }
            } catch (NumberFormatException e) {
                // A non-numeric Seqno in any row ends the whole pass with a DataAccessException;
                // rows already updated keep their new numbers.
                throw new DataAccessException("Invalid seqno number found " + curSeqno);
            } catch (Exception e) {
                // Other per-row failures are printed, and the loop moves on to the next rule.
                e.printStackTrace();
            }
            
        }
    }
    
    /**
     * Table columns for rules attached to classmaps; Policyruletype must stay at index 0 for the
     * default in getClassMapPolicyRuleValues.
     */
    static String[] ClassmapPolicyRuleColumns = {"Policyruletype", "Classmapid", "Seqno", "Classdefault", "Insertbeforetype", "Classmapid2"};
    /**
     * Table columns for inline-match rules; the L7 pojo field lists below feed these columns by
     * position.
     */
    static String[] L7InlineMatchPolicyRuleColumns = {"Policyruletype", "Matchconditionname", "Seqno", "Insertbeforetype", "Matchconditionname2", "Classmapid2"};
    /**
     * SLB rule fields read in the same positions as L7InlineMatchPolicyRuleColumns, so the inline
     * match relation fills Matchconditionname and L7classmapid2 fills Classmapid2.
     */
    static String[] L7SlbInlineMatchPolicyRulePojoFields = {"Policyruletype", "L7slbinlinematchid", "Seqno", "Insertbeforetype", "L7slbinlinematchid2" , "L7classmapid2"};
    /**
     * HTTP inspection rule fields, aligned by position with L7InlineMatchPolicyRuleColumns.
     */
    static String[] L7HttpInspInlineMatchPolicyRulePojoFields = {"Policyruletype", "L7httpinspinlinematchid", "Seqno", "Insertbeforetype", "L7httpinspinlinematchid2" ,"L7httpclassmapid2"};
    /**
     * Telephony inspection rule fields, aligned by position with L7InlineMatchPolicyRuleColumns.
     */
    static String[] L7TelephonyInspInlineMatchPolicyRulePojoFields = {"Policyruletype", "L7telephonyinspinlinematchid", "Seqno", "Insertbeforetype", "L7telephonyinspinlinematchid2" ,"L7telephonyclassmapid2"};
    /**
     * FTP inspection rules read only rule type, inline match, sequence number and insert-before
     * type.
     */
    static String[] L7FtpInspInlineMatchPolicyRulePojoFields = {"Policyruletype", "L7ftpinspinlinematchid", "Seqno", "Insertbeforetype"};
    /**
     * HTTP optimization reads the same SLB inline-match field names as SLB rules.
     */
    static String[] L7HttpOptInlineMatchPolicyRulePojoFields = {"Policyruletype", "L7slbinlinematchid", "Seqno", "Insertbeforetype", "L7slbinlinematchid2" , "L7classmapid2"};

    /**
     * These names are used both as field names on the SLB inline match object and as column names
     * in the rule table row.
     */
    static String[] L7SlbInlineMatchFields = {"Cookiename", "Cookievalue", "Headermode", "Headername", "Headervalue", "Sourceaddr", "Sourcenetmask", "Urlexpr", 
    	"Methodexpr", "Ciphername", "Matchconditiontype", "Regexfirstvalue", "Regexsecondvalue", "Regextype", "Parametermapid", "Contentexpr", "Contentoffset", "Regex", 
    	"Payloadoffset", "Callingstationid", "Username"};

    /**
     * Field names on the HTTP inspection inline match object, also used as the row's column names.
     */
    static String[] L7HttpInspInlineMatchFields = {"Matchconditiontype", "Matchcontentlengthtype", "Matchcontentlengthvalue", "Matchcontentlengthlower",
     "Matchcontentlengthhigher", "Matchcontent", "Matchcontentoffset", "Matchheadername", "Matchheadertype", "Matchheadervalue", "Matchheaderlengthoperator", "Matchheaderlengthtype", "Matchheaderlengthvalue", 
     "Matchheaderlengthlowervalue", "Matchheaderlengthhighervalue", "Matchheaderlengthmimetype", "Matchportmisuse", "Matchrequestmethodtype", "Matchrequestmethodext", 
     "Matchrequestmethodrfc", "Matchtransferencoding", "Matchurl", "Matchurllengthtype", "Matchurllengthvalue", "Matchurllengthlower", "Matchurllengthhigher"}; 

    /**
     * Field names on the telephony inspection inline match object, also used as the row's column
     * names.
     */
    static String[] L7TelephonyInspInlineMatchFields = {"Matchconditiontype", "Matchuritype", "Matchurilength", "Matchurioperator", "Matchcontentoperator", "Matchcontentlength", "Matchcontenttype",
    	"Matchrequestmethod", "Matchmessagepath", "Matchimsubscriber", "Matchthirdparty", "Matchcalledparty", "Matchcallingparty",
    	"Matchmediatype", "Matchmessageid", "Matchmsgidoperator", "Matchlowmessageid", "Matchhighmessageid"};

    /**
     * Field names on the FTP inspection inline match object, also used as the row's column names.
     */
    static String[] L7FtpInspInlineMatchFields = {"Matchconditiontype", "Matchrequestmethod"};
   
    /**
     * Field names read from the SLB inline match object of an HTTP optimization rule, also used as
     * the row's column names.
     */
    static String[] L7HttpOptInlineMatchFields = { "Matchconditiontype", "Cookiename", "Cookievalue", "Headermode",
            "Headername", "Headervalue", "Secondary", "Urlexpr", "Methodexpr", "Matchheadername", "Matchheadertype",
            "Matchheadervalue" };
}
