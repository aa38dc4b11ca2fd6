/*
 * Command-line entry point that looks up the running agent over RMI and asks it to shut down.
 */
package com.cisco.nfc.collector.snmpagent;

import java.rmi.Naming;

import org.apache.log4j.Logger;

public class SnmpAgentStop {
   
	static Logger logger = Logger.getLogger (SnmpAgentStop.class);
	/**
	 * Must match SnmpAgent.rmiName.
	 */
	static String rmiName = "//127.0.0.1/com.cisco.nfc.collector.snmpagent.SnmpAgentInterface";
 
    public static void main (String [] args) {
		try {
            SnmpAgentInterface agent = (SnmpAgentInterface)Naming.lookup (rmiName);
            // Lookup or call failures are only logged, not rethrown.
            agent.shutdown ();
		} catch (Exception e) {
            logger.error ("shutting down SNMP daemon ", e);
		}
	}
}
