package com.cisco.nm.util;

import java.nio.charset.StandardCharsets;

/**
 * This class models a MAC-layer address for Ethernet-like media as
 * provided by IEEE.
 */
public class MacAddress extends OctetString {
    protected boolean _isCanonical = true;
    protected String _separator = "-";
    public MacAddress(byte[] addr) {
        // The caller's array is kept, not copied.
        _octets = addr;
    }

    public MacAddress(byte[] addr, boolean isCanonical) {
        _octets = addr;
        _isCanonical = isCanonical;
        // The non-canonical form reverses the bits of each octet and switches the separator to
        // ":".
        if(isCanonical == false) {
            // reverse the bit order of each octet
            rotateOctets();
            _separator = ":";
        }
    }
    
    public MacAddress(byte[] addr, boolean isCanonical, boolean rotate) {
        _octets = addr;
        _isCanonical = isCanonical;
        if(isCanonical == false) {
            _separator = ":";
        }
        // Unlike the two-argument constructor, rotation here does not depend on isCanonical.
        if (rotate) {
            rotateOctets();
        }
    }
    
    /**
     * Returns the held array, so changing it changes this address.
     */
    public byte[] getByteAddress() { return _octets; }
    public boolean isCanonical() { return _isCanonical; }
    public String separator() { return _separator; }
    public void setSeparator(String s) { _separator = s; }

    public String toString() {
        StringBuffer buf = new StringBuffer();

        for(int ii=0; ii<_octets.length; ii++) {
            // The mask makes negative bytes print as 80 to ff. Each octet gives two lowercase hex
            // digits, so {0x0a, 0xff} becomes "0a-ff".
            int anOctet = (int)(_octets[ii]) & 0xff;
            if(anOctet < 0x10)
                buf.append("0"); // pad
            buf.append(Integer.toHexString(anOctet));
            if(ii != _octets.length-1) buf.append(_separator);
        }

        return buf.toString();
    }

    /**
     * Reverses the bit order of each octet.
     */
    protected void rotateOctets()  {
        // A new array, so the caller's original array is not changed.
        byte[] ca = new byte[_octets.length];

        for(int ii=0; ii<_octets.length; ii++) {
            int oct = (int)_octets[ii];
            int val = 0;
            for(int jj = 0; jj<8 ; jj++) {
                int nib = oct & 0x1;
                val |= nib << (7-jj);
                // Only the low 8 bits are read, so sign extension does not matter. 0x01 becomes
                // 0x80, and 0x0a (00001010) becomes 0x50 (01010000).
                oct >>>= 1;
            }
            ca[ii] = (byte)val;
        }

        _octets = ca;
    }

    public static final String toString(String osaddress) {
	// Characters become octets through ISO-8859-1, one octet per char.
	return (new MacAddress(osaddress.getBytes(StandardCharsets.ISO_8859_1)).toString());
    }

    /**
    * Converts a mac address as returned by MacAddress.toString,
    * such as 12-34-56-78-9a-bc, to the vmps format 1234.5678.9abc
     */
    public static final String toVmpsFormat(String mac)  {
	// 12-34-56-78-9a-bc becomes 12.34.56.78.9a.bc, then 1234.56.78.9a.bc, then 1234.5678.9a.bc,
	// and finally 1234.5678.9abc. With fewer than three separators, indexOf returns -1 and
	// substring throws.
	mac = mac.replace('-','.');
	int idx = mac.indexOf(".");
	mac = mac.substring(0,idx) + mac.substring(idx+1,mac.length());
	// This is the second dot of the current string, the one after the second group.
	idx = mac.indexOf(".",mac.indexOf(".")+1);
	mac = mac.substring(0,idx) + mac.substring(idx+1,mac.length());
	idx = mac.lastIndexOf(".");
	mac = mac.substring(0,idx) + mac.substring(idx+1,mac.length());
	return mac;
    }

    /* 
    returns the non-canonical address, depending on the boolean
    2nd arg, if set this will cause the method to invert all octets.
    */
    public static final String toStringNonCanonical(String osaddress, boolean invert) {
	// The result is always ":" separated, and invert alone decides whether bits are reversed.
	return (new MacAddress(osaddress.getBytes(StandardCharsets.ISO_8859_1),false,invert).toString());
    }
  
    /**
     * Extract the mac address and represent it as a string address.
     * Parameter num points beyond the end of the address.
     */

    public static String macAddressFromOid(int[] oid, int num ) {
	// Reads oid[num-6] through oid[num-1], so num must be between 6 and oid.length. The cast keeps
	// only the low 8 bits of each sub-identifier.
	byte[] addr = new byte[6];
        for(int i=0;i<6;i++) {
          addr[i] = (byte)oid[num-6+i];
        }
	String result = "";
	try {
	  // ISO-8859-1 maps each byte to the char of the same value (0 to 255), so the bytes can be
	  // recovered. Every Java platform supports this charset.
	  result = new String(addr,"ISO-8859-1");
	} catch ( Exception e ) {
	}
	return result;
    }

    /**
     * Extract the mac address from an OID as a byte array.
     * Parameter num points beyond the end of the address.
     */

    public static byte[] macAddressBytesFromOid(int[] oid, int num ) {
	byte[] addr = new byte[6];
        for(int i=0;i<6;i++) {
          addr[i] = (byte)oid[num-6+i];
        }
	return addr;
    }
}
