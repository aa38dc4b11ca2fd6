/*
 * Maps DAL rows for the "Scimmanagementinterface" and "Scimportchannelinterface" tables onto
 * Portmanaginterface entries in the container's PortmanaginterfaceModel. Each entry is keyed by a
 * type prefix joined with a colon to the row's object id; for example id "1" on the port-channel
 * table gives "port-channel:1". create builds a new entry, update changes an existing one and
 * fails if it is absent, and delete removes by key; create and update both fill the entry through
 * getPopulatedPM and then pass it to editPortmanaginterface. Rows for other tables return null
 * untouched. The handler is a lazily created singleton.
 */
package com.cisco.nm.dcm.dal.handler.model.itasca;

import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.common.ConfigErrorItem;
import com.cisco.nm.dcm.dal.handler.BaseConfigHandler;
import com.cisco.nm.dcm.dal.handler.DALConfigEntryTable;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.features.interfaces.cli.PortmanaginterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.Portmanaginterface;

import java.util.Map;

/**
 * Config Handler for management and port-channel interfaces
 *
 */
public class PortmanaginterfacesConfigHandler extends BaseConfigHandler {

	private static PortmanaginterfacesConfigHandler instance = null;
	static Logger 		logger = Logger.getLogger(PortmanaginterfacesConfigHandler.class);

	/**
	 * Serve both as key prefixes and as the type switch in getPopulatedPM, so the two uses stay in
	 * step.
	 */
	private static final String MANAGEMENT = "management";
	private static final String PORTCHANNEL = "port-channel";
	
	public static synchronized PortmanaginterfacesConfigHandler instance() {
		if (instance == null) {
			instance = new PortmanaginterfacesConfigHandler();
		}
		return instance;
	}
	
	/**
	 * Called by DAL when an interface is being created.
	 */
	protected ConfigErrorItem create(final DiceContainer diceContainer, ConfigTableEntry cmd, Map context) throws Exception {
	    	
		ConfigErrorItem err = new ConfigErrorItem();
	    	if (cmd == null) {
	    	    err.setErrorMessage("ConfigTableEntry is null");
	    	    return err;
	    	}

	    	DALConfigEntryTable dal = DALConfigEntryTable.rmo2Dal(cmd);
	    	// Both the table name and the object id must be present; otherwise an error item is
	    	// returned.
	    	if ( (dal.getTableName() == null) || (dal.getObjectId() == null)){
	    		err.setErrorMessage("table name or table value is null");
	    		return err;
	    	}
	    	else { 
	    		logger.debug("dal.getTableName():" + dal.getTableName());
	    		String tName = dal.getTableName();
	    		if (tName.equals("Scimmanagementinterface") || tName.equals("Scimportchannelinterface")) {
					Portmanaginterface pm = null;
					String interNumber = dal.getObjectId();
					PortmanaginterfaceModel pmModel = diceContainer.getDataModel(PortmanaginterfaceModel.class);
					// A missing model is reported as an error item rather than silently ignored.
					if(pmModel != null){
				    	if(tName.equals("Scimmanagementinterface")) {
							// No check for an existing entry is made; the new object goes to
							// editPortmanaginterface whatever is already stored under this key.
							pm = new Portmanaginterface( MANAGEMENT + ":" + interNumber);
							getPopulatedPM(pm, dal, MANAGEMENT);
				    	}else{
				    		pm = new Portmanaginterface( PORTCHANNEL + ":" + interNumber);
				    		getPopulatedPM(pm, dal, PORTCHANNEL);
				    	}
				    	if(pm != null)
				    	    pmModel.editPortmanaginterface(pm);
					}else { err.setErrorMessage("pmModel is null "); return err; }
	    		}
	    	}
		return null;
	}

	/**
	 * Called by DAL when an interface is being modified.
	 */

	protected ConfigErrorItem update(final DiceContainer diceContainer, ConfigTableEntry cmd, Map context) throws Exception {
      ConfigErrorItem err = new ConfigErrorItem();
      if (cmd == null) {
    	  err.setErrorMessage("ConfigTableEntry is null");
		  return err;
	  }
      DALConfigEntryTable dal = DALConfigEntryTable.rmo2Dal(cmd);
      if ( (dal.getTableName() == null) || (dal.getObjectId() == null)){
    		err.setErrorMessage("table name or table value is null");
    		return err;
    	}else{ 
    		logger.debug("dal.getTableName():" + dal.getTableName());
    		String tName = dal.getTableName();
    		if(tName.equals("Scimmanagementinterface") || tName.equals("Scimportchannelinterface")){
    			Portmanaginterface pm= null;
				String interNumber  = dal.getObjectId();
			    PortmanaginterfaceModel pmModel = diceContainer.getDataModel(PortmanaginterfaceModel.class);
			    if(pmModel != null){
			    	if(tName.equals("Scimmanagementinterface")) {
				    	// update loads the stored entry and changes it in place, so fields that
				    	// getPopulatedPM leaves alone, such as an empty Porttype or a null
				    	// Adminstatus, keep their stored values.
				    	pm =  pmModel.getPortmanaginterface(MANAGEMENT + ":" + interNumber);
				    	if(pm == null) { 
				    		err.setErrorMessage("interface management doesn't exist" + interNumber);
				    		// A missing interface sets an error message and returns it to the
				    		// caller.
				    		return err;
				    	}
				    	getPopulatedPM(pm, dal, MANAGEMENT);
			    	}else{
			    	   pm =  pmModel.getPortmanaginterface(PORTCHANNEL + ":" + interNumber);
			    	   if(pm == null) { 
				    		err.setErrorMessage("interface port-channel doesn't exist" + interNumber);
				    		return err;
				    	}
			    	   getPopulatedPM(pm, dal, PORTCHANNEL);
			    	}
			    	
				    	if(pm != null)
				    	   pmModel.editPortmanaginterface(pm);	
			    }else { err.setErrorMessage("pmModel is null "); return err; }
    		}
    	}
	    return null;
	}
	
	protected ConfigErrorItem delete(final DiceContainer diceContainer, ConfigTableEntry cmd, Map context) throws Exception {
	   ConfigErrorItem err = new ConfigErrorItem();
	   if (cmd == null) {
		   err.setErrorMessage("ConfigTableEntry is null");
		   return err;
	   }
	   DALConfigEntryTable dal = DALConfigEntryTable.rmo2Dal(cmd);
       if ( (dal.getTableName() == null) || (dal.getObjectId() == null)){
    		err.setErrorMessage("table name or table value is null");
    		return err;
    	}else{ 
    		 logger.debug("dal.getTableName():" + dal.getTableName());
    		 String tName = dal.getTableName();
    		 if(tName.equals("Scimmanagementinterface") || tName.equals("Scimportchannelinterface")){
				Portmanaginterface pm= null;
				String interNumber  = dal.getObjectId();
			    PortmanaginterfaceModel pmModel = diceContainer.getDataModel(PortmanaginterfaceModel.class);
			    if(pmModel != null){
				    if(tName.equals("Scimmanagementinterface")) {
					         // No existence check is made before deleting; the key is built the
					         // same way as in create and update.
					         pmModel.deletePortmanaginterface(MANAGEMENT + ":" +interNumber);
				    }else
				    	 pmModel.deletePortmanaginterface(PORTCHANNEL + ":" +interNumber);
			    }else { err.setErrorMessage("pmModel is null "); return err; }
    		 }
    	}
	   return null;
	}
	
	/**
	 * Copies row attributes onto pm. Most fields are cleared to null or -1 when the attribute is
	 * missing or empty, so an update without them wipes the stored value; the exceptions are a
	 * null Adminstatus, which leaves shutdown alone, and an empty Porttype, which leaves the port
	 * type alone. A value that Integer.parseInt rejects throws to the caller after earlier fields
	 * have already been set.
	 */
	private void getPopulatedPM(Portmanaginterface pm,DALConfigEntryTable dal, String type) throws Exception{
		String str = "";
	   ConfigErrorItem item = new ConfigErrorItem();
	   
	   str = dal.getAttributeValue("Description");
	   if(str != null && str.length() != 0)pm.setDescription(str);
       else pm.setDescription(null);
		
	   str = dal.getAttributeValue("Adminstatus");
   	   // Only the exact text "down" sets shutdown; any other value, including "DOWN" or an empty
   	   // string, sets it to false.
   	   if(str != null){
   		  if(str.equals("down"))pm.setShutdown(true);
   		  else pm.setShutdown(false);
       }
	   
      // type selects the field group: management gets the IP address and netmask, port-channel
      // gets load balance, port type and the VLAN fields.
      if(type.equals(MANAGEMENT)){
   	   str = dal.getAttributeValue("Ipaddress");
   	   if(str != null && str.length() != 0)pm.setManagIp(str);
   	   else pm.setManagIp(null);
   	   
   	   str = dal.getAttributeValue("Netmask");
   	   if(str != null && str.length() != 0)pm.setManagIpMask(str);
   	   else pm.setManagIpMask(null);
   	   
      }else if(type.equals(PORTCHANNEL)){
   	   str = dal.getAttributeValue("Loadbalance");
   	   if(str != null && str.length() != 0)pm.setLoadBalance(str);
   	   else pm.setLoadBalance(null);
   	   
      	str = dal.getAttributeValue("Porttype");
	    if(str != null  && str.length() != 0)pm.setPorttype(str);
	    
	    str = dal.getAttributeValue("Accessvlan");
   	   // Example: Accessvlan "10" stores 10, an empty or missing value stores -1, and "ten" throws
   	   // NumberFormatException.
   	   if(str != null && str.length() != 0)pm.setAccessvlan(Integer.parseInt(str));
   	   else pm.setAccessvlan(-1);
   	   
      	str = dal.getAttributeValue("Ftvlan");
	    if(str != null  && str.length() != 0)pm.setFtvlan(Integer.parseInt(str));
		else pm.setFtvlan(-1);
	    
	    str = dal.getAttributeValue("Trunknativevlan");
   	    if(str != null && str.length() != 0)pm.setTrunknativevlan(Integer.parseInt(str));
   	    else pm.setTrunknativevlan(-1);
      	
	    str = dal.getAttributeValue("Trunkallowedvlan");
	    if(str != null  && str.length() != 0)pm.setTrunkallowedvlan(str);
	    else pm.setTrunkallowedvlan(null);
     }
   }
}
