/*
 * Root line rule for the global section. It is bound to the given rule set and starts from the
 * global section's default properties, with ordering forced to Unique, so at most one statement is
 * allowed.
 */
package com.cisco.nm.junom.parser.rule.parse;

import com.cisco.nm.bp.parser.engine.rule.RootSectionRule;
import com.cisco.nm.bp.parser.engine.rules.Rules;
import com.cisco.nm.nom.parser.rule.parse.NomGenericGlobalRootRule;

public class JunomGlobalRootRule extends JunomLineRule implements RootSectionRule, NomGenericGlobalRootRule {
  public static final String TYPE_NAME = "globalroot";

  public JunomGlobalRootRule(Rules rules) {
    setMainRules(rules);
    resetProperties();
  }

  @Override
  public void resetProperties() {
    setRuleProperties(globalSectionDefaultProperties());
    // Setting the defaults replaces the whole property set, so Unique must be reapplied after it
    // on every reset.
    getRuleProperties().setProperty(ORDERING, OrderingType.Unique.name());
  }

  @Override
  public String getRuleType() {
    return TYPE_NAME;
  }
}
