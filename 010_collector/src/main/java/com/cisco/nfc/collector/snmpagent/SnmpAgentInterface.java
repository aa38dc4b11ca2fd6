/*
 * Remote contract shared by the agent's exported object and its client stub: setters push long
 * values and getters return statistics text.
 */
package com.cisco.nfc.collector.snmpagent;

import java.rmi.Remote;
import java.rmi.RemoteException;

import org.snmp4j.smi.OID;
import org.snmp4j.smi.VariableBinding;

/*
 *
 * Defines the SNMP NFC Agent interface for accessing recorded
 * system statistics from the NFC Collector system
*/ 
public interface SnmpAgentInterface extends Remote {

	/**
	 * Every method declares RemoteException as RMI requires, and the stub looks methods up by name
	 * and parameter types, so a signature change here must be made in the stub as well.
	 */
	public void setPacketsPerSec (long value) throws RemoteException;
	
	public String getPacketsPerSecStats () throws RemoteException;
	
	public void setFlowsPerAggr (long value) throws RemoteException;
	
	public String getFlowsPerAggrStats () throws RemoteException;
	
	public void setUniqueRecords (long value) throws RemoteException;
	
	public String getUniqueRecordsStats () throws RemoteException;
	
	public void setMemoryUsage (long value) throws RemoteException;
	
	public String getMemoryUsageStats () throws RemoteException;
	
	public void setCpuUsage (long value) throws RemoteException;
	
	public String getCpuUsageStats () throws RemoteException;
	
	public void setDiskUsage (long value) throws RemoteException;
	
	public String getDiskUsageStats () throws RemoteException;
	
	public void shutdown () throws RemoteException;
	
	public void sendNotification (OID oid, VariableBinding [] vb) throws RemoteException;
		
}
