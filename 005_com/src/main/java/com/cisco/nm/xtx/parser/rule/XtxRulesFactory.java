/*
 * Maps the rule type names found in XTX rule files to rule classes, and builds the pieces of an
 * XTX rule set. Those pieces are the rule set itself, its global and macro root sections, and the
 * engine that runs it. createRule picks a class by exact, case-sensitive string match and creates
 * it through its public no-argument constructor, so every listed rule class must have one. The
 * remaining methods describe the file format: root node "xtx", version identifier
 * "xtxFileFormatVersion", version 1 and extension ".xtx".
 */
package com.cisco.nm.xtx.parser.rule;

import com.cisco.nm.bp.parser.engine.impl.Engine;
import com.cisco.nm.bp.parser.engine.information.ParseInformation;
import com.cisco.nm.bp.parser.engine.rule.RootSectionRule;
import com.cisco.nm.bp.parser.engine.rule.Rule;
import com.cisco.nm.bp.parser.engine.rules.Rules;
import com.cisco.nm.bp.parser.engine.rules.RulesFactory;
import com.cisco.nm.xtx.parser.engine.XtxEngine;
import com.cisco.nm.xtx.parser.rule.parse.XtxAttributeParseRule;
import com.cisco.nm.xtx.parser.rule.parse.XtxOutputParseRule;
import com.cisco.nm.xtx.parser.rule.parse.XtxTextParseRule;
import com.cisco.nm.xtx.parser.rule.section.XtxElementSectionRule;
import com.cisco.nm.xtx.parser.rule.section.XtxGlobalRootSectionRule;
import com.cisco.nm.xtx.parser.rule.section.XtxIncludeSectionRule;
import com.cisco.nm.xtx.parser.rule.section.XtxMacroReferenceSectionRule;
import com.cisco.nm.xtx.parser.rule.section.XtxMacroRootSectionRule;
import com.cisco.nm.xtx.parser.rule.section.XtxVariableSectionRule;
import com.cisco.nm.xtx.parser.rule.section.XtxXPathOutputRule;
import com.cisco.nm.xtx.parser.rule.section.XtxXPathSectionRule;

import java.lang.reflect.Constructor;

import org.w3c.dom.Element;

public class XtxRulesFactory extends RulesFactory {

    public static final int CURRENT_XTX_FILE_FORMAT_VERSION = 1;

    @Override
    public Rule createRule(String ruleType, Element element) {
        Class<? extends Rule> ruleClass = null;

        // Types are compared with equals, so case matters, and a null ruleType throws
        // NullPointerException here.
        if (ruleType.equals("element")) {
            ruleClass = XtxElementSectionRule.class;
        } else if (ruleType.equals("text")) {
            ruleClass = XtxTextParseRule.class;
        } else if (ruleType.equals("variable")) {
            ruleClass = XtxVariableSectionRule.class;
        } else if (ruleType.equals("attribute")) {
            ruleClass = XtxAttributeParseRule.class;
        } else if (ruleType.equals("include")) {
            ruleClass = XtxIncludeSectionRule.class;
        } else if (ruleType.equals("macroreference")) {
            ruleClass = XtxMacroReferenceSectionRule.class;
        } else if (ruleType.equals("xpathsection")) {
            ruleClass = XtxXPathSectionRule.class;
        } else if (ruleType.equals("xpathouput")) {
            ruleClass = XtxXPathOutputRule.class;
        } else if (ruleType.equals("output")) {
            ruleClass = XtxOutputParseRule.class;
        }

        // An unknown type fails at once with a RuntimeException that names the type, instead of
        // returning null.
        if (ruleClass == null) {
            throw new RuntimeException("RuleFactory unable to find rule object for main type : " + ruleType);
        }

        // Reflection failures are wrapped in a RuntimeException that keeps the cause. Examples are
        // a class with no public no-argument constructor or a constructor that throws.
        try {
            Constructor<? extends Rule> constructor = ruleClass.getConstructor();
            Rule rule = constructor.newInstance();
            return rule;
        } catch (Exception ex) {
            throw new RuntimeException("RuleFactory unable to create rule object for main type : " + ruleType, ex);
        }
    }

    @Override
    public String getVersionStringId() {
        return "xtxFileFormatVersion";
    }

    @Override
    public String getRootNodeString() {
        return "xtx";
    }

    @Override
    public int getCurrentFileVersion() {
        return CURRENT_XTX_FILE_FORMAT_VERSION;
    }

    @Override
    public String getDefaultFileExtension() {
        return ".xtx";
    }

    @Override
    public Rules createRules() {
        return new XtxRules();
    }

    @Override
    public RootSectionRule createGlobalRootSection(Rules rules) {
        // Each call builds a new global root section bound to the given rule set.
        return new XtxGlobalRootSectionRule(rules);
    }

    @Override
    public RootSectionRule createMacroRootSection(Rules rules) {
        return new XtxMacroRootSectionRule(rules);
    }

    @Override
    public Engine createEngine(Rules rules, ParseInformation parseInformation) {
        // Each call returns a new engine, whose parse context and result belong to that engine
        // alone.
        return new XtxEngine(rules, parseInformation);
    }

}
