/*
 * Holds the lifeline package and timeout limits plus the script and package paths, with built-in
 * defaults, shared through one lazily created static instance. setAttributes overrides most of
 * them from a DataSet. Each key falls back to the field's current value, so a missing key leaves
 * that setting unchanged. specPkgSize has no entry in setAttributes and is never changed by it.
 */
package com.cisco.nm.dcm.rmo.server.lifeline;

import com.cisco.nm.dcm.cs.framework.base.ModelException;
import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.DataSet;

public class LlAttributes {
	protected int maxPkgSize = 20971520;		//20M
	protected int specPkgSize = 419430400;		//400M
	protected double compressRatio = 0.8;
	protected int maxNoPkgs = 5;
	protected int maxSingleSize = 25100000;
	protected int allTimeout = 3600;			//second
	protected int genTimeout = 480;				//second
	protected String pkgPath = "/tmp/rh/diag/lifeline";
	protected String scriptPath = "/tmp/rh/lifline";
	
	protected static LlAttributes llAttr = null;
	
	public LlAttributes()
	{
	}
	
	public static LlAttributes getInstance()
	{
		if(null == llAttr)
			llAttr = new LlAttributes();
		return llAttr;
	}

	/* Get methods */
	protected int getMaxPkgSize()
	{
		return this.maxPkgSize;
	}

	protected int getSpecialMaxPkgSize()
	{
		return this.specPkgSize;
	}

	protected int getMaxNoPkgs()
	{
		return this.maxNoPkgs;
	}
	
	protected int getMaxSingleFileSize()
	{
		return this.maxSingleSize;
	}
	
	protected String getPkgPath()
	{
		return this.pkgPath;
	}
	
	public void setPkgPath(String _pkgPath )
	{
		this.pkgPath = _pkgPath;
	}
	
	protected String getScriptPath()
	{
		return this.scriptPath;
	}
	
	public void setScriptPath(String _scriptPath )
	{
		this.scriptPath = _scriptPath;
	}
	
	protected int getAllTimeout()
	{
		return allTimeout;
	}
	
	protected int getGeneratorTimeout()
	{
		return genTimeout;
	}
	
	protected double getCompressRatio()
	{
		return compressRatio;
	}
	
	/**
	 * A null or empty DataSet changes nothing. Fields are assigned in order, so when a conversion
	 * throws, the earlier fields keep their new values. The error is rethrown wrapped in a
	 * ModelException.
	 */
	protected void setAttributes(DataSet ds) throws ModelException
	{
		if(null == ds || ds.size() < 1)
			return;
		
		try{
			maxPkgSize = Converter.objectToInt(ds.get("max-package-size"), maxPkgSize);
			maxNoPkgs = Converter.objectToInt(ds.get("max-packages"), maxNoPkgs);
			allTimeout = Converter.objectToInt(ds.get("all-timeout"), allTimeout);
			genTimeout = Converter.objectToInt(ds.get("gen-timeout"), genTimeout);
			compressRatio = Converter.objectToDouble(ds.get("compress-ratio"), compressRatio);
			scriptPath = Converter.objectToString(ds.get("script-path"), scriptPath);
			pkgPath = Converter.objectToString(ds.get("package-path"), pkgPath);
			maxSingleSize = Converter.objectToInt(ds.get("max-single-file-size"), maxSingleSize);
		}catch(Throwable th){
			throw new ModelException(th.getMessage(), th);
		}
	}
}
