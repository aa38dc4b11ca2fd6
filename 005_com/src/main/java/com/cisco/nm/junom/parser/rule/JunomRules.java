/*
 * Sets up the generic rules container for this grammar. It is built with a JunomRulesFactory, uses
 * a JunomLineRule for the parser-output section, and copies itself by writing its state to bytes
 * and reading that state back into a new instance.
 */
package com.cisco.nm.junom.parser.rule;

import com.cisco.nm.bp.parser.engine.rule.RuleProperties;
import com.cisco.nm.bp.parser.engine.rule.SectionRule;
import com.cisco.nm.bp.parser.engine.rules.RulesException;
import com.cisco.nm.junom.parser.rule.parse.JunomLineRule;
import com.cisco.nm.nom.parser.rule.NomGenericRules;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class JunomRules extends NomGenericRules {

  public JunomRules() {
    super(new JunomRulesFactory());
  }

  @Override
  protected SectionRule parserOutputSectionRule() {
    // The parser-output section is a statement line rule, configured with the properties the base
    // class supplies for that section.
    JunomLineRule parserOutputSectionRule = new JunomLineRule();
    RuleProperties properties = getParserOutputSectionRuleProperties();
    parserOutputSectionRule.setRuleProperties(properties);
    return parserOutputSectionRule;
  }

  @Override
  public NomGenericRules clone() {
    // The copy is made by a round trip: save writes the current rules into an in-memory buffer,
    // and load rebuilds them into a fresh JunomRules.
    ByteArrayOutputStream os = new ByteArrayOutputStream();
    save(os);
    JunomRules result = new JunomRules();
    try {
      result.load(new ByteArrayInputStream(os.toByteArray()));
    } catch (RulesException ex) {

    }
    return result;
  }
}
