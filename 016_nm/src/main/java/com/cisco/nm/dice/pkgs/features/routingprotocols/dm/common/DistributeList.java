/*
 * Holds one distribute-list filter: a direction plus either an access list name or a prefix-list
 * name, filled from parsed CmdValues or from create(). Each generator builds a "distribute-list"
 * CmdValues, uses the ACL form when an ACL is set and the prefix-list form otherwise, adds the
 * direction label as both key and value, and appends it to the given ConfigValues with action 1
 * for add or 2 for delete.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common;

import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.Direction;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

public class DistributeList implements java.io.Serializable
{
    Direction _direction;

    String _ifName;

    String _acl;

    String _prefixListName;

    public DistributeList(Direction direction)
    {
        _direction=direction;
    }

    public DistributeList(CmdValues cmd,Direction direction)
    {
        _direction= direction;
        populate(cmd);
    }

    public void populate(CmdValues cmd)
    {
        // The direction given to the constructor is replaced here: a present "in" key gives in,
        // anything else, including no direction key at all, gives out.
        if (cmd.containsKey("in"))
            _direction= Direction.in;
        else
            _direction= Direction.out;

        // A missing "acl" keeps any ACL set earlier instead of clearing it.
        String tmp = cmd.getValue("acl");
        if (tmp!=null)
            _acl=tmp;

        // The prefix-list name is read only when the "prefix" keyword is present.
        if (cmd.containsKey("prefix"))
            _prefixListName=cmd.getValue("prefixlistName");

        _ifName = cmd.getValue("ifName");
    }

    public void generateNewCmd(ConfigValues afiCfgMode)
    {
        CmdValues cmd = null;
            cmd = new CmdValues("distribute-list");
            // When both an ACL and a prefix-list name are set, only the ACL is emitted.
            if(_acl!=null)
                cmd.addValue("acl",_acl);
            else
            {
                cmd.addValue("prefix","prefix");
                cmd.addValue("prefixlistName",_prefixListName);
            }
            cmd.addValue(_direction.getLabel(),_direction.getLabel());
            cmd.setAction(1);
            afiCfgMode.addCmdValues(cmd);
    }

    public void generateDeleteCmd(ConfigValues afiCfgMode)
    {
        CmdValues cmd = null;
            cmd = new CmdValues("distribute-list");
            if(_acl!=null)
                cmd.addValue("acl",""+_acl);
            else
            {
                cmd.addValue("prefix","prefix");
                cmd.addValue("prefixlistName",_prefixListName);
            }
            cmd.addValue(_direction.getLabel(),_direction.getLabel());
            cmd.setAction(2);
            afiCfgMode.addCmdValues(cmd);
    }

    public void generateModifyCmd(ConfigValues afiCfgMode,DistributeList backup)
    {
        CmdValues cmd = null;
    }

    public String getACL()
    {
        return _acl;
    }

    public void setACL(String acl)
    {
        _acl=acl;
    }

    /**
     * Returns null for a null, empty or whitespace-only ACL; for example "  " gives null, while "
     * 10 " is kept as is, untrimmed.
     */
    public static DistributeList create(String acl,Direction direction)
    {
        if (acl==null)
            return null;
        else
        {
            if (acl.trim().length()==0)
                return null;
            DistributeList dl = new DistributeList(direction);
            dl.setACL(acl);
            return dl;
        }
    }
}
