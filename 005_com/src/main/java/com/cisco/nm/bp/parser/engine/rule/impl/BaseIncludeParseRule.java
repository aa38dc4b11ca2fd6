/*
 * Rule that stands for an external rule file: it names the file, resolves it to an ExternalMacro
 * shared through the main Rules' external macro set, and presents that macro's root-rule children
 * as its own. The macro is resolved again whenever the file name or the main Rules change, and the
 * include reference count on the macro decides when it leaves the set. loadChildren and
 * saveChildren are empty, so only the file name is persisted, unless the static delegateSave flag
 * makes save inline the macro's rules. Validation turns a load exception recorded on the macro
 * into an error.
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
import com.cisco.nm.bp.parser.engine.rules.macro.ExternalMacro;
import com.cisco.nm.bp.parser.engine.rules.macro.ExternalMacroSet;
import com.cisco.nm.bp.parser.engine.rules.macro.Macro;
import com.cisco.nm.bp.parser.engine.rules.schema.SchemaContext;
import com.cisco.nm.util.XmlUtilities;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public abstract class BaseIncludeParseRule extends MacroRuleImpl
{
    /**
     * Property key for the include file name.
     */
    public static final String INCLUDE_FILE = "INCLUDE_FILE";

    private String includeFile = "";
    /**
     * Macro this rule currently holds a reference on; updateMacro keeps it in step with
     * includeFile and the main Rules.
     */
    private ExternalMacro externalMacro;

    public BaseIncludeParseRule()
    {
        // Goes through setRuleProperties and therefore setIncludeFile, so updateMacro already runs
        // during construction.
        resetProperties();
    }
    
    @Override
    public String getDefaultRuleName()
    {
        // A non-empty file name serves as the default display name.
        if (includeFile.length() > 0)
            return includeFile;
        return super.getDefaultRuleName();
    }

    private void setIncludeFile(String includeFile)
    {
        // Every assignment of the name re-resolves the macro, so externalMacro is kept in step
        // with it.
        this.includeFile = includeFile;
        updateMacro();
    }

    @Override
    public RuleProperties getRuleProperties()
    {
        RuleProperties properties = super.getRuleProperties();
        properties.setProperty(INCLUDE_FILE, includeFile);
        return properties;
    }

    @Override
    public void setRuleProperties(RuleProperties properties)
    {
        // The current name is passed as the default value, and the name is applied before the
        // superclass receives the properties.
        setIncludeFile(properties.getProperty(INCLUDE_FILE, includeFile).toString());
        
        super.setRuleProperties(properties);
    }

    @Override
    public void load(RulesFactory ruleFactory, Element subRuleElement)
    {
        super.load(ruleFactory, subRuleElement);
        
        String includeFile = XmlUtilities.getNodeContentsByName(subRuleElement, "includefile");
        // Only one leading slash is removed: "/a/b" becomes "a/b", while "//a" becomes "/a".
        includeFile = includeFile.replaceFirst("^/", "");
        setIncludeFile(includeFile);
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
        // new rule element under the same parent; if no root rule resolves, the element stays in
        // place but is left empty.
        if (delegateSave == true)
        {
            SectionRule macroRootRule = getMacroRootRule();
            // Save the children, but override it to save them to the root element instead of a sub-element.
            if (macroRootRule != null)
            {
                // The parent must be an Element; the new rule elements are appended at the end of
                // the parent, after its existing children.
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
    
            // A normal save writes the superclass content, then the file name as CDATA under
            // includefile, the same tag that load reads.
            XmlUtilities.appendCDataElement(doc, rootElement, "includefile", includeFile);
        }
    }

    @Override
    protected void saveChildren(Document doc, Element rootElement, boolean writeIDs)
    {
        // NOT a parent rule, children are not saved...
    }

    @Override
    protected ExternalMacro getMacro()
    {
        return externalMacro;
    }

    /**
     * Resolves includeFile to a macro. It returns null without main Rules or with a blank name,
     * and reuses a macro already in the external set under the trimmed name. Otherwise it builds
     * Rules from the factory and registers the new macro before calling load, so the set holds it
     * even if loading fails.
     */
    private ExternalMacro getMacroAllowException()
    {
        ExternalMacro macro = null;

        Rules mainRules = getMainRules();
        if (mainRules != null)
        {
            // Lookup uses the trimmed name, so " x.xml " and "x.xml" share one macro, although
            // includeFile itself keeps the spaces.
            if (includeFile != null && includeFile.trim().length() > 0)
            {
                ExternalMacroSet macroSet = mainRules.getExternalMacroSet();

                macro = macroSet.getMacro(includeFile.trim());
                if (macro == null)
                {
                    Rules newRules = getMainRules().getRuleFactory().createRules();

                    macro = new ExternalMacro(newRules, includeFile.trim());
                    // The new Rules load with the same class loader as the including Rules.
                    macro.getMainRules().setClassLoader(mainRules.getClassLoader());
                    macroSet.addMacro(macro);

                    macro.load();
                }
                
            }
        }

        return macro;
    }

    @Override
    public void validateInternal(ValidationContext validationContext)
    {
        super.validateInternal(validationContext);

        // A load exception recorded on the macro becomes an ERROR problem quoting the file name
        // and the exception message.
        if (externalMacro != null && externalMacro.getLoadException() != null)
        {
            // Create validation error...
            RuleProblem.addViolation(validationContext.getPath(),
                    validationContext.getValidateInformation(),
                    this,
                    new ValidateRuleProblem("Unable to include file \"" + includeFile + "\": " + externalMacro.getLoadException().getMessage(),
                            RuleProblem.ViolationType.ERROR));
        }
    }

    
    /**
     * Child edits go through MacroRuleImpl to the macro root rule, so they change the included
     * content seen by every include rule resolved to the same macro.
     */
    @Override
    public void addRule(Rule rule)
    {
        addRuleInternal(rule);
    }

    @Override
    public void addRule(Rule rule, int position)
    {
        addRuleInternal(rule, position);
    }

    @Override
    public void removeRule(Rule rule)
    {
        removeRuleInternal(rule);
    }
    
    @Override
    public void setMainRules(Rules rules)
    {
        // Resolution needs main Rules, so the macro is resolved again once they are attached.
        super.setMainRules(rules);
        
        updateMacro();
    }
    
    /**
     * Reference counts change only when resolution yields a different object. The old macro loses
     * one include reference and is removed from its set by name once it has none left, and the new
     * one gains a reference. Repeated calls that yield the same macro leave the counts untouched.
     */
    private void updateMacro()
    {
        ExternalMacro newMacro = getMacroAllowException();
        if (newMacro != externalMacro)
        {
            // Remove references to the old macro
            if (externalMacro != null)
            {
                externalMacro.removeIncludeRuleReference();
                
                if (externalMacro.hasReferences() == false)
                    externalMacro.getParentSet().removeMacro(externalMacro.getName());
            }
            
            // Add the new macro.
            externalMacro = newMacro;
            if (externalMacro != null)
            {
                externalMacro.addIncludeRuleReference();
            }
        }
    }

    /**
     * Builds the macro's schema in a fresh context tagged with the group name, registers that as a
     * group, and references the group from this rule instead of describing the children inline.
     */
    @Override
    protected void specifyChildRulesSchema(String uniqueRuleName, SchemaContext schemaContext)
    {
        Macro macro = getMacro();
        if (macro != null)
        {
            String groupName = schemaContext.getGroupName(macro.getName());
            SchemaContext schemaContext2 = new SchemaContext();

            schemaContext2.pushExternalMacroName(groupName);
            macro.specifySchemaInternal(schemaContext2);
            schemaContext.addGroup(this, groupName, schemaContext2);
            
            schemaContext.groupReference(this, groupName);
        }
    }
}
