/*
 * Groups a device's name, identifier, verification records and upgrade data into one result.
 */
package com.cisco.nm.xms.xdi.ags.software;

import com.cisco.nm.xms.xdi.ags.distribution.DeviceUpgradeData;

public class VerificationResult
{
        public  String                  deviceName=null;
        public  String deviceIdString;
        public  VerificationRecord[] verifyRecords;
        public  DeviceUpgradeData upgradeData;
        
        
}
