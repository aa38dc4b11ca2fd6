/*
 * Treats an IP address as a key of binary digits, most significant bit first, so an IPv4 address
 * has 32 digits and an IPv6 address 128.
 */
package com.cisco.nfc.util;

import java.net.InetAddress;

public class InetAddressRadixKey implements RadixKey
{
	protected final InetAddress addr_;
	protected final byte[] bytes_;
	
	public InetAddressRadixKey(InetAddress addr) 
	{
		addr_ = addr;
		bytes_ = addr_.getAddress();
	}
	
	public int getRadix() { return 2; }
	
	public int compareTo(Object obj) 
	{
		int ret = 0;
		
		InetAddressRadixKey that = (InetAddressRadixKey)obj;

		int minLen = Math.min(this.length(), that.length());
		// Whole bytes are compared first as unsigned values, so a byte of 200 ranks above 100 even
		// though it is stored as -56; any leftover bits of a partial byte come after.
		int nAllBytes = minLen / 8;
		int i;
		for (i = 0; i < nAllBytes; i++) {
			ret = (this.bytes_[i]&0xFF) - (that.bytes_[i]&0xFF);
			if (ret != 0) break;
		}
		
		if (ret == 0) {
			int nBits = minLen % 8;
			if (nBits != 0) {
				// Subtraction binds tighter than the shift, so each byte is shifted right by 8 -
				// nBits, which keeps only its top nBits bits.
				ret = ((this.bytes_[i]&0xFF) >>> 8 - nBits) -
						((that.bytes_[i]&0xFF) >>> 8 - nBits);
			}
		}

		return ret;
	}

	/**
	 * Returns a sub key taking first usedBits bits.
	 * @param usedBits Bits to use.
	 */
	public RadixKey subKey(int usedBits)
	{
		// A sub key must be strictly shorter than the full address.
		if (usedBits >= this.length() )	
			throw new IllegalArgumentException("invalid subkey length=" + usedBits + " for length=" + this.length());

		return new SubnetRadixKey(this, usedBits);
	}
	
	@Override
	public boolean equals(Object obj) 
	{
		if (!(obj instanceof InetAddressRadixKey)) return false;
		InetAddressRadixKey that = (InetAddressRadixKey) obj;
		return that.length() == length() && that.addr_.equals(addr_);
	}
	
	@Override
	public int hashCode() 
	{
		return addr_.hashCode();
	}
	
	@Override
	public String toString()
	{
		return addr_.getHostAddress();
	}
	
	/**
	 * Gets the bit at the given position, counting from the most significant bit.
	 */
	public int getAt(int index)
	{
		if (index >= this.length()) 
			throw new IllegalArgumentException("invalid target index=" + index + " for length=" + this.length());
		
		// For index 9 this gives byte 1 and shift 6, which is the second-highest bit of the second
		// byte.
		int byteIdx = index / 8;
		int bitIdx = 7 - index % 8;
		return ((bytes_[byteIdx]&0xFF) >>> bitIdx) & 0x1;
	}
	
	/**
	 * Returns the number of digits of radix.
	 */
	public int length() 
	{
		return 8 * bytes_.length;
	}
}
