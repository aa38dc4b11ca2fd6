/*
 * Converts classmap domain objects to and from flat configuration table rows, using one type
 * string per classmap variant. The constructor registers each type string, prefixed by the
 * inherited table name, against the domain class that holds such a row. load turns a set of
 * classmap objects into string rows and fills the Classmaptype column from getClassMapType.
 * updateData copies that column into the row's type and records a load-balance or inspect type in
 * the foreign-key references. getType then reads back the type that updateData stored.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.persist.util;

import com.cisco.nm.dcm.cs.framework.persist.DataAccessException;
import com.cisco.nm.dcm.cs.framework.persist.dao.RmoDao;
import com.cisco.nm.dcm.cs.framework.sys.cfgmgr.events.ConfigEvent;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntryUtil;
import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.Utils;
import com.cisco.nm.dcm.domain.Classmap;
import com.cisco.nm.dcm.domain.L3L4ClassificationClassmap;
import com.cisco.nm.dcm.domain.L3L4MgmtTrafficClassificationClassmap;
import com.cisco.nm.dcm.domain.L7FtpInspectionClassmap;
import com.cisco.nm.dcm.domain.L7HttpInspectionClassmap;
import com.cisco.nm.dcm.domain.L7ServerLoadBalancingClassmap;
import com.cisco.nm.dcm.domain.L7TelephonyInspectionClassmap;
import com.cisco.nm.dcm.rmo.server.persist.PojoMapper;
import com.cisco.nm.dcm.rmo.server.persist.PojoReflector;
import com.cisco.nm.dcm.rmo.server.persist.TableUtil;
import com.cisco.nm.dcm.rmo.server.virtualcontext.VCServiceConstants;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class ClassMapPojoMapper extends PojoMapper implements MPCMapper, VCServiceConstants
{
	public ClassMapPojoMapper(String[] tableNames, Class cn, String parentKey,
			String[] foreignTableNames, String[] foreignKeys) {
		super(tableNames, cn, parentKey, foreignTableNames, foreignKeys);

		// Several type strings share one class: all five load-balancer variants map to
		// L7ServerLoadBalancingClassmap, and sip, skinny and h323 inspect map to
		// L7TelephonyInspectionClassmap. The class alone therefore cannot recover the type, and
		// getClassMapType reads a field to tell them apart.
		tableClassMap.put(tableFullName   + "/" + "layer3-layer4", L3L4ClassificationClassmap.class  );
        tableClassMap.put(tableFullName   + "/" + "management", L3L4MgmtTrafficClassificationClassmap.class  );
        tableClassMap.put(tableFullName   + "/" + "http-loadbalancer", L7ServerLoadBalancingClassmap.class  );
        tableClassMap.put(tableFullName   + "/" + "loadbalancer", L7ServerLoadBalancingClassmap.class  );
        tableClassMap.put(tableFullName   + "/" + "generic-loadbalancer", L7ServerLoadBalancingClassmap.class  );
        tableClassMap.put(tableFullName   + "/" + "radius-loadbalancer", L7ServerLoadBalancingClassmap.class  );
        tableClassMap.put(tableFullName   + "/" + "rtsp-loadbalancer", L7ServerLoadBalancingClassmap.class  );
        tableClassMap.put(tableFullName   + "/" + "sip-loadbalancer", L7ServerLoadBalancingClassmap.class  );
        tableClassMap.put(tableFullName   + "/" + "http-inspect", L7HttpInspectionClassmap.class  );
        tableClassMap.put(tableFullName   + "/" + "sip-inspect", L7TelephonyInspectionClassmap.class  );
        tableClassMap.put(tableFullName   + "/" + "skinny-inspect", L7TelephonyInspectionClassmap.class  );
        tableClassMap.put(tableFullName   + "/" + "h323-inspect", L7TelephonyInspectionClassmap.class  );
        tableClassMap.put(tableFullName   + "/" + "ftp-inspect", L7FtpInspectionClassmap.class  );

	}
    // Implement MPCMapper interface
    public String getType(ConfigTableEntry rowData)
    {
        // A row that has not been given a type throws here instead of returning null.
        String type = rowData.getType();
        if (type != null) {
            return type;
        } else {
            throw (new RuntimeException("Classmap rowData type is not set."));
        }
    }

    @SuppressWarnings("unchecked")
    public void load(RmoDao dao, DataTable table, String tableName, Object obj)
            throws Exception
    {

        // A null object means there is nothing to load, so the table is left unchanged.
        if (obj == null) {
            return;
        }
        if (!(obj instanceof Set)) {
            throw (new RuntimeException("Unsupported object class " + obj.getClass().getName()
                    + " for table " + tableName));
        }

        String[] cols = TableUtil.getTableColumns(table);
        Set<String[]> cmSet = new HashSet<String[]>();
        // The table must have a Classmaptype column, because that column's position is used to
        // overwrite one slot in every row.
        int classmapIndex = Utils.indexOfString(cols, "Classmaptype");
        Iterator itr = ((Set) obj).iterator();
        while (itr.hasNext()) {
            Object cmObj = itr.next();
            // Reflection fills the columns, but the type string is not a plain field, so it is
            // derived and written in afterwards.
            String[] cmValues = PojoReflector.getFields(cmObj, cols);
            cmValues[classmapIndex] = getClassMapType((Classmap) cmObj);
            // Arrays compare by identity, so two rows with equal values are both kept.
            cmSet.add(cmValues);
        }
        TableUtil.setTable(table, table.getTableIndex().length, cols, cmSet);

        return;
    }

    @Override
	public ConfigTableEntry updateData(RmoDao dao, ConfigEvent.Request req,
			ConfigTableEntry rowData, HashMap fkeyRefs)
	throws DataAccessException {
		super.updateData(dao, req, rowData, fkeyRefs);
		// This column value becomes the row type and also chooses which foreign-key reference is
		// added.
		String classmapType = (String) ConfigEntryUtil.getColumnValue(rowData, "Classmaptype");
		rowData.setType(classmapType);

    	// For example, "radius-loadbalancer" adds Loadbalancetype=radius-loadbalancer and
    	// "h323-inspect" adds Inspecttype=h323-inspect. "layer3-layer4", "management",
    	// "loadbalancer", "http-inspect" and "ftp-inspect" add nothing.
    	if("http-loadbalancer".equals(classmapType)){
        	fkeyRefs.put("Loadbalancetype", "http-loadbalancer");

    	} else if("generic-loadbalancer".equals(classmapType)){
        	fkeyRefs.put("Loadbalancetype", "generic-loadbalancer");

    	} else if("radius-loadbalancer".equals(classmapType)){
    		fkeyRefs.put("Loadbalancetype", "radius-loadbalancer");

    	} else if("sip-loadbalancer".equals(classmapType)){
    		fkeyRefs.put("Loadbalancetype", "sip-loadbalancer");

    	} else if("rtsp-loadbalancer".equals(classmapType)){
    		fkeyRefs.put("Loadbalancetype", "rtsp-loadbalancer");

    	} else if("sip-inspect".equals(classmapType) ||
    			"skinny-inspect".equals(classmapType) ||
    			"h323-inspect".equals(classmapType)){
    		fkeyRefs.put("Inspecttype", classmapType);

    	}

		// The method's effects are made in place on rowData and fkeyRefs, and callers get no entry
		// back.
		return null;
	}

	/*
     * Helper func
     */
    static public String getClassMapType(Classmap cmObj)
    {
        String cmType = null;
        if (cmObj instanceof L3L4ClassificationClassmap) {
            cmType = "layer3-layer4";
        } else if (cmObj instanceof L3L4MgmtTrafficClassificationClassmap) {
            cmType = "management";
        } else if (cmObj instanceof L7ServerLoadBalancingClassmap) {
            // Load-balancing classmaps default to "http-loadbalancer". Only the generic, radius,
            // sip and rtsp load-balance types override that default, so an unset value or
            // "loadbalancer" still yields "http-loadbalancer".
            cmType = "http-loadbalancer";

            L7ServerLoadBalancingClassmap slbClassmap =
                (L7ServerLoadBalancingClassmap)cmObj;
            if (slbClassmap != null) {
                String slbCmType = slbClassmap.getLoadbalancetype();
                if("generic-loadbalancer".equals(slbCmType)){
                	cmType = "generic-loadbalancer";
                }else if("radius-loadbalancer".equals(slbCmType)){
                    cmType =  "radius-loadbalancer";
                }else if("sip-loadbalancer".equals(slbCmType)){
                    cmType = "sip-loadbalancer";
                }else if("rtsp-loadbalancer".equals(slbCmType)){
                    cmType =  "rtsp-loadbalancer";
                }
            }
        } else if (cmObj instanceof L7HttpInspectionClassmap) {
            cmType = "http-inspect";
        } else if (cmObj instanceof L7FtpInspectionClassmap) {
            cmType = "ftp-inspect";
        } else if (cmObj instanceof L7TelephonyInspectionClassmap) {
            L7TelephonyInspectionClassmap classMap =
            			(L7TelephonyInspectionClassmap)cmObj;
		      if(classMap!= null){
		    	  // The telephony type is taken straight from the object, so it is whatever that
		    	  // field holds, null included.
		    	  cmType = classMap.getInspecttype();
		      }
		      else cmType = "Unkown Telephony Inspect Type";
        } else {
            // Any other Classmap subclass is rejected, and this aborts load for the whole set.
            throw (new RuntimeException("Unknown Classmap type: " + cmObj.getClass().getName()));
        }
        return cmType;
    }

}
