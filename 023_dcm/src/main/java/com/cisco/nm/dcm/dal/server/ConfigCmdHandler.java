/*
 * Applies create and update configuration commands to the resource-class and virtual-context
 * models in a DiceContainer, editing those in-memory objects directly. apply routes each command
 * by its operation and a case-insensitive type string to one of four static workers, and creating
 * a resource class that already exists falls through to updateResource. Resource attributes are a
 * list of groups, each a list of name/value pairs for one property, while virtual-context
 * attributes are one flat list of pairs. Every path returns null; failures surface only as
 * exceptions.
 */
package com.cisco.nm.dcm.dal.server;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.common.ConfigCmd;
import com.cisco.nm.dcm.dal.common.ConfigErrorItem;
import com.cisco.nm.dcm.dal.common.ConfigOperation;
import com.cisco.nm.dcm.dal.common.DALErrorCode;
import com.cisco.nm.dcm.dal.common.DALException;
import com.cisco.nm.dcm.dal.common.StringNameValuePair;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.features.resourceclass.cli.ResourceClassModel;
import com.cisco.nm.dice.pkgs.features.resourceclass.dm.ResourceClass;
import com.cisco.nm.dice.pkgs.features.resourceclass.dm.ResourceClassProperties;
import com.cisco.nm.dice.pkgs.features.resourceclass.dm.ResourceClassProperty;
import com.cisco.nm.dice.pkgs.features.virtualization.cli.ContextModel;
import com.cisco.nm.dice.pkgs.features.virtualization.dm.Context;
import com.cisco.nm.util.IntSet;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public class ConfigCmdHandler implements Serializable {
	static Logger logger = Logger.getLogger(ConfigCmdHandler.class);
	
	/**
	 * A missing ResourceClassModel counts as not existing, so createResource then builds a class
	 * it has no model to store in.
	 */
	private static boolean existResourceClass(DiceContainer dc, String rcName) {
		ResourceClassModel model;
    	ResourceClass rc = null;
    	
		model = dc.getDataModel(ResourceClassModel.class);
		if(model != null) {
			rc = model.getResourceClass(rcName);
		}
		return (rc != null);
	}
	
	/**
	 * create resource-class object/ property-list-object/property-object in
	 * memory; an already existing resource class is updated instead
	 */
	public static ConfigErrorItem createResource(DiceContainer dc,
			ConfigCmd configEntry) throws DALException {
		// The whole body, including the delegation to updateResource, sits in this try, so any
		// failure, such as a ClassCastException from a malformed attribute list, becomes a
		// DALException.
		try {
			ConfigErrorItem ret = null;
			if (configEntry == null) {
				return ret;
			}
			logger.debug("creating resource in Memory ....");
			
			String rcName = configEntry.getId();
			if(rcName == null) {
				return ret;
			}
			
			// An existing name turns the create into an in-place update, so properties the command
			// does not mention are kept.
			if(existResourceClass(dc, rcName)) {
				return updateResource(dc, configEntry);
			}
			ResourceClass rc = new ResourceClass(rcName);
			ResourceClassProperties rcPropMap = new ResourceClassProperties();
			rc.setResourceClassProperties(rcPropMap);
			
			if (configEntry.getAttributes() != null
					&& configEntry.getAttributes().size() > 0) {
				List listAttr = configEntry.getAttributes();
				Context context = null;
				Iterator itor = listAttr.iterator();
				while (itor.hasNext()) {
					boolean first;
					// Each element is one group of pairs for a single property, e.g.
					// propertyName=cpu, definedMin=1, definedMax=4; names are matched ignoring
					// case and unknown ones are skipped.
					List listNameValuePair = (List) itor.next();
				
					first = true;
					// Created before any pair is read, so limit pairs apply whether they come
					// before or after propertyName in the group.
					ResourceClassProperty rcProp = new ResourceClassProperty();
					Iterator itor1 = listNameValuePair.iterator();
					while (itor1.hasNext()) {
						StringNameValuePair nameValuePair = (StringNameValuePair) itor1
								.next();
						if (nameValuePair.getName().equalsIgnoreCase("propertyName")) {
							rcProp.setPropertyName(nameValuePair.getValue());
							if(nameValuePair.getValue() != null) {
								// The map holds this same object, so setters run on later pairs
								// still reach the stored entry. A group with no propertyName pair,
								// or a null name, is never stored; two names in one group store
								// the object under both.
								rcPropMap.put(nameValuePair.getValue(), rcProp);
							}
							logger.debug("act on property:"+nameValuePair.toString());
						}
						else if (nameValuePair.getName().equalsIgnoreCase("definedMin")) {
							rcProp.setdefinedMin(nameValuePair.getValue());
							logger.debug("act on property:"+nameValuePair.toString());
						}
						else if (nameValuePair.getName().equalsIgnoreCase("definedMax")) {
							rcProp.setdefinedMax(nameValuePair.getValue());
							logger.debug("act on property:"+nameValuePair.toString());
						}
						else if (nameValuePair.getName().equalsIgnoreCase("allocMin")) {
							rcProp.setAllocMin(nameValuePair.getValue());
							logger.debug("act on property:"+nameValuePair.toString());
						}
						else if (nameValuePair.getName().equalsIgnoreCase("allocMax")) {
							rcProp.setAllocMax(nameValuePair.getValue());
							logger.debug("act on property:"+nameValuePair.toString());
						}
						logger.debug("resource-property:"+rcProp.toString());
					}
					
				}
			}
			
			if(rc != null) {
				logger.debug("ResourceClass:"+rc.toString());
				// Without a ResourceClassModel the new class is logged and then dropped.
				ResourceClassModel model = dc.getDataModel(ResourceClassModel.class);
				if(model != null) {
					model.addResourceClass(rc);
				}
				logger.debug("Done adding resource class into the memory");
			}
			return null;
		}
		catch(Exception e) {
			throw new DALException("problem in creating ResourceClass object in Dice", DALErrorCode.CONFIGURATION_VALIDATION_ERROR, e);
		}
	}
	
	/**
	 * Copies every existing property into a fresh map under its own name, adds the new one and
	 * installs that map on rc, returning the new property for the caller to fill. With cpu and mem
	 * present, adding disk leaves cpu, mem and disk. Returns null and leaves rc unchanged when the
	 * name is null or rc has no property array.
	 */
	private static ResourceClassProperty fixRCAddProperties (ResourceClass rc, String resPropertyName) {
		logger.debug("fixRCAddProperties is called with property:"+resPropertyName);
		if(resPropertyName == null) return null;
		ResourceClassProperty rcNewProp = new ResourceClassProperty();
		rcNewProp.setPropertyName(resPropertyName);
		
		ResourceClassProperty[] rcOldProps = rc.getAllResourceProperties();
		if(rcOldProps == null) return null;
		ResourceClassProperties rcPropMap = new ResourceClassProperties();
		rc.setResourceClassProperties(rcPropMap);
		for(int i=0; i<rcOldProps.length; i++) {
			rcPropMap.put(rcOldProps[i].getPropertyName(), rcOldProps[i]);
		}
		rcPropMap.put(rcNewProp.getPropertyName(), rcNewProp);
		return rcNewProp;
	}
	
	
	
	/**
	 * change resource-class object/ property-list-object/property-object in
	 * memory; unknown properties are added to the resource class
	 */
	public static ConfigErrorItem updateResource(DiceContainer dc,
			ConfigCmd configEntry) throws DALException {
		if (configEntry == null || configEntry.getAttributes() == null
				|| configEntry.getAttributes().size()<=0) {
			return null;
		}
		logger.debug("updating resource in Memory ....");
			
		String rcName = configEntry.getId();
		if(rcName == null) {
			return null;
		}
			
		ResourceClassModel model;
    	ResourceClass rc = null;
    	
		model = dc.getDataModel(ResourceClassModel.class);
		if(model != null) {
			rc = model.getResourceClass(rcName);
		}
			
		// A missing model or class leaves everything unchanged and the command is ignored.
		if(rc == null) {
			return null;
		}

		logger.debug("find the resource class:"+rcName);
				
		List listAttr = configEntry.getAttributes();
		Context context = null;
		Iterator itor = listAttr.iterator();
		while (itor.hasNext()) {
			boolean first;
			List listNameValuePair = (List) itor.next();
				
			first = true;
			// The target resets to null per group, so unlike createResource, limit pairs before
			// the group's propertyName pair are ignored and a group without one changes nothing.
			ResourceClassProperty rcProp = null;
			Iterator itor1 = listNameValuePair.iterator();
			while (itor1.hasNext()) {
				StringNameValuePair nameValuePair = (StringNameValuePair) itor1
						.next();
				// Selects the stored property to edit, adding it via fixRCAddProperties when
				// absent; the setters below then change the object the model holds, and a second
				// propertyName pair in the group switches the target.
				if (nameValuePair.getName().equalsIgnoreCase("propertyName")) {
					rcProp = rc.getResourceProperty(nameValuePair.getValue());
					if(rcProp == null && nameValuePair.getValue() != null) {
						rcProp = fixRCAddProperties(rc, nameValuePair.getValue());
					}
				}
				else if (nameValuePair.getName().equalsIgnoreCase("definedMin")) {
					if(rcProp != null) {
						rcProp.setdefinedMin(nameValuePair.getValue());
						logger.debug("definedMin is modified");
					}
				}
				else if (nameValuePair.getName().equalsIgnoreCase("definedMax")) {
					if(rcProp != null) {
						rcProp.setdefinedMax(nameValuePair.getValue());
						logger.debug("definedMax is modified");
					}
				}
				else if (nameValuePair.getName().equalsIgnoreCase("allocMin")) {
					if(rcProp != null) {
						rcProp.setAllocMin(nameValuePair.getValue());
					}
				}
				else if (nameValuePair.getName().equalsIgnoreCase("allocMax")) {
					if(rcProp != null) {
						rcProp.setAllocMax(nameValuePair.getValue());
					}
				}
			}
		
		} //end of while (itor.hasNext()) {
			
		logger.debug("Modified ResourceClass:"+rc.toString());
	
		return null;
	}
		
	
	

	/**
	 * create virtual context in Dice memory with its resource class and vlan list
	 */
	public static ConfigErrorItem createVirtualContext(DiceContainer dc,
			ConfigCmd configEntry) throws DALException {
		if (configEntry == null || configEntry.getAttributes() == null
				|| configEntry.getAttributes().size() <= 0) {
			return null;
		}
		logger.debug("creating virutal context in Memory ....");

		// A flat list of pairs; the context name comes from the first vcname pair, not the command
		// id, and later vcname pairs are ignored.
		List listAttr = configEntry.getAttributes();
		Context context = null;
		Iterator itor = listAttr.iterator();
		while (itor.hasNext()) {
			StringNameValuePair nameValuePair = (StringNameValuePair) itor.next();
			if (nameValuePair.getName().equalsIgnoreCase("vcname")) {
				if (context == null) {
					try {
						context = new Context(nameValuePair.getValue());
					}
					catch(Exception e) {
						throw new DALException("problem in creating Context object in Dice", DALErrorCode.CONFIGURATION_VALIDATION_ERROR, e);
					}
				}
			} 
			else if (nameValuePair.getName().equalsIgnoreCase("resourceclass")) {
				// Stored even when the value is null, but only after vcname; an earlier
				// resourceclass pair is logged and lost.
				if (context != null) {
					context._resourceClass = nameValuePair.getValue();
				} 
				else {
					logger.debug("createVirtualContext see resource class name but not virtual context name");
				}
			}
			else if (nameValuePair.getName().equalsIgnoreCase("vlanlist")) {
				if (context == null || nameValuePair.getValue() == null) {
					logger.debug("createVirtualContext see vlanlist before context name");
				} 
				else {
						// IntSet parses the text; each vlanlist pair replaces the set from any
						// earlier one rather than merging with it.
						IntSet vlans = new IntSet();
						vlans.add(nameValuePair.getValue());
					context._vlans = vlans;
				} 
			}
		}
		
		// No vcname pair means nothing is stored; without a ContextModel the context is still
		// logged but never stored.
		if(context != null) {
			ContextModel model = dc.getDataModel(ContextModel.class);
			if(model != null) {
				model.addContext(context);
			}
			logger.debug("Create virtual context in memeory:resourceClassName:"+context.getContextResourceClass()
					+",vlanIds:"+context.getContextVlanString());
		}

		return null;
	}


	/**
	 * change resource class and vlan list of an existing virtual context in Dice memory
	 */
	public static ConfigErrorItem updateVirtualContext(DiceContainer dc,
			ConfigCmd configEntry) throws DALException {
		if (configEntry == null || configEntry.getAttributes() == null
				|| configEntry.getAttributes().size() <= 0) {
			return null;
		}
		logger.debug("changing virutal context attributes in Memory ....");
		
		// Here the context is found by the command id, and vcname pairs are ignored, so an update
		// cannot rename it.
		String vcName = configEntry.getId();
		if(vcName == null) {
			return null;
		}

		ContextModel model;
    	Context context = null;
    	
		model = dc.getDataModel(ContextModel.class);
		if(model == null) {
			return null;
		}
		logger.debug("contextModel exists");
		
		if(model != null) {
			context = model.getContext(vcName);
		}
			
		if(context == null) {
			return null;
		}

		logger.debug("virtual context with name:"+vcName+" is founded");
				
		List listAttr = configEntry.getAttributes();
		Iterator itor = listAttr.iterator();
		while (itor.hasNext()) {
			StringNameValuePair nameValuePair = (StringNameValuePair) itor.next();
			if (nameValuePair.getName().equalsIgnoreCase("resourceclass")) {
				// Null values are skipped, so an update cannot clear the resource class or the
				// VLAN set.
				if (context != null && nameValuePair.getValue() != null) {
					context._resourceClass = nameValuePair.getValue();
					logger.debug("change resource class name to:"+nameValuePair.getValue());
				}
			} 
			else if (nameValuePair.getName().equalsIgnoreCase("vlanlist")) {
				if (context != null && nameValuePair.getValue() != null) {
						// Replaces the whole VLAN set; with two vlanlist pairs the last one wins.
						IntSet vlans = new IntSet();
						vlans.add(nameValuePair.getValue());
						context._vlans = vlans;
						logger.debug("change vlan ids to:"+nameValuePair.getValue());
				}
			}
		}
			
		return null;
	}

	
	/**
	 * create or update a resource-class or virtual context in memory,
	 * depending on the command's operation and type
	 * 
	 * @throws DALException if the command or the container is missing
	 */
	public static ConfigErrorItem apply(DiceContainer dc, ConfigCmd configEntry)
			throws DALException {
		ConfigErrorItem err = null;
		if (configEntry == null || dc == null) {
			throw new DALException("either cmd cannot be handle or internal error",
					DALErrorCode.CONFIGURATION_VALIDATION_ERROR);
		}
		// An operation or type matched by no branch, and every DELETE, returns null with no
		// change.
		if (configEntry.getOperation() == ConfigOperation.CREATE) {
			if (configEntry.getType().equalsIgnoreCase("resource")  
					|| configEntry.getType().equalsIgnoreCase("rc")) {
				err = ConfigCmdHandler.createResource(dc, configEntry);
			}
			else if (configEntry.getType().equalsIgnoreCase("virtualcontext")
					|| configEntry.getType().equalsIgnoreCase("vc")) {
				err=ConfigCmdHandler.createVirtualContext(dc, configEntry);
			}
		} 
		else if (configEntry.getOperation() == ConfigOperation.DELETE) {
		} 
		else if (configEntry.getOperation() == ConfigOperation.UPDATE) {
			// UPDATE knows only the long names; rc and vc, accepted for CREATE, fall through and
			// do nothing.
			if (configEntry.getType().equalsIgnoreCase("resource")) {
				err = ConfigCmdHandler.updateResource(dc, configEntry);
			}
			else if (configEntry.getType().equalsIgnoreCase("virtualcontext")) {
				err = ConfigCmdHandler.updateVirtualContext(dc, configEntry);
			}
		}
		
		return err;
	}

}
