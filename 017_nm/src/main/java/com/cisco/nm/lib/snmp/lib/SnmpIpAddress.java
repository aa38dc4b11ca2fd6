package com.cisco.nm.lib.snmp.lib;

import java.util.StringTokenizer;

/**
 * A class for representing SNMP IpAddress value
 **/
public final
        class SnmpIpAddress extends SnmpValue {
    /**
     * BER tag written by encode; decode leaves reading the tag to SnmpInputStream.
     */
    static final int type = 64;
    static final String name = "IpAddress";

    // IPv4 is 4 bytes (32bits) and IPv6 is 16 bytes (128bits)
    static final int IPv4Size = 4;
    static final int IPv6Size = 16;

    byte[] ipaddr;

    /**
     * Constructor
     *
     * @param value
     */

    public SnmpIpAddress(long value) {
        // Only the low 32 bits of the long are kept, highest byte first. For example, 0x0A000001
        // gives 10.0.0.1.
        int val = (int) value;
        if (ipaddr == null) {
            ipaddr = new byte[IPv4Size];
        }
        ipaddr[0] = (byte) ((val >>> 24) & 0xff);
        ipaddr[1] = (byte) ((val >>> 16) & 0xff);
        ipaddr[2] = (byte) ((val >>> 8) & 0xff);
        ipaddr[3] = (byte) (val & 0xff);
    }

    /**
     * Copy constructor
     *
     * @param value
     */

    public SnmpIpAddress(SnmpIpAddress value) {
        // A source that holds no address yields a copy whose ipaddr is also null.
        if (value.ipaddr != null) {
            ipaddr = new byte[value.ipaddr.length];
            System.arraycopy(value.ipaddr, 0, ipaddr, 0, ipaddr.length);
        }
    }

    /**
     * Constructor
     *
     * @param destOid
     * @param offset
     */

    public SnmpIpAddress(int destOid[], int offset) {
        // Reads four sub-identifiers starting at offset, each cut to its low 8 bits. The caller
        // must make sure offset+4 lies within destOid.
        ipaddr = new byte[IPv4Size];
        for (int i = 0; i < IPv4Size; i++)
            ipaddr[i] = (byte) (destOid[offset++] & 0xff);
    }

    /**
     * Constructor
     *
     * @param value
     * @throws SnmpValueException
     */

    public SnmpIpAddress(byte value[]) throws SnmpValueException {
        // Only 4-byte input is accepted here, although decode also accepts 16 bytes.
        if (value.length != IPv4Size) {
            illegalCall("IpAddress must be 4 bytes long.");
        }
        ipaddr = new byte[value.length];
        System.arraycopy(value, 0, ipaddr, 0, IPv4Size);
    }

    /**
     * Constructor
     *
     * @param value
     * @throws SnmpValueException
     * @throws NumberFormatException
     */

    public SnmpIpAddress(String value) throws SnmpValueException {
        // StringTokenizer skips empty tokens, so repeated dots count as one separator.
        StringTokenizer st = new StringTokenizer(value, ".");
        if (st.countTokens() != IPv4Size) {
            illegalCall("Invalid IpAddress format.");
        }
        ipaddr = new byte[IPv4Size];
        for (int i = 0; i < IPv4Size; i++) {
            // A non-numeric part throws NumberFormatException. Values outside 0 to 255 are rejected
            // here.
            int x = Integer.parseInt(st.nextToken());
            if (x < 0 || x > 255) {
                // Cleared before reporting so that a half-filled array is not left behind.
                ipaddr = null;
                illegalCall("Invalid IpAddress Format");
            }
            // The cast keeps the low 8 bits, so 200 is stored as -56. Readers recover 200 with &
            // 0xff.
            ipaddr[i] = (byte) x;
        }
    }

    /**
     * Construct IpAddress by reading octets from input stream.
     *
     * @param istrm input stream to read from
     * @throws SnmpException if some parse error.
     */
    public SnmpIpAddress(SnmpInputStream istrm) throws SnmpException {
        decode(istrm);
    }

    /**
     * @return the type of this object in string form
     */

    public final String getTypeName() {
        return name;
    }

    /**
     * @return the BER type
     */

    public final int getType() {
        return type;
    }

    /**
     * @return the length (in bytes) of BER encoding...
     */

    public final int getLength() {
        return (ipaddr != null) ? ipaddr.length : IPv4Size;
    }

    /**
     * Clones the object
     */

    public Object clone() {
        return new SnmpIpAddress(this);
    }

    /**
     * Parse and construct ipAddress from input stream.
     *
     * @param istrm input stream to read
     * @exception SnmpException ASN parser exceptions..
     */

    public final void decode(SnmpInputStream istrm)
            throws SnmpException {
        // Accepts IPv4 (4 bytes) or IPv6 (16 bytes). The other methods mostly handle the 4-byte
        // form.
        ipaddr = istrm.asnParseAddress();
        if (ipaddr.length != IPv4Size && ipaddr.length != IPv6Size)
            illegalCall("IpAddress 4 bytes/16 bytes expected while parsing.  Received " + ipaddr.length + " bytes!!!");
    }

    /**
     * Construct BER encoding of the value on this stream.
     *
     * @param ostrm ouput stream to write encoding.
     * @exception SnmpException if ASN.1 encoding error occurs.
     **/

    public final void encode(SnmpOutputStream ostrm)
            throws SnmpException {
        if (ipaddr == null)
            illegalCall("Value not initialized for encoding.");
        // Written as an octet string carrying the IpAddress tag 64.
        ostrm.asnBuildOctet((byte) getType(), ipaddr);
    }

    // --- specialized methods

    public final int getIntValue() {
        return ((ipaddr[3] & 0xff) | (ipaddr[2] << 8 & 0xff00) | (ipaddr[1] << 16 & 0xff0000) | (ipaddr[0] << 24 & 0xff000000));
    }

    public final long getLongValue() {
        return getIntValue();
    }

    public final byte[] getOctetValue() {
        // Returns the internal array, so changes made by the caller alter this value.
        return ipaddr;
    }

    /**
     * Four bytes give dotted decimal and sixteen give colon-separated decimal bytes. Null or any
     * other length gives null.
     */
    public static final String octetToIpAddress(byte[] oid) {
        if (oid != null && oid.length == IPv4Size) {
            return (new String((oid[0] & 0xff) + "." + (oid[1] & 0xff) +
                    "." + (oid[2] & 0xff) + "." + (oid[3] & 0xff)));
        }
        // Check for IPv6
        else {
            if (oid != null && oid.length == IPv6Size) {
                StringBuffer buf = new StringBuffer();
                for (int i = 0; i < IPv6Size; )
                    buf.append(Integer.toString(oid[i++] & 0xff) + ((i > 15) ? "" : ":"));
                return (buf.toString());
            }
        }
        return (null);
    }

    public static final String octetToHexIpAddress(byte[] oid) {
        if (oid != null && oid.length == IPv4Size) {
            StringBuffer buf = new StringBuffer();
            for (int i = 0; i < IPv4Size; ) {
                buf.append(Integer.toHexString(oid[i++] & 0xff) + " ");
            }
            return (buf.toString());
        } else if (oid != null && oid.length == IPv6Size) {

            StringBuffer buf = new StringBuffer();
            for (int i = 0; i < IPv6Size; i++) {
                int x = oid[i] & 0xff;
                // Bytes 0x00 to 0x0f get a leading zero, so every byte is printed as two digits.
                if (x >= 0 && x <= 15) {
                    buf.append("0");
                } else {
                    buf.append("");
                }
                buf.append(Integer.toHexString((oid[i] & 0xff)) +
                        (((i + 1) % 2 == 0 && i < IPv6Size - 2) ? ":" : ""));
            }

            return (buf.toString());
        }
        return (null);
    }

    /**
     * Create ip address in hex form.
     **/

    public final String toHexString() {
        return (octetToHexIpAddress(ipaddr));
    }

    /**
     * Create ip address in dotted decimal form.
     **/

    public final String toString() {
        // Returns null when no address is held or its length is neither 4 nor 16.
        return (octetToIpAddress(ipaddr));
    }
}
