/*
 * RMI interface for starting, polling, fetching and cancelling reports by id, and for listing
 * hosts under an aggregator. Every method can throw RemoteException or ReportException.
 */
package com.cisco.nfc.report;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface RemoteReporting extends Remote {
	void runReport(String reportId)
	   throws RemoteException,ReportException;
	ReportStatus getReportStatus(String reportId)
	   throws RemoteException,ReportException;
	String getReport(String reportId)
	   throws RemoteException,ReportException;
	void cancelReport(String reportId)
	   throws RemoteException,ReportException;
	// Lists the next hosts in the aggregator hierarchy.
	String[] listHostsForAggregator(String rootAggregator)
		throws RemoteException,ReportException;
	 
}
