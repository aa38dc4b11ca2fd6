/*
 * Exception type with no state or behaviour of its own; each of its three constructors hands a
 * message ID plus one, two or three keys unchanged to DiceException.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services.vpn;

import com.cisco.nm.dice.DiceException;

public class VlanConnectedException extends DiceException
{
	public VlanConnectedException(String keyMsgID, String key)
	{
		super(keyMsgID, key);
	}
	
	public VlanConnectedException(String keyMsgID, String key1, String key2)
	{
		super(keyMsgID, key1, key2);
	}
	
	public VlanConnectedException(String keyMsgID, String key1, String key2, String key3)
	{
		super(keyMsgID, key1, key2, key3);
	}
}
