/*
 * Models one distance command: an ad value plus either a route-category keyword or local
 * access-list and source qualifiers. populate reads these from a parsed CmdValues, and
 * generateNewCmd and generateDeleteCmd write them back into a ConfigValues mode. Both generate
 * methods build the same values and differ only in action, 1 for new and 2 for delete, so a
 * removal repeats every qualifier of the added line.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.ospf;

import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Netmask;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

public class Distance implements Serializable {
    int      _ad;
    IPAddress _srcip;
    Netmask   _srcmask;
    String    _type; // external/inter-area/intra-area or local
    /**
     * Zero means unset, because the generate methods skip aclNo when it is 0.
     */
    int       _aclNo;
    String    _aclName;

    public static final String INTER_AREA = "inter-area";
    public static final String INTRA_AREA = "intra-area";
    public static final String EXTERNAL   = "external";
    public static final String LOCAL      = "local";

    public Distance(CmdValues cmd) {
        populate(cmd);
    }

    /**
     * With the ospf keyword, the first of external, inter-area and intra-area found sets the type,
     * and if none is present _type stays null. Without ospf the type is LOCAL, and the optional
     * aclNo and aclName are read. The ad value is required: when it is missing, Integer.parseInt
     * throws NumberFormatException. srcmask is read only when srcip is present, so the two stay
     * paired.
     */
    public void populate(CmdValues cmd) {
        String tmp = null;
        if (cmd.containsKey("ospf")) {
            if (cmd.containsKey("external")) {
                _type = EXTERNAL;
            } else if (cmd.containsKey("inter-area")) {
                _type = INTER_AREA;
            } else if (cmd.containsKey("intra-area")) {
                _type = INTRA_AREA;
            }
        } else {
            _type = LOCAL;
            tmp = cmd.getValue("aclNo");
            if (tmp != null) {
                _aclNo = Integer.parseInt(tmp);
            }
            tmp = cmd.getValue("aclName");
            if (tmp != null) {
                _aclName = tmp;
            }
        }
        _ad = Integer.parseInt(cmd.getValue("ad"));
        tmp = cmd.getValue("srcip");
        if (tmp != null) {
            _srcip      = new IPAddress(tmp);
            _srcmask    = new Netmask(cmd.getValue("srcmask"));
        }
    }

    /**
     * For the three category types only ospf, the keyword and ad are written, even if a source
     * address was read. The local form adds aclNo when it is nonzero, aclName when it is not
     * blank, and srcip with srcmask.
     */
    protected void generateNewCmd(ConfigValues mode) {
        CmdValues cmd = new CmdValues("distance");
        if (_type.equals(EXTERNAL) || _type.equals(INTER_AREA) || _type.equals(INTRA_AREA)) {
            cmd.addValue("ospf", "ospf");
            cmd.addValue(_type, _type);
            cmd.addValue("ad", "" + _ad);
        } else {
            cmd.addValue("ad", "" + _ad);
            if (_aclNo != 0) {
                cmd.addValue("aclNo", "" + _aclNo);
            }
            if (_aclName != null && _aclName.trim().length() != 0) {
                cmd.addValue("aclName", _aclName);
            }
            if (_srcip != null) {
                cmd.addValue("srcip", _srcip.toString());
                cmd.addValue("srcmask", _srcmask.toString());
            }
        }
        cmd.setAction(1);
        mode.addCmdValues(cmd);
    }

    /**
     * Builds exactly the values generateNewCmd builds but with action 2, so it names the same
     * line.
     */
    protected void generateDeleteCmd(ConfigValues mode) {
        CmdValues cmd = new CmdValues("distance");
        if (_type.equals(EXTERNAL) || _type.equals(INTER_AREA) || _type.equals(INTRA_AREA)) {
            cmd.addValue("ospf", "ospf");
            cmd.addValue(_type, _type);
            cmd.addValue("ad", "" + _ad);
        } else {
            cmd.addValue("ad", "" + _ad);
            if (_aclNo != 0) {
                cmd.addValue("aclNo", "" + _aclNo);
            }
            if (_aclName != null && _aclName.trim().length() != 0) {
                cmd.addValue("aclName", _aclName);
            }
            if (_srcip != null) {
                cmd.addValue("srcip", _srcip.toString());
                cmd.addValue("srcmask", _srcmask.toString());
            }
        }
        cmd.setAction(2);
        mode.addCmdValues(cmd);
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("AD:\t" + _ad + "\t");
        buf.append("srcip:\t" + _srcip);
        buf.append("\n");
        buf.append("srcmask:\t" +_srcmask);
        buf.append("\n");
        buf.append("aclno:\t" +_aclNo);
        buf.append("\n");
        buf.append("aclName:\t" +_aclName);
        buf.append("\n");
        buf.append("type:\t" +_type);
        buf.append("\n");
        return buf.toString();
    }
}
