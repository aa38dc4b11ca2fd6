/*
 * Builds the template rule structure. createRule maps a type string from the rule file to a rule
 * class and makes an instance by reflection. The other methods supply the TplRules container, the
 * global and macro root rules, and the TplEngine. It also gives the file metadata: the version
 * attribute name, the current version, the root element name and the extension. The root section
 * methods cast their argument to TplRules, so they need the container this factory creates.
 */
package com.cisco.nm.tpl.parser.rule;

import com.cisco.nm.bp.parser.engine.impl.Engine;
import com.cisco.nm.bp.parser.engine.information.ParseInformation;
import com.cisco.nm.bp.parser.engine.rule.RootSectionRule;
import com.cisco.nm.bp.parser.engine.rule.Rule;
import com.cisco.nm.bp.parser.engine.rules.Rules;
import com.cisco.nm.bp.parser.engine.rules.RulesFactory;
import com.cisco.nm.tpl.parser.engine.TplEngine;
import com.cisco.nm.tpl.parser.rule.block.TplBlockParamsRule;
import com.cisco.nm.tpl.parser.rule.block.TplComplexValueRule;
import com.cisco.nm.tpl.parser.rule.content.TplContentRule;
import com.cisco.nm.tpl.parser.rule.filter.TplParamNameFilterRule;
import com.cisco.nm.tpl.parser.rule.filter.TplPositionFilterRule;
import com.cisco.nm.tpl.parser.rule.filter.TplRegexFilterRule;
import com.cisco.nm.tpl.parser.rule.line.TplLineTypeRule;
import com.cisco.nm.tpl.parser.rule.line.TplStructuredLineRule;
import com.cisco.nm.tpl.parser.rule.macro.TplIncludeSectionRule;
import com.cisco.nm.tpl.parser.rule.macro.TplMacroReferenceRule;
import com.cisco.nm.tpl.parser.rule.message.TplAcknowledgementMessageRule;
import com.cisco.nm.tpl.parser.rule.message.TplAutonomousMessageRule;
import com.cisco.nm.tpl.parser.rule.message.TplMessageTextBlockRule;
import com.cisco.nm.tpl.parser.rule.message.TplResponseMessageRule;

import java.lang.reflect.Constructor;

import org.w3c.dom.Element;

public class TplRulesFactory extends RulesFactory
{
    /**
     * Returned by getCurrentFileVersion as the file format version this factory reports.
     */
    public static final int CURRENT_TPL_FILE_FORMAT_VERSION = 1;

    /**
     *
     * @param ruleType
     *            String denoting type of rule to be created.
     * @param ruleElement
     *            Xml Element of the rule; not used by this factory.
     * @return new rule object corresponding to the passed main type
     */
    public Rule createRule(String ruleType, Element ruleElement)
    {
        // Stays null unless one of the type strings below matches, so any unknown type reaches the
        // exception further down.
        Class<? extends Rule> ruleClass = null;

        // Matching is exact and case-sensitive. For example, "Response-msg" matches nothing and
        // throws.
        if (ruleType.equals("response-msg")) ruleClass = TplResponseMessageRule.class;

        if (ruleType.equals("autonomous-msg")) ruleClass = TplAutonomousMessageRule.class;

        if (ruleType.equals("acknowledgement-msg")) ruleClass = TplAcknowledgementMessageRule.class;

        if (ruleType.equals("msg-textblock")) ruleClass = TplMessageTextBlockRule.class;

        if (ruleType.equals("structured-line")) ruleClass = TplStructuredLineRule.class;

        if (ruleType.equals("line-type")) ruleClass = TplLineTypeRule.class;

        if (ruleType.equals(TplRegexFilterRule.TYPE_NAME)) ruleClass = TplRegexFilterRule.class;

        if (ruleType.equals(TplPositionFilterRule.TYPE_NAME)) ruleClass = TplPositionFilterRule.class;

        if (ruleType.equals(TplParamNameFilterRule.TYPE_NAME)) ruleClass = TplParamNameFilterRule.class;

        if (ruleType.equals("block-params")) ruleClass = TplBlockParamsRule.class;

        if (ruleType.equals("complex-value")) ruleClass = TplComplexValueRule.class;

        if (ruleType.equals("content")) ruleClass = TplContentRule.class;

        if (ruleType.equals(TplMacroReferenceRule.TYPE_NAME)) ruleClass = TplMacroReferenceRule.class;

        if (ruleType.equals("include")) ruleClass = TplIncludeSectionRule.class;

        // Fails at once on an unknown type rather than returning null to the caller.
        if (ruleClass == null)
            throw new RuntimeException("RuleFactory unable to find rule object for main type : " + ruleType);
        try
        {
            // getConstructor only finds a public no-argument constructor. A rule class without one
            // ends in the catch block below.
            Constructor<? extends Rule> constructor = ruleClass.getConstructor();
            // The instance comes from the no-argument constructor, so this method passes it no
            // TplRules.
            Rule rule = constructor.newInstance();
            return rule;
        }
        catch (Exception ex)
        {
            // Any reflection failure is wrapped together with the type name, and the original
            // exception is kept as the cause.
            throw new RuntimeException("RuleFactory unable to create rule object for main type : " + ruleType, ex);
        }
    }

    @Override
    public Rules createRules()
    {
        return new TplRules();
    }

    public String getVersionStringId()
    {
        return "tplFileFormatVersion";
    }

    public int getCurrentFileVersion()
    {
        return CURRENT_TPL_FILE_FORMAT_VERSION;
    }

    public String getRootNodeString()
    {
        return "tpl";
    }

    @Override
    public String getDefaultFileExtension()
    {
        return ".tpl";
    }

    @Override
    public RootSectionRule createGlobalRootSection(Rules rules)
    {
        // Throws ClassCastException if rules is not a TplRules.
        return new TplGlobalRootRule((TplRules) rules);
    }

    @Override
    public RootSectionRule createMacroRootSection(Rules rules)
    {
        return new TplMacroRootRule((TplRules) rules);
    }

    @Override
    public Engine createEngine(Rules rules, ParseInformation parseInformation)
    {
        // Each call returns a new engine bound to the given rules and parse information.
        return new TplEngine(rules, parseInformation);
    }

}
