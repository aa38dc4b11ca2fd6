/*
 * Declares a proxy service subtype that adds no fields, so it carries only what SslProxyService
 * defines.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs;

import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping.ColVal;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping.MultiTableRow;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping.OpDelete;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping.TableKey;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping.TableRow;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject.Service;

/**
 * No attributes are added and serviceName stays the key. OpList is written with its fully
 * qualified name because this file does not import it; it is the same Mapping.OpList that the
 * sibling classes use.
 */
@Service(descShort = "Proxy Service", attributes = {}, keys = { "serviceName" })
@com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping.OpList(tableRows = @TableRow(keyIndexes = { "*" }, table = "Sslproxyservice"),
		cols = {@ColVal(col = "Servicename", val = "${serviceName}")},
		tableKeys = @TableKey(key = 0, table = "Sslproxyservice"))
@OpDelete( multiTableRows = @MultiTableRow(
		tableRows = {@TableRow(table = "Sslproxyservice", keyIndexes = "${serviceName}") }))
public class SslProxyServiceTrinity extends SslProxyService {
}
