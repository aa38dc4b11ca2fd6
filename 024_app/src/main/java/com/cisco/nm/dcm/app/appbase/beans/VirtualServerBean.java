/*
 * Backs the virtual-server pages: it holds the editable virtual-server properties, lazily loads or
 * builds the device-specific VirtualServer service object, and applies submitted form parameters
 * to it. doCommand is the entry point. Its set branch reads rules, inspection, probes and web
 * optimization through the to... helpers, which call the decode... methods to unpack new objects
 * packed into request values and add them to the service object's contained-object list. The
 * encode... methods write those packed strings, so uncommitted farms, stickies, proxies, parameter
 * maps and action lists survive a page round trip. getFieldValue and getFieldDisplayable expose
 * the data by numeric field ID.
 */
package com.cisco.nm.dcm.app.appbase.beans;

import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.frmwk.ServiceClassMapper;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.Actionlist;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.GenericParameterMapBaikal;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.HttpParameterMap;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.Inspect;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.InspectFtpRule;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.InspectHttpRule;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.InspectHttpRuleAction;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.InspectHttpRuleMatch;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.InspectSipRule;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.InspectSipRuleAction;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.InspectSipRuleMatch;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.L7SlbInlineMatch;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.Match;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.OptParameterMap;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.Probe;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.RealServer;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.RealServerBaikal;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.RtspParameterMapBaikal;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.Rule;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.RuleAction;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.ServerFarm;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.ServerFarmBaikal;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.SipParameterMap;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.SslProxyService;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.Sticky;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.StickyBaikal;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.StickyScimitar;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.StickyTrinity;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.TcpParameterMap;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.VirtualServer;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.VirtualServerBaikal;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.VirtualServerScimitar;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.WebOptRuleAction;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.WebOptimization;
import com.cisco.nm.dcm.rmo.server.virtualcontext.util.MatchConditionFilter;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletRequest;

/**
 * The JSP initializing bean for virtual servers.
 *
 */
public class VirtualServerBean extends ManagedObjectBean {

    /**
     * Inline match rule.
     */
    public static final RuleAction.RuleType INLINE_MATCH = RuleAction.RuleType.INLINE_MATCH;
    /**
     * Class-map match rule.
     */
    public static final RuleAction.RuleType CLASSMAP_MATCH = RuleAction.RuleType.CLASSMAP;
    /**
     * Default match rule.
     */
    public static final RuleAction.RuleType DEFAULT_MATCH = RuleAction.RuleType.DEFAULT;
    /**
     * Virtual server status for virtual server that are in service.
     */
    public static final int STATUS_INSERVICE    = 0;
    /**
     * Virtual server status for virtual server that are OOS/suspended.
     */
    public static final int STATUS_OUTOFSERVICE = 1;
    /**
     * Virtual server status for virtual server that are not configured on the ACE.
     */
    public static final int STATUS_NOT_DEPLOYED = 2;
    /**
     * Virtual server status for virtual server that could not be used attempted
     * to be contacted by RMWeb.
     */
    public static final int STATUS_UNKNOWN      = 3;
    /**
     * Virtual server status for virtual server that ACE reports as standby.
     */
    public static final int STATUS_STANDBY      = 4;
    /**
     * Virtual server status for virtual server that ACE reports as inoperable.
     */
    public static final int STATUS_INOPERREAL   = 5;
    /**
     * Virtual server status for virtual server that ACE reports as inoperable
     * standby.
     */
    public static final int STATUS_STBINOPERREAL = 6;
    /**
     * Virtual server status for virtual server that ACE reports as test.
     */
    public static final int STATUS_TESTREAL      = 7;
    /**
     * Virtual server status for virtual server that ACE reports as out of memory.
     */
    public static final int STATUS_OUTOFMEMORY   = 8;
    
    /**
     * Maps status text to a numeric code and is filled by the static initializer below, where the
     * blank key maps to -1. It is declared before that initializer, so the map already exists when
     * the puts run.
     */
    private static Map<String,Integer> RS_STATUS = new HashMap<String,Integer>();
    
    /**
     * Special magic value representing a new object not yet committed to
     * the database.
     */
    public static final String NEW_ID = "**new**";
    /**
     * Special magic value representing an inline class-map.
     */
    public static final String INLINE_ID = "**inline**";
    /**
     * Special magic value representing a default class-map.
     */
    public static final String DEFAULT_ID = "**default**";
    /**
     * Special character used to separate elements for ACE resource manager.
     */
    public static final String RS_OBJECT_PACKER = "$";
    /**
     * Special hex character used to separate elements for ACE resource manager.
     */
    public static final String RS_OBJECT_PACKER_HEX;
    /**
     * Special character used to separate elements for ACE resource manager.
     */
    public static final String OBJECT_PACKER = "^";
    /**
     * Special hex character used to separate elements for ACE resource manager.
     */
    public static final String OBJECT_PACKER_HEX;
    /**
     * Protocol match conditions for RMO.
     * @see #PROTO_TO_MATCH_CONDITIONS_ACE2
     */
    public static final Map<VirtualServer.AppProtocol, String[]> PROTO_TO_MATCH_CONDITIONS =
        new HashMap<VirtualServer.AppProtocol, String[]>() {
        {
            // Each map builds its own MatchConditionFilter inside the anonymous subclass's
            // instance initializer and stores references to that filter's type arrays. Protocols
            // not put here, such as dns, ftp or icmp, give null from get.
            MatchConditionFilter mc = new MatchConditionFilter();
            put(VirtualServer.AppProtocol.http, mc.MT_L7Types);
            put(VirtualServer.AppProtocol.https, mc.MT_L7Types);
            put(VirtualServer.AppProtocol.generic, mc.MT_GenericSLBTypes);
            put(VirtualServer.AppProtocol.radius, mc.MT_RadiusSLBTypes);
            put(VirtualServer.AppProtocol.rtsp, mc.MT_RtspSLBTypes);
            put(VirtualServer.AppProtocol.sip, mc.MT_SipSLBTypes);
        }
    };
    /**
     * Protocol match conditions for RMO, ACE2 only.
     * @see #PROTO_TO_MATCH_CONDITIONS
     */
    public static final Map<VirtualServer.AppProtocol, String[]> PROTO_TO_MATCH_CONDITIONS_ACE2 =
        new HashMap<VirtualServer.AppProtocol, String[]>() {
        {
            // Differs from the map above only for http and https, which take MT_L7Types_ACE2
            // instead of MT_L7Types.
            MatchConditionFilter mc = new MatchConditionFilter();
            put(VirtualServer.AppProtocol.http, mc.MT_L7Types_ACE2);
            put(VirtualServer.AppProtocol.https, mc.MT_L7Types_ACE2);
            put(VirtualServer.AppProtocol.generic, mc.MT_GenericSLBTypes);
            put(VirtualServer.AppProtocol.radius, mc.MT_RadiusSLBTypes);
            put(VirtualServer.AppProtocol.rtsp, mc.MT_RtspSLBTypes);
            put(VirtualServer.AppProtocol.sip, mc.MT_SipSLBTypes);
        }
    };
    /**
     * Protocol to RMO loadbalancer type map.
     * @see #PROTO_TO_MATCH_CONDITIONS_ACE2
     */
    public static final Map<VirtualServer.AppProtocol,String> PROTO_TO_LOADBALANCER_TYPE =
        new HashMap<VirtualServer.AppProtocol,String>() {
        {
            // toRule looks up the class-map type here by the bean's application protocol. https
            // shares http-loadbalancer, and any protocol missing from this map makes toRule log a
            // warning and fall back to the HTTP load-balancer type.
            put(VirtualServer.AppProtocol.http, "http-loadbalancer");
            put(VirtualServer.AppProtocol.https, "http-loadbalancer");
            put(VirtualServer.AppProtocol.generic, "generic-loadbalancer");
            put(VirtualServer.AppProtocol.radius, "radius-loadbalancer");
            put(VirtualServer.AppProtocol.rtsp, "rtsp-loadbalancer");
            put(VirtualServer.AppProtocol.sip, "sip-loadbalancer");
        }
    };
    /**
     * Parameter map types to the name of their ID property.
     */
    public static final Map<Class<? extends ServiceObject>,String>
        PMAP_NAMES = new HashMap<Class<? extends ServiceObject>,String>() {
              {
                  // Values are property names without the get/set prefix: decodeParameterMap and
                  // encodeParameterMap build the getter by prepending get, so HttpName becomes
                  // getHttpName. Iteration order over this HashMap is unspecified, so when several
                  // entries could match an object, which one is tried first is not fixed.
                  put(HttpParameterMap.class, "HttpName");
                  put(TcpParameterMap.class, "TcpName");
                  put(OptParameterMap.class, "OptName");
                  put(SipParameterMap.class, "SipName");
                  put(GenericParameterMapBaikal.class, "GenericName");
                  put(RtspParameterMapBaikal.class, "RtspName");
              }
    };

    /**
     * Field ID of the owner virtual context.
     */
    public static final int OWNER_FIELD = 10;
    /**
     * Field ID of the virtual IP.
     */
    public static final int ADDRESS_FIELD = 11;
    /**
     * Field ID of the protocol
     */
    public static final int PROTOCOL_FIELD = 12;
    /**
     * Field ID of the protocol port.
     */
    public static final int PROTOCOL_PORT_FIELD = 13;
    /**
     * Field ID of the attached server farms.
     */
    public static final int SERVER_FARMS_FIELD = 14;
    /**
     * Field ID of the attached VLANs.
     */
    public static final int VLANS_FIELD = 15;
    /**
     * Field ID of the configured rules.
     */
    public static final int RULES_FIELD = 16;
    /**
     * Field ID of the distributed NAT setting.
     */
    public static final int NAT_FIELD = 17;
    /**
     * Field ID of the rule count.
     */
    public static final int NUM_RULES_FIELD = 18;
    /**
     * Field ID of the virtual IP ping reply feature.
     */
    public static final int PING_REPLY_FIELD = 19;
    /**
     * Field ID of the SSL termination proxy.
     */
    public static final int SSL_TERMINATION_FIELD = 20;
    /**
     * Field ID of the virtual IP mask.
     */
    public static final int NETMASK_FIELD = 21;
    /**
     * Field ID of the application protocol.
     */
    public static final int APPLICATION_PROTOCOL_FIELD = 22;
    /**
     * Field ID of the configured indicator.
     */
    public static final int DEPLOYED_FIELD = 23;
    /**
     * Field ID of the owner context type.
     */
    public static final int OWNER_TYPE_FIELD = 24;
    /**
     * Field ID of the current connection count.
     */
    public static final int CURRENT_CONNECTIONS_FIELD = 25;
    /**
     * Field ID of the HA indicator.
     */
    public static final int IS_HA_FIELD = 26;
    /**
     * Field ID of the ACE module the ACE is physically inserted into.
     */
    public static final int SLOT = 27;
    /**
     * Available fields.
     */
    private static final int[] AVAILABLE_FIELDS = new int[] {
        2, 3, 5, 4,
        OWNER_FIELD, OWNER_TYPE_FIELD,
        ADDRESS_FIELD, PROTOCOL_FIELD, APPLICATION_PROTOCOL_FIELD,
        PROTOCOL_PORT_FIELD, SERVER_FARMS_FIELD,
        VLANS_FIELD, RULES_FIELD, NUM_RULES_FIELD, NAT_FIELD, PING_REPLY_FIELD,
        SSL_TERMINATION_FIELD, NETMASK_FIELD,
        DEPLOYED_FIELD, CURRENT_CONNECTIONS_FIELD, IS_HA_FIELD, SLOT,
    };

    /**
     * These form-backed properties are copied from the request in doCommand("set"), with the
     * current value as fallback; clear() gives their defaults.
     */
    private String ipAddress;
    private String netmask;
    private String protocol;
    private String applicationProtocol;
    private String port;
    private String pingReply;
    /**
     * Null means all VLANs and is stored when the allvlans parameter is true. The default from
     * clear() is an empty array, and getFieldDisplayable shows the all-list label only for null.
     */
    private String[] vlans;
    private String vipAdvertise;
    /**
     * Each entry is a pair of two strings: the first is looked up as a VLAN object ID for display,
     * and the second is shown after a dash. setNats(String) drops entries that do not split into
     * exactly two parts.
     */
    private String[][] nats;
    private String ownerId;
    private String terminationProxyName;
    /**
     * The owner RMI type picks the device-specific classes in constructServiceObject and
     * getStickyServiceObjectClass. The value 0 keeps getNameDisplayable from adding the owner
     * prefix.
     */
    private int ownerType;
    private boolean deployed;
    /**
     * Lazily filled by getServiceObject. The encode, decode and to... helpers all read and write
     * its contained-object list, so they depend on it being loaded first.
     */
    private VirtualServer serviceObject;
    /**
     * Cache for getServerFarms; clear() resets it to null.
     */
    private ServerFarmBean[] serverFarms;
    /**
     * Holds the class-map rules created from form data during the current set, keyed by the new
     * class-map name. toRule reuses them when a later rule in the same request selects that name,
     * and doCommand empties the map at the start of set and after save.
     */
    private Map<String,Rule> newRules = new HashMap<String,Rule>();
    private long currentConnections;
    private boolean isHa;
    private String slot;

    /**
     * Constructor, defaults to no logged-in session.
     */
    public VirtualServerBean() {
        // clear() sets every property to its default before any request is applied.
        super(VIRTUAL_SERVER_OBJECT);
        clear();
    }

    /**
     * {@inheritDoc}
     */
    @Override public int[] getAvailableFields() {
        return AVAILABLE_FIELDS;
    }

    /**
     * {@inheritDoc}
     */
    @Override public synchronized int getState() {
        // Synchronized, so the read of the inherited state field cannot interleave with this
        // bean's other synchronized methods such as clear().
        int retval = state;
        return retval;
    }
    public String getSlot() {
        return slot;
    }

    public void setSlot(String slot) {
        this.slot = slot;
    }
    /**
     * {@inheritDoc}
     */
    @Override public String getStateKey() {
        // Resource key prefix used for status labels and, with .iconlist and .namelist appended,
        // for status icons in getFieldDisplayableHtml.
        return "vs.status";
    }
    
    static
    {
        RS_STATUS.put("", -1);
        RS_STATUS.put("IS", 0);
        RS_STATUS.put("ISS", 2);
        RS_STATUS.put("OOS", 1);
        // The two blank final hex fields must be assigned here exactly once. Integer.toHexString
        // gives lowercase digits, so $ (0x24) becomes %24 and ^ (0x5E) becomes %5e.
        RS_OBJECT_PACKER_HEX = "%" + Integer.toHexString(RS_OBJECT_PACKER.charAt(0));
        OBJECT_PACKER_HEX = "%" + Integer.toHexString(OBJECT_PACKER.charAt(0));
    }

    /**
     * {@inheritDoc}
     */
    @Override public String getStateDisplayable() {
        // A virtual server that is not deployed shows the not-deployed label (code 2) whatever
        // state holds. Otherwise the label comes from getState().
        int st = !isDeployed() ? VirtualServerBean.STATUS_NOT_DEPLOYED : getState();
        return getEnumLabel(getStateKey(), st);
    }
    /**
     * {@inheritDoc}
     */
    @Override public Integer getDeviceType() {
        // The device type is looked up from the owner's RMI type, so it follows whatever
        // setOwnerType last stored.
        return DEVICETYPE_MAP.get(getOwnerType());
    }
    /**
     * {@inheritDoc}
     */
    @Override public String getNameDisplayable() {
        String retval = getName();
        // The owner prefix is added only when both an owner type and a non-blank owner ID are set.
        // The owner part comes from getFieldDisplayable(OWNER_FIELD), which shortens the owner ID
        // path.
        if (ownerType != 0 && !Util.isBlank(ownerId))
            retval = getSession().formatMessage("prefixname_format",
                    new Object[] { getFieldDisplayable(OWNER_FIELD), retval });
        return retval;
    }
    /**
     * Gets the virtual IP ping reply mode.
     * @return the ping reply mode
     */
    public String getPingReply() {
        return pingReply;
    }
    /**
     * Sets the virtual IP ping reply mode.
     * @param pingReply the ping reply mode
     */
    public void setPingReply(String pingReply) {
        this.pingReply = pingReply;
    }
    /**
     * Gets the virtual IP address
     * @return the virtual IP address
     */
    public String getIpAddress() {
        return ipAddress;
    }
    /**
     * Sets the virtual IP address
     * @param ipAddress the virtual IP address
     */
    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }
    /**
     * Gets the virtual IP mask.
     * @return the virtual IP mask
     */
    public String getNetmask() {
        return netmask;
    }
    /**
     * Sets the virtual IP mask.
     * @param netmask the virtual IP mask
     */
    public void setNetmask(String netmask) {
        this.netmask = netmask;
    }
    /**
     * Gets the distributed network addresses translation property.
     * @return the  distributed network addresses translation property.
     */
    public String[][] getNats() {
        return nats;
    }
    /**
     * Sets the distributed network addresses translation property.
     * @param nats the distributed network addresses translation property.
     */
    public void setNats(String[][] nats) {
        this.nats = nats;
    }
    /**
     * Sets the distributed network addresses translation property.
     * @param nats the distributed network addresses translation property.
     */
    public void setNats(String nats) {
        // A null argument leaves the current pairs untouched, which lets doCommand pass a missing
        // nats parameter through. Example: v1,10;v2,20;v3 gives {{v1,10},{v2,20}}, because v3 does
        // not split into two parts.
        if (nats != null) {
            List<String> l1 = Util.parseList(nats, ";");
            List<String[]> natlist = new ArrayList<String[]>();
            for (String obj : l1) {
                List<String> l2 = Util.parseList(obj, ",");
                if (l2.size() == 2)
                    natlist.add(new String[] { l2.get(0), l2.get(1)});
            }
            this.nats = natlist.toArray(new String[natlist.size()][]);
        }
    }
    /**
     * Gets the VIP port (string) to be balanced.
     * @return the port (string) to be balanced
     */
    public String getPort() {
        return port;
    }
    /**
     * Sets the VIP port (string) to be balanced.
     * @param port the port (string) to be balanced
     */
    public void setPort(String port) {
        this.port = port;
    }
    /**
     * Gets the VIP protocol
     * @return the VIP protocol
     */
    public String getProtocol() {
        return protocol;
    }
    /**
     * Sets the VIP protocol
     * @param protocol the VIP protocol
     */
    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }
    /**
     * Gets the VIP application protocol
     * @return the VIP application protocol
     */
    public String getApplicationProtocol() {
        return applicationProtocol;
    }
    /**
     * Sets the VIP application protocol
     * @param applicationProtocol the VIP application protocol
     */
    public void setApplicationProtocol(String applicationProtocol) {
        this.applicationProtocol = applicationProtocol;
    }
    /**
     * Gets the virtual IP advertisement state.
     * @return the virtual IP advertisement state
     */
    public String getVipAdvertise() {
        return vipAdvertise;
    }
    /**
     * Sets the virtual IP advertisement state.
     * @param vipAdvertise the virtual IP advertisement state
     */
    public void setVipAdvertise(String vipAdvertise) {
        this.vipAdvertise = vipAdvertise;
    }
    /**
     * Gets the array of VLANs to respond to, <CODE>null</CODE> for all.
     * @return the VLANS to respond to, <CODE>null</CODE> for all.
     */
    public String[] getVlans() {
        return vlans;
    }
    /**
     * Sets the array of VLANs to respond to, <CODE>null</CODE> for all.
     * @param vlans the VLANs to respond to, <CODE>null</CODE> for all.
     */
    public void setVlans(String[] vlans) {
        this.vlans = vlans;
    }
    /**
     * Gets the owner object ID.
     * @return the owner object ID.
     */
    public String getOwnerId() {
        return ownerId;
    }
    /**
     * Sets the owner object ID.
     * @param ownerId the owner object ID.
     */
    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }
    /**
     * Gets the owner object RMI type.
     * @return the owner object RMI type.
     */
    public int getOwnerType() {
        return ownerType;
    }
    /**
     * Sets the owner object RMI type.
     * @param ownerType the owner object RMI type.
     */
    public void setOwnerType(int ownerType) {
        this.ownerType = ownerType;
    }
    /**
     * Gets the deployed state of this virtual server.
     * @return true if the virtual server is currently configured on the ACE.
     */
    public boolean isDeployed() {
        return deployed;
    }
    /**
     * Sets the deployed state of this virtual server.
     * @param deployed true if the virtual server is currently configured on
     * the ACE.
     */
    public void setDeployed(boolean deployed) {
        this.deployed = deployed;
    }
    /**
     * Gets the SSL termination proxy list.
     * @return k the SSL termination proxy list.
     */
    public String getTerminationProxyName() {
        return terminationProxyName;
    }
    /**
     * Sets the SSL termination proxy list.
     * @param terminationProxyName the SSL termination proxy list.
     */
    public void setTerminationProxyName(String terminationProxyName) {
        this.terminationProxyName = terminationProxyName;
    }
    /**
     * Gets the number of active connections to this virtual server.
     * @return the number of active connections to this virtual server.
     */
    public long getCurrentConnections() {
        return currentConnections;
    }
    /**
     * Sets the number of active connections to this virtual server.
     * @param currentConnections the number of active connections to this virtual server.
     */
    public void setCurrentConnections(long currentConnections) {
        this.currentConnections = currentConnections;
    }
    /**
     * Gets the HA state of this virtual server.
     * @return true if the ACE is in a redundant/failover configuration.
     */
    public boolean isHa() {
        return isHa;
    }
    /**
     * Sets the HA state of this virtual server.
     * @param isHa true if the ACE is in a redundant/failover configuration.
     */
    public void setHa(boolean isHa) {
        this.isHa = isHa;
    }
    /**
     * Gets the service object of this virtual server.
     * @return the service object of this virtual server
     * @see #getVirtualServer()
     */
    public synchronized VirtualServer getServiceObject() {
        // A bean that is not new reloads once when no object is held yet. A reload failure is
        // logged, and the method then falls back to a blank device-specific object, as it does for
        // new beans.
        if (serviceObject == null && !getIsNew()) {
            try {
                reload();
            } catch (Exception logit) {
                loginSession.getControl().log(2, logit);
            }
        }
        // constructServiceObject returns null when it cannot build the class, and in that case
        // this getter returns null too.
        if (serviceObject == null)
            serviceObject = (VirtualServer) constructServiceObject(ownerType,
                    VirtualServer.class);
        // Objects of this subtype leave here with a non-null WebOptimization, so the
        // web-optimization part of doCommand can read it without a null check.
        if (serviceObject instanceof VirtualServerScimitar) {
            VirtualServerScimitar vss = (VirtualServerScimitar) serviceObject;
            if (vss.getWebOptimization() == null)
                vss.setWebOptimization(new WebOptimization());
        }
        return serviceObject;
    }

    /**
     * Gets the list of server farms associated with this balancing virtual server.
     * @return the list of server farms
     */
    public synchronized ServerFarmBean[] getServerFarms() {
        if (serverFarms == null) {
            try {
                // The names come from the rule actions (primary and backup farms, with duplicates
                // removed). getFieldValue returns an ArrayList for this field, and this cast
                // depends on that.
                ArrayList<String> sfarms = (ArrayList<String>) getFieldValue(SERVER_FARMS_FIELD);
                // All server-farm beans of the owner context are queried with an empty filter. The
                // result array sits under the empty-string key and is then cut down to the names
                // the rules use.
                Map vals = loginSession.query(SERVERFARM_OBJECT,
                                              getOwnerType(), getOwnerId(),
                                              new HashMap<String,List<Object>>());
                ManagedObjectBean[] objs =
                    (ManagedObjectBean[]) vals.get("");
                List<ServerFarmBean> sflist = new ArrayList<ServerFarmBean>();
                for (ManagedObjectBean sf : objs) {
                    if (sfarms.contains(sf.getName()))
                        sflist.add((ServerFarmBean) sf);
                }
                serverFarms = sflist.toArray(new ServerFarmBean[sflist.size()]);
            } catch (Exception logit) {
                loginSession.log(logit);
                serverFarms = new ServerFarmBean[0];
            }
        }
        return serverFarms;
    }
    /**
     * Determines if the the given rule is new.
     * @param rulename the rules name
     * @return <CODE>true</CODE> if it is.
     */
    public boolean isNewRule(String rulename) {
        // True only for class maps built from form data during the current set that toRule has not
        // matched to a stored class map.
        return newRules != null && newRules.containsKey(rulename);
    }
    public Collection<Rule> getNewRules() {
        // Returns the map's live values view, so it reflects later additions and becomes empty
        // when doCommand clears the map.
        return newRules.values();
    }
    /**
     * Sets the service object of this virtual server.
     * @param serviceObject the service object of this virtual server
     */
    public void setServiceObject(ServiceObject serviceObject) {
        this.serviceObject = (VirtualServer) serviceObject;
        // enableInspect is derived rather than kept: it becomes true only when an Inspect is
        // attached and its type is not none. doCommand("set") ends by calling this method, so the
        // flag it read from the request is replaced by this derived value. For example, inspection
        // enabled on a generic virtual server maps to type none and ends up disabled.
        Inspect is = this.serviceObject == null ? null : this.serviceObject.getInspect();
        if (this.serviceObject != null)
            this.serviceObject.setEnableInspect(is == null ? false : is.getInspectType() != Inspect.InspectType.none);
    }
    /**
     * Gets the service object of this virtual server.
     * @return the service object of this virtual server
     */
    public synchronized VirtualServer getVirtualServer() {
        return getServiceObject();
    }
    /**
     * Sets the service object of this virtual server.
     * @param virtualServer the service object of this virtual server
     */
    public void setVirtualServer(VirtualServer virtualServer) {
        setServiceObject(virtualServer);
    }
    /**
     * This type of object does not support clone of cloning
     * @return <CODE>false</CODE>
     */
    @Override public boolean getCanClone() {
        return false;
    }
    /**
     * {@inheritDoc}
     */
    @Override public int getDefaultGroupField() {
        return OWNER_FIELD;
    }
    /**
     * Gets the alignment of the give field.
     * @param field the field ID to get
     * @return the alignment of the given field
     */
    @Override public String getFieldAlignment(int field) {
        String retval;
        // The switch uses the absolute value because callers may pass a negated field ID.
        // Protocol, port, application protocol and connection-count columns are right-aligned, and
        // all other fields use the base alignment.
        switch (Math.abs(field)) {
            case PROTOCOL_FIELD:
            case PROTOCOL_PORT_FIELD:
            case APPLICATION_PROTOCOL_FIELD:
            case CURRENT_CONNECTIONS_FIELD:
                retval = "right";
                break;
            default:
                retval = super.getFieldAlignment(field);
                break;
        }
        return retval;
    }
    /**
     * Gets the value of the given field. Note that since field can by negated,
     * the absolute value is used in calculations.
     * @param field the field ID to get
     * @return the value of the given field
     */
    @Override public Object getFieldValue(int field) {
        Object retval;
        switch (Math.abs(field)) {
            case OWNER_FIELD:
                retval = getOwnerId();
                break;
            case ADDRESS_FIELD:
                retval = getIpAddress();
                break;
            case PROTOCOL_FIELD:
                retval = getProtocol();
                break;
            case PROTOCOL_PORT_FIELD:
                // The port is returned only when Util.parseInt gives a non-negative value;
                // otherwise the field is null.
                retval = Util.parseInt(getPort()) < 0 ? null : getPort();
                break;
            case RULES_FIELD:
                // Rule-based fields read the service object, which may trigger a reload through
                // getServiceObject.
                retval = getServiceObject().getRuleActionList();
                break;
            case NUM_RULES_FIELD:
                // A missing rule list counts as zero rules.
                retval = getServiceObject().getRuleActionList() == null ? 0 :
                    getServiceObject().getRuleActionList().length;
                break;
            case SERVER_FARMS_FIELD: {
                // Collects primary and backup farm names in rule order, skipping blanks and
                // duplicates. Example: rules {farm A, backup B} and {farm A} give [A, B].
                // getServerFarms casts this list to ArrayList.
                RuleAction[] actions = getServiceObject().getRuleActionList();
                List<String> sfarmarr = new ArrayList<String>();
                if (actions != null) {
                    for (RuleAction rule : actions) {
                        if (!Util.isBlank(rule.getServerFarm()) &&
                            !sfarmarr.contains(rule.getServerFarm()))
                            sfarmarr.add(rule.getServerFarm());
                        if (!Util.isBlank(rule.getBackupServerFarm()) &&
                            !sfarmarr.contains(rule.getBackupServerFarm()))
                            sfarmarr.add(rule.getBackupServerFarm());
                    }
                }
                retval = sfarmarr;
                }
                break;
            case NETMASK_FIELD:
                retval = getNetmask();
                break;                
            case SSL_TERMINATION_FIELD:
                retval = getTerminationProxyName();
                break;
            case NAT_FIELD:
                retval = getNats();
                break;
            case VLANS_FIELD:
                retval = getVlans();
                break;
            case APPLICATION_PROTOCOL_FIELD:
                retval = getApplicationProtocol();
                break;
            case DEPLOYED_FIELD:
                // The Boolean and long values are autoboxed; getFieldDisplayable formats the
                // connection count for the session locale.
                retval = isDeployed();
                break;
            case PING_REPLY_FIELD:
                retval = getPingReply();
                break;
            case CURRENT_CONNECTIONS_FIELD:
                retval = getCurrentConnections();
                break;
            case IS_HA_FIELD:
                retval = isHa();
                break;
            default:
                retval = super.getFieldValue(field);
                break;
        }
        return retval;
    }
    /**
     * Gets a displayable string of the given field.
     * @param field the field ID to get
     * @return a displayable string of the given field
     */
    @Override public String getFieldDisplayable(int field) {
        int afield = Math.abs(field);
        String retval;
        switch (afield) {
            case OWNER_FIELD:
                // The owner ID is split on slashes, and the part count picks the label. Example:
                // a/b/c gives c; a/b/c/d gives c, a fixed device tag and d; six parts give the
                // third part, the tag, slot and the sixth part; any other count gives the third
                // part, a different fixed tag and slot. A leading slash adds an empty first part,
                // so /a/b has three parts and shows b. Trailing empty parts are dropped by split.
                String[] rmoidarr = ((String) getFieldValue(field)).split("/");
                if (rmoidarr.length == 3)
                    retval = rmoidarr[2];
                else if (rmoidarr.length == 4)
                    retval = rmoidarr[2] + ":ACE:" + rmoidarr[3];
                else if (rmoidarr.length == 6)
                    retval = rmoidarr[2] + ":ACE:" + slot + ":" + rmoidarr[5];
                else
                    retval = rmoidarr[2] + ":CSM:"+ slot;
                break;
            case PROTOCOL_PORT_FIELD:
                retval = "";
                // The prefix uses the application protocol if it is set, otherwise the transport
                // protocol. The base class's display of this field follows the colon.
                if (!Util.isBlank(getApplicationProtocol()))
                    retval = getApplicationProtocol() + ":";
                else if (!Util.isBlank(getProtocol()))
                    retval = getProtocol() + ":";
                retval += super.getFieldDisplayable(field);
                break;
            case VLANS_FIELD: {
                    // A null array means all VLANs and shows the all-list label; an empty array
                    // shows an empty list. Each ID goes through formatNewObjectName, so packed IDs
                    // of VLANs not yet saved show a readable name.
                    if (vlans == null)
                        retval = loginSession.formatMessage("alllist_label");
                    else
                    {
                        List<String> names = new ArrayList<String>();
                        for (String vlanid : getVlans())
                            names.add(formatNewObjectName(
                                    22, vlanid));
                        retval = Util.formatList(names);
                    }
                }
                break;
            case SERVER_FARMS_FIELD: {
                    Collection<String> sfarms = (Collection<String>) getFieldValue(afield);
                    ArrayList<String> sfarmnames = new ArrayList<String>(sfarms.size());
                    // Each farm name, including packed IDs of farms not yet saved, is shown
                    // through formatNewObjectName.
                    for (String sfarm : sfarms)
                        sfarmnames.add(formatNewObjectName(39, sfarm));
                    retval = Util.formatList(sfarmnames);
                }
                break;
            case NAT_FIELD:
                    List<String> nl = new ArrayList<String>();

                    if (nats != null)
                    {
                       // Each pair shows as the VLAN name looked up from its first element, a dash
                       // and its second element, and the pairs are joined with commas. For
                       // example, {{7,10}} shows the name of VLAN object 7 followed by -10.
                       for (String natpair[] : nats)
                        nl.add(loginSession.getName(VLAN_OBJECT, natpair[0]) + "-" + natpair[1]);
                    }
                    retval = Util.formatList(nl, ",");
                break;
            case CURRENT_CONNECTIONS_FIELD:
                // The connection count is formatted with the session's locale.
                retval =Util.formatNumber(getFieldValue(field),loginSession.getLocale());
                break;
            default:
                retval = super.getFieldDisplayable(field);
                break;
        }
        return retval;
    }

    /**
     * Gets an HTML displayable string of the given field.
     * @param field the field ID to get
     * @return a displayable string of the given field
     */
    @Override public String getFieldDisplayableHtml(int field) {
        String retval;
        switch (Math.abs(field))
        {
            case STATE_FIELD:
                // Uses the same not-deployed override as getStateDisplayable. A negative code or a
                // missing key gives null instead of icon HTML.
                int st = !isDeployed() ? VirtualServerBean.STATUS_NOT_DEPLOYED : getState();
                retval = st < 0 || getStateKey() == null ? null :
                        loginSession.getResourceIconHtml(st, getStateKey()
                +".iconlist", getStateKey() +".namelist", getFieldLabel(field),
                true);
            break;
            default:
                retval = super.getFieldDisplayableHtml(field);
                break;
        }
        return retval;
    }
    /**
     * Does a lighter-weight check if this object matches the given filter.  This
     * bypasses the need to instantiate the field values themselves.
     * @param field the field to check
     * @param filter the filter object
     */
    @Override public boolean getMatchesFilter(int field, Object filter)
        throws Exception {
        boolean retval = false;
        // This switch uses the raw field ID, unlike the value getters, so a negated owner field
        // goes straight to the base check.
        switch (field) {
            case OWNER_FIELD:
                // For the owner field, the filter is an Object array whose third element is
                // compared with the owner ID, and a match returns true at once. Otherwise control
                // falls through into the owner-type case below with the same filter.
                if (filter instanceof Object[]) {
                    Object[] obj = (Object[]) filter;
                    if (obj.length > 2) {
                        retval = getFieldValue(field).equals(obj[2]);
                        if (retval)
                            return retval;
                    }
                }
            case OWNER_TYPE_FIELD:
                if (filter instanceof Object[]) {
                    Object[] obj = (Object[]) filter;
                    if (obj.length > 2) {
                        // The third element is read as a number, with 0 if it is not one. A
                        // positive value matches when it equals the owner type or the generic type
                        // derived from it, and that result is returned directly. Zero falls back
                        // to the base filter check.
                        int otype = Util.parseInt(obj[2], 0);
                        if (otype > 0) {
                            retval = ownerType == otype || getGenericTypeStatic(ownerType) == otype;
                            return retval;
                        }
                    }
                }
                break;
            default:
                retval = super.getMatchesFilter(field, filter);
                return retval;
        }
        retval = super.getMatchesFilter(field, filter);
        return retval;
    }
    /**
     * {@inheritDoc}
     */
    @Override public synchronized void clear() {
        // Resets to defaults: a single-host mask, tcp/http on port 80, no ping reply, an empty
        // VLAN array (not the null that means all VLANs), no NAT pairs, and deployed set to true.
        // Dropping serviceObject and serverFarms makes the next getter reload or rebuild them.
        super.clear();
        ipAddress = "";
        netmask = "255.255.255.255";
        protocol = "tcp";
        applicationProtocol = "http";
        port = "80";
        pingReply = "none";
        vlans = EMPTY_STRING_ARR;
        nats = new String[0][0];
        terminationProxyName = "";
        ownerId = "";
        ownerType = 0;
        deployed = true;
        serviceObject = null;
        serverFarms = null;
        isHa = false;
        slot = "";
    }
    /**
     * {@inheritDoc}
     */
    @Override protected void copyFrom(ManagedObjectBean mo) {
        // Properties are copied by reference, so both beans share the same arrays and the same
        // service object, and a change made through one is visible through the other. The copy is
        // marked not deployed.
        super.copyFrom(mo);
        if (mo instanceof VirtualServerBean) {
            VirtualServerBean dup = (VirtualServerBean) mo;
            clearCache();
            ipAddress = dup.ipAddress;
            protocol = dup.protocol;
            applicationProtocol = dup.applicationProtocol;
            port = dup.port;
            pingReply = dup.pingReply;
            vlans = dup.vlans;
            nats = dup.nats;
            terminationProxyName = dup.terminationProxyName;
            ownerId = dup.ownerId;
            ownerType = dup.ownerType;
            deployed = false;
            serviceObject = dup.serviceObject;
            serverFarms = dup.serverFarms;
            isHa = dup.isHa;
            slot = dup.slot;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ManagedObjectBean doCommand(String command,
            ServletRequest request)
        throws Exception {
        ManagedObjectBean retval = this;
        String new_id = null;
        int new_type = 0;
        // The set branch rebuilds the whole service object from the request. Each scalar property
        // defaults to its current value, so a parameter missing from the request leaves it
        // unchanged; the exceptions are noted below.
        if ("set".equals(command)) {
            // Starts a fresh set of form-created class maps for this request.
            newRules.clear();
            VirtualServer vs = getServiceObject();
            // Only the VirtualServerBaikal subtype gets the SIP, generic and RTSP parameter maps
            // below.
            VirtualServerBaikal vsb = vs instanceof VirtualServerBaikal ? (VirtualServerBaikal) vs : null;
            setOwnerId(getString(request, "ownerId", getOwnerId()));
            setOwnerType(getInt(request, "ownerType", getOwnerType()));
            setIpAddress(getString(request, "ipaddress", getIpAddress()));
            setNetmask(getString(request, "netmask", getNetmask()));
            setProtocol(getString(request, "protocol", getProtocol()));
            setApplicationProtocol(getString(request, "applicationProtocol", getApplicationProtocol()));
            setPort(getString(request, "port", getPort()));
            boolean allvlans = getBoolean(request, "allvlans", false);
            // allvlans=true stores null, meaning all VLANs. Otherwise the submitted list is used,
            // falling back to the current one.
            setVlans(allvlans ? null : getStrings(request, "vlans", true, getVlans()));
            setPingReply(getString(request, "pingReply", pingReply));
            setVipAdvertise(getString(request, "vipAdvertise", vipAdvertise));
            // Unlike the other properties, this one defaults to null, so a request without
            // adminDistance clears the distance.
            vs.setDistance(getInteger(request, "adminDistance", null));
            setTerminationProxyName(getString(request, "terminationProxyName", terminationProxyName));
            // Parameter-map values may be packed new objects. decodeParameterMap adds those to the
            // contained-object list and returns the plain name, and a blank value or a bare new-ID
            // marker becomes null.
            vs.setTcpParameterMap(decodeParameterMap(getString(request, "tcpParameterMapName", vs.getTcpParameterMap())));
            vs.setHttpParameterMap(decodeParameterMap(getString(request, "httpParameterMapName", vs.getHttpParameterMap())));
            if (vsb != null) {
                vsb.setSipParameterMap(decodeParameterMap(getString(request, "sipParameterMapName", vsb.getSipParameterMap())));
                vsb.setGenericParameterMapBaikal(decodeParameterMap(getString(request, "genericParameterMapName", vsb.getGenericParameterMapBaikal())));
                vsb.setRtspParameterMapBaikal(decodeParameterMap(getString(request, "rtspParameterMapName", vsb.getRtspParameterMapBaikal())));
            }
            setState(getInt(request, "state", getState()));
            // A missing nats parameter passes null, which setNats(String) ignores, so the current
            // pairs stay.
            setNats(getString(request, "nats",
                    null));
            List<RuleAction> rules = new ArrayList<RuleAction>();

            // Rules are read from rule_0_ upward and stop at the first index without an
            // actionType, so the form must number them without gaps; at most 99 are read. The
            // default rule, if present, is appended last.
            for (int i = 0; i < 99; i++) {
                String prefix = "rule_" + i + "_";
                RuleAction rule = toRuleAction(null, prefix, request);
                if (rule == null)
                    break;
                else
                    rules.add(rule);
            }
            RuleAction rule = toRuleAction(null, "default_rule_", request);
            if (rule != null)
                rules.add(rule);
            // The rule list is replaced wholesale, not merged with the previous one.
            vs.setRuleActionList(rules.toArray(new RuleAction[rules.size()]));

            boolean inspectenable = getBoolean(request, "enableInspect", vs.getEnableInspect());
            vs.setEnableInspect(inspectenable);
            Inspect inspect = vs.getInspect();

            if (inspect==null)
                inspect= new Inspect();
            // With inspection enabled, the existing Inspect (or a new one) is updated from the
            // request. Disabling replaces it with a new Inspect of type none.
            if (inspectenable)
            {
                inspect.setMaxLength(getInteger(request, "inspectMaxLength", inspect.getMaxLength()));
                inspect.setStrict(getBoolean(request, "inspectStrict", inspect.getStrict()));
                inspect.setUrlLogging(getBoolean(request, "inspectUrlLogging", inspect.getUrlLogging()));
                inspect.setDefaultAction(getEnum(request, "inspectDefaultAction", inspect.getDefaultAction(), com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.InspectHttpRuleAction.Action.class));
                inspect.setError(getBoolean(request,  "inspectError", inspect.getError()));
                // These SIP parameter maps and the default SIP logging flag default to null, so
                // they are cleared when the request omits them.
                inspect.setSipParameterMap(decodeParameterMap(getString(request,"inspectSipSipPmap",null)));
                inspect.setSecParameterMap(decodeParameterMap(getString(request,"inspectSipSecPmap",null)));
                inspect.setDefaultSipAction(getEnum(request, "inspectSipDefaultAction", inspect.getDefaultSipAction(), com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.InspectSipRuleAction.Action.class));
                inspect.setDefaultSipLogging(getBoolean(request, "inspectSipDefaultLog",null));

                // HTTP inspection actions are read from inspect_http_0_ upward, up to 1000,
                // stopping at the first index without an actionType. The i-th existing action is
                // passed in and updated in place, so form positions must line up with the current
                // list.
                InspectHttpRuleAction[] curactions = inspect.getInspectHttpRuleActions();
                List<InspectHttpRuleAction> ruleactions = new ArrayList<InspectHttpRuleAction>();
                for (int i = 0; i < 1000; i++) {
                    String prefix = "inspect_http_" + i + "_";
                    InspectHttpRuleAction ruleaction = (curactions != null && curactions.length > i) ? curactions[i] : null;
                    ruleaction = toInspectHttpRuleAction(ruleaction, prefix, request);
                    if (ruleaction == null)
                        break;
                    else
                        ruleactions.add(ruleaction);
                }
                inspect.setInspectHttpRuleActions(ruleactions.toArray(new InspectHttpRuleAction[ruleactions.size()]));

                // Same scheme for SIP inspection actions, under the inspect_sip_ prefix.
                InspectSipRuleAction[] cursipactions = inspect.getInspectSipRuleActions();
                List<InspectSipRuleAction> sipruleactions = new ArrayList<InspectSipRuleAction>();
                for (int i = 0; i < 1000; i++) {
                    String prefix = "inspect_sip_" + i + "_";
                    InspectSipRuleAction ruleaction = (cursipactions != null && cursipactions.length > i) ? cursipactions[i] : null;
                    ruleaction = toInspectSipRuleAction(ruleaction, prefix, request);
                    if (ruleaction == null)
                        break;
                    else
                        sipruleactions.add(ruleaction);
                }
                inspect.setInspectSipRuleActions(sipruleactions.toArray(new InspectSipRuleAction[sipruleactions.size()]));

                // Each submitted FTP command must be a RequestMethod constant name, or valueOf
                // throws IllegalArgumentException. The blocked list is kept only in strict mode;
                // otherwise an empty array is stored. Without the parameter, the current list is
                // left alone.
                String[] ftparr = getStrings(request, "inspectBlockedFtpCommands", true, null);
                if (ftparr != null) {
                    InspectFtpRule.RequestMethod[] methods = new InspectFtpRule.RequestMethod[ftparr.length];
                    int idx = 0;
                    for (String ftpcmd : ftparr)
                        methods[idx++] = InspectFtpRule.RequestMethod.valueOf(ftpcmd);
                    inspect.setBlockedFtpCommands(inspect.getStrict() ? methods : new InspectFtpRule.RequestMethod[0]);
                }
                // The application protocol picks the inspection type: https is inspected as http,
                // and any protocol not listed maps to none.
                vs.setAppProtocol(Util.parseEnum(getApplicationProtocol(), VirtualServer.AppProtocol.class));

                Inspect.InspectType it;
                switch (vs.getAppProtocol())
                {
                    case dns: it = Inspect.InspectType.dns; break;
                    case ftp: it = Inspect.InspectType.ftp; break;
                    case http: it = Inspect.InspectType.http; break;
                    case https: it = Inspect.InspectType.http; break;
                    case icmp: it = Inspect.InspectType.icmp; break;
                    case rtsp: it = Inspect.InspectType.rtsp; break;
                    case sip: it = Inspect.InspectType.sip; break;
                    default: it = Inspect.InspectType.none; break;
                }
                inspect.setInspectType(it);
            }
            else
            {
                inspect = new Inspect();
                inspect.setInspectType(Inspect.InspectType.none);
            }

            vs.setInspect(inspect);

            //Probes
            for (int i = 0; i < 16; i++)
            {
                // New probes arrive as newprobe_0 to newprobe_15, and reading stops at the first
                // blank one. A decoded probe replaces any contained probe of the same name, so
                // resubmitting a probe does not add a duplicate.
                String pdata = getString(request, "newprobe_" + i, null);
                if (Util.isBlank(pdata))
                    break;
                Probe probe = ProbeBean.decodeServiceObject(ownerType, pdata);
                if (probe != null)
                {
                    Probe probe2 = (Probe) getServiceObject(Probe.class, "Name", probe.getName(), false);
                    if (probe2 != null)
                        vs.getContainedObjectList().remove(probe2);
                    vs.addServiceObject(probe);
                }
            }

            if (vs instanceof VirtualServerScimitar)
            {
                VirtualServerScimitar vss = (VirtualServerScimitar) vs;
                WebOptimization webopt = vss.getWebOptimization();
                if (webopt == null)
                    webopt = new WebOptimization();
                webopt.setIsBandwidth(getBoolean(request, "weboptBandwidth", webopt.getIsBandwidth()));
                webopt.setIsLatency(getBoolean(request, "weboptLatency", webopt.getIsLatency()));
                // The web-optimization name defaults to the virtual server's IP address when the
                // request has no name.
                webopt.setVsname(getString(request, "name", vs.getIpAddr()));
                // A blank weboptEZMode leaves the EZ flag null; otherwise it is read as a boolean.
                String ezmodestr = getString(request, "weboptEZMode", "");
                webopt.setIsEZ(Util.isBlank(ezmodestr) ? null :
                    getBoolean(request, "weboptEZMode", webopt.getIsEZ()));
                List<WebOptRuleAction> webrules = new ArrayList<WebOptRuleAction>();
                // Custom web-optimization rules (webopt_0_ upward, at most 99, stopping at the
                // first missing matchType) are read only when EZ mode is explicitly false.
                // Otherwise the stored rule list becomes empty.
                if (webopt.getIsEZ() != null && !webopt.getIsEZ())
                {
                    for (int i = 0; i < 99; i++) {
                        String prefix = "webopt_" + i + "_";
                        WebOptRuleAction webrule = toWebRuleAction(null, prefix, request);
                        if (webrule == null)
                            break;
                        else
                            webrules.add(webrule);
                    }
                }
                webopt.setWebOptRuleActionList(webrules.toArray(new WebOptRuleAction[webrules.size()]));
                vss.setWebOptimization(webopt);
            }
            // Setting the object again recomputes enableInspect from the Inspect just built (see
            // setServiceObject) before the base class handles the rest of set.
            setServiceObject(vs);
            super.doCommand(command, request);
        } else if ("stage".equals(command)) {
            // Staging stores this bean in a staged-object bean for the owner context. An existing
            // staged bean is reused when object_type names a staged object and object_id is given;
            // a lookup failure is logged and a new staged bean is used.
            int otype = getInt(request,"object_type",0);
            String oid = getString(request,"object_id","");

            StagedObjectBean sob = null;
            if (otype == STAGED_OBJECT && !Util.isBlank(oid))
            {
                try {
                    sob = (StagedObjectBean)loginSession.getManagedObject(otype,oid);
                }
                catch (Exception logit)
                {
                    loginSession.getControl().log(2, logit);
                }
            }
            if (sob == null)
                sob = new StagedObjectBean();
            sob.setStagedObject(this);
            sob.setTargetId(getOwnerId());
            sob.setTargetType(getOwnerType());
            sob.setSession(getSession());

            sob.save();
            // The new ID and type make the method return the saved staged object instead of this
            // bean.
            new_id = sob.getId();
            new_type = sob.getType();

        } else if ("save".equals(command)) {

            int otype = getInt(request,"object_type",0);
            String oid = getString(request,"object_id","");

            StagedObjectBean sob = null;
            if (otype == STAGED_OBJECT && !Util.isBlank(oid)) {
                try {
                    sob = (StagedObjectBean) loginSession.getManagedObject(otype, oid);
                } catch (Exception logit) {
                    loginSession.getControl().log(2, logit);
                }
            }

            // If the request points at a staged object, saving deploys that staged object and
            // returns its result; otherwise the base class saves this bean. In both cases the
            // form-created class maps are forgotten afterwards.
            if (sob == null)
                retval = super.doCommand(command, request);
            else {
                retval = sob.doCommand("deploy", request);
            }
            newRules.clear();
        } else if ("set_state".equals(command)) {
            // Sets the state directly from the request, with no other changes.
            state = getInt(request, "state", state);
        } else if ("activate".equals(command)) {
            // activate and deactivate hand this bean to activateSuspendVS with the activate or
            // suspend keyword.
            activateSuspendVS(this, "activate");
        } else if ("deactivate".equals(command)) {
            activateSuspendVS(this, "suspend");
        } else {
            retval = super.doCommand(command, request);
        }
        // Only the stage branch sets new_type, so only staging swaps the return value for a fresh
        // lookup of the staged object.
        if (new_type != 0)
          retval = loginSession.getManagedObject(new_type, new_id);
        return retval;
    }
    /**
     * Gets the rule action changes of this form.
     */
    private RuleAction toRuleAction(RuleAction rule, String prefix, ServletRequest request)
        throws Exception {
        // A missing actionType returns null, which is how doCommand detects the end of the
        // numbered rules.
        RuleAction.Action atype = getEnum(request, prefix + "actionType", null, RuleAction.Action.class);
        RuleAction retval = null;
        if (atype != null) {
            retval = rule == null ? new RuleAction() : rule;
            retval.setAction(atype);
            // Backup farm, primary farm and SSL proxy names may be packed new objects. The decode
            // calls add those to the service object and return plain names, and each enable flag
            // follows whether a name resulted.
            retval.setBackupServerFarm(decodeServerFarm(
                getString(request, prefix + "backupServerFarmName", null)));
            retval.setEnableBackupServerFarm(!Util.isBlank(retval.getBackupServerFarm()));
            retval.setRuleType(getEnum(request, prefix + "matchType", RuleAction.RuleType.DEFAULT,
                    RuleAction.RuleType.class));
            retval.setServerFarm(decodeServerFarm(getString(request, prefix + "serverFarmName", null)));
            retval.setServerProxyServiceName(decodeProxy(
                getString(request, prefix + "sslProxyName", null)));
            retval.setSslServerProxyEnable(
                !Util.isBlank(retval.getServerProxyServiceName()));
            // Sticky decoding runs after both farm names are known, because decodeSticky binds the
            // sticky group to them.
            retval.setSticky(decodeSticky(retval.getServerFarm(),
                           retval.getBackupServerFarm(),
                           getString(request, prefix + "stickyName", null)));
            retval.setEnableSticky(!Util.isBlank(retval.getSticky()));
            retval.setEnableCompress(getBoolean(request, prefix + "enableCompress", null));
            // Each header entry has the form name=value and is split at the first equals sign; for
            // example, X-A=b=c gives name X-A and value b=c. An entry must contain an equals sign,
            // or substring throws. Headers with a blank name are dropped, and header insertion is
            // enabled only when at least one remains.
            String[] headers = getStrings(request,prefix + "httpHeaders",true, new String[0]);
            List<RuleAction.HttpHeader> headerobjs = new ArrayList<RuleAction.HttpHeader>();
            for(int i=0;i<headers.length;i++){
                RuleAction.HttpHeader ahdr = new RuleAction.HttpHeader();
                String name = headers[i].substring(0,headers[i].indexOf("="));
                String val = headers[i].substring(headers[i].indexOf("=")+1);
                ahdr.name=name;
                ahdr.value=val;
                if(!LoginSessionBean.isBlank(ahdr.name))
                    headerobjs.add(ahdr);
            }
            retval.setHttpHeaders(headerobjs.toArray(new RuleAction.HttpHeader[headerobjs.size()]));
            retval.setHttpInsertEnable(headerobjs.size()>0);

            // A class-map rule gets a Rule built by toRule, an inline rule gets an inline match
            // from toInline, and a default rule gets neither.
            if (retval.getRuleType() == RuleAction.RuleType.CLASSMAP)
                retval.setRule(toRule(null, prefix, request));
            else if (retval.getRuleType() == RuleAction.RuleType.INLINE_MATCH)
                retval.setL7SlbInlineMatch(toInline(null, prefix, request));
        }
        return retval;
    }


    /**
     * Gets the rule object changes of this form.
     */
    private Rule toRule(Rule rule, String prefix, ServletRequest request)
        throws Exception {
        Rule retval = null;
        VirtualServer.AppProtocol appproto = Util.parseEnum(getApplicationProtocol(),
                VirtualServer.AppProtocol.class);
        // The class-map type follows the application protocol through PROTO_TO_LOADBALANCER_TYPE,
        // falling back to the HTTP load-balancer type with a logged warning.
        String cmtype = PROTO_TO_LOADBALANCER_TYPE.get(appproto);
        if (cmtype == null) {
            loginSession.log("Warning: unsupport lb cm type for proto=" +
                getServiceObject().getAppProtocol());
            cmtype = Rule.ClassmapType.HTTP_LOADBALANCER.toString();
        }
        // matchClassmapName names a class map being created in the form, while matchClassmap names
        // one selected from stored maps or from maps created earlier in this request.
        String rulename = getString(request, prefix + "matchClassmapName",
                null);

        String rulename2 = getString(request, prefix + "matchClassmap",
                                         null);
        ClassMapBean cm = null;

        // A selected name is first looked up as a stored class map in the owner context named by
        // the request, and a lookup error is ignored. If none is stored, a Rule created earlier in
        // this same request under that name is reused from newRules.
        if (!Util.isBlank(rulename2)) {
            try {
                int owner_type = getInt(request, "ownerType", 0);
                String owner_id = getString(request, "ownerId", "");
                cm = (ClassMapBean) loginSession.getContainedObject(48, owner_type,
                       owner_id, rulename2);
            } catch (Exception ignore) {}

            if (cm == null)
                retval = newRules.get(rulename2);

        }

        // A stored class map is used only when its type equals the expected load-balancer type.
        // With a different type, retval stays null and a new Rule is built from the form below. In
        // both cases the name no longer counts as new.
        if(cm != null)// the rule is found in the database (then use the classmap itself)
        {
            if (cmtype.toString().equals(cm.getClassMapType()))
                retval = (Rule) cm.getServiceObject();
            newRules.remove(rulename2);
        }

        // A new Rule is registered in newRules under matchClassmapName so that later rules in the
        // request can select it. Its match conditions are read from rule_0_ upward until a
        // Matchconditiontype is blank, with no upper bound.
        if (retval == null) {

            retval = rule == null ? new Rule() : rule;
            newRules.put(rulename, retval);
            retval.setName(rulename);
            retval.setMatchType(
                    getEnum(request, prefix + "ruleMatchType", null,Rule.MatchType.class));
            retval.setClassmapType(cmtype.toString());
            List<Match> matchlist = new ArrayList<Match>();
            for (int i = 0; ; i++) {
                String subprefix = prefix + "rule_" + i + "_";
                String mctype = getString(request, subprefix + "Matchconditiontype",
                    null);
                if (Util.isBlank(mctype))
                    break;
                // Each Match is a device-specific instance whose RMO field names serve as request
                // keys under the sub-prefix. A key absent from the request sets that field to
                // null. The loop walks a copy of the key set while writing values back into the
                // map.
                Match m = (Match) constructServiceObject(getOwnerType(), Match.class);
                Map<String,String> vals = Util.getRMOValueMap(m);
                for (String key : new HashSet<String>(vals.keySet())) {
                    String newval = getString(request, subprefix + key, null);
                    vals.put(key, newval);
                }
                Util.setRMOValueMap(m, vals);
                matchlist.add(m);
            }
            retval.setMatchList(matchlist.toArray(new Match[matchlist.size()]));
        }
         return retval;
    }

    private L7SlbInlineMatch toInline(L7SlbInlineMatch rule, String prefix, ServletRequest request)
        throws Exception {

        // A new inline match is constructed for the owner's device type unless one is passed in.
        // Its RMO fields are filled from the request under rule_0_, so an inline rule holds a
        // single condition.
        L7SlbInlineMatch retval = rule==null ?(L7SlbInlineMatch) constructServiceObject(getOwnerType(), L7SlbInlineMatch.class) : rule;

        String subprefix = prefix +"rule_0_";

                Map<String,String> vals = Util.getRMOValueMap(retval);
                for (String key : new HashSet<String>(vals.keySet())) {
                    // Policyruletype is skipped and keeps the value it already has. Sourcenetmask
                    // falls back to the Sourcemask key when absent.
                    if ("Policyruletype".equals(key))
                        continue;
                    String newval = getString(request, subprefix + key, null);
                    if("Sourcenetmask".equals(key) && newval==null)
                        newval = getString(request, subprefix + "Sourcemask", null);
                    vals.put(key, newval);
                }
                Util.setRMOValueMap(retval, vals);

                // The match-condition name is set to the rule prefix itself, for example rule_3_
                // for the fourth numbered rule, or default_rule_ for the default rule.
                retval.setMatchConditionName(prefix);

            return retval;
    }
    
    private InspectSipRuleAction toInspectSipRuleAction(InspectSipRuleAction rule, String prefix, ServletRequest request)
        throws Exception {
        // A blank actionType returns null and ends the caller's loop. Otherwise the passed-in
        // action is updated in place, or a new one is made.
        InspectSipRuleAction retval = null;
        String actionstr = getString(request, prefix + "actionType", null);
        if (!Util.isBlank(actionstr)) {
            retval = rule == null ? new InspectSipRuleAction() : rule;
            retval.setAction(InspectSipRuleAction.Action.toAction(actionstr));
            boolean useInline = getBoolean(request, prefix + "useInline",    false);
            retval.setUseInline(useInline);
        
        // Inline mode stores a single match read from rule_0_; otherwise a class map is used.
        if (useInline) {
            String prefix2 = prefix + "rule_0_";
            InspectSipRuleMatch irule = retval.getInspectSipRuleMatch();
            irule = this.toInspectSipRuleMatch(irule, prefix2, request);
            retval.setInspectSipRuleMatch(irule);            
        } else {
            InspectSipRule irule = null;
            // The name comes from matchClassmapName, or from matchClassmap when that is blank. The
            // stored class map is used only if its type is sip-inspect.
            String rulename = getString(request, prefix + "matchClassmapName",    null);

            if (Util.isBlank(rulename)) {
               rulename  = getString(request, prefix + "matchClassmap",   null);
            }
            ClassMapBean cm = null;
            try {
                int owner_type = getInt(request, "ownerType", 0);
                String owner_id = getString(request, "ownerId", "");
                cm = (ClassMapBean) loginSession.getContainedObject(48, owner_type, owner_id, rulename);
            } catch (Exception ignore) {
            }
            if ((cm != null) && "sip-inspect".equals(cm.getClassMapType()))                
                irule = (InspectSipRule) cm.getServiceObject();

            // Without a usable stored class map, a new InspectSipRule is built. Its match type
            // comes from the unprefixed matchType parameter, and its matches come from rule_0_
            // upward, at most 1000, stopping at the first blank Matchconditiontype.
            if (irule == null) {
                irule = new InspectSipRule();
                irule.setMatchType(getEnum(request, "matchType", irule.getMatchType(), InspectSipRule.MatchType.class));
                List<InspectSipRuleMatch> irulematches = new ArrayList<InspectSipRuleMatch>();
                InspectSipRuleMatch[] currmatches = irule.getInspectSipRuleMatches();
                for (int i = 0; i < 1000; i++) {
                    String prefix2 = prefix + "rule_" + i + "_";
                    InspectSipRuleMatch irulematch = (currmatches != null && currmatches.length > i) ? currmatches[i] : null;
                    irulematch = toInspectSipRuleMatch(irulematch, prefix2, request);
                    if (irulematch == null) {
                        break;
                    } else {
                        irulematches.add(irulematch);
                    }
                }
                irule.setInspectSipRuleMatches(irulematches.toArray(new InspectSipRuleMatch[irulematches.size()]));
            }
            retval.setInspectSipRule(irule);
            // The chosen name is written onto the rule object, including the object taken from a
            // stored class map.
            irule.setInspectSipL7CMName(rulename);
        }
      }
       return retval;
    }

 InspectSipRuleMatch toInspectSipRuleMatch(InspectSipRuleMatch irule, String prefix, ServletRequest request)
        throws Exception {
        InspectSipRuleMatch retval = null;
        // A blank Matchconditiontype returns null and ends the caller's loop. Each column named by
        // getRuleMatchRmoCols is read from the request, with null for a missing one, and all are
        // handed to loadFromRMO in one call.
        String mcstr = getString(request, prefix + "Matchconditiontype", null);
        if (!Util.isBlank(mcstr)) {
            retval = irule == null ? new InspectSipRuleMatch() : irule;            
            Map rmofields = retval.getRuleMatchRmoCols();  
            HashMap<String, String> rmovalues = new HashMap<String, String>();           
            for(Object rmo : rmofields.keySet()) {
                String rmofield = (String)rmo;
                rmovalues.put(rmofield, getString(request, prefix + rmofield, null));            
                }            
            retval.loadFromRMO(rmovalues);
        }
        return retval;
    }


    private InspectHttpRuleAction toInspectHttpRuleAction(InspectHttpRuleAction rule, String prefix, ServletRequest request)
        throws Exception {
        // Mirrors toInspectSipRuleAction for HTTP: a blank actionType returns null, and the
        // passed-in action is otherwise updated in place.
        InspectHttpRuleAction retval = null;
        String actionstr = getString(request, prefix + "actionType", null);
        if (!Util.isBlank(actionstr)) {
            retval = rule == null ? new InspectHttpRuleAction() : rule;
            retval.setAction(InspectHttpRuleAction.Action.toAction(actionstr));
            boolean useInline = getBoolean(request, prefix + "useInline",    false);
            retval.setUseInline(useInline);

        // Inline mode stores a single match read from rule_0_ through toInspectRuleMatch.
        if (useInline) {
            String prefix2 = prefix + "rule_0_";
            InspectHttpRuleMatch irule = retval.getInspectHttpRuleMatch();
            irule = this.toInspectRuleMatch(irule, prefix2, request);
            retval.setInspectHttpRuleMatch(irule);
        } else {
            InspectHttpRule irule = null;
            // The name comes from matchClassmapName, or from matchClassmap when that is blank. The
            // stored class map is used only if its type is http-inspect.
            String rulename = getString(request, prefix + "matchClassmapName",    null);

            if (Util.isBlank(rulename)) {
               rulename  = getString(request, prefix + "matchClassmap",   null);
            }
            ClassMapBean cm = null;
            try {
                int owner_type = getInt(request, "ownerType", 0);
                String owner_id = getString(request, "ownerId", "");
                cm = (ClassMapBean) loginSession.getContainedObject(48, owner_type, owner_id, rulename);
            } catch (Exception ignore) {
            }
            if ((cm != null) && "http-inspect".equals(cm.getClassMapType()))                
                irule = (InspectHttpRule) cm.getServiceObject();

            // Without a usable stored class map, a new InspectHttpRule is built from the
            // unprefixed matchType parameter and from matches read from rule_0_ upward, at most
            // 1000.
            if (irule == null) {
                irule = new InspectHttpRule();
                irule.setMatchType(getEnum(request, "matchType", irule.getMatchType(), InspectHttpRule.MatchType.class));
                List<InspectHttpRuleMatch> irulematches = new ArrayList<InspectHttpRuleMatch>();
                InspectHttpRuleMatch[] currmatches = irule.getInspectHttpRuleMatches();
                for (int i = 0; i < 1000; i++) {
                    String prefix2 = prefix + "rule_" + i + "_";
                    InspectHttpRuleMatch irulematch = (currmatches != null && currmatches.length > i) ? currmatches[i] : null;
                    irulematch = toInspectRuleMatch(irulematch, prefix2, request);
                    if (irulematch == null) {
                        break;
                    } else {
                        irulematches.add(irulematch);
                    }
                }
                irule.setInspectHttpRuleMatches(irulematches.toArray(new InspectHttpRuleMatch[irulematches.size()]));
            }
            retval.setInspectHttpRule(irule);
            // The chosen name is written onto the rule object, including the object taken from a
            // stored class map.
            irule.setInspectHttpL7CMName(rulename);
        }
      }
       return retval;
    }

    InspectHttpRuleMatch toInspectRuleMatch(InspectHttpRuleMatch irule, String prefix, ServletRequest request)
        throws Exception {
        InspectHttpRuleMatch retval = null;
        // Same scheme as toInspectSipRuleMatch: a blank Matchconditiontype returns null, and every
        // RMO column is loaded from the request, with null for a missing one.
        String mcstr = getString(request, prefix + "Matchconditiontype", null);
        if (!Util.isBlank(mcstr)) {
            retval = irule == null ? new InspectHttpRuleMatch() : irule;            
            Map rmofields = retval.getRuleMatchRmoCols();  
            HashMap<String, String> rmovalues = new HashMap<String, String>();           
            for(Object rmo : rmofields.keySet()) {
                String rmofield = (String)rmo;
                rmovalues.put(rmofield, getString(request, prefix + rmofield, null));            
                }            
            retval.loadFromRMO(rmovalues);
        }
        return retval;
    }
        
      

    private WebOptRuleAction toWebRuleAction(WebOptRuleAction rule, String prefix, ServletRequest request)
        throws Exception {
        // A missing matchType returns null and ends the caller's loop. Each returned action is a
        // customized optimization action whose Rule is built by toRule, so it shares newRules and
        // the load-balancer class-map type with the load-balancing rules.
        WebOptRuleAction.RuleType rtype = getEnum(request, prefix + "matchType", null,
                WebOptRuleAction.RuleType.class);
        WebOptRuleAction retval = null;
        if (rtype != null) {
            retval = rule == null ? new WebOptRuleAction() : rule;
            retval.setWoType(WebOptRuleAction.WebOptimizationType.customize);
            retval.setAction(WebOptRuleAction.Action.optimization);
            retval.setRuleType(rtype);
            retval.setRule(toRule(null, prefix, request));
            // The optimization parameter map and the action list may be packed new objects; their
            // decoders add them to the service object and return names.
            retval.setOptParameterMap(decodeParameterMap(
                getString(request, prefix + "OptParameterMap", null)));
            retval.setOptParameterMapEnable(
                !Util.isBlank(retval.getOptParameterMap()));
            retval.setActionList(decodeActionlist(
                getString(request, prefix + "Actionlist", null)));

        }
        return retval;
    }
    /**
     * Gets the readable object name.
     * @param object_type the type to lookup.
     * @param object_id the field value containing the internal object ID.
     * @return the readable object name.
     */
    public String formatNewObjectName(int object_type, String object_id) {
        // Blank IDs give null. A packed new-object ID must split on ^ into more than two parts,
        // and it shows its first two parts joined by a space, that is, the new-ID marker followed
        // by the object's name. Other IDs are looked up by name for the given object type.
        String retval = null;
        if (!Util.isBlank(object_id)) {
            if (object_id.startsWith(NEW_ID)) {
                List<String> vals = Util.parseList(object_id, OBJECT_PACKER);
                if (vals.size() > 2)
                    retval = vals.get(0) + " " + vals.get(1);
            } else
                retval = loginSession.getName(object_type, object_id);
        }
        return retval;
    }
    /**
     * Decodes the given action list id.
     * @param actionid the action list ID destring.
     * @return the decoded action list name, <CODE>null</CODE> if not valid.
     */
    public String decodeActionlist(String actionid)
        throws Exception {
        String retval = null;
        // Blank input or a bare new-ID marker means no action list. A packed value is expected in
        // the nine-part layout written by encodeActionlist; the size check only asks for two
        // parts, so a shorter packed value makes the indexed reads throw.
        if (Util.isBlank(actionid) || actionid.equals(NEW_ID))
            retval = null;
        else {
            if (actionid.startsWith(NEW_ID)) {
                List<String> vals = Util.parseList(actionid, OBJECT_PACKER);
                if (vals.size() > 1) {
                    // The contained Actionlist is looked up with the whole packed string as its
                    // Aname and created if absent. setAname then replaces that with the real name
                    // at index 1, and indices 2 to 8 fill the flags and the flash-forward type in
                    // encode order.
                    Actionlist actlist = (Actionlist) getServiceObject(
                            Actionlist.class, "Aname", actionid, true);
                    int idx = 1;
                    actlist.setAname(vals.get(idx++));
                    actlist.setDelta(Util.parseBoolean(vals.get(idx++)));
                    actlist.setAppscope(Util.parseBoolean(vals.get(idx++)));
                    actlist.setFlashforward(Util.parseEnum(vals.get(idx++), Actionlist.FFType.class));
                    actlist.setCacheDynamic(Util.parseBoolean(vals.get(idx++)));
                    actlist.setCacheDelta(Util.parseBoolean(vals.get(idx++)));
                    actlist.setCacheForward(Util.parseBoolean(vals.get(idx++)));
                    actlist.setDynamicEtag(Util.parseBoolean(vals.get(idx++)));
                    retval = actlist.getAname();

                }
            } else
                retval = actionid;
        }
        return retval;
    }
    /**
     * Encodes the given action list name.
     * @param actionid the action list name
     * @return the full ID (if it is a new object)
     */
    public String encodeActionlist(String actionid)
        throws Exception {
        // Only action lists held in the contained-object list are packed; any other name is
        // returned as is.
        Actionlist actlist = (Actionlist) getServiceObject(Actionlist.class,
                "Aname", actionid, false);
        String retval;
        if (actlist == null)
            retval = actionid;
        else
            retval = encodeActionlist(actlist);
        return retval;
    }
    /**
     * Encodes the given action list.
     * @param actlist the action list
     * @return the encoded action list
     */
    public String encodeActionlist(Actionlist actlist)
        throws Exception {
        // Layout: the new-ID marker, then name, delta, app scope, flash-forward, cache dynamic,
        // cache delta, cache forward and dynamic ETag, each formatted by Util.formatObject and
        // joined with the ^ packer. decodeActionlist reads the same positions.
        List<String> vals = new ArrayList<String>();
        vals.add(NEW_ID);

        vals.add(Util.formatObject(actlist.getAname()));
        vals.add(Util.formatObject(actlist.getDelta()));
        vals.add(Util.formatObject(actlist.getAppscope()));
        vals.add(Util.formatObject(actlist.getFlashforward()));
        vals.add(Util.formatObject(actlist.getCacheDynamic()));
        vals.add(Util.formatObject(actlist.getCacheDelta()));
        vals.add(Util.formatObject(actlist.getCacheForward()));
        vals.add(Util.formatObject(actlist.getDynamicEtag()));
        String retval = Util.formatList(vals, OBJECT_PACKER);
        return retval;
    }
    /**
     * Decodes the given proxy id.
     * @param proxyid the encoded proxy name
     * @return the decoded proxy name, <CODE>null</CODE> if not valid.
     */
    public String decodeProxy(String proxyid)
        throws Exception {
        String retval = null;
        // Blank input or a bare marker yields null, and a value not starting with the marker is
        // returned as a plain name.
        if (Util.isBlank(proxyid) || proxyid.equals(NEW_ID))
            retval = null;
        else {
            if (proxyid.startsWith(NEW_ID)) {
                // A packed proxy is decoded for the owner's device type and replaces any contained
                // proxy with the same service name, and its plain name is returned.
                SslProxyService so = (SslProxyService) Util.decodeServiceObject(
                    getOwnerType(), SslProxyService.class, proxyid);
                String proxyname = so.getServiceName();
                ServiceObject rmsobj = getServiceObject(SslProxyService.class,
                    "ServiceName", proxyname, false);
                if (rmsobj != null)
                    getServiceObject().getContainedObjectList().remove(rmsobj);
                getServiceObject().addServiceObject(so);
                retval = proxyname;
            } else
                retval = proxyid;
        }
        return retval;
    }
    /**
     * Encodes the given SSL proxy name.
     * @param proxyid the proxy name
     * @return the full ID (if it is a new object)
     */
    public String encodeProxy(String proxyid)
        throws Exception {
        // A contained proxy with this name is packed through Util.encodeServiceObject; otherwise
        // the name is returned unchanged.
        ServiceObject proxyobj = getServiceObject(SslProxyService.class, "ServiceName",
                               proxyid, false);
        String retval =
            proxyobj == null ? proxyid : Util.encodeServiceObject(proxyobj);
        return retval;
    }
    /**
     * Decodes the given SF container tag.
     * @param sfid the encoded SF container tag
     * @return the decoded SF, <CODE>null</CODE> if not valid.
     */
    public String decodeServerFarm(String sfid)
        throws Exception {
        String retval;
        // Called for its side effect of loading or building the service object before the
        // contained list is used.
        getServiceObject();
        if (Util.isBlank(sfid) || sfid.equals(NEW_ID))
            retval = null;
        else {
            if (sfid.startsWith(NEW_ID)) {
                // The packed layout from encodeServerFarm is: marker, name, type, predictor,
                // partial threshold, back-in-service, least-conns slow start, SNMP probe name,
                // assess time, least-bandwidth samples, response type, response samples, probe
                // list, real-server list. An existing contained farm of that name is updated in
                // place; otherwise one is created.
                List<String> sfvals = Util.parseList(sfid, OBJECT_PACKER);
                String sfname = sfvals.get(1);
                ServerFarm sf =
                    (ServerFarm) getServiceObject(ServerFarm.class, "Name", sfname,
                        true);
                ServerFarmBaikal sfbk =
                    sf instanceof ServerFarmBaikal ? (ServerFarmBaikal) sf : null;

                // n steps over the subtype-only positions even when the farm is not a
                // ServerFarmBaikal, so the probe and real-server lists are read from the same
                // positions the encoder wrote.
                int n = 1;
                sf.setName(sfvals.get(n++));
                sf.setType(Util.parseEnum(sfvals.get(n++),
                                          ServerFarm.Type.class));
                sf.setPredictor(Util.parseEnum(sfvals.get(n++),
                                               ServerFarm.Predictor.class));
                if (sfbk != null)
                  sfbk.setPartialThreshold(Util.parseInteger(sfvals.get(n),
                                                             null));
                n++;
                if (sfbk != null)
                  sfbk.setBackInService(Util.parseInteger(sfvals.get(n), null));
                n++;
                sf.setLeastConnsSlowStart(Util.parseInteger(sfvals.get(n++),
                                                            null));
                if (sfbk != null)
                    sfbk.setSnmpProbeName(sfvals.get(n));
                n++;
                if (sfbk != null)
                  sfbk.setAssessTime(Util.parseInteger(sfvals.get(n), null));
                n++;
                if (sfbk != null)
                  sfbk.setLeastBandwidthSamples(Util.parseInteger(sfvals.get(n), null));
                n++;
                if (sfbk != null)
                  sfbk.setResponseType(Util.parseEnum(sfvals.get(n), ServerFarmBaikal.ResponseType.class));
                n++;
                if (sfbk != null)
                  sfbk.setResponseSamples(Util.parseInteger(sfvals.get(n), null));
                n++;

                // Probe checking is enabled exactly when the probe list is non-empty.
                List<String> probes = Util.parseList(sfvals.get(n++));
                sf.setProbeEnable(probes.size() > 0);
                sf.setProbeNames(probes.toArray(new String[probes.size()]));
                // The real-server list replaces the farm's current one. Each entry is split on $:
                // position 0 is empty, then come name, IP, port, weight, redirect code, web host
                // redirection, rate bandwidth, rate connection and state. Subtype-only positions
                // are again skipped but counted.
                List<String> reals = Util.parseList(sfvals.get(n++));
                List<RealServer> reallist =
                    new ArrayList<RealServer>(reals.size());
                for (String real : reals) {
                    List<String> reallst = Util.parseList(real, RS_OBJECT_PACKER);
                    RealServer rs =
                        (RealServer) constructServiceObject(ownerType, RealServer.class);
                    RealServerBaikal rsbk =
                        rs instanceof RealServerBaikal ? (RealServerBaikal) rs : null;

                    int n2 = 1;
                    rs.setName(reallst.get(n2++));
                    rs.setIpAddr(reallst.get(n2++));
                    rs.setPort(Util.parseInt(reallst.get(n2++)));
                    rs.setWeight(Util.parseInt(reallst.get(n2++)));
                    rs.setRedirectCode(Util.parseEnum(reallst.get(n2++),
                        RealServer.RedirectCode.class));
                    rs.setWebHostRedirection(reallst.get(n2++));
                    if (rsbk != null)
                        rsbk.setRateBandwidth(Util.parseInteger(reallst.get(n2), null));
                    n2++;
                    if (rsbk != null)
                        rsbk.setRateConnection(Util.parseInteger(reallst.get(n2), null));
                    n2++;
                    rs.setState(Util.parseEnum(reallst.get(n2++), RealServer.State.class));

                    reallist.add(rs);
                }
                sf.setRealServers(reallist.toArray(new RealServer[reallist.size()]));

                retval = sfname;
            } else
                retval = sfid;
        }

        return retval;
    }
    /**
     * Encodes the given SF name.
     * @param sfid the stored SF name
     * @return the full ID (if it is a new object)
     */
    public String encodeServerFarm(String sfid)
        throws Exception {
        // Only farms held in the contained-object list are packed; for other names the plain name
        // comes back. Subtype-only fields are written as empty strings for other farm classes, so
        // the positions match decodeServerFarm.
        ServerFarm sf = (ServerFarm) getServiceObject(ServerFarm.class, "Name", sfid,
                                                      false);
        ServerFarmBaikal sfbk =
            sf instanceof ServerFarmBaikal ? (ServerFarmBaikal) sf : null;
        String retval;
        if (sf == null)
            retval = sfid;
        else {
            List<String> vals = new ArrayList<String>();
            vals.add(NEW_ID);
            vals.add(sf.getName());
            vals.add(Util.formatObject(sf.getType()));
            vals.add(Util.formatObject(sf.getPredictor()));
            vals.add(Util.formatObject(sfbk == null ? "" : sfbk.getPartialThreshold()));
            vals.add(Util.formatObject(sfbk == null ? "" : sfbk.getBackInService()));
            vals.add(Util.formatObject(sf.getLeastConnsSlowStart()));
            vals.add(Util.formatObject(sfbk == null ? "" : sfbk.getSnmpProbeName()));
            vals.add(Util.formatObject(sfbk == null ? "" : sfbk.getAssessTime()));
            vals.add(Util.formatObject(sfbk == null ? "" : sfbk.getLeastBandwidthSamples()));
            vals.add(Util.formatObject(sfbk == null ? "" : sfbk.getResponseType()));
            vals.add(Util.formatObject(sfbk == null ? "" : sfbk.getResponseSamples()));
            vals.add(Util.formatList(sf.getProbeNames()));
            List<String> realvals = new ArrayList<String>();
            RealServer[] reals = sf.getRealServers();
            if (reals != null) {
                for (RealServer rs : reals) {
                    RealServerBaikal rsbk =
                        rs instanceof RealServerBaikal ? (RealServerBaikal) rs : null;
                    List<String> rsitem = new ArrayList<String>();
                    // The empty first element keeps the real-server fields at positions 1 to 9,
                    // matching the decoder.
                    rsitem.add("");
                    rsitem.add(Util.formatObject(rs.getName()));
                    rsitem.add(Util.formatObject(rs.getIpAddr()));
                    rsitem.add(Util.formatObject(rs.getPort()));
                    rsitem.add(Util.formatObject(rs.getWeight()));
                    rsitem.add(Util.formatObject(rs.getRedirectCode()));
                    rsitem.add(Util.formatObject(rs.getWebHostRedirection()));
                    rsitem.add(rsbk != null ? Util.formatObject(rsbk.getRateBandwidth()) : "");
                    rsitem.add(rsbk != null ? Util.formatObject(rsbk.getRateConnection()) : "");
                    rsitem.add(Util.formatObject(rs.getState()));
                    realvals.add(Util.formatList(rsitem, RS_OBJECT_PACKER));
                }
            }
            // Real servers are joined with commas and the whole farm with ^, so the separators
            // nest: ^ outside, commas for the server list, and $ inside each server.
            vals.add(Util.formatList(realvals, ","));
            retval = Util.formatList(vals, OBJECT_PACKER);
        }
        return retval;
    }
    /**
     * Decodes the given sticky ID.
     * @param sfid the server farm the sticky group applies to
     * @param sfid2 the backup server farm the sticky group applies to
     * @param stickyid the sticky ID
     * @return the decoded sticky ID
     */
    public String decodeSticky(String sfid, String sfid2,String stickyid)
        throws Exception {
        getServiceObject();
        String retval;
        // Blank input or a bare marker yields null.
        if (Util.isBlank(stickyid) || stickyid.equals(NEW_ID))
        {
            retval = null;
        }
        else {
            if (stickyid.startsWith(NEW_ID)) {
                // After the marker, the packed value alternates key and value; for example
                // marker^Groupname^g1^Key^v gives {Groupname=g1, Key=v}. Pairs must be complete,
                // since a trailing key without a value makes get(i + 1) throw. Pairs with a blank
                // key are skipped.
                List<String> pmvals = Util.parseList(stickyid, OBJECT_PACKER);
                Map<String,String> rmovals =
                    new HashMap<String,String>(pmvals.size() / 2);
                for (int i = 1; i < pmvals.size(); i += 2) {
                    String key = pmvals.get(i);
                    String val = pmvals.get(i + 1);
                    if (!Util.isBlank(key)) {
                        rmovals.put(key, val);
                    }
                }
                // The Groupname entry names the sticky group, and the device-specific sticky
                // object is found or created under that name.
                String stickyname = rmovals.get("Groupname");
                Sticky sticky = (Sticky) getServiceObject(getStickyServiceObjectClass(),
                    "Gname", stickyname, true);
                sticky.setGname(stickyname);
                // A failure while applying the RMO values is printed to standard output, and
                // decoding goes on, so the group is still bound to the farms.
                try {
                    Util.setRMOValueMap(sticky, rmovals);
                } catch (Exception bad) {
                    System.out.println("failed to decode=" + sticky + " e=" + bad);
                }
                // The sticky group is bound to the farms of the rule being decoded, overwriting
                // any earlier bindings.
                sticky.setServerFarm(sfid);
                sticky.setBackupServerFarm(sfid2);
                retval = stickyname;
            } else
                retval = stickyid;
        }

        return retval;
    }

    /**
     * Encodes the given sticky group name.
     * @param stickyid the sticky ID
     * @return the full ID (if it is a new object)
     */
    public String encodeSticky(String stickyid)
        throws Exception {
        // Makes sure the service object is loaded before its contained list is searched.
        getServiceObject();
        Sticky sticky = (Sticky) getServiceObject(getStickyServiceObjectClass(), "Gname",
                               stickyid, false);
        String retval;
        if (sticky == null)
            retval = stickyid;
        else {
            // The packed value writes Groupname explicitly before the RMO entries, which follow in
            // the map's iteration order; decodeSticky reads them all back as key/value pairs.
            Map<String,String> rmovals = Util.getRMOValueMap(sticky);
            List<String> vals = new ArrayList<String>(rmovals.size() * 2 + 1);
            vals.add(Util.formatObject(NEW_ID));
            vals.add("Groupname");
            vals.add(sticky.getGname());
            for (Map.Entry<String,String> me : rmovals.entrySet()) {
                vals.add(Util.formatObject(me.getKey()));
                vals.add(Util.formatObject(me.getValue()));
            }
            retval = Util.formatList(vals, OBJECT_PACKER);
        }
        return retval;
    }
    /**
     * Gets the specific sticky class type for this ACE version.
     */
    public Class<? extends ServiceObject> getStickyServiceObjectClass()
    throws Exception {
        Class<? extends ServiceObject> c = null;
        // The owner's RMI type selects StickyScimitar or StickyBaikal; any other type, including
        // 0, gives StickyTrinity.
        switch (ownerType) {
        case SCIMITAR_VC_OBJECT:
        case SCIMITAR_ADMINVC_OBJECT:
          c = StickyScimitar.class;
          break;
        case BAIKAL_VC_OBJECT:
        case BAIKAL_ADMINVC_OBJECT:
          c = StickyBaikal.class;
          break;
        default:
          c = StickyTrinity.class;
          break;
        }
        return c;
    }
    /**
     * Encodes the given parameter map to the special String format used for
     * embedding creation data deep down into the POST request.
     */
    public String encodeParameterMap(String pmid)
        throws Exception {
        ServiceObject pmobj = null;
        // Each known parameter-map class is searched by its own ID property. The first contained
        // match is packed; otherwise the ID comes back unchanged.
        for (Map.Entry<Class<? extends ServiceObject>,String> me :
             PMAP_NAMES.entrySet()) {
            pmobj = getServiceObject(me.getKey(), me.getValue(), pmid, false);
            if (pmobj != null)
                break;
        }

        String retval = pmobj == null ? pmid : Util.encodeServiceObject(pmobj);
        return retval;
    }
    /**
     * Decodes the given parameter map id.
     * @param pmid the parameterm map ID string.
     */
    public String decodeParameterMap(String pmid)
        throws Exception {
        String retval;
        if (Util.isBlank(pmid) || pmid.equals(NEW_ID))
            retval = null;
        else {
            if (pmid.startsWith(NEW_ID)) {
                String pmname = "";
                Class<? extends ServiceObject> pmclazz = null;
                // The packed map is decoded for the owner's device type, and its name is read
                // reflectively through the getter of the first PMAP_NAMES class it is assignable
                // to. An existing contained map of that class and name is removed before the
                // decoded one is added. If no class matches, the name stays empty, nothing is
                // removed, and the decoded object is still added.
                ServiceObject so =
                    ParameterMapBean.decodeServiceObject(getOwnerType(), pmid);
                for (Map.Entry<Class<? extends ServiceObject>,String> me :
                     PMAP_NAMES.entrySet()) {
                    if (me.getKey().isAssignableFrom(so.getClass())) {
                        Method idget =
                            so.getClass().getMethod("get" + me.getValue());
                        pmname = String.valueOf(idget.invoke(so));
                        pmclazz = me.getKey();
                        break;
                    }
                }
                ServiceObject rmsobj =
                    pmclazz == null ? null : getServiceObject(pmclazz,
                        PMAP_NAMES.get(pmclazz), pmname,
                        false);
                if (rmsobj != null)
                    getServiceObject().getContainedObjectList().remove(rmsobj);
                getServiceObject().addServiceObject(so);
                retval = pmname;
            } else
                retval = pmid;
        }
        return retval;
    }

    /**
     * Gets a contained service object by the given search parameters.
     * @param clazz the object type
     * @param idfield the object ID field name
     * @param id the object ID to look for
     * @param createifnew if <CODE>true</CODE>, creates a blank object and
     * adds it as a contained object.
     */
    public ServiceObject getServiceObject(Class<? extends ServiceObject> clazz,
                                          String idfield, String id,
                                          boolean createifnew)
        throws SecurityException, NoSuchMethodException,
               IllegalArgumentException, IllegalAccessException,
               InvocationTargetException, InstantiationException {
        ServiceObject retval = null;
        // The getter is resolved once on clazz, and null entries or objects of other classes are
        // skipped. The comparison goes through String.valueOf, so an unset ID compares as the text
        // null; the first match wins.
        Object[] noobjs = new Object[0];
        List<ServiceObject> sobjs =
            getServiceObject().getContainedObjectList();
        if (sobjs != null) {
            Method idget = clazz.getMethod("get" + idfield);
            for (ServiceObject sobj : sobjs) {
                if (sobj == null)
                    continue;
                if (clazz.isAssignableFrom(sobj.getClass())) {
                    String idgot = String.valueOf(idget.invoke(sobj, noobjs));
                    if (idgot.equals(id)) {
                        retval = sobj;
                        break;
                    }
                }
            }
        }
        // With createifnew, a device-specific instance gets its ID through the reflective set
        // method taking a String and is added to the contained list. Example: ServerFarm.class
        // with Name and web calls getName on each farm and, if none matches, calls setName(web) on
        // a new farm.
        if (retval == null && createifnew) {
            retval =
                constructServiceObject(ownerType, clazz);
            Method idset = clazz.getMethod("set" + idfield, String.class);
            idset.invoke(retval, id);
            getServiceObject().addServiceObject(retval);
        }
        return retval;
    }

    /** Returns all contained ServiceObjects of the provided type.
     *
     * @param classtype the class name to match, <CODE>null</CODE> for all
     */
    public List<ServiceObject> getContainedObjectList(String classtype)
    throws ClassNotFoundException {
      // classtype is a fully qualified class name loaded with Class.forName, and null matches
      // everything. The result is a new list, so callers can change it without touching the
      // contained list.
      List<ServiceObject> retval = new ArrayList<ServiceObject>();
      List<ServiceObject> solist = getServiceObject().getContainedObjectList();
      if (solist != null) {
      Class matchclass = classtype == null ? null : Class.forName(classtype);
        for (ServiceObject so : solist) {
            if (matchclass != null && !matchclass.isAssignableFrom(so.getClass()))
                continue;
            retval.add(so);
        }
      }
      return retval;
    }

    /**
     * Gets a new service object for the given device type and RMI type.
     * @param owner_type the owner context RMI type.
     * @param category the desired object type.
     * @return the instantiated object (<CODE>null</CODE> if not found).
     */
    public static ServiceObject constructServiceObject(int owner_type, Class<? extends ServiceObject> category) {
        ServiceObject retval = null;
        String device_type = null;

        // The owner RMI type picks the device-type string passed to ServiceClassMapper; types not
        // listed, including 0, use the default device type.
        switch (owner_type) {
        case SCIMITAR_VC_OBJECT:
        case SCIMITAR_ADMINVC_OBJECT:
          device_type = "ACE4710";
          break;
        case BAIKAL_VC_OBJECT:
        case BAIKAL_ADMINVC_OBJECT:
          device_type = "ACE2";
          break;
        default:
          device_type = "ACE1";
          break;
        }
        // Any failure to map or instantiate the class returns null instead of throwing.
        try
        {
            Class<?> socls = ServiceClassMapper.getInstance().toClass(category,
                    device_type);
            retval = (ServiceObject) socls.newInstance();
        } catch(Exception e) {
            retval = null;
        }
        return retval;
    }
}
