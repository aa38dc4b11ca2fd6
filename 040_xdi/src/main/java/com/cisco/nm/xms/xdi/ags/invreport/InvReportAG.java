/*
 * Holds the data generator that builds inventory report tables, and registers itself as the device
 * representation's invreport entry.
 */
package com.cisco.nm.xms.xdi.ags.invreport;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.AG;

public class InvReportAG extends AG {
    public DataGenerator dataGenerator;

    public void g$assignToDevRepr(DevRepr dr) {
        dr.invreport = this;
    }
}
