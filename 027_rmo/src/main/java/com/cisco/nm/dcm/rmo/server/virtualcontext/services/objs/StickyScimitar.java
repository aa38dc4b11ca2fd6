/*
 * Declares a sticky group subtype with no members of its own. Its @Service adds no attributes and
 * keeps gname as the key, and its list and delete declarations match Sticky's. Instances therefore
 * carry only the eighteen inherited attributes over the same Sticky row.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs;

import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping.MultiTableRow;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping.OpDelete;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping.OpList;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping.TableKey;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping.TableRow;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject.Service;

@Service(descShort = "Sticky.", attributes = {},
 keys = {"gname"} )
@OpList(cols = {}, tableKeys = @TableKey(key = 0, table = "Sticky"), tableRows = {
@TableRow(keyIndexes = "*", table = "Sticky") }) 
@OpDelete( multiTableRows = @MultiTableRow(
		tableRows = {@TableRow(table = "Sticky", keyIndexes = "${gname}") }))
public class StickyScimitar extends Sticky implements ServiceObject {
        
}
