/*
 * Holds one connection parameter map as a plain bean. The Mapping annotations bind its fields to
 * columns of the Connectionparametermap table, and the ServiceObject annotations describe those
 * fields as service attributes. At class level, the annotations declare a list operation that
 * keeps rows whose Type column is "connection", and a delete operation aimed at the row named by
 * the tcpName key. The constructor seeds defaults for most settings, and the rest stay null until
 * set. Every setter stores its argument as given, with no range or null check, and subclasses in
 * this package inherit these fields and defaults unchanged.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs;

import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject;

/**
 * The list declaration reads Connectionparametermap with key index "*" and names key 0 of that
 * table. It keeps only rows whose Type equals "connection", which is the same value the hidden
 * type field is initialized to.
 */
@Mapping.OpList(
        tableRows = {
                @Mapping.TableRow(
                        table = "Connectionparametermap",
                        keyIndexes = "*"
                )
        },
        tableKeys  = {
                @Mapping.TableKey(
                        table = "Connectionparametermap",
                        key = 0
                )
        },
        cols = {
                @Mapping.ColVal(col="Type", val="connection")
        })
@Mapping.OpDelete(multiTableRows = @Mapping.MultiTableRow(tableRows = { @Mapping.TableRow(
        table = "Connectionparametermap",
        keyIndexes = "${tcpName}"
)}))
@ServiceObject.Service(
        keys = {"tcpName"},
        attributes= {
		"tcpName",
		"type",
		"exceedMss",
		"nagle",
		"randomSequenceNumber",
		"reservedBits",
		"ipTos",
		"tcpAckDelay",
		"tcpMssMin",
		"tcpMssMax",
		"tcpSynRetry",
		"tcpTimeoutEmbryonic",
		"tcpTimeoutHalfClosed",
		"Tcpwanoptimizationrtt",
		"tcpWindowScale",
		"timeoutInactivity",
		"slowStart",
		"synData",
		"tcpOptionsRangeMin",
		"tcpOptionsRangeMax",
		"tcpOptionsRangeAllow",
		"tcpOptionsSelectiveAck",
		"tcpOptionsTimestamp",
		"tcpOptionsWindowScale",
		"urgentFlag" 
        },
        descShort="Parameter Maps"
)
public class TcpParameterMap implements ServiceObject {

    // Policies for individual TCP options, used by the senum attributes below. Each enum offers
    // only the choices its setting takes: window scale and reserved bits have allow, clear and
    // drop; timestamps, selective ACK and the urgent flag have allow and clear; SYN data, the
    // options range and exceed-MSS have allow and drop.
    public enum TcpOptionsWindowScale {
        allow, clear, drop
    };

    public enum TcpOptionsTimestamp {
        allow, clear
    };

    public enum TcpOptionsSelectiveAck {
        allow, clear
    };

    public enum UrgentFlag {
        allow, clear
    };

    public enum SynData {
        allow, drop
    };

    public enum TcpOptionsRangeAllow {
        allow, drop
    };

    public enum ExceedMss {
        allow, drop
    };

    // This is the only enum declaration without a trailing semicolon, which Java accepts either
    // way. The constructor picks allow from its three choices.
    public enum ReservedBits {
        allow, clear, drop
    }

    // Sets defaults when the object is built, before any caller or subclass code runs. It drops
    // segments over the MSS, disables Nagle, and enables sequence randomization and slow start. It
    // allows reserved bits, SYN data and the urgent pointer, and clears the selective ACK,
    // timestamp and window-scale options. The fields not named here stay null: tcpName, ipTos,
    // tcpAckDelay, tcpWindowScale, timeoutInactivity, the three options-range fields and
    // Tcpwanoptimizationrtt.
    public TcpParameterMap () {
        setExceedMss(ExceedMss.drop);
        setNagle(Boolean.FALSE);
        setRandomSequenceNumber(Boolean.TRUE);
        setReservedBits(ReservedBits.allow);
        // The default MSS window runs from 536 to 1380, so a fresh map starts with min below max.
        // Neither setter looks at the other field, so keeping min <= max after a change is left to
        // the caller.
        setTcpMssMin(536);
        setTcpMssMax(1380);
        setTcpSynRetry(4);
        // Both timeouts are Long values in seconds, as their descriptions say: 5 seconds for
        // embryonic connections and 3600 seconds (one hour) for half-closed ones. The L suffix
        // makes each literal autobox to Long to fit the setter parameter.
        setTcptimeoutembryonic(5L);
        setTcpTimeoutHalfClosed(3600L);
        setSlowStart(Boolean.TRUE);
        setSynData(SynData.allow);
        setUrgentFlag(UrgentFlag.allow);
        setTcpOptionsSelectiveAck(TcpOptionsSelectiveAck.clear);
        setTcpOptionsTimestamp(TcpOptionsTimestamp.clear);
        setTcpOptionsWindowScale(TcpOptionsWindowScale.clear);
    }

    // This is the sole service key, and every field's table row and the delete operation refer to
    // it through the ${tcpName} placeholder. Unlike most settings it gets no constructor default
    // and starts null.
    @Mapping.Field(col = "Name",
            tableRows = {@Mapping.TableRow(table = "Connectionparametermap", keyIndexes = {"${tcpName}"})})
    @ServiceObject.Attribute(dispName = "Parameter Maps", descShort = "Parameter Maps.",
            valType = ServiceObject.Attribute.ValType.string)
    private String tcpName;
    public String getTcpName() { return tcpName; }
    public void setTcpName(String name) { this.tcpName = name; }

    // A hidden attribute with no getter or setter. Its initializer fixes it to "connection", the
    // same value the list operation filters the Type column on.
    @Mapping.Field(col = "Type",
            tableRows = {@Mapping.TableRow(table = "Connectionparametermap", keyIndexes = {"${tcpName}"})})
    @ServiceObject.Attribute( dispName = "Type",
            descShort = "Parameter-Map Type.", valType = ServiceObject.Attribute.ValType.string, isHidden= true)
	private String type="connection";

    @Mapping.Field(col = "Exceedmss",
            tableRows = {@Mapping.TableRow(table = "Connectionparametermap", keyIndexes = {"${tcpName}"})})
    @ServiceObject.Attribute( dispName = "Exceeds MSS",
            descShort = "Allow/Deny packet that exceeds Maximum Segment Size.",
            valType = ServiceObject.Attribute.ValType.senum)
	private ExceedMss exceedMss;
    public ExceedMss getExceedMss() { return exceedMss; }
    public void setExceedMss(ExceedMss exceedMss) { this.exceedMss = exceedMss; }

    // The Boolean settings are boxed, so null stands for unset rather than false. The constructor
    // gives nagle false, and randomSequenceNumber and slowStart true.
    @Mapping.Field(col = "Isnagle",
            tableRows = {@Mapping.TableRow(table = "Connectionparametermap", keyIndexes = {"${tcpName}"})})
    @ServiceObject.Attribute( dispName = "Nagle",
            descShort = "Enable Nagle TCP optimization algorithm.",
            valType = ServiceObject.Attribute.ValType.bool)
	private Boolean nagle;
    public Boolean getNagle() { return nagle; }
    public void setNagle(Boolean nagle) { this.nagle = nagle; }

    @Mapping.Field(col = "Israndomsequencenumber",
            tableRows = {@Mapping.TableRow(table = "Connectionparametermap", keyIndexes = {"${tcpName}"})})
    @ServiceObject.Attribute( dispName = "Random Sequence Number",
            descShort = "Enable TCP sequence number randomization.",
            valType = ServiceObject.Attribute.ValType.bool)
	private Boolean randomSequenceNumber;
    public Boolean getRandomSequenceNumber() { return randomSequenceNumber; }
    public void setRandomSequenceNumber(Boolean randomSequenceNumber) { this.randomSequenceNumber = randomSequenceNumber; }

    @Mapping.Field(col = "Reservedbits",
            tableRows = {@Mapping.TableRow(table = "Connectionparametermap", keyIndexes = {"${tcpName}"})})
    @ServiceObject.Attribute( dispName = "Reserved Bits",
            descShort = "Configure Reserved bits in TCP header.",
            valType = ServiceObject.Attribute.ValType.senum)
	private ReservedBits reservedBits;
    public ReservedBits getReservedBits() { return reservedBits; }
    public void setReservedBits(ReservedBits reservedBits) { this.reservedBits = reservedBits; }

    // The 0-255 range appears only in the attribute description. setIpTos stores any Integer,
    // including null and values outside that range, and there is no default.
    @Mapping.Field(col = "Iptos",
            tableRows = {@Mapping.TableRow(table = "Connectionparametermap", keyIndexes = {"${tcpName}"})})
    @ServiceObject.Attribute( dispName = "Type-Of-Service IP Header",
            descShort = "Configure type-of-service ip header value(0-255).",
            valType = ServiceObject.Attribute.ValType.integer)
	private Integer ipTos;
    public Integer getIpTos() { return ipTos; }
    public void setIpTos(Integer ipTos) { this.ipTos = ipTos; }

    // The 0-65535 range, like the ipTos range, is descriptive only. The constructor sets 536 here.
    @Mapping.Field(col = "Tcpmssmin",
            tableRows = {@Mapping.TableRow(table = "Connectionparametermap", keyIndexes = {"${tcpName}"})})
    @ServiceObject.Attribute( dispName = "Smallest TCP MSS",
            descShort = "Configure minimum acceptable MSS value(0-65535).",
            valType = ServiceObject.Attribute.ValType.integer)
	private Integer tcpMssMin;
    public Integer getTcpMssMin() { return tcpMssMin; }
    public void setTcpMssMin(Integer tcpMssMin) { this.tcpMssMin = tcpMssMin; }

    @Mapping.Field(col = "Tcpmssmax",
            tableRows = {@Mapping.TableRow(table = "Connectionparametermap", keyIndexes = {"${tcpName}"})})
    @ServiceObject.Attribute( dispName = "Largest TCP MSS",
            descShort = "Configure maximum acceptable MSS value(0-65535).",
            valType = ServiceObject.Attribute.ValType.integer)
	private Integer tcpMssMax;
    public Integer getTcpMssMax() { return tcpMssMax; }
    public void setTcpMssMax(Integer tcpMssMax) { this.tcpMssMax = tcpMssMax; }

    // The constructor sets 4 connection attempts, and the setter accepts any Integer.
    @Mapping.Field(col = "Tcpsynretry",
            tableRows = {@Mapping.TableRow(table = "Connectionparametermap", keyIndexes = {"${tcpName}"})})
    @ServiceObject.Attribute( dispName = "SYN Retries",
            descShort = "Configure number of connection attempts before failing.",
            valType = ServiceObject.Attribute.ValType.integer)
	private Integer tcpSynRetry;
    public Integer getTcpSynRetry() { return tcpSynRetry; }
    public void setTcpSynRetry(Integer tcpSynRetry) { this.tcpSynRetry = tcpSynRetry; }

    @Mapping.Field(col = "Tcptimeoutembryonic",
            tableRows = {@Mapping.TableRow(table = "Connectionparametermap", keyIndexes = {"${tcpName}"})})
    @ServiceObject.Attribute( dispName = "Timeout for Embryonic Connections",
            descShort = "Specify timeout for embryonic connection in seconds.",
            valType = ServiceObject.Attribute.ValType.ilong)
	private Long tcpTimeoutEmbryonic;
    public Long getTcpTimeoutEmbryonic() { return tcpTimeoutEmbryonic; }
    public void setTcptimeoutembryonic(Long tcpTimeoutEmbryonic) { this.tcpTimeoutEmbryonic = tcpTimeoutEmbryonic; }

    @Mapping.Field(col = "Tcptimeouthalfclsed",
            tableRows = {@Mapping.TableRow(table = "Connectionparametermap", keyIndexes = {"${tcpName}"})})
    @ServiceObject.Attribute( dispName = "Half Closed Timeout",
            descShort = "Enter half-closed timeout in seconds.", valType = ServiceObject.Attribute.ValType.ilong)
	private Long tcpTimeoutHalfClosed;				
    public Long getTcpTimeoutHalfClosed() { return tcpTimeoutHalfClosed; }
    public void setTcpTimeoutHalfClosed(Long tcpTimeoutHalfClosed) { this.tcpTimeoutHalfClosed = tcpTimeoutHalfClosed; }

    // Unlike the two Long timeouts above, this one is an Integer, and it gets no constructor
    // default.
    @Mapping.Field(col = "Timeoutinactivity",
            tableRows = {@Mapping.TableRow(table = "Connectionparametermap", keyIndexes = {"${tcpName}"})})
    @ServiceObject.Attribute( dispName = "Inactivity Timeout", descShort = "Inactivity Timeout.",
            valType = ServiceObject.Attribute.ValType.integer)
	private Integer timeoutInactivity;
    public Integer getTimeoutInactivity() { return timeoutInactivity; }
    public void setTimeoutInactivity(Integer timeoutInactivity) { this.timeoutInactivity = timeoutInactivity; }

    @Mapping.Field(col = "Isslowstart",
            tableRows = {@Mapping.TableRow(table = "Connectionparametermap", keyIndexes = {"${tcpName}"})})
    @ServiceObject.Attribute( dispName = "Slow Start Algorithm",
            descShort = "Enable the slow start algorithm.", valType = ServiceObject.Attribute.ValType.bool)
	private Boolean slowStart;
    public Boolean getSlowStart() { return slowStart; }
    public void setSlowStart(Boolean slowStart) { this.slowStart = slowStart; }

    @Mapping.Field(col = "Syndata",
            tableRows = {@Mapping.TableRow(table = "Connectionparametermap", keyIndexes = {"${tcpName}"})})
    @ServiceObject.Attribute( dispName = "SYN Segments with Data", descShort = "SYN Segments with Data.",
            valType = ServiceObject.Attribute.ValType.senum)
	private SynData synData;
    public SynData getSynData() { return synData; }
    public void setSynData(SynData synData) { this.synData = synData; }

    @Mapping.Field(col = "Urgentflag",
            tableRows = {@Mapping.TableRow(table = "Connectionparametermap", keyIndexes = {"${tcpName}"})})
    @ServiceObject.Attribute( dispName = "Urgent Pointer policy", descShort = "Urgent Pointer policy.",
            valType = ServiceObject.Attribute.ValType.senum)
	private UrgentFlag urgentFlag;
    public UrgentFlag getUrgentFlag() { return urgentFlag; }
    public void setUrgentFlag(UrgentFlag urgentFlag) { this.urgentFlag = urgentFlag; }

    // The delay is in milliseconds, 0-400 by its description. It has no default, and the setter
    // does not check the range.
    @Mapping.Field(col = "Tcpackdelay",
            tableRows = {@Mapping.TableRow(table = "Connectionparametermap", keyIndexes = {"${tcpName}"})})
    @ServiceObject.Attribute( dispName = "ACK Delay Time",
            descShort = "Specify acknowledgement delay in milliseconds(0-400).",
            valType = ServiceObject.Attribute.ValType.integer)
	private Integer tcpAckDelay;
    public Integer getTcpAckDelay() {return tcpAckDelay; }
    public void setTcpAckDelay(Integer tcpAckDelay) { this.tcpAckDelay = tcpAckDelay; }

    // A numeric window-scale factor, kept apart from the tcpOptionsWindowScale policy enum further
    // down. It starts null.
    @Mapping.Field(col = "Tcpwindowscale",
            tableRows = {@Mapping.TableRow(table = "Connectionparametermap", keyIndexes = {"${tcpName}"})})
    @ServiceObject.Attribute( dispName = "TCP Window-scale Factor",
            descShort = "TCP Window-scale Factor.", valType = ServiceObject.Attribute.ValType.integer)
	private Integer tcpWindowScale;
    public Integer getTcpWindowScale() {return tcpWindowScale; }
    public void setTcpWindowScale(Integer tcpWindowScale) { this.tcpWindowScale = tcpWindowScale; }

    // The action for the options range bounded by tcpOptionsRangeMin and tcpOptionsRangeMax,
    // stored in the column Tcpoptionsrangeaction. All three fields start null.
    @Mapping.Field(col = "Tcpoptionsrangeaction",
            tableRows = {@Mapping.TableRow(table = "Connectionparametermap", keyIndexes = {"${tcpName}"})})
    @ServiceObject.Attribute( dispName = "Action for TCP Options Range", descShort = "Action for TCP options range.",
            valType = ServiceObject.Attribute.ValType.senum)
	private TcpOptionsRangeAllow tcpOptionsRangeAllow;
    public TcpOptionsRangeAllow getTcpOptionsRangeAllow() { return tcpOptionsRangeAllow; }
    public void setTcpOptionsRangeAllow(TcpOptionsRangeAllow tcpOptionsRangeAllow) {this.tcpOptionsRangeAllow = tcpOptionsRangeAllow; }

    // The lower bound of the options range. Nothing here compares it against tcpOptionsRangeMax,
    // so either bound may be set alone or out of order.
    @Mapping.Field(col = "Tcpoptionslowerrange",
            tableRows = {@Mapping.TableRow(table = "Connectionparametermap", keyIndexes = {"${tcpName}"})})
    @ServiceObject.Attribute(dispName = "Lower TCP Options" ,
            descShort = "Lower limit of the TCP options range.", valType = ServiceObject.Attribute.ValType.integer)
	private Integer tcpOptionsRangeMin;
    public Integer getTcpOptionsRangeMin() {return tcpOptionsRangeMin; }
    public void setTcpOptionsRangeMin(Integer tcpOptionsRange) { this.tcpOptionsRangeMin = tcpOptionsRange; }

    @Mapping.Field(col = "Tcpoptionsupperrange",
            tableRows = {@Mapping.TableRow(table = "Connectionparametermap", keyIndexes = {"${tcpName}"})})
    @ServiceObject.Attribute( dispName = "Upper TCP Options", descShort = "Upper limit of the TCP options range.",
            valType = ServiceObject.Attribute.ValType.integer)
	private Integer tcpOptionsRangeMax;
    public Integer getTcpOptionsRangeMax() { return tcpOptionsRangeMax; }
    public void setTcpOptionsRangeMax(Integer tcpOptionsRangeMax) { this.tcpOptionsRangeMax = tcpOptionsRangeMax; }

    // The selective ACK, timestamp and window-scale policies all default to clear in the
    // constructor. Only window scale also accepts drop.
    @Mapping.Field(col = "Tcpoptionsselectiveact",
            tableRows = {@Mapping.TableRow(table = "Connectionparametermap", keyIndexes = {"${tcpName}"})})
    @ServiceObject.Attribute( dispName = "Selective ACK", descShort = "TCP options Selective ACK.",
            valType = ServiceObject.Attribute.ValType.senum)
	private TcpOptionsSelectiveAck tcpOptionsSelectiveAck;
    public TcpOptionsSelectiveAck getTcpOptionsSelectiveAck() { return tcpOptionsSelectiveAck; }
    public void setTcpOptionsSelectiveAck(TcpOptionsSelectiveAck tcpOptionsSelectiveAck) { this.tcpOptionsSelectiveAck = tcpOptionsSelectiveAck; }

    @Mapping.Field(col = "Tcpoptionstimestamp",
            tableRows = {@Mapping.TableRow(table = "Connectionparametermap", keyIndexes = {"${tcpName}"})})
    @ServiceObject.Attribute( dispName = "Timestamps", descShort = "Action for TCP options range.",
            valType = ServiceObject.Attribute.ValType.senum)
	private TcpOptionsTimestamp tcpOptionsTimestamp;
    public TcpOptionsTimestamp getTcpOptionsTimestamp() { return tcpOptionsTimestamp; }
    public void setTcpOptionsTimestamp(TcpOptionsTimestamp tcpOptionsTimestamp) {this.tcpOptionsTimestamp = tcpOptionsTimestamp; }

    @Mapping.Field(col = "Tcpoptionswindowscale",
            tableRows = {@Mapping.TableRow(table = "Connectionparametermap", keyIndexes = {"${tcpName}"})})
    @ServiceObject.Attribute( dispName = "TCP Window Scale Factor",
            descShort = "Action for TCP options window scale factor.", valType = ServiceObject.Attribute.ValType.senum)
	private TcpOptionsWindowScale tcpOptionsWindowScale;
    public TcpOptionsWindowScale getTcpOptionsWindowScale() { return tcpOptionsWindowScale; }
    public void setTcpOptionsWindowScale(TcpOptionsWindowScale tcpOptionsWindowScale) { this.tcpOptionsWindowScale = tcpOptionsWindowScale; }


    // The field name begins with an upper-case letter and is used as it stands by its getter, its
    // setter and the service attribute list. It gets no constructor default.
    @Mapping.Field(col = "Tcpwanoptimizationrtt",
            tableRows = {@Mapping.TableRow(table = "Connectionparametermap", keyIndexes = {"${tcpName}"})})
    @ServiceObject.Attribute( dispName = "Content Max Parse Length", descShort = "Configure content maxparse length.",
            valType = ServiceObject.Attribute.ValType.integer)
	private Integer Tcpwanoptimizationrtt;
    public Integer getTcpwanoptimizationrtt() { return Tcpwanoptimizationrtt; }
    public void setTcpwanoptimizationrtt(Integer Tcpwanoptimizationrtt) { this.Tcpwanoptimizationrtt = Tcpwanoptimizationrtt; }

}
