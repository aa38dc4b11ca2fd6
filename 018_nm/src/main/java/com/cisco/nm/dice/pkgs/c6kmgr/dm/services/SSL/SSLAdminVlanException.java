/*
 * Exception for SSL admin VLAN failures; it hands its message and parameter unchanged to
 * DiceException.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services.SSL;

import com.cisco.nm.dice.DiceException;

public class SSLAdminVlanException extends DiceException
{
    public SSLAdminVlanException(String msg, String parameter)
    {
	super(msg, parameter);
    }
}
