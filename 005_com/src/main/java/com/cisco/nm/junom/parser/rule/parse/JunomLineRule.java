/*
 * Line rule for one statement kind. Its properties control child inlining, ordering, whether the
 * statement may be empty, an alternative group and historical children. Matching a line is left to
 * its direct word-match child rules. Once a line matches, matched turns the word matches into
 * statement arguments, records their parse matches, creates the Statement and attaches it to the
 * given parent. getChildLineRules finds the nearest child statement rules through macro
 * references, and that result decides whether a new Statement is a container.
 */
package com.cisco.nm.junom.parser.rule.parse;

import com.cisco.nm.bp.parser.common.Range;
import com.cisco.nm.bp.parser.common.Section;
import com.cisco.nm.bp.parser.engine.information.CliParseMatch;
import com.cisco.nm.bp.parser.engine.information.ParseInformation;
import com.cisco.nm.bp.parser.engine.information.SectionMatch;
import com.cisco.nm.bp.parser.engine.rule.Rule;
import com.cisco.nm.bp.parser.engine.rule.RuleParsePath;
import com.cisco.nm.bp.parser.engine.rule.impl.properties.BooleanProperty;
import com.cisco.nm.bp.parser.engine.rule.impl.properties.EnumProperty;
import com.cisco.nm.bp.parser.engine.rule.impl.properties.StringProperty;
import com.cisco.nm.junom.parser.engine.JunomValueMatch;
import com.cisco.nm.junom.parser.engine.JunomWordMatch;
import com.cisco.nm.junom.parser.mcd.MultiStatementArgument;
import com.cisco.nm.junom.parser.mcd.SimpleStatementArgument;
import com.cisco.nm.junom.parser.mcd.Statement;
import com.cisco.nm.junom.parser.mcd.StatementArgument;
import com.cisco.nm.nom.parser.engine.NomBaseMatchInformation;
import com.cisco.nm.nom.parser.rule.parse.NomGenericMacroReferenceRule;
import com.cisco.nm.nom.parser.rule.parse.NomLineRule;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class JunomLineRule extends NomLineRule {
  public static final String TYPE_NAME = "statement";
  public static final String INLINES_CHILDREN = "INLINES_CHILDREN";
  public static final String ORDERING = "ORDERING";
  public static final String CAN_BE_EMPTY = "CAN_BE_EMPTY";
  public static final String ALT_GROUP = "ALT_GROUP";
  public static final String HISTORICAL_CHILDREN = "HISTORICAL_CHILDREN";

  /**
   * Allowed values of the inlinesChildren property; decription returns the readable text for each
   * one.
   */
  public enum InlinesChildrenType {
    No("Never inlines child statements"),
    IfSingle("Inlines child statements if there is only one"),
    All("Inlines all child statements");

    private final String description;

    private InlinesChildrenType(String description) {
      this.description = description;
    }

    public String decription() {
      return description;
    }
  }

  /**
   * Allowed values of the ordering property; global root rules force Unique.
   */
  public enum OrderingType {
    Unique("At most one unique statement"),
    User("Multiple statements, order is user-defined"),
    Fixed("Multiple statements, order is fixed");

    private final String description;

    private OrderingType(String description) {
      this.description = description;
    }

    public String decription() {
      return description;
    }
  }

  /**
   * Defaults for a new rule: children are never inlined, ordering is Fixed, and both canBeEmpty
   * and historicalChildren are true.
   */
  private EnumProperty<InlinesChildrenType> inlinesChildren = new EnumProperty<InlinesChildrenType>(INLINES_CHILDREN,
      "inlinesChildren", InlinesChildrenType.No);
  private EnumProperty<OrderingType> ordering = new EnumProperty<OrderingType>(ORDERING, "ordering",
      OrderingType.Fixed);
  private BooleanProperty canBeEmpty = new BooleanProperty(CAN_BE_EMPTY, "canBeEmpty", true);
  private StringProperty altGroup = new StringProperty(ALT_GROUP, "altGroup", "");
  private BooleanProperty historicalChildren = new BooleanProperty(HISTORICAL_CHILDREN, "historicalChildren", true);

  /**
   * Registers these properties, together with the base class's extension-type and
   * extended-rule-name properties, in the rule's property set.
   */
  public JunomLineRule() {
    addProperties(ordering,
        inlinesChildren,
        canBeEmpty,
        getExtensionTypeProperty(),
        getExtendedRuleNameProperty(),
        altGroup,
        historicalChildren);
  }

  /**
   * A rule is a container when at least one child line rule is found, counting those reached
   * through macro references. matched passes this flag to each new Statement.
   */
  private boolean isContainer() {
    return !getChildLineRules().isEmpty();
  }

  /**
   * Breadth-first walk over the direct child rules. Line rules are collected but not descended
   * into, macro references are expanded by queueing their rules, and all other rules are skipped.
   * Example: children [A, M], where M references [B, C], give the queue [A, M], then [M], then [B,
   * C], and the result [A, B, C].
   */
  public List<JunomLineRule> getChildLineRules() {
    List<JunomLineRule> childLineRules = new ArrayList<JunomLineRule>();
    List<Rule> rulesToCheck = new LinkedList<Rule>();
    rulesToCheck.addAll(getRules());
    while (!rulesToCheck.isEmpty()) {
      Rule rule = rulesToCheck.remove(0);
      if (rule instanceof JunomLineRule) {
        childLineRules.add((JunomLineRule) rule);
      } else if (rule instanceof NomGenericMacroReferenceRule) {
        rulesToCheck.addAll(((NomGenericMacroReferenceRule) rule).getRules());
      }
    }
    return childLineRules;
  }

  @Override
  public String getRuleType() {
    return TYPE_NAME;
  }

  public InlinesChildrenType getInlinesChildren() {
    return inlinesChildren.getValue();
  }

  public boolean getCanBeEmpty() {
    return canBeEmpty.getValue();
  }

  public String getAltGroup() {
    return altGroup.getValue();
  }

  public OrderingType getOrdering() {
    return ordering.getValue();
  }

  /**
   * Returns true as soon as any direct word-match child matches the context. Other child rules,
   * macro references included, are not consulted, so a rule with no direct word-match children
   * never matches.
   */
  public boolean matchesLine(JunomMatchContext matchContext) {
    for (Rule rule : getRules()) {
      if (rule instanceof JunomWordMatchRule) {
        JunomWordMatchRule matchRule = (JunomWordMatchRule) rule;
        if (matchRule.matches(matchContext)) {
          return true;
        }
      }
    }
    return false;
  }

  public Statement matched(Statement parentStatement,
                           RuleParsePath parsePath,
                           Section line,
                           NomBaseMatchInformation<JunomWordMatch> matchInformation,
                           ParseInformation parseInformation,
                           boolean requireIndexing,
                           int lineRuleIndex) {
    // Builds one argument per word match, in match order. A word that can hold several values
    // keeps all its value matches; otherwise only the first one is kept.
    ArrayList<StatementArgument> arguments = new ArrayList<StatementArgument>();
    Range finalWordRange = null;
    if (matchInformation.getMatches() != null) {
      for (JunomWordMatch wordMatch : matchInformation.getMatches()) {
        StatementArgument argument;
        if (wordMatch.canBeMultiValue()) {
          argument = new MultiStatementArgument(wordMatch.getMatchRule(), wordMatch.getValueMatches());
        } else {
          // Calling get(0) requires each single-value word match to carry at least one value
          // match.
          argument =
              new SimpleStatementArgument(wordMatch.getMatchRule(), wordMatch.getValueMatches().get(0));
        }
        arguments.add(argument);
        // Every non-null parse match is recorded, including those beyond the first value of a
        // single-value word.
        for (JunomValueMatch valueMatch : wordMatch.getValueMatches()) {
          CliParseMatch parseMatch = valueMatch.getParseMatch();
          if (parseMatch != null) {
            parseInformation.getRuleMatches().add(parseMatch);
          }
        }
        // After the loop this holds the range of the last word match, or null when there were no
        // matches.
        finalWordRange = wordMatch.getLineRange();
      }
    }
    arguments.trimToSize();

    CliParseMatch parseMatch = null;
    String rulePath = parsePath.getPath();
    // The parse match and the SectionMatch are created only when the parse information asks for
    // associated matches; otherwise the statement gets a null parse match.
    if (parseInformation.getAssociateMatches()) {
      parseMatch = new CliParseMatch(line, rulePath, null, null);
    }
    Statement newStatement = new Statement(parentStatement,
        this,
        lineRuleIndex,
        parseMatch,
        arguments,
        isContainer(),
        finalWordRange);
    // The statement is linked to its parent here, so callers receive it already attached;
    // requireIndexing is passed straight to addChild.
    parentStatement.addChild(newStatement, requireIndexing);
    if (parseInformation.getAssociateMatches()) {
      parseInformation.getSectionMatches().add(new SectionMatch(rulePath, line));
    }
    return newStatement;
  }

  public boolean getHistoricalChildren() {
    return historicalChildren.getValue();
  }
}
