/*
 * Discovers devices by pinging every address in the IP ranges configured for this module.
 * initialize loads each range into the IPMaskList, counts it as a seed, and sets the shared ICMP
 * timeout and retry values. apply then takes addresses in batches of up to MAXIPSTOPING, drops
 * filtered ones and pings the rest, until as many ranges are exhausted as were seeded or the
 * engine stops. On Windows a batch goes to the native pinger, which was built over the same static
 * cache; elsewhere, replies from the external ping command become DeviceObjects appended to that
 * cache, which the engine drains through getNext.
 */
package com.cisco.nm.discovery.modules.pingsweep;

import com.cisco.nm.discovery.config.ConfigReader;
import com.cisco.nm.discovery.config.info.DiscoveryConfigInfo;
import com.cisco.nm.discovery.config.info.IPRange;
import com.cisco.nm.discovery.config.info.Module;
import com.cisco.nm.discovery.deviceinfo.DeviceInfo;
import com.cisco.nm.discovery.deviceinfo.DeviceObject;
import com.cisco.nm.discovery.framework.DiscoveryEngineIf;
import com.cisco.nm.discovery.framework.FilterManager;
import com.cisco.nm.discovery.modules.DiscoveryModuleIf;
import com.cisco.nm.discovery.modules.ModuleException;
import com.cisco.nm.discovery.util.IPAndMask;
import com.cisco.nm.discovery.util.MNativePing;
import com.cisco.nm.discovery.util.RunCommand;

import java.net.InetAddress;
import java.util.Enumeration;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PingSweepDiscoveryModule implements DiscoveryModuleIf {
    /**
     * Static, so discovered devices are shared by all instances and with natPing, which receives
     * this vector when it is constructed.
     */
    private static Vector cache = new Vector();
    /**
     * Ranges the IPMaskList has exhausted; apply loops until this vector's size reaches orgseeds.
     */
    private Vector visitedMaskList = new Vector();
    private IPMaskList ipMaskList = new IPMaskList();
    private static RunCommand runCommand = null;
    /**
     * Number of ranges counted in initialize. The first getNext call resets it to 0.
     */
    private int seeds = 0;
    private Log _log = null;
    /**
     * Keeps the seed count after getNext zeroes seeds, and serves as the stop target in apply.
     */
    private int orgseeds = 0;
    private static FilterManager fm = null;
    private static String _moduleName = null;
    private static int icmpTimeout = 1000;
    private static int icmpRetry = 1;
    private static int icmpID = 64444;
    private static MNativePing natPing = new MNativePing(cache, icmpID);
    /**
     * Largest number of addresses taken from the range queue for one ping round.
     */
    private int MAXIPSTOPING = 120;
    private static DiscoveryEngineIf locengine = null;

    /**
     * The first call after initialize, while seeds is nonzero, returns null and zeroes seeds, so
     * getSeedSize reports 0 from then on. Later calls remove and return the oldest cached device,
     * or return null when the cache is empty.
     */
    public DeviceObject getNext() {
        if (seeds != 0) {
            seeds = 0;
            return null;
        }
        if (getCacheSize() != 0) {
            return (DeviceObject)cache.remove(0);
        }
        return null;
    }

    public int getCacheSize() {
	if (_log.isDebugEnabled())
            _log.debug("local cache size is "+cache.size());
        return cache.size();
    }

    public int getSeedSize() {
        return seeds;
    }

    public String getName() {
        return _moduleName;
    }

    public int getType() {
        return THREAD_BOUND;
    }

    public String[] getDependencies() {
        return null;
    }

    public DeviceObject apply(DeviceObject device) throws ModuleException {
        return null; // ping sweep should populate the cache
    }
    /**
     * Keeps each address the FilterManager does not filter, in input order. When fm is null, no
     * address is filtered.
     */
    public Vector getFilteredDevices(Vector in) {
	Vector res = new Vector();
	String ipaddr=null;
	for (Enumeration e = in.elements(); e.hasMoreElements(); ){
		ipaddr = (String)e.nextElement();
		if (fm != null && fm.isFiltered(ipaddr)) {
			if (_log.isDebugEnabled()){
				_log.debug("Device "+ipaddr+" is filtered.");
			}
			continue;
		} else {
			res.addElement(ipaddr);
		}
	}
	return res;
    }
    /**
     * Used off Windows: takes the next batch, filters it and runs the external ping. Returns null
     * when nothing is left after filtering or nothing answered.
     */
    private DeviceObject []  getObjects() {
        DeviceObject [] obj = null;
        Vector pinglist = null;
        Enumeration e = null;
        String eachip = null;
        Vector pinged = null;
        DeviceObject tmpobj = null;
        pinglist = ipMaskList.getNext(visitedMaskList,MAXIPSTOPING);
	if (_log.isDebugEnabled())
            _log.debug("going to ping the list"+pinglist.size()+pinglist);
	// RunCommand keeps these settings in static fields, so they are set again from this module's
	// static values before each batch.
	RunCommand.icmpRetry = this.icmpRetry;
	RunCommand.icmpTimeout = this.icmpTimeout;
	Vector filtered = this.getFilteredDevices(pinglist);
	_log.debug("after filter  pinglist is "+filtered+" size "+filtered.size());
	if (filtered.size() == 0)
		return null;

        pinged = runCommand.doUnixPing(filtered,null);
	if (_log.isDebugEnabled())
            _log.debug("after  ping the list"+pinged+" size "+pinged.size());
        if (pinged.size() == 0)
            return null;
        // Sized to the number of replies. A reply whose address lookup throws is only logged and
        // index does not advance, so later devices shift up and the last slot stays null.
        obj = new DeviceObject[pinged.size()];
        int index = 0;
        for (e = pinged.elements(); e.hasMoreElements();) {
            eachip = (String)e.nextElement();
            tmpobj = new DeviceObject(new DeviceInfo());
            tmpobj.getDeviceInfo().setDeviceFoundMethod(getName());
            try {
                tmpobj.getDeviceInfo().setIPAddress(InetAddress.getByName(eachip));
                obj[index++] = tmpobj;
            } catch (Exception ex) {
                if (_log.isFatalEnabled())
                    _log.fatal("for ip "+eachip+"got exception"+ex);
            }
        }
        return obj;
    }
    /**
     * Used on Windows: same batching and filtering, but the batch goes to natPing and no devices
     * are built or added to the cache here.
     */
    private void addObjects() {
        Vector pinglist = null;

        pinglist = ipMaskList.getNext(visitedMaskList,MAXIPSTOPING);
	if (pinglist.size() == 0)
		return;
	if (_log.isDebugEnabled())
            _log.debug("before filter ping list size is "+pinglist.size());
	pinglist = this.getFilteredDevices(pinglist);
	if (_log.isDebugEnabled())
            _log.debug("after filter ping list size is"+pinglist.size());
        if (pinglist.size() == 0)
            return;
	// Tags the pinger with this module's name before each batch.
	natPing.setMethodName(getName());
	if (_log.isDebugEnabled())
            _log.debug("going to ping the list"+pinglist.size()+pinglist);
        natPing.pingDevices(pinglist);
	if (_log.isDebugEnabled())
            _log.debug("after calling the add ping list");

    }

    public void apply() throws ModuleException {
        DeviceObject [] obj = null;
        int index = 0;

	if (_log.isInfoEnabled())
            _log.info("entering PingSweep apply method for device ");
        // A range lands in visitedMaskList once it is exhausted, so with three configured ranges
        // the loop runs until three ranges have been drained.
        while (visitedMaskList.size() < orgseeds) {
	    // Checked once per batch. A stopped engine has the cache, range queue and pinger state
	    // cleared before the loop is left.
	    if (locengine.isStopped()){
		_log.debug("discovery stopped,pingsweep stopped");
		cleanup();
		_log.debug("cleanup comppleted");
		break;
	    }
	    // os.name is read on every pass; the Windows branch skips building DeviceObjects.
	    if (System.getProperty("os.name").startsWith("Windows")) {
		addObjects();
            	continue;
	    }
            obj = getObjects();
	    if (_log.isDebugEnabled())
            	_log.debug(" visited mask list size is  :"+visitedMaskList.size()+" and seed size is " + seeds);
            if (obj != null ) {
                for (index = 0; index < obj.length; index ++) {
		    if (_log.isDebugEnabled())
                    	_log.debug(" adding the device :"+obj[index]);
                	cache.add(obj[index]);
                }
            }
        }
	if (_log.isInfoEnabled())
            _log.info("exiting PingSweep apply method for device ");
    }

    /**
     * A range whose processing throws is logged and skipped. seeds counts only the ranges that
     * reached its increment.
     */
    public void initialize(DiscoveryEngineIf engine,
                           String modulename) throws ModuleException {
        DeviceObject seedDevice = null;
        _log = LogFactory.getLog(this.getClass().getName());
        if (_log == null)
            throw new ModuleException(null,"Failed to get logger");
	if (_log.isDebugEnabled())
            _log.debug("entering initialize method of PingSweepDiscoveryModule");
        if (modulename == null || modulename.length() == 0)
            throw new ModuleException(null,"Handling module is undefined");
        _moduleName = modulename;
        DiscoveryConfigInfo config = engine.getConfig();
	this.locengine = engine;
        Module module = ConfigReader.getModuleByname(getName(), config);
        int count = module.getIPRangeCount();
        DeviceInfo info = null;
        IPRange range = null;
        InetAddress addr= null;
        // The engine's ICMP settings overwrite static fields here and in RunCommand and
        // MNativePing, so they apply to every instance.
        icmpTimeout = config.getDiscoveryEngine().getICMPTimeout();
        icmpRetry = config.getDiscoveryEngine().getICMPRetry();
        RunCommand.icmpTimeout = icmpTimeout;
        RunCommand.icmpRetry = icmpRetry;
        MNativePing.MAXRETRY = icmpRetry;
        MNativePing.TIMEOUT = icmpTimeout;
        // one module can have lots of range
        for (int i = 0; i < count; i++) {
            range = module.getIPRange(i);
            try {
                addr = InetAddress.getByName(range.getIPAddress());
                info = new DeviceInfo();
                info.setIPAddress(addr);
                seedDevice = new DeviceObject(info);
                seedDevice.setSeedAddress(addr);
                seedDevice.setDeviceInfo(info);
                seeds++;
                seedDevice.setNetmask(range.getNetMask());
                seedDevice.setSeedModuleName(getName());
                ipMaskList.add(new IPAndMask(range.getIPAddress(), range.getNetMask()));
                // runCommand is rebuilt for each range from the same config: the fping location
                // when it is set and nonempty, else the root directory.
                if (config.getFPINGLocation() !=null && config.getFPINGLocation().length() > 0)
                    runCommand = new RunCommand (config.getFPINGLocation());
                else
                    runCommand = new RunCommand (config.getRootDirectory());

		if (_log.isDebugEnabled())
                	_log.debug("initialized seed device"+range.getNetMask()+" deviceObject "+seedDevice);
            } catch (Exception e) {
                if (_log.isFatalEnabled())
                    _log.fatal("getting seed device ipaddress failed"+e);
            }

        }
        try {
            // A FilterManager failure aborts initialization even after ranges have been queued.
            fm = FilterManager.getInstance();
        } catch (Throwable t1) {
            if (_log.isErrorEnabled())
                _log.error("Failed to create FilterManager object.");
            throw new ModuleException(t1,"Failed to create FilterManager object.");
        }
        // Saved here because getNext later zeroes seeds.
        orgseeds = seeds;
	if (_log.isDebugEnabled())
            _log.debug("exiting initialize method of PingSweepDiscoveryModule ");
    }

    /**
     * Clears the static cache, so devices that getNext has not yet taken are dropped for every
     * instance.
     */
    public void cleanup() throws ModuleException {
	cache.clear();
	ipMaskList.cleanup();
	visitedMaskList.clear();
	natPing.clear();
    }

    public Object [] getExtra() {
        return null;
    }

    public boolean isIPv6Supported() {
        return false;
    }
}
