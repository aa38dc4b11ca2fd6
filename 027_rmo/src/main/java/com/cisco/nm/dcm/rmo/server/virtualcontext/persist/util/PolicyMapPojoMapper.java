/*
 * Maps policy-map domain objects to and from configuration table rows, using a subtype keyword
 * such as layer3-layer4 or sip-inspect to pick the concrete class. The constructor keys each
 * keyword, joined to the table's full name with a slash, to a domain class. getType reads the
 * keyword from a row, and updateData copies it from the Policymaptype column and adds the matching
 * load-balance or inspect sub-type to the foreign-key map. In the other direction, load turns a
 * set of stored objects into rows and fills each Policymaptype cell with findPmType, which works
 * the keyword out from the object's class and sub-type field.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.persist.util;

import com.cisco.nm.dcm.cs.framework.persist.DataAccessException;
import com.cisco.nm.dcm.cs.framework.persist.dao.RmoDao;
import com.cisco.nm.dcm.cs.framework.sys.cfgmgr.events.ConfigEvent;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntryUtil;
import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.Utils;
import com.cisco.nm.dcm.domain.L3L4ClassificationPolicymap;
import com.cisco.nm.dcm.domain.L3L4MgmtTrafficClassificationPolicymap;
import com.cisco.nm.dcm.domain.L7FtpInspectionPolicymap;
import com.cisco.nm.dcm.domain.L7HttpInspectionPolicymap;
import com.cisco.nm.dcm.domain.L7HttpOptimizationPolicymap;
import com.cisco.nm.dcm.domain.L7ServerLoadBalancingPolicymap;
import com.cisco.nm.dcm.domain.L7TelephonyInspectionPolicymap;
import com.cisco.nm.dcm.domain.Policymap;
import com.cisco.nm.dcm.rmo.server.persist.PojoMapper;
import com.cisco.nm.dcm.rmo.server.persist.PojoReflector;
import com.cisco.nm.dcm.rmo.server.persist.TableUtil;
import com.cisco.nm.dcm.rmo.server.virtualcontext.VCServiceConstants;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class PolicyMapPojoMapper
  extends PojoMapper
  implements MPCMapper, VCServiceConstants
{

  public PolicyMapPojoMapper(String[] tables, Class<?> cls,
                             String parentRefKey, String[] refEntryTables, String[] childRefKey) {
    super(tables, cls, parentRefKey, refEntryTables, childRefKey);
    // Several keywords share one class: the six load-balancer keywords all map to
    // L7ServerLoadBalancingPolicymap and the three telephony keywords to
    // L7TelephonyInspectionPolicymap, so only the sub-type field set in updateData tells them
    // apart.
    tableClassMap.put( tableFullName + "/" + "layer3-layer4",
                       L3L4ClassificationPolicymap.class);
    tableClassMap.put( tableFullName + "/" + "management",
                       L3L4MgmtTrafficClassificationPolicymap.class);
    tableClassMap.put( tableFullName + "/" + "loadbalancer",
                       L7ServerLoadBalancingPolicymap.class);
    tableClassMap.put( tableFullName + "/" + "generic-loadbalancer",
                       L7ServerLoadBalancingPolicymap.class);
    tableClassMap.put( tableFullName + "/" + "radius-loadbalancer",
                       L7ServerLoadBalancingPolicymap.class);
    tableClassMap.put( tableFullName + "/" + "rtsp-loadbalancer",
                       L7ServerLoadBalancingPolicymap.class);
    tableClassMap.put( tableFullName + "/" + "sip-loadbalancer",
                       L7ServerLoadBalancingPolicymap.class);
    tableClassMap.put( tableFullName + "/" + "rdp-loadbalancer",
                       L7ServerLoadBalancingPolicymap.class);
    tableClassMap.put( tableFullName + "/" + "http-inspect",
                       L7HttpInspectionPolicymap.class);
    tableClassMap.put( tableFullName + "/" + "ftp-inspect",
                       L7FtpInspectionPolicymap.class);
    tableClassMap.put( tableFullName + "/" + "http-optimize",
                       L7HttpOptimizationPolicymap.class);
    tableClassMap.put( tableFullName + "/" + "sip-inspect",
                       L7TelephonyInspectionPolicymap.class);
    tableClassMap.put( tableFullName + "/" + "skinny-inspect",
                       L7TelephonyInspectionPolicymap.class);
    tableClassMap.put( tableFullName + "/" + "h323-inspect",
                       L7TelephonyInspectionPolicymap.class);
  }

  /**
   * Returns the keyword that updateData stored on the row; a row whose type was never set fails
   * with a RuntimeException instead of yielding null.
   */
  public String getType(ConfigTableEntry rowData)
  {
    String pmType = rowData.getType();
    if ( pmType != null )
      return pmType;
    else
      throw new RuntimeException("Policymap rowData type is not set.");
  }

  public void load(RmoDao dao, DataTable outputTable, String tableName, Object pojo)
    throws Exception
  {
    // A null object means nothing to load and leaves the output table untouched.
    if ( pojo == null )
      return;

    if ( !(pojo instanceof Set) )
      throw new RuntimeException("Unsupported object class " + pojo.getClass().getName()
                                 + " for table " + tableName);

    String [] tableCols = TableUtil.getTableColumns( outputTable );
    // Arrays compare by identity, so this set keeps every row even when two rows hold equal
    // values.
    Set<String []> cmSet = new HashSet<String []>();
    // The reflected value in this column is replaced below, because the keyword is derived by
    // findPmType and not read from a single field.
    int pmTypeCol = Utils.indexOfString( tableCols, "Policymaptype" );

    Iterator itr = ((Set) pojo).iterator();
    while ( itr.hasNext() ) {
      Object cmObj = itr.next();
      String [] cmValues = PojoReflector.getFields(cmObj, tableCols);
      // Each element is cast to Policymap, so an element of another type fails with
      // ClassCastException, and one that findPmType cannot classify throws its RuntimeException;
      // either aborts the whole load.
      cmValues[pmTypeCol] = findPmType( (Policymap) cmObj );
      cmSet.add( cmValues );
    }

    TableUtil.setTable( outputTable, outputTable.getTableIndex().length, tableCols, cmSet );
  }

  public ConfigTableEntry updateData(RmoDao dao, ConfigEvent.Request req, ConfigTableEntry rowData, HashMap fkeyRefs)
    throws DataAccessException
  {
    // The base update runs first, and only then are the row type and sub-type entries added to the
    // same row and fkeyRefs map.
    super.updateData(dao, req, rowData, fkeyRefs);
    String pmType = (String) ConfigEntryUtil.getColumnValue(rowData, "Policymaptype");
    rowData.setType(pmType);
    // Turns the keyword into the stored sub-type: keyword loadbalancer becomes Loadbalancetype
    // http-loadbalancer, while the other listed keywords keep their own name. findPmType reverses
    // this, since http-loadbalancer matches none of its named cases and falls back to
    // loadbalancer. Keywords not listed, such as layer3-layer4 or http-inspect, add no sub-type
    // entry.
    if ( "loadbalancer".equals(pmType) )
      fkeyRefs.put( "Loadbalancetype", "http-loadbalancer" );
    else if ( "generic-loadbalancer".equals(pmType) )
      fkeyRefs.put( "Loadbalancetype", "generic-loadbalancer" );
    else if ( "radius-loadbalancer".equals(pmType) )
      fkeyRefs.put( "Loadbalancetype", "radius-loadbalancer" );
    else if ( "sip-loadbalancer".equals(pmType) )
      fkeyRefs.put( "Loadbalancetype", "sip-loadbalancer" );
    else if ( "rtsp-loadbalancer".equals(pmType) )
      fkeyRefs.put( "Loadbalancetype", "rtsp-loadbalancer" );
    else if ( "rdp-loadbalancer".equals(pmType) )
      fkeyRefs.put( "Loadbalancetype", "rdp-loadbalancer" );
    else if ( "sip-inspect".equals(pmType)
              || "skinny-inspect".equals(pmType)
              || "h323-inspect".equals(pmType) )
      fkeyRefs.put( "Inspecttype", pmType );

    // Always returns null; the results reach the caller only through rowData and fkeyRefs.
    return null;
  }

  /**
   * Find out the policy map type.
   * @param pmObj  the policy map object to be checked
   * @return  the policy map type String
   */
  public static String findPmType(Policymap pmObj)
  {
    // The instanceof tests run in order, so an object matching more than one of them gets the
    // first keyword. Load-balancing objects are then split by Loadbalancetype, and any value other
    // than the five named ones, including null or http-loadbalancer, gives loadbalancer.
    if ( pmObj instanceof L7ServerLoadBalancingPolicymap ) {
      L7ServerLoadBalancingPolicymap slbPolicymap = (L7ServerLoadBalancingPolicymap) pmObj;
      if ( slbPolicymap != null ) {
        String slbPmType = slbPolicymap.getLoadbalancetype();
        if ( "generic-loadbalancer".equals(slbPmType) )
          return "generic-loadbalancer";
        else if ( "radius-loadbalancer".equals(slbPmType) )
          return "radius-loadbalancer";
        else if ( "sip-loadbalancer".equals(slbPmType) )
          return "sip-loadbalancer";
        else if ( "rtsp-loadbalancer".equals(slbPmType) )
          return "rtsp-loadbalancer";
        else if ( "rdp-loadbalancer".equals(slbPmType) )
          return "rdp-loadbalancer";
      }
      return "loadbalancer";
    }
    else if ( pmObj instanceof L3L4MgmtTrafficClassificationPolicymap )
      return "management";
    else if ( pmObj instanceof L3L4ClassificationPolicymap )
      return "layer3-layer4";
    else if ( pmObj instanceof L7HttpInspectionPolicymap )
      return "http-inspect";
    else if ( pmObj instanceof L7FtpInspectionPolicymap )
      return "ftp-inspect";
    else if ( pmObj instanceof L7HttpOptimizationPolicymap )
      return "http-optimize";
    else if ( pmObj instanceof L7TelephonyInspectionPolicymap ) {
      L7TelephonyInspectionPolicymap policymap = (L7TelephonyInspectionPolicymap) pmObj;
      if ( policymap != null ) {
        // A telephony object must carry one of the three inspect types, and a null or other
        // Inspecttype fails with the same error as an unmapped class.
        String pmType = policymap.getInspecttype();
        if ( pmType != null
             && ( "sip-inspect".equals(pmType)
             || "skinny-inspect".equals(pmType)
             || "h323-inspect".equals(pmType) ) )
          return pmType;
      }
      throw new RuntimeException("Unknown Policymap type: " + pmObj.getClass().getName());
    }
    else
      throw new RuntimeException("Unknown Policymap type: " + pmObj.getClass().getName());
  }
}
