package com.cisco.nm.discovery.deviceinfo;

import java.io.Serializable;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Discovery record for one device: the primary address, SNMP system values, interfaces, per-module
 * data and credentials.
 */
public class DeviceInfo implements Serializable {

    private static final Log _log = LogFactory.getLog(DeviceInfo.class.getName());
    private InetAddress _ipAddress = null;
    private String _sysLocation = null;
    private String _sysName = null;
    private String _sysObjectID = null;
    private InetAddress _preferredManagementIPAddress = null;
    private String _deviceID = null;
    private String _DNSName = null; //preferred IP's DNS name

    private Hashtable _moduleData = new Hashtable();
    private InterfaceInfo[] _allInterfaces;
    private ModuleStatusInfo _moduleStatus = new ModuleStatusInfo();
    private Vector _credentialInfos = new Vector();
    private String _deviceFoundMethod = null;

    private FilterReason _filterReason = null;

    /**
     * Default constructor
     */
    public DeviceInfo() {
    }

    public DeviceInfo(InetAddress ip) {
        _ipAddress = ip;
    }

    /**
     * Constructor with IP Address
     * @param ip the IP address of this device, used for
     *           retrieving information about the device
     */
    public DeviceInfo(String ip) throws Exception {
        // getByName may run a DNS lookup for a host name and throws if the name cannot be
        // resolved.
        _ipAddress = InetAddress.getByName(ip);
    }

    public String getDNSName() {
        return _DNSName;
    }

    public void setDNSName(String name) {
        _DNSName = name;
    }

    /**
     * Get the IP Address of this device
     * @return the ip address of this device
     */
    public InetAddress getIPAddress() {
        return _ipAddress;
    }

    /**
     * Throws NullPointerException if no address has been set.
     */
    public String getIPAddressString() {
        return _ipAddress.getHostAddress();
    }

    /**
     * Set the IP Address of this device
     * @param addr the ip address of this device
     */
    public void setIPAddress(InetAddress addr) {
        _ipAddress = addr;
    }

    public void setIPAddress(String addr) throws Exception {
        _ipAddress = InetAddress.getByName(addr);
    }

    public static long getIPLong(String ip) {
        StringTokenizer st = new StringTokenizer(ip, ".");
        long longVal = 0L;
        while (st.hasMoreElements()) {
            longVal = longVal << 8;
            longVal = longVal | Long.parseLong(st.nextToken());
        }
        return longVal;
    }

    /**
     * Get the SNMP sysLocation of this device
     * @return the sysLocation of this device
     */
    public String getSysLocation() {
        return _sysLocation;
    }

    /**
     * Set the SNMP sysLocation of this device
     * @param sysLocation the sysLocation of this device
     */
    public void setSysLocation(String sysLocation) {
        _sysLocation = sysLocation;
    }

    /**
     * Get the SNMP sysName of this device
     * @return the sysName of this device
     */
    public String getSysName() {
        return _sysName;
    }

    /**
     * Set the SNMP sysName of this device
     * @param sysName the sysName of this device
     */
    public void setSysName(String sysName) {
        _sysName = sysName;
    }

    /**
     * Get the SNMP sysObjectID of this device
     * @return the sysObjectID of this device
     */
    public String getSysObjectID() {
        return _sysObjectID;
    }

    /**
     * Set the SNMP sysObjectID of this device
     * @param sysObjectID the sysObjectID of this device
     */
    public void setSysObjectID(String sysObjectID) {
        _sysObjectID = sysObjectID;
    }

    /**
     * Get the Preferred Management IP Address of this device
     * @return the preferredManagementIPAddress of this device
     */
    public InetAddress getPreferredManagementIPAddress() {
        return _preferredManagementIPAddress;
    }

    /**
     * Set the Preferred Management IP Address of this device
     * @param preferredManagementIPAddress the preferredManagementIPAddress of this device
     */
    public void setPreferredManagementIPAddress(InetAddress preferredManagementIPAddress) {
        _preferredManagementIPAddress = preferredManagementIPAddress;
    }

    /*
     * Get the All interfaces of this device
     * @return the _allInterfaces of this device
     */
    public InterfaceInfo[] getAllInterfaces() {
        return _allInterfaces;
    }

    /**
     * Set the interfaces of this device
     * @param allInterfaces the allInterfaces of this device
     */
    public void setAllInterfaces(InterfaceInfo[] allInterfaces) {
        _allInterfaces = allInterfaces;
    }

    /**
     * Add interfaceInfo to this interface
     * @param interfaceInfo the interface information to be appended
     */
    public void addInterfaceInfo(InterfaceInfo interfaceInfo) {
        // The interface array starts as null, so setAllInterfaces must be called before this.
        InterfaceInfo[] newInfos = new InterfaceInfo[_allInterfaces.length + 1];
        for (int i = 0; i < _allInterfaces.length; i++) {
            newInfos[i] = _allInterfaces[i];
        }
        newInfos[_allInterfaces.length] = interfaceInfo;
        _allInterfaces = newInfos;
    }

    public void addInterfaceInfo(InterfaceInfo[] interfaceInfos) {
        // Same precondition as above. Existing interfaces come first, followed by the new ones in
        // their given order.
        InterfaceInfo[] newInfos = new InterfaceInfo[_allInterfaces.length+interfaceInfos.length];
        for (int i = 0; i < _allInterfaces.length; i++) {
            newInfos[i] = _allInterfaces[i];
        }
        for (int i = 0; i < interfaceInfos.length; i++) {
            newInfos[_allInterfaces.length+i] = interfaceInfos[i];
        }
        _allInterfaces = newInfos;
    }

    /**
     * Get IP Addresses
     * @return Vector of IPInfo
     */

    public Vector getAllIPs() {
        // Collects IpInfo entries, not InetAddress objects, interface by interface. A scan stops
        // at the first null interface, and within an interface at the first null entry, so any
        // later entries are left out. With no interfaces set the result is an empty Vector.
        Vector ips = new Vector();
        InetAddress maxIp = null;
        for (int i = 0; _allInterfaces != null && i < _allInterfaces.length &&
                        _allInterfaces[i] != null; i++) {
            for (int j = 0; _allInterfaces[i].getAllIps() != null &&
                            j < _allInterfaces[i].getAllIps().length &&
                            _allInterfaces[i].getIp(j) != null; j++) {
                ips.add(_allInterfaces[i].getIp(j));
            }
        }
        return ips;
    }

    /**
     * A repository of data that different modules can
     * use to store information about a device.
     * The key is a keyword or Class name and the Value is
     * the actual data object
     * Extracts data elements that were previously put into this
     * collection
     * @return the moduleData Hashtable
     */
    public Hashtable getData() {
        return _moduleData;
    }

    /**
     * A repository of data that different modules can
     * use to store information about a device.
     * The key is a keyword or Class name and the Value is
     * the actual data object
     * Extracts data elements that were previously put into this
     * collection
     * @return the moduleData Object
     */
    public Object getData(String key) {
        // After cleanup() the table is null, and this returns null instead of throwing.
        if (_moduleData != null) {
            return _moduleData.get(key);
        }
        return null;
    }

    /**
     * A repository of data that different modules can
     * use to store information about a device.
     * The key is a keyword or Class name and the Value is
     * the actual data object
     * Instantiates the moduleData Hashtable, and puts the data
     * passed as parameter into the table.. A subsequent call to
     * getData() with the same key will yield the data object.
     *
     * @param  key The key to be used for this data object
     * @param  data The data object to be stored
     */
    public void setData(String key, Object data) {
        // Creates the table again if cleanup() dropped it.
        if (_moduleData == null) {
            _moduleData = new Hashtable();
        }
        _moduleData.put(key, data);
    }

    /**
     * Clean up this object and release the module data
     * for dereferencing
     */
    public void cleanup() {
        // Afterwards getData() with no key returns null until setData is called.
        _moduleData = null;
    }

    /**
     * Get the module status object.
     * @return the module status info
     */
    public ModuleStatusInfo getModuleStatus() {
        return _moduleStatus;
    }

    public void setModuleStatus(ModuleStatusInfo moduleStatus) {
        _moduleStatus = moduleStatus;
    }

    public String getDeviceFoundMethod() {
        return _deviceFoundMethod;
    }

    public void setDeviceFoundMethod(String _deviceFoundMethod) {
        this._deviceFoundMethod = _deviceFoundMethod;
    }

    public Vector getCredentialInfos() {
        return _credentialInfos;
    }

    public CredentialInfo getCredentialInfo(String type) {

        if (_credentialInfos == null || _credentialInfos.size() == 0) {
            return null;
        }

        for (int i=0; i<_credentialInfos.size(); i++) {
            if (((CredentialInfo)(_credentialInfos.get(i))).getType().equals(type)) {
                return (CredentialInfo)_credentialInfos.get(i);
            }
        }
        return null;
    }

    /**
     * Null is ignored. The first credential of each type is kept, and a later one of the same type
     * is dropped rather than replacing it.
     */
    public void addCredentialInfo(CredentialInfo credentialInfo) {
        if (credentialInfo == null)
            return;

        CredentialInfo old = getCredentialInfo(credentialInfo.getType());
        if (old == null) {
            _credentialInfos.addElement(credentialInfo);
        }
    }

    public void setCredentialInfos(Vector credentialInfos) {
        _credentialInfos = credentialInfos;
    }


    public String makeDeviceID() {
	   Vector IPs = getAllIPs();
           String deviceID = null;

           InetAddress maxIP = getMaxIp();
           String maxIPKey = maxIP.getHostAddress();
           _log.info("MaxIP = "+maxIPKey);

        deviceID = maxIPKey+"*"+getSysName()+"*"+getSysObjectID();

        _log.info("deviceID = "+deviceID);

        setDeviceID(deviceID);

        return deviceID;
    }

    /**
     * Get DeviceID
     * @return device ID string
     */

    public String getDeviceID() {
        return _deviceID;
    }

    /**
     * Set DeviceID
     */
    public void setDeviceID(String deviceID) {
        _deviceID = deviceID;
    }

    /**
     * The class name must match exactly, so subclasses such as ClusterDeviceInfo never match here.
     * After that, the other device's primary address is looked up in this device's getAllIPs()
     * list.
     */
    public boolean isSameDevice(DeviceInfo deviceInfo) {
        if (!(deviceInfo.getClass().getName().equals("com.cisco.nm.discovery.deviceinfo.DeviceInfo")))
            return false;
        if (!hasIP(deviceInfo.getIPAddress()))
            return false;

        return true;
    }

    /**
     * True when ip is the address of one of the getAllIPs() entries.
     */
    protected boolean hasIP(InetAddress ip) {
        Vector ips = getAllIPs();
        for (int i = 0; ip != null && i < ips.size(); i++) {
            if (ip.equals(((IpInfo) ips.get(i)).getIp()))
                return true;
        }
        return false;
    }

    public String toString() {
        return "DeviceInfo IpAddress ->" + _ipAddress + " SysName ->" + _sysName + " SysObjectID ->" + _sysObjectID + "\n";
    }


    /**
     * This is an overload of equals(Object), so collections that call equals(Object) do not use
     * it. It compares device IDs when both are set, otherwise primary addresses when both are set,
     * and otherwise returns false.
     */
    public boolean equals(DeviceInfo deviceInfo) {
        if (getDeviceID() != null && deviceInfo.getDeviceID() != null) {
            if(getDeviceID().equals(deviceInfo.getDeviceID())) {
                return true;
            } else {
                return false;
            }
        } else if (getIPAddress() != null && deviceInfo.getIPAddress() != null) {
            if (this.getIPAddress().equals(deviceInfo.getIPAddress())) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * An address or a device ID is enough to count as valid.
     */
    public boolean isValid() {
        return (getIPAddress() != null || getDeviceID() != null);
    }

    /**
     * Starts from the primary address and folds getHighestAddress over every interface address, so
     * the result is never ranked below the primary. With no interface addresses it returns the
     * primary.
     */
    private InetAddress getMaxIp() {
        Vector ips = getAllIPs();
        InetAddress preferredHostAddr = getIPAddress();

        if (ips != null && ips.size() >= 1) {
            InetAddress maxIp = null;
            Enumeration addrs  = ips.elements();
            while (addrs.hasMoreElements()) {
                IpInfo ip = (IpInfo)addrs.nextElement();
                preferredHostAddr = getHighestAddress(preferredHostAddr, ip.getIp());
            }
        }
        return preferredHostAddr;
    }

    /**
     * The longer address wins, so any IPv6 address outranks any IPv4 address. Between IPv6
     * addresses, the first differing byte decides, compared as signed Java bytes, so 0x80 and
     * above rank below 0x7F. Ties return addr1.
     */
    private InetAddress getHighestAddress(InetAddress addr1, InetAddress addr2) {

        byte[] addr1Bits = addr1.getAddress();
        byte[] addr2Bits = addr2.getAddress();

        if (addr1Bits.length != addr2Bits.length) {
            if (addr1Bits.length > addr2Bits.length) {
                return addr1;
            } else {
                return addr2;
            }
        }

        if (addr1 instanceof Inet6Address ||
            addr2 instanceof Inet6Address) {
            // if any of them are IPv6. Then compare same length octets.
            // Don't apply this rule for IPv4.
            for (int i = 0; i < addr1Bits.length; i++) {
                if (addr1Bits[i] != addr2Bits[i]) {
                    if (addr1Bits[i] >= addr2Bits[i]) {
                        return addr1;
                    } else {
                        return addr2;
                    }
                }
            }
            return addr1;
        }

        long longAddr1 = getIPLong(addr1.getHostAddress());
        long longAddr2 = getIPLong(addr2.getHostAddress());

        if (longAddr1 >= longAddr2) {
            return addr1;
        } else {
            return addr2;
        }
    }

    public FilterReason getFilterReason() {
        return _filterReason;
    }

    public void setFilterReason(FilterReason filterReason) {
        _filterReason = filterReason;
    }


}
