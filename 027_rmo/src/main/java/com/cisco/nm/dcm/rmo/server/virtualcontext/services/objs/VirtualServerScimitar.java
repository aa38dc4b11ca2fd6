/*
 * Exposes a virtual server variant whose extra attribute is a nested web optimization object. It
 * uses the same name and seqNo keys, the same Classmap delete and the same Classmap and
 * Matchcondition listing as the other variants. The webOpt field is reached through
 * getWebOptimization and setWebOptimization.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs;

import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject;

@ServiceObject.Service(descShort = "Scimitar Virtual Server",
        attributes = { "ruleActionList", "webOpt"},
        keys = { "name", "seqNo"})
@Mapping.OpDelete(multiTableRows = @Mapping.MultiTableRow(
        tableRows = { @Mapping.TableRow(keyIndexes = { "${name}" }, table = "Classmap") }))
@Mapping.OpList(tableRows = { 
		@Mapping.TableRow(keyIndexes = { "*" }, table = "Classmap" ),
        @Mapping.TableRow(keyIndexes = { "*" }, table = "Matchcondition" )},
cols = @Mapping.ColVal(col = "Matchconditiontype", val = "virtual-address"),
tableKeys = { 
    @Mapping.TableKey(key = 0, table = "Classmap"),
    @Mapping.TableKey(key = 0, table = "Matchcondition") })
public class VirtualServerScimitar extends VirtualServer
{
    // Held as a nested service object and null until set.
    @ServiceObject.Attribute(valType = ServiceObject.Attribute.ValType.serviceObject, descShort = "", dispName = "") 
    private WebOptimization webOpt;
    // Carries no Attribute annotation and is not in the attributes list, so it is a plain field
    // reached only through its accessors.
    private String webOptimizationPolicyName;

    public WebOptimization getWebOptimization() {
        return webOpt;
    }
    public void setWebOptimization(WebOptimization webOptimization) {
        this.webOpt = webOptimization;
    }
    public String getWebOptimizationPolicyName() {
        return webOptimizationPolicyName;
    }
    public void setWebOptimizationPolicyName(String webOptimizationPolicyName) {
        this.webOptimizationPolicyName = webOptimizationPolicyName;
    }
}
