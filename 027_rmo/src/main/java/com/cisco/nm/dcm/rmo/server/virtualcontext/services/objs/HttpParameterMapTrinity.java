/*
 * Declares an HTTP parameter map service object, keyed by httpName, that adds no attributes of its
 * own to HttpParameterMap.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs;

import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping.ColVal;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping.MultiTableRow;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping.OpDelete;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping.OpList;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping.TableKey;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping.TableRow;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject.Service;

/**
 * Deleting drops the Httpparametermap row for httpName, and listing returns every Httpparametermap
 * row whose Type column is "http".
 */
@Service(descShort = "Parameter Maps", attributes = {
}, keys = "httpName")
@OpDelete(multiTableRows = @MultiTableRow(tableRows =
@TableRow(keyIndexes = "${httpName}", table = "Httpparametermap")))
@OpList(tableRows = @TableRow(keyIndexes = "*", table = "Httpparametermap")
, cols = @ColVal(col = "Type", val = "http"), tableKeys = @TableKey(key = 0, table = "Httpparametermap"))
public class HttpParameterMapTrinity extends HttpParameterMap {
}
