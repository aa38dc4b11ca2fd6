package com.cisco.nm.dcm.cs.framework.net.radius;

/**
 * RadiusAttribute implementation for those RADIUS attributes that
 * consist of only a single integer field.
 */
public class IntegerAttribute extends RadiusAttribute {
    /** The integer of attribute. */
    private int value;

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
    public IntegerAttribute(byte[] b, int off, int len) throws RadiusDecodingException {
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
    public IntegerAttribute(byte[] b) throws RadiusDecodingException {
        this(b, 0, b.length);
    }

    /**
     * Constructor that creates an object with the specified attribute
     * code and integer property.
     *
     * @param newCode   Attribute code.
     * @param newValue  Integer property.
     */
    public IntegerAttribute(int newCode, int newValue) {
        super();

        setCode(newCode);

        setValue(newValue);
    }

    /**
     * Setter method for the integer property.
     *
     * @param newValue  New integer property.
     */
    protected void setValue(int newValue) {
        value = newValue;
    }

    /**
     * Getter method for the integer property.
     *
     * @return The integer property.
     */
    public int getValue() {
        return value;
    }

    /**
     * Extracts the value for the integer property from the
     * content bytes appearing in the type-length-value
     * (TLV) encoding of a RADIUS integer attribute.
     *
     * @param b     Array containing the bytes to parse.
     * @param off   Offset within the set region at which to start.
     * @param len   Length of the set region.
     * @throws RadiusDecodingException Thrown if errors parsing data.
     */
    protected void parseContentBytes(byte[] b, int off, int len) throws RadiusDecodingException {
        // The length is checked before indexing, so the four reads below stay inside the region
        // parse validated.
        if (len != 4) {
            throw new RadiusDecodingException("Integer length was not equal to 4.");
        }
        
        // Big-endian network order is used. Bytes 0x00 0x00 0x01 0x02 give 258, and a leading byte
        // of 0x80 or more gives a negative int.
        value = ((b[off] & 0xFF) << 24) | ((b[off+1] & 0xFF) << 16) |
                ((b[off+2] & 0xFF) << 8) | (b[off+3] & 0xFF);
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
     * Copies the content of this object's integer value to appear within
     * the type-length-value encoding for this attribute.
     *
     * @param b     Array to place encoded bytes.
     * @param off   Offset within the set region at which to start.
     * @param len   Length of the set region.
     * @throws RadiusEncodingException Thrown if errors encoding data.
     */
    protected void copyContentBytes(byte[] b, int off, int len) throws RadiusEncodingException {
        // This writes value back in the same big-endian order that parseContentBytes reads, so
        // encoding and decoding round-trip exactly.
        b[off] = (byte)((value >> 24) & 0xFF);
        b[off+1] = (byte)((value >> 16) & 0xFF);
        b[off+2] = (byte)((value >> 8) & 0xFF);
        b[off+3] = (byte)(value & 0xFF);
    }

    /**
     * Returns string of format:  Attribute: <code>, attribute integer value
     *
     * @return String representation of attribute code and integer.
     */
    public String toString() {
        StringBuffer result = new StringBuffer();

        result.append("Attribute: ").append(getCode()).append(", ").append(value);

        return result.toString();
    }
}
