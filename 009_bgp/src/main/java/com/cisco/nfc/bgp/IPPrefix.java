/*
 * Builds IPv4 prefixes used as radix keys, either from the BGP wire form (a length byte, then only
 * the address bytes that length needs) or from "address/mask" text. Both parsers check the length
 * before passing address and mask to the SubnetRadixKey constructor, and subKey gives a prefix of
 * another length over the same stored address.
 */
package com.cisco.nfc.bgp;

import com.cisco.nfc.util.RadixKey;
import com.cisco.nfc.util.SubnetRadixKey;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;

///////////////////////////////////////////////////////////////////////////
//// Defines an IP prefix based on an IP address and mask.
public class IPPrefix extends SubnetRadixKey {
    private static BGPLogger logger = (BGPLogger) BGPLogger.getLogger(IPPrefix.class);

    public IPPrefix(InetAddress addr, int mask) {
	super(addr,mask);
    }

    public RadixKey subKey(int mask) {
	return new IPPrefix(addr_, mask);
    }

    ///////////////////////////////////////////////////////////////////////////
    //// Reads a prefix length byte followed by the significant address bytes.
    public static IPPrefix getIPPrefix(ByteBuffer buf) throws IOException {
	// Masking with 0xFF keeps a length byte above 127 from being read as negative.
	int mask = buf.get()&0xFF;
	// Rounds up to whole bytes: mask 20 gives 2, then 3 bytes, so maskBits is 24-20=4.
	int maskbytes = mask/8;		// number of bytes to represent for prefix
	if ((mask%8) != 0) {
	    ++maskbytes;
	}
	int maskBits = 8*maskbytes-mask;
	// Any mask over 32 needs five or more bytes and is rejected before reading.
	if (maskbytes > 4) {
	    throw new IllegalArgumentException("unsupported prefix length: " + maskbytes);
	}
	byte[] addrbytes = new byte[4];
	// Only maskbytes bytes are consumed, leaving buf at the next field; the rest stay zero, so
	// mask 0 gives 0.0.0.0.
	buf.get(addrbytes,0,maskbytes);

	// clear the address bits beyond the mask in the last byte
	if (maskBits > 0) {
	    // For mask 20 this ANDs the third byte with 0xF0, dropping its low 4 bits.
	    addrbytes[maskbytes-1] &= (0xff<<maskBits);
	}

	InetAddress addr = InetAddress.getByAddress(addrbytes);
	if (logger.isDebugEnabled()) logger.debug("debug", "creating IPPrefix from ByteBuffer, addr=" + addr.getHostAddress() + ", mask=" + mask);

	return new IPPrefix(addr,mask);
    }

    ///////////////////////////////////////////////////////////////////////////
    //// Parses a prefix written as "address/mask".
    public static IPPrefix getIPPrefix(String addrStr) {
	int mask = -1;
	int pos = addrStr.indexOf('/');
	if (pos < 0) {
	    throw new IllegalArgumentException("mask not found in " + addrStr);
	}
	String maskStr = addrStr.substring(pos+1);
	try {
	    mask = Integer.parseInt(maskStr);
	}
	catch (NumberFormatException e) {
	    throw new IllegalArgumentException("invalid mask in " + addrStr + ": " + e);
	}
	if ( (mask < 0) || (mask > 32)) {
	    throw new IllegalArgumentException("invalid mask in " + addrStr);
	}

	String addrstr = addrStr.substring(0,pos);
	InetAddress addr = null;
	try {
	    // A host name here is resolved, so this may do a DNS lookup.
	    addr = InetAddress.getByName(addrstr);
	}
	catch (UnknownHostException e) {
	    throw new IllegalArgumentException("invalid address in " + addrStr + ": " + e);
	}
	
	if (logger.isDebugEnabled()) logger.debug("debug", "creating IPPrefix from string, addr=" + addr.getHostAddress() + ", mask=" + mask);

	return new IPPrefix(addr,mask);
    }
}
