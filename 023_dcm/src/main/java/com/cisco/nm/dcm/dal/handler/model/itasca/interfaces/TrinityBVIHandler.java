/*
 * Creates, modifies and deletes BVI interfaces in the container's InterfaceModel, keyed by the
 * entry's object id parsed as an int. create and modify both pass the entry through
 * configEntry2BVI, which works out every field first and writes them onto the target only after
 * all checks pass. create rejects an id that is already present, while modify and delete reject
 * one that is missing.
 */
package com.cisco.nm.dcm.dal.handler.model.itasca.interfaces;

import com.cisco.nm.dcm.dal.common.ConfigErrorItem;
import com.cisco.nm.dcm.dal.handler.DALConfigEntryTable;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.AdminStatus;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.BVIInterface;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli.InterfaceModel;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Netmask;

public class TrinityBVIHandler implements IntfConstants
{

	/**
	 * Returns true when both are null or both are non-null, and is used to require that an address
	 * and its mask are given together.
	 */
	private static boolean bothNullOrNot(Object a, Object b)
	{
		if(a == null && b == null)
			return true;
		
		else if(a!= null && b!= null)
			return true;
		else
			return false;
	}
	
	
	private static ConfigErrorItem configEntry2BVI(BVIInterface oldBV,
			BVIInterface bv, DALConfigEntryTable entry, String operationName)
	{

		String description = entry.getAttributeValue("Description");
		if(description == null || description.trim().length() == 0)
		{
			description = null;
		}
		
		boolean setPrimIP = false;
		
		// Each address and mask follows the same three-way rule: a non-blank value is parsed, an
		// attribute that is present but null or blank clears the field to null, and an absent
		// attribute keeps oldBV's value.
		String attrValue = entry.getAttributeValue("PrimIpAddress");
		IPAddress primIP  = null;
		if( attrValue != null && attrValue.trim().length() != 0)
		{
			primIP  = new IPAddress(attrValue);
			setPrimIP = true;
		}
		else if(entry.containAttribute("PrimIpAddress"))
		{
			primIP  = null;
		}
		else
		{
			primIP = oldBV._ipAddress;
		}
		
						
		attrValue = entry.getAttributeValue("SubnetMask");
		Netmask netMask = null;
		
		if( attrValue != null && attrValue.trim().length() != 0)
		{
			netMask  = new Netmask(attrValue);
		}
		else if(entry.containAttribute("SubnetMask"))
		{
			netMask  = null;
		}
		else
		{
			netMask = oldBV._netmask;
		}		
		
		if(setPrimIP == true)
		{
			if(bothNullOrNot(primIP, netMask) == false)
			{
				ConfigErrorItem theErr = new ConfigErrorItem();
				theErr.setErrorMessage("check PrimIpAddress or SubnetMask, both should be set together");
				return theErr;	
			}
		}
		
		//admin status
		attrValue = entry.getAttributeValue("Adminstatus");
		
		AdminStatus adminStatus = null;
		
		// A null value is an error when the attribute is present and keeps the old status when it
		// is absent. An empty string is not null, so it fails the up/down match below.
		if(attrValue == null)
		{
			if(entry.containAttribute("Adminstatus"))
			{
				ConfigErrorItem theErr = new ConfigErrorItem();
				theErr.setErrorMessage("Adminstatus could not be set to null");
				return theErr;						
			}
						
			adminStatus = oldBV._adminStatus;
		}
		
		else
		{
			if(attrValue.trim().equals("up"))
			{
				adminStatus = AdminStatus.up;
			}
			else if(attrValue.trim().equals("down"))
			{
				adminStatus = AdminStatus.down;
			}
			else
			{
				ConfigErrorItem theErr = new ConfigErrorItem();
				theErr.setErrorMessage("Adminstatus value is not correct,input value:" + attrValue);
				return theErr;						
			}			
		}
		
		
		//alias ip
		boolean setAliasIP = false;
		attrValue = entry.getAttributeValue("Aliasipaddress");;
		IPAddress aliasIP = null;
		if(attrValue != null && attrValue.trim().length() != 0 )
		{
			aliasIP = new IPAddress(attrValue);
			setAliasIP = true;
		}
		else if(entry.containAttribute("Aliasipaddress"))
		{
			aliasIP  = null;
		}
		
		else
		{
			aliasIP = oldBV._aliasIPAddress;
		}
		
		// The alias mask reads the same SubnetMask attribute as the primary mask, so a supplied
		// SubnetMask sets all three masks to one value, and each keeps its own old mask only when
		// SubnetMask is absent.
		attrValue = entry.getAttributeValue("SubnetMask");
		Netmask mask = null;
		if(attrValue != null && attrValue.trim().length() != 0 )
		{
			mask = new Netmask(attrValue);
		}
		else if(entry.containAttribute("SubnetMask"))
		{
			mask  = null;
		}
		
		else
		{
			mask = oldBV._aliasIPNetmask;
		}
		
		if(setAliasIP == true)
		{
			if(bothNullOrNot(aliasIP, mask) == false)
			{
				ConfigErrorItem theErr = new ConfigErrorItem();
				theErr.setErrorMessage("check Aliasipaddress or SubnetMask, both should be set together");
				return theErr;	
			}
		}
		
		//peer ip
		boolean setPeerIP = false;
		attrValue = entry.getAttributeValue("Peeripaddress");;
		IPAddress peerIP = null;
		if(attrValue != null && attrValue.trim().length() != 0 )
		{
			peerIP = new IPAddress(attrValue);
			setPeerIP = true;
		}	
		else if(entry.containAttribute("Peeripaddress"))
		{
			peerIP = null;
		}
		else
		{
			peerIP =  oldBV._peerIpAddress;
		}
		

		attrValue = entry.getAttributeValue("SubnetMask");
		Netmask rmask = null;
			
		if(attrValue != null && attrValue.trim().length() != 0 )
		{
			rmask = new Netmask(attrValue);
		}
		else if(entry.containAttribute("SubnetMask"))
		{
			rmask = null;
		}
		else
		{
			rmask = oldBV._peerNetmask;
		}
		
		if(setPeerIP == true)
		{
			if(bothNullOrNot(peerIP, rmask) == false)
			{
				ConfigErrorItem theErr = new ConfigErrorItem();
				theErr.setErrorMessage("check Peeripaddress or SubnetMask , both should be set together");
				return theErr;	
			}
		}
		
		
		// Fields are written only here, after every check, so an error leaves bv unchanged,
		// including the live interface during modify. description is set only when its attribute
		// is present, and a blank value clears it.
		if(entry.containAttribute("Description"))
			bv._description = description;
		bv._ipAddress = primIP;
		bv._netmask = netMask;
		
		bv._adminStatus = adminStatus;
		bv._aliasIPAddress = aliasIP;
		bv._aliasIPNetmask = mask;
		bv._peerIpAddress = peerIP;
		bv._peerNetmask = rmask;		
		
		return null;
	}
	
	
	public static ConfigErrorItem create(DiceContainer diceContainer, DALConfigEntryTable entry)
	{
		InterfaceModel intfInModel = diceContainer.getDataModel(InterfaceModel.class);
		BVIInterface bv = new BVIInterface();
    
		//locate the BVI interface
		if(entry.getObjectId() == null)
		{
			ConfigErrorItem theError = new ConfigErrorItem();
			theError.setErrorMessage("object id is not set, it is null");
			return theError;								
		}
		
		// new Integer throws NumberFormatException for a non-numeric id, and that exception leaves
		// this method instead of becoming an error item.
		int intId =  new Integer(entry.getObjectId());
		BVIInterface oldBV = null;
		oldBV  = intfInModel.getBVIInterface(intId);
		if(oldBV != null)
		{
			ConfigErrorItem theError = new ConfigErrorItem();
			theError.setErrorMessage("BVI with id:" + intId + ", already exist" + ", can not create the vlan interface with the same id");
			return theError;							
		}
			
		bv._ifNumber = intId;
		
		// The new bv is also passed as oldBV, so any absent attribute falls back to the field
		// values of a freshly constructed BVIInterface.
		ConfigErrorItem theErr = configEntry2BVI(bv, bv, entry, "MODIFICATION");
		if(theErr != null)
			return theErr;
	  // The interface is added only after conversion succeeds, so a rejected entry leaves no
	  // interface with this id in the model.
	  intfInModel.addBVIInterface(bv);
		return null;
	}
	
		
	
	public static ConfigErrorItem modify(DiceContainer diceContainer, DALConfigEntryTable entry)
	{
		InterfaceModel intfInModel = diceContainer.getDataModel(InterfaceModel.class);
    
		//locate the BVI interface
		if(entry.getObjectId() == null)
		{
			ConfigErrorItem theError = new ConfigErrorItem();
			theError.setErrorMessage("object id is not set, it is null");
			return theError;								
		}
		
		int intId =  new Integer(entry.getObjectId());
		
		BVIInterface oldBV = intfInModel.getBVIInterface(intId);

		if(oldBV == null)
		{
			ConfigErrorItem theError = new ConfigErrorItem();
			theError.setErrorMessage("BVI with id:" + intId + ", does not  exist" + ", can not modify the BVI interface.");
			return theError;							
		}
		
		// oldBV is both source and target, so absent attributes keep their current values and the
		// update happens in place.
		ConfigErrorItem theErr = configEntry2BVI(oldBV, oldBV, entry, "MODIFICATION");
		if(theErr != null)
			return theErr;
		
		return null;
	}
	
	
	public static ConfigErrorItem delete(DiceContainer diceContainer, DALConfigEntryTable entry)
	{
		InterfaceModel intfInModel = diceContainer.getDataModel(InterfaceModel.class);
		
		//locate the BVI interface
		if(entry.getObjectId() == null)
		{
			ConfigErrorItem theError = new ConfigErrorItem();
			theError.setErrorMessage("object id is not set, it is null");
			return theError;								
		}
		
		int intId =  new Integer(entry.getObjectId());
		
		BVIInterface oldBV = intfInModel.getBVIInterface(intId);

		if(oldBV == null)
		{
			ConfigErrorItem theError = new ConfigErrorItem();
			theError.setErrorMessage("BVI with id:" + intId + ", does not exist," + ", can not perform deletion operation");
			return theError;							
		}
		
		// The lookup above has already confirmed that this id exists before it is removed.
		intfInModel.deleteBVIInterface(intId);
		return null;
	}
}
