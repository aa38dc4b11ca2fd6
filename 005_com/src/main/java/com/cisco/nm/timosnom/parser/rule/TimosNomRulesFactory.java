/*
 * Fixes the syntax settings that CommandNomRulesFactory asks for when handling timosnom rule
 * files, and creates the TimosNomEngine that parses with those rules. The settings describe blocks
 * that must be closed by an exit line, a negation prefix, a separator, and a root indent of zero.
 */
package com.cisco.nm.timosnom.parser.rule;

import com.cisco.nm.bp.parser.engine.information.ParseInformation;
import com.cisco.nm.bp.parser.engine.rule.RuleProperties;
import com.cisco.nm.bp.parser.engine.rules.Rules;
import com.cisco.nm.commandnom.parser.rule.CommandNomRules;
import com.cisco.nm.commandnom.parser.rule.CommandNomRulesFactory;
import com.cisco.nm.nom.parser.engine.NomBaseEngine;
import com.cisco.nm.nom.parser.rule.parse.NomMatchRule;
import com.cisco.nm.timosnom.parser.engine.TimosNomEngine;

public class TimosNomRulesFactory extends CommandNomRulesFactory {
	@Override
	public String getRootNodeString() {
		return "timosnom";
	}
	
    @Override
    public int getCurrentFileVersion() {
    	return 1;
    }
	
    @Override
    public String getDefaultFileExtension() {
    	return ".timosnom";
    }
    
    /**
     * Blocks must be closed explicitly, using the identifier returned by getBlockExitIdentifier.
     */
    @Override
    public boolean getRequireBlockExit() {
    	return true;
    }
    
    @Override
    public String getBlockExitIdentifier() {
    	return "exit";
    }
    
    @Override
    public String getNegate() {
    	return "no ";
    }
    
    @Override
    public String getBlockSeperator() {
    	return "!";
    }
    
    @Override
    public int getMaxRootIndent() {
    	return 0;
    }
    
    /**
     * Defaults for a rule that matches the negation word: the attribute name and value are
     * constant empty strings, and the regex no\s+ matches no followed by one or more whitespace
     * characters, for example the first three characters of "no shutdown", so it accepts more
     * spacing than the single space in getNegate.
     */
    @Override
    public RuleProperties noWordDefaultProperties() {
    	RuleProperties ruleProperties = new RuleProperties();
    	ruleProperties.setProperty("ATTRIBUTE_NAME", "");
		ruleProperties.setProperty("ATTRIBUTE_VALUE", "");
		ruleProperties.setProperty("ATTRIBUTE_SOURCE", NomMatchRule.AttributeSourceType.Constant);
		ruleProperties.setProperty("MATCH_REGEXP", "no\\s+");
    	return ruleProperties;
    }
	@Override
	public NomBaseEngine createEngineInternal(Rules rules,
			ParseInformation parseInformation) {
		// The cast assumes the rules were built as CommandNomRules; any other Rules type passed
		// here throws ClassCastException.
		TimosNomEngine timosNomEngine = new TimosNomEngine((CommandNomRules)rules, parseInformation);
		return timosNomEngine;
	}

}
