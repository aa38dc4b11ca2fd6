/*
 * A Match subclass that adds no members and repeats the parent's attribute list, key and
 * Classmap/Matchcondition mapping on its own declaration. It therefore carries Match's fields,
 * accessors and match-string conversion unchanged.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs;

import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject;

@ServiceObject.Service(descShort = "", attributes = {
"matchConditionType",
"methodExpr",
"urlExpr",
"cookieName",
"cookieValue",
"headerName",
"headerValue",
"sourceAddr",
"sourceMask",
"classmap",
"secondary"
}, keys = {
"seqno"
})
@Mapping.OpList(tableRows = {
@Mapping.TableRow(keyIndexes = {"$(key Classmap 0)"}, table = "Classmap"),
@Mapping.TableRow(keyIndexes = {"*"}, table = "Matchcondition")}, cols = {}, tableKeys = {
@Mapping.TableKey(key = 0, table = "Matchcondition")}
)
public class MatchTrinity extends Match 
{
}
