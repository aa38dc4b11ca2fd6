package com.cisco.nm.discovery.modules.routerpeer;

import com.cisco.nm.discovery.config.ConfigReader;
import com.cisco.nm.discovery.config.info.Dependencies;
import com.cisco.nm.discovery.config.info.DiscoveryConfigInfo;
import com.cisco.nm.discovery.config.info.Module;
import com.cisco.nm.discovery.config.info.SeedDevice;
import com.cisco.nm.discovery.datacollector.CollectResult;
import com.cisco.nm.discovery.datacollector.CollectorTimeoutException;
import com.cisco.nm.discovery.datacollector.DataCollectionException;
import com.cisco.nm.discovery.datacollector.DataCollector;
import com.cisco.nm.discovery.datacollector.MethodInfo;
import com.cisco.nm.discovery.datacollector.MethodParam;
import com.cisco.nm.discovery.datacollector.info.RouterPeer;
import com.cisco.nm.discovery.datacollector.info.RouterPeerInfo;
import com.cisco.nm.discovery.deviceinfo.DeviceInfo;
import com.cisco.nm.discovery.deviceinfo.DeviceObject;
import com.cisco.nm.discovery.framework.DiscoveryEngineIf;
import com.cisco.nm.discovery.framework.FilterManager;
import com.cisco.nm.discovery.modules.DiscoveryModuleIf;
import com.cisco.nm.discovery.modules.ModuleException;

import java.net.InetAddress;
import java.util.Hashtable;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This RouterPeerDiscoveryModule collects router peers from the seed devices.
 * This module will put resultant device objects into its local cache, the next
 * module can use its own cache to get the device object individually from this
 * module or use the getNext API get the device object for the local cache one
 * at a time.
 */
public class RouterPeerDiscoveryModule implements DiscoveryModuleIf {

  /** Local cache used to store next device objects. */
  private static Vector _cache = new Vector();

  /** Logging */
  private static Log _log = null;

  /** Name of modules it depends on */
  private static String[] _dependencies = null;

  /** FilterManager object. */
  private static FilterManager _fm = null;

  /** number of seeds in local cache. */
  private static int _seeds = 0;

  /**
   * technologies chosen in the configuration file and available in the data
   * collector; null if none of them is usable
   */
  private static MethodParam _methods = null;

  /** Name of this module */
  private static String _moduleName = null;

  /**
   * The codes are distinct bits, but covertMethodToString matches only an exact single value, so a
   * peer method of 3 (OSPF and BGP together) or 0 maps to an empty string.
   */
  private static final String PEERINFO = "PeerInfo";
  private static final int METHOD_OSPF = 1;
  private static final int METHOD_BGP = 2;
  private static final int METHOD_HSRP = 4;

  /**
   * Return the next device object in the local cache one at a time. If there is
   * no device in the cache, then null is returned.
   *
   * @return device object.
   */
  public DeviceObject getNext() {

    // The head of the cache is taken first, so seeds added in initialize come out before any peers
    // found later.
    DeviceObject d = null;
    if (_cache.size() > 0) {
      d = (DeviceObject) _cache.firstElement();
      _cache.removeElementAt(0);
      // seeds sit at the head of the cache, so count one of them down.
      if (_seeds > 0)
        _seeds--;
    }

    if (_log.isInfoEnabled()) {
      if (d != null) {
        _log.info("next device: " + d.getDeviceInfo().getIPAddress() + " from OSPF Module\n" + "There are " +
            _cache.size() + " device left in the local cache");
      } else {
        _log.info("no more clue from OSPF");
      }
    }
    return d;
  }

  /**
   * Return the size of the internal cache array.
   *
   * @return size of internal cache Array
   */
  public int getCacheSize() {
    return _cache.size();
  }

  /**
   * Return the seed size/
   *
   * @return size of seeds.
   */
  public int getSeedSize() {
    return _seeds;
  }

  /**
   * Return the module name.
   *
   * @return the module name
   */
  public String getName() {
    return _moduleName;
  }

  /**
   * Return the module type.
   *
   * @return the module type
   */
  public int getType() {
    return DEVICE_BOUND;
  }

  /**
   * Return the names of the modules that RouterPeer discovery depends on, as
   * read from the configuration. It is <code>null</code> if none are
   * configured.
   *
   * @return array of module names
   */
  public String[] getDependencies() {
    return _dependencies;
  }

  /**
   * Collects the router peers of the given device. For all the router peers
   * collected, a new <code>DeviceObject</code> is created and added to the
   * cache. If the device object has already reached its max hop count, this
   * module will not collect Router Peer info from it.
   *
   * @param device
   *          device to be apply Router Discovery Module on.
   * @return the altered device
   * @exception ModuleException
   *              if the device object is invalid or the data collection fails
   */
  public DeviceObject apply(DeviceObject device) throws ModuleException {

    if (_log.isDebugEnabled()) {
      _log.debug("Entering apply method of " + getName() + " Discovery Module for device: " + device);
    }

    // These checks come before any logging that dereferences the address.
    if (device == null || device.getDeviceInfo() == null || device.getDeviceInfo().getIPAddress() == null) {
      if (_log.isDebugEnabled()) {
        _log.debug("Invalida device object. apply() method failed");
      }
      throw new ModuleException(null, "Invalid device object");
    }

    if (_log.isInfoEnabled()) {
      _log.info("Entering apply method of Router Peer Discovery Module for device: " +
                device.getDeviceInfo().getIPAddress());
    }

    // -1 means no hop limit
    if (device.getMaxL3Hop() == -1 || device.getCurrentL3Hop() < device.getMaxL3Hop()) {

      // Update the discovery status of this device
      //
      if (device.getDeviceInfo().getModuleStatus() != null) {
        // Reached only below the hop limit. With a max of 2, the seed at hop 0 and its peers at
        // hop 1 are expanded. Peers created at hop 2 are cached but get no collection when
        // applied.
        device.getDeviceInfo().getModuleStatus().updateStatus(getName(), true);
      }

      // get the router peers of this device.
      //
      RouterPeerInfo pinfo = null;
      CollectResult result = null;
      RouterPeer[] peers = null;

      try {
        // With no usable technology, p stays null and no Method restriction is passed to the
        // collector.
        Hashtable p = null;
        if (_methods != null) {
          p = new Hashtable();
          p.put("Method", _methods);
        }

        result = DataCollector.getInstance().populate(device, "RouterPeerInfo", p);
        // A null result object here raises a NullPointerException, which the generic handler below
        // turns into a ModuleException.
        pinfo = (RouterPeerInfo) result.get();
        peers = pinfo.peers;
      } catch (CollectorTimeoutException coe) {
        if (_log.isDebugEnabled())
          _log.debug("Timeout when collecting router peers from device: " + device.getDeviceInfo().getIPAddress());

        // A timeout is not an error. The device is returned as it came in, already marked as
        // processed above, and no peers are cached.
        return device;
      } catch (DataCollectionException dex) {
        if (_log.isDebugEnabled())
          _log.debug("DataCollectionException when collecting router peers from device: " +
                     device.getDeviceInfo().getIPAddress(), dex);

        throw new ModuleException(dex,
                                  "Failed to collect data from  device " + device.getDeviceInfo().getIPAddress());
      } catch (Exception ex) {
        if (_log.isDebugEnabled())
          _log.debug("Exception when collecting router peers from device: " + device.getDeviceInfo().getIPAddress(),
                     ex);

        throw new ModuleException(ex,
                                  "Failed to collect data from  device " + device.getDeviceInfo().getIPAddress());
      }

      int count = 0;
      // Credentials, accessor and the PEERINFO data are stored on the device only when at least
      // one peer came back. This happens even if every peer was filtered, and the stored array
      // keeps the filtered peers too.
      if (peers != null && peers.length != 0) {
        for (int i = 0; i < peers.length; i++) {
          // A peer with a null address skips the filter test here, but the next check drops it.
          // Such peers are neither cached nor logged as filtered.
          if (_fm == null || peers[i].ip == null || !_fm.isFiltered(peers[i].ip.getHostAddress())) {
            if (peers[i].ip != null) {

              // create a new DeviceObject
              //
              count++;
              // The peer inherits the seed module name and both hop limits, and its L3 hop is one
              // more than the device's.
              DeviceObject peer = new DeviceObject(new DeviceInfo());
              peer.getDeviceInfo().setIPAddress(peers[i].ip);

              // set method
              String method = covertMethodToString(peers[i].method);
              peer.getDeviceInfo().setDeviceFoundMethod(method);
              // A seed takes its found method from the first peer that passes the filter, because
              // count grows only for peers that are cached.
              if (device.isSeedDevice() && count == 1) {
                device.getDeviceInfo().setDeviceFoundMethod(method);
              }

              peer.setSeedModuleName(device.getSeedModuleName());
              peer.setMaxL2Hop(device.getMaxL2Hop());
              peer.setCurrentL2Hop(device.getCurrentL2Hop());
              peer.setMaxL3Hop(device.getMaxL3Hop());
              peer.setCurrentL3Hop(device.getCurrentL3Hop() + 1);

              // put the device object into local cache.
              _cache.add(peer);
              if (_log.isInfoEnabled())
                _log.info("Device: " + peers[i].ip.getHostAddress() + "is added to the local cache");
            }
          } else {
            // peer is filtered
            if (_log.isDebugEnabled()) {
              _log.debug("Device " + peers[i].ip + " is filtered.");
            }
          }
        }

        //add credential info in order to reuse in later
        device.getDeviceInfo().addCredentialInfo(result.getCredential());

        // set DeviceAccessor
        //
        device.setDeviceAccessor(result.getMethod(), result.getAccessor());

        // replace the peer info array in device objects.
        device.getDeviceInfo().setData(PEERINFO, peers);

        if (_log.isInfoEnabled()) {
          _log.info("exiting RouterPeer apply method for device " + device.getDeviceInfo().getIPAddress());
        }

        return device;
      } else {
        if (_log.isDebugEnabled()) {
          _log.debug("No router peers collected from device " + device.getDeviceInfo().getIPAddress());
        }
        return device;
      }
    } else {
      if (_log.isDebugEnabled()) {
        _log.debug("Device: " + device.toString() + " has already reached its max hops - " + device.getMaxL3Hop() +
                   ". It will not be processed.");
      }
      return device;
    }
  }

  /**
   * Returns an empty string for any code other than the three single-bit constants.
   */
  private String covertMethodToString(int method) {
    String strMethod = "";
    switch (method) {
      case METHOD_OSPF:
        strMethod = "OSPF";
        break;
      case METHOD_BGP:
        strMethod = "BGP";
        break;
      case METHOD_HSRP:
        strMethod = "HSRP";
        break;
      default:
        // unknown method, leave it empty
        break;
    }

    return strMethod;
  }

  /**
   * Apply Router Peer Discovery Module without a device object. RouterPeer
   * discovery module does not have its own algorithm of determining a
   * discovered device, so this method does nothing.
   *
   * @exception ModuleException
   *              never thrown by this module
   */
  public void apply() throws ModuleException {
  }

  /**
   * Initialize the RouterPeer Module. Reads the module configuration, such as
   * technologies, seed devices, max hops and dependencies, and puts the seed
   * devices into the local cache.
   *
   * @param engine
   *          discovery engine
   * @param name
   *          module name
   * @exception ModuleException
   *              module initialization failure: if engine is null, the name is
   *              undefined, the configuration cannot be read or the
   *              FilterManager cannot be created.
   */
  public void initialize(DiscoveryEngineIf engine, String name) throws ModuleException {

    // All fields are static, so every instance shares this state, and each initialize overwrites
    // it. The logger is set first because every later step logs through it.
    _log = LogFactory.getLog(this.getClass().getName());
    if (_log == null) {
      throw new ModuleException(null, "Failed to get logger");
    }

    if (_log.isDebugEnabled()) {
      _log.debug("Enter initialing the Router Peer Discovery Module");
    }

    if (engine == null) {
      throw new ModuleException(null, "Null Engine object");
    }

    if (name == null || name.length() == 0) {
      throw new ModuleException(null, "Handling module is undefined");
    }

    // get the module config from configuration.
    _moduleName = name;
    DiscoveryConfigInfo config = engine.getConfig();
    if (config == null)
      throw new ModuleException(null, "Failed to get configuration");

    com.cisco.nm.discovery.config.info.Module module = ConfigReader.getModuleByname(_moduleName, config);
    if (module == null)
      throw new ModuleException(null, "Failed to query the specified module configuration: " + _moduleName);

    // get the allowed methods
    String[] m = module.getTechnology();
    // Holds the first matching technology in configuration order, spelled as the DataCollector
    // names it. It becomes the found method of every seed.
    String f = null;
    if (m != null && m.length > 0) {

      // keep only the configured technologies the DataCollector offers
      _methods = new MethodParam();
      MethodInfo info = null;
      MethodInfo[] allmeths = null;
      // If the collector cannot list its methods, the loop below does not run and _methods ends up
      // null, so no restriction is applied.
      try {
        allmeths = DataCollector.getInstance().getMethods("RouterPeerInfo");
      } catch (DataCollectionException ee) {
        allmeths = null;
      }
      for (int i = 0; allmeths != null && i < m.length; i++) {
        info = null;
        for (int j = 0; j < allmeths.length; j++) {
          // Configuration names match collector names regardless of case, e.g. "ospf" matches
          // "OSPF".
          if (allmeths[j].getName().equalsIgnoreCase(m[i])) {
            if (f == null) {
              f = allmeths[j].getName();
            }
            info = allmeths[j];
            break;
          }
        }

        if (info != null) {
          _methods.add(info);
          if (_log.isDebugEnabled()) {
            _log.debug("Using " + info.getName() + " technology is used in this discovery module");
          }
        }
      }

      // no usable technology in this discovery modules
      if (_methods != null && _methods.size() == 0) {
        // Null rather than empty, so apply can tell "no restriction" from "restrict to nothing".
        _methods = null;
      }
    }

    // adding seed device to the cache
    //
    for (int i = 0; i < module.getSeedDeviceCount(); i++) {
      SeedDevice s = module.getSeedDevice(i);
      try {
        // A seed whose address cannot be resolved is logged at debug level and skipped, and the
        // remaining seeds are still processed.
        InetAddress address = InetAddress.getByName(s.getDevice());
        DeviceObject device = new DeviceObject(new DeviceInfo(address));

        // update _seeds.
        _seeds++;
        // set the module name which brings the seed device into the engine.
        device.setSeedModuleName(getName());
        device.setIsSeedDevice(true);

        // set method
        device.getDeviceInfo().setDeviceFoundMethod(getName());

        // A matched technology replaces the module name set just above as the found method.
        if (f != null) {
          device.getDeviceInfo().setDeviceFoundMethod(f);
        }

        // set maxL3Hop, -1 means no hop limit
        //
        if (s.getHops() != null) {
          device.setMaxL3Hop(Integer.parseInt(s.getHops().trim()));
        } else {
          device.setMaxL3Hop(-1);
        }
        device.setCurrentL3Hop(0);

        // put the seed device into the local cache.
        _cache.add(device);
        if (_log.isInfoEnabled())
          _log.info("Seed device" + device.getDeviceInfo().getIPAddress() + "is added to the local cache");

      } catch (Exception e) {
        if (_log.isDebugEnabled())
          _log.debug("getting seed device ipaddress failed", e);
      }
    }

    // Set the dependencies
    //
    Dependencies deps[] = module.getDependencies();
    if (deps != null && deps.length > 0) {
      _dependencies = new String[deps.length];
      for (int i = 0; i < deps.length; i++) {
        // Stops at the first null entry. The array keeps its full length, so with three entries
        // and a null second one the result is {name, null, null}.
        if (deps[i] == null)
          break;

        _dependencies[i] = deps[i].getDependentModule();
      }
    }

    // get the filter manager
    try {
      // Throwable is caught so that errors during creation also surface as a ModuleException.
      _fm = FilterManager.getInstance();
    } catch (Throwable et) {
      if (_log.isErrorEnabled()) {
        _log.error("Failed to create FilterManager object.");
      }
      throw new ModuleException(et, "Failed to create FilterManager object.");
    }

    if (_log.isDebugEnabled())
      _log.debug("Exit from initialize method of Router Peer Discovery Module ");

    return;
  }

  /**
   * Clean up the module state: empties the local cache and resets the
   * dependencies, seed count, methods and module name.
   *
   * @exception ModuleException
   *              never thrown by this module
   */
  public void cleanup() throws ModuleException {

    // delete all the potential device in its cache.
    _cache.removeAllElements();

    // reset the module state.
    _dependencies = null;
    // The filter manager and logger are kept, and initialize replaces them on the next run.
    _seeds = 0;
    _methods = null;
    _moduleName = null;
  }

  /**
   * Get extra information from RouterPeerDiscoveryModule
   *
   * @return always null
   */
  public Object[] getExtra() {
    return null;
  }

  /**
   * Returns whether the module supports IPv6 or not
   *
   * @return true if module supports IPv6, false to indicate that it is not
   *         supported
   */
  public boolean isIPv6Supported() {
    return false;
  }
}
