/*
 * Declares another connection parameter map type with no members of its own. It takes all settings
 * and constructor defaults from TcpParameterMap. Its annotations repeat the same list and delete
 * declarations on the Connectionparametermap table keyed by tcpName, and leave the service
 * attribute list empty.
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
        },
        descShort="Parameter Maps"
)
public class TcpParameterMapTrinity extends TcpParameterMap {

}
