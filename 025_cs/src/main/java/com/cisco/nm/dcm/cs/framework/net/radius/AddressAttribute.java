package com.cisco.nm.dcm.cs.framework.net.radius;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * RadiusAttribute implmentation for RADIUS attributes that consist of
 * only an IP address field.
 */
public class AddressAttribute extends RadiusAttribute  {
    private InetAddress addr;   // Address of attrubute.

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
    public AddressAttribute(byte[] b, int off, int len) throws RadiusDecodingException {
        // The code and the address are both filled from the encoded bytes by parse, which
        // validates the region and the length octet before this class reads the content.
        parse(b, off, len);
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
    public AddressAttribute(byte[] b) throws RadiusDecodingException {
        this(b, 0, b.length);
    }

    /**
     * Constructor that creates an object with the specified attribute
     * code and address property.
     *
     * @param newCode Attribute code.
     * @param newAddr Address property.
     */
    public AddressAttribute(int newCode, InetAddress newAddr) {
        super();

        setCode(newCode);

        // The null check in setAddress means copyContentBytes and toString can assume addr is set.
        setAddress(newAddr);
    }

    /**
     * Setter method for the address property.
     *
     * @param newAddr  New address property.
     */
    protected void setAddress(InetAddress newAddr) {
        if (newAddr == null) {
            throw new IllegalArgumentException("AddressAttribute address property must not be null.");
        }

        addr = newAddr;
    }

    /**
     * Getter method for the address property.
     *
     * @return The address property.
     */
    public InetAddress getAddress() {
        return addr;
    }

    /**
     * Extracts the value for the address property from the
     * content bytes appearing in the type-length-value
     * (TLV) encoding of a RADIUS Address attribute.
     *
     * @param b     Array containing the bytes to parse.
     * @param off   Offset within the set region at which to start.
     * @param len   Length of the set region.
     * @throws RadiusDecodingException Thrown if errors parsing data.
     */
    protected void parseContentBytes(byte[] b, int off, int len) throws RadiusDecodingException {
        try {
            // Only four-octet IPv4 content is accepted; an IPv6 address or a truncated value is
            // rejected here, before any byte is read.
            if (len != 4) {
                throw new RadiusDecodingException("Address length was not equal to 4.");
            }

            StringBuffer temp = new StringBuffer();

            // Each byte is masked to 0..255 so that high values are not printed as negatives. For
            // example, byte 0xC0 gives 192, not -64.
            temp.append(Integer.toString(b[off] & 0xFF)).append('.');
            temp.append(Integer.toString(b[off+1] & 0xFF)).append('.');
            temp.append(Integer.toString(b[off+2] & 0xFF)).append('.');
            temp.append(Integer.toString(b[off+3] & 0xFF));

            // A dotted numeric literal is used, so getByName builds the address directly and does
            // no name lookup.
            addr = InetAddress.getByName(temp.toString());
        } catch (UnknownHostException e) {
            throw new RadiusDecodingException("Had problems converting the " +
                    "address to an InetAddr object.");
        }
    }

    /**
     * Obtains the size of the content contained within the
     * type-length-value encoding for this attribute.
     *
     * @return Size of content bytes when encoding this object.
     * @throws RadiusEncodingException Thrown if errors encoding data.
     */
    protected int getContentLength() throws RadiusEncodingException {
        return 4;
    }

    /**
     * Copies the content of this object's address value to appear within
     * the type-length-value encoding for this attribute.
     *
     * @param b     Array to place encoded bytes.
     * @param off   Offset within the set region at which to start.
     * @param len   Length of the set region.
     * @throws RadiusEncodingException Thrown if errors encoding data.
     */
    protected void copyContentBytes(byte[] b, int off, int len) throws RadiusEncodingException {
        byte[] addrContent = addr.getAddress();

        // len comes from getContentLength, which is always 4. An address that does not hold exactly
        // four bytes, such as an IPv6 one, cannot be encoded and is rejected.
        if (addrContent.length != len) {
            throw new RadiusEncodingException("Address length was not equal to " + len + ".");
        }
        System.arraycopy(addrContent, 0, b, off, len);
    }

    /**
     * Returns string of format:  Attribute: <code>, attribute address value
     *
     * @return String representation of attribute code and address value.
     */
    public String toString() {
        StringBuffer result = new StringBuffer();

        result.append("Attribute: ").append(getCode()).append(", ").append(addr.getHostAddress());

        return result.toString();
    }
}
