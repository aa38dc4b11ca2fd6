/*
 * Path-invisible root section for macro definitions. It is bound to the main rule set when
 * constructed and given default properties that keep empty sections and use an empty section tag.
 */
package com.cisco.nm.nom.parser.rule.parse;

import com.cisco.nm.bp.parser.engine.rule.RootSectionRule;
import com.cisco.nm.bp.parser.engine.rule.RuleProperties;
import com.cisco.nm.bp.parser.engine.rule.impl.ConcreteSectionRuleImpl;
import com.cisco.nm.bp.parser.engine.rules.Rules;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Root for macro definitions.
 */
public class NomGenericMacroRootRule extends ConcreteSectionRuleImpl implements RootSectionRule {

	public final static String TYPE_NAME="macroroot";
	
	/**
	 * resetProperties runs after the main rules and visibility are set. Calling it again later
	 * restores the macro root defaults.
	 */
	public NomGenericMacroRootRule(Rules mainRules) {
		super();
		setMainRules(mainRules);
		setPathInvisible(true);
		resetProperties();
	}

	@Override
	public String getRuleType() {
		return TYPE_NAME;
	}

	@Override
	public void resetProperties() {
		setRuleProperties(macroRootDefaultProperties());
	}

	/**
	 * Builds a new RuleProperties on each call, with empty sections kept and an empty tag.
	 */
	private static RuleProperties macroRootDefaultProperties() {
		RuleProperties result = new RuleProperties();
		result.setProperty("SECTION_REMOVE_EMPTY", false);
		result.setProperty("SECTION_TAG", "");
		return result;
	}
	
	@Override
	protected void saveSectionName(Document doc, Element me, boolean writeIDs) {

	}

}
