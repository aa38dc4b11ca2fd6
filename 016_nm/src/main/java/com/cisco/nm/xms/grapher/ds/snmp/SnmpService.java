/*
 * Runs the SNMP library's one-time initialization and converts any failure into a
 * DataSourceException.
 */
package com.cisco.nm.xms.grapher.ds.snmp;

import com.cisco.nm.lib.snmp.lib.SnmpException;
import com.cisco.nm.lib.snmp.lib.SnmpMain;
import com.cisco.nm.xms.grapher.ds.api.DataSourceException;

/**
* Initializes the SNMP library.
*/

public class SnmpService
{

	public void init() throws DataSourceException
	{
		try 
		{
			SnmpMain.initializeSNMP();
		}
		catch( SnmpException se )
		{
			System.out.println("Exception in SnmpService : " + se.toString());
			se.printStackTrace();
			// The stack trace is printed here because only the exception's text reaches the
			// caller.
			throw new DataSourceException(se.toString());
		}
		catch( Exception e)
		{
			System.out.println("Exception in SnmpService : " + e.toString());
			e.printStackTrace();
			throw new DataSourceException(e.toString());	
		}
	}

}
