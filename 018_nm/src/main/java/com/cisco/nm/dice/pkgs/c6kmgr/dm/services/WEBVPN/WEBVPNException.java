/*
 * Exception for WEBVPN service failures; it hands its message and parameter unchanged to
 * DiceException.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services.WEBVPN;

import com.cisco.nm.dice.DiceException;

public class WEBVPNException extends DiceException
{
    public WEBVPNException(String msg, String parameter)
    {
	super(msg, parameter);
    }
}
