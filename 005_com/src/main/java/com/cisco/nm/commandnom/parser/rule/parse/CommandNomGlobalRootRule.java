/*
 * The root line rule of the global section. It is built with its main rules and then loads the
 * global-section default properties, which resetProperties can load again later. Validation adds
 * nothing beyond the parent line rule's checks.
 */
package com.cisco.nm.commandnom.parser.rule.parse;

import com.cisco.nm.bp.parser.engine.information.ValidationContext;
import com.cisco.nm.bp.parser.engine.rule.RootSectionRule;
import com.cisco.nm.bp.parser.engine.rules.Rules;
import com.cisco.nm.nom.parser.rule.parse.NomGenericGlobalRootRule;

public class CommandNomGlobalRootRule extends CommandNomLineRule implements RootSectionRule, NomGenericGlobalRootRule {
  public static final String TYPE_NAME = "globalroot";

  public CommandNomGlobalRootRule(Rules mainRules) {
    setMainRules(mainRules);
    // The default properties are applied after the main rules are in place.
    resetProperties();
  }

  public void resetProperties() {
    setRuleProperties(globalSectionDefaultProperties());
  }

  public String getRuleType() {
    return TYPE_NAME;
  }

  protected void validateInternal(ValidationContext validationContext) {
    super.validateInternal(validationContext);
  }
}
