/*
 * Credential set contract, where getType is the key that DeviceInfo stores them under.
 */
package com.cisco.nm.discovery.deviceinfo;

public interface CredentialInfo {
    public String toString();
    public boolean isValid();
    public String getType();
}
