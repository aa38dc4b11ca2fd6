/*
 * Serializable record of one user account whose public fields are read by the parser, the diff
 * methods and the command builder. The constructor trims and checks the name, then leaves role
 * "Network-Monitor", one domain "default-domain", empty expiry and password, and encryption 0.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.user.dm;

import com.cisco.nm.dice.DiceException;

import java.io.Serializable;
import java.util.Vector;

public class User implements Serializable{
	public String _userName;
	public Vector _domainNames;
	public String _expiredate;
	public String _roleName;
	public int _passwordEncryption;
	public String _password;
	public User(String name) throws DiceException
	{
		_userName = "";
		_domainNames = new Vector();
		_expiredate = "";
		_roleName = "Network-Monitor";
		_passwordEncryption = 0;
		_password ="";
		
		if(name == null || name.trim().length() == 0)
		throw new DiceException("User name missing.");
		_userName = name.trim();
		// The limit applies to the trimmed name: 23 characters pass, 24 or more throw.
		if(_userName.length() >= 24)
		throw new DiceException("User name too long. Cannot exceed 24 characters.");
		_domainNames.addElement("default-domain");
	}
	public String getUserName()
	{
		return _userName;
	}
	public String toString()
	{
		return
		"Username:"+_userName+
		" expiredate:"+_expiredate+
		" rolename:"+_roleName+
		" Passwordencr:"+_passwordEncryption+
		" password:"+(_password != null && _password.length() > 0 ? "****" : _password)+
		" Domainnames:"+_domainNames;
	}
	/**
	 * Overloads rather than overrides Object.equals, so it runs only where the argument's static
	 * type is User; a null field on this object makes the result false.
	 */
	public boolean equals(User usr)
	{
		if(_userName != null && _userName.equals(usr._userName) && 
		_domainNames != null && _domainNames.equals(usr._domainNames) && 
		_expiredate != null && _expiredate.equals(usr._expiredate) &&
		_roleName != null && _roleName.equals(usr._roleName) &&
		_password != null && _password.equals(usr._password) &&
		_passwordEncryption == usr._passwordEncryption)
		return true;
		else
		return false;
	}	
}
