package com.cisco.nm.xms.xdi.ags.portInterface;

import java.io.Serializable;
import java.net.InetAddress;

/**
 * ifIndex links each address to the IfEntry with the same index; fields stay null until set.
 */
public class IpAddrEntry implements Serializable
{
	/** Same index as the IfEntry */
	public Integer ifIndex;

	/** IP address */
	public InetAddress addr;

	/** Subnet mask */
	public InetAddress netMask;

	/** Value of the least-significant bit in the IP broadcast address used
	 * for sending datagrams on the logical (mapped) interface associated
	 * with the IP address. For example, the default (and most common)
	 * case of a broadcast address of 255.255.255.255 in standard
	 * internet broadcast format would correspond to a value of 1. */
  	public Integer bcastAddr;

	/** The size of the largest IP datagram which can be reassembled
	 *  on this interface. */
	public Integer reasmMaxSize;

	/** The type of the address in addr. */
  	public InetAddressType addrType;
  	
  	/**
  	 * Separate from addrType above: this holds an AddressType, that an InetAddressType.
  	 */
  	public AddressType addressType;
  	public AddressStatus addrStatus;
}
