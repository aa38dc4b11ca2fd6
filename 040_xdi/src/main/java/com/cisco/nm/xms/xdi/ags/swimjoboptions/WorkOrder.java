/*
 * Subclasses turn a JobOptions array into a single result string.
 */
package com.cisco.nm.xms.xdi.ags.swimjoboptions;

public abstract class WorkOrder
{

    abstract public String getWorkOrderStrings(JobOptions[] opts);

}
