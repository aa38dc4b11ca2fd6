/*
 * Groups one device's name and id with its software and storage recommendation results.
 */
package com.cisco.nm.xms.xdi.ags.software;

public class RecommendResult {
    public String deviceName;
    public String deviceIdString;
    public RecommendSoftwareResult[] softwareResult;
    public RecommendStorageResult[] storageResult;
}
