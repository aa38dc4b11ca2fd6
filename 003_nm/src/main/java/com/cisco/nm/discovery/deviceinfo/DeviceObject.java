/*
 * Wraps a DeviceInfo with the per-visit state that discovery keeps for it: whether it may proceed
 * and why not, seed details, status flags, named accessor objects and layer 2 and layer 3 hop
 * counters. Address lookups, toString, equals and isValid all delegate to the wrapped DeviceInfo,
 * so it must be set before they are called. Filtering state is shared, because setProceed writes
 * the reason both here and into the DeviceInfo.
 */
package com.cisco.nm.discovery.deviceinfo;

import java.net.InetAddress;
import java.util.Hashtable;

public class DeviceObject {


    private DeviceInfo _deviceInfo = null;

    /**
     * Starts true, and only setProceed changes it.
     */
    private boolean _proceed = true;
    private FilterReason _filterReason = null;

    private InetAddress _seedAddress = null;
    private boolean _isSeedDevice = false;
    private String _netmask = null;
    private String _seedModule = null;

    private boolean _isFinal = false;
    /**
     * Status codes carry no meaning inside this class and stay 0 until set.
     */
    private int _status = 0;
    private boolean _moduleOnly = false;
    private boolean _revisit = false;
    /**
     * Accessor objects are keyed by name, and Hashtable rejects null names and values, so
     * setDeviceAccessor throws on either.
     */
    private Hashtable _deviceAccessors = new Hashtable();
    /**
     * Both hop limits default to -1, while both current hop counts start at 0.
     */
    private int _maxL2Hops = -1;
    private int _maxL3Hops = -1;
    private int _currentL2Hop = 0;
    private int _currentL3Hop = 0;

    public DeviceObject(DeviceInfo deviceInfo) {
        _deviceInfo = deviceInfo;
    }

    public DeviceObject(String hostName) throws Exception {
        // The name is resolved through InetAddress.getByName, and a lookup failure propagates to
        // the caller.
        _deviceInfo = new DeviceInfo(hostName);
    }

    public DeviceObject(InetAddress addr) {
        _deviceInfo = new DeviceInfo(addr);
    }

    public DeviceInfo getDeviceInfo() {
        return _deviceInfo;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        _deviceInfo = deviceInfo;
    }

    public InetAddress getIPAddress() {
        return _deviceInfo.getIPAddress();
    }

    public String getIPAddressString() {
        return _deviceInfo.getIPAddressString();
    }

    public boolean canRevisit() {
        return _revisit;
    }

    public void setRevisit(boolean revisit) {
        _revisit = revisit;
    }

    public boolean isModuleOnly() {
        return _moduleOnly;
    }

    public void setModuleOnly(boolean moduleOnly) {
        _moduleOnly = moduleOnly;
    }

    public int getStatus() {
        return _status;
    }

    public void setStatus(int status) {
        _status = status;
    }

    public Object getDeviceAccessor(String name) {
        return _deviceAccessors.get(name);
    }

    public void setDeviceAccessor(String name, Object value) {
        _deviceAccessors.put(name, value);
    }

    public Hashtable getDeviceAccessors() {
        return _deviceAccessors;
    }

    public int getCurrentL2Hop() {
        return _currentL2Hop;
    }

    /**
     * Like the other hop setters, this returns the value it was given, so a caller can set it and
     * use it in one expression.
     */
    public int setCurrentL2Hop(int currentL2Hop) {
        _currentL2Hop = currentL2Hop;
        return currentL2Hop;
    }

    public int getMaxL2Hop() {
        return _maxL2Hops;
    }

    public int setMaxL2Hop(int maxL2Hops) {
        _maxL2Hops = maxL2Hops;
        return maxL2Hops;
    }


    public int getCurrentL3Hop() {
        return _currentL3Hop;
    }

    public int setCurrentL3Hop(int currentL3Hop) {
        _currentL3Hop = currentL3Hop;
        return currentL3Hop;
    }

    public int getMaxL3Hop() {
        return _maxL3Hops;
    }

    public int setMaxL3Hop(int maxL3Hops) {
        _maxL3Hops = maxL3Hops;
        return maxL3Hops;
    }

    public boolean isFinal() {
        return _isFinal;
    }

    public void setFinal(boolean isFinal) {
        _isFinal = isFinal;
    }

    public boolean canProceed() {
        return _proceed;
    }

    /**
     * Keeps the reason both here and on the DeviceInfo, so code holding only the DeviceInfo still
     * sees why the device was filtered; a null reason clears both.
     */
    public void setProceed(boolean proceed, FilterReason reason) {
        _proceed = proceed;
        _filterReason = reason;
        _deviceInfo.setFilterReason(reason);
    }

    public FilterReason getFilterReason() {
        return _filterReason;
    }

    public InetAddress getSeedAddress() {
        return _seedAddress;
    }

    public void setSeedAddress(InetAddress addr) {
        _seedAddress = addr;
    }

    public String getSeedModuleName() {
        return _seedModule;
    }

    public void setSeedModuleName(String moduleName) {
        _seedModule = moduleName;
    }

    public String getNetmask() {
        return _netmask;
    }

    public void setNetmask(String netmask) {
        _netmask = netmask;
    }

    public String toString() {
        return _deviceInfo.toString();
    }


    public boolean equals(DeviceObject deviceObject) {
        // Uses DeviceInfo.equals(DeviceInfo), which compares device IDs when both are set,
        // otherwise compares primary addresses, and is false when neither pair is complete. As an
        // overload, it does not replace Object.equals for collections.
        if (getDeviceInfo().equals(deviceObject.getDeviceInfo())) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isValid() {
        // True when the wrapped DeviceInfo has an address or a device ID.
        return _deviceInfo.isValid();
    }

    public boolean isSeedDevice() {
        return _isSeedDevice;
    }

    public void setIsSeedDevice(boolean set) {
        _isSeedDevice = set;
    }




}
