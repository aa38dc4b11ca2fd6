package com.cisco.nm.dcm.cs.framework.net.radius;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Enumeration;
import java.util.Vector;

/**
 * A class representing a RADIUS packet. A RADIUS packet is encoded as follows:
 * Code ( 1 octet ), Identifier ( 1 octet ), Length ( 2 octets ), Authenticator (
 * 16 octets ), Attributes ( n octets )
 * 
 */
public class RadiusPacket
{
    /**
	 * Default constructor.
	 */
    public RadiusPacket() {}

    /**
	 * This constructor decodes the RADIUS packet from a byte array.
	 * 
	 * @param b
	 *            the encoded RADIUS packet.
	 * @throws RadiusDecodingException
	 *             if the packet has invalid data.
	 */
    public RadiusPacket(final byte[] b) throws RadiusDecodingException {
        // Delegates with the whole array, so a null array fails here with a NullPointerException
        // before any RADIUS validation runs.
        this(b,0,b.length);
    }

    /**
	 * This constructor decodes the RADIUS packet from a byte array.
	 * 
	 * @param b
	 *            the encoded RADIUS packet.
	 * @param off
	 *            the offset of the packet in the array.
	 * @param len
	 *            the length of the packet.
	 * @throws RadiusDecodingException
	 *             if the packet has invalid data.
	 */
    public RadiusPacket(final byte[] b, final int off, final int len)
        throws RadiusDecodingException {
        // Parsing appends to the attribute vector, so each decoding constructor starts from the
        // empty vector set by the field initializer.
        parse(b,off,len);
    }

    /**
	 * This constructor decodes the RADIUS packet from a byte array, and
	 * simultaneously authenticates the packet based on the request
	 * authenticator and the shared secret.
	 * 
	 * @param b
	 *            the encoded RADIUS packet.
	 * @param secret
	 *            the shared secret.
	 * @param requestAuth
	 *            the authenticator from the Access-Request packet.
	 * @throws RadiusDecodingException
	 *             if the packet has invalid data, or failed authentication.
	 */
    public RadiusPacket(
        final byte[] b,
        final String secret,
        final Authenticator requestAuth) throws RadiusDecodingException {
        // Same as the offset form with off 0 and len b.length; a null array fails here before
        // authentication.
        this(b,0,b.length,secret,requestAuth);
    }

    /**
	 * This constructor decodes the RADIUS packet from a byte array, and
	 * simultaneously authenticates the packet based on the request
	 * authenticator and the shared secret.
	 * 
	 * @param b
	 *            the encoded RADIUS packet.
	 * @param off
	 *            the offset of the packet in the array.
	 * @param len
	 *            the length of the packet.
	 * @param secret
	 *            the shared secret.
	 * @param requestAuth
	 *            the authenticator from the Access-Request packet.
	 * @throws RadiusDecodingException
	 *             if the packet has invalid data, or failed authentication.
	 */
    public RadiusPacket(
        final byte[] b,
        final int off,
        final int len,
        final String secret,
        final Authenticator requestAuth) throws RadiusDecodingException {
        // Authentication runs before parsing, so fields are only filled in for a packet whose
        // response authenticator matches.
        authenticateAndParse(b,off,len,secret,requestAuth);
    }

    /**
	 * This 1-octet binary field indicates the type of RADIUS packet.
	 * 
	 * @param newCode
	 *            the new packet code.
	 * @throws IllegalArgumentException
	 *             if newCode is outside the range 1-255.
	 */
    public void setCode(final int newCode) {
        // Zero is rejected because RADIUS codes start at 1; the value must fit the single code
        // octet written by getBytes.
        if ((newCode >= 1) && (newCode <= 255))
            code = newCode; else
            throw new IllegalArgumentException("RADIUS packet code must be in range 1-255.");
    }

    /**
	 * Gets the RADIUS packet code.
	 * 
	 * @return this packet's code.
	 */
    public int getCode() {
        return code;
    }

    /**
	 * This 1-octet binary field aids in matching RADIUS requests and replies.
	 * 
	 * @param newIdent
	 *            the new packet identifier.
	 * @throws IllegalArgumentException
	 *             if newIdent is outside the range 0-255.
	 */
    public void setIdentifier(final int newIdent) {
        // The identifier is one octet, so 0 is allowed here, unlike the code.
        if ((newIdent >= 0) && (newIdent <= 255))
            identifier = newIdent; else
            throw new IllegalArgumentException("RADIUS packet identifier must be in range 0-255.");
    }

    /**
	 * Gets the RADIUS packet identifier.
	 * 
	 * @return this packet's identifier.
	 */
    public int getIdentifier() {
        return identifier;
    }

    /**
	 * This field is 16 octets. It is used to authenticate the reply from the
	 * RADIUS server, and is used in the password hiding algorithm. It is also
	 * used to authenticate RADIUS accounting requests and replies.
	 * 
	 * @param newAuthenticator
	 *            the new packet authenticator.
	 */
    public void setAuthenticator(final Authenticator newAuthenticator) {
        // No null check here, but getBytes dereferences the authenticator, so encoding a packet
        // that never had one set throws a NullPointerException.
        authenticator = newAuthenticator;
    }

    /**
	 * Gets the RADIUS packet authenticator.
	 * 
	 * @return this packet's authenticator.
	 */
    public Authenticator getAuthenticator() {
        return authenticator;
    }

    /**
	 * Attributes are used to carry additional data for this packet type. A
	 * packet may contain zero, one, or many attributes.
	 * 
	 * @param attr
	 *            the attribute to add.
	 */
    public void addAttribute(final RadiusAttribute attr) {
        // Duplicates and null are accepted; a null entry fails later in getBytes or findAttribute
        // when its methods are called.
        attributes.add(attr);
    }

    /**
	 * This method finds an attribute of a certain type. It is assumed that
	 * attributes are unique for those types, so this method will not return any
	 * other attribute than the one matching the type code. To find attributes
	 * where there may be more than one instance, use the method
	 * findMultipleAttributes().
	 * 
	 * @param attrCode
	 *            the type code of the desired attribute.
	 * @return the found attribute, or null if not found.
	 */
    public RadiusAttribute findAttribute(final int attrCode) {
        // Returns the first match in insertion order, so later attributes with the same code are
        // ignored.
        for (int i = 0; i < attributes.size(); i++) {
            RadiusAttribute attr = (RadiusAttribute)attributes.elementAt(i);
            if (attr.getCode() == attrCode) return attr;
        }

        return null;
    }

    /**
	 * Attributes are used to carry additional data for this packet type. A
	 * packet may contain zero, one, or many attributes. Attributes can be of
	 * the same type, so this method can be used if multiple attributes of the
	 * same type are possible in this packet.
	 * 
	 * @param attrCode
	 *            the type code of the desired attribute.
	 * @return the vector of found attributes, or an empty vector if none were found.
	 */
    public Vector findMultipleAttributes(final int attrCode) {
        Vector result = new Vector();
        for (int i = 0; i < attributes.size(); i++) {
            RadiusAttribute attr = (RadiusAttribute)attributes.elementAt(i);
            if (attr.getCode() == attrCode) result.add(attr);
        }

        return result;
    }

    /**
	 * Gets the number of attributes in this packet.
	 * 
	 * @return the number of attributes in the attributes vector of this packet.
	 */
    public int getAttributeCount() {
        return attributes.size();
    }

    /**
	 * Gets the attributes.
	 * 
	 * @return the attributes in an enumeration.
	 */
    public Enumeration attributes() {
        // The enumeration reads the live vector, so adding attributes while it is in use changes
        // what it yields.
        return attributes.elements();
    }

    /**
	 * Gets this RADIUS packet as a byte array.
	 * 
	 * @return the packet bytes.
	 * @throws RadiusEncodingException
	 *             if the packet does not encode properly.
	 */
    public byte[] getBytes() throws RadiusEncodingException {
        // Starts at the 20-octet header; for example, attributes of length 8 and 6 give a total of
        // 34.
        int length = ATTRIBUTES_OFFSET;

        // Determine the packet length from the attributes.
        for (int i = 0; i < attributes.size(); i++) {
            RadiusAttribute attr = (RadiusAttribute)attributes.elementAt(i);
            length += attr.getLength();
        }

        // Checked before allocation so an oversize packet never reaches the wire; the limit is
        // 4096 octets.
        if (length > MAXIMUM_PACKET_SIZE)
            throw new RadiusEncodingException("RADIUS packet size must be "
							+ MAXIMUM_PACKET_SIZE
							+ " octets or less.");

        // Create the packet.
        byte[] packet = new byte[length];

        packet[CODE_OFFSET] = (byte)code;
        packet[IDENTIFIER_OFFSET] = (byte)identifier;
        // The length is big-endian across two octets; for example, 300 encodes as 0x01 then 0x2C.
        packet[LENGTH_OFFSET] = (byte)((length >> 8) & 0xff);
        packet[LENGTH_OFFSET + 1] = (byte)(length & 0xff);

        byte[] authBytes = authenticator.getBytes();
        // Copies exactly 16 octets, so the authenticator bytes must be at least 16 long or
        // arraycopy throws.
        System.arraycopy(authBytes,0,packet,AUTHENTICATOR_OFFSET,16);

        int offset = ATTRIBUTES_OFFSET;

        // Put the attributes into the packet.
        for (int i = 0; i < attributes.size(); i++) {
            // Offset cannot pass length when getLength matches the bytes actually written, since
            // length was summed from the same attributes.
            if (offset > length)
                throw new RadiusEncodingException("Packet length too short to encode all attributes.");

            RadiusAttribute attr = (RadiusAttribute)attributes.elementAt(i);

            int attrLength = attr.getLength();
            byte[] attrBytes = attr.getBytes();
            // Copies getLength octets, so getBytes of each attribute must return at least that
            // many.
            System.arraycopy(attrBytes,0,packet,offset,attrLength);
            offset += attrLength;
        }

        return packet;
    }
	
    /**
	 * This method encodes a RADIUS packet into a byte array, and simultaneously
	 * places an authenticator in the packet.
	 * 
	 * @param secret
	 *            the shared secret.
	 * @return the packet bytes.
	 * @throws RadiusEncodingException
	 *             if the packet does not encode properly.
	 */
    public byte[] getBytes(String secret) throws RadiusEncodingException {
        try {
            // The header already holds the stored authenticator; its 16 octets are hashed along
            // with the packet and secret and then overwritten.
            byte[] packet = getBytes();

            // ISO-8859-1 maps each char to one byte, so the secret's byte count equals its
            // character count.
            byte[] secretBytes = secret.getBytes("ISO-8859-1");

            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(packet);
            md.update(secretBytes);
            byte[] authBytes = md.digest();

            // The digest is written over the authenticator field after hashing, so the caller
            // receives the packet with the computed value in place.
            System.arraycopy(authBytes,0,packet,AUTHENTICATOR_OFFSET,16);

            return packet;
        } catch (UnsupportedEncodingException ue) {
            throw new RadiusEncodingException("Could not convert Secret to ISO-8859-1.");
        } catch (NoSuchAlgorithmException nae) {
            throw new RadiusEncodingException("Could not find MD5 algorithm.");
        }
    }

    // The location in the packet where the code begins.
    public static final int CODE_OFFSET = 0;
    // The location in the packet where the identifier begins.
    public static final int IDENTIFIER_OFFSET = 1;
    // The location in the packet where the length begins.
    public static final int LENGTH_OFFSET = 2;
    // The location in the packet where the authenticator begins.
    public static final int AUTHENTICATOR_OFFSET = 4;
    // The location in the packet where the attributes begin.
    public static final int ATTRIBUTES_OFFSET = 20;

    // The length of the code, identifier, length and authenticator fields.
    public static final int HEADER_LENGTH = 20;
    // The minimum length of a RADIUS packet.
    public static final int MINIMUM_PACKET_SIZE = 20;
    // The maximum length of a RADIUS packet.
    public static final int MAXIMUM_PACKET_SIZE = 4096;

	/**
	 * Codes 6 to 10 and 14 to 254 have no constant here but still pass setCode.
	 */
	public static final int ACCESS_REQUEST_CODE = 1;
    public static final int ACCESS_ACCEPT_CODE = 2;
    public static final int ACCESS_REJECT_CODE = 3;
    public static final int ACCOUNTING_REQUEST_CODE = 4;
    public static final int ACCOUNTING_RESPONSE_CODE = 5;
    public static final int ACCESS_CHALLENGE_CODE = 11;
    public static final int STATUS_SERVER_CODE = 12;
    public static final int STATUS_CLIENT_CODE = 13;
    public static final int RESERVED_CODE = 255;

    // The packet code, identifier, authenticator and attributes.
    private int code;
    private int identifier;
    private Authenticator authenticator;
    /**
     * Holds RadiusAttribute objects in wire order; encoding writes them in this same order.
     */
    private Vector attributes = new Vector();
	
    /**
	 * This method decodes a RADIUS packet from a byte array.
	 * 
	 * @param b
	 *            the encoded RADIUS packet.
	 * @param off
	 *            the offset of the packet in the array.
	 * @param len
	 *            the length of the packet.
	 * @throws RadiusDecodingException
	 *             if the packet has invalid data.
	 */
    protected void parse(final byte[] b, final int off, final int len)
            throws RadiusDecodingException {
        // Offset and length are checked against the array before any byte is read, so a bad range
        // throws IllegalArgumentException, not a decoding error.
        if (!RadiusUtil.validateByteArrayOffsetLength(b,off,len))
            throw new IllegalArgumentException("Invalid subarray offset and length.");

        // This check comes before reading the length field so that at least the full 20-octet
        // header exists.
        if ((len < MINIMUM_PACKET_SIZE) || (len > MAXIMUM_PACKET_SIZE))
            throw new RadiusDecodingException("RADIUS packets must have length "
							+ MINIMUM_PACKET_SIZE
							+ "-"
							+ MAXIMUM_PACKET_SIZE
							+ " octets.");

        // Masking with 255 keeps sign extension out; octets 0x01 and 0x2C give 300.
        int length = ((b[off + LENGTH_OFFSET] & 255) << 8) | (b[off + (1 + LENGTH_OFFSET)] & 255);

        // The header length must match the supplied length exactly, so trailing bytes after the
        // packet are rejected, not ignored.
        if (length != len)
            throw new RadiusDecodingException("Packet length in RADIUS header did not equal byte array length.");

        code = (b[off + CODE_OFFSET] & 255);
        identifier = (b[off + IDENTIFIER_OFFSET] & 255);
        authenticator = new Authenticator(b,off + AUTHENTICATOR_OFFSET,16);
        // A packet of exactly 20 octets passes zero here and yields no attributes.
        parseAttributes(b,off + ATTRIBUTES_OFFSET,len - ATTRIBUTES_OFFSET);
    }

    /**
	 * Decodes the attributes from a byte array.
	 * 
	 * @param b
	 *            the byte array containing attributes.
	 * @param off
	 *            the index into the byte array where the attributes begin.
	 * @param len
	 *            the length of the attributes.
	 * @throws RadiusDecodingException
	 *             if the data is not a valid set of attributes.
	 */
    protected void parseAttributes(final byte[] b, final int off, final int len)
        throws RadiusDecodingException {
        int offset = 0;

        while (offset < len) {
            // A single leftover octet cannot hold both type and length, so it is rejected.
            if (len - offset < 2)
                throw new RadiusDecodingException("Attributes must be at least two octets in length.");

            // The length octet counts the type and length octets too, so the smallest valid value
            // is 2.
            int attrLength = b[off + (offset + 1)] & 255;

            // Without the lower bound a length of 0 would loop forever; the upper bound keeps an
            // attribute inside the packet.
            if ((attrLength < 2) || (attrLength > len - offset))
                throw new RadiusDecodingException("Invalid attribute length.");

            // The attribute is decoded from the array range as given, so the resulting subclass
            // depends on RadiusAttribute.create.
            RadiusAttribute attr = RadiusAttribute.create(b,off + offset,attrLength);

            attributes.add(attr);
            // Advancing by the declared length means the loop ends exactly at len or throws on a
            // partial attribute.
            offset += attrLength;
        }
    }

    /**
	 * This method decodes a RADIUS packet from a byte array, and simultaneously
	 * authenticates the packet based on the request authenticator and the shared secret.
	 * 
	 * @param b
	 *            the encoded RADIUS packet.
	 * @param off
	 *            the offset of the packet in the array.
	 * @param len
	 *            the length of the packet.
	 * @param secret
	 *            the shared secret.
	 * @param requestAuth
	 *            the authenticator from the Access-Request packet.
	 * @throws RadiusDecodingException
	 *             if the packet has invalid data, or failed authentication.
	 */
    protected void authenticateAndParse(
        final byte[] b,
        final int off,
        final int len,
        final String secret,
        final Authenticator requestAuth) throws RadiusDecodingException {
        // Checked before authenticate reads the header and attribute ranges.
        if (!RadiusUtil.validateByteArrayOffsetLength(b,off,len))
            throw new IllegalArgumentException("Invalid subarray offset and length.");

        // Authenticate reads len minus 20 attribute octets, so a len under 20 is rejected first
        // as a decoding error.
        if (len < MINIMUM_PACKET_SIZE)
            throw new RadiusDecodingException("RADIUS packets must have length of at least "
							+ MINIMUM_PACKET_SIZE
							+ " octets.");

        if (!authenticate(b,off,len,secret,requestAuth))
            throw new RadiusDecodingException("Failed RADIUS response packet authentication.");

        parse(b,off,len);
    }

    /**
	 * This method checks the response authenticator of an encoded RADIUS packet
	 * against the request authenticator and the shared secret.
	 * 
	 * @param b
	 *            the encoded RADIUS packet.
	 * @param off
	 *            the offset of the packet in the array.
	 * @param len
	 *            the length of the packet.
	 * @param secret
	 *            the shared secret.
	 * @param requestAuth
	 *            the authenticator from the Access-Request packet.
	 * @return true if the packet authenticates, false if not.
	 * @throws RadiusDecodingException
	 *             if the secret cannot be encoded or MD5 is not available.
	 */
    protected boolean authenticate(
        final byte[] b,
        final int off,
        final int len,
        final String secret,
        final Authenticator requestAuth) throws RadiusDecodingException {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] secretBytes = secret.getBytes("ISO-8859-1");
            byte[] requestAuthBytes = requestAuth.getBytes();

            // The hash covers code, identifier and length, then the request authenticator in place
            // of the received one, then the attributes, then the secret.
            md.update(b,off,AUTHENTICATOR_OFFSET);
            md.update(requestAuthBytes);
            md.update(b,off + ATTRIBUTES_OFFSET,len - ATTRIBUTES_OFFSET);
            md.update(secretBytes);

            Authenticator trialResponseAuth = new Authenticator(md.digest());
            Authenticator responseAuth = new Authenticator(b,off + AUTHENTICATOR_OFFSET,16);

            // The response authenticator field is excluded from the hash and compared against the
            // computed digest.
            if (!responseAuth.equals(trialResponseAuth)) return false;
            return true;
        } catch (UnsupportedEncodingException ue) {
            throw new RadiusDecodingException("Could not convert Secret to ISO-8859-1.");
        } catch (NoSuchAlgorithmException nae) {
            throw new RadiusDecodingException("Could not find MD5 algorithm.");
        }
    }
}
