/*
 * Parses the output of a service display command into per-service blocks and copies each block's
 * status, counters and settings onto the matching Service held by a ServiceController. Each
 * pattern string is followed by as many fields as it has capture groups. Parsing yields
 * ShowService instances that carry the captured values. accept then sums the local and backup
 * connection counters across all blocks and stores the totals on the controller.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service;

import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.lib.scope.SerializedTableRegExpParser;
import com.cisco.nm.lib.scope.SerializedTableRegExpParserDef;
import com.cisco.nm.util.Log;

import java.io.InputStream;
import java.util.Enumeration;
import java.util.Vector;

public class ShowService implements CliResponseHandlerIf, SerializedTableRegExpParserDef {
	

	private Service service;
	public transient ServiceController _backup;

	/**
	 * Matches the first line of a block, capturing the service name and its numeric index.
	 */
	public final static String _1 = "\\sName:\\s+(\\S+)\\s+Index:\\s+(\\d+).*";
	public String _serviceName;
	public Integer _serviceIndex;
	public final static String _2 = "\\s+Type:\\s+(\\S+)\\s+State:\\s+(\\S+).*";
	public String _serviceType = null;
	public String _serviceState = null;


	public final static String _4 = "\\s+SSL-Accel\\s+Slot:\\s+(\\d+).*";
	public Integer _serviceSslSlot = null;
	public final static String _10 = "\\s+Last\\s+Clearing\\s+of\\s+Stats\\s+Counters:\\s+(\\S+)\\s+(\\S+).*";
	public String _serviceStatsDate, _serviceStatsTime;
	public final static String _11 = "\\s+Mtu:\\s+(\\d+)\\s+State\\s+Transitions:\\s+(\\d+).*";
	public Integer _serviceMtu, _serviceTransitions;
	public final static String _12 = "\\s+Total\\s+Local\\s+Connections:\\s+(\\d+)\\s+Total\\s+Backup\\s+Connections:\\s+(\\d+).*";
	public Integer _serviceTotalLocalConnection, _serviceBackupConnection;

	public final static String _13 = "\\s+Current\\s+Local\\s+Connections:\\s+(\\d+)\\s+Current\\s+Backup\\s+Connections:\\s+(\\d+).*";
	public Integer _serviceCurrentLocalConnection, _serviceCurrentBackupConnection;
	public final static String _14 = "\\s+Total\\s+Connections:\\s+(\\d+)\\s+Max\\s+Connections:\\s+(\\d+).*";
	public Integer _serviceTotalConnection, _serviceMaxConnection;

	public final static String _15 = "\\s+Total\\s+Reused\\s+Conns:\\s+(\\d+).*";
	public Integer _serviceTotalReusedConnection;

	public final static String _16 = "\\s+Weight:\\s+(\\d+)\\s+Load:\\s+(\\d+).*";
	public Integer _serviceWeight, _serviceLoad;

	public final static String _17 = "\\s+DFP:\\s+(\\S+).*";
	public String _serviceDFP;
	public final static String _18 = "\\s+SSL\\s+Proxy\\s+Lists:\\s+(.+)";
	public String _serviceSslProxyList = null;

	private String[] _tgtnames;
	private Services _tgtservices;

	/**
	 * Running sums for a single accept call. Because they are instance fields, accept zeroes them
	 * first.
	 */
	private int totLocConnection, curLocConnection;
	private int totBacConnection, curBacConnection;
	private int totConnection;
	private int totReusedConnection;
	/**
	 * Default Constructor
	 */
	public ShowService() {
	}
	/**
	 * Parameterised Constructor
	 */
	public ShowService(ServiceController sm) {
		// Caches the controller's names and its Services collection. accept looks up and updates
		// services through the collection fetched here.
		_backup = sm;
		_tgtnames = _backup.getAllServiceNames();
		_tgtservices = _backup.getAllServices();
	}
	Vector v;
	/**
	 * Called by Dice framework to deliver a input stream which is the reponse
	 * stream for the cmd executed.
	 * @param in input stream that contains the reponse stream for the cmd executed
	 */
	public void accept(InputStream in) throws Exception {
		try {
			totLocConnection=0; 
			curLocConnection=0;
			totBacConnection=0;
			curBacConnection=0;
			totConnection=0;
			totReusedConnection=0;
			SerializedTableRegExpParser parser = new SerializedTableRegExpParser(this);
			parser._verbose = true;
			v = null;
			try {
				v = parser.parse(in);
			} catch(Exception e) {
				Log.println("exception in sh service");
				Log.printStackTrace(e);
				// v is assigned only when parse returns, so after a thrown exception it is still
				// null and the method returns before any service or total changes.
				if (v == null) {
					return;
				}
			}
			for (Enumeration e = v.elements(); e.hasMoreElements();) {
				Object data = e.nextElement();
				// Every element is cast to ShowService, so any other element type throws and the
				// outer handler catches it. Blocks without a name are skipped.
				ShowService block = (ShowService) data;
				if (null != block._serviceName) {
					// The trimmed name must already exist in the map. A service the model does not
					// hold is skipped, and the remaining blocks are still read.
					service = _tgtservices.get(block._serviceName.trim());
					if (service == null)
						continue;
					// The device's Alive state is stored as Active. Any other state is stored
					// trimmed, as reported.
					if ((block._serviceState.trim()).equals("Alive")) {
						service.setSvcStatus("Active");
					} 

					else {
						service.setSvcStatus(block._serviceState.trim());
					}
					// The clearing date and time are joined with one space, and only when both
					// were captured.
					if ((null != block._serviceStatsDate) && (null != block._serviceStatsTime)) {
						service.setSvcStatsCounter (block._serviceStatsDate.trim() + " " +block._serviceStatsTime.trim());
					}
					service.setSvcMtu (block._serviceMtu);
					service.setSvcStateTransition(block._serviceTransitions);
					service.setSvcTotalLocalConnection(block._serviceTotalLocalConnection);
					service.setSvcBackupConnection(block._serviceBackupConnection);
					service.setSvcCurrentLocalConnection(block._serviceCurrentLocalConnection);
					service.setSvcCurrentBackupConnection(block._serviceCurrentBackupConnection);
					service.setSvcTotalConnection(block._serviceTotalConnection);
					service.setSvcTotalReusedConnection(block._serviceTotalReusedConnection);
					service.setSvcLoad(block._serviceLoad);
					// These two values are optional: when one is null, the service keeps its
					// current setting.
					if (null != block._serviceSslSlot) {
						service._svcSslSlot = block._serviceSslSlot;
					}
					if (null != block._serviceSslProxyList) {
						service.setSvcSslProxyList (block._serviceSslProxyList.trim());
					}

					// For example, blocks with total local 5 and 3 and total backup 2 and 0 end
					// with totLocConnection 8, totBacConnection 2 and totConnection 10. A null
					// counter makes intValue throw; the outer catch logs it before the controller
					// totals below are written.
					countForLocal (block._serviceTotalLocalConnection, block._serviceCurrentLocalConnection);
					countForBackup (block._serviceBackupConnection,block._serviceCurrentBackupConnection);

					totConnection = totLocConnection + totBacConnection;
					totReusedConnection = totReusedConnection + block._serviceTotalReusedConnection.intValue();

					// Stores the same Service object back under the trimmed name it was found by.
					_tgtservices.put(block._serviceName.trim(),service);
				}
			}	
			// Reached only when every block was processed without an exception, so the
			// controller's totals are written together or not at all.
			_backup.totConnection = totConnection;
			_backup.totLocConnection = totLocConnection;
			_backup.totBacConnection = totBacConnection;
			_backup.curLocConnection = curLocConnection;
			_backup.curBacConnection = curBacConnection;
		} catch (Exception e) {
			Log.printStackTrace(e);
		}
	}
	

	private void countForLocal(Integer totloc, Integer curloc) {
		totLocConnection = totLocConnection + totloc.intValue (); 
		curLocConnection = curLocConnection + curloc.intValue ();
	}
	
	private void countForBackup(Integer totbac, Integer curbac) {
		totBacConnection = totBacConnection + totbac.intValue(); 
		curBacConnection = curBacConnection + curbac.intValue();
	}

}
