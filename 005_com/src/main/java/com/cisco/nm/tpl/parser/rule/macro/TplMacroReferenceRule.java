/*
 * Parses the child TPL rules of a macro reference against the current section, accepting any
 * TplRule as a child. It follows the same steps as the include rule: an optional push onto the
 * rule path, parseSection with a match list local to the call, a pop in finally, and the TPL
 * allowed-child check after base validation.
 */
package com.cisco.nm.tpl.parser.rule.macro;

import com.cisco.nm.bp.parser.engine.TextParserContext;
import com.cisco.nm.bp.parser.engine.information.Match;
import com.cisco.nm.bp.parser.engine.information.ParseInformation;
import com.cisco.nm.bp.parser.engine.information.ValidationContext;
import com.cisco.nm.bp.parser.engine.rule.Rule;
import com.cisco.nm.bp.parser.engine.rule.RuleParsePath;
import com.cisco.nm.bp.parser.engine.rule.impl.BaseMacroReferenceRule;
import com.cisco.nm.tpl.parser.rule.TplRule;
import com.cisco.nm.tpl.parser.rule.TplRuleImpl;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class TplMacroReferenceRule extends BaseMacroReferenceRule implements
    TplRule {

  public static String TYPE_NAME = "macro-reference";

  public TplMacroReferenceRule() {

  }

  @Override
  public boolean supportsChildRule(Rule rule) {
    return rule instanceof TplRule;
  }

  @Override
  public void parse(RuleParsePath parsePath, TextParserContext parseContext,
      ParseInformation parseInformation) {

    // Push and pop are both skipped when pathInvisible is set, which keeps the path balanced.
    if (!pathInvisible) {
      parsePath.push(this);
    }

    // finally pops the rule even when a child rule throws.
    try {
      // And parse our current section
      List<Match> currentMatches = new LinkedList<Match>();

      TplRuleImpl.parseSection(this, parsePath, parseContext, currentMatches,
          parseInformation);

    } finally {

      if (!pathInvisible) {
        parsePath.pop(this);
      }
    }
  }

  @Override
  public String getRuleType() {
    return TYPE_NAME;
  }

  @Override
  public void validateInternal(ValidationContext validationContext) {

    // Base validation runs before the TPL allowed-child check.
    super.validateInternal(validationContext);

    TplRuleImpl.validateAllowedChildRules(this, validationContext);
  }

  @Override
  public List<Class<? extends Rule>> getAllowedChildRuleTypes() {
     // Built fresh on each call, holding only TplRule.class.
     List<Class<? extends Rule>> allowed = new ArrayList<Class<? extends Rule>>() ;
     allowed.add(TplRule.class) ;
      return allowed;
  }

  public boolean isAllowedRuleTransparent() {
   return true;
  }

}
