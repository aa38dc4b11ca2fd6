/*
 * Pairs an object name with an ObjectType; getObjectType returns the type as text by string
 * concatenation, so a null type gives "null".
 */
package com.cisco.nm.dice.pkgs.features.rbac.dm;

import java.io.Serializable;

public class DeviceObject implements Serializable
{
	public DeviceObject() { }

	public DeviceObject(String name, ObjectType objectType)
	{
		_objectName = name;
		_objectType = objectType; 
	}

	public String getObjectName()
	{
		return _objectName;
	}

	public String getObjectType()
	{
		return _objectType + "";
	}

	public String            _objectName;
	public ObjectType		 _objectType;
}
