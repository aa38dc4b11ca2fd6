/*
 * Reports on and controls a two-node high-availability cluster, both from the command line and
 * through the nested snapshot classes. main reads options left to right and hands each one to a
 * static helper that returns text: the cluster report, entries from the "cluster" circular buffer,
 * the HA manageable objects, or the result of a switchover. The inner Cluster class wraps the
 * ClusterNode singleton and builds fresh Node, HeartbeatInterface, Resource and Attribute
 * snapshots on every call; their toString methods together produce the report. A Cluster exists
 * only when the local node is clustered, so getCluster returns null otherwise and the helpers that
 * need one report that the host is not part of a cluster.
 */
package com.cisco.nm.dcm.cs.platform.ha.cluster;

import com.cisco.nm.dcm.cs.platform.ha.manager.HaAdministrativeState;
import com.cisco.nm.dcm.cs.platform.ha.manager.HaManager;
import com.cisco.nm.dcm.cs.platform.ha.manager.HaManagerFactory;
import com.cisco.nm.dcm.cs.platform.ha.manager.HaRole;
import com.cisco.nm.dcm.cs.platform.util.buffer.CircularBuffer;
import com.cisco.nm.dcm.cs.platform.util.buffer.CircularBufferManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.TimeZone;
import java.util.Vector;

/**
 * Holds no state of its own; the nested classes are non-static, so every snapshot belongs to a
 * ClusterAdmin instance, which also supplies formatDate for their timestamps.
 */
public class ClusterAdmin {

    /**
     * Verson.
     */
    public static final String _id =
        "$Header$";

    public ClusterAdmin() {
    }

    /**
     * Returns null instead of throwing when the host is not clustered, because the Cluster
     * constructor signals that case with IllegalStateException.
     */
    public Cluster getCluster() {
        Cluster cluster = null;
        try {
            // Cluster's field initializer fetches the ClusterNode singleton before the constructor
            // body checks whether it exists and is clustered.
            cluster = new Cluster();
        } catch (IllegalStateException e) {
        }
 
        return cluster;
    }

    /**
     * Lists the short options that main recognises; only -d takes an optional numeric argument.
     */
    public static String getUsage() {
        StringBuffer s = new StringBuffer();

        s.append("usage: ClusterAdmin [-c] [-d [n]] [-m] [-s] [-h]\n\n");
        s.append("options:\r\n");
        s.append("  -c     Display cluster configuration and status\n");
        s.append("  -d [n] Dump last n cluster circular buffer entries (default all)\n");
        s.append("  -m     Display the state of HaManageable objects\n");
        s.append("  -s     Trigger a switchover\n");
        s.append("  -h     Display help\n");

        return s.toString();
    }

    /**
     * Options run in the order given, and their outputs are printed one after another, so "-c -m"
     * prints the cluster report first and then the manageables.
     */
    public static void main(String[] args) {
        if (args.length == 0) {
            System.out.println(getUsage());
            return;
        }

        for (int i = 0; i < args.length; i++) {
            String arg = args[i];

            // A bare word is only valid directly after -d, which consumes it; anywhere else it
            // ends processing with the usage text.
            if (!arg.startsWith("-")) {
                System.err.println("Error: unexpected argument - " + arg);
                System.out.println(getUsage());
                return;
            }

            if (arg.equals("-c")) {
                System.out.println(dumpClusterState());
            } else if (arg.equals("-d")) {
                int num = 0;

                // The next argument counts as a -d count only if one exists and does not start
                // with "-": "-d 20 -c" dumps 20 entries, while "-d -c" keeps num at 0 and dumps
                // the whole buffer.
                if ((i != (args.length - 1)) && !args[i + 1].startsWith("-")) {
                    // Pre-increments i so the loop skips the consumed count; a count that is not a
                    // number throws NumberFormatException out of main.
                    num = Integer.valueOf(args[++i]).intValue();
                }

                System.out.println(dumpClusterBuffer(num));
            } else if (arg.equals("-m")) {
                System.out.println(dumpHaManageables());
            } else if (arg.equals("-s")) {
                System.out.println(switchover());
            } else if (arg.equals("-h")) {
                // Help and unrecognized options both return, so any options after them are
                // ignored.
                System.out.println(getUsage());
                return;
            } else {
                System.out.println("Unrecognized parameter. Use -h for help.");
                System.out.println(getUsage());
                return;
            }
        }
    }

    /**
     * Each getter reads live values from the ClusterNode, so two calls can return different
     * snapshots.
     */
    public class Cluster {

        public int getHeartbeatInterval() {
            return node.getHeartbeatInterval();
        }

        public int getHeartbeatTimeout() {
            return node.getHeartbeatTimeout();
        }

        /**
         * Checks the local role first and then the peer's; returns null when neither side is
         * ACTIVE, for example while both are still unassigned.
         */
        public String getActiveHostName() {
            String hostname = null;

            if (node.getRole() == HaRole.ACTIVE) {
                hostname = node.getHostName();
            } else {
                com.cisco.nm.dcm.cs.platform.ha.cluster.ClusterPeer peer =
                    node.getPeerNode();

                if (peer.getRole() == HaRole.ACTIVE) {
                    hostname = peer.getHostName();
                }
            }

            return hostname;
        }

        /**
         * The standby is taken to be whichever node is not active: the peer when the local node is
         * ACTIVE, the local node when the peer is ACTIVE, and null otherwise.
         */
        public String getStandbyHostName() {
            String hostname = null;

            com.cisco.nm.dcm.cs.platform.ha.cluster.ClusterPeer peer =
                node.getPeerNode();

            if (node.getRole() == HaRole.ACTIVE) {
                hostname = peer.getHostName();
            } else if (peer.getRole() == HaRole.ACTIVE) {
                hostname = node.getHostName();
            }

            return hostname;
        }

        /**
         * Works on the role strings from getNodes, so it matches against "active" instead of
         * HaRole, and returns null when no node is active.
         */
        public String getStandbyState() {
            String state = null;

            Node[] nodes = getNodes();

            for (int i = 0; i < nodes.length; i++) {
                if (nodes[i].getRole().equals("active")) {
                    // With exactly two nodes, (i + 1) % 2 selects the other one: i = 0 gives 1 and
                    // i = 1 gives 0.
                    state = nodes[(i + 1) % 2].getState();
                    break;
                }
            }

            return state;
        }

        /**
         * Index 0 is always the local node and index 1 the peer; each node's heartbeat IP array
         * needs at least two entries.
         */
        public Node[] getNodes() {
            Node[] nodes = new Node[2];

            String[] heartbeatIps = node.getHeartbeatIps();
            HeartbeatInterface[] heartbeatIfs = new HeartbeatInterface[2];

            ClusterHeartbeat heartbeat = node.getHeartbeat();
            int port = Configuration.getClusterHeartbeatPort();
            // Only the local node can observe heartbeat reception, so its two interfaces get real
            // up/down states and last-received times, queried per port.
            String state =
                heartbeat.isHeartbeatUp(port) ? HeartbeatInterface.STATE_UP :
                HeartbeatInterface.STATE_DOWN;
            heartbeatIfs[0] = new HeartbeatInterface(heartbeatIps[0], port,
                                                     state,
                                                     heartbeat.getLastHeartbeatTime(port));

            port = Configuration.getStandbyHeartbeatPort();
            state =
                heartbeat.isHeartbeatUp(port) ? HeartbeatInterface.STATE_UP :
                HeartbeatInterface.STATE_DOWN;
            heartbeatIfs[1] = new HeartbeatInterface(heartbeatIps[1], port,
                                                     state,
                                                     heartbeat.getLastHeartbeatTime(port));

            // The local node is passed as reachable (true), so its state string is never
            // "unreachable".
            nodes[0] = new Node(node.getHostName(), node.getControlIp(),
                                heartbeatIfs, node.getRole(),
                                node.getAdministrativeState(), true,
                                node.isReady());

            com.cisco.nm.dcm.cs.platform.ha.cluster.ClusterPeer peer =
                node.getPeerNode();
            heartbeatIps = peer.getHeartbeatIps();
            heartbeatIfs = new HeartbeatInterface[2];
            // The peer's interfaces get state "unknown" and time -1; because
            // HeartbeatInterface.toString prints a time only when it is above zero, their
            // last-received lines stay blank.
            heartbeatIfs[0] =
                    new HeartbeatInterface(heartbeatIps[0],
                                           Configuration.getPeerClusterHeartbeatPort(),
                                           "unknown", -1);
            heartbeatIfs[1] =
                    new HeartbeatInterface(heartbeatIps[1],
                                           Configuration.getPeerStandbyHeartbeatPort(),
                                           "unknown", -1);

            nodes[1] = new Node(peer.getHostName(), peer.getControlIp(),
                                heartbeatIfs, peer.getRole(),
                                peer.getAdministrativeState(),
                                peer.isAvailable(), peer.isReady());

            return nodes;
        }

        /**
         * Returns null rather than an empty array when no floating IP is configured; otherwise the
         * array holds just the floating-IP resource.
         */
        public Resource[] getResources() {
            Resource resource = getFloatingIpResource();
            if (resource == null) {
                return null;
            }

            Resource[] resources = new Resource[1];
            resources[0] = resource;

            return resources;
        }

        /**
         * Any IllegalStateException from the node propagates unchanged to the caller.
         */
        public void switchover() throws IllegalStateException {
            node.switchover();
        }

        /**
         * Intervals are printed in milliseconds, then every node, then any resources.
         */
        public String toString() {
            StringBuffer s = new StringBuffer();
            s.append("heartbeat-interval: ");
            s.append(getHeartbeatInterval());
            s.append(" msec\n");
            s.append("heartbeat-timeout: ");
            s.append(getHeartbeatTimeout());
            s.append(" msec\n");

            Node[] nodes = getNodes();
            for (int i = 0; i < nodes.length; i++) {
                s.append(nodes[i].toString());
            }

            Resource[] resources = getResources();
            if (resources != null) {
                for (int i = 0; i < resources.length; i++) {
                    s.append(resources[i].toString());
                }
            }

            return s.toString();
        }

        private ClusterNode node =
            com.cisco.nm.dcm.cs.platform.ha.cluster.ClusterNode.getInstance();

        /**
         * Throws when the singleton is missing or not clustered, which stops every getter from
         * using a null or unclustered node.
         */
        private Cluster() throws IllegalStateException {
            if ((node == null) || !node.isClustered()) {
                throw new IllegalStateException("no cluster configured");
            }
        }

        /**
         * Builds the floating-IP resource with the configured monitor interval, its monitored
         * state, and two attributes describing where the address can live.
         */
        private Resource getFloatingIpResource() {
            FloatingIp ip = node.getFloatingIp();
            if (ip == null) {
                return null;
            }

            FloatingIpMonitor monitor = node.getFloatingIpMonitor();

            String state = null;
            long timeLastMonitored = -1;

            // Without a monitor, state stays null and the time stays -1, so toString leaves both
            // the state and last-monitored lines empty.
            if (monitor != null) {
                // Monitor code 1 maps to "ok", 2 to "failed", and any other value to "unknown".
                switch (monitor.getState()) {
                case 1:
                    state = Resource.STATE_OK;
                    break;
                case 2:
                    state = Resource.STATE_FAILED;
                    break;
                default:
                    state = Resource.STATE_UNKNOWN;
                    break;
                }

                timeLastMonitored = monitor.getTimeLastMonitored();
            }

            Resource resource = new Resource(ip.getAddress(), "floating-ip",
                                             Configuration.getMonitorInterval(),
                                             state, timeLastMonitored);

            // Calls getNodes again and collects the first heartbeat address of each node in node
            // order (local, then peer) as the "interfaces" attribute.
            Node[] nodes = getNodes();
            Vector v = new Vector(nodes.length);
            for (int i = 0; i < nodes.length; i++) {
                HeartbeatInterface[] ips = nodes[i].getHeartbeatInterfaces();
                v.add(i, ips[0].getAddress());
            }

            resource.setAttribute("interfaces", v);

            // "interface" holds the interface IP only while the floating IP is added; otherwise it
            // is an empty string.
            resource.setAttribute("interface",
                                  ip.isAdded() ? ip.getInterfaceIp() : "");
            return resource;
        }
    }

    /**
     * Immutable snapshot that turns HaRole and administrative state into the display strings
     * defined below.
     */
    public class Node {

        public static final String HA_ROLE_UNASSIGNED = "unknown";
        public static final String HA_ROLE_ACTIVE = "active";
        public static final String HA_ROLE_STANDBY = "standby";
        public static final String HA_ROLE_NONE = "absent";

        public static final String HA_STATE_UNREACHABLE = "unreachable";
        public static final String HA_STATE_BOOTING = "booting";
        public static final String HA_STATE_OK = "healthy";
        public static final String HA_STATE_SHUTTING_DOWN = "shutting down";

        public String getHostName() {
            return hostName;
        }

        public String getControlAddress() {
            return controlIp;
        }

        public HeartbeatInterface[] getHeartbeatInterfaces() {
            return heartbeatInterfaces;
        }

        public String getRole() {
            return role;
        }

        public String getState() {
            return state;
        }

        public String toString() {
            StringBuffer s = new StringBuffer("\nnode: ");

            String name = getHostName();
            if (name != null) {
                s.append(name);
            }
            s.append("\n");

            s.append("  role: ");
            s.append(getRole());
            s.append("\n");

            s.append("  state: ");
            s.append(getState());
            s.append("\n");

            s.append("  control-interface: ");
            s.append(getControlAddress());
            s.append("\n");

            HeartbeatInterface[] interfaces = getHeartbeatInterfaces();
            for (int i = 0; i < interfaces.length; i++) {
                s.append(interfaces[i].toString());
            }

            return s.toString();
        }

        private String hostName;
        private String controlIp;
        private HeartbeatInterface[] heartbeatInterfaces;

        private String role;
        private String state;

        /**
         * Converts role and state once at construction; the raw enum values are not kept.
         */
        private Node(String hostName, String controlIp,
                     HeartbeatInterface[] heartbeatInterfaces, HaRole role,
                     HaAdministrativeState state, boolean reachable,
                     boolean ready) {
            this.hostName = hostName;
            this.controlIp = controlIp;
            this.heartbeatInterfaces = heartbeatInterfaces;
            this.role = getRoleString(role);
            this.state =
                    getStateString(reachable, role, state, ready);
        }

        /**
         * Roles other than UNASSIGNED, ACTIVE and STANDBY produce null, which toString prints as
         * "null".
         */
        private String getRoleString(HaRole role) {
            String s = null;
            switch (role) {
            case UNASSIGNED:
                s = HA_ROLE_UNASSIGNED;
                break;
            case ACTIVE:
                s = HA_ROLE_ACTIVE;
                break;
            case STANDBY:
                s = HA_ROLE_STANDBY;
                break;
            }

            return s;
        }

        /**
         * Reachability is checked first, so an unreachable peer shows "unreachable" whatever its
         * role, and a node that is not ready shows its administrative state. Example: reachable,
         * STANDBY, not ready and SHUTTING_DOWN gives "shutting down"; the same node when ready
         * gives "healthy".
         */
        private String getStateString(boolean reachable, HaRole role,
                                      HaAdministrativeState state,
                                      boolean ready) {
            if (!reachable) {
                return HA_STATE_UNREACHABLE;
            }

            String s = null;

            switch (role) {
            case UNASSIGNED:
                s = HA_STATE_BOOTING;
                break;
            case ACTIVE:
            case STANDBY:
                if (ready) {
                    s = HA_STATE_OK;
                } else {
                    // Administrative states not listed here leave s null.
                    switch (state) {
                    case LOCKED:
                    case UNLOCKED:
                        s = HA_STATE_BOOTING;
                        break;
                    case SHUTTING_DOWN:
                        s = HA_STATE_SHUTTING_DOWN;
                        break;
                    }
                }
                break;
            }

            return s;
        }
    }

    /**
     * Describes one heartbeat address and UDP port as the local node sees it.
     */
    public class HeartbeatInterface {
        public static final String STATE_UP = "receiving";
        public static final String STATE_DOWN = "not receiving";
        public static final String STATE_UNKNOWN = "unknown";

        public String getAddress() {
            return ip;
        }

        public int getPort() {
            return port;
        }

        public String getState() {
            return state;
        }

        public long getTimeLastReceived() {
            return timeLastReceived;
        }

        public String toString() {
            StringBuffer s = new StringBuffer("  heartbeat-interface: ");

            s.append(getAddress());
            s.append("\n");

            s.append("    udp-port: ");
            s.append(getPort());
            s.append("\n");

            s.append("    state: ");
            if (state != null) {
                s.append(getState());
            }
            s.append("\n");

            s.append("    last-received: ");
            // Only positive timestamps are formatted, so -1 marks a time that is not known.
            if (timeLastReceived > 0) {
                s.append(formatDate(timeLastReceived));
            }
            s.append("\n");

            return s.toString();
        }

        private final String ip;
        private final int port;
        private String state;
        private long timeLastReceived;

        private HeartbeatInterface(String ip, int port, String state,
                                   long timeLastReceived) {
            this.ip = ip;
            this.port = port;
            this.state = state;
            this.timeLastReceived = timeLastReceived;
        }
    }

    /**
     * A monitored cluster resource whose extra properties are stored as named attributes.
     */
    public class Resource {
        public static final String STATE_OK = "ok";
        public static final String STATE_FAILED = "failed";
        public static final String STATE_UNKNOWN = "unknown";

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public long getMonitorInterval() {
            return monitorInterval;
        }

        public String getState() {
            return state;
        }

        public long getTimeLastMonitored() {
            return timeLastMonitored;
        }

        /**
         * Order follows the Hashtable's key enumeration, which is unspecified and may differ from
         * the order the attributes were set.
         */
        public Attribute[] getAttributes() {
            Attribute[] attrs = new Attribute[attributes.size()];

            int i = 0;

            Enumeration e = attributes.keys();
            while (e.hasMoreElements()) {
                String key = (String) e.nextElement();
                attrs[i++] = new Attribute(key, attributes.get(key));
            }

            return attrs;
        }

        public String toString() {
            StringBuffer s = new StringBuffer("\nresource: ");

            s.append(getName());
            s.append(" (type ");
            s.append(getType());
            s.append(")\n");

            s.append("  monitor-interval: ");
            s.append(getMonitorInterval());
            s.append(" msec\n");

            // Dump all the attributes
            Enumeration e = attributes.keys();
            // Each value is printed with its own toString, so the "interfaces" Vector appears as a
            // bracketed list of addresses.
            while (e.hasMoreElements()) {
                String key = (String) e.nextElement();
                s.append("  ");
                s.append(key);
                s.append(": ");
                s.append(attributes.get(key).toString());
                s.append("\n");
            }

            s.append("  state: ");
            if (state != null) {
                s.append(state);
            }
            s.append("\n");

            s.append("  last-monitored: ");
            // As with heartbeats, a time of -1 leaves the value blank.
            if (timeLastMonitored > 0) {
                s.append(formatDate(timeLastMonitored));
            }

            return s.toString();
        }

        private final String name;
        private final String type;
        private long monitorInterval;
        private Hashtable attributes;

        private String state;
        private long timeLastMonitored;

        /**
         * Starts with an empty attribute table; attributes are added afterwards through
         * setAttribute.
         */
        private Resource(String name, String type, long monitorInterval,
                         String state, long timeLastMonitored) {
            this.name = name;
            this.type = type;
            this.monitorInterval = monitorInterval;
            this.state = state;
            this.timeLastMonitored = timeLastMonitored;
            attributes = new Hashtable();
        }

        private void setAttribute(String name, Object value) {
            attributes.put(name, value);
        }
    }

    /**
     * Name and value pair copied out of a Resource's attribute table by getAttributes.
     */
    public class Attribute {
        public String getName() {
            return name;
        }

        public Object getValue() {
            return value;
        }

        private final String name;
        private Object value;

        private Attribute(String name, Object value) {
            this.name = name;
            this.value = value;
        }
    }

    /**
     * Formats epoch milliseconds as date, time with milliseconds, and zone in the JVM's default
     * time zone; a new formatter on every call means no SimpleDateFormat instance is shared
     * between threads.
     */
    private String formatDate(long time) {
        TimeZone timezone = TimeZone.getDefault();
        SimpleDateFormat formatter =
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS z");
        formatter.setTimeZone(timezone);
        return formatter.format(new Date(time));
    }

    /**
     * Builds a throwaway ClusterAdmin because Cluster is an inner class and needs an enclosing
     * instance.
     */
    private static String dumpClusterState() {
        ClusterAdmin admin = new ClusterAdmin();
        ClusterAdmin.Cluster cluster = admin.getCluster();
        if (cluster == null) {
            return "Host is not part of a cluster";
        }

        return cluster.toString();
    }

    /**
     * num is a number of entries; zero or a negative value means the whole buffer.
     */
    private static String dumpClusterBuffer(int num) {
        CircularBufferManager mgr = CircularBufferManager.getCircularBufferManager();
        if (mgr == null) {
            return "getCircularBufferManager() returned null";
        }

        CircularBuffer buffer = mgr.getCircularBuffer("cluster");
        if (buffer == null) {
            return "No cluster circular buffer";
        }

        if (num > 0) {
            return buffer.toString(num);
        }

        // Passing the buffer size as the count asks for every entry.
        return buffer.toString(buffer.getSize());
    }

    private static String dumpHaManageables() {
        HaManager manager = HaManagerFactory.getManager();
        if (manager == null) {
            return "No HaManager registered";
        }

        // Requires the registered manager to be an HaManagerImpl; any other implementation throws
        // ClassCastException here.
        return ((HaManagerImpl) manager).getHaManageables();
    }

    /**
     * Turns the result into a message, so a refused switchover returns the exception text,
     * including its class name, instead of throwing.
     */
    private static String switchover() {
        ClusterAdmin admin = new ClusterAdmin();
        ClusterAdmin.Cluster cluster = admin.getCluster();
        if (cluster == null) {
            return "Host is not part of a cluster";
        }

        try {
            cluster.switchover();
            return "Switchover completed";
        } catch (IllegalStateException e) {
            return e.toString();
        }
    }
}
