/*
 * Ties rule files to this grammar. createRule maps a rule type name to a rule class and builds an
 * instance through that class's public no-argument constructor. The remaining methods supply the
 * file-level identifiers: root node name, version attribute name, current version and file
 * extension. They also build the rules container, the global and macro root sections, and the
 * engine, which expects the JunomRules produced by createRules.
 */
package com.cisco.nm.junom.parser.rule;

import com.cisco.nm.bp.parser.engine.information.ParseInformation;
import com.cisco.nm.bp.parser.engine.rule.RootSectionRule;
import com.cisco.nm.bp.parser.engine.rule.Rule;
import com.cisco.nm.bp.parser.engine.rules.Rules;
import com.cisco.nm.junom.parser.engine.JunomEngine;
import com.cisco.nm.junom.parser.rule.parse.JunomGlobalRootRule;
import com.cisco.nm.junom.parser.rule.parse.JunomLineRule;
import com.cisco.nm.junom.parser.rule.parse.JunomWordMatchRule;
import com.cisco.nm.nom.parser.engine.NomBaseEngine;
import com.cisco.nm.nom.parser.rule.NomGenericRulesFactory;
import com.cisco.nm.nom.parser.rule.parse.NomGenericMacroReferenceRule;
import com.cisco.nm.nom.parser.rule.parse.NomGenericMacroRootRule;

import java.lang.reflect.Constructor;

import org.w3c.dom.Element;

public class JunomRulesFactory extends NomGenericRulesFactory {
  /**
   * Version number that getCurrentFileVersion reports for files of this format.
   */
  public static final int CURRENT_JUNOM_FILE_FORMAT_VERSION = 1;

  @Override
  public Rule createRule(String ruleType, Element element) {
    // Only "macroreference", "statement" and "wordmatch" are recognized, and the match is exact
    // and case-sensitive. Any other name leaves ruleClass null and raises a RuntimeException, and
    // a null ruleType throws NullPointerException at the first comparison.
    Class<? extends Rule> ruleClass = null;
    if (ruleType.equals("macroreference")) {
      ruleClass = NomGenericMacroReferenceRule.class;
    } else if (ruleType.equals("statement")) {
      ruleClass = JunomLineRule.class;
    } else if (ruleType.equals("wordmatch")) {
      ruleClass = JunomWordMatchRule.class;
    }

    if (ruleClass == null) {
      throw new RuntimeException("RuleFactory unable to find rule object for main type " + ruleType);
    }

    try {
      // Reflection needs a public no-argument constructor on each mapped class. Any failure here,
      // including one thrown inside the constructor, is rethrown as a RuntimeException that names
      // the type.
      Constructor<? extends Rule> constructor = ruleClass.getConstructor();
      Rule rule = constructor.newInstance();
      return rule;
    } catch (Exception ex) {
      throw new RuntimeException("RuleFactory unable to create rule object for main type " + ruleType, ex);
    }

  }

  @Override
  public String getVersionStringId() {
    return "junomFileFormatVersion";
  }

  @Override
  public String getRootNodeString() {
    return "junom";
  }

  @Override
  public int getCurrentFileVersion() {
    return CURRENT_JUNOM_FILE_FORMAT_VERSION;
  }

  @Override
  public String getDefaultFileExtension() {
    return ".junom";
  }

  @Override
  public Rules createRules() {
    return new JunomRules();
  }

  @Override
  public RootSectionRule createGlobalRootSection(Rules rules) {
    return new JunomGlobalRootRule(rules);
  }

  @Override
  public RootSectionRule createMacroRootSection(Rules rules) {
    return new NomGenericMacroRootRule(rules);
  }

  @Override
  public NomBaseEngine createEngineInternal(Rules rules, ParseInformation parseInformation) {
    // The cast requires the given rules to be a JunomRules, as createRules returns; any other
    // Rules type fails with ClassCastException.
    JunomEngine junomEngine = new JunomEngine((JunomRules) rules, parseInformation);
    return junomEngine;
  }
}
