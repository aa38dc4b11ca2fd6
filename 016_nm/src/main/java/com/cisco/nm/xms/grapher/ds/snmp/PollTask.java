/*
 * Represents one request's polling of one device, sharing that device's PollTaskGroup with other
 * tasks. data() picks this task's OIDs out of the group's current values, and stop() releases
 * those OIDs so the group halts its poller only when no task still needs any.
 */
package com.cisco.nm.xms.grapher.ds.snmp;

import java.util.Hashtable;
import java.util.Random;

//Task instance has ref to its  group
public class PollTask {
	private String[] _oidLst;
	private int _pollInt=0;
	private DeviceDetails _dd;
	private PollTaskGroup _ptg;
	private String _reqHandle=null;
	public static String reqHandle = null;

	/**
	 * OIDs the group no longer holds are left out, so the result can have fewer entries than
	 * _oidLst.
	 */
	public Hashtable data() {
		Hashtable ld = _ptg.loadData();
		Hashtable data=new Hashtable();
		int len=_oidLst.length;
		for(int i=0;i<len;i++) {
			if(ld.containsKey(_oidLst[i])) {
				new Random();
				data.put(_oidLst[i], ld.get(_oidLst[i]));
			}
		}
		return data;
	}

	public DeviceDetails getDD(){return _dd;}
	public String[] getOIDs(){return _oidLst;}
	public int getPollInterval(){return _pollInt;}

	public String getReqHandle(){return _reqHandle;}

	public void setDD(DeviceDetails dd){_dd=dd;}
	public void setOids(String[] oids){_oidLst=oids;}
	public void setPollInterval(int pt){_pollInt=pt;}
	public void setPollTaskGroup(PollTaskGroup ptg){_ptg=ptg;}
	public void setReqHandler(String handle){_reqHandle=handle;}
	
	public void stop(){
	//Remove oids & device details from the _ptg.
		_ptg.removeOID(_oidLst);
		_ptg.stop();
	}

	
	
}
