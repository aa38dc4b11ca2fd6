/*
 * Exposes virtual servers stored in the index as read-only service objects. At init the adapter
 * registers a single handler under the VirtualServer class name. The handler's query method turns
 * the criteria map into a semicolon-separated filter and runs it against the "Virtualserver" index
 * table, passing the RMO's user security info. It then rebuilds one VirtualServer per row. Every
 * other handler operation throws, and query needs setRmoAdapter to have been called first, because
 * it reaches the RMO through that field.
 */
package com.cisco.nm.dcm.rmo.server.services.index;

import com.cisco.nm.dcm.cs.framework.mgmtbase.RMOBase;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommandEvent;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.handler.ServiceHandlerIf;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.handler.ServiceRmoAdapter;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.handler.VCServiceObjectException;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.RuleAction;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.VirtualServer;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Service RMO adapter backed by the index; only used for query, read-only
 */
public class ServiceObjectIndexAdapter extends ServiceRmoAdapter {
    public ServiceObjectIndexAdapter(RMOBase rmo) {
        super(rmo);
    }

    @Override
    protected void init() {
        // The key is the VirtualServer class name, and query compares its objectType argument
        // against that same string.
        addServiceType(VirtualServer.class.getName(), new ServiceObjectIndexHandler());
    }

    @Override
    protected void processCustomMgmtCmd(MgmtCommandEvent.Request req,
            MgmtCommandEvent.Response resp) throws VCServiceObjectException {
    }

    @Override
    protected String getQualifier(String tableName) {
        return null;
    }

    /**
     * Holds the owning adapter as its only state; query reads the RMO's security info from it.
     */
    static class ServiceObjectIndexHandler implements ServiceHandlerIf, IndexConstants {
        ServiceRmoAdapter rmoAdapter = null;

        public void setRmoAdapter(ServiceRmoAdapter adapter) {
            this.rmoAdapter = adapter;
        }

        public List<ServiceObject> query(Map criteria, String objectType)
                throws VCServiceObjectException {
            // Stays null when criteria is null or empty; otherwise pairs are joined in the map's
            // iteration order, so {a=1, b=2} becomes "a=1;b=2".
            String filter = null;
            if (criteria != null && !criteria.isEmpty()) {
                for (Object key : criteria.keySet()) {
                    if (filter == null) {
                        filter = key.toString() + "=" + criteria.get(key).toString();
                    } else {
                        filter += ";" + key.toString() + "=" + criteria.get(key).toString();
                    }
                }
            }
            List<ServiceObject> list = new LinkedList<ServiceObject>();
            // Only virtual servers can be queried; any other type falls through to the exception
            // at the end.
            if (objectType.equals(VirtualServer.class.getName())) {
                try {
                    DataTable tab = IndexTableManager.getInstance().query("Virtualserver",
                            filter, this.rmoAdapter.getRmo().getUserSecInfo());
                    // An empty or missing result gives null rather than an empty list, so callers
                    // must handle null.
                    if (tab == null || tab.size() == 0) {
                        return null;
                    }
                    int sepPos;
                    // Each row index is the virtual server's key, while the "id" column holds the
                    // device id.
                    for (Iterator itr = tab.getRowIndexes().iterator(); itr.hasNext();) {
                        String vsId = (String) itr.next();
                        String deviceId = (String) tab.getRowColumn(vsId, "id");
                        String vsName = (String) tab.getRowColumn(vsId, "Virtualservername");
                        // The name column holds "name/seqNo": "web/3" gives name "web" and
                        // sequence number 3.
                        sepPos = vsName.indexOf('/');
                        String cmName = vsName.substring(0, sepPos);
                        String seqNo = vsName.substring(sepPos + 1);
                        VirtualServer vs = new VirtualServer();
                        vs.setName(cmName);
                        vs.setSeqNo(Integer.valueOf(seqNo));
                        vs._setDeviceId(deviceId);
                        // The object is added to the list before its remaining fields are set; the
                        // list keeps the reference, so the later setters still apply.
                        list.add(vs);

                        String port = (String) tab.getRowColumn(vsId, "Virtualaddrport");
                        VirtualServer.PortMode portMode = null;
                        Integer port1 = null;
                        Integer port2 = null;
                        // The port column is "portAny", a range such as "80-90" (port1 80, port2
                        // 90) or a single port such as "80" (port1 80, port2 null). A blank column
                        // leaves both ports null.
                        if ("portAny".equals(port)) {
                            portMode = VirtualServer.PortMode.portAny;
                        } else if (!StringUtil.isEmptyString(port)) {
                            sepPos = port.indexOf('-');
                            if (sepPos > 0) {
                                portMode = VirtualServer.PortMode.portRange;
                                port1 = Integer.valueOf(port.substring(0, sepPos));
                                port2 = Integer.valueOf(port.substring(sepPos + 1));
                            } else {
                                portMode = VirtualServer.PortMode.portEq;
                                port1 = Integer.valueOf(port);
                            }
                        }
                        vs.setPort1(port1);
                        vs.setPort2(port2);

                        String vip = (String) tab.getRowColumn(vsId, "Vipaddress");
                        if (vip != null) {
                            vs.setIpAddr(vip);
                        }
                        String protocol = (String) tab.getRowColumn(vsId, "Virtualaddrprotocol");
                        if (protocol != null) {
                            // Enum.valueOf needs the column text to match a Protocol constant name
                            // exactly, or it throws IllegalArgumentException.
                            vs.setProtocol(Enum.valueOf(VirtualServer.Protocol.class, protocol));
                        }
                        // Each server-farm entry is "primary/backup" or just "primary": "sfA/sfB"
                        // sets farm sfA with backup sfB enabled, and "sfA" sets sfA with backup
                        // disabled.
                        Vector<String> serverFarms = (Vector<String>) tab.getRowColumn(vsId,
                                "Serverfarm");
                        if (serverFarms != null && serverFarms.size() > 0) {
                            RuleAction[] sfActions = new RuleAction[serverFarms.size()];
                            int i = 0;
                            for (String sf : serverFarms) {
                                RuleAction act = new RuleAction();
                                int sfSepPos = sf.indexOf('/');
                                if (sfSepPos > 0) {
                                    act.setServerFarm(sf.substring(0, sfSepPos));
                                    act.setBackupServerFarm(sf.substring(sfSepPos + 1));
                                    act.setEnableBackupServerFarm(true);
                                } else {
                                    act.setServerFarm(sf);
                                    act.setEnableBackupServerFarm(false);
                                }
                                sfActions[i++] = act;
                            }
                            vs.setRuleActionList(sfActions);
                        }
                    }
                } catch (IndexException ex) {
                    ex.printStackTrace();
                    throw new VCServiceObjectException("Index query failed: " + ex.getMessage());
                }
                return list;
            }
            throw new VCServiceObjectException("Index query is not supported for type "
                    + objectType);
        }

        /**
         * Write and single-object operations are all rejected because this handler only answers
         * queries.
         */
        public void create(ServiceObject obj) throws VCServiceObjectException {
            throw new VCServiceObjectException("Operation not supported.");
        }

        public void delete(String[] args, String objectType) throws VCServiceObjectException {
            throw new VCServiceObjectException("Operation not supported.");
        }

        public ServiceObject get(String[] args, String objectType) throws VCServiceObjectException {
            throw new VCServiceObjectException("Operation not supported.");
        }

        public String getType() {
            return null;
        }

        public void update(ServiceObject obj) throws VCServiceObjectException {
            throw new VCServiceObjectException("Operation not supported.");
        }

        public void validate(ServiceObject obj) throws VCServiceObjectException {
            throw new VCServiceObjectException("Operation not supported.");
        }
    }
}
