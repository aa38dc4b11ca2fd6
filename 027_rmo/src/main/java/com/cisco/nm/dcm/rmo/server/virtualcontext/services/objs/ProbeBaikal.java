/*
 * Describes an SNMP probe, keyed by name, that adds a community string, an SNMP version and a set
 * of OID entries to the inherited probe. Each field reads and writes the Probe row named by
 * ${name}. Delete removes that row, and listing matches Probe rows of any key whose Name equals
 * ${name}. The OID entries live in the ProbeSnmpoids inner table under the same Probe row.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs;

import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject;

/**
 * Class representing Probe Object of content server.
 */
@ServiceObject.Service(descShort = "Probe",
        attributes = {"community", "version", "probeSnmpoid"},
        keys = {"name"}
)
@Mapping.OpDelete(multiTableRows = @Mapping.MultiTableRow(
        tableRows = @Mapping.TableRow(keyIndexes = "${name}", table = "Probe")))

@Mapping.OpList(tableRows = {@Mapping.TableRow(keyIndexes = "*", table = "Probe")},
        cols = {@Mapping.ColVal(col = "Name", val = "${name}")
        },
        tableKeys = {@Mapping.TableKey(key = 0, table = "Probe")}
)


public class ProbeBaikal extends Probe {

    /**
     * SNMP version.
     */
    public enum Version {

        /**
         * Version SNMP v1.
         */
        SNMPv1 {
            // The text form of SNMPv1 is '1', not the constant name.
            @Override
            public String toString() {
                return "1";
            }
        },
        /**
         * Version SNMP v2c.
         */
        SNMPv2c {
            // SNMPv2c prints as '2c', while name() still returns 'SNMPv2c'.
            @Override
            public String toString() {
                return "2c";
            }
        };
    }

    @ServiceObject.Attribute(dispName = "SNMP Community String", descShort = "SNMP Community String", valType = ServiceObject.Attribute.ValType.string)
    @Mapping.Field(tableRows = @Mapping.TableRow(table = "Probe", keyIndexes = "${name}"),col = "Community")
    private String community;
    // Declared as senum, so it takes one of the two Version constants or null.
    @ServiceObject.Attribute(dispName = "SNMP Version Number", descShort = "SNMP Version Number", valType = ServiceObject.Attribute.ValType.senum)
    @Mapping.Field(tableRows = @Mapping.TableRow(table = "Probe", keyIndexes = "${name}"),col = "Version")
    private Version version;

    /**
     * @return SNMP community string.
     */
    public String getCommunity() {
        return community;
    }

    /**
     * Set SNMP community string.
     *
     * @param community SNMP community string.
     */
    public void setCommunity(String community) {
        this.community = community;
    }

    public Version getVersion() {
        return version;
    }

    public void setVersion(Version version) {
        this.version = version;
    }

    public ProbeSnmpoidBaikal[] getProbeSnmpoid() {
        return probeSnmpoid;
    }

    // Keeps the caller's array reference, so later edits to that array show through this object.
    public void setProbeSnmpoid(ProbeSnmpoidBaikal[] probeSnmpoid) {
        this.probeSnmpoid = probeSnmpoid;
    }

    // The mappings on each element locate their row via $(key Probe 0) under ProbeSnmpoids, keyed
    // by that element's oidName.
    @ServiceObject.Attribute(dispName = "Probe Snmpoid", descShort = "Probe Snmpoid", valType = ServiceObject.Attribute.ValType.serviceObject)
    @Mapping.InnerTable(table = "ProbeSnmpoids",tableRows = @Mapping.TableRow(table = "Probe", keyIndexes = "${name}"))
    private ProbeSnmpoidBaikal[] probeSnmpoid;
}
