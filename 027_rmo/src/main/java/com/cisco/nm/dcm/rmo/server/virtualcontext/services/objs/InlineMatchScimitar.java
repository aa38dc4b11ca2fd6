/*
 * Declares an L7SlbInlineMatch variant, keyed by policyMapId and ruleId, that adds no fields, only
 * its own attribute list and two constructors.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs;

import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject.Service;

@Service(attributes = { "matchConditionName", "matchConditionType", "policyRuleType", "headerName", "headerValue", "sourceAddr",
    "netMask", "cookieName", "cookieValue", "urlExpr", "methodExpr", }, descShort = "", keys = { "policyMapId", "ruleId" })
public class InlineMatchScimitar extends L7SlbInlineMatch {

  // Passes pm and ruleId unchanged to the superclass constructor.
  public InlineMatchScimitar(String pm, String ruleId) {
    super(pm, ruleId);
  }
  
  public InlineMatchScimitar() {
    super();
  }

}
