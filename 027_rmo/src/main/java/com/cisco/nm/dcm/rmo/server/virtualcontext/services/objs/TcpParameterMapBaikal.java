/*
 * Extends the connection parameter map with four more integer settings, bound to the same
 * Connectionparametermap table and keyed by the same tcpName. It repeats the parent's list and
 * delete declarations word for word. Its own service attribute list names only the four added
 * fields. Inherited defaults come from the parent constructor, and the added fields start null.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs;

import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject;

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
            "tcpBufferShare", "maxConnLimit", "rateLimitBandwidth", "rateLimitConnection" 
        },
        descShort="Parameter Maps"
)
public class TcpParameterMapBaikal extends TcpParameterMap {

    // The explicit super() runs the parent's defaults, which Java would insert anyway. No setting
    // specific to this subclass gets a default here.
    public TcpParameterMapBaikal () {
        super();
    }

    // The buffer share is in bytes, 8,192-262,143 by its description. The setter stores any
    // Integer without checking that range.
    @Mapping.Field(col = "Tcpbuffershare",
            tableRows = {@Mapping.TableRow(table = "Connectionparametermap", keyIndexes = {"${tcpName}"})})
    @ServiceObject.Attribute( dispName = "TCP Buffer Share",
            descShort = "Specify TCP buffer share size in bytes (8,192-262,143)",
            valType = ServiceObject.Attribute.ValType.integer)
	private Integer tcpBufferShare;
    public Integer getTcpBufferShare() { return tcpBufferShare; }
    public void setTcpBufferShare(Integer size) { this.tcpBufferShare = size; }

    // This attribute's description is empty and its display name is the field name itself, as is
    // true of the two rate-limit fields below. All three start null.
    @Mapping.Field(col = "Maxconnlimit",
            tableRows = {@Mapping.TableRow(table = "Connectionparametermap", keyIndexes = {"${tcpName}"})})
    @ServiceObject.Attribute( dispName = "maxConnLimit", descShort = "",
            valType = ServiceObject.Attribute.ValType.integer)
	private Integer maxConnLimit;
    public Integer getMaxConnLimit() { return maxConnLimit; }
    public void setMaxConnLimit(Integer maxConnLimit) { this.maxConnLimit = maxConnLimit; }

    @Mapping.Field(col = "Ratelimitbandwidth",
            tableRows = {@Mapping.TableRow(table = "Connectionparametermap", keyIndexes = {"${tcpName}"})})
    @ServiceObject.Attribute( dispName = "rateLimitBandwidth", descShort = "",
            valType = ServiceObject.Attribute.ValType.integer)
	private Integer rateLimitBandwidth;
    public Integer getRateLimitBandwidth() { return rateLimitBandwidth; }
    public void setRateLimitBandwidth(Integer rateLimitBandwidth) { this.rateLimitBandwidth = rateLimitBandwidth; }

    @Mapping.Field(col = "Ratelimitconnection",
            tableRows = {@Mapping.TableRow(table = "Connectionparametermap", keyIndexes = {"${tcpName}"})})
    @ServiceObject.Attribute( dispName = "rateLimitConnection", descShort = "",
            valType = ServiceObject.Attribute.ValType.integer)
	private Integer rateLimitConnection;
    public Integer getRateLimitConnection() { return rateLimitConnection; }
    public void setRateLimitConnection(Integer rateLimitConnection) { this.rateLimitConnection = rateLimitConnection; }

}
