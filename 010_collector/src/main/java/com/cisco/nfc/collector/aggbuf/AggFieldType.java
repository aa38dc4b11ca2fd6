package com.cisco.nfc.collector.aggbuf;

/**
 * Contains an enumeration representing the type of {@link AggField} objects.
 * 
 */
public class AggFieldType {
	
	/**
	 * An integer type value.
	 */
	public static final int INTEGER = 0x01;

	/**
	 * An IP address type value.
	 */
	public static final int IPADDRESS = 0x02;

	/**
	 * A string type value.
	 */
	public static final int STRING = 0x03;

	/**
	 * A UTC-formatted timestamp value.
	 */
	public static final int UTC = 0x04;

	/**
	 * A byte array.
	 */
	public static final int BYTEARRAY = 0x05;

	/**
	 * A float value.
	 */
	public static final int FLOAT = 0x06;

	/**
	 * A MAC address value.
	 */
	public static final int MACADDRESS = 0x07;

	/**
	 * A boolean value.
	 */
	public static final int BOOLEAN = 0x08;

	/**
	 * A subnet address value.
	 */
	public static final int SUBNETADDRESS = 0x09;

	/**
	 * Converts the specified type to the corresponding string representation.
	 */
	public static String toString(int type) {
		String rc;

		// Codes outside 0x01 to 0x09 give "unknown" instead of failing.
		switch (type) {
		case INTEGER:
			rc = "integer";
			break;
		case IPADDRESS:
			rc = "ipaddress";
			break;
		case STRING:
			rc = "string";
			break;
		case UTC:
			rc = "utc";
			break;
		case BYTEARRAY:
			rc = "bytearray";
			break;
		case FLOAT:
			rc = "float";
			break;
		case MACADDRESS:
			rc = "macaddress";
			break;
		case BOOLEAN:
			rc = "boolean";
			break;
		case SUBNETADDRESS:
			rc = "subnetaddress";
			break;
		default:
			rc = "unknown";
			break;
		}

		return rc;
	}
}
