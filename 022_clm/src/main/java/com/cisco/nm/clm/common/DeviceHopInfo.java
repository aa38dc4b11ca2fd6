package com.cisco.nm.clm.common;

import java.io.Serializable;

/**
 * This class is to associate transport information for device connection
 *
 */
public class DeviceHopInfo implements Serializable{
	
	/**
	 * Constructor
	 */
	public DeviceHopInfo()
	{
	}

	/**
	 * Fields are package-private, so classes in this package can read and write them without the
	 * accessors.
	 */
	String hopType = ""; //hobType	
	String ipAddress = ""; //Transport IP address
	/**
	 * The port is kept as a string; "-1" is the default until a port is set.
	 */
	String port = "-1"; //Transport port number
	String username = ""; //Transport user name
	String passwd = ""; //Transport password
	String transport = ""; //Transport ID
	String hopId = ""; //Hop ID
	String additionalInfo = ""; //Device additional alias info

	/**
	 * Constructor 
	 *
	 * @param hopType Hop type
	 * @param ipAddress IP address
	 * @param port Port number
	 * @param username User name
	 * @param passwd Password
	 * @param transport Transport
	 * @param hopId Hop ID
	 * @param additionalInfo Device addition information
	 */
	public DeviceHopInfo(String hopType, String ipAddress, String port,
			     String username, String passwd, String transport,
                             String hopId, String additionalInfo)
	{
		this.hopType = hopType;
		// The constructor stores nulls as given. Only the no-argument constructor guarantees the
		// empty-string defaults, so readers such as Device.setIP check for null.
		this.ipAddress = ipAddress;
		this.port = port;
		this.username = username;
		this.passwd = passwd;
		this.transport = transport;
		this.hopId = hopId;
		this.additionalInfo = additionalInfo;
	}

	/**
	 * Get IP address 
	 *
	 * @return IP address
	 */
	public String getIpAddress()
	{
		return ipAddress;
	}

	/**
	 * Set IP address 
	 * @param ipAddress IP address
	 */
	public void setIpAddress(String ipAddress)
	{
		this.ipAddress = ipAddress;
	}

	/**
	 * Get portnumber
	 *
	 * @return port number  
	 */
	public String getPort()
	{
		return port;
	}

	/**
	 * Set port number 
	 * @param port port number
	 */
	public void setPort(String port)
	{
		this.port = port;
	}

	/**
	 * Get user name 
	 *
	 * @return user name
	 */
	public String getUsername()
	{
		return username;
	}
	
	/**
	 * Set user name 
         * @param username user name	
	 */
	public void setUsername(String username)
	{
		this.username = username;
	}
	
	/**
	 * Get Password
	 *
	 * @return password
	 */
	public String getPasswd()
	{
		return passwd;
	}
	
	/**
	 * Set password
         * @param passwd password	
	 */
	public void setPasswd(String passwd)
	{
		this.passwd = passwd;
	}

	/**
	 * Get hop type
	 *
	 * @return Hop type
	 */
	public String getHopType() 
	{
		return this.hopType;
	}	
	
	/**
	 * Set Hop type 
         * @param hopType Hop type	
	 */
	public void setHopType(String hopType) 
	{
		this.hopType = hopType;
	}
		
	/**
	 * Get Hop ID
	 *
	 * @return Hop ID 
	 */
	public String getHopId()
	{
		return this.hopId;
	}
	
	/**
	 * Set Hop ID
	 *
	 * @param hopId Hop ID 
	 */
	public void setHopId(String hopId)
	{
		this.hopId = hopId;
	}
		
	/**
	 * Get Transport info
	 *
	 * @return Transport info
	 */
	public String getTransport() 
	{
		return transport;
	}

	/**
	 * Set Transport info
	 *
	 * @param transport Transport info
	 */
	public void setTransport(String transport) 
	{
		this.transport = transport;
	}
		
	/**
	 * Get additional Info
	 *
	 * @return Additional Info
	 */
	public String getAdditionalInfo() 
	{
		return this.additionalInfo ;
	}
	
	/**
	 * Set additional Info
     * @param additionalInfo Additional Info
	 */
	public void setAdditionalInfo(String additionalInfo) 
	{
		this.additionalInfo = additionalInfo;
	}
}
