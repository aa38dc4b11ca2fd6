/*
 * Reads a virtual context's full configuration straight from the database and computes the config
 * entries that turn one stored context into another. getVcConfig fills the schema of the RMO's
 * class with admin VC data and appends the VC service tables for the same key.
 * getDeltaConfigEntries diffs two such data sets and converts the diff into config entries.
 * customTouch then stamps each affected row with a type string read from the request's data.
 * getRMOVcWholeConfig adds the RMO's monitor data to its own stored config.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.persist;

import com.cisco.nm.dcm.cs.framework.mgmtbase.RMOBase;
import com.cisco.nm.dcm.cs.framework.persist.dao.mysql.DbManager;
import com.cisco.nm.dcm.cs.framework.sys.cfgmgr.events.ConfigEvent;
import com.cisco.nm.dcm.cs.framework.util.model.DataSetUtil;
import com.cisco.nm.dcm.cs.framework.util.model.MetaDataHelper;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntries;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntryUtil;
import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.rmo.server.persist.TableUtil;
import com.cisco.nm.dcm.rmo.server.virtualcontext.RMOAdminVC;
import com.cisco.nm.dcm.rmo.server.virtualcontext.RMOVC;
import com.cisco.nm.dcm.rmo.server.virtualcontext.RMOVCBase;
import com.cisco.nm.dcm.rmo.server.virtualcontext.RMOVCService;
import com.cisco.nm.dcm.rmo.server.virtualcontext.VCServiceConstants;

public class VcDeployUtil implements VCServiceConstants
{
	/**
	 * Both configurations are loaded with the same RMO class, so they share one schema. For an
	 * admin VC, the Virtualcontext table is dropped from both so it never appears in the delta.
	 */
	public static ConfigEntries getDeltaConfigEntries(RMOBase rmo, Long oldDbKey, Long newDbKey) throws ClassNotFoundException, Exception
    {
    	DataSet oldDs = getVcConfig(rmo, oldDbKey);
    	DataSet newDs = getVcConfig(rmo, newDbKey);

    	// remove 'virtualcontext' for admin vc
    	if (rmo.getClass() == RMOAdminVC.class)
    	{
    		oldDs.remove("Virtualcontext");
    		newDs.remove("Virtualcontext");
    	}

    	System.out.println("oldDs="+oldDs);
		System.out.println("newDs="+newDs);

		// The new set is passed first and the old set second. The delta is then built with the old
		// set as the current state, so created, deleted and updated rows are relative to oldDbKey.
		DataSet diffDs = DataSetUtil.diffDataSet(newDs, oldDs);
		System.out.println("diffDs="+diffDs);

    	ConfigEntries delta = ConfigEntryUtil.DataSetToConfigEntries(rmo.getId(), oldDs, diffDs);

    	// custom touch created, deleted and updated table list
		ConfigEvent.Request req = new ConfigEvent.Request(rmo.getId(), 0);
		req.setCurDs(oldDs);
		req.setNewDs(diffDs);

    	customTouch(delta.getCreatedEntries(), req);
    	customTouch(delta.getDeletedEntries(), req);
    	customTouch(delta.getUpdatedEntries(), req);

    	return delta;
    }

 	public static DataSet getVcConfig(RMOBase rmo, Long dbKey) throws ClassNotFoundException, Exception
    {
 		// The schema for the RMO's runtime class is the empty structure that the admin VC data is
 		// loaded into, without going through a DAO.
 		DataSet deviceDs = MetaDataHelper.getClassTableSchema(rmo.getClass().getName());

		LoadVcUtil.loadAdminVCData(deviceDs, dbKey);

		// get vc service data
		DataSet serviceDs = MetaDataHelper.getClassTableSchema(RMOVCService.class.getName());
		LoadVcServiceUtil.loadVCServiceData(serviceDs, dbKey);

		// combine two ds
		deviceDs.putAll(serviceDs);
    	return deviceDs;
    }

    // Merges the VC config with the monitor data set.
 	public static DataSet getRMOVcWholeConfig(RMOBase rmo) throws ClassNotFoundException, Exception
    {
 		if (!(rmo instanceof RMOVCBase))
 			throw new RuntimeException("getRMOVcWholeConfig: passed in object must be instance of VC.");

		// The key used is the RMO's stored element id. The monitor data is read through getConfig
		// at the path id + "/monitor", and a clone of it is added to the result.
		DataSet vcDs = getVcConfig(rmo, rmo.getRmoEntryElemId());

    	// get monitor data set
		DataSet monitorDs = rmo.getConfig(rmo.getId() + "/" + "monitor", "", rmo.getUserSecInfo());
    	vcDs.putAll((DataSet)monitorDs.clone());

    	return vcDs;
    }


	/**
     * Sets the type of each passed in table entry from the request data so the delta data can be saved.
     *
     * @param entries
     */
    private static void customTouch(ConfigTableEntry[] entries, ConfigEvent.Request req)
    {
    	// Null or empty arrays leave nothing to do.
    	if (entries == null || entries.length == 0)
    		return;

    	for (ConfigTableEntry rowData: entries)
    	{
    		String tableName = rowData.getTableName();

    		// Only exact matches and the listed prefixes get a type; rows of any other table keep
    		// theirs. "Policymap" is matched exactly before the "Policymap%Rule" prefix, so a
    		// plain policy map row reads its type from its own column, while a rule row reads the
    		// type from its parent Policymap row.
    		if ("Serverfarm%Realserver".equals(tableName))
        	{
        		setServerfarmType(rowData, req);
    		}
    		else if (tableName.startsWith("Classmap"))
    		{
    			// The first index value names the parent Classmap row, and its Classmaptype
    			// becomes this row's type. The "Classmap" prefix also matches the Classmap table
    			// itself.
    			String classmapType = (String)TableUtil.getData(req, "Classmap",
    					(String)rowData.getTableRowIndex()[0].getValue(), "Classmaptype");

    			rowData.setType(classmapType);
    		}
    		else if ("Policymap".equals(tableName))
    		{
    			String pmType = (String)ConfigEntryUtil.getColumnValue(rowData, "Policymaptype");
    			rowData.setType(pmType);
    		}
    		else if (tableName.startsWith("Policymap%Rule"))
    		{
    			String pmType = (String)TableUtil.getData(req, "Policymap",
    					(String)rowData.getTableRowIndex()[0].getValue(), "Policymaptype");

    			// set policymap type with rule type and name as the row type
    			setRuleTypeAndName(pmType, req, rowData);
    		}
        }
    }

    static void setServerfarmType(ConfigTableEntry rowData, ConfigEvent.Request req)
	{
			// The real server's first index value names its Serverfarm row, whose Type column
			// becomes the row type.
			String sfType = (String)TableUtil.getData(req, "Serverfarm",
							(String)rowData.getTableRowIndex()[0].getValue(), "Type");

			rowData.setType(sfType);
	}


    public static void setRuleTypeAndName(String pmType, ConfigEvent.Request req, ConfigTableEntry rowData)
	{
		// Rule rows are keyed by the policy map index and the rule index joined with "%", for
		// example "pm1" and "r2" give "pm1%r2".
		String ruleRowId = (String)rowData.getTableRowIndex()[0].getValue() + "%" +
						   rowData.getTableRowIndex()[1].getValue();

		String defClass = (String)TableUtil.getData(req, "Policymap%Rule", ruleRowId, "Classdefault");

		String ruleType = (String)TableUtil.getData(req, "Policymap%Rule", ruleRowId, "Policyruletype");
		String ruleName = null;

		// The rule name comes from Classmapid or Matchconditionname depending on the rule type.
		// For any other type it stays null and is concatenated as "null".
		if ("classmap".equals(ruleType))
			ruleName = (String)TableUtil.getData(req, "Policymap%Rule", ruleRowId, "Classmapid");
		else if ("matchcondition".equals(ruleType))
			ruleName = (String)TableUtil.getData(req, "Policymap%Rule", ruleRowId, "Matchconditionname");

		// value delimiter for type string is ':' and ';'
    	String ruleTypeAndName = "Classdefault:" + Boolean.valueOf(defClass) +"; " +
    				ruleType + ":" + ruleName;

    	rowData.setType(pmType + "; " + ruleTypeAndName);
	}

	/**
	 * Initializes the database from hibernate.cfg.xml and prints the delta from key 7 to key 6 for
	 * an RMOVC at "/test/vc".
	 */
	public static void main (String []args) {
    	try
        {
    		DbManager.init("hibernate.cfg.xml", false);

            RMOVC vc = new RMOVC("/test/vc", null);

    		ConfigEntries entries = VcDeployUtil.getDeltaConfigEntries(vc, new Long(7), new Long(6));

    		System.out.println("ConfigEntries="+entries.toString(true));
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
}
