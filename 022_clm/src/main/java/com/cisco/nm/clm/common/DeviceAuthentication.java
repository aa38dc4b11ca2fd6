package com.cisco.nm.clm.common;

import java.io.Serializable;

/**
 * This class provides device authentication
 *
 */
public class DeviceAuthentication implements Serializable{

	private String m_username = ""; // user name
	private String m_passwd = ""; // password

	/**
	 * Constructor
	 */
	public DeviceAuthentication()
	{
	}

	/**
	 * Constructor
	 *
	 * @param name user name
	 * @param pwd  password
	 */
	public DeviceAuthentication(String name,
				    String pwd)
	{
		// Null is stored as an empty string, so the getters never return null.
		if(name == null)
		{
			m_username = "";
		}
		else
		{
			m_username = name;
		}

		if(pwd == null)
		{
			m_passwd = "";
		}
		else
		{
			m_passwd = pwd;
		}
	}

	/**
	 * Get user name
	 *
	 * @return String user name 
	 */
	public String getUsername()
	{
		return m_username;
	}

	/**
	 * Get password
	 *
	 * @return String password
	 */
	public String getPassword()
	{
		return m_passwd;
	}

	/**
	 * Set User Name
	 *
	 * @param name User name
	 */
	public void setUsername(String name)
	{
		// Null becomes an empty string, as in the constructor.
		if(name == null)
		{
			m_username = "";
		}
		else
		{
			m_username = name;
		}
	}

	/**
	 * Set Password
	 *
	 * @param pwd Password
	 */
	public void setPassword(String pwd)
	{
		// Null becomes an empty string, as in the constructor.
		if(pwd == null)
		{
			m_passwd = "";
		}
		else
		{
			m_passwd = pwd;
		}
	}
}
