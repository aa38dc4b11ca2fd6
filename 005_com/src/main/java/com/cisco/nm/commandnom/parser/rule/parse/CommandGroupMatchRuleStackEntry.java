/*
 * Pairs one group rule with the parse path as it stood when that group started matching.
 */
package com.cisco.nm.commandnom.parser.rule.parse;

import com.cisco.nm.bp.parser.engine.rule.RuleParsePath;

public class CommandGroupMatchRuleStackEntry {
  private RuleParsePath parsePath;
  private CommandGroupMatchRule matchRule;

  public CommandGroupMatchRuleStackEntry(CommandGroupMatchRule matchRule, RuleParsePath parsePath) {
    // A new RuleParsePath is built from the given one, because the group rule keeps pushing onto
    // and popping from the live path.
    this.parsePath = new RuleParsePath(parsePath);
    this.matchRule = matchRule;
  }

  public CommandGroupMatchRule getMatchRule() { return matchRule; }

  public RuleParsePath getParsePath() { return parsePath; }
}
