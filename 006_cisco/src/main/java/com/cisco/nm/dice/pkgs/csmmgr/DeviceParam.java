/*
 * Carries per-device parameters: a single slot number, or a text list of slot ranges.
 */
package com.cisco.nm.dice.pkgs.csmmgr;

import com.cisco.nm.dice.api.DeviceParamIf;

public class DeviceParam implements DeviceParamIf {
    public Integer slotNo;

    public String   slotNos;
    public static final String slotNos_DESCR = "comma-separated list of slot number ranges, e.g. 1,50,25-30,8-5";
}
