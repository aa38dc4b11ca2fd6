/*
 * Keeps one table of discovered devices and their discovery status, and answers which devices are
 * already known or have a given status. Each device is stored under its device ID, or under its
 * managed IP address when it has no ID, and also under the text form of every interface IP
 * address. Several keys can therefore point to the same DeviceObject. All the add*Device() methods
 * go through changeStatusAndUpdate(), which sets the status on the object and then either inserts
 * it or replaces an earlier entry.
 */
package com.cisco.nm.discovery.framework;

import com.cisco.nm.discovery.deviceinfo.CredentialInfo;
import com.cisco.nm.discovery.deviceinfo.DeviceInfo;
import com.cisco.nm.discovery.deviceinfo.DeviceObject;
import com.cisco.nm.discovery.deviceinfo.InterfaceInfo;
import com.cisco.nm.discovery.util.LogUtils;

import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DeviceManager {
  private static DeviceManager _deviceManager = null;
  private static Log _log                        = LogFactory.getLog(DeviceManager.class.getName());
  
  /**
   * printDeviceManager() casts every key to String; this holds because only IDs and host-address
   * strings are ever stored as keys.
   */
  private Hashtable _allDevices = new Hashtable();
  
  /* deviceStatus defination for this application */
  private static final int GLOBAL_PROCESSED = 1;
  /**
   * Status codes stored on each DeviceObject, which getDevices() matches with ==.
   */
  private static final int UNREACHABLE      = 2;
  private static final int DISCARDED        = 3;
  private static final int IN_PROCESS       = 4;
  private static final int CLUE             = 5;
  
  
  /**
   * Created on first use. cleanup() nulls the instance, so the next call builds a fresh, empty
   * manager; the public constructor still allows separate instances.
   */
  public static DeviceManager getInstance() {
    if (_deviceManager == null) {
      _deviceManager = new DeviceManager();
    }
    return _deviceManager;
  }
  
  public DeviceManager() {}
  
  public void initialize() {
    _allDevices.clear();
    if (_log.isTraceEnabled()) {
      _log.trace("DeviceManager initialized");
    }
  }
  
  public void cleanup() {
    _allDevices.clear();
    _deviceManager=null;
    if (_log.isTraceEnabled()) {
      _log.trace("cleaned up DeviceManager.");           
    }
  }
  public DeviceObject getDevice(DeviceObject deviceToBeVerified) {
	  // Uses the same key choice as changeStatusAndUpdate(): the device ID, else the managed IP's
	  // host address. A device without an ID is therefore found when its IP matches any stored
	  // key, including another device's interface address.
	  String devID = deviceToBeVerified.getDeviceInfo().getDeviceID();
	  if (devID == null)
		  devID =  getIPAddress(deviceToBeVerified);
	  if(devID == null) {
		  _log.error(LogUtils.getMessage(deviceToBeVerified.getDeviceInfo().getIPAddress(),"Invalid Device. deviceID is null"));
		  return null;
	  }
	  DeviceObject returned = (DeviceObject)_allDevices.get(devID);
	  return returned;
  }

  public boolean isKnownDevice(DeviceObject deviceToBeVerified) {
	  if (null != getDevice(deviceToBeVerified)) {
		  return true;
	  } else {
		  return false;
	  }
  }

  public boolean canProceed(DeviceObject deviceToBeVerified) {
	  return deviceToBeVerified.canProceed();
  }

  /**
   * Walks every table value, so a device stored under its ID and several IPs is visited once per
   * key. The HashSet keeps one copy of entries that are equal, and an empty set, not null, comes
   * back when nothing matches.
   */
  private HashSet getDevices(int status) {	
	if (_log.isDebugEnabled()) {
		_log.debug("Entering getDevices for status = " + status);
	}
    HashSet returned = new HashSet();
   
    if (_allDevices == null) {
        _log.debug("All devices object is null");
        return returned;
    }
    if(_allDevices.size() < 1) {
        _log.debug("All devices object has no devices in it");
        return returned;
    }
    Enumeration tempEnum = _allDevices.elements();
    while (tempEnum.hasMoreElements()) {
      DeviceObject dObj = (DeviceObject)tempEnum.nextElement();
	  if (dObj != null) {
	      if (_log.isDebugEnabled()) {
	    	  _log.debug("Device = " + getIPAddress(dObj)+ " Status = " + dObj.getStatus());
	      }
      	  if ((dObj.getStatus() == status)) {
          	  returned.add(dObj);
          }
	  } else {
      	  _log.debug("Device is null");
	 }
    }
    if (_log.isDebugEnabled()) {
        _log.debug("Number of devices for status " + status + " = " + returned.size());

        Object []objArray = returned.toArray();
        for(int i=0;i<objArray.length;i++) {
               _log.debug("HS Device " + i + " = " + getIPAddress((DeviceObject)objArray[i]));
		}
	}
    return returned;
  }

  /**
   * Collects the host-address strings of every interface address, skipping null arrays and null
   * entries. It falls back to the managed IP only when the interface array itself is null; an
   * empty array yields no addresses.
   */
  private ArrayList getAllIPAddresses(DeviceInfo deviceInfo) {
	ArrayList IPAddressList = new ArrayList();
	InterfaceInfo interfaces[] =  deviceInfo.getAllInterfaces();
	if (interfaces != null) {
		for (int i=0; i<interfaces.length;i++) {
			InetAddress ipAddresses[] = (interfaces[i].getAllIpAddress());
			for (int j=0; ipAddresses != null && j<ipAddresses.length;j++) {
				InetAddress ipAddress = ipAddresses[j];
				if(null == ipAddress) continue;
				String ipAddrStr = ipAddress.getHostAddress();
				if (ipAddrStr != null)  IPAddressList.add(ipAddrStr);
			}
		}
	} else	{
		InetAddress managedIPAddress = deviceInfo.getIPAddress();
		String ipAddrStr = null;
		if (managedIPAddress != null)
			ipAddrStr = managedIPAddress.getHostAddress();
		if (ipAddrStr != null)
			IPAddressList.add(ipAddrStr);
	}

	// Callers test for null, so an empty result is returned as null rather than as an empty list.
	if (IPAddressList.size() < 1) return null;
	else return IPAddressList;
  }
  private void updateDevice(String devID,DeviceObject newDevice) {
     _log.info(LogUtils.getMessage(newDevice.getDeviceInfo().getIPAddress(),"id = " + devID));
	 // The put returns the earlier object. It is never null here, because callers reach this
	 // method only after containsKey(id).
	 DeviceObject oldDevice = (DeviceObject) _allDevices.put(devID,newDevice);
	 // Interface address keys are refreshed from the new device only when the two devices are
	 // equal. Otherwise the keys that pointed to the earlier object are moved to the new one.
	 if (oldDevice.equals(newDevice)) {
	 	// Each interface IP key is pointed at the new object. If a key held a different device,
	 	// that device loses the key and an error is logged.
	 	ArrayList ipAddr1 = getAllIPAddresses(newDevice.getDeviceInfo());
		if (ipAddr1 != null) {
			for(int i=0;i<ipAddr1.size();i++) {
				String ip = (String)ipAddr1.get(i); 
				if (ip != null) {
					DeviceObject newDevice1 = (DeviceObject)_allDevices.put(ip,newDevice);
					if (newDevice1 != null && !(newDevice1.equals(newDevice)))
					_log.error("Duplicate IpAddress ("+ip+") found in updateDevice()."+
							"Device 1 ip = "+getIPAddress(newDevice1)+" , id1 = "+getDeviceID(newDevice1)+", "+
							"Device 2 ip = "+getIPAddress(newDevice)+" , id2 = "+getDeviceID(newDevice));
				}
			}
		}
	 } else {
		_log.error("Not the same device even if the ID is the same. Previous device: ip =" +
				getIPAddress(oldDevice)+" , id1 = "+getDeviceID(oldDevice)+", "+
				"New Device  ip = "+getIPAddress(newDevice)+" , id2 = "+getDeviceID(newDevice));
		// Every key that referred to the very same earlier object (identity, not equals) is moved
		// to the new one. The new device's own interface addresses are not added in this branch.
		Enumeration keys = _allDevices.keys();
		while (keys.hasMoreElements()) {
			Object key = keys.nextElement();
			if (_allDevices.get(key) == oldDevice) _allDevices.put(key, newDevice);
		}
	 }
  }
  /**
   * Stores the device under its ID and then under each interface IP. When an IP key already
   * belonged to a different device, the new device takes it over and the clash is logged, so the
   * device added last wins.
   */
  private void addNewDevice(String devID,DeviceObject newDevice) {
     _log.info(LogUtils.getMessage(newDevice.getDeviceInfo().getIPAddress(),"id = " + devID));
	 _allDevices.put(devID,newDevice);
	 ArrayList ipAddrList = getAllIPAddresses(newDevice.getDeviceInfo());
	 if (ipAddrList != null) {
	 	for(int i=0;i<ipAddrList.size();i++) {
			String ip = (String)ipAddrList.get(i); 
			if (ip != null) {
				DeviceObject oldDevice = (DeviceObject)_allDevices.put(ip,newDevice);
				if (oldDevice != null && !(oldDevice.equals(newDevice))) 
					_log.error("Duplicate IpAddress ("+ip+") found in addNewDevice()."+
							"Device 1 ip = "+getIPAddress(oldDevice)+" , id1 = "+getDeviceID(oldDevice)+", "+
							"Device 2 ip = "+getIPAddress(newDevice)+" , id2 = "+getDeviceID(newDevice));
			}
		}
	 }
  }
  /**
   * Synchronized, so status changes made through this instance run one at a time, each finishing
   * all of its key updates before the next begins.
   */
  private synchronized void changeStatusAndUpdate(DeviceObject device,int newStatus) {
	 if (device == null || device.getDeviceInfo() == null) {
		 if(_log.isErrorEnabled()) {
			  _log.error("Null Device Object");
		 }
		 return;
	 }
     if (_log.isDebugEnabled()) {
		_log.debug(LogUtils.getMessage(device.getDeviceInfo().getIPAddress(),"Change Status to " + newStatus));
	 }
	 String id = device.getDeviceInfo().getDeviceID();
	 if (id == null) {
		 id = getIPAddress(device);
	}
	if(id == null) {
		 if(_log.isErrorEnabled()) {
			  _log.error("The device doesn't have device ID or IP address.");
		 }
		 return;
	}
    if (device.getStatus() == newStatus) {
	}
    // The status is set on the object itself, so every key that refers to it sees the new status
    // at once.
    device.setStatus(newStatus);
	// Now since the status is changed on the device
	// add the updated device to _allDevices
    if (_allDevices.containsKey(id)) {
		_log.info(LogUtils.getMessage(device.getDeviceInfo().getIPAddress(),"updateDevice"));
	    updateDevice(id,device);
    } else {
		_log.info(LogUtils.getMessage(device.getDeviceInfo().getIPAddress(),"addNewDevice"));
	    addNewDevice(id,device);
    }
  }
  /**
   * The other add methods differ from this one only in the status code they pass.
   */
  public void addGlobalDevice(DeviceObject globalDevice) {
	changeStatusAndUpdate(globalDevice,GLOBAL_PROCESSED);
  }
  public void addDiscardedDevice(DeviceObject discardedDevice) {
	changeStatusAndUpdate(discardedDevice,DISCARDED);
  }
  public void addUnreachableDevice(DeviceObject unreachableDevice) {
	changeStatusAndUpdate(unreachableDevice,UNREACHABLE);
  }
  public void addInProcessDevice(DeviceObject inProcessDevice) {
	changeStatusAndUpdate(inProcessDevice,IN_PROCESS);
  }

  public HashSet getGlobalDevices1() {
  	return getDevices(GLOBAL_PROCESSED);	
	}

  public Vector getGlobalDevices() {
	return null;
  }
  public HashSet getDiscardedDevices() {
  	return getDevices(DISCARDED);	
  }
  
  public HashSet getUnreachableDevices() {
  	return getDevices(UNREACHABLE);	
  }
  private String getIPAddress(DeviceObject dObj) {
	if (dObj.getDeviceInfo().getIPAddress() != null) { 
		return dObj.getDeviceInfo().getIPAddress().getHostAddress();
	}
	return null;
  }
  
  private String getDeviceID(DeviceObject dObj) {
			return dObj.getDeviceInfo().getDeviceID();
  }
   /**
    * Writes the table to a fixed file with auto-flush on. Any failure is printed to the console
    * rather than thrown.
    */
   public void printDeviceManager() {
	try {
	PrintWriter out = null;
   	
	out = new PrintWriter(new FileOutputStream("d:\\TestDeviceManager.txt"), true);
	printDeviceManager(out);
	out.close();
	} catch (Exception ex) {
		System.out.println("Some exception in writing debug output " + ex);
		ex.printStackTrace();
	}
   }
  /**
   * Prints one block per key, so a device appears once for its ID and once for each interface IP
   * it is stored under.
   */
  public void printDeviceManager(PrintWriter out) {
    Enumeration tempEnum = _allDevices.keys();
    while (tempEnum.hasMoreElements()) {
		String key = (String)tempEnum.nextElement();
        DeviceObject dObj = (DeviceObject)_allDevices.get(key); 

		out.println("---Key = "+key+" , Value = -----> ");
		printDeviceInfo(dObj.getDeviceInfo(),out);
	 }
  }
  private void printDeviceInfo(DeviceInfo dInfo,PrintWriter out) {

   try {
	
   out.println("-----------------------------------------------------");
	
	out.println("IP Address: "+dInfo.getIPAddress());
	out.println("sysObjectID: "+dInfo.getSysObjectID());
	out.println("sysName: "+dInfo.getSysName());
	out.println("sysLocation: "+dInfo.getSysLocation());
	out.println("DNSName: "+dInfo.getDNSName());
	out.println("Preferred Mnmgt IP "+dInfo.getPreferredManagementIPAddress());
	out.println("The Device is found by "+dInfo.getDeviceFoundMethod());
	out.println("DeviceID: "+ dInfo.getDeviceID());
	Vector allcreds = dInfo.getCredentialInfos();
	int i=0;
	// Stops at the first null credential entry, even when later entries exist.
	while ( allcreds != null &&
				i < allcreds.size() && 
				allcreds.get(i) != null) {
			out.println("Credential "+i+" = "+((CredentialInfo)allcreds.get(i)).toString());
			i++;
	}
	
   } catch (Exception e) {
        // Errors during printing are reported only when error logging is enabled; otherwise they
        // are dropped.
        if (_log.isErrorEnabled()) {
		e.printStackTrace();
      		_log.error("error writing the message :" + dInfo+ e);
        }
   }
  }

}
