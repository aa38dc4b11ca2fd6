package com.cisco.nm.dcm.dal.common;

import java.io.Serializable;

/**
 * What DICE needs to reach a device: its address, type and transport, the login of the device
 * and, for a blade in a chassis, the blade's own login and slot. The context name is the target
 * within the device.
 */
public class DiceAccessCredential implements Serializable {
    String username;
    String password;
    String enablePassword;
    DeviceType deviceType;
    String ipAddress;
    ProtocolType protocolType;
    String bladeUsername;
    String bladePassword;
    String bladeEnablePassword;
    DeviceType bladeDeviceType;
    String slotNumber;
    String bladeIPAddress;
    String contextName;
    /** -1 leaves the transport's own port. */
    int port = -1;

    public DiceAccessCredential(String username, String password, String enablePassword,
            DeviceType deviceType, String ipAddress, ProtocolType protocolType,
            String bladeUsername, String bladePassword, String bladeEnablePassword,
            DeviceType bladeDeviceType, String slotNumber, String bladeIPAddress,
            String contextName) {
        this.username = username;
        this.password = password;
        this.enablePassword = enablePassword;
        this.deviceType = deviceType;
        this.ipAddress = ipAddress;
        this.protocolType = protocolType;
        this.bladeUsername = bladeUsername;
        this.bladePassword = bladePassword;
        this.bladeEnablePassword = bladeEnablePassword;
        this.bladeDeviceType = bladeDeviceType;
        this.slotNumber = slotNumber;
        this.bladeIPAddress = bladeIPAddress;
        this.contextName = contextName;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getEnablePassword() {
        return enablePassword;
    }

    public DeviceType getDeviceType() {
        return deviceType;
    }

    public String getIPAddress() {
        return ipAddress;
    }

    public int getPort() {
        return port;
    }

    public ProtocolType getProtocolType() {
        return protocolType;
    }

    public void setProtocolType(ProtocolType protocolType) {
        this.protocolType = protocolType;
    }

    public String getContextName() {
        return contextName;
    }
}
