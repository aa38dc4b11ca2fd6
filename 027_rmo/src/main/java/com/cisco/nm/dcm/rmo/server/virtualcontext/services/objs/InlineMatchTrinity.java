/*
 * Declares another L7SlbInlineMatch variant that adds no fields and keeps the same keys,
 * policyMapId and ruleId.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs;

import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject.Service;

@Service(attributes = { "matchConditionName", "matchConditionType", "policyRuleType", "headerName", "headerValue", "sourceAddr",
    "netMask", "cookieName", "cookieValue", "urlExpr", "methodExpr", }, descShort = "", keys = { "policyMapId", "ruleId" })
public class InlineMatchTrinity extends L7SlbInlineMatch {

  // Passes pm and ruleId unchanged to the superclass constructor.
  public InlineMatchTrinity(String pm, String ruleId) {
    super(pm, ruleId);
  }
  
  public InlineMatchTrinity() {
    super();
  }
}
