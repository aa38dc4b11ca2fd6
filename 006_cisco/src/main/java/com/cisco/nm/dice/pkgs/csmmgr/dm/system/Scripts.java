/*
 * Holds one loaded script's name, file name and load time as strings. ShowScripts writes the
 * fields directly, and when several names share one file it stores them comma-joined in _name.
 * cloneScripts copies the object through Cloner.deepClone.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.system;

import com.cisco.nm.util.Cloner;
import com.cisco.nm.util.Log;

import java.io.Serializable;

/**
 * Wrapper class to hold information on Scripts on the System
 */
public class Scripts implements Serializable {

    String _name;

    String _fileName;

    String _loadTime;

    public Scripts() 
	{
    }

    public Scripts(String name) 
	{
		_name = name;
    }

    public String getScriptName() 
	{
	    return _name;
    }

    public String getFileName() 
	{
		return _fileName;
    }

    public String getLoadTime() 
	{
		return _loadTime;
    }

    public void setScriptName(String name) 
	{
		_name=name;
    }

    public void setFileName(String fname) 
	{
		_fileName=fname;
    }

    public void setLoadTime(String ltime) 
	{
		_loadTime=ltime;
    }

	/**
	 * When deepClone throws, the exception is logged and null is returned.
	 */
	public Scripts cloneScripts()
	{
		Scripts clonedScripts = null;
		try
		{
			clonedScripts = (Scripts) Cloner.deepClone(this);
		}
		catch (Exception ex)
		{
			Log.printStackTrace(ex);
		}
		return clonedScripts;
	}
}
