/*
 * Holds a device's udid string and attaches itself to a DevRepr, alongside one static calculator
 * slot shared by every instance.
 */
package com.cisco.nm.xms.xdi.ags.udid;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.AG;

public class UdidAG extends AG {

    public static UdidCalculator cal = null;

    public String udid ;

    public void g$assignToDevRepr(DevRepr dr) {
        dr.udid = this;
    }
}
