/*
 * Groups a WorkOrder, job options and staging helpers, and installs itself as the swimjoboptions
 * facet of a DevRepr.
 */
package com.cisco.nm.xms.xdi.ags.swimjoboptions;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.AG;

public class SwimJobOptionsAG extends AG {

    public WorkOrder workOrder;
    public JobOptions[] jobOptions;
    public StagingProtocolHelper[] stageHelpers;

    // Assign self to the swimjoboptions repr facet.
    public void g$assignToDevRepr(DevRepr dr) {
        dr.swimjoboptions = this;
    }
}
