/*
 * Declares abstract operations on String-identified items: setting state, looking up a card slot,
 * defining a tandem between two ids with source and destination VssTandemChannelBean, listing and
 * taking over tandems, listing discovered devices, and restarting monitoring.
 */
package com.cisco.nm.dcm.app.appbase.interfaces;

public abstract class VssControlIfc extends ObjectProviderIfc
{
    public abstract void setState(String vssid, int state) throws Exception;
    public abstract String getCardSlot(String vssid, String cardid) throws Exception;
    public abstract void defineTandem(String vssid, String targetvssid, com.cisco.nm.dcm.app.appbase.beans.VssTandemChannelBean src, com.cisco.nm.dcm.app.appbase.beans.VssTandemChannelBean dest) throws Exception;
    public abstract com.cisco.nm.dcm.app.appbase.beans.VssTandemVrBean[]  getVssTandemVrs(String vssref) throws Exception;
    public abstract void takeoverTandemVirtualRacks(String srcvssref, String vssref) throws Exception;
    public abstract com.cisco.nm.dcm.app.appbase.beans.VssBean[] getDiscoveredDevices() throws Exception;
    /**
     * Has the same signature as VrControlIfc.restartMonitoring.
     */
    public abstract void restartMonitoring(int objtype, String vssref) throws Exception;
}
