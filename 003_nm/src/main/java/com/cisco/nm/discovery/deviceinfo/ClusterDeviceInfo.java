/*
 * Identifies one member of a device cluster by address, cluster name and member number, and
 * overrides how DeviceInfo matches devices and builds their ID.
 */
package com.cisco.nm.discovery.deviceinfo;

import java.net.InetAddress;

public class ClusterDeviceInfo extends DeviceInfo {

     private String _clusterName = null;
     private int _memberID;

    public ClusterDeviceInfo( InetAddress ip, String clusterName, int memberID) {
        super(ip);
        _memberID = memberID;
        _clusterName = clusterName;
    }

    public ClusterDeviceInfo(String ip, String clusterName, int memberID) throws Exception {
        super(ip);
        _memberID = memberID;
        _clusterName = clusterName;
    }

    /**
     * Matches only another ClusterDeviceInfo with the same member ID whose primary address equals
     * this one's or appears among this device's interface addresses; the cluster name is not
     * compared.
     */
    public boolean isSameDevice(DeviceInfo deviceInfo) {
        if (!(deviceInfo instanceof ClusterDeviceInfo)) return false;
        if (_memberID != ((ClusterDeviceInfo)deviceInfo).getMemberID()) return false;
        if (!this.getIPAddress().equals(deviceInfo.getIPAddress())) {
            if(!this.hasIP(deviceInfo.getIPAddress())) return false;
        }
        return true;
    }

    public int getMemberID() {
        return _memberID;
    }

    public void setMemberID(int memid) {
        _memberID = memid;
    }

    public String getClusterName() {
        return _clusterName;
    }

    public void setClusterName(String clustername) {
        _clusterName = clustername;
    }

    public String makeDeviceID() {
        String DeviceID = "";
        String IP = getIPAddress().getHostAddress();

        if (IP != null) {

            DeviceID = IP+"*"+_clusterName+"*"+_memberID;
            this.setDeviceID(DeviceID);
        }

        return DeviceID;
    }


}
