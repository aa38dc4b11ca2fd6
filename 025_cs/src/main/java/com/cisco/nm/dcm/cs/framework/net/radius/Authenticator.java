package com.cisco.nm.dcm.cs.framework.net.radius;

import java.security.SecureRandom;
import java.util.Random;

/**
 * Represents a 16 octet Authenticator used in a RADIUS packet.
 */
public final class Authenticator implements Cloneable {
    /** Length of authenticator in octets. */
    public static final int AUTHENTICATOR_LENGTH = 16;

    /** Flag indicating if a faster but easier to guess random generator
        should be used instead of a slower but conservative approach.
        Conservative is the default approach (secure random) unless it is
        set otherwise since it is harder to discover.  */
    private static volatile boolean fastRandom = false;

    /** Object used to generate Authenticators. */
    private static volatile Random random;

    /** Byte array storing the Authenticator value. */
    private byte[] authenticator = new byte[AUTHENTICATOR_LENGTH];

    /**
     * Constructor that creates an Authenticator value from
     * an array of bytes.
     *
     * @param b     Indicates the bytes from which to create
     *              this authenticator.
     * @param off   Start of a subset of b that is to be used.
     * @param len   The length of b to be used.  Must be
     *              equal to AUTHENTICATOR_LENGTH.
     * @throws NullPointerException Array b is null.
     * @throws IllegalArgumentException Invalid offset, length, or
     *                                  byte array supplied.
     */
    public Authenticator(byte[] b, int off, int len) {
        if (!RadiusUtil.validateByteArrayOffsetLength(b, off, len)) {
            throw new IllegalArgumentException("Invalid subarray offset and " +
                    "length. (" + b.length + ", " + off + ", " + len + ")");
        }

        if (len != AUTHENTICATOR_LENGTH) {
            throw new IllegalArgumentException("Authenticator length must be 16 octets.");
        }

        System.arraycopy(b, off, authenticator, 0, AUTHENTICATOR_LENGTH);
    }

    /**
     * Constructor that creates an Authenticator value from
     * an array of bytes.  Equivalent to calling the three-argument
     * constructor with offset zero and length of the number
     * of elements in the byte array.
     *
     * @param b   Indicates the bytes from which to create
     *            this authenticator.
     * @throws NullPointerException If array b is null.
     * @throws IllegalArgumentException If array b is not of valid length.
     */
    public Authenticator(byte[] b) {
        this(b, 0, b.length);
    }

    /**
     * Constructor that creates a copy of a supplied
     * Authenticator object.
     *
     * @param init The authenticator object to copy.
     * @throws NullPointerException If supplied object is null.
     */
    public Authenticator(Authenticator init) {
        // The array is shared, not copied. The two objects stay equal through the reference check
        // in equals, and neither can change the bytes because no setter exists.
        authenticator = init.authenticator;
    }

    /**
     * Default constructor for use by internal methods.  Expected
     * the authenticator array to be manually set.
     */
    private Authenticator() {
    }

    /**
     * Generates a random Authenticator value.
     *
     * @return Randomly generated Authenticator.
     */
    public static Authenticator createRandomAuthenticator() {
        // This is double-checked lazy creation. The field is volatile, so the outer check safely
        // saves the lock in the common case, and the inner check stops two threads from both
        // creating a generator.
        if (random == null) {
            synchronized (Authenticator.class) {
                if (random == null) {
                    createRandomObject();
                }
            }
        }

        Authenticator result = new Authenticator();

        // The array was allocated at field initialisation in the private constructor, so nextBytes
        // fills exactly 16 octets.
        random.nextBytes(result.authenticator);

        return result;
    }

    /**
     * Sets whether a faster but easier to guess random generator
     * should be used instead of a slower but conservative approach.
     * Conservative is the default approach (secure random).  For better
     * performance at the cost of security, set to true.
     *
     * @param fast Whether to use a faster, easier to guess random generator
     *             or a slower but secure one.
     */
    public static void setFastRandom(boolean fast) {
        fastRandom = fast;

        // The generator is replaced only if one already exists. Otherwise the new setting takes
        // effect at the first lazy creation.
        if (random != null) {
            synchronized(Authenticator.class) {
                createRandomObject();
            }
        }
    }

    /**
     * Create a new random object depending on faster vs. secure
     * setting.  The default is secure if not changed.
     */
    private static void createRandomObject() {
        if (fastRandom) {
            random = new Random();
        } else {
            random = new SecureRandom();
        }
    }

    /**
     * Return this Authenticator.
     *
     * @return An array of bytes containing the authenticator value.
     */
    public byte[] getBytes() {
        byte[] dup = new byte[authenticator.length];

        System.arraycopy(authenticator, 0, dup, 0, authenticator.length);

        return dup;
    }

    /**
     * Compares this object to the specified object.  A 16 octet long
     * byte array is used to represent the authenticator.  This method
     * returns true if the objects are the same object or if the object
     * passed is also an Authenticator with an identical authenticator
     * value.  It returns false otherwise.
     *
     * @param obj   Object to compare this one to.
     * @return true if the objects are equal, false otherwise.
     */
    public boolean equals(Object obj) {
        if (obj instanceof Authenticator) {
            Authenticator a = (Authenticator)obj;

            // Identical arrays can occur after the copy constructor, which shares the array.
            if (this == a || authenticator == a.authenticator) {
                return true;
            } else {
                // Both arrays always hold 16 octets, so indexing a.authenticator cannot run past
                // its end.
                for (int i = 0; i < authenticator.length; i++) {
                    if (authenticator[i] != a.authenticator[i]) {
                        return false;
                    }
                }

                return true;
            }
        }

        return false;
    }

    /**
     * Returns a hash code value for this Authenticator.
     *
     * @return Hash value for this Authenticator.
     */
    public int hashCode() {
        // Octets are folded four apart into four bytes of the hash. Bytes are sign-extended before
        // the xor, so a negative result spreads into the high bits before the shifts are ORed
        // together.
        int hash1 = authenticator[0] ^ authenticator[4] ^
                authenticator[8]  ^ authenticator[12];
        int hash2 = authenticator[1] ^ authenticator[5] ^
                authenticator[9]  ^ authenticator[13];
        int hash3 = authenticator[2] ^ authenticator[6] ^
                authenticator[10] ^ authenticator[14];
        int hash4 = authenticator[3] ^ authenticator[7] ^
                authenticator[11] ^ authenticator[15];

        int result = (hash1 << 24) | (hash2 << 16) |
                (hash3 << 8)  | hash4;

        return result;
    }

    /**
     * Returns a string representation of the object.  The <code>Authenticator</code>
     * is written in hexadecimal.
     *
     * @return A string representation of the <code>Authenticator</code>.
     */
    public String toString() {
        StringBuffer buffer = new StringBuffer();

        for (int i = 0; i < authenticator.length; i++) {
            int value = authenticator[i] & 0xFF;

            // A leading zero is added so every octet prints as two hex digits, for example 5
            // becomes "05". The result is always 32 characters long.
            if (value < 0x10) {
                buffer.append('0');
            }

            buffer.append(Integer.toHexString(value));
        }

        return buffer.toString();
    }

    /**
     * Returns a copy of this object with the same authenticator value.
     *
     * @return Copy of this object.
     */
    public Object clone() {
        try {
            // This is a shallow clone, so the copy shares the byte array, which is the same as
            // with the copy constructor.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }
}
