/*
 * Carries login data for a device: user name, password, enable password, slot, protocol and a
 * free-form map of extra values. Credentials can be chained through nextLevel, with each link
 * holding its own set. toString walks that chain and prints both passwords as "***" so they never
 * appear in the text. Fields the two constructors don't take stay null until their setters are
 * called.
 */
package com.cisco.nm.dcm.dal.common;

import java.io.Serializable;

/**
 * The credential data to access a device.
 */
public class DeviceAccessCredential implements Serializable {
    String username;
    String password;
    String enablePassword;
    String slotNumber;
    java.util.Map extraData;
    ProtocolType protocol;
    /**
     * The next credential in the chain; when it is null the chain ends, and toString prints
     * nothing after "nextLevel=".
     */
    DeviceAccessCredential nextLevel;

    public DeviceAccessCredential(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public DeviceAccessCredential(String username, String password, String enablePassword) {
        this.username = username;
        this.password = password;
        this.enablePassword = enablePassword;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getEnablePassword() {
        return enablePassword;
    }

    public void setEnablePassword(String enablePassword) {
        this.enablePassword = enablePassword;
    }

    public String getSlotNumber() {
        return slotNumber;
    }

    public void setSlotNumber(String slotNumber) {
        this.slotNumber = slotNumber;
    }

    public DeviceAccessCredential getNextLevel() {
        return nextLevel;
    }

    public void setNextLevel(DeviceAccessCredential nextLevel) {
        this.nextLevel = nextLevel;
    }

    public java.util.Map getExtraData() {
        return extraData;
    }

    public void setExtraData(java.util.Map extraData) {
        this.extraData = extraData;
    }

    public ProtocolType getProtocol() {
        return protocol;
    }

    public void setProtocol(ProtocolType protocol) {
        this.protocol = protocol;
    }

    public String toString() {
        // Each nested credential is printed by this same method, so its passwords are masked as
        // well.
        return "username=" + username + ";" +
               "password=" + "***" + ";" +
               "enablePassword=" + "***" + ";" +
               "slot#=" + slotNumber + ";" +
               "protocol=" + protocol + ";" +
               "extraData=" + extraData + ";" +
               "nextLevel=" + (nextLevel!=null ? nextLevel.toString() : "");
    }
}
