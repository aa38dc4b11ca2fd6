/*
 * Empty ServerFarm subclass inheriting all fields, accessors and defaults.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs;

import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject;

/**
 * Empty attributes list, key name from ServerFarm, and delete and list mappings identical to the
 * parent's.
 */
@ServiceObject.Service(attributes = {},
        descShort = "", keys = {"name"})
@Mapping.OpDelete(multiTableRows = {
        @Mapping.MultiTableRow(tableRows = {
                @Mapping.TableRow(table = "Serverfarm",
                        keyIndexes = "${name}"),
        }),
})

@Mapping.OpList(tableRows = {
        @Mapping.TableRow(table = "Serverfarm", keyIndexes = "*")},
        cols = {}, tableKeys = {
        @Mapping.TableKey(key = 0, table = "Serverfarm")
})
public class ServerFarmTrinity extends ServerFarm{

}
