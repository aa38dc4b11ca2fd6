/*
 * A command rule set whose parser output section is a CommandNomLineRule and which copies itself
 * by serialising to bytes and loading them back.
 */
package com.cisco.nm.commandnom.parser.rule;

import com.cisco.nm.bp.parser.engine.rule.RuleProperties;
import com.cisco.nm.bp.parser.engine.rule.SectionRule;
import com.cisco.nm.bp.parser.engine.rules.RulesException;
import com.cisco.nm.commandnom.parser.rule.parse.CommandNomLineRule;
import com.cisco.nm.nom.parser.rule.NomGenericRules;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class CommandNomRules extends NomGenericRules
{
    public CommandNomRules(CommandNomRulesFactory factory)
    {
        super(factory);
    }
    
    @Override
    protected SectionRule parserOutputSectionRule()
    {
        // The output section carries the properties supplied by the base class.
        CommandNomLineRule parserOutputSectionRule = new CommandNomLineRule();
        RuleProperties properties = getParserOutputSectionRuleProperties();
        parserOutputSectionRule.setRuleProperties(properties);
        return parserOutputSectionRule;
    }
    
   /**
    * Deep-copies by saving this rule set to an in-memory stream and loading those bytes into a new
    * instance bound to the same factory. The factory must be a CommandNomRulesFactory or the cast
    * throws. If loading throws RulesException, the new instance is still returned.
    */
   @Override
   public NomGenericRules clone()
   {
      ByteArrayOutputStream os = new ByteArrayOutputStream();
      this.save(os);
      CommandNomRules result = new CommandNomRules((CommandNomRulesFactory)getRuleFactory());
      try
      {
         result.load(new ByteArrayInputStream(os.toByteArray()));
      } catch (RulesException ex)
      {
      }
      return result;
   }
}
