/*
 * Factory wiring for the pass-through parser. It names the file format (root node, version key,
 * version 1 and extension), builds NullNomRules, uses a NullNomLineRule as the global root
 * section, offers no macro root section, and creates NullNomEngine instances.
 */
package com.cisco.nm.nullnom.parser.rule;

import com.cisco.nm.bp.parser.engine.information.ParseInformation;
import com.cisco.nm.bp.parser.engine.rule.RootSectionRule;
import com.cisco.nm.bp.parser.engine.rule.Rule;
import com.cisco.nm.bp.parser.engine.rules.Rules;
import com.cisco.nm.nom.parser.engine.NomBaseEngine;
import com.cisco.nm.nom.parser.rule.NomGenericRulesFactory;
import com.cisco.nm.nullnom.parser.engine.NullNomEngine;
import com.cisco.nm.nullnom.parser.rule.parse.NullNomLineRule;

import org.w3c.dom.Element;

public class NullNomRulesFactory extends NomGenericRulesFactory {
	public static final int CURRENT_NOM_FILE_FORMAT_VERSION = 1;

	@Override
	public Rule createRule(String ruleType, Element ruleElement) {
        // Every named rule type is rejected, so any rule element that reaches this factory ends
        // with an unchecked exception.
        throw new RuntimeException("RuleFactory unable to find rule object for main type " + ruleType);
	}

	@Override
	public String getVersionStringId() {
		return "nomFileFormatVersion";
	}

	@Override
	public String getRootNodeString() {
		return "nnom";
	}

	@Override
	public int getCurrentFileVersion() {
		return CURRENT_NOM_FILE_FORMAT_VERSION;
	}

	@Override
	public String getDefaultFileExtension() {
		return ".nnom";
	}

	@Override
	public Rules createRules() {
		return new NullNomRules();
	}

	@Override
	public RootSectionRule createGlobalRootSection(Rules rules) {
		return new NullNomLineRule();
	}

	@Override
	public RootSectionRule createMacroRootSection(Rules rules) {
		// Callers get null, as this format defines no macro root section.
		return null;
	}

	@Override
	public NomBaseEngine createEngineInternal(Rules nomRules,
			ParseInformation parseInfo) {
		// The cast needs rules built as NullNomRules; any other Rules type throws
		// ClassCastException.
		return new NullNomEngine((NullNomRules)nomRules, parseInfo);
	}
}
