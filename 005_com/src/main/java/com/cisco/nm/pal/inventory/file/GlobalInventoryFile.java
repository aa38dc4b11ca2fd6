/*
 * Keeps one process-wide, in-memory copy of the inventory settings file in an InventoryFileV2 and
 * reloads it when the file changes. getInstance builds the instance, whose constructor loads the
 * file and registers for management-bean notifications and defaults-registry changes. After that,
 * handleNotification and ensureUpToDate both lead into loadFile, while saveFile writes the cached
 * contents back out as XML. loadFile tries the older format first and falls back to V2 XML.
 * lastModified and lastLoadedFile, guarded by the instance lock, record what was last loaded so
 * that ensureUpToDate can skip unchanged files, and reset discards the instance so the next
 * getInstance starts over.
 */
package com.cisco.nm.pal.inventory.file;

import com.cisco.nm.pal.inventory.InventoryMgmt;
import com.cisco.nm.pal.inventory.defaults.InventoryDefaultsRegistry;
import com.cisco.nm.pal.run.PALLogger;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.XmlVersioningRuntimeException;
import com.cisco.nm.util.config.MgmtBeanNotification;
import com.cisco.nm.util.config.MgmtBeanNotificationListener;
import com.cisco.nm.util.config.RuntimeSettings;
import com.cisco.nm.util.types.Value;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;

import org.w3c.dom.Document;

/**
 * Loads and caches the contents of the global inventory file.
 * This class is a singleton.
 * Appropriate checks are made and changes reloaded if the file
 * on disk changes.
 */
public class GlobalInventoryFile implements MgmtBeanNotificationListener {
	/**
	 * Created lazily by getInstance and cleared by reset; it is only read or written inside those
	 * two static synchronized methods.
	 */
	private static GlobalInventoryFile instance = null;

	/**
	 * Static table of inventory attributes. Each entry pairs an upper-case attribute name with a
	 * second name, and entries built with a third argument also carry a default value. That
	 * default is a string, or a parsed XML Value for the two session scripts. The array is public,
	 * static and not final, so any caller can read or replace entries for the whole process.
	 */
	public static InventoryMappingInformation[] inventoryMappingArray = {
		//
		// General attributes
		//
		new InventoryMappingInformation("DEVICE_VENDOR",		"vendor"),
		new InventoryMappingInformation("DEVICE_MODEL",			"model"),
		new InventoryMappingInformation("software",				"software",			"IOS"),
		new InventoryMappingInformation("variant",				"variant"),
		new InventoryMappingInformation("version",				"version",			"12.0(27)S"),

		//
		// cli attributes
		//
		//////////////////////////////////////////////
		//  General
		//////////////////////////////////////////////
		new InventoryMappingInformation("CLI_TRANSPORT",		 "transport",       "telnet"),
		new InventoryMappingInformation("CLI_PORT",				 "port",            "23"),
		new InventoryMappingInformation("CLI_ADDRESS",			 "address",         ""),
		new InventoryMappingInformation("CLI_CONNECTION_TIME",	 "connectiontime",  "0"),
		new InventoryMappingInformation("DEVICE_CONNECTION_TIMEOUT", "connectiontimeout"),
		new InventoryMappingInformation("CLI_RATE_LIMIT",		 "ratelimit",       "0"),
		new InventoryMappingInformation("DEVICE_TIMEOUT",		 "timeout",         "60000"),
		new InventoryMappingInformation("DEVICE_THROTTLING",	 "throttle",        "0"),
		new InventoryMappingInformation("DEVICE_FAILSAFE_TIMEOUT", "failsafetimeout", "0"),

		//////////////////////////////////////////////
		//  Enablement
		//////////////////////////////////////////////
		new InventoryMappingInformation("CLI_LOGIN_USERNAME",				"loginusername", 				"nouser"),
		new InventoryMappingInformation("CLI_LOGIN_USERNAME_ECHO",		"loginusernameecho", 			"false"),
		new InventoryMappingInformation("CLI_LOGIN_PASSWORD",				"loginpassword", 				"admin"),
		new InventoryMappingInformation("CLI_ENABLE_CONDITION",			"enablecondition",				"PASSWORD"),
		new InventoryMappingInformation("CLI_ENABLE_PASSWORD",			"enablepassword", 				"cisco"),
		new InventoryMappingInformation("CLI_ENABLE_FAILURE_EXPECT",		"enableFailureExpect", 			""),
		new InventoryMappingInformation("CLI_PREAMBLE",					"preamble",						"terminal length 0\nterminal width 0"),
		new InventoryMappingInformation("CLI_PREAMBLE_FAILURE_EXPECT",	"preambleFailureExpect",		""),

		//////////////////////////////////////////////
		//  Advanced
		//////////////////////////////////////////////
		new InventoryMappingInformation("CLI_TRANSPORT_SUBSYSTEM",		"transportSubsystem"),
		new InventoryMappingInformation("CLI_TERMINAL_EMULATION",			"terminalemulation",			"vt100"),
		new InventoryMappingInformation("CLI_EXTEND_TIMEOUT_ON_INPUT",	"extendtimeout",				"false"),
		new InventoryMappingInformation("CLI_SSH1_ENCRYPTION_CIPHER",		"ssh1EncrytptionCipher",		"DES3"),
		new InventoryMappingInformation("CLI_SSH1_MODIFIED_HANDSHAKE",	"ssh1ModifiedHandshake",		"false"),		
		new InventoryMappingInformation("CLI_SSH2_PRIVATE_KEY",			"ssh2PrivateKey",					""),
		new InventoryMappingInformation("CLI_SSH2_PUBLIC_KEY",			"ssh2PublicKey",					""),
		new InventoryMappingInformation("CLI_SSH2_PASSPHRASE",			"ssh2Passphrase",					""),
		new InventoryMappingInformation("PROXY_PORT",						"proxyPort",				"1080"),
		new InventoryMappingInformation("PROXY_ADDRESS",					"proxyAddress",				""),
		new InventoryMappingInformation("CLI_PROXY_PORT",					"cliProxyPort",				""),
		new InventoryMappingInformation("CLI_PROXY_ADDRESS",				"cliProxyAddress",			""),
		new InventoryMappingInformation("CLI_EPILOGUE",					"epilogue"),
		new InventoryMappingInformation("CLI_SEND_WAKEUP",			 	"wakeup",			"false"),
		new InventoryMappingInformation("CLI_SEND_WAKEUP_TRIES",			 "wakeupTries",		"10"),
		new InventoryMappingInformation("CLI_SEND_WAKEUP_WAIT_TIME",			"wakeupWaitTime", "500"), /* How long to wait between wakeup tries */
		new InventoryMappingInformation("CLI_SEND_WAKEUP_INITIAL_WAIT_TIME",	"wakeupInitialWaitTime", "500"), /* How long to wait before starting wakeup tries */
		new InventoryMappingInformation("CLI_SEND_WAKEUP_AUTH_RETRIES",	"wakeupAuthRetries", "0"),

		new InventoryMappingInformation("CLI_USERNAME_EXPECT",			"usernameExpect"),
		new InventoryMappingInformation("CLI_PASSWORD_EXPECT",			"passwordExpect"),
		new InventoryMappingInformation("CLI_AUTH_FAILURE_EXPECT",		"authFailureExpect"),
		new InventoryMappingInformation("CLI_PROMPT_EXPECT",				"promptExpect"),
		new InventoryMappingInformation("CLI_CONSUME_ANSI_CTRL_SEQS",	"consumeAnsiCtrlSeqs"),
		new InventoryMappingInformation("CLI_REMOVE_SPC_BEFORE_CTRL_SEQ",	"removeSpcBeforeCtrlSeq"),
		new InventoryMappingInformation("CLI_INTERPRET_BACKSPACE",		"interpretBkspc"),

		new InventoryMappingInformation("CLI_CHARSET",		"charset",      ""),
		new InventoryMappingInformation("CLI_URL",				"url",          ""),
		new InventoryMappingInformation("CLI_SINGLE_BYTE_READING",	"cliSingleByteReading", ""),
		new InventoryMappingInformation("CLI_CONFIG_PROMPT_SEARCH_EXPRESION",	"configPromptSearchExpression"),
		new InventoryMappingInformation("CLI_CONFIG_PROMPT_REPLACE_EXPRESION",	"configPromptReplaceExpression"),
		new InventoryMappingInformation("CLI_PROMPT_CHANGE_EXPRESSION",	"promptChangeExpression"),
		new InventoryMappingInformation("CLI_DEVICE_PROMPT_TERMINATOR",  	""),
		
		new InventoryMappingInformation("CLI_SESSION_SCRIPT",			"sessionScript", 				new Value(XmlUtilities.stringToDocument("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<cliSession\n\txmlns=\"http://www.cisco.com/cfr2\"\n\txmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" formatVersion=\"1\"\n\txsi:schemaLocation=\"http://www.cisco.com/cfr2 xdeCliSessionScript.xsd\">\n\t<wakeup/>\n\t<login/>\n\t<enable/>\n\t<preamble/>\n</cliSession>"))),
		new InventoryMappingInformation("CLI_LOGOUT_COMMAND",			"cliLogoutCommand", 			"logout"),
		new InventoryMappingInformation("CLI_SESSION_PARENT_ID",		"cliSessionParentId", 			""),
		new InventoryMappingInformation("CLI_SESSION_PARENT_SCRIPT",	"sessionParentScript", 			new Value(XmlUtilities.stringToDocument("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<cliSession\n\txmlns=\"http://www.cisco.com/cfr2\"\n\txmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" formatVersion=\"1\"\n\txsi:schemaLocation=\"http://www.cisco.com/cfr2 xdeCliSessionScript.xsd\">\n</cliSession>"))),
		new InventoryMappingInformation("CLI_KEEPALIVE_SCRIPT",		"cliKeepaliveScript", 			""),
		new InventoryMappingInformation("CLI_MAX_USERNAME_PROMPTS",	"cliMaxUsernamePrompts",		"3"),
		new InventoryMappingInformation("CLI_MAX_ENABLE_PASSWORD_PROMPTS",	"cliMaxEnablePasswordPrompts",		"3"),
		new InventoryMappingInformation("CLI_COMMAND_DATA_CAP",		"cliCommandDataCap",			"131072"),

		//
		// DB attributes
		//
		new InventoryMappingInformation("DB_LOGIN_USERNAME",			"dbusername",		"HR"),
		new InventoryMappingInformation("DB_LOGIN_PASSWORD",			"dbpassword",		"orcl"),
		new InventoryMappingInformation("DB_URL",					"dburl",            "jdbc:oracle:oci8:@"),

		//
		// SNMP-specific attributes ('base' SNMP attributes)
		//
		new InventoryMappingInformation("SNMP_READ_CS",					"snmpreadcs",		"public"),
		new InventoryMappingInformation("SNMP_WRITE_CS",					"snmpwritecs",		"private"),
		new InventoryMappingInformation("SNMP_PORT",						"snmpport",			"161"),
		new InventoryMappingInformation("SNMP_TRANSPORT",				"snmptransport",	"udp"),
		new InventoryMappingInformation("SNMP_RETRIES",					"snmpRetries",		"2"),
		new InventoryMappingInformation("SNMP_TIMEOUT",					"snmpTimeout",		"1500"),
		new InventoryMappingInformation("SNMP_ROWS_PER_PDU",				"snmpRowsPerPdu",	"20"),
		new InventoryMappingInformation("SNMP_VERSION",					"snmpVersion",		"2c"),
		// SNMPv3-specific parameters
		new InventoryMappingInformation("SNMP_AUTH_PROTOCOL",			"snmpAuthProtocol"),
		new InventoryMappingInformation("SNMP_AUTH_PASSPHRASE",			"snmpAuthPassphrase",	""),
		new InventoryMappingInformation("SNMP_PRIV_PROTOCOL",			"snmpPrivProtocol"),
		new InventoryMappingInformation("SNMP_PRIV_PASSPHRASE",			"snmpPrivPassphrase",	""),
		new InventoryMappingInformation("SNMP_SECURITY_NAME",			"snmpSecurityName",		"nouser"),
		new InventoryMappingInformation("SNMP_CONTEXT_NAME",				"snmpContextName"),

		// optional attributes
		new InventoryMappingInformation("SNMP_FORCE_GET_NEXT",			"snmpForceGetNext",		"false"),
		new InventoryMappingInformation("SNMP_WALK_TYPE",				"snmpWalkType"),
		new InventoryMappingInformation("SNMP_MAX_OIDS_PER_PDU",			"snmpMaxOidsPerPdu",	"90"),
		new InventoryMappingInformation("SNMP_FORCE_RESYNC_ENGINE_TIME",	"snmpForceResyncEngineTime", "false"),
		new InventoryMappingInformation("SNMP_RETRY_ON_REPORT_PDU",		"snmpRetryOnReportPDU", "false"),

		//
		// NETCONF attributes
		//
		new InventoryMappingInformation("NETCONF_TRANSPORT",			"netconfTransport",			"ssh2"),
		new InventoryMappingInformation("NETCONF_TRANSPORT_SUBSYSTEM",	"netconfTransportSubsystem",	"netconf"),
		new InventoryMappingInformation("NETCONF_PORT",				"netconfPort",				"22"),
		new InventoryMappingInformation("NETCONF_PROXY_ADDRESS",		"netconfProxyAddress",		""),
		new InventoryMappingInformation("NETCONF_PROXY_PORT",			"netconfProxyPort",			""),
		new InventoryMappingInformation("NETCONF_SESSION_SCRIPT",		"netconfSessionScript",		""),
		new InventoryMappingInformation("NETCONF_INSIDE_CLI",			"netconfInsideCli",			""),
		new InventoryMappingInformation("NETCONF_EXPECT_MSG_ECHO",		"netconfExpectMsgEcho",		""),
		new InventoryMappingInformation("NETCONF_USE_NEWLINES",		"netconfUseNewlines",		""),
		new InventoryMappingInformation("NETCONF_NAMESPACES_AT_TOP",	"netconfNamespacesAtTop",	""),

		//
		// HTTP attributes
		//
		new InventoryMappingInformation("HTTP_ADDRESS",				"httpAddress",				""),
		new InventoryMappingInformation("HTTP_PORT",					"httpPort",					"80"),
		new InventoryMappingInformation("HTTP_AUTH_METHOD",			"httpAuthMethod",			"none"),
		new InventoryMappingInformation("HTTP_AUTH_PREEMPTIVE",		"httpAuthPreemptive",		"true"),
		new InventoryMappingInformation("HTTP_AUTH_DIGEST_REALM",		"httpAuthDigestRealm",		""),
		new InventoryMappingInformation("HTTP_AUTH_DIGEST_NONCE",		"httpAuthDigestNonce",		""),
		new InventoryMappingInformation("HTTP_USERNAME",				"httpUsername",				""),
		new InventoryMappingInformation("HTTP_PASSWORD",				"httpPassword",				""),
		new InventoryMappingInformation("HTTP_SCHEME",					"httpScheme",				"http"),
		new InventoryMappingInformation("HTTPS_TRUST_CONDITION",		"httpsTrustCondition",		"default"),
		new InventoryMappingInformation("HTTPS_HOSTNAME_VERIFICATION_STRATEGY",	"httpsHostnameVerificationStrategy",	"strict"),
		new InventoryMappingInformation("HTTPS_X509_SERVER_CERTIFICATE",	"httpsX509ServerCertificate",	""),
		new InventoryMappingInformation("HTTP_PROXY_ADDRESS",			"httpProxyAddress",			""),
		new InventoryMappingInformation("HTTP_PROXY_PORT",				"httpProxyPort",			""),
		new InventoryMappingInformation("HTTP_PROXY_TYPE",				"httpProxyType",			""),
		new InventoryMappingInformation("HTTP_USE_NIO",				"httpUseNio",				""),
		new InventoryMappingInformation("HTTP_NIO_IMPLEMENTATION",		"httpNioImplementation",	""),
		new InventoryMappingInformation("HTTPS_ENABLED_SECURE_PROTOCOLS",	"httpsEnabledSecureProtocols",	""),
		new InventoryMappingInformation("NOM_ENGINE_TYPE",				"nomEngineType",			""),

		//
		// Remote file attributes
		//
		new InventoryMappingInformation("REMOTEFILE_ADDRESS",			"remoteFileAddress",		""),
		new InventoryMappingInformation("REMOTEFILE_TRANSPORT",		"remoteFileTransport",		""),
		new InventoryMappingInformation("REMOTEFILE_USERNAME",			"remoteFileUsername",		""),
		new InventoryMappingInformation("REMOTEFILE_PASSWORD",			"remoteFilePassword",		""),
		new InventoryMappingInformation("REMOTEFILE_SSH_PORT",			"remoteFileSSHPort",		"22"),
		new InventoryMappingInformation("REMOTEFILE_FTP_PORT",			"remoteFileFTPPort",		"21"),
		new InventoryMappingInformation("REMOTEFILE_TFTP_CLIENT_MAX_RETRIES",	"remoteFileTftpClientMaxRetries",	"5"),
		new InventoryMappingInformation("TFTP_SOCKET_TIMEOUT",			"tftpSocketTimeout",		"1000"),

		//
		// TL1 attributes
		//
		new InventoryMappingInformation("TL1_ADDRESS",					"tl1Address",				""),
		new InventoryMappingInformation("TL1_TRANSPORT",				"tl1Transport",				""),
		new InventoryMappingInformation("TL1_PORT",					"tl1Port",					""),
		new InventoryMappingInformation("TL1_USERNAME",				"tl1Username",				""),
		new InventoryMappingInformation("TL1_PASSWORD",				"tl1Password",				""),
		new InventoryMappingInformation("TL1_SESSION_SCRIPT",			"tl1SessionScript",			""),
		new InventoryMappingInformation("TL1_PROXY_PORT",				"tl1ProxyPort",				""),
		new InventoryMappingInformation("TL1_PROXY_ADDRESS",			"tl1ProxyAddress",			""),
		new InventoryMappingInformation("TL1_SESSION_SCRIPT",			"tl1SessionScript",			""),
		new InventoryMappingInformation("TL1_KEEPALIVE_SCRIPT",		"tl1KeepaliveScript",		""),
		new InventoryMappingInformation("TL1_KEEPALIVE_INTERVAL",		"tl1KeepaliveInterval",		"")
	};
	/**
	 * Synchronized so that concurrent first callers cannot build two instances. The first call
	 * does the initial file load and listener registration inside the constructor, so it can block
	 * on file I/O.
	 */
	public static synchronized GlobalInventoryFile getInstance() {
		if (instance == null) {
			instance = new GlobalInventoryFile();
		}
		return instance;
	}
	
	/**
	 * Created by the field initializer, which runs before the constructor body, so it already
	 * exists when the constructor calls loadFile and registers it with the defaults registry. The
	 * same object is refilled in place on every load, so references returned by getInventoryFile
	 * see later reloads.
	 */
	private InventoryFileV2 inventoryFile = new InventoryFileV2();
	
	/**
	 * Starts at zero, so the first ensureUpToDate call after a successful load passes the throttle
	 * and goes on to compare timestamps.
	 */
	private long lastCheckTime = 0;
	/**
	 * Modification time of the file as of the last successful load or save; ensureUpToDate
	 * compares it against File.lastModified.
	 */
	private long lastModified;
	/**
	 * Absolute path of the last file that loaded successfully. It is null before the first
	 * success, while a load is in progress and after a failed load, and null makes ensureUpToDate
	 * reload on every call.
	 */
	private String lastLoadedFile;

	private GlobalInventoryFile() {
		this.lastModified = 0;
		this.lastLoadedFile = null;
		// The file is loaded before this instance is registered as a listener, so notifications
		// only reach it once the first load has finished.
		loadFile();
		InventoryMgmt.instance().addNotificationListener(this);
		// Registers the cached file object itself, not this wrapper, with the defaults registry;
		// dispose later removes that same object.
		InventoryDefaultsRegistry.getInstance().addListener(inventoryFile);

	}
	public InventoryFileV2 getInventoryFile() {
		return inventoryFile;
	}
	public File getFile() {
		// The path is resolved on every call from the current InventoryMgmt setting through
		// RuntimeSettings.getConfigPath, so a changed location takes effect on the next load,
		// check or save.
		String inventoryFileLocation = RuntimeSettings.getConfigPath(InventoryMgmt.instance().getInventoryFileLocation());
		File file = new File(inventoryFileLocation);
		return file;
	}

	private boolean getUseGlobalPropertyFileDefaults() {
		return InventoryMgmt.instance().getUseGlobalPropertyFileDefaults();
	}
	@Override
	public void handleNotification(MgmtBeanNotification notification) {
		// Every notification, whatever its content, causes a full reload on the notifying thread.
		loadFile();
	}
	/**
	 * Cheap freshness check for frequent calls. It reloads when no load has succeeded yet, when
	 * the configured path differs from the one loaded, or when the file's timestamp is newer than
	 * the stored one. It reads the timestamp at most once every 5000 ms: with lastCheckTime at
	 * 10000, a call at 12000 returns at once, while a call at 15000 stores 15000 and compares
	 * timestamps.
	 */
	public void ensureUpToDate() {
		File file = getFile();
		
		// The lock covers only the decision. loadFile runs after the lock is released and takes
		// the lock itself for its own updates.
		synchronized (this) {
			if (this.lastLoadedFile != null && this.lastLoadedFile.equals(file.getAbsolutePath())) {

				long currentTime = System.currentTimeMillis();
				// don't check the file more often than every 5 seconds
				if (currentTime < this.lastCheckTime + 5000) {
					return;
				}
				this.lastCheckTime = currentTime;

				// if we've already loaded it, make sure it hasn't changed.
				if (file.lastModified() <= this.lastModified) {
					// Reached when the timestamp is not newer. File.lastModified returns 0 for a
					// missing file, so a file deleted after loading also ends here and the cached
					// contents stay in place.
					return;
				}
			}
		}
		
		loadFile();

	}
	/**
	 * Reads the file into the shared inventoryFile, trying the older format first and V2 XML
	 * second. A missing or unreadable file clears the cache, and any load error is logged at info
	 * and otherwise swallowed. Whatever the outcome, the use-global-defaults flag is then copied
	 * from InventoryMgmt.
	 */
	public void loadFile() {
		synchronized (this) {
			// Cleared first so that, if this load fails, ensureUpToDate finds no loaded path and
			// retries on every call instead of waiting for a timestamp change.
			this.lastLoadedFile = null;
		}
		File file = getFile();

		if (file.canRead()) {
			InputStream inStream = null;
			try {
				PALLogger.logger.debug("Loading inventory property file: " + file.getAbsolutePath());
				try {
					inStream = new FileInputStream(file);
					InventoryFile inventoryFileV1 = new InventoryFile();
					// The older parser rejects a file in the other format by throwing
					// XmlVersioningRuntimeException, which the catch below turns into the V2
					// attempt.
					inventoryFileV1.load(inStream);
					// The conversion writes into the shared inventoryFile instead of replacing it.
					inventoryFileV1.convertToV2(inventoryFile);
				} catch (XmlVersioningRuntimeException xvre) {
					// not a V1 file: reopen and parse it as V2 XML
					try {
						if (inStream != null) {
							// The failed parse has already consumed part of the first stream, so
							// it is closed and the file reopened from the start. A close failure
							// is ignored because that stream is discarded anyway.
							inStream.close();
						}
					} catch (IOException ioe) {
						// ignored
					}
					inStream = new FileInputStream(file);
					// Errors from this XML parse are not caught here. They reach the outer catch,
					// which leaves lastLoadedFile null.
					Document inventoryFileDocument = XmlUtilities.inputStreamToDocumentWithException(inStream);
					this.inventoryFile.fromXml(inventoryFileDocument);
				} finally {
					if (inStream != null) {
						// Also closes the reopened stream after the fallback path. A close failure
						// here counts as a failed load, because it skips the bookkeeping below.
						inStream.close();
					}
				}

				// purposefully storing the lastModified and lastLoad after successfully loading,
				// so a file that fails to load keeps being checked.
				synchronized (this) {
					// Both fields are set together under the lock, so ensureUpToDate never sees
					// the new path paired with an old timestamp.
					this.lastModified = file.lastModified();
					this.lastLoadedFile = file.getAbsolutePath();
				}
			} catch (Exception ex) {
				PALLogger.logger.info("Unable to load inventory properties from file: " + file.getAbsolutePath(), ex);
			}
			
		} else {
			// A missing or unreadable file empties the cache. lastLoadedFile stays null, so
			// ensureUpToDate retries on every call until the file becomes readable.
			this.inventoryFile.clear();
		}
		// Runs on every path, including failed and cleared loads.
		this.inventoryFile.setUseGlobalPropertyFileDefaults(getUseGlobalPropertyFileDefaults());
	}
	
	/**
	 * True only for the two session-script attributes, which are the entries whose defaults are
	 * XML documents. The comparison is case-sensitive, and a null name throws
	 * NullPointerException.
	 */
	public static boolean attributeCanBeXML(String attributeName) {
		if (attributeName.equals("CLI_SESSION_SCRIPT")) {
			return true;
		}
		if (attributeName.equals("CLI_SESSION_PARENT_SCRIPT")) {
			return true;
		}
		return false;
	}
	/**
	 * Writes the cached settings to the configured file as pretty-printed XML, creating the file
	 * when it is absent. If the file cannot be created or is not writable, nothing is written, and
	 * write failures are logged at info rather than rethrown.
	 */
	public void saveFile() {
		File file = getFile();

		synchronized (this) {
			// A failed create is only logged; the canWrite check below then skips the write.
			if (!file.exists()) {
				try {
					file.createNewFile();
				} catch (IOException ex) {
					PALLogger.logger.info("Unable to create inventory properties from file: " + file.getAbsolutePath(), ex);
				}
			}
		}

		if (file.canWrite()) {
			PrintWriter printWriter = null;
			try {
				try {
					// Opening a PrintWriter on a File truncates any existing content before the
					// new XML is written.
					printWriter = new PrintWriter(file);

					Document inventoryFileDocument = this.inventoryFile.toXml();
					printWriter.print(XmlUtilities.prettyPrint(inventoryFileDocument));
					// PrintWriter records write errors instead of throwing them, so checkError is
					// the only way a failed write reaches the catch below.
					if (printWriter.checkError()) {
						throw new IOException("Error writing inventory properties file");
					}
					
				} finally {
					if (printWriter != null) {
						printWriter.close();
					}
				}
				synchronized (this) {
					// Storing the new timestamp stops ensureUpToDate from reloading the file just
					// written, as long as lastLoadedFile already names this path; lastLoadedFile
					// itself is not updated here.
					this.lastModified = file.lastModified();
				}
			} catch (IOException ex) {
				PALLogger.logger.info("Unable to save inventory properties from file: " + file.getAbsolutePath(), ex);
			}
		}
	}

	/**
	 * Unregisters the cached file object from the defaults registry; only reset calls it.
	 */
	private void dispose() {
		if (this.inventoryFile != null) {
			InventoryDefaultsRegistry.getInstance().removeListener(this.inventoryFile);
		}
	}

	/**
	 * Disposes of the current instance so the next call to getInstance creates a new one.
	 */
	public static synchronized void reset() {
		if (instance != null) {
			// After this, the next getInstance builds a new instance, and its constructor reloads
			// the file and registers the new cached object.
			instance.dispose();
		}
		instance = null;
	}
}
