/*
 * Holds one expected status-code range for a probe, as a minimum and a maximum stored in a
 * ProbeExpectstatus row. That row sits under the Probe row given by $(key Probe 0). Entries are
 * identified by statusId, a hidden autogen key, rather than by their values, so two entries may
 * hold the same range. Listing matches every ProbeExpectstatus row under that probe with no column
 * filter.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs;

import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject;

/*
 * Service class for Http Probes Expect Status of a given probe.
 */
@ServiceObject.Service(descShort = "Expect Status", attributes = {"statusId", "expectStatusMin", "expectStatusMax"}, keys = {"statusId"})
@Mapping.OpList(tableRows = {
        @Mapping.TableRow(table = "Probe", keyIndexes = "$(key Probe 0)"),
        @Mapping.TableRow(table = "ProbeExpectstatus", keyIndexes = "*")},
        cols = {},
        tableKeys = {@Mapping.TableKey(key = 0, table = "ProbeExpectstatus")}
)
public class ProbeExpectStatus implements ServiceObject {

    // Marked autogen on column Statusid; its value fills ${statusId} in both field paths.
    @ServiceObject.Attribute(dispName = "Id", descShort = "Identifier.", valType = ServiceObject.Attribute.ValType.string, isHidden = true)
    @Mapping.Key(tableRows = {@Mapping.TableRow(table = "ProbeExpectstatus", keyIndexes = "*")},
    table = "ProbeExpectstatus", col = "Statusid", autogen = true)
    private String statusId;

    // Boxed Integer mapped to Expectstatusmin, null until set; for a range of 200 to 299 this
    // holds 200 and expectStatusMax holds 299.
    @ServiceObject.Attribute(dispName = "Min Expect Status Code", descShort = "Min Expect Status Code.",
    valType = ServiceObject.Attribute.ValType.integer)
    @Mapping.Field(tableRows = {
            @Mapping.TableRow(table = "Probe", keyIndexes = "$(key Probe 0)"),
            @Mapping.TableRow(table = "ProbeExpectstatus", keyIndexes = "${statusId}")
                },
                col = "Expectstatusmin")
    private Integer expectStatusMin;

    // Mapped to Expectstatusmax in the same row as the minimum.
    @ServiceObject.Attribute(dispName = "Max Expect Status Code", descShort = "Max Expect Status Code.",
    valType = ServiceObject.Attribute.ValType.integer)
    @Mapping.Field(tableRows = {
            @Mapping.TableRow(table = "Probe", keyIndexes = "$(key Probe 0)"),
            @Mapping.TableRow(table = "ProbeExpectstatus", keyIndexes = "${statusId}")
                },
                col = "Expectstatusmax")
    private Integer expectStatusMax;

    public String getStatusId() {
        return statusId;
    }

    // Changing the id makes both fields name a different ProbeExpectstatus row.
    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }

    /**
     * @return the expectStatusMin
     */
    public Integer getExpectStatusMin() {
        return expectStatusMin;
    }

    /**
     * @param expectStatusMin the expectStatusMin to set
     */
    public void setExpectStatusMin(Integer expectStatusMin) {
        // Stores the value as given, with no comparison against the maximum.
        this.expectStatusMin = expectStatusMin;
    }

    /**
     * @return the expectStatusMax
     */
    public Integer getExpectStatusMax() {
        return expectStatusMax;
    }

    /**
     * @param expectStatusMax the expectStatusMax to set
     */
    public void setExpectStatusMax(Integer expectStatusMax) {
        this.expectStatusMax = expectStatusMax;
    }
}
