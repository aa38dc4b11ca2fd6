/*
 * Holds a static, process-wide table of vendor MAC prefixes read from the system filters of the
 * discovery configuration, keyed by trimmed upper-case prefix with its description as value.
 * initialize fills the table and containsMAC answers lookups, so initialize must run first or
 * every lookup returns false.
 */
package com.cisco.nm.discovery.modules.arp;

import com.cisco.nm.discovery.config.info.DiscoveryConfigInfo;
import com.cisco.nm.discovery.config.info.MAC;
import com.cisco.nm.discovery.config.info.MACADDRESS;
import com.cisco.nm.discovery.config.info.SystemFilters;

import java.util.Hashtable;

import org.apache.commons.logging.Log;

public class MACIDs
{
	private static MACIDs _instance = null;
	private static Hashtable _macs = new Hashtable();
	private static Log _log = null;
	
	public static void initialize(DiscoveryConfigInfo config, Log log)
   {
		_log = log;
		
		// The logger is stored before this check; a missing config, logger or filter section
		// leaves the table as it is.
		if (config == null || log == null)
			return;
		
		SystemFilters filters = config.getSystemFilters();
		if (filters == null)
			return;
		
		MACADDRESS addr = filters.getMACADDRESS();
		
		if (_log.isDebugEnabled())
			_log.debug("loading Cisco MAC addrsses from configuration");
		for (int j = 0; addr != null && j < addr.getMACCount(); j++)
		{
			MAC m = addr.getMAC(j);
			
			if (m == null)
				continue;
			
			if (_log.isDebugEnabled())
				_log.debug("adding" + (m.getMacId() == null ? null : m.getMacId().trim()) + "/" + m.getDescription() + " to Cisco MAC list");
			// Entries with no id are skipped; repeated calls add to the table, and a duplicate id
			// overwrites the earlier description.
			if (m.getMacId() == null || m.getMacId().length() == 0)
				continue;
			
			if (m.getDescription() == null)
				_macs.put(m.getMacId().trim().toUpperCase(), "");
			else
				_macs.put(m.getMacId().trim().toUpperCase(), m.getDescription());
		}
   }
	
	public static boolean containsMAC(String aMac)
	{
		// Trimming and upper-casing both here and on insert make the match case-insensitive; a
		// null aMac throws NullPointerException.
		return _macs.containsKey(aMac.trim().toUpperCase());
	}
}
