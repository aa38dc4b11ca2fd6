package com.cisco.nm.util;

/** 
The OctetString class is used as a container for a string of 8 bit integers.
Historically, this was a way to represent a string of bits.  For some reason
(noted below) a few methods treat the octet string as a string of bits, rather
than bytes.  The "bits" kept along or within octets is the big endian form.
For people who don't work in networking, this means if you take the 0th octet
and represent it as a binary, the 0th bit of that octet is in the highest
order bit of the byte.  I like to call this "packed" when you hear the word
"bit" referenced in a method name.  For others, please take care when using
OctetString.  This has been around so long most programmers have given up
trying to correct these "byte" vs. "bit" references don't pay too much atention
to the method names and are more concerned with what goes in and out of the
methods.  
 */

public class OctetString {

    /**
     * Every method indexes this array directly. It is never null after any constructor here.
     */
    protected byte[] _octets;

    /** Create an OctetString of four 0's.  **/
    public OctetString() {
        _octets = new byte[4];
    }

    
    /** Create an OctetString of a specified length, with the value stored
     *  big endian in (at most) the first four octets. **/
    public OctetString(int len, int value) {
        // The value fills at most the first four octets, big endian. len 6 with 0x01020304 gives
        // 01 02 03 04 00 00. len 2 keeps only the low bytes, giving 03 04.
        _octets = new byte[len];
        for(int i = Math.min(len, 4) - 1; i >= 0; i--) {
            _octets[i] = (byte)(value & 0xff);
            value >>= 8;
        }
    }

    
    /** Create an OctetString from a byte array. **/
    public OctetString(byte[] bytes) {
        _octets = new byte[bytes.length];
        System.arraycopy(bytes, 0, _octets, 0, bytes.length);
    }


    /** Create an OctetString from bits, packing 8 bits per octet with the
     *  high order bit first.  Missing trailing bits are 0. **/
    public OctetString(boolean[] bits) {
        int nbits = bits.length;
        // Rounds up to whole octets. 10 bits give 2 octets, and the last 6 bits are 0.
        _octets = new byte[(nbits + 7) / 8];
        for(int i = 0; i < _octets.length; i++) {
            int v = 0;
            for(int bit = i*8; bit < (i+1)*8; bit++) {
                // Shifting before the test puts bit i*8 in the high order position of octet i.
                v <<= 1;
                if(bit < nbits && bits[bit]) {
                    v |= 1;
                }
            }
            _octets[i] = (byte)v;
        }
    }


    /** Create an OctetString from a String of hex bytes. **/
    public OctetString(String hexBytes) {
        // One spare slot stays 0 and becomes the low digit when the digit count is odd.
        int[] values = new int[hexBytes.length()+1];
        int len = 0;
        // Non-hex characters such as spaces or colons are skipped, so "0a:1b" gives 0a 1b.
        for(int i = 0; i < hexBytes.length(); i++) {
            int val = Character.digit(hexBytes.charAt(i), 16);
            if(val >= 0) {
                values[len++] = val;
            }
        }
        // With an odd count the last digit becomes a high nibble. "abc" gives ab c0.
        if(len % 2 != 0) {
            len++;
        }
        int n = len / 2;
        _octets = new byte[len / 2];
        for(int i = 0; i < n; i++) {
            _octets[i] = (byte)(values[i*2] * 16 + values[i*2 + 1]);
        }
    }


    /** Obvious purpose.  **/
    public boolean equals(Object other) {
        if(!(other instanceof OctetString))
            return false;
        OctetString os = (OctetString)other;

        if(length() != os.length())
            return false;
        
        for(int i = 0, n = length(); i < n; i++)
            if(_octets[i] != os._octets[i])
                return false;

        return true;
    }


    /** Obvious purpose.  **/
    public int hashCode() {
        int hash = 0;
        for(int i = 0, n = length(); i < n; i++) {
            // Rotates left 7 and adds the unsigned octet. Every octet counts, so strings that are
            // equal hash the same.
            hash = ((hash << 7) | (hash >>> 25)) + (_octets[i] & 0xff);
        }
        return hash;
    }


    /**
     * The copy gets its own array because the byte[] constructor copies.
     */
    public Object clone() {
        return new OctetString(asBytes());
    }


    public String toString() {
        return toHexString();
    }


    /** Generate hex string.  **/
    public String toHexString() {
        int len = length();
        if(len == 0) {
            return "";
        } else {
            // Two lower-case digits per octet, with the leading zero kept. 0x0a gives "0a".
            StringBuffer buf = new StringBuffer(len * 2);
            for(int i = 0; i < len; i ++) {
                int v = _octets[i] & 0xff;
                char high = Character.forDigit((v / 16) & 0xf, 16);
                char low = Character.forDigit(v % 16, 16);
                buf.append(high);
                buf.append(low);
            }
            return buf.toString();
        }
    }


    /** 
       Unpacks the octets into bits.  Octet 0 comes first, and within each
       octet the high order bit comes first, independent of the byte order
       of the machine.
    **/
    public boolean[] asBits()
    {
        int len = length();
        boolean[] bits = new boolean[len*8];
        for(int i = 0; i < len; i++) {
            // get the octet value as a non-negative int not byte
            int bitsOfOctet = _octets[i] & 0xff;
	    
            for(int bit = 0; bit < 8; bit++) {
                // Take the high order bit first.
                // We will set each bit in order from left to right on every machine.
                bits[i*8 + bit] = ((bitsOfOctet & 0x80) != 0);
                bitsOfOctet <<= 1;
            }
        }
	
        return bits;
    }
    
    
    /** Takes the OctetString, assumes it is the packed form of one 32-bit integer
     *  in big endian order, and unpacks it, returning that integer value.
     * 
     * Ex: OctetString packed as hex bytes 00 00 00 01 should be 
     * unpacked as int = 1.
     * 
     * @return               the integer value.
     * @exception IllegalAccessException if the OctetString is not
     * 	the right length to be packing one integer
     */
    public int asBigEndianInt() throws IllegalAccessException
    {
        // Exactly four octets are required. 00 00 01 00 gives 256, and 80 00 00 00 gives a
        // negative int.
        if(_octets.length != 4) { throw new IllegalAccessException(); }
        int value = 0;
        for(int i = 0; i < 4; i++) {
            int bitsOfOctet = _octets[i] & 0xff;
            value = (value << 8) | bitsOfOctet; 
        }
        return value;
    }    
    	

    /** Returns the number of octets. **/
    public int length() {
        return _octets.length;
    }

    
    /** Returns the octets as a bytes. **/
    public byte[] asBytes() {
        // This is the backing array itself, not a copy. Writing to it changes this OctetString.
        return _octets;
    }


    /** Sets a bit to 0 starting with the high order bit (0) and ending with the
     *  lowest bit of _octets.length.  **/
    public void resetBit(int k) {
        // Bit k is in octet k/8, counted from the high order bit. k = 9 means octet 1, mask 0x40.
        // A k past length()*8 fails on the array index.
        _octets[k/8] &= ~(1 << (7 - k%8));
    }
    

    /** Sets the a bit to 1 starting with the high order bit (0) and ending with the
     *  lowest bit of _octets.length.  **/
    public void setBit(int k) {
        _octets[k/8] |= 1 << (7 - k%8);
    }

    
    /** Returns true if the bit is set.  **/
    public boolean bitIsSet(int k) {
        return ((_octets[k/8] & (1 << (7 - k%8))) != 0);
    }

    
    /** Compares some front-most bits w/ another.  **/
    public int compareFront(OctetString other, int nbits)
    {
        int i, k;
        // Like compareTo, the sign matters; the value is the difference of the first unequal
        // parts. nbits 12 compares octet 0 whole, then the top 4 bits of octet 1. nbits 0 returns
        // 0.
        int reined = nbits%8;
        int len = nbits/8;
        int nbytes = len;
        int retval = 0;
        
        if(reined > 0)
            nbytes++;
        
        // Both strings must hold all the bytes the bits touch, or the call throws.
        if (nbytes <= length() && nbytes <= other.length()) 
        {
            for (k = 0; k < len && retval == 0 ; k++)
                retval = (_octets[k]&0xff) - (other._octets[k]&0xff);
            if (retval == 0)
                if (reined > 0)
                    retval = ((_octets[k]&0xff)>>>(8-reined)) - 
                        ((other._octets[k]&0xff)>>>(8-reined));
            return retval;
        } 
        else
        {
            throw new IllegalArgumentException("OctetString.compareFront, too "+
                "many bits = " + nbits);
        }
        
    }

    /**  
    This function returns an OctetString having a length (in octets) that is the smallest
    possible number of octets that can hold "inputBitLength" bits.
    */
    public OctetString createWithBitLength(int  inputBitLength) 
    {
        // round it up to the nearest integer
        int octetLength = (int)Math.ceil((float)inputBitLength/8.0);

        // Put all 0 bits in it.
        return new OctetString(octetLength, 0);
    }

    /** Returns an OctetString from a String of two-digit hex bytes.

        Does exactly 
        the same as the OctetString constructor that takes the 
        String; the name is more descriptive.
    */
    
    public static OctetString fromHex(String hexBytes) 
    {
        // Does the 2-digit-character to byte conversion
        return new OctetString(hexBytes);

    }

    /** 
        Take advantage of the buffers already allocated to split an OctetString into the specified
        number of equal parts.
    */
    public OctetString[]  split(int numParts) 
    {
        if(numParts > 0 && _octets != null) // check the length of OctetString to which this method
                                          // is applied to see if the divisions will be equal,  _octets must
                                          // not be null inorder to call length() 
        {
            if(length() % numParts != 0 ) {
                throw new IllegalArgumentException("OctetString.split illegal arguments ");
            }
                        
        }
        
        // length() must divide evenly by numParts. 8 octets in 2 parts give two 4-octet strings.
        OctetString[] oArray = new OctetString[numParts];
        byte[] tempOctet = new byte[length()/numParts];
                         
        for(int i = 0; i < numParts; i++) {
            // tempOctet is reused for each part. Each OctetString keeps its own copy because its
            // constructor copies.
            System.arraycopy(asBytes(), i*tempOctet.length, tempOctet, 0, tempOctet.length);
            oArray[i] = new OctetString(tempOctet);
        }
        
        return oArray;
    }


    /**
       Return a resized OctetString by:
       padding on right with zeroes if length is less than what we want,
       otherwise returning an unchanged copy
    */

    public OctetString
    resizeWithBitLength(int nbits) throws IllegalArgumentException 
    {
        // nbits must be a multiple of 8.
        if( (nbits % 8) != 0 )
            throw new IllegalArgumentException("OctetString.resizeWithBitLength "
                                               + "illegal arguments, length specified must be divisible by 8 ");

        // A string already at least nbits long is copied as is, never truncated.
        if ( asBits().length >= nbits )
            return (OctetString)clone();

        // Grows on the right. 2 octets with nbits 32 give 4 octets, the last two 0.
        boolean[] bit = new boolean[nbits];

        boolean[] tempBits = asBits();
        for(int i = 0; i < tempBits.length; i++) {
            bit[i] = tempBits[i];
        }

        for(int j = tempBits.length; j < nbits; j++) {
            bit[j] = false;
        }
        return new OctetString(bit);
    }

   public static OctetString join(OctetString[] octArray, int bitLength) {

        // the array must not be null or empty and
        // bitLength must be divisble by 8
        if (octArray == null || octArray.length == 0 || (bitLength % 8) != 0) {
            throw new IllegalArgumentException(
            	"OctetString.join:  input Array is null or length specified is not divisibe by 8");
        }

        // Each element becomes hex text and the joined text is parsed back. [ab, null] with
        // bitLength 16 gives ab 00 00 00.
        StringBuffer bbArray = new StringBuffer(1024);
        for (int i = 0; i < octArray.length; i++) {
            OctetString octs = null;

            // Null or empty elements become bitLength/8 zero octets.
            if (octArray[i] == null || octArray[i].length() == 0) {
                octs = new OctetString(bitLength / 8, 0); // put zeros in it;
            } else {
                if ((octArray[i].asBits().length) < bitLength) {
                    octs = octArray[i];
                    octs = octs.resizeWithBitLength(bitLength); // grow the
                                                                // length by
                                                                // padding with
                                                                // 0's on right
                                                                // side
                } else {
                    // Elements longer than bitLength keep their full length, so the parts may
                    // differ in size.
                    octs = octArray[i]; // the length is already what we want
                }
            }

            // get ready for a bit array of OctetStrings
            String hexString = octs.toString();
            bbArray.append(hexString);
        }

        OctetString newOctets = null;
        if (bbArray != null) {
            newOctets = new OctetString(bbArray.toString());
        }

        return newOctets;
    }

}
