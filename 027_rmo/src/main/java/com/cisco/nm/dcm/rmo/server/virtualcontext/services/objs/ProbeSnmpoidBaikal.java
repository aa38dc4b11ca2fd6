/*
 * Describes one SNMP OID watched by a probe, stored in a ProbeSnmpoids row under the Probe row
 * given by $(key Probe 0) and keyed by oidName. It serves as the element type of the ProbeBaikal
 * OID inner table. Listing matches rows of any key whose Oidname equals ${oidName}. The getters
 * and setters pass boxed values straight through, so each attribute is null until it is set.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs;

import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject;

/**
 * Class representing Snmp OIDs that should be monitored for a given snmp type
 * content server probe.
 */
@ServiceObject.Service(descShort = "Probe Snmpoid",
        attributes = {"oidName", "max", "threshold", "weight"},
        keys = {"oidName"}
)
@Mapping.OpList(tableRows = {
        @Mapping.TableRow(table = "Probe", keyIndexes = "$(key Probe 0)"),
        @Mapping.TableRow(table = "ProbeSnmpoids", keyIndexes = "*")},
        cols = @Mapping.ColVal(col = "Oidname", val = "${oidName}"),
        tableKeys = {@Mapping.TableKey(key = 0, table = "ProbeSnmpoids")})
public class ProbeSnmpoidBaikal implements ServiceObject {

    /**
     * Name of the snmp object id.
     */
    @ServiceObject.Attribute(dispName = "Snmpoid Name", descShort = "Snmpoid Name.", valType = ServiceObject.Attribute.ValType.string)
    @Mapping.Field(tableRows = {
            @Mapping.TableRow(table = "Probe", keyIndexes = "$(key Probe 0)"),
            @Mapping.TableRow(table = "ProbeSnmpoids", keyIndexes = "${oidName}")
            },
            col = "Oidname")
    private String oidName;
    /**
     * Max value of the snmp object id.
     */
    @ServiceObject.Attribute(dispName = "Max Value", descShort = "Max Value.", valType = ServiceObject.Attribute.ValType.ilong)
    @Mapping.Field(tableRows = {
            @Mapping.TableRow(table = "Probe", keyIndexes = "$(key Probe 0)"),
            @Mapping.TableRow(table = "ProbeSnmpoids", keyIndexes = "${oidName}")
            },
            col = "Max")
    private Long max;
    /**
     * Load threshold value of the snmp object id.
     */
    @ServiceObject.Attribute(dispName = "Load Threshold Value", descShort = "Load Threshold Value", valType = ServiceObject.Attribute.ValType.ilong)
    @Mapping.Field(tableRows = {
            @Mapping.TableRow(table = "Probe", keyIndexes = "$(key Probe 0)"),
            @Mapping.TableRow(table = "ProbeSnmpoids", keyIndexes = "${oidName}")
            },
            col = "Threshold")
    private Long threshold;
    /**
     * Weight of the snmp object id.
     */
    @ServiceObject.Attribute(dispName = "Weight", descShort = "Weight", valType = ServiceObject.Attribute.ValType.integer)
    @Mapping.Field(tableRows = {
            @Mapping.TableRow(table = "Probe", keyIndexes = "$(key Probe 0)"),
            @Mapping.TableRow(table = "ProbeSnmpoids", keyIndexes = "${oidName}")
            },
            col = "Weight")
    private Integer weight;

    // Returns the key, which fills ${oidName} in every field path and in the list filter.
    public String getOidName() {
        return oidName;
    }

    public void setOidName(String oidName) {
        this.oidName = oidName;
    }

    // Returns a Long that may be null; unboxing it, as in long m = getMax(), throws
    // NullPointerException when it is unset.
    public Long getMax() {
        return max;
    }

    public void setMax(Long max) {
        this.max = max;
    }

    // A boxed Long like max, mapped to column Threshold and null until set.
    public Long getThreshold() {
        return threshold;
    }

    public void setThreshold(Long threshold) {
        this.threshold = threshold;
    }

    // An Integer mapped to column Weight, declared as integer while max and threshold are ilong.
    public Integer getWeight() {
        return weight;
    }

    // Stores the value as given, with no range applied here.
    public void setWeight(Integer weight) {
        this.weight = weight;
    }
}
