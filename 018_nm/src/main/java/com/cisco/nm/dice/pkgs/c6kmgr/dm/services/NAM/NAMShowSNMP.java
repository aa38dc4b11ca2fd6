/*
 * Declares SNMPv1 and SNMPv2C result fields, each with a _RE pattern capturing the text after its
 * label.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services.NAM;

import com.cisco.nm.lib.scope.SimpleRegExpParser;

public class NAMShowSNMP extends SimpleRegExpParser {

	public String _snmpV1;

	public static final String _snmpV1_RE = ".*SNMPv1:\\s+(.*)";

	public String _snmpV2;

	public static final String _snmpV2_RE = ".*SNMPv2C:\\s+(.*)";

	byte END;
}
