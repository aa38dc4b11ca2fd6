/*
 * Builds and sends SNMP traps that describe a threshold alarm. sendMessage turns the event time
 * into timeticks relative to a base time. For each host and port pair in traphosts, it builds ten
 * variable bindings and passes them to send. send parses the port, resolves the host and hands the
 * bindings to a TrapPdu with a fixed community, enterprise and trap type. send only logs its
 * errors, so sendMessage returns the number of hosts tried, not the number reached.
 */
package com.cisco.nm.dcm.cs.platform.monitor.api;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.cs.platform.util.trap.AsnInteger;
import com.cisco.nm.dcm.cs.platform.util.trap.AsnOctets;
import com.cisco.nm.dcm.cs.platform.util.trap.AsnTimeticks;
import com.cisco.nm.dcm.cs.platform.util.trap.TrapPdu;
import com.cisco.nm.dcm.cs.platform.util.trap.varbind;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

public class SnmpTrapMgr {
    
    /**
     * Starts null and is not assigned in this class; while it stays null the warnings in send are
     * dropped.
     */
    protected Logger logger = null;
    
    /**
     * Alarm column identifiers; every binding appends "." plus trapcount, so all bindings of one
     * trap share that instance index.
     */
    static final String cenAlarmIndex =  "1.3.6.1.4.1.9.9.311.1.1.2.1.1";
    static final String cenAlarmVersion =  "1.3.6.1.4.1.9.9.311.1.1.2.1.2";
    static final String cenAlarmTimestamp =  "1.3.6.1.4.1.9.9.311.1.1.2.1.3";
    static final String cenAlarmUpdatedTimestamp =  "1.3.6.1.4.1.9.9.311.1.1.2.1.4";
    static final String cenAlarmInstanceID =  "1.3.6.1.4.1.9.9.311.1.1.2.1.5";
    static final String cenAlarmStatus =  "1.3.6.1.4.1.9.9.311.1.1.2.1.6";
    static final String cenAlarmStatusDefinition =  "1.3.6.1.4.1.9.9.311.1.1.2.1.7";
    static final String cenAlarmType =  "1.3.6.1.4.1.9.9.311.1.1.2.1.8";
    static final String cenAlarmCategory =  "1.3.6.1.4.1.9.9.311.1.1.2.1.9";
    static final String cenAlarmCategoryDefinition =  "1.3.6.1.4.1.9.9.311.1.1.2.1.10";
    static final String cenAlarmServerAddressType =  "1.3.6.1.4.1.9.9.311.1.1.2.1.11";
    static final String cenAlarmServerAddress =  "1.3.6.1.4.1.9.9.311.1.1.2.1.12";
    static final String cenAlarmManagedObjectClass =  "1.3.6.1.4.1.9.9.311.1.1.2.1.13";
    static final String cenAlarmManagedObjectAddressType =  "1.3.6.1.4.1.9.9.311.1.1.2.1.14";
    static final String cenAlarmManagedObjectAddress =  "1.3.6.1.4.1.9.9.311.1.1.2.1.15";
    static final String cenAlarmDescription =  "1.3.6.1.4.1.9.9.311.1.1.2.1.16";
    static final String cenAlarmSeverity =  "1.3.6.1.4.1.9.9.311.1.1.2.1.17";
    static final String cenAlarmSeverityDefinition =  "1.3.6.1.4.1.9.9.311.1.1.2.1.18";
    static final String cenAlarmTriageValue =  "1.3.6.1.4.1.9.9.311.1.1.2.1.19";
    static final String cenEventIDList =  "1.3.6.1.4.1.9.9.311.1.1.2.1.20";
    static final String cenUserMessage1=  "1.3.6.1.4.1.9.9.311.1.1.2.1.21";
    static final String cenUserMessage2=  "1.3.6.1.4.1.9.9.311.1.1.2.1.22";
    static final String cenUserMessage3=  "1.3.6.1.4.1.9.9.311.1.1.2.1.23";
    
    public int sendMessage(String thresholdString,
                            String containerId, String statname, String severity, long ctime,long btime,
							String failureReason, HashMap<String, String> traphosts, 
							int trapcount, String componentname, String thresholdgroup, String alarmvalue,
							int iptype, String serverAddress) {
        
        // Keys are host names or addresses and values are port strings; a null map throws here
        // before any trap is sent.
        Iterator itr=traphosts.entrySet().iterator();
		int sentcount = 0;
		
		long time = 0;
		// Any negative ctime sends a timestamp of zero.
		if ( ctime < 0 ) {
			time = 0;  // this is the time offset from the base time
		} else {
		 //calculate the time offset from the base time for the mib time. The mib time is in 1/100
		 //secs where as the getcurtime returns in 1/1000 secs
			time = (ctime-btime)/10;
            // Wraps into the 32-bit range, e.g. 4294967297 becomes 1; a ctime earlier than btime
            // stays negative, because Java's remainder keeps the dividend's sign.
            time = time % 4294967296L;  //for enterprise mibs, time should be max 2^32
		}
		while(itr.hasNext()) {
			Map.Entry entry=(Map.Entry)itr.next();
			String ipAddr=(String)entry.getKey();
			String port=(String)entry.getValue();
			

		    // Rebuilt for each host, although every host receives the same values.
		    Vector varbinds = new Vector(1,1);
			varbinds.addElement( new varbind(cenAlarmTimestamp + "." +trapcount ,
                                             new AsnTimeticks(time))
                                );
		    
			varbinds.addElement( new varbind(cenAlarmInstanceID + "." +trapcount,
                                             new AsnOctets(Integer.toString(
                                                                            trapcount))
                                            )
                                );
		   
			varbinds.addElement( new varbind(cenAlarmDescription+ "." +trapcount,
                                             new AsnOctets(containerId + ": " + 
										               thresholdString))
								);
			
			varbinds.addElement( new varbind(cenAlarmSeverityDefinition + "." +trapcount,
                                             new AsnOctets(severity))
								);
            
			varbinds.addElement( new varbind(cenEventIDList + "." +trapcount,
                                             new AsnOctets(statname))
								);
		
			varbinds.addElement( new varbind(cenAlarmServerAddressType + "." +trapcount,
                                new AsnInteger(iptype))
				);
			
			varbinds.addElement( new varbind(cenAlarmServerAddress + "." +trapcount,
                                new AsnOctets(serverAddress))
								);
			 varbinds.addElement( new varbind(cenUserMessage1 + "." +trapcount,
                                new AsnOctets(componentname)) 
			 					);
			 
			 varbinds.addElement( new varbind(cenUserMessage2 + "." +trapcount,
                                new AsnOctets(thresholdgroup))
				 				);
			 
			 varbinds.addElement( new varbind(cenUserMessage3 + "." +trapcount,
                                new AsnOctets(alarmvalue))
				 				);
		    send(ipAddr,port,varbinds,time);
			// Counted even when send fails, because send catches its own exceptions.
			sentcount++;
		}
        return sentcount;
	}

	/**
	 * Port 162 only shows up in log messages: if trapport does not parse, the
	 * NumberFormatException is caught below and no trap is sent.
	 */
	private void send(String traphost, String trapport, Vector varbinds, long time) {
		
		// The enterprise id is 1.3.6.1.4.1.9.9.311
		String ent = "1.3.6.1.4.1.9.9.311";
		
		//The generic type and specific type to be sent is 6.2
		
		int port = 162;
		int gen = 6;
		int spec = 2;
		
		try {
		// trim lets the port string carry surrounding whitespace; a null port throws and is logged
		// by the general handler.
		port = Integer.parseInt(trapport.trim());
		
		InetAddress inets = InetAddress.getByName(traphost);
		// Replaces the name with its numeric address, so the log lines after this point show the
		// resolved address.
		traphost = inets.getHostAddress();
		
		TrapPdu pdu = new TrapPdu(traphost, port, varbinds);
		// Generic type 6 is the SNMPv1 enterprise-specific trap, so specific type 2 picks the trap
		// under ent; the community string is "public".
		pdu.send("public", ent, gen, spec, time);
		}
		catch(UnknownHostException ex) {
			if (logger != null) {
				logger.warning("UnknownHost exception while generating trap to "+traphost+" at port #" + port + "\t: "+ex);
			}
		}
		catch(Exception e) {
			if (logger != null) {
				logger.warning("Error while generating trap to " + traphost +" at port #" + port + " : "+e.getMessage());
			}
		}
		
	}
	
	public static void main(String[] args) {
		
		long time = System.currentTimeMillis();
		
		
		HashMap<String, String> testhosts = new HashMap<String, String>();
		testhosts.put("192.168.65.12", "162");
		
		SnmpTrapMgr test = new SnmpTrapMgr();
		// ctime is ten times the current milliseconds with a base of zero, so the computed
		// timestamp is the current milliseconds reduced modulo 2^32.
		test.sendMessage("Oops, using too much CPU!", "/cat6k-130/module/test",
						 "test-mib", "critical", System.currentTimeMillis() * 10, 0, "This is a test", testhosts, 1,
						 "vlan", "abc", "down", 1, "dcm30");
	}
	
}
