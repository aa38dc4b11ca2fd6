package com.cisco.nm.pni.webServiceLayer;

import com.cisco.nm.discovery.framework.DiscoveryManager;
import com.cisco.nm.pni.discovery.ConnectDiscoveryEngine;
import com.cisco.nm.pni.util.ConnectDice;

/*****************************************************************************************************************************************************
This is the server class for the web service to connect to the PNI Server(ConnectDice), it has defined methods which contain the 
api and are like thin proxies for the PNI Server api.This is what the client web service will connect to and invoke methods on this
server class.
******************************************************************************************************************************************************/
public class PNIService {

  private DiscoveryManager discoveryManager;

  public PNIService() {
    discoveryManager = new DiscoveryManager();
  }

  public String test() {
    return "Just a test";
  }

  /**The following method, discoverDevices() invokes discoverDevice of ConnectDiscoveryEngine */

  public String discoverDevices(String[] discMethods,
				String[] snmpCreds,
				String[] telnetCreds,
				String[] tacacsCreds) {
    // Every method in this class catches Exception and returns text instead of throwing, so a SOAP
    // caller must read the string to tell success from failure.
    try {
      
      System.out.println("In method DiscoverDevices");
      // The instance is discarded; discoverDevice is called statically.
      new ConnectDiscoveryEngine();
      ConnectDiscoveryEngine.discoverDevice(discMethods,snmpCreds,
                                            telnetCreds,tacacsCreds);
      // This text is returned whenever discoverDevice returns without throwing. The files it names
      // are not checked here.
      return
	"Discovery started.\n Check deviceinfo.txt for details about discovered devices.\n Check the discoverystatus.txt to track the progress of discovery.\n Check the discovery.log file for all discovery related log messages.";
    } catch (Exception e) {
      e.printStackTrace();
      System.out.println("error while discovering Devices in PNIService " + e);
      return "error while discovering Devices in PNIService " + e;
    }
  }

  /**The following method, addDevice() invokes addDevice of PNIServer*/

  public String addDevice(String device, String user, String password, String enPassword) {
    try {
      System.out.println("addDevice");
      // The instance is discarded; every ConnectDice call is static.
      new ConnectDice();
      ConnectDice.addDevice( device, user, password, enPassword);
      return "adding Device in PNIServer " + user;
    } catch (Exception e) {
      e.printStackTrace();
      System.out.println("error while adding device in PNIService " + e);
      return "error while adding device in PNIService " + e;
    }
  }

  /**The following method, deleteDevice() invokes deleteDevice of PNIServer*/

  public String deleteDevice(String device) {
    try {
      System.out.println("deleteDevice");
      new ConnectDice();
      ConnectDice.deleteDevice(device);
      return "deleted Device in PNIServer " + device;
    } catch (Exception e) {
      e.printStackTrace();
      System.out.println("error while adding device in PNIService " + e);
      return "error while adding device in PNIService " + e;
    }
  }
  
  /**The following method, rediscoverDevice() invokes rediscoverDevice of PNIServer*/

  public String rediscoverDevice(String device) {
        try {
            System.out.println("rediscoverDevice");
            new ConnectDice();
            ConnectDice.rediscoverDevice(device);
            return "rediscovered Device in PNIServer " + device;
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("error while rediscovering device in PNIService " + e);
            return "error while rediscovering device in PNIService " + e;
        }
    }
  
    /**The following method, rediscoverAll() invokes rediscoverAll of PNIServer*/

  public String rediscoverAll() {
      try {
            System.out.println("rediscoverAll");
            new ConnectDice();
            // The boolean result is ignored, so "rediscover done" is returned for both true and
            // false.
            ConnectDice.rediscoverAll();
          return "rediscover done";
      } catch (Exception e) {
          e.printStackTrace();
          System.out.println("error while adding device in PNIService " + e);
          return "error while rediscoveryAll in PNIService " + e;
      }
  }
}
