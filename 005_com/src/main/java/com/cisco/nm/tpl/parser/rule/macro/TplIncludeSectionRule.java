/*
 * Parses a nested set of TPL rules against the current section, accepting any TplRule as a child.
 * parse brackets the work with a push and a pop on the rule path, and validation adds the TPL
 * allowed-child check on top of the base include checks.
 */
package com.cisco.nm.tpl.parser.rule.macro;

import com.cisco.nm.bp.parser.engine.TextParserContext;
import com.cisco.nm.bp.parser.engine.information.Match;
import com.cisco.nm.bp.parser.engine.information.ParseInformation;
import com.cisco.nm.bp.parser.engine.information.ValidationContext;
import com.cisco.nm.bp.parser.engine.rule.Rule;
import com.cisco.nm.bp.parser.engine.rule.RuleParsePath;
import com.cisco.nm.bp.parser.engine.rule.impl.BaseIncludeParseRule;
import com.cisco.nm.tpl.parser.rule.TplRule;
import com.cisco.nm.tpl.parser.rule.TplRuleImpl;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class TplIncludeSectionRule extends BaseIncludeParseRule implements
    TplRule {

  public static final String TYPE_NAME = "include";

  @Override
  public String getRuleType() {
    return TYPE_NAME;
  }

  @Override
  public boolean supportsChildRule(Rule rule) {
    return rule instanceof TplRule;
  }

  @Override
  public void parse(RuleParsePath parsePath, TextParserContext parseContext,
      ParseInformation parseInformation) {

    // When pathInvisible is set, the rule never appears in the path, so it must not be popped
    // either.
    if (!pathInvisible) {
      parsePath.push(this);
    }

    // The pop sits in finally so the path stays balanced even if a child rule throws.
    try {
      // And parse our current section
      List<Match> currentMatches = new LinkedList<Match>();

      // The match list is created per call and is not handed back to the caller.
      TplRuleImpl.parseSection(this, parsePath, parseContext, currentMatches,
          parseInformation);

    } finally {

      if (!pathInvisible) {
        parsePath.pop(this);
      }
    }
  }

  @Override
  public void validateInternal(ValidationContext validationContext) {

    super.validateInternal(validationContext);
    TplRuleImpl.validateAllowedChildRules(this, validationContext);
  }


  @Override
  public List<Class<? extends Rule>> getAllowedChildRuleTypes() {
     // A new list is built on each call, so callers may change it without affecting the rule.
     List<Class<? extends Rule>> allowed = new ArrayList<Class<? extends Rule>>() ;
     allowed.add(TplRule.class) ;
      return allowed;
  }

  public boolean isAllowedRuleTransparent() {
   return true;
  }

}
