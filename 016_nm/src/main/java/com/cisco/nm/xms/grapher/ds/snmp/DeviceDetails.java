/*
 * Holds the SNMP settings for one device: host, read community, timeout and retry count.
 */
package com.cisco.nm.xms.grapher.ds.snmp;

import com.cisco.nm.xms.grapher.ds.api.DataSourceException;

public class DeviceDetails {
	private String _host="";
	private String _rdc="";
	private int _timeout=-1;
	private int _numOfRetry=-1;

	static int TIMEOUT=10;
	static int RETRY=3;
	static String READCOMMUNITY="public";


	public DeviceDetails(){}

	/**
	 * A timeout or retry count of -1 and a null community are replaced by the defaults 10, 3 and
	 * "public"; the setters and the no-argument constructor apply no defaults, so a bare instance
	 * keeps -1 until set.
	 */
	public DeviceDetails(String host,String rd,int timeout,int numOfRetry) throws DataSourceException{
	
		_host=host;
		_rdc=rd;
		_timeout=timeout;
		_numOfRetry=numOfRetry;
	
		if(_timeout==-1) _timeout=TIMEOUT;
		if(_numOfRetry==-1) _numOfRetry=RETRY;
		if(_rdc==null) _rdc=READCOMMUNITY;
	}


	public String host() throws DataSourceException {
		if(_host==null)
			throw new DataSourceException("Host name not specified");
		else
			return _host;
	}

	public int numOfRetry() {return _numOfRetry;}

	public String readCommunity(){return _rdc;}

	public void setHost(String host){_host=host;}
	
	public void setNumOfRetry(int retry){_numOfRetry=retry;}

	public void setReadCommunity(String rd){_rdc=rd;}


	public void setTimeout(int to){_timeout=to;}

	public int timeout(){return _timeout;}

}
