/*
 * Models one network device: identity and inventory fields, login credentials, and separate sets
 * of child records such as interfaces, VLANs, static routes, neighbours and several interface
 * kinds. Each addX method first points the child back at this device through its setDevice, then
 * inserts it into the matching set and prints the Set.add result; removeX only drops the child
 * from the set. The sets are raw types supplied by the constructors or setters, so they must be
 * assigned before the first add, except the layer-3 set, which addL3Interface creates on demand.
 * updateDeviceDetails copies inventory fields from another instance.
 */
package com.cisco.nm.pni.deviceLayer;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class DeviceDB implements Serializable {
	private String hostname;
	private String ipAddress;
	private String inputName;
	private String domainName;
	private String description;
	private String productNumber;
	private String parentIpAddress;
	private Integer slotNumber;
	private Integer addressType;
	private String functionality;
	private String iosVersion;
	private String systemImage;
	private String dedicated;
	private Date timestampCreated;
	private Date timestampModified;
	private Integer discoveryStatus;
	/**
	 * These are raw sets, and only the add methods fix their element types: InterfaceDB here,
	 * VlanDB for vlans, StaticRouteDB for staticRoutes and CdpDB for neighbours.
	 */
	private Set interfaces;
	private Set vlans;
	private Set staticRoutes;
	private Set neighbours;
	private Set vInts;
	/**
	 * l2Interfaces and subInterfaces are not parameters of the full constructor, so they stay null
	 * until setL2Interfaces or setSubInterfaces is called.
	 */
	private Set l2Interfaces;
	private Set l3Interfaces;
	private Set subInterfaces;
	private Set accessInterfaces;
	private Set trunkInterfaces;
	private Set trunkVlans;
	private String vendorEquipmentType;
	private String userName;
	private String password;
	private String enPassword;	
	
	/**
	 * Assigns every field except l2Interfaces, subInterfaces and vendorEquipmentType. The given
	 * sets are stored as references, so later adds also change the caller's sets.
	 */
	public DeviceDB(String hostname, String ipAddress, String domainName,
			String description, String productNumber, String parentIpAddress,
			Integer slotNumber, Integer addressType, String functionality,
			String iosVersion, String systemImage, String dedicated, Date timestampCreated,
			Date timestampModified, Integer discoveryStatus, String inputName,
			String userName, String password, String enPassword, Set interfaces, Set vlans, 
			Set vInts, Set accessInterfaces, Set trunkInterfaces, Set trunkVlans, Set subInterfaces, 
			Set l3Interfaces, Set staticRoutes, Set neighbours) {
		this.hostname = hostname;
		this.ipAddress = ipAddress;
		this.domainName = domainName;
		this.description = description;
		this.productNumber = productNumber;
		this.parentIpAddress = parentIpAddress;
		this.slotNumber = slotNumber;
		this.addressType = addressType;
		this.functionality = functionality;
		this.iosVersion = iosVersion;
		this.systemImage = systemImage;
		this.dedicated = dedicated;
		this.timestampCreated = timestampCreated;
		this.timestampModified = timestampModified;
		this.discoveryStatus = discoveryStatus;
		this.inputName = inputName;
		this.userName = userName;
		this.password = password;
		this.enPassword = enPassword;
		this.interfaces = interfaces;
		this.vlans = vlans;
		this.vInts = vInts;
		this. accessInterfaces = accessInterfaces;
		this.trunkInterfaces = trunkInterfaces;
		this.trunkVlans = trunkVlans;
		this.subInterfaces = subInterfaces;
		this.l3Interfaces = l3Interfaces;
		this.staticRoutes = staticRoutes;
		this.neighbours = neighbours;
	}
	
	public DeviceDB() {

	}
	
	/**
	 * Apart from interfaces and the layer-3 set that is created lazily, every child set is null
	 * here. The other add and remove methods therefore need a setter call first.
	 */
	public DeviceDB (String hostname, String ip, Set interfaces) {
		this.hostname = hostname;
		this.ipAddress = ip;
		this.interfaces = interfaces;
	}

	public String getHostname() {
		return hostname;
	}

	public void setHostname(String hostname) {
		this.hostname = hostname;
	}
	
	public String getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(String ip) {
		this.ipAddress = ip;
	}
	
	public String getInputName() {
		return inputName;
	}

	public void setInputName(String inputName) {
		this.inputName = inputName;
	}
	
	public String getDomainName() {
		return domainName;
	}

	public void setDomainName(String domainName) {
		this.domainName = domainName;
	}
	
	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
	
	public String getProductNumber() {
		return productNumber;
	}

	public void setProductNumber(String productNumber) {
		this.productNumber = productNumber;
	}
	
	

	public void setDedicated(String dedicated) {
		this.dedicated = dedicated;
	}

	public String getParentIpAddress() {
		return parentIpAddress;
	}

	public void setParentIpAddress(String parentIpAddress) {
		this.parentIpAddress = parentIpAddress;
	}
	
	public Integer getSlotNumber() {
		return slotNumber;
	}

	public void setSlotNumber(Integer slotNumber) {
		this.slotNumber = slotNumber;
	}
	
	public Integer getAddressType() {
		return addressType;
	}

	public void setAddressType(Integer addressType) {
		this.addressType = addressType;
	}
	
	public String getFunctionality() {
		return functionality;
	}

	public void setFunctionality(String functionality) {
		this.functionality = functionality;
	}
	
	public String getIosVersion() {
		return iosVersion;
	}

	public void setIosVersion(String iosVersion) {
		this.iosVersion = iosVersion;
	}
	
	public String getSystemImage() {
		return systemImage;
	}

	public void setSystemImage(String systemImage) {
		this.systemImage = systemImage;
	}
		
	public Date getTimestampCreated() {
		return timestampCreated;
	}

	public void setTimestampCreated(Date timestampCreated) {
		this.timestampCreated = timestampCreated;
	}

	public Date getTimestampModified() {
		return timestampModified;
	}

	public void setTimestampModified(Date timestampModified) {
		this.timestampModified = timestampModified;
	}
	
	public String getEnPassword() {
		return enPassword;
	}

	public void setEnPassword(String enPassword) {
		this.enPassword = enPassword;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
	
	public Integer getDiscoveryStatus() {
		return discoveryStatus;
	}

	public void setDiscoveryStatus(Integer discoveryStatus) {
		this.discoveryStatus = discoveryStatus;
	}

	public Set getInterfaces() {
		return interfaces;
	}

	public void setInterfaces(Set interfaces) {
		this.interfaces = interfaces;
	}
	
	/**
	 * The back-reference is set before insertion, so the interface points at this device even when
	 * add returns false. InterfaceDB keeps Object's equality, so add reports false only when this
	 * same instance is already in the set.
	 */
	public void addInterface(InterfaceDB iface) {
		iface.setDevice( this );
		boolean add = this.interfaces.add( iface );
		System.out.println("add interface " + add);
	}
	
	/**
	 * Only removes the interface from the set; its device field still refers to this device.
	 */
	public void removeInterface(InterfaceDB iface) {
		this.interfaces.remove( iface );
	}
	
	public Set getVlans() {
		return vlans;
	}

	public void setVlans(Set vlans) {
		this.vlans = vlans;
	}
	
	/**
	 * Follows the same pattern as addInterface: owner first, then insertion. vlans must already be
	 * assigned, because nothing creates the set here.
	 */
	public void addVlan(final VlanDB vlan) {
		vlan.setDevice( this );
		boolean add = this.vlans.add( vlan );
		System.out.println("add vlan " + add);
	}
	
	public void removeVlan(final VlanDB vlan) {
		this.vlans.remove( vlan );
	}
	
	public Set getStaticRoutes() {
		return staticRoutes;
	}

	public void setStaticRoutes(Set staticRoutes) {
		this.staticRoutes = staticRoutes;
	}
	
	/**
	 * staticRoutes must be non-null. The add result is only printed and is never returned to the
	 * caller.
	 */
	public void addStaticRoute(StaticRouteDB staticRoute) {
		staticRoute.setDevice( this );
		boolean add = this.staticRoutes.add( staticRoute );
		System.out.println("add staticRoute " + add);
	}
	
	public void removeStaticRoute(StaticRouteDB staticRoute) {
		this.staticRoutes.remove( staticRoute );
	}
	
	public Set getNeighbours() {
		return neighbours;
	}
	
	public void setNeighbours(Set neighbours) {
		this.neighbours = neighbours;
	}
	
	/**
	 * CdpDB does not override equals or hashCode, so two entries with the same host names and
	 * ports are both kept. To refresh an existing link, a caller has to find the stored entry and
	 * call updateCdp on it.
	 */
	public void addNeighbour(final CdpDB neighbour) {
		neighbour.setDevice( this );
		boolean add = this.neighbours.add( neighbour );
		System.out.println("add neighbour " + add);
	}
	
	public void removeNeighbour(CdpDB neighbour) {
		this.neighbours.remove( neighbour );
	}
	//Layer2 Interface
	public Set getL2Interfaces() {
		return l2Interfaces;
	}

	public void setL2Interfaces(Set l2Interfaces) {
		this.l2Interfaces = l2Interfaces;
	}
	
	/**
	 * The full constructor does not set l2Interfaces, so setL2Interfaces must run before this
	 * call.
	 */
	public void addL2Interface(final L2InterfaceDB intf) {
		intf.setDevice( this );
		boolean add = this.l2Interfaces.add( intf );
		System.out.println("add l2Interface " + add);
	}
	
	public void removeL2Interface(L2InterfaceDB intf) {
		this.l2Interfaces.remove( intf );
	}
	
	//sub Interface
	public Set getSubInterfaces() {
		return subInterfaces;
	}

	public void setSubInterfaces(Set subInterfaces) {
		this.subInterfaces = subInterfaces;
	}
	
	/**
	 * Likewise, subInterfaces needs setSubInterfaces first; the sub-interface's owner is set
	 * before insertion.
	 */
	public void addSubInterface(final SubInterfaceDB intf) {
		intf.setDevice( this );
		boolean add = this.subInterfaces.add( intf );
		System.out.println("add subInterface " + add);
	}
	
	public void removeSubInterface(SubInterfaceDB intf) {
		this.subInterfaces.remove( intf );
	}
	
	//Layer3 Interface
	public Set getL3Interfaces() {
		return l3Interfaces;
	}

	public void setL3Interfaces(Set l3Interfaces) {
		this.l3Interfaces = l3Interfaces;
	}
	
	/**
	 * This is the only add method that creates its set when it is missing, as a HashSet, so a
	 * device built without layer-3 interfaces can still receive them.
	 */
	public void addL3Interface(final L3InterfaceDB intf) {
		intf.setDevice( this );
		if(this.l3Interfaces==null) {
			this.l3Interfaces = new HashSet<L3InterfaceDB>();
			System.out.println("HashSet");
		}
		boolean add = this.l3Interfaces.add( intf );
		System.out.println("add l3Interface " + add);
	}
	
	public void removeL3Interface(L3InterfaceDB intf) {
		// the set is created lazily in addL3Interface
		if(this.l3Interfaces!=null) {
			this.l3Interfaces.remove( intf );
		}
	}

	public String getVendorEquipmentType() {
		return vendorEquipmentType;
	}

	public void setVendorEquipmentType(String vendorEquipmentType) {
		this.vendorEquipmentType = vendorEquipmentType;
	}
	
   	/**
   	 * vInts has only a getter and a setter; no add method sets a back-reference for its elements.
   	 */
   	public Set getVInts() {
		return vInts;
	}

	public void setVInts(Set ints) {
		vInts = ints;
	}
	
	/**
	 * Refreshes inventory fields from another instance: domain, description, product, parent
	 * address, slot, address type, functionality, versions, dedicated and creation time. hostname,
	 * ipAddress, inputName, credentials, vendor type, discovery status, modification time and all
	 * child sets are kept.
	 */
	public void updateDeviceDetails(DeviceDB device) {
		this.domainName = device.getDomainName();
		this.description = device.getDescription();
		this.productNumber = device.getProductNumber();
		this.parentIpAddress = device.getParentIpAddress();
		this.slotNumber = device.getSlotNumber();
		this.addressType = device.getAddressType();
		this.functionality = device.getFunctionality();
		this.iosVersion = device.getIosVersion();
		this.systemImage = device.getSystemImage();
		// Read from the field directly because the class has a setter but no getter for dedicated;
		// the access is allowed because both objects are DeviceDB.
		this.dedicated = device.dedicated;
		this.timestampCreated = device.getTimestampCreated();	   
   }
	
	//access interfaces
	public Set getAccessInterfaces() {
		return accessInterfaces;
	}

	public void setAccessInterfaces(Set accessInterfaces) {
		this.accessInterfaces = accessInterfaces;
	}
	
	/**
	 * accessInterfaces must be assigned first; toString checks this set for null.
	 */
	public void addAccessInterface(final L2AccessDB intf) {
		intf.setDevice( this );
		boolean add = this.accessInterfaces.add( intf );
		System.out.println("add accessInterface " + add);
	}
	
	public void removeAccessInterface(L2AccessDB intf) {
		this.accessInterfaces.remove( intf );
	}
	
	//Trunk interfaces
	public Set getTrunkInterfaces() {
		return trunkInterfaces;
	}

	public void setTrunkInterfaces(Set trunkInterfaces) {
		this.trunkInterfaces = trunkInterfaces;
	}
	
	/**
	 * Needs trunkInterfaces to be assigned; the trunk's device is set before the add result is
	 * printed.
	 */
	public void addTrunkInterface(final L2TrunkDB intf) {
		intf.setDevice( this );
		boolean add = this.trunkInterfaces.add( intf );
		System.out.println("add trunkInterface " + add);
	}
	
	public void removeTrunkInterface(L2TrunkDB intf) {
		this.trunkInterfaces.remove( intf );
	}

	//Trunk Vlans
	public Set getTrunkVlans() {
		return trunkVlans;
	}

	public void setTrunkVlans(Set trunkVlans) {
		this.trunkVlans = trunkVlans;
	}
	
	/**
	 * Takes an L2TrunkVlanDB, despite the parameter name intf, and stores it in trunkVlans.
	 */
	public void addTrunkVlan(final L2TrunkVlanDB intf) {
		intf.setDevice( this );
		boolean add = this.trunkVlans.add( intf );
		System.out.println("add trunkVlan " + add);
	}
	
	public void removeTrunkVlan(L2TrunkVlanDB intf) {
		this.trunkVlans.remove( intf );
	}

	/**
	 * Builds a multi-line dump: the device fields separated by spaces, credentials included, then
	 * one line per interface and per access interface. interfaces is iterated without a null
	 * check, so it must be assigned. When accessInterfaces is null, a placeholder line is printed
	 * instead.
	 */
	public String toString() {
		String strInterface="";
		String strAccessInterface="";
		String strDev = ( hostname + "\n" + ipAddress + "  " + domainName + "  " + description + "  " + 
	    			productNumber + "  " + parentIpAddress + "  " + slotNumber + "  " + addressType + "  " +
	    			functionality + "  " + iosVersion + "  " + systemImage + "  " + 
	    			timestampCreated + "  " + timestampModified + "  " + discoveryStatus + " " + userName + " " +
	    			password + " " + enPassword );
	    	
		strDev = "\ndevice details: "+strDev;	   	    
		
	    	// Each interface contributes its InterfaceDB.toString, preceded by a blank line.
	    	for(Iterator iter = interfaces.iterator() ; iter.hasNext() ;){
	    		strInterface = strInterface + "\n\ninterfaces " + iter.next().toString();
	    	}
	    	
	    	// Lines follow the set's iterator order, so for a HashSet they appear in no fixed
	    	// order.
	    	if(accessInterfaces!=null){
	    		Iterator iter = accessInterfaces.iterator();
	    		strAccessInterface += "\n\naccessInterfaces  "+iter.toString();
	    	    	while(iter.hasNext()){
	    			strAccessInterface += "\nai " + iter.next().toString();
	    		}
	   	}
	   	else
	    		strAccessInterface += "\n\naccessinterfaces are null ";
	    	strDev += strInterface + strAccessInterface;
	    	return strDev;
	 }
   }
