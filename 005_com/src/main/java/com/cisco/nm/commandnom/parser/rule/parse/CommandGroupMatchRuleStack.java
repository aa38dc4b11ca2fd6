/*
 * A last-in, first-out stack of group entries, used while group rules are being matched. The
 * backing list is created lazily on the first add. The copy constructor builds a new list holding
 * the same entry references. removeEntry insists on strict nesting.
 */
package com.cisco.nm.commandnom.parser.rule.parse;

import java.util.ArrayList;

public class CommandGroupMatchRuleStack {
  private ArrayList<CommandGroupMatchRuleStackEntry> stack;

  public CommandGroupMatchRuleStack() {
  }

  public CommandGroupMatchRuleStack(CommandGroupMatchRuleStack rules) {
    if (rules.stack != null) {
      stack = new ArrayList<CommandGroupMatchRuleStackEntry>(rules.stack);
    }
  }

  public void addEntry(CommandGroupMatchRuleStackEntry matchRule) {
    if (stack == null) {
      stack = new ArrayList<CommandGroupMatchRuleStackEntry>();
    }
    stack.add(matchRule);
  }

  public void removeEntry(CommandGroupMatchRuleStackEntry matchRule) {
    // A stack that was never added to has nothing to pop or check.
    if (stack == null) {
      return;
    }
    // The last entry is popped before the identity check, so on a mismatch it is already gone when
    // the exception is thrown.
    if (stack.remove(stack.size()-1) != matchRule) {
      throw new RuntimeException("CommandGroupMatchRuleStack - RemoveEntry");
    }
  }

  public CommandGroupMatchRuleStackEntry removeLast() {
    // Returns null instead of throwing when nothing is stacked.
    if (isEmpty()) {
      return null;
    }
    return stack.remove(stack.size()-1);
  }

  public boolean isEmpty() {
    return (stack == null) || (stack.size() == 0);
  }

  public void clear() {
    if (stack != null) {
      stack.clear();
    }
  }
}
