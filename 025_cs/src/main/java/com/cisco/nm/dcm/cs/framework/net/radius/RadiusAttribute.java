package com.cisco.nm.dcm.cs.framework.net.radius;

/**
 * An abstract class that provides that basic structural information
 * applicable to all RADIUS attributes.
 */
public abstract class RadiusAttribute {
    /** Attribute code of the User-Name attribute. */
    public static final int USER_NAME_CODE                      = 1;

    /** Attribute code of the User-Password attribute. */
    public static final int USER_PASSWORD_CODE                  = 2;

    /** Attribute code of the CHAP-Password attribute. */
    public static final int CHAP_PASSWORD_CODE                  = 3;

    /** Attribute code of the NAS-IP-Address attribute. */
    public static final int NAS_IP_ADDRESS_CODE                 = 4;

    /** Attribute code of the NAS-Port attribute. */
    public static final int NAS_PORT_CODE                       = 5;

    /** Attribute code of the Service-Type attribute. */
    public static final int SERVICE_TYPE_CODE                   = 6;

    /** Attribute code of the Framed-Protocol attribute. */
    public static final int FRAMED_PROTOCOL_CODE                = 7;

    /** Attribute code of the Framed-IP-Address attribute. */
    public static final int FRAMED_IP_ADDRESS_CODE              = 8;

    /** Attribute code of the Framed-IP-Netmask attribute. */
    public static final int FRAMED_IP_NETMASK_CODE              = 9;

    /** Attribute code of the Framed-Routing attribute. */
    public static final int FRAMED_ROUTING_CODE                 = 10;

    /** Attribute code of the Filter-Id attribute. */
    public static final int FILTER_ID_CODE                      = 11;

    /** Attribute code of the Framed-MTU attribute. */
    public static final int FRAMED_MTU_CODE                     = 12;

    /** Attribute code of the Framed-Compression attribute. */
    public static final int FRAMED_COMPRESSION_CODE             = 13;

    /** Attribute code of the Login-IP-Host attribute. */
    public static final int LOGIN_IP_HOST_CODE                  = 14;

    /** Attribute code of the Login-Service attribute. */
    public static final int LOGIN_SERVICE_CODE                  = 15;

    /** Attribute code of the Login-TCP-Port attribute. */
    public static final int LOGIN_TCP_PORT_CODE                 = 16;

    /** Attribute code of the Reply-Message attribute. */
    public static final int REPLY_MESSAGE_CODE                  = 18;

    /** Attribute code of the Callback-Number attribute. */
    public static final int CALLBACK_NUMBER_CODE                = 19;

    /** Attribute code of the Callback-Id attribute. */
    public static final int CALLBACK_ID_CODE                    = 20;

    /** Attribute code of the Framed-Route attribute. */
    public static final int FRAMED_ROUTE_CODE                   = 22;

    /** Attribute code of the Framed-IPX-Network attribute. */
    public static final int FRAMED_IPX_NETWORK_CODE             = 23;

    /** Attribute code of the State attribute. */
    public static final int STATE_CODE                          = 24;

    /** Attribute code of the Class attribute. */
    public static final int CLASS_CODE                          = 25;

    /** Attribute code of the Vendor-Specific attribute. */
    public static final int VENDOR_SPECIFIC_CODE                = 26;

    /** Attribute code of the Session-Timeout attribute. */
    public static final int SESSION_TIMEOUT_CODE                = 27;

    /** Attribute code of the Idle-Timeout attribute. */
    public static final int IDLE_TIMEOUT_CODE                   = 28;

    /** Attribute code of the Termination-Action attribute. */
    public static final int TERMINATION_ACTION_CODE             = 29;

    /** Attribute code of the Called-Station-Id attribute. */
    public static final int CALLED_STATION_ID_CODE              = 30;

    /** Attribute code of the Calling-Station-Id attribute. */
    public static final int CALLING_STATION_ID_CODE             = 31;

    /** Attribute code of the NAS-Identifier attribute. */
    public static final int NAS_IDENTIFIER_CODE                 = 32;

    /** Attribute code of the Proxy-State attribute. */
    public static final int PROXY_STATE_CODE                    = 33;

    /** Attribute code of the Login-LAT-Service attribute. */
    public static final int LOGIN_LAT_SERVICE_CODE              = 34;

    /** Attribute code of the Login-LAT-Node attribute. */
    public static final int LOGIN_LAT_NODE_CODE                 = 35;

    /** Attribute code of the Login-LAT-Group attribute. */
    public static final int LOGIN_LAT_GROUP_CODE                = 36;

    /** Attribute code of the Framed-AppleTalk-Link attribute. */
    public static final int FRAMED_APPLETALK_LINK_CODE          = 37;

    /** Attribute code of the Framed-AppleTalk-Network attribute. */
    public static final int FRAMED_APPLETALK_NETWORK_CODE       = 38;

    /** Attribute code of the Framed-AppleTalk-Zone attribute. */
    public static final int FRAMED_APPLETALK_ZONE_CODE          = 39;

    /** Attribute code of the CHAP-Challenge attribute. */
    public static final int CHAP_CHALLENGE_CODE                  = 60;

    /** Attribute code of the NAS-Port-Type attribute. */
    public static final int NAS_PORT_TYPE_CODE                   = 61;

    /** Attribute code of the Port-Limit attribute. */
    public static final int PORT_LIMIT_CODE                      = 62;

    /** Attribute code of the Login-LAT-Port attribute. */
    public static final int LOGIN_LAT_PORT_CODE                  = 63;

    /** Attribute code of this attribute. */
    private int code;

    /**
     * Getter method for the attribute code.
     *
     * @return Attribute code of this object.
     */
    public int getCode() {
        return code;
    }

    /**
     * Setter method for the attribute code.
     *
     * @param newCode Attribute code to use.
     * @throws IllegalArgumentException Thrown if an invalid code for a
     *                                  RADIUS attribute is given.  Valid
     *                                  range is 1-255.
     */
    protected void setCode(int newCode) {
        // The type octet is one unsigned byte, and zero is reserved, so the valid codes are 1 to
        // 255.
        if (newCode < 1 || newCode > 255) {
            throw new IllegalArgumentException("RADIUS attribute codes must " +
                    "be in range 1-255.");
        }

        code = newCode;
    }

    /**
     * Obtains the length of this attribute when encoded.
     * This value includes the one octet type and one octet length
     * information for the attribute.
     *
     * @return Length of this attribute when encoded.
     * @throws RadiusEncodingException Thrown if errors encoding data.
     */
    public int getLength() throws RadiusEncodingException {
        // Two octets cover the type and length header. A four-byte integer attribute therefore
        // encodes as 6.
        return 2 + getContentLength();
    }

    /**
     * Obtains a byte array containing the encoded TLV (type-length-value)
     * format of this RADIUS attribute.
     *
     * @return Byte array containing encoded attribute.
     * @throws RadiusEncodingException Thrown if errors encoding data.
     */
    public byte[] getBytes() throws RadiusEncodingException {
        byte[] result = new byte[getLength()];

        // Encode RADIUS attribute TL.
        result[0] = (byte)getCode();
        // The cast wraps silently if the content makes the total exceed 255, so subclasses must
        // keep content at 253 bytes or fewer.
        result[1] = (byte)result.length;

        // Content starts after the two header octets and fills the rest of the array, so
        // getContentLength and copyContentBytes must agree.
        copyContentBytes(result, 2, result.length - 2);

        return result;
    }

    /**
     * Extracts information from a byte array containing the encoded
     * TLV (type-length-value) format of this RADIUS attribute.  The
     * value bytes are handed to <code>parseContentBytes()</code>.
     * The characteristics and changes made to the object vary widely
     * depending on the type of object that is implementing that method.
     *
     * @param b     Array containing the bytes to parse.
     * @param off   Offset within the set region at which to start.
     * @param len   Length of the set region.
     * @throws RadiusDecodingException Thrown if errors decoding data.
     * @throws IllegalArgumentException Thrown if the provided data is invalid.
     */
    protected void parse(byte[] b, int off, int len) throws RadiusDecodingException {
        if (!RadiusUtil.validateByteArrayOffsetLength(b, off, len)) {
            throw new IllegalArgumentException("Invalid subarray offset and " +
                    "length.");
        }

        // At least two octets are needed before b[off+1] can be read for the length check.
        if (len < 2) {
            throw new RadiusDecodingException("RADIUS attributes must be at " +
                    "least 2 octets long.");
        }

        // The encoded length octet must equal the whole region given, header included. For
        // example, an IPv4 attribute must arrive as exactly 6 bytes with 6 in the second octet.
        if ((b[off+1] & 0xFF) != len) {
            throw new RadiusDecodingException("RADIUS attribute length does " +
                    "not match buffer length.");
        }

        // The mask turns the signed byte into 0..255, so setCode only rejects zero here.
        setCode(b[off] & 0xFF);

        // Extract attribute specific data.
        parseContentBytes(b, off+2, len-2);
    }

    /**
     * Extracts information from a byte array containing the encoded
     * TLV (type-length-value) format of this RADIUS attribute.
     * Equivalent to calling the three-argument parse with offset zero
     * and length of the number of elements in the byte array.
     *
     * @param b   Array containing the bytes to parse.
     * @throws RadiusDecodingException Thrown if errors decoding data.
     * @throws IllegalArgumentException Thrown if the provided data is invalid.
     * @throws NullPointerException If the byte array given is null.
     */
    protected void parse(byte[] b) throws RadiusDecodingException {
        parse(b, 0, b.length);
    }

    /**
     * Creates an attribute object of the type matching the attribute
     * code found in the supplied bytes.
     *
     * @param b     Array containing RADIUS attribute to extract.
     * @param off   Offset into the supplied array at which to start.
     * @param len   The length in bytes of the region of byte array b
     *              that is to be used.
     * @return Object of the corresponding type as the attribute type
     *         given.  If the particular object is not fully supported,
     *         an instance of RawAttribute will be returned.
     * @throws RadiusDecodingException Thrown if errors parsing data.
     * @throws IllegalArgumentException Throw if invalid offset, length,
     *                                  or byte array.
     */
    public static RadiusAttribute create(byte[] b, int off, int len) throws RadiusDecodingException {
        RadiusAttribute result;
        int attrCode;

        if (!RadiusUtil.validateByteArrayOffsetLength(b, off, len)) {
            throw new IllegalArgumentException("Invalid subarray offset and " +
                    "length. (" + b.length + ", " + off + ", " + len + ")");
        }

        // Only the type octet is read before dispatch. Length checks are left to the chosen
        // subclass constructor through parse.
        attrCode = b[off] & 0xFF;

        // Instantiate the appropriate derived class to parse the attribute.
        switch (attrCode) {
            // Code zero is rejected here, which saves constructing an attribute only to have
            // setCode throw.
            case 0x00:
                throw new RadiusDecodingException("RADIUS attribute codes must " +
                        "be in range 1-255.");
            case USER_NAME_CODE:
                result = new UserNameAttribute(b, off, len);
                break;
            case USER_PASSWORD_CODE:
                result = new UserPasswordAttribute(b, off, len);
                break;
            case CHAP_PASSWORD_CODE:
                result = new RawAttribute(b, off, len);
                break;
            case NAS_IP_ADDRESS_CODE:
                result = new NasIpAddressAttribute(b, off, len);
                break;
            case NAS_PORT_CODE:
                result = new IntegerAttribute(b, off, len);
                break;
            case SERVICE_TYPE_CODE:
                result = new IntegerAttribute(b, off, len);
                break;
            case FRAMED_PROTOCOL_CODE:
                result = new IntegerAttribute(b, off, len);
                break;
            case FRAMED_IP_ADDRESS_CODE:
                result = new AddressAttribute(b, off, len);
                break;
            case FRAMED_IP_NETMASK_CODE:
                result = new AddressAttribute(b, off, len);
                break;
            case FRAMED_ROUTING_CODE:
                result = new IntegerAttribute(b, off, len);
                break;
            case FILTER_ID_CODE:
                result = new StringAttribute(b, off, len);
                break;
            case FRAMED_MTU_CODE:
                result = new IntegerAttribute(b, off, len);
                break;
            case FRAMED_COMPRESSION_CODE:
                result = new IntegerAttribute(b, off, len);
                break;
            case LOGIN_IP_HOST_CODE:
                result = new AddressAttribute(b, off, len);
                break;
            case LOGIN_SERVICE_CODE:
                result = new IntegerAttribute(b, off, len);
                break;
            case LOGIN_TCP_PORT_CODE:
                result = new IntegerAttribute(b, off, len);
                break;
            case REPLY_MESSAGE_CODE:
                result = new StringAttribute(b, off, len);
                break;
            case CALLBACK_NUMBER_CODE:
                result = new RawAttribute(b, off, len);
                break;
            case CALLBACK_ID_CODE:
                result = new RawAttribute(b, off, len);
                break;
            case FRAMED_ROUTE_CODE:
                result = new StringAttribute(b, off, len);
                break;
            case FRAMED_IPX_NETWORK_CODE:
                result = new IntegerAttribute(b, off, len);
                break;
            case STATE_CODE:
                result = new RawAttribute(b, off, len);
                break;
            case CLASS_CODE:
                result = new RawAttribute(b, off, len);
                break;
            case VENDOR_SPECIFIC_CODE:
                result = new RawAttribute(b, off, len);
                break;
            case SESSION_TIMEOUT_CODE:
                result = new IntegerAttribute(b, off, len);
                break;
            case IDLE_TIMEOUT_CODE:
                result = new IntegerAttribute(b, off, len);
                break;
            case TERMINATION_ACTION_CODE:
                result = new IntegerAttribute(b, off, len);
                break;
            case CALLED_STATION_ID_CODE:
                result = new StringAttribute(b, off, len);
                break;
            case CALLING_STATION_ID_CODE:
                result = new StringAttribute(b, off, len);
                break;
            case NAS_IDENTIFIER_CODE:
                result = new StringAttribute(b, off, len);
                break;
            case PROXY_STATE_CODE:
                result = new RawAttribute(b, off, len);
                break;
            case LOGIN_LAT_SERVICE_CODE:
                result = new StringAttribute(b, off, len);
                break;
            case LOGIN_LAT_NODE_CODE:
                result = new StringAttribute(b, off, len);
                break;
            case LOGIN_LAT_GROUP_CODE:
                result = new RawAttribute(b, off, len);
                break;
            case FRAMED_APPLETALK_LINK_CODE:
                result = new IntegerAttribute(b, off, len);
                break;
            case FRAMED_APPLETALK_NETWORK_CODE:
                result = new IntegerAttribute(b, off, len);
                break;
            case FRAMED_APPLETALK_ZONE_CODE:
                result = new StringAttribute(b, off, len);
                break;
            case CHAP_CHALLENGE_CODE:
                result = new RawAttribute(b, off, len);
                break;
            case NAS_PORT_TYPE_CODE:
                result = new IntegerAttribute(b, off, len);
                break;
            case PORT_LIMIT_CODE:
                result = new IntegerAttribute(b, off, len);
                break;
            case LOGIN_LAT_PORT_CODE:
                result = new StringAttribute(b, off, len);
                break;
            // Unknown codes, including ones named above without a case, fall back to RawAttribute,
            // so any code from 1 to 255 decodes without error.
            default:
                result = new RawAttribute(b, off, len);
        }
        
        return result;
    }

    /**
     * Extracts the value for this attribute from the content bytes
     * appearing in the type-length-value (TLV) encoding of a RADIUS
     * attribute.  Each attribute type implements its own decoding.
     *
     * @param b     Array containing the bytes to parse.
     * @param off   Offset within the set region at which to start.
     * @param len   Length of the set region.
     * @throws RadiusDecodingException Thrown if errors parsing data.
     */
    protected abstract void parseContentBytes(byte[] b, int off, int len) throws RadiusDecodingException;

    /**
     * Obtains the size of the content contained within the
     * type-length-value encoding for this attribute.
     *
     * @return Size of content bytes when encoding this object.
     * @throws RadiusEncodingException Thrown if errors encoding data.
     */
    protected abstract int getContentLength() throws RadiusEncodingException;

    /**
     * Copies the content of this attribute to appear within TLV encoding
     * of this RADIUS attribute.  Each attribute type implements its own
     * encoding.
     *
     * @param b     Array to place encoded bytes.
     * @param off   Offset within the set region at which to start.
     * @param len   Length of the set region.
     * @throws RadiusEncodingException Thrown if errors encoding data.
     */
    protected abstract void copyContentBytes(byte[] b, int off, int len) throws RadiusEncodingException;
}
