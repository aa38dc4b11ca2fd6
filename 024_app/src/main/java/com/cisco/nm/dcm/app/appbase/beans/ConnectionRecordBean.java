/*
 * Models one connection record as a ManagedObjectBean of type CONNECTIONRECORD_OBJECT. A record
 * holds source and destination address/port pairs, interfaces, protocol, state, NAT-translated
 * pairs, per-direction packet, byte and rate counters and a vlan. The nested Tuple packs a dotted
 * IPv4 address into an int and orders tuples by unsigned address, then port. Field ids 10 to 23
 * map to these values in getFieldValue, getFieldDisplayable and compareTo; any other id, including
 * 2 and 5, goes to the superclass, and a negative id selects the same field in reverse order.
 * defineQuery turns list overrides for that id range into a filter map, and clear resets every
 * field to an unset marker.
 */
package com.cisco.nm.dcm.app.appbase.beans;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public class ConnectionRecordBean extends ManagedObjectBean {
    private static final long serialVersionUID = 3690473623676729398L;

    /* Class definitions */
    public static final class Tuple implements Comparable {
        /**
         * Text form of the address, as given to the string constructor or rebuilt by getIp; the
         * default constructor leaves it null.
         */
        private String ipStr;

        private int ip;

        /**
         * -1 means no port.
         */
        private int port;

        public Tuple() {
            // Address 0 with port -1 is exactly the state isEmpty tests for, and EMPTY_TUPLE is
            // built this way.
            ip = 0;
            port = -1;
        }

        public Tuple(String str) {
            int pos = str.indexOf(":");
            this.ipStr = ((pos < 0) ? str : str.substring(0, pos));
            this.ip = ipToInt(this.ipStr);
            this.port = ((pos < 0) ? -1 : LoginSessionBean.parseInt(str.substring(pos + 1), -1));
        }

        public Tuple(int ip, int port) {
            this.ip = ip;
            this.port = port;
            // The text form is rebuilt from the packed value so formatArgs has an address to
            // print.
            this.ipStr = getIp();
        }

        public String getIp() {
            String retval = ((ip >> 24) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 8) & 0xFF) + "."
                    + ((ip) & 0xFF);
            return retval;
        }

        public int getPort() {
            return port;
        }

        public String getDisplayable() {
            String retval = getIp();
            // The test is port > 0, so both -1 and 0 leave the port off the text.
            if (port > 0) {
                retval += ":" + this.port;
            }

            return retval;
        }

        // this method must exist to implement Comparable
        public int compareTo(Object o) {
            int retval = 0;
            // Any non-Tuple argument compares as equal.
            if (o instanceof Tuple) {
                Tuple t = (Tuple) o;
                // Addresses are compared as unsigned 32-bit values, so high first octets sort last.
                long a = ip & 0xFFFFFFFFL;
                long b = t.ip & 0xFFFFFFFFL;
                retval = (a < b) ? -1 : ((a > b) ? 1 : 0);
                if (retval == 0) {
                    // With equal addresses the port difference decides, so a tuple with no port
                    // (-1) sorts before one with a real port.
                    retval = port - t.port;
                }
            }

            return retval;
        }

        public boolean isEmpty() {
            return ((ip == 0) && (port == -1));
        }

        public String toString() {
            return getDisplayable();
        }

        public String formatArgs(String ipkey, String portkey) {
            StringBuffer retval = new StringBuffer();
            if (ipStr != null && ipStr.length() > 0) {
                retval.append(ipkey).append(" ").append(this.ipStr);
            }
            if (port > 0) {
                if (retval.length() > 0) {
                    retval.append(" ");
                }
                retval.append(portkey).append(" ").append(this.port);
            }

            if (retval.length() > 0) {
                // The leading space is added only when something was written, so callers can
                // append the result directly after other text.
                retval.insert(0, " ");
            }

            return retval.toString();
        }

        /**
         * The string must contain at least one token, otherwise nextToken throws; missing octets
         * count as 0 and unreadable ones fall back to 0, so "10.1" packs to 0x0A010000.
         */
        public static int ipToInt(String ip) {
            long retval = 0;

            StringTokenizer st = new StringTokenizer(ip, ".");
            int v = LoginSessionBean.parseInt(st.nextToken(), 0);
            retval += (v << 24);
            v = st.hasMoreTokens() ? LoginSessionBean.parseInt(st.nextToken(), 0) : 0;
            retval += (v << 16);
            v = st.hasMoreTokens() ? LoginSessionBean.parseInt(st.nextToken(), 0) : 0;
            retval += (v << 8);
            v = st.hasMoreTokens() ? LoginSessionBean.parseInt(st.nextToken(), 0) : 0;
            retval += v;

            return (int) retval;
        }
    }

    /* Constants */
    public static final Tuple EMPTY_TUPLE = new Tuple();

    // possible values of operationalStatus
    public static final int SETUP_STATE = 0;

    public static final int ESTABLISH_STATE = 1;

    public static final int TEARDOWN_STATE = 2;

    public static final int DENIED_STATE = 3;

    public static final int INVALID_STATE = 4;

    /**
     * Number of state codes, covering values 0 to 4.
     */
    public static final int NUM_STATES = 5;

    // possible values of protocol
    public static final int TCP_PROTOCOL = 0;

    public static final int UDP_PROTOCOL = 1;

    public static final int ICMP_PROTOCOL = 2;

    public static final int IP_PROTOCOL = 3;

    public static final int VRRP_PROTOCOL = 4;

    public static final int IGMP_PROTOCOL = 5;

    /**
     * Number of protocol codes, covering values 0 to 5.
     */
    public static final int NUM_PROTOCOLS = 6;

    /**
     * Field ids 10 to 23 belong to this class; defineQuery loops from SOURCE_FIELD to VLAN_FIELD,
     * so any new field must stay inside that range to be filterable.
     */
    public static final int SOURCE_FIELD = 10;

    public static final int DEST_FIELD = 11;

    public static final int SOURCEIFC_FIELD = 12;

    public static final int DESTIFC_FIELD = 13;

    public static final int PROTOCOL_FIELD = 14;

    public static final int NATSOURCE_FIELD = 15;

    public static final int NATDEST_FIELD = 16;

    public static final int SOURCEPACKETS_FIELD = 17;

    public static final int SOURCEBYTES_FIELD = 18;

    public static final int SOURCERATE_FIELD = 19;

    public static final int DESTPACKETS_FIELD = 20;

    public static final int DESTBYTES_FIELD = 21;

    public static final int DESTRATE_FIELD = 22;

    public static final int VLAN_FIELD = 23;

    private Tuple source;

    private Tuple destination;

    private String sourceInterface;

    private String destinationInterface;

    private int protocol;

    /**
     * The translated pair; getNatSource reports it as empty when it matches the untranslated
     * source.
     */
    private Tuple natSource;

    private Tuple natDestination;

    /**
     * Counters and rates hold -1 after clear, marking them as not set.
     */
    private long sourcePackets;

    private long sourceBytes;

    private long sourceRate;

    private long destinationPackets;

    private long destinationBytes;

    private long destinationRate;

    private String vlan;

    public ConnectionRecordBean(String id, String name, int sourceIP, int destinationIP, int sourcePort,
            int destinationPort, String sourceInterface, String destinationInterface, int protocol, int state,
            int natSourceIP, int natSourcePort, int natDestinationIP, int natDestinationPort, long sourcePackets,
            long sourceBytes, long sourceRate, long destinationPackets, long destinationBytes, long destinationRate,
            String vlan) {
        // This constructor does not call clear, unlike the other two, so fieldPrefix is not set to
        // "cr_list" here.
        super(CONNECTIONRECORD_OBJECT);

        this.id = id;
        this.name = name;
        this.source = new Tuple(sourceIP, sourcePort);
        this.destination = new Tuple(destinationIP, destinationPort);
        this.sourceInterface = sourceInterface;
        this.destinationInterface = destinationInterface;
        this.protocol = protocol;
        this.state = state;
        // The NAT pairs are stored even when they equal the originals; the getters hide them in
        // that case.
        this.natSource = new Tuple(natSourceIP, natSourcePort);
        this.natDestination = new Tuple(natDestinationIP, natDestinationPort);
        this.sourcePackets = sourcePackets;
        this.sourceBytes = sourceBytes;
        this.sourceRate = sourceRate;
        this.destinationPackets = destinationPackets;
        this.destinationBytes = destinationBytes;
        this.destinationRate = destinationRate;
        this.vlan = vlan;
    }

    public ConnectionRecordBean(String id, String name) {
        super(CONNECTIONRECORD_OBJECT);
        // clear runs first, so its reset cannot undo the id and name assigned after it.
        clear();
        this.id = id;
        this.name = name;
    }

    public ConnectionRecordBean() {
        super(CONNECTIONRECORD_OBJECT);
        clear();
    }

    public Tuple getSource() {
        return source;
    }

    public Tuple getDestination() {
        return destination;
    }

    public String getSourceInterface() {
        return sourceInterface;
    }

    public String getDestinationInterface() {
        return destinationInterface;
    }

    public int getProtocol() {
        return protocol;
    }

    public String getProtocolDisplayable() {
        return getEnumLabel("cr.protocol", getProtocol());
    }

    /**
     * This is the same key prefix as the "cr.status.namelist" enum that defineQuery uses for field
     * 5.
     */
    public String getStateKey() {
        return "cr.status";
    }

    public Tuple getNatSource() {
        Tuple retval = this.source.compareTo(this.natSource) == 0 ? EMPTY_TUPLE : this.natSource;
        return retval;
    }

    public Tuple getNatDestination() {
        Tuple retval = this.destination.compareTo(this.natDestination) == 0 ? EMPTY_TUPLE : this.natDestination;
        return retval;
    }

    public long getSourcePackets() {
        return sourcePackets;
    }

    public String getSourcePacketsDisplayable() {
        return String.valueOf(getSourcePackets());
    }

    public long getSourceBytes() {
        return sourceBytes;
    }

    public String getSourceBytesDisplayable() {
        return String.valueOf(getSourceBytes());
    }

    public long getSourceRate() {
        return sourceRate;
    }

    public String getSourceRateDisplayable() {
        return String.valueOf(getSourceRate());
    }

    public long getDestinationPackets() {
        return destinationPackets;
    }

    public String getDestinationPacketsDisplayable() {
        return String.valueOf(getDestinationPackets());
    }

    public long getDestinationBytes() {
        return destinationBytes;
    }

    public String getDestinationBytesDisplayable() {
        return String.valueOf(getDestinationBytes());
    }

    public long getDestinationRate() {
        return destinationRate;
    }

    public String getDestinationRateDisplayable() {
        return String.valueOf(getDestinationRate());
    }

    public String getVlan() {
        return vlan;
    }

    // *************************************************************************
    // =========================== Managed Overrides ===============================
    // *************************************************************************

    public int[] getAvailableFields() {
        // 2 is the id field, 5 the state field
        return new int[] { 2, SOURCEIFC_FIELD, DESTIFC_FIELD, PROTOCOL_FIELD,
                SOURCE_FIELD, NATSOURCE_FIELD,
                SOURCEBYTES_FIELD, SOURCERATE_FIELD, DEST_FIELD, NATDEST_FIELD,
                DESTBYTES_FIELD, DESTRATE_FIELD, 5, VLAN_FIELD };
    }

    public Object getFieldValue(int field) {
        Object retval;

        // Taking the absolute value lets a negated (descending) id select the same value as its
        // positive form.
        switch (Math.abs(field)) {
        // source and destination
        case SOURCE_FIELD:
            retval = getSource();
            break;

        case DEST_FIELD:
            retval = getDestination();
            break;

        // source interface
        case SOURCEIFC_FIELD:
            retval = getSourceInterface();
            break;

        // destination interface
        case DESTIFC_FIELD:
            retval = getDestinationInterface();
            break;

        // protocol
        case PROTOCOL_FIELD:
            // Values are boxed so compareTo can cast them to Comparable.
            retval = new Integer(getProtocol());
            break;

        // NAT source and destination
        case NATSOURCE_FIELD:
            retval = getNatSource();
            break;

        case NATDEST_FIELD:
            retval = getNatDestination();
            break;

        // packet and byte counts, and flow rates
        case SOURCEPACKETS_FIELD:
            retval = new Long(getSourcePackets());
            break;

        case SOURCEBYTES_FIELD:
            retval = new Long(getSourceBytes());
            break;

        case SOURCERATE_FIELD:
            retval = new Long(getSourceRate());
            break;

        case DESTPACKETS_FIELD:
            retval = new Long(getDestinationPackets());
            break;

        case DESTBYTES_FIELD:
            retval = new Long(getDestinationBytes());
            break;

        case DESTRATE_FIELD:
            retval = new Long(getDestinationRate());
            break;

        // vlan
        case VLAN_FIELD:
            retval = getVlan();
            break;

        default:
            // The superclass receives the id with its original sign.
            retval = super.getFieldValue(field);
            break;
        }

        return retval;
    }

    public String getFieldDisplayable(int field) {
        String retval;

        // Only the protocol and the counters get their own text here; tuples, interfaces and vlan
        // fall to the superclass.
        switch (Math.abs(field)) {
        // protocol
        case PROTOCOL_FIELD:
            retval = getProtocolDisplayable();
            break;

        // packet and byte counts, and flow rates
        case SOURCEPACKETS_FIELD:
            retval = getSourcePacketsDisplayable();
            break;

        case SOURCEBYTES_FIELD:
            retval = getSourceBytesDisplayable();
            break;

        case SOURCERATE_FIELD:
            retval = getSourceRateDisplayable();
            break;

        case DESTPACKETS_FIELD:
            retval = getDestinationPacketsDisplayable();
            break;

        case DESTBYTES_FIELD:
            retval = getDestinationBytesDisplayable();
            break;

        case DESTRATE_FIELD:
            retval = getDestinationRateDisplayable();
            break;

        default:
            retval = super.getFieldDisplayable(field);
            break;
        }

        return retval;
    }

    public int compareTo(ManagedObjectBean mo, int field_id) throws Exception {
        int retval;

        if (mo instanceof ConnectionRecordBean) {
            ConnectionRecordBean cr = (ConnectionRecordBean) mo;
            boolean reverse = false;

            // check whether the comparison should be reversed
            if (field_id < 0) {
                // A negative id asks for descending order; the id is made positive before dispatch
                // and the sign is applied to the result at the end.
                reverse = true;
                field_id = Math.abs(field_id);
            }

            switch (field_id) {
            // packet and byte counts, and flow rates
            case SOURCEPACKETS_FIELD:
            case SOURCEBYTES_FIELD:
            case SOURCERATE_FIELD:
            case DESTPACKETS_FIELD:
            case DESTBYTES_FIELD:
            case DESTRATE_FIELD:
                // numeric comparison operations
                Comparable o1 = (Comparable) this.getFieldValue(field_id);
                Comparable o2 = (Comparable) mo.getFieldValue(field_id);
                // A null on this side sorts first and a null on the other side sorts last, but
                // these fields always come back as Long from getFieldValue.
                retval = (o1 == null) ? -1 : ((o2 == null) ? 1 : o1.compareTo(o2));
                break;

            default:
                // Tuples, interfaces and the other fields are compared by the superclass with the
                // now-positive id, and the reversal below still applies.
                retval = super.compareTo(mo, field_id);
                break;
            }

            // reverse the comparison order
            if (reverse) {
                // An ascending result of 3 for bytes becomes -3.
                retval = 0 - retval;
            }
        } else {
            // A non-record argument is passed on with the id still signed.
            retval = super.compareTo(mo, field_id);
        }

        return retval;
    }

    // *************************************************************************
    // =========================== Persistance Methods =============================
    // *************************************************************************
    public Map defineQuery(ManagedPersistentList ml) throws Exception {
        Map querymap = new HashMap();

        // The session is used only for the enum lookups below.
        LoginSessionBean loginSession = ml.getLoginSession();

        // load generic fields
        String str;
        for (int fld = SOURCE_FIELD; fld <= VLAN_FIELD; fld++) {
            // Each of the ids 10 to 23 with a non-empty override is put into the map as Integer id
            // to string.
            str = ml.handleOverride(fld);
            if (str != null && str.length() > 0) {
                querymap.put(new Integer(fld), str);
            }
        }

        // handle status field (5) and enums
        ml.setFilter(5,
                doEnumOveride(querymap, ml.handleOverride(5),
                        5, "cr.status.namelist", loginSession));
        // Protocol, and status (5) before it, pass their override through doEnumOveride with its
        // namelist key, and the result becomes the list filter; a non-empty protocol override has
        // already been put in the map by the loop.
        ml.setFilter(PROTOCOL_FIELD,
                doEnumOveride(querymap, ml.handleOverride(PROTOCOL_FIELD),
                        PROTOCOL_FIELD, "cr.protocol.namelist", loginSession));

        return querymap;
    }

    public void clear() {
        super.clear();

        // Each bean gets its own fresh tuples, while strings become "" and numbers become -1 as
        // unset markers.
        source = new Tuple();
        destination = new Tuple();
        sourceInterface = "";
        destinationInterface = "";
        protocol = -1;
        natSource = new Tuple();
        natDestination = new Tuple();
        sourcePackets = -1;
        sourceBytes = -1;
        sourceRate = -1;
        destinationPackets = -1;
        destinationBytes = -1;
        destinationRate = -1;
        vlan = "";

        fieldPrefix = "cr_list";
    }

    /**
     * Copying is shallow: the tuples are shared by reference, which is harmless because Tuple has
     * no setters.
     */
    protected void copyFrom(ManagedObjectBean mo) {
        super.copyFrom(mo);

        // When the source is not a connection record, only the superclass state is copied.
        if (mo instanceof ConnectionRecordBean) {
            ConnectionRecordBean cr = (ConnectionRecordBean) mo;
            source = cr.source;
            destination = cr.destination;
            sourceInterface = cr.sourceInterface;
            destinationInterface = cr.destinationInterface;
            protocol = cr.protocol;
            natSource = cr.natSource;
            natDestination = cr.natDestination;
            sourcePackets = cr.sourcePackets;
            sourceBytes = cr.sourceBytes;
            sourceRate = cr.sourceRate;
            destinationPackets = cr.destinationPackets;
            destinationBytes = cr.destinationBytes;
            destinationRate = cr.destinationRate;
            vlan = cr.vlan;
        }
    }
}
