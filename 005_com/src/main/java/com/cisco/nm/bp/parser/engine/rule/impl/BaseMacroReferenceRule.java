/*
 * Rule that refers by name to an internal macro of the main Rules and presents that macro's
 * root-rule children as its own. Unlike the include rule, it looks the macro up on every call
 * instead of holding it, so it keeps no reference counts. Load and save carry only the macro name,
 * except that the static delegateSave flag makes save inline the macro's rules instead. Validation
 * reports a name that resolves to no root rule.
 */
package com.cisco.nm.bp.parser.engine.rule.impl;

import com.cisco.nm.bp.parser.engine.information.RuleProblem;
import com.cisco.nm.bp.parser.engine.information.ValidateRuleProblem;
import com.cisco.nm.bp.parser.engine.information.ValidationContext;
import com.cisco.nm.bp.parser.engine.rule.Rule;
import com.cisco.nm.bp.parser.engine.rule.RuleProperties;
import com.cisco.nm.bp.parser.engine.rule.SectionRule;
import com.cisco.nm.bp.parser.engine.rules.Rules;
import com.cisco.nm.bp.parser.engine.rules.RulesFactory;
import com.cisco.nm.bp.parser.engine.rules.macro.InternalMacro;
import com.cisco.nm.bp.parser.engine.rules.macro.Macro;
import com.cisco.nm.bp.parser.engine.rules.schema.SchemaContext;
import com.cisco.nm.util.XmlUtilities;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public abstract class BaseMacroReferenceRule extends MacroRuleImpl
{
    public static final String MACRO_NAME = "MACRO_NAME";

    private String macroName = "";

    public BaseMacroReferenceRule()
    {
        resetProperties();
    }

    @Override
    public String getDefaultRuleName()
    {
        // A non-empty macro name becomes the default display name.
        if (macroName.length() > 0)
            return macroName;
        return super.getDefaultRuleName();
    }

    @Override
    public RuleProperties getRuleProperties()
    {
        RuleProperties properties = super.getRuleProperties();
        properties.setProperty(MACRO_NAME, macroName);
        return properties;
    }

    @Override
    public void setRuleProperties(RuleProperties properties)
    {
        // The current name is passed as the default value; the name is set before the superclass
        // receives the properties.
        String newMacroName = properties.getProperty(MACRO_NAME, this.macroName).toString();

        macroName = newMacroName;

        super.setRuleProperties(properties);
    }

    @Override
    public void load(RulesFactory ruleFactory, Element subRuleElement)
    {
        super.load(ruleFactory, subRuleElement);

        // The current name is passed as the default value for a missing macroname node, and
        // default properties are then applied again.
        macroName = XmlUtilities.getNodeContentsByName(subRuleElement, "macroname", macroName);

        resetProperties();
    }

    @Override
    protected void loadChildren(RulesFactory ruleFactory, Element ruleElement)
    {
        // NOT a parent rule, children are not loaded...
    }

    @Override
    public void save(Document doc, Element rootElement, boolean writeIDs)
    {
        // With delegateSave set, this element is dropped and each macro root child is saved into a
        // new rule element under the same parent; with no root rule, the element stays but is left
        // empty.
        if (delegateSave == true)
        {
            SectionRule macroRootRule = getMacroRootRule();
            // Save the children, but override it to save them to the root element instead of a sub-element.
            if (macroRootRule != null)
            {
                // The parent must be an Element; the new rule elements are appended at the end of
                // the parent.
                Element rootParent = (Element) rootElement.getParentNode();
                rootParent.removeChild(rootElement);

                for (Rule rule : macroRootRule.getRules())
                {
                    Element ruleElement = doc.createElementNS(null, "rule");
                    rootParent.appendChild(ruleElement);
                    rule.save(doc, ruleElement, writeIDs);
                }
            }
        }
        else
        {
            super.save(doc, rootElement, writeIDs);

            // The name is written as CDATA under macroname, the tag that load reads back.
            XmlUtilities.appendCDataElement(doc, rootElement, "macroname", macroName);
        }
    }

    @Override
    protected void saveChildren(Document doc, Element rootElement, boolean writeIDs)
    {
        // NOT a parent rule, children are not saved...
    }

    /**
     * The macro is fetched from the internal macro set on each call, so a change of macroName
     * applies on the next call; this returns null until main Rules are set.
     */
    @Override
    protected InternalMacro getMacro()
    {
        Rules mainRules = getMainRules();
        if (mainRules != null)
            return mainRules.getInternalMacroSet().getMacro(macroName);
        return null;
    }

    @Override
    protected void validateInternal(ValidationContext validationContext)
    {
        super.validateInternal(validationContext);

        SectionRule macroRootRule = getMacroRootRule();
        // Any case that yields no root rule gives an ERROR naming the macro: no main Rules, no
        // macro by that name, or a macro without a root.
        if (macroRootRule == null)
        {
            RuleProblem.addViolation(validationContext.getPath(), validationContext.getValidateInformation(), this,
                    new ValidateRuleProblem("Reference to unknown internal macro \"" + macroName + "\"", RuleProblem.ViolationType.ERROR));
        }
    }

    /**
     * Uses the same group scheme as includes, but no external macro name is pushed, and the group
     * name is requested after the macro schema is built.
     */
    @Override
    protected void specifyChildRulesSchema(String uniqueRuleName, SchemaContext schemaContext)
    {
        Macro macro = getMacro();
        if (macro != null)
        {
            SchemaContext schemaContext2 = new SchemaContext();
            macro.specifySchemaInternal(schemaContext2);
            String groupName = schemaContext.getGroupName(macro.getName());
            schemaContext.addGroup(this, groupName, schemaContext2);
            schemaContext.groupReference(this, groupName);
        }
    }

}
