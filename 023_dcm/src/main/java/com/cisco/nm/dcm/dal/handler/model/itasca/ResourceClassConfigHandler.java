/*
 * Applies DAL configuration entries for resource classes and their properties to the DICE abstract
 * resource class model. create and delete dispatch on the table name: "Resourceclass" works on a
 * whole class keyed by its Resourceclassname attribute, while names containing
 * "Resourceclass%Resourceproperty" work on one property. Property operations and update take an
 * object id of the form class%property. They find the class, change its property collection and
 * put the class back into the model's class collection under its own name. A null return means
 * success; many returned error items carry no message, and the reason appears only in the log.
 */
package com.cisco.nm.dcm.dal.handler.model.itasca;

import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.dal.common.ConfigErrorItem;
import com.cisco.nm.dcm.dal.handler.BaseConfigHandler;
import com.cisco.nm.dcm.dal.handler.DALConfigEntryTable;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.features.resourceclass.cli.ResourceClassModel;
import com.cisco.nm.dice.pkgs.features.resourceclass.dm.AbstractResourceClassModel;
import com.cisco.nm.dice.pkgs.features.resourceclass.dm.ResourceClass;
import com.cisco.nm.dice.pkgs.features.resourceclass.dm.ResourceClassProperties;
import com.cisco.nm.dice.pkgs.features.resourceclass.dm.ResourceClassProperty;

import java.util.Map;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;

public class ResourceClassConfigHandler  extends BaseConfigHandler {
	private static ResourceClassConfigHandler instance; 
	
	static Logger logger = Logger.getLogger(ResourceClassConfigHandler.class);

    public ResourceClassConfigHandler(){
    }
    
    /**
     * Lazily creates one shared handler under the class lock; the constructor is public, so
     * separate instances can still be made.
     */
    public static synchronized ResourceClassConfigHandler instance() {
		if (instance == null)
			instance = new ResourceClassConfigHandler();
		return instance;
	}
    
	/**
	 * False both when the container has no resource class model and when the name is not found.
	 */
	private boolean existResourceClass (DiceContainer diceContainer, String resourceClassName) {
		ResourceClass resourceClass = null;		
		ResourceClassModel resourceClassModel = diceContainer.getDataModel(ResourceClassModel.class);
		if (resourceClassModel != null) {		
			resourceClass = resourceClassModel.getResourceClass(resourceClassName);
		}
		return resourceClass != null;
	}
        
    @Override
	protected ConfigErrorItem create(DiceContainer diceContainer, ConfigTableEntry cmd, Map context) throws Exception
    {	
		
		ConfigErrorItem err = new ConfigErrorItem();
        // A null command or a missing table name or object id returns an error item before the
        // model is touched.
        if (cmd == null){
        	err.setErrorMessage("Cmd is null");
            return err;
        }
        DALConfigEntryTable dal = DALConfigEntryTable.rmo2Dal(cmd);
        if ((dal.getTableName() == null) || (dal.getObjectId() == null)) { 
        	err.setErrorMessage("table name or table value is null");
            return err;
        }
        		
		logger.info("dal.getTableName():" + dal.getTableName());
		
		AbstractResourceClassModel absrcsmodel = diceContainer.getDataModel(AbstractResourceClassModel.class);
        // An exact "Resourceclass" is tested first; the property table is matched with contains,
        // and any other table returns null with no change.
        if (dal.getTableName().equals("Resourceclass")){
        	return createResourceClass(diceContainer, dal);    	
        } else if (dal.getTableName().contains("Resourceclass%Resourceproperty")){
        	return createResourceProperty(diceContainer, dal);
        }		
		return null;
	}        
    @Override
    protected ConfigErrorItem update(DiceContainer diceContainer, ConfigTableEntry cmd, Map context) throws Exception
    {
        ConfigErrorItem err = new ConfigErrorItem();
        logger.debug("Inside update in ResourceClass.");
        if (cmd == null){
        	err.setErrorMessage("Cmd is null");
            return err;
        }
        DALConfigEntryTable dal = DALConfigEntryTable.rmo2Dal(cmd);
        if ((dal.getTableName() == null) || (dal.getObjectId() == null)) { 
        	err.setErrorMessage("table name or table value is null");
            return err;
        }
        		
		logger.info("dal.getTableName():" + dal.getTableName());

		System.out.println("The object id is:" + dal.getObjectId());
		// Splits "gold%sessions" into class "gold" and property "sessions"; tokens past the second
		// are ignored, and StringTokenizer drops empty tokens, so "%sessions" counts as one token.
		StringTokenizer st = new StringTokenizer(dal.getObjectId(), "%");
		// Fewer than two tokens returns an error item with no message; the reason appears only in
		// the log.
		if (st.countTokens() < 2) {
			logger.error("Does not have the right format of rcnam%rcproperty");
			return err;
		}
		String resourceclassname = st.nextToken();
		String resourcepropertyname = st.nextToken();
		logger.info("resource class name is:"
				+ resourceclassname + " resource prop. name is:"
				+ resourcepropertyname);
		AbstractResourceClassModel absrcsmodel = diceContainer.getDataModel(AbstractResourceClassModel.class);
    	logger.info("Getting all the resourceclassnames in the absrcsmodel:");
    	// Only logs the class names in the model; the lookup below does not use this array.
    	String [] names = absrcsmodel.getAllResourceClassName();
    	for (int i = 0 ; i < names.length ; i++) {
    		logger.info("Resource class name is:" + names[i]);
    	}
		ResourceClass r = absrcsmodel.getResourceClass(resourceclassname);
		if (r == null) {
			logger.error("Resource class is not found for this name:" + resourceclassname);
			return err;
		}
		ResourceClassProperties props = r._props;
		ResourceClassProperty rcpdice = props.get(resourcepropertyname);
		// Update changes only an existing property; unlike create it never adds one, and a missing
		// property returns an empty error item.
		if (rcpdice == null) {
			logger.error("this resource propery does not exist");
			return err;
		}
		
		// Each bound changes only when its attribute is present, so an omitted Definedmin or
		// Definedmax keeps its current value.
		if (dal.containAttribute("Definedmin")) {
			rcpdice.setdefinedMin(dal.getAttributeValue("Definedmin"));			
		}
		if (dal.containAttribute("Definedmax")) {
			rcpdice.setdefinedMax(dal.getAttributeValue("Definedmax"));			
		}
		// The property, the property set and the class are written back in that order, with the
		// class stored under its own _resourceClassName.
		props.put(resourcepropertyname, rcpdice);
		r.setResourceClassProperties(props);
		absrcsmodel._resourceclasscollection.put(r._resourceClassName, r);

		return null;
	
    }  
        
    @Override
    protected ConfigErrorItem delete(DiceContainer diceContainer, ConfigTableEntry cmd, Map context) throws Exception
    {
        ConfigErrorItem err = new ConfigErrorItem();
        DALConfigEntryTable dal = DALConfigEntryTable.rmo2Dal(cmd);
        logger.info("Inside delete in ResourceClass."+ dal.getTableName());
        AbstractResourceClassModel absrcsmodel = diceContainer.getDataModel(AbstractResourceClassModel.class);
        // A class delete removes the entry named by the Resourceclassname attribute and returns
        // null; property deletes go through deleteResourceProperty.
        if (dal.getTableName().equals("Resourceclass")){
        	String resourceClassName = dal.getAttributeValue("Resourceclassname");
        	logger.info("The resourceclassname to be deleted is:" + resourceClassName);
        	absrcsmodel._resourceclasscollection.remove(resourceClassName);
        } else if (dal.getTableName().contains("Resourceclass%Resourceproperty")){
        	return deleteResourceProperty(diceContainer, dal);
        }
        return null;
    }       
    
    private ConfigErrorItem createResourceClass(DiceContainer diceContainer, DALConfigEntryTable dal) {
    	logger.info("Inside createResourceClass.");
    	ConfigErrorItem err = new ConfigErrorItem();
		AbstractResourceClassModel absrcsmodel = diceContainer.getDataModel(AbstractResourceClassModel.class);
		// The null check only logs; a null model then fails inside the try and is reported through
		// the error item set in the catch.
		if(absrcsmodel != null) {
			logger.info("Absresource class model is not null");
		} else {
			logger.info("Absresource class model is Null");
		}
        try
        {
           
        	String resourceClassName = dal.getAttributeValue("Resourceclassname");
        	logger.info("Going to create a new resourceclass with name:" + resourceClassName);
			ResourceClass r = new ResourceClass(resourceClassName);
			
			// Properties are added later through createResourceProperty, which returns an error
			// item if this class is not yet in the model.
			absrcsmodel._resourceclasscollection.put(resourceClassName, r);
			logger.debug("Added resource class rc1 to absrcsmodel");
        }catch(Exception e) {
        	logger.error("Error assigning value to dice object" + e);
        	err.setErrorMessage("Could not create dice resourceclass object");
        	return err;
        }    	
        // Returns null only on success; a failure returns the error item set in the catch.
        return null;
    }
    
    private ConfigErrorItem createResourceProperty(DiceContainer diceContainer, DALConfigEntryTable dal) {
    	logger.debug("Inside createResourceProperty.object id is:" + dal.getObjectId());
		ConfigErrorItem err = new ConfigErrorItem();	
		AbstractResourceClassModel absrcsmodel = diceContainer.getDataModel(AbstractResourceClassModel.class);
		System.out.println("The object id is:" + dal.getObjectId());
		// Same class%property parsing as update; fewer than two tokens or an unknown class return
		// an error item with no message.
		StringTokenizer st = new StringTokenizer(dal.getObjectId(), "%");
		if (st.countTokens() < 2) {
			logger.error("Does not have the right format of rcnam%rcproperty");
			return err;
		}
		String resourceclassname = st.nextToken();
		String resourcepropertyname = st.nextToken();
		logger.debug("resource class anme is:"
				+ resourceclassname + " resource prop. name is:"
				+ resourcepropertyname);
		ResourceClass r = absrcsmodel.getResourceClass(resourceclassname);
		if (r == null) {
			logger.error("Resource class is not found for this name");
			return err;
		}
		ResourceClassProperties props = r._props;
		// A fresh property is built with only the name and any given bounds, then stored in the
		// class under that name.
		ResourceClassProperty rcpdice = new ResourceClassProperty();
		rcpdice.setPropertyName(resourcepropertyname);
		
		if (dal.containAttribute("Definedmin")) {
			rcpdice.setdefinedMin(dal.getAttributeValue("Definedmin"));			
		}
		if (dal.containAttribute("Definedmax")) {
			rcpdice.setdefinedMax(dal.getAttributeValue("Definedmax"));			
		}
		props.put(resourcepropertyname, rcpdice);
		r.setResourceClassProperties(props);
		absrcsmodel._resourceclasscollection.put(r._resourceClassName, r);				
		return null;
    }
    private ConfigErrorItem deleteResourceProperty(DiceContainer diceContainer, DALConfigEntryTable dal) {
    	logger.debug("Inside deleteResourceProperty.object id is:" + dal.getObjectId());
		ConfigErrorItem err = new ConfigErrorItem();	
		AbstractResourceClassModel absrcsmodel = diceContainer.getDataModel(AbstractResourceClassModel.class);
		System.out.println("The object id is:" + dal.getObjectId());
		// Same parsing and lookups as createResourceProperty; only the named property is removed
		// before the class is stored back.
		StringTokenizer st = new StringTokenizer(dal.getObjectId(), "%");
		if (st.countTokens() < 2) {
			logger.error("Does not have the right format of rcnam%rcproperty");
			return err;
		}
		String resourceclassname = st.nextToken();
		String resourcepropertyname = st.nextToken();
		logger.debug("resource class name is:"
				+ resourceclassname + " resource prop. name is:"
				+ resourcepropertyname);
		ResourceClass r = absrcsmodel.getResourceClass(resourceclassname);
		if (r == null) {
			logger.error("Resource class is not found for this name");
			return err;
		}
		ResourceClassProperties props = r._props;
		ResourceClassProperty rcpdice = new ResourceClassProperty();
		rcpdice.setPropertyName(resourcepropertyname);
		
		
		props.remove(resourcepropertyname);
		r.setResourceClassProperties(props);
		absrcsmodel._resourceclasscollection.put(r._resourceClassName, r);				
		return null;
    }
}
