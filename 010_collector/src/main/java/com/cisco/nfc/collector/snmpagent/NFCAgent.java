/*
 * Runs an SNMP agent, built on the SNMP4J BaseAgent, that answers read requests for one community
 * string and sends SNMPv2c traps to a list of target addresses. A caller gets the single instance
 * from getInstance. It may set the bind address and add trap targets, and must then call init
 * before loadConfig, run and sendNotification, as main does. init reads a properties file under
 * the NFC_DIR system property, opens one UDP transport, builds the standard MIB modules, and
 * registers them and the NFCv2MIB scalars with one managed-object server. It then fills the
 * target, community and view tables from the fields that earlier steps set.
 */
package com.cisco.nfc.collector.snmpagent;

import com.cisco.nfc.collector.logging.NFCLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;

import org.snmp4j.TransportMapping;
import org.snmp4j.agent.BaseAgent;
import org.snmp4j.agent.CommandProcessor;
import org.snmp4j.agent.DefaultMOServer;
import org.snmp4j.agent.DuplicateRegistrationException;
import org.snmp4j.agent.MOServer;
import org.snmp4j.agent.mo.snmp.NotificationOriginatorImpl;
import org.snmp4j.agent.mo.snmp.RowStatus;
import org.snmp4j.agent.mo.snmp.SNMPv2MIB;
import org.snmp4j.agent.mo.snmp.SnmpCommunityMIB;
import org.snmp4j.agent.mo.snmp.SnmpFrameworkMIB;
import org.snmp4j.agent.mo.snmp.SnmpNotificationMIB;
import org.snmp4j.agent.mo.snmp.SnmpTargetMIB;
import org.snmp4j.agent.mo.snmp.StorageType;
import org.snmp4j.agent.mo.snmp.TransportDomains;
import org.snmp4j.agent.mo.snmp.UsmMIB;
import org.snmp4j.agent.mo.snmp.VacmMIB;
import org.snmp4j.mp.MPv3;
import org.snmp4j.mp.MessageProcessingModel;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.security.SecurityLevel;
import org.snmp4j.security.SecurityModel;
import org.snmp4j.security.SecurityProtocols;
import org.snmp4j.security.USM;
import org.snmp4j.smi.Address;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * 
 *         NFCAgent extends BaseAgent, which is the SNMP4J implementation of
 *         the Agent APIs 
 *         Provides a read-only MIB, with 1 community string and 
 *         SNMPv2c traps
 */
public class NFCAgent extends BaseAgent {

	static NFCLogger logger =
		(NFCLogger) NFCLogger.getLogger(NFCAgent.class);

	/**
	 * Uses the host/port form that UdpAddress parses.
	 */
	private final static String DEFAULT_SOCKET_ADDRESS = "0.0.0.0/161";
	private String socketAddress = DEFAULT_SOCKET_ADDRESS;

	/**
	 * Set once by getInstance. It stays null if the constructor throws IOException, so callers
	 * must check for null, as main does.
	 */
	private static NFCAgent instance = null;
	private NFCv2MIB nfcMIB = null;
	/**
	 * Trap destinations in host/port form, filled by main and by init. Duplicates are kept as
	 * separate entries and so become separate target rows.
	 */
	private List<String> targetList = new ArrayList<String>();
	private Properties props = new Properties();

	/**
	 * Used as the community string, as the security name in the community row, and as the group
	 * member in addViews. It keeps this default when the properties file is missing or lacks the
	 * key.
	 */
	private String readCommunity = "public";
	/**
	 * These are JVM system properties, not environment variables, and the value is empty when the
	 * property is unset.
	 */
	private String sysContact = System.getProperty("USER", "");
	private String sysLocation = "Unknown";
	private String sysName = System.getProperty("HOSTNAME", "");
	private String sysDescription = "Cisco Netflow Collector (NFC)";
	private String sysObjectId = "1.3.6.1.4.1.9.9.9999.1";

	private NFCAgent(File bootCounterFile, File configFile)
		throws IOException {
		// BaseAgent receives the boot-counter file and the config file, and the command processor
		// gets a freshly created local engine ID.
		super(
				bootCounterFile,
				configFile,
				new CommandProcessor(new OctetString(MPv3.createLocalEngineID())));
	}

	/**
	 * Lazily creates the agent with both files under the NFC_DIR system property. An IOException
	 * is printed and leaves the instance null, so a later call tries again.
	 */
	public static NFCAgent getInstance() {
		if (NFCAgent.instance == null) {
			synchronized(NFCAgent.class) {
				if (NFCAgent.instance == null) {
					try {
						NFCAgent.instance = new NFCAgent(
							new File(
								System.getProperty("NFC_DIR") + "/config/SNMP4JAgentBC.cfg"),
							new File(
								System.getProperty("NFC_DIR") + "/config/SNMP4JAgent.cfg"));
					} catch (IOException ioe) {
						ioe.printStackTrace();
					}
				}
			}
		}
		return NFCAgent.instance;
	}

	/* (non-Javadoc)
	 * @see org.snmp4j.agent.BaseAgent#registerManagedObjects()
	 */
	protected void registerManagedObjects() {
		// Uses the shared MIB singleton, so values that other code sets through NFCv2MIB are what
		// requests read.
		nfcMIB = NFCv2MIB.instance();
		try {
			nfcMIB.registerMOs(server, null);
		} catch (DuplicateRegistrationException dre) {
			// A second registration of the same scalars is only logged, and the agent keeps
			// running.
			logger.error("trace", dre);
		}  
	}

	/* (non-Javadoc)
	 * @see org.snmp4j.agent.BaseAgent#addNotificationTargets(org.snmp4j.agent.mo.snmp.SnmpTargetMIB, org.snmp4j.agent.mo.snmp.SnmpNotificationMIB)
	 */
	protected void addNotificationTargets(
		SnmpTargetMIB targetMIB,
		SnmpNotificationMIB notMIB) {
		// Adds the library's default transport domains, which include the UDP/IPv4 domain used by
		// the rows below.
		targetMIB.addDefaultTDomains();
		// With an empty list, no target, parameter or notify rows are added.
		if (targetList.size() > 0) {
			Iterator<String> iter = targetList.iterator();
			// Example: three addresses get the names Notification, Notification1 and
			// Notification2.
			int n = 0;
			while (iter.hasNext()) {
				String addr = iter.next();
				// Each target gets its own name, so every address keeps its own row in the target
				// table. The value 200 is the timeout and 1 the retry
				// count. The "notify" tag ties each address to the notify entry added below.
				targetMIB.addTargetAddress(
					new OctetString(n == 0 ? "Notification" : "Notification" + n),
					TransportDomains.transportDomainUdpIpv4,
					new OctetString(new UdpAddress(addr).getValue()),
					200,
					1,
					new OctetString("notify"),
					new OctetString("v2c"),
					StorageType.permanent);
				n++;
			}
			// A single parameter row named v2c serves every target row. It sends with the security
			// name public at noAuthNoPriv, whatever readCommunity holds.
			targetMIB.addTargetParams(
				new OctetString("v2c"),
				MessageProcessingModel.MPv2c,
				SecurityModel.SECURITY_MODEL_SNMPv2c,
				new OctetString("public"),
				SecurityLevel.NOAUTH_NOPRIV,
				StorageType.permanent);

			// The notify entry selects every target tagged notify and sends traps rather than
			// informs.
			notMIB.addNotifyEntry(
				new OctetString("default"),
				new OctetString("notify"),
				SnmpNotificationMIB.SnmpNotifyTypeEnum.trap,
				StorageType.permanent);
		}
	}

	/**
	 * Replaces BaseAgent's init with its own sequence. Transports and the dispatcher must exist
	 * before the MIB modules that use them, and all modules are registered before the target,
	 * community and view rows are added. finishInit comes last.
	 */
	public void init() throws IOException {
		/* Read properties from $NFC_DIR/config/nfcsnmpd.properties
		 * SNMP related properties include 
		 * - snmp.port: Port to run the Nfc SNMP daemon on
		 * - snmp.community.read: Read-Community String
		 * - trap.targets: Comma separated list of IP addresses to send SNMPv2c traps to
		 * 
		 * The agent binds to 0.0.0.0, i.e. to every local address
		 */

		FileInputStream fis = null;
		try {
			String nfcDir = System.getProperty("NFC_DIR");
			fis = new FileInputStream(nfcDir + "/config/nfcsnmpd.properties");
			props.load(fis);
			fis.close();

			// get the properties
			socketAddress =
				"0.0.0.0/" + props.getProperty("snmp.port", "161");
			readCommunity = props.getProperty("snmp.community.read", "public");
			sysName =
				props.getProperty("system.name", System.getProperty("HOSTNAME", ""));
			sysContact =
				props.getProperty("system.contact", System.getProperty("USER", ""));
			sysLocation = props.getProperty("system.location", "Unknown");
			sysDescription = props.getProperty("system.description", "Cisco Netflow Collector (NFC)");
			sysObjectId = props.getProperty("system.objectId", "1.3.6.1.4.1.9.9.9999.1");

			// parse traps' addresses
			String targetVal =
				props.getProperty("trap.targets", "127.0.0.1/162");
			StringTokenizer st = new StringTokenizer(targetVal, ",");
			while (st.hasMoreTokens()) {
				targetList.add(st.nextToken());
			}

			// This runs only when the properties file loads. Otherwise the address keeps whatever
			// was set before, and the other fields keep their initial default values.
			setAddress(socketAddress);
		} catch (IOException ioe) {
			// A missing or unreadable file is only logged, and init goes on to build the agent.
			logger.error("trace", ioe);
		} finally {
			if (fis != null) {
				fis.close();
			}
		}

		agentState = STATE_INIT_STARTED;
		// Binds to socketAddress as it stands at this point, so setAddress must be called before
		// init.
		initTransportMappings();
		initMessageDispatcher();

		server = new DefaultMOServer();
		// The empty context name is the default context, which the community row and the VACM
		// access entry both refer to.
		server.addContext(new OctetString());

		snmpv2MIB =
			new SNMPv2MIB(
				new OctetString(sysDescription),
				new OID(sysObjectId),
				new Integer32(10));
		snmpv2MIB.setContact(new OctetString(sysContact));
		snmpv2MIB.setLocation(new OctetString(sysLocation));
		snmpv2MIB.setName(new OctetString(sysName));
		// Lets the dispatcher update the SNMPv2 counters held in this MIB.
		dispatcher.addCounterListener(snmpv2MIB);

		snmpFrameworkMIB =
			new SnmpFrameworkMIB(
				(USM) mpv3.getSecurityModel(SecurityModel.SECURITY_MODEL_USM),
				dispatcher.getTransportMappings());

		// The listener keeps the USM user table in step with the users in usm. addUsmUser adds
		// none, so the table starts empty.
		UsmMIB usmMIB = new UsmMIB(usm, SecurityProtocols.getInstance());
		usm.addUsmUserListener(usmMIB);

		vacmMIB = new VacmMIB(new MOServer[] { server });
		SnmpTargetMIB targetMIB = new SnmpTargetMIB(dispatcher);
		SnmpNotificationMIB notMIB = new SnmpNotificationMIB();

		// Traps go out through the session created by initMessageDispatcher. They carry sysUpTime
		// from snmpv2MIB and pass VACM checks against the target and notify tables.
		notificationOriginator = new NotificationOriginatorImpl(
			session,
			vacmMIB,
			snmpv2MIB.getSysUpTime(),
			targetMIB,
			notMIB);

		addUsmUser(usm);
		// v1 and v2c requests reach the views through the community table.
		snmpCommunityMIB = new SnmpCommunityMIB(targetMIB);
		addCommunities(snmpCommunityMIB);

		try {
			// A duplicate registration skips the rest of this block, including
			// registerManagedObjects.
			targetMIB.registerMOs(server, null);
			notMIB.registerMOs(server, null);
			vacmMIB.registerMOs(server, null);
			usmMIB.registerMOs(server, null);
			snmpv2MIB.registerMOs(server, null);
			snmpFrameworkMIB.registerMOs(server, null);
			registerManagedObjects();
		} catch (DuplicateRegistrationException drex) {
			logger.error("trace", drex);
		}
		// Targets come from targetList at this moment, so addresses added after init do not
		// become notification targets.
		addNotificationTargets(targetMIB, notMIB);
		// Views are added after the target and notify rows. The names used here must match those
		// in the access entry.
		addViews(vacmMIB);
		// main follows this BaseAgent step with loadConfig and run.
		finishInit();
	}

	/* (non-Javadoc)
	 * @see org.snmp4j.agent.BaseAgent#addViews(org.snmp4j.agent.mo.snmp.VacmMIB)
	 */
	protected void addViews(VacmMIB vacmMIB) {
		// v1 and v2c requests whose security name equals readCommunity both join v1v2group.
		vacmMIB.addGroup(
			SecurityModel.SECURITY_MODEL_SNMPv1,
			new OctetString(readCommunity),
			new OctetString("v1v2group"),
			StorageType.nonVolatile);
		vacmMIB.addGroup(
			SecurityModel.SECURITY_MODEL_SNMPv2c,
			new OctetString(readCommunity),
			new OctetString("v1v2group"),
			StorageType.nonVolatile);

		// Gives the group the read and notify views in the default context at noAuthNoPriv. The
		// empty write view name grants no write access.
		vacmMIB.addAccess(
			new OctetString("v1v2group"),
			new OctetString(),
			SecurityModel.SECURITY_MODEL_ANY,
			SecurityLevel.NOAUTH_NOPRIV,
			VacmMIB.vacmExactMatch,
			new OctetString("fullReadView"),
			new OctetString(),
			new OctetString("fullNotifyView"),
			StorageType.nonVolatile);

		// The subtree 1.3 with an empty mask includes every OID under it, so the NFC scalars are
		// readable too.
		vacmMIB.addViewTreeFamily(
			new OctetString("fullReadView"),
			new OID("1.3"),
			new OctetString(),
			VacmMIB.vacmViewIncluded,
			StorageType.nonVolatile);
		vacmMIB.addViewTreeFamily(
			new OctetString("fullWriteView"),
			new OID("1.3"),
			new OctetString(),
			VacmMIB.vacmViewIncluded,
			StorageType.nonVolatile);
		vacmMIB.addViewTreeFamily(
			new OctetString("fullNotifyView"),
			new OID("1.3"),
			new OctetString(),
			VacmMIB.vacmViewIncluded,
			StorageType.nonVolatile);
	}

	protected void addUsmUser(USM usm) {
	}

	/**
	 * Maps the read community to the security name of the same name, which addViews puts in
	 * v1v2group, in the default context.
	 */
	protected void addCommunities(SnmpCommunityMIB communityMIB) {
		// The columns are, in order: community name, security name, context engine ID, context
		// name, transport tag, storage type and row status.
		Variable[] row = new Variable[] {
			new OctetString(readCommunity),
			new OctetString(readCommunity),
			agent.getContextEngineID(),
			new OctetString(),
			new OctetString(),
			new Integer32(StorageType.nonVolatile),
			new Integer32(RowStatus.active)
		};
		// The row index is the string read, encoded with an implied length as its bytes alone,
		// with no length prefix.
		communityMIB.getSnmpCommunityEntry().addRow(
			communityMIB.getSnmpCommunityEntry().createRow(new OctetString("read").toSubIndex(true), row));
	}

	protected void unregisterManagedObjects() {
	}

	/**
	 * Has effect only before init. init overwrites the value whenever the properties file loads.
	 */
	protected void setAddress(String socketAddress) {
		this.socketAddress = socketAddress;
	}

	protected String getAddress() {
		return socketAddress;
	}

	/* (non-Javadoc)
	 * @see org.snmp4j.agent.BaseAgent#initTransportMappings()
	 */
	protected void initTransportMappings() throws IOException {
		transportMappings = new TransportMapping[1];
		Address addr = new UdpAddress(socketAddress);
		TransportMapping tm = new DefaultUdpTransportMapping((UdpAddress) addr);
		transportMappings[0] = tm;
	}
	
	/**
	 * Send a Notification
	 * @param trapType
	 * @param vbs
	 */
	public void sendNotification(OID trapType, VariableBinding[] vbs) {
		// The empty context selects the default context. notificationOriginator is assigned in
		// init, so call this only after init.
		notificationOriginator.notify(new OctetString(), trapType, vbs);
	}

	public static void main(String[] args) {
		if (args.length == 0) {
			System.out.println(
				"Usage: SnmpAgent <address/port> [targetTarget]... [targetTarget]");
			System.exit(1);
		}

		try {
			NFCAgent instance = NFCAgent.getInstance();
			if (instance == null) {
				System.exit(1);
			}
			instance.setAddress(args[0]);
			for (int i = 1; i < args.length; i++) {
				// These command-line targets are added before init builds the target table.
				instance.targetList.add(new String(args[i]));
			}
			// init must come before loadConfig and run, which use the server and transports it
			// builds.
			instance.init();
			instance.loadConfig(2);
			instance.addShutdownHook();
			instance.run();
			// Announces startup with a warmStart trap once run has been called.
			instance.sendNotification(SnmpConstants.warmStart, new VariableBinding[0]);
			logger.info("trace", "SNMP Agent running...");
			try {
				// Keeps the main thread alive, and the loop ends only if the thread is
				// interrupted.
				for (;;) {
					Thread.sleep(1000);
				}
			} catch (InterruptedException ex) {
				// ignore
			}
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}
}
