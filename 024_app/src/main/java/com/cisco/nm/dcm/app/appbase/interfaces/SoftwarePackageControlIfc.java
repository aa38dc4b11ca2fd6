/*
 * Abstract contract for managing SoftwarePackageBean packages and the items attached to them:
 * package lookup and upgrade lists, ports and connections, custom forms, properties and icons,
 * usage and difference listings, help paths and commands. Most calls address a package by an int
 * package type plus String ids. All behaviour lives in subclasses, and ObjectProviderIfc supplies
 * the inherited defaults.
 */
package com.cisco.nm.dcm.app.appbase.interfaces;

import com.cisco.nm.dcm.app.appbase.beans.ManagedObjectBean;

import java.io.File;
import java.util.List;
import java.util.Map;

public abstract class SoftwarePackageControlIfc extends ObjectProviderIfc
{
    abstract public com.cisco.nm.dcm.app.appbase.beans.SoftwarePackageBean getSoftwarePackage(int resourceid, int packagetype, String componentid, String devicefamily) throws Exception;
    abstract public com.cisco.nm.dcm.app.appbase.beans.SoftwarePackageBean[] getCompatibleUpgrades(int resourceid, String packageid) throws Exception;

    abstract public void addSoftwarePackage(int packagetype, String packagename) throws Exception;

    /**
     * Every port edit takes the owning SoftwarePackageBean, together with a PortBean array to add,
     * a single PortBean to update, or a port id to remove.
     */
    abstract public void addPorts(com.cisco.nm.dcm.app.appbase.beans.SoftwarePackageBean sp, com.cisco.nm.dcm.app.appbase.beans.PortBean[] ports) throws Exception;
    abstract public void updatePort(com.cisco.nm.dcm.app.appbase.beans.SoftwarePackageBean sp, com.cisco.nm.dcm.app.appbase.beans.PortBean port) throws Exception;
    abstract public void removePort(com.cisco.nm.dcm.app.appbase.beans.SoftwarePackageBean sp, String portid) throws Exception;
    abstract public void setConnection(com.cisco.nm.dcm.app.appbase.beans.SoftwarePackageBean sp, com.cisco.nm.dcm.app.appbase.beans.PortBean sourceport, com.cisco.nm.dcm.app.appbase.beans.PortBean targetport, int type, boolean doAdd) throws Exception;

    abstract public com.cisco.nm.dcm.app.appbase.beans.ConnectionBean[] getConnections(int sourcetype, String sourceid, String properties, boolean onlysource, boolean onlytarget) throws Exception;

    abstract public String getCustomForm(int packagetype, String nodename, String formname) throws Exception;
    /**
     * Unlike its neighbours, this method declares no checked exception, so callers need not catch
     * one.
     */
    abstract public java.util.Properties getCustomProperties(int packagetype, String nodename);
    abstract public File getIcon(int packagetype, String nodename, String iconname) throws Exception;

    abstract public String[] getUsages(int objtype, String objid, int usagetype) throws Exception;
    abstract public List getDifferences(ManagedObjectBean pkg, boolean doSave) throws Exception;
    abstract public List getDifferenceDetails(com.cisco.nm.dcm.app.appbase.beans.DifferenceBean diff) throws Exception;
    /**
     * doNextDifference and abortDifferences take the same int iterid and List of differences.
     * doNextDifference also takes two int arguments and reports a boolean.
     */
    abstract public boolean doNextDifference(int iterid, java.util.List difflist, int jsreview, int jsaction) throws Exception;
    abstract public void abortDifferences(int iterid, List difflist) throws Exception;
    abstract public void downloadFromServer(int packagetype) throws Exception;
    abstract public String getHelpPath(int packagetype, String packageid) throws Exception;
    abstract public com.cisco.nm.dcm.app.appbase.beans.CommandBean getCommand(int packagetype, String componentid, String commandname, String commandtype) throws Exception;
    /**
     * parms is a raw Map that is passed along with the command name and type, and the result comes
     * back as a String.
     */
    abstract public String executeCommand(int packagetype, String moid, String commandname, String commandtype, Map parms) throws Exception;
}
