/*
 * Lists the expect addresses of one probe. The Probe row comes from $(key Probe 0), and every
 * ProbeExpectaddress row beneath it is matched with no column filter. The address is both the only
 * attribute and the key.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs;

import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject;

/*
 * Service class for Expect addresses of a given probe.
 */
@ServiceObject.Service(descShort = "Expect Addresses", attributes = {"expectAddress"}, keys = "expectAddress")
@Mapping.OpList(tableRows = {
        @Mapping.TableRow(table = "Probe", keyIndexes = "$(key Probe 0)"),
        @Mapping.TableRow(table = "ProbeExpectaddress", keyIndexes = "*")},
        cols = {
        },
        tableKeys = {@Mapping.TableKey(key = 0, table = "ProbeExpectaddress")}
)
public class ProbeExpectAddress implements ServiceObject {

    // Doubles as the row key: it fills ${expectAddress}, so changing it points the field at a
    // different row.
    @ServiceObject.Attribute(dispName = "Ip Address", descShort = "Probe expect address.", valType = ServiceObject.Attribute.ValType.ipAddr)
    @Mapping.Field(tableRows = {
            @Mapping.TableRow(table = "Probe", keyIndexes = "$(key Probe 0)"),
            @Mapping.TableRow(table = "ProbeExpectaddress", keyIndexes = "${expectAddress}")
            }, 
            col = "Expectaddress")
    private String expectAddress;

    public String getExpectAddress() {
        return expectAddress;
    }

    public void setExpectAddress(String expectAddress) {
        this.expectAddress = expectAddress;
    }
}
