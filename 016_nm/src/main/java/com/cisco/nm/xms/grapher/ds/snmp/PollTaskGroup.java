/*
 * Polls one device over SNMP on a background thread for the union of the OIDs of every task
 * attached to it. _oidLst maps each OID to its latest value, an Integer 0 until the first reply
 * and then the value's string; _oidAcc counts how many tasks use each OID. addPollTask registers
 * OIDs, rebuilds the request list and polls at once, while the Poller thread calls execute
 * repeatedly. Intervals are given in seconds, raised to at least 5 and handed to the Poller in
 * milliseconds.
 */
package com.cisco.nm.xms.grapher.ds.snmp;

import com.cisco.nm.lib.snmp.futureapi.SnmpCommand;
import com.cisco.nm.lib.snmp.futureapi.SnmpCommunity;
import com.cisco.nm.lib.snmp.futureapi.SnmpFuture;
import com.cisco.nm.lib.snmp.futureapi.SnmpTableFuture;
import com.cisco.nm.lib.snmp.lib.SnmpException;
import com.cisco.nm.lib.snmp.lib.SnmpOid;
import com.cisco.nm.lib.snmp.lib.SnmpStatusEnums;
import com.cisco.nm.lib.snmp.lib.SnmpValue;
import com.cisco.nm.lib.snmp.lib.SnmpVar;
import com.cisco.nm.lib.snmp.lib.SnmpVarbindList;
import com.cisco.nm.xms.grapher.ds.api.DataSourceException;

import java.util.Enumeration;
import java.util.Hashtable;

public class PollTaskGroup implements Timed, SnmpStatusEnums{
	DeviceDetails dd;
	Hashtable _oidLst = new Hashtable();
	Hashtable _oidAcc=new Hashtable();
	int pollTime;
	Poller p;
	/**
	 * OIDs are only ever appended here; after removal they are still requested, but execute drops
	 * their replies.
	 */
	SnmpVarbindList vbl=new SnmpVarbindList();

	/**
	 * A host of null makes dd.host() throw a DataSourceException, which is rethrown unchanged. A
	 * pt of 2 becomes 5, so the Poller sleeps 5000 ms between polls.
	 */
	public PollTaskGroup(DeviceDetails newDd, int pt) throws DataSourceException {
		try {
			System.out.println("Creating Poll Task Group");
			dd = newDd;
	
	
			// create community
			System.out.println("Adding read comm to Poll Task Group");
			SnmpCommunity.addToTree(new SnmpCommunity(dd.host(),dd.readCommunity(),""));
	
			System.out.println("setting poll time in Poll Task Group");
			if(pt<5) pt=5;
			pollTime = pt;
			System.out.println("Starting Poller");
			p = new Poller(this,this,pollTime*1000);
			p.startPoll();
		} catch (DataSourceException dse) {
			System.out.println("Exception in PollTaskGroup : "+dse.toString());
			throw dse;
		}
		catch (Exception e) {
			System.out.println("Exception in PollTaskGroup : "+e.toString());
			e.printStackTrace();
			throw new DataSourceException(e.toString());
		}

	}
	
	/**
	 * The first task using an OID stores the placeholder value and a count of 1; each further task
	 * only raises the count, so two tasks asking for X leave X with count 2.
	 */
	private void addOID(String oid){
		if(!_oidLst.containsKey(oid)){
			_oidLst.put(oid,new Integer(0));
			_oidAcc.put(oid,new Integer(1));
	}
	else{
			int count=((Integer)_oidAcc.get(oid)).intValue();
			_oidAcc.put(oid, new Integer(count+1));
		}
	}
	
	private void addOID(String[] oidLst) {
		for(int i=0;i<oidLst.length;i++)
			addOID(oidLst[i]);
	}

	public void addPollTask(PollTask pt) throws DataSourceException {
                try {
                        int smallPT = pt.getPollInterval();
                        // Only the recorded time is lowered here; the running Poller's interval
                        // changes only through changePollInterval.
                        if(smallPT<pollTime)
                                pollTime=smallPT;
                        String[] oids=pt.getOIDs();
                        addOID(oids);
                        setSnmpParams();
                        // polled at once, so that the task's first data are polled values and not
                        // the 0 its new OIDs start from until the poller's next turn
                        execute();
                } catch (DataSourceException dse) {
                        dse.printStackTrace();
                        System.out.println("Exception in PollTaskGroup.setSnmpParams : "+dse.toString());
                        throw new DataSourceException(dse.toString());
                }
	}

	/**
	 * pollTime is not updated here. A value of 3 becomes 5000 ms, which the Poller picks up after
	 * its current sleep.
	 */
	public void changePollInterval(int pt){
		if(pt< 5) pt=5;
		p.changeInterval(pt*1000);
	}

	public void execute() {
		try {
			
			System.out.println("Executing poll task");
			SnmpFuture future=null;
			future = SnmpCommand.snmpGetList(dd.host(),vbl);
			SnmpVarbindList rvbl = (SnmpVarbindList)future.value();
			Enumeration vars=rvbl.elements();
			while (vars.hasMoreElements()) { 
				SnmpVar var =(SnmpVar)vars.nextElement();
				SnmpOid oid=var.getOid();
				SnmpValue value=var.getSnmpValue();
				// The library writes an OID with a leading dot; the tasks may name it without.
				String key = _oidLst.containsKey(oid.toString()) ? oid.toString() : oid.toString().substring(1);
				// Replies for OIDs already removed from _oidLst are skipped, so a released OID
				// never reappears.
				if (_oidLst.containsKey(key))
					_oidLst.put(key,value.toString());
				System.out.println("OID : VALUE"+ oid.toString()+" : "+value.toString());
			}
		} catch (SnmpException se) {
			se.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public int getPollTime(){return pollTime;}

	/**
	 * A Thread can be started only once, so a stopped poller is replaced by a new one with the
	 * same interval. The live table is returned, so callers see later polls.
	 */
	public Hashtable loadData() {
		if(!p.isRunning()){
			p = new Poller(this,this,p.interval);
			p.startPoll();
		}
		return _oidLst;
	}

	/**
	 * The OID must have been added before, or the count lookup fails. Its count entry is left
	 * behind at 1, and since addOID checks _oidLst, adding it again starts the count over at 1.
	 */
	public void removeOID(String oid) {
		int count=((Integer)_oidAcc.get(oid)).intValue();
		if(count <=1)
			_oidLst.remove(oid);
		else
			_oidAcc.put(oid, new Integer(count-1));
	}

	public void removeOID(String[] oidLst){
		int oidsLen=oidLst.length;
		for(int i=0;i<oidsLen;i++)
			removeOID(oidLst[i]);
	}

	private void setSnmpParams() throws DataSourceException {

		try {
			// Add OIDs to request oid list
			Enumeration oids=_oidLst.keys();
			System.out.println("No of Oids : "+_oidLst.size());
			while(oids.hasMoreElements()) {
				String nextOid=(String)oids.nextElement();
				SnmpVar nextVar = new SnmpVar(nextOid);
				if (vbl.indexOfOid(nextVar) == -1) {
					vbl.addVariable(nextVar);
				}	
			}

			SnmpTableFuture tf = new SnmpTableFuture();
			// The whole accumulated list goes out in one command using the device's timeout and
			// retry count; any failure becomes a DataSourceException.
			SnmpCommand cmd = new SnmpCommand (-3,tf,dd.host(),vbl);
			cmd.setTimeoutInSecs(dd.timeout());
			cmd.setMaxRetry(dd.numOfRetry());

			cmd.send();
		} catch (SnmpException se) {
			se.printStackTrace();
			System.out.println("Exception in PollTaskGroup.setSnmpParams : "+se.toString());
			throw new DataSourceException(se.toString());
		}catch (Exception e) {
			System.out.println("Exception in PollTaskGroup.setSnmpParams : "+e.toString());
			throw new DataSourceException(e.toString());
		}
	}

	/**
	 * The poller stops only when no OIDs remain, so other tasks on the same device keep being
	 * polled.
	 */
	public void stop(){
		if(_oidLst.isEmpty())
			p.stopTask();
	}


	//Local poller to control the Timer.
	static class Poller extends Thread {

		private final PollTaskGroup outer;
		private Timed target;
		/**
		 * Volatile so that changes made from other threads reach the polling loop.
		 */
		private volatile int interval;
		private volatile boolean dead;

		public Poller(PollTaskGroup outer, Timed t, int i) {
			this.outer=outer;
			dead = false;
			target = t;
			interval = i;
		}

		public void changeInterval(int i){interval=i;}

		public boolean isRunning(){return !dead;}

		/**
		 * An interrupt is printed and polling goes on; the loop ends only once dead is set, after
		 * the current execute and sleep finish.
		 */
		public void run() {
			while(!dead) {
				try {
					target.execute();
					this.sleep(interval);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}

		public void startPoll() {
			dead = false;
			start();
		}

		public void stopTask() {
			dead = true;
		}
	}

}
