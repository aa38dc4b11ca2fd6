package com.cisco.nm.dcm.dal.server;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.pni.deviceLayer.CdpDB;
import com.cisco.nm.pni.deviceLayer.DeviceDB;
import com.cisco.nm.pni.deviceLayer.InterfaceDB;
import com.cisco.nm.pni.deviceLayer.L2AccessDB;
import com.cisco.nm.pni.deviceLayer.L2InterfaceDB;
import com.cisco.nm.pni.deviceLayer.L2TrunkDB;
import com.cisco.nm.pni.deviceLayer.L2TrunkVlanDB;
import com.cisco.nm.pni.deviceLayer.L3InterfaceDB;
import com.cisco.nm.pni.deviceLayer.StaticRouteDB;
import com.cisco.nm.pni.deviceLayer.VlanDB;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Static helpers that flatten device-layer objects into nested maps of String keys to values. Each
 * table key maps to a List of per-row maps, and a list is always put even when its source set is
 * empty.
 */
public class DeviceToMap {
	
    static Logger logger = Logger.getLogger(DeviceToMap.class);
	
	/**
	 * Utility function to convert a DeviceDB pojo into a hashmap
	 */
	
	public static HashMap convertDeviceDBToHashmap(DeviceDB dev)
	{
		logger.debug("In convertDeviceDBToHashmap");
	
		HashMap dataMap = new HashMap();
	
		// system level info
	
		// put in 'device-type'	
		dataMap.put("device-type", dev.getFunctionality());
	
		// put in 'description'
		dataMap.put("description", dev.getDescription());
	
		// put in 'timestamp-created'
		dataMap.put("timestamp-created",dev.getTimestampCreated());
	
		// put in 'timestamp-modified'
		dataMap.put("timestamp-modified",dev.getTimestampModified());
	
		// put in 'discovery-status'
		dataMap.put("discovery-status",dev.getDiscoveryStatus());
		
		// put in 'hostname'
		dataMap.put("hostname",dev.getHostname());
	
		// put in 'domain-name'
		dataMap.put("domain-name",dev.getDomainName());
	
		// put in 'model'
		dataMap.put("model",dev.getProductNumber());
	
		// put in 'functionality'
		dataMap.put("functionality",dev.getFunctionality());
	
		// put in 'ios-version'
		dataMap.put("ios-version",dev.getIosVersion());
	
		// put in 'vendor-equipment-type'
		dataMap.put("vendor-equipment-type",dev.getVendorEquipmentType());
	
		// put in 'address-type'
		dataMap.put("address-type",dev.getAddressType());
	
		// put in 'input-name'
		dataMap.put("input-name",dev.getInputName());
	
		logger.debug("In convertDeviceDBToHashmap-- done with system level info.");
	
		// interface level info;
		// get all interfaces -- step through the interface levels
		HashSet inters = (HashSet) dev.getInterfaces();
		// Rows follow the HashSet iteration order, so the order in "interface-table" is not stable
		// between runs.
		List interfaceList = new LinkedList();
		for( Iterator e = inters.iterator(); e.hasNext();) 
		{
		InterfaceDB inter = (InterfaceDB) e.next();
	
		HashMap interfaceEntry = new HashMap();
	
		// put in 'interface-name'
		interfaceEntry.put("interface-name", inter.getIfName());
	
		// put in 'slot-number'
		interfaceEntry.put("slot-number",inter.getSlotNumber());
	
		// put in 'mode'
		interfaceEntry.put("mode",inter.getMode());
	
		// put in 'interface-type'
		interfaceEntry.put("interface-type",inter.getIfType());
	
		// put in 'mac-address'
		interfaceEntry.put("mac-address",inter.getMacAddress());
	
		// put in 'interface-speed'
		interfaceEntry.put("interface-speed",inter.getIfSpeed());
	
		// put in 'link-negotiation'
		interfaceEntry.put("link-negotiation",inter.getLinkNegotiation());
	
		// put in 'duplexity'
		interfaceEntry.put("duplexity",inter.getDuplexity());
		
		interfaceList.add(interfaceEntry);
		}
		// The interface list goes in after the loop finishes, so a failure part way through leaves
		// no partial "interface-table" in the map.
		dataMap.put("interface-table", interfaceList);
		
		logger.debug("In convertDeviceDBToHashmap-- done with interface level info.");
	
		// get all access interfaces
		pojosToDynaMap(dataMap, dev.getAccessInterfaces(),"access-interface-table");
		
		// get all trunk interfaces
		pojosToDynaMap(dataMap, dev.getTrunkInterfaces(),"trunk-interface-table");
	
		// get all l3 interfaces
		pojosToDynaMap(dataMap, dev.getL3Interfaces(),"l3-interface-table");
		
		// vlan level info
		HashSet vlans = (HashSet) dev.getVlans();
		List vlanList = new LinkedList();
		for( Iterator e = vlans.iterator(); e.hasNext();) 
		{
			VlanDB vlan = (VlanDB) e.next();
			HashMap vlanEntry = new HashMap();
		
			// put in 'vlan-id'
			vlanEntry.put("vlan-id", vlan.getVlanId());
		
			// put in 'vtp-domain'
			vlanEntry.put("vtp-domain",vlan.getVtpDomain());
		
			// put in 'vlan-name'
			vlanEntry.put("vlan-name",vlan.getVlanName());
		
			// put in 'type-of-pvlan'
			vlanEntry.put("type-of-pvlan",vlan.getTypeOfPVlan());
		
			vlanList.add(vlanEntry);
		}
		dataMap.put("vlan-table", vlanList);
		logger.debug("In convertDeviceDBToHashmap-- done with vlan level info.");
		return dataMap;
	}

	/**
	 * Converts every element of pojos through objectToDynaMap and stores the resulting list under
	 * mapKeyName, overwriting any earlier value for that key. An empty set stores an empty list; a
	 * null set throws NullPointerException.
	 */
	public static void pojosToDynaMap(Map dataMap, Set pojos, String mapKeyName)
	{
		List listOfDynaMap = new LinkedList();
		
		for (Iterator e = pojos.iterator(); e.hasNext();)
		{
			Object pojo = e.next();
			// For types with no mapping, entry is null, and that null is still added to the list.
			Map entry = objectToDynaMap(pojo);
			
			listOfDynaMap.add(entry);
		}
		
		dataMap.put(mapKeyName, listOfDynaMap);
		logger.debug("In convertDeviceDBToHashmap-- done with " + mapKeyName + " level info.");	
	}

	/**
	 * Dispatches on runtime type to the matching object2Map overload. L2TrunkVlanDB,
	 * StaticRouteDB, CdpDB and any unlisted type return null. The L2InterfaceDB overload is never
	 * reached from here.
	 */
	public static Map objectToDynaMap(Object pojo)
	{
		Map map = null;

		// Overloads are chosen at compile time, so each branch casts first to pick the right
		// object2Map.
		if (pojo instanceof L2AccessDB)
			map = object2Map((L2AccessDB)pojo);
		else if (pojo instanceof L2TrunkDB)
			map = object2Map((L2TrunkDB)pojo);
		else if (pojo instanceof L2TrunkVlanDB)
		{}
		else if (pojo instanceof L3InterfaceDB)
			map = object2Map((L3InterfaceDB)pojo);
		else if (pojo instanceof StaticRouteDB)
		{}
		else if (pojo instanceof CdpDB)
		{}
		
		return map;
	}

	public static Map object2Map(L2AccessDB pojo)
	{
 		HashMap entry = new HashMap();
 		
		// put in 'interface-name'
		entry.put("interface-name",pojo.getIfName());
	
		// put in 'vlan-id'
		entry.put("vlan-id",pojo.getVlanId());
		
		return entry;
	}
	/**
	 * Carries "vlan-id" together with the trunk fields, combining the key sets of the access and
	 * trunk overloads.
	 */
	public static Map object2Map(L2InterfaceDB pojo)
	{
 		HashMap entry = new HashMap();
 		
		// put in 'interface-name'
		entry.put("interface-name",pojo.getIfName());
	
		// put in 'vlan-id'
		entry.put("vlan-id",pojo.getVlanId());
	
		// put in 'desired-vlan-trunk-encapsulation'
		entry.put("desired-vlan-trunk-encapsulation",pojo.getDesiredVlanTrunkEncap());
	
		// put in 'operational-vlan-trunk-encapsulation'
		entry.put("operational-vlan-trunk-encapsulation",pojo.getOperationalVlanTrunkEncap());
	
		// put in 'native-vlan'
		entry.put("native-vlan",pojo.getNativeVlan());
	
		// put in 'default-vlan'
		entry.put("default-vlan",pojo.getDefaultVlan());
	
		// put in 'allowed-vlans'
		entry.put("allowed-vlans",pojo.getAllowedVlans());
	
		// put in 'prune-eligible-vlan-list'
		entry.put("prune-eligible-vlan-list",pojo.getPruneElegibleVlanList());
		
		return entry;
	}

	public static Map object2Map(L2TrunkDB pojo)
	{
 		HashMap entry = new HashMap();
 		
		// put in 'interface-name'
		entry.put("interface-name",pojo.getIfName());
	
		// put in 'desired-vlan-trunk-encapsulation'
		entry.put("desired-vlan-trunk-encapsulation",pojo.getDesiredVlanTrunkEncap());
	
		// put in 'operational-vlan-trunk-encapsulation'
		entry.put("operational-vlan-trunk-encapsulation",pojo.getOperationalVlanTrunkEncap());
	
		// put in 'native-vlan'
		entry.put("native-vlan",pojo.getNativeVlan());
	
		// put in 'default-vlan'
		entry.put("default-vlan",pojo.getDefaultVlan());
	
		// put in 'allowed-vlans'
		entry.put("allowed-vlans",pojo.getAllowedVlans());
	
		// put in 'prune-eligible-vlan-list'
		entry.put("prune-eligible-vlan-list",pojo.getPruneElegibleVlanList());
		
		return entry;
	}
	
	public static Map object2Map(L3InterfaceDB pojo)
	{
 		HashMap entry = new HashMap();
 		
		// put in 'interface-name'
		entry.put("interface-name",pojo.getIfName());
	
		// put in 'ip-address'
		entry.put("ip-address",pojo.getPrimIpAddress());
	
		// put in 'subnet-mask'
		entry.put("subnet-mask",pojo.getSubnetMask());
		
		return entry;
	}
	
}
