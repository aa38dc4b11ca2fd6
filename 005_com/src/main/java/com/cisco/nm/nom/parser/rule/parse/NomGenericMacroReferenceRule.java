/*
 * Rule for a macro reference inside a parse tree. It reports its type as macroreference and saves
 * no section name. Through validation and isValidChild, it only connects to line rules and other
 * macro references, both above and below it.
 */
package com.cisco.nm.nom.parser.rule.parse;

import com.cisco.nm.bp.parser.engine.information.RuleProblem;
import com.cisco.nm.bp.parser.engine.information.ValidateRuleProblem;
import com.cisco.nm.bp.parser.engine.information.ValidationContext;
import com.cisco.nm.bp.parser.engine.rule.Rule;
import com.cisco.nm.bp.parser.engine.rule.impl.BaseMacroReferenceRule;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class NomGenericMacroReferenceRule extends BaseMacroReferenceRule {

	public final static String TYPE_NAME="macroreference";

	@Override
	public String getRuleType() {
		return TYPE_NAME;
	}

	/**
	 * Writes no section name into the saved element.
	 */
	@Override
	protected void saveSectionName(Document doc, Element me, boolean writeIDs) {

	}
	/**
	 * A macro reference is reported as an error unless its direct parent is a NomLineRule or
	 * another macro reference; the
	 * check adds a violation and does not throw.
	 */
	@Override
	protected void validateInternal(ValidationContext validationContext) {
		// Base validation runs first, so its problems are recorded before the parent check.
		super.validateInternal(validationContext);
		Rule aParent = validationContext.getParent();

		if (!(aParent instanceof NomLineRule)
				&& !(aParent instanceof NomGenericMacroReferenceRule)) {
			RuleProblem.addViolation(
					validationContext.getPath(),
					validationContext.getValidateInformation(),
					this,
					new ValidateRuleProblem(
							"Macro rules may only be under Line rules",
							RuleProblem.ViolationType.ERROR));
		}
		
	}

	@Override
	public boolean isValidChild(Rule theChild) {
		// Mirrors the parent check in validateInternal: only line rules and nested macro
		// references may sit beneath a macro reference.
		return (theChild instanceof NomLineRule)
				|| (theChild instanceof NomGenericMacroReferenceRule);
	}
}
