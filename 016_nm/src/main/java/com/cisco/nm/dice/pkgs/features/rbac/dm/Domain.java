/*
 * Holds a named domain and its DeviceObjects collection; the constructor validates and trims the
 * name, and getObjectString joins the object names with commas.
 */
package com.cisco.nm.dice.pkgs.features.rbac.dm;

import com.cisco.nm.dice.DiceException;

import java.io.Serializable;
import java.util.HashMap;

public class Domain implements Serializable
{
	/**
	 * Null or blank names throw; the name is then trimmed and must have fewer than 32 characters,
	 * e.g. " ab " is stored as "ab", while a 32-character name throws.
	 */
	public Domain(String dName) throws DiceException
	{
		if((dName==null)||(dName.trim().length()==0))
		{
			throw new DiceException("You have not specified a name for the context.");
		}
		_domainName= dName.trim();
		if (_domainName.length() >= 32)
		{
            throw new DiceException("Context name should have less than 32 characters in it. Please specify a valid context name.");
		}
	}

	public String getDomainName()
	{
		return _domainName;
	}

	/**
	 * Appends each name plus a comma and strips the final comma, so objects A and B give "A,B";
	 * with no objects the string stays empty and null is returned.
	 */
	public String getObjectString()
	{
		String strObjectList = "";
		
		DeviceObject[] objectList=_deviceObjects.toArray();
		
		if(null != objectList)
		{
			int objectCount=objectList.length;
			
			for(int i = 0 ; i < objectCount ; i++)
			{
				strObjectList+=objectList[i].getObjectName()+",";
			}
			
			if(!strObjectList.equals(""))
				return strObjectList.substring(0,strObjectList.length()-1);
		}
		return null;
	}

		public DeviceObject[] getObjects()
		{
				return _deviceObjects.toArray();
		}
	public HashMap getUserRoleMap()
	{
		HashMap map = new HashMap();
		map.put("Name - TBD", "Role - TBD");
		map.put("Name - TBD", "Role - TBD");
		return map;
	}


	public String             _domainName;
	public DeviceObjects	  _deviceObjects = new DeviceObjects();
}
