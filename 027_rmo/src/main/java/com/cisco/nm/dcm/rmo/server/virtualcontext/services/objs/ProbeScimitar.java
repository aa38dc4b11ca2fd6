package com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs;

import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject;

/**
 * Class representing Probe Object of content server.
 */
@ServiceObject.Service(descShort = "Probe",
        attributes = {},
        keys = {"name"}
)
@Mapping.OpDelete(multiTableRows = @Mapping.MultiTableRow(
        tableRows = @Mapping.TableRow(keyIndexes = "${name}", table = "Probe")))

@Mapping.OpList(tableRows = {@Mapping.TableRow(keyIndexes = "*", table = "Probe")},
        cols = {@Mapping.ColVal(col = "Name", val = "${name}")
        },
        tableKeys = {@Mapping.TableKey(key = 0, table = "Probe")}
)

public class ProbeScimitar extends Probe {
}
