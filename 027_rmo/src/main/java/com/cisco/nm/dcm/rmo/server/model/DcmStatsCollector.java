package com.cisco.nm.dcm.rmo.server.model;

import com.cisco.nm.dcm.cs.platform.monitor.api.MonitorData;
import com.cisco.nm.dcm.cs.platform.monitor.api.MonitorType;
import com.cisco.nm.dcm.cs.platform.monitor.manager.MonitorPool;
import com.cisco.nm.dcm.cs.platform.sysinfo.Process;
import com.cisco.nm.dcm.cs.platform.sysinfo.SysInfo;
import com.cisco.nm.dcm.cs.platform.util.PropertyManager;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The DCM system statistics data collector. It collects DCM's system resource
 * utilization data from the platform. This data is sent to a Monitor Pool.
 * The CPU utilization stats is calculated based on the average CPU utilization
 * over the most recent CPU_AVERAGE_PERIOD milliseconds. The data collection
 * period is specified when the DcmStatsCollector is created. The collected data
 * is sent to the Monitor Pool at the end of each period. A MonitorData object is
 * created for each of the DCM monitors with the collected data.
 */
public class DcmStatsCollector {

    /**
     * Container id under which the collected data is set in the Monitor Pool.
     */
    public static String DCM_CONTAINER_ID = "/dcm";

    // Monitor CPU utilization averaged over 5 minutes
    public static int CPU_AVERAGE_PERIOD = 5*60*1000; // in ms

    // The task to do at each collection time
    static class CollectionTask extends TimerTask {
	/**
	 * Timer task that pushes one collection to the Monitor Pool each period.
	 */
	DcmStatsCollector coll = null;

	CollectionTask(DcmStatsCollector coll) {
	    this.coll = coll;
	}

	@Override
	public void run() {
	    try {
		// Passing true allows the CPU baseline to advance once the averaging period has elapsed.
		MonitorData[] md = coll.collecting(true);
		MonitorPool.getInstance().setMonitorData(
		    1, DCM_CONTAINER_ID, md, null, null, null);
	    } catch (UnsupportedOperationException ex) {
		System.out.println("The platform is not supported for collecting DCM system stats.");
		// On an unsupported platform the timer is cancelled, so collection stops permanently until
		// start is called again.
		coll.stop();
	    } catch (IOException ex) {
		ex.printStackTrace();
	    }
	}
    }

    // Timer for recurrent task 
    private Timer dcmTimer = null;
    // Data collection interval/period in second
    private int collectionPeriod = 0;
    // timestamp of last collection time in ms
    private long prevCollectionTime = 0;
    // CPU utilization data in previous push
    private HashMap<String, Long> prevCpuUsage = null;
    // The file directory which contains process PID files
    private String pidFileDir = null;

    // Constructor
    protected DcmStatsCollector(int period) {
	// The period is in seconds. For example, 3 gives a 3000 ms timer interval.
	collectionPeriod = period;
	pidFileDir = PropertyManager.getInstance().getProperty("cs.pidfile.directory");
    }

    // Start data collecting
    protected void start() throws UnsupportedOperationException, IOException {
	// Stop collecting if already started
        stop();
	// Initialize CPU utilization data 
	initCpuUsage();
	// Start the recurrent task
        dcmTimer = new Timer();
        dcmTimer.scheduleAtFixedRate(
	    new CollectionTask(this), 
            collectionPeriod * 1000, collectionPeriod * 1000);

	// prevCollectionTime was just set by initCpuUsage, so this shows the start time.
	System.out.println("IME Stats collection timer started at " + new Date(prevCollectionTime));
    }

    // Stop data collecting
    protected void stop() {
        if (dcmTimer != null) {
            dcmTimer.cancel();
	    System.out.println("IME Stats collection timer stopped.");
        }
        // Safe to call repeatedly; a null timer means collection has not started.
        dcmTimer = null;
    }

    private void initCpuUsage() 
		throws UnsupportedOperationException, IOException {
	prevCollectionTime = System.currentTimeMillis();
	prevCpuUsage = new HashMap<String, Long>();
	Process process = new Process();
	List<String> pidFiles = process.getPidFiles(pidFileDir);
	for (String pidFile : pidFiles) {
	    // For each process, get its attributes' collection
	    Map<String, Long> procData = process.getInfo(pidFileDir + "/" + pidFile);
	    // The process name is the pid file name up to its first dot, so "dcm.pid" gives "dcm". A
	    // name with no dot makes substring throw.
	    String procName = pidFile.substring(0, pidFile.indexOf('.'));
	    prevCpuUsage.put(procName, procData.get("cpu-time"));	
	}
    }

    // Change data collection interval
    protected void setCollectionPeriod(int period) 
		throws UnsupportedOperationException, IOException{

	// An unchanged period does not restart the timer or reset the CPU baseline.
	if (collectionPeriod==period) return;
        
        collectionPeriod=period;
        if (dcmTimer == null)
            return; // Not started yet
        // Restarting also resets the CPU baseline.
        start(); // Re-start to make it effective immediately
    }

    long d = 0;
    long cpu = 50;
    /**
     * Simulated data. CPU moves through 70, 90, then 110 wraps to 50, then 70.
     */
    protected MonitorData[] simData() throws IOException {
	MonitorData[] md = initMonitorData(System.currentTimeMillis());
	HashMap<String, Long> uptimeData = new HashMap<String, Long>();
	HashMap<String, Long> cpuData = new HashMap<String, Long>();
	HashMap<String, Long> memData = new HashMap<String, Long>();
	HashMap<String, Long> diskData = new HashMap<String, Long>();
	d += 1000;
	uptimeData.put("dcm", new Long(d));
	memData.put("dcm", Runtime.getRuntime().maxMemory());
	diskData.put("disk:"+"/", new Long(55));
	cpu += 20;
	if (cpu>100) {cpu=50;}
	cpuData.put("dcm", new Long(cpu));

	md[MD_CPU_USAGE].setValue(cpuData);
	md[MD_MEM_USAGE].setValue(memData);
        return md;
    }

    // Collect data for all processes and disks
    // If updateCpuCounterFlag then update the CPU 
    // utilization counters since last counter updating
    protected MonitorData[] collecting(boolean updateCpuCounterFlag) 
		throws UnsupportedOperationException, IOException {

	SysInfo si = new SysInfo();
	Map<String, Map<String, Long> > diskInfo = si.getDiskInfo();
	
	// update cpu usage counter every 5 minute
	boolean updateCpuCounter = false;
	long curTime = System.currentTimeMillis();
	long elapsedTime = curTime - prevCollectionTime;
	// The baseline advances only once more than 299000 ms have elapsed. Until then each value is
	// averaged over the whole time since the last baseline.
	if (updateCpuCounterFlag && (elapsedTime > CPU_AVERAGE_PERIOD-1000)) {
	    updateCpuCounter = true;
	    prevCollectionTime = curTime;
	}
	// For each DCM process, get its attributes' collection information
	Process process = new Process();
	List<String> pidFiles = process.getPidFiles(pidFileDir);
	// Prepare DCM monitor data collections
	MonitorData[] md = initMonitorData(curTime);
	HashMap<String, Long> uptimeData = new HashMap<String, Long>();
	HashMap<String, Long> cpuData = new HashMap<String, Long>();
	HashMap<String, Long> memData = new HashMap<String, Long>();
	HashMap<String, Long> diskData = new HashMap<String, Long>();
	for (String pidFile : pidFiles) {
	    // For each process, get its attributes' collection
	    Map<String, Long> procData = process.getInfo(pidFileDir + "/" + pidFile);
	    String procName = pidFile.substring(0, pidFile.indexOf('.'));
	    // A process with no cpu-time is left out of every map.
	    if (procData.get("cpu-time")==null)
		continue;  // dead process must have no cpu-time

	    uptimeData.put(procName, procData.get("up-time"));
	    memData.put(procName, procData.get("vm-rss"));
	    // calculate the CPU utilization since the last counter update
	    Long curCpuUsage = procData.get("cpu-time");
	    Long prevCpu = prevCpuUsage.get(procName);
	    if (prevCpu == null) { // process started after the baseline was taken
		prevCpuUsage.put(procName, curCpuUsage);
		continue;
	    }
	    // For example, a cpu-time delta of 30 over 300000 ms gives 30*100000/300000 = 10. A
	    // process absent from the baseline gets one now and is reported from the next collection.
	    long cpu5minPercentage = (curCpuUsage -
		    prevCpu)*100000/elapsedTime;
	    cpuData.put(procName, cpu5minPercentage);
	    if (updateCpuCounter) { //update CPU usage
		prevCpuUsage.put(procName, curCpuUsage);
	    }
	}
	for (Map.Entry<String, Map<String,Long>> e : diskInfo.entrySet()) {
	    Map<String,Long> info = e.getValue();
	    diskData.put("disk:"+e.getKey(), 
		info.get("blocks-used")*100/info.get("blocks-total"));
	}
	md[MD_UPTIME].setValue(uptimeData);
	md[MD_CPU_USAGE].setValue(cpuData);
	md[MD_MEM_USAGE].setValue(memData);
	md[MD_DISK_USAGE].setValue(diskData);
        return md;
    }

    /**
     * Creates one MonitorData per monitor name, all with the same timestamp.
     */
    private MonitorData[] initMonitorData(long curTime) {
	// Create a list of MonitorData for DCM 
	MonitorData[] md = 
		new MonitorData[monitorNames.length];
	for (int i=0; i<monitorNames.length; i++) {
	    md[i] = new MonitorData(monitorNames[i], monitorTypes[i]);
	    md[i].setTimestamp(curTime);
	}
	return md;
    }
    
    public static void main(String[] args) {
	// Initialize the environment for running this program
	try {
	    PropertyManager pm = PropertyManager.getInstance();
	    pm.loadProperties("cs.properties");	
	} catch (Exception ex) {
	    ex.printStackTrace();
	    System.exit(1);
	}

        // Standalone run: collect every 3 s, then switch to 5 s after 20 s.
        int timer = 3;
	// Start collecting DCM system stats
	DcmStatsCollector coll = new DcmStatsCollector(timer);
	try {
	    coll.start();
	    // Wait 20 seconds and then modify the timer data collection
	    Thread.sleep(20000);
	    coll.setCollectionPeriod(5);
	} catch (Exception ex) {
	    ex.printStackTrace();
	}
    }

    // The MonitorData indexs which match the monitorNames
    static int MD_UPTIME=0;
    static int MD_CPU_USAGE=1;
    static int MD_MEM_USAGE=2;
    static int MD_DISK_USAGE=3;

    // The MIB attribute names, the order correlates to
    // the above MonitorData indexs
    static String[] monitorNames = { 
        "anmUptime", // uptime
        "anmCPUTotal5min", // cpu
        "anmMemoryUsage",  // Physical memory
        "anmDiskUsage"};  // storage

    // The MonitorData type list which matches the monitorNames
    static MonitorType[] monitorTypes = { 
        MonitorType.CounterMap, // uptime
        MonitorType.MeterMap,  // cpu
        MonitorType.MeterMap,  // Physical memory
        MonitorType.MeterMap};  // storage
}
