/*
 * Wraps a byte array as an immutable hex string, such as {0x0A, 0xFF} giving "0x0aff", and
 * compares, orders and hashes by that string.
 */
package com.cisco.nfc.collector.util;

/**
 * A simple, useful class to convert bytes to a string representation in hex format
 */
public class HexString implements Comparable
{
    private final String hexStr_;
    
    
    public HexString(byte[] bytes)
    {
        StringBuffer buff = new StringBuffer(2 * bytes.length + 2);
        
        // An empty array gives "" with no "0x" prefix.
        if (bytes.length > 0)
        {
            buff.append("0x");
            
            for (int i = 0; i < bytes.length; ++i)
            {
                int b = (bytes[i] & 0xff);
                
                // Pads single-digit bytes, so 0x0A is written as "0a" rather than "a", keeping two
                // digits per byte.
                if (b <= 0x0F)
                    buff.append("0");
                
                // 16 says to print using hexadecimal form...
                buff.append(Integer.toString( b, 16 ));
            }
        }
        
        hexStr_ = buff.toString();
    }
    
    @Override
    public String toString()
    {
        return hexStr_;
    }
    
    public int compareTo(Object o)
    {
        HexString that = (HexString)o;
        // Ordering is by plain string comparison, so equal-length arrays sort by unsigned byte
        // value.
        return this.hexStr_.compareTo(that.hexStr_);
    }
    
    @Override
    /** {@inheritDoc} */
    public boolean equals(Object o)
    {
        HexString that = (HexString)o;
        return this.hexStr_.equals(that.hexStr_);
    }
    
    @Override
    /** {@inheritDoc} */
    public int hashCode()
    { 
        return hexStr_.hashCode(); 
    }
}
