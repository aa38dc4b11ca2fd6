/*
 * Represents a summary-address entry as an LSA of type EXTERNAL_LINK. populate fills its LinkData
 * from the networkip value and the optional mask value. The generate methods emit summary-address
 * commands, and LSATable calls them while comparing tables.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.ospf;

import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Netmask;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

public class ExternalLink extends LSA implements Serializable {
    int _subType;
    public static final int EXTERNAL_1 = 100;
    public static final int EXTERNAL_2 = 101;

    public ExternalLink(CmdValues cmd) {
        super(LSA.EXTERNAL_LINK);
        populate(cmd);
    }

    /**
     * Replaces any earlier LinkData. A missing mask leaves _mask null, so the commands carry
     * networkip alone.
     */
    public void populate(CmdValues cmd) {
        _linkData = new LinkData();
        _linkData._network = new IPAddress(cmd.getValue("networkip"));
        _linkData._mask = cmd.getValue("mask") != null ? new Netmask(cmd.getValue("mask")) : null;
    }

    protected void generateNewCmd(ConfigValues routerCfgMode) {
        CmdValues cmd = new CmdValues("summary-address");
        cmd.addValue("networkip", _linkData._network.toString());
        if (_linkData._mask != null)
            cmd.addValue("mask", _linkData._mask.toString());
        cmd.setAction(1);
        routerCfgMode.addCmdValues(cmd);
    }

    protected void generateDeleteCmd(ConfigValues routerCfgMode) {
        CmdValues cmd = new CmdValues("summary-address");
        cmd.addValue("networkip", _linkData._network.toString());
        if (_linkData._mask != null)
            cmd.addValue("mask", _linkData._mask.toString());
        cmd.setAction(2);
        routerCfgMode.addCmdValues(cmd);
    }

    /**
     * Emits nothing: LSATable matches entries on network and mask, which are the only values this
     * class writes out.
     */
    protected void generateModifyCmd(ConfigValues routerCfgMode, LSA backup) {
    }
}
