package com.cisco.nm.xms.xdi.ags.configanalyzer;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.AG;

/**
 * {@link com.cisco.nm.xms.xdi.ags.AG AG} for the ConfigAnalyzer Service.
 */
public class ConfigAnalyzerAG extends AG {
	/**
	 * {@link ConfigAnalyzerIf ConfigAnalyzer} plugin.
	 */
	public ConfigAnalyzerIf configAnalyzer;

	/**
	 * Registers this AG as the configanalyzer of the given device representation.
	 */
	public void g$assignToDevRepr(DevRepr dr) {
		dr.configanalyzer = this;
	}
}
