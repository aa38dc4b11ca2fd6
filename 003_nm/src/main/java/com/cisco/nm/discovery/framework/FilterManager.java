/*
 * Builds include and exclude IP range lists from the configuration's system IP filter and answers
 * whether an address is filtered out. A single shared instance is created lazily. Both initialize
 * overloads do nothing once initialization succeeds, until cleanup resets the flag and drops the
 * shared instance so that getInstance creates a new one. An exclusion match always filters an
 * address. Otherwise, an include list, when present, filters every address it does not match.
 */
package com.cisco.nm.discovery.framework;

import com.cisco.nm.discovery.config.info.DiscoveryConfigInfo;
import com.cisco.nm.discovery.config.info.IPExcluded;
import com.cisco.nm.discovery.config.info.IPFilter;
import com.cisco.nm.discovery.config.info.IPIncluded;
import com.cisco.nm.discovery.config.info.IPRange;
import com.cisco.nm.discovery.exception.DiscoveryException;
import com.cisco.nm.discovery.util.IPRangeIfImpl;

import java.util.Enumeration;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class FilterManager
{
    private IPRangeIfImpl _include = null;
    private IPRangeIfImpl _exclude = null;
    /**
     * Shared instance returned by getInstance; cleanup sets it back to null.
     */
    static private FilterManager _filterManager =  null;
    static private Log _log = LogFactory.getLog(FilterManager.class.getName());
    /**
     * Set only after both lists are stored. After a failed initialize it stays false, so a later
     * call tries again.
     */
    private boolean _bInitialized = false;

    private FilterManager(){}


    /**
     * Creates the instance on the first call, or the first call after cleanup; later calls return
     * the same object.
     */
    public static FilterManager getInstance()throws DiscoveryException
    {
        if (null == _filterManager)
        {
            _filterManager = new FilterManager();
            _log = LogFactory.getLog(FilterManager.class.getName());
            if (null == _log)
            {
                throw new DiscoveryException(null, "Failed to get Logger for FilterManager");
            }
            if (_log.isTraceEnabled())
            {
                _log.trace("FilterManager Created");
            }
        }
        return _filterManager;
    }


    /**
     * Fetches the configuration from the engine and hands it to the configuration overload. A null
     * engine fails before the initialized check is repeated.
     */
    public void initialize(DiscoveryEngineIf dei)throws DiscoveryException
    {
        if (_bInitialized)
        {
            return;
        }
        if (null == dei)
        {
            if (_log.isFatalEnabled())
            {
                _log.fatal("Null DiscoveryEngineIf . Object implmenting DiscoveryEngineIf is required for initialization");
            }
            throw new DiscoveryException(null, "Initialization Failed. Null DiscoveryEngineIf.");
        }
        initialize(dei.getConfig());
    }
	
	/**
	 * Holders of the old reference keep an object whose lists are now null. isFiltered on that
	 * object returns false for every address.
	 */
	public void cleanup()
	{
		_filterManager = null;
		_include = null;
		_exclude = null;
		_bInitialized = false;
		if (_log.isTraceEnabled())
		{
			_log.trace("cleaned up FilterManager.");
		}
	}
	
	/**
	 * Reads the exclude list first, then the include list. A disabled IP filter leaves both null,
	 * so nothing is filtered.
	 */
	public void initialize(DiscoveryConfigInfo configInfo)throws DiscoveryException
	{
		if (_bInitialized)
		{
			return;
		}
		IPRangeIfImpl include = null;
		IPRangeIfImpl exclude = null;
		IPFilter ipFilter = null;
		IPRange ipRange = null;
		IPExcluded ipExcluded = null;
		IPIncluded ipIncluded = null;

		if (null == configInfo)
		{
			if (_log.isFatalEnabled())
			{
				_log.fatal("Failed to get configuration object from the DiscoveryEngineIf object");
			}
			throw new DiscoveryException(null, "Initialization Failed. Null DiscoveryConfigInfo object ");
		}
		try
		{
			

			// A missing SystemFilters or IPFilter object throws here. The outer handler then
			// rethrows it as DiscoveryException, and the instance stays uninitialized.
			ipFilter = configInfo.getSystemFilters().getIPFilter();
			if (ipFilter.getEnabled())
			{
				ipExcluded = ipFilter.getIPExcluded();
				if (null != ipExcluded )
				{
					exclude = new IPRangeIfImpl();
					for (Enumeration e = ipExcluded.enumerateIPRange() ; e.hasMoreElements() ;)
					{
						ipRange = (IPRange)e.nextElement();
						// A range that cannot be added is logged and skipped; the other ranges are
						// still added.
						try
						{
							exclude.addFilter(ipRange.getIPAddress(), ipRange.getNetMask());
							if (_log.isTraceEnabled())
							{
								_log.trace("Excluded ipaddress = \""+ipRange.getIPAddress()+"\" ,Netmask = \""+ipRange.getNetMask()+"\"");
							}
						}
						catch(Throwable th1)
						{
							if (_log.isErrorEnabled())
							{
								_log.error("Could not add to exclude, ipaddress = \""+ipRange.getIPAddress()+"\" ,Netmask = \""+ipRange.getNetMask()+"\"");
							}
							
						}
					}
					// An exclude list with no valid range becomes null, so isFiltered treats it as
					// absent instead of consulting it.
					if (exclude.getFilterCount() < 1)
					{
						exclude = null;
					}
				}
				ipIncluded = ipFilter.getIPIncluded();
				if (null != ipIncluded)
				{
					include = new IPRangeIfImpl();
					for (Enumeration e = ipIncluded.enumerateIPRange() ; e.hasMoreElements() ;)
					{
						ipRange = (IPRange)e.nextElement();
						try
						{
							include.addFilter(ipRange.getIPAddress(), ipRange.getNetMask());
							if (_log.isTraceEnabled())
							{
								_log.trace("Included ipaddress = \""+ipRange.getIPAddress()+"\" ,Netmask = \""+ipRange.getNetMask()+"\"");
							}
						}
						catch(Throwable th1)
						{
							if (_log.isErrorEnabled())
							{
								_log.error("Could not add to include, ipaddress = \""+ipRange.getIPAddress()+"\" ,Netmask = \""+ipRange.getNetMask()+"\"");
							}
						}
					}
					// The include list is handled the same way. An include list whose ranges all
					// failed means no include restriction, rather than one that rejects every
					// address.
					if (include.getFilterCount() < 1)
					{
						include = null;
					}
				}
			}

			// Filters are stored on this instance.
			this.setExcludeFilters(exclude);
			this.setIncludeFilters(include);
			_bInitialized = true;

		}
		catch(Throwable th)
		{
			_log.error("Failed to read or create all the filters from config");
			throw new DiscoveryException(th, "Initialization Failed. Could not read or create all the filters from config");
		}
	}
	
	public IPRangeIfImpl getExcludeFilters()
	{
		return this._exclude;
	}
	
	public IPRangeIfImpl getIncludeFilters()
	{
		return this._include;
	}
	public void setExcludeFilters(IPRangeIfImpl filter)
	{
		this._exclude = filter;
	}

	public void setIncludeFilters(IPRangeIfImpl filter)
	{
		this._include = filter;
	}
	
	/**
	 * Returns true when the address should be skipped. An exclude match returns true. Otherwise an
	 * include list decides: true when it does not match. With neither list, the result is false.
	 * For example, with only an include list, an address outside it returns true.
	 */
	public boolean isFiltered(String ipAddressToCheck)
	{
		if (null != this._exclude)
		{
			if (this._exclude.includes(ipAddressToCheck))
			{
				return true;
			}
			else
			{
				if  (null != this._include)
				{
					return (!this._include.includes(ipAddressToCheck));
				}
				else
				{
					return false;
				}
			}
		}
		else
		{
			if  (null != this._include)
			{
				return (!this._include.includes(ipAddressToCheck));
			}
			else
			{
				return false;
			}
		}
	}
	public String toString()
	{
		return " Exclude filters = "+_exclude+" Include filters = "+_include;
	}
}
