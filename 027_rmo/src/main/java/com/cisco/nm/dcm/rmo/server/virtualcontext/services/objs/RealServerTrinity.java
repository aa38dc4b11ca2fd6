/*
 * Declares a RealServer variant with no attributes of its own, keyed by name and port, whose
 * listing reads Realserver rows below a Serverfarm row, using Realserver key positions 0 and 1.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs;

import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject;

@ServiceObject.Service(attributes = {}, keys = {"name", "port"}, descShort = "Trinity Real Server.")
@Mapping.OpList(
  tableRows = {
    @Mapping.TableRow(table = "Serverfarm", keyIndexes = "$(key Serverfarm 0)"),
    @Mapping.TableRow(table = "Realserver", keyIndexes = {"*", "*"})
  },
  cols = {},
  tableKeys = {
    @Mapping.TableKey(table = "Realserver", key = 0),
    @Mapping.TableKey(table = "Realserver", key = 1),
  }
)
public class RealServerTrinity extends RealServer {


}
