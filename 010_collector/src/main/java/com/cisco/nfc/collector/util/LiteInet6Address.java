/*
 * Immutable IPv6 address kept as eight 16-bit groups read in buffer order, with a hash computed
 * once at construction. The second constructor derives a prefix-masked copy, which `applyMask`
 * uses. Groups are compared unsigned from left to right. Text comes out two ways: `toString` drops
 * leading zeros in each group, and `write` always emits four hex digits per group.
 */
package com.cisco.nfc.collector.util;

import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * A simple ipv6 address implementation for Collectors internal use.
 */
public class LiteInet6Address extends LiteInetAddress
{
    protected final short v0;
    protected final short v1;
    protected final short v2;
    protected final short v3;
    protected final short v4;
    protected final short v5;
    protected final short v6;
    protected final short v7;
    
    /**
     * Sum of the eight groups taken unsigned, so ::1 hashes to 1; equal addresses always get equal
     * sums.
     */
    protected final int hashcode;
    
    protected final static char delimiter = ':';
    /**
     * Lowercase hex digits indexed by nibble value, used by the private `write`.
     */
    protected final static char[] writableDigitValues_ =
    { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
    
    
    /**
     * Consumes 16 bytes from the buffer and advances its position by 16; each group follows the
     * buffer's byte order, big-endian unless it was changed.
     */
    public LiteInet6Address(ByteBuffer in)
    {
        v0 = in.getShort();
        v1 = in.getShort();
        v2 = in.getShort();
        v3 = in.getShort();
        v4 = in.getShort();
        v5 = in.getShort();
        v6 = in.getShort();
        v7 = in.getShort();
        
        // The hashcode is computed once here since the address is immutable.
        this.hashcode = abs(v0) + abs(v1) + abs(v2) + abs(v3) +
                abs(v4) + abs(v5) + abs(v6) + abs(v7);
    }

    /**
     * Keeps the first `prefixLength` bits and zeroes the rest. With 20, the first group is kept
     * whole and 4 bits remain; the second group is masked to its top 4 bits (0xF000), the count
     * drops below zero, and the later groups stay 0 and add nothing to the hash. With 0, the first
     * group's mask has no low bits left, so every group is 0.
     */
    public LiteInet6Address(LiteInet6Address that, int prefixLength)
    {
        short _v0 = 0,_v1 = 0,_v2 = 0,_v3 = 0,_v4 = 0,_v5 = 0,_v6 = 0,_v7 = 0;
        int hash = 0;
        
        // The constant switch always enters `case 0`, and each `break` acts as an early exit once
        // the prefix bits are used up.
        switch (0)
        {
            case 0:
                // The group is sign-extended to an int before the AND, but the cast back to short
                // keeps only the low 16 bits, so only the mask's low 16 bits matter.
                _v0 = (short)(prefixLength >= 16 ? that.v0 : that.v0 & (0x0000FFFF << (16 - prefixLength)));
                hash += abs(_v0); prefixLength -= 16;
                if (prefixLength <= 0) break;

                _v1 = (short)(prefixLength >= 16 ? that.v1 : that.v1 & (0x0000FFFF << (16 - prefixLength)));
                hash += abs(_v1); prefixLength -= 16;
                if (prefixLength <= 0) break;

                _v2 = (short)(prefixLength >= 16 ? that.v2 : that.v2 & (0x0000FFFF << (16 - prefixLength)));
                hash += abs(_v2); prefixLength -= 16;
                if (prefixLength <= 0) break;

                _v3 = (short)(prefixLength >= 16 ? that.v3 : that.v3 & (0x0000FFFF << (16 - prefixLength)));
                hash += abs(_v3); prefixLength -= 16;
                if (prefixLength <= 0) break;

                _v4 = (short)(prefixLength >= 16 ? that.v4 : that.v4 & (0x0000FFFF << (16 - prefixLength)));
                hash += abs(_v4); prefixLength -= 16;
                if (prefixLength <= 0) break;

                _v5 = (short)(prefixLength >= 16 ? that.v5 : that.v5 & (0x0000FFFF << (16 - prefixLength)));
                hash += abs(_v5); prefixLength -= 16;
                if (prefixLength <= 0) break;

                _v6 = (short)(prefixLength >= 16 ? that.v6 : that.v6 & (0x0000FFFF << (16 - prefixLength)));
                hash += abs(_v6); prefixLength -= 16;
                if (prefixLength <= 0) break;

                _v7 = (short)(prefixLength >= 16 ? that.v7 : that.v7 & (0x0000FFFF << (16 - prefixLength)));
                hash += abs(_v7);
        }
        // 'final' members must be definitely assigned when the constructor exits,
        // so they are assigned once here after the masking above.
        v0 = _v0; v1 = _v1; v2 = _v2; v3 = _v3;
        v4 = _v4; v5 = _v5; v6 = _v6; v7 = _v7;
        hashcode = hash;
    }
    
    
    /**
     * Despite its name, it reinterprets the group as unsigned: (short)0xFFFF gives 65535, not 1.
     */
    protected final int abs(short val)
    {
        return (int)val & 0x0000FFFF;
    }
    
    @Override
    /** {@inheritDoc} */
    public int hashCode()
    {
        return hashcode;
    }
    
    @Override
    /** {@inheritDoc} */
    public boolean equals(Object o)
    {
        if (o instanceof LiteInet6Address)
        {
            LiteInet6Address that = (LiteInet6Address)o;
            return
                    this.v0 == that.v0 && this.v1 == that.v1 && this.v2 == that.v2 && this.v3 == that.v3 &&
                    this.v4 == that.v4 && this.v5 == that.v5 && this.v6 == that.v6 && this.v7 == that.v7;
        }
        return false;
    }
    
    @Override
    /** {@inheritDoc} */
    public int compareTo(Object o)
    {
        int returnVal = 1;
        
        if (o instanceof LiteInet6Address)
        {
            LiteInet6Address that = (LiteInet6Address)o;
            // The constant switch falls through the cases in order and stops at the first group
            // that differs. The result is that unsigned difference, anywhere from -65535 to 65535.
            // For example, 0x8000 against 0x0001 in the first group gives 32767.
            switch (0)
            {
                case 0: returnVal = (abs(this.v0) - abs(that.v0)); if (returnVal != 0) break;
                case 1: returnVal = (abs(this.v1) - abs(that.v1)); if (returnVal != 0) break;
                case 2: returnVal = (abs(this.v2) - abs(that.v2)); if (returnVal != 0) break;
                case 3: returnVal = (abs(this.v3) - abs(that.v3)); if (returnVal != 0) break;
                case 4: returnVal = (abs(this.v4) - abs(that.v4)); if (returnVal != 0) break;
                case 5: returnVal = (abs(this.v5) - abs(that.v5)); if (returnVal != 0) break;
                case 6: returnVal = (abs(this.v6) - abs(that.v6)); if (returnVal != 0) break;
                case 7: returnVal = (abs(this.v7) - abs(that.v7));
            }
        }
        
        return returnVal;
    }
    
    @Override
    /** {@inheritDoc} */
    public String toString()
    {
        StringBuffer str = new StringBuffer();
        
        // Groups are written without leading zeros and without "::" compression, so 2001:0db8::1
        // comes out as 2001:db8:0:0:0:0:0:1.
        str.append(Integer.toHexString(abs(v0)));
        str.append(delimiter);
        str.append(Integer.toHexString(abs(v1)));
        str.append(delimiter);
        str.append(Integer.toHexString(abs(v2)));
        str.append(delimiter);
        str.append(Integer.toHexString(abs(v3)));
        str.append(delimiter);
        str.append(Integer.toHexString(abs(v4)));
        str.append(delimiter);
        str.append(Integer.toHexString(abs(v5)));
        str.append(delimiter);
        str.append(Integer.toHexString(abs(v6)));
        str.append(delimiter);
        str.append(Integer.toHexString(abs(v7)));
        
        return str.toString();
    }
    
    @Override
    /** {@inheritDoc} */
    public void write(BufferedWriter out) throws IOException
    {
        write(out, v0);
        out.write(delimiter);
        write(out, v1);
        out.write(delimiter);
        write(out, v2);
        out.write(delimiter);
        write(out, v3);
        out.write(delimiter);
        write(out, v4);
        out.write(delimiter);
        write(out, v5);
        out.write(delimiter);
        write(out, v6);
        out.write(delimiter);
        write(out, v7);
    }
    
    private final void write(BufferedWriter out, short val) throws IOException
    {
        // Always writes four digits, so 0x0a00 becomes "0a00", whereas `toString` gives "a00". The
        // arithmetic shift sign-extends, but the 0xF mask keeps each index in 0 to 15.
        out.write(writableDigitValues_[val >> 12 & 0x0000000F]);
        out.write(writableDigitValues_[val >>  8 & 0x0000000F]);
        out.write(writableDigitValues_[val >>  4 & 0x0000000F]);
        out.write(writableDigitValues_[val       & 0x0000000F]);
    }
    
    @Override
    /** {@inheritDoc} */
    public LiteInetAddress applyMask(int mask)
    {
        return new LiteInet6Address(this, mask);
    }
    
    @Override
    /** {@inheritDoc} */
    public byte[] getAddress()
    {
        // Returns a new 16-byte array, each group high byte first.
        return new byte[]
        {
            (byte)(v0 >>> 8), (byte)v0,
            (byte)(v1 >>> 8), (byte)v1,
            (byte)(v2 >>> 8), (byte)v2,
            (byte)(v3 >>> 8), (byte)v3,
            (byte)(v4 >>> 8), (byte)v4,
            (byte)(v5 >>> 8), (byte)v5,
            (byte)(v6 >>> 8), (byte)v6,
            (byte)(v7 >>> 8), (byte)v7
        };
    }
}
