/*
 * Builds the topology node for a blade from its service type and slot. Each supported type maps to
 * its own node class, and any other type, null included, yields null. A single shared instance is
 * created lazily.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;

/**
 * This factory returns the correct module node object depending upon the type of
 * blade.
 *
 */

public class NodeFactory {

    private static NodeFactory   _instance;
    /**
     * Class object used as the lock in `getInstance`, taken from an instance built when the class
     * loads.
     */
    private static Class         _Class = new NodeFactory().getClass();

    public NodeFactory(){
    }

    // Method createNode

    public ServiceModuleNode createNode(ServiceType bladeType, int slot, Device device){
      
	ServiceModuleNode node =  null;
      	
	if (bladeType == ServiceType.MSFC){
	    node = new MSFCNode(slot, device);
	}else if (bladeType == ServiceType.FWSM){
	    node = new FwNode(slot, device);
	}else if (bladeType == ServiceType.CSM){
	    node = new CSMNode(slot, device);
	}else if (bladeType == ServiceType.SSL){
	    node = new SSLNode(slot, device);
	}else if (bladeType == ServiceType.WLSM){
	    node = new WLSMNode(slot, device);
	}else if (bladeType == ServiceType.VPN){
	    node = new VPNNode(slot, device);
	}else if (bladeType == ServiceType.WEBVPN){
	    node = new WebVPNNode(slot, device);
	} else {
	    node = null;
	}
    
	return node;
    }

    /**
     * Checks for the instance before and after taking the lock, so only the first calls
     * synchronize and only one instance is created under the lock.
     */
    public static NodeFactory getInstance(){
      if (_instance == null){
	    synchronized(_Class){
		    if (_instance == null){
		      _instance = new NodeFactory();
		    }
		}
      }
      return _instance;
    }
}
