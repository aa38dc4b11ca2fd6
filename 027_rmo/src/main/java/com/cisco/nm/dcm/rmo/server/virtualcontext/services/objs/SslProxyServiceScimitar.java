/*
 * Declares a proxy service subtype with no members of its own.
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
 * The attributes array is empty and the key stays serviceName. The list and delete declarations
 * match those of SslProxyService, so instances carry only the five inherited string attributes
 * over the same Sslproxyservice row.
 */
@Service(descShort = "Proxy Service", attributes = {}, keys = { "serviceName" })
@OpList(tableRows = @TableRow(keyIndexes = { "*" }, table = "Sslproxyservice"),
		cols = {@ColVal(col = "Servicename", val = "${serviceName}")},
		tableKeys = @TableKey(key = 0, table = "Sslproxyservice"))
@OpDelete( multiTableRows = @MultiTableRow(
		tableRows = {@TableRow(table = "Sslproxyservice", keyIndexes = "${serviceName}") }))
public class SslProxyServiceScimitar extends SslProxyService {
}
