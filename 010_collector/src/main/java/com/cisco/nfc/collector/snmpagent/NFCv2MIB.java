/*
 * Holds six read-only Gauge32 scalars that the SNMP agent publishes and that other code updates
 * while running. A single shared instance comes from instance(), and each scalar starts as a zero
 * gauge. NFCAgent registers every scalar with its managed-object server, and from then on the
 * setters change what GET requests return. Getters and setters work on the same MOScalar objects
 * that the server holds, so values set before registration are served just as those set after it.
 */
package com.cisco.nfc.collector.snmpagent;

import com.cisco.nfc.collector.logging.NFCLogger;

import org.snmp4j.agent.DuplicateRegistrationException;
import org.snmp4j.agent.MOGroup;
import org.snmp4j.agent.MOServer;
import org.snmp4j.agent.mo.MOAccessImpl;
import org.snmp4j.agent.mo.MOScalar;
import org.snmp4j.smi.Gauge32;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;

public class NFCv2MIB implements MOGroup {
	static NFCLogger logger = (NFCLogger) NFCLogger.getLogger(NFCv2MIB.class);
	
	/**
	 * Each OID ends in the sub-identifier 0, the instance suffix SNMP uses for a scalar. Callers
	 * such as trap senders can use these public constants in variable bindings.
	 */
	public static final OID	pktsPerSecOID = 	new OID(new int[] {1,3,6,1,4,1,9,9,9999,2,1,0});
	public static final OID flowsPerAggrOID = 	new OID(new int[] {1,3,6,1,4,1,9,9,9999,2,2,0});
	public static final OID uniqueRecordsOID = 	new OID(new int[] {1,3,6,1,4,1,9,9,9999,2,3,0});
	public static final OID cpuUtilOID = 		new OID(new int[] {1,3,6,1,4,1,9,9,9999,2,4,0});
	public static final OID memUtilOID = 		new OID(new int[] {1,3,6,1,4,1,9,9,9999,2,5,0});
	public static final OID diskUtilOID = 		new OID(new int[] {1,3,6,1,4,1,9,9,9999,2,6,0});

	private MOScalar memUtil;			// 1.3.6.1.4.1.9.9.9999.2.5.0
	private MOScalar cpuUtil;			// 1.3.6.1.4.1.9.9.9999.2.4.0
	private MOScalar diskUtil;			// 1.3.6.1.4.1.9.9.9999.2.6.0
	private MOScalar pktsPerSec;		// 1.3.6.1.4.1.9.9.9999.2.1.0
	private MOScalar flowsPerAggr;		// 1.3.6.1.4.1.9.9.9999.2.2.0
	private MOScalar uniqueRecords;		// 1.3.6.1.4.1.9.9.9999.2.3.0

	private static volatile NFCv2MIB instance = null;

	/**
	 * Return the singleton instance
	 */
	public static NFCv2MIB instance() {
		// Double-checked lazy creation. The field is volatile, so a non-null read sees a fully
		// constructed instance.
		if (instance == null) {
			synchronized(NFCv2MIB.class) {
				if (instance == null) {
						instance = new NFCv2MIB();
				}
			}
		}
		return instance;
	}

	/*
	 * Constructor
	 */
	private NFCv2MIB() {
		// Every scalar exists once the constructor returns, so registerMOs and the accessors can
		// be used at once.
		initMibObjects();
	}

	/*
	 * Set the initial objects and scalar values
	 */
	private void initMibObjects() {
		// Read-only access makes SNMP SET requests fail for these objects, so their values change
		// through the setters below.
		memUtil = new MOScalar(new OID(memUtilOID),
                                       MOAccessImpl.ACCESS_READ_ONLY,
                                       new Gauge32());
		cpuUtil = new MOScalar(new OID(cpuUtilOID),
								MOAccessImpl.ACCESS_READ_ONLY,
								new Gauge32());
		diskUtil = new MOScalar(new OID(diskUtilOID),
								MOAccessImpl.ACCESS_READ_ONLY,
								new Gauge32());
		pktsPerSec = new MOScalar(new OID(pktsPerSecOID),
								MOAccessImpl.ACCESS_READ_ONLY,
								new Gauge32());
		flowsPerAggr = new MOScalar(new OID(flowsPerAggrOID),
									MOAccessImpl.ACCESS_READ_ONLY,
									new Gauge32());
		uniqueRecords = new MOScalar(new OID(uniqueRecordsOID),
									MOAccessImpl.ACCESS_READ_ONLY,
									new Gauge32());
	}

	/* (non-Javadoc)
	 * @see org.snmp4j.agent.MOGroup#registerMOs(org.snmp4j.agent.MOServer, org.snmp4j.smi.OctetString)
	 */
	public void registerMOs(MOServer server, OctetString context)
		throws DuplicateRegistrationException {
		// The same scalars registered twice on one server raise DuplicateRegistrationException,
		// which NFCAgent only logs.
		server.register(pktsPerSec, context);
		server.register(flowsPerAggr, context);
		server.register(uniqueRecords, context);
		server.register(cpuUtil, context);
		server.register(memUtil, context);
		server.register(diskUtil, context);
	}

	/* (non-Javadoc)
	 * @see org.snmp4j.agent.MOGroup#unregisterMOs(org.snmp4j.agent.MOServer, org.snmp4j.smi.OctetString)
	 */
	public void unregisterMOs(MOServer server, OctetString context) {
		// Takes the same server and context that were used when registering, so each scalar is
		// removed from where it was added.
		server.unregister(memUtil, context);
		server.unregister(cpuUtil, context);
		server.unregister(diskUtil, context);
		server.unregister(pktsPerSec, context);
		server.unregister(flowsPerAggr, context);
		server.unregister(uniqueRecords, context);
	}

	public Gauge32 getMemUtil() {
		// The cast holds because the constructor and every setter store only Gauge32 values.
		return (Gauge32) memUtil.getValue();
	}

	public Gauge32 getCpuUtil() {
		return (Gauge32) cpuUtil.getValue();
	}

	public Gauge32 getDiskUtil() {
		return (Gauge32) diskUtil.getValue();
	}

	public Gauge32 getPktsPerSec() {
		return (Gauge32) pktsPerSec.getValue();
	}

	/**
	 * Reads the flowsPerAggr scalar, at flowsPerAggrOID, under a different name.
	 */
	public Gauge32 getFlowRate() {
		return (Gauge32) flowsPerAggr.getValue();
	}

	public Gauge32 getUniqueRecords() { return (Gauge32) uniqueRecords.getValue(); }
	
	public void setMemUtil(Gauge32 memUtil) {
		// The new value is what the next GET request on this OID returns.
		this.memUtil.setValue(memUtil);
	}

	public void setCpuUtil(Gauge32 cpuUtil) {
		this.cpuUtil.setValue(cpuUtil);
	}

	public void setDiskUtil(Gauge32 diskUtil) {
		this.diskUtil.setValue(diskUtil);
	}

	public void setPktsPerSec(Gauge32 pktsPersec) {
		this.pktsPerSec.setValue(pktsPersec);
	}

	public void setFlowRate(Gauge32 flowRate) {
		// Writes the flowsPerAggr scalar, the same one getFlowRate reads.
		this.flowsPerAggr.setValue(flowRate);
	}

	public void setUniqueRecords(Gauge32 uniqueRecords) {
		this.uniqueRecords.setValue(uniqueRecords);
	}
}
