/*
 * Turns rpl rule type names into rule objects and supplies the rpl-specific settings and objects
 * the shared rules framework asks for. createRule picks a class by an exact, case-sensitive match
 * on the type name and builds it through its public no-argument constructor; the element argument
 * is not read here. The other overrides return fixed strings and the version constant, or build
 * fresh rpl rules, root sections and engines.
 */
package com.cisco.nm.rpl.parser.rule;

import com.cisco.nm.bp.parser.engine.impl.Engine;
import com.cisco.nm.bp.parser.engine.information.ParseInformation;
import com.cisco.nm.bp.parser.engine.rule.RootSectionRule;
import com.cisco.nm.bp.parser.engine.rule.Rule;
import com.cisco.nm.bp.parser.engine.rules.Rules;
import com.cisco.nm.bp.parser.engine.rules.RulesFactory;
import com.cisco.nm.rpl.parser.engine.RplEngine;
import com.cisco.nm.rpl.parser.rule.parse.TableParseRule;
import com.cisco.nm.rpl.parser.rule.parse.WordConstantParseRule;
import com.cisco.nm.rpl.parser.rule.parse.WordOffsetParseRule;
import com.cisco.nm.rpl.parser.rule.parse.WordPresenceParseRule;
import com.cisco.nm.rpl.parser.rule.section.BacktrackSectionRule;
import com.cisco.nm.rpl.parser.rule.section.CaptureGroupSectionRule;
import com.cisco.nm.rpl.parser.rule.section.FilterSectionRule;
import com.cisco.nm.rpl.parser.rule.section.NoneSectionRule;
import com.cisco.nm.rpl.parser.rule.section.OffsetSectionRule;
import com.cisco.nm.rpl.parser.rule.section.RegExpIndentSplitSectionRule;
import com.cisco.nm.rpl.parser.rule.section.RegExpSectionRule;
import com.cisco.nm.rpl.parser.rule.section.RegExpSplitSectionRule;
import com.cisco.nm.rpl.parser.rule.section.RplGlobalRootSectionRule;
import com.cisco.nm.rpl.parser.rule.section.RplIncludeSectionRule;
import com.cisco.nm.rpl.parser.rule.section.RplMacroReferenceSectionRule;
import com.cisco.nm.rpl.parser.rule.section.RplMacroRootSectionRule;
import com.cisco.nm.rpl.parser.rule.section.ZeroIndentSplitSectionRule;

import java.lang.reflect.Constructor;

import org.w3c.dom.Element;

public class RplRulesFactory extends RulesFactory
{
	/**
	 * Format version 1 of rpl files; getCurrentFileVersion reports this value to the framework.
	 */
	public static final int CURRENT_RPL_FILE_FORMAT_VERSION = 1;

	@Override 
	public Rule createRule(String ruleType,Element element)
	{	
		// Stays null when no branch below matches, for example for "Table" or "regexp", since each
		// test is an exact String.equals.
		Class<? extends Rule> ruleClass = null;

		if (ruleType.equals("include"))
		{
			ruleClass = RplIncludeSectionRule.class;
		}

		else if (ruleType.equals("table"))
		{
			ruleClass = TableParseRule.class;
		}
		else if (ruleType.equals("wordoffset"))
		{
			ruleClass = WordOffsetParseRule.class;
		}
		else if (ruleType.equals("wordpresence"))
		{
			ruleClass = WordPresenceParseRule.class;
		}
		else if (ruleType.equals("wordconstant"))
		{
			ruleClass = WordConstantParseRule.class;
		}
		else if (ruleType.equals("filter"))
		{
			ruleClass = FilterSectionRule.class;
		}
		else if (ruleType.equals("none"))
		{
			ruleClass = NoneSectionRule.class;
		}
		else if (ruleType.equals("offsetsection"))
		{
			ruleClass = OffsetSectionRule.class;
		}
		else if (ruleType.equals("regexpsection"))
		{
			ruleClass = RegExpSectionRule.class;
		}
		else if (ruleType.equals("regexpsplit"))
		{
			ruleClass = RegExpSplitSectionRule.class;
		}
		else if (ruleType.equals("zeroindentsplit"))
		{
			ruleClass = ZeroIndentSplitSectionRule.class;
		}
		else if (ruleType.equals("regexpindentsplit"))
		{
			ruleClass = RegExpIndentSplitSectionRule.class;
		}
		else if (ruleType.equals("macroreference"))
		{
			ruleClass = RplMacroReferenceSectionRule.class;
		}
		else if (ruleType.equals("backtrack"))
		{
			ruleClass = BacktrackSectionRule.class;
		}
		else if (ruleType.equals("capturegroup"))
		{
			ruleClass = CaptureGroupSectionRule.class;
		}

		// An unknown type is rejected at once with an unchecked exception naming it, instead of
		// returning a null rule.
		if (ruleClass == null)
		{
			throw new RuntimeException("RuleFactory unable to find rule object for main type : " + ruleType);
		}

		try
		{			
			// getConstructor finds only a public no-argument constructor, so every class mapped
			// above needs one; a missing constructor, a failing one or an abstract class all end
			// in the wrapped RuntimeException below, with the original exception kept as its
			// cause.
			Constructor<? extends Rule> constructor  = ruleClass.getConstructor();
			Rule rule = constructor.newInstance();
			return rule;
		}
		catch (Exception ex)
		{
			throw new RuntimeException("RuleFactory unable to create rule object for main type : " + ruleType,ex);
		}
	}

	@Override
	public String getVersionStringId()
	{
		return "rplFileFormatVersion";
	}

	@Override
	public String getRootNodeString()
	{
		return "rpl";
	}

	@Override
	public int getCurrentFileVersion()
	{
		return CURRENT_RPL_FILE_FORMAT_VERSION;
	}
	@Override
	public String getDefaultFileExtension() 
	{
		return ".rpl";
	}
	/**
	 * Each call returns a new RplRules, which itself is built on a new RplRulesFactory.
	 */
	@Override
	public Rules createRules() 
	{
		return new RplRules();
	}
	/**
	 * Both root section factories build a new section bound to the rules passed in, not shared
	 * between calls.
	 */
	@Override
	public RootSectionRule createGlobalRootSection(Rules rules) 
	{
		return new RplGlobalRootSectionRule(rules);
	}
	@Override
	public RootSectionRule createMacroRootSection(Rules rules) 
	{
		return new RplMacroRootSectionRule(rules);
	}
	/**
	 * Each call gives a separate RplEngine; its getParseResult is null until parse has run, and
	 * each parse replaces the previous result document.
	 */
	@Override
	public Engine createEngine(Rules rules,ParseInformation parseInformation) 
	{
	    return new RplEngine(rules,parseInformation);
	}
}
