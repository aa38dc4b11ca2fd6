/*
 * Abstract contract for virtual racks, covering owner and related-id lookups, cloning, template
 * upgrade and removal, component positions, connectable ports, state, resource usage, monitoring
 * restart, and tandem channels and contexts. Most methods take a String object reference,
 * sometimes together with an int object type.
 */
package com.cisco.nm.dcm.app.appbase.interfaces;

import com.cisco.nm.dcm.app.appbase.beans.ConfigItemBean;

public abstract class VrControlIfc extends ObjectProviderIfc
{
    abstract public String getVirtualRackCustomerById(String virtualrackid) throws Exception;
    abstract public String getVirtualRackVssById(String virtualrackid) throws Exception;
    abstract public String cloneVirtualRack(String objval, String newobjval, String customerid) throws Exception ;
    abstract public void upgradeVrTemplate(String objval, String vrtid) throws Exception ;
    abstract public void removeVrTemplate(String objval, String vrtid) throws Exception;
    /**
     * getComponentPositions and setComponentPositions take the same objtype, objval and fields
     * arguments and exchange position data as a raw Map.
     */
    abstract public java.util.Map getComponentPositions(int objtype, String objval, String[] fields) throws Exception;
    abstract public void setComponentPositions(int objtype, String objval, java.util.Map positioninfo, String[] fields) throws Exception;
    abstract public com.cisco.nm.dcm.app.appbase.beans.PortBean[] getVssConnectablePorts(String objval) throws Exception;
    abstract public void setState(String objval, int state) throws Exception;
    abstract public com.cisco.nm.dcm.app.appbase.beans.ResourceItemBean[] getResourceUsage(int objtype, String resref) throws Exception;
    abstract public void restartMonitoring(int objtype, String resref) throws Exception;

    /**
     * The tandem methods come as get and set pairs over the same String reference, plus a
     * switchover call that takes an int action.
     */
    abstract public com.cisco.nm.dcm.app.appbase.beans.VssTandemChannelBean getTandemChannel(String objref) throws Exception; // vssId  
    abstract public void setTandemChannel(String objref, com.cisco.nm.dcm.app.appbase.beans.VssTandemChannelBean chn) throws Exception; // vssId 
    abstract public com.cisco.nm.dcm.app.appbase.beans.VssTandemVrBean[] getTandemContexts(String objref) throws Exception; // vssId 
    abstract public void setTandemContext(String objref, com.cisco.nm.dcm.app.appbase.beans.VssTandemVrBean ctx) throws Exception; // vssId 
    abstract public void switchoverTandemContexts(String objref, int action) throws Exception; // vssId

    /**
     * Unlike the other methods here, this one declares no checked exception.
     */
    abstract public ConfigItemBean[] getResourceClassConfigItems(int objtype, String resclass);
}
