package com.cisco.nm.lib.snmp.util;

import com.cisco.nm.lib.snmp.lib.IPv4Address;
import com.cisco.nm.lib.snmp.lib.SnmpException;

import java.util.StringTokenizer;

/**
 *
 * A subnet has an address and a mask.
 *
 */
 public class Subnet
{
	public Subnet( String address )
	{
		try
		{
			// When none of the trailing-zero tests hold, _maskLength stays 0, so the subnet
			// matches only its exact address.
			_address = IPv4Address.stringToIP( address );
			// special cases of class A, B, and C.
			if ( (_address & 0x00FFFFFF) == 0 )
				_maskLength = 8;
			else if ( (_address & 0x0000FFFF) == 0 )
				_maskLength = 16;
			else if ( (_address & 0x000000FF) == 0 )
				_maskLength = 24;

		}
		catch ( Exception e )
		{
			throw new IllegalArgumentException( "Invalid address: " + address + " (" + e + ")" );
		}
		computeMask();
	}


	public Subnet( String address, int maskLength )
	{
		try
		{
			_address = IPv4Address.stringToIP( address );
		}
		catch ( Exception e )
		{
			throw new IllegalArgumentException( "Invalid address: " + address + " (" + e + ")" );
		}
		_maskLength = maskLength;
		computeMask();
	}


	public static Subnet parseSubnet( String subnet )
	{
		String subnet1 = subnet.replace ('*', '0');
		StringTokenizer st = new StringTokenizer( subnet1, "/" );

		String address = st.nextToken();
		if ( st.hasMoreTokens() )
			return new Subnet( address, Integer.parseInt(st.nextToken()) );
		else
			return new Subnet( address );
	}


	public boolean includes( String address )
	{
		try
		{
			return includes( new IPv4Address( address ) );
		}
		catch ( SnmpException e )
		{
			return false;
		}
	}


	public boolean includes( IPv4Address address )
	{
		return ((address.ipAddress() & ~_mask) == _address);
	}

	public boolean includes( Subnet addr )
	{
		return ((addr._address & ~_mask) == _address);
	}

	/*
	 * Show pad with slash for Subnets
	 */
	 public String toString()
	 {
	        String s = IPv4Address.ipToString( _address );
	        if ( _maskLength%8 > 0  )
	        	s += "/" + _maskLength;

		return s + " ("+Integer.toHexString(_mask)+")";
	}

	/**
	 * Length 24 gives (1<<8)-1 = 0xFF. Length 0 gives a shift of 32, which Java reduces to 0, so
	 * _mask becomes 0.
	 */
	protected void computeMask()
	{
		_mask = (1 << (32-_maskLength)) - 1;
	}


	protected int _address;

	protected int _mask;

	protected int _maskLength;


	public static final Class _Class = class$("com.cisco.nm.lib.snmp.util.Subnet");

	static Class class$(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException x)
		{
			throw new NoClassDefFoundError(x.getMessage());
		}
	}

}
