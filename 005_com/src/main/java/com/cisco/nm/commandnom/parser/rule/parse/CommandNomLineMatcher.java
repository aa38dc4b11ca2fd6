/*
 * Finds which child line rule of a section matches a command line, either by scanning all line
 * rules in order or through a cache keyed by the first command word. validateAndBuildMapping must
 * run before ruleMatches. It walks the children, descending into macro references, to count line
 * rules and record negate-rule positions. When there are at least three line rules and each one's
 * first match rule is a literal, whitespace-free word, it also builds the word map. Both lookup
 * paths finish in tryToMatchRule, which produces the command and its indexes.
 */
package com.cisco.nm.commandnom.parser.rule.parse;

import com.cisco.nm.bp.parser.engine.information.RuleProblem;
import com.cisco.nm.bp.parser.engine.information.ValidateRuleProblem;
import com.cisco.nm.bp.parser.engine.information.ValidationContext;
import com.cisco.nm.bp.parser.engine.rule.Rule;
import com.cisco.nm.bp.parser.engine.rule.RuleParsePath;
import com.cisco.nm.bp.parser.engine.rule.impl.SectionRuleImpl;
import com.cisco.nm.commandnom.parser.engine.CommandNomEngine;
import com.cisco.nm.commandnom.parser.mcd.Command;
import com.cisco.nm.nom.parser.rule.parse.NomGenericMacroReferenceRule;

import java.util.ArrayList;
import java.util.TreeMap;

public class CommandNomLineMatcher {
  private SectionRuleImpl owner;
  /**
   * Maps a trimmed first word to one CommandNomLineMatcherItem or, when several line rules share
   * the word, an array of them in walk order; null means ruleMatches scans instead.
   */
  private TreeMap<String, Object> globalMultiMap = null;
  /**
   * Maps a line rule name referenced by a negate line rule to that negate rule's walk position;
   * null when no negate rules were seen.
   */
  private TreeMap<String, Integer> globalNegateMap = null;
  /**
   * ruleMatches refuses to run while this is false.
   */
  private boolean attemptedCreate = false;
  /**
   * The number of line rules found by the last pre-phase, counting those reached through macro
   * references; it also appears in the performance messages.
   */
  private int globalLineRuleChildren = 0;

  /**
   * Zero until validateAndBuildMapping has run.
   */
  public int getNumberOfLineRuleChildren() {
    return globalLineRuleChildren;
  }

  /**
   * A single counter is shared across a whole recursive walk, so positions keep rising through
   * macro references instead of restarting.
   */
  private static class CommandIndex {
    public int index = 0;
  }

  /**
   * A cache candidate holding its line rule, its path relative to the owner and its walk position.
   */
  private static class CommandNomLineMatcherItem {
    private String relativePath;
    private int index;
    private CommandNomLineRule lineRule;

    CommandNomLineMatcherItem(CommandNomLineRule lineRule, String relativePath, int index) {
      this.lineRule = lineRule;
      this.relativePath = relativePath;
      this.index = index;
    }
  }

  /**
   * The first pass counts line rules and records negate positions; it never stops the walk.
   */
  private class CommandNomLinePrePhase implements CommandNomLineMatcherVistor {
    private TreeMap<String, Integer> negateMap;
    private int lineRuleChildren = 0;

    public boolean visitedRule(RuleParsePath parsePath, CommandNomLineRule lineRule, CommandIndex commandIndex) {
      lineRuleChildren++;
      return true;
    }

    public boolean visitedRule(RuleParsePath parsePath, CommandNomNegateLineRule lineRule, CommandIndex commandIndex) {
      if (negateMap == null) {
        negateMap = new TreeMap<String, Integer>();
      }
      // If two negate rules reference the same line rule, the later position replaces the earlier
      // one.
      negateMap.put(lineRule.getReferencedLineRule(), new Integer(commandIndex.index));
      return true;
    }
  }

  /**
   * An uncached search that tries line rules in walk order and keeps the first match in result;
   * negate rules are passed over.
   */
  private class CommandNomLineMatcherVistorIteration implements CommandNomLineMatcherVistor {
    private CommandNomMatchContext matchContext;
    private CommandNomEngine.LineRuleElement result = null;

    CommandNomLineMatcherVistorIteration(CommandNomMatchContext matchContext) {
      this.matchContext = matchContext;
    }

    public boolean visitedRule(RuleParsePath parsePath, CommandNomLineRule lineRule, CommandIndex commandIndex) {
      result = tryToMatchRule(matchContext, parsePath, lineRule, commandIndex.index);
      // Returning false stops the walk as soon as a rule matched.
      return result == null;
    }

    public boolean visitedRule(RuleParsePath parsePath, CommandNomNegateLineRule lineRule, CommandIndex commandIndex) {
      return true;
    }
  }

  /**
   * The second pass builds the word map; returning false on the first line rule that cannot be
   * keyed by a literal word stops the walk, and no map is kept.
   */
  private class CommandNomLineMatcherVistorMap implements CommandNomLineMatcherVistor {
    private TreeMap<String, Object> multiMap = new TreeMap<String, Object>();
    private ValidationContext validationContext;

    private CommandNomLineMatcherVistorMap(ValidationContext validationContext) {
      this.validationContext = validationContext;
    }

    public boolean visitedRule(RuleParsePath parsePath, CommandNomLineRule lineRule, CommandIndex commandIndex) {
      // The cast requires getRules to return an ArrayList; any other list type throws
      // ClassCastException.
      ArrayList<Rule> rules = (ArrayList<Rule>) lineRule.getRules();
      for (int i = 0; i < rules.size(); i++) {
        Rule rule = rules.get(i);
        // Only the first CommandNomMatchRule child is used as the key, and the break below ends
        // the scan; a line rule with no such child is simply left out of the map.
        if (rule instanceof CommandNomMatchRule) {
          if (!(rule instanceof CommandWordMatchRule)) {
            // This causes a cache not to be created and the original
            // version of iterative finder to be used.
            String absolutePath = validationContext.getPath() + parsePath.getPath() + "/" + rule.getRuleId();
            RuleProblem.addViolation(absolutePath,
                validationContext.getValidateInformation(), rule,
                new ValidateRuleProblem("Performance warning (" + globalLineRuleChildren + "): Unrecognised rule type " +
                    "and so cache generation disabled at this level.", RuleProblem.ViolationType.ERROR));
            return false;
          }

          CommandWordMatchRule commandRule = (CommandWordMatchRule) rule;
          // A regular expression can match words other than its literal value, so that value
          // cannot serve as a key.
          if (commandRule.getMatchRegexp().getContainsRegEx()) {
            String absolutePath = validationContext.getPath() + parsePath.getPath() + "/" + rule.getRuleId();
            RuleProblem.addViolation(absolutePath,
                validationContext.getValidateInformation(), commandRule,
                new ValidateRuleProblem("Performance warning (" + globalLineRuleChildren + "): First word matches rules contains a regular expression " +
                    "and so cache generation disabled at this level.", RuleProblem.ViolationType.WARNING));
            return false;
          } else if (!commandRule.getMatchRegexp().getContainsRegEx() && commandRule.getMatchRegexp().getValue().matches(".*\\s+.*")) {
            String absolutePath = validationContext.getPath() + parsePath.getPath() + "/" + rule.getRuleId();
            RuleProblem.addViolation(absolutePath,
                validationContext.getValidateInformation(), commandRule,
                new ValidateRuleProblem("Performance error (" + globalLineRuleChildren + "): Word match rules cannot contain white space, white space defeats the cache generation.",
                    RuleProblem.ViolationType.ERROR));
            return false;
          }
          // The key is trimmed so that spaces around the word do not change the lookup.
          String commandName = commandRule.getMatchRegexp().getValue().trim();
          CommandNomLineMatcherItem item = new CommandNomLineMatcherItem(lineRule, parsePath.getPath(), commandIndex.index);
          // Each value grows from a single item to a two-element array, and then to arrays one
          // longer each time, so candidates stay in walk order.
          Object result = multiMap.get(commandName);
          if (result == null) {
            multiMap.put(commandName, item);
          } else if (result instanceof CommandNomLineMatcherItem) {
            CommandNomLineMatcherItem[] newItems = new CommandNomLineMatcherItem[2];
            newItems[0] = (CommandNomLineMatcherItem) result;
            newItems[1] = item;
            multiMap.put(commandName, newItems);
          } else {
            CommandNomLineMatcherItem[] items = (CommandNomLineMatcherItem[]) result;
            CommandNomLineMatcherItem[] newItems = new CommandNomLineMatcherItem[items.length + 1];
            System.arraycopy(items, 0, newItems, 0, items.length);
            newItems[items.length] = item;
            multiMap.put(commandName, newItems);
          }
          break;
        }
      }
      return true;
    }

    public boolean visitedRule(RuleParsePath parsePath, CommandNomNegateLineRule lineRule, CommandIndex commandIndex) {
      return true;
    }
  }

  public CommandNomLineMatcher(SectionRuleImpl owner) {
    this.owner = owner;
  }

  public CommandNomEngine.LineRuleElement ruleMatches(String startWord, CommandNomMatchContext matchContext, RuleParsePath parsePath) {
    if (!attemptedCreate) {
      throw new RuntimeException("CommandNomLineMatcher mapping not created");
    }
    // With no map, every child is walked using the caller's live path, and the first match, or
    // null, is returned.
    if (globalMultiMap == null) {
      CommandNomLineMatcherVistorIteration visitor = new CommandNomLineMatcherVistorIteration(matchContext);
      visitRules(owner, visitor, new CommandIndex(), parsePath);
      return visitor.result;
    }
    // A word that is absent from the map gives null, and no line rule is tried.
    Object result = globalMultiMap.get(startWord);
    if (result instanceof CommandNomLineMatcherItem) {
      CommandNomLineMatcherItem item = (CommandNomLineMatcherItem) result;
      // Item paths were recorded against an empty path, so prefixing the caller's path rebuilds
      // the full one.
      String absolutePath = parsePath.getPath() + item.relativePath;
      return tryToMatchRule(matchContext, new RuleParsePath(absolutePath), item.lineRule, item.index);
    } else if (result instanceof CommandNomLineMatcherItem[]) {
      CommandNomLineMatcherItem[] items = (CommandNomLineMatcherItem[]) result;
      // Candidates that share the word are tried in walk order, and the first non-null result
      // wins.
      for (int i = 0; i < items.length; i++) {
        CommandNomLineMatcherItem item = items[i];
        String absolutePath = parsePath.getPath() + item.relativePath;
        CommandNomEngine.LineRuleElement element = tryToMatchRule(matchContext, new RuleParsePath(absolutePath), item.lineRule, item.index);
        if (element != null) {
          return element;
        }
      }
    }
    return null;
  }

  public void validateAndBuildMapping(ValidationContext validationContext) {
    // This is cleared first, so if rebuilding throws, ruleMatches keeps refusing to run.
    attemptedCreate = false;
    CommandNomLinePrePhase prePhase = new CommandNomLinePrePhase();
    visitRules(owner, prePhase, new CommandIndex(), validationContext.getRuleParsePath());
    globalLineRuleChildren = prePhase.lineRuleChildren;
    globalNegateMap = prePhase.negateMap;
    // With fewer than three line rules no map is built; for example, two line rules are always
    // scanned.
    if (globalLineRuleChildren >= 3) {
      CommandNomLineMatcherVistorMap visitor = new CommandNomLineMatcherVistorMap(validationContext);
      // The walk uses an empty path, so the recorded paths are relative to the owner.
      if (visitRules(owner, visitor, new CommandIndex(), new RuleParsePath())) {
        globalMultiMap = visitor.multiMap;
      } else {
        globalMultiMap = null;
      }
    } else {
      globalMultiMap = null;
    }
    attemptedCreate = true;
  }

  private CommandNomEngine.LineRuleElement tryToMatchRule(CommandNomMatchContext matchContext, RuleParsePath parsePath,
                                                            CommandNomLineRule lineRule, int index) {
    // The same match context is reused for every attempt, so it is reset first.
    matchContext.reset();
    if (lineRule.matchesLine(parsePath, matchContext)) {
      // Both indexes are offset by the base index. For example, position 4 with a base of 10 gives
      // 14; if a negate rule referencing this line rule sat at position 7, the negate index
      // becomes 17.
      int normalCommandIndex = index + matchContext.getBaseIndex();
      int negateCommandIndex = index + matchContext.getBaseIndex();
      if (globalNegateMap != null) {
        Integer negateIndex = globalNegateMap.get(lineRule.getRuleName());
        if (negateIndex != null) {
          negateCommandIndex = negateIndex.intValue() + matchContext.getBaseIndex();
        }
      }
      Command newCommand = lineRule.matched(parsePath, matchContext, normalCommandIndex, negateCommandIndex);
      CommandNomEngine.LineRuleElement result = new CommandNomEngine.LineRuleElement(newCommand, parsePath.getPath());
      return result;
    }
    return null;
  }

  /**
   * A depth-first walk of the owner's children. The counter rises for every child, including macro
   * references and children of other types that the visitor never sees. Macro references are
   * entered recursively with the same counter and path. It returns false as soon as any visitor
   * call or nested walk does.
   */
  private static boolean visitRules(SectionRuleImpl owner, CommandNomLineMatcherVistor visitor,
                                    CommandIndex commandIndex, RuleParsePath parsePath) {
    for (Rule child : owner.getRules()) {
      commandIndex.index++;
      try {
        // The finally pops the child on every exit, including the early returns, so the caller's
        // path is left unchanged.
        parsePath.push(child);
        if (child instanceof CommandNomLineRule) {
          CommandNomLineRule lineRule = (CommandNomLineRule) child;
          if (!visitor.visitedRule(parsePath, lineRule, commandIndex)) {
            return false;
          }
        } else if (child instanceof NomGenericMacroReferenceRule) {
          NomGenericMacroReferenceRule macroReferenceRule = (NomGenericMacroReferenceRule) child;
          if (!visitRules(macroReferenceRule, visitor, commandIndex, parsePath)) {
            return false;
          }
        } else if (child instanceof CommandNomNegateLineRule) {
          CommandNomNegateLineRule lineRule = (CommandNomNegateLineRule) child;
          if (!visitor.visitedRule(parsePath, lineRule, commandIndex)) {
            return false;
          }
        }
      } finally {
        parsePath.pop(child);
      }
    }
    return true;
  }

  public interface CommandNomLineMatcherVistor {
    public boolean visitedRule(RuleParsePath parsePath, CommandNomLineRule lineRule, CommandIndex commandIndex);

    public boolean visitedRule(RuleParsePath parsePath, CommandNomNegateLineRule lineRule, CommandIndex commandIndex);
  }

  /**
   * Finds the first line rule with the given name in walk order, ignoring negate rules.
   */
  private class CommandNomLineMatcherVistorSearch implements CommandNomLineMatcherVistor {
    private String name;
    public CommandNomLineRule foundRule;

    CommandNomLineMatcherVistorSearch(String name) {
      this.name = name;
    }

    public boolean visitedRule(RuleParsePath parsePath, CommandNomLineRule lineRule, CommandIndex commandIndex) {
      if (lineRule.getRuleName().equals(name)) {
        foundRule = lineRule;
        return false;
      }
      return true;
    }

    public boolean visitedRule(RuleParsePath parsePath, CommandNomNegateLineRule lineRule, CommandIndex commandIndex) {
      return true;
    }
  }

  /**
   * Returns null if no line rule has that name; the search also looks inside macro references.
   */
  public CommandNomLineRule getNamedChild(String name) {
    CommandNomLineMatcherVistorSearch matcher = new CommandNomLineMatcherVistorSearch(name);
    visitRules(owner, matcher, new CommandIndex(), new RuleParsePath());
    return matcher.foundRule;
  }
}
