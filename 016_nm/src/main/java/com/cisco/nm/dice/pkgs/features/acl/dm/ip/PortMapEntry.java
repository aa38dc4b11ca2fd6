/*
 * Holds a port-name and number pair and formats it for display.
 */
package com.cisco.nm.dice.pkgs.features.acl.dm.ip;

public class PortMapEntry{

	public String key;
	public int value;

	public PortMapEntry(String keyName, int intValue){
		key = keyName;
		value = intValue;
	}

	public PortMapEntry(int intValue, String keyName){
		this(keyName, intValue);
	}

	public String getKey(){
		return key;
	}

	public int getValue(){
		return value;
	}

	/**
	 * Example: key "www" with value 80 gives "www  (80)", with two spaces before the parenthesis.
	 */
	public String getKeyValueString(){
		Integer k = new Integer(value);
		String val = key ;
		val += "  (";
		val += k.toString();
		val += ")";
		return val;
	}

}
