/*
 * Supplies the settings the command-rule factory base class asks for. Rule files are rooted at
 * "nom", use the ".nom" extension and are at version 1. Negation uses the prefix "no ", blocks use
 * "exit" and "!" as exit and separator, and root lines sit at indent 0.
 */
package com.cisco.nm.iosnom.parser.rule;

import com.cisco.nm.bp.parser.engine.information.ParseInformation;
import com.cisco.nm.bp.parser.engine.rule.RuleProperties;
import com.cisco.nm.bp.parser.engine.rules.Rules;
import com.cisco.nm.commandnom.parser.rule.CommandNomRules;
import com.cisco.nm.commandnom.parser.rule.CommandNomRulesFactory;
import com.cisco.nm.iosnom.parser.engine.IosNomEngine;
import com.cisco.nm.nom.parser.engine.NomBaseEngine;
import com.cisco.nm.nom.parser.rule.parse.NomMatchRule;

public class IosNomRulesFactory extends CommandNomRulesFactory{

	@Override
	public String getRootNodeString() {
		return "nom";
	}

	@Override
	public int getCurrentFileVersion() {
		return 1;
	}

	@Override
	public String getDefaultFileExtension() {
		return ".nom";
	}

	@Override
	public String getNegate() {
		return "no ";
	}

	@Override
	public String getBlockExitIdentifier() {
		return "exit";
	}

	@Override
	public String getBlockSeperator() {
		return "!";
	}

	@Override
	public int getMaxRootIndent() {
		return 0;
	}

	@Override
	public RuleProperties noWordDefaultProperties() {
		RuleProperties properties = new RuleProperties();
		properties.setProperty("ATTRIBUTE_NAME","");
		properties.setProperty("ATTRIBUTE_VALUE","");
		properties.setProperty("ATTRIBUTE_SOURCE",NomMatchRule.AttributeSourceType.Constant);
		// The Java string gives the regex no\s+, which matches "no" followed by one or more
		// whitespace characters; the attribute source is Constant.
		properties.setProperty("MATCH_REGEXP","no\\s+");
		return properties;
	}

	@Override
	public NomBaseEngine createEngineInternal(Rules rules,
			ParseInformation parseInformation) {
		// The cast throws ClassCastException unless the rules are CommandNomRules.
		return new IosNomEngine((CommandNomRules)rules,parseInformation);	}

}
