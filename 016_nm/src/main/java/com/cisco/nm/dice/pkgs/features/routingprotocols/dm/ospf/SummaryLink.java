/*
 * Holds one area range: an area ID, a network and mask, and an advertise flag, all read from
 * parsed command values. It can turn itself back into an "area … range" command for adding or
 * deleting. Add and delete write the same keys that `populate` reads and differ only in the action
 * set. A modify produces no command.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.ospf;

import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Netmask;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

public class SummaryLink extends LSA implements Serializable
{
    String _areaid;
    boolean _advertise = true;


    public SummaryLink(CmdValues cmd)
    {
        super(2);
        populate(cmd);
    }

    public void populate(CmdValues cmd)
    {
        // Reads the keys "areaid", "networkip" and "mask"; `_linkData` is replaced on every call.
        _areaid = cmd.getValue("areaid");
        _linkData = new LinkData();
        _linkData._network = new IPAddress(cmd.getValue("networkip"));
        _linkData._mask = new Netmask(cmd.getValue("mask"));
        // Any value under "not-advertise" turns advertising off; a missing key leaves it on.
        _advertise = (cmd.getValue("not-advertise") == null) ? true : false;
    }

    protected void generateNewCmd(ConfigValues routerCfgMode)
    {
        CmdValues cmd = new CmdValues("area");
        // The literal "range" value marks this as the range form of the area command.
        cmd.addValue("areaid", _areaid);
        cmd.addValue("range", "range");

        cmd.addValue("networkip", _linkData._network.toString());
        // The mask key is omitted when no mask is held.
        if (_linkData._mask != null)
            cmd.addValue("mask", _linkData._mask.toString());

        // "not-advertise" is written only when advertising is off, which mirrors how `populate`
        // reads it.
        if (!_advertise)
            cmd.addValue("not-advertise", "not-advertise");
        cmd.setAction(1);
        routerCfgMode.addCmdValues(cmd);

    }

    protected void generateDeleteCmd(ConfigValues routerCfgMode)
    {
        CmdValues cmd = new CmdValues("area");
        cmd.addValue("areaid", _areaid);
        cmd.addValue("range", "range");

        cmd.addValue("networkip", _linkData._network.toString());
        if (_linkData._mask != null)
            cmd.addValue("mask", _linkData._mask.toString());

        if (!_advertise)
            cmd.addValue("not-advertise", "not-advertise");
        cmd.setAction(2);
        routerCfgMode.addCmdValues(cmd);

    }

    /**
     * Changes to a range generate no command here.
     */
    protected void generateModifyCmd(ConfigValues routerCfgMode, LSA backup)
    {
    }

}
