/*
 * Polls one virtual context of a device on a timer, sending "show probe" and, on demand, "show
 * resource usage" as a CLI pass-thru request, then parsing the XML replies into a CliPollResults
 * that every registered listener receives. startPolling resolves vcId and the device platform from
 * the index table, then puts the task on a scheduler shared by all instances; each run calls
 * createPollResults, which calls cliPoll for the raw replies and parseResults to dispatch to the
 * probe, resource or plain-text parsers. Admin credentials sit in a static cache keyed by the
 * Admin context id and are reused by sibling contexts. setTargetIp, setVcName and
 * setPollingAttributes must be called before startPolling or onDemandPolling, because setVcId and
 * getCliList read the values they set.
 */
package com.cisco.nm.dcm.rmo.server.monitor.clipoller;

import com.cisco.nm.dcm.cs.ems.erl.controller.ERLDeviceManager;
import com.cisco.nm.dcm.cs.ems.erl.poller.PollResultAdapter;
import com.cisco.nm.dcm.cs.ems.erl.poller.PollResults;
import com.cisco.nm.dcm.cs.ems.erl.poller.cli.CliPollResults;
import com.cisco.nm.dcm.cs.ems.erl.poller.cli.CliPollerBase;
import com.cisco.nm.dcm.cs.ems.erl.util.PropertyManager;
import com.cisco.nm.dcm.cs.ems.erl.util.Scheduler;
import com.cisco.nm.dcm.cs.ems.exception.DcmEmsException;
import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtException;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommandEvent;
import com.cisco.nm.dcm.cs.framework.ns.NsUtil;
import com.cisco.nm.dcm.cs.framework.sys.secmgr.SystemUser;
import com.cisco.nm.dcm.cs.framework.util.model.MgmtTreeUtil;
import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.cs.platform.monitor.api.MonitorType;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;
import com.cisco.nm.dcm.dal.common.CLICmdBlock;
import com.cisco.nm.dcm.dal.common.DALResponse;
import com.cisco.nm.dcm.dal.common.DeviceAccessCredential;
import com.cisco.nm.dcm.dal.common.DeviceType;
import com.cisco.nm.dcm.rmo.device.util.DalUtil;
import com.cisco.nm.dcm.rmo.server.persist.PojoUtil;
import com.cisco.nm.dcm.rmo.server.services.index.IndexTableManager;

import java.io.ByteArrayInputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.TimerTask;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A TimerTask that reschedules itself after each run through the shared scheduler, rather than
 * running at a fixed rate.
 */
public class VCCliPoller extends TimerTask implements
		CliPollerBase {

	/**
	 * Result listeners keyed by id. run hands the same result object to every one of them.
	 */
	private HashMap<String, PollResultAdapter> listener = null;
	/**
	 * Created and started once in the static initializer. All pollers share it, so its thread
	 * count limits how many polls run at once.
	 */
	private static Scheduler pollerScheduler;
	private Date startAtTime = null;
	/**
	 * Period in seconds. scheduleNextPoll reads it on every run, so a change takes effect at the
	 * next scheduling.
	 */
	private int pollingInterval = 0;
	/**
	 * Checked only at the top of run. A run that finds it set neither polls nor reschedules, which
	 * ends the chain until startPolling schedules it again.
	 */
	private boolean pollingPaused;
	private boolean pollingStartLogged = false;
	/**
	 * Set only when createPollResults returns. After a failed poll it still holds the previous
	 * run's results, and the failure paths mark that object.
	 */
	protected CliPollResults pollResults = null;
	private String targetIp = null;
	protected Logger logger = null;
	private static String SCHEDULER_MAX_THREADS = "SCHEDULER_MAX_THREADS";
	private static String SCHEDULER = "CliPollerScheduler";

	/**
	 * Set by the first timeout and cleared by the next successful run, so the timeout message and
	 * removePollingIp happen once per outage and addPollingIp once per recovery.
	 */
	private boolean pollingTimeoutLogged = false;
	/**
	 * Keys are stat names. getCliList checks them against PROBE_STATS and SHOW_RESOURCE_STATS to
	 * decide which commands to send.
	 */
	private HashMap<String, MonitorType> attributes = null;
	/**
	 * Built by setVcId as the parent of the index-table row id plus "/" plus vcName. It also keys
	 * the credential lookup and the resource-usage result keys.
	 */
	protected String vcId = null;
	protected String vcName = null;
	/**
	 * Value of the DevicePlatform column. parseResults compares it to ACE1 and ACE4710, so it must
	 * be set before plain-text output is parsed.
	 */
	protected String vcDeviceType = null;
	protected String containerId = null;
	/**
	 * Looked up lazily on the first cliPoll and then kept for the life of the instance.
	 */
	protected Long vcDBKey = null;
	private int timeOutInSecond = -1;
	private String deviceType = null;
	private String platformType = null;
	private String moduleType = null;
	/**
	 * Lets the Admin context fetch its credentials from the device only on the first call for this
	 * instance. Later calls read the static cache.
	 */
	private boolean firstFlag = true;
	/**
	 * Static and shared by all pollers. Maps an Admin context id to the "show config" attribute
	 * set, which also holds the built credential under ADMIN_CRED.
	 */
	private static Hashtable<String, DataSet> adminCredMap = new Hashtable<String, DataSet>();
	private static String ADMIN_CRED = "AdminCred";
	/**
	 * Maps health text to the numeric probe-health stat: "SUCCESS" is 1, "FAILED" is 2 and
	 * "DISABLED" is 3. Any other text has no entry, so no health stat is written.
	 */
	private static HashMap<String, Integer> PROBE_STATE_MAPPING = new HashMap<String, Integer>();
	/**
	 * If any of these attribute names is being polled, "show probe" is sent.
	 */
	protected static Vector<String> PROBE_STATS;
	/**
	 * If any of these is polled and the poll is on demand, "show resource usage" is sent.
	 */
	protected static Vector<String> SHOW_RESOURCE_STATS;
	/**
	 * Maps a resource name as printed in ru_resource to its stat prefix. parseResourceUsage logs
	 * and skips names missing from this map.
	 */
	public static final HashMap<String, String> RuTagtoRuStatName;
	/**
	 * Status codes from -4 to 0. setPollStatus uses this map to pair a status with its text.
	 */
	public static final HashMap<Integer, String> CLI_POLL_STATUS_STRING;

	static {
		PROBE_STATE_MAPPING.put("SUCCESS", 1);
		PROBE_STATE_MAPPING.put("FAILED", 2);
		PROBE_STATE_MAPPING.put("DISABLED", 3);
		// The anonymous subclass's instance initializer adds "probe-result-failed" first, and the
		// adds below bring the list to three names. For getCliList only membership matters, not
		// order.
		PROBE_STATS = new Vector<String>() {
			{
				super.add("probe-result-failed");
			}
		};
		PROBE_STATS.add("probe-result-passed");
		PROBE_STATS.add("probe-health");

		SHOW_RESOURCE_STATS = new Vector<String>() {
			{
				super.add("ru-acc-connections-curr");
			}
		};
		SHOW_RESOURCE_STATS
				.add("ru-http-comp-rate-curr");
		SHOW_RESOURCE_STATS
				.add("ru-conc-connections-curr");
		SHOW_RESOURCE_STATS
				.add("ru-mgmt-connections-curr");
		SHOW_RESOURCE_STATS
				.add("ru-proxy-connections-curr");
		SHOW_RESOURCE_STATS.add("ru-xlates-curr");
		SHOW_RESOURCE_STATS.add("ru-bandwidth-curr");
		SHOW_RESOURCE_STATS.add("ru-throughput-curr");
		SHOW_RESOURCE_STATS
				.add("ru-connection-rate-curr");
		SHOW_RESOURCE_STATS
				.add("ru-ssl-connections-rate-curr");
		SHOW_RESOURCE_STATS
				.add("ru-mgmt-traffic-rate-curr");
		SHOW_RESOURCE_STATS
				.add("ru-mac-miss-rate-curr");
		SHOW_RESOURCE_STATS
				.add("ru-inspect-conn-rate-curr");
		SHOW_RESOURCE_STATS.add("ru-acl-memory-curr");
		SHOW_RESOURCE_STATS.add("ru-regexp-curr");
		SHOW_RESOURCE_STATS
				.add("ru-syslog-buffer-curr");
		SHOW_RESOURCE_STATS.add("ru-syslog-rate-curr");

		RuTagtoRuStatName = new HashMap<String, String>();

		RuTagtoRuStatName.put("conc-connections",
				"ru-conc-connections");
		RuTagtoRuStatName.put("mgmt-connections",
				"ru-mgmt-connections");
		RuTagtoRuStatName.put("proxy-connections",
				"ru-proxy-connections");
		RuTagtoRuStatName.put("xlates", "ru-xlates");
		RuTagtoRuStatName.put("bandwidth",
				"ru-bandwidth");
		RuTagtoRuStatName.put("throughput",
				"ru-throughput");
		RuTagtoRuStatName.put("connection rate",
				"ru-connection-rate");
		RuTagtoRuStatName.put("ssl-connections rate",
				"ru-ssl-connections-rate");
		RuTagtoRuStatName.put("mgmt-traffic rate",
				"ru-mgmt-traffic-rate");
		RuTagtoRuStatName.put("mac-miss rate",
				"ru-mac-miss-rate");
		RuTagtoRuStatName.put("inspect-conn rate",
				"ru-inspect-conn-rate");
		RuTagtoRuStatName.put("acl-memory",
				"ru-acl-memory");
		RuTagtoRuStatName.put("regexp",
				"ru-regexp");
		RuTagtoRuStatName.put("syslog buffer",
				"ru-syslog-buffer");
		RuTagtoRuStatName.put("syslog rate",
				"ru-syslog-rate");
		RuTagtoRuStatName.put("acc-connections",
				"ru-acc-connections");
		RuTagtoRuStatName.put("http-comp rate",
				"ru-http-comp-rate");

		CLI_POLL_STATUS_STRING = new HashMap<Integer, String>();

		CLI_POLL_STATUS_STRING.put(-4,
				"CLI polling status unknown");
		CLI_POLL_STATUS_STRING.put(-3,
				"CLI polling aborted");
		CLI_POLL_STATUS_STRING.put(-2,
				"CLI polling timed out");
		CLI_POLL_STATUS_STRING.put(-1,
				"CLI polling failed");
		CLI_POLL_STATUS_STRING.put(0,
				"CLI polling succeeded");

		// The property must hold an integer. Integer.parseInt throws on null or non-numeric text,
		// and class initialization fails with it.
		String maxThreadsStr = PropertyManager
				.getProperty(SCHEDULER_MAX_THREADS);
		pollerScheduler = Scheduler.createScheduler(SCHEDULER, Integer
				.parseInt(maxThreadsStr));

		// Any exception from start is ignored, so the class still loads.
		try {
			pollerScheduler.start();
		} catch (Exception ex) {
		}
	}

	/**
	 * init must run here, since addResultListener and run use the listener map and the logger it
	 * creates.
	 */
	public VCCliPoller() throws DcmEmsException {
		super();
		init();

	}

	public VCCliPoller(boolean pollingTryout) throws DcmEmsException {
		this();
	}

	/**
	 * A second call with the same id replaces the earlier listener. containerId keeps the id of
	 * the latest call.
	 */
	public void addResultListener(String id, PollResultAdapter retListener) {
		listener.put(id, retListener);
		this.containerId = id;
	}

	public void removeResultListener(String id) {
		listener.remove(id);
	}

	/**
	 * Only the period takes part in scheduling. The first run's time is set by startPolling.
	 */
	public void schedulePollingTask(java.util.Date firstTime, int periodInSecond) {
		startAtTime = firstTime;
		pollingInterval = periodInSecond;
	}

	public void schedulePollingTask(int periodInSecond) {
		pollingInterval = periodInSecond;
	}

	/**
	 * Resolves vcId before scheduling because cliPoll needs it for the credential lookup. The
	 * first run is scheduled for the current time.
	 */
	public void startPolling() {
		pollingPaused = false;
		setVcId();
		pollerScheduler.scheduleTask(VCCliPoller.this, System
				.currentTimeMillis());

	}

	/**
	 * Same effect as pausePolling: the next run sees the flag and does not reschedule itself.
	 */
	public void stopPolling() {
		pollingPaused = true;
	}

	public void pausePolling() {
		pollingPaused = true;
	}

	/**
	 * Goes through startPolling, so vcId is resolved again and a run is scheduled immediately.
	 */
	public void resumePolling() {
		startPolling();
	}

	/**
	 * Takes the same path as a periodic poll, but with isOnDemand true so resource usage can be
	 * included. The result goes to the caller only: listeners are not told and the pollResults
	 * field is not changed.
	 */
	public PollResults onDemandPolling() throws DcmEmsException {
		long startTime = System.currentTimeMillis();
		setVcId();
		return createPollResults(startTime, true);
	}

	public int getTimeInterval() {
		return pollingInterval;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	public String getDeviceType() {
		return deviceType;
	}

	public void setPlatformType(String platformType) {
		this.platformType = platformType;
	}

	public String getPlatformType() {
		return platformType;
	}

	public void setModuleType(String moduleType) {
		this.moduleType = moduleType;
	}

	public String getModuleType() {
		return moduleType;
	}

	/**
	 * Each run polls, notifies listeners, logs the time taken and schedules the next run. A
	 * timeout or other DcmEmsException is logged and the next run is still scheduled.
	 */
	public void run() {
		if (!pollingPaused) {
			long startTime = System.currentTimeMillis();
			try {
				if (!pollingStartLogged) {
					Date date = new Date(startTime);
					String msg = "CLI Polling starts on: " + targetIp
							+ " for " + vcId + " at: " + date.toString();
					ERLDeviceManager.logMessage2CB(
							"clipoller", msg);
					pollingStartLogged = true;
				}

				// Stored in the field so that later failure paths, and setPollStatus calls from
				// setVcId and cliPoll, can mark it.
				pollResults = createPollResults(startTime, false);

				// Reaching this line means polling and parsing did not throw, so a result that
				// does not yet carry status 0 is marked as a success.
				if (pollResults != null) {
					if (pollResults.getPollingStatus() != 0) {
						setPollStatus(0,
								pollResults);
						String msg = "CLIpoller: Poll status is updated to success for vcId "
								+ vcId + " for IP " + targetIp;
						ERLDeviceManager.logMessage2CB(
								"clipoller", msg);
					}
				}

				Set ids = listener.keySet();

				for (Iterator i = ids.iterator(); i.hasNext();) {

					PollResultAdapter registerListener = listener
							.get(i.next());
					registerListener.processPollResult(pollResults);
				}

				// The first run after a logged timeout announces the restart and puts the target
				// IP back into the polling set.
				if (pollingTimeoutLogged) {
					Date date = new Date(startTime);
					String msg = "CLI Polling restarts on: " + targetIp
							+ " for " + vcId + " at: "
							+ date.toString();
					ERLDeviceManager.logMessage2CB(
							"clipoller", msg);
					pollingTimeoutLogged = false;
					ERLDeviceManager.addPollingIp(targetIp);
				}

				long endTime = System.currentTimeMillis();
				long timeTaken = endTime - startTime;

				String msg = "CLI Polling on: "
						+ targetIp + " for " + vcId + " takes: " + timeTaken
						+ " milliseconds.";
				ERLDeviceManager.logMessage2CB(
						"clipoller", msg);

				// Passing the elapsed time keeps the period measured from the start of each run.
				scheduleNextPoll(timeTaken);

			} catch (DcmEmsException ex) {
				// -2: the poll timed out
				if (-2 == ex.getErrorIndex()) {
					long endTime = System.currentTimeMillis();
					long timeTaken = endTime - startTime;

					if (!pollingTimeoutLogged) {
						Date date = new Date(endTime);
						String msg = "CLI polling timeout on: "
								+ targetIp + " for " + vcId + " at: "
								+ date.toString();
						logger.error(msg);
						ERLDeviceManager.logMessage2CB(
								"clipoller", msg);

						pollingTimeoutLogged = true;
						ERLDeviceManager.removePollingIp(targetIp);
					}

					scheduleNextPoll(timeTaken);
					// Timeouts keep the periodic chain going and skip the failure marking below.
					return;
				}
				// On this path createPollResults threw before its result was assigned, so the
				// object marked below is the previous run's result.
				logger
						.error("Error: Periodic CLI polling failed. "
								+ ex);
				ex.printStackTrace();

				if (pollResults != null) {
					pollResults
							.setPollingStatus(-1);
					pollResults.setPollingStatusString("CLI polling failed.");
				}

				scheduleNextPoll(System.currentTimeMillis() - startTime);
			}
		}
	}

	/**
	 * Schedules the next run one interval after the start of a run that took timeTaken ms, and
	 * never earlier than now.
	 */
	private void scheduleNextPoll(long timeTaken) {
		// Example: with a 60 s interval, a run of 15000 ms gives a delay of 60000 - 15000 = 45000
		// ms. A run of 70000 ms leaves the delay at 0, so the next run is due at once.
		long tempInterval = 0;
		if (timeTaken < pollingInterval * 1000) {
			tempInterval = pollingInterval * 1000L - timeTaken;
		}
		pollerScheduler.scheduleTask(this, System.currentTimeMillis()
				+ tempInterval);
	}

	/**
	 * Returns TimerTask.scheduledExecutionTime for this task, which depends on how the shared
	 * scheduler runs it.
	 */
	public long getLastPollingTime() {
		return scheduledExecutionTime();
	}

	/**
	 * Takes effect when the current or next run calls scheduleNextPoll.
	 */
	public void updateTimeInterval(int seconds) {

		pollingInterval = seconds;
	}

	/**
	 * Cancels the task and drops the listeners and results before the object is collected.
	 */
	protected void finalize() throws Throwable {
		super.finalize();
		cancel();
		listener.clear();
		listener = null;
		pollResults = null;
		startAtTime = null;
	}

	/**
	 * XML probe output takes priority, then XML resource usage. Otherwise, if a command element
	 * mentions "show probe", plain-text output is parsed, but only when vcDeviceType is ACE1 or
	 * ACE4710, compared ignoring case.
	 */
	protected void parseResults(CliPollResults results, Element docEle) {
		NodeList probe_info = docEle.getElementsByTagName("xml_show_probe");
		NodeList resource_usage = docEle
				.getElementsByTagName("xml_show_resource_usage");
		NodeList command_info = docEle.getElementsByTagName("command");
		String msg = null;

		if ((probe_info != null) && (probe_info.getLength() > 0)) {
			parseProbeInfo(results, docEle);
		} else if ((resource_usage != null) && (resource_usage.getLength() > 0)) {
			parseResourceUsage(results, docEle);
		} else {

			// Plain-text "show probe" output, only parsed for ACE1 / ACE4710
			boolean is_show_probe = false;
			if (command_info != null) {
				for (int i = 0; i < command_info.getLength(); i++) {
					// The first child of a command element is taken to be its text node, and its
					// value is searched for the command name.
					if ((command_info.item(i).getFirstChild() != null)
							&& (command_info.item(i).getFirstChild()
									.getNodeValue().indexOf("show probe") != -1)) {
						is_show_probe = true;
					}
				}
				if (is_show_probe) {
					if (("ACE1"
							.compareToIgnoreCase(vcDeviceType) == 0)
							|| ("ACE4710"
									.compareToIgnoreCase(vcDeviceType) == 0)) {

						parseProbeInfoACE1(results, docEle);
					}
				}
			} else {
				msg = "parseResults: No results to be parsed";
				ERLDeviceManager.logMessage2CB(
						"clipoller", msg);
			}
		}
	}

	/**
	 * The name, port and association variables are declared outside every loop, so their values
	 * carry across sibling elements and across xml_show_probe blocks. A failed, passed or health
	 * element uses whatever was seen most recently before it in document order.
	 */
	protected void parseProbeInfo(CliPollResults results, Element docEle) {
		NodeList show_probes = docEle.getElementsByTagName("xml_show_probe");
		String probe_name = null;
		String port_value = null;
		String sfarm_name = null;
		String real_name = null;
		String rserver_name = null;
		String real_port = null;
		boolean is_rserver = false;
		String msg = null;
		boolean set_stat_result;

		if (show_probes == null) {

			msg = "parseProbeInfo: No results to be parsed";
			ERLDeviceManager.logMessage2CB(
					"clipoller", msg);
			return;
		}

		for (int j = 0; j < show_probes.getLength(); j++) {
			Node probe_item = show_probes.item(j);
			NodeList children = null;
			String node_name = null;

			if (probe_item != null) {
				if ((children = probe_item.getChildNodes()) != null) {
					for (int i = 0; i < children.getLength(); i++) {
						Node child = children.item(i);
						set_stat_result = true;

						if (child != null) {
							node_name = child.getNodeName().trim();

							if (node_name != null) {
								if (node_name
										.compareToIgnoreCase("xml_probe_entry") == 0) {
									NodeList entry_info = child.getChildNodes();

									if (entry_info != null) {
										for (int k = 0; k < entry_info
												.getLength(); k++) {
											Node info = entry_info.item(k);
											String info_name = null;

											if (info != null) {
												info_name = info.getNodeName()
														.trim();
												if (info_name != null) {
													if (info_name
															.compareToIgnoreCase("xml_probe_name") == 0) {
														probe_name = info
																.getFirstChild()
																.getNodeValue()
																.trim();
													} else if (info_name
															.compareToIgnoreCase("xml_probe_port") == 0) {
														port_value = info
																.getFirstChild()
																.getNodeValue()
																.trim();
													}
												}
											}
										}
									}
								} else if (node_name
										.compareToIgnoreCase("xml_probe_stats") == 0) {
									NodeList stats_info = child
											.getChildNodes();
									if (stats_info != null) {
										for (int k = 0; k < stats_info
												.getLength(); k++) {
											Node stats = stats_info.item(k);
											String stats_name = null;
											if (stats != null) {
												stats_name = stats.getNodeName()
														.trim();
												if (stats_name != null) {
													if (stats_name
															.compareToIgnoreCase("xml_probe_association_sfarm") == 0) {
														sfarm_name = stats
																.getFirstChild()
																.getNodeValue()
																.trim();
													} else if (stats_name
															.compareToIgnoreCase("xml_probe_association_real") == 0) {
														// Clears the port from the previous real so that a
														// real without a port element does not inherit one.
														real_port = null;
														real_name = stats
																.getFirstChild()
																.getNodeValue()
																.trim();
														is_rserver = false;
													} else if (stats_name
															.compareToIgnoreCase("xml_probe_association_real_port") == 0) {
														real_port = stats
																.getFirstChild()
																.getNodeValue()
																.trim();
													} else if (stats_name
															.compareToIgnoreCase("xml_probe_association_rserver") == 0) {
														rserver_name = stats
																.getFirstChild()
																.getNodeValue()
																.trim();
														// The rserver and real cases share the same counters
														// and differ only in key: is_rserver picks the
														// "probe/port/rserver" form over
														// "probe/port/sfarm/real[/port]".
														is_rserver = true;
													} else if (stats_name
															.compareToIgnoreCase("xml_probe_failed") == 0) {
														// Example key: probe "P1", port "80", sfarm "SF",
														// real "R1" and real port "8080" give
														// "P1/80/SF/R1/8080". With no real port the key is
														// "P1/80/SF/R1".
														String keyindex = probe_name
																+ "/" + port_value + "/";
														if (is_rserver) {
															keyindex += rserver_name;
														} else {
															keyindex += sfarm_name
																	+ "/"
																	+ real_name;
															if (real_port != null) {
																keyindex = keyindex
																		+ "/"
																		+ real_port;
															}
														}

														set_stat_result = results
																.setStatsValue(
																		"probe-result-failed",
																		keyindex,
																		stats
																				.getFirstChild()
																				.getNodeValue()
																				.trim(),
																		null);
													} else if (stats_name
															.compareToIgnoreCase("xml_probe_passed") == 0) {
														String keyindex = probe_name
																+ "/" + port_value + "/";
														if (is_rserver) {
															keyindex += rserver_name;
														} else {
															keyindex += sfarm_name
																	+ "/"
																	+ real_name;
															if (real_port != null) {
																keyindex = keyindex
																		+ "/"
																		+ real_port;
															}
														}

														set_stat_result = results
																.setStatsValue(
																		"probe-result-passed",
																		keyindex,
																		stats
																				.getFirstChild()
																				.getNodeValue()
																				.trim(),
																		null);
													} else if (stats_name
															.compareToIgnoreCase("xml_probe_health") == 0) {
														// Example: text "FAILED" maps to 2, so probe-health
														// is set to "2" under the same key form as the
														// counters.
														Integer probe_state = PROBE_STATE_MAPPING
																.get(stats
																		.getFirstChild()
																		.getNodeValue()
																		.trim());
														String keyindex = probe_name
																+ "/" + port_value + "/";
														if (is_rserver) {
															keyindex += rserver_name;
														} else {
															keyindex += sfarm_name
																	+ "/"
																	+ real_name;
															if (real_port != null) {
																keyindex = keyindex
																		+ "/"
																		+ real_port;
															}
														}

														if (probe_state != null) {
															set_stat_result = results
																	.setStatsValue(
																			"probe-health",
																			keyindex,
																			Integer
																					.toString(probe_state
																							.intValue()),
																			null);

														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}

	// Returns the first word after the ':' in the given text, or null if there is no ':'
	protected String extractCLIValue(String substring) {
		// Example: "robe : http1 type" gives "http1 type" after the colon and trimming, then
		// "http1". A value with no space is returned whole.
		String start_string = null;
		int p = -1;
		int end = -1;

		if ((p = substring.indexOf(':')) == -1) {
			return null;
		}

		start_string = substring.substring(p + 1);
		start_string = start_string.trim();

		if (((end = start_string.indexOf(" ")) != -1)
				&& (end < start_string.length())) {
			return start_string.substring(0, end).trim();
		} else {
			return start_string;
		}
	}

	// Returns the space-separated word at the given position of the line
	protected String extractValueOnlyLine(String substring, int index) {
		// Words are counted from 0. Example: "r1 80 5 10 SUCCESS" with index 2 drops two leading
		// words and returns "5". If the line has fewer words than asked for, the loop stops early
		// and the last word is returned.
		String local_string = substring;
		int i = 0;
		int start_index = 0;
		int end_index = 0;

		while (i < index && ((end_index = local_string.indexOf(' ')) != -1)) {
			local_string = local_string.substring(end_index).trim();
			start_index = end_index;

			i++;
		}

		if ((end_index = local_string.indexOf(' ')) != -1) {
			return local_string.substring(0, end_index);
		} else {
			return local_string;
		}
	}

	/**
	 * Parses only the text of the first xml_show_result. Each line is first checked as a stats row
	 * owed to a pending real or rserver header, and only then scanned for keywords, so a header
	 * line sets state that the following line uses.
	 */
	protected void parseProbeInfoACE1(CliPollResults results, Element docEle) {
		NodeList probe_info = docEle.getElementsByTagName("xml_show_result");
		String msg = null;
		String line = null;

		if (probe_info == null || probe_info.getLength() == 0) {
			msg = "parseProbeInfoACE1: no results to be parsed";
			ERLDeviceManager.logMessage2CB(
					"clipoller", msg);
			return;
		}

		try {
			final String temp = probe_info.item(0).getFirstChild()
					.getNodeValue();
			String[] lines = StringUtil.passArguments(temp);

			String probe_name = null;
			String sfarm_name = null;
			String port_value = null;
			String real_name = null;
			String real_port = null;
			String rserver_name = null;
			int index = 0;
			boolean got_real = false;
			boolean got_rserver = false;
			Integer probe_state;

			// Rows are read by position: word 2 is the failed count, word 3 the passed count and
			// word 4 the health text, which goes through PROBE_STATE_MAPPING.
			for (String line2 : lines) {
				line = line2.trim();
				index = 0;

				if (got_real) {
					// A serverfarm line right after a real header updates the farm name and keeps
					// got_real set, so the stats row is still expected on a later line.
					if ((index = line.indexOf("serverfarm")) != -1) {
						sfarm_name = extractCLIValue(line
								.substring(index + 1));
					} else {
						probe_state = PROBE_STATE_MAPPING
								.get(extractValueOnlyLine(line, 4));
						String keyindex = probe_name + "/" + port_value + "/"
								+ sfarm_name + "/" + real_name;
						if (real_port != null) {
							keyindex += "/" + real_port;
						}

						// The three setStatsValue calls are joined with &&, so a false return
						// skips the rest and the line is logged.
						if ((results.setStatsValue(
								"probe-result-passed",
								keyindex, extractValueOnlyLine(line, 3), null))
								&& (results
										.setStatsValue(
												"probe-result-failed",
												keyindex,
												extractValueOnlyLine(line, 2),
												null))
								&& (results
										.setStatsValue(
												"probe-health",
												keyindex,
												probe_state == null ? null
														: Integer
																.toString(probe_state
																		.intValue()),
												null))) {
						} else {
							ERLDeviceManager
									.logMessage2CB(
											"clipoller",
											"In parseProbeInfoACE1(), fail to parse line: "
													+ line);
						}

						got_real = false;
					}
				}
				if (got_rserver) {
					probe_state = PROBE_STATE_MAPPING
							.get(extractValueOnlyLine(line, 4));
					String keyindex = probe_name + "/" + port_value + "/"
							+ rserver_name;

					if ((results.setStatsValue(
							"probe-result-passed",
							keyindex, extractValueOnlyLine(line, 3), null))
							&& (results
									.setStatsValue(
											"probe-result-failed",
											keyindex,
											extractValueOnlyLine(line, 2),
											null))
							&& (results
									.setStatsValue(
											"probe-health",
											keyindex,
											probe_state == null ? null
													: Integer
															.toString(probe_state
																	.intValue()),
											null))) {
					} else {
						ERLDeviceManager
								.logMessage2CB(
										"clipoller",
										"In parseProbeInfoACE1(), fail to parse line: "
												+ line);
					}

					got_rserver = false;
				}

				if ((index = line.indexOf("probe")) != -1) {

					// substring(index + 1) starts just past the first letter of the keyword, and
					// extractCLIValue reads the value after the colon. A probe line without a
					// colon leaves the previous probe name in place.
					String tmp = extractCLIValue(line.substring(index + 1));

					if (tmp != null) {
						probe_name = tmp;
					}

				}

				if ((index = line.indexOf("port")) != -1) {
					port_value = extractCLIValue(line.substring(index + 1));
				}

				if ((index = line.indexOf("serverfarm")) != -1) {
					sfarm_name = extractCLIValue(line.substring(index + 1));
				}

				if ((index = line.indexOf("real")) != -1) {
					int extra;
					int extra_end;

					real_port = null;
					real_name = extractCLIValue(line.substring(index + 1));

					// A real name may carry its port as "name[port]"
					if ((extra = real_name.indexOf('[')) != -1) {
						extra_end = real_name.indexOf(']');
						real_port = real_name.substring(extra + 1, extra_end);
						real_name = real_name.substring(0, extra);
					}
					got_real = true;
				}

				if ((index = line.indexOf("rserver")) != -1) {
					rserver_name = extractCLIValue(line.substring(index + 1));
					got_rserver = true;
				}
			}
		} catch (Exception e) {
			// Any exception, for example a real line with no colon that leaves real_name null,
			// stops parsing of the remaining lines. Stats already written stay in results.
			msg = "parseProbeInfoACE1: Error encountered while parsing results."
					+ e;
			ERLDeviceManager.logMessage2CB(
					"clipoller", msg);
			return;
		}

	}

	/**
	 * The seven tag lists are read in parallel by the same index i, so the output must list every
	 * value element once per ru_resource, in the same order.
	 */
	protected void parseResourceUsage(CliPollResults results, Element docEle) {
		NodeList context_list = docEle.getElementsByTagName("ru_context");
		NodeList resource_nodes = docEle.getElementsByTagName("ru_resource");
		NodeList curr_values = docEle.getElementsByTagName("ru_current");
		NodeList peak_values = docEle.getElementsByTagName("ru_peak");
		NodeList min_limit_values = docEle.getElementsByTagName("ru_limit_min");
		NodeList max_limit_values = docEle.getElementsByTagName("ru_limit_max");
		NodeList denied_values = docEle.getElementsByTagName("ru_denied");
		String msg = null;

		if (resource_nodes == null || resource_nodes.getLength() == 0) {
			msg = "parseResourceUsage: no results to be parsed";
			ERLDeviceManager.logMessage2CB(
					"clipoller", msg);
			return;
		}

		// The first resource name marks where each context's block starts. The output repeats the
		// same resource sequence once per context.
		String first_node_name = resource_nodes.item(0).getFirstChild()
				.getNodeValue();

		if (context_list == null) {

			msg = "parseResourceUsage: contextlist is empty";
			ERLDeviceManager.logMessage2CB(
					"clipoller", msg);
			return;
		}
		// i is not reset per context. Example: resources [conc-connections, xlates,
		// conc-connections, xlates] with contexts [C1, C2] give C1 indexes 0 and 1, a break at 2,
		// then C2 indexes 2 and 3.
		int i = 0;

		for (int j = 0; j < context_list.getLength(); j++) {

			boolean resource_node_begin = false;

			DataSet contextdata = new DataSet();

			// Each context's block of resources starts again with the first resource name
			while (i < resource_nodes.getLength()) {

				if (resource_nodes.item(i).getFirstChild().getNodeValue()
						.compareToIgnoreCase(first_node_name) == 0) {
					if (resource_node_begin == true) {
						break;
					}
					resource_node_begin = true;
				}

				DataSet curdata = new DataSet();
				String lookup_string = resource_nodes.item(i).getFirstChild()
						.getNodeValue();

				String resource_node = RuTagtoRuStatName.get(lookup_string
						.trim());

				if (resource_node == null) {
					msg = "parseResourceUsage: " + " Cannot recognize "
							+ resource_nodes.item(i).getFirstChild()
									.getNodeValue();
					ERLDeviceManager.logMessage2CB(
							"clipoller", msg);

					// An unrecognized name still advances i, so the value lists stay aligned with
					// ru_resource.
					i++;
					continue;
				}

				curdata.put("current", curr_values
						.item(i).getFirstChild().getNodeValue().trim());
				curdata.put("peak", peak_values.item(
						i).getFirstChild().getNodeValue().trim());
				curdata.put("min_limit",
						min_limit_values.item(i).getFirstChild().getNodeValue()
								.trim());
				curdata.put("max_limit",
						max_limit_values.item(i).getFirstChild().getNodeValue()
								.trim());
				curdata.put("denied", denied_values
						.item(i).getFirstChild().getNodeValue().trim());
				// Each resource maps to a DataSet with the keys current, peak, min_limit,
				// max_limit and denied.
				contextdata.put(resource_node, curdata);
				i++;
			}

			String contextname = context_list.item(j).getFirstChild()
					.getNodeValue();
			// Keyed by the parent of vcId plus the context name, so each context reported in the
			// output gets its own entry.
			results.putResourceValue(MgmtTreeUtil.getParentId(vcId) + "/"
					+ contextname, contextdata);
		}

	}

	/**
	 * cliPoll runs outside the try, so its DcmEmsException reaches the caller as is. Only parsing
	 * failures are wrapped below.
	 */
	private CliPollResults createPollResults(long startTime, boolean isOnDemand)
			throws DcmEmsException {
		DataSet devResults = null;
		CliPollResults results = null;
		Date date = new Date(startTime);
		Element docEle = null;
		String msg = "CLI Polling starts createPollResults on: "
				+ targetIp + " at: " + date.toString();
		ERLDeviceManager.logMessage2CB("clipoller",
				msg);

		results = new CliPollResults(targetIp, startTime);
		results.setDeviceType(deviceType);
		results.setPlatformType(platformType);
		results.setAttributeTypeSet(getPollingAttributes());
		devResults = cliPoll(isOnDemand);

		try {
			// Each reply is parsed as its own XML document, and all replies fill the same results
			// object.
			for (Iterator itr = devResults.values().iterator(); itr.hasNext();) {
				String parseme = (String) itr.next();
				DocumentBuilderFactory dbf = DocumentBuilderFactory
						.newInstance();
				// Device output is not trusted: no external entities or DTDs
				dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
				dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
				dbf.setExpandEntityReferences(false);
				DocumentBuilder db = dbf.newDocumentBuilder();
				Document doc = db.parse(new ByteArrayInputStream(parseme
						.getBytes()));
				docEle = doc.getDocumentElement();

				// A reply with an error_message element is logged with its text and skipped, while
				// the other replies are still parsed.
				NodeList errors = docEle.getElementsByTagName("error_message");

				if (errors == null || errors.getLength() <= 0) {
					parseResults(results, docEle);
				} else {
					ERLDeviceManager.logMessage2CB(
							"clipoller",
							"Error in sending XML requests to device to IP "
									+ targetIp
									+ " for context "
									+ vcName
									+ ":"
									+ errors.item(0).getFirstChild()
											.getNodeValue() + " from parseme: "
									+ parseme);
				}
			}
		} catch (Exception ex) {
			// Any failure here, including a null node in one of the parsers, becomes a
			// DcmEmsException. run then marks the poll failed and schedules the next cycle.
			throw new DcmEmsException("Error in parsing XML output "
					+ "from device.", ex);
		}

		date = new Date(System.currentTimeMillis());
		msg = "CLI Polling returns in createPollResults on: "
				+ targetIp + " at: " + date.toString();
		ERLDeviceManager.logMessage2CB("clipoller",
				msg);

		return results;
	}

	/**
	 * Takes the last row id matching the target IP and swaps its leaf for vcName, so vcId names
	 * the configured context under the same parent. A failure leaves vcId and vcDeviceType as they
	 * were and marks the current results failed.
	 */
	private void setVcId() {
		try {
			IndexTableManager indexMgr = IndexTableManager.getInstance();
			DataTable vcEntry = indexMgr.query(IndexTableManager.VCTable,
					"IpAddress=" + targetIp, new SecInfo(SystemUser
							.getLoginName()));
			Iterator itr = vcEntry.getRowIndexes().iterator();
			String vcId = null;
			while (itr.hasNext()) {
				vcId = (String) itr.next();
			}

			if (vcId == null) {
				long time = 0;
				Date date = new Date(time);
				String msg = "CLIPoller: Unable to obtain vcId for targetIp "
						+ targetIp + " at " + date.toString();
				logger.error(msg);
				ERLDeviceManager.logMessage2CB(
						"clipoller", msg);
			}

			this.vcId = MgmtTreeUtil.getParentId(vcId) + "/" + vcName;
			this.vcDeviceType = (String) vcEntry.getRowColumn(vcId,
					"DevicePlatform");

		} catch (Exception ex) {
			setPollStatus(-1, pollResults);
			String msg = "CLIpoller unable to set vcId for targetIp "
					+ targetIp + ": " + ex;
			logger.error(msg);
			ERLDeviceManager.logMessage2CB(
					"clipoller", msg);
		}
	}

	protected DataSet getDeviceCredentials(String vcId)
			throws MgmtException.CmdExecException {
		String msg = null;
		if (vcId == null) {
			msg = "getDeviceCredentials: vcId is null,"
					+ " cannot get credentials";
			logger.error(msg);
			ERLDeviceManager.logMessage2CB(
					"clipoller", msg);
			throw new MgmtException.CmdExecException(msg);
		}

		// The leaf of the id decides whether this poller fetches credentials itself (Admin) or
		// reads the cache filled by the Admin poller.
		String vcName = MgmtTreeUtil.getLeafId(vcId);

		if ("Admin".equals(vcName) && firstFlag) {

			try {
				// Asks the Admin context's "show config" for just these three attributes. cliPoll
				// later reads AdminIpAddress from the same set.
				String getconfig_attrs = "username password AdminIpAddress";
				MgmtCommandEvent.Response resp = NsUtil.sendMgmtCommand(vcId, "show config",
						getconfig_attrs, null, new SecInfo(SystemUser
								.getLoginName()));

				if (resp.getException() != null) {
					throw resp.getException();
				}

				DataSet ds = resp.getAttrSet();
				DeviceAccessCredential cred = DalUtil.createDeviceCred(ds);

				// The built credential is stored in the same set, so a single cache entry carries
				// the raw attributes and the credential.
				ds.put(ADMIN_CRED, cred);

				adminCredMap.put(vcId, ds);
				firstFlag = false;
				return resp.getAttrSet();

			} catch (Exception ex) {
				msg = "Error in getting credential config from Admin VC "
						+ vcId;
				logger.error(msg);
				ERLDeviceManager.logMessage2CB(
						"clipoller", msg);
				throw new MgmtException.CmdExecException(msg, ex);
			}
		} else {

			// Other contexts use the credentials cached for the Admin context
			String adminVcId = MgmtTreeUtil.getParentId(vcId) + "/"
					+ "Admin";
			return adminCredMap.get(adminVcId);

		}
	}

	/**
	 * Example: if only "probe-health" is polled, the result is ["show probe"]. If "ru-xlates-curr"
	 * is also polled on demand, it is ["show probe", "show resource usage"]. With no match the
	 * array is empty. cliPoll pairs replies with commands by this order.
	 */
	protected String[] getCliList(boolean isOndemand) {
		String[] clis = null;
		boolean doProbe = false;
		boolean doResource = false;
		int cliCount = 0;

		for (int i = 0; i < PROBE_STATS.size(); i++) {
			if (null != attributes.get(PROBE_STATS.get(i))) {
				doProbe = true;
				cliCount++;
				break;
			}
		}

		if (isOndemand) {
			for (int i = 0; i < SHOW_RESOURCE_STATS.size(); i++) {
				if (null != attributes.get(SHOW_RESOURCE_STATS.get(i))) {
					doResource = true;
					cliCount++;
					break;
				}
			}
		}

		clis = new String[cliCount];
		cliCount = 0;

		if (doProbe) {
			clis[cliCount] = "show probe";
			cliCount++;
		}

		if (doResource) {
			clis[cliCount] = "show resource usage";
			cliCount++;
		}

		return clis;
	}

	private DataSet cliPoll(boolean isOnDemand) throws DcmEmsException {
		DataSet respDs = new DataSet();
		DeviceAccessCredential cred = null;
		String[] clis;
		String pollIpAddr = null;

		try {
			DataSet ds = getDeviceCredentials(vcId);
			if (ds == null) {
				throw new Exception("Admin credential is not available.");
			}

			cred = (DeviceAccessCredential) ds.get(ADMIN_CRED);
			pollIpAddr = (String) ds.get("AdminIpAddress");

			clis = getCliList(isOnDemand);
			if (clis != null) {

				// The database key is looked up once per instance and reused.
				if (vcDBKey == null) {
					vcDBKey = PojoUtil.getVcDbKey(vcId);
				}

				CLICmdBlock block = new CLICmdBlock(clis, true);
				block.setFastTrack(true);
				
				String vcName = MgmtTreeUtil.getLeafId(vcId);
				DALResponse resp = DalUtil.request("cli-pass-thru", block,
						pollIpAddr, vcName,
						DeviceType.TRINITY_VIRTUAL_CONTEXT, vcDBKey, cred, null);

				if (resp.getData() != null) {
					Object respData = resp.getData();
					// Replies are matched to commands by position, so a reply array of a different
					// length is treated as a failure rather than mislabelled.
					if (respData.getClass() == String[].class) {
						String[] respStrs = (String[]) respData;
						if (respStrs.length == clis.length) {
							for (int i = 0; i < clis.length; i++) {
								respDs.put(clis[i], respStrs[i]);
							}
						} else {
							throw new MgmtException.CmdExecException(
									"The response length for cli-pass-thru does not match the sent CLI length.");
						}
					} else {
						// An unexpected reply type or a missing reply is only logged. The empty
						// DataSet returned then leaves createPollResults with nothing to parse.
						String msg = "Unknown CLI bypass response object class: "
								+ respData.getClass().getName();
						ERLDeviceManager.logMessage2CB(
								"clipoller", msg);
					}
				} else {
					String msg = "No DAL response received for CLI polling on"
							+ " commands: " + clis + " for VC " + vcId
							+ " using IP " + pollIpAddr + " with VcDbKey "
							+ vcDBKey;
					ERLDeviceManager.logMessage2CB(
							"clipoller", msg);
				}
			}

		} catch (Exception ex) {
			// Failures are logged and rethrown to the caller as a DcmEmsException.
			setPollStatus(-1, pollResults);
			String msg = "CLIpoller: DalUtil request for vcId " + vcId
					+ " for IP " + targetIp + " failed: " + ex;
			logger.error(msg);
			ERLDeviceManager.logMessage2CB(
					"clipoller", msg);
			throw new DcmEmsException(msg, ex);
		}

		return respDs;
	}

	/**
	 * Creates the listener map and the logger that every other method uses.
	 */
	private void init() throws DcmEmsException {
		listener = new HashMap<String, PollResultAdapter>();
		logger = com.cisco.nm.dcm.cs.platform.log.Logger
				.getLogger(this.getClass());
	}

	/**
	 * A null results object is ignored. A code not in CLI_POLL_STATUS_STRING gets a null status
	 * string.
	 */
	private void setPollStatus(int status, CliPollResults results) {
		if (results != null) {
			results.setPollingStatus(status);
			results.setPollingStatusString(CLI_POLL_STATUS_STRING.get(status));
		}
	}

	/**
	 * Returns this same instance, so every caller shares one set of state and one scheduled task.
	 */
	public VCCliPoller cloneIt() {
		return this;
	}

	public HashMap<String, MonitorType> getPollingAttributes() {
		return attributes;
	}

	public void setTargetIp(String ip) {
		targetIp = ip;
	}

	public void setMaxRetry(int retry) {
	};

	/**
	 * Must be called before any poll, since getCliList reads these keys.
	 */
	public void setPollingAttributes(HashMap<String, MonitorType> attributes)
			throws DcmEmsException {
		this.attributes = attributes;
	}

	public void setTimeout(int seconds) {
		timeOutInSecond = seconds;
	}

	/**
	 * setVcId joins this name to the parent of the index-table row id to form vcId.
	 */
	public void setVcName(String contextName) {

		this.vcName = contextName;

	}

}
