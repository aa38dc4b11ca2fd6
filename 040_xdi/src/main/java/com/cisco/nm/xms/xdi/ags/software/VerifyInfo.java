package com.cisco.nm.xms.xdi.ags.software;

import com.cisco.nm.xms.xdi.DeviceContext;
import com.cisco.nm.xms.xdi.ags.flash.FlashInfo;

/**
 * Information about a device used in the verification of software:
 * the device context, its available storages, the running software
 * and the verification records.
 */

public class VerifyInfo
{
                public    String                       deviceName;
                public    FlashInfo[]          availableStorages;
                public    SoftwarePackage[]          runningSoftwares;
                public    DeviceContext                deviceContext;
                public    String deviceIdString;
                /**
                 * Null until assigned. It uses the same record type as
                 * VerificationResult.verifyRecords.
                 */
                public VerificationRecord[] verifyRecords;
                
}
