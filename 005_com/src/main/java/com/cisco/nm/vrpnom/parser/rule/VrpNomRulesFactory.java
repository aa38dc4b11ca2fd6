/*
 * Supplies the vrpnom settings to the generic command rules factory: the root node and file
 * extension, format version 1, "undo " as the negation prefix, "quit" and "#" as block markers,
 * and a maximum root indent of 1. It also builds VrpNomEngine instances.
 */
package com.cisco.nm.vrpnom.parser.rule;

import com.cisco.nm.bp.parser.engine.information.ParseInformation;
import com.cisco.nm.bp.parser.engine.rule.RuleProperties;
import com.cisco.nm.bp.parser.engine.rules.Rules;
import com.cisco.nm.commandnom.parser.rule.CommandNomRules;
import com.cisco.nm.commandnom.parser.rule.CommandNomRulesFactory;
import com.cisco.nm.nom.parser.engine.NomBaseEngine;
import com.cisco.nm.nom.parser.rule.parse.NomMatchRule;
import com.cisco.nm.vrpnom.parser.engine.VrpNomEngine;

public class VrpNomRulesFactory extends CommandNomRulesFactory
{
	@Override
	public String getRootNodeString()		{return "vrpnom";}
	@Override
	public int getCurrentFileVersion() 		{ return 1; }
	@Override
	public String getDefaultFileExtension()	{return ".vrpnom";}
	@Override
	public String getNegate()				{return "undo ";}
	@Override
	public String getBlockExitIdentifier()	{return "quit";}
	@Override
	public String getBlockSeperator()		{return "#";}
	@Override
	public int getMaxRootIndent()			{return 1;}
	@Override
	public NomBaseEngine createEngineInternal(Rules rules, ParseInformation parseInformation) {
		return new VrpNomEngine((CommandNomRules)rules, parseInformation);
	}

	/**
	 * The default rule matches "undo" followed by at least one whitespace character, with an empty
	 * constant attribute name and value. For example, "undo shutdown" matches its leading "undo ".
	 */
	@Override
	public RuleProperties noWordDefaultProperties()
	{
		RuleProperties properties = new RuleProperties();
		properties.setProperty("ATTRIBUTE_NAME", "");
		properties.setProperty("ATTRIBUTE_VALUE", "");
		properties.setProperty("ATTRIBUTE_SOURCE", NomMatchRule.AttributeSourceType.Constant);
		properties.setProperty("MATCH_REGEXP", "undo\\s+");
		return properties;
	}
}
