/*
 * Handles update rows for the "Scimphysicalinterface" table by building a PhysicalInterface from
 * the row's attributes and putting it into the container's AbstractPhysicalInterfaceModel under
 * its Ifname value. update validates the command and the table name, then calls
 * updatePhysicalInterface; create and delete return null without acting. A new interface object is
 * built on each call, so the stored entry carries only what this row supplies plus whatever the
 * constructor sets. Errors are reported as a ConfigErrorItem; null means success or an ignored
 * row.
 */
package com.cisco.nm.dcm.dal.handler.model.itasca;

import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.common.ConfigErrorItem;
import com.cisco.nm.dcm.dal.handler.BaseConfigHandler;
import com.cisco.nm.dcm.dal.handler.DALConfigEntryTable;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.scimphysical.dm.AbstractPhysicalInterfaceModel;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.scimphysical.dm.PhysicalInterface;

import java.util.Map;

public class PhysicalInterfaceConfigHandler extends BaseConfigHandler {
	private static PhysicalInterfaceConfigHandler instance = null;
	static Logger logger = Logger.getLogger(PhysicalInterfaceConfigHandler.class);

	/**
	 * Synchronized lazy creation, so every caller shares one handler.
	 */
	public static synchronized PhysicalInterfaceConfigHandler instance() {
		if (instance == null) {
			instance = new PhysicalInterfaceConfigHandler();
		}
		return instance;
	}

	@Override
	protected ConfigErrorItem create(DiceContainer diceContainer,
			ConfigTableEntry cmd, Map context) throws Exception {
		return null;
	}

	@Override
	protected ConfigErrorItem update(DiceContainer diceContainer,
			ConfigTableEntry cmd, Map context) throws Exception {
		ConfigErrorItem item = new ConfigErrorItem();
		logger.debug("Inside update in PhysicalInterfaceConfigHandler.");
		if (cmd == null) {
			item.setErrorMessage("Cmd is null");
			return item;
		}
		DALConfigEntryTable dal = DALConfigEntryTable.rmo2Dal(cmd);
		// Both the table name and the object id must be present; otherwise an error item is
		// returned before the model is read.
		if ((dal.getTableName() == null) || (dal.getObjectId() == null)) {
			item.setErrorMessage("table name or table value is null");
			return item;
		} else {
			logger.debug("dal.getTableName():" + dal.getTableName());
			// Rows for any other table return null without changing the model.
			if (dal.getTableName().equals("Scimphysicalinterface")) {
				return updatePhysicalInterface(diceContainer, dal);
				
			}
		}
		return null;
	}

	@Override
	protected ConfigErrorItem delete(DiceContainer diceContainer,
			ConfigTableEntry cmd, Map context) throws Exception {
		return null;
	}

	private ConfigErrorItem updatePhysicalInterface(DiceContainer diceContainer,
			DALConfigEntryTable dal) {
			logger.debug("Inside UpdatePhysicalnterface.");
			ConfigErrorItem item = new ConfigErrorItem();
			AbstractPhysicalInterfaceModel piModel = diceContainer
					.getDataModel(AbstractPhysicalInterfaceModel.class);
			// When the container has no physical interface model, nothing is stored and null is
			// returned.
			if (piModel != null) {
				try {
					String ifName = dal.getAttributeValue("Ifname");
					logger.debug("Going to Modify the interface with name :" + ifName);
					 // Built fresh from the name, so fields not set below keep whatever the
					 // PhysicalInterface constructor gives them, not earlier stored values.
					 PhysicalInterface pi = new PhysicalInterface(ifName);
					 // Description, Adminstatus, Speed and Duplexity are copied whenever non-null,
					 // even when empty, whereas Ftvlan also has to be non-empty because it is
					 // parsed as an integer.
					 if(dal.getAttributeValue("Description") != null )
					 	   pi._description=dal.getAttributeValue("Description");
					 if(dal.getAttributeValue("Adminstatus") != null)
						   pi._adminstatus=dal.getAttributeValue("Adminstatus");
					 if(dal.getAttributeValue("Speed") != null)
						    pi._speed=dal.getAttributeValue("Speed");
					 if(dal.getAttributeValue("Duplexity") != null)
						   pi._duplexity=dal.getAttributeValue("Duplexity");
					 if (dal.getAttributeValue("Ftvlan") != null && dal.getAttributeValue("Ftvlan").length() != 0 ){
                        pi._ftvlan = Integer.parseInt(dal.getAttributeValue("Ftvlan"));
                      }
					 // Portoperation, compared ignoring case, picks which fields apply:
					 // "channel-group" sets only the channel group number, and "switchport" goes
					 // on to the mode. For example "switchport" with Switchportmode "trunk" stores
					 // mode "Trunk" plus any allowed and native VLANs given.
					 if((dal.containAttribute("Portoperation")) && (dal.getAttributeValue("Portoperation") != null)){
                 	    if(dal.getAttributeValue("Portoperation").equalsIgnoreCase("channel-group")){
                 	    	if(dal.getAttributeValue("Channelgroupnum") != null && dal.getAttributeValue("Channelgroupnum").length() != 0	)
                 	    	    pi._channelgroupnum=Integer.parseInt(dal.getAttributeValue("Channelgroupnum"));
                 	    }else if(dal.getAttributeValue("Portoperation").equalsIgnoreCase("switchport")){
                	    	// A missing Switchportmode leaves the mode unset and the interface
                	    	// is still stored.
                	    	if("Trunk".equalsIgnoreCase(dal.getAttributeValue("Switchportmode"))){
                                pi._switchportmode = "Trunk";
                                if(dal.getAttributeValue("Trunkallowedvlan") != null && dal.getAttributeValue("Trunkallowedvlan").length() != 0)
                                       pi._trunkallowedvlans =   dal.getAttributeValue("Trunkallowedvlan");
                                if(dal.getAttributeValue("Trunknativevlan") != null  && dal.getAttributeValue("Trunknativevlan").length() != 0)
                                       pi._trunknativevlan = Integer.parseInt(dal.getAttributeValue("Trunknativevlan"));
                	    	}else if("Access".equalsIgnoreCase(dal.getAttributeValue("Switchportmode"))){
                                pi._switchportmode =  "Access";
                                if(dal.getAttributeValue("Accessvlan") != null  && dal.getAttributeValue("Accessvlan").length() != 0)
                                         pi._accessvlan  =  Integer.parseInt(dal.getAttributeValue("Accessvlan"));
                	    	}
                   }}
					// A null or empty Portoperation clears every port-mode field, null for strings
					// and -1 for numbers, so none of them keeps a constructor value.
					if(dal.getAttributeValue("Portoperation") == null || dal.getAttributeValue("Portoperation").length() == 0){
						pi._switchportmode = null;
					    pi._channelgroupnum = -1;
					    pi._trunkallowedvlans = null;
					    pi._trunknativevlan = -1;
					    pi._accessvlan = -1;
					}
					    
				    // Any parse failure skips this put, logs and returns an error item.
				    piModel._intCollection.put(ifName, pi);
				} catch (Exception e) {
					logger.error("Error assigning value to dice object" + e);
					item.setErrorMessage("Could not create dice UserModel object");
					return item;
				}
			}

			return null;
		
	}

}
