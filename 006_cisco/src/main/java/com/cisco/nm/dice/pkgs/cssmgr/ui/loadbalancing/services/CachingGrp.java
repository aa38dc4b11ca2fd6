/*
 * Builds a read-only panel of five caching fields for a load-balancing service, fills it from a
 * Service and can blank it again. constructCachingGrp must run first, because it creates the
 * fields that updateCachingGrp and clearGroup write to; calling either one earlier fails with a
 * NullPointerException. Each update overwrites all five fields, so no value from an earlier
 * service is left behind.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.services;

import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.Service;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.StringFieldBD;

public class CachingGrp extends GroupBD{
	
	StringFieldBD _domain;
	StringFieldBD _redirectStr;
	StringFieldBD _cacheBypass;
	StringFieldBD _bypassHost;
	StringFieldBD _transparent;
	
	/**
	 * Container the five fields are placed in, and the group constructCachingGrp returns; it is a
	 * separate GroupBD, not this instance.
	 */
	GroupBD _cache;
	
	//constructs the caching group and returns the same
	GroupBD constructCachingGrp()
	{
		_domain = new StringFieldBD();
		_domain._alias = "Redirect Domain";
		_domain._options.incl(FieldOption.READONLY);
		_domain.setWidth("XXXXXXXXXXXXXXXXXXXXXXXXXX");
		
		_redirectStr = new StringFieldBD();
		_redirectStr._alias = "Redirect String";
		_redirectStr._options.incl(FieldOption.READONLY);
		_redirectStr.setWidth("XXXXXXXXXXXXXXXXXXXXXXXXXX");
		
		_cacheBypass = new StringFieldBD();
		_cacheBypass._alias = "Cache Bypass Tag";
		_cacheBypass._options.incl(FieldOption.READONLY);
		
		_bypassHost = new StringFieldBD();
		_bypassHost._alias = "Bypass Host Tag";
		_bypassHost._options.incl(FieldOption.READONLY);
		
		_transparent = new StringFieldBD();
		_transparent._alias = "Transparent Host Tag";
		_transparent._options.incl(FieldOption.READONLY); 
		
		_cache = new GroupBD();
		// Redirect domain and redirect string take rows 0 and 1. Cache bypass and bypass host
		// share row 2 at columns 0 and 2. The transparent tag sits alone in row 3, the only row
		// with vertical weight, so it absorbs any extra height.
		_cache.add(_domain,GBCHelper.getGBC(0, 0, 1, 1, 1.0, 0.0, FillType.HORIZONTAL));
		_cache.add(_redirectStr,GBCHelper.getGBC(0, 1, 1, 1, 1.0, 0.0, FillType.HORIZONTAL));
		_cache.add(_cacheBypass,GBCHelper.getGBC(0, 2, 1, 1, 1.0, 0.0, FillType.HORIZONTAL));
		_cache.add(_bypassHost,GBCHelper.getGBC(2, 2, 1, 1, 1.0, 0.0, FillType.HORIZONTAL));
		_cache.add(_transparent,GBCHelper.getGBC(0, 3, 1, 1, 1.0, 1.0, FillType.HORIZONTAL));
		return _cache;
	}
	
	//update the caching group with the service details
	void updateCachingGrp(Service services)
	{
		_domain._value = services.getSvcDomain();
		_redirectStr._value = services.getSvcRedirectString();
		// Each boolean flag is shown as the word Enabled or Disabled rather than as true or false.
		if(services.isSvcCacheBypass())
			_cacheBypass._value = "Enabled";
		else
			_cacheBypass._value = "Disabled";
		if(services.isSvcBypassHostTag())
			_bypassHost._value = "Enabled";
		else
			_bypassHost._value = "Disabled";
		if(services.isSvcTransparentHostTag())
			_transparent._value = "Enabled";
		else
			_transparent._value = "Disabled";

	}
	
	
	/**
	 * Empties all five fields but keeps the layout, so updateCachingGrp can refill the same panel
	 * without rebuilding it.
	 */
	void clearGroup()
	{
		_domain._value="";
		_redirectStr._value="";
		_cacheBypass._value="";
		_bypassHost._value="";
		_transparent._value="";
	}
}
