/*
 * A group rule that tries its child match rules in order and succeeds on the first one that
 * matches, skipping children that are not CommandNomMatchRule. While the children run, an entry
 * for this group sits on the match context's group stack and this rule sits on the parse path.
 */
package com.cisco.nm.commandnom.parser.rule.parse;

import com.cisco.nm.bp.parser.engine.rule.Rule;
import com.cisco.nm.bp.parser.engine.rule.RuleParsePath;

public class CommandGroupMatchRule extends CommandNomMatchRule {
  public static final String TYPE_NAME = "groupmatch";

  public CommandGroupMatchRule() {
    setPathTransparent(true);
  }

  public String getRuleType() {
    return TYPE_NAME;
  }

  protected boolean matchesInternal(RuleParsePath ruleParsePath, CommandNomMatchContext matchContext) {

    // The entry is built before this rule is pushed, so its recorded path does not yet include the
    // group itself.
    CommandGroupMatchRuleStackEntry newMatchRule = new CommandGroupMatchRuleStackEntry(this, ruleParsePath);
    CommandGroupMatchRuleStack groupRules = matchContext.getGroupRules();

    groupRules.addEntry(newMatchRule);

    ruleParsePath.push(this);
    try {
      for (Rule rule: getRules()) {
        if (rule instanceof CommandNomMatchRule) {
          CommandNomMatchRule matchRule = (CommandNomMatchRule)rule;
          if (matchRule.matches(ruleParsePath, matchContext)) {
            return true;
          }
        }
      }
      return false;
    } finally {
      // The entry must still be the last one on the group stack; removeEntry throws otherwise,
      // which keeps nested groups unwinding in push order.
      groupRules.removeEntry(newMatchRule);
      ruleParsePath.pop(this);
    }
  }
}
