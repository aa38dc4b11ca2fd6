package com.cisco.nfc.collector.util;

import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * A simple ipv4 address implementation for Collectors internal use.
 */
public class LiteInet4Address extends LiteInetAddress
{
    protected final int value;
    protected final static char delimiter = '.';
    /**
     * Decimal digits for 0 to 255 are precomputed once, so `write` emits each octet without
     * building a string.
     */
    protected final static char[] writableDigitValues_[]; 
    static
    {
        writableDigitValues_ = new char[256][];
        for (int i = 0; i < writableDigitValues_.length; i++)
        {
            writableDigitValues_[i] = Integer.toString(i).toCharArray();
        }
    }
    
    
    /**
     * Reads four bytes from the buffer's current position and advances it by 4, with the first
     * byte landing in the high octet.
     */
    public LiteInet4Address(ByteBuffer in)
    {
        this.value =
            ((in.get() & 0x000000ff)    << 24) |
            ((in.get() & 0x000000ff)    << 16) |
            ((in.get() & 0x000000ff)    << 8)  |
            ((in.get() & 0x000000ff)           );
    }

    public LiteInet4Address(LiteInet4Address that, int prefixLength)
    {
        // Keeps the top prefixLength bits: 24 gives mask 0xFFFFFF00. The shift is done on a long,
        // so a prefix of 0 shifts by 32 and keeps no bits.
        this.value = that.value & (int) (0xffffffffL << (32 - prefixLength));
    }
    
    
    @Override
    /** {@inheritDoc} */
    public int hashCode()
    {
        return this.value;
    }
    
    @Override
    /** {@inheritDoc} */
    public boolean equals(Object o)
    {
        if (o instanceof LiteInet4Address)
        {
            LiteInet4Address that = (LiteInet4Address)o;
            return (this.value == that.value);
        }
        return false;
    }
    
    @Override
    /** {@inheritDoc} */
    public int compareTo(Object o)
    {
        int returnVal = -1;
        
        if (o instanceof LiteInet4Address)
        {
            LiteInet4Address that = (LiteInet4Address)o;
            long temp =  (this.value & 0x00000000FFFFFFFFL) -
                    (that.value & 0x00000000FFFFFFFFL);
            if (temp > 0)
                returnVal = 1;
            else if (temp < 0)
                returnVal = -1;
            else
                returnVal = 0;
        }
        
        return returnVal;
    }
    
    @Override
    /** {@inheritDoc} */
    public String toString()
    {
        StringBuffer str = new StringBuffer();
        
        // The unsigned shift leaves only the top octet, so no mask is needed for 0 to 255.
        str.append(Integer.toString(value >>> 24));
        str.append(delimiter);
        str.append(Integer.toString(value >>> 16 & 0x000000FF));
        str.append(delimiter);
        str.append(Integer.toString(value >>>  8 & 0x000000FF));
        str.append(delimiter);
        str.append(Integer.toString(value & 0x000000FF));
        
        return str.toString();
    }
    
    @Override
    /** {@inheritDoc} */
    public void write(BufferedWriter out) throws IOException
    {
        // Each octet indexes the 256-entry table, and every index is in 0 to 255 after the shift
        // and mask.
        out.write(writableDigitValues_[value >>> 24]);
        out.write(delimiter);
        out.write(writableDigitValues_[value >>> 16 & 0x000000FF]);
        out.write(delimiter);
        out.write(writableDigitValues_[value >>> 8 & 0x000000FF]);
        out.write(delimiter);
        out.write(writableDigitValues_[value & 0x000000FF]);
    }
    
    @Override
    /** {@inheritDoc} */
    public LiteInetAddress applyMask(int mask)
    {
        return new LiteInet4Address(this, mask);
    }
    
    @Override
    /** {@inheritDoc} */
    public byte[] getAddress()
    {
        // Returns a new array each call, most significant octet first.
        return new byte[] {
            (byte)(value >>> 24),
            (byte)(value >>> 16),
            (byte)(value >>>  8),
            (byte) value };
    }
}
