/*
 * Base for every template rule. It holds the list of child rule classes allowed below the rule and
 * a transparency flag that validation reads. The no-argument constructor always allows macro
 * references and includes, and subclasses add more. parse wraps each subclass parseInternal call
 * by pushing the rule on the path first and popping it after. Validation runs the inherited
 * checks, then checks the rule's own children and its place under its template ancestors.
 */
package com.cisco.nm.tpl.parser.rule;

import com.cisco.nm.bp.parser.engine.TextParserContext;
import com.cisco.nm.bp.parser.engine.information.Match;
import com.cisco.nm.bp.parser.engine.information.ParseInformation;
import com.cisco.nm.bp.parser.engine.information.RuleProblem;
import com.cisco.nm.bp.parser.engine.information.ValidateRuleProblem;
import com.cisco.nm.bp.parser.engine.information.ValidationContext;
import com.cisco.nm.bp.parser.engine.rule.Rule;
import com.cisco.nm.bp.parser.engine.rule.RuleParsePath;
import com.cisco.nm.bp.parser.engine.rule.impl.TextParserSectionRule;
import com.cisco.nm.bp.parser.engine.rule.impl.properties.StringProperty;
import com.cisco.nm.bp.parser.engine.rules.schema.SchemaContext;
import com.cisco.nm.tpl.parser.rule.macro.TplIncludeSectionRule;
import com.cisco.nm.tpl.parser.rule.macro.TplMacroReferenceRule;
import com.cisco.nm.util.XmlUtilities;

import java.util.LinkedList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 *
 * Generic object representing a rule in the structure.
 *
 */
abstract public class TplRuleImpl extends TextParserSectionRule implements TplRule
{

    /**
     * Checked by class assignability, so a subclass of a listed type is also allowed; duplicates
     * are kept.
     */
    private List<Class<? extends Rule>> allowedChildRuleTypes = new LinkedList<Class<? extends Rule>>();
    /**
     * When true, validation also checks children of this rule against the next ancestor up.
     */
    private boolean allowedRuleTransparent = false;

    /**
     * This constructor registers the macro and include child types through the no-argument
     * constructor.
     */
    public TplRuleImpl(TplRules rules)
    {
        // The no-argument constructor runs first, so macro and include types are registered before
        // the main rules are set.
        this();
        setMainRules(rules);
    }

    public TplRuleImpl()
    {
        addAllowedChildRuleType(TplMacroReferenceRule.class);
        addAllowedChildRuleType(TplIncludeSectionRule.class);
    }

    /**
     * The finally block pops the rule even if parseInternal throws, which keeps the shared path
     * balanced for later rules. Each call gets its own empty match list.
     */
    public final void parse(RuleParsePath parsePath, TextParserContext parseContext, ParseInformation parseInformation)
    {
        parsePath.push(this);
        try
        {
            List<Match> currentMatches = new LinkedList<Match>();
            parseInternal(parsePath, parseContext, currentMatches, parseInformation);
        }
        finally
        {
            parsePath.pop(this);
        }
    }

    @Override
    public boolean supportsChildRule(Rule rule)
    {
        // Any TplRule can be added as a child here; whether its type is allowed is checked later,
        // in validateAllowedChildRules.
        return rule instanceof TplRule;
    }

    abstract protected void parseInternal(RuleParsePath parsePath, TextParserContext parseContext,
            List<Match> currentMatches, ParseInformation parseInformation);

    /**
     * An empty, null or blank name skips the attribute. For example, "  " trims to length 0, so
     * nothing is written.
     */
    protected void addAttribute(Document doc, Element element, StringProperty attrNameProperty, String value)
    {
        String attrName = attrNameProperty.getValue();
        if (attrName != null && attrName.trim().length() > 0)
            XmlUtilities.setAttributeValue(doc, element, attrName, value);

    }

    /**
     * Uses the same blank-name rule as addAttribute, so the schema only declares attributes that
     * addAttribute can write, always typed xs:string.
     */
    protected void specifyAttributeSchema(SchemaContext schemaContext, StringProperty attrNameProperty)
    {
        String attrName = attrNameProperty.getValue();
        if (attrName != null && attrName.trim().length() > 0)
            schemaContext.addSchemaAttribute(this, attrName, "xs:string");
    }

    @Override
    public void validateInternal(ValidationContext validationContext)
    {
        super.validateInternal(validationContext);
        validateAllowedChildRules(this, validationContext);
    }

    /**
     * Reports two errors. The first is a rule that allows no child types yet has children. The
     * second is a rule whose class is not allowed by a template ancestor; for each such ancestor
     * it adds one violation at the copied path.
     */
    public static void validateAllowedChildRules(TplRule rule, ValidationContext validationContext)
    {
        List<Class<? extends Rule>> allowedChildRuleTypes = rule.getAllowedChildRuleTypes();
        // A rule built by the no-argument constructor always has the macro and include types, so
        // this mostly concerns other TplRule implementations.
        if (allowedChildRuleTypes.isEmpty() && !rule.getRules().isEmpty())
        {
            RuleProblem.addViolation(validationContext.getPath(), validationContext.getValidateInformation(), rule,
                    new ValidateRuleProblem("Rules of type " + rule.getRuleType() + " may not have child rules",
                            RuleProblem.ViolationType.ERROR));
        }

        // position yourself one rule upper, if you don't see yourself as allowed child
        // -> problem
        RuleParsePath parsePath = new RuleParsePath(validationContext.getRuleParsePath());
        // The path is copied before climbing, so popping it here leaves the validation context's
        // path untouched.
        Rule ancestor = parsePath.getParent();
        while (ancestor != null)
        {
            if (ancestor instanceof TplRule)
            {
                List<Class<? extends Rule>> parentAllowedChildRuleTypes = ((TplRule) ancestor)
                        .getAllowedChildRuleTypes();
                boolean allowed = false;
                for (Class<? extends Rule> theClass : parentAllowedChildRuleTypes)
                {
                    // isAssignableFrom accepts the rule's exact class or any subclass of a listed
                    // type.
                    if (theClass.isAssignableFrom(rule.getClass()))
                    {
                        allowed = true;
                        break;
                    }
                }
                if (!allowed)
                    RuleProblem.addViolation(parsePath.getPath(), validationContext.getValidateInformation(), rule,
                            new ValidateRuleProblem("Rules of type " + rule.getRuleType()
                                    + " may not be placed under rules of type " + ancestor.getRuleType(),
                                    RuleProblem.ViolationType.ERROR));
                // A transparent parent also passes the check to its own parent. For example, if
                // parent A is transparent and grandparent B is not, the rule is checked against
                // both A's and B's lists, then the climb stops.
                if (((TplRule) ancestor).isAllowedRuleTransparent())
                {
                    parsePath.pop(null);
                    ancestor = parsePath.getParent();
                } else
                {
                    ancestor = null;
                }
            }
        }
    }

    /**
     * Returns the stored list itself, so any changes a caller makes alter this rule's allowed
     * types.
     */
    public List<Class<? extends Rule>> getAllowedChildRuleTypes()
    {
        return allowedChildRuleTypes;
    }

    /**
     * Order is kept, and adding a type twice only repeats it.
     */
    protected void addAllowedChildRuleType(Class<? extends Rule> allowedType)
    {
        allowedChildRuleTypes.add(allowedType);
    }

    public boolean isAllowedRuleTransparent()
    {
        return allowedRuleTransparent;
    }

    protected void setAllowedRuleTransparent(boolean allowedRuleTransparent)
    {
        this.allowedRuleTransparent = allowedRuleTransparent;
    }

}
