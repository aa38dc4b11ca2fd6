/*
 * Maps policy-map action rows between configuration tables and action domain objects, choosing
 * column sets and object classes by the parent policy map's type. The constructor registers one
 * action class per policy-map type, so the inherited class lookup can resolve a row's type prefix
 * to an action class. load copies each action of a rule into a DataTable, picking the column list
 * from the action's class. updateData goes the other way: it reads the parent Policymap's type
 * from the request, resolves the foreign-key objects that type needs into fkeyRefs and trims the
 * row to that type's columns. createData runs updateData first and then adds the parent rule under
 * Ruleid. The static column arrays are shared by both directions, so a column in a list is both
 * written by load and kept by updateData.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.persist.util;

import com.cisco.nm.dcm.cs.framework.persist.DataAccessException;
import com.cisco.nm.dcm.cs.framework.persist.dao.RmoDao;
import com.cisco.nm.dcm.cs.framework.sys.cfgmgr.events.ConfigEvent;
import com.cisco.nm.dcm.cs.platform.config.ConfigNameValue;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntryUtil;
import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;
import com.cisco.nm.dcm.domain.Action;
import com.cisco.nm.dcm.domain.L3L4ClassificationAction;
import com.cisco.nm.dcm.domain.L3L4MgmtTrafficClassificationAction;
import com.cisco.nm.dcm.domain.L7FtpInspectionAction;
import com.cisco.nm.dcm.domain.L7FtpInspectionPolicymap;
import com.cisco.nm.dcm.domain.L7HttpInspectionAction;
import com.cisco.nm.dcm.domain.L7HttpInspectionPolicymap;
import com.cisco.nm.dcm.domain.L7HttpOptimizationAction;
import com.cisco.nm.dcm.domain.L7HttpOptimizationPolicymap;
import com.cisco.nm.dcm.domain.L7ServerLoadBalancingAction;
import com.cisco.nm.dcm.domain.L7ServerLoadBalancingPolicymap;
import com.cisco.nm.dcm.domain.L7TelephonyInspectionAction;
import com.cisco.nm.dcm.domain.L7TelephonyInspectionPolicymap;
import com.cisco.nm.dcm.domain.PojoIf;
import com.cisco.nm.dcm.rmo.server.persist.MapperUtil;
import com.cisco.nm.dcm.rmo.server.persist.PojoMapper;
import com.cisco.nm.dcm.rmo.server.persist.PojoReflector;
import com.cisco.nm.dcm.rmo.server.persist.TableUtil;
import com.cisco.nm.dcm.rmo.server.virtualcontext.VCServiceConstants;
import com.cisco.nm.dcm.rmo.server.virtualcontext.persist.VcDeployUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * Mapper for the action rows under a policy-map rule; tableClassMap, tableFullName and the
 * getTableClass lookups come from its supertypes.
 */
public class PolicyActionPojoMapper extends PojoMapper
    implements MPCMapper, VCServiceConstants {

  public PolicyActionPojoMapper(String[] tableNames, Class pojoClass, 
      String parentKey, String[] foreignTableNames, String[] foreignKeys) {
    
    // super runs before the puts, which key each entry as tableFullName + "/" + policy-map type;
    // the six load-balancer types share L7ServerLoadBalancingAction and the three telephony types
    // share L7TelephonyInspectionAction.
    super(tableNames, pojoClass, parentKey, foreignTableNames, foreignKeys);
    
    // Override class map with hierarchical action object.
    tableClassMap.put(tableFullName + "/" + "layer3-layer4", 
        L3L4ClassificationAction.class);
    tableClassMap.put(tableFullName + "/" + "management", 
        L3L4MgmtTrafficClassificationAction.class);
    tableClassMap.put(tableFullName + "/" + "loadbalancer", 
        L7ServerLoadBalancingAction.class);
    tableClassMap.put(tableFullName + "/" + "generic-loadbalancer", 
        L7ServerLoadBalancingAction.class);
    tableClassMap.put(tableFullName + "/" + "radius-loadbalancer", 
        L7ServerLoadBalancingAction.class);
    tableClassMap.put(tableFullName + "/" + "rdp-loadbalancer", 
        L7ServerLoadBalancingAction.class);
    tableClassMap.put(tableFullName + "/" + "rtsp-loadbalancer", 
        L7ServerLoadBalancingAction.class);
    tableClassMap.put(tableFullName + "/" + "sip-loadbalancer", 
        L7ServerLoadBalancingAction.class);
    tableClassMap.put(tableFullName + "/" + "http-inspect", 
        L7HttpInspectionAction.class);
    tableClassMap.put(tableFullName + "/" + "ftp-inspect", 
        L7FtpInspectionAction.class);
    tableClassMap.put(tableFullName + "/" + "http-optimize", 
        L7HttpOptimizationAction.class);
    tableClassMap.put(tableFullName + "/" + "sip-inspect", 
        L7TelephonyInspectionAction.class);
    tableClassMap.put(tableFullName + "/" + "skinny-inspect", 
    L7TelephonyInspectionAction.class);
    tableClassMap.put(tableFullName + "/" + "h323-inspect", 
        L7TelephonyInspectionAction.class);
  }
  
  /**
   * Returns the part of the row's type before the first ';', e.g. "loadbalancer;abc" gives
   * "loadbalancer". The type must contain a ';', since indexOf returns -1 otherwise and
   * substring(0, -1) throws; a null type is rejected with a RuntimeException.
   */
  @Override
  public String getType(ConfigTableEntry rowData) {
   String type = rowData.getType();
    if (type != null) {
        // The type prefix ends at the first ';'
        int index = type.indexOf(';');
        return type.substring(0, index);
    } else {
        throw new RuntimeException("Policyrule rowData type is not set.");
    }
  }
  
  /**
   * Writes every action of one rule into the table, one row per action, keyed by the action's
   * database id and a row id built from its natural key and the table.
   */
  @Override
  public void load(RmoDao dao, DataTable table, String tableName,
      Object obj) throws Exception {
    
    // A null object writes nothing, while any object that is not a Set is rejected.
    if (obj == null) {
        return;
    }
    if (!(obj instanceof Set)) {
        throw new RuntimeException("Unsupported object class "
            + obj.getClass().getName() + " for table " + tableName);
    }

    // Loops through each action object of this rule.
    // A rule can have one or more actions.
    Iterator iter = ((Set) obj).iterator();
    while (iter.hasNext()) {
      Object actionObj = iter.next();

      // Each element must be both an Action and a PojoIf; any other element fails here with
      // ClassCastException, before the class checks below.
      Long actionDbKey = ((Action) actionObj).getId();
      String actionRowId = TableUtil.getUniqueRowId(table, 
          ((PojoIf) actionObj).getNaturalKey());
      String[] actionColumns = null;
      
      // The instanceof chain picks which column list is reflected; an action class matching none
      // of them throws at the end, after earlier actions in the set have already been written.
      if (actionObj instanceof L3L4ClassificationAction) {
        actionColumns = L3L4ActionColumns;

        // Set parameter-map name
        L3L4ClassificationAction l3l4Action = (L3L4ClassificationAction) actionObj;
        // Only these two action types carry a parameter map. Its name is written into a display
        // column apart from the reflected fields, and only when getParametermapid() is set.
        if ("appl-parameter-http".equals(l3l4Action.getActiontype())
            && l3l4Action.getParametermapid() != null) {
          String[] httpParamPropCols = {"HttpParamMap"};
          String[] httpParamPropValues = {l3l4Action.getParametermapid().getName()};
          // Writes just the one parameter-map column for this row; it happens before the full
          // property write at the end of the loop for the same row.
          TableUtil.setTable(table, actionDbKey, actionRowId, 0,
              httpParamPropCols, httpParamPropValues);
        }
        else if ("connection".equals(l3l4Action.getActiontype())
            && l3l4Action.getParametermapid() != null) {
          String[] connParamPropCols = {"ConnParamMap"};
          String[] connParamPropValues = {l3l4Action.getParametermapid().getName()};
          TableUtil.setTable(table, actionDbKey, actionRowId, 0,
              connParamPropCols, connParamPropValues);
        }
      }

      else if (actionObj instanceof L3L4MgmtTrafficClassificationAction) {
        actionColumns = MgmtActionColumns;
      }

      else if (actionObj instanceof L7ServerLoadBalancingAction) {
        actionColumns = L7SlbActionColumns;
      }

      else if (actionObj instanceof L7HttpInspectionAction) {
        actionColumns = L7HttpInsActionColumns;
      }

      else if (actionObj instanceof L7TelephonyInspectionAction) {
        actionColumns = L7TelephonyInsActionColumns;
      }

      else if (actionObj instanceof L7FtpInspectionAction) {
        actionColumns = L7FtpInsActionColumns;
      }

      else if (actionObj instanceof L7HttpOptimizationAction) {
        actionColumns = L7HttpOptimizeActionColumns;
      }

      else {
        throw new RuntimeException("Unknown action class "
            + actionObj.getClass().getName() + " for table " + tableName);
      }
      
      // The property values are read by the same column names that are then written, and the two
      // arrays are passed together to setTable.
      String[] poValues = PojoReflector.getFields(actionObj, actionColumns);
      // Sets all action properties.
      TableUtil.setTable(table, actionDbKey, actionRowId, 0, actionColumns, 
          poValues);
    }
  }

  /**
   * Called for a new action row: it resolves the row's foreign keys through updateData, then
   * attaches the parent rule; devObj is not read here.
   */
  @Override
  public ConfigTableEntry createData(RmoDao dao, ConfigEvent.Request req,
      ConfigTableEntry rowData, Object devObj, 
      HashMap fkeyRefs) throws DataAccessException {

    // updateData runs first, so its changes to rowData, including setRuleTypeAndName, are in place
    // before getType reads the row's type prefix below.
    ConfigTableEntry alternateRowData = updateData(dao, req, rowData, fkeyRefs);

    // Get the parent Policy rule
    Class ruleClass = getTableClass("Policymap%Rule", getType(rowData));
    // The parent rule row is found from this row's index values and stored under "Ruleid", linking
    // the new action to its rule.
    Object ruleObj = PojoReflector.getParentRowDbObject(dao, req,
        rowData.getTableRowIndex(), ruleClass);
    fkeyRefs.put("Ruleid", ruleObj);

    return alternateRowData;
  }
  
  /**
   * Returns the row filtered to the columns of the parent policy map's type, after loading into
   * fkeyRefs the database objects that its reference columns name.
   */
  @Override
  public ConfigTableEntry updateData(RmoDao dao, ConfigEvent.Request req,
      ConfigTableEntry rowData, HashMap fkeyRefs) 
  throws DataAccessException {
    
    ConfigTableEntry alternateRowData = null;

    // Figures out policy map type and sets action rule type.
    String pmType = (String) TableUtil.getData(req, 
        "Policymap", 
        (String) rowData.getTableRowIndex()[0].getValue(),
        "Policymaptype");
    // The first value of this row's index identifies the parent Policymap row whose Policymaptype
    // is read; that type also drives setRuleTypeAndName.
    VcDeployUtil.setRuleTypeAndName(pmType, req, rowData);
    // The default list covers layer3-layer4 and any type not matched below, including a null
    // pmType, since each test is written as constant.equals(pmType).
    String[] actionColumns = L3L4ActionColumns;

    // Add any types among the ones below: anything else gets
    // treated as layer3-layer4 by default.
    if ("management".equals(pmType)) {
      // Management and the inspection types resolve no foreign keys; only their column list
      // changes.
      actionColumns = MgmtActionColumns;
    }

    else if ("loadbalancer".equals(pmType)) {
      // Only plain "loadbalancer" also resolves an SSL proxy service; the other load-balancer
      // variants resolve server farm, backup farm and sticky only. Both farm columns point at the
      // Serverfarm table.
      actionColumns = L7SlbActionColumns;
      // Static policymap actions are tied to objects.
      MapperUtil.getFkeyObj(dao, req, rowData, "Serverfarmid", 
          "Serverfarm", fkeyRefs);
      MapperUtil.getFkeyObj(dao, req, rowData, "Bkupfarmid", 
          "Serverfarm", fkeyRefs);
      MapperUtil.getFkeyObj(dao, req, rowData, "Stickyid", 
          "Sticky", fkeyRefs);
      MapperUtil.getFkeyObj(dao, req, rowData, "Sslproxyid", 
          "Sslproxyservice", fkeyRefs);
    }
    
    else if ("generic-loadbalancer".equals(pmType)) {
      actionColumns = L7SlbActionColumns;
      // Static policymap actions are tied to objects.
      MapperUtil.getFkeyObj(dao, req, rowData, "Serverfarmid", 
          "Serverfarm", fkeyRefs);
      MapperUtil.getFkeyObj(dao, req, rowData, "Bkupfarmid", 
          "Serverfarm", fkeyRefs);
      MapperUtil.getFkeyObj(dao, req, rowData, "Stickyid", 
          "Sticky", fkeyRefs);
    }
    
    else if ("radius-loadbalancer".equals(pmType)) {
      actionColumns = L7SlbActionColumns;
      // Static policymap actions are tied to objects.
      MapperUtil.getFkeyObj(dao, req, rowData, "Serverfarmid", 
          "Serverfarm", fkeyRefs);
      MapperUtil.getFkeyObj(dao, req, rowData, "Bkupfarmid", 
          "Serverfarm", fkeyRefs);
      MapperUtil.getFkeyObj(dao, req, rowData, "Stickyid", 
          "Sticky", fkeyRefs);
    }
    
    else if ("rdp-loadbalancer".equals(pmType)) {
      actionColumns = L7SlbActionColumns;
      // Static policymap actions are tied to objects.
      MapperUtil.getFkeyObj(dao, req, rowData, "Serverfarmid", 
          "Serverfarm", fkeyRefs);
      MapperUtil.getFkeyObj(dao, req, rowData, "Bkupfarmid", 
          "Serverfarm", fkeyRefs);
      MapperUtil.getFkeyObj(dao, req, rowData, "Stickyid", 
          "Sticky", fkeyRefs);
    }
    
    else if ("rtsp-loadbalancer".equals(pmType)) {
      actionColumns = L7SlbActionColumns;
      // Static policymap actions are tied to objects
      MapperUtil.getFkeyObj(dao, req, rowData, "Serverfarmid", 
          "Serverfarm", fkeyRefs);
      MapperUtil.getFkeyObj(dao, req, rowData, "Bkupfarmid", 
          "Serverfarm", fkeyRefs);
      MapperUtil.getFkeyObj(dao, req, rowData, "Stickyid", 
          "Sticky", fkeyRefs);
    }
    
    else if ("sip-loadbalancer".equals(pmType)) {
      actionColumns = L7SlbActionColumns;
      // Static policymap actions are tied to objects
      MapperUtil.getFkeyObj(dao, req, rowData, "Serverfarmid", 
          "Serverfarm", fkeyRefs);
      MapperUtil.getFkeyObj(dao, req, rowData, "Bkupfarmid", 
          "Serverfarm", fkeyRefs);
      MapperUtil.getFkeyObj(dao, req, rowData, "Stickyid", 
          "Sticky", fkeyRefs);
    }
    
    else if ("rdp-loadbalancer".equals(pmType)) {
      actionColumns = L7SlbActionColumns;
      // Static policymap actions are tied to objects
      MapperUtil.getFkeyObj(dao, req, rowData, "Serverfarmid", 
          "Serverfarm", fkeyRefs);
      MapperUtil.getFkeyObj(dao, req, rowData, "Bkupfarmid", 
          "Serverfarm", fkeyRefs);
      MapperUtil.getFkeyObj(dao, req, rowData, "Stickyid", 
          "Sticky", fkeyRefs);
    }
    
    else if ("http-inspect".equals(pmType)) {
      actionColumns = L7HttpInsActionColumns;
    }
    
    else if ("sip-inspect".equals(pmType) || 
        "skinny-inspect".equals(pmType) ||
        "h323-inspect".equals(pmType)) {

      // All three telephony types share one column list, matching the shared action class
      // registered in the constructor.
      actionColumns = L7TelephonyInsActionColumns;
    }
    
    else if ("ftp-inspect".equals(pmType)) {
      actionColumns = L7FtpInsActionColumns;
    }

    else if ("http-optimize".equals(pmType)) {
      actionColumns = L7HttpOptimizeActionColumns;
      // Resolves the action list, the optimization parameter map named in "Par", and the
      // optimization policy map that this action points at.
      MapperUtil.getFkeyObj(dao, req, rowData, "Actionlistid", 
          "Actionlist", fkeyRefs);
      // "Par" is the parametermap name
      MapperUtil.getFkeyObj(dao, req, rowData, "Par", 
          "Optimizationparametermap", fkeyRefs);

      // Foreign key object needs destination type specified for correct reference
      // resolution.  Here we're telling the destination pojo to be
      // L7HttpOptimizationPolicymap.
      MapperUtil.getFkeyObj(dao, req, rowData, "Optimizationpolicymapid", 
          "Policymap", fkeyRefs, 
          L7HttpOptimizationPolicymap.class);
    }
    else {
      // Static policymap actions are tied to objects
      MapperUtil.getFkeyObj(dao, req, rowData, "Sslproxyid", 
          "Sslproxyservice", fkeyRefs);
      // Foreign key object needs destination type specified for correct reference
      // resolution.  Here we're telling the destination pojo to be
      // L7ServerLoadBalancingPolicymap.
      MapperUtil.getFkeyObj(dao, req, rowData, "L7slbpolicymapid", 
          "Policymap", fkeyRefs, 
          L7ServerLoadBalancingPolicymap.class);
      // A layer3-layer4 action can point at several nested policy maps of different kinds; each
      // lookup names its pojo class because all of them live in the one Policymap table.
      MapperUtil.getFkeyObj(dao, req, rowData, "Optimizationpolicymapid", 
          "Policymap", fkeyRefs, 
          L7HttpOptimizationPolicymap.class);
      MapperUtil.getFkeyObj(dao, req, rowData, "Inspectftppolicymapid", 
          "Policymap", fkeyRefs, 
          L7FtpInspectionPolicymap.class);
      MapperUtil.getFkeyObj(dao, req, rowData, "Inspecthttppolicymapid", 
          "Policymap", fkeyRefs, 
          L7HttpInspectionPolicymap.class);
      MapperUtil.getFkeyObj(dao, req, rowData, "Inspecttelephonypolicymapid", 
          "Policymap", fkeyRefs, 
          L7TelephonyInspectionPolicymap.class);

      // Look up and save in request data, the parametermap object referred by ConnParamMap
      // (and HttpParamMap)
      String actionType = (String) 
        ConfigEntryUtil.getColumnValue(rowData, "Actiontype");
      // Only these two action types resolve a parameter map, and both store it under
      // "Parametermapid", so at most one map is resolved per row. They are the same two action
      // types for which load writes the map name back into HttpParamMap or ConnParamMap.
      if ("appl-parameter-http".equals(actionType)) {
        getFkeyObjDest(dao, req, rowData, "HttpParamMap", "Parametermapid", 
            "Httpparametermap", fkeyRefs);
      }
      else if ("connection".equals(actionType)) {
        getFkeyObjDest(dao, req, rowData, "ConnParamMap", "Parametermapid", 
            "Connectionparametermap", fkeyRefs);
      }
    }

    // Filters the row data down to the columns of this action type.
    alternateRowData = MapperUtil.filterRowData(rowData, actionColumns);
    
    // Only columns in the list chosen above are kept in the returned row.
    return alternateRowData;
  }

  /**
   * Resolves a reference whose name sits in one column but whose object belongs under another key
   * in fkeyRefs, e.g. the name in HttpParamMap becomes the Httpparametermap object stored under
   * Parametermapid.
   */
  public static void getFkeyObjDest(RmoDao dao, ConfigEvent.Request req, 
      ConfigTableEntry rowData, String srcColName, String dstColName, 
      String tableName, HashMap fkeyRefs)
  throws DataAccessException {

    // The class comes from the target table name alone, with no type qualifier.
    Class objClass = getTableClass(tableName);

    String objName = (String) ConfigEntryUtil.getColumnValue(rowData, srcColName);

    // An empty name stores null under the destination key, clearing the reference instead of
    // leaving it unset.
    if (StringUtil.isEmptyString(objName)) {
      fkeyRefs.put(dstColName, null);
      return;
    }

    // Looks up the object named in the source column and stores it
    // under the destination column.
    ConfigNameValue[] objId = ConfigTableEntry.makeRowId(tableName, objName);
    Object obj = PojoReflector.getFrefDbObject(dao, req, objId, objClass);

    // If the lookup finds nothing, fkeyRefs is left as it was, so an earlier value under the same
    // key stays.
    if (obj != null) {
      fkeyRefs.put(dstColName, obj);
    }
  }
  
  // Columns that map to layer3-layer4 action properties
  static String[] L3L4ActionColumns = {
    "Actiontype", "Isactive", "Frequency", "Distmetric", 
    "Natmode", "HttpParamMap", "ConnParamMap",
    "Staticmappedaddr","Staticport", "Staticmappednetmask", "Natprotocol", 
    "Sslproxytype", "Natpoolid", "L7slbpolicymapid", "Sslproxyid", "Vlanid",
    "Optimizationpolicymapid", "Inspectype", "Dnslength", "Ftpstrict", 
    "Inspecthttppolicymapid", "Inspecttelephonypolicymapid", "Inspectftppolicymapid", 
    "Isinspurllogging", "Icmperror", "Parametermapname"
  };

  // Columns that map to management action properties
  static String[] MgmtActionColumns = {
    "Actiontype", "Haspermit"
  };

  // Columns that map to Layer 7 SLB action properties
  static String[] L7SlbActionColumns = {
    "Actiontype", "Serverfarmmode", "Issticky", "Isaggregatestate", 
    "Ipdscp", "Isreversesticky", "Httpheadername", "Httpheadervalue",
    "Sslproxytype", "Serverfarmid", "Bkupfarmid", "Sslproxyid", 
    "Stickyid", "Compressmethod", "Actionlistname", "Natid", "Vlanname", "Iptos",
    "Sfarmnatmode"
  };

  // Columns that map to Layer 7 HTTP inspection action properties
  static String[] L7HttpInsActionColumns = {
    "Actiontype", "Logaction"
  };

  // Columns that map to Layer 7 Telephony inspection action properties
  static String[] L7TelephonyInsActionColumns = {
    "Actiontype", "Logaction"
  };

  // Columns that map to Layer 7 FTP inspection action properties
  static String[] L7FtpInsActionColumns = {
    "Actiontype"
  };

  // Columns that map to Layer 7 HTTP optimization action properties
  static String[] L7HttpOptimizeActionColumns = {
    "Actiontype", "Actionlistid", "Par"
  };
}
