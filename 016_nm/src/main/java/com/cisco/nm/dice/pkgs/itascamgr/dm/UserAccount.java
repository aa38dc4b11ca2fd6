package com.cisco.nm.dice.pkgs.itascamgr.dm;

import com.cisco.nm.util.Str;

import java.io.Serializable;

/**
 * The account a session of the module runs as: user, roles, domains, the context it works in and
 * the context it was launched in.
 */
public class UserAccount implements Serializable
{
	public String _username;
	public String[] _roles;
	public String[] _domains;
	public String _currentContext;
	public String _launchedContext;

	public String toAscii()
	{
		StringBuffer sb = new StringBuffer();
		sb.append("_username = " + Str.quoted(_username) + "\n");
		sb.append("_roles = " + Str.quoted(_roles) + "\n");
		sb.append("_domains = " + Str.quoted(_domains) + "\n");
		sb.append("_currentContext = " + Str.quoted(_currentContext) + "\n");
		sb.append("_launchedContext = " + Str.quoted(_launchedContext));
		return sb.toString();
	}

}
