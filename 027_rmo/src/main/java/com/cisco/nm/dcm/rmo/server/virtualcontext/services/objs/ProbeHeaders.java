/*
 * Holds one HTTP header sent by a probe, as a name and a value in a ProbeHeaders row under the
 * Probe row given by $(key Probe 0). The header name is the key. It fills ${headerName} in both
 * field paths and in the list filter on column Headername.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs;

import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject;

/**
 * Service class for Http Probes Http Headers of a given probe.
 */
@ServiceObject.Service(descShort = "Probe Header", attributes = {"headerName", "headerValue"}, keys = {"headerName"})
@Mapping.OpList(tableRows = {
        @Mapping.TableRow(keyIndexes = "$(key Probe 0)", table = "Probe"),
        @Mapping.TableRow(keyIndexes = "*", table = "ProbeHeaders")},
        cols = @Mapping.ColVal(col = "Headername", val = "${headerName}"),
        tableKeys = {@Mapping.TableKey(key = 0, table = "ProbeHeaders")}
)
public class ProbeHeaders implements ServiceObject {

    // Key and value at once, so changing it after a read points both fields at another row.
    @ServiceObject.Attribute(dispName = "Header Name", descShort = "Http Header Name."             ,
    valType = ServiceObject.Attribute.ValType.string)
    @Mapping.Field(tableRows = {
            @Mapping.TableRow(table = "Probe", keyIndexes = "$(key Probe 0)"),
            @Mapping.TableRow(table = "ProbeHeaders", keyIndexes = "${headerName}")
                },
                col = "Headername")
    private String headerName;

    // Read from column Headervalue of the row named by headerName.
    @ServiceObject.Attribute(dispName = "Header Value", descShort = "Header Value.",
    valType = ServiceObject.Attribute.ValType.string)
    @Mapping.Field(tableRows = {
            @Mapping.TableRow(table = "Probe", keyIndexes = "$(key Probe 0)"),
            @Mapping.TableRow(table = "ProbeHeaders", keyIndexes = "${headerName}")
                },
                col = "Headervalue")
    private String headerValue;

    /**
     * @return the headerName
     */
    public String getHeaderName() {
        return headerName;
    }

    /**
     * @param headerName the headerName to set
     */
    public void setHeaderName(String headerName) {
        // Sets the key, which also changes the Headername value the list mapping filters on.
        this.headerName = headerName;
    }

    /**
     * @return the headerValue
     */
    public String getHeaderValue() {
        return headerValue;
    }

    /**
     * @param headerValue the headerValue to set
     */
    public void setHeaderValue(String headerValue) {
        this.headerValue = headerValue;
    }
}
