package com.cisco.nm.lib.snmp.lib.traps;

/*
 * this contains the public constants used for SNMP traps
 */
public final class SnmpTrapConst {

	/**
	 * The port that the trap receiver uses by default. (162)
	 */
	public static final int trapReceiverPortNo = 162;

	/**
	 * The V1trap PDU command value.
	 */
	public static final byte snmpCmdV1Trap = -92;

	/**
	 * The V2trap PDU command value.
	 */
	public static final byte snmpCmdV2Trap = -89;

}
