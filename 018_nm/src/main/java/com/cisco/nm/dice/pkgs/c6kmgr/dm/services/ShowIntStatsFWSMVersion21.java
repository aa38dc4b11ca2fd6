/*
 * Row definition for FWSM 2.x and later interface lines: _1 has four capture groups, and the
 * fields are declared in the same order (VLAN number, quoted name, admin status text, line
 * protocol status).
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.lib.scope.SerializedTableRegExpParserDef;

public class ShowIntStatsFWSMVersion21 implements SerializedTableRegExpParserDef {

    /**
     * "interface vlan2998 "mgmt", is administratively down, line protocol is down" yields 2998,
     * mgmt, "administratively down" and "down".
     */
    public static final String _1 = "interface vlan(\\d+)\\s+\"(\\S+)\",\\s+is\\s+(.*),\\s*line protocol is\\s+(.*)";
    public Integer _ifVlanIdx;
    public String _ifName;
    public String _ifAdminStatus;
    public String _ifStatus;

     // constructor
    public ShowIntStatsFWSMVersion21() {
        super();
    }

    public String toString() {
	StringBuffer sb = new StringBuffer();

	sb.append("_ifName         = ");
	sb.append(_ifName);
	sb.append("\n");

	sb.append("_ifVlanIdx      = ");
	sb.append(_ifVlanIdx);
	sb.append("\n");

        sb.append("_ifAdminStatus  = ");
        sb.append(_ifAdminStatus);
        sb.append("\n");

        sb.append("_ifStatus       = ");
        sb.append(_ifStatus);
        sb.append("\n");

	return sb.toString();
    }
}
