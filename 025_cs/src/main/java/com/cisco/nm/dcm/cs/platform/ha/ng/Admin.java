package com.cisco.nm.dcm.cs.platform.ha.ng;

import com.cisco.nm.dcm.cs.platform.ha.cluster.Configuration;
import com.cisco.nm.dcm.cs.platform.ha.manager.HaManager;
import com.cisco.nm.dcm.cs.platform.ha.manager.HaManagerFactory;
import com.cisco.nm.dcm.cs.platform.license.License;
import com.cisco.nm.dcm.cs.platform.license.LicenseException;
import com.cisco.nm.dcm.cs.platform.license.LicenseManager;
import com.cisco.nm.dcm.cs.platform.license.LicenseService;
import com.cisco.nm.dcm.cs.platform.util.PropertyManager;

import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Administration of the two-server HA pair, registered as the MBean com.cisco:type=HA_Admin.
 * The pair is configured by the inkra.cluster.* settings (see ha.cluster.Configuration); node 1
 * is the server with the lower cluster address. The database of each server replicates the
 * other's (MySQL replication); the local database is reached with the settings of
 * hibernate.properties.
 */
public class Admin implements AdminMBean {

    /** What the licences installed on a server allow. */
    public enum LicenseStatus { VALID, DEMO, INVALID, UNKNOWN }

    private static Admin instance;

    public static synchronized Admin getInstance() {
        if (instance == null)
            instance = new Admin();
        return instance;
    }

    public boolean isHaEnabled() {
        return Configuration.isClusterEnabled();
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    private String localIp() {
        try {
            return orEmpty(Configuration.getClusterIp());
        } catch (Exception ex) {
            return "";
        }
    }

    private String peerIp() {
        try {
            return orEmpty(Configuration.getPeerClusterIp());
        } catch (Exception ex) {
            return "";
        }
    }

    private String localHb() {
        try {
            return orEmpty(Configuration.getStandbyIp());
        } catch (Exception ex) {
            return "";
        }
    }

    private String peerHb() {
        try {
            return orEmpty(Configuration.getPeerStandbyIp());
        } catch (Exception ex) {
            return "";
        }
    }

    /** 1 when this server is node 1 (the lower cluster address, or no HA), else 2. */
    public int getID() {
        if (!isHaEnabled() || peerIp().length() == 0)
            return 1;
        return compareAddresses(localIp(), peerIp()) <= 0 ? 1 : 2;
    }

    private static int compareAddresses(String a, String b) {
        try {
            byte[] x = InetAddress.getByName(a).getAddress();
            byte[] y = InetAddress.getByName(b).getAddress();
            if (x.length != y.length)
                return x.length - y.length;
            for (int i = 0; i < x.length; i++)
                if (x[i] != y[i])
                    return (x[i] & 0xff) - (y[i] & 0xff);
            return 0;
        } catch (IOException ex) {
            return a.compareTo(b);
        }
    }

    private boolean local(int node) {
        return getID() == node;
    }

    public String getUName1() {
        return local(1) ? orEmpty(Configuration.getHostName()) : orEmpty(Configuration.getPeerHostName());
    }

    public String getIP1() {
        return local(1) ? localIp() : peerIp();
    }

    public String getIPHB1() {
        return local(1) ? localHb() : peerHb();
    }

    public String getUName2() {
        return local(2) ? orEmpty(Configuration.getHostName()) : orEmpty(Configuration.getPeerHostName());
    }

    public String getIP2() {
        return local(2) ? localIp() : peerIp();
    }

    public String getIPHB2() {
        return local(2) ? localHb() : peerHb();
    }

    public String getVIP() {
        try {
            return orEmpty(Configuration.getFloatingIp());
        } catch (Exception ex) {
            return "";
        }
    }

    private static HaManager manager() {
        return HaManagerFactory.getManager();
    }

    /** True when this server is the active one of the pair (or the only one). */
    private boolean isLocalActive() {
        HaManager m = manager();
        return !isHaEnabled() || m == null || m.isActive();
    }

    public String showStatus() throws IOException, InterruptedException {
        HaManager m = manager();
        StringBuffer s = new StringBuffer();
        s.append("HA: ").append(isHaEnabled() ? "enabled" : "disabled").append('\n');
        s.append("Node: ").append(getID()).append(' ').append(orEmpty(Configuration.getHostName()))
            .append(' ').append(localIp()).append('\n');
        if (m != null) {
            s.append("Role: ").append(m.isActive() ? "active" : m.isStandby() ? "standby" : "none").append('\n');
            s.append("Healthy: ").append(m.isHealthy()).append(", synced: ").append(m.isSynced()).append('\n');
        }
        return s.toString();
    }

    public String showPeerStatus() throws IOException, InterruptedException {
        if (!isHaEnabled())
            return "HA is not enabled\n";
        String ip = peerIp();
        boolean reachable = ip.length() > 0 && InetAddress.getByName(ip).isReachable(2000);
        return "Peer: " + orEmpty(Configuration.getPeerHostName()) + " " + ip
            + (reachable ? " reachable" : " not reachable") + '\n';
    }

    public LinkedHashMap<String, String> showCluster() {
        LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
        boolean localActive = isLocalActive();
        String localName = orEmpty(Configuration.getHostName());
        String peerName = orEmpty(Configuration.getPeerHostName());
        map.put("vip", getVIP());
        map.put("active-name", localActive ? localName : peerName);
        map.put("active-ip", localActive ? localIp() : peerIp());
        map.put("active-ip-hb", localActive ? localHb() : peerHb());
        map.put("standby-name", localActive ? peerName : localName);
        map.put("standby-ip", localActive ? peerIp() : localIp());
        map.put("standby-ip-hb", localActive ? peerHb() : localHb());
        map.put("active-license-status", licenseStatusOf(localActive, true).toString());
        map.put("standby-license-status", licenseStatusOf(localActive, false).toString());
        return map;
    }

    private LicenseStatus licenseStatusOf(boolean localActive, boolean active) {
        try {
            return localActive == active ? getLocalServerLicenseStatus() : getPeerServerLicenseStatus();
        } catch (Exception ex) {
            return LicenseStatus.UNKNOWN;
        }
    }

    public String showClusterStatus() throws InterruptedException {
        StringBuffer s = new StringBuffer();
        for (java.util.Map.Entry<String, String> e : showCluster().entrySet())
            s.append(e.getKey()).append(": ").append(e.getValue()).append('\n');
        return s.toString();
    }

    // ===== database replication

    private static Connection connectDB() throws SQLException {
        PropertyManager pm = PropertyManager.create();
        try {
            pm.loadProperties("hibernate.properties");
        } catch (IOException ex) {
            throw new SQLException("cannot read hibernate.properties: " + ex.getMessage());
        }
        return DriverManager.getConnection(pm.getProperty("hibernate.connection.url"),
            pm.getProperty("hibernate.connection.username"), pm.getProperty("hibernate.connection.password"));
    }

    private static void execute(String sql) throws SQLException {
        Connection conn = connectDB();
        try {
            Statement st = conn.createStatement();
            st.execute(sql);
            st.close();
        } finally {
            conn.close();
        }
    }

    public void stopDBSlaves() throws SQLException, ClassNotFoundException {
        execute("STOP SLAVE");
    }

    public void startDBSlaves() throws ClassNotFoundException, SQLException {
        execute("START SLAVE");
    }

    /** The replication threads of the local database: "running", or what is wrong. */
    public String getReplicationStatus() throws AdminException {
        try {
            Connection conn = connectDB();
            try {
                Statement st = conn.createStatement();
                ResultSet rs = st.executeQuery("SHOW SLAVE STATUS");
                if (!rs.next())
                    return "not replicating";
                String io = rs.getString("Slave_IO_Running");
                String sql = rs.getString("Slave_SQL_Running");
                String error = rs.getString("Last_Error");
                if ("Yes".equals(io) && "Yes".equals(sql))
                    return "running";
                return "stopped (io=" + io + ", sql=" + sql
                    + (error == null || error.length() == 0 ? "" : ", error=" + error) + ")";
            } finally {
                conn.close();
            }
        } catch (SQLException ex) {
            throw new AdminException("Cannot read the replication status: " + ex.getMessage(), ex);
        }
    }

    public String showReplicationStatus() throws AdminException {
        return "Replication: " + getReplicationStatus() + '\n';
    }

    /** Restarts the replication of the local database from the peer's. */
    public void syncDB() throws AdminException {
        if (!isHaEnabled())
            throw new AdminException("HA is not enabled");
        try {
            stopDBSlaves();
            startDBSlaves();
        } catch (Exception ex) {
            throw new AdminException("Cannot synchronize the databases: " + ex.getMessage(), ex);
        }
    }

    public void verifyDBConnectivity() throws AdminException {
        try {
            connectDB().close();
        } catch (SQLException ex) {
            throw new AdminException("Cannot connect to the database: " + ex.getMessage(), ex);
        }
    }

    public String showDBConnectivity() throws AdminException {
        verifyDBConnectivity();
        return "Database connectivity: ok\n";
    }

    public void failOver() throws AdminException {
        HaManager m = manager();
        if (!isHaEnabled() || m == null)
            throw new AdminException("HA is not enabled");
        try {
            m.switchOver();
        } catch (IllegalStateException ex) {
            throw new AdminException("Cannot fail over: " + ex.getMessage(), ex);
        }
    }

    // ===== addresses

    public List<String> getLocalIPs(boolean loopbackIncluded) throws SocketException {
        List<String> ips = new ArrayList<String>();
        for (Enumeration<NetworkInterface> e = NetworkInterface.getNetworkInterfaces(); e.hasMoreElements();) {
            for (InetAddress a : Collections.list(e.nextElement().getInetAddresses())) {
                if (a.isLoopbackAddress() && !loopbackIncluded)
                    continue;
                if (a.getAddress().length == 4)
                    ips.add(a.getHostAddress());
            }
        }
        return ips;
    }

    /** The IPv4 addresses of this host, loopback left out. */
    public static List<String> getLocalIPAddress() throws SocketException {
        return getInstance().getLocalIPs(false);
    }

    // ===== licences

    private static String describe(List<License> licenses) {
        StringBuffer s = new StringBuffer();
        for (License l : licenses)
            s.append(l).append('\n');
        return s.length() == 0 ? "No licenses installed\n" : s.toString();
    }

    private static LicenseStatus statusOf(List<License> licenses) {
        if (licenses == null || licenses.isEmpty())
            return LicenseStatus.INVALID;
        for (License l : licenses)
            if (l.getError() == null && !l.getLicensedFeatures().isEmpty())
                return LicenseStatus.VALID;
        return LicenseStatus.INVALID;
    }

    private LicenseService peerLicenseService() throws RemoteException, AdminException {
        if (!isHaEnabled() || peerIp().length() == 0)
            throw new AdminException("HA is not enabled");
        try {
            return (LicenseService) LocateRegistry.getRegistry(peerIp(), LicenseManager.getInstance().getSystemDefinedPort())
                .lookup(LicenseService.LICENSE_SERVICE_NAME);
        } catch (NotBoundException ex) {
            throw new AdminException("The peer runs no license service", ex);
        }
    }

    public String showLocalLicenses() throws RemoteException, LicenseException {
        return describe(LicenseManager.getInstance().getLicenses());
    }

    public String showPeerLicenses() throws RemoteException, LicenseException, AdminException {
        return describe(peerLicenseService().getLicenses());
    }

    public LicenseStatus getLocalServerLicenseStatus() throws RemoteException, LicenseException {
        return statusOf(LicenseManager.getInstance().getLicenses());
    }

    public LicenseStatus getPeerServerLicenseStatus() throws RemoteException, LicenseException {
        try {
            return statusOf(peerLicenseService().getLicenses());
        } catch (AdminException ex) {
            return LicenseStatus.UNKNOWN;
        }
    }
}
