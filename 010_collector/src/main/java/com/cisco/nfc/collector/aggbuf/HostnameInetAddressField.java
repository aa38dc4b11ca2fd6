package com.cisco.nfc.collector.aggbuf;

import com.cisco.nfc.collector.util.LiteInetAddress;

import java.io.BufferedWriter;
import java.io.IOException;

/**
 * An inet address field displaying hostname for a key or value object needed in an aggregation
 * buffer.
 * 
 */
public class HostnameInetAddressField extends InetAddressField {
	
	/**
	 * Default constructor.
	 */
	public HostnameInetAddressField() {
	}
	
	/**
	 * Constructor.
	 */
	public HostnameInetAddressField(LiteInetAddress val) {
		super(val);
	}
	
	/**
	 * Get a string representation of the inet address field.
	 * 
	 * @return a string representation of the inet address field, an empty String if not set.
	 * @see InetAddressField#toString()
	 */
	public String toString() {
		String rc;
		
		if (value_ != null) {
			// getHostName may trigger a reverse DNS lookup, so each write can block on name
			// resolution.
			rc = value_.getInetAddress().getHostName();
		} else {
			rc = "";
		}
		
		return rc;
	}
	
	/**
	 * Creates a new instance of the field.
	 * 
	 * @return a new instance of the field.
	 */
	public AggField copy() {
		// The copy shares the same address object with the original.
		return new HostnameInetAddressField(value_);
	}

	/**
	 * Gets the type of this field.
	 * 
	 * @return the type of the field.
	 */
	public static int type() {
		// Reported as STRING rather than IPADDRESS, because the output is a hostname.
		return AggFieldType.STRING;
	}

	/**
	 * Gets the type of this field.
	 * 
	 * @return the type of the field.
	 */
	public int getType() {
		return type();
	}
	
	/**
	 * Gets the preferred write buffer for the field.
	 * 
	 * @return the preferred write buffer for the field.
	 */
	public char[] getWriteBuffer() {
		return new char[0];
	}
	
	/**
	 * Writes the field to a given writer as:
	 * ["value"].
	 * 
	 * @param bw the writer to output to.
	 * @param writeBuffer preferred writer buffer.
	 */
	public void write(BufferedWriter bw, char[] writeBuffer)
	throws IOException {
		if (isSet()) {
			bw.write(toString());
		}
	}
}
