/*
 * Adds and removes service policies on a VLAN interface's policy list, driven by a configuration
 * entry. create and delete both first build a ServicePolicy from the entry through
 * entry2ServicePolicy. That method checks the Policymapid against the policy maps in the
 * container's AbstractMPCModel and accepts only the direction "input". Both then locate the
 * interface with verifyVlan, which reports a failure by throwing a TmpException that carries the
 * error item. Each method returns null on success and a ConfigErrorItem otherwise, and modify
 * always returns an error.
 */
package com.cisco.nm.dcm.dal.handler.model.itasca.interfaces;

import com.cisco.nm.dcm.dal.common.ConfigErrorItem;
import com.cisco.nm.dcm.dal.handler.DALConfigEntryTable;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.features.mpc.dm.AbstractMPCModel;
import com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyMap;
import com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyMaps;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.AccessRuleDirection;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.ServicePolicy;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.VlanInterface;

public class ServicePolicyHandler extends BaseVlanHandler
{
	public static ConfigErrorItem create(DiceContainer diceContainer, DALConfigEntryTable entry)
	{
		//create one, check is exited first
		ServicePolicy sp = new ServicePolicy();
		// The policy is built first, so a bad name or direction is reported before the VLAN is
		// looked up.
		ConfigErrorItem theErr = entry2ServicePolicy(diceContainer, entry, sp);
		if(theErr != null)
		{
			return theErr;
		}
		
		//locate the vlan interface
		VlanInterface vopit = null;
		try
		{
			vopit = BaseVlanHandler.verifyVlan(diceContainer, entry);
		}
		catch(TmpException ex)
		{
			// verifyVlan reports failures by throwing, and the carried item becomes this call's
			// result.
			return ex._item;
		}
		
		if(vopit != null)
		{
			// sp is a freshly built object, so whether it matches depends on how the list's
			// contains compares ServicePolicy values.
			if(vopit._servicePoliciesList.contains(sp) == true)
			{
					theErr = new ConfigErrorItem();
					theErr.setErrorMessage("already exist, can not create the new one.");
					return theErr;
			}
			else
			{
				vopit._servicePoliciesList.add(sp);
			}			
		}		
		return null;
	}
	
	
	public static ConfigErrorItem modify(DiceContainer diceContainer, DALConfigEntryTable entry)
	{
		ConfigErrorItem  theError = new ConfigErrorItem();
			// This is returned for every entry without reading it, so callers always see a
			// failure.
			theError.setErrorMessage("No attribute could be modified for this type of object.");
			return theError;	 
	}
	
	
	/**
	 * delete a service policy from the service policy list of its vlan interface
	 */
	public static ConfigErrorItem delete(DiceContainer diceContainer, DALConfigEntryTable entry)
	{
		ServicePolicy sp = new ServicePolicy();
		// The policy map named in the entry must still exist in the MPC model, or the delete stops
		// here with that error.
		ConfigErrorItem theErr = entry2ServicePolicy(diceContainer, entry, sp);
		if(theErr != null)
			return theErr;
		
		//locate the vlan interface
		VlanInterface vopit = null;
		try
		{
			vopit = BaseVlanHandler.verifyVlan(diceContainer, entry);
		}
		catch(TmpException ex)
		{
			return ex._item;
		}	
		
		if(vopit != null)
		{
			if(vopit._servicePoliciesList.contains(sp) == false)
			{
					theErr = new ConfigErrorItem();
					theErr.setErrorMessage("does not exist, can not delete this one.");
					return theErr;
			}
			else
			{
				// remove matches entries the same way contains did just above.
				vopit._servicePoliciesList.remove(sp);
			}			
		}
		
		return null;		
	}
	
	
	/**
	 * Fills sp in place and returns null, or returns the error from the first check that fails. sp
	 * may already hold the name when the later direction check fails, so both callers discard it
	 * on any error.
	 */
	public static ConfigErrorItem  entry2ServicePolicy(DiceContainer diceContainer, 
			                                              DALConfigEntryTable entry, 
			                                             ServicePolicy sp)
	{
		ConfigErrorItem theError;
		
		String attrValue = entry.getAttributeValue("Policymapid");
		if(attrValue == null || attrValue.trim().length() == 0)
		{
			theError = new ConfigErrorItem();
			theError.setErrorMessage("The policy name field is either null or length is 0");
			return theError;
			
		}
		
		//vefiry whether the policy map is set
		AbstractMPCModel model = diceContainer.getDataModel(AbstractMPCModel.class);
		if(model == null)
		{
			theError = new ConfigErrorItem();
			theError.setErrorMessage("AbstractMPCModel  is null");
			return theError;
			
		}
		
		PolicyMaps policyMaps =  model._policyMaps;
		if(policyMaps == null)
		{
			theError = new ConfigErrorItem();
			theError.setErrorMessage("policy maps is null");
			return theError;					
		}
		
		// The lookup uses the trimmed name, and the same trimmed value is stored in sp._name, so
		// surrounding spaces do not survive into the policy.
		PolicyMap theMap = policyMaps.get(attrValue.trim());				
		if(theMap == null)
		{
			theError = new ConfigErrorItem();
			theError.setErrorMessage("the policy map not configured, please verify the policy name. Input policy name:" + attrValue.trim());
			return theError;	
		}
		sp._name = attrValue.trim();
			
			
		//rule direction
		attrValue = entry.getAttributeValue("Direction");
		if(attrValue == null || attrValue.trim().length() == 0)
		{
			theError = new ConfigErrorItem();
			theError.setErrorMessage("The rule direction field is either null or length is 0");
			return theError;			
		}
	
		AccessRuleDirection rd = null;
		// Only "input" is accepted, trimmed and case-sensitive, so "Input" or "output" give the
		// error below.
		if(attrValue.trim().equals("input"))
		{
				rd = AccessRuleDirection.INPUT;
		}
		else
		{
			theError = new ConfigErrorItem();
			theError.setErrorMessage("The rule direction field is not valid, can only be input , the input valie is:" + attrValue.trim());
			return theError;						
		}
		
	   sp._ruleDirection = rd;
		
		return null;
	}

}
