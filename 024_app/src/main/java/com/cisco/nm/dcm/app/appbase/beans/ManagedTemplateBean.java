/*
 * Manages a network template's VSM software packages, the internal and external port connections
 * between them, and the saved layout positions of its components. Reads go through the login
 * session's software package and virtual rack controls, and results are kept in transient caches.
 * Most methods that change packages, ports or connections write through those controls and then
 * call clearCache, so the next read fetches fresh data. getVsmsOrdered and the two comparators
 * sort VSMs and connections into a display order. doCommand maps request commands such as connect,
 * disconnect, add_port and reset_positions onto these methods.
 */
package com.cisco.nm.dcm.app.appbase.beans;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import javax.servlet.ServletRequest;

public abstract class ManagedTemplateBean extends ManagedObjectBean {
    /**
     * Owner id that marks a port as belonging to the template's root table rather than to a VSM; a
     * null VSM id in addPorts and removePort is mapped to it.
     */
    public static final String ROOT_TABLE_ID = "/";
    public static final String PORT_TABLE_ID = "Trinityvlan";
    /**
     * Field ids handled by getFieldValue and getFieldDisplayable; they are matched on
     * Math.abs(field), so a negated id selects the same field.
     */
    public static final int TRANSPARENT_FIELD = 12;
    public static final int EXTERNAL_PORTS_FIELD = 13;
    public static final int LAST_TEMPLATE_FIELD = 14;

    protected String[] vsmPackages;
    protected boolean isTransparent;

    /**
     * Sorts internal connections by the index, in a given VSM array, of the VSM that a root-owned
     * port links to.
     */
    class ConnectionComparator implements Comparator {
        SoftwarePackageBean[] vsms = null;

        public ConnectionComparator(SoftwarePackageBean[] vsms) {
            this.vsms = vsms;
        }

        @Override
        public int compare(Object o1, Object o2) {
            ConnectionBean c1 = (ConnectionBean)o1;
            ConnectionBean c2 = (ConnectionBean)o2;

            int i1 = positionOf(c1);
            int i2 = positionOf(c2);
            // Each position lies between 0 and Integer.MAX_VALUE, so this subtraction cannot
            // overflow. Equal positions fall back to comparing from-port names, and an exception
            // there leaves the pair equal.
            int retval = i1 - i2;
            if (retval == 0) {
                try {
                    retval = LoginSessionBean.compareStringNumber(c1.getFromPort().getName(), c2.getFromPort().getName());
                } catch (Exception ignore) {
                }
            }
            return retval;
        }

        /**
         * Only a connection with a target port and exactly one root-owned end gets a real index,
         * namely that of the other end's owner in vsms; every other connection gets MAX_VALUE and
         * sorts last.
         */
        int positionOf(ConnectionBean c) {
            int retval = Integer.MAX_VALUE;

            PortBean p1 = c.getFromPort();
            PortBean p2 = c.getToPort();
            if (p2 != null) {
                String vsm = null;
                if (p1.getTypeOwner().equals(ROOT_TABLE_ID))
                    vsm = p2.getTypeOwner();
                else if (p2.getTypeOwner().equals(ROOT_TABLE_ID))
                    vsm = p1.getTypeOwner();

                if (vsm != null) {
                    for (int i = 0; i < vsms.length && retval == Integer.MAX_VALUE; i++) {
                        SoftwarePackageBean sp = vsms[i];
                        if (sp.getLocalId().equals(vsm))
                            retval = i;
                    }
                }
            }

            return retval;
        }
    }

    /**
     * Sorts external connections so that each one follows the position of the internal connection
     * whose root-owned from-port has the same id.
     */
    class ExternalConnectionComparator implements Comparator {
        ConnectionBean[] internals = null;

        public ExternalConnectionComparator(ConnectionBean[] internals) {
            this.internals = internals;
        }

        @Override
        public int compare(Object o1, Object o2) {
            ConnectionBean c1 = (ConnectionBean)o1;
            ConnectionBean c2 = (ConnectionBean)o2;

            int i1 = positionOf(c1);
            int i2 = positionOf(c2);
            int retval = i1 - i2;
            if (retval == 0) {
                try {
                    retval = LoginSessionBean.compareStringNumber(c1.getFromPort().getName(), c2.getFromPort().getName());
                } catch (Exception ignore) {
                }
            }
            return retval;
        }

        int positionOf(ConnectionBean c) {
            int retval = Integer.MAX_VALUE;

            PortBean p = c.getFromPort();
            // Stops at the first match; an external port with no matching root-owned internal
            // connection gets MAX_VALUE and sorts after all matched ones.
            for (int i = 0; i < internals.length && retval == Integer.MAX_VALUE; i++) {
                ConnectionBean c2 = internals[i];
                if (c2.getFromPort().getTypeOwner().equals(ROOT_TABLE_ID) && c2.getFromPort().getId().equals(p.getId()))
                    retval = i;
            }

            return retval;
        }
    }

    /**
     * Transient caches filled on demand; clearCache resets the package, connection, ordering and
     * max-position caches after a write.
     */
    protected transient SoftwarePackageBean[] cachedVsms = null;
    protected transient SoftwarePackageBean[] cachedOrderedVsms = null;
    protected transient boolean cachedVsmsOrdered = false;
    protected transient Map cachedPositions = null;
    protected transient int[] cachedMaxPositions = null;
    /**
     * Four connection arrays indexed by getConnections' slot number.
     */
    protected transient ConnectionBean[][] cachedConnections = null;

    protected ManagedTemplateBean(int type, String[] vsms, boolean isTransparent) {
        super(type);
        this.vsmPackages = vsms;
        this.isTransparent = isTransparent;

        // A template built here counts as an existing object, not a new one.
        this.isNew = false;
    }

    public void setIsTransparent(boolean transparent) {
        isTransparent = transparent;
    }

    public boolean getIsTransparent() {
        return isTransparent;
    }

    public String getIsTransparentDisplayable() {
        return String.valueOf(isTransparent);
    }

    /**
     * Lists other finalized templates whose transparency matches this one's. The template itself
     * is left out only when both type and id match, and each template returned gets this session
     * attached.
     */
    public List getAddableTemplates() throws Exception {
        Map m = loginSession.query(TEMPLATE_OBJECT, 0, "", null);
        VrTemplateBean[] templates = (VrTemplateBean[])m.get("");

        List retval = new ArrayList(templates.length);
        for (int i = 0; i < templates.length; i++) {
            VrTemplateBean template = templates[i];
            if (template.getIsFinalized() && getIsTransparent() == template.getIsTransparent()) {
                if (getType() != template.getType() || !getId().equals(template.getId())) {
                    template.setSession(loginSession);
                    retval.add(template);
                }
            }
        }

        return retval;
    }

    /**
     * A null VSM id targets the root package; clearCache runs afterwards so cached connections and
     * orderings pick up the new ports.
     */
    public synchronized void addPorts(String vsm_id, PortBean[] ports) throws Exception {
        SoftwarePackageBean sp = getPackage((vsm_id == null? ROOT_TABLE_ID : vsm_id));
        sp.addPorts(ports);

        clearCache();
    }

    public synchronized void removePort(String vsm_id, String port_id) throws Exception {
        SoftwarePackageBean sp = getPackage((vsm_id == null? ROOT_TABLE_ID : vsm_id));
        sp.removePort(port_id);

        clearCache();
    }

    @Override
    public String[] getPackageIds() throws Exception {
        return vsmPackages;
    }

    @Override
    public synchronized SoftwarePackageBean getPackage(String id) throws Exception {
        SoftwarePackageBean retval = null;

        // Room for one package per VSM id plus one for the root, e.g. two VSM ids give three
        // slots.
        SoftwarePackageBean[] cvsms = (cachedVsms == null? cachedVsms = new SoftwarePackageBean[vsmPackages.length+1] : cachedVsms);
        int insert_pos = -1;
        // Slots fill from the front, so the scan stops at the first empty slot or at a package
        // whose local id matches.
        for (int i = 0; i < cvsms.length && insert_pos == -1 && retval == null; i++) {
            if (cvsms[i] == null)
                insert_pos = i;
            else if (cvsms[i].getLocalId().equals(id))
                retval = cvsms[i];
        }

        if (retval == null) {
            // On a cache miss the package is fetched from the control; a null result becomes an
            // exception instead of a null return.
            retval = loginSession.getSoftwarePackageControl().getSoftwarePackage(16, type, this.id, id);
            if (retval == null)
                throw new Exception("VSM component not found: "+id);
            retval.setSession(loginSession);
        }

        // A fetched package goes into the first free slot; if every slot is taken it is returned
        // but not cached.
        if (insert_pos != -1)
            cvsms[insert_pos] = retval;

        return retval;
    }

    public ConnectionBean[] getInternalConnections() throws Exception {
        return getConnections(false, false);
    }

    public ConnectionBean[] getInternalConnectionsOrdered() throws Exception {
        ConnectionBean[] internal_connections = getInternalConnections();
        SoftwarePackageBean[] vsms = getVsmsOrdered();
        // Sorts the cached array in place, so later calls to getInternalConnections get this order
        // too.
        Arrays.sort(internal_connections, new ConnectionComparator(vsms));
        return internal_connections;
    }

    public ConnectionBean[] getExternalConnections() throws Exception {
        return getConnections(true, false);
    }

    public Map<String,ConnectionBean> getExternalConnectionsAsMap() throws Exception {
        ConnectionBean[] conns = getExternalConnections();
        Map<String,ConnectionBean> retval = new HashMap<String,ConnectionBean>(conns.length);
        for (int i = 0; i < conns.length; i++) 
            retval.put(conns[i].getFromPort().getId(),conns[i]);
        return retval;
    }

    public ConnectionBean[] getExternalConnectionsOrdered() throws Exception {
        ConnectionBean[] external_connections = getExternalConnections();
        ConnectionBean[] internal_connections = getInternalConnections();
        // Like the internal variant, this reorders the cached external array in place.
        Arrays.sort(external_connections, new ExternalConnectionComparator(internal_connections));
        return external_connections;
    }

    public synchronized ConnectionBean[] getConnections(boolean external, boolean connected_only) throws Exception {
        // cache slot: bit 1 = external, bit 0 = connected only
        int idx = (external? 2 : 0) + (connected_only? 1 : 0);
        // Slot number: internal/all 0, internal/connected 1, external/all 2, external/connected 3;
        // e.g. external with connected_only false uses slot 2.
        ConnectionBean[][] cconns = (cachedConnections == null? cachedConnections = new ConnectionBean[4][] : cachedConnections);

        ConnectionBean[] retval = cconns[idx];
        if (retval == null) {
            retval = loginSession.getSoftwarePackageControl().getConnections(type, id, null, external, connected_only);
            // Each fetched connection is given this template as owner before it is cached.
            for (int j = 0; j < retval.length; j++)
                retval[j].setOwner(this);

            cconns[idx] = retval;
        }

        return retval;
    }

    /**
     * Only fills the connected_only=false slot (0 or 2); the connected-only slots are left as they
     * are.
     */
    public synchronized void setConnections(boolean external, ConnectionBean[] conns) {
        int idx = (external? 2 : 0);
        if (cachedConnections == null)
            cachedConnections = new ConnectionBean[4][];

        cachedConnections[idx] = conns;
    }

    /**
     * Links one port to a target port and/or VLAN, with -1 meaning no VLAN. The from-port counts
     * as root-owned when its owner is this template's id, and as external when its type is
     * anything other than 16.
     */
    public synchronized void setConnection(PortBean fromPort, PortBean toPort, int toVlan) throws Exception {
        String vsm_id = (id.equals(fromPort.getTypeOwner()) ? ROOT_TABLE_ID : fromPort.getTypeOwner());
        SoftwarePackageBean sp = getPackage(vsm_id);

        boolean external = (fromPort.getType() != 16);
        // Reads the current connections straight from the control, not from the cache, so the
        // comparison below uses the stored state.
        ConnectionBean[] conns = loginSession.getSoftwarePackageControl().getConnections(type, this.id, vsm_id, external, false);

        ConnectionBean conn = null;
        for (int i = 0; i < conns.length && conn == null; i++) {
            if (conns[i].getFromPort().equals(fromPort))
                conn = conns[i];
        }
        if (conn == null)
            throw new IllegalArgumentException("Port not found: "+fromPort);

        // A write happens when the connection is flagged as modified or when its target port or
        // VLAN differs; e.g. an old null port with VLAN -1 and a new port X counts as a change.
        boolean different = (conn.isModified() || (conn.getToPort() == null && toPort != null));
        different = different || ((conn.getToPort() != null && toPort == null));
        different = different || ((toPort != null && !toPort.equals(conn.getToPort())));
        different = different || conn.getToVlan() != toVlan;

        if (different) {
            // The old link is removed first (last argument false), but only if it had a port or
            // VLAN; the new link is then added (true) only if one is given, so passing null and -1
            // just disconnects.
            if (conn.getToPort() != null || conn.getToVlan() != -1)
                loginSession.getSoftwarePackageControl().setConnection(sp, conn.getFromPort(), conn.getToPort(), conn.getToVlan(), false);

            if (toPort != null || toVlan != -1)
                loginSession.getSoftwarePackageControl().setConnection(sp, conn.getFromPort(), toPort, toVlan, true);

            clearCache();
        }

        // The port's own properties are written back even when the connection itself did not
        // change.
        sp.updatePort(fromPort);
    }

    /**
     * Batch version of setConnection that handles only connections or from-ports flagged as
     * modified. The package lookup and the stored-connection query are reused while consecutive
     * entries share the VSM and internal/external kind, so grouped input needs fewer queries.
     */
    public synchronized void setConnections(ConnectionBean[] conns) throws Exception {
        SoftwarePackageBean sp = null;
        ConnectionBean[] original_conns = null;
        boolean last_external = false;
        String last_vsm_id = null;

        for (int i = 0; i < conns.length; i++) {
            PortBean fromPort = conns[i].getFromPort();
            if (conns[i].isModified() || fromPort.getIsModified()) {
                PortBean toPort = conns[i].getToPort();
                int toVlan = conns[i].getToVlan();
                String vsm_id = (id.equals(fromPort.getTypeOwner()) ? ROOT_TABLE_ID : fromPort.getTypeOwner());
                // Only asks for the package again when the VSM differs from the previous entry's.
                if (sp == null || !sp.getLocalId().equals(vsm_id))
                    sp = getPackage(vsm_id);

                if (conns[i].isModified()) {
                    boolean external = (fromPort.getType() != 16);
                    if (original_conns == null || last_external != external || !vsm_id.equals(last_vsm_id)) {
                        original_conns = loginSession.getSoftwarePackageControl().getConnections(type, this.id, vsm_id, external, false);
                        last_external = external;
                        last_vsm_id = vsm_id;
                    }

                    ConnectionBean conn = null;
                    for (int j = 0; j < original_conns.length && conn == null; j++) {
                        if (original_conns[j].getFromPort().equals(fromPort))
                            conn = original_conns[j];
                    }
                    if (conn == null)
                        throw new IllegalArgumentException("Port not found: "+fromPort);

                    if (conn.getToPort() != null || conn.getToVlan() != -1)
                        loginSession.getSoftwarePackageControl().setConnection(sp, conn.getFromPort(), conn.getToPort(), conn.getToVlan(), false);

                    if (toPort != null || toVlan != -1)
                        loginSession.getSoftwarePackageControl().setConnection(sp, conn.getFromPort(), toPort, toVlan, true);
                }

                if (fromPort.getIsModified())
                    sp.updatePort(fromPort);
            }
        }

        // Runs once after the whole batch, even when no entry was modified.
        clearCache();
    }

    /**
     * Finds the first connection of the chosen kind whose source, or target when destination is
     * true, has the given port id. Internal matches also need the port owner to equal vsm, while
     * external matches ignore the owner; returns null when nothing matches.
     */
    public ConnectionBean findConnection(String pid, String vsm, boolean external, boolean destination) throws Exception {
        ConnectionBean conn = null;
        ConnectionBean[] conns = getConnections(external, false);
        for (int i = 0; i < conns.length && conn == null; i++) {
            PortBean p = (destination ? conns[i].getToPort() : conns[i].getFromPort());
            if (p != null && p.getId().equals(pid) && (external || p.getTypeOwner().equals(vsm)))
                conn = conns[i];
        }

        return conn;
    }

    /**
     * Loaded once per instance from the virtual rack control; without a session the result stays
     * null and nothing is cached.
     */
    public Map getPositionData() throws Exception {
        Map pos = cachedPositions;
        if (pos == null && loginSession != null)
            pos = cachedPositions = loginSession.getVirtualRackControl().getComponentPositions(type, id, vsmPackages);

        return pos;
    }

    /**
     * The canvas size starts at a minimum of 600 by 500, grows to the largest stored x and y, then
     * adds a margin; e.g. one position (700,300) gives (700,500) and then (740,550).
     */
    public int[] getMaxPositions() throws Exception {
        int[] retval = cachedMaxPositions;
        if (retval == null) {
            retval = new int[] { 600, 500 };
            for (Iterator i = getPositionData().values().iterator(); i.hasNext(); ) {
                int[] pair = (int[])i.next();
                retval[0] = Math.max(retval[0], pair[0]);
                retval[1] = Math.max(retval[1], pair[1]);
            }

            retval[0] += 40;
            retval[1] += 50;
            cachedMaxPositions = retval;
        }
        return retval;
    }

    /**
     * Falls back to defpos when there is no data, no entry for key, an array too short for idx, or
     * a stored coordinate of exactly 0.
     */
    public double getPosition(String key, int idx, double defpos) throws Exception {
        double retval = defpos;

        Map pdata = getPositionData();
        if (pdata != null && pdata.containsKey(key)) {
            double[] pair = (double[])pdata.get(key);
            if (pair != null && pair.length > idx) {
                retval = pair[idx];
                if (retval == 0)
                    retval = defpos;
            }
        }

        return retval;
    }

    public abstract boolean getCanConnectInternal();

    public abstract boolean getCanConnectExternal();

    @Override
    public boolean getCanClone() {
        return super.getCanManage();
    }

    public boolean getCanUpgrade() {
        return super.getCanManage();
    }

    /**
     * Clears both position caches before the write so the next read reloads them; a null map is
     * what the reset_positions command sends.
     */
    public void setPositionData(Map positions) throws Exception {
        cachedPositions = null;
        cachedMaxPositions = null;
        loginSession.getVirtualRackControl().setComponentPositions(type, id, positions, vsmPackages);
    }

    // Orders VSMs so that chains of interconnected VSMs stay together; VSMs only
    // connected to the root follow, and unconnected ones are inserted in between.
    public synchronized SoftwarePackageBean[] getVsmsOrdered() throws Exception {
        // Cached until clearCache; the result feeds ConnectionComparator through
        // getInternalConnectionsOrdered.
        SoftwarePackageBean[] retval = cachedOrderedVsms;
        if (retval == null) {
            SoftwarePackageBean[] sps = getVsms();
            // Working set of VSMs not yet placed, keyed by local id; a VSM is taken out of it as
            // soon as it is added to the result.
            Map vsmset = new HashMap();
            for (int i = 0; sps != null && i < sps.length; i++)
                vsmset.put(sps[i].getLocalId(), sps[i]);
            List retlist = new ArrayList(vsmset.size());

            ConnectionBean[] internal_conns = getInternalConnections();
            int last_vsm_start_pos = 0;
            for (boolean moreconnected = true; moreconnected; ) {
                String vsmkey = null;
                String backupvsmkey = null;
                // Looks for a chain end, meaning a VSM with exactly one internal link to another
                // non-root VSM. A VSM with more links is remembered as a fallback, and since
                // HashMap order is unspecified, which candidate wins is unspecified too.
                for (Iterator i = vsmset.entrySet().iterator(); i.hasNext() && vsmkey == null; ) {
                    Map.Entry me = (Map.Entry)i.next();
                    vsmkey = me.getKey().toString();
                    SoftwarePackageBean vsm = (SoftwarePackageBean)me.getValue();
                    int num_connections = 0;
                    for (int j = 0; j < internal_conns.length; j++) {
                        PortBean fromPort = internal_conns[j].getFromPort();
                        PortBean toPort = internal_conns[j].getToPort();
                        if (toPort != null) {
                            if (fromPort.getTypeOwner().equals(vsm.getLocalId()) && !toPort.getTypeOwner().equals(ROOT_TABLE_ID))
                                num_connections++;
                            else if (toPort.getTypeOwner().equals(vsm.getLocalId()) && !fromPort.getTypeOwner().equals(ROOT_TABLE_ID))
                                num_connections++;
                        }
                    }
                    if (num_connections != 1) {
                        if (num_connections > 1)
                            backupvsmkey = vsmkey;
                        vsmkey = null;
                    }
                }

                if (vsmkey == null)
                    vsmkey = backupvsmkey;

                // No VSM with a link to another VSM remains, so the chain phase ends.
                if (vsmkey == null)
                    moreconnected = false;
                else {
                    Stack s = new Stack();
                    s.push(vsmkey);

                    // Depth-first walk from the chosen VSM over links whose far-end port has type
                    // 16; last_vsm_start_pos records where the most recent chain starts in the
                    // result.
                    for (last_vsm_start_pos = retlist.size(); !s.empty(); ) {
                        String key = (String)s.pop();
                        SoftwarePackageBean sp = (SoftwarePackageBean)vsmset.remove(key);
                        // A VSM can be pushed more than once before it is popped; the null check
                        // skips the copies already placed.
                        if (sp != null) {
                            retlist.add(sp);
                            for (int i = 0; i < internal_conns.length; i++) {
                                PortBean fromPort = internal_conns[i].getFromPort();
                                PortBean toPort = internal_conns[i].getToPort();
                                if (toPort != null) {
                                    if (fromPort.getTypeOwner().equals(sp.getLocalId()) && toPort.getType() == 16 && vsmset.containsKey(toPort.getTypeOwner()))
                                        s.push(toPort.getTypeOwner());
                                    else if (toPort.getTypeOwner().equals(sp.getLocalId()) && fromPort.getType() == 16 && vsmset.containsKey(fromPort.getTypeOwner()))
                                        s.push(fromPort.getTypeOwner());
                                }
                            }
                        }
                    }
                }
            }

            // Second phase appends, in map order, each leftover VSM that has at least one link to
            // a root-owned port.
            for (Iterator i = vsmset.values().iterator(); i.hasNext(); ) {
                SoftwarePackageBean vsm = (SoftwarePackageBean)i.next();
                boolean added = false;
                for (int j = 0; j < internal_conns.length && !added; j++) {
                    PortBean fromPort = internal_conns[j].getFromPort();
                    PortBean toPort = internal_conns[j].getToPort();
                    if (toPort != null && fromPort != null) {
                        if ((fromPort.getTypeOwner().equals(vsm.getLocalId()) && toPort.getTypeOwner().equals(ROOT_TABLE_ID)) ||
                                (toPort.getTypeOwner().equals(vsm.getLocalId()) && fromPort.getTypeOwner().equals(ROOT_TABLE_ID))) {
                            retlist.add(vsm);
                            i.remove();
                            added = true;
                        }
                    }
                }
            }

            // Unlinked VSMs go in at the start of the last chain, or at the middle when that start
            // is 0. E.g. chain A-B-C, D linked only to root and E unlinked give [A,B,C], then
            // [A,B,C,D], and E goes in at 4/2=2, giving [A,B,E,C,D].
            int pos = (last_vsm_start_pos > 0? last_vsm_start_pos : retlist.size() / 2);
            for (Iterator i = vsmset.values().iterator(); i.hasNext();) {
                SoftwarePackageBean vsm = (SoftwarePackageBean)i.next();
                // Each insert uses the same index, so these VSMs end up in reverse of their
                // iteration order.
                retlist.add(pos, vsm);
                i.remove();
            }

            retval = (SoftwarePackageBean[])retlist.toArray(new SoftwarePackageBean[retlist.size()]);
            cachedOrderedVsms = retval;
        }
        return retval;
    }

    /**
     * Always queries the control, unlike getPackage, which caches.
     */
    public SoftwarePackageBean[] getVsms() throws Exception {
        Map m = getSession().getSoftwarePackageControl().query(SOFTWARE_PACKAGE_OBJECT, getType(), getId(), new HashMap(0));
        SoftwarePackageBean[] retval = (SoftwarePackageBean[])m.get("");
        return retval;
    }

    @Override
    public ManagedObjectBean doCommand(String command, ServletRequest request) throws Exception {
        ManagedObjectBean retval = this;
        if ("disconnect".equals(command)) {
            String source_port = request.getParameter("source_port");
            String source_vsm = request.getParameter("source_vsm");
            // For disconnect, a connection whose target is the port is tried first, then one whose
            // source is the port; either way the source end is cleared with no port and no VLAN.
            ConnectionBean conn = findConnection(source_port, source_vsm, false, true);
            if (conn == null)
                conn = findConnection(source_port, source_vsm, false, false);
            if (conn != null)
                setConnection(conn.getFromPort(), null, -1);
        } else if ("disconnect_external".equals(command)) {
            ConnectionBean conn = findConnection(request.getParameter("source_port"), request.getParameter("source_vsm"), true, false);
            if (conn != null)
                setConnection(conn.getFromPort(), null, -1);
        } else if ("connect".equals(command)) {
            ConnectionBean conn1 = findConnection(request.getParameter("source_port"), request.getParameter("source_vsm"), false, false);
            ConnectionBean conn2 = findConnection(request.getParameter("dest_port"), request.getParameter("dest_vsm"), false, false);
            // Both ends are looked up as internal sources and joined with no VLAN; if either is
            // missing nothing happens.
            if (conn1 != null && conn2 != null)
                setConnection(conn1.getFromPort(), conn2.getFromPort(), -1);
        } else if ("connect_ports".equals(command)) {
            List updated_conns = new ArrayList();
            String[] connect_ports = request.getParameterValues("connect_port");
            for (int i = 0; connect_ports != null && i < connect_ports.length; i++) {
                // Each value has seven comma-separated fields: external flag, connection type,
                // source owner, source id, target owner, target id and modified flag. Values with
                // any other field count are skipped, and a non-numeric type raises
                // NumberFormatException.
                List port_item = LoginSessionBean.parseList(connect_ports[i], ",");
                if (port_item.size() == 7) {
                    boolean is_ext = "1".equals(port_item.get(0));
                    int ctype = Integer.parseInt(port_item.get(1).toString());
                    String src_owner = (String)port_item.get(2);
                    String src_id = (String)port_item.get(3);
                    String dst_owner = (String)port_item.get(4);
                    String dst_id = (String)port_item.get(5);
                    boolean is_mod = "1".equals(port_item.get(6));

                    // Only entries flagged as modified are applied; a missing source port throws
                    // before anything is written.
                    if (is_mod) {
                        ConnectionBean conn = findConnection(src_id, src_owner, is_ext, false);
                        if (conn == null)
                            throw new IllegalArgumentException("Port not found: " + src_owner + " / " + src_id);
                        conn.setConnection(ctype, dst_owner, dst_id);

                        updated_conns.add(conn);
                    }
                }
            }

            if (updated_conns.size() > 0) {
                ConnectionBean[] connarr = (ConnectionBean[])updated_conns.toArray(new ConnectionBean[updated_conns.size()]);
                setConnections(connarr);
            }
        } else if ("add_port".equals(command)) {
            // Creates the requested number of ports, each with a blank id and name; a missing
            // source_vsm adds them to the root package.
            int repeat = LoginSessionBean.parseInt(request.getParameter("repeat"), 1);
            PortBean[] ports = new PortBean[repeat];
            for (int idx = 0; idx < repeat; idx++) {
                ports[idx] = new PortBean();
                ports[idx].setId("");
                ports[idx].setName("");
            }

            addPorts(request.getParameter("source_vsm"), ports);
        } else if ("remove_port".equals(command)) {
            removePort(request.getParameter("source_vsm"), request.getParameter("source_port"));
        } else if ("reset_positions".equals(command)) {
            setPositionData(null);
        } else
            retval = super.doCommand(command, request);
        return retval;
    }

    @Override
    public synchronized void clearCache() {
        super.clearCache();

        cachedVsms = null;
        cachedConnections = null;

        cachedOrderedVsms = null;
        cachedVsmsOrdered = false;
        cachedMaxPositions = null;
    }

    @Override
    public String getFieldDisplayable(int field) {
        String retval = null;

        switch (Math.abs(field)) {
            case EXTERNAL_PORTS_FIELD:
                // Builds a text summary of the external port names sorted by numeric-aware order.
                // When every name parses as a non-negative integer they are formatted as an
                // integer range, otherwise as a plain list, and any exception is shown as its
                // message text.
                try {
                    boolean isallnum = true;
                    ConnectionBean[] conns = getConnections(true, false);
                    List<String> arr = new ArrayList<String>(conns.length);
                    for (int i = 0; i < conns.length; i++) {
                        String nm = conns[i].getFromPort().getNameDisplayable();
                        int num = LoginSessionBean.parseInt(nm, -1);

                        arr.add(nm);
                        isallnum = isallnum && (num >= 0);
                    }
                    Collections.sort(arr, LoginSessionBean.STRING_NUMER_COMPARATOR);
                    if (isallnum) {
                        int[] nums = LoginSessionBean.parseIntList(arr);
                        retval = LoginSessionBean.formatIntRange(nums);
                    } else {
                        retval = LoginSessionBean.formatList(arr);
                    }
                } catch (Exception log) {
                    retval = log.toString();
                }
                break;
            default:
                retval = super.getFieldDisplayable(field);
                break;
        }

        return retval;
    }

    @Override
    public Object getFieldValue(int field) {
        Object retval = null;

        switch (Math.abs(field)) {
            case TRANSPARENT_FIELD:
                // The transparency flag is boxed, while the external ports come back as the raw
                // cached connection array.
                retval = new Boolean(getIsTransparent());
                break;
            case EXTERNAL_PORTS_FIELD:
                try {
                    retval = getConnections(true, false);
                } catch (Exception log) {
                    // A failure is returned as the exception object itself rather than thrown.
                    retval = log;
                }
                break;
            default:
                retval = super.getFieldValue(field);
                break;
        }

        return retval;
    }

    @Override
    public synchronized void clear() {
        super.clear();
        // Resets the template to no VSM packages and non-transparent.
        vsmPackages = EMPTY_STRING_ARR;
        isTransparent = false;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        ManagedTemplateBean retval = (ManagedTemplateBean)super.clone();

        // The VSM id array is copied so the clone and the original do not share it.
        retval.vsmPackages = vsmPackages.clone();
        retval.isTransparent = isTransparent;

        return retval;
    }

    @Override
    protected void copyFrom(ManagedObjectBean mo) {
        super.copyFrom(mo);

        // Template fields are copied only when the source is also a template; otherwise only the
        // superclass fields change.
        if (mo instanceof ManagedTemplateBean) {
            ManagedTemplateBean mt = (ManagedTemplateBean)mo;
            this.vsmPackages = mt.vsmPackages.clone();
            this.isTransparent = mt.isTransparent;
        }
    }
}
