package com.cisco.nm.xms.grapher.ds.snmp;

import com.cisco.nm.xms.grapher.ds.api.DataObject;
import com.cisco.nm.xms.grapher.ds.api.DataSourceException;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Random;
import java.util.Vector;

/**
 * Singleton holding every request and poll task. Tasks polling the same IP share one
 * PollTaskGroup, keyed by IP in pollTaskGrp.
 */
public class IOProcess
{

	private static volatile IOProcess _instance;


	Vector pollReqLst=new Vector();
	Vector pollTaskLst=new Vector();
	Hashtable pollTaskGrp=new Hashtable();

	private IOProcess(){}


	/**
	 * Returns null when no tasks exist at all, and an empty array when tasks exist but none carry
	 * this request's handle. Each matching task, one per device, gives one DataObject.
	 */
	public DataObject[] getData(PollRequest pr) throws DataSourceException {

		Vector doVer=new Vector();

		/*
		1. Get the request Handler
		2. Retrieve the task corresonding to the request.
		3. retieve the retdata
		*/
		
		if(!pollTaskLst.isEmpty()) {
			Enumeration polltasks=pollTaskLst.elements();
			while(polltasks.hasMoreElements()) {
				
				PollTask pt=(PollTask) polltasks.nextElement();
			
				// Handles are compared by reference; processRequest gives the request and its
				// tasks the same String object.
				if(pr.getReqHandle()==pt.getReqHandle()) {

					System.out.println("Found poll task corresponding to the request "+pt.getReqHandle());
					Hashtable ht = pt.data(); //<------- Get the Hashtable of Results.
					int numVals=ht.size();
					DataObject dob=new DataObject();
					// Sized from all values; values of any other type are skipped and leave
					// trailing zeros.
					double[] ydata = new double[numVals];
					// the values in the order of the request's OIDs, one series each
					Vector inOrder = new Vector();
					for (int k = 0; k < pt.getOIDs().length; k++)
						if (ht.containsKey(pt.getOIDs()[k]))
							inOrder.addElement(ht.get(pt.getOIDs()[k]));
					java.util.Enumeration oidVals = inOrder.elements();
					int i=0;
					//populate DataObject
					try {

						while(oidVals.hasMoreElements()) {
						
							Object o=oidVals.nextElement();
							if(o instanceof Integer) {
								System.out.println("OID VALS in Integer: "+o.toString());
								double val = ((Integer)o).doubleValue();
								System.out.println("RETURNING O/P : "+ val);
								ydata[i]=val;
								i++;
							}
							if(o instanceof Double) {
								System.out.println("OID VALS in Double: "+o.toString());
								double val = ((Double)o).doubleValue();
								ydata[i]=val;
								i++;
							}
							
							// PollTaskGroup stores polled values as text, so this is the usual
							// path; before the first poll a value is still the Integer 0. Text
							// that is not a number ends the call with DataSourceException.
							if(o instanceof String) {
								System.out.println("OID VALS in String: "+o.toString());
								double val = (Double.valueOf(o.toString())).doubleValue();
								ydata[i]=val;
								i++;
	
							}
						}
					} catch (NumberFormatException nfe) {
						System.out.println("Exception in IOProcess.getData() :"+nfe.getMessage());
						throw new DataSourceException("Exception in IOProcess.getData() :"+nfe.getMessage());
					}
					dob.setyData(ydata);
					
					doVer.addElement(dob);
				}
			
			
			}

			Enumeration dos = doVer.elements();
			System.out.println("Size of elements : "+ doVer.size());
			DataObject[] doArr = new DataObject[doVer.size()];
			int j=0;

			while (dos.hasMoreElements()) {
				doArr[j] = (DataObject) dos.nextElement();
				j++;
			}

			return doArr;
		}

		return null;
	}


	private String getId(){
		Random random=new Random();
		// Example: nextInt 123456 gives "pr556".
		String id="pr" + (100+ Math.abs(random.nextInt())%1000);
		return id;
	}

	/**
	 *
	 * @return IOProcess
	 *
	 */
	public static IOProcess getInstance() {
		// Lazily creates the single instance, locking on the IOProcess class object resolved
		// through classForName.
		if (_instance == null)
		synchronized ((ioProcessClass != null)
		? ioProcessClass
		: (ioProcessClass =
		classForName("com.cisco.nm.xms.grapher.ds.snmp.IOProcess"))) {
			if (_instance == null)
				_instance = new IOProcess();
		}
		return _instance;
	}


	public void processRequest(PollRequest pr) throws DataSourceException{
		PollTaskGroup ptg;

		try{
			System.out.println("Processing request ");
			String reqHandler=getId();
			System.out.println("request id  "+reqHandler);
			// The handle must be set before tasks are built; each task copies it, and getData and
			// stop match on it.
			pr.setReqHandle(reqHandler);
	
			//1. Add to Poll Request List, retain the handler for future reference.

			pollReqLst.addElement(pr);

			String[] ips=pr.getIPs();
			String[] rds=pr.getRdcomm();

		
			//
			//request to multiple hosts
			//Assumes that the community string is in the same order as the IP
			//
			for(int i=0;i<ips.length;i++){
				// rds is indexed alongside ips, so it needs at least as many entries as ips.
				DeviceDetails dd = new DeviceDetails(); //construct device info
				System.out.println("device details : host "+ips[i]);
				dd.setHost(ips[i]);
				System.out.println("device details : rcomm "+rds[i]);
				dd.setReadCommunity(rds[i]);
				System.out.println("device details : time out "+pr.getTimeOut());
				dd.setTimeout(pr.getTimeOut());
				dd.setNumOfRetry(pr.getRetry());
	
				PollTask newPT = new PollTask();
				newPT.setOids(pr.getOids());
				newPT.setDD(dd);
				newPT.setPollInterval(pr.getPollInt());
	
			//2. Add to Group
	
				if(!pollTaskGrp.containsKey(ips[i])) {
					System.out.println("Poll Task Group does not Exist 1");
					// Creating the group registers the community and starts its poller at once;
					// later requests for this IP reuse the group and its community.
					ptg = new PollTaskGroup(dd,pr.getPollInt());
					System.out.println("Poll Task Group does not Exist 2");
					pollTaskGrp.put(ips[i],ptg);
					System.out.println("Poll Task Group does not Exist 3");
				}
				else 
					ptg = (PollTaskGroup) pollTaskGrp.get(ips[i]);
				
				newPT.setPollTaskGroup(ptg);
	
			//3. Assign reqHandle to the pollTask		
	
				System.out.println("Assigning req handle to Poll Task "+reqHandler);
				newPT.setReqHandler(reqHandler); //<------ Setting Handle
				
			//4. Add to the Group.
				// the group's interval before the task lowers it, for step 5
				int groupTime = ptg.getPollTime();
				ptg.addPollTask(newPT);
				// Tasks stay in pollTaskLst until stop is called with the same request.
				pollTaskLst.addElement(newPT);
	
			//5. Change the interval.
	
				if(groupTime>newPT.getPollInterval())
					ptg.changePollInterval(newPT.getPollInterval());
			}		
		} catch(DataSourceException dse) {
			System.out.println("Exception in IOProcess.processRequest : "+dse.toString());
			// Rethrown as is; other failures, such as a short rds array, are wrapped in
			// DataSourceException.
			throw dse;
		} catch (Exception e) {
			System.out.println("Exception in IOProcess.processRequest : "+e.toString());
			throw new DataSourceException (e.toString());
		}

	}

	/**
	 * Stops and removes every task carrying this request's handle; a group's poller halts only
	 * once none of its OIDs remain.
	 */
	public void stop(PollRequest pr) {

		if(!pollTaskLst.isEmpty()) {
			// walk a copy, since matching tasks are removed from the list
			Enumeration polltasks=((Vector) pollTaskLst.clone()).elements();
			while(polltasks.hasMoreElements()) {
				
				PollTask pt=(PollTask) polltasks.nextElement();
			
				if(pr.getReqHandle()==pt.getReqHandle()) {

					System.out.println("Found poll task corresponding to the request "+pt.getReqHandle());
					pt.stop(); //<--- Stop device polling timer task.
					pollTaskLst.removeElement(pt);//<------Remove the pT from the pTLst
					pollReqLst.removeElement(pr);//<-----Remove the polling request
					
				}
			}
		}
	}

	static Class ioProcessClass;

	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		} // end try catch
	} // end method classForName()


}
