/*
 * Wraps one InventoryTestItem as a leaf rule in the rule tree, passes the item's property changes
 * on to rule listeners, and maps the item to and from a testItem child element. Validation runs
 * the inherited checks first. It then reports an error unless the context's parent is an
 * InventoryTestSetRule. Finally it validates the item in a fresh WorkflowValidationContext and
 * copies each collected problem into this rule's violations. Subclasses only choose the item class
 * and the rule type name. The constructor registers this rule as the item's listener, so a null
 * item fails at construction.
 */
package com.cisco.nm.bp.parser.engine.rule.impl.inventorytest;

import com.cisco.nm.bp.parser.engine.information.RuleProblem;
import com.cisco.nm.bp.parser.engine.information.ValidateRuleProblem;
import com.cisco.nm.bp.parser.engine.information.ValidationContext;
import com.cisco.nm.bp.parser.engine.rule.Rule;
import com.cisco.nm.bp.parser.engine.rule.RuleListener;
import com.cisco.nm.bp.parser.engine.rule.impl.ConcretePropertySectionRule;
import com.cisco.nm.bp.parser.engine.rules.RulesFactory;
import com.cisco.nm.inventorytest.InventoryTestItem;
import com.cisco.nm.resource.ValidateProblem;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.properties.PropertyListener;
import com.cisco.nm.workflow.definition.WorkflowValidationContext;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class InventoryTestItemRule extends ConcretePropertySectionRule implements PropertyListener {
	
	public static String TYPE_NAME = "inventoryTestItem";
	
	protected InventoryTestItem inventoryTestItem = null;
	
	 /**
     * Wraps the given test item and listens for its property changes.
     * @param itestItem - The inventory test item backing this rule.
     */
	public InventoryTestItemRule(InventoryTestItem itestItem) {
		this.inventoryTestItem = itestItem;
		inventoryTestItem.addListener(this);
	}
	
	@Override
	public String getRuleType() {
		return TYPE_NAME;
	}

	@Override
	public void propertiesChanged(Object object) {
		// Every property change on the item is reported as a PropertyChange, whichever property
		// changed.
		notifyListeners(RuleListener.RuleChangeType.PropertyChange);
		
	}

	public String getDefaultRuleName() {
		return inventoryTestItem.toString();
	}
	
	@Override
    public final void validateInternal(ValidationContext ctx) {
        super.validateInternal(ctx);
		
        // make sure that we're part of a test set.
        Rule parentRule = ctx.getParent();
        if (!(parentRule instanceof InventoryTestSetRule)) {
            RuleProblem.addViolation(ctx.getPath(), ctx
                    .getValidateInformation(), this, new ValidateRuleProblem(
                    "Inventory Test Item rules can only be under Inventory Test Set Rules",
                    RuleProblem.ViolationType.ERROR));
        }
        
        
        // A new context with an empty problem list is built on each pass, so the loop below
        // converts only problems that the item reports during this validation.
        WorkflowValidationContext wctx = new WorkflowValidationContext(new ArrayList<>(), null, null, false, false);
        inventoryTestItem.validate(wctx);
        
        // turn the workflow context problems into rule problems.
        RuleProblem.ViolationType violationType = null;
        
        for (ValidateProblem p : wctx.problems) {
            // The type is reset to ERROR on each problem so a previous warning does not carry
            // over: WARNING maps to WARNING, INFORMATIONAL to NONE, and any other severity to
            // ERROR.
            violationType = RuleProblem.ViolationType.ERROR;
            
            if (p.getSeverity() == ValidateProblem.Severity.WARNING) {
                violationType = RuleProblem.ViolationType.WARNING;
            } else if (p.getSeverity() == ValidateProblem.Severity.INFORMATIONAL) {
                violationType = RuleProblem.ViolationType.NONE;
            }
            
            RuleProblem.addViolation(ctx.getPath(), ctx
                    .getValidateInformation(), this, new ValidateRuleProblem(
                    p.getMessage(), violationType));
        }


	}

	 public boolean isValidChild(Rule rule) {
		 // Rejecting every rule keeps test items as leaves of the tree.
		 return false; // no children for this object.
	 }
	 
	 public InventoryTestItem getInventoryTestItem()
	    {
	        return inventoryTestItem;
	    }

	 
	public void load(RulesFactory ruleFactory, Element subRuleElement) {
		super.load(ruleFactory, subRuleElement);
		
		// After the base class reads the common rule data, the item restores its own state from
		// the testItem element that save writes.
		Element e = XmlUtilities.findNodeByName(subRuleElement, "testItem");
		inventoryTestItem.load(null,e);
		
	}

	@Override
	public void save(Document doc, Element subRuleElement, boolean writeIDs) {
		super.save(doc, subRuleElement, writeIDs);
		
		// The element is attached before the item writes into it, and the type and schemaType
		// attributes record which item kind was saved next to the item's own content.
		Element e = doc.createElement("testItem");
		subRuleElement.appendChild(e);
		
		e.setAttribute("type", inventoryTestItem.getType());
		e.setAttribute("schemaType", inventoryTestItem.getSchemaType());
		
        inventoryTestItem.save(doc, e);
	}
}
