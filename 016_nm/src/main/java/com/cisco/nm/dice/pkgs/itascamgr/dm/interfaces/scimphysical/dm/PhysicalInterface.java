/*
 * Serializable value object for one physical interface. The name is required and stored trimmed,
 * while the other settings are public fields that start at "auto", "up", -1 or null.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.scimphysical.dm;

import com.cisco.nm.dice.DiceException;

import java.io.Serializable;

public class PhysicalInterface
implements Serializable
{

    public PhysicalInterface(String ifName)
    throws DiceException
    {
        // Null, empty or whitespace-only names throw, so every instance has a non-blank name.
        if(ifName==null || ifName.trim().length() == 0)
        {   throw(new DiceException("Interface name missing.")); }

        _interfaceName = ifName.trim();
    }

    public String _interfaceName;
    public String _duplexity = "auto";
    public String _speed = "auto";
    public String _description;
    public int _channelgroupnum = -1;
    public String _switchportmode;
    public int _accessvlan = -1;
    public int _trunknativevlan = -1;
    public String _trunkallowedvlans;
    public String _adminstatus = "up";
    public int _ftvlan = -1;
}
