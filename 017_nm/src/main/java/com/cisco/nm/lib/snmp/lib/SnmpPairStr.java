package com.cisco.nm.lib.snmp.lib;

/**
 * SnmpPairStr holds the read and write community strings
 * together with the timeout and retry settings.
 */
public class SnmpPairStr
{
	/**
	 * Values are fixed at construction with no setters. Null community strings are stored as
	 * given.
	 */
	private String _readCommunity = null;	
	private String _writeCommunity = null;	
	private int    _timeout = 0;
	private int    _retry = 0;
	
	/**
	 * @param r     read community String
	 * @param w     write community String
	 * @param t     timeout
	 * @param rtry  retry count
	 */
	public SnmpPairStr(String r, String w, int t, int rtry)
	{
		_readCommunity = r;
		_writeCommunity = w;
		_timeout = t;
		_retry = rtry;
	}
	public String readString()
	{
		return _readCommunity;
	}

	public String writeString()
	{
		return _writeCommunity;
	}

	public int timeOut()
	{
		return _timeout;
	}
	public int retry()
	{
		return _retry;
	}
}
