/*
 * Applies real-server rows from a DAL configuration entry to the DICE server farm model. Only
 * create changes the model: for table "real_server" it builds a Reals entry from the composite
 * object id and the optional weight and state attributes. It then adds that entry to the named
 * farm and hands the farm back through editServerFarm. A null return means success, and a returned
 * error item carries the failure message.
 */
package com.cisco.nm.dcm.dal.handler.model.itasca;

import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.dal.common.ConfigErrorItem;
import com.cisco.nm.dcm.dal.handler.BaseConfigHandler;
import com.cisco.nm.dcm.dal.handler.DALConfigEntryTable;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.features.serverfarm.cli.ServerFarmModel;
import com.cisco.nm.dice.pkgs.features.serverfarm.dm.RealStatus;
import com.cisco.nm.dice.pkgs.features.serverfarm.dm.Reals;
import com.cisco.nm.dice.pkgs.features.serverfarm.dm.ServerFarm;

import java.util.Map;

import org.apache.log4j.Logger;

public class RealServerConfigHandler  extends BaseConfigHandler {
	private static RealServerConfigHandler instance; 
	
	static Logger logger = Logger.getLogger(RealServerConfigHandler.class);
	
	public static String RS_DELIMITER = ":";

    public RealServerConfigHandler(){
    }
    
    /**
     * Lazily creates one shared handler under the class lock; the constructor is public, so
     * separate instances can still be made.
     */
    public static synchronized RealServerConfigHandler instance() {
		if (instance == null)
			instance = new RealServerConfigHandler();
		return instance;
	}
    
	private boolean existServerFarm (DiceContainer diceContainer, String sfName) {
		ServerFarm sf = null;		
		boolean ret = false;
		ServerFarmModel sfModel = diceContainer.getDataModel(ServerFarmModel.class);
		if (sfModel != null) {		
			sf = sfModel.getServerFarm(sfName);
			ret = true;
		}
		return ret;
	}
        
    @Override
	protected ConfigErrorItem create(DiceContainer diceContainer, ConfigTableEntry cmd, Map context) throws Exception
    {	
		// Filled in and returned only on failure; each success path returns null instead.
		ConfigErrorItem err = new ConfigErrorItem();
		if (cmd == null)
		{
			err.setErrorMessage( "ConfigTableEntry is null");
			return err;
		}
		DALConfigEntryTable dal = DALConfigEntryTable.rmo2Dal(cmd);		
		if ((dal.getTableName() == null) || (dal.getObjectId() == null)) { 
			err.setErrorMessage("table name or table value is null");
			return err;
		}
		
		logger.info("dal.getTableName():" + dal.getTableName());
		
		ServerFarm sf = null;
		ServerFarmModel sfModel = diceContainer.getDataModel(ServerFarmModel.class);
		String str = "";		
		
		// Any other table name skips all work and falls through to the null return.
		if (dal.getTableName().equals("real_server")) {
		    // Needs at least three composite ids: index 1 names the farm, and indexes 0 and 2 form
		    // the real's name, so {"web1","farmA","80"} adds real "web1:80" to farm "farmA".
		    String [] objId = dal.getCompositeObjectIds();	     
			if (sfModel == null) {
				err.setErrorMessage("server farm model doesn't exist");
				return err;
			}
			sf = sfModel.getServerFarm(objId [1]); 
	    	if (sf != null) {
	    		Reals rs = new Reals(objId [0] + RS_DELIMITER + objId [2]);
	    		// Weight is optional; a non-numeric value makes Integer.parseInt throw, and that
	    		// exception leaves create.
	    		str = dal.getAttributeValue("weight");
	    		if ((str != null) && !str.equals("")) 
	    			rs.setWeight(Integer.parseInt(str));	
				
				str = dal.getAttributeValue("state");
				// Only "InService" and "OutOfService" map to a status; any other value leaves the
				// status as the Reals constructor set it.
				if ((str != null) && !str.equals("")){
					if (str.equals("InService")) 
						rs.setStatus(RealStatus.IS);
					else if (str.equals("OutOfService"))
						rs.setStatus(RealStatus.OOS);   						
				}					   						
	    		sf.addReal(rs);
				// Passes the changed farm back to the model after the real has been added to it.
				sfModel.editServerFarm(sf);					
	    	}
		    else {
		    	err.setErrorMessage("server farm doesn't exist");			
		    	return err;
		    }
		}
		
		// A missing farm returns its error item above; callers receive null here.
		return null;
	}        
    @Override
    protected ConfigErrorItem update(DiceContainer diceContainer, ConfigTableEntry cmd, Map context) throws Exception
    {
        // Makes no model change and reports no error.
        return null;
    }  
        
    @Override
    protected ConfigErrorItem delete(DiceContainer diceContainer, ConfigTableEntry cmd, Map context) throws Exception
    {
        // Makes no model change and reports no error.
        return null;
    }
        
}
