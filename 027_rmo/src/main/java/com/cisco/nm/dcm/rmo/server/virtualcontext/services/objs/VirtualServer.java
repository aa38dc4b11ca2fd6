/*
 * Describes a layer-3/4 virtual server as a service object. Its fields map onto a Classmap row
 * keyed by name, a Matchcondition row keyed by seqNo, and policy-map rule and action rows for the
 * parameter-map and SSL settings. When protocol is not any, preCreate folds the caller's
 * port1/port2 into portMode plus either port0 or a port1-port2 range, and postGet turns that
 * stored form back into port1/port2. preCreate, preGet and postGet each copy name into policymap
 * when it is null, so the ${policymap} placeholders resolve. preCreate also gives seqNo a default
 * of 2.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs;

import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObjectSkeleton;

import java.util.LinkedList;
import java.util.List;

/**
 * The two keys line up with the placeholders below: name selects the Classmap row through ${name},
 * and seqNo selects the Matchcondition row within it through ${seqNo}. Listing reads every
 * Classmap and Matchcondition row paired with Matchconditiontype virtual-address, while delete
 * addresses only the Classmap row named by ${name}.
 */
@ServiceObject.Service(
        descShort = "Virtual Server",
        attributes = {"name", 
         "classMapType", "matchType", "seqNo", "matchConditionType", 
          "ipAddr", "netmask", "protocol", "portMode", "port0", "port1", "port2", 
          "policymap",
            // Simple rule actions
            "ruleActionList"
            , "vipAdvertise"
              , "icmpReply"
              , "state"
              , "httpParameterMap"
              , "tcpParameterMap"
              , "sslProxy"
            
              // Complex
              , "natPools"
        },
        keys = {"name", "seqNo"}
)
@Mapping.OpList(
        tableRows = {
                @Mapping.TableRow(keyIndexes = "*", table = "Classmap"),
                @Mapping.TableRow(keyIndexes = "*", table = "Matchcondition"),
        },
        tableKeys = {
                @Mapping.TableKey(key = 0, table = "Classmap"),
                @Mapping.TableKey(key = 0, table = "Matchcondition")
        },
        cols={@Mapping.ColVal(val="virtual-address", col="Matchconditiontype")}
)
@Mapping.OpDelete(
        multiTableRows = {
                @Mapping.MultiTableRow(
                        tableRows = {
                                @Mapping.TableRow(keyIndexes = "${name}", table = "Classmap"),
                        }
                )}
)
public class VirtualServer extends ServiceObjectSkeleton {
    private static final long serialVersionUID = -5365829974394689445L;

    // any, tcp and udp print as their names, but each P-constant overrides toString to print only
    // its digits, so P17 prints 17; for those constants the text form differs from name().
    public static enum Protocol {any, tcp, udp, P1 {@Override public String toString() {return "1";}},
        P2 {@Override public String toString() {return "2";}}, P6 {@Override public String toString() {return "6";}},
        P8 {@Override public String toString() {return "8";}}, P17 {@Override public String toString() {return "17";}},
        P23 {@Override public String toString() {return "23";}} 
    };
    
    // These annotations give the values each platform accepts. The Baikal list matches all eleven
    // constants, while the Trinity and Scimitar lists stop at icmp and leave out rdp, radius,
    // generic and sip.
    @Mapping.Trinity(values = {"other", "http", "https", "ftp", "rtsp", "dns", "icmp"})
    @Mapping.Baikal(values = {"other", "http", "https", "ftp", "rtsp", "dns", "icmp", "rdp", "radius", "generic", "sip"})
    /* Scimitar has the same set as trinity */
    @Mapping.Scimitar(values = {"other", "http", "https", "ftp", "rtsp", "dns", "icmp"})
    public static enum AppProtocol {other, http, https, ftp, rtsp, dns, icmp, rdp, radius, generic, sip};
    
    // Each toString override returns the same text as the constant name, so the printed form and
    // name() agree for all three modes.
    public static enum PortMode {
        portAny { @Override public String toString() {return "portAny";}},
        portEq  { @Override public String toString() {return "portEq";}},
        portRange { @Override public String toString() {return "portRange";}},
    };
    
    public static enum IcmpReply {none, active, always};
    public static enum State {IS, OOS};
    
    // active_metric and always_metric print with a hyphen, as active-metric and always-metric,
    // while the platform value lists keep the underscore spelling of the constant names.
    @Mapping.Trinity(values = { "none", "active", "always", "active_metric", "always_metric"})
    @Mapping.Baikal(values = { "none", "active", "always", "active_metric", "always_metric"})
    public enum VipAdvertise {none, active, always, 
    	active_metric { @Override public String toString() { return "active-metric";}},
    	always_metric { @Override public String toString() { return "always-metric";}}
    }
    
    // Each constant carries a value and a display string, and toString returns the display, so B
    // prints bb while B.value is BB.
    public enum Foo {
        A("AA","aa"),
        B("BB","bb")
        ;
        public final String value;
        public final String display;
        @Override
        public String toString() {
            return display;
        }
        Foo(String v, String d){value=v; display=d;}
    }
    
    // -----------------------------------   Attributes
    @ServiceObject.Attribute(
            descShort = "The name of the Virtual Server.",
            dispName = "Name",
            valType = ServiceObject.Attribute.ValType.string
    )
    private String name;

    // Stored in the Vipaddress column of the Matchcondition row for seqNo, under the Classmap row
    // for name; netmask, protocol, portMode and the three ports use the same two-row path.
    @ServiceObject.Attribute(
            dispName = "IP Address",
            descShort = "The IP Address of the Virtual Server.",
            valType = ServiceObject.Attribute.ValType.ipAddr
    )
    @Mapping.Field(col="Vipaddress",
            tableRows={
                @Mapping.TableRow(table = "Classmap", keyIndexes = "${name}"),
                @Mapping.TableRow(table = "Matchcondition", keyIndexes = "${seqNo}")
    })
    private String ipAddr;

    @ServiceObject.Attribute(
            descShort = "",
            dispName = "",
            valType = ServiceObject.Attribute.ValType.netmask
    	)
    @Mapping.Field(col="Ipmask",
            tableRows={
                @Mapping.TableRow(table = "Classmap", keyIndexes = "${name}"),
                @Mapping.TableRow(table = "Matchcondition", keyIndexes = "${seqNo}")
    })
    private String netmask;
    
    // When this is any, preCreate and postGet clear all three ports and portMode. Any other value,
    // including null, goes through the port-mode logic.
    @ServiceObject.Attribute(
            dispName = "Protocol",
            descShort = "The protocol of the Virtual Server.",
            valType = ServiceObject.Attribute.ValType.senum
    )
    @Mapping.Field(col="Virtualaddrprotocol",
            tableRows={
                @Mapping.TableRow(table = "Classmap", keyIndexes = "${name}"),
                @Mapping.TableRow(table = "Matchcondition", keyIndexes = "${seqNo}")
    })
    private Protocol protocol; 
    
    // Carries no Mapping annotation, so no column is declared for it here; the values each
    // platform accepts come from the annotations on AppProtocol.
    @ServiceObject.Attribute(
            descShort = "",
            dispName = "",
            valType = ServiceObject.Attribute.ValType.senum)
    private AppProtocol appProtocol;
    
    // Hidden and without a setter: preCreate derives it from the ports, and postGet reads it back
    // to decide how port0, port1 and port2 are shaped for callers.
    @ServiceObject.Attribute(
            descShort = "",
            dispName = "",
            valType = ServiceObject.Attribute.ValType.senum,
            isHidden=true)
    @Mapping.Field(col="Portmode",
            tableRows={
                @Mapping.TableRow(table = "Classmap", keyIndexes = "${name}"),
                @Mapping.TableRow(table = "Matchcondition", keyIndexes = "${seqNo}")
    })
    private PortMode portMode;
    
    // In stored form this holds the single port of a portEq match. Callers see that port in port1
    // instead, because preCreate moves port1 into port0 and postGet moves it back.
    @ServiceObject.Attribute(
            descShort = "",
            dispName = "",
            valType = ServiceObject.Attribute.ValType.port,
            isHidden=true)
    @Mapping.Field(col="Virtualaddrport",
            tableRows={
                @Mapping.TableRow(table = "Classmap", keyIndexes = "${name}"),
                @Mapping.TableRow(table = "Matchcondition", keyIndexes = "${seqNo}")
    })
    private Integer port0;
    
    // Holds the single port a caller sets, or the first port of a range; when only port2 is set,
    // preCreate moves that value here first.
    @ServiceObject.Attribute(
            dispName = "Port1",
            descShort = "The port.",
            valType = ServiceObject.Attribute.ValType.port,
            isHidden=true)
    @Mapping.Field(col="Port1",
            tableRows={
                @Mapping.TableRow(table = "Classmap", keyIndexes = "${name}"),
                @Mapping.TableRow(table = "Matchcondition", keyIndexes = "${seqNo}")
    })
    private Integer port1;
    
    // Second port of a range; if it is set while port1 is null, preCreate shifts it into port1
    // before choosing the port mode.
    @ServiceObject.Attribute(
            dispName = "Port2",
            descShort = "The port.",
            valType = ServiceObject.Attribute.ValType.port,
            isHidden=true)
    @Mapping.Field(col="Port2",
            tableRows={
                @Mapping.TableRow(table = "Classmap", keyIndexes = "${name}"),
                @Mapping.TableRow(table = "Matchcondition", keyIndexes = "${seqNo}")
    })
    private Integer port2;
    
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    
    public String getIpAddr() {
        return ipAddr;
    }

    public void setIpAddr(String ipAddr) {
        this.ipAddr = ipAddr;
    }

    public String getNetmask() {
        return netmask;
    }

    public void setNetmask(String netmask) {
        this.netmask = netmask;
    }

    public Protocol getProtocol() {
        return protocol;
    }

    public void setProtocol(Protocol protocol) {
        this.protocol = protocol;
    }
    
    public AppProtocol getAppProtocol() {
        return appProtocol;
    }
    
    public void setAppProtocol(AppProtocol appProtocol) {
        this.appProtocol = appProtocol;
    }
    
    
    // There is no matching setter because every branch of preCreate assigns portMode.
    public PortMode getPortMode() { return portMode; }
    
    // After postGet with portEq or portRange this is null; for portEq its value has moved to
    // port1.
    public Integer getPort0() { return port0;}
    public Integer getPort1() {
        return port1;
    }
    public void setPort1(Integer port) {
        this.port1 = port;
    }

    public Integer getPort2() {
        return port2;
    }
    public void setPort2(Integer port) {
        this.port2 = port;
    }
    
    @ServiceObject.Attribute(
            descShort = "",
            dispName = "",
            valType = ServiceObject.Attribute.ValType.bool)
    private Boolean inService;
    
    public Boolean getInService() { return inService;}
    public void setInService(Boolean inService) { this.inService = inService; }
    
    
    
    
    // ----------------------- VLAN settings
    @ServiceObject.Attribute(
            dispName = "",
            descShort = "",
            valType = ServiceObject.Attribute.ValType.bool
    )
    private Boolean allowAllVlans = false;
    // allowAllVlans starts as false rather than null, so this returns false until a caller sets
    // it; vlans has no default.
    public Boolean isAllowAllVlans() { return allowAllVlans; }
    public void setAllowAllVlans(Boolean val) {allowAllVlans = val;}
    
    @ServiceObject.Attribute(
            descShort = "",
            dispName = "",
            valType = ServiceObject.Attribute.ValType.integer
    )
    private Integer[] vlans;
    // Stores and returns the array itself, so element changes a caller makes are seen by this
    // object.
    public Integer[] getVlans() { return vlans; }
    public void setVlans(Integer[] vlans) { this.vlans = vlans; }
    
    
    
    // hidden - do not expose to outside for config
    @ServiceObject.Attribute(
            dispName = "",
            descShort = "",
            valType = ServiceObject.Attribute.ValType.integer,
            isHidden=true)   // intentionally hidden
    @Mapping.Key(autogen=true, table="Matchcondition" ,col="Seqno",
            tableRows={
                    @Mapping.TableRow(table = "Classmap", keyIndexes = "${name}"),
                    @Mapping.TableRow(table = "Matchcondition", keyIndexes = "*")
    })
    private Integer seqNo;
    // seqNo is the second key and an autogen key in the Seqno column of Matchcondition, under the
    // Classmap row for name; preCreate sets it to 2 while it is still null.
    public Integer getSeqNo() { return seqNo; }
    public void setSeqNo(Integer seqNo) { this.seqNo = seqNo; }
    
    // The L3 accessors read and write the same policymap field that the lifecycle hooks fill from
    // name; the L7 fields behind the other accessors carry no annotations.
    public String getL3PolicyMap() { return policymap; }
    public void setL3PolicyMap(String pm) { policymap = pm; }
    public String getL7PolicyMap() { return l7policymap; }
    public void setL7PolicyMap(String pm) { l7policymap = pm; }
    public String getL7PolicyMapType() { return l7policyMapType; }
    public void setL7PolicyMapType(String pmt) { l7policyMapType= pmt; }
    
    
    // ----------------------- Configuration values are constant. Hidden. Never expose.
    @ServiceObject.Attribute(
            descShort = "",
            dispName = "",
            valType = ServiceObject.Attribute.ValType.string,
            isHidden=true)
    @Mapping.Field(col="Classmaptype",
        tableRows = @Mapping.TableRow(table = "Classmap", keyIndexes = "${name}"))
    private String classMapType = "layer3-layer4";
    
    // Has no accessor, so within this class it keeps its initial value match-all, which is mapped
    // to the Matchtype column of the Classmap row.
    @ServiceObject.Attribute(
            descShort = "",
            dispName = "",
            valType = ServiceObject.Attribute.ValType.string,
            isHidden=true)
    @Mapping.Field(col="Matchtype",
        tableRows = @Mapping.TableRow(table = "Classmap", keyIndexes = "${name}"))
    private String matchType = "match-all";
    
    // Fixed at virtual-address, the same value the class-level list mapping pairs with the
    // Matchconditiontype column.
    @ServiceObject.Attribute(
            descShort = "",
            dispName = "",
            valType = ServiceObject.Attribute.ValType.string,
            isHidden=true)
    @Mapping.Field(col="Matchconditiontype",
        tableRows={
            @Mapping.TableRow(table = "Classmap", keyIndexes = "${name}"),
            @Mapping.TableRow(table = "Matchcondition", keyIndexes = "${seqNo}")
    })
    private String matchConditionType = "virtual-address";
    
    // ----------------------- Simple classmap settings
    @ServiceObject.Attribute(
            descShort = "",
            dispName = "",
            valType = ServiceObject.Attribute.ValType.senum)
    protected VipAdvertise vipAdvertise;
    
    @Deprecated
    public void setVipAdvertise(VipAdvertise vipAdvertise) {
        this.vipAdvertise = vipAdvertise;
    }
    
    @Deprecated
    public VipAdvertise getVipAdvertise() {
        return vipAdvertise;
    }
    
    // distance starts at 1 rather than null; it has no mapping annotation and both of its
    // accessors are deprecated.
    @ServiceObject.Attribute(
            descShort = "",
            dispName = "",
			valType = ServiceObject.Attribute.ValType.integer)
    protected Integer distance = 1;
    
    @Deprecated
    public Integer getDistance() {
        return distance;
    }
    
    @Deprecated
    public void setDistance(Integer distance) {
        this.distance = distance;
    }
    
    @ServiceObject.Attribute(
            descShort = "",
            dispName = "",
            valType = ServiceObject.Attribute.ValType.senum)
    private IcmpReply icmpReply;
    
    public IcmpReply getIcmpReply() {
        return icmpReply;
    }
    
    public void setIcmpReply(IcmpReply icmpReply) {
        this.icmpReply = icmpReply;
    }
    
    @ServiceObject.Attribute(
            descShort = "",
            dispName = "",
            valType = ServiceObject.Attribute.ValType.senum)
    private State state;
    
    public State getState() {
        return state;
    }
    
    public void setState(State state) {
        this.state = state;
    }
    
    // Nested service objects declared with the serviceObject value type; the array is stored and
    // returned as passed, not copied.
    @ServiceObject.Attribute(
            descShort = "",
            dispName = "",
            valType = ServiceObject.Attribute.ValType.serviceObject)
    private RuleAction[] ruleActionList;
    
    public RuleAction[] getRuleActionList() {
        return ruleActionList;
    }
    
    public void setRuleActionList(RuleAction[] ruleActionList) {
        this.ruleActionList = ruleActionList;
    }
    
    // Written to the HttpParamMap column of an Action row whose Actiontype is appl-parameter-http.
    // That row sits under the Rule row named by ${ruleId}, inside the Policymap row named by
    // ${policymap}. deleteOnNull is set for this mapping.
    @ServiceObject.Attribute(
            descShort = "",
            dispName = "",
            valType = ServiceObject.Attribute.ValType.string)
    @Mapping.FieldEx(col = "HttpParamMap", 
      tableRows = { @Mapping.TableRow(table = "Policymap", keyIndexes = "${policymap}"),
              @Mapping.TableRow(table ="Rule", keyIndexes = "${ruleId}"),
            @Mapping.TableRow(table ="Action", keyIndexes = "*"),
            },
      columns=@Mapping.ColVal(col="Actiontype", val="appl-parameter-http"),
      deleteOnNull=true)
    private String httpParameterMap;
    
    public String getHttpParameterMap() {
        return httpParameterMap;
    }
    
    public void setHttpParameterMap(String httpParameterMap) {
        this.httpParameterMap = httpParameterMap;
    }
    
    // Targets the ConnParamMap column of an Action row whose Actiontype is connection, with
    // deleteOnNull set.
    @ServiceObject.Attribute(
            descShort = "",
            dispName = "",
            valType = ServiceObject.Attribute.ValType.string)
    @Mapping.FieldEx(col = "ConnParamMap", 
    tableRows = { @Mapping.TableRow(table = "Policymap", keyIndexes = "XXX"),
              @Mapping.TableRow(table ="Rule", keyIndexes = "XXX"),
            @Mapping.TableRow(table ="Action", keyIndexes = "XXX"),
               },
    columns=@Mapping.ColVal(col="Actiontype", val="connection"),
    deleteOnNull=true)
    private String tcpParameterMap;
    
    public String getTcpParameterMap() {
        return tcpParameterMap;
    }
    
    public void setTcpParameterMap(String tcpParameterMap) {
        this.tcpParameterMap = tcpParameterMap;
    }
    
    // enableSslProxy is a separate boolean with no mapping; the mapped SSL value is sslProxy
    // below.
    @ServiceObject.Attribute(
            descShort = "",
            dispName = "",
            valType = ServiceObject.Attribute.ValType.bool)
    private Boolean enableSslProxy;
    
    public Boolean getEnableSslProxy() {
        return enableSslProxy;
    }
    
    public void setEnableSslProxy(Boolean enableSslProxy) {
        this.enableSslProxy = enableSslProxy;
    }
    
    // Targets the Sslproxyid column of an Action row whose Actiontype is ssl-proxy, with
    // deleteOnNull set.
    @ServiceObject.Attribute(
            descShort = "",
            dispName = "",
            valType = ServiceObject.Attribute.ValType.string)
    @Mapping.FieldEx(col = "Sslproxyid", 
    tableRows = { @Mapping.TableRow(table = "Policymap", keyIndexes = "XXX"),
              @Mapping.TableRow(table ="Rule", keyIndexes = "XXX"),
            @Mapping.TableRow(table ="Action", keyIndexes = "XXX"),
               },
    columns=@Mapping.ColVal(col="Actiontype", val="ssl-proxy"),
    deleteOnNull=true)
    private String sslProxy;
    
    public String getSslProxy() {
        return sslProxy;
    }
    
    public void setSslProxy(String sslProxy) {
        this.sslProxy = sslProxy;
    }
    
    @ServiceObject.Attribute(
            descShort = "",
            dispName = "",
            valType = ServiceObject.Attribute.ValType.bool)
    private Boolean enableInspect;
    
    public Boolean getEnableInspect() {
        return enableInspect;
    }
    
    public void setEnableInspect(Boolean enableInspect) {
        this.enableInspect = enableInspect;
    }
    
    @ServiceObject.Attribute(
            descShort = "",
            dispName = "",
            valType = ServiceObject.Attribute.ValType.serviceObject)
    private Inspect inspect;
    
    public Inspect getInspect() {
        return inspect;
    }
    
    public void setInspect(Inspect inspect) {
        this.inspect = inspect;
    }
    
    @ServiceObject.Attribute(
            descShort = "",
            dispName = "",
            valType = ServiceObject.Attribute.ValType.bool)
    private Boolean enableNat;
    
    public Boolean getEnableNat() {
        return enableNat;
    }
    
    public void setEnableNat(Boolean enableNat) {
        this.enableNat = enableNat;
    }
    
    // natPools is listed among the service attributes as the complex attribute; enableNat above is
    // a separate flag with no mapping.
    @ServiceObject.Attribute(
            descShort = "",
            dispName = "",
            valType = ServiceObject.Attribute.ValType.serviceObject)
    private NatPool[] natPools;
    
    public NatPool[] getNatPools() {
        return natPools;
    }
    
    public void setNatPools(NatPool[] natPools) {
        this.natPools = natPools;
    }
    
    
    // ------------------------ contained objects
    private List<ServiceObject> containedObject = null;
    // Returns null until the first addServiceObject call, and afterwards the live list rather than
    // a copy.
    public List<ServiceObject> getContainedObjectList() {return containedObject;}
    public void addServiceObject(ServiceObject so) {
        // The list is created only on the first add, so objects without contained children keep it
        // null; entries keep insertion order and duplicates are kept.
        if (containedObject == null) {
            containedObject = new LinkedList<ServiceObject>();
        }
        containedObject.add(so);
    }
    
    
    
    // ------------------------ Utility and event handlers
    void preSet() {
        // Package-private hook that applies the same port, seqNo and policymap normalization as a
        // create.
        preCreate();
    }
    
    // ------------------------ PreCreate
    @Override
    public void preCreate() {
        
        System.out.println("PRE-CREATE: VirtualServer");
        
        // With protocol any, no port applies, so all three ports and the mode are cleared. A null
        // protocol falls into the else branch and is normalized like tcp or udp.
        if (protocol == Protocol.any) {
            port1 = port2 = port0 = null;
            portMode = null;
        }
        else {
            // if port2 is set and port1 is not.move port2 to port1
            if (port2 != null && port1 == null) {
                // Example: port1 null and port2 8080 becomes port1 8080 and port2 null, which the
                // next step turns into portEq with port0 8080.
                port1 = port2;
                port2 = null;
            }
            // After the shift, a null port1 implies a null port2. The three branches therefore
            // cover every remaining combination, and each one sets portMode.
            if (port1 == null && port2 == null) {
                portMode = PortMode.portAny;
                port0 = null;
            } else if (port1 != null && port2 == null) {
                // Single-port form: the port moves from port1 into port0, which maps to the
                // Virtualaddrport column, and port1 is cleared.
                port0 = port1;
                port1 = null;
                portMode = PortMode.portEq;
            } else if (port1 != null && port2 != null) {
                // Range form keeps both ports in the Port1 and Port2 columns and clears port0; for
                // example, port1 80 and port2 90 stay as they are with portRange.
                portMode = PortMode.portRange;
                port0 = null;
            }
        }
        
        // seqNo fills the ${seqNo} placeholders, so this default gives the Matchcondition row a
        // key when the caller supplied none.
        if (seqNo == null) {
            seqNo = 2;
        }
        
        // policymap is taken from name so the ${policymap} placeholders in the rule and action
        // mappings resolve to the virtual server's own name.
        if (policymap == null) {
            policymap = name;
        }
        
    }
    
    @Override
    public void preGet() {
        
        // Set before a fetch so the ${policymap} placeholders used while reading rule and action
        // rows have a value.
        if(policymap == null) {
            policymap = name;
        }
    }
    
    @Override
    public void postGet() {
        
        System.out.println("POST-GET: VirtualServer");
        
        // Mirrors preCreate: with protocol any, all port fields and the mode are cleared, even if
        // the read returned values for them.
        if (protocol == Protocol.any) {
            port1 = port0 = port2 = null;
            portMode = null;
        }
        else if (portMode != null) {
            // Converts the stored form back to the form callers set; when portMode is null and
            // protocol is not any, the ports are left exactly as read.
            switch (portMode) {
                case portAny:
                    // portAny leaves port0 as read and clears only port1 and port2.
                    port1 = port2 = null;
                    break;
                 case portEq:
                     // Reverses the portEq step of preCreate: port0 80 becomes port1 80 with port0
                     // and port2 null, so a created object reads back with its port in port1.
                     port1 = port0;
                     port0 = port2 = null;
                     break;
                case portRange:
                    // In a range both ports already sit in port1 and port2, so only port0 is
                    // cleared.
                    port0 = null;
                    break;
                 default:
                // The three cases cover every current PortMode constant, so this branch is reached
                // only if a constant is added without a matching case.
                throw new UnsupportedOperationException("Unexpected port-mode: "+portMode);
            }
        }
        
        // Applied after the read as well, so getL3PolicyMap returns name whenever no policy map
        // value is set.
        if(policymap == null) {
            policymap = name;
        }
    }
    

    // Used as the key in the ${policymap} placeholders of ruleId and httpParameterMap; preCreate,
    // preGet and postGet copy name into it when it is null.
    @ServiceObject.Attribute(
            descShort = "",
            dispName = "",
            valType = ServiceObject.Attribute.ValType.string,
            isHidden=true)
	private String policymap;   // this is really an Id of the policymap. But name=Id.
    // l7policymap and l7policyMapType have no annotations; in this class they are reached only
    // through the L7 accessors.
    private String l7policymap;
    private String l7policyMapType;
    // ruleId is an autogen key in the RuleId column of the rule table, under the Policymap row for
    // ${policymap}. httpParameterMap refers to it as ${ruleId}, and no accessor exposes it.
    @Mapping.Key(table = "TABLE_RULE",
        autogen=true,
        col="RuleId",
        tableRows={
            @Mapping.TableRow(table = "Policymap", keyIndexes = "${policymap}"),
            @Mapping.TableRow(table = "Rule", keyIndexes = "*"),
    })
    @SuppressWarnings("unused")
	private String ruleId;
    
    private String actionIdVipAdvertise;
}
