/*
 * Runs the collector's SNMP agent process and exposes it over RMI on the local host. The
 * constructor exports a RemoteAccess object and binds it under rmiName, retrying before giving up.
 * It then initializes, configures and runs the NFCAgent and starts a Processor thread. main
 * installs a shutdown hook that removes the binding, builds the agent and starts the health
 * monitor. Remote set calls write values into NFCv2MIB as Gauge32, get calls return text from the
 * monitor singletons, and any fatal setup error ends the process with status 1.
 */
package com.cisco.nfc.collector.snmpagent;

import com.cisco.nfc.collector.healthmonitor.CollectorMonitor;
import com.cisco.nfc.collector.healthmonitor.CpuMonitor;
import com.cisco.nfc.collector.healthmonitor.DiskMonitor;
import com.cisco.nfc.collector.healthmonitor.HealthMonitor;

import java.io.IOException;
import java.rmi.Naming;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

import org.apache.log4j.Logger;
import org.snmp4j.smi.Gauge32;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.VariableBinding;

/*
 *
 * Contains classes for:
 *  o  Processor
 * 	o	RemoteAccess
*/ 
public class SnmpAgent {

	/* Constants */
	public static final int DEFAULT_PORT = 161;
	
	/* Logging and Tracing */
	private static Logger logger = Logger.getLogger(SnmpAgent.class);
	
	/* Class Members */
	private static SnmpAgent snmpAgent;
	private static NFCAgent nfcAgent;
	private static Processor processor;
	/**
	 * Must equal the name SnmpAgentStop looks up, or the stop command cannot find this agent.
	 */
	static String rmiName = "//127.0.0.1/com.cisco.nfc.collector.snmpagent.SnmpAgentInterface";
	private RemoteAccess rmiAccess = null;
	
	public SnmpAgent () {
		logger.info ("Starting NFC SNMP Agent...");
		boolean rmiInitialized = false;
		final int maxRetries = 5;
		logger.debug ("RMI name for the SNMP Agent interface is " + rmiName);
		
		try {
			logger.debug ("creating the RMI access instance");
			rmiAccess = new RemoteAccess ();
		} catch (RemoteException e) {
	      logger.fatal ("error", e);
			System.exit (1);			
		}
		logger.debug ("binding the RMI access instance with the registry");
		
		// At most five attempts with a 2-second pause before each retry, so a registry that never
		// accepts the bind costs about 8 seconds before the exit below; rebind replaces any
		// existing binding of the name.
		for (int retries = 0; !rmiInitialized && retries < maxRetries; retries++) {
			try {
				if (retries > 0) {
					Thread.sleep (2000);            // sleep 2 seconds
				}
				Naming.rebind (rmiName, rmiAccess);
				rmiInitialized = true;
			} catch (Exception e) {
				logger.debug ("can't initialize RMI access", e);
			}
		}
		
		if (rmiInitialized) {
			logger.debug ("RMI access is initialized");
		} else {
			logger.error ("RMI bind operation failed after " +
				String.valueOf (maxRetries) + " attempts");
			System.exit (1);
		}
		
		// The agent must be initialized, configured and running before the Processor thread
		// starts; an IOException at any of these steps ends the process.
		nfcAgent = NFCAgent.getInstance ();
		try {
			nfcAgent.init ();
			nfcAgent.loadConfig (2);
			nfcAgent.run ();
			logger.info ("NFC MIB Agent running");
			processor = this.new Processor ();
			processor.setName ("NFC SNMP Agent"); // set thread name
			processor.start ();
		} catch (IOException e) {
			logger.error ("initializing NFC MIB Agent", e);
			System.exit (1);
		}
	}
	
	/**
	 * Returns null until main has assigned the field.
	 */
	public static SnmpAgent instance () {
		return SnmpAgent.snmpAgent;
	}
	
	public synchronized SnmpAgent.RemoteAccess getAgentInterface () {
		return rmiAccess;
	}
	
	public String getPort () {
		return nfcAgent.getAddress ();
	}
  
	public String getRmiName () {
		return rmiName;
	}
  
	public static void main (String [] args) {
		try {

			// The hook unbinds the RMI name on any JVM exit, including the remote shutdown call;
			// unbind errors are ignored because the process is ending anyway.
			Runtime.getRuntime ().addShutdownHook (new Thread() {
				public void run () {
					logger.info ("NFC SNMP Agent shutting down");
					try {
						Naming.unbind (SnmpAgent.rmiName);
					} catch (Exception e) {
					}
				}
			});

			snmpAgent = new SnmpAgent ();
	        logger.info ("NFC SNMP Agent running on port: " + snmpAgent.getPort ());
			
	        HealthMonitor monitor = HealthMonitor.getInstance ();
	        monitor.start ();
		} catch (Throwable t) {
		   try { logger.fatal ("exception", t); } catch (Throwable tt) { }
		   finally { System.exit (1); }
		}
	}
	
	class Processor extends Thread {
		
		int port;
		boolean continueProcessing = true;
		
		public Processor () {
		}
		
		/**
		 * The flag is cleared before interrupting, so the resulting InterruptedException in run is
		 * not treated as fatal.
		 */
		public void stopProcessing () {
			logger.debug ("");
			continueProcessing = false;
			this.interrupt ();
		}

		/**
		 * Only sleeps in 2-second steps, keeping a live thread in the process until processing is
		 * stopped.
		 */
		public void run () {
			try {
				while (continueProcessing) {
					Thread.sleep (2000);
				}
			} catch (Throwable t) {
				// A Throwable caught while still meant to run is logged and ends the process with
				// status 1.
				if (continueProcessing) {
					try { logger.fatal ("exception", t); } catch (Throwable tt) { }
					finally { System.exit (1); }
				}
			}
		}
	}

	public class RemoteAccess extends UnicastRemoteObject implements SnmpAgentInterface {
		private final boolean isDebugEnabled_ = logger.isDebugEnabled ();
		
		public RemoteAccess () throws RemoteException {
			
		}
		
		/**
		 * Every setter wraps its long in a Gauge32 and stores it in the NFCv2MIB singleton.
		 */
		public void setPacketsPerSec (long pktCount) {
			NFCv2MIB.instance ().setPktsPerSec (new Gauge32 (pktCount));
		}
		 
		public String getPacketsPerSecStats () {
			return CollectorMonitor.instance ().getPacketRateStats ();
		}
		
		public void setFlowsPerAggr (long flowCount) {
			NFCv2MIB.instance ().setFlowRate (new Gauge32 (flowCount));
		}
		 
		public String getFlowsPerAggrStats () {
			return CollectorMonitor.instance ().getFlowRateStats ();
		}
		
		public void setUniqueRecords (long recordCount) {
			NFCv2MIB.instance ().setUniqueRecords (new Gauge32 (recordCount));
		}
		 
		public String getUniqueRecordsStats () {
			return CollectorMonitor.instance ().getUniqueFlowsStats ();
		}	
		
		public void setMemoryUsage (long percentage) {
			NFCv2MIB.instance ().setMemUtil (new Gauge32 (percentage));
		}
		 
		public String getMemoryUsageStats () {
			return CollectorMonitor.instance ().getMemStats ();
		}
		
		public void setDiskUsage (long percentage) {
			NFCv2MIB.instance ().setDiskUtil (new Gauge32 (percentage));
		}
		 
		public String getDiskUsageStats () {
			// Disk and CPU statistics come from their own monitors, while the other getters read
			// from CollectorMonitor.
			return DiskMonitor.instance ().getDiskStats ();
		}
	
		public void setCpuUsage (long percentage) {
			NFCv2MIB.instance ().setCpuUtil (new Gauge32 (percentage));
		}
		 
		public String getCpuUsageStats () {
			return CpuMonitor.instance ().getCpuStats ();
		}
	
		public void sendNotification (OID oid, VariableBinding [] bindings) {
			nfcAgent.sendNotification (oid, bindings);
		}
	
		public void shutdown () {
			// Exits the JVM directly, which runs the shutdown hook registered in main.
			System.exit (0);
		}
	}
}
