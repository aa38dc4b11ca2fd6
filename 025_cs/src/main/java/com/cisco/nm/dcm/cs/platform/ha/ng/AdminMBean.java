/*
 * Management interface for HA administration: identity and address attributes for two nodes plus a
 * virtual address and an ID, status and replication queries, failover and database sync actions,
 * DB slave start and stop, and license checks for the local and peer servers. It declares no
 * behaviour, so the meaning of each operation is set by the implementing class.
 */
package com.cisco.nm.dcm.cs.platform.ha.ng;

import com.cisco.nm.dcm.cs.platform.license.LicenseException;

import java.io.IOException;
import java.net.SocketException;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.LinkedHashMap;
import java.util.List;

public interface AdminMBean {

    /**
     * Attributes come in groups suffixed 1 and 2, three per node (name, address, heartbeat
     * address).
     */
    public abstract String getUName1();
    public abstract String getIP1();
    public abstract String getIPHB1();

    public abstract String getUName2();
    public abstract String getIP2();
    public abstract String getIPHB2();

    public abstract String getVIP();
    public abstract int getID();
    
    /**
     * The two status queries declare IOException and InterruptedException, so callers must handle
     * both.
     */
    public abstract String showStatus() throws IOException, InterruptedException;
	public abstract String showPeerStatus() throws IOException, InterruptedException;
    public abstract String showReplicationStatus() throws AdminException;
    public abstract void failOver() throws AdminException;
    public abstract void syncDB() throws AdminException;
    public abstract LinkedHashMap<String, String> showCluster() throws AdminException;
    public abstract String showClusterStatus() throws InterruptedException;
    public abstract void stopDBSlaves() throws SQLException, ClassNotFoundException;
    public abstract void startDBSlaves() throws ClassNotFoundException, SQLException;
    public abstract String showDBConnectivity() throws AdminException;
    public abstract String getReplicationStatus() throws AdminException;
    public abstract void verifyDBConnectivity() throws AdminException;
    public abstract boolean isHaEnabled();
    
    /**
     * The flag chooses whether loopback addresses are included in the returned list.
     */
    public List<String> getLocalIPs(boolean loopbackIncluded) throws SocketException;
    public String showLocalLicenses() throws RemoteException, LicenseException;
    public String showPeerLicenses() throws RemoteException, LicenseException, AdminException;
    /**
     * The return type is nested in Admin, so this interface depends on that class.
     */
    public Admin.LicenseStatus getLocalServerLicenseStatus() throws RemoteException, LicenseException;
    public Admin.LicenseStatus getPeerServerLicenseStatus() throws RemoteException, LicenseException;

}
