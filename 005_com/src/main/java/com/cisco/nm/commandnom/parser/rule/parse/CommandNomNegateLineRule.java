/*
 * Negate line rule that names a normal line rule through one string property and is a leaf,
 * because loadChildren loads nothing. Its default rule name is the referenced name plus "Negate";
 * for example, "interface" gives "interfaceNegate". With no reference it falls back to the
 * superclass default. Validation reports an error when the reference is empty or when the rule
 * sits directly under another negate line rule.
 */
package com.cisco.nm.commandnom.parser.rule.parse;

import com.cisco.nm.bp.parser.engine.information.RuleProblem;
import com.cisco.nm.bp.parser.engine.information.ValidateRuleProblem;
import com.cisco.nm.bp.parser.engine.information.ValidationContext;
import com.cisco.nm.bp.parser.engine.rule.Rule;
import com.cisco.nm.bp.parser.engine.rule.impl.properties.StringProperty;
import com.cisco.nm.bp.parser.engine.rules.RulesFactory;
import com.cisco.nm.nom.parser.rule.parse.NomLineRule;

import org.w3c.dom.Element;

/**
 * Delegate line rule that points to a normal line to use as the match for parsing.
 */
public class CommandNomNegateLineRule extends NomLineRule  {

    public static final String TYPE_NAME = "linenegate";
    public static final String REFERENCED_LINE_RULE_NAME = "LINE_RULE_NAME";
	
    /**
     * Defaults to the empty string, which means no reference; validateInternal reports that case
     * as an error.
     */
    private StringProperty lineRule = new StringProperty(REFERENCED_LINE_RULE_NAME, "referencedlinerule", "");
	
    public CommandNomNegateLineRule() {
    	addProperties(lineRule);
    }
    
    @Override
	public String getRuleType() {
		return TYPE_NAME;
	}

	@Override
	public String getDefaultRuleName() {
		// Only a non-empty reference produces the derived name; the value is assumed non-null.
		if(lineRule.getValue().length() != 0) {
			return lineRule.getValue() + "Negate";
		}
		return super.getDefaultRuleName();
	}

	public String getReferencedLineRule() {
		return lineRule.getValue();
	}
	
	@Override
	protected void validateInternal(ValidationContext validationContext) {
		super.validateInternal(validationContext);
		// An empty reference is an error, and validation still goes on to check the parent.
		if(lineRule.getValue().length() == 0) {
            RuleProblem.addViolation(validationContext.getPath(), validationContext.getValidateInformation(), this, new ValidateRuleProblem("Must specify a normal line rule to reference", RuleProblem.ViolationType.ERROR));
		}
		Rule parent = validationContext.getParent();
		if(parent instanceof CommandNomNegateLineRule) {
            RuleProblem.addViolation(validationContext.getPath(), validationContext.getValidateInformation(), this, new ValidateRuleProblem("Negate line rules may only be under Line rules", RuleProblem.ViolationType.ERROR));
		}        
	}

	/**
	 * Any child elements of this rule's XML element are not loaded, so the rule never has child
	 * rules.
	 */
	@Override
	protected void loadChildren(RulesFactory ruleFactory, Element ruleElement) {
		// Do nothing, we are a leaf in the grammar
	}
}
