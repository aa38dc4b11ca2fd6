package com.cisco.nm.dcm.cs.framework.net.radius;

import java.net.InetAddress;

/**
 * RadiusAttribute implmentation for the NAS-IP-Address RADIUS attribute.
 */
public class NasIpAddressAttribute extends AddressAttribute {
    /**
     * Constructor that accepts a byte array containing an "extracted"
     * attribute.
     *
     * @param b     Array containing RADIUS attribute to extract.
     * @param off   Offset into the supplied array at which to start.
     * @param len   The length in bytes of the region of byte array b
     *              that is to be used.
     * @throws RadiusDecodingException Thrown if errors parsing data.
     * @throws IllegalArgumentException Throw if invalid offset, length,
     *                                  or byte array.
     */
    public NasIpAddressAttribute(byte[] b, int off, int len) throws RadiusDecodingException {
        super(b, off, len);

        // The code is checked only after super has parsed it, so a mismatched attribute is fully
        // decoded and then rejected.
        if (getCode() != NAS_IP_ADDRESS_CODE) {
            throw new RadiusDecodingException("Attribute code not " +
                    "NAS-IP-Address.");
        }
    }

    /**
     * Constructor that accepts a byte array containing an "extracted"
     * attribute.  Equivalent to calling the three-argument constructor
     * with offset zero and length of the number of elements in the
     * byte array.
     *
     * @param b   Array containing RADIUS attribute to extract.
     * @throws RadiusDecodingException Thrown if errors parsing data.
     * @throws NullPointerException If the byte array given is null.
     */
    public NasIpAddressAttribute(byte[] b) throws RadiusDecodingException {
        this(b, 0, b.length);
    }

    /**
     * Constructor that creates an object with the specified address
     * property.  The <code>NAS_IP_ADDRESS_CODE</code> attribute
     * code is used.
     *
     * @param a Address property.
     */
    public NasIpAddressAttribute(InetAddress a) {
        // The address goes through the null check in setAddress, so a null argument throws
        // IllegalArgumentException.
        super(NAS_IP_ADDRESS_CODE, a);
    }
}
