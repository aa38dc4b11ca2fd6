/*
 * Carries what a client asks to poll: OIDs, device addresses with their read communities, poll
 * interval, retry count and timeout, plus a handle assigned when the request is processed.
 */
package com.cisco.nm.xms.grapher.ds.snmp;

public class PollRequest {
	private String[] _oidLst;
	private String[] _devIPs;// set of vector of devices
	private int _pollInt;//poll interval
	private int _numRetry;//num of re try
	private int _timeOut;//time out in secs.
	/**
	 * Read in parallel with _devIPs, entry i being the community for device i, so it needs at
	 * least as many entries.
	 */
	private String[] _rdComm;	
	private String _reqHandle=null;

	public String[] getIPs(){return _devIPs;}

	public String[] getOids(){return _oidLst;}

	public int getPollInt(){return _pollInt;}

	public String[] getRdcomm(){return _rdComm;}

	public String getReqHandle(){return _reqHandle;}

	public int getRetry(){return _numRetry;}

	public int getTimeOut(){return _timeOut;}

	public void setIPs(String[] ips){ _devIPs=ips;}

	public void setOids(String[] oids){_oidLst=oids;}

	public void setPollInt(int poll){_pollInt=poll;}

	public void setRdcomm(String[] rcomm){ _rdComm=rcomm;}

	public void setReqHandle(String handle){_reqHandle=handle;}
	
	public void setRetry(int ntry){_numRetry=ntry;}

	public void setTimeOut(int to){_timeOut=to;}
	
}
