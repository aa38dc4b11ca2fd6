/*
 * Abstract line rule whose instances form the nesting skeleton of a parse tree. Validation checks
 * that each non-root line sits under a line rule, a global root or a macro reference. It also
 * checks that any extension type other than First or Last names the rule it extends. The extension
 * type (default Last) and extended rule name (default empty) are exposed to subclasses as property
 * objects and to other code as plain values. Children may be line, match or macro reference rules.
 */
package com.cisco.nm.nom.parser.rule.parse;

import com.cisco.nm.bp.parser.engine.information.RuleProblem;
import com.cisco.nm.bp.parser.engine.information.ValidateRuleProblem;
import com.cisco.nm.bp.parser.engine.information.ValidationContext;
import com.cisco.nm.bp.parser.engine.rule.Rule;
import com.cisco.nm.bp.parser.engine.rule.RuleProperties;
import com.cisco.nm.bp.parser.engine.rule.impl.ConcretePropertySectionRule;
import com.cisco.nm.bp.parser.engine.rule.impl.properties.EnumProperty;
import com.cisco.nm.bp.parser.engine.rule.impl.properties.StringProperty;

/**
 * Rule Definition for Lines
 */

abstract public class NomLineRule extends ConcretePropertySectionRule {

	/**
	 * Placement of a line rule relative to another rule; validateInternal requires
	 * EXTENDED_RULE_NAME for every value except First and Last.
	 */
	public enum ExtensionType {
		First, Last, Extend, ExtendAndReplaceProperties, ExtendAndReplacePropertiesAndMatches, Replace, Before, After
	};

	public final static String EXTENSION_TYPE = "EXTENSION_TYPE";
	public final static String EXTENDED_RULE_NAME = "EXTENDED_RULE_NAME";

	/**
	 * Defaults to Last, one of the two types that need no extended rule name, so a new rule passes
	 * the name check.
	 */
	private EnumProperty<ExtensionType> extensionType = new EnumProperty<ExtensionType>(
			EXTENSION_TYPE, "extensionType", ExtensionType.Last);
	private StringProperty extendedRuleName = new StringProperty(
			EXTENDED_RULE_NAME, "extendedRuleName", "");

	protected EnumProperty<ExtensionType> getExtensionTypeProperty() {
		return extensionType;
	}

	protected StringProperty getExtendedRuleNameProperty() {
		return extendedRuleName;
	}

	public ExtensionType getExtensionType() {
		return extensionType.getValue();
	}

	public String getExtendedRuleName() {
		return extendedRuleName.getValue();
	}

	/**
	 * Defaults for a global section: empty sections are kept and the tag is empty; a new object is
	 * built on each call.
	 */
	protected static RuleProperties globalSectionDefaultProperties() {
		// Setup reasonable defaults
		RuleProperties result = new RuleProperties();
		result.setProperty("SECTION_REMOVE_EMPTY", false);
		result.setProperty("SECTION_TAG", "");
		return result;
	}

	@Override
	protected void validateInternal(ValidationContext validationContext) {
		super.validateInternal(validationContext);
		// Line rules that are also global roots skip the parent check; every other line rule is
		// held to it.
		if (!(this instanceof NomGenericGlobalRootRule)) {
			Rule aParent = validationContext.getParent();

			// A line rule may only be under another line rule, a global root
			// or a macro reference
			if (!(aParent instanceof NomLineRule)
					&& !(aParent instanceof NomGenericGlobalRootRule) && !(aParent instanceof NomGenericMacroReferenceRule)) {
				RuleProblem.addViolation(
						validationContext.getPath(),
						validationContext.getValidateInformation(),
						this,
						new ValidateRuleProblem(
								"Line rules may only be under other Line rules",
								RuleProblem.ViolationType.ERROR));
			}
		}
		// If we are extending another rule, we must have a name for it
		if (extensionType.getValue() != ExtensionType.Last
				&& extensionType.getValue() != ExtensionType.First
				&& extendedRuleName.getValue().trim().length() == 0) {
			// Reached when the type is any extending type and the name is blank after trimming.
			// For example, Replace with a name of only spaces adds this error. It can be added
			// alongside the parent error, so one rule may get two violations.
			RuleProblem.addViolation(
					validationContext.getPath(),
					validationContext.getValidateInformation(),
					this,
					new ValidateRuleProblem(
							"Extended rule name must be specified for the "
									+ extensionType.getValue().toString()
									+ " extension type.", RuleProblem.ViolationType.ERROR));
		}

	}

	@Override
	public boolean isValidChild(Rule theChild) {
		// Match rules are accepted here, but NomMatchRule.isValidChild accepts only match rules.
		// So a line can hold matches, while a match cannot hold lines.
		return (theChild instanceof NomLineRule)
				|| (theChild instanceof NomMatchRule)
				|| (theChild instanceof NomGenericMacroReferenceRule);
	}

};
