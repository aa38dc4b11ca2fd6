/*
 * Matches an SNMP OID against one pattern: a trailing ".*" makes it a prefix pattern checked with
 * SnmpOid.isASubset, any other pattern requires equality, and a null OID never matches.
 */
package com.cisco.nm.lib.snmp.util;

import com.cisco.nm.lib.snmp.lib.SnmpException;
import com.cisco.nm.lib.snmp.lib.SnmpOid;

public class SysOidPattern 
{

	public SysOidPattern( String sysOidStr ) 
		throws SnmpException
	{
		String calcOidStr = sysOidStr;
		if ( sysOidStr.endsWith( ".*" ) ) 
		{
			_isWildcat = true;
			calcOidStr = sysOidStr.substring( 0, sysOidStr.length() - 2 );
		}
		
		_sysOid = new SnmpOid( calcOidStr );
	}
	
	public boolean isMatch( SnmpOid sysOid )
	{
		if ( sysOid == null )
			return false;
			
		if ( _isWildcat )
			return sysOid.isASubset( _sysOid );
		else
			return sysOid.equals( _sysOid );
	}
	
	public String toString()
	{
		if ( _isWildcat )
			return _sysOid.toString() + ".*";	
			
		return _sysOid.toString();	
	}
	
	protected boolean _isWildcat = false;
	protected SnmpOid _sysOid;
}
