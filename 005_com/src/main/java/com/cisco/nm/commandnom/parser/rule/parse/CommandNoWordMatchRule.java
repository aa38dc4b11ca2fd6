/*
 * A word match rule whose children are taken from a separately set delegate section rule instead
 * of its own list. When main rules are set, it first loads the factory's no-word default
 * properties. It does nothing when asked to pass main rules on to children.
 */
package com.cisco.nm.commandnom.parser.rule.parse;

import com.cisco.nm.bp.parser.engine.rule.Rule;
import com.cisco.nm.bp.parser.engine.rule.SectionRule;
import com.cisco.nm.bp.parser.engine.rules.Rules;
import com.cisco.nm.commandnom.parser.rule.CommandNomRulesFactory;

import java.util.List;

public class CommandNoWordMatchRule extends CommandWordMatchRule {

  private SectionRule delegateRule;

  public CommandNoWordMatchRule() {
    setPathTransparent(true);
  }

  public void setDelegateRule(SectionRule rule) {
    delegateRule = rule;
  }

  public void setMainRules(Rules mainRules) {
    if (mainRules != null) {
      // The factory is cast to CommandNomRulesFactory, so any other factory type throws
      // ClassCastException.
      CommandNomRulesFactory ruleFactory = ((CommandNomRulesFactory) mainRules.getRuleFactory());
      setRuleProperties(ruleFactory.noWordDefaultProperties());
    }
    // The properties are set before the superclass sees the main rules.
    super.setMainRules(mainRules);
  }

  protected void setMainRulesOnChildren(Rules mainRules) {
  }

  public List<Rule> getRules() {
    // The delegate must be set before this is called, or it throws NullPointerException.
    return delegateRule.getRules();
  }
}
