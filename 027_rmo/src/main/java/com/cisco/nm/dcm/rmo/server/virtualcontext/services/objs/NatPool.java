/*
 * Models one dynamic NAT action under a policy map rule, keyed by policy map id, rule id and
 * action id. Each mapped field names its column in the Action row reached by walking Policymap
 * ${policyMapId}, Rule ${ruleId} and Action ${actionId}, so all three key values decide which row
 * a field points at. The list mapping matches Action rows of any key whose Actiontype is 'nat' and
 * whose Natmode is 'dynamic-nat'. These are the same values that actionType and Natmode start
 * with.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs;

import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject;

/**
 * All NAT pools in a given context.
 */
@ServiceObject.Service(descShort="NatPool",
        attributes = {"actionId", "actionType", "vlan", "natPoolId", "Natmode"},
        keys={"policyMapId", "ruleId", "actionId"})
@Mapping.OpList(tableRows={@Mapping.TableRow(keyIndexes="*",table="Action")},
        cols={
        @Mapping.ColVal(col="Actiontype",val="nat"),
        @Mapping.ColVal(col="Natmode",val="dynamic-nat")},
        tableKeys={@Mapping.TableKey(key=0,table="Action")})
public class NatPool implements ServiceObject {
    // Has no column mapping of its own; its value fills ${policyMapId} in the Policymap step of
    // every field path.
    @ServiceObject.Attribute(dispName="",descShort="",valType=ServiceObject.Attribute.ValType.string,isHidden=true)
    private String policyMapId;
    // Fills ${ruleId} in the Rule step of every field path; like policyMapId it acts only as a key
    // and has no column.
    @ServiceObject.Attribute(dispName="",descShort="",valType=ServiceObject.Attribute.ValType.string,isHidden=true)
    private String ruleId;

    // Marked autogen on column Actionid, so the key may be produced rather than supplied; its
    // value fills ${actionId} in every field path.
    @ServiceObject.Attribute(dispName = "Id", descShort="Id.",valType=ServiceObject.Attribute.ValType.string,isHidden=true)
    @Mapping.Key(tableRows={@Mapping.TableRow(table = "Action",keyIndexes="*")},
    table = "Action",col="Actionid",autogen=true)
    private String actionId;

    public String getPolicyMapId() {
        return policyMapId;
    }

    public void setPolicyMapId(String policyMapId) {
        this.policyMapId = policyMapId;
    }

    public String getRuleId() {
        return ruleId;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }
    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

     // Starts as 'nat', matching the Actiontype value the list mapping looks for; this class has
     // no accessor for it.
     @ServiceObject.Attribute(dispName = "Action type", descShort = "Action type.", valType = ServiceObject.Attribute.ValType.string,isHidden = true)
     @Mapping.Field(tableRows = {
             @Mapping.TableRow(table = "Policymap",keyIndexes = "${policyMapId}"),
             @Mapping.TableRow(table = "Rule",keyIndexes = "${ruleId}"),
             @Mapping.TableRow(table = "Action",keyIndexes = "${actionId}")},col = "Actiontype")
     private String actionType="nat";

     // Starts as 'dynamic-nat', matching the list mapping's Natmode value; the attributes list
     // spells the field the same way, with the capital N.
     @ServiceObject.Attribute (dispName = "NAT Mode", descShort="NAT Mode.",valType=ServiceObject.Attribute.ValType.string,isHidden=true )
     @Mapping.Field (tableRows = {
             @Mapping.TableRow(table = "Policymap",keyIndexes = "${policyMapId}"),
             @Mapping.TableRow(table = "Rule",keyIndexes = "${ruleId}"),
             @Mapping.TableRow(table = "Action",keyIndexes = "${actionId}")},col = "Natmode")
     private String Natmode = "dynamic-nat";

    // Boxed Integer mapped to column Natpoolid, so it stays null until a value is set.
    @ServiceObject.Attribute(dispName = "NAT Protocol",descShort="NAT Protocol.",valType=ServiceObject.Attribute.ValType.integer)
     @Mapping.Field(tableRows={
             @Mapping.TableRow(table = "Policymap",keyIndexes = "${policyMapId}"),
             @Mapping.TableRow(table = "Rule",keyIndexes = "${ruleId}"),
             @Mapping.TableRow(table = "Action",keyIndexes = "${actionId}")},col = "Natpoolid")
     private Integer natPoolId;

    @ServiceObject.Attribute(dispName = "VLAN Id",descShort="VLAN Id.",valType=ServiceObject.Attribute.ValType.integer)
    @Mapping.Field(tableRows={
            @Mapping.TableRow(table = "Policymap",keyIndexes = "${policyMapId}"),
            @Mapping.TableRow(table = "Rule",keyIndexes = "${ruleId}"),
            @Mapping.TableRow(table = "Action",keyIndexes = "${actionId}")},col = "Vlanid")
      private Integer vlan;

    public Integer getNatPoolId() {
        return natPoolId;
    }

    public void setNatPoolId(Integer natPoolId) {
        this.natPoolId = natPoolId;
    }
      public Integer getVlan() {
        return vlan;
    }

    public void setVlan(Integer vlan) {
        this.vlan = vlan;
    }
  // Leaves all three keys null, so the ${policyMapId}, ${ruleId} and ${actionId} placeholders have
  // no value until the setters supply them.
  public NatPool(){
    }
    // Sets exactly the three keys; natPoolId and vlan stay null and the two mode fields keep their
    // initial values.
    public NatPool(String policyMapId, String ruleId, String actionId) {
        this.policyMapId = policyMapId;
        this.ruleId = ruleId;
        this.actionId = actionId;
    }
}
