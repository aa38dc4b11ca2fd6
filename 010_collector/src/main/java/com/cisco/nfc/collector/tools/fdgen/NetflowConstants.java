/*
 * Holds the numeric settings shared by the flow generator. These are the UDP port and socket
 * buffer sizes, the aggregation type codes, the export version numbers, and how many flow records
 * go into each packet. The packet builders read the per-packet counts to fill the header count and
 * to bound their record loops. Socket sizes are longs, while the rest are ints.
 */
package com.cisco.nfc.collector.tools.fdgen;

public class NetflowConstants {

	public static final int    UDP_PORT                = 9991;	
	/**
	 * Socket buffer sizes in bytes, a default and a cap.
	 */
	public static final long   DEFAULT_SOCKET_BUFFER_SIZE  = 90000;
	public static final long   MAX_SOCKET_BUFFER_SIZE      = 262143;
	/**
	 * Aggregation codes run from 0 to 14 with no gaps.
	 */
	public static final int    IPFLOW_NO_AGGREGATION        = 0;
	public static final int    IPFLOW_AS_AGGREGATION        = 1;
	public static final int    IPFLOW_PROTO_PORT_AGGREGATION = 2;
	public static final int    IPFLOW_SRC_PREFIX_AGGREGATION = 3;
	public static final int    IPFLOW_DST_PREFIX_AGGREGATION = 4;
	public static final int    IPFLOW_PREFIX_AGGREGATION     = 5;
	public static final int    IPFLOW_DEST_ONLY_AGGREGATION  = 6;
	public static final int    IPFLOW_SRCDST_AGGREGATION     = 7;
	public static final int    IPFLOW_FULLFLOW_AGGREGATION   = 8;
	public static final int    IPFLOW_TOS_AS_AGGREGATION     = 9;
	public static final int    IPFLOW_TOS_PROTO_PORT_AGGREGATION = 10;
	public static final int    IPFLOW_TOS_SRC_PREFIX_AGGREGATION = 11;
	public static final int    IPFLOW_TOS_DST_PREFIX_AGGREGATION = 12;
	public static final int    IPFLOW_TOS_PREFIX_AGGREGATION     = 13;
	public static final int    IPFLOW_PRE_PORT_PROTOCOL_AGGREGATION  = 14;
	/**
	 * One past the last aggregation code, so it equals the number of codes (15).
	 */
	public static final int    IPFLOW_MAX_AGGREGATION = 15;
	
	public static final int    FLOW_VERSION_1        = 1;
	/**
	 * NetflowV1Packet writes this many records per packet and puts the same number in the header
	 * count. V5FLOWS_PER_PAK (30) and V7FLOWS_PER_PAK (27) play the same part for versions 5 and
	 * 7.
	 */
	public static final int    V1FLOWS_PER_PAK       = 24;
	public static final int    FLOW_VERSION_5        = 5;
	public static final int    V5FLOWS_PER_PAK       = 30;
	public static final int    FLOW_VERSION_7        = 7;
	public static final int    V7FLOWS_PER_PAK = 27;
	public static final int    FLOW_VERSION_8        = 8;
	public static final int    FLOW_VERSION_9        = 9 ;
	/**
	 * Version 8 per-packet limits differ by aggregation scheme. Several schemes share a value,
	 * such as 51, 44 or 35.
	 */
	public static final int    MAX_FLOWS_PER_V8_AS_PAK = 51;
	
	public static final int     MAX_FLOWS_PER_V8_PROTO_PORT_PAK	  	= 51;
	public static final int     MAX_FLOWS_PER_V8_SRC_PREFIX_PAK      	= 44;
	public static final int     MAX_FLOWS_PER_V8_PREFIX_PAK        		= 35;
	public static final int     MAX_FLOWS_PER_V8_DST_PREFIX_PAK         = 44;
	public static final int     MAX_FLOWS_PER_V8_TOS_AS_PAK  	     	= 44;
	public static final int     MAX_FLOWS_PER_V8_TOS_PROTO_PORT_PAK     = 44;
	public static final int     MAX_FLOWS_PER_V8_PRE_PORT_PROTOCOL_PAK 	= 35;
	public static final int     MAX_FLOWS_PER_V8_TOS_SRC_PREFIX_PAK  	= 44;
	public static final int     MAX_FLOWS_PER_V8_TOS_PREFIX_PAK         = 35;
	public static final int     MAX_FLOWS_PER_V8_TOS_DST_PREFIX_PAK     = 44;
	/**
	 * This limit is given in bytes, not in records as the neighbouring constants are.
	 */
	public static final int     MAX_V9_FLOW_PAK_SIZE                    = 1472;
	public static final int     MAX_FLOWS_PER_V8_DESTONLY_PAK           = 45;
	public static final int     MAX_FLOWS_PER_V8_SRCDST_PAK   	        = 36;
	public static final int     MAX_FLOWS_PER_V8_FULLFLOW_PAK       	= 32;
	
	/**
	 * Every per-scheme version 8 sub-version below, ASIC export included, is set to 2.
	 */
	public static final int     V8_AS_VERSION                           = 2;
	public static final int     V8_PROTO_PORT_VERSION                   = 2;
	public static final int     V8_TOS_AS_VERSION      	            = 2;
	public static final int     V8_TOS_PROTO_PORT_VERSION               = 2;
	public static final int     V8_PRE_PORT_PROTOCOL_VERSION            = 2;
	public static final int     V8_DESTONLY_VERSION            	        = 2;
	public static final int     V8_SRCDST_VERSION              	        = 2;
	public static final int     V8_FULLFLOW_VERSION            	        = 2;
	public static final int     V8_SRC_PREFIX_VERSION                   = 2;
	public static final int     V8_DST_PREFIX_VERSION                   = 2;
	public static final int     V8_PREFIX_VERSION                       = 2;
	public static final int     V8_TOS_SRC_PREFIX_VERSION               = 2;
	public static final int     V8_TOS_DST_PREFIX_VERSION               = 2;
	public static final int     V8_TOS_PREFIX_VERSION                   = 2;
	public static final int     V8_ASIC_EXPORT                          = 2;

}
