/*
 * Finds network devices by ping-sweeping the subnets configured on already-known devices, and
 * stops at a per-seed layer-3 hop limit. initialize must run first. It sets _log, the engine, the
 * ping command and the filter manager, and it queues the configured seed devices in the static
 * _cache. Each apply call takes one device and reads its interfaces from the device info, or from
 * the IP address table that DataCollector collects. It queues every acceptable subnet in
 * _ipMaskList and then pings a batch of addresses. On Windows the batch goes to MNativePing;
 * elsewhere RunCommand pings it and the responders are queued with the hop count raised by one.
 * getNext hands devices out of the cache in first-in, first-out order, and cleanup resets the
 * static state.
 */
package com.cisco.nm.discovery.modules.pingsweep;

import com.cisco.nm.discovery.config.ConfigReader;
import com.cisco.nm.discovery.config.info.Dependencies;
import com.cisco.nm.discovery.config.info.DiscoveryConfigInfo;
import com.cisco.nm.discovery.config.info.Module;
import com.cisco.nm.discovery.config.info.SeedDevice;
import com.cisco.nm.discovery.datacollector.CollectorTimeoutException;
import com.cisco.nm.discovery.datacollector.DataCollectionException;
import com.cisco.nm.discovery.datacollector.DataCollector;
import com.cisco.nm.discovery.datacollector.info.IPAddressEntry;
import com.cisco.nm.discovery.datacollector.info.IPAddressInfo;
import com.cisco.nm.discovery.datacollector.info.IfTableEntry;
import com.cisco.nm.discovery.datacollector.info.IfTableInfo;
import com.cisco.nm.discovery.deviceinfo.DeviceObject;
import com.cisco.nm.discovery.deviceinfo.InterfaceInfo;
import com.cisco.nm.discovery.deviceinfo.IpInfo;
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

public class PingWithHopDiscoveryModule implements DiscoveryModuleIf {
    /**
     * Discovered devices waiting for getNext. It is static, so every instance shares it, and
     * natPing is given this same Vector when it is constructed.
     */
    private static Vector                           _cache = new Vector();
    /**
     * Created in initialize and emptied in cleanup. insertNetmask uses the static
     * MaskController.removeMask rather than this instance.
     */
    private static MaskController           _maskController = null;
    private static RunCommand                       _runCommand = null;
    /**
     * Dependent module names copied from the configuration. It stays null when the module lists
     * none.
     */
    private static String[]                         _dependencies = null;
    /**
     * Counts seeds still queued. initialize adds one per seed and getNext subtracts one on every
     * removal while it is positive. Example: 2 seeds and then 1 responder queued; three getNext
     * calls leave it at 1, 0, 0.
     */
    private static int                                      _seeds = 0;
    private static Log                                      _log;
    private static FilterManager		    _fm = null;

    private static String _moduleName = null;
    /**
     * At most this many addresses are drawn from _ipMaskList for each sweep.
     */
    private static int MAXIPSTOPING = 254;
    /**
     * Unlike the other state this is per instance. It collects the subnets that insertNetmask
     * accepts, and the sweeps draw from it.
     */
    private IPMaskList _ipMaskList = new IPMaskList();
        private static int icmpID = 63333;
    private static MNativePing natPing = new MNativePing(_cache,icmpID);
    /**
     * Engine saved by initialize. apply polls isStopped on it so it can abandon a sweep.
     */
    private static DiscoveryEngineIf locengine = null;

    /**
     * Removes and returns the head of the shared cache, or null when the cache is empty. The null
     * case is logged at debug, but only inside the info-level check.
     */
    public DeviceObject getNext()
    {
        DeviceObject device = null;
        if (_cache.size() > 0) {
            device = (DeviceObject)_cache.firstElement();
            _cache.removeElementAt(0);
            if (_seeds > 0)
                _seeds --;
            }

        if (_log.isInfoEnabled())
            {
                if (device != null)
                    _log.info("next device: "+device.getDeviceInfo().getIPAddress()+
                              " from PingWithHop Module\n"+
                              "There are "+_cache.size()+" device left in the local _cache");
                else
                    _log.debug("no more clue from PingWithHop");
            }
        return device;
    }

    public int getCacheSize()
    {
        return _cache.size();
    }

    public int getSeedSize()
    {
        return _seeds;
    }

    public String getName()
    {
        return "PingWithHop";
    }

    public int getType()
    {
        return DEVICE_BOUND;
    }

    public String[] getDependencies()
    {
        return _dependencies;
    }

    /**
     * Pings one batch from _ipMaskList and wraps each responder in a DeviceObject. The array is
     * indexed like the responder list, so filtered or failing addresses leave null slots. Returns
     * null when there is nothing to ping or nothing answered.
     */
    private DeviceObject[] getDeviceObjects()
    {
        DeviceObject[] devices = null;
        Vector pingList = _ipMaskList.getNext(MAXIPSTOPING);
        if ((pingList == null) || (pingList.size() == 0) ) {
            if (_log.isDebugEnabled()) {
                _log.debug("No more IP to ping");
            }
            return devices;
        }

        if (_log.isDebugEnabled()) {
            _log.debug(new StringBuffer().append("Pinging the list: ").append(
                    pingList.size()).append(pingList)
                    .toString());
        }

        // The responders come back as address strings, which the loop below casts one by one.
        Vector respondPing = _runCommand.doUnixPing(pingList, null);
        if (_log.isDebugEnabled() && respondPing != null) {
            _log.debug(new StringBuffer()
                    .append("Got a list of responsed IP addresses: ").append(
                            respondPing.size()).append(respondPing)
                    .toString());
        }
        if (respondPing == null || respondPing.size() == 0) {
            return devices;
        }
        devices = new DeviceObject[respondPing.size()];
        for (int i = 0; i < respondPing.size(); i++) {
                        String ipAddr = ((String) respondPing.get(i));
                        try {
                                // A null filter manager means no address is filtered.
                                if (_fm != null && _fm.isFiltered(ipAddr)) {
                                        if (_log.isDebugEnabled())
                                                _log.debug("Device " + ipAddr +
                                                        " is filtered.");
                                }
                                else {
                                    devices[i] = new DeviceObject(ipAddr);
                                    devices[i].getDeviceInfo().setDeviceFoundMethod(getName());
                                }
                        } catch (Exception e) {
                            if (_log.isErrorEnabled())
                                _log.error(new StringBuffer().append(
                                        "Failed to addi IP address ").append(ipAddr)
                                        .append(" to local cache.\n").toString(), e);
                        }
        }
        return devices;
    }

    /**
     * Collects every interface from the device's stored info and passes them on.
     */
    private boolean insertNetmask(DeviceObject sourceDevice)
    {
        InterfaceInfo[] intfs = sourceDevice.getDeviceInfo().getAllInterfaces();
        return  insertNetmask(intfs);
    }

    /**
     * Walks every IP on every interface and skips interfaces whose IP array is null. A subnet is
     * queued only when validNetmask accepts it and MaskController.removeMask returns false. The
     * array itself must not be null. The result is always true.
     */
    private boolean insertNetmask(InterfaceInfo[] intfs)
    {
        InterfaceInfo intf = null;
        IpInfo ipInfo = null;

        for (int i = 0; i < intfs.length; i++) {
            intf = intfs[i];
            if ( intf.getAllIps() == null)
                continue;
            for (int intfIndex = 0; intfIndex < intf.getAllIps().length; intfIndex++) {
                ipInfo = intf.getAllIps()[intfIndex];
                IPAndMask mask =
                    new IPAndMask(ipInfo.getIp().getHostAddress(),
                                  ipInfo.getIpMask().getHostAddress());
                if(validNetmask(ipInfo.getIp().getHostAddress(),ipInfo.getIpMask().getHostAddress())) {
                    if(!MaskController.removeMask(mask)){
                        _ipMaskList.add(mask);
                    }
                }
            }
        }
        return true;
    }

    /**
     * Handles one device and returns it unchanged; newly found devices go to _cache rather than
     * into the return value.
     */
    public DeviceObject apply(DeviceObject source) throws ModuleException
    {
        if (_log.isDebugEnabled()) {
            _log.debug("Entering apply method of " + getName() +
                       " Discovery Module for device: "+source.toString());
        }

        // check max L3 hop count
        if (source.getMaxL3Hop() != -1 &&
            source.getCurrentL3Hop() >= source.getMaxL3Hop()) {
            if (_log.isDebugEnabled()) {
                _log.debug("Device: " + source.toString() +
                           " has already reached its max hops. It will not be processed.");
            }
            // A max of -1 means unlimited. Example: with max 2, a device at hop 2 stops here,
            // while a device at hop 1 is swept and its responders get hop 2.
            return source;
        }

        // Records that this module has processed the device, when the device tracks module status.
        if(source.getDeviceInfo().getModuleStatus() != null)
        source.getDeviceInfo().getModuleStatus().updateStatus(getName(),true);
        InterfaceInfo[] interfaces = source.getDeviceInfo().getAllInterfaces();
        // Checked before the device query so that a stopped discovery clears the shared queues and
        // returns at once.
        if(locengine.isStopped()){
            cleanup();
            _log.debug("discovery stopped,hoppingsweep stopped");
            return source;
        }
        // A device without interface data, such as a fresh seed, is first queried for its IP
        // address table.
        if ( interfaces == null) {
            //if it does not have device info yet then we add the seed ip to the
            //_mask list and ping all the devices on it.
            IPAddressInfo ipTable = null;
            IfTableInfo ifTable = null;
            //populate with the data collector to get ip table
            try {
                    ipTable = (IPAddressInfo)(DataCollector.getInstance().populate(source,"IPAddressInfo",null).get());
            } catch (CollectorTimeoutException ee) {
                    if (_log.isDebugEnabled())
                         _log.debug("Timeout when querying Ip table from device "+ source.getDeviceInfo().getIPAddress());
                 // A timeout skips the device quietly, while every other collection error is
                 // logged and rethrown as a ModuleException.
                 return source;
            } catch  (DataCollectionException ee) {
                    if (_log.isDebugEnabled()) {
                         _log.debug("Error when querying Ip table from device "+ source.getDeviceInfo().getIPAddress());
                    }
                    ee.printStackTrace();
                    throw new ModuleException(ee,"Failed collecting Ip tabale from device "+ source.getDeviceInfo().getIPAddress());
                } catch (Exception e) {
                    if (_log.isDebugEnabled()) {
                          _log.debug("Error when querying Ip table from device "+ source.getDeviceInfo().getIPAddress());
                    }
                    e.printStackTrace();
                    throw new ModuleException(e,"Failed collecting Ip tabale from device "+ source.getDeviceInfo().getIPAddress());
                }
            if(ipTable != null && ipTable.ipAddresses != null){
                // Only the IP table is available here, so interfaces are grouped by ifIndex alone.
                interfaces = buildInterfaceInfo(ipTable,null,source);
            }else {
                if (_log.isDebugEnabled())
                    _log.debug(" No Ip table found from device "+ source.getDeviceInfo().getIPAddress());
                return source;
            }
        }
        int i = 0;
        DeviceObject[] returnList = null;
        Vector notFilteredDevices = new Vector();
        // Queues the subnets before the sweep draws from _ipMaskList; the boolean result is not
        // used.
        insertNetmask(interfaces);
        // Checked again because insertNetmask may have queued many subnets after a stop request.
        if(locengine.isStopped()){
            cleanup();
            _log.debug("discovery stopped,hoppingsweep stopped");
            return source;
        }
        // On Windows the batch goes to MNativePing through addObjects, and this method puts
        // nothing into _cache itself. Other systems run an external ping and queue the responders
        // here.
        if(System.getProperty("os.name").startsWith("Windows")){
            addObjects(source);
        }else {
            returnList = getDeviceObjects();
            if (returnList != null && returnList.length > 0) {
                    for (i = 0; i < returnList.length; i++) {
                            DeviceObject newDevice = returnList[i];
                            // filtered or failed addresses leave empty slots
                            if (newDevice == null)
                                    continue;
                            // Children inherit the source's L2 values and L3 limit unchanged and
                            // sit one L3 hop further out. Example: a source at hop 0 of 3 yields
                            // children at hop 1 of 3.
                            newDevice.setMaxL2Hop(source.getMaxL2Hop());
                            newDevice.setCurrentL2Hop(source.getCurrentL2Hop());
                            newDevice.setMaxL3Hop(source.getMaxL3Hop());
                            newDevice.setCurrentL3Hop(source.getCurrentL3Hop() + 1);
                            newDevice.getDeviceInfo().setDeviceFoundMethod(getName());
                            _cache.add(newDevice);
                    }
            }
        }
        if (_log.isInfoEnabled())
            _log.info("existing apply method of ping hop count ip"+source.getDeviceInfo().getIPAddress());
        return source;
    }

    /**
     * Returns a new Vector of the addresses the filter manager does not exclude, in their original
     * order. The input is not modified.
     */
    public Vector getFilteredDevices(Vector pingList)
    {
            Vector returnList = new Vector();
            Vector resultList = null;
            Enumeration enm = pingList.elements();
            while (enm.hasMoreElements()) {
                String ipAddr = (String)enm.nextElement();
                if (_fm != null && _fm.isFiltered(ipAddr)) {
                    if (_log.isDebugEnabled())
                        _log.debug("Device " + ipAddr + " is filtered.");
                    continue;
                }
                returnList.addElement(ipAddr);
            }
            return returnList;
    }

    /**
     * Windows path. It returns early when no addresses remain or all of them are filtered.
     */
    private void addObjects(DeviceObject source){
        DeviceObject target = null;
        DeviceObject[] returnList = null;
        Vector pingList = _ipMaskList.getNext(MAXIPSTOPING);
        if(pingList.size() == 0) return;
        if(_log.isDebugEnabled()){
            _log.debug("before filter ping list size is "+ pingList.size());
        }
        Vector filteredPingList = getFilteredDevices(pingList);
        if(_log.isDebugEnabled()){
            _log.debug("after filter ping list size is"+filteredPingList.size());
        }

        if(filteredPingList.size()== 0) return;
        // natPing is static and shared, so the method name and source device are overwritten
        // before each batch and belong to the latest caller.
        natPing.setMethodName(getName());
        if(_log.isDebugEnabled()){
            _log.debug("going to ping the list"+filteredPingList.size()+filteredPingList);
        }
        natPing.setDeviceObject(source);
        natPing.pingDevices(filteredPingList);
        if(_log.isDebugEnabled()){
            _log.debug("after calling the add ping list");
        }
    }

    private boolean validNetmask(String IP, String netmask)
    {
            IPAndMask addr = new IPAndMask(IP, netmask);
            if (addr.isNMGreater("255.255.0.0") ||
                addr.getBaseIP().startsWith("127.0") ||
                addr.getBaseIP().startsWith("0.0")) {
                if (_log.isErrorEnabled()) {
                    _log.error("Found class a netmask discarding ip" +
                            IP + "netmask" + netmask);

                }
                return false;
            }
            return true;
    }

    private InterfaceInfo[] buildInterfaceInfo(IPAddressInfo ipTable, IfTableInfo ifTable, DeviceObject device)
    {
        if (_log.isInfoEnabled()) {
            _log.info("entering the build InterfaceInfo " + device.getDeviceInfo().getIPAddress());
        }

        if((ipTable == null) || (ipTable.ipAddresses == null)) return null;

        Vector IfInfoVector = new Vector();
        InterfaceInfo retInfo[] = null;
        if((ifTable != null)&&(ifTable.interfaces != null) && (ifTable.interfaces.length > 0)) {
                IfTableEntry ifTableEntry[] = ifTable.interfaces;
                IPAddressEntry ipTableEntry[] = ipTable.ipAddresses;
                for (int ifindex = 0; ifindex < ifTableEntry.length; ifindex++) {
                    // Matching is a nested scan, so the cost grows with interface rows times IP
                    // rows.
                    InterfaceInfo ifinfo = new InterfaceInfo(ifTableEntry[ifindex].ifIndex,null,ifTableEntry[ifindex].ifType);
                    for (int ipindex = 0; ipindex < ipTableEntry.length; ipindex++) {
                        if (ipTableEntry[ipindex].ifIndex == ifTableEntry[ifindex].ifIndex) {
                            ifinfo.addIp(new IpInfo(ipTableEntry[ipindex].ip,ipTableEntry[ipindex].ipMask));
                        }
                    }
                    IfInfoVector.add(ifinfo);
                }
        }else {
                IPAddressEntry ipTableEntry[] = ipTable.ipAddresses;
                for (int ipindex = 0; ipindex < ipTableEntry.length; ipindex++){
                    InterfaceInfo ifinfo = null;
                    for(int i=0; i <IfInfoVector.size();i++){
                        InterfaceInfo candidate = (InterfaceInfo)IfInfoVector.get(i);
                        if(candidate.getIfIndex()==ipTableEntry[ipindex].ifIndex) {
                            ifinfo = candidate;
                            break;
                        }
                    }
                    // The first IP on a new index is passed to the constructor, and addIp below is
                    // still called for that same row.
                    if (ifinfo == null){
                        ifinfo = new InterfaceInfo(ipTableEntry[ipindex].ifIndex,ipTableEntry[ipindex].ip,ipTableEntry[ipindex].ipMask);
                        IfInfoVector.add(ifinfo);
                    }
                   ifinfo.addIp(ipTableEntry[ipindex].ip,ipTableEntry[ipindex].ipMask);
                }
        }
        // An empty table yields null rather than a zero-length array.
        if((IfInfoVector != null) && (IfInfoVector.size() != 0)){
                retInfo = new InterfaceInfo[IfInfoVector.size()];
                for(int j = 0;j < IfInfoVector.size();j++){
                    retInfo[j] = (InterfaceInfo)IfInfoVector.get(j);
                }
        }
        if (_log.isInfoEnabled()) {
            if(retInfo == null )
                _log.info("exiting the build InterfaceInfo  with the number of interfaces 0 for device "+device.getDeviceInfo().getIPAddress());
            else
                _log.info("exiting the build InterfaceInfo with the number of interfaces "+retInfo.length+" for device "+device.getDeviceInfo().getIPAddress());
        }
        return retInfo;
    }

    /**
     * Does nothing, because the module is device-bound and works only through apply(DeviceObject).
     */
    public void apply() throws ModuleException {}

    /**
     * Loads the configuration for the named module. It queues the seeds, then sets up the filter
     * manager, the ping command and the dependencies.
     */
    public void initialize(DiscoveryEngineIf engine, String moduleName) throws ModuleException
    {
        DeviceObject newDevice = null;
        InetAddress seedIP = null;
        // Set first because every later step, and the other methods, log through it.
        _log = LogFactory.getLog(this.getClass().getName());
        if((moduleName == null) || (moduleName.length() == 0)) {
            throw new ModuleException(null,"Handling module is undefined");
        }
        _moduleName = moduleName;
        if (_log.isInfoEnabled())
            _log.info("entering initialize method of " + getName());
        _maskController = new MaskController();
        DiscoveryConfigInfo config = engine.getConfig();
        locengine = engine;
        Module module = ConfigReader.getModuleByname(moduleName,config);
        if (module == null)
            throw new ModuleException(null, "No configuration found");

        // These are static RunCommand settings, so they apply to every RunCommand user, not only
        // this module.
        RunCommand.icmpTimeout = config.getDiscoveryEngine().getICMPTimeout();
        RunCommand.icmpRetry = config.getDiscoveryEngine().getICMPRetry();
        int hopcount = 0;
        for (int seedindex = 0; seedindex < module.getSeedDeviceCount(); seedindex++) {
            SeedDevice seedDevice = module.getSeedDevice(seedindex);
            try {
                    // A seed device may be an IP or FQDN
                    seedIP = InetAddress.getByName(seedDevice.getDevice());
                    newDevice = new DeviceObject(seedIP);
                    newDevice.setSeedAddress(seedIP);
                    // A seed without a hop setting gets -1, which apply treats as unlimited. A
                    // value such as " 3 " is trimmed and parsed to 3, starting from hop 0.
                    if (seedDevice.getHops() != null)
                            hopcount = Integer.parseInt(seedDevice.getHops().trim());
                    else
                            hopcount = -1;
                    newDevice.setMaxL3Hop(hopcount);
                    newDevice.setCurrentL3Hop(0);
                    newDevice.setSeedModuleName(getName());
                    newDevice.getDeviceInfo().setDeviceFoundMethod(getName());
                    _cache.addElement(newDevice);
                    _seeds ++; // pay attention here to trim down one after call get
                    if (_log.isDebugEnabled())
                            _log.debug("Seed device: " + seedIP);
            } catch (Exception e) {
                    if (_log.isDebugEnabled())
                            _log.debug("Failed to initialize seed device: " +
                                       seedDevice.getDevice(), e);
            }
        }

        try {
                _fm = FilterManager.getInstance();
        } catch (Throwable t) {
                if (_log.isErrorEnabled())
                        _log.error("Failed to create FilterManager object.");
                // A filter manager failure is fatal for the module, unlike a seed failure.
                throw new ModuleException(t, "Failed to create FilterManager object.");
        }

        // An explicit fping location takes precedence; otherwise RunCommand is built from the root
        // directory.
        if (config.getFPINGLocation() != null &&
            config.getFPINGLocation().length() > 0) {
            _runCommand = new RunCommand(config.getFPINGLocation());
        } else {
            _runCommand = new RunCommand(config.getRootDirectory());
        }

        Dependencies[] deps = module.getDependencies();
        if (deps != null && deps.length > 0) {
            _dependencies = new String[deps.length];
            for (int depindex=0; depindex<deps.length; depindex++) {
                // The first null entry stops the copy, and the remaining slots stay null.
                if (deps[depindex] == null) break;
                _dependencies[depindex] = deps[depindex].getDependentModule();
            }
        }
        if (_log.isInfoEnabled())
            _log.info("exiting initialize method of " + getName());

    }

    /**
     * Empties the native pinger, the mask state, the subnet list and the device queue, and zeroes
     * the seed count. _log and the engine are kept.
     */
    public void cleanup() throws ModuleException
    {
        natPing.clear();
        _maskController.cleanup();
        _ipMaskList.cleanup();
        _cache.clear();
        _seeds = 0;
    }

    public Object[] getExtra()
    {
        return null;
    }

        /**
         * Only IPv4 sweeps are offered.
         */
        public boolean isIPv6Supported() {
                return false;
        }

}
